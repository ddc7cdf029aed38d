// Stand-in for AMap's POI search (a web service): filters the app's POI data file
// (res/raw/amap_pois.json) by keyword and, with a bound, by distance from its centre; the result
// comes to the listener on the main looper with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Scanner;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            // The category is dropped in this stub, so only the keyword and city filter places;
            // AMap's Query also filters by POI type with it.
            this.query = query == null ? "" : query;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(query, search());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private ArrayList<PoiItem> search() {
        ArrayList<PoiItem> found = new ArrayList<>();
        try {
            int id = context.getResources().getIdentifier("amap_pois", "raw", context.getPackageName());
            InputStream in = context.getResources().openRawResource(id);
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            in.close();
            JSONArray all = new JSONArray(json);
            for (int i = 0; i < all.length(); i++) {
                JSONObject o = all.getJSONObject(i);
                PoiItem p = new PoiItem(o.getString("title"), o.getString("snippet"), o.getString("adName"),
                        o.getString("businessArea"), new LatLonPoint(o.getDouble("lat"), o.getDouble("lng")));
                String text = p.getTitle() + p.getSnippet() + p.getAdName() + p.getBusinessArea();
                boolean inCity = query.city == null || query.city.isEmpty() || query.city.equals(o.optString("cityCode"));
                if (inCity && text.contains(query.query) && (bound == null || distance(p.getLatLonPoint()) <= bound.radius)) {
                    found.add(p);
                }
            }
        } catch (Exception e) {
            // A failed read or parse ends the scan here and returns the places matched so far,
            // unsorted and unpaged, still delivered with code 1000; AMap's search reports a
            // failure to the listener with an error code.
            return found;
        }
        if (bound != null && bound.distanceSort) {
            Collections.sort(found, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(distance(a.getLatLonPoint()), distance(b.getLatLonPoint()));
                }
            });
        }
        int from = Math.min(found.size(), Math.max(0, query.pageNum - 1) * query.pageSize);
        return new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
    }

    private double distance(LatLonPoint p) {
        return AMapUtils.calculateLineDistance(new LatLng(p.getLatitude(), p.getLongitude()),
                new LatLng(bound.center.getLatitude(), bound.center.getLongitude()));
    }
}
