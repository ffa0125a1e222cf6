/*
 * Stand-in for the AMap search SDK's WalkRouteResult: the walking paths found between a start
 * and a target point.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class WalkRouteResult {

    private final RouteSearch.WalkRouteQuery walkQuery;
    private final List<WalkPath> paths;

    WalkRouteResult(RouteSearch.WalkRouteQuery walkQuery, List<WalkPath> paths) {
        this.walkQuery = walkQuery;
        this.paths = paths;
    }

    public List<WalkPath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return walkQuery.getFromAndTo().getFrom();
    }

    public LatLonPoint getTargetPos() {
        return walkQuery.getFromAndTo().getTo();
    }

    public RouteSearch.WalkRouteQuery getWalkQuery() {
        return walkQuery;
    }
}
