// Stand-in for media3's Util.binarySearchCeil over a sorted long array.
package app.util;

public final class SearchUtils {
    private SearchUtils() {
    }

    /** The first index whose value is above value (or equal, when inclusive); array.length when there is none. */
    public static int ceilingIndex(long[] array, long value, boolean inclusive) {
        int low = 0;
        int high = array.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (array[mid] < value || (!inclusive && array[mid] == value)) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}
