// Stand-in for the Flutter embedding's FlutterPluginBinding under its short name.
package l5;

import android.content.Context;

public class a_2 {
    /** application context */
    public final Context a;
    /** binary messenger */
    public final p5.f_2 c;

    public a_2(Context applicationContext, p5.f_2 messenger) {
        this.a = applicationContext;
        this.c = messenger;
    }
}
