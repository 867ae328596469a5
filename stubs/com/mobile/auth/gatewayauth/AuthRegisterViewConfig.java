// Stand-in for the Aliyun phone-number auth SDK's AuthRegisterViewConfig: a view the app adds to the auth page.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {
    /** 0 puts the view in the page body, 1 in the title bar, 2 beside the number. */
    final int rootViewId;
    final View view;
    final CustomInterface customInterface;

    AuthRegisterViewConfig(Builder builder) {
        this.rootViewId = builder.rootViewId;
        this.view = builder.view;
        this.customInterface = builder.customInterface;
    }

    public static class Builder {
        private int rootViewId;
        private View view;
        private CustomInterface customInterface;

        public Builder setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            this.customInterface = customInterface;
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig(this);
        }
    }
}
