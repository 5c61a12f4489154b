/*
 * Checks whether the mode string from the AppConfig singleton equals one of two decoded constants.
 */
package unnamed;

public class ValueMatcher {

    public static final String primaryValue = StringDecoder.decode("");
    public static final String secondaryValue = StringDecoder.decode("");
    public static final String tertiaryValue = StringDecoder.decode("");

    public static boolean matchesSecondary() {
        String primaryPartition = AppConfig.getInstance().getMode();
        // Calls equals on the mode itself, so a null mode throws here, whereas matchesPrimary
        // calls equals on the constant.
        boolean result = primaryPartition.equals(secondaryValue);

        if ( Math.floorDiv(12, 10) < 0 ) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public static boolean matchesPrimary() {
        String primaryPartition = AppConfig.getInstance().getMode();

        boolean result = primaryValue.equals(primaryPartition);

        for (int i = 0; i < 10; i++) {
        }

        return result;
    }
}
