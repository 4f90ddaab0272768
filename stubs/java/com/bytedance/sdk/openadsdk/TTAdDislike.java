// Stand-in for the Pangle ad SDK (not served by any registry reachable here): a plain ad service
// whose start succeeds and whose every ad load answers "no ad".
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
