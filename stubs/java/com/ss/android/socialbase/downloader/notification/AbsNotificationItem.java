// Stand-in for the Pangle downloader (not served here): the type alone, so that AppDownloadBuilder compiles.
package com.ss.android.socialbase.downloader.notification;

public abstract class AbsNotificationItem {
}
