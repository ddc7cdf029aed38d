/*
 * Reward video handle where only showAd must be written; back press returns false, pause and
 * resume do nothing, expiry gives 0 and hasShown gives false unless overridden.
 */
package com.selnevik.liby.adspace.reward;

/**
 * A loaded reward video, ready to show.
 */
public interface MltRewardVideo {
    void showAd();

    default boolean onBackPressed() {
        return false;
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default long getExpireTimestamp() {
        return 0L;
    }

    default boolean hasShown() {
        return false;
    }
}
