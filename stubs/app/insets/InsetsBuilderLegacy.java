// Stand-in for androidx core's WindowInsetsCompat builder used below API 29.
package app.insets;

public class InsetsBuilderLegacy extends InsetsBuilderImpl {
    public InsetsBuilderLegacy(InsetsSnapshot source) {
        super(source);
    }
}
