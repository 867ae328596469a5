// Stand-in for the Alipay SDK's caller-info helpers.
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import app.env.AppEnv;
import app.request.RequestInfo;

public final class UrlUtils {
    /** The package the payment comes from. */
    public static String getFu(RequestInfo info, Context context) {
        Context source = info != null && info.context != null ? info.context : context;
        return source.getPackageName();
    }

    /** Whether the wallet package is installed on the device. */
    public static boolean getLk(String packageName) {
        Context context = AppEnv.getInstance().context;
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
