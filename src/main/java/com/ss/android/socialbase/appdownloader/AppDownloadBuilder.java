/*
 * Collects the settings for one app download in a mutable builder. The constructor stores the
 * application context and URL and fills in defaults. Chained setters each overwrite one field and
 * return the same instance, and plain getters hand the stored values back unchanged to whatever
 * code reads the builder. Nothing is validated or copied, so lists, arrays and JSON objects passed
 * in stay shared with the caller. Only addCompleteHandler locks, and only on the handler list;
 * every other field is read and written without locking, so a builder filled on one thread and
 * read on another needs ordering from outside.
 */
package com.ss.android.socialbase.appdownloader;

import android.app.Activity;
import android.content.Context;

import com.ss.android.socialbase.appdownloader.handler.ExtraHandler;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.constants.ExecutorGroup;
import com.ss.android.socialbase.downloader.depend.IDownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadDepend;
import com.ss.android.socialbase.downloader.depend.IDownloadDiskSpaceHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.IDownloadMonitorDepend;
import com.ss.android.socialbase.downloader.depend.INotificationClickCallback;
import com.ss.android.socialbase.downloader.downloader.IChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.downloader.IChunkCntCalculator;
import com.ss.android.socialbase.downloader.downloader.IRetryDelayTimeCalculator;
import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.notification.AbsNotificationItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 应用下载构建器
 * 使用建造者模式，提供链式调用方式配置下载参数
 */
public class AppDownloadBuilder {
    /** 下载URL */
    private String downloadUrl;
    /** 下载源描述 */
    private String taskTag;
    /** 文件名 */
    private String fileName;
    /** 应用名称 */
    private String appName;
    /** 下载Listener */
    private IDownloadListener downloadListener;
    /** 子任务Listener */
    private IDownloadListener subDownloadListener;
    /** 通知标题 */
    private String notificationTitle;
    /** 附加参数 */
    private String extraParam;
    /** 备份URL地址 */
    private List<String> backupUrls;
    /** 额外Headers */
    private List<HttpHeader> httpHeaders;
    /** 是否需要通知栏 */
    private boolean needNotification;
    /** 通知栏展示项 */
    private AbsNotificationItem notificationItem;
    /** 是否走WiFi */
    private boolean wifiPreferred = true;
    /** 是否跳过检查 */
    private boolean skipCheck = false;
    /** 是否需要断点续传 默认需要 */
    private boolean resumeFromBreakpoint = true;
    /** 是否输出调试日志 */
    private boolean verbose = false;
    /** 文件存储路径 */
    private String savePath;
    /** 分片数获取计算方法 */
    private IChunkCntCalculator chunkCntCalculator;
    /** 重试延迟获取计算方法 */
    private IRetryDelayTimeCalculator retryDelayCalculator;
    /** MIME类型 */
    private String mimeType = "application/vnd.android.package-archive";

    /**
     * Holds context.getApplicationContext() rather than the context handed to the constructor, so
     * passing an Activity there does not keep that Activity in this field.
     */
    private Context appContext;
    private String targetPath;
    private long expectedLength;
    /**
     * Defaults to 5; setMaxRetryTimes stores any int, including zero or a negative value, without
     * a range check.
     */
    private int maxRetryTimes = 5;
    /**
     * Stays 0 until setMaxConnections is called, which is the one setter here that returns void,
     * so it cannot sit inside a call chain.
     */
    private int maxConnections;
    private boolean showNotification;
    private boolean silentDownload;
    private String userAgent;
    private boolean mobileDownloadAllowed;
    private String md5Hash;
    private int timeoutSeconds;
    /**
     * Starts true, but the value comes from the constructor rather than a field initializer, as do
     * progressInterval, autoInstall, checkCertificate and useCache.
     */
    private boolean keepHistory;
    private boolean autoRetry;
    private boolean allowRetry;

    // 基础设施
    private IDownloadMonitorDepend monitorDepend;
    private IDownloadDepend downloadDepend;
    private ExtraHandler extraHandler;
    private IDownloadFileUriProvider fileUriProvider;
    private INotificationClickCallback notificationClickCallback;

    // 下载控制
    private boolean onlyWifi;
    private boolean chunkEnabled;
    private long lastModified;
    private String referer;
    /**
     * The array reference is stored and returned as is, so writes through the caller's array or
     * through getChunkRanges show up in both.
     */
    private int[] chunkRanges;
    private IChunkAdjustCalculator chunkAdjustCalculator;
    private boolean forceRestart;
    private Activity activity;
    /**
     * Set to 150 in the constructor; setProgressInterval replaces it without any bound.
     */
    private int progressInterval;
    private int retryCount;
    private boolean autoInstall;
    /**
     * Plain int, 0 before setExecutorGroup runs; that setter's parameter carries the ExecutorGroup
     * annotation, but the value is stored unchecked.
     */
    private int executorGroup;
    private IDownloadDiskSpaceHandler diskSpaceHandler;
    /**
     * Kept by reference, so later puts on the caller's JSONObject are visible through
     * getExtraJson.
     */
    private JSONObject extraJson;
    private boolean checkCertificate;
    private boolean useCache;

    /**
     * Starts as EnqueueType.ENQUEUE_NONE from the constructor, so getEnqueueType returns null only
     * after setEnqueueType(null).
     */
    private EnqueueType enqueueType;
    private boolean multiProcess;
    /** 自定义Complete处理,可执行任意操作 */
    private List<IDownloadCompleteHandler> completeHandlers;
    /** 是否进行重试 */
    private boolean retryFlag;

    /**
     * Fills the defaults that field initializers leave out, then keeps the application context. A
     * null context fails with NullPointerException at getApplicationContext, while a null URL is
     * stored without complaint.
     */
    public AppDownloadBuilder(Context context, String downloadUrl) {
        this.progressInterval = 150;
        this.autoInstall = true;
        this.keepHistory = true;
        this.enqueueType = EnqueueType.ENQUEUE_NONE;
        this.checkCertificate = true;
        // The list is created here and never reassigned, so getCompleteHandlers does not return
        // null and addCompleteHandler always has an object to lock on.
        this.completeHandlers = new ArrayList<>();
        this.useCache = true;
        this.appContext = context.getApplicationContext();
        this.downloadUrl = downloadUrl;
    }

    // ===================== Getter =====================
    public String getFileName() {
        return this.fileName;
    }

    public String getTaskTag() {
        return this.taskTag;
    }

    public Context getContext() {
        return this.appContext;
    }

    public String getAppName() {
        return this.appName;
    }

    /**
     * Returns the list given to setHttpHeaders, or null if it was never set; it is the same list
     * object, not a copy.
     */
    public List<HttpHeader> getHttpHeaders() {
        return this.httpHeaders;
    }

    public boolean isWifiPreferred() {
        return this.wifiPreferred;
    }

    public boolean isSkipCheck() {
        return this.skipCheck;
    }

    public boolean isResumeFromBreakpoint() {
        return this.resumeFromBreakpoint;
    }

    public boolean isVerbose() {
        return this.verbose;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public IDownloadListener getDownloadListener() {
        return this.downloadListener;
    }

    public IDownloadListener getSubDownloadListener() {
        return this.subDownloadListener;
    }

    public String getNotificationTitle() {
        return this.notificationTitle;
    }

    /**
     * Returns the APK package MIME type from the field initializer unless setMimeType has replaced
     * it, possibly with null.
     */
    public String getMimeType() {
        return this.mimeType;
    }

    public boolean isNeedNotification() {
        return this.needNotification;
    }

    public AbsNotificationItem getNotificationItem() {
        return this.notificationItem;
    }

    public IChunkCntCalculator getChunkCntCalculator() {
        return this.chunkCntCalculator;
    }

    public IChunkAdjustCalculator getChunkAdjustCalculator() {
        return this.chunkAdjustCalculator;
    }

    public boolean isShowNotification() {
        return this.showNotification;
    }

    public boolean isSilentDownload() {
        return this.silentDownload;
    }

    public int getMaxConnections() {
        return this.maxConnections;
    }

    /**
     * Unlike the setters below, this returns nothing, so chain-style code must call it on its own
     * statement.
     */
    public void setMaxConnections(int maxConnections) {
        this.maxConnections = maxConnections;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public String getTargetPath() {
        return this.targetPath;
    }

    public long getExpectedLength() {
        return this.expectedLength;
    }

    public int getMaxRetryTimes() {
        return this.maxRetryTimes;
    }

    public int getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    public boolean isMobileDownloadAllowed() {
        return this.mobileDownloadAllowed;
    }

    public String getMd5Hash() {
        return this.md5Hash;
    }

    public boolean isKeepHistory() {
        return this.keepHistory;
    }

    public boolean isAllowRetry() {
        return this.allowRetry;
    }

    public IRetryDelayTimeCalculator getRetryDelayCalculator() {
        return this.retryDelayCalculator;
    }

    public int getProgressInterval() {
        return this.progressInterval;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public boolean isChunkEnabled() {
        return this.chunkEnabled;
    }

    public boolean isForceRestart() {
        return this.forceRestart;
    }

    public boolean isAutoInstall() {
        return this.autoInstall;
    }

    public boolean isAutoRetry() {
        return this.autoRetry;
    }

    /**
     * Non-null by default; see the constructor.
     */
    public EnqueueType getEnqueueType() {
        return this.enqueueType;
    }

    public boolean isMultiProcess() {
        return this.multiProcess;
    }

    // ===================== More Getters =====================
    public Activity getActivity() { return this.activity; }
    public IDownloadMonitorDepend getMonitorDepend() { return monitorDepend; }
    public IDownloadDepend getDownloadDepend() { return downloadDepend; }
    public ExtraHandler getExtraHandler() { return extraHandler; }
    public IDownloadFileUriProvider getFileUriProvider() { return fileUriProvider; }
    public INotificationClickCallback getNotificationClickCallback() { return notificationClickCallback; }
    /**
     * Returns the live handler list, not a copy. Code that iterates it while addCompleteHandler
     * may run on another thread should hold the list's own monitor, the lock addCompleteHandler
     * takes, to keep the iteration consistent.
     */
    public List<IDownloadCompleteHandler> getCompleteHandlers() { return completeHandlers; }
    public String getSavePath() { return savePath; }
    public boolean isOnlyWifi() { return onlyWifi; }
    public int getExecutorGroup() { return executorGroup; }
    public long getLastModified() { return lastModified; }
    public boolean isUseCache() { return useCache; }
    public String getReferer() { return referer; }
    /**
     * Same array object that setChunkRanges-style assignment stored; no defensive copy is made.
     */
    public int[] getChunkRanges() { return chunkRanges; }
    public boolean isRetryFlag() { return retryFlag; }
    public boolean isCheckCertificate() { return checkCertificate; }

    // ===================== 链式Setter =====================
    public AppDownloadBuilder setTaskTag(String taskTag) { this.taskTag = taskTag; return this; }
    public AppDownloadBuilder setFileName(String fileName) { this.fileName = fileName; return this; }
    public AppDownloadBuilder setAppName(String appName) { this.appName = appName; return this; }
    /**
     * The caller's list is kept, so adding headers to it after this call still changes what
     * getHttpHeaders returns.
     */
    public AppDownloadBuilder setHttpHeaders(List<HttpHeader> httpHeaders) { this.httpHeaders = httpHeaders; return this; }
    public AppDownloadBuilder setWifiPreferred(boolean wifiPreferred) { this.wifiPreferred = wifiPreferred; return this; }
    public AppDownloadBuilder setSavePath(String savePath) { this.savePath = savePath; return this; }
    public AppDownloadBuilder setSkipCheck(boolean skipCheck) { this.skipCheck = skipCheck; return this; }
    public AppDownloadBuilder setVerbose(boolean verbose) { this.verbose = verbose; return this; }
    public AppDownloadBuilder setDownloadListener(IDownloadListener downloadListener) { this.downloadListener = downloadListener; return this; }
    public AppDownloadBuilder setNotificationTitle(String notificationTitle) { this.notificationTitle = notificationTitle; return this; }
    /**
     * Overrides the APK MIME type default; passing null leaves getMimeType returning null.
     */
    public AppDownloadBuilder setMimeType(String mimeType) { this.mimeType = mimeType; return this; }
    public AppDownloadBuilder setNeedNotification(boolean needNotification) { this.needNotification = needNotification; return this; }
    public AppDownloadBuilder setShowNotification(boolean showNotification) { this.showNotification = showNotification; return this; }
    public AppDownloadBuilder setSilentDownload(boolean silentDownload) { this.silentDownload = silentDownload; return this; }
    public AppDownloadBuilder setUserAgent(String userAgent) { this.userAgent = userAgent; return this; }
    public AppDownloadBuilder setTargetPath(String targetPath) { this.targetPath = targetPath; return this; }
    public AppDownloadBuilder setExpectedLength(long expectedLength) { this.expectedLength = expectedLength; return this; }
    /**
     * Replaces the default of 5 given in the field declaration.
     */
    public AppDownloadBuilder setMaxRetryTimes(int maxRetryTimes) { this.maxRetryTimes = maxRetryTimes; return this; }
    public AppDownloadBuilder setTimeoutSeconds(int timeoutSeconds) { this.timeoutSeconds = timeoutSeconds; return this; }
    public AppDownloadBuilder setMobileDownloadAllowed(boolean mobileDownloadAllowed) { this.mobileDownloadAllowed = mobileDownloadAllowed; return this; }
    public AppDownloadBuilder setMd5Hash(String md5Hash) { this.md5Hash = md5Hash; return this; }
    /**
     * autoRetry, allowRetry, retryCount, maxRetryTimes and retryFlag are separate fields; setting
     * one never changes another.
     */
    public AppDownloadBuilder setAutoRetry(boolean autoRetry) { this.autoRetry = autoRetry; return this; }
    public AppDownloadBuilder setKeepHistory(boolean keepHistory) { this.keepHistory = keepHistory; return this; }
    public AppDownloadBuilder setAllowRetry(boolean allowRetry) { this.allowRetry = allowRetry; return this; }
    public AppDownloadBuilder setChunkEnabled(boolean chunkEnabled) { this.chunkEnabled = chunkEnabled; return this; }
    public AppDownloadBuilder setForceRestart(boolean forceRestart) { this.forceRestart = forceRestart; return this; }
    public AppDownloadBuilder setProgressInterval(int progressInterval) { this.progressInterval = progressInterval; return this; }
    public AppDownloadBuilder setRetryCount(int retryCount) { this.retryCount = retryCount; return this; }
    /**
     * autoInstall starts true from the constructor, so this call matters mainly to turn it off.
     */
    public AppDownloadBuilder setAutoInstall(boolean autoInstall) { this.autoInstall = autoInstall; return this; }
    /**
     * Accepts null, which replaces the ENQUEUE_NONE default set in the constructor.
     */
    public AppDownloadBuilder setEnqueueType(EnqueueType enqueueType) { this.enqueueType = enqueueType; return this; }
    public AppDownloadBuilder setMultiProcess(boolean multiProcess) { this.multiProcess = multiProcess; return this; }
    public AppDownloadBuilder setFileUriProvider(IDownloadFileUriProvider fileUriProvider) { this.fileUriProvider = fileUriProvider; return this; }
    public AppDownloadBuilder setReferer(String referer) { this.referer = referer; return this; }
    public AppDownloadBuilder setExtraParam(String extraParam) { this.extraParam = extraParam; return this; }
    public String getExtraParam() { return this.extraParam; }
    /**
     * Stored as a raw int; the annotation on the parameter marks which constants are expected, but
     * nothing here rejects other numbers.
     */
    public AppDownloadBuilder setExecutorGroup(@ExecutorGroup int executorGroup) { this.executorGroup = executorGroup; return this; }
    public List<String> getBackupUrls() { return this.backupUrls; }
    /**
     * Keeps the caller's list reference, so later changes to that list are seen by getBackupUrls.
     */
    public AppDownloadBuilder setBackupUrls(List<String> backupUrls) { this.backupUrls = backupUrls; return this; }
    public IDownloadDiskSpaceHandler getDiskSpaceHandler() { return this.diskSpaceHandler; }
    public AppDownloadBuilder setDiskSpaceHandler(IDownloadDiskSpaceHandler diskSpaceHandler) { this.diskSpaceHandler = diskSpaceHandler; return this; }
    public JSONObject getExtraJson() { return this.extraJson; }
    /**
     * Stores the JSONObject reference, not a copy.
     */
    public AppDownloadBuilder setExtraJson(JSONObject extraJson) { this.extraJson = extraJson; return this; }

    /**
     * Adds a handler at most once. A null argument is ignored, and a handler already present by
     * equals() is skipped, so adding A, B, then A again leaves the list as [A, B] in insertion
     * order. The contains check and the add run under the list's lock, so two threads adding the
     * same handler cannot both pass the check and insert it twice. The builder is returned even
     * when nothing was added.
     */
    public AppDownloadBuilder addCompleteHandler(IDownloadCompleteHandler completeHandler) {
        synchronized (this.completeHandlers) {
            if (completeHandler != null) {
                if (!this.completeHandlers.contains(completeHandler)) {
                    this.completeHandlers.add(completeHandler);
                }
            }
        }
        return this;
    }

    /**
     * Sets retryFlag only; it is independent of allowRetry and autoRetry, which have their own
     * setters.
     */
    public AppDownloadBuilder setRetryFlag(boolean retryFlag) {
        this.retryFlag = retryFlag;
        return this;
    }

    /**
     * checkCertificate starts true from the constructor; this setter is how it is turned off.
     */
    public AppDownloadBuilder setCheckCertificate(boolean checkCertificate) {
        this.checkCertificate = checkCertificate;
        return this;
    }
}
