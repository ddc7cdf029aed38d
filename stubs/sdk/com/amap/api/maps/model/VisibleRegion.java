// Stand-in for AMap's VisibleRegion: the corner of the visible map that callers read.
package com.amap.api.maps.model;

public final class VisibleRegion {
    public final LatLng farLeft;

    public VisibleRegion(LatLng farLeft) {
        this.farLeft = farLeft;
    }
}
