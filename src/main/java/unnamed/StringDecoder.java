package unnamed;

/**
 * Turns the app's hidden strings back into text. It decodes nothing: every string is given back
 * as it was passed.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }
}
