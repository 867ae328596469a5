package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.model.TokenRet;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Applies configuration maps to the phone number auth page and its privacy alert. Sizes in the
 * maps are in dp.
 */
public final class AuthUiLayoutHelper {
    public final Context context;
    public final PluginValueSupplier host;
    /**
     * handleAction reads the privacy alert button text from here. finishWithResult clears it along
     * with the listener.
     */
    public Map customConfig;
    public PhoneNumberAuthHelper authHelper;
    public o5.h_2 listener;

    public AuthUiLayoutHelper(Context context, PluginValueSupplier middlePlatformSdkPlugin) {
        this.context = context;
        this.host = middlePlatformSdkPlugin;
    }

    /**
     * Copies the entries of map onto the SDK builder. Each key is applied only when it is present
     * and parses, so absent keys keep the builder's current values. Sizes and offsets are passed
     * through unscaled here, unlike the layout passes, which convert dp with dpToPx. str is the
     * package in which image names are looked up as resources.
     */
    public final void applyPrivacyAlertConfig(AuthUIConfig.Builder configBuilder, Map map, String str) {
        if (map == null) {
            return;
        }
        Boolean enabled = getBoolean("enabled", map);
        if (enabled != null) {
            configBuilder.setPrivacyAlertIsNeedShow(enabled);
        }
        Boolean autoLogin = getBoolean("auto_login", map);
        if (autoLogin != null) {
            configBuilder.setPrivacyAlertIsNeedAutoLogin(autoLogin);
        }
        String imagePath = getImagePath("entry_animation", map);
        if (imagePath != null) {
            configBuilder.setPrivacyAlertEntryAnimation(imagePath);
        }
        String imagePath2 = getImagePath("exit_animation", map);
        if (imagePath2 != null) {
            configBuilder.setPrivacyAlertExitAnimation(imagePath2);
        }
        // Corner radii accept numbers or numeric strings, and entries that yield null are skipped.
        // At least four must remain, and only the first four are used. For example, [8, 8, 16, 16,
        // 4] applies [8, 8, 16, 16], while [8, 8, 8] is ignored.
        Object obj = map.get("corner_radii");
        List list2 = obj instanceof List ? (List) obj : null;
        int[] intArray = null;
        if (list2 != null) {
            Iterable iterable = (Iterable) list2;
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : iterable) {
                Integer radius = null;
                if (obj2 instanceof Number) {
                    radius = Integer.valueOf(((Number) obj2).intValue());
                } else if (obj2 instanceof String) {
                    radius = StringsKt.toIntOrNull((String) obj2);
                }
                if (radius != null) {
                    arrayList.add(radius);
                }
            }
            if (!arrayList.isEmpty()) {
                intArray = new int[arrayList.size()];
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    intArray[index] = ((Number) arrayList.get(index)).intValue();
                }
            }
        }
        if (intArray != null && intArray.length >= 4) {
            ArraysKt.copyOfRangeToIndexCheck(4, intArray.length);
            int[] cornerRadii = Arrays.copyOfRange(intArray, 0, 4);
            configBuilder.setPrivacyAlertCornerRadiusArray(cornerRadii);
        }
        Number integer = getInt("background_color", map);
        if (integer != null) {
            configBuilder.setPrivacyAlertBackgroundColor(integer.intValue());
        }
        Number alpha = getFloat("alpha", map);
        if (alpha != null) {
            configBuilder.setPrivacyAlertAlpha(alpha.floatValue());
        }
        Number alignment = parseAlignment("alignment", map);
        if (alignment != null) {
            configBuilder.setPrivacyAlertAlignment(alignment.intValue());
        }
        String string = getString("title", map);
        if (string != null) {
            configBuilder.setPrivacyAlertTitleContent(string);
        }
        Number integer2 = getInt("title_color", map);
        if (integer2 != null) {
            configBuilder.setPrivacyAlertTitleColor(integer2.intValue());
        }
        Number integer3 = getInt("title_background_color", map);
        if (integer3 != null) {
            configBuilder.setPrivacyAlertTitleBackgroundColor(integer3.intValue());
        }
        Number alignment2 = parseAlignment("title_alignment", map);
        if (alignment2 != null) {
            configBuilder.setPrivacyAlertTitleAlignment(alignment2.intValue());
        }
        Number integer4 = getInt("title_offset_x", map);
        if (integer4 != null) {
            configBuilder.setPrivacyAlertTitleOffsetX(integer4.intValue());
        }
        Number integer5 = getInt("title_offset_y", map);
        if (integer5 != null) {
            configBuilder.setPrivacyAlertTitleOffsetY(integer5.intValue());
        }
        Number integer6 = getInt("title_text_size", map);
        if (integer6 != null) {
            configBuilder.setPrivacyAlertTitleTextSize(integer6.intValue());
        }
        String string2 = getString("title_font_name", map);
        if (string2 != null) {
            configBuilder.setPrivacyAlertTitleTypeface(Typeface.create(string2, 0));
        }
        Number integer7 = getInt("content_text_size", map);
        if (integer7 != null) {
            configBuilder.setPrivacyAlertContentTextSize(integer7.intValue());
        }
        String string3 = getString("content_font_name", map);
        if (string3 != null) {
            configBuilder.setPrivacyAlertContentTypeface(Typeface.create(string3, 0));
        }
        Number integer8 = getInt("line_spacing", map);
        if (integer8 != null) {
            configBuilder.privacyAlertProtocolLineSpaceDp(integer8.intValue());
        }
        Number integer9 = getInt("content_background_color", map);
        if (integer9 != null) {
            configBuilder.setPrivacyAlertContentBackgroundColor(integer9.intValue());
        }
        Number integer10 = getInt("base_color", map);
        if (integer10 != null) {
            configBuilder.setPrivacyAlertContentBaseColor(integer10.intValue());
        }
        Number integer11 = getInt("link_color", map);
        if (integer11 != null) {
            configBuilder.setPrivacyAlertContentColor(integer11.intValue());
        }
        String string4 = getString("operator_font_name", map);
        if (string4 != null) {
            configBuilder.setPrivacyAlertProtocolNameTypeface(Typeface.create(string4, 0));
        }
        Boolean contentUnderline = getBoolean("content_underline", map);
        if (contentUnderline != null) {
            configBuilder.privacyAlertProtocolNameUseUnderLine(contentUnderline);
        }
        Number integer12 = getInt("operator_color", map);
        if (integer12 != null) {
            configBuilder.setPrivacyAlertOperatorColor(integer12.intValue());
        }
        Number integer13 = getInt("one_color", map);
        if (integer13 != null) {
            configBuilder.setPrivacyAlertOneColor(integer13.intValue());
        }
        Number integer14 = getInt("two_color", map);
        if (integer14 != null) {
            configBuilder.setPrivacyAlertTwoColor(integer14.intValue());
        }
        Number integer15 = getInt("three_color", map);
        if (integer15 != null) {
            configBuilder.setPrivacyAlertThreeColor(integer15.intValue());
        }
        Number alignment3 = parseAlignment("content_alignment", map);
        if (alignment3 != null) {
            configBuilder.setPrivacyAlertContentAlignment(alignment3.intValue());
        }
        Number integer16 = getInt("content_horizontal_margin", map);
        if (integer16 != null) {
            configBuilder.setPrivacyAlertContentHorizontalMargin(integer16.intValue());
        }
        Number integer17 = getInt("content_vertical_margin", map);
        if (integer17 != null) {
            configBuilder.setPrivacyAlertContentVerticalMargin(integer17.intValue());
        }
        String string5 = getString("pre_text", map);
        if (string5 != null) {
            configBuilder.setPrivacyAlertBefore(string5);
        }
        String string6 = getString("suf_text", map);
        if (string6 != null) {
            configBuilder.setPrivacyAlertEnd(string6);
        }
        String string7 = getString("button_text", map);
        if (string7 != null) {
            configBuilder.setPrivacyAlertBtnContent(string7);
        }
        Number integer18 = getInt("button_text_color", map);
        if (integer18 != null) {
            configBuilder.setPrivacyAlertBtnTextColor(integer18.intValue());
        }
        String string8 = getString("button_font_name", map);
        if (string8 != null) {
            configBuilder.setPrivacyAlertBtnTypeface(Typeface.create(string8, 0));
        }
        Number integer19 = getInt("button_text_size", map);
        if (integer19 != null) {
            configBuilder.setPrivacyAlertBtnTextSize(integer19.intValue());
        }
        // The image is passed as a drawable when one loads, otherwise as a path. A null return
        // from the drawable setter also falls back to the path.
        String string9 = getString("button_background_image", map);
        if (string9 != null) {
            Drawable buttonBackground = loadDrawable(string9, str);
            if (buttonBackground == null) {
                configBuilder.setPrivacyAlertBtnBackgroundImgPath(string9);
            } else if (configBuilder.setPrivacyAlertBtnBackgroundImgDrawable(buttonBackground) == null) {
                configBuilder.setPrivacyAlertBtnBackgroundImgPath(string9);
            }
        }
        // This calls the same drawable setter after the background image. When both keys are
        // given, the color drawable is the one set last. button_corner_radius is in dp and
        // defaults to 0.
        Number integer20 = getInt("button_background_color", map);
        if (integer20 != null) {
            int backgroundColor = integer20.intValue();
            Number buttonCornerRadius = getFloat("button_corner_radius", map);
            configBuilder.setPrivacyAlertBtnBackgroundImgDrawable(createCornerBackground(buttonCornerRadius != null ? buttonCornerRadius.floatValue() : 0.0f, backgroundColor));
        }
        Number integer21 = getInt("button_width", map);
        if (integer21 != null) {
            configBuilder.setPrivacyAlertBtnWidth(integer21.intValue());
        }
        Number integer22 = getInt("button_height", map);
        if (integer22 != null) {
            configBuilder.setPrivacyAlertBtnHeigth(integer22.intValue());
        }
        Number integer23 = getInt("button_offset_x", map);
        if (integer23 != null) {
            configBuilder.setPrivacyAlertBtnOffsetX(integer23.intValue());
        }
        Number integer24 = getInt("button_offset_y", map);
        if (integer24 != null) {
            configBuilder.setPrivacyAlertBtnOffsetY(integer24.intValue());
        }
        // When a complete "frame" is present, all four values come from it and the separate width,
        // height, offset_x and offset_y keys are ignored.
        ViewRect frame = parseFrame("frame", map);
        Integer alertWidth = frame == null ? getInt("width", map) : Integer.valueOf(frame.width);
        if (alertWidth != null) {
            configBuilder.setPrivacyAlertWidth(alertWidth.intValue());
        }
        Integer alertHeight = frame == null ? getInt("height", map) : Integer.valueOf(frame.height);
        if (alertHeight != null) {
            configBuilder.setPrivacyAlertHeight(alertHeight.intValue());
        }
        Integer alertOffsetX = frame == null ? getInt("offset_x", map) : Integer.valueOf(frame.x);
        if (alertOffsetX != null) {
            configBuilder.setPrivacyAlertOffsetX(alertOffsetX.intValue());
        }
        Integer alertOffsetY = frame == null ? getInt("offset_y", map) : Integer.valueOf(frame.y);
        if (alertOffsetY != null) {
            configBuilder.setPrivacyAlertOffsetY(alertOffsetY.intValue());
        }
        // Runs after title_offset_x and title_offset_y, so a complete title_frame overrides them.
        // Its width and height are not used.
        ViewRect frame2 = parseFrame("title_frame", map);
        if (frame2 != null) {
            configBuilder.setPrivacyAlertTitleOffsetX(frame2.x);
            configBuilder.setPrivacyAlertTitleOffsetY(frame2.y);
        }
        ViewRect frame3 = parseFrame("content_frame", map);
        if (frame3 != null) {
            // The right margin mirrors x, giving equal left and right margins, and the bottom
            // margin is forced to 0.
            configBuilder.setPrivacyAlertContentMarginLeft(frame3.x);
            configBuilder.setPrivacyAlertContentMarginTop(frame3.y);
            configBuilder.setPrivacyAlertContentMarginRight(frame3.x);
            configBuilder.setPrivacyAlertContentMarginBottom(0);
        }
        // Runs after the separate button keys above, so a complete button_frame overrides their
        // offsets and size.
        ViewRect frame4 = parseFrame("button_frame", map);
        if (frame4 != null) {
            configBuilder.setPrivacyAlertBtnOffsetX(frame4.x);
            configBuilder.setPrivacyAlertBtnOffsetY(frame4.y);
            configBuilder.setPrivacyAlertBtnWidth(frame4.width);
            configBuilder.setPrivacyAlertBtnHeigth(frame4.height);
        }
        // Only the close frame's width and height are used; its x and y are ignored.
        ViewRect frame5 = parseFrame("close_frame", map);
        if (frame5 != null) {
            configBuilder.setPrivacyAlertCloseImgWidth(frame5.width);
            configBuilder.setPrivacyAlertCloseImgHeight(frame5.height);
        }
        // Uses the same drawable-or-path fallback as the button background.
        String string10 = getString("close_button_image", map);
        if (string10 != null) {
            Drawable closeImage = loadDrawable(string10, str);
            if (closeImage == null) {
                configBuilder.setPrivacyAlertCloseImagPath(string10);
            } else if (configBuilder.setPrivacyAlertCloseImagDrawable(closeImage) == null) {
                configBuilder.setPrivacyAlertCloseImagPath(string10);
            }
        }
        Boolean maskVisible = getBoolean("mask_visible", map);
        if (maskVisible != null) {
            configBuilder.setPrivacyAlertMaskIsNeedShow(maskVisible);
        }
        Boolean tapMaskClose = getBoolean("tap_mask_close", map);
        if (tapMaskClose != null) {
            configBuilder.setTapPrivacyAlertMaskCloseAlert(tapMaskClose);
        }
        Number integer25 = getInt("mask_color", map);
        if (integer25 != null) {
            configBuilder.setPrivacyAlertMaskColor(integer25.intValue());
        }
        Number maskAlpha = getFloat("mask_alpha", map);
        if (maskAlpha != null) {
            configBuilder.setPrivacyAlertMaskAlpha(maskAlpha.floatValue());
        }
        Boolean closeButtonVisible = getBoolean("close_button_visible", map);
        if (closeButtonVisible != null) {
            configBuilder.setPrivacyAlertCloseBtnShow(closeButtonVisible);
        }
    }

    /**
     * Builds one custom view from its entry. map2 is the whole configuration, passed on for
     * relative placement. Returns null when the entry has no complete frame. The type "image"
     * gives an ImageView and "button" gives a Button. Any other type, including a missing one,
     * gives a TextView.
     */
    public final View createCustomView(Map map, Map map2) {
        ViewRect scaledFrame = getScaledFrame("frame", map);
        if (scaledFrame == null) {
            return null;
        }
        String string = getString("type", map);
        Context context = this.context;
        View view;
        if (Intrinsics.areEqual(string, "image")) {
            ImageView imageView = new ImageView(context);
            view = imageView;
            String string2 = getString("image", map);
            String packageName = context.getPackageName();
            imageView.setImageDrawable(loadDrawable(string2, packageName));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (Intrinsics.areEqual(string, "button")) {
            Button button = new Button(context);
            view = button;
            String string3 = getString("text", map);
            button.setText(string3 == null ? "" : string3);
            Integer textColor = getInt("text_color", map);
            // The text color defaults to opaque black (-16777216 is 0xFF000000).
            button.setTextColor(textColor != null ? textColor.intValue() : -16777216);
            Number number = getInt("text_size", map);
            if (number != null) {
                // setTextSize with a bare number is in sp.
                button.setTextSize(number.intValue());
            }
            Integer alignment = parseAlignment("alignment", map);
            // Button text defaults to centered (17 is Gravity.CENTER), while plain text defaults
            // to left (3).
            button.setGravity(alignment != null ? alignment.intValue() : 17);
            // styleTextView receives the gravity just set, so that gravity is kept while padding
            // and minimum sizes are cleared.
            styleTextView(button, button.getGravity(), true);
        } else {
            TextView textView = new TextView(context);
            view = textView;
            String string4 = getString("text", map);
            textView.setText(string4 == null ? "" : string4);
            Integer textColor2 = getInt("text_color", map);
            textView.setTextColor(textColor2 != null ? textColor2.intValue() : -16777216);
            Number number2 = getInt("text_size", map);
            if (number2 != null) {
                textView.setTextSize(number2.intValue());
            }
            Integer alignment2 = parseAlignment("alignment", map);
            textView.setGravity(alignment2 != null ? alignment2.intValue() : 3);
            styleTextView(textView, textView.getGravity(), true);
        }
        // The frame is already in pixels. These FrameLayout params are replaced when the view is
        // added to a container of another type.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(scaledFrame.width, scaledFrame.height);
        layoutParams.leftMargin = scaledFrame.x;
        layoutParams.topMargin = scaledFrame.y;
        view.setLayoutParams(layoutParams);
        view.addOnAttachStateChangeListener(new AttachStateListener());
        Number integer = getInt("background_color", map);
        if (integer != null) {
            int backgroundColor = integer.intValue();
            Number cornerRadius = getFloat("corner_radius", map);
            view.setBackground(createCornerBackground(cornerRadius != null ? cornerRadius.floatValue() : 0.0f, backgroundColor));
        }
        String string5 = getString("action", map);
        // A missing or empty action leaves the view without a click handler.
        if (string5 != null && string5.length() != 0 && !Intrinsics.areEqual(getString("action", map), "none")) {
            view.setClickable(true);
            view.setEnabled(true);
            view.setOnClickListener(new PayClickListener(this, map));
        }
        String string6 = getString("relative_to", map);
        if (string6 != null && string6.length() != 0) {
            view.addOnAttachStateChangeListener(new KindedAttachListener(this, map, map2, 0));
        }
        return view;
    }

    public static void placeView(View view, ViewGroup viewGroup, ViewRect frame) {
        placeViewAt(view, viewGroup, frame.x, frame.y, frame.width, frame.height);
    }

    /**
     * Positions the view so that its top-left lands at (x, y) relative to viewGroup,
     * translating the offset into the coordinate space of the view's own parent.
     */
    public static void placeViewAt(View view, ViewGroup viewGroup, Integer x, Integer y, Integer width, Integer height) {
        View parentView;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            parentView = (ViewGroup) parent;
        } else {
            parentView = null;
        }
        // A view with no ViewGroup parent, or without margin-based layout params, is left
        // untouched.
        if (parentView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams == null) {
            return;
        }
        int[] iArr = new int[2];
        int[] iArr2 = new int[2];
        viewGroup.getLocationOnScreen(iArr);
        parentView.getLocationOnScreen(iArr2);
        boolean changed = false;
        // A null width, height, x or y leaves that value as it is.
        if (width != null) {
            int newWidth = width.intValue();
            if (marginLayoutParams.width != newWidth) {
                marginLayoutParams.width = newWidth;
                changed = true;
            }
        }
        if (height != null) {
            int newHeight = height.intValue();
            if (marginLayoutParams.height != newHeight) {
                marginLayoutParams.height = newHeight;
                changed = true;
            }
        }
        if (x != null) {
            // x and y are relative to viewGroup, but margins are relative to the view's own
            // parent, so the gap between their screen positions is added. For example, with the
            // group at screen x 0, the parent at x 40 and x = 100, leftMargin becomes 60.
            int leftMargin = x.intValue() + iArr[0] - iArr2[0];
            if (marginLayoutParams.leftMargin != leftMargin) {
                marginLayoutParams.leftMargin = leftMargin;
                changed = true;
            }
            RelativeLayout.LayoutParams layoutParams2 = marginLayoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) marginLayoutParams : null;
            if (layoutParams2 != null) {
                // CENTER_HORIZONTAL is removed so that the left margin alone decides the
                // horizontal position.
                layoutParams2.removeRule(14);
            }
        }
        if (y != null) {
            int topMargin = y.intValue() + iArr[1] - iArr2[1];
            if (marginLayoutParams.topMargin != topMargin) {
                marginLayoutParams.topMargin = topMargin;
                changed = true;
            }
            RelativeLayout.LayoutParams layoutParams3 = marginLayoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) marginLayoutParams : null;
            if (layoutParams3 != null) {
                // CENTER_VERTICAL is removed so that the top margin alone decides the vertical
                // position.
                layoutParams3.removeRule(15);
            }
        }
        // The params are reassigned only when something moved, which avoids triggering a layout
        // pass for nothing.
        if (changed) {
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * A round checkbox image (shape 1 is OVAL). It is filled when checked, transparent when not,
     * and always has a gray outline.
     */
    public final GradientDrawable createCheckboxDrawable(boolean checked) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(checked ? Color.rgb(20, 199, 192) : 0);
        int strokeWidth = dpToPx(1);
        // dpToPx truncates, so a 1 dp stroke becomes 0 px at densities below 1, such as 0.75. It
        // is raised back to 1 px here.
        if (strokeWidth < 1) {
            strokeWidth = 1;
        }
        gradientDrawable.setStroke(strokeWidth, Color.rgb(203, 203, 203));
        return gradientDrawable;
    }

    /**
     * Moves the SDK's login page views to frames from map, converting dp to pixels. Frame
     * coordinates are relative to the view's parent, which must be a ViewGroup. Views are found by
     * resource name anywhere under the root view. Each element moves only when both its frame and
     * its view are found.
     */
    public static final void applyLoginPageLayout(AuthUiLayoutHelper helper, View view, Map map) {
        ViewParent parent = view.getParent();
        ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (parentGroup == null) {
            return;
        }
        View rootView = view.getRootView();
        ViewGroup root = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
        if (root == null) {
            return;
        }
        ViewRect logoFrame = helper.getScaledFrame("logo_frame", map);
        if (logoFrame != null) {
            View logoView = helper.findViewByName(root, "authsdk_logorl_view", "authsdk_nologobg_view");
            if (logoView != null) {
                placeView(logoView, parentGroup, logoFrame);
            }
        }
        if (!Intrinsics.areEqual(getBoolean("slogan_hidden", map), Boolean.TRUE)) {
            ViewRect sloganFrame = helper.getScaledFrame("slogan_frame", map);
            View sloganView = helper.findViewByName(root, "authsdk_slogan_view", "authsdk_slogan_tv");
            if (sloganView == null) {
                String sloganText = getString("slogan_text", map);
                // If no slogan id resolves, the slogan is found by its exact text. The built-in
                // default text is used when slogan_text is absent.
                sloganView = findTextView(root, sloganText == null ? "中台 SDK 号码认证测试" : sloganText);
            }
            if (sloganView != null) {
                applyTextStyle(sloganView, 17, true, false);
                // Without slogan_frame, the separate slogan keys are used, each scaled to pixels.
                // A missing key leaves that dimension unchanged.
                placeViewAt(sloganView, parentGroup,
                        sloganFrame != null ? Integer.valueOf(sloganFrame.x) : helper.getScaledInt("slogan_offset_x", map),
                        sloganFrame != null ? Integer.valueOf(sloganFrame.y) : helper.getScaledInt("slogan_top", map),
                        sloganFrame != null ? Integer.valueOf(sloganFrame.width) : helper.getScaledInt("slogan_width", map),
                        sloganFrame != null ? Integer.valueOf(sloganFrame.height) : helper.getScaledInt("slogan_height", map));
            }
        }
        ViewRect numberFrame = helper.getScaledFrame("number_frame", map);
        if (numberFrame != null) {
            View numberView = helper.findViewByName(root, "authsdk_number_view");
            if (numberView != null) {
                applyTextStyle(numberView, 17, true, false);
                placeView(numberView, parentGroup, numberFrame);
            }
        }
        ViewRect loginButtonFrame = helper.getScaledFrame("login_button_frame", map);
        if (loginButtonFrame != null) {
            View loginButton = helper.findViewByName(root, "authsdk_login_view");
            if (loginButton != null) {
                applyTextStyle(loginButton, 17, true, false);
                placeView(loginButton, parentGroup, loginButtonFrame);
            }
        }
        ViewRect switchAccountFrame = helper.getScaledFrame("switch_account_frame", map);
        if (switchAccountFrame != null) {
            View switchView = helper.findViewByName(root, "authsdk_switch_view");
            if (switchView != null) {
                placeView(switchView, parentGroup, switchAccountFrame);
            }
        }
        ViewRect privacyFrame = helper.getScaledFrame("privacy_frame", map);
        if (privacyFrame != null) {
            View privacyView = helper.findViewByName(root, "authsdk_protocol_view");
            if (privacyView != null) {
                disableClipping(privacyView);
                Integer privacyAlignment = parseAlignment("privacy_alignment", map);
                // Only "center" centers the privacy text and lets its width wrap. Every other
                // value gets 19, which is left and vertically centered.
                boolean centered = privacyAlignment != null && privacyAlignment.intValue() == 17;
                applyTextStyle(privacyView, centered ? 17 : 19, false, centered);
                placeView(privacyView, parentGroup, privacyFrame);
            }
        }
        ViewRect checkboxFrame = helper.getScaledFrame("checkbox_frame", map);
        if (checkboxFrame != null) {
            // Three resource names are tried before the search near the protocol text.
            View checkbox = helper.findViewByName(root, "pns_protocol_checkbox", "authsdk_checkbox_view", "authsdk_check_view");
            if (checkbox == null) {
                // Fall back to a checkbox-like control next to the protocol text.
                View protocolView = helper.findViewByName(root, "authsdk_protocol_view");
                if (protocolView != null) {
                    ViewParent protocolParent = protocolView.getParent();
                    ViewGroup protocolGroup = protocolParent instanceof ViewGroup ? (ViewGroup) protocolParent : null;
                    if (protocolGroup != null) {
                        checkbox = helper.findCheckbox(protocolGroup);
                    }
                }
            }
            if (checkbox != null) {
                placeView(checkbox, parentGroup, checkboxFrame);
            }
        }
    }

    public static final void applyPrivacyAlertLayout(AuthUiLayoutHelper helper, View view, Map map, ArrayList arrayList) {
        Object obj = map.get("privacy_alert_style");
        Map map2 = obj instanceof Map ? (Map) obj : null;
        if (map2 == null) {
            return;
        }
        View rootView = view.getRootView();
        ViewGroup viewGroup = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
        if (viewGroup == null) {
            return;
        }
        // The alert is located from its title view, or from its body view when the title is
        // missing.
        View contentView = helper.findViewByName(viewGroup, "authsdk_privacy_title_view");
        if (contentView == null) {
            contentView = helper.findViewByName(viewGroup, "authsdk_privacy_body_view", "authsdk_privacy_protocol_view");
        }
        ViewGroup root = null;
        if (contentView != null) {
            ViewRect scaledFrame = helper.getScaledFrame("frame", map2);
            Integer expectedWidth = scaledFrame == null ? helper.getScaledInt("width", map2) : Integer.valueOf(scaledFrame.width);
            ViewRect scaledFrame2 = helper.getScaledFrame("frame", map2);
            Integer expectedHeight = scaledFrame2 == null ? helper.getScaledInt("height", map2) : Integer.valueOf(scaledFrame2.height);
            ViewParent parent = contentView.getParent();
            ViewGroup candidate = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            ViewGroup previous = null;
            // Walk up from the alert content until an ancestor roughly matches the configured alert size.
            while (true) {
                if (candidate != null) {
                    boolean widthMatches = true;
                    if (expectedWidth != null) {
                        int width = candidate.getWidth();
                        // The match window is 75% to 125% of the configured size, using integer
                        // division. For example, an expected width of 300 px accepts 225 to 375
                        // px. A null expectation accepts any size in that direction.
                        widthMatches = expectedWidth.intValue() * 3 / 4 <= width && width <= expectedWidth.intValue() * 5 / 4;
                    }
                    boolean heightMatches = true;
                    if (expectedHeight != null) {
                        int height = candidate.getHeight();
                        heightMatches = expectedHeight.intValue() * 3 / 4 <= height && height <= expectedHeight.intValue() * 5 / 4;
                    }
                    // A container with zero width or height never matches, so the alert container
                    // is only found once it has been laid out.
                    if (candidate.getWidth() > 0 && candidate.getHeight() > 0 && widthMatches && heightMatches) {
                        break;
                    }
                    if (!candidate.equals(viewGroup)) {
                        ViewParent parent2 = candidate.getParent();
                        previous = candidate;
                        candidate = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
                        continue;
                    }
                } else {
                    // The climb ran out of parents without a match, so it falls back to the last
                    // group visited. That group is then discarded below if it is the root itself.
                    candidate = previous;
                }
                // The root view is never used as the alert container, so a climb with no match
                // ends with null.
                if (candidate == null || candidate.equals(viewGroup)) {
                    candidate = null;
                }
                break;
            }
            root = candidate;
        }
        // No alert container was found. Custom views that earlier passes added under the root are
        // removed by their tags, and nothing else is placed.
        if (root == null) {
            int size = arrayList.size();
            for (int index = 0; index < size; index++) {
                Map map3 = (Map) arrayList.get(index);
                String string = getString("id", map3);
                if (string == null) {
                    // The fallback id depends on the entry's position in the list. It must be
                    // derived the same way as in the add loop below, or the removal cannot find
                    // those views.
                    string = "middle_platform_privacy_alert_" + index;
                }
                String tag = Intrinsics.stringPlus("middle_platform_privacy_alert_custom_", string);
                View existing = null;
                int childCount = viewGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View child = viewGroup.getChildAt(childIndex);
                    if (Intrinsics.areEqual(child.getTag(), tag)) {
                        existing = child;
                        break;
                    }
                }
                if (existing != null) {
                    viewGroup.removeView(existing);
                }
            }
            return;
        }
        // Clipping is turned off on the container and all its ancestors, so elements moved past
        // its edges stay visible.
        disableClipping(root);
        ViewRect scaledFrame3 = helper.getScaledFrame("title_frame", map2);
        if (scaledFrame3 != null) {
            View titleView = helper.findViewByName(root, "authsdk_privacy_title_view");
            if (titleView != null) {
                applyTextStyle(titleView, 17, true, false);
                placeView(titleView, root, scaledFrame3);
            }
        }
        ViewRect scaledFrame4 = helper.getScaledFrame("content_frame", map2);
        if (scaledFrame4 != null) {
            View bodyView = helper.findViewByName(root, "authsdk_privacy_body_view", "authsdk_privacy_protocol_view");
            if (bodyView != null) {
                disableClipping(bodyView);
                applyTextStyle(bodyView, 17, false, false);
                placeView(bodyView, root, scaledFrame4);
            }
        }
        ViewRect scaledFrame5 = helper.getScaledFrame("button_frame", map2);
        if (scaledFrame5 != null) {
            Object obj2 = map.get("privacy_alert_style");
            Map map4 = obj2 instanceof Map ? (Map) obj2 : null;
            String string2 = "同意";
            if (map4 != null) {
                String string3 = getString("button_text", map4);
                if (string3 != null) {
                    string2 = string3;
                }
            }
            // The accept button has no resource name here, so it is found by its exact text. That
            // is privacy_alert_style's button_text, or the default when absent.
            TextView buttonView = findTextView(root, string2);
            if (buttonView != null) {
                applyTextStyle(buttonView, 17, true, false);
                placeView(buttonView, root, scaledFrame5);
            }
        }
        ViewRect scaledFrame6 = helper.getScaledFrame("close_frame", map2);
        if (scaledFrame6 != null) {
            ImageView closeImageView = findCloseImageView(root);
            if (closeImageView != null) {
                // FIT_XY stretches the close image to fill its frame exactly.
                closeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                placeView(closeImageView, root, scaledFrame6);
            }
        }
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            Map map5 = (Map) arrayList.get(index);
            ViewRect scaledFrame7 = helper.getScaledFrame("frame", map5);
            if (scaledFrame7 == null) {
                continue;
            }
            String string4 = getString("id", map5);
            if (string4 == null) {
                // indexOf returns the first equal entry. Two equal entries without an id therefore
                // share one tag, and the second reuses the first one's view.
                string4 = "middle_platform_privacy_alert_" + arrayList.indexOf(map5);
            }
            String tag = Intrinsics.stringPlus("middle_platform_privacy_alert_custom_", string4);
            View customView = null;
            // Views are looked up by tag among direct children only. Repeated passes therefore
            // move the view already there rather than adding another.
            int childCount = root.getChildCount();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View child = root.getChildAt(childIndex);
                if (Intrinsics.areEqual(child.getTag(), tag)) {
                    customView = child;
                    break;
                }
            }
            if (customView == null) {
                customView = helper.createCustomView(map5, map);
                if (customView == null) {
                    continue;
                }
                customView.setTag(tag);
                // The layout params are rebuilt for the container's own type, replacing the
                // FrameLayout params set in createCustomView. This lets the margins take effect
                // under RelativeLayout or LinearLayout containers too.
                root.addView(customView, createLayoutParams(root, scaledFrame7));
            }
            ViewGroup.LayoutParams layoutParams = customView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams == null) {
                marginLayoutParams = createLayoutParams(root, scaledFrame7);
            }
            boolean changed = false;
            if (marginLayoutParams.width != scaledFrame7.width) {
                marginLayoutParams.width = scaledFrame7.width;
                changed = true;
            }
            if (marginLayoutParams.height != scaledFrame7.height) {
                marginLayoutParams.height = scaledFrame7.height;
                changed = true;
            }
            if (marginLayoutParams.leftMargin != scaledFrame7.x) {
                marginLayoutParams.leftMargin = scaledFrame7.x;
                changed = true;
            }
            if (marginLayoutParams.topMargin != scaledFrame7.y) {
                marginLayoutParams.topMargin = scaledFrame7.y;
                changed = true;
            }
            // On a RelativeLayout, the centering rules (14 is CENTER_HORIZONTAL, 15 is
            // CENTER_VERTICAL) would override the margins, so both are removed.
            RelativeLayout.LayoutParams layoutParams2 = marginLayoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) marginLayoutParams : null;
            if (layoutParams2 != null) {
                layoutParams2.removeRule(14);
            }
            RelativeLayout.LayoutParams layoutParams3 = marginLayoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) marginLayoutParams : null;
            if (layoutParams3 != null) {
                layoutParams3.removeRule(15);
            }
            // The params are reassigned only when a value changed, which avoids a new layout
            // request on every pass.
            if (changed) {
                customView.setLayoutParams(marginLayoutParams);
            }
            // Keeps each custom view drawn above the SDK's own views in the container.
            customView.bringToFront();
        }
    }

    /**
     * Runs the action of a clicked custom view; a missing or unknown action does nothing. The hash
     * only narrows the case, and the equals check decides, so a hash collision cannot run the
     * wrong action.
     */
    public final void handleAction(Map map) {
        MiddlePlatformSdkPlugin plugin = this.host.plugin;
        String string = getString("action", map);
        if (string != null) {
            switch (string.hashCode()) {
                case -1263203643:
                    if (string.equals("openUrl")) {
                        String string2 = getString("action_url", map);
                        if (string2 != null) {
                            // Any failure to start the viewer, such as no app able to open the
                            // URI, is swallowed. Nothing happens when no activity is attached.
                            try {
                                Activity activity = plugin.activity;
                                if (activity != null) {
                                    Uri uri = Uri.parse(string2);
                                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                                }
                                return;
                            } catch (Exception unused) {
                                return;
                            }
                        }
                        return;
                    }
                    return;
                case 94756344:
                    if (string.equals("close")) {
                        PhoneNumberAuthHelper phoneNumberAuthHelper = this.authHelper;
                        if (phoneNumberAuthHelper != null) {
                            phoneNumberAuthHelper.quitLoginPage();
                        }
                        // Closing reports a cancellation whose raw JSON carries msg and
                        // custom_view_id. The id is an empty string when the entry has none.
                        Pair messagePair = new Pair("msg", "Custom view closed auth page");
                        String string4 = getString("id", map);
                        if (string4 == null) {
                            string4 = "";
                        }
                        Map result = MapsKt.mapOf(messagePair, new Pair("custom_view_id", string4));
                        finishWithResult("phone_auth_login_cancelled", new JSONObject(result).toString(), null);
                        return;
                    }
                    return;
                case 586819548:
                    if (string.equals("acceptPrivacyAlert")) {
                        PhoneNumberAuthHelper phoneNumberAuthHelper2 = this.authHelper;
                        if (phoneNumberAuthHelper2 != null) {
                            phoneNumberAuthHelper2.setProtocolChecked(true);
                        }
                        // The accept button is searched for by its exact text in the whole decor
                        // view and then clicked.
                        Activity activity = plugin.activity;
                        Window window;
                        View decorView;
                        if (activity != null && (window = activity.getWindow()) != null) {
                            decorView = window.getDecorView();
                        } else {
                            decorView = null;
                        }
                        ViewGroup viewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
                        if (viewGroup == null) {
                            return;
                        }
                        Map map2 = this.customConfig;
                        String buttonText = "同意";
                        if (map2 != null) {
                            Object obj = map2.get("privacy_alert_style");
                            Map map3 = obj instanceof Map ? (Map) obj : null;
                            if (map3 != null) {
                                String string5 = getString("button_text", map3);
                                if (string5 != null) {
                                    buttonText = string5;
                                }
                            }
                        }
                        View viewFindTextView = findTextView(viewGroup, buttonText);
                        if (viewFindTextView != null) {
                            viewFindTextView.performClick();
                            return;
                        }
                        return;
                    }
                    return;
                case 1017307811:
                    if (string.equals("quitPrivacyAlert")) {
                        PhoneNumberAuthHelper phoneNumberAuthHelper3 = this.authHelper;
                        if (phoneNumberAuthHelper3 != null) {
                            phoneNumberAuthHelper3.quitPrivacyPage();
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Returns a frame only when x, y, width and height are all present and parse; otherwise
     * returns null. Values stay in dp.
     */
    public static ViewRect parseFrame(String str, Map map) {
        Object obj = map.get(str);
        Map map2 = obj instanceof Map ? (Map) obj : null;
        if (map2 == null) {
            return null;
        }
        Integer frameX = getInt("x", map2);
        if (frameX == null) {
            return null;
        }
        int x = frameX.intValue();
        Integer frameY = getInt("y", map2);
        if (frameY == null) {
            return null;
        }
        int y = frameY.intValue();
        Integer frameWidth = getInt("width", map2);
        if (frameWidth == null) {
            return null;
        }
        int width = frameWidth.intValue();
        Integer frameHeight = getInt("height", map2);
        if (frameHeight == null) {
            return null;
        }
        return new ViewRect(x, y, width, frameHeight.intValue());
    }

    /**
     * Returns name and url as a pair only when both are present and non-empty.
     */
    public static Pair<String, String> parseProtocolLink(String str, Map map) {
        Object obj = map.get(str);
        Map map2 = obj instanceof Map ? (Map) obj : null;
        if (map2 == null) {
            return null;
        }
        String name = getString("name", map2);
        if (name == null) {
            return null;
        }
        String url = getString("url", map2);
        if (url != null && name.length() > 0 && url.length() > 0) {
            return new Pair<>(name, url);
        }
        return null;
    }

    /**
     * Each part is converted and truncated separately. At density 2.75, for example, x = 10 dp
     * gives 27 px.
     */
    public final ViewRect getScaledFrame(String str, Map map) {
        ViewRect frame = parseFrame(str, map);
        if (frame == null) {
            return null;
        }
        return new ViewRect(dpToPx(frame.x), dpToPx(frame.y), dpToPx(frame.width), dpToPx(frame.height));
    }

    /**
     * Depth-first search for the first ImageView that has a click listener, checking each view
     * before its children.
     */
    public static ImageView findClickableImageView(View view) {
        if ((view instanceof ImageView) && view.hasOnClickListeners()) {
            return (ImageView) view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = viewGroup.getChildAt(index);
            ImageView found = findClickableImageView(childAt);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Performs the same search as findClickableImageView; here it picks the privacy alert's close
     * image.
     */
    public static ImageView findCloseImageView(View view) {
        if ((view instanceof ImageView) && view.hasOnClickListeners()) {
            return (ImageView) view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = viewGroup.getChildAt(index);
            ImageView found = findCloseImageView(childAt);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals str exactly. Buttons match too,
     * since they are TextViews.
     */
    public static TextView findTextView(View view, String str) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            if (Intrinsics.areEqual(text != null ? text.toString() : null, str)) {
                return textView;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = viewGroup.getChildAt(index);
            TextView found = findTextView(childAt, str);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Removes font padding, padding, minimum heights and extra line spacing so the text fits small
     * frames. setTextAlignment(1) makes the gravity govern the alignment.
     */
    public static void styleTextView(TextView textView, int gravity, boolean singleLine) {
        textView.setIncludeFontPadding(false);
        textView.setGravity(gravity);
        textView.setTextAlignment(1);
        textView.setLineSpacing(0.0f, 1.0f);
        textView.setMinHeight(0);
        textView.setMinimumHeight(0);
        textView.setMinHeight(0);
        textView.setMinimumHeight(0);
        if (singleLine) {
            textView.setSingleLine(true);
            textView.setMaxLines(1);
            textView.setMinLines(1);
        }
        if (textView instanceof Button) {
            Button button = (Button) textView;
            // Buttons keep their text's case and lose their default minimum width.
            button.setAllCaps(false);
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            textView.setMinWidth(0);
            textView.setMinimumWidth(0);
        }
        textView.setPadding(0, 0, 0, 0);
    }

    /**
     * Places targetView at the frame from frameDict, offset by the position of the
     * element named in its "relative_to" entry.
     */
    public static final void applyRelativeFrame(AuthUiLayoutHelper helper, View targetView, Map frameDict, Map root) {
        // "content", "privacyAlert" and a missing relative_to all resolve to the parent's own
        // bounds, so the frame is then relative to the parent. An unknown anchor name, or an
        // anchor that is not found, leaves the view unchanged.
        ViewRect scaledFrame = helper.getScaledFrame("frame", frameDict);
        if (scaledFrame == null) {
            return;
        }
        int height = scaledFrame.height;
        ViewParent parent = targetView.getParent();
        View parentView = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (parentView == null) {
            return;
        }
        String string = getString("relative_to", frameDict);
        if (string == null) {
            string = "content";
        }
        ViewRect anchorRect;
        if (!string.equals("content") && !string.equals("privacyAlert")) {
            View rootView2 = targetView.getRootView();
            ViewGroup viewGroup = rootView2 instanceof ViewGroup ? (ViewGroup) rootView2 : null;
            if (viewGroup != null) {
                View anchor;
                switch (string) {
                    case "nav":
                    case "titleBar":
                        anchor = helper.findViewByName(viewGroup, "authsdk_title_view", "authsdk_title_rl");
                        break;
                    case "logo":
                        anchor = helper.findViewByName(viewGroup, "authsdk_logorl_view", "authsdk_nologobg_view");
                        break;
                    case "slogan":
                        anchor = helper.findViewByName(viewGroup, "authsdk_slogan_view", "authsdk_slogan_tv");
                        if (anchor == null) {
                            String string2 = getString("slogan_text", root);
                            if (string2 == null) {
                                string2 = "中台 SDK 号码认证测试";
                            }
                            anchor = findTextView(viewGroup, string2);
                        }
                        break;
                    case "number":
                        anchor = helper.findViewByName(viewGroup, "authsdk_number_view");
                        break;
                    case "loginButton":
                        anchor = helper.findViewByName(viewGroup, "authsdk_login_view");
                        break;
                    case "switchButton":
                        anchor = helper.findViewByName(viewGroup, "authsdk_switch_view");
                        break;
                    case "privacy":
                        anchor = helper.findViewByName(viewGroup, "authsdk_protocol_view");
                        break;
                    case "privacyAlertContent":
                        anchor = helper.findViewByName(viewGroup, "authsdk_privacy_body_view", "authsdk_privacy_protocol_view");
                        break;
                    case "privacyAlertTitle":
                        anchor = helper.findViewByName(viewGroup, "authsdk_privacy_title_view");
                        break;
                    case "privacyAlertButton": {
                        Object obj = root.get("privacy_alert_style");
                        Map map = obj instanceof Map ? (Map) obj : null;
                        String string3 = null;
                        if (map != null) {
                            string3 = getString("button_text", map);
                        }
                        if (string3 == null) {
                            string3 = "同意";
                        }
                        anchor = findTextView(viewGroup, string3);
                        break;
                    }
                    case "privacyAlertClose":
                        anchor = findClickableImageView(viewGroup);
                        break;
                    default:
                        anchor = null;
                        break;
                }
                if (anchor != null) {
                    int[] anchorLocation = new int[2];
                    int[] parentLocation = new int[2];
                    anchor.getLocationOnScreen(anchorLocation);
                    parentView.getLocationOnScreen(parentLocation);
                    // The anchor's position is taken relative to the target's parent. For example,
                    // an anchor at screen y 400, a parent at 100 and a frame y of 20 give a
                    // topMargin of 320.
                    anchorRect = new ViewRect(anchorLocation[0] - parentLocation[0], anchorLocation[1] - parentLocation[1], anchor.getWidth(), anchor.getHeight());
                } else {
                    anchorRect = null;
                }
            } else {
                anchorRect = null;
            }
        } else {
            anchorRect = new ViewRect(0, 0, parentView.getWidth(), parentView.getHeight());
        }
        if (anchorRect == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams == null) {
            return;
        }
        int leftMargin = anchorRect.x + scaledFrame.x;
        int topMargin = anchorRect.y + scaledFrame.y;
        // Nothing is written when the params already match.
        if (marginLayoutParams.width == scaledFrame.width && marginLayoutParams.height == height && marginLayoutParams.leftMargin == leftMargin && marginLayoutParams.topMargin == topMargin) {
            return;
        }
        marginLayoutParams.width = scaledFrame.width;
        marginLayoutParams.height = height;
        marginLayoutParams.leftMargin = leftMargin;
        marginLayoutParams.topMargin = topMargin;
        targetView.setLayoutParams(marginLayoutParams);
    }

    /**
     * Params of the parent's own type keep the margins in effect once added. Other parents get
     * plain MarginLayoutParams.
     */
    public static ViewGroup.MarginLayoutParams createLayoutParams(ViewGroup viewGroup, ViewRect frame) {
        ViewGroup.MarginLayoutParams marginLayoutParams;
        int width = frame.width;
        int height = frame.height;
        if (viewGroup instanceof FrameLayout) {
            marginLayoutParams = new FrameLayout.LayoutParams(width, height);
        } else if (viewGroup instanceof RelativeLayout) {
            marginLayoutParams = new RelativeLayout.LayoutParams(width, height);
        } else if (viewGroup instanceof LinearLayout) {
            marginLayoutParams = new LinearLayout.LayoutParams(width, height);
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(width, height);
        }
        marginLayoutParams.leftMargin = frame.x;
        marginLayoutParams.topMargin = frame.y;
        return marginLayoutParams;
    }

    /**
     * Turns off child and padding clipping on every ancestor up to the top, so a view moved
     * outside its parent's bounds is still drawn.
     */
    public static void disableClipping(View view) {
        View parent = view;
        while (parent != null) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).setClipChildren(false);
                ((ViewGroup) parent).setClipToPadding(false);
            }
            ViewParent parent2 = parent.getParent();
            parent = parent2 instanceof View ? (View) parent2 : null;
        }
    }

    /**
     * Recurses into groups. wrapWidth sets a TextView's width to wrap content (-2), except for
     * compound buttons such as a checkbox, and centers LinearLayout content.
     */
    public static void applyTextStyle(View view, int gravity, boolean singleLine, boolean wrapWidth) {
        if (view instanceof TextView) {
            styleTextView((TextView) view, gravity, singleLine);
            if (!wrapWidth || (view instanceof CompoundButton)) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams == null || layoutParams.width == -2) {
                return;
            }
            layoutParams.width = -2;
            view.requestLayout();
            return;
        }
        if (view instanceof ViewGroup) {
            disableClipping(view);
            if (wrapWidth && (view instanceof LinearLayout)) {
                ((LinearLayout) view).setGravity(17);
            }
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = viewGroup.getChildAt(index);
                applyTextStyle(childAt, gravity, singleLine, wrapWidth);
            }
        }
    }

    /**
     * Numbers convert directly. Strings must pass a check before parsing, and a parse failure
     * returns null, as do all other types.
     */
    public static Float getFloat(String str, Map map) {
        Object obj = map.get(str);
        if (obj == null) {
            return null;
        }
        if (obj instanceof Number) {
            return Float.valueOf(((Number) obj).floatValue());
        }
        if (!(obj instanceof String)) {
            return null;
        }
        String str2 = (String) obj;
        try {
            if (StringsKt.toFloatOrNull(str2) != null) {
                return Float.valueOf(Float.parseFloat(str2));
            }
        } catch (NumberFormatException unused) {
        }
        return null;
    }

    /**
     * Numbers are truncated, so 12.9 becomes 12.
     */
    public static Integer getInt(String str, Map map) {
        Object obj = map.get(str);
        if (obj == null) {
            return null;
        }
        if (obj instanceof Number) {
            return Integer.valueOf(((Number) obj).intValue());
        }
        if (!(obj instanceof String)) {
            return null;
        }
        return StringsKt.toIntOrNull((String) obj);
    }

    /**
     * Only real Boolean values count; the string "true" returns null.
     */
    public static Boolean getBoolean(String str, Map map) {
        Object obj = map.get(str);
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        return null;
    }

    /**
     * Any non-null value becomes text through toString. Text that comes out empty is treated as
     * absent.
     */
    public static String getString(String str, Map map) {
        Object obj = map.get(str);
        String string = obj == null ? null : obj.toString();
        if (string == null) {
            return null;
        }
        String string2 = StringsKt.trim(string).toString();
        if (string2 == null || string2.length() <= 0) {
            return null;
        }
        return string2;
    }

    /**
     * Image paths are nested one level: the key holds a map, and that map's "path" entry is
     * returned.
     */
    public static String getImagePath(String str, Map map) {
        Object obj = map.get(str);
        Map map2 = obj instanceof Map ? (Map) obj : null;
        if (map2 == null) {
            return null;
        }
        return getString("path", map2);
    }

    /**
     * Only the exact lower-case words "center", "left" and "right" are recognized, as
     * Gravity.CENTER (17), LEFT (3) and RIGHT (5). Anything else returns null.
     */
    public static Integer parseAlignment(String str, Map map) {
        String string = getString(str, map);
        if (string == null) {
            return null;
        }
        int hashCode = string.hashCode();
        if (hashCode == -1364013995) {
            if (string.equals("center")) {
                return 17;
            }
            return null;
        }
        if (hashCode != 3317767) {
            if (hashCode == 108511772 && string.equals("right")) {
                return 5;
            }
            return null;
        }
        if (string.equals("left")) {
            return 3;
        }
        return null;
    }

    public final Integer getScaledInt(String str, Map map) {
        Number number = getInt(str, map);
        if (number == null) {
            return null;
        }
        return Integer.valueOf(dpToPx(number.intValue()));
    }

    /**
     * Truncates toward zero. For example, 10 dp at density 2.75 gives 27 px, and 1 dp at 0.75
     * gives 0.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * this.context.getResources().getDisplayMetrics().density);
    }

    /**
     * The radius is given in dp and scaled without truncation.
     */
    public final GradientDrawable createCornerBackground(float cornerRadius, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadius * this.context.getResources().getDisplayMetrics().density);
        return gradientDrawable;
    }

    /** Loads a drawable from a file path, falling back to a drawable or mipmap resource name. */
    public final Drawable loadDrawable(String str, String str2) {
        if (str == null || str.length() == 0) {
            return null;
        }
        Drawable drawableFromPath = Drawable.createFromPath(str);
        if (drawableFromPath != null) {
            return drawableFromPath;
        }
        Context context = this.context;
        int drawableId = context.getResources().getIdentifier(str, "drawable", str2);
        Number resourceId = drawableId;
        if (drawableId == 0) {
            resourceId = null;
        }
        if (resourceId == null) {
            int mipmapId = context.getResources().getIdentifier(str, "mipmap", str2);
            resourceId = mipmapId;
            if (mipmapId == 0) {
                resourceId = null;
            }
        }
        if (resourceId == null) {
            return null;
        }
        int id = resourceId.intValue();
        return context.getResources().getDrawable(id, context.getTheme());
    }

    /**
     * Names are tried in order and resolved in the app's own package. The first one that matches a
     * view under viewGroup wins.
     */
    public final View findViewByName(ViewGroup viewGroup, String... strArr) {
        for (String str : strArr) {
            Context context = this.context;
            int identifier = context.getResources().getIdentifier(str, "id", context.getPackageName());
            if (identifier != 0) {
                View view = viewGroup.findViewById(identifier);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    public final View findCheckbox(View view) {
        // Matches a CheckBox, or a clickable ImageView at most 40 dp on each side. An image not
        // yet measured (0 by 0) also passes the size test.
        if ((view instanceof CheckBox) || ((view instanceof ImageView) && view.hasOnClickListeners() && ((ImageView) view).getWidth() <= dpToPx(40) && ((ImageView) view).getHeight() <= dpToPx(40))) {
            return view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = viewGroup.getChildAt(index);
            View found = findCheckbox(childAt);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Delivers a result at most once. After the first call the listener is null, so later calls
     * return here. It also hides the loading indicator and detaches the auth listener.
     */
    public final void finishWithResult(String str, String str2, TokenRet tokenRet) {
        MethodChannel.Result resultListener = this.listener;
        if (resultListener == null) {
            return;
        }
        PhoneNumberAuthHelper phoneNumberAuthHelper = this.authHelper;
        if (phoneNumberAuthHelper != null) {
            phoneNumberAuthHelper.hideLoginLoading();
        }
        PhoneNumberAuthHelper phoneNumberAuthHelper2 = this.authHelper;
        if (phoneNumberAuthHelper2 != null) {
            phoneNumberAuthHelper2.setAuthListener(null);
        }
        this.listener = null;
        this.customConfig = null;
        // With a TokenRet, the token fields are added. Otherwise str2 is parsed as a JSON object
        // and its keys are merged in, so a "raw" key in that JSON replaces the raw string. Text
        // that is not a JSON object leaves only "raw".
        Map result = MapsKt.mutableMapOf(new Pair("raw", str2));
        if (tokenRet != null) {
            result.put("resultCode", tokenRet.getCode());
            result.put("msg", tokenRet.getMsg());
            result.put("requestId", tokenRet.getRequestId());
            result.put("vendor", tokenRet.getVendorName());
            result.put("carrierFailedResultData", tokenRet.getCarrierFailedResultData());
        } else {
            try {
                JSONObject jSONObject = new JSONObject(str2);
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    result.put(next, jSONObject.opt(next));
                }
            } catch (Exception unused) {
            }
        }
        // The message passed on is the token's message when it has one, otherwise the raw string.
        if (tokenRet != null) {
            String msg = tokenRet.getMsg();
            if (msg != null) {
                str2 = msg;
            }
        }
        resultListener.error(str, str2, result);
    }
}
