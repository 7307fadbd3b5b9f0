package elveVel.sa;

/** Stand-in for Google Play billing's result of a call (see IabHelper): a response code and a message. */
public class IabResult {
    public int mResponse;
    String mMessage;

    public IabResult(int response, String message) {
        mResponse = response;
        mMessage = message;
    }

    public boolean isFailure() {
        return mResponse != 0;
    }

    public String toString() {
        return "IabResult: " + mMessage + " (" + mResponse + ")";
    }
}
