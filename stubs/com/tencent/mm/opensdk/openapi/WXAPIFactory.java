// Stand-in for the WeChat open SDK's WXAPIFactory: its IWXAPI plays the WeChat app, answering through the app's wxapi entry activities.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXAPIFactory {
    /**
     * WeChat's next answer, used once for a request of the same type. Null, the default, is the
     * user cancelling (-2); only a test sets it.
     */
    public static BaseResp answer;

    private WXAPIFactory() {
    }

    /**
     * checkSignature is ignored here, while the WeChat SDK uses it to check the installed WeChat
     * app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context, appId);
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;
        private String appId;

        StandInApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return appId != null && appId.length() > 0;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true in this stub, while the WeChat SDK reports whether WeChat is really
            // installed.
            return true;
        }

        /** WeChat answers by starting the app's entry activity: wxapi.WXPayEntryActivity for payments, wxapi.WXEntryActivity otherwise. */
        @Override
        public boolean sendReq(BaseReq req) {
            if (appId == null || appId.length() == 0 || !req.checkArgs()) {
                return false;
            }
            // Unlike the WeChat SDK, which hands the request to the WeChat app, this stub answers
            // at once; an answer of another type gives a cancel (-2) and stays set.
            BaseResp resp = answer;
            if (resp != null && resp.getType() == req.getType()) {
                answer = null;
            } else {
                resp = req.getType() == 5 ? new PayResp() : new SendAuth.Resp();
                resp.errCode = -2;
            }
            resp.transaction = req.transaction;
            if (resp instanceof SendAuth.Resp && req instanceof SendAuth.Req && ((SendAuth.Resp) resp).state == null) {
                ((SendAuth.Resp) resp).state = ((SendAuth.Req) req).state;
            }
            if (resp instanceof PayResp && req instanceof PayReq) {
                ((PayResp) resp).prepayId = ((PayReq) req).prepayId;
            }
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            String packageName = context.getPackageName();
            String entry = req.getType() == 5 ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
            Intent intent = new Intent().setClassName(packageName, packageName + entry).putExtras(extras);
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || handler == null) {
                return false;
            }
            int type = extras.getInt("_wxapi_command_type");
            BaseResp resp = type == 1 ? new SendAuth.Resp(extras) : type == 5 ? new PayResp(extras) : null;
            if (resp == null) {
                return false;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
