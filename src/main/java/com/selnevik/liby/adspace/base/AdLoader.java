package com.selnevik.liby.adspace.base;

/**
 * A loader as its ads' listeners see it.
 */
public interface AdLoader extends AdController {
    boolean isDestroyed();

    AdInstance getCurrent();
}
