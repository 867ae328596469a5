/*
 * Immutable integer rectangle with value equality. Two ViewRects are equal only when x, y, width
 * and height all match, and hashCode combines those same four fields with a factor of 31.
 */
package app.auth.ui;

import app.holder.DataClassHelpers;

public final class ViewRect {

    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public ViewRect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (!(obj instanceof ViewRect)) {
                return false;
            }
            ViewRect that = (ViewRect) obj;
            if (this.x != that.x) {
                return false;
            } else if (this.y != that.y) {
                return false;
            } else if (this.width != that.width) {
                return false;
            } else {
                return this.height == that.height;
            }
        }
    }

    public int hashCode() {
        int result = Integer.hashCode(this.x);
        result = result * 31 + Integer.hashCode(this.y);
        result = result * 31 + Integer.hashCode(this.width);
        // Example: ViewRect(1, 2, 3, 4) gives 1, then 1*31+2=33, then 33*31+3=1026, then
        // 1026*31+4=31810.
        return result * 31 + Integer.hashCode(this.height);
    }

    public String toString() {
        // The label passed in is AndroidRect, so the text names AndroidRect rather than ViewRect.
        StringBuilder builder = DataClassHelpers.beginRect(this.x, this.y, "AndroidRect(x=", ", y=", ", width=");
        builder.append(this.width);
        builder.append(", height=");
        builder.append(this.height);
        builder.append(")");
        return builder.toString();
    }
}
