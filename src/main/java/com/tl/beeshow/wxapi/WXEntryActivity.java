package com.tl.beeshow.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.auth.ui.WeChatResultHandler;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * The activity WeChat starts with its login answer. It hands the intent to the shared
 * WeChatResultHandler and closes.
 */
public class WXEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = WeChatResultHandler.api;
        if (api != null) {
            api.handleIntent(intent, WeChatResultHandler.INSTANCE);
        }
        finish();
    }
}
