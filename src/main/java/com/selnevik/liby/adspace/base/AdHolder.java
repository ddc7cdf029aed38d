package com.selnevik.liby.adspace.base;

/**
 * The reward ads' name for their loader.
 */
public interface AdHolder extends AdLoader {
}
