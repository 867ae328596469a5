// Stand-in for the Alipay SDK's result-status table: each entry is a result code with its memo.
package status;

public final class PayStatus {
    private static final int[] CODES = {9000, 8000, 4000, 5000, 6001, 6002, 6004};
    private static final String[] MEMOS = {
            "Payment succeeded", "Processing", "Payment failed", "Duplicate request",
            "Cancelled by user", "Network error", "Result unknown"};

    /** The entry for the code; an unknown code gets the failure entry (4000). */
    public static int lookup(int code) {
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == code) {
                return i;
            }
        }
        return 2;
    }

    public static int statusOf(int entry) {
        return CODES[entry];
    }

    public static String memoOf(int entry) {
        return MEMOS[entry];
    }
}
