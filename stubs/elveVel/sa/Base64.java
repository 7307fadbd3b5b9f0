package elveVel.sa;

/** Stand-in for the Base64 helper that came with the billing sample: hands on to the JDK's encoder. */
public class Base64 {
    public static String encode(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }
}
