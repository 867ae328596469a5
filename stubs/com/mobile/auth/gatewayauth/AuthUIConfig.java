// Stand-in for the Aliyun phone-number auth SDK's AuthUIConfig: the auth page settings, kept by setter name.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Each builder setter puts one or two entries into a name-keyed map, and create copies that map
 * into the config. get reads the values back by key, boxed as the setter received them.
 */
public class AuthUIConfig {
    private final Map<String, Object> values;

    /**
     * Keeps the given map without copying it. create passes a fresh copy, so builder calls made
     * after create leave a created config unchanged.
     */
    AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * The value a setter stored under its name without "set", e.g. "navText" or "logoOffsetY";
     * two-argument setters store "appPrivacyOne.name" and "appPrivacyOne.url" style keys. Null when
     * the setter was not called.
     */
    public Object get(String name) {
        return values.get(name);
    }

    /**
     * Gives the fallback both for an absent key and for a stored null. For example, after
     * setNavText(null), get("navText", "x") gives "x" while get("navText") gives null.
     */
    Object get(String name, Object fallback) {
        Object value = values.get(name);
        return value == null ? fallback : value;
    }

    public static class Builder {
        /**
         * A setter called twice overwrites its key, so only the last value per key is kept.
         */
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public AuthUIConfig create() {
            // The copy is shallow: the arrays stored by setPrivacyConectTexts and
            // setPrivacyAlertCornerRadiusArray are shared, so changing one after create shows
            // through get.
            return new AuthUIConfig(new HashMap<>(values));
        }

        /**
         * Setters without a set prefix use their whole method name as the key, as
         * privacyAlertProtocolLineSpaceDp does below.
         */
        public Builder protocolLineSpaceDp(int v) { return put("protocolLineSpaceDp", v); }
        public Builder protocolNameUseUnderLine(boolean v) { return put("protocolNameUseUnderLine", v); }
        /**
         * Two-argument setters store two keys, each suffixed with its argument's role. For
         * example, setAppPrivacyColor(1, 2) stores appPrivacyColor.base = 1 and
         * appPrivacyColor.link = 2.
         */
        public Builder setAppPrivacyColor(int base, int link) { put("appPrivacyColor.base", base); return put("appPrivacyColor.link", link); }
        public Builder setAppPrivacyOne(String name, String url) { put("appPrivacyOne.name", name); return put("appPrivacyOne.url", url); }
        public Builder setAppPrivacyThree(String name, String url) { put("appPrivacyThree.name", name); return put("appPrivacyThree.url", url); }
        public Builder setAppPrivacyTwo(String name, String url) { put("appPrivacyTwo.name", name); return put("appPrivacyTwo.url", url); }
        public Builder setAuthPageActIn(String in, String out) { put("authPageActIn.in", in); return put("authPageActIn.out", out); }
        public Builder setAuthPageActOut(String in, String out) { put("authPageActOut.in", in); return put("authPageActOut.out", out); }
        /**
         * Primitives are boxed: int setters store Integer, boolean ones Boolean and float ones
         * Float, so a reader of get must cast to that boxed type.
         */
        public Builder setBottomNavColor(int v) { return put("bottomNavColor", v); }
        public Builder setCheckBoxHeight(int v) { return put("checkBoxHeight", v); }
        public Builder setCheckBoxMarginTop(int v) { return put("checkBoxMarginTop", v); }
        public Builder setCheckBoxWidth(int v) { return put("checkBoxWidth", v); }
        public Builder setCheckboxHidden(boolean v) { return put("checkboxHidden", v); }
        public Builder setCheckedImgDrawable(Drawable v) { return put("checkedImgDrawable", v); }
        public Builder setCheckedImgPath(String v) { return put("checkedImgPath", v); }
        public Builder setDialogAlpha(float v) { return put("dialogAlpha", v); }
        public Builder setDialogBottom(boolean v) { return put("dialogBottom", v); }
        /**
         * Keys keep each setter's spelling exactly, so lookups must use dialogCenterm,
         * privacyConectTexts, privacyOffsetY_B, privacyAlertBtnHeigth and
         * privacyAlertCloseImagDrawable as written.
         */
        public Builder setDialogCenterm(boolean v) { return put("dialogCenterm", v); }
        public Builder setDialogHeight(int v) { return put("dialogHeight", v); }
        public Builder setDialogOffsetX(int v) { return put("dialogOffsetX", v); }
        public Builder setDialogOffsetY(int v) { return put("dialogOffsetY", v); }
        public Builder setDialogWidth(int v) { return put("dialogWidth", v); }
        public Builder setHiddenLoading(boolean v) { return put("hiddenLoading", v); }
        public Builder setLightColor(boolean v) { return put("lightColor", v); }
        public Builder setLogBtnBackgroundDrawable(Drawable v) { return put("logBtnBackgroundDrawable", v); }
        public Builder setLogBtnBackgroundPath(String v) { return put("logBtnBackgroundPath", v); }
        public Builder setLogBtnHeight(int v) { return put("logBtnHeight", v); }
        public Builder setLogBtnMarginLeftAndRight(int v) { return put("logBtnMarginLeftAndRight", v); }
        public Builder setLogBtnOffsetX(int v) { return put("logBtnOffsetX", v); }
        public Builder setLogBtnOffsetY(int v) { return put("logBtnOffsetY", v); }
        public Builder setLogBtnText(String v) { return put("logBtnText", v); }
        public Builder setLogBtnTextColor(int v) { return put("logBtnTextColor", v); }
        public Builder setLogBtnTextSizeDp(int v) { return put("logBtnTextSizeDp", v); }
        public Builder setLogBtnToastHidden(boolean v) { return put("logBtnToastHidden", v); }
        public Builder setLogBtnTypeface(Typeface v) { return put("logBtnTypeface", v); }
        public Builder setLogBtnWidth(int v) { return put("logBtnWidth", v); }
        /**
         * No setter checks a range or a combination. A drawable and a path for the same image are
         * stored side by side under separate keys.
         */
        public Builder setLogoHeight(int v) { return put("logoHeight", v); }
        public Builder setLogoHidden(boolean v) { return put("logoHidden", v); }
        public Builder setLogoImgDrawable(Drawable v) { return put("logoImgDrawable", v); }
        public Builder setLogoImgPath(String v) { return put("logoImgPath", v); }
        public Builder setLogoOffsetY(int v) { return put("logoOffsetY", v); }
        public Builder setLogoScaleType(ImageView.ScaleType v) { return put("logoScaleType", v); }
        public Builder setLogoWidth(int v) { return put("logoWidth", v); }
        public Builder setNavColor(int v) { return put("navColor", v); }
        public Builder setNavHidden(boolean v) { return put("navHidden", v); }
        public Builder setNavReturnHidden(boolean v) { return put("navReturnHidden", v); }
        public Builder setNavReturnImgDrawable(Drawable v) { return put("navReturnImgDrawable", v); }
        public Builder setNavReturnImgPath(String v) { return put("navReturnImgPath", v); }
        public Builder setNavText(String v) { return put("navText", v); }
        public Builder setNavTextColor(int v) { return put("navTextColor", v); }
        public Builder setNavTextSizeDp(int v) { return put("navTextSizeDp", v); }
        public Builder setNavTypeface(Typeface v) { return put("navTypeface", v); }
        public Builder setNumFieldOffsetY(int v) { return put("numFieldOffsetY", v); }
        public Builder setNumberColor(int v) { return put("numberColor", v); }
        public Builder setNumberFieldOffsetX(int v) { return put("numberFieldOffsetX", v); }
        public Builder setNumberLayoutGravity(int v) { return put("numberLayoutGravity", v); }
        public Builder setNumberSizeDp(int v) { return put("numberSizeDp", v); }
        public Builder setNumberTypeface(Typeface v) { return put("numberTypeface", v); }
        public Builder setPackageName(String v) { return put("packageName", v); }
        public Builder setPageBackgroundDrawable(Drawable v) { return put("pageBackgroundDrawable", v); }
        public Builder setPageBackgroundPath(String v) { return put("pageBackgroundPath", v); }
        public Builder setPrivacyBefore(String v) { return put("privacyBefore", v); }
        public Builder setPrivacyConectTexts(String[] v) { return put("privacyConectTexts", v); }
        public Builder setPrivacyEnd(String v) { return put("privacyEnd", v); }
        public Builder setPrivacyMargin(int v) { return put("privacyMargin", v); }
        public Builder setPrivacyOffsetX(int v) { return put("privacyOffsetX", v); }
        public Builder setPrivacyOffsetY_B(int v) { return put("privacyOffsetY_B", v); }
        public Builder setPrivacyOneColor(int v) { return put("privacyOneColor", v); }
        public Builder setPrivacyOperatorColor(int v) { return put("privacyOperatorColor", v); }
        public Builder setPrivacyOperatorIndex(int v) { return put("privacyOperatorIndex", v); }
        public Builder setPrivacyState(boolean v) { return put("privacyState", v); }
        public Builder setPrivacyTextSizeDp(int v) { return put("privacyTextSizeDp", v); }
        public Builder setPrivacyThreeColor(int v) { return put("privacyThreeColor", v); }
        public Builder setPrivacyTwoColor(int v) { return put("privacyTwoColor", v); }
        public Builder setProtocolGravity(int v) { return put("protocolGravity", v); }
        public Builder setProtocolLayoutGravity(int v) { return put("protocolLayoutGravity", v); }
        public Builder setProtocolNameTypeface(Typeface v) { return put("protocolNameTypeface", v); }
        public Builder setProtocolTypeface(Typeface v) { return put("protocolTypeface", v); }
        public Builder setSloganHidden(boolean v) { return put("sloganHidden", v); }
        public Builder setSloganOffsetY(int v) { return put("sloganOffsetY", v); }
        public Builder setSloganText(String v) { return put("sloganText", v); }
        public Builder setSloganTextColor(int v) { return put("sloganTextColor", v); }
        public Builder setSloganTextSizeDp(int v) { return put("sloganTextSizeDp", v); }
        public Builder setSloganTypeface(Typeface v) { return put("sloganTypeface", v); }
        public Builder setStatusBarColor(int v) { return put("statusBarColor", v); }
        public Builder setStatusBarHidden(boolean v) { return put("statusBarHidden", v); }
        public Builder setSwitchAccHidden(boolean v) { return put("switchAccHidden", v); }
        public Builder setSwitchAccText(String v) { return put("switchAccText", v); }
        public Builder setSwitchAccTextColor(int v) { return put("switchAccTextColor", v); }
        public Builder setSwitchAccTextSizeDp(int v) { return put("switchAccTextSizeDp", v); }
        public Builder setSwitchOffsetY(int v) { return put("switchOffsetY", v); }
        public Builder setSwitchTypeface(Typeface v) { return put("switchTypeface", v); }
        public Builder setTapAuthPageMaskClosePage(boolean v) { return put("tapAuthPageMaskClosePage", v); }
        public Builder setUncheckedImgDrawable(Drawable v) { return put("uncheckedImgDrawable", v); }
        public Builder setUncheckedImgPath(String v) { return put("uncheckedImgPath", v); }
        public Builder setVendorPrivacyPrefix(String v) { return put("vendorPrivacyPrefix", v); }
        public Builder setVendorPrivacySuffix(String v) { return put("vendorPrivacySuffix", v); }
        public Builder setWebNavColor(int v) { return put("webNavColor", v); }
        public Builder setWebNavReturnImgDrawable(Drawable v) { return put("webNavReturnImgDrawable", v); }
        public Builder setWebNavReturnImgPath(String v) { return put("webNavReturnImgPath", v); }
        public Builder setWebNavTextColor(int v) { return put("webNavTextColor", v); }
        public Builder setWebNavTextSizeDp(int v) { return put("webNavTextSizeDp", v); }
        public Builder setWebViewStatusBarColor(int v) { return put("webViewStatusBarColor", v); }
        public Builder privacyAlertProtocolLineSpaceDp(int v) { return put("privacyAlertProtocolLineSpaceDp", v); }
        public Builder privacyAlertProtocolNameUseUnderLine(boolean v) { return put("privacyAlertProtocolNameUseUnderLine", v); }
        public Builder setPrivacyAlertAlignment(int v) { return put("privacyAlertAlignment", v); }
        public Builder setPrivacyAlertAlpha(float v) { return put("privacyAlertAlpha", v); }
        public Builder setPrivacyAlertBackgroundColor(int v) { return put("privacyAlertBackgroundColor", v); }
        public Builder setPrivacyAlertBefore(String v) { return put("privacyAlertBefore", v); }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable v) { return put("privacyAlertBtnBackgroundImgDrawable", v); }
        public Builder setPrivacyAlertBtnBackgroundImgPath(String v) { return put("privacyAlertBtnBackgroundImgPath", v); }
        public Builder setPrivacyAlertBtnContent(String v) { return put("privacyAlertBtnContent", v); }
        public Builder setPrivacyAlertBtnHeigth(int v) { return put("privacyAlertBtnHeigth", v); }
        public Builder setPrivacyAlertBtnOffsetX(int v) { return put("privacyAlertBtnOffsetX", v); }
        public Builder setPrivacyAlertBtnOffsetY(int v) { return put("privacyAlertBtnOffsetY", v); }
        public Builder setPrivacyAlertBtnTextColor(int v) { return put("privacyAlertBtnTextColor", v); }
        public Builder setPrivacyAlertBtnTextSize(int v) { return put("privacyAlertBtnTextSize", v); }
        public Builder setPrivacyAlertBtnTypeface(Typeface v) { return put("privacyAlertBtnTypeface", v); }
        public Builder setPrivacyAlertBtnWidth(int v) { return put("privacyAlertBtnWidth", v); }
        public Builder setPrivacyAlertCloseBtnShow(boolean v) { return put("privacyAlertCloseBtnShow", v); }
        public Builder setPrivacyAlertCloseImagDrawable(Drawable v) { return put("privacyAlertCloseImagDrawable", v); }
        public Builder setPrivacyAlertCloseImagPath(String v) { return put("privacyAlertCloseImagPath", v); }
        public Builder setPrivacyAlertCloseImgHeight(int v) { return put("privacyAlertCloseImgHeight", v); }
        public Builder setPrivacyAlertCloseImgWidth(int v) { return put("privacyAlertCloseImgWidth", v); }
        public Builder setPrivacyAlertContentAlignment(int v) { return put("privacyAlertContentAlignment", v); }
        public Builder setPrivacyAlertContentBackgroundColor(int v) { return put("privacyAlertContentBackgroundColor", v); }
        public Builder setPrivacyAlertContentBaseColor(int v) { return put("privacyAlertContentBaseColor", v); }
        public Builder setPrivacyAlertContentColor(int v) { return put("privacyAlertContentColor", v); }
        public Builder setPrivacyAlertContentHorizontalMargin(int v) { return put("privacyAlertContentHorizontalMargin", v); }
        public Builder setPrivacyAlertContentMarginBottom(int v) { return put("privacyAlertContentMarginBottom", v); }
        public Builder setPrivacyAlertContentMarginLeft(int v) { return put("privacyAlertContentMarginLeft", v); }
        public Builder setPrivacyAlertContentMarginRight(int v) { return put("privacyAlertContentMarginRight", v); }
        public Builder setPrivacyAlertContentMarginTop(int v) { return put("privacyAlertContentMarginTop", v); }
        public Builder setPrivacyAlertContentTextSize(int v) { return put("privacyAlertContentTextSize", v); }
        public Builder setPrivacyAlertContentTypeface(Typeface v) { return put("privacyAlertContentTypeface", v); }
        public Builder setPrivacyAlertContentVerticalMargin(int v) { return put("privacyAlertContentVerticalMargin", v); }
        public Builder setPrivacyAlertCornerRadiusArray(int[] v) { return put("privacyAlertCornerRadiusArray", v); }
        public Builder setPrivacyAlertEnd(String v) { return put("privacyAlertEnd", v); }
        public Builder setPrivacyAlertEntryAnimation(String v) { return put("privacyAlertEntryAnimation", v); }
        public Builder setPrivacyAlertExitAnimation(String v) { return put("privacyAlertExitAnimation", v); }
        public Builder setPrivacyAlertHeight(int v) { return put("privacyAlertHeight", v); }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean v) { return put("privacyAlertIsNeedAutoLogin", v); }
        public Builder setPrivacyAlertIsNeedShow(boolean v) { return put("privacyAlertIsNeedShow", v); }
        public Builder setPrivacyAlertMaskAlpha(float v) { return put("privacyAlertMaskAlpha", v); }
        public Builder setPrivacyAlertMaskColor(int v) { return put("privacyAlertMaskColor", v); }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean v) { return put("privacyAlertMaskIsNeedShow", v); }
        public Builder setPrivacyAlertOffsetX(int v) { return put("privacyAlertOffsetX", v); }
        public Builder setPrivacyAlertOffsetY(int v) { return put("privacyAlertOffsetY", v); }
        public Builder setPrivacyAlertOneColor(int v) { return put("privacyAlertOneColor", v); }
        public Builder setPrivacyAlertOperatorColor(int v) { return put("privacyAlertOperatorColor", v); }
        public Builder setPrivacyAlertProtocolNameTypeface(Typeface v) { return put("privacyAlertProtocolNameTypeface", v); }
        public Builder setPrivacyAlertThreeColor(int v) { return put("privacyAlertThreeColor", v); }
        public Builder setPrivacyAlertTitleAlignment(int v) { return put("privacyAlertTitleAlignment", v); }
        public Builder setPrivacyAlertTitleBackgroundColor(int v) { return put("privacyAlertTitleBackgroundColor", v); }
        public Builder setPrivacyAlertTitleColor(int v) { return put("privacyAlertTitleColor", v); }
        public Builder setPrivacyAlertTitleContent(String v) { return put("privacyAlertTitleContent", v); }
        public Builder setPrivacyAlertTitleOffsetX(int v) { return put("privacyAlertTitleOffsetX", v); }
        public Builder setPrivacyAlertTitleOffsetY(int v) { return put("privacyAlertTitleOffsetY", v); }
        public Builder setPrivacyAlertTitleTextSize(int v) { return put("privacyAlertTitleTextSize", v); }
        public Builder setPrivacyAlertTitleTypeface(Typeface v) { return put("privacyAlertTitleTypeface", v); }
        public Builder setPrivacyAlertTwoColor(int v) { return put("privacyAlertTwoColor", v); }
        public Builder setPrivacyAlertWidth(int v) { return put("privacyAlertWidth", v); }
        public Builder setTapPrivacyAlertMaskCloseAlert(boolean v) { return put("tapPrivacyAlertMaskCloseAlert", v); }
    }
}
