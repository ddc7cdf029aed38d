/*
 * The view of a loaded splash or banner ad; MltBannerAd returns its container.
 */
package com.selnevik.liby.adspace.base;

import android.view.View;

public interface MltNativeAd {
    View getAdView();
}
