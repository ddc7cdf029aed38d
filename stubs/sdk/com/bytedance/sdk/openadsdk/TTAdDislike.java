// Plain stand-in for the CSJ (Pangle) ad SDK, an ad service that is not rebuilt: ads "arrive" after a short delay, show a placeholder view, and play through at once.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onRefuse();

        void onCancel();
    }
}
