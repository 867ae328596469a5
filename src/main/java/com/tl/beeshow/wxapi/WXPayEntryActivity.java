package com.tl.beeshow.wxapi;

/**
 * The activity WeChat starts with its payment answer; it is handled as the login answer is.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
