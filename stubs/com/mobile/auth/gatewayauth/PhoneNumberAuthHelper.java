// Stand-in for the Aliyun phone-number auth SDK's PhoneNumberAuthHelper: a plain auth page in the calling activity; it can sign nobody in.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {
    /** The token the next login answers with. Null, the default, makes login fail; only a test sets it. */
    public static String grantedToken;

    private final Context context;
    private TokenResultListener listener;
    private String sdkInfo;
    private final PnsReporter reporter = new PnsReporter();
    private AuthUIConfig config = new AuthUIConfig.Builder().create();
    private final Map<String, AuthRegisterViewConfig> pageViews = new LinkedHashMap<>();
    private final Map<String, AuthRegisterViewConfig> alertViews = new LinkedHashMap<>();
    private boolean userControlsCancel;
    private boolean dayLight;
    private boolean expandCheckedScope;
    private boolean landscapeFullScreen;
    private FrameLayout page;
    private FrameLayout alert;
    private CheckBox checkBox;
    private View loading;

    private PhoneNumberAuthHelper(Context context, TokenResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(context, listener);
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.config = config;
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig viewConfig) {
        pageViews.put(id, viewConfig);
    }

    public void addPrivacyAuthRegistViewConfig(String id, AuthRegisterViewConfig viewConfig) {
        alertViews.put(id, viewConfig);
    }

    public void removeAuthRegisterViewConfig() {
        pageViews.clear();
    }

    public void removePrivacyAuthRegisterViewConfig() {
        alertViews.clear();
    }

    /** The page then stays open on back or cancel until the app calls quitLoginPage. */
    public void userControlAuthPageCancel() {
        userControlsCancel = true;
    }

    /**
     * The value is stored but nothing in this stub reads it, so the page looks the same either
     * way, unlike the SDK, which applies it to its auth page.
     */
    public void setAuthPageUseDayLight(boolean dayLight) {
        this.dayLight = dayLight;
    }

    /**
     * The flag is stored but never read here, so only the checkbox itself toggles the terms,
     * unlike the SDK, which widens the tappable area when it is set.
     */
    public void expandAuthPageCheckedScope(boolean expand) {
        this.expandCheckedScope = expand;
    }

    /**
     * The flag is stored but never read here, so the page keeps the activity's own window mode,
     * unlike the SDK, which applies it to its auth page.
     */
    public void keepAuthPageLandscapeFullSreen(boolean keep) {
        this.landscapeFullScreen = keep;
    }

    /** There is no carrier to ask here: the environment counts as available once SDK info is set. */
    public boolean checkEnvAvailable() {
        return sdkInfo != null && sdkInfo.length() > 0;
    }

    /** Shows the auth page over the activity's content and reports it shown (600001). */
    public void getLoginToken(Context activityContext, int timeoutMs) {
        // timeoutMs is never read in this stub, since nothing is requested from a carrier, unlike
        // the SDK, which bounds its token request by it.
        if (!(activityContext instanceof Activity)) {
            answer(false, "600002", "Auth page needs an Activity.", null);
            return;
        }
        quitLoginPage();
        Activity activity = (Activity) activityContext;
        page = buildPage(activity);
        activity.addContentView(page, new ViewGroup.LayoutParams(-1, -1));
        answer(true, "600001", "Auth page shown.", null);
    }

    public void quitLoginPage() {
        quitPrivacyPage();
        if (page != null && page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        page = null;
        checkBox = null;
        loading = null;
    }

    public void quitPrivacyPage() {
        if (alert != null && alert.getParent() instanceof ViewGroup) {
            ((ViewGroup) alert.getParent()).removeView(alert);
        }
        alert = null;
    }

    public void hideLoginLoading() {
        if (loading != null) {
            loading.setVisibility(View.GONE);
        }
    }

    public void setProtocolChecked(boolean checked) {
        if (checkBox != null) {
            checkBox.setChecked(checked);
        }
    }

    private void answer(boolean success, String code, String msg, String token) {
        TokenResultListener target = listener;
        if (target == null) {
            return;
        }
        String json = new TokenRet(code, msg, token, String.valueOf(System.nanoTime())).toJsonString();
        if (success) {
            target.onTokenSuccess(json);
        } else {
            target.onTokenFailed(json);
        }
    }

    private void login() {
        if (!Boolean.TRUE.equals(config.get("hiddenLoading")) && loading != null) {
            loading.setVisibility(View.VISIBLE);
        }
        String token = grantedToken;
        if (token == null) {
            answer(false, "600011", "No carrier can confirm the number here.", null);
        } else {
            answer(true, "600000", "Token obtained.", token);
        }
    }

    private void onLoginClick(Activity activity) {
        if (checkBox.isChecked()) {
            login();
        } else if (Boolean.TRUE.equals(config.get("privacyAlertIsNeedShow"))) {
            showPrivacyAlert(activity);
        } else if (!Boolean.TRUE.equals(config.get("logBtnToastHidden"))) {
            Toast.makeText(activity, "Please accept the terms first.", Toast.LENGTH_SHORT).show();
        }
    }

    private void onCancel() {
        answer(false, "700000", "User cancelled.", null);
        if (!userControlsCancel) {
            quitLoginPage();
        }
    }

    /**
     * The page: the title bar, then a RelativeLayout body whose views are centred (rule 14) at the
     * config's offsets as top margins, so margins set later count from the body's top-left.
     */
    private FrameLayout buildPage(Activity activity) {
        FrameLayout root = new FrameLayout(activity);
        root.setClickable(true);
        Object background = config.get("pageBackgroundDrawable");
        root.setBackground(background instanceof Drawable ? (Drawable) background : null);
        if (background == null) {
            root.setBackgroundColor(0xFFFFFFFF);
        }
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));

        RelativeLayout titleBar = new RelativeLayout(activity);
        titleBar.setId(id("authsdk_title_rl"));
        titleBar.setBackgroundColor((Integer) config.get("navColor", 0xFFFFFFFF));
        titleBar.setVisibility(Boolean.TRUE.equals(config.get("navHidden")) ? View.GONE : View.VISIBLE);
        ImageView back = new ImageView(activity);
        back.setVisibility(Boolean.TRUE.equals(config.get("navReturnHidden")) ? View.GONE : View.VISIBLE);
        back.setOnClickListener(v -> onCancel());
        titleBar.addView(back, new RelativeLayout.LayoutParams(dp(40), dp(40)));
        TextView title = text(activity, "authsdk_title_view", (String) config.get("navText", ""));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(title, titleParams);
        column.addView(titleBar, new LinearLayout.LayoutParams(-1, dp(48)));
        RelativeLayout body = new RelativeLayout(activity);
        column.addView(body, new LinearLayout.LayoutParams(-1, -1));

        ImageView logo = new ImageView(activity);
        logo.setId(id("authsdk_logorl_view"));
        Object logoImage = config.get("logoImgDrawable");
        logo.setImageDrawable(logoImage instanceof Drawable ? (Drawable) logoImage : null);
        logo.setVisibility(Boolean.TRUE.equals(config.get("logoHidden")) ? View.GONE : View.VISIBLE);
        body.addView(logo, centred(dp((Integer) config.get("logoWidth", 80)), dp((Integer) config.get("logoHeight", 80)), "logoOffsetY", 20));
        TextView slogan = text(activity, "authsdk_slogan_view", (String) config.get("sloganText", ""));
        slogan.setVisibility(Boolean.TRUE.equals(config.get("sloganHidden")) ? View.GONE : View.VISIBLE);
        body.addView(slogan, centred(-2, -2, "sloganOffsetY", 110));

        RelativeLayout numberRoot = new RelativeLayout(activity);
        RelativeLayout.LayoutParams numberParams = new RelativeLayout.LayoutParams(-2, -2);
        numberParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        numberParams.addRule(RelativeLayout.CENTER_VERTICAL);
        numberRoot.addView(text(activity, "authsdk_number_view", ""), numberParams);
        body.addView(numberRoot, centred(-1, dp(48), "numFieldOffsetY", 140));

        Button loginButton = new Button(activity);
        loginButton.setId(id("authsdk_login_view"));
        loginButton.setText((String) config.get("logBtnText", ""));
        loginButton.setOnClickListener(v -> onLoginClick(activity));
        body.addView(loginButton, centred(-1, dp(48), "logBtnOffsetY", 200));
        TextView switchAccount = text(activity, "authsdk_switch_view", (String) config.get("switchAccText", ""));
        switchAccount.setVisibility(Boolean.TRUE.equals(config.get("switchAccHidden")) ? View.GONE : View.VISIBLE);
        switchAccount.setOnClickListener(v -> answer(false, "700001", "User switched to another login.", null));
        body.addView(switchAccount, centred(-2, -2, "switchOffsetY", 260));

        checkBox = new CheckBox(activity);
        checkBox.setId(id("pns_protocol_checkbox"));
        checkBox.setChecked(Boolean.TRUE.equals(config.get("privacyState")));
        checkBox.setVisibility(Boolean.TRUE.equals(config.get("checkboxHidden")) ? View.GONE : View.VISIBLE);
        body.addView(checkBox, centred(-2, -2, null, 300));
        body.addView(text(activity, "authsdk_protocol_view", protocolText()), centred(-2, -2, null, 340));

        loading = new ProgressBar(activity);
        loading.setVisibility(View.GONE);
        root.addView(loading, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        ViewGroup[] roots = {root, titleBar, numberRoot};
        for (AuthRegisterViewConfig viewConfig : pageViews.values()) {
            addRegistered(roots[viewConfig.rootViewId], viewConfig);
        }
        return root;
    }

    /** Centred across its RelativeLayout (rule 14), the config's offset (in dp) or the default as its top margin. */
    private RelativeLayout.LayoutParams centred(int width, int height, String offsetKey, int defaultOffset) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = dp(offsetKey == null ? defaultOffset : (Integer) config.get(offsetKey, defaultOffset));
        return params;
    }

    /** The alert shows over the page; its button accepts the terms and, unless turned off, logs in. */
    private void showPrivacyAlert(Activity activity) {
        quitPrivacyPage();
        alert = new FrameLayout(activity);
        alert.setClickable(true);
        alert.setBackgroundColor(0x80000000);
        RelativeLayout box = new RelativeLayout(activity);
        box.setBackgroundColor((Integer) config.get("privacyAlertBackgroundColor", 0xFFFFFFFF));
        Integer width = (Integer) config.get("privacyAlertWidth");
        Integer height = (Integer) config.get("privacyAlertHeight");
        int boxWidth = width == null ? dp(300) : dp(width);
        int boxHeight = height == null ? dp(200) : dp(height);
        alert.addView(box, new FrameLayout.LayoutParams(boxWidth, boxHeight, Gravity.CENTER));
        box.addView(text(activity, "authsdk_privacy_title_view", (String) config.get("privacyAlertTitleContent", "")), centred(-1, -2, "privacyAlertTitleOffsetY", 0));
        TextView body = text(activity, "authsdk_privacy_body_view", config.get("privacyAlertBefore", "") + protocolText() + config.get("privacyAlertEnd", ""));
        RelativeLayout.LayoutParams bodyParams = new RelativeLayout.LayoutParams(-1, -2);
        bodyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bodyParams.addRule(RelativeLayout.CENTER_VERTICAL);
        box.addView(body, bodyParams);
        Button accept = new Button(activity);
        accept.setText((String) config.get("privacyAlertBtnContent", "同意"));
        accept.setOnClickListener(v -> {
            setProtocolChecked(true);
            quitPrivacyPage();
            if (!Boolean.FALSE.equals(config.get("privacyAlertIsNeedAutoLogin"))) {
                login();
            }
        });
        RelativeLayout.LayoutParams acceptParams = centred(-1, dp(44), null, 0);
        Integer buttonOffset = (Integer) config.get("privacyAlertBtnOffsetY");
        acceptParams.topMargin = buttonOffset == null ? boxHeight - dp(44) : dp(buttonOffset);
        box.addView(accept, acceptParams);
        ImageView close = new ImageView(activity);
        close.setVisibility(Boolean.FALSE.equals(config.get("privacyAlertCloseBtnShow")) ? View.GONE : View.VISIBLE);
        close.setOnClickListener(v -> quitPrivacyPage());
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(dp(24), dp(24));
        closeParams.leftMargin = boxWidth - dp(24);
        box.addView(close, closeParams);
        if (Boolean.TRUE.equals(config.get("tapPrivacyAlertMaskCloseAlert"))) {
            alert.setOnClickListener(v -> quitPrivacyPage());
        }
        for (AuthRegisterViewConfig viewConfig : alertViews.values()) {
            addRegistered(box, viewConfig);
        }
        page.addView(alert, new FrameLayout.LayoutParams(-1, -1));
    }

    private void addRegistered(ViewGroup parent, AuthRegisterViewConfig viewConfig) {
        View view = viewConfig.view;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        CustomInterface customInterface = viewConfig.customInterface;
        if (customInterface != null) {
            view.setOnClickListener(v -> customInterface.onClick(v.getContext()));
        }
        parent.addView(view);
    }

    private String protocolText() {
        StringBuilder text = new StringBuilder(String.valueOf(config.get("privacyBefore", "")));
        for (String key : new String[]{"appPrivacyOne", "appPrivacyTwo", "appPrivacyThree"}) {
            Object name = config.get(key + ".name");
            if (name != null) {
                text.append('《').append(name).append('》');
            }
        }
        return text.append(config.get("privacyEnd", "")).toString();
    }

    private TextView text(Activity activity, String idName, String value) {
        TextView view = new TextView(activity);
        view.setId(id(idName));
        view.setText(value);
        return view;
    }

    /** View ids are the app's own resources, looked up by name as the SDK's layouts name them. */
    private int id(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
