package com.selnevik.liby.adspace.base;

/**
 * The banner loader's name for its ads.
 */
public interface AdUnit extends AdInstance {
}
