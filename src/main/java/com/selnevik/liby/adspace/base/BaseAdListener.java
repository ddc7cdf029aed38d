/*
 * Error callback shared by every ad listener; BaseAdLoader calls it when no ad can be made.
 */
package com.selnevik.liby.adspace.base;

public interface BaseAdListener {
    void onError(int code, String message);
}
