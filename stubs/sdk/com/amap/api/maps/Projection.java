// Stand-in for AMap's Projection: Web-Mercator (256 px tiles) between screen pixels of the map
// view and coordinates, around the camera of the map stand-in.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.VisibleRegion;

public final class Projection {
    private final LatLng target;
    private final float zoom;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.zoom = zoom;
        this.width = width;
        this.height = height;
    }

    private double worldSize() {
        return 256 * Math.pow(2, zoom);
    }

    private double worldX(double lng) {
        return (lng + 180) / 360 * worldSize();
    }

    private double worldY(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize();
    }

    public Point toScreenLocation(LatLng latLng) {
        int x = (int) Math.round(worldX(latLng.longitude) - worldX(target.longitude) + width / 2.0);
        int y = (int) Math.round(worldY(latLng.latitude) - worldY(target.latitude) + height / 2.0);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double wx = worldX(target.longitude) + point.x - width / 2.0;
        double wy = worldY(target.latitude) + point.y - height / 2.0;
        double lng = wx / worldSize() * 360 - 180;
        double n = Math.PI - 2 * Math.PI * wy / worldSize();
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public VisibleRegion getVisibleRegion() {
        // Only farLeft is filled in this stub; AMap's VisibleRegion also gives the other three
        // corners and the bounds.
        return new VisibleRegion(fromScreenLocation(new Point(0, 0)));
    }

    float scalePerPixel() {
        return (float) (Math.cos(Math.toRadians(target.latitude)) * 2 * Math.PI * 6378137 / worldSize());
    }
}
