/*
 * Turns loosely typed configuration maps into the phone-number auth SDK's UI settings and then
 * rearranges the SDK's own views to match. applyPrivacyAlertConfig copies privacy-alert values
 * onto an AuthUIConfig.Builder unscaled. applyLoginPageLayout and applyPrivacyAlertLayout run
 * against live view trees, find SDK views by resource-id name or by exact text, and move them to
 * dp frames converted to pixels. They also add tagged custom views built by createCustomView.
 * Every value is read through getInt, getFloat, getBoolean, getString and parseFrame, which return
 * null on absent or unparsable input so that setting is skipped. The shared fields authHelper,
 * listener and customConfig are set from outside, and finishWithResult consumes and clears the
 * last two.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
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
 * Stores no view references between calls; each layout pass looks up its views again in the tree
 * it is given, so it can be repeated after the SDK rebuilds its views.
 */
public final class AuthUiLayoutHelper {
    /**
     * Used for resources, display density, the app's package name and as the context of every
     * custom view created here.
     */
    public final Context context;
    /**
     * Only its plugin field is read, in handleAction, to get the current activity for opening
     * links and finding the alert button.
     */
    public final PluginValueSupplier host;
    /**
     * Read by the acceptPrivacyAlert action to learn the alert button's text; finishWithResult
     * sets it back to null.
     */
    public Map customConfig;
    /**
     * May be null at any time; each use checks for null first, so actions issued before it is set
     * do nothing to the SDK.
     */
    public PhoneNumberAuthHelper authHelper;
    /**
     * The pending result. finishWithResult delivers it at most once, because it nulls the field
     * before replying and returns early when the field is already null.
     */
    public MethodChannel.Result listener;

    /**
     * Only context and host are set here; authHelper, listener and customConfig start as null and
     * must be assigned by the caller before actions or finishWithResult can have any effect.
     */
    public AuthUiLayoutHelper(Context context, PluginValueSupplier host) {
        this.context = context;
        this.host = host;
    }

    /**
     * Copies the entries of alertStyle onto the SDK builder. Each key is applied only when it is
     * present and parses, so absent keys keep the builder's current values. Sizes and offsets are
     * passed through unscaled here, unlike the layout passes, which convert dp with dpToPx.
     * packageName is the package in which image names are looked up as resources.
     */
    public final void applyPrivacyAlertConfig(AuthUIConfig.Builder configBuilder, Map alertStyle, String packageName) {
        // A missing style leaves the builder exactly as the caller configured it.
        if (alertStyle == null) {
            return;
        }
        // getBoolean accepts only real Boolean values, so a string such as "true" yields null and
        // the SDK default stays in place.
        Boolean enabled = getBoolean("enabled", alertStyle);
        if (enabled != null) {
            configBuilder.setPrivacyAlertIsNeedShow(enabled);
        }
        Boolean autoLogin = getBoolean("auto_login", alertStyle);
        if (autoLogin != null) {
            configBuilder.setPrivacyAlertIsNeedAutoLogin(autoLogin);
        }
        // Animations come from a nested map's "path" entry through getImagePath, not from a plain
        // string under the key.
        String entryAnimation = getImagePath("entry_animation", alertStyle);
        if (entryAnimation != null) {
            configBuilder.setPrivacyAlertEntryAnimation(entryAnimation);
        }
        String exitAnimation = getImagePath("exit_animation", alertStyle);
        if (exitAnimation != null) {
            configBuilder.setPrivacyAlertExitAnimation(exitAnimation);
        }
        // Each element may be a number or an integer string. Other elements are dropped without
        // error, so [8, "8", "x", 0] becomes [8, 8, 0].
        Object cornerRadiiValue = alertStyle.get("corner_radii");
        List cornerRadiiList = cornerRadiiValue instanceof List ? (List) cornerRadiiValue : null;
        int[] radiusArray = null;
        if (cornerRadiiList != null) {
            ArrayList radii = new ArrayList();
            for (Object item : cornerRadiiList) {
                Integer radius = null;
                if (item instanceof Number) {
                    radius = Integer.valueOf(((Number) item).intValue());
                } else if (item instanceof String) {
                    radius = StringsKt.toIntOrNull((String) item);
                }
                if (radius != null) {
                    radii.add(radius);
                }
            }
            if (!radii.isEmpty()) {
                radiusArray = new int[radii.size()];
                int size = radii.size();
                for (int index = 0; index < size; index++) {
                    radiusArray[index] = ((Number) radii.get(index)).intValue();
                }
            }
        }
        // At least four usable radii are needed, and only the first four are passed. [4, 4, 8, 8,
        // 2] sends [4, 4, 8, 8], while the three-element [8, 8, 0] from above sets no radii at
        // all.
        if (radiusArray != null && radiusArray.length >= 4) {
            ArraysKt.copyOfRangeToIndexCheck(4, radiusArray.length);
            configBuilder.setPrivacyAlertCornerRadiusArray(Arrays.copyOfRange(radiusArray, 0, 4));
        }
        // Colors are plain ints taken through Number.intValue, so an ARGB value arrives as the
        // signed 32-bit pattern the caller sent.
        Number backgroundColor = getInt("background_color", alertStyle);
        if (backgroundColor != null) {
            configBuilder.setPrivacyAlertBackgroundColor(backgroundColor.intValue());
        }
        // getFloat accepts a number or a numeric string, so both 0.5 and "0.5" set the same alpha.
        Number alpha = getFloat("alpha", alertStyle);
        if (alpha != null) {
            configBuilder.setPrivacyAlertAlpha(alpha.floatValue());
        }
        // parseAlignment yields a Gravity constant only for the words it recognizes; any other
        // word leaves the alignment unset.
        Number alignment = parseAlignment("alignment", alertStyle);
        if (alignment != null) {
            configBuilder.setPrivacyAlertAlignment(alignment.intValue());
        }
        String title = getString("title", alertStyle);
        if (title != null) {
            configBuilder.setPrivacyAlertTitleContent(title);
        }
        Number titleColor = getInt("title_color", alertStyle);
        if (titleColor != null) {
            configBuilder.setPrivacyAlertTitleColor(titleColor.intValue());
        }
        Number titleBackgroundColor = getInt("title_background_color", alertStyle);
        if (titleBackgroundColor != null) {
            configBuilder.setPrivacyAlertTitleBackgroundColor(titleBackgroundColor.intValue());
        }
        Number titleAlignment = parseAlignment("title_alignment", alertStyle);
        if (titleAlignment != null) {
            configBuilder.setPrivacyAlertTitleAlignment(titleAlignment.intValue());
        }
        // These offsets can be overwritten further down, because title_frame is applied later in
        // this method and sets the same two values.
        Number titleOffsetX = getInt("title_offset_x", alertStyle);
        if (titleOffsetX != null) {
            configBuilder.setPrivacyAlertTitleOffsetX(titleOffsetX.intValue());
        }
        Number titleOffsetY = getInt("title_offset_y", alertStyle);
        if (titleOffsetY != null) {
            configBuilder.setPrivacyAlertTitleOffsetY(titleOffsetY.intValue());
        }
        Number titleTextSize = getInt("title_text_size", alertStyle);
        if (titleTextSize != null) {
            configBuilder.setPrivacyAlertTitleTextSize(titleTextSize.intValue());
        }
        // The font name is passed as a family name to Typeface.create with NORMAL style; no font
        // file is loaded here.
        String titleFontName = getString("title_font_name", alertStyle);
        if (titleFontName != null) {
            configBuilder.setPrivacyAlertTitleTypeface(Typeface.create(titleFontName, Typeface.NORMAL));
        }
        Number contentTextSize = getInt("content_text_size", alertStyle);
        if (contentTextSize != null) {
            configBuilder.setPrivacyAlertContentTextSize(contentTextSize.intValue());
        }
        String contentFontName = getString("content_font_name", alertStyle);
        if (contentFontName != null) {
            configBuilder.setPrivacyAlertContentTypeface(Typeface.create(contentFontName, Typeface.NORMAL));
        }
        // The value is handed to a setter whose name carries dp units, unlike the other sizes
        // here, which go through unconverted as the SDK receives them.
        Number lineSpacing = getInt("line_spacing", alertStyle);
        if (lineSpacing != null) {
            configBuilder.privacyAlertProtocolLineSpaceDp(lineSpacing.intValue());
        }
        Number contentBackgroundColor = getInt("content_background_color", alertStyle);
        if (contentBackgroundColor != null) {
            configBuilder.setPrivacyAlertContentBackgroundColor(contentBackgroundColor.intValue());
        }
        Number baseColor = getInt("base_color", alertStyle);
        if (baseColor != null) {
            configBuilder.setPrivacyAlertContentBaseColor(baseColor.intValue());
        }
        // base_color goes to the content base color setter and link_color to the content color
        // setter, so the two keys set separate colors.
        Number linkColor = getInt("link_color", alertStyle);
        if (linkColor != null) {
            configBuilder.setPrivacyAlertContentColor(linkColor.intValue());
        }
        String operatorFontName = getString("operator_font_name", alertStyle);
        if (operatorFontName != null) {
            configBuilder.setPrivacyAlertProtocolNameTypeface(Typeface.create(operatorFontName, Typeface.NORMAL));
        }
        Boolean contentUnderline = getBoolean("content_underline", alertStyle);
        if (contentUnderline != null) {
            configBuilder.privacyAlertProtocolNameUseUnderLine(contentUnderline);
        }
        Number operatorColor = getInt("operator_color", alertStyle);
        if (operatorColor != null) {
            configBuilder.setPrivacyAlertOperatorColor(operatorColor.intValue());
        }
        Number oneColor = getInt("one_color", alertStyle);
        if (oneColor != null) {
            configBuilder.setPrivacyAlertOneColor(oneColor.intValue());
        }
        Number twoColor = getInt("two_color", alertStyle);
        if (twoColor != null) {
            configBuilder.setPrivacyAlertTwoColor(twoColor.intValue());
        }
        Number threeColor = getInt("three_color", alertStyle);
        if (threeColor != null) {
            configBuilder.setPrivacyAlertThreeColor(threeColor.intValue());
        }
        Number contentAlignment = parseAlignment("content_alignment", alertStyle);
        if (contentAlignment != null) {
            configBuilder.setPrivacyAlertContentAlignment(contentAlignment.intValue());
        }
        Number contentHorizontalMargin = getInt("content_horizontal_margin", alertStyle);
        if (contentHorizontalMargin != null) {
            configBuilder.setPrivacyAlertContentHorizontalMargin(contentHorizontalMargin.intValue());
        }
        Number contentVerticalMargin = getInt("content_vertical_margin", alertStyle);
        if (contentVerticalMargin != null) {
            configBuilder.setPrivacyAlertContentVerticalMargin(contentVerticalMargin.intValue());
        }
        // The text before and the text after the protocol list are set independently; either may
        // be absent.
        String preText = getString("pre_text", alertStyle);
        if (preText != null) {
            configBuilder.setPrivacyAlertBefore(preText);
        }
        String sufText = getString("suf_text", alertStyle);
        if (sufText != null) {
            configBuilder.setPrivacyAlertEnd(sufText);
        }
        String buttonText = getString("button_text", alertStyle);
        if (buttonText != null) {
            configBuilder.setPrivacyAlertBtnContent(buttonText);
        }
        Number buttonTextColor = getInt("button_text_color", alertStyle);
        if (buttonTextColor != null) {
            configBuilder.setPrivacyAlertBtnTextColor(buttonTextColor.intValue());
        }
        String buttonFontName = getString("button_font_name", alertStyle);
        if (buttonFontName != null) {
            configBuilder.setPrivacyAlertBtnTypeface(Typeface.create(buttonFontName, Typeface.NORMAL));
        }
        Number buttonTextSize = getInt("button_text_size", alertStyle);
        if (buttonTextSize != null) {
            configBuilder.setPrivacyAlertBtnTextSize(buttonTextSize.intValue());
        }
        // loadDrawable tries a file path, then a drawable resource, then a mipmap resource in
        // packageName. If none resolves, or the drawable setter returns null, the raw name is
        // handed to the SDK as a path instead.
        String buttonBackgroundImage = getString("button_background_image", alertStyle);
        if (buttonBackgroundImage != null) {
            Drawable buttonBackground = loadDrawable(buttonBackgroundImage, packageName);
            if (buttonBackground == null) {
                configBuilder.setPrivacyAlertBtnBackgroundImgPath(buttonBackgroundImage);
            } else if (configBuilder.setPrivacyAlertBtnBackgroundImgDrawable(buttonBackground) == null) {
                configBuilder.setPrivacyAlertBtnBackgroundImgPath(buttonBackgroundImage);
            }
        }
        // Applied after the background image, so when both keys are present this color drawable
        // replaces the image drawable set just above. The corner radius defaults to 0 and is the
        // one value in this method multiplied by density, inside createCornerBackground.
        Number buttonBackgroundColor = getInt("button_background_color", alertStyle);
        if (buttonBackgroundColor != null) {
            int buttonColor = buttonBackgroundColor.intValue();
            Number buttonCornerRadius = getFloat("button_corner_radius", alertStyle);
            configBuilder.setPrivacyAlertBtnBackgroundImgDrawable(createCornerBackground(buttonCornerRadius != null ? buttonCornerRadius.floatValue() : 0.0f, buttonColor));
        }
        // Width, height and offsets set here are replaced by button_frame further down whenever
        // that frame is complete.
        Number buttonWidth = getInt("button_width", alertStyle);
        if (buttonWidth != null) {
            configBuilder.setPrivacyAlertBtnWidth(buttonWidth.intValue());
        }
        Number buttonHeight = getInt("button_height", alertStyle);
        if (buttonHeight != null) {
            configBuilder.setPrivacyAlertBtnHeigth(buttonHeight.intValue());
        }
        Number buttonOffsetX = getInt("button_offset_x", alertStyle);
        if (buttonOffsetX != null) {
            configBuilder.setPrivacyAlertBtnOffsetX(buttonOffsetX.intValue());
        }
        Number buttonOffsetY = getInt("button_offset_y", alertStyle);
        if (buttonOffsetY != null) {
            configBuilder.setPrivacyAlertBtnOffsetY(buttonOffsetY.intValue());
        }
        // A complete frame wins for all four alert values. A partial frame such as {x:0, y:0,
        // width:300} with no height makes parseFrame return null, so the separate width, height,
        // offset_x and offset_y keys are used instead.
        ViewRect frame = parseFrame("frame", alertStyle);
        Integer alertWidth = frame == null ? getInt("width", alertStyle) : Integer.valueOf(frame.width);
        if (alertWidth != null) {
            configBuilder.setPrivacyAlertWidth(alertWidth.intValue());
        }
        Integer alertHeight = frame == null ? getInt("height", alertStyle) : Integer.valueOf(frame.height);
        if (alertHeight != null) {
            configBuilder.setPrivacyAlertHeight(alertHeight.intValue());
        }
        Integer alertOffsetX = frame == null ? getInt("offset_x", alertStyle) : Integer.valueOf(frame.x);
        if (alertOffsetX != null) {
            configBuilder.setPrivacyAlertOffsetX(alertOffsetX.intValue());
        }
        Integer alertOffsetY = frame == null ? getInt("offset_y", alertStyle) : Integer.valueOf(frame.y);
        if (alertOffsetY != null) {
            configBuilder.setPrivacyAlertOffsetY(alertOffsetY.intValue());
        }
        // Only the position of title_frame is used here; its width and height matter only in the
        // live layout pass.
        ViewRect titleFrame = parseFrame("title_frame", alertStyle);
        if (titleFrame != null) {
            configBuilder.setPrivacyAlertTitleOffsetX(titleFrame.x);
            configBuilder.setPrivacyAlertTitleOffsetY(titleFrame.y);
        }
        // The left and right content margins both take x, the top takes y and the bottom is forced
        // to 0. A frame with x=20, y=12 gives margins 20, 12, 20 and 0.
        ViewRect contentFrame = parseFrame("content_frame", alertStyle);
        if (contentFrame != null) {
            configBuilder.setPrivacyAlertContentMarginLeft(contentFrame.x);
            configBuilder.setPrivacyAlertContentMarginTop(contentFrame.y);
            configBuilder.setPrivacyAlertContentMarginRight(contentFrame.x);
            configBuilder.setPrivacyAlertContentMarginBottom(0);
        }
        // Set after the individual button keys, so a complete button_frame overrides all four of
        // them.
        ViewRect buttonFrame = parseFrame("button_frame", alertStyle);
        if (buttonFrame != null) {
            configBuilder.setPrivacyAlertBtnOffsetX(buttonFrame.x);
            configBuilder.setPrivacyAlertBtnOffsetY(buttonFrame.y);
            configBuilder.setPrivacyAlertBtnWidth(buttonFrame.width);
            configBuilder.setPrivacyAlertBtnHeigth(buttonFrame.height);
        }
        // Only the close image's size is configured here; its position is applied later by
        // applyPrivacyAlertLayout through close_frame.
        ViewRect closeFrame = parseFrame("close_frame", alertStyle);
        if (closeFrame != null) {
            configBuilder.setPrivacyAlertCloseImgWidth(closeFrame.width);
            configBuilder.setPrivacyAlertCloseImgHeight(closeFrame.height);
        }
        // Resolves the close image with the same fallback as the button background: a drawable
        // when one loads and the setter accepts it, otherwise the raw name as a path.
        String closeButtonImage = getString("close_button_image", alertStyle);
        if (closeButtonImage != null) {
            Drawable closeImage = loadDrawable(closeButtonImage, packageName);
            if (closeImage == null) {
                configBuilder.setPrivacyAlertCloseImagPath(closeButtonImage);
            } else if (configBuilder.setPrivacyAlertCloseImagDrawable(closeImage) == null) {
                configBuilder.setPrivacyAlertCloseImagPath(closeButtonImage);
            }
        }
        // The mask flags are read with getBoolean, so only real Boolean values change them.
        Boolean maskVisible = getBoolean("mask_visible", alertStyle);
        if (maskVisible != null) {
            configBuilder.setPrivacyAlertMaskIsNeedShow(maskVisible);
        }
        Boolean tapMaskClose = getBoolean("tap_mask_close", alertStyle);
        if (tapMaskClose != null) {
            configBuilder.setTapPrivacyAlertMaskCloseAlert(tapMaskClose);
        }
        Number maskColor = getInt("mask_color", alertStyle);
        if (maskColor != null) {
            configBuilder.setPrivacyAlertMaskColor(maskColor.intValue());
        }
        Number maskAlpha = getFloat("mask_alpha", alertStyle);
        if (maskAlpha != null) {
            configBuilder.setPrivacyAlertMaskAlpha(maskAlpha.floatValue());
        }
        Boolean closeButtonVisible = getBoolean("close_button_visible", alertStyle);
        if (closeButtonVisible != null) {
            configBuilder.setPrivacyAlertCloseBtnShow(closeButtonVisible);
        }
    }

    /**
     * Builds one custom view from its entry. config is the whole configuration, passed on for
     * relative placement. Returns null when the entry has no complete frame. The type "image"
     * gives an ImageView and "button" gives a Button. Any other type, including a missing one,
     * gives a TextView.
     */
    public final View createCustomView(Map entry, Map config) {
        // The frame is converted from dp to pixels. An entry without all four frame numbers
        // produces no view, and applyPrivacyAlertLayout skips such entries.
        ViewRect scaledFrame = getScaledFrame("frame", entry);
        if (scaledFrame == null) {
            return null;
        }
        String type = getString("type", entry);
        Context context = this.context;
        View view;
        // areEqual tolerates a null type, so an entry without "type" falls through to the TextView
        // branch.
        if (Intrinsics.areEqual(type, "image")) {
            ImageView imageView = new ImageView(context);
            view = imageView;
            String imageName = getString("image", entry);
            // Images are looked up in the app's own package, whereas applyPrivacyAlertConfig takes
            // the package as a parameter. A name that does not resolve leaves the ImageView empty.
            String packageName = context.getPackageName();
            imageView.setImageDrawable(loadDrawable(imageName, packageName));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (Intrinsics.areEqual(type, "button")) {
            Button button = new Button(context);
            view = button;
            String text = getString("text", entry);
            button.setText(text == null ? "" : text);
            Integer textColor = getInt("text_color", entry);
            // The text color defaults to opaque black.
            button.setTextColor(textColor != null ? textColor.intValue() : Color.BLACK);
            // text_size is read with getInt, so 14.5 becomes 14, and TextView.setTextSize(float)
            // interprets the value in scaled pixels.
            Number textSize = getInt("text_size", entry);
            if (textSize != null) {
                button.setTextSize(textSize.intValue());
            }
            Integer alignment = parseAlignment("alignment", entry);
            // Button text defaults to centered, while plain text defaults to left.
            button.setGravity(alignment != null ? alignment.intValue() : Gravity.CENTER);
            // Reapplies the chosen gravity, forces a single line and strips padding and minimum
            // sizes so the text fits the small configured frame.
            styleTextView(button, button.getGravity(), true);
        } else {
            TextView textView = new TextView(context);
            view = textView;
            String text = getString("text", entry);
            textView.setText(text == null ? "" : text);
            Integer textColor = getInt("text_color", entry);
            textView.setTextColor(textColor != null ? textColor.intValue() : Color.BLACK);
            Number textSize = getInt("text_size", entry);
            if (textSize != null) {
                textView.setTextSize(textSize.intValue());
            }
            Integer alignment = parseAlignment("alignment", entry);
            textView.setGravity(alignment != null ? alignment.intValue() : Gravity.LEFT);
            styleTextView(textView, textView.getGravity(), true);
        }
        // The frame's x and y become margins inside FrameLayout params. When
        // applyPrivacyAlertLayout adds the view, it supplies params matched to the container type
        // instead.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(scaledFrame.width, scaledFrame.height);
        layoutParams.leftMargin = scaledFrame.x;
        layoutParams.topMargin = scaledFrame.y;
        view.setLayoutParams(layoutParams);
        // Every custom view gets this attach-state listener, whatever its type.
        view.addOnAttachStateChangeListener(new AttachStateListener());
        // The background is optional; corner_radius is in dp and defaults to 0 for square corners.
        Number backgroundColor = getInt("background_color", entry);
        if (backgroundColor != null) {
            int color = backgroundColor.intValue();
            Number cornerRadius = getFloat("corner_radius", entry);
            view.setBackground(createCornerBackground(cornerRadius != null ? cornerRadius.floatValue() : 0.0f, color));
        }
        String action = getString("action", entry);
        // getString already turns a blank action into null, so only a non-blank action other than
        // "none" makes the view clickable and installs the click listener built with this helper
        // and the entry.
        if (action != null && action.length() != 0 && !Intrinsics.areEqual(getString("action", entry), "none")) {
            view.setClickable(true);
            view.setEnabled(true);
            view.setOnClickListener(new PayClickListener(this, entry));
        }
        // The second attach listener, which carries the full config, is added only when the entry
        // names an element to be placed relative to.
        String relativeTo = getString("relative_to", entry);
        if (relativeTo != null && relativeTo.length() != 0) {
            view.addOnAttachStateChangeListener(new KindedAttachListener(this, entry, config, 0));
        }
        return view;
    }

    /**
     * Passes all four frame values, so size and both margins are all set.
     */
    public static void placeView(View view, ViewGroup viewGroup, ViewRect frame) {
        placeViewAt(view, viewGroup, frame.x, frame.y, frame.width, frame.height);
    }

    /**
     * Positions the view so that its top-left lands at (x, y) relative to viewGroup,
     * translating the offset into the coordinate space of the view's own parent.
     */
    public static void placeViewAt(View view, ViewGroup viewGroup, Integer x, Integer y, Integer width, Integer height) {
        // A view that is not yet attached, or whose parent is not a ViewGroup, is left untouched.
        View parentView;
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            parentView = (ViewGroup) parent;
        } else {
            parentView = null;
        }
        if (parentView == null) {
            return;
        }
        // Margins can only be set through MarginLayoutParams; other param types leave the view
        // where it is.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginLayoutParams == null) {
            return;
        }
        // Screen positions translate an offset relative to viewGroup into one relative to the
        // view's own parent. With the group at screen y 100, the parent at y 160 and y=40,
        // topMargin becomes 40 + 100 - 160 = -20.
        int[] groupLocation = new int[2];
        int[] parentLocation = new int[2];
        viewGroup.getLocationOnScreen(groupLocation);
        parentView.getLocationOnScreen(parentLocation);
        // setLayoutParams is called only when a value really changed, so repeated passes over an
        // already placed view do not request another layout.
        boolean changed = false;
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
            int leftMargin = x.intValue() + groupLocation[0] - parentLocation[0];
            if (marginLayoutParams.leftMargin != leftMargin) {
                marginLayoutParams.leftMargin = leftMargin;
                changed = true;
            }
            // In a RelativeLayout, a CENTER_HORIZONTAL rule would keep centering the view and
            // ignore leftMargin, so it is removed once an x is given.
            RelativeLayout.LayoutParams relativeParams = marginLayoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) marginLayoutParams : null;
            if (relativeParams != null) {
                relativeParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            }
        }
        if (y != null) {
            int topMargin = y.intValue() + groupLocation[1] - parentLocation[1];
            if (marginLayoutParams.topMargin != topMargin) {
                marginLayoutParams.topMargin = topMargin;
                changed = true;
            }
            // For the same reason, a CENTER_VERTICAL rule is removed whenever a y is applied.
            RelativeLayout.LayoutParams relativeParams = marginLayoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) marginLayoutParams : null;
            if (relativeParams != null) {
                relativeParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            }
        }
        if (changed) {
            view.setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * A round checkbox image. It is filled when checked, transparent when not,
     * and always has a gray outline.
     */
    public final GradientDrawable createCheckboxDrawable(boolean checked) {
        // Builds a new drawable on each call; nothing is cached between the checked and unchecked
        // states.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(checked ? Color.rgb(20, 199, 192) : Color.TRANSPARENT);
        // dpToPx truncates toward zero, so at density 0.75 one dp gives 0. The outline is
        // therefore raised to at least one pixel so it stays visible.
        int strokeWidth = dpToPx(1);
        if (strokeWidth < 1) {
            strokeWidth = 1;
        }
        gradientDrawable.setStroke(strokeWidth, Color.rgb(203, 203, 203));
        return gradientDrawable;
    }

    /**
     * Moves the SDK's login page views to frames from style, converting dp to pixels. Frame
     * coordinates are relative to the view's parent, which must be a ViewGroup. Views are found by
     * resource name anywhere under the root view. Each element moves only when both its frame and
     * its view are found.
     */
    public static final void applyLoginPageLayout(AuthUiLayoutHelper helper, View view, Map style) {
        // The view's parent is the coordinate space for every frame below; a view without a
        // ViewGroup parent aborts the whole pass.
        ViewParent parent = view.getParent();
        ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (parentGroup == null) {
            return;
        }
        // SDK views are searched from the root of the whole window, not just under the parent,
        // because they may sit in other branches.
        View rootView = view.getRootView();
        ViewGroup root = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
        if (root == null) {
            return;
        }
        ViewRect logoFrame = helper.getScaledFrame("logo_frame", style);
        if (logoFrame != null) {
            // Names are tried in order and the first one that resolves to a view is used, which
            // lets the same pass work with either the logo or the no-logo layout.
            View logoView = helper.findViewByName(root, "authsdk_logorl_view", "authsdk_nologobg_view");
            if (logoView != null) {
                placeView(logoView, parentGroup, logoFrame);
            }
        }
        // The slogan is skipped only when slogan_hidden is literally true; a missing key or a
        // string value still positions it.
        if (!Intrinsics.areEqual(getBoolean("slogan_hidden", style), Boolean.TRUE)) {
            ViewRect sloganFrame = helper.getScaledFrame("slogan_frame", style);
            View sloganView = helper.findViewByName(root, "authsdk_slogan_view", "authsdk_slogan_tv");
            if (sloganView == null) {
                // When no slogan id resolves, the slogan is found by exact text: the configured
                // slogan_text or else the fixed default. A slogan whose text differs in any
                // character is not moved.
                String sloganText = getString("slogan_text", style);
                sloganView = findTextView(root, sloganText == null ? "中台 SDK 号码认证测试" : sloganText);
            }
            if (sloganView != null) {
                applyTextStyle(sloganView, Gravity.CENTER, true, false);
                // Uses the full frame when one is complete; otherwise each value comes from its
                // own key, scaled to pixels, and a missing key passes null so that dimension is
                // left as it is.
                placeViewAt(sloganView, parentGroup,
                        sloganFrame != null ? Integer.valueOf(sloganFrame.x) : helper.getScaledInt("slogan_offset_x", style),
                        sloganFrame != null ? Integer.valueOf(sloganFrame.y) : helper.getScaledInt("slogan_top", style),
                        sloganFrame != null ? Integer.valueOf(sloganFrame.width) : helper.getScaledInt("slogan_width", style),
                        sloganFrame != null ? Integer.valueOf(sloganFrame.height) : helper.getScaledInt("slogan_height", style));
            }
        }
        ViewRect numberFrame = helper.getScaledFrame("number_frame", style);
        if (numberFrame != null) {
            View numberView = helper.findViewByName(root, "authsdk_number_view");
            if (numberView != null) {
                // The number and the login button are styled centered and on one line before they
                // are moved.
                applyTextStyle(numberView, Gravity.CENTER, true, false);
                placeView(numberView, parentGroup, numberFrame);
            }
        }
        ViewRect loginButtonFrame = helper.getScaledFrame("login_button_frame", style);
        if (loginButtonFrame != null) {
            View loginButton = helper.findViewByName(root, "authsdk_login_view");
            if (loginButton != null) {
                applyTextStyle(loginButton, Gravity.CENTER, true, false);
                placeView(loginButton, parentGroup, loginButtonFrame);
            }
        }
        ViewRect switchAccountFrame = helper.getScaledFrame("switch_account_frame", style);
        if (switchAccountFrame != null) {
            View switchView = helper.findViewByName(root, "authsdk_switch_view");
            if (switchView != null) {
                placeView(switchView, parentGroup, switchAccountFrame);
            }
        }
        // Clipping is turned off up the whole ancestor chain so that protocol text placed partly
        // outside its parents still draws.
        ViewRect privacyFrame = helper.getScaledFrame("privacy_frame", style);
        if (privacyFrame != null) {
            View privacyView = helper.findViewByName(root, "authsdk_protocol_view");
            if (privacyView != null) {
                disableClipping(privacyView);
                Integer privacyAlignment = parseAlignment("privacy_alignment", style);
                // centered is true only for the word "center". It also turns on width wrapping and
                // LinearLayout centering in applyTextStyle, while any other alignment passes the
                // fixed value 19 and allows several lines.
                boolean centered = privacyAlignment != null && privacyAlignment.intValue() == Gravity.CENTER;
                applyTextStyle(privacyView, centered ? Gravity.CENTER : 19, false, centered);
                placeView(privacyView, parentGroup, privacyFrame);
            }
        }
        ViewRect checkboxFrame = helper.getScaledFrame("checkbox_frame", style);
        if (checkboxFrame != null) {
            View checkbox = helper.findViewByName(root, "pns_protocol_checkbox", "authsdk_checkbox_view", "authsdk_check_view");
            // The checkbox ids are tried first, and the search by shape happens only when none of
            // them resolves.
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

    public static final void applyPrivacyAlertLayout(AuthUiLayoutHelper helper, View view, Map config, ArrayList alertViews) {
        // Without a privacy_alert_style map there is nothing to lay out, and tagged custom views
        // are not cleaned up either.
        Object alertStyleValue = config.get("privacy_alert_style");
        Map alertStyle = alertStyleValue instanceof Map ? (Map) alertStyleValue : null;
        if (alertStyle == null) {
            return;
        }
        View rootView = view.getRootView();
        ViewGroup rootGroup = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
        if (rootGroup == null) {
            return;
        }
        // The title is preferred as the starting point of the upward search, with the body or
        // protocol view as a fallback when the alert has no title.
        View contentView = helper.findViewByName(rootGroup, "authsdk_privacy_title_view");
        if (contentView == null) {
            contentView = helper.findViewByName(rootGroup, "authsdk_privacy_body_view", "authsdk_privacy_protocol_view");
        }
        ViewGroup container = null;
        if (contentView != null) {
            // The expected alert size is in pixels, taken from the frame when complete or from
            // width and height; a missing dimension places no limit on that side.
            ViewRect widthFrame = helper.getScaledFrame("frame", alertStyle);
            Integer expectedWidth = widthFrame == null ? helper.getScaledInt("width", alertStyle) : Integer.valueOf(widthFrame.width);
            ViewRect heightFrame = helper.getScaledFrame("frame", alertStyle);
            Integer expectedHeight = heightFrame == null ? helper.getScaledInt("height", alertStyle) : Integer.valueOf(heightFrame.height);
            ViewParent parent = contentView.getParent();
            ViewGroup candidate = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            ViewGroup previous = null;
            // Walk up from the alert content until an ancestor roughly matches the configured alert size.
            while (true) {
                if (candidate != null) {
                    boolean widthMatches = true;
                    if (expectedWidth != null) {
                        int width = candidate.getWidth();
                        widthMatches = expectedWidth.intValue() * 3 / 4 <= width && width <= expectedWidth.intValue() * 5 / 4;
                    }
                    boolean heightMatches = true;
                    if (expectedHeight != null) {
                        int height = candidate.getHeight();
                        heightMatches = expectedHeight.intValue() * 3 / 4 <= height && height <= expectedHeight.intValue() * 5 / 4;
                    }
                    if (candidate.getWidth() > 0 && candidate.getHeight() > 0 && widthMatches && heightMatches) {
                        break;
                    }
                    if (!candidate.equals(rootGroup)) {
                        ViewParent nextParent = candidate.getParent();
                        previous = candidate;
                        candidate = nextParent instanceof ViewGroup ? (ViewGroup) nextParent : null;
                        continue;
                    }
                } else {
                    candidate = previous;
                }
                if (candidate == null || candidate.equals(rootGroup)) {
                    candidate = null;
                }
                break;
            }
            container = candidate;
        }
        // With no container found, views tagged from an earlier pass are removed from the root's
        // direct children; the tag for each entry is built the same way as in the placement loop
        // below.
        if (container == null) {
            int size = alertViews.size();
            for (int index = 0; index < size; index++) {
                Map entry = (Map) alertViews.get(index);
                String id = getString("id", entry);
                if (id == null) {
                    id = "middle_platform_privacy_alert_" + index;
                }
                String tag = Intrinsics.stringPlus("middle_platform_privacy_alert_custom_", id);
                View existing = null;
                int childCount = rootGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View child = rootGroup.getChildAt(childIndex);
                    if (Intrinsics.areEqual(child.getTag(), tag)) {
                        existing = child;
                        break;
                    }
                }
                if (existing != null) {
                    rootGroup.removeView(existing);
                }
            }
            return;
        }
        // Custom views and moved SDK views may extend past the alert's bounds, so clipping is
        // disabled from the container upward.
        disableClipping(container);
        ViewRect titleFrame = helper.getScaledFrame("title_frame", alertStyle);
        if (titleFrame != null) {
            View titleView = helper.findViewByName(container, "authsdk_privacy_title_view");
            if (titleView != null) {
                applyTextStyle(titleView, Gravity.CENTER, true, false);
                placeView(titleView, container, titleFrame);
            }
        }
        ViewRect contentFrame = helper.getScaledFrame("content_frame", alertStyle);
        if (contentFrame != null) {
            View bodyView = helper.findViewByName(container, "authsdk_privacy_body_view", "authsdk_privacy_protocol_view");
            if (bodyView != null) {
                disableClipping(bodyView);
                applyTextStyle(bodyView, Gravity.CENTER, false, false);
                placeView(bodyView, container, contentFrame);
            }
        }
        ViewRect buttonFrame = helper.getScaledFrame("button_frame", alertStyle);
        if (buttonFrame != null) {
            // The button is found by its visible text, the configured button_text or else the
            // fixed default; changing that text without updating the config makes the button
            // unfindable.
            Object buttonStyleValue = config.get("privacy_alert_style");
            Map buttonStyle = buttonStyleValue instanceof Map ? (Map) buttonStyleValue : null;
            String buttonText = "同意";
            if (buttonStyle != null) {
                String configuredText = getString("button_text", buttonStyle);
                if (configuredText != null) {
                    buttonText = configuredText;
                }
            }
            TextView buttonView = findTextView(container, buttonText);
            if (buttonView != null) {
                applyTextStyle(buttonView, Gravity.CENTER, true, false);
                placeView(buttonView, container, buttonFrame);
            }
        }
        ViewRect closeFrame = helper.getScaledFrame("close_frame", alertStyle);
        if (closeFrame != null) {
            // Takes the first clickable ImageView in depth-first order within the container and
            // stretches its image to the new frame.
            ImageView closeImageView = findCloseImageView(container);
            if (closeImageView != null) {
                closeImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                placeView(closeImageView, container, closeFrame);
            }
        }
        // Entries lacking a complete frame are skipped before any view is created or looked up.
        int size = alertViews.size();
        for (int index = 0; index < size; index++) {
            Map entry = (Map) alertViews.get(index);
            ViewRect frame = helper.getScaledFrame("frame", entry);
            if (frame == null) {
                continue;
            }
            // Without an id the entry's position gives the tag, so the entry at index 2 is tagged
            // "middle_platform_privacy_alert_custom_middle_platform_privacy_alert_2". indexOf
            // returns the first equal map, so two identical entries share one tag.
            String id = getString("id", entry);
            if (id == null) {
                id = "middle_platform_privacy_alert_" + alertViews.indexOf(entry);
            }
            String tag = Intrinsics.stringPlus("middle_platform_privacy_alert_custom_", id);
            View customView = null;
            int childCount = container.getChildCount();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                View child = container.getChildAt(childIndex);
                if (Intrinsics.areEqual(child.getTag(), tag)) {
                    customView = child;
                    break;
                }
            }
            // Only a missing tagged child leads to a new view, which keeps repeated passes from
            // adding duplicates to the container.
            if (customView == null) {
                customView = helper.createCustomView(entry, config);
                if (customView == null) {
                    continue;
                }
                customView.setTag(tag);
                container.addView(customView, createLayoutParams(container, frame));
            }
            ViewGroup.LayoutParams layoutParams = customView.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams == null) {
                marginLayoutParams = createLayoutParams(container, frame);
            }
            boolean changed = false;
            // The frame is applied directly as container-relative margins, without the
            // screen-position translation that placeView performs.
            if (marginLayoutParams.width != frame.width) {
                marginLayoutParams.width = frame.width;
                changed = true;
            }
            if (marginLayoutParams.height != frame.height) {
                marginLayoutParams.height = frame.height;
                changed = true;
            }
            if (marginLayoutParams.leftMargin != frame.x) {
                marginLayoutParams.leftMargin = frame.x;
                changed = true;
            }
            if (marginLayoutParams.topMargin != frame.y) {
                marginLayoutParams.topMargin = frame.y;
                changed = true;
            }
            RelativeLayout.LayoutParams relativeForHorizontal = marginLayoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) marginLayoutParams : null;
            if (relativeForHorizontal != null) {
                relativeForHorizontal.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            }
            RelativeLayout.LayoutParams relativeForVertical = marginLayoutParams instanceof RelativeLayout.LayoutParams ? (RelativeLayout.LayoutParams) marginLayoutParams : null;
            if (relativeForVertical != null) {
                relativeForVertical.removeRule(RelativeLayout.CENTER_VERTICAL);
            }
            if (changed) {
                customView.setLayoutParams(marginLayoutParams);
            }
            // Raised above the SDK's views on every pass, so custom views stay on top even after
            // SDK views are re-added.
            customView.bringToFront();
        }
    }

    public final void handleAction(Map entry) {
        // The plugin's activity may be null; the openUrl and acceptPrivacyAlert branches check it
        // before use.
        MiddlePlatformSdkPlugin plugin = this.host.plugin;
        String action = getString("action", entry);
        if (action != null) {
            // A string switch compares the hash first and then confirms with equals, so an unknown
            // action or a null one does nothing.
            switch (action.hashCode()) {
                case -1263203643:
                    if (action.equals("openUrl")) {
                        String actionUrl = getString("action_url", entry);
                        if (actionUrl != null) {
                            try {
                                // Nothing happens without an activity. Any exception from parsing
                                // the link or starting the VIEW intent, for example when no app
                                // can handle it, is swallowed.
                                Activity activity = plugin.activity;
                                if (activity != null) {
                                    Uri uri = Uri.parse(actionUrl);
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
                    // Leaves the login page first, then reports cancellation. The JSON message
                    // with msg and custom_view_id (empty when the entry has no id) is merged key
                    // by key into the result map by finishWithResult.
                    if (action.equals("close")) {
                        PhoneNumberAuthHelper authHelper = this.authHelper;
                        if (authHelper != null) {
                            authHelper.quitLoginPage();
                        }
                        Pair messagePair = new Pair("msg", "Custom view closed auth page");
                        String customViewId = getString("id", entry);
                        if (customViewId == null) {
                            customViewId = "";
                        }
                        Map result = MapsKt.mapOf(messagePair, new Pair("custom_view_id", customViewId));
                        finishWithResult("phone_auth_login_cancelled", new JSONObject(result).toString(), null);
                        return;
                    }
                    return;
                case 586819548:
                    // The protocol is marked as checked before the alert's own button is clicked.
                    // If there is no activity or decor view, only the checked state changes.
                    if (action.equals("acceptPrivacyAlert")) {
                        PhoneNumberAuthHelper authHelper = this.authHelper;
                        if (authHelper != null) {
                            authHelper.setProtocolChecked(true);
                        }
                        Activity activity = plugin.activity;
                        Window window;
                        View decorView;
                        if (activity != null && (window = activity.getWindow()) != null) {
                            decorView = window.getDecorView();
                        } else {
                            decorView = null;
                        }
                        ViewGroup decorGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
                        if (decorGroup == null) {
                            return;
                        }
                        Map config = this.customConfig;
                        String buttonText = "同意";
                        if (config != null) {
                            Object alertStyleValue = config.get("privacy_alert_style");
                            Map alertStyle = alertStyleValue instanceof Map ? (Map) alertStyleValue : null;
                            if (alertStyle != null) {
                                String configuredText = getString("button_text", alertStyle);
                                if (configuredText != null) {
                                    buttonText = configuredText;
                                }
                            }
                        }
                        // The button is matched by exact text within the activity's decor view;
                        // when no view matches, the alert stays open.
                        View acceptButton = findTextView(decorGroup, buttonText);
                        if (acceptButton != null) {
                            acceptButton.performClick();
                            return;
                        }
                        return;
                    }
                    return;
                case 1017307811:
                    // Dismisses the privacy alert page only; the login page and the pending result
                    // are not touched.
                    if (action.equals("quitPrivacyAlert")) {
                        PhoneNumberAuthHelper authHelper = this.authHelper;
                        if (authHelper != null) {
                            authHelper.quitPrivacyPage();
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
     * All four keys must be present and integer-like, or the result is null. The values stay in dp
     * here: {x:"10", y:20, width:100, height:40.7} gives (10, 20, 100, 40).
     */
    public static ViewRect parseFrame(String key, Map map) {
        Object value = map.get(key);
        Map frameMap = value instanceof Map ? (Map) value : null;
        if (frameMap == null) {
            return null;
        }
        Integer frameX = getInt("x", frameMap);
        if (frameX == null) {
            return null;
        }
        int x = frameX.intValue();
        Integer frameY = getInt("y", frameMap);
        if (frameY == null) {
            return null;
        }
        int y = frameY.intValue();
        Integer frameWidth = getInt("width", frameMap);
        if (frameWidth == null) {
            return null;
        }
        int width = frameWidth.intValue();
        Integer frameHeight = getInt("height", frameMap);
        if (frameHeight == null) {
            return null;
        }
        return new ViewRect(x, y, width, frameHeight.intValue());
    }

    /**
     * Both the name and the url must be non-blank, since getString turns blank text into null; the
     * pair is returned as (name, url).
     */
    public static Pair<String, String> parseProtocolLink(String key, Map map) {
        Object value = map.get(key);
        Map linkMap = value instanceof Map ? (Map) value : null;
        if (linkMap == null) {
            return null;
        }
        String name = getString("name", linkMap);
        if (name == null) {
            return null;
        }
        String url = getString("url", linkMap);
        if (url != null && name.length() > 0 && url.length() > 0) {
            return new Pair<>(name, url);
        }
        return null;
    }

    /**
     * Each field is scaled and truncated on its own. At density 2.75, (10, 20, 100, 44) becomes
     * (27, 55, 275, 121).
     */
    public final ViewRect getScaledFrame(String key, Map map) {
        ViewRect frame = parseFrame(key, map);
        if (frame == null) {
            return null;
        }
        return new ViewRect(dpToPx(frame.x), dpToPx(frame.y), dpToPx(frame.width), dpToPx(frame.height));
    }

    /**
     * Pre-order depth-first search: the view itself is checked before its children, and the first
     * ImageView with a click listener wins.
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
            View child = viewGroup.getChildAt(index);
            ImageView found = findClickableImageView(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Uses the same pre-order rule to pick the alert's close icon, so any other clickable image
     * earlier in the tree is chosen first.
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
            View child = viewGroup.getChildAt(index);
            ImageView found = findCloseImageView(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose text equals wantedText exactly. Buttons
     * match too, since they are TextViews.
     */
    public static TextView findTextView(View view, String wantedText) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            // Compares the full text without trimming, so leading or trailing spaces prevent a
            // match.
            if (Intrinsics.areEqual(text != null ? text.toString() : null, wantedText)) {
                return textView;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = viewGroup.getChildAt(index);
            TextView found = findTextView(child, wantedText);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Removes font padding, padding, minimum heights and extra line spacing so the text fits small
     * frames. TEXT_ALIGNMENT_GRAVITY makes the gravity govern the alignment.
     */
    public static void styleTextView(TextView textView, int gravity, boolean singleLine) {
        textView.setIncludeFontPadding(false);
        textView.setGravity(gravity);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        textView.setLineSpacing(0.0f, 1.0f);
        textView.setMinHeight(0);
        textView.setMinimumHeight(0);
        textView.setMinHeight(0);
        textView.setMinimumHeight(0);
        // A single line is forced through both setSingleLine and fixed line counts of one.
        if (singleLine) {
            textView.setSingleLine(true);
            textView.setMaxLines(1);
            textView.setMinLines(1);
        }
        // Buttons would otherwise show their text in capitals and keep a platform minimum width
        // that exceeds small frames.
        if (textView instanceof Button) {
            Button button = (Button) textView;
            button.setAllCaps(false);
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            textView.setMinWidth(0);
            textView.setMinimumWidth(0);
        }
        textView.setPadding(0, 0, 0, 0);
    }

    /**
     * Places targetView at the frame from entry, offset by the position of the
     * element named in its "relative_to" entry.
     */
    public static final void applyRelativeFrame(AuthUiLayoutHelper helper, View targetView, Map entry, Map config) {
        ViewRect scaledFrame = helper.getScaledFrame("frame", entry);
        if (scaledFrame == null) {
            return;
        }
        // The frame is in pixels after scaling; its x and y are offsets from the anchor's top-left
        // corner.
        int height = scaledFrame.height;
        ViewParent parent = targetView.getParent();
        View parentView = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (parentView == null) {
            return;
        }
        String relativeTo = getString("relative_to", entry);
        // A missing relative_to means the parent itself; "content" and "privacyAlert" both anchor
        // at the parent's own box at (0, 0).
        if (relativeTo == null) {
            relativeTo = "content";
        }
        ViewRect anchorRect;
        if (!relativeTo.equals("content") && !relativeTo.equals("privacyAlert")) {
            View rootView = targetView.getRootView();
            ViewGroup rootGroup = rootView instanceof ViewGroup ? (ViewGroup) rootView : null;
            if (rootGroup != null) {
                View anchor;
                // Each name maps to specific SDK view ids, with text-based fallbacks for the
                // slogan and the alert button. An unknown name, or an anchor not found, leaves the
                // view where it is.
                switch (relativeTo) {
                    case "nav":
                    case "titleBar":
                        anchor = helper.findViewByName(rootGroup, "authsdk_title_view", "authsdk_title_rl");
                        break;
                    case "logo":
                        anchor = helper.findViewByName(rootGroup, "authsdk_logorl_view", "authsdk_nologobg_view");
                        break;
                    case "slogan":
                        anchor = helper.findViewByName(rootGroup, "authsdk_slogan_view", "authsdk_slogan_tv");
                        if (anchor == null) {
                            String sloganText = getString("slogan_text", config);
                            if (sloganText == null) {
                                sloganText = "中台 SDK 号码认证测试";
                            }
                            anchor = findTextView(rootGroup, sloganText);
                        }
                        break;
                    case "number":
                        anchor = helper.findViewByName(rootGroup, "authsdk_number_view");
                        break;
                    case "loginButton":
                        anchor = helper.findViewByName(rootGroup, "authsdk_login_view");
                        break;
                    case "switchButton":
                        anchor = helper.findViewByName(rootGroup, "authsdk_switch_view");
                        break;
                    case "privacy":
                        anchor = helper.findViewByName(rootGroup, "authsdk_protocol_view");
                        break;
                    case "privacyAlertContent":
                        anchor = helper.findViewByName(rootGroup, "authsdk_privacy_body_view", "authsdk_privacy_protocol_view");
                        break;
                    case "privacyAlertTitle":
                        anchor = helper.findViewByName(rootGroup, "authsdk_privacy_title_view");
                        break;
                    case "privacyAlertButton": {
                        Object alertStyleValue = config.get("privacy_alert_style");
                        Map alertStyle = alertStyleValue instanceof Map ? (Map) alertStyleValue : null;
                        String buttonText = null;
                        if (alertStyle != null) {
                            buttonText = getString("button_text", alertStyle);
                        }
                        if (buttonText == null) {
                            buttonText = "同意";
                        }
                        anchor = findTextView(rootGroup, buttonText);
                        break;
                    }
                    case "privacyAlertClose":
                        anchor = findClickableImageView(rootGroup);
                        break;
                    default:
                        anchor = null;
                        break;
                }
                if (anchor != null) {
                    // The anchor's position is expressed relative to the target's parent through
                    // screen coordinates. With the anchor at screen (40, 600), the parent at (0,
                    // 80) and frame offsets (0, 50), the margins become left 40 and top 570.
                    int[] anchorLocation = new int[2];
                    int[] parentLocation = new int[2];
                    anchor.getLocationOnScreen(anchorLocation);
                    parentView.getLocationOnScreen(parentLocation);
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
        // Returns without setting params when nothing changed, so no new layout is requested.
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
     * Picks the params class that matches the container type so addView accepts it without
     * conversion; the frame's x and y become the left and top margins.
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
     * Walks up to the top of the hierarchy, not just to the nearest parent, so no ancestor clips
     * content that extends outside it.
     */
    public static void disableClipping(View view) {
        View parent = view;
        while (parent != null) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).setClipChildren(false);
                ((ViewGroup) parent).setClipToPadding(false);
            }
            ViewParent nextParent = parent.getParent();
            parent = nextParent instanceof View ? (View) nextParent : null;
        }
    }

    /**
     * Recurses into groups. wrapWidth sets a TextView's width to WRAP_CONTENT, except for
     * compound buttons such as a checkbox, and centers LinearLayout content.
     */
    public static void applyTextStyle(View view, int gravity, boolean singleLine, boolean wrapWidth) {
        if (view instanceof TextView) {
            styleTextView((TextView) view, gravity, singleLine);
            if (!wrapWidth || (view instanceof CompoundButton)) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Views without layout params, and those already wrapping, are skipped so that no
            // extra layout is requested.
            if (layoutParams == null || layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                return;
            }
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.requestLayout();
            return;
        }
        if (view instanceof ViewGroup) {
            // A group gets clipping disabled up its chain, and the same styling is applied to
            // every descendant.
            disableClipping(view);
            if (wrapWidth && (view instanceof LinearLayout)) {
                ((LinearLayout) view).setGravity(Gravity.CENTER);
            }
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View child = viewGroup.getChildAt(index);
                applyTextStyle(child, gravity, singleLine, wrapWidth);
            }
        }
    }

    /**
     * Numbers are widened or narrowed to float; strings must parse as a number; any other type,
     * such as a Boolean, yields null.
     */
    public static Float getFloat(String key, Map map) {
        Object value = map.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return Float.valueOf(((Number) value).floatValue());
        }
        if (!(value instanceof String)) {
            return null;
        }
        String text = (String) value;
        try {
            // toFloatOrNull screens the text first, so non-numeric strings return null rather than
            // reaching the catch.
            if (StringsKt.toFloatOrNull(text) != null) {
                return Float.valueOf(Float.parseFloat(text));
            }
        } catch (NumberFormatException unused) {
        }
        return null;
    }

    /**
     * Numbers are truncated by intValue (3.9 gives 3). Strings must be plain integers: "3.9" and "
     * 3" with a space both give null.
     */
    public static Integer getInt(String key, Map map) {
        Object value = map.get(key);
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return Integer.valueOf(((Number) value).intValue());
        }
        if (!(value instanceof String)) {
            return null;
        }
        return StringsKt.toIntOrNull((String) value);
    }

    /**
     * No conversion is done: strings and numbers give null, which callers treat as absent.
     */
    public static Boolean getBoolean(String key, Map map) {
        Object value = map.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return null;
    }

    /**
     * Any value is turned into text with toString, so the number 12 gives "12", and the result is
     * trimmed; blank text gives null.
     */
    public static String getString(String key, Map map) {
        Object value = map.get(key);
        String text = value == null ? null : value.toString();
        if (text == null) {
            return null;
        }
        String trimmed = StringsKt.trim(text).toString();
        if (trimmed == null || trimmed.length() <= 0) {
            return null;
        }
        return trimmed;
    }

    /**
     * The image path sits inside a nested map; a plain string under the key gives null.
     */
    public static String getImagePath(String key, Map map) {
        Object value = map.get(key);
        Map imageMap = value instanceof Map ? (Map) value : null;
        if (imageMap == null) {
            return null;
        }
        return getString("path", imageMap);
    }

    /**
     * Only the exact lower-case words "center", "left" and "right" are recognized, as
     * Gravity.CENTER, LEFT and RIGHT. Anything else returns null.
     */
    public static Integer parseAlignment(String key, Map map) {
        String alignment = getString(key, map);
        if (alignment == null) {
            return null;
        }
        // The hash check narrows the candidates and equals confirms the word, so different text
        // that happens to share a hash is still rejected.
        int hashCode = alignment.hashCode();
        if (hashCode == -1364013995) {
            if (alignment.equals("center")) {
                return Gravity.CENTER;
            }
            return null;
        }
        if (hashCode != 3317767) {
            if (hashCode == 108511772 && alignment.equals("right")) {
                return Gravity.RIGHT;
            }
            return null;
        }
        if (alignment.equals("left")) {
            return Gravity.LEFT;
        }
        return null;
    }

    /**
     * An absent or non-integer value stays null instead of being scaled from zero.
     */
    public final Integer getScaledInt(String key, Map map) {
        Number value = getInt(key, map);
        if (value == null) {
            return null;
        }
        return Integer.valueOf(dpToPx(value.intValue()));
    }

    /**
     * The cast truncates toward zero. At density 1.5, 15 dp gives 22 instead of 22.5, and -5 dp
     * gives -7.
     */
    public final int dpToPx(int dp) {
        return (int) (dp * this.context.getResources().getDisplayMetrics().density);
    }

    /**
     * The corner radius is multiplied by density without truncation, unlike dpToPx, so fractional
     * pixel radii are kept.
     */
    public final GradientDrawable createCornerBackground(float cornerRadius, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadius * this.context.getResources().getDisplayMetrics().density);
        return gradientDrawable;
    }

    /** Loads a drawable from a file path, falling back to a drawable or mipmap resource name. */
    public final Drawable loadDrawable(String name, String packageName) {
        if (name == null || name.length() == 0) {
            return null;
        }
        // createFromPath returns null when the name is not a decodable file, which moves the
        // lookup on to resources.
        Drawable drawableFromPath = Drawable.createFromPath(name);
        if (drawableFromPath != null) {
            return drawableFromPath;
        }
        Context context = this.context;
        // getIdentifier returns 0 for an unknown name; drawable resources are tried before mipmap
        // ones.
        int drawableId = context.getResources().getIdentifier(name, "drawable", packageName);
        Number resourceId = drawableId;
        if (drawableId == 0) {
            resourceId = null;
        }
        if (resourceId == null) {
            int mipmapId = context.getResources().getIdentifier(name, "mipmap", packageName);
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
     * Names are resolved as id resources in the app's package and tried in order. The first one
     * that resolves and is found under viewGroup is returned; ids unknown to the app are skipped.
     */
    public final View findViewByName(ViewGroup viewGroup, String... names) {
        for (String name : names) {
            Context context = this.context;
            int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
            if (id != 0) {
                View view = viewGroup.findViewById(id);
                if (view != null) {
                    return view;
                }
            }
        }
        return null;
    }

    public final View findCheckbox(View view) {
        // Matches a real CheckBox, or a clickable ImageView no larger than 40 dp each way. An
        // unmeasured clickable image of 0×0 also qualifies.
        if ((view instanceof CheckBox) || ((view instanceof ImageView) && view.hasOnClickListeners() && ((ImageView) view).getWidth() <= dpToPx(40) && ((ImageView) view).getHeight() <= dpToPx(40))) {
            return view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = viewGroup.getChildAt(index);
            View found = findCheckbox(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public final void finishWithResult(String errorCode, String message, TokenRet tokenRet) {
        MethodChannel.Result resultListener = this.listener;
        // Without a pending listener the call does nothing, so the loading indicator and the SDK
        // listener stay as they are.
        if (resultListener == null) {
            return;
        }
        // Hides the loading indicator and detaches the SDK's auth listener before replying, then
        // clears the state so that any later call returns early.
        PhoneNumberAuthHelper loadingHelper = this.authHelper;
        if (loadingHelper != null) {
            loadingHelper.hideLoginLoading();
        }
        PhoneNumberAuthHelper listenerHelper = this.authHelper;
        if (listenerHelper != null) {
            listenerHelper.setAuthListener(null);
        }
        this.listener = null;
        this.customConfig = null;
        // With a TokenRet, the token fields are added. Otherwise message is parsed as a JSON object
        // and its keys are merged in, so a "raw" key in that JSON replaces the raw string. Text
        // that is not a JSON object leaves only "raw".
        Map result = MapsKt.mutableMapOf(new Pair("raw", message));
        if (tokenRet != null) {
            result.put("resultCode", tokenRet.getCode());
            result.put("msg", tokenRet.getMsg());
            result.put("requestId", tokenRet.getRequestId());
            result.put("vendor", tokenRet.getVendorName());
            result.put("carrierFailedResultData", tokenRet.getCarrierFailedResultData());
        } else {
            try {
                JSONObject json = new JSONObject(message);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    result.put(key, json.opt(key));
                }
            } catch (Exception unused) {
            }
        }
        // The message passed back is replaced by the token's msg when there is one, while the
        // map's "raw" entry keeps the original message.
        if (tokenRet != null) {
            String msg = tokenRet.getMsg();
            if (msg != null) {
                message = msg;
            }
        }
        // Results are always delivered through error with the given code, including those that
        // carry token data.
        resultListener.error(errorCode, message, result);
    }
}
