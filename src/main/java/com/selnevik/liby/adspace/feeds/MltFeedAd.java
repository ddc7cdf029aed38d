package com.selnevik.liby.adspace.feeds;

import android.view.View;

/**
 * A loaded feed ad; the caller adds getAdView() to its list.
 */
public interface MltFeedAd {
    View getAdView();

    int getInteractionType();

    void onStart();

    void onStop();
}
