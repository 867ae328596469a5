// Stand-in for androidx core's WindowInsetsCompat builder for API 31 and later.
package app.insets;

public class InsetsBuilderApi31 extends InsetsBuilderApi30 {
    public InsetsBuilderApi31(InsetsSnapshot source) {
        super(source);
    }
}
