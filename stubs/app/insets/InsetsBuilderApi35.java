// Stand-in for androidx core's WindowInsetsCompat builder for API 35 and later.
package app.insets;

public class InsetsBuilderApi35 extends InsetsBuilderApi34 {
    public InsetsBuilderApi35(InsetsSnapshot source) {
        super(source);
    }
}
