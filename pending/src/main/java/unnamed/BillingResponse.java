/*
 * Holds a billing outcome as response code, secondary code and debug message. createDefault
 * returns a builder preset to code 0 with an empty message, and toString names the code through
 * the lookup map.
 */
package unnamed;

public final class BillingResponse {

    public int responseCode;
    public int secondaryCode;
    public String debugMessage;

    public static BillingResponseBuilder createDefault() {
        BillingResponseBuilder builder = new BillingResponseBuilder();
        builder.responseCode = 0;
        builder.debugMessage = "";
        return builder;
    }

    @Override
    public final String toString() {
        int responseCode = this.responseCode;
        int defaultValue = BillingConstants.VALUE;
        CodeNameMap names = ResponseCodeName.BY_CODE;
        Integer key = responseCode;
        // Codes absent from the map print as RESPONSE_CODE_UNSPECIFIED.
        return "Response Code: "
                + (!names.containsKey(key) ? ResponseCodeName.RESPONSE_CODE_UNSPECIFIED
                        : (ResponseCodeName) names.get(key)).toString()
                + ", Debug Message: " + this.debugMessage;
    }
}
