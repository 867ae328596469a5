// Stand-in for androidx core's WindowInsetsCompat builder for API 29 and later.
package app.insets;

public class InsetsBuilderApi29 extends InsetsBuilderImpl {
    public InsetsBuilderApi29(InsetsSnapshot source) {
        super(source);
    }
}
