// Stand-in for the Aliyun phone-number auth SDK's CustomInterface: click callback of a registered view.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
