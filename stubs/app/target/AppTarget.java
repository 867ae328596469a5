// Stand-in for the Alipay SDK's wallet-app entry (package name).
package app.target;

public final class AppTarget {
    public String packageName;
}
