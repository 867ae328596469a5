// Stand-in for androidx core's WindowInsetsCompat builder for API 30 and later.
package app.insets;

public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30(InsetsSnapshot source) {
        super(source);
    }
}
