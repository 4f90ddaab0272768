/*
 * Holds app-wide mutable settings such as ad code ids, an app id and an ad-disable switch, plus a
 * check comparing a channel name against the channel string resource.
 */
package com.evrarex.androidcustomcamera;

import android.content.Context;

import com.evrarex.androidcustomcamera.base.MyApplication;
import com.good.theater.player.R;

public class Constants {
    public static String BANNER_ADV_CODEID = "";
    public static String INFO_ADV_CODEID = "";
    public static String INTERACTION_ADV_CODEID = "";
    public static String SPLASH_ADV_CODE_ID = "";
    public static String APP_ID = "";
    public static String vacation = "0";
    public static boolean adDisable = false;

    /**
     * Needs MyApplication.onCreate to have run first, since the context comes from that static
     * field.
     */
    public static boolean isChannel(String channel) {
        Context appContext = MyApplication.getContext();
        return appContext.getString(R.string.channel).equals(channel);
    }
}
