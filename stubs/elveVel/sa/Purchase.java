package elveVel.sa;

/** Stand-in for Google Play billing's purchase (see IabHelper): the stand-in itself never makes one. */
public class Purchase {
    String mSku;

    /**
     * Takes the SKU directly, unlike the sample's Purchase, which parses it from purchase JSON.
     */
    public Purchase(String sku) {
        mSku = sku;
    }

    public String getSku() {
        return mSku;
    }
}
