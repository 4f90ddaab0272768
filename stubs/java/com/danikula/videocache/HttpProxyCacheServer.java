// Stand-in for the videocache library (not served here): the app only builds the proxy and never
// asks it for a URL, so it keeps just the application context it was built with.
package com.danikula.videocache;

import android.content.Context;

/**
 * Unlike the library, this opens no local proxy socket.
 */
public class HttpProxyCacheServer {
    private final Context context;

    public HttpProxyCacheServer(Context context) {
        this.context = context.getApplicationContext();
    }
}
