// Stand-in for the Alipay SDK's wallet-app entry (package name).
package app.target;

public final class AppTarget {
    public final String packageName;

    public AppTarget(String packageName) {
        this.packageName = packageName;
    }
}
