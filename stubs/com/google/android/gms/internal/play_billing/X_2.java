// Stand-in for the built app's merged runnable under this short name; kind 1 uploads one stored Alipay stat line.
package com.google.android.gms.internal.play_billing;

import android.content.Context;

import app.bridge.CommonUtils;

public final class X_2 implements Runnable {
    public final int kind;
    public final String encoded;
    public final Context context;

    public X_2(int kind, String encoded, Context context) {
        this.kind = kind;
        this.encoded = encoded;
        this.context = context;
    }

    @Override
    public void run() {
        if (kind == 1) {
            CommonUtils.statSubscribe(context, encoded);
        }
    }
}
