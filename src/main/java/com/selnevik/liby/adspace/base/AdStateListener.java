package com.selnevik.liby.adspace.base;

/**
 * Marks a listener that wants the ad's state; BaseBannerAd registers such listeners.
 */
public interface AdStateListener {
}
