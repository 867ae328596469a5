// Stand-in for androidx core's WindowInsetsCompat builder for API 34 and later.
package app.insets;

public class InsetsBuilderApi34 extends InsetsBuilderApi31 {
    public InsetsBuilderApi34(InsetsSnapshot source) {
        super(source);
    }
}
