// Stand-in for androidx core's WindowInsetsCompat builder for API 36 and later.
package app.insets;

public class InsetsBuilderApi36 extends InsetsBuilderApi35 {
    public InsetsBuilderApi36(InsetsSnapshot source) {
        super(source);
    }
}
