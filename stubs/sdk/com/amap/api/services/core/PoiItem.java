// Stand-in for AMap search's PoiItem: one place of the POI data file.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final String adName;
    private final String businessArea;
    private final LatLonPoint point;

    public PoiItem(String title, String snippet, String adName, String businessArea, LatLonPoint point) {
        this.title = title;
        this.snippet = snippet;
        this.adName = adName;
        this.businessArea = businessArea;
        this.point = point;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getAdName() {
        return adName;
    }

    public String getBusinessArea() {
        return businessArea;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
