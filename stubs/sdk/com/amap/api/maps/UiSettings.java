// Stand-in for AMap's UiSettings: takes the switches callers set (there are no on-screen controls).
package com.amap.api.maps;

public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
