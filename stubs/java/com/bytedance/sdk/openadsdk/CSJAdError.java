// Stand-in for the Pangle ad SDK (not served by any registry reachable here): a plain ad service
// whose start succeeds and whose every ad load answers "no ad".
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
