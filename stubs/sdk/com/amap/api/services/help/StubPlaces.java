/*
 * Stand-in data, not part of the AMap SDK: the small place list behind the stand-in input tips
 * (Inputtips) and the stand-in location's address (AMapLocationClient). Ten places in Futian,
 * Shenzhen, around the stand-in location's default point 22.5431, 114.0579.
 */
package com.amap.api.services.help;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class StubPlaces {

    private static final String DISTRICT = "广东省深圳市福田区";

    private static final List<Tip> PLACES = Collections.unmodifiableList(Arrays.asList(
            place("市民中心", "福中三路", 22.5436, 114.0595),
            place("中心书城", "福中一路2014号", 22.5458, 114.0592),
            place("深圳图书馆", "福中一路2001号", 22.5470, 114.0573),
            place("深圳音乐厅", "福中一路2016号", 22.5468, 114.0551),
            place("深圳少年宫", "福中一路1001号", 22.5478, 114.0628),
            place("莲花山公园", "红荔路6030号", 22.5543, 114.0567),
            place("深圳会展中心", "福华三路111号", 22.5335, 114.0567),
            place("购物公园", "福华三路268号", 22.5349, 114.0530),
            place("福田站", "益田路与深南大道交汇处", 22.5378, 114.0548),
            place("岗厦北站", "深南大道与彩田路交汇处", 22.5405, 114.0648)));

    private StubPlaces() {
    }

    private static Tip place(String name, String address, double lat, double lng) {
        return new Tip(name, DISTRICT, address, new LatLonPoint(lat, lng));
    }

    /** The places whose name contains {@code keyword}, in list order. */
    public static List<Tip> search(String keyword) {
        List<Tip> found = new ArrayList<>();
        for (Tip tip : PLACES) {
            if (tip.getName().contains(keyword)) {
                found.add(tip);
            }
        }
        return found;
    }

    /** The place closest to the given point. */
    public static Tip nearest(double lat, double lng) {
        Tip best = null;
        float bestDistance = Float.MAX_VALUE;
        for (Tip tip : PLACES) {
            float d = distance(tip, lat, lng);
            if (d < bestDistance) {
                best = tip;
                bestDistance = d;
            }
        }
        return best;
    }

    /** Metres from the place to the given point. */
    public static float distance(Tip tip, double lat, double lng) {
        return AMapUtils.calculateLineDistance(
                new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()),
                new LatLng(lat, lng));
    }
}
