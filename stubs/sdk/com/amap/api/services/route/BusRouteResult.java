/*
 * Stand-in for the AMap search SDK's BusRouteResult: named by RouteSearch.OnRouteSearchListener. The
 * stand-in route search plans walking routes only, so it never makes one.
 */
package com.amap.api.services.route;

public class BusRouteResult {
}
