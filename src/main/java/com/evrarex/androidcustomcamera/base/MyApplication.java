/*
 * Sets up the application process. It stores static references to the app and its context and
 * records the screen size. For the main package only, it initializes MMKV, conditionally starts
 * the ad manager and builds the Retrofit API service. A video cache proxy is created lazily on
 * first request. Other classes reach these through the static getters.
 */
package com.evrarex.androidcustomcamera.base;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.evrarex.androidcustomcamera.adv.AdManager;
import com.evrarex.androidcustomcamera.api.ComicsApiService;
import com.evrarex.androidcustomcamera.frame.net.RetrofitManager;
import com.evrarex.androidcustomcamera.utils.SPHelper;
import com.danikula.videocache.HttpProxyCacheServer;
import com.tencent.mmkv.MMKV;

public class MyApplication extends Application {
    public static MyApplication app;
    private static Context mContext;
    public static int screenWidth;
    public static int screenHeight;
    public static boolean DEBUG = true;
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        app = this;
        // The MMKV, ad and network setup is skipped when the package name differs, leaving
        // apiService null.
        if ("com.good.theater.player".equals(getPackageName())) {
            MMKV.initialize(this);
            initSdk();
            initNet();
        }

    }

    private void initSdk() {
        // The key defaults to 0, so ads start only after something has stored 1 under it.
        int flag = SPHelper.getInt("app_first_launcher",0);
        if (flag == 1) {
            AdManager.Companion.getInstance().init(this);
        }
    }

    public static Context getContext() {
        return mContext;
    }

    public static MyApplication getInstance() {
        return app;
    }

    private HttpProxyCacheServer proxy;
    private ComicsApiService apiService;

    /**
     * The first call builds the proxy and caches it on the app instance, and later calls reuse it.
     */
    public static HttpProxyCacheServer getProxy() {
        MyApplication app = MyApplication.getInstance();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }
    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    public ComicsApiService  getApiService() {
        return apiService;
    }

    private void initNet() {
        apiService = new RetrofitManager().create(ComicsApiService.class);
    }

    /**
     * Repeats the flag check, so the ad manager starts here once the flag has been set to 1.
     */
    public void agreePrivacyInitSdk() {
        initSdk();
    }
}
