/*
 * Handles Flutter method-channel calls for several platform services. The service is picked by the
 * operation number fixed at construction: 0 is device identity, 1 is queued in-app purchases, 2 is
 * one-click phone login, 3 is WeChat login, 4 is WeChat payment, and any other value is Alipay
 * payment plus launching an agreement page. Each branch reads shared state from the plugin
 * (context, activity and the per-service handlers), and the WeChat branches also share static
 * fields on WeChatResultHandler. Flows that finish later first store the channel result in a
 * helper or static field, which also marks the flow as busy, and only then launch the request.
 * That field must be cleared when a launch fails, or later calls are refused as in progress. The
 * login page is styled from a map sent by Dart, applied as a fixed series of builder calls in
 * which later keys override earlier ones.
 */
package app.auth.ui;

import G5.r_2;

import app.bridge.ProxyAdapter;
import app.bridge2.HexByteFormatter;
import app.bridge2.PurchaseBridge;
import app.callback.CallbackAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.manager.FeatureManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * operation is final, so a given instance always takes the same switch branch in onMethodCall.
 */
public final class MiddlePlatformMethodHandler implements MethodChannel.MethodCallHandler {
    /**
     * Branch selector read by onMethodCall: 0 to 4 each pick a named branch, and any other value
     * falls through to the default Alipay branch.
     */
    public final int operation;
    /**
     * Holds the shared context, activity and service handlers. Each branch reads these at call
     * time rather than caching them, so a detached activity or an unset handler is seen on the
     * very next call.
     */
    public final MiddlePlatformSdkPlugin plugin;

    /**
     * Only stores both values; nothing is read from the plugin until a call arrives.
     */
    public MiddlePlatformMethodHandler(MiddlePlatformSdkPlugin plugin, int operation) {
        this.operation = operation;
        this.plugin = plugin;
    }

    /**
     * Handles only "loginToken"; any other method name goes to result.notImplemented(). Only one
     * login may run at a time: the helper's listener field serves as the in-progress flag, and it
     * is set before any SDK object is created.
     */
    private final void startPhoneLogin(MethodCall call, MethodChannel.Result result) {
        String sdkInfo;
        Number loginButtonHeight;
        String packageName;
        Number loginButtonOffsetX;
        Number logoWidth;
        Number logoHeight;
        Intrinsics.checkNotNullParameter(call, "call");
        AuthUiLayoutHelper authUiLayoutHelper = this.plugin.phoneOneClickHandler;
        // With no phone handler the method returns here without answering result, so the Dart side
        // gets neither a success nor an error.
        if (authUiLayoutHelper == null) {
            return;
        }
        if (Intrinsics.areEqual(call.method, "loginToken")) {
            Context context = authUiLayoutHelper.context;
            // The host function is asked for the activity on every call. getLoginToken needs it at
            // the end, so a null activity ends the call before any helper state is touched.
            Activity activity = (Activity) authUiLayoutHelper.host.invoke();
            if (activity == null) {
                result.error("activity_not_attached", "Android Activity is not attached.", null);
                return;
            }
            String rawSdkInfo = call.argument("sdk_info");
            if (rawSdkInfo != null) {
                // Surrounding whitespace is dropped, so "  key  " reaches setAuthSDKInfo as "key",
                // and a value made only of spaces counts as empty.
                sdkInfo = StringsKt.trim(rawSdkInfo).toString();
            } else {
                sdkInfo = null;
            }
            if (sdkInfo == null) {
                sdkInfo = "";
            }
            // A missing sdk_info and one that is empty after StringsKt.trim are refused alike,
            // before any SDK object is created.
            if (sdkInfo.length() == 0) {
                result.error("phone_auth_not_configured", "Aliyun Android sdk_info is empty.", null);
                return;
            }
            if (authUiLayoutHelper.listener != null) {
                result.error("phone_auth_in_progress", "Aliyun phone one-click login is already in progress.", null);
                return;
            }
            // timeout_ms may arrive as any Number, and intValue truncates it, so 2500.9 gives
            // 2500; a missing key gives 5000. The value is used only by getLoginToken at the very
            // end.
            Number timeoutValue = call.argument("timeout_ms");
            int timeoutMs;
            if (timeoutValue != null) {
                timeoutMs = timeoutValue.intValue();
            } else {
                timeoutMs = 5000;
            }
            // Storing result here claims the in-progress slot before getInstance or any builder
            // work runs. From this point the call is answered through the helper, for example
            // through finishWithResult below, not directly through result.
            authUiLayoutHelper.listener = result;
            // The same adapter instance goes to both getInstance and setAuthListener, so SDK
            // events reach authUiLayoutHelper through one object.
            CallbackAdapter callbackAdapter = new CallbackAdapter(11, authUiLayoutHelper);
            Map style = call.argument("style");
            PhoneNumberAuthHelper authHelper = PhoneNumberAuthHelper.getInstance(context, callbackAdapter);
            authUiLayoutHelper.authHelper = authHelper;
            // The raw style map is kept on the helper next to authHelper; it is null when Dart
            // sent no style.
            authUiLayoutHelper.customConfig = style;
            authHelper.setAuthListener(callbackAdapter);
            authHelper.setAuthSDKInfo(sdkInfo);
            authHelper.getReporter().setLoggerEnable(true);
            // Logging is turned on and the enableReduceNetworkAccess feature flag is set through
            // FeatureManager before any UI config is built.
            FeatureManager.getInstance().put("enableReduceNetworkAccess", "true");
            // Base look applied before any style key: a white nav bar, fixed RGB colors for the
            // nav text, number and privacy text and links, default nav and login-button texts, a
            // 24 by 24 checkbox drawn by createCheckboxDrawable, the privacy box unchecked, and
            // the switch-account view, logo and slogan hidden. Every style setter below runs after
            // this chain, so a present style key overrides these defaults and an absent key leaves
            // them as they are.
            AuthUIConfig.Builder builder = new AuthUIConfig.Builder().setNavText("\u624b\u673a\u53f7\u4e00\u952e\u767b\u5f55").setNavColor(Color.WHITE).setNavTextColor(Color.rgb(20, 28, 45)).setNumberColor(Color.rgb(20, 28, 45)).setLogBtnText("\u672c\u673a\u53f7\u7801\u4e00\u952e\u767b\u5f55").setLogBtnTextColor(Color.WHITE).setLogBtnTextSizeDp(16).setAppPrivacyColor(Color.rgb(107, 114, 128), Color.rgb(37, 99, 235)).setPrivacyTextSizeDp(12).setCheckBoxWidth(24).setCheckBoxHeight(24).setUncheckedImgDrawable(authUiLayoutHelper.createCheckboxDrawable(false)).setCheckedImgDrawable(authUiLayoutHelper.createCheckboxDrawable(true)).setPrivacyState(false).setSwitchAccHidden(true).setLogoHidden(true).setSloganHidden(true);
            Intrinsics.checkNotNull(builder);
            // Each style key is applied only when its AuthUiLayoutHelper getter returns non-null.
            // The whole block is skipped when style is null, which leaves only the defaults above.
            if (style != null) {
                // packageName is the package that loadDrawable resolves image names against:
                // android_package_name when given, otherwise the app's own package.
                String stylePackageName = AuthUiLayoutHelper.getString("android_package_name", style);
                if (stylePackageName == null) {
                    packageName = context.getPackageName();
                } else {
                    packageName = stylePackageName;
                }
                // The builder's package name is set only from an explicit key; unlike packageName
                // above, it has no fallback to the app's own package.
                String builderPackageName = AuthUiLayoutHelper.getString("android_package_name", style);
                if (builderPackageName != null) {
                    builder.setPackageName(builderPackageName);
                }
                // A background color becomes a square drawable (radius 0.0f) from
                // createCornerBackground. background_image below and dialog_style.content_color
                // later both set the page background again, so whichever of the three is applied
                // last wins.
                Number backgroundColor = AuthUiLayoutHelper.getInt("background_color", style);
                if (backgroundColor != null) {
                    builder.setPageBackgroundDrawable(authUiLayoutHelper.createCornerBackground(0.0f, backgroundColor.intValue()));
                }
                String backgroundImage = AuthUiLayoutHelper.getString("background_image", style);
                if (backgroundImage != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable backgroundDrawable = authUiLayoutHelper.loadDrawable(backgroundImage, packageName);
                    // The drawable is tried first and the path is the fallback: the path setter
                    // runs when loadDrawable returns null or when the drawable setter returns
                    // null. The same pattern is used for the nav back, logo, login button,
                    // checkbox and web nav back images.
                    if (backgroundDrawable == null || builder.setPageBackgroundDrawable(backgroundDrawable) == null) {
                        builder.setPageBackgroundPath(backgroundImage);
                    }
                }
                Boolean navHidden = AuthUiLayoutHelper.getBoolean("nav_hidden", style);
                if (navHidden != null) {
                    builder.setNavHidden(navHidden);
                }
                Number navColor = AuthUiLayoutHelper.getInt("nav_color", style);
                if (navColor != null) {
                    builder.setNavColor(navColor.intValue());
                }
                String navText = AuthUiLayoutHelper.getString("nav_text", style);
                if (navText != null) {
                    builder.setNavText(navText);
                }
                Number navTextColor = AuthUiLayoutHelper.getInt("nav_text_color", style);
                if (navTextColor != null) {
                    builder.setNavTextColor(navTextColor.intValue());
                }
                Number navTextSize = AuthUiLayoutHelper.getInt("nav_text_size", style);
                if (navTextSize != null) {
                    builder.setNavTextSizeDp(navTextSize.intValue());
                }
                String navFontName = AuthUiLayoutHelper.getString("nav_text_font_name", style);
                if (navFontName != null) {
                    // Font names are looked up as family names with style Typeface.NORMAL. The
                    // same call is used for every font key below.
                    builder.setNavTypeface(Typeface.create(navFontName, Typeface.NORMAL));
                }
                String navBackImage = AuthUiLayoutHelper.getString("nav_back_image", style);
                if (navBackImage != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable navBackDrawable = authUiLayoutHelper.loadDrawable(navBackImage, packageName);
                    if (navBackDrawable == null || builder.setNavReturnImgDrawable(navBackDrawable) == null) {
                        builder.setNavReturnImgPath(navBackImage);
                    }
                }
                Boolean navBackHidden = AuthUiLayoutHelper.getBoolean("nav_back_hidden", style);
                if (navBackHidden != null) {
                    builder.setNavReturnHidden(navBackHidden);
                }
                // The base chain hides both the logo and the slogan, so logo_hidden and
                // slogan_hidden must be sent as false for those elements to show.
                Boolean logoHidden = AuthUiLayoutHelper.getBoolean("logo_hidden", style);
                if (logoHidden != null) {
                    builder.setLogoHidden(logoHidden);
                }
                String logoImage = AuthUiLayoutHelper.getString("logo_image", style);
                if (logoImage != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable logoDrawable = authUiLayoutHelper.loadDrawable(logoImage, packageName);
                    if (logoDrawable == null || builder.setLogoImgDrawable(logoDrawable) == null) {
                        builder.setLogoImgPath(logoImage);
                    }
                }
                // The scale type name is matched case-sensitively against eight
                // ImageView.ScaleType names. Any other string, such as "FitXY", leaves scaleType
                // null, and setLogoScaleType is not called.
                String logoScaleType = AuthUiLayoutHelper.getString("logo_scale_type", style);
                ImageView.ScaleType scaleType = null;
                if (logoScaleType != null) {
                    switch (logoScaleType) {
                        case "center":
                            scaleType = ImageView.ScaleType.CENTER;
                            break;
                        case "fitEnd":
                            scaleType = ImageView.ScaleType.FIT_END;
                            break;
                        case "matrix":
                            scaleType = ImageView.ScaleType.MATRIX;
                            break;
                        case "fitStart":
                            scaleType = ImageView.ScaleType.FIT_START;
                            break;
                        case "centerInside":
                            scaleType = ImageView.ScaleType.CENTER_INSIDE;
                            break;
                        case "fitXY":
                            scaleType = ImageView.ScaleType.FIT_XY;
                            break;
                        case "fitCenter":
                            scaleType = ImageView.ScaleType.FIT_CENTER;
                            break;
                        case "centerCrop":
                            scaleType = ImageView.ScaleType.CENTER_CROP;
                            break;
                        default:
                            break;
                    }
                }
                if (scaleType != null) {
                    builder.setLogoScaleType(scaleType);
                }
                // A parsed logo_frame wins over the separate keys. With a frame of width 90,
                // height 90 and y 80, the code calls setLogoWidth(90), setLogoHeight(90) and
                // setLogoOffsetY(80) and never reads logo_width, logo_height or logo_top. The
                // frame's x is not used for the logo here.
                ViewRect logoFrame = AuthUiLayoutHelper.parseFrame("logo_frame", style);
                if (logoFrame != null) {
                    logoWidth = logoFrame.width;
                } else {
                    logoWidth = AuthUiLayoutHelper.getInt("logo_width", style);
                }
                if (logoWidth != null) {
                    builder.setLogoWidth(logoWidth.intValue());
                }
                if (logoFrame != null) {
                    logoHeight = logoFrame.height;
                } else {
                    logoHeight = AuthUiLayoutHelper.getInt("logo_height", style);
                }
                if (logoHeight != null) {
                    builder.setLogoHeight(logoHeight.intValue());
                }
                Number logoTop = logoFrame != null ? (Integer) logoFrame.y : AuthUiLayoutHelper.getInt("logo_top", style);
                if (logoTop != null) {
                    builder.setLogoOffsetY(logoTop.intValue());
                }
                Boolean sloganHidden = AuthUiLayoutHelper.getBoolean("slogan_hidden", style);
                if (sloganHidden != null) {
                    builder.setSloganHidden(sloganHidden);
                }
                String sloganText = AuthUiLayoutHelper.getString("slogan_text", style);
                if (sloganText != null) {
                    builder.setSloganText(sloganText);
                }
                Number sloganTextColor = AuthUiLayoutHelper.getInt("slogan_text_color", style);
                if (sloganTextColor != null) {
                    builder.setSloganTextColor(sloganTextColor.intValue());
                }
                Number sloganTextSize = AuthUiLayoutHelper.getInt("slogan_text_size", style);
                if (sloganTextSize != null) {
                    builder.setSloganTextSizeDp(sloganTextSize.intValue());
                }
                String sloganFontName = AuthUiLayoutHelper.getString("slogan_font_name", style);
                if (sloganFontName != null) {
                    builder.setSloganTypeface(Typeface.create(sloganFontName, Typeface.NORMAL));
                }
                // For the slogan, only the frame's y is read here, as the vertical offset.
                ViewRect sloganFrame = AuthUiLayoutHelper.parseFrame("slogan_frame", style);
                Number sloganTop = sloganFrame != null ? (Integer) sloganFrame.y : AuthUiLayoutHelper.getInt("slogan_top", style);
                if (sloganTop != null) {
                    builder.setSloganOffsetY(sloganTop.intValue());
                }
                Number numberColor = AuthUiLayoutHelper.getInt("number_color", style);
                if (numberColor != null) {
                    builder.setNumberColor(numberColor.intValue());
                }
                Number numberSize = AuthUiLayoutHelper.getInt("number_size", style);
                if (numberSize != null) {
                    builder.setNumberSizeDp(numberSize.intValue());
                }
                String numberFontName = AuthUiLayoutHelper.getString("number_font_name", style);
                if (numberFontName != null) {
                    builder.setNumberTypeface(Typeface.create(numberFontName, Typeface.NORMAL));
                }
                // parseAlignment yields the gravity number passed to setNumberLayoutGravity; a
                // null result skips the setter.
                Number numberGravity = AuthUiLayoutHelper.parseAlignment("number_layout_gravity", style);
                if (numberGravity != null) {
                    builder.setNumberLayoutGravity(numberGravity.intValue());
                }
                // number_frame supplies both offsets: its y goes to setNumFieldOffsetY and its x
                // to setNumberFieldOffsetX. Without a frame, number_top and number_offset_x are
                // read instead.
                ViewRect numberFrame = AuthUiLayoutHelper.parseFrame("number_frame", style);
                Number numberTop = numberFrame != null ? (Integer) numberFrame.y : AuthUiLayoutHelper.getInt("number_top", style);
                if (numberTop != null) {
                    builder.setNumFieldOffsetY(numberTop.intValue());
                }
                Number numberOffsetX = numberFrame != null ? (Integer) numberFrame.x : AuthUiLayoutHelper.getInt("number_offset_x", style);
                if (numberOffsetX != null) {
                    builder.setNumberFieldOffsetX(numberOffsetX.intValue());
                }
                // Unlike the other keys, an explicitly null login_button_text is honoured and
                // gives an empty label instead of the default text.
                if (style.containsKey("login_button_text")) {
                    Object loginButtonValue = style.get("login_button_text");
                    String loginButtonText;
                    if (loginButtonValue == null || (loginButtonText = loginButtonValue.toString()) == null) {
                        loginButtonText = "";
                    }
                    builder.setLogBtnText(loginButtonText);
                }
                Number loginButtonTextColor = AuthUiLayoutHelper.getInt("login_button_text_color", style);
                if (loginButtonTextColor != null) {
                    builder.setLogBtnTextColor(loginButtonTextColor.intValue());
                }
                Number loginButtonTextSize = AuthUiLayoutHelper.getInt("login_button_text_size", style);
                if (loginButtonTextSize != null) {
                    builder.setLogBtnTextSizeDp(loginButtonTextSize.intValue());
                }
                String loginButtonFontName = AuthUiLayoutHelper.getString("login_button_font_name", style);
                if (loginButtonFontName != null) {
                    builder.setLogBtnTypeface(Typeface.create(loginButtonFontName, Typeface.NORMAL));
                }
                String loginButtonImage = AuthUiLayoutHelper.getString("login_button_background_image", style);
                if (loginButtonImage != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable loginButtonDrawable = authUiLayoutHelper.loadDrawable(loginButtonImage, packageName);
                    if (loginButtonDrawable == null || builder.setLogBtnBackgroundDrawable(loginButtonDrawable) == null) {
                        builder.setLogBtnBackgroundPath(loginButtonImage);
                    }
                }
                // The background color is applied after login_button_background_image, so when
                // both keys are present the colored drawable replaces the image.
                // login_button_corner_radius defaults to 0.0f, which gives square corners; a color
                // of 0xFF2563EB with radius 8 gives a rounded fill of that color.
                Number loginButtonColor = AuthUiLayoutHelper.getInt("login_button_background_color", style);
                if (loginButtonColor != null) {
                    int buttonColor = loginButtonColor.intValue();
                    Float cornerRadius = AuthUiLayoutHelper.getFloat("login_button_corner_radius", style);
                    builder.setLogBtnBackgroundDrawable(authUiLayoutHelper.createCornerBackground(cornerRadius != null ? cornerRadius.floatValue() : 0.0f, buttonColor));
                }
                ViewRect loginButtonFrame = AuthUiLayoutHelper.parseFrame("login_button_frame", style);
                Number loginButtonWidth;
                if (loginButtonFrame != null) {
                    loginButtonWidth = loginButtonFrame.width;
                } else {
                    loginButtonWidth = AuthUiLayoutHelper.getInt("login_button_width", style);
                }
                if (loginButtonWidth != null) {
                    builder.setLogBtnWidth(loginButtonWidth.intValue());
                }
                if (loginButtonFrame != null) {
                    loginButtonHeight = loginButtonFrame.height;
                } else {
                    loginButtonHeight = AuthUiLayoutHelper.getInt("login_button_height", style);
                }
                if (loginButtonHeight != null) {
                    builder.setLogBtnHeight(loginButtonHeight.intValue());
                }
                Number loginButtonTop = loginButtonFrame != null ? (Integer) loginButtonFrame.y : AuthUiLayoutHelper.getInt("login_button_top", style);
                if (loginButtonTop != null) {
                    builder.setLogBtnOffsetY(loginButtonTop.intValue());
                }
                // Left-right padding and horizontal offset exclude each other. When
                // login_button_left_right_padding is present, setLogBtnOffsetX is skipped even if
                // login_button_frame has an x; for example, padding 20 with frame x 40 sets
                // margins of 20 and makes no offset call.
                Number loginButtonPadding = AuthUiLayoutHelper.getInt("login_button_left_right_padding", style);
                if (loginButtonPadding != null) {
                    builder.setLogBtnMarginLeftAndRight(loginButtonPadding.intValue());
                }
                if (loginButtonPadding == null) {
                    if (loginButtonFrame != null) {
                        loginButtonOffsetX = loginButtonFrame.x;
                    } else {
                        loginButtonOffsetX = AuthUiLayoutHelper.getInt("login_button_offset_x", style);
                    }
                    if (loginButtonOffsetX != null) {
                        builder.setLogBtnOffsetX(loginButtonOffsetX.intValue());
                    }
                }
                Boolean toastHidden = AuthUiLayoutHelper.getBoolean("login_button_toast_hidden", style);
                if (toastHidden != null) {
                    builder.setLogBtnToastHidden(toastHidden);
                }
                // auto_hide_login_loading is inverted: true gives setHiddenLoading(false).
                // show_login_loading further down also calls setHiddenLoading, and because it runs
                // later it wins when both keys are sent.
                Boolean autoHideLoading = AuthUiLayoutHelper.getBoolean("auto_hide_login_loading", style);
                if (autoHideLoading != null) {
                    builder.setHiddenLoading(!autoHideLoading.booleanValue());
                }
                // The base chain hides the switch-account view, so switch_account_hidden must be
                // false for the switch text settings below to take visible effect.
                Boolean switchHidden = AuthUiLayoutHelper.getBoolean("switch_account_hidden", style);
                if (switchHidden != null) {
                    builder.setSwitchAccHidden(switchHidden);
                }
                String switchText = AuthUiLayoutHelper.getString("switch_account_text", style);
                if (switchText != null) {
                    builder.setSwitchAccText(switchText);
                }
                Number switchTextColor = AuthUiLayoutHelper.getInt("switch_account_text_color", style);
                if (switchTextColor != null) {
                    builder.setSwitchAccTextColor(switchTextColor.intValue());
                }
                Number switchTextSize = AuthUiLayoutHelper.getInt("switch_account_text_size", style);
                if (switchTextSize != null) {
                    builder.setSwitchAccTextSizeDp(switchTextSize.intValue());
                }
                String switchFontName = AuthUiLayoutHelper.getString("switch_account_font_name", style);
                if (switchFontName != null) {
                    builder.setSwitchTypeface(Typeface.create(switchFontName, Typeface.NORMAL));
                }
                ViewRect switchFrame = AuthUiLayoutHelper.parseFrame("switch_account_frame", style);
                Number switchTop = switchFrame != null ? (Integer) switchFrame.y : AuthUiLayoutHelper.getInt("switch_account_top", style);
                if (switchTop != null) {
                    builder.setSwitchOffsetY(switchTop.intValue());
                }
                Boolean checkboxHidden = AuthUiLayoutHelper.getBoolean("checkbox_hidden", style);
                if (checkboxHidden != null) {
                    builder.setCheckboxHidden(checkboxHidden);
                }
                // checkbox_checked replaces the unchecked privacy state set in the base chain.
                Boolean checkboxChecked = AuthUiLayoutHelper.getBoolean("checkbox_checked", style);
                if (checkboxChecked != null) {
                    builder.setPrivacyState(checkboxChecked);
                }
                // Without a frame, the single checkbox_size key feeds both width and height, so 20
                // gives a 20 by 20 box. A frame's x and y are not used here.
                ViewRect checkboxFrame = AuthUiLayoutHelper.parseFrame("checkbox_frame", style);
                Number checkboxWidth;
                if (checkboxFrame != null) {
                    checkboxWidth = checkboxFrame.width;
                } else {
                    checkboxWidth = AuthUiLayoutHelper.getInt("checkbox_size", style);
                }
                if (checkboxWidth != null) {
                    builder.setCheckBoxWidth(checkboxWidth.intValue());
                }
                Number checkboxHeight;
                if (checkboxFrame != null) {
                    checkboxHeight = checkboxFrame.height;
                } else {
                    checkboxHeight = AuthUiLayoutHelper.getInt("checkbox_size", style);
                }
                if (checkboxHeight != null) {
                    builder.setCheckBoxHeight(checkboxHeight.intValue());
                }
                String uncheckedImage = AuthUiLayoutHelper.getString("checkbox_unchecked_image", style);
                if (uncheckedImage != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable uncheckedDrawable = authUiLayoutHelper.loadDrawable(uncheckedImage, packageName);
                    if (uncheckedDrawable == null || builder.setUncheckedImgDrawable(uncheckedDrawable) == null) {
                        builder.setUncheckedImgPath(uncheckedImage);
                    }
                }
                String checkedImage = AuthUiLayoutHelper.getString("checkbox_checked_image", style);
                if (checkedImage != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable checkedDrawable = authUiLayoutHelper.loadDrawable(checkedImage, packageName);
                    if (checkedDrawable == null || builder.setCheckedImgDrawable(checkedDrawable) == null) {
                        builder.setCheckedImgPath(checkedImage);
                    }
                }
                // Only the top value of checkbox_image_edge_insets is read; a value that is not a
                // map counts as absent.
                Object insetsValue = style.get("checkbox_image_edge_insets");
                Map edgeInsets = insetsValue instanceof Map ? (Map) insetsValue : null;
                Number checkboxTop = edgeInsets != null ? AuthUiLayoutHelper.getInt("top", edgeInsets) : null;
                if (checkboxTop != null) {
                    builder.setCheckBoxMarginTop(checkboxTop.intValue());
                }
                // Each privacy link comes from parseProtocolLink as a pair, whose first and second
                // parts are passed in that order to the matching setAppPrivacy setter. A key
                // without a pair leaves its slot unset.
                Pair<String, String> privacyOne = AuthUiLayoutHelper.parseProtocolLink("privacy_one", style);
                if (privacyOne != null) {
                    builder.setAppPrivacyOne(privacyOne.getFirst(), privacyOne.getSecond());
                }
                Pair<String, String> privacyTwo = AuthUiLayoutHelper.parseProtocolLink("privacy_two", style);
                if (privacyTwo != null) {
                    builder.setAppPrivacyTwo(privacyTwo.getFirst(), privacyTwo.getSecond());
                }
                Pair<String, String> privacyThree = AuthUiLayoutHelper.parseProtocolLink("privacy_three", style);
                if (privacyThree != null) {
                    builder.setAppPrivacyThree(privacyThree.getFirst(), privacyThree.getSecond());
                }
                // Connect texts keep their list order, with null items dropped and every other
                // item turned into a string by toString, so [", ", null, 3] gives [", ", "3"]. A
                // value that is not a list skips the setter.
                Object connectTextsValue = style.get("privacy_connect_texts");
                List connectTextsList = connectTextsValue instanceof List ? (List) connectTextsValue : null;
                ArrayList connectTexts = null;
                if (connectTextsList != null) {
                    connectTexts = new ArrayList();
                    for (Object item : connectTextsList) {
                        String text = item != null ? item.toString() : null;
                        if (text != null) {
                            connectTexts.add(text);
                        }
                    }
                }
                if (connectTexts != null) {
                    builder.setPrivacyConectTexts((String[]) connectTexts.toArray(new String[0]));
                }
                // The privacy colors replace the base pair only when both are present; a
                // privacy_link_color sent alone is ignored.
                Integer privacyBaseColor = AuthUiLayoutHelper.getInt("privacy_base_color", style);
                Integer privacyLinkColor = AuthUiLayoutHelper.getInt("privacy_link_color", style);
                if (privacyBaseColor != null && privacyLinkColor != null) {
                    builder.setAppPrivacyColor(privacyBaseColor, privacyLinkColor);
                }
                Number privacyOperatorColor = AuthUiLayoutHelper.getInt("privacy_operator_color", style);
                if (privacyOperatorColor != null) {
                    builder.setPrivacyOperatorColor(privacyOperatorColor.intValue());
                }
                Number privacyOneColor = AuthUiLayoutHelper.getInt("privacy_one_color", style);
                if (privacyOneColor != null) {
                    builder.setPrivacyOneColor(privacyOneColor.intValue());
                }
                Number privacyTwoColor = AuthUiLayoutHelper.getInt("privacy_two_color", style);
                if (privacyTwoColor != null) {
                    builder.setPrivacyTwoColor(privacyTwoColor.intValue());
                }
                Number privacyThreeColor = AuthUiLayoutHelper.getInt("privacy_three_color", style);
                if (privacyThreeColor != null) {
                    builder.setPrivacyThreeColor(privacyThreeColor.intValue());
                }
                Number privacyTextSize = AuthUiLayoutHelper.getInt("privacy_text_size", style);
                if (privacyTextSize != null) {
                    builder.setPrivacyTextSizeDp(privacyTextSize.intValue());
                }
                String privacyFontName = AuthUiLayoutHelper.getString("privacy_font_name", style);
                if (privacyFontName != null) {
                    builder.setProtocolTypeface(Typeface.create(privacyFontName, Typeface.NORMAL));
                }
                String privacyOperatorFontName = AuthUiLayoutHelper.getString("privacy_operator_font_name", style);
                if (privacyOperatorFontName != null) {
                    builder.setProtocolNameTypeface(Typeface.create(privacyOperatorFontName, Typeface.NORMAL));
                }
                Boolean operatorUnderline = AuthUiLayoutHelper.getBoolean("privacy_operator_underline", style);
                if (operatorUnderline != null) {
                    builder.protocolNameUseUnderLine(operatorUnderline);
                }
                Number privacyLineSpacing = AuthUiLayoutHelper.getInt("privacy_line_spacing", style);
                if (privacyLineSpacing != null) {
                    builder.protocolLineSpaceDp(privacyLineSpacing.intValue());
                }
                Number privacyAlignment = AuthUiLayoutHelper.parseAlignment("privacy_alignment", style);
                if (privacyAlignment != null) {
                    builder.setProtocolGravity(privacyAlignment.intValue());
                }
                Number privacyLayoutGravity = AuthUiLayoutHelper.parseAlignment("privacy_layout_gravity", style);
                if (privacyLayoutGravity != null) {
                    builder.setProtocolLayoutGravity(privacyLayoutGravity.intValue());
                }
                String privacyPreText = AuthUiLayoutHelper.getString("privacy_pre_text", style);
                if (privacyPreText != null) {
                    builder.setPrivacyBefore(privacyPreText);
                }
                String privacySufText = AuthUiLayoutHelper.getString("privacy_suf_text", style);
                if (privacySufText != null) {
                    builder.setPrivacyEnd(privacySufText);
                }
                String operatorPreText = AuthUiLayoutHelper.getString("privacy_operator_pre_text", style);
                if (operatorPreText != null) {
                    builder.setVendorPrivacyPrefix(operatorPreText);
                }
                String operatorSufText = AuthUiLayoutHelper.getString("privacy_operator_suf_text", style);
                if (operatorSufText != null) {
                    builder.setVendorPrivacySuffix(operatorSufText);
                }
                Number operatorIndex = AuthUiLayoutHelper.getInt("privacy_operator_index", style);
                if (operatorIndex != null) {
                    builder.setPrivacyOperatorIndex(operatorIndex.intValue());
                }
                Number privacyBottomOffset = AuthUiLayoutHelper.getInt("privacy_bottom_offset", style);
                if (privacyBottomOffset != null) {
                    builder.setPrivacyOffsetY_B(privacyBottomOffset.intValue());
                }
                Number privacyPadding = AuthUiLayoutHelper.getInt("privacy_left_right_padding", style);
                if (privacyPadding != null) {
                    builder.setPrivacyMargin(privacyPadding.intValue());
                }
                Number privacyOffsetX = AuthUiLayoutHelper.getInt("privacy_offset_x", style);
                if (privacyOffsetX != null) {
                    builder.setPrivacyOffsetX(privacyOffsetX.intValue());
                }
                Number webNavColor = AuthUiLayoutHelper.getInt("privacy_nav_color", style);
                if (webNavColor != null) {
                    builder.setWebNavColor(webNavColor.intValue());
                }
                Number webStatusBarColor = AuthUiLayoutHelper.getInt("privacy_web_view_status_bar_color", style);
                if (webStatusBarColor != null) {
                    builder.setWebViewStatusBarColor(webStatusBarColor.intValue());
                }
                Number webNavTitleColor = AuthUiLayoutHelper.getInt("privacy_nav_title_color", style);
                if (webNavTitleColor != null) {
                    builder.setWebNavTextColor(webNavTitleColor.intValue());
                }
                Number webNavTitleTextSize = AuthUiLayoutHelper.getInt("privacy_nav_title_text_size", style);
                if (webNavTitleTextSize != null) {
                    builder.setWebNavTextSizeDp(webNavTitleTextSize.intValue());
                }
                String webNavBackImage = AuthUiLayoutHelper.getString("privacy_nav_back_image", style);
                if (webNavBackImage != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable webNavBackDrawable = authUiLayoutHelper.loadDrawable(webNavBackImage, packageName);
                    if (webNavBackDrawable == null || builder.setWebNavReturnImgDrawable(webNavBackDrawable) == null) {
                        builder.setWebNavReturnImgPath(webNavBackImage);
                    }
                }
                Boolean statusBarHidden = AuthUiLayoutHelper.getBoolean("status_bar_hidden", style);
                if (statusBarHidden != null) {
                    builder.setStatusBarHidden(statusBarHidden);
                }
                Number statusBarColor = AuthUiLayoutHelper.getInt("status_bar_color", style);
                if (statusBarColor != null) {
                    builder.setStatusBarColor(statusBarColor.intValue());
                }
                // light_status_bar and status_bar_style both call setLightColor. status_bar_style
                // runs second and wins; "lightContent" maps to true and any other string,
                // including "default", maps to false.
                Boolean lightStatusBar = AuthUiLayoutHelper.getBoolean("light_status_bar", style);
                if (lightStatusBar != null) {
                    builder.setLightColor(lightStatusBar);
                }
                Number bottomNavColor = AuthUiLayoutHelper.getInt("bottom_nav_color", style);
                if (bottomNavColor != null) {
                    builder.setBottomNavColor(bottomNavColor.intValue());
                }
                String statusBarStyle = AuthUiLayoutHelper.getString("status_bar_style", style);
                if (statusBarStyle != null) {
                    builder.setLightColor(statusBarStyle.equals("lightContent"));
                }
                Boolean tapMaskClose = AuthUiLayoutHelper.getBoolean("tap_auth_page_mask_close_page", style);
                if (tapMaskClose != null) {
                    builder.setTapAuthPageMaskClosePage(tapMaskClose);
                }
                Boolean showLoginLoading = AuthUiLayoutHelper.getBoolean("show_login_loading", style);
                if (showLoginLoading != null) {
                    builder.setHiddenLoading(!showLoginLoading.booleanValue());
                }
                // The one path from getImagePath is passed as both arguments of setAuthPageActIn,
                // and likewise for setAuthPageActOut.
                String entryAnimation = AuthUiLayoutHelper.getImagePath("entry_animation", style);
                if (entryAnimation != null) {
                    builder.setAuthPageActIn(entryAnimation, entryAnimation);
                }
                String exitAnimation = AuthUiLayoutHelper.getImagePath("exit_animation", style);
                if (exitAnimation != null) {
                    builder.setAuthPageActOut(exitAnimation, exitAnimation);
                }
                // dialog_style switches the page to dialog mode when enabled is true or when a
                // frame, width or height is present. Entering dialog mode first sets bottom to
                // true and center to false, unless the map gives its own values.
                Object dialogStyleValue = style.get("dialog_style");
                Map dialogStyle = dialogStyleValue instanceof Map ? (Map) dialogStyleValue : null;
                if (dialogStyle != null) {
                    boolean enabled = Intrinsics.areEqual(AuthUiLayoutHelper.getBoolean("enabled", dialogStyle), Boolean.TRUE);
                    ViewRect dialogFrame = AuthUiLayoutHelper.parseFrame("frame", dialogStyle);
                    boolean dialogMode = enabled || dialogFrame != null || AuthUiLayoutHelper.getInt("width", dialogStyle) != null || AuthUiLayoutHelper.getInt("height", dialogStyle) != null;
                    if (dialogMode) {
                        Boolean bottomSetting = AuthUiLayoutHelper.getBoolean("bottom", dialogStyle);
                        builder.setDialogBottom(bottomSetting != null ? bottomSetting.booleanValue() : true);
                        Boolean centerSetting = AuthUiLayoutHelper.getBoolean("center", dialogStyle);
                        builder.setDialogCenterm(centerSetting != null ? centerSetting.booleanValue() : false);
                    }
                    // Frame values are applied before the single keys, so an explicit key wins: a
                    // frame width of 300 together with width 320 ends as setDialogWidth(320).
                    if (dialogFrame != null) {
                        builder.setDialogOffsetX(dialogFrame.x);
                        builder.setDialogOffsetY(dialogFrame.y);
                        builder.setDialogWidth(dialogFrame.width);
                        builder.setDialogHeight(dialogFrame.height);
                    }
                    Number dialogWidth = AuthUiLayoutHelper.getInt("width", dialogStyle);
                    if (dialogWidth != null) {
                        builder.setDialogWidth(dialogWidth.intValue());
                    }
                    Number dialogHeight = AuthUiLayoutHelper.getInt("height", dialogStyle);
                    if (dialogHeight != null) {
                        builder.setDialogHeight(dialogHeight.intValue());
                    }
                    Number dialogOffsetX = AuthUiLayoutHelper.getInt("offset_x", dialogStyle);
                    if (dialogOffsetX != null) {
                        builder.setDialogOffsetX(dialogOffsetX.intValue());
                    }
                    Number dialogOffsetY = AuthUiLayoutHelper.getInt("offset_y", dialogStyle);
                    if (dialogOffsetY != null) {
                        builder.setDialogOffsetY(dialogOffsetY.intValue());
                    }
                    // bottom and center are applied again here whether or not dialog mode was
                    // entered, so a dialog_style that carries only bottom still calls
                    // setDialogBottom.
                    Boolean dialogBottom = AuthUiLayoutHelper.getBoolean("bottom", dialogStyle);
                    if (dialogBottom != null) {
                        builder.setDialogBottom(dialogBottom);
                    }
                    Boolean dialogCenter = AuthUiLayoutHelper.getBoolean("center", dialogStyle);
                    if (dialogCenter != null) {
                        builder.setDialogCenterm(dialogCenter);
                    }
                    // mask_alpha is read with getFloat and applies to any dialog_style, in dialog
                    // mode or not.
                    Number maskAlpha = AuthUiLayoutHelper.getFloat("mask_alpha", dialogStyle);
                    if (maskAlpha != null) {
                        builder.setDialogAlpha(maskAlpha.floatValue());
                    }
                    // content_color is honoured only in dialog mode, where it replaces the page
                    // background set from background_color or background_image.
                    if (dialogMode) {
                        Number contentColor = AuthUiLayoutHelper.getInt("content_color", dialogStyle);
                        if (contentColor != null) {
                            int dialogColor = contentColor.intValue();
                            Object cornerRadiiValue = dialogStyle.get("corner_radii");
                            List cornerRadii = cornerRadiiValue instanceof List ? (List) cornerRadiiValue : null;
                            // Only the first corner radius is applied to the dialog background.
                            Float radius = null;
                            if (cornerRadii != null) {
                                Object firstRadius = CollectionsKt.firstOrNull(cornerRadii);
                                if (firstRadius != null) {
                                    if (firstRadius instanceof Number) {
                                        radius = Float.valueOf(((Number) firstRadius).floatValue());
                                    } else if (firstRadius instanceof String) {
                                        // A string radius counts only when
                                        // StringsKt.toFloatOrNull accepts it. A parse failure
                                        // falls back to 0, the same as a missing list.
                                        try {
                                            if (StringsKt.toFloatOrNull((String) firstRadius) != null) {
                                                radius = Float.valueOf(Float.parseFloat((String) firstRadius));
                                            }
                                        } catch (NumberFormatException unused) {
                                            radius = null;
                                        }
                                    }
                                }
                            }
                            // content_color white with corner_radii [16, 0, 0, 0] gives a 16.0f
                            // radius; with corner_radii ["x"], or with no list at all, radius
                            // stays null and 0.0f is used.
                            builder.setPageBackgroundDrawable(authUiLayoutHelper.createCornerBackground(radius != null ? radius.floatValue() : 0.0f, dialogColor));
                        }
                    }
                }
                // Whenever style is present, applyPrivacyAlertConfig runs even if alertStyle is
                // null. It receives the same builder before create is called, so any alert
                // settings must be made before that point.
                Object alertStyleValue = style.get("privacy_alert_style");
                Map alertStyle = alertStyleValue instanceof Map ? (Map) alertStyleValue : null;
                Intrinsics.checkNotNull(packageName);
                authUiLayoutHelper.applyPrivacyAlertConfig(builder, alertStyle, packageName);
            }
            // The config is frozen by create only after every builder call above. Both
            // register-view lists are then emptied, so views registered by an earlier login do not
            // carry over before the new ones are added below.
            authHelper.setAuthUIConfig(builder.create());
            authHelper.removeAuthRegisterViewConfig();
            authHelper.removePrivacyAuthRegisterViewConfig();
            if (style != null) {
                // customViews holds nav_more_view first, then custom_views in list order. Default
                // ids below depend on this order.
                ArrayList customViews = new ArrayList();
                Object navMoreValue = style.get("nav_more_view");
                Map navMoreView = navMoreValue instanceof Map ? (Map) navMoreValue : null;
                if (navMoreView != null) {
                    // nav_more_view is copied into a LinkedHashMap, so the root and frame defaults
                    // written below do not alter the caller's style map. root defaults to
                    // titleBar, and a missing frame is taken from the top-level
                    // nav_more_view_frame key.
                    LinkedHashMap navMoreEntry = new LinkedHashMap(navMoreView);
                    String root = AuthUiLayoutHelper.getString("root", navMoreEntry);
                    if (root == null) {
                        root = "titleBar";
                    }
                    navMoreEntry.put("root", root);
                    if (navMoreEntry.get("frame") == null) {
                        navMoreEntry.put("frame", style.get("nav_more_view_frame"));
                    }
                    customViews.add(navMoreEntry);
                }
                Object customViewsValue = style.get("custom_views");
                List customViewList = customViewsValue instanceof List ? (List) customViewsValue : null;
                if (customViewList != null) {
                    ArrayList customViewMaps = new ArrayList();
                    Iterator customViewIterator = customViewList.iterator();
                    while (customViewIterator.hasNext()) {
                        Object customViewValue = customViewIterator.next();
                        // Items in custom_views that are not maps are skipped without error.
                        Map customViewMap = customViewValue instanceof Map ? (Map) customViewValue : null;
                        if (customViewMap != null) {
                            customViewMaps.add(customViewMap);
                        }
                    }
                    customViews.addAll(customViewMaps);
                }
                // Entries are split by root: those whose root is privacyAlert go to alertViews for
                // the privacy alert placeholder, and all others go to pageViews. Both lists keep
                // customViews order.
                ArrayList alertViews = new ArrayList();
                Iterator alertScan = customViews.iterator();
                while (alertScan.hasNext()) {
                    Object entry = alertScan.next();
                    if (Intrinsics.areEqual(AuthUiLayoutHelper.getString("root", (Map) entry), "privacyAlert")) {
                        alertViews.add(entry);
                    }
                }
                ArrayList pageViews = new ArrayList();
                Iterator pageScan = customViews.iterator();
                while (pageScan.hasNext()) {
                    Object entry = pageScan.next();
                    if (!Intrinsics.areEqual(AuthUiLayoutHelper.getString("root", (Map) entry), "privacyAlert")) {
                        pageViews.add(entry);
                    }
                }
                Iterator pageViewIterator = pageViews.iterator();
                while (pageViewIterator.hasNext()) {
                    Map entry = (Map) pageViewIterator.next();
                    // createCustomView gets both the entry and the whole style map; a null view
                    // skips registration for that entry.
                    View customView = authUiLayoutHelper.createCustomView(entry, style);
                    if (customView != null) {
                        AuthRegisterViewConfig.Builder registerBuilder = new AuthRegisterViewConfig.Builder();
                        String root = AuthUiLayoutHelper.getString("root", entry);
                        // Root ids: titleBar gives 1, number gives 2, and anything else, including
                        // a missing root, gives 0.
                        int rootViewId = 1;
                        if (!Intrinsics.areEqual(root, "titleBar")) {
                            rootViewId = Intrinsics.areEqual(root, "number") ? 2 : 0;
                        }
                        AuthRegisterViewConfig registerConfig = registerBuilder.setRootViewId(rootViewId).setView(customView).setCustomInterface(new CustomViewInterface(0, authUiLayoutHelper, entry)).build();
                        // Without an id, one is built from the view's position in customViews and
                        // the "middle_platform_custom_" prefix. indexOf compares maps by equality,
                        // so two equal entries get the same position.
                        String viewId = AuthUiLayoutHelper.getString("id", entry);
                        // With nav_more_view and custom_views [A, B], none carrying an id, the ids
                        // are middle_platform_custom_0, middle_platform_custom_1 and
                        // middle_platform_custom_2. Entries with the privacyAlert root still take
                        // positions in customViews, so they count in this numbering.
                        if (viewId == null) {
                            viewId = "middle_platform_custom_" + customViews.indexOf(entry);
                        }
                        authHelper.addAuthRegistViewConfig(viewId, registerConfig);
                    }
                }
                // The layout placeholder is registered only when some frame key, or one of
                // slogan_offset_x, slogan_width or slogan_height, is present. privacy_frame and
                // those three slogan keys have no builder setter above.
                if (AuthUiLayoutHelper.parseFrame("logo_frame", style) != null || AuthUiLayoutHelper.parseFrame("slogan_frame", style) != null || AuthUiLayoutHelper.parseFrame("number_frame", style) != null || AuthUiLayoutHelper.parseFrame("login_button_frame", style) != null || AuthUiLayoutHelper.parseFrame("switch_account_frame", style) != null || AuthUiLayoutHelper.parseFrame("checkbox_frame", style) != null || AuthUiLayoutHelper.parseFrame("privacy_frame", style) != null || AuthUiLayoutHelper.getInt("slogan_offset_x", style) != null || AuthUiLayoutHelper.getInt("slogan_width", style) != null || AuthUiLayoutHelper.getInt("slogan_height", style) != null) {
                    // Invisible placeholder view; its attach listener applies the frame overrides.
                    View layoutPlaceholder = new View(context);
                    layoutPlaceholder.setVisibility(View.INVISIBLE);
                    // The placeholder is an invisible 1 by 1 view under root id 0, so it takes no
                    // visible space but is still attached with the page, which is when
                    // RetryAttachListener acts on style.
                    layoutPlaceholder.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
                    layoutPlaceholder.addOnAttachStateChangeListener(new RetryAttachListener(authUiLayoutHelper, style));
                    authHelper.addAuthRegistViewConfig("middle_platform_layout_overrides", new AuthRegisterViewConfig.Builder().setRootViewId(0).setView(layoutPlaceholder).build());
                }
                Object alertStyleValue = style.get("privacy_alert_style");
                Map alertStyle = alertStyleValue instanceof Map ? (Map) alertStyleValue : null;
                // The privacy alert placeholder is needed when the alert style has any of its four
                // frames, or when any custom view targets the privacyAlert root. It passes
                // alertViews to KindedAttachListener with kind 1 and is registered on the privacy
                // register list, not the page list.
                if ((alertStyle != null && (AuthUiLayoutHelper.parseFrame("title_frame", alertStyle) != null || AuthUiLayoutHelper.parseFrame("content_frame", alertStyle) != null || AuthUiLayoutHelper.parseFrame("button_frame", alertStyle) != null || AuthUiLayoutHelper.parseFrame("close_frame", alertStyle) != null)) || !alertViews.isEmpty()) {
                    View alertPlaceholder = new View(context);
                    alertPlaceholder.setVisibility(View.INVISIBLE);
                    alertPlaceholder.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
                    alertPlaceholder.addOnAttachStateChangeListener(new KindedAttachListener(authUiLayoutHelper, style, alertViews, 1));
                    authHelper.addPrivacyAuthRegistViewConfig("middle_platform_privacy_alert_layout_overrides", new AuthRegisterViewConfig.Builder().setRootViewId(0).setView(alertPlaceholder).build());
                }
            }
            authHelper.userControlAuthPageCancel();
            authHelper.setAuthPageUseDayLight(true);
            // When no style was sent, an empty map is read instead, so expand_checked_scope then
            // defaults to true.
            Map expandStyle = style != null ? style : MapsKt.emptyMap();
            Boolean expandCheckedScope = AuthUiLayoutHelper.getBoolean("expand_checked_scope", expandStyle);
            authHelper.expandAuthPageCheckedScope(expandCheckedScope != null ? expandCheckedScope.booleanValue() : true);
            authHelper.keepAuthPageLandscapeFullSreen(true);
            // A failed environment check is answered through finishWithResult on the helper, which
            // holds result in listener, rather than through result directly. getLoginToken is
            // started, with the activity and timeoutMs read earlier, only when the check passes.
            if (!authHelper.checkEnvAvailable()) {
                authUiLayoutHelper.finishWithResult("phone_auth_env_unavailable", "Aliyun phone auth environment is unavailable.", null);
            } else {
                authHelper.getLoginToken(activity, timeoutMs);
            }
        } else {
            result.notImplemented();
        }
    }

    /**
     * Routes by operation. Branches that start outside flows (purchase queue, phone login, WeChat
     * login and pay, Alipay pay) do not answer result on success; they hand it to a queue entry, a
     * helper field, a static callback or a worker thread, which answers later.
     */
    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // The purchase and payment branches read the call through the p5.m_2 stand-in.
        p5.m_2 methodCall = (p5.m_2) call;
        // The operation selects which platform channel this handler serves.
        switch (this.operation) {
            // Device identity. Any other method name goes to result.notImplemented().
            case 0: {
                if (Intrinsics.areEqual(call.method, "getDeviceIdentity")) {
                    Context context = this.plugin.context;
                    // An unset plugin context throws an uninitialized-property exception; the
                    // throw null after it is never reached.
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // The Settings.Secure android_id may be null; in that case android_id becomes
                    // "" and device_id is just "android-". An id of abc123 gives the device_id
                    // android-abc123.
                    String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    String versionName;
                    try {
                        Context packageContext = this.plugin.context;
                        if (packageContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        PackageManager packageManager = packageContext.getPackageManager();
                        // Any failure while reading the package info leaves app_version null in
                        // the reply instead of failing the call.
                        versionName = packageManager.getPackageInfo(packageContext.getPackageName(), 0).versionName;
                    } catch (Exception e) {
                        versionName = null;
                    }
                    Pair[] identityPairs = new Pair[8];
                    identityPairs[0] = new Pair("device_id", "android-".concat(androidId == null ? "" : androidId));
                    identityPairs[1] = new Pair("platform", "android");
                    identityPairs[2] = new Pair("android_id", androidId != null ? androidId : "");
                    identityPairs[3] = new Pair("device_name", Build.MODEL);
                    identityPairs[4] = new Pair("os_version", Build.VERSION.RELEASE);
                    identityPairs[5] = new Pair("app_version", versionName);
                    // language is a BCP 47 tag from the default Locale, such as en-US, and
                    // timezone is the default zone id, such as Europe/Berlin.
                    identityPairs[6] = new Pair("language", Locale.getDefault().toLanguageTag());
                    identityPairs[7] = new Pair("timezone", TimeZone.getDefault().getID());
                    result.success(MapsKt.mapOf(identityPairs));
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 1: {
                S5.h_2.e(methodCall, "call");
                // With no purchase handler, this branch returns without answering result.
                PurchaseBridge googlePlayHandler = this.plugin.googlePlayHandler;
                if (googlePlayHandler != null) {
                    if (S5.h_2.a(methodCall.a, "purchase")) {
                        String productId;
                        String purchaseType;
                        String orderNo;
                        String accountId;
                        // Each of the four string arguments is passed through Z5.d_2.K when
                        // present and becomes "" when absent; an empty purchase_type then defaults
                        // to "product".
                        String rawProductId = (String) methodCall.a("product_id");
                        if (rawProductId != null) {
                            productId = Z5.d_2.K(rawProductId).toString();
                        } else {
                            productId = null;
                        }
                        if (productId == null) {
                            productId = "";
                        }
                        String rawPurchaseType = (String) methodCall.a("purchase_type");
                        if (rawPurchaseType != null) {
                            purchaseType = Z5.d_2.K(rawPurchaseType).toString();
                        } else {
                            purchaseType = null;
                        }
                        if (purchaseType == null) {
                            purchaseType = "";
                        }
                        if (purchaseType.length() == 0) {
                            purchaseType = "product";
                        }
                        String rawOrderNo = (String) methodCall.a("order_no");
                        if (rawOrderNo != null) {
                            orderNo = Z5.d_2.K(rawOrderNo).toString();
                        } else {
                            orderNo = null;
                        }
                        if (orderNo == null) {
                            orderNo = "";
                        }
                        String rawAccountId = (String) methodCall.a("obfuscated_account_id");
                        if (rawAccountId != null) {
                            accountId = Z5.d_2.K(rawAccountId).toString();
                        } else {
                            accountId = null;
                        }
                        if (accountId == null) {
                            accountId = "";
                        }
                        if (productId.length() == 0) {
                            ((o5.h_2) result).c("invalid_product_id", "product_id is required.", null);
                        } else {
                            ((G5.d_2) googlePlayHandler.pending).addLast(new PendingPurchase(productId, purchaseType, orderNo, accountId, (o5.h_2) result));
                            Y2.a_2 billingConnection = (Y2.a_2) googlePlayHandler.listener;
                            // When billingConnection.y() is true, the queue is processed at once;
                            // otherwise billingConnection.d receives a ProxyAdapter bound to the
                            // handler, and processing waits on that.
                            if (billingConnection.y()) {
                                googlePlayHandler.processNextPurchase();
                            } else {
                                billingConnection.d(new ProxyAdapter(11, googlePlayHandler));
                            }
                        }
                    } else {
                        ((o5.h_2) result).b();
                    }
                }
                return;
            }
            case 2:
                startPhoneLogin(call, result);
                return;
            case 3: {
                Intrinsics.checkNotNullParameter(call, "call");
                // The context is required before the method name is checked, so even an unknown
                // method throws when the plugin context is unset.
                Context context = this.plugin.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                if (Intrinsics.areEqual(call.method, "login")) {
                    // app_id is trimmed and required; nothing is registered or launched when it is
                    // empty.
                    String appId = call.argument("app_id");
                    if (appId != null) {
                        appId = StringsKt.trim(appId).toString();
                    }
                    if (appId == null) {
                        appId = "";
                    }
                    if (appId.length() == 0) {
                        result.error("wechat_not_configured", "WeChat app_id is empty.", null);
                        return;
                    }
                    // The static loginCallback doubles as the busy flag, so only one WeChat login
                    // may be pending across all handler instances.
                    if (WeChatResultHandler.loginCallback != null) {
                        result.error("wechat_login_in_progress", "WeChat login is already in progress.", null);
                        return;
                    }
                    // One IWXAPI is shared with the pay branch through WeChatResultHandler.api. It
                    // is created once from the application context, and registerApp runs on every
                    // call, so the app_id of the current call is registered before use.
                    IWXAPI api = WeChatResultHandler.api;
                    if (api != null) {
                        api.registerApp(appId);
                    } else {
                        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
                        api.registerApp(appId);
                        WeChatResultHandler.api = api;
                    }
                    if (!api.isWXAppInstalled()) {
                        result.error("wechat_not_installed", "WeChat is not installed on this device.", null);
                        return;
                    }
                    SendAuth.Req req = new SendAuth.Req();
                    String scope = call.argument("scope");
                    if (scope != null) {
                        scope = StringsKt.trim(scope).toString();
                    }
                    if (scope == null) {
                        scope = "";
                    }
                    // After trimming, a blank scope defaults to snsapi_userinfo and a blank state
                    // defaults to middle_platform_sdk.
                    if (scope.length() == 0) {
                        scope = "snsapi_userinfo";
                    }
                    req.scope = scope;
                    String rawState = call.argument("state");
                    String state;
                    if (rawState != null) {
                        state = StringsKt.trim(rawState).toString();
                    } else {
                        state = null;
                    }
                    if (state == null) {
                        state = "";
                    }
                    if (state.length() == 0) {
                        state = "middle_platform_sdk";
                    }
                    req.state = state;
                    // loginCallback is set before sendReq so that a reply arriving through
                    // WeChatResultHandler can find it. A false return from sendReq clears it
                    // again; otherwise the next login would be refused as in progress. On success,
                    // result is answered later, not here.
                    WeChatResultHandler.loginCallback = (o5.h_2) result;
                    if (!api.sendReq(req)) {
                        WeChatResultHandler.loginCallback = null;
                        result.error("wechat_login_launch_failed", "Failed to launch WeChat login.", null);
                        return;
                    }
                    return;
                }
                result.notImplemented();
                return;
            }
            case 4: {
                S5.h_2.e(methodCall, "call");
                WeChatResultHandler weChatResultHandler3 = WeChatResultHandler.INSTANCE;
                Context context2 = this.plugin.context;
                if (context2 == null) {
                    S5.h_2.h("context");
                    throw null;
                }
                if (S5.h_2.a(methodCall.a, "pay")) {
                    // When app_params is absent, G5.o_2.a is used in its place. Each field is
                    // looked up with firstNonBlank under two key spellings, such as appid and
                    // appId.
                    Map map2 = (Map) methodCall.a("app_params");
                    if (map2 == null) {
                        map2 = G5.o_2.a;
                    }
                    String firstNonBlank = WeChatResultHandler.firstNonBlank(map2, "appid", "appId");
                    // An empty appid is answered with wechat_pay_invalid_params, with the raw
                    // params as details, before the busy check runs.
                    if (firstNonBlank.length() == 0) {
                        ((o5.h_2) result).c("wechat_pay_invalid_params", "WeChat app_params.appid is required.", map2);
                        return;
                    }
                    // payCallback is the busy flag for payment and is separate from loginCallback,
                    // so a login and a payment may be pending at the same time.
                    if (WeChatResultHandler.payCallback != null) {
                        ((o5.h_2) result).c("wechat_pay_in_progress", "WeChat payment is already in progress.", null);
                        return;
                    }
                    IWXAPI iwxapi3 = WeChatResultHandler.api;
                    if (iwxapi3 != null) {
                        iwxapi3.registerApp(firstNonBlank);
                    } else {
                        iwxapi3 = WXAPIFactory.createWXAPI(context2.getApplicationContext(), firstNonBlank, true);
                        iwxapi3.registerApp(firstNonBlank);
                        WeChatResultHandler.api = iwxapi3;
                    }
                    IWXAPI iwxapi4 = iwxapi3;
                    if (!iwxapi4.isWXAppInstalled()) {
                        ((o5.h_2) result).c("wechat_not_installed", "WeChat is not installed on this device.", null);
                        return;
                    }
                    PayReq payReq = new PayReq();
                    payReq.appId = firstNonBlank;
                    payReq.partnerId = WeChatResultHandler.firstNonBlank(map2, "partnerid", "partnerId");
                    payReq.prepayId = WeChatResultHandler.firstNonBlank(map2, "prepayid", "prepayId");
                    // An empty package value defaults to Sign=WXPay.
                    String firstNonBlank2 = WeChatResultHandler.firstNonBlank(map2, "package", "packageValue");
                    if (firstNonBlank2.length() == 0) {
                        firstNonBlank2 = "Sign=WXPay";
                    }
                    payReq.packageValue = firstNonBlank2;
                    payReq.nonceStr = WeChatResultHandler.firstNonBlank(map2, "noncestr", "nonceStr");
                    payReq.timeStamp = WeChatResultHandler.firstNonBlank(map2, "timestamp", "timeStamp");
                    payReq.sign = WeChatResultHandler.firstNonBlank(map2, "sign", "paySign");
                    String packageName = context2.getPackageName();
                    // MD5 of the app signing certificate, reported for diagnostics.
                    String signatureMd5 = "";
                    try {
                        // On API 28 and above, the first signer comes from
                        // signingInfo.getApkContentsSigners; below that, it comes from the
                        // signatures array. The flag passed to getPackageInfo is chosen by the
                        // same level check. Any exception leaves signatureMd5 as "".
                        int i = Build.VERSION.SDK_INT;
                        PackageInfo packageInfo = context2.getPackageManager().getPackageInfo(context2.getPackageName(), i >= 28 ? 134217728 : 64);
                        Signature signature = null;
                        if (i >= 28) {
                            SigningInfo signingInfo = packageInfo.signingInfo;
                            if (signingInfo != null) {
                                Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
                                if (apkContentsSigners != null && apkContentsSigners.length != 0) {
                                    signature = apkContentsSigners[0];
                                }
                            }
                        } else {
                            Signature[] signatureArr = packageInfo.signatures;
                            if (signatureArr != null && signatureArr.length != 0) {
                                signature = signatureArr[0];
                            }
                        }
                        if (signature != null) {
                            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                            byte[] digest = messageDigest.digest(signature.toByteArray());
                            S5.h_2.b(digest);
                            signatureMd5 = G5.e_2.w(digest, "", new HexByteFormatter(11), 30);
                        }
                    } catch (Exception unused2) {
                    }
                    // The diagnostics map reports prepayid, noncestr and sign only as presence
                    // flags, plus the sign length and the checkArgs outcome, while appid,
                    // partnerid, package value and timestamp are included as given. This map goes
                    // into error details and into pendingPayResult.
                    F5.c_2[] diagnosticPairs = new F5.c_2[13];
                    diagnosticPairs[0] = new F5.c_2("package_name", packageName);
                    diagnosticPairs[1] = new F5.c_2("signature_md5", signatureMd5);
                    diagnosticPairs[2] = new F5.c_2("appid", payReq.appId);
                    diagnosticPairs[3] = new F5.c_2("partnerid", payReq.partnerId);
                    String prepayId = payReq.prepayId;
                    S5.h_2.d(prepayId, "prepayId");
                    diagnosticPairs[4] = new F5.c_2("prepayid_present", Boolean.valueOf(prepayId.length() > 0));
                    diagnosticPairs[5] = new F5.c_2("package_value", payReq.packageValue);
                    String nonceStr = payReq.nonceStr;
                    S5.h_2.d(nonceStr, "nonceStr");
                    diagnosticPairs[6] = new F5.c_2("noncestr_present", Boolean.valueOf(nonceStr.length() > 0));
                    diagnosticPairs[7] = new F5.c_2("timestamp", payReq.timeStamp);
                    String sign = payReq.sign;
                    S5.h_2.d(sign, "sign");
                    diagnosticPairs[8] = new F5.c_2("sign_present", Boolean.valueOf(sign.length() > 0));
                    diagnosticPairs[9] = new F5.c_2("sign_length", Integer.valueOf(payReq.sign.length()));
                    diagnosticPairs[10] = new F5.c_2("sign_type", WeChatResultHandler.firstNonBlank(map2, "signType", "sign_type"));
                    diagnosticPairs[11] = new F5.c_2("check_args", Boolean.valueOf(payReq.checkArgs()));
                    diagnosticPairs[12] = new F5.c_2("app_params_keys", G5.f_2.c0(map2.keySet()));
                    Map mapOf2 = r_2.u(diagnosticPairs);
                    // Required fields with empty values are collected by name in the fixed order
                    // partnerid, prepayid, noncestr, timestamp, sign, so an empty prepayid and
                    // sign put prepayid and then sign into arrayList3.
                    F5.c_2[] requiredPairs = new F5.c_2[5];
                    requiredPairs[0] = new F5.c_2("partnerid", payReq.partnerId);
                    requiredPairs[1] = new F5.c_2("prepayid", payReq.prepayId);
                    requiredPairs[2] = new F5.c_2("noncestr", payReq.nonceStr);
                    requiredPairs[3] = new F5.c_2("timestamp", payReq.timeStamp);
                    requiredPairs[4] = new F5.c_2("sign", payReq.sign);
                    Iterable iterable2 = (Iterable) G5.e_2.l(requiredPairs);
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : iterable2) {
                        Object second = ((F5.c_2) obj2).b;
                        S5.h_2.d(second, "<get-second>(...)");
                        if (((CharSequence) second).length() == 0) {
                            arrayList2.add(obj2);
                        }
                    }
                    ArrayList arrayList3 = new ArrayList(G5.h_2.R(arrayList2));
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        arrayList3.add((String) (((F5.c_2) it2.next()).a));
                    }
                    // Any missing field ends the call with wechat_pay_invalid_params, naming the
                    // fields, before checkArgs is consulted.
                    if (!arrayList3.isEmpty()) {
                        ((o5.h_2) result).c("wechat_pay_invalid_params", n4.e_2.o("Missing WeChat app_params: ", G5.f_2.Y(arrayList3, ", ", null, null, null, 62)), mapOf2);
                        return;
                    }
                    // checkArgs can still fail when all five fields are present; the error then
                    // carries the diagnostics map.
                    if (!payReq.checkArgs()) {
                        ((o5.h_2) result).c("wechat_pay_invalid_params", "WeChat PayReq.checkArgs() returned false.", mapOf2);
                        return;
                    }
                    o5.h_2 payResult = (o5.h_2) result;
                    // payCallback and pendingPayResult are stored before sendReq so that the reply
                    // handler can pair them. A false return from sendReq resets both and answers
                    // with wechat_pay_launch_failed.
                    WeChatResultHandler.payCallback = payResult;
                    WeChatResultHandler.pendingPayResult = mapOf2;
                    if (!iwxapi4.sendReq(payReq)) {
                        WeChatResultHandler.payCallback = null;
                        WeChatResultHandler.pendingPayResult = G5.o_2.a;
                        payResult.c("wechat_pay_launch_failed", "Failed to launch WeChat payment.", mapOf2);
                        return;
                    }
                    return;
                }
                ((o5.h_2) result).b();
                return;
            }
            default: {
                S5.h_2.e(methodCall, "call");
                // The plugin's activity is read once per call. Both methods below need it and stop
                // with activity_not_attached when it is null.
                Activity activity = this.plugin.activity;
                String method = methodCall.a;
                if (S5.h_2.a(method, "pay")) {
                    if (activity == null) {
                        ((o5.h_2) result).c("activity_not_attached", "Android Activity is not attached.", null);
                        return;
                    }
                    // order_string is taken from app_params, turned into a string with toString,
                    // passed through Z5.d_2.K, and becomes "" when missing.
                    Map map = (Map) methodCall.a("app_params");
                    Object obj = (map != null ? map : G5.o_2.a).get("order_string");
                    String orderString;
                    String rawOrderString;
                    if (obj != null && (rawOrderString = obj.toString()) != null) {
                        orderString = Z5.d_2.K(rawOrderString).toString();
                    } else {
                        orderString = null;
                    }
                    if (orderString == null) {
                        orderString = "";
                    }
                    // The order string is cut at each "&". For each piece, only the text before
                    // the position that Z5.d_2.A returns is kept as a key; a position of -1 or 0
                    // gives an empty key, which is dropped. Only key names, never their values,
                    // enter the diagnostics.
                    Iterable iterable = (Iterable) Z5.d_2.G(orderString, new String[]{"&"});
                    ArrayList arrayList = new ArrayList();
                    for (String part : (Iterable<String>) iterable) {
                        S5.h_2.e(part, "<this>");
                        int separator = Z5.d_2.A(part, "=", 0, 6);
                        String key;
                        if (separator == -1) {
                            key = "";
                        } else {
                            key = part.substring(0, separator);
                            S5.h_2.d(key, "substring(...)");
                        }
                        if (key.length() == 0) {
                            key = null;
                        }
                        if (key != null) {
                            arrayList.add(key);
                        }
                    }
                    // Nine diagnostic entries: the package name, the length, the prefix value from
                    // Z5.d_2.J with 240, the key list, and five flags showing whether the order
                    // string contains fragments such as app_id= or sign=.
                    F5.c_2[] orderPairs = new F5.c_2[9];
                    orderPairs[0] = new F5.c_2("package_name", activity.getPackageName());
                    orderPairs[1] = new F5.c_2("order_string_length", Integer.valueOf(orderString.length()));
                    orderPairs[2] = new F5.c_2("order_string_prefix", Z5.d_2.J(240, orderString));
                    orderPairs[3] = new F5.c_2("order_string_keys", G5.f_2.c0(arrayList));
                    orderPairs[4] = new F5.c_2("has_app_id", Boolean.valueOf(Z5.d_2.x(orderString, "app_id=")));
                    orderPairs[5] = new F5.c_2("has_method", Boolean.valueOf(Z5.d_2.x(orderString, "method=alipay.trade.app.pay")));
                    orderPairs[6] = new F5.c_2("has_biz_content", Boolean.valueOf(Z5.d_2.x(orderString, "biz_content=")));
                    orderPairs[7] = new F5.c_2("has_sign", Boolean.valueOf(Z5.d_2.x(orderString, "sign=")));
                    orderPairs[8] = new F5.c_2("has_sign_type", Boolean.valueOf(Z5.d_2.x(orderString, "sign_type=")));
                    Map mapOf = r_2.u(orderPairs);
                    // An empty order string is answered with alipay_invalid_params together with
                    // the diagnostics.
                    if (orderString.length() == 0) {
                        ((o5.h_2) result).c("alipay_invalid_params", "Alipay app_params.order_string is required.", mapOf);
                    } else {
                        // Payment runs on a new thread named middle-platform-alipay, so
                        // onMethodCall returns at once. AlipayPayCallable receives the activity,
                        // the order string, result and the diagnostics, and answers later.
                        Thread taskThread = new I5.a_2(new AlipayPayCallable(activity, orderString, (o5.h_2) result, mapOf));
                        taskThread.setName("middle-platform-alipay");
                        taskThread.start();
                    }
                    return;
                }
                if (Intrinsics.areEqual(method, "openAgreement")) {
                    if (activity == null) {
                        result.error("activity_not_attached", "Android Activity is not attached.", null);
                        return;
                    }
                    // scheme_url is trimmed and required.
                    String schemeUrl = call.argument("scheme_url");
                    if (schemeUrl != null) {
                        schemeUrl = StringsKt.trim(schemeUrl).toString();
                    }
                    if (schemeUrl == null) {
                        schemeUrl = "";
                    }
                    if (schemeUrl.length() == 0) {
                        result.error("alipay_agreement_invalid_params", "scheme_url is required.", null);
                        return;
                    }
                    try {
                        // The VIEW intent is started directly from the activity, and success is
                        // reported as soon as startActivity returns, not when the page has loaded.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(schemeUrl)));
                        Pair[] launchPairs = new Pair[3];
                        launchPairs[0] = new Pair("success", Boolean.TRUE);
                        launchPairs[1] = new Pair("message", "Alipay agreement page launched.");
                        launchPairs[2] = new Pair("scheme_url", schemeUrl);
                        result.success(MapsKt.mapOf(launchPairs));
                        return;
                    } catch (Exception e) {
                        String message = e.getMessage();
                        if (message == null) {
                            message = "Failed to launch Alipay agreement page.";
                        }
                        result.error("alipay_agreement_launch_failed", message, MapsKt.mapOf(new Pair("scheme_url", schemeUrl)));
                        return;
                    }
                }
                // Reached for any method other than pay or openAgreement in this branch.
                result.notImplemented();
                return;
            }
        }
    }
}
