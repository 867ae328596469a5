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
 * Serves one platform channel per instance. The operation fixed at construction decides which
 * branch of onMethodCall runs, so several instances can share one plugin.
 */
public final class MiddlePlatformMethodHandler implements MethodChannel.MethodCallHandler {
    public final int operation;
    public final MiddlePlatformSdkPlugin plugin;

    /**
     * Operations 0 to 4 select device identity, purchase, phone login, WeChat login and WeChat
     * pay. Any other value falls through to the Alipay branch.
     */
    public MiddlePlatformMethodHandler(MiddlePlatformSdkPlugin plugin, int operation) {
        this.operation = operation;
        this.plugin = plugin;
    }

    /**
     * Handles only "loginToken"; any other method name goes to result.notImplemented(). Only one login may run
     * at a time: the helper's listener field serves as the in-progress flag, and it is set before
     * any SDK object is created.
     */
    private final void startPhoneLogin(MethodCall call, MethodChannel.Result result) {
        String sdkInfo;
        AuthUIConfig.Builder builder2;
        Number height;
        String packageName;
        Number offsetX;
        Number value;
        Number value2;
        Intrinsics.checkNotNullParameter(call, "call");
        AuthUiLayoutHelper authUiLayoutHelper = this.plugin.phoneOneClickHandler;
        if (authUiLayoutHelper == null) {
            return;
        }
        if (Intrinsics.areEqual(call.method, "loginToken")) {
            Context context = authUiLayoutHelper.context;
            Activity activityOrNull = (Activity) authUiLayoutHelper.host.invoke();
            if (activityOrNull == null) {
                result.error("activity_not_attached", "Android Activity is not attached.", null);
                return;
            }
            String trim = call.argument("sdk_info");
            if (trim != null) {
                sdkInfo = StringsKt.trim(trim).toString();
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
            // A second loginToken call while listener is still set is refused, and the first
            // caller's result is not replaced.
            if (authUiLayoutHelper.listener != null) {
                result.error("phone_auth_in_progress", "Aliyun phone one-click login is already in progress.", null);
                return;
            }
            // timeout_ms defaults to 5000 and is passed on to getLoginToken. intValue truncates a
            // fractional value, so 2500.9 becomes 2500.
            Number value3 = call.argument("timeout_ms");
            int timeoutMs;
            if (value3 != null) {
                timeoutMs = value3.intValue();
            } else {
                timeoutMs = 5000;
            }
            // From here on, this method sends no reply of its own except through finishWithResult
            // when the environment check fails.
            authUiLayoutHelper.listener = (o5.h_2) result;
            CallbackAdapter callbackAdapter = new CallbackAdapter(11, authUiLayoutHelper);
            Map map = call.argument("style");
            // The same adapter is given to getInstance and to setAuthListener.
            PhoneNumberAuthHelper authHelper = PhoneNumberAuthHelper.getInstance(context, callbackAdapter);
            authUiLayoutHelper.authHelper = authHelper;
            authUiLayoutHelper.customConfig = map;
            authHelper.setAuthListener(callbackAdapter);
            authHelper.setAuthSDKInfo(sdkInfo);
            authHelper.getReporter().setLoggerEnable(true);
            // This process-wide feature setting is put again on every login, not only the first.
            FeatureManager.getInstance().put("enableReduceNetworkAccess", "true");
            // Built-in defaults are set first, and each style key below overrides only the setting
            // it names, so an absent key keeps these values. The checkbox starts unchecked, and
            // switch account, logo and slogan start hidden.
            AuthUIConfig.Builder builder3 = new AuthUIConfig.Builder().setNavText("\u624b\u673a\u53f7\u4e00\u952e\u767b\u5f55").setNavColor(-1).setNavTextColor(Color.rgb(20, 28, 45)).setNumberColor(Color.rgb(20, 28, 45)).setLogBtnText("\u672c\u673a\u53f7\u7801\u4e00\u952e\u767b\u5f55").setLogBtnTextColor(-1).setLogBtnTextSizeDp(16).setAppPrivacyColor(Color.rgb(107, 114, 128), Color.rgb(37, 99, 235)).setPrivacyTextSizeDp(12).setCheckBoxWidth(24).setCheckBoxHeight(24).setUncheckedImgDrawable(authUiLayoutHelper.createCheckboxDrawable(false)).setCheckedImgDrawable(authUiLayoutHelper.createCheckboxDrawable(true)).setPrivacyState(false).setSwitchAccHidden(true).setLogoHidden(true).setSloganHidden(true);
            Intrinsics.checkNotNull(builder3);
            if (map != null) {
                // When android_package_name is given, it is also handed to the builder. Without
                // it, the app's own package is used, but only to resolve images through
                // loadDrawable.
                String string = AuthUiLayoutHelper.getString("android_package_name", map);
                if (string == null) {
                    packageName = context.getPackageName();
                } else {
                    packageName = string;
                }
                String string2 = AuthUiLayoutHelper.getString("android_package_name", map);
                if (string2 != null) {
                    builder3.setPackageName(string2);
                }
                Number value4 = AuthUiLayoutHelper.getInt("background_color", map);
                if (value4 != null) {
                    builder3.setPageBackgroundDrawable(authUiLayoutHelper.createCornerBackground(0.0f, value4.intValue()));
                }
                // Each image key tries a Drawable first. The path setter is the fallback when
                // loadDrawable returns null or the drawable setter returns null. The same pattern
                // repeats for every image key below.
                String string3 = AuthUiLayoutHelper.getString("background_image", map);
                if (string3 != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable loadDrawable = authUiLayoutHelper.loadDrawable(string3, packageName);
                    if (loadDrawable == null || builder3.setPageBackgroundDrawable(loadDrawable) == null) {
                        builder3.setPageBackgroundPath(string3);
                    }
                }
                Boolean bool = AuthUiLayoutHelper.getBoolean("nav_hidden", map);
                if (bool != null) {
                    builder3.setNavHidden(bool);
                }
                Number value5 = AuthUiLayoutHelper.getInt("nav_color", map);
                if (value5 != null) {
                    builder3.setNavColor(value5.intValue());
                }
                String string4 = AuthUiLayoutHelper.getString("nav_text", map);
                if (string4 != null) {
                    builder3.setNavText(string4);
                }
                Number value6 = AuthUiLayoutHelper.getInt("nav_text_color", map);
                if (value6 != null) {
                    builder3.setNavTextColor(value6.intValue());
                }
                Number value7 = AuthUiLayoutHelper.getInt("nav_text_size", map);
                if (value7 != null) {
                    builder3.setNavTextSizeDp(value7.intValue());
                }
                String string5 = AuthUiLayoutHelper.getString("nav_text_font_name", map);
                if (string5 != null) {
                    // Font names are looked up as family names with style 0. The same call is used
                    // for every font key below.
                    builder3.setNavTypeface(Typeface.create(string5, 0));
                }
                String string6 = AuthUiLayoutHelper.getString("nav_back_image", map);
                if (string6 != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable loadDrawable2 = authUiLayoutHelper.loadDrawable(string6, packageName);
                    if (loadDrawable2 == null || builder3.setNavReturnImgDrawable(loadDrawable2) == null) {
                        builder3.setNavReturnImgPath(string6);
                    }
                }
                Boolean bool2 = AuthUiLayoutHelper.getBoolean("nav_back_hidden", map);
                if (bool2 != null) {
                    builder3.setNavReturnHidden(bool2);
                }
                Boolean bool3 = AuthUiLayoutHelper.getBoolean("logo_hidden", map);
                if (bool3 != null) {
                    builder3.setLogoHidden(bool3);
                }
                String string7 = AuthUiLayoutHelper.getString("logo_image", map);
                if (string7 != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable loadDrawable3 = authUiLayoutHelper.loadDrawable(string7, packageName);
                    if (loadDrawable3 == null || builder3.setLogoImgDrawable(loadDrawable3) == null) {
                        builder3.setLogoImgPath(string7);
                    }
                }
                String string8 = AuthUiLayoutHelper.getString("logo_scale_type", map);
                ImageView.ScaleType scaleType = null;
                // An unrecognised name leaves the scale type unchanged. Matching is case
                // sensitive, so "fitxy" does not match "fitXY".
                if (string8 != null) {
                    switch (string8) {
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
                    builder3.setLogoScaleType(scaleType);
                }
                // logo_frame wins over logo_width, logo_height and logo_top. Its x is not used
                // here.
                ViewRect parseFrame = AuthUiLayoutHelper.parseFrame("logo_frame", map);
                if (parseFrame != null) {
                    value = parseFrame.width;
                } else {
                    value = AuthUiLayoutHelper.getInt("logo_width", map);
                }
                if (value != null) {
                    builder3.setLogoWidth(value.intValue());
                }
                if (parseFrame != null) {
                    value2 = parseFrame.height;
                } else {
                    value2 = AuthUiLayoutHelper.getInt("logo_height", map);
                }
                if (value2 != null) {
                    builder3.setLogoHeight(value2.intValue());
                }
                Number value8 = parseFrame != null ? (Integer) parseFrame.y : AuthUiLayoutHelper.getInt("logo_top", map);
                if (value8 != null) {
                    builder3.setLogoOffsetY(value8.intValue());
                }
                Boolean bool4 = AuthUiLayoutHelper.getBoolean("slogan_hidden", map);
                if (bool4 != null) {
                    builder3.setSloganHidden(bool4);
                }
                String string9 = AuthUiLayoutHelper.getString("slogan_text", map);
                if (string9 != null) {
                    builder3.setSloganText(string9);
                }
                Number value9 = AuthUiLayoutHelper.getInt("slogan_text_color", map);
                if (value9 != null) {
                    builder3.setSloganTextColor(value9.intValue());
                }
                Number value10 = AuthUiLayoutHelper.getInt("slogan_text_size", map);
                if (value10 != null) {
                    builder3.setSloganTextSizeDp(value10.intValue());
                }
                String string10 = AuthUiLayoutHelper.getString("slogan_font_name", map);
                if (string10 != null) {
                    builder3.setSloganTypeface(Typeface.create(string10, 0));
                }
                // Only y of slogan_frame is read here.
                ViewRect parseFrame2 = AuthUiLayoutHelper.parseFrame("slogan_frame", map);
                Number value11 = parseFrame2 != null ? (Integer) parseFrame2.y : AuthUiLayoutHelper.getInt("slogan_top", map);
                if (value11 != null) {
                    builder3.setSloganOffsetY(value11.intValue());
                }
                Number value12 = AuthUiLayoutHelper.getInt("number_color", map);
                if (value12 != null) {
                    builder3.setNumberColor(value12.intValue());
                }
                Number value13 = AuthUiLayoutHelper.getInt("number_size", map);
                if (value13 != null) {
                    builder3.setNumberSizeDp(value13.intValue());
                }
                String string11 = AuthUiLayoutHelper.getString("number_font_name", map);
                if (string11 != null) {
                    builder3.setNumberTypeface(Typeface.create(string11, 0));
                }
                Number parseAlignment = AuthUiLayoutHelper.parseAlignment("number_layout_gravity", map);
                if (parseAlignment != null) {
                    builder3.setNumberLayoutGravity(parseAlignment.intValue());
                }
                // number_frame supplies both y and x. Without it, number_top and number_offset_x
                // are read separately.
                ViewRect parseFrame3 = AuthUiLayoutHelper.parseFrame("number_frame", map);
                Number value14 = parseFrame3 != null ? (Integer) parseFrame3.y : AuthUiLayoutHelper.getInt("number_top", map);
                if (value14 != null) {
                    builder3.setNumFieldOffsetY(value14.intValue());
                }
                Number value15 = parseFrame3 != null ? (Integer) parseFrame3.x : AuthUiLayoutHelper.getInt("number_offset_x", map);
                if (value15 != null) {
                    builder3.setNumberFieldOffsetX(value15.intValue());
                }
                // Unlike the other keys, an explicitly null login_button_text is honoured and
                // gives an empty label instead of the default text. This reuses trim, whose
                // earlier value is no longer needed.
                if (map.containsKey("login_button_text")) {
                    Object obj = map.get("login_button_text");
                    if (obj == null || (trim = obj.toString()) == null) {
                        trim = "";
                    }
                    builder3.setLogBtnText(trim);
                }
                Number value16 = AuthUiLayoutHelper.getInt("login_button_text_color", map);
                if (value16 != null) {
                    builder3.setLogBtnTextColor(value16.intValue());
                }
                Number value17 = AuthUiLayoutHelper.getInt("login_button_text_size", map);
                if (value17 != null) {
                    builder3.setLogBtnTextSizeDp(value17.intValue());
                }
                String string12 = AuthUiLayoutHelper.getString("login_button_font_name", map);
                if (string12 != null) {
                    builder3.setLogBtnTypeface(Typeface.create(string12, 0));
                }
                String string13 = AuthUiLayoutHelper.getString("login_button_background_image", map);
                if (string13 != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable loadDrawable4 = authUiLayoutHelper.loadDrawable(string13, packageName);
                    if (loadDrawable4 == null || builder3.setLogBtnBackgroundDrawable(loadDrawable4) == null) {
                        builder3.setLogBtnBackgroundPath(string13);
                    }
                }
                // The background colour is applied after the background image, so when both are
                // sent the coloured, rounded drawable replaces the image. The corner radius
                // defaults to 0.
                Number value18 = AuthUiLayoutHelper.getInt("login_button_background_color", map);
                if (value18 != null) {
                    int intValue = value18.intValue();
                    Float f = AuthUiLayoutHelper.getFloat("login_button_corner_radius", map);
                    builder3.setLogBtnBackgroundDrawable(authUiLayoutHelper.createCornerBackground(f != null ? f.floatValue() : 0.0f, intValue));
                }
                ViewRect parseFrame4 = AuthUiLayoutHelper.parseFrame("login_button_frame", map);
                if (parseFrame4 != null) {
                    value3 = parseFrame4.width;
                } else {
                    value3 = AuthUiLayoutHelper.getInt("login_button_width", map);
                }
                if (value3 != null) {
                    builder3.setLogBtnWidth(value3.intValue());
                }
                if (parseFrame4 != null) {
                    height = parseFrame4.height;
                } else {
                    height = AuthUiLayoutHelper.getInt("login_button_height", map);
                }
                if (height != null) {
                    builder3.setLogBtnHeight(height.intValue());
                }
                Number value19 = parseFrame4 != null ? (Integer) parseFrame4.y : AuthUiLayoutHelper.getInt("login_button_top", map);
                if (value19 != null) {
                    builder3.setLogBtnOffsetY(value19.intValue());
                }
                // Padding and horizontal offset exclude each other. When
                // login_button_left_right_padding is given, the frame x and login_button_offset_x
                // are ignored.
                Number value20 = AuthUiLayoutHelper.getInt("login_button_left_right_padding", map);
                if (value20 != null) {
                    builder3.setLogBtnMarginLeftAndRight(value20.intValue());
                }
                if (value20 == null) {
                    if (parseFrame4 != null) {
                        offsetX = parseFrame4.x;
                    } else {
                        offsetX = AuthUiLayoutHelper.getInt("login_button_offset_x", map);
                    }
                    if (offsetX != null) {
                        builder3.setLogBtnOffsetX(offsetX.intValue());
                    }
                }
                Boolean bool5 = AuthUiLayoutHelper.getBoolean("login_button_toast_hidden", map);
                if (bool5 != null) {
                    builder3.setLogBtnToastHidden(bool5);
                }
                // auto_hide_login_loading is inverted into setHiddenLoading, so true gives
                // setHiddenLoading(false). show_login_loading below also calls setHiddenLoading
                // and, because it runs later, wins when both keys are present.
                Boolean bool6 = AuthUiLayoutHelper.getBoolean("auto_hide_login_loading", map);
                if (bool6 != null) {
                    builder3.setHiddenLoading(!bool6.booleanValue());
                }
                Boolean bool7 = AuthUiLayoutHelper.getBoolean("switch_account_hidden", map);
                if (bool7 != null) {
                    builder3.setSwitchAccHidden(bool7);
                }
                String string14 = AuthUiLayoutHelper.getString("switch_account_text", map);
                if (string14 != null) {
                    builder3.setSwitchAccText(string14);
                }
                Number value21 = AuthUiLayoutHelper.getInt("switch_account_text_color", map);
                if (value21 != null) {
                    builder3.setSwitchAccTextColor(value21.intValue());
                }
                Number value22 = AuthUiLayoutHelper.getInt("switch_account_text_size", map);
                if (value22 != null) {
                    builder3.setSwitchAccTextSizeDp(value22.intValue());
                }
                String string15 = AuthUiLayoutHelper.getString("switch_account_font_name", map);
                if (string15 != null) {
                    builder3.setSwitchTypeface(Typeface.create(string15, 0));
                }
                ViewRect parseFrame5 = AuthUiLayoutHelper.parseFrame("switch_account_frame", map);
                Number value23 = parseFrame5 != null ? (Integer) parseFrame5.y : AuthUiLayoutHelper.getInt("switch_account_top", map);
                if (value23 != null) {
                    builder3.setSwitchOffsetY(value23.intValue());
                }
                Boolean bool8 = AuthUiLayoutHelper.getBoolean("checkbox_hidden", map);
                if (bool8 != null) {
                    builder3.setCheckboxHidden(bool8);
                }
                Boolean bool9 = AuthUiLayoutHelper.getBoolean("checkbox_checked", map);
                if (bool9 != null) {
                    builder3.setPrivacyState(bool9);
                }
                // Without a checkbox_frame, checkbox_size sets both width and height, so 20 gives
                // a 20 by 20 box.
                ViewRect parseFrame6 = AuthUiLayoutHelper.parseFrame("checkbox_frame", map);
                if (parseFrame6 != null) {
                    value6 = parseFrame6.width;
                } else {
                    value6 = AuthUiLayoutHelper.getInt("checkbox_size", map);
                }
                if (value6 != null) {
                    builder3.setCheckBoxWidth(value6.intValue());
                }
                if (parseFrame6 != null) {
                    value7 = parseFrame6.height;
                } else {
                    value7 = AuthUiLayoutHelper.getInt("checkbox_size", map);
                }
                if (value7 != null) {
                    builder3.setCheckBoxHeight(value7.intValue());
                }
                String string16 = AuthUiLayoutHelper.getString("checkbox_unchecked_image", map);
                if (string16 != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable loadDrawable5 = authUiLayoutHelper.loadDrawable(string16, packageName);
                    if (loadDrawable5 == null || builder3.setUncheckedImgDrawable(loadDrawable5) == null) {
                        builder3.setUncheckedImgPath(string16);
                    }
                }
                String string17 = AuthUiLayoutHelper.getString("checkbox_checked_image", map);
                if (string17 != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable loadDrawable6 = authUiLayoutHelper.loadDrawable(string17, packageName);
                    if (loadDrawable6 == null || builder3.setCheckedImgDrawable(loadDrawable6) == null) {
                        builder3.setCheckedImgPath(string17);
                    }
                }
                // Only "top" of checkbox_image_edge_insets is used, and a value that is not a map
                // is ignored.
                Object obj2 = map.get("checkbox_image_edge_insets");
                Map map2 = obj2 instanceof Map ? (Map) obj2 : null;
                Number value28 = map2 != null ? AuthUiLayoutHelper.getInt("top", map2) : null;
                if (value28 != null) {
                    builder3.setCheckBoxMarginTop(value28.intValue());
                }
                Pair<String, String> parseProtocolLink = AuthUiLayoutHelper.parseProtocolLink("privacy_one", map);
                if (parseProtocolLink != null) {
                    builder3.setAppPrivacyOne(parseProtocolLink.getFirst(), parseProtocolLink.getSecond());
                }
                Pair<String, String> parseProtocolLink2 = AuthUiLayoutHelper.parseProtocolLink("privacy_two", map);
                if (parseProtocolLink2 != null) {
                    builder3.setAppPrivacyTwo(parseProtocolLink2.getFirst(), parseProtocolLink2.getSecond());
                }
                Pair<String, String> parseProtocolLink3 = AuthUiLayoutHelper.parseProtocolLink("privacy_three", map);
                if (parseProtocolLink3 != null) {
                    builder3.setAppPrivacyThree(parseProtocolLink3.getFirst(), parseProtocolLink3.getSecond());
                }
                // A value that is not a list is ignored. Null items are dropped and the others
                // become strings, so [" and ", null, 3] gives [" and ", "3"].
                Object obj3 = map.get("privacy_connect_texts");
                List list = obj3 instanceof List ? (List) obj3 : null;
                ArrayList arrayList = null;
                if (list != null) {
                    arrayList = new ArrayList();
                    for (Object item : list) {
                        String text = item != null ? item.toString() : null;
                        if (text != null) {
                            arrayList.add(text);
                        }
                    }
                }
                if (arrayList != null) {
                    builder3.setPrivacyConectTexts((String[]) arrayList.toArray(new String[0]));
                }
                // The two colours are applied only as a pair. Sending just one keeps the defaults
                // for both.
                Integer number = AuthUiLayoutHelper.getInt("privacy_base_color", map);
                Integer number2 = AuthUiLayoutHelper.getInt("privacy_link_color", map);
                if (number != null && number2 != null) {
                    builder3.setAppPrivacyColor(number, number2);
                }
                Number value35 = AuthUiLayoutHelper.getInt("privacy_operator_color", map);
                if (value35 != null) {
                    builder3.setPrivacyOperatorColor(value35.intValue());
                }
                Number value36 = AuthUiLayoutHelper.getInt("privacy_one_color", map);
                if (value36 != null) {
                    builder3.setPrivacyOneColor(value36.intValue());
                }
                Number value37 = AuthUiLayoutHelper.getInt("privacy_two_color", map);
                if (value37 != null) {
                    builder3.setPrivacyTwoColor(value37.intValue());
                }
                Number value38 = AuthUiLayoutHelper.getInt("privacy_three_color", map);
                if (value38 != null) {
                    builder3.setPrivacyThreeColor(value38.intValue());
                }
                Number value39 = AuthUiLayoutHelper.getInt("privacy_text_size", map);
                if (value39 != null) {
                    builder3.setPrivacyTextSizeDp(value39.intValue());
                }
                String string18 = AuthUiLayoutHelper.getString("privacy_font_name", map);
                if (string18 != null) {
                    builder3.setProtocolTypeface(Typeface.create(string18, 0));
                }
                String string19 = AuthUiLayoutHelper.getString("privacy_operator_font_name", map);
                if (string19 != null) {
                    builder3.setProtocolNameTypeface(Typeface.create(string19, 0));
                }
                Boolean bool10 = AuthUiLayoutHelper.getBoolean("privacy_operator_underline", map);
                if (bool10 != null) {
                    builder3.protocolNameUseUnderLine(bool10);
                }
                Number value40 = AuthUiLayoutHelper.getInt("privacy_line_spacing", map);
                if (value40 != null) {
                    builder3.protocolLineSpaceDp(value40.intValue());
                }
                Number parseAlignment2 = AuthUiLayoutHelper.parseAlignment("privacy_alignment", map);
                if (parseAlignment2 != null) {
                    builder3.setProtocolGravity(parseAlignment2.intValue());
                }
                Number parseAlignment3 = AuthUiLayoutHelper.parseAlignment("privacy_layout_gravity", map);
                if (parseAlignment3 != null) {
                    builder3.setProtocolLayoutGravity(parseAlignment3.intValue());
                }
                String string20 = AuthUiLayoutHelper.getString("privacy_pre_text", map);
                if (string20 != null) {
                    builder3.setPrivacyBefore(string20);
                }
                String string21 = AuthUiLayoutHelper.getString("privacy_suf_text", map);
                if (string21 != null) {
                    builder3.setPrivacyEnd(string21);
                }
                String string22 = AuthUiLayoutHelper.getString("privacy_operator_pre_text", map);
                if (string22 != null) {
                    builder3.setVendorPrivacyPrefix(string22);
                }
                String string23 = AuthUiLayoutHelper.getString("privacy_operator_suf_text", map);
                if (string23 != null) {
                    builder3.setVendorPrivacySuffix(string23);
                }
                Number value41 = AuthUiLayoutHelper.getInt("privacy_operator_index", map);
                if (value41 != null) {
                    builder3.setPrivacyOperatorIndex(value41.intValue());
                }
                Number value42 = AuthUiLayoutHelper.getInt("privacy_bottom_offset", map);
                if (value42 != null) {
                    builder3.setPrivacyOffsetY_B(value42.intValue());
                }
                Number value43 = AuthUiLayoutHelper.getInt("privacy_left_right_padding", map);
                if (value43 != null) {
                    builder3.setPrivacyMargin(value43.intValue());
                }
                Number value44 = AuthUiLayoutHelper.getInt("privacy_offset_x", map);
                if (value44 != null) {
                    builder3.setPrivacyOffsetX(value44.intValue());
                }
                Number value45 = AuthUiLayoutHelper.getInt("privacy_nav_color", map);
                if (value45 != null) {
                    builder3.setWebNavColor(value45.intValue());
                }
                Number value46 = AuthUiLayoutHelper.getInt("privacy_web_view_status_bar_color", map);
                if (value46 != null) {
                    builder3.setWebViewStatusBarColor(value46.intValue());
                }
                Number value47 = AuthUiLayoutHelper.getInt("privacy_nav_title_color", map);
                if (value47 != null) {
                    builder3.setWebNavTextColor(value47.intValue());
                }
                Number value48 = AuthUiLayoutHelper.getInt("privacy_nav_title_text_size", map);
                if (value48 != null) {
                    builder3.setWebNavTextSizeDp(value48.intValue());
                }
                String string24 = AuthUiLayoutHelper.getString("privacy_nav_back_image", map);
                if (string24 != null) {
                    Intrinsics.checkNotNull(packageName);
                    Drawable loadDrawable7 = authUiLayoutHelper.loadDrawable(string24, packageName);
                    if (loadDrawable7 == null || builder3.setWebNavReturnImgDrawable(loadDrawable7) == null) {
                        builder3.setWebNavReturnImgPath(string24);
                    }
                }
                Boolean bool11 = AuthUiLayoutHelper.getBoolean("status_bar_hidden", map);
                if (bool11 != null) {
                    builder3.setStatusBarHidden(bool11);
                }
                Number value49 = AuthUiLayoutHelper.getInt("status_bar_color", map);
                if (value49 != null) {
                    builder3.setStatusBarColor(value49.intValue());
                }
                // status_bar_style is applied after light_status_bar and overrides it:
                // "lightContent" gives true and any other string gives false.
                Boolean bool12 = AuthUiLayoutHelper.getBoolean("light_status_bar", map);
                if (bool12 != null) {
                    builder3.setLightColor(bool12);
                }
                Number value50 = AuthUiLayoutHelper.getInt("bottom_nav_color", map);
                if (value50 != null) {
                    builder3.setBottomNavColor(value50.intValue());
                }
                String string25 = AuthUiLayoutHelper.getString("status_bar_style", map);
                if (string25 != null) {
                    builder3.setLightColor(string25.equals("lightContent"));
                }
                Boolean bool13 = AuthUiLayoutHelper.getBoolean("tap_auth_page_mask_close_page", map);
                if (bool13 != null) {
                    builder3.setTapAuthPageMaskClosePage(bool13);
                }
                Boolean bool14 = AuthUiLayoutHelper.getBoolean("show_login_loading", map);
                if (bool14 != null) {
                    builder3.setHiddenLoading(!bool14.booleanValue());
                }
                // The same animation value is passed as both arguments.
                String imagePath = AuthUiLayoutHelper.getImagePath("entry_animation", map);
                if (imagePath != null) {
                    builder3.setAuthPageActIn(imagePath, imagePath);
                }
                String imagePath2 = AuthUiLayoutHelper.getImagePath("exit_animation", map);
                if (imagePath2 != null) {
                    builder3.setAuthPageActOut(imagePath2, imagePath2);
                }
                Object obj4 = map.get("dialog_style");
                Map map3 = obj4 instanceof Map ? (Map) obj4 : null;
                if (map3 != null) {
                    boolean equal = Intrinsics.areEqual(AuthUiLayoutHelper.getBoolean("enabled", map3), Boolean.TRUE);
                    ViewRect parseFrame7 = AuthUiLayoutHelper.parseFrame("frame", map3);
                    // Dialog mode is on when enabled is true or any of frame, width or height is
                    // present. In dialog mode, bottom defaults to true and center to false. The
                    // explicit bottom and center values below are applied again whether or not
                    // dialog mode is on.
                    boolean z = equal || parseFrame7 != null || AuthUiLayoutHelper.getInt("width", map3) != null || AuthUiLayoutHelper.getInt("height", map3) != null;
                    if (z) {
                        Boolean bool15 = AuthUiLayoutHelper.getBoolean("bottom", map3);
                        builder3.setDialogBottom(bool15 != null ? bool15.booleanValue() : true);
                        Boolean bool16 = AuthUiLayoutHelper.getBoolean("center", map3);
                        builder3.setDialogCenterm(bool16 != null ? bool16.booleanValue() : false);
                    }
                    // The individual width, height, offset_x and offset_y keys are applied after
                    // the frame, so each one overrides the matching frame field. For example,
                    // frame width 300 with width 280 gives 280.
                    if (parseFrame7 != null) {
                        builder3.setDialogOffsetX(parseFrame7.x);
                        builder3.setDialogOffsetY(parseFrame7.y);
                        builder3.setDialogWidth(parseFrame7.width);
                        builder3.setDialogHeight(parseFrame7.height);
                    }
                    Number value51 = AuthUiLayoutHelper.getInt("width", map3);
                    if (value51 != null) {
                        builder3.setDialogWidth(value51.intValue());
                    }
                    Number value52 = AuthUiLayoutHelper.getInt("height", map3);
                    if (value52 != null) {
                        builder3.setDialogHeight(value52.intValue());
                    }
                    Number value53 = AuthUiLayoutHelper.getInt("offset_x", map3);
                    if (value53 != null) {
                        builder3.setDialogOffsetX(value53.intValue());
                    }
                    Number value54 = AuthUiLayoutHelper.getInt("offset_y", map3);
                    if (value54 != null) {
                        builder3.setDialogOffsetY(value54.intValue());
                    }
                    Boolean bool17 = AuthUiLayoutHelper.getBoolean("bottom", map3);
                    if (bool17 != null) {
                        builder3.setDialogBottom(bool17);
                    }
                    Boolean bool18 = AuthUiLayoutHelper.getBoolean("center", map3);
                    if (bool18 != null) {
                        builder3.setDialogCenterm(bool18);
                    }
                    // mask_alpha is applied even when dialog mode is off.
                    Number value55 = AuthUiLayoutHelper.getFloat("mask_alpha", map3);
                    if (value55 != null) {
                        builder3.setDialogAlpha(value55.floatValue());
                    }
                    // content_color is used only in dialog mode, and it replaces the page
                    // background, overriding background_color and background_image.
                    if (z) {
                        Number value56 = AuthUiLayoutHelper.getInt("content_color", map3);
                        if (value56 != null) {
                            int intValue2 = value56.intValue();
                            Object obj5 = map3.get("corner_radii");
                            List list2 = obj5 instanceof List ? (List) obj5 : null;
                            // Only the first corner radius is applied to the dialog background.
                            Float radius = null;
                            if (list2 != null) {
                                Object orNull = CollectionsKt.firstOrNull(list2);
                                if (orNull != null) {
                                    if (orNull instanceof Number) {
                                        radius = Float.valueOf(((Number) orNull).floatValue());
                                    } else if (orNull instanceof String) {
                                        // A string radius counts only when
                                        // StringsKt.toFloatOrNull accepts it. A parse failure
                                        // falls back to 0, the same as a missing list.
                                        try {
                                            if (StringsKt.toFloatOrNull((String) orNull) != null) {
                                                radius = Float.valueOf(Float.parseFloat((String) orNull));
                                            }
                                        } catch (NumberFormatException unused) {
                                            radius = null;
                                        }
                                    }
                                }
                            }
                            builder3.setPageBackgroundDrawable(authUiLayoutHelper.createCornerBackground(radius != null ? radius.floatValue() : 0.0f, intValue2));
                        }
                    }
                }
                // privacy_alert_style is passed even when it is absent or not a map; in that case
                // applyPrivacyAlertConfig receives null.
                Object obj6 = map.get("privacy_alert_style");
                Map map4 = obj6 instanceof Map ? (Map) obj6 : null;
                Intrinsics.checkNotNull(packageName);
                authUiLayoutHelper.applyPrivacyAlertConfig(builder3, map4, packageName);
                builder2 = builder3;
            } else {
                builder2 = builder3;
            }
            PhoneNumberAuthHelper phoneNumberAuthHelper = authHelper;
            // Registered views are removed after the new UI config is set, so views from an
            // earlier login do not carry over. Both the page list and the privacy-alert list are
            // cleared.
            phoneNumberAuthHelper.setAuthUIConfig(builder2.create());
            phoneNumberAuthHelper.removeAuthRegisterViewConfig();
            phoneNumberAuthHelper.removePrivacyAuthRegisterViewConfig();
            if (map != null) {
                // arrayList2 holds nav_more_view first, then custom_views in list order. Default
                // ids below depend on this order.
                ArrayList arrayList2 = new ArrayList();
                Object obj7 = map.get("nav_more_view");
                Map map5 = obj7 instanceof Map ? (Map) obj7 : null;
                if (map5 != null) {
                    // nav_more_view is copied, so defaulting root to "titleBar" and filling frame
                    // from nav_more_view_frame does not change the caller's map.
                    LinkedHashMap linkedHashMap = new LinkedHashMap(map5);
                    String string26 = AuthUiLayoutHelper.getString("root", linkedHashMap);
                    if (string26 == null) {
                        string26 = "titleBar";
                    }
                    linkedHashMap.put("root", string26);
                    if (linkedHashMap.get("frame") == null) {
                        linkedHashMap.put("frame", map.get("nav_more_view_frame"));
                    }
                    arrayList2.add(linkedHashMap);
                }
                Object obj8 = map.get("custom_views");
                List list3 = obj8 instanceof List ? (List) obj8 : null;
                // Entries that are not maps are dropped.
                if (list3 != null) {
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it = list3.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        Map map6 = next instanceof Map ? (Map) next : null;
                        if (map6 != null) {
                            arrayList3.add(map6);
                        }
                    }
                    arrayList2.addAll(arrayList3);
                }
                // Views rooted at "privacyAlert" are kept for the privacy alert placeholder below
                // and are never registered on the main page.
                ArrayList arrayList4 = new ArrayList();
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    if (Intrinsics.areEqual(AuthUiLayoutHelper.getString("root", (Map) next2), "privacyAlert")) {
                        arrayList4.add(next2);
                    }
                }
                ArrayList arrayList5 = new ArrayList();
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    Object next3 = it3.next();
                    if (!Intrinsics.areEqual(AuthUiLayoutHelper.getString("root", (Map) next3), "privacyAlert")) {
                        arrayList5.add(next3);
                    }
                }
                Iterator it4 = arrayList5.iterator();
                while (it4.hasNext()) {
                    Object next4 = it4.next();
                    Map map7 = (Map) next4;
                    View createCustomView = authUiLayoutHelper.createCustomView(map7, map);
                    if (createCustomView != null) {
                        AuthRegisterViewConfig.Builder builder4 = new AuthRegisterViewConfig.Builder();
                        String string27 = AuthUiLayoutHelper.getString("root", map7);
                        // A root of "titleBar" maps to 1, "number" to 2, and any other or missing
                        // root to 0.
                        int rootViewId = 1;
                        if (!Intrinsics.areEqual(string27, "titleBar")) {
                            rootViewId = Intrinsics.areEqual(string27, "number") ? 2 : 0;
                        }
                        AuthRegisterViewConfig build = builder4.setRootViewId(rootViewId).setView(createCustomView).setCustomInterface(new CustomViewInterface(0, authUiLayoutHelper, map7)).build();
                        // Without an id, one is built from the view's position in arrayList2 and
                        // the "middle_platform_custom_" prefix. indexOf compares maps by equality,
                        // so two equal entries get the same position.
                        String string28 = AuthUiLayoutHelper.getString("id", map7);
                        if (string28 == null) {
                            string28 = "middle_platform_custom_" + arrayList2.indexOf(map7);
                        }
                        phoneNumberAuthHelper.addAuthRegistViewConfig(string28, build);
                    }
                }
                // The placeholder is added when any element frame is present, including
                // privacy_frame, or when any of the slogan x, width or height keys is set.
                if (AuthUiLayoutHelper.parseFrame("logo_frame", map) != null || AuthUiLayoutHelper.parseFrame("slogan_frame", map) != null || AuthUiLayoutHelper.parseFrame("number_frame", map) != null || AuthUiLayoutHelper.parseFrame("login_button_frame", map) != null || AuthUiLayoutHelper.parseFrame("switch_account_frame", map) != null || AuthUiLayoutHelper.parseFrame("checkbox_frame", map) != null || AuthUiLayoutHelper.parseFrame("privacy_frame", map) != null || AuthUiLayoutHelper.getInt("slogan_offset_x", map) != null || AuthUiLayoutHelper.getInt("slogan_width", map) != null || AuthUiLayoutHelper.getInt("slogan_height", map) != null) {
                    // Invisible placeholder view; its attach listener applies the frame overrides.
                    View view = new View(context);
                    // At 1 by 1 and invisible, it takes no visible space. The fixed id allows at
                    // most one such view per login.
                    view.setVisibility(4);
                    view.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
                    view.addOnAttachStateChangeListener(new RetryAttachListener(authUiLayoutHelper, map));
                    phoneNumberAuthHelper.addAuthRegistViewConfig("middle_platform_layout_overrides", new AuthRegisterViewConfig.Builder().setRootViewId(0).setView(view).build());
                }
                Object obj9 = map.get("privacy_alert_style");
                Map map8 = obj9 instanceof Map ? (Map) obj9 : null;
                // This placeholder goes to the privacy alert list. It is added for any of the four
                // alert frames, or when at least one privacyAlert custom view exists.
                if ((map8 != null && (AuthUiLayoutHelper.parseFrame("title_frame", map8) != null || AuthUiLayoutHelper.parseFrame("content_frame", map8) != null || AuthUiLayoutHelper.parseFrame("button_frame", map8) != null || AuthUiLayoutHelper.parseFrame("close_frame", map8) != null)) || !arrayList4.isEmpty()) {
                    View view2 = new View(context);
                    view2.setVisibility(4);
                    view2.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
                    view2.addOnAttachStateChangeListener(new KindedAttachListener(authUiLayoutHelper, map, arrayList4, 1));
                    phoneNumberAuthHelper.addPrivacyAuthRegistViewConfig("middle_platform_privacy_alert_layout_overrides", new AuthRegisterViewConfig.Builder().setRootViewId(0).setView(view2).build());
                }
            }
            phoneNumberAuthHelper.userControlAuthPageCancel();
            phoneNumberAuthHelper.setAuthPageUseDayLight(true);
            // When no style was sent, an empty map is read instead, so expand_checked_scope then
            // defaults to true.
            Map map9 = map != null ? map : MapsKt.emptyMap();
            Boolean bool19 = AuthUiLayoutHelper.getBoolean("expand_checked_scope", map9);
            phoneNumberAuthHelper.expandAuthPageCheckedScope(bool19 != null ? bool19.booleanValue() : true);
            phoneNumberAuthHelper.keepAuthPageLandscapeFullSreen(true);
            if (!phoneNumberAuthHelper.checkEnvAvailable()) {
                authUiLayoutHelper.finishWithResult("phone_auth_env_unavailable", "Aliyun phone auth environment is unavailable.", null);
            } else {
                phoneNumberAuthHelper.getLoginToken(activityOrNull, timeoutMs);
            }
        } else {
            result.notImplemented();
        }
    }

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
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                    // android_id may be null, in which case device_id becomes "android-" and
                    // android_id becomes "". For example, "abc123" gives device_id
                    // "android-abc123".
                    String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                    String versionName;
                    // A failing package lookup leaves app_version null instead of failing the
                    // call.
                    try {
                        Context packageContext = this.plugin.context;
                        if (packageContext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("context");
                            throw null;
                        }
                        PackageManager packageManager = packageContext.getPackageManager();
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
                PurchaseBridge googlePlayHandler = this.plugin.googlePlayHandler;
                if (googlePlayHandler != null) {
                    if (S5.h_2.a(methodCall.a, "purchase")) {
                        String productId;
                        String purchaseType;
                        String orderNo;
                        String accountId;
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
                        // The request is appended to the pending queue before the connection
                        // check. It is then handled either at once through processNextPurchase or
                        // after the ProxyAdapter callback, and each queued entry carries its own
                        // result.
                        if (productId.length() == 0) {
                            ((o5.h_2) result).c("invalid_product_id", "product_id is required.", null);
                        } else {
                            ((G5.d_2) googlePlayHandler.pending).addLast(new PendingPurchase(productId, purchaseType, orderNo, accountId, (o5.h_2) result));
                            Y2.a_2 billingConnection = (Y2.a_2) googlePlayHandler.listener;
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
            // WeChat login. app_id is required, scope defaults to "snsapi_userinfo", and state
            // defaults to "middle_platform_sdk".
            case 3: {
                Intrinsics.checkNotNullParameter(call, "call");
                WeChatResultHandler weChatResultHandler2 = WeChatResultHandler.INSTANCE;
                Context context = this.plugin.context;
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                if (Intrinsics.areEqual(call.method, "login")) {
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
                    // loginCallback is static on WeChatResultHandler, so only one login can run at
                    // a time across all handler instances.
                    if (WeChatResultHandler.loginCallback != null) {
                        result.error("wechat_login_in_progress", "WeChat login is already in progress.", null);
                        return;
                    }
                    // The shared IWXAPI is created once and registered again with the app_id of
                    // every call, including calls that bring a different app_id.
                    IWXAPI iwxapi = WeChatResultHandler.api;
                    if (iwxapi != null) {
                        iwxapi.registerApp(appId);
                    } else {
                        iwxapi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
                        iwxapi.registerApp(appId);
                        WeChatResultHandler.api = iwxapi;
                    }
                    IWXAPI iwxapi2 = iwxapi;
                    if (!iwxapi2.isWXAppInstalled()) {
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
                    // loginCallback is stored before sendReq. If sendReq returns false, it is
                    // cleared so that a later login is not refused as in progress.
                    WeChatResultHandler.loginCallback = (o5.h_2) result;
                    if (!iwxapi2.sendReq(req)) {
                        WeChatResultHandler.loginCallback = null;
                        result.error("wechat_login_launch_failed", "Failed to launch WeChat login.", null);
                        return;
                    }
                    return;
                }
                result.notImplemented();
                return;
            }
            // WeChat pay. Each field is read through firstNonBlank under two key spellings, such
            // as "appid" and "appId".
            case 4: {
                S5.h_2.e(methodCall, "call");
                WeChatResultHandler weChatResultHandler3 = WeChatResultHandler.INSTANCE;
                Context context2 = this.plugin.context;
                if (context2 == null) {
                    S5.h_2.h("context");
                    throw null;
                }
                if (S5.h_2.a(methodCall.a, "pay")) {
                    Map map2 = (Map) methodCall.a("app_params");
                    if (map2 == null) {
                        map2 = G5.o_2.a;
                    }
                    String firstNonBlank = WeChatResultHandler.firstNonBlank(map2, "appid", "appId");
                    if (firstNonBlank.length() == 0) {
                        ((o5.h_2) result).c("wechat_pay_invalid_params", "WeChat app_params.appid is required.", map2);
                        return;
                    }
                    // payCallback is static, like loginCallback, so only one payment can run at a
                    // time.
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
                    // package defaults to "Sign=WXPay" when neither spelling is present. The other
                    // fields have no default and are checked below.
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
                        int i = Build.VERSION.SDK_INT;
                        // The flag differs by API level to match the field read below: signingInfo
                        // from 28 on, and signatures before that. Only the first signer is hashed.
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
                        // Any exception here leaves signatureMd5 as "", and so does a missing
                        // signer.
                        if (signature != null) {
                            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                            byte[] digest = messageDigest.digest(signature.toByteArray());
                            S5.h_2.b(digest);
                            signatureMd5 = G5.e_2.w(digest, "", new HexByteFormatter(11), 30);
                        }
                    } catch (Exception unused2) {
                    }
                    // Diagnostics hold only presence flags for prepayid, noncestr and sign, plus
                    // the sign length, not their values. This map goes with every error reply
                    // below and is kept as pendingPayResult.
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
                    // Fields still empty after firstNonBlank are named in order. For example, a
                    // missing prepayid and sign give "Missing WeChat app_params: prepayid, sign".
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
                    if (!arrayList3.isEmpty()) {
                        ((o5.h_2) result).c("wechat_pay_invalid_params", n4.e_2.o("Missing WeChat app_params: ", G5.f_2.Y(arrayList3, ", ", null, null, null, 62)), mapOf2);
                        return;
                    }
                    // checkArgs runs only once every required field is present. Its value is also
                    // recorded in the diagnostics.
                    if (!payReq.checkArgs()) {
                        ((o5.h_2) result).c("wechat_pay_invalid_params", "WeChat PayReq.checkArgs() returned false.", mapOf2);
                        return;
                    }
                    o5.h_2 payResult = (o5.h_2) result;
                    // The callback and diagnostics are stored before sendReq. On a false return
                    // both are reset, so a later payment is not refused as in progress.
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
            // Any other operation serves Alipay through "pay" and "openAgreement", and both need
            // an attached Activity.
            default: {
                S5.h_2.e(methodCall, "call");
                Activity activity = this.plugin.activity;
                String method = methodCall.a;
                if (S5.h_2.a(method, "pay")) {
                    if (activity == null) {
                        ((o5.h_2) result).c("activity_not_attached", "Android Activity is not attached.", null);
                        return;
                    }
                    // order_string is turned into a string with toString, whatever its type. A
                    // missing app_params or key gives "", which is refused below only after the
                    // diagnostics are built.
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
                    // order_string_keys are taken from the text before the separator in each "&"
                    // part. Parts with no separator, or with an empty key, are left out.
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
                    // The empty check comes after the diagnostics so that the refusal carries them
                    // too.
                    if (orderString.length() == 0) {
                        ((o5.h_2) result).c("alipay_invalid_params", "Alipay app_params.order_string is required.", mapOf);
                    } else {
                        // The payment runs on its own thread named "middle-platform-alipay"
                        // instead of the thread that delivered the call. AlipayPayCallable
                        // receives both the result and the diagnostics.
                        Thread taskThread = new I5.a_2(new AlipayPayCallable(activity, orderString, (o5.h_2) result, mapOf));
                        taskThread.setName("middle-platform-alipay");
                        taskThread.start();
                    }
                    return;
                }
                // scheme_url is opened with a VIEW intent. Success is reported as soon as
                // startActivity returns.
                if (Intrinsics.areEqual(method, "openAgreement")) {
                    if (activity == null) {
                        result.error("activity_not_attached", "Android Activity is not attached.", null);
                        return;
                    }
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
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(schemeUrl)));
                        Pair[] launchPairs = new Pair[3];
                        Boolean bool = Boolean.TRUE;
                        launchPairs[0] = new Pair("success", bool);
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
                result.notImplemented();
                return;
            }
        }
    }
}
