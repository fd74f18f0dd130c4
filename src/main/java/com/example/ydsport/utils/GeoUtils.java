/*
 * Great-circle distance by the haversine formula on a sphere of EARTH_RADIUS metres, so the result
 * is in metres; asin of the square root gives half the central angle, hence the factor 2.
 */
package com.example.ydsport.utils;

import com.baidu.mapapi.model.LatLng;

public class GeoUtils {
	private static final double EARTH_RADIUS = 6378137.0;

	/**
	 * 两点间的球面距离 (米)
	 */
	public static double distance(LatLng p1, LatLng p2) {
		double lat1 = Math.toRadians(p1.latitude);
		double lat2 = Math.toRadians(p2.latitude);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(p2.longitude - p1.longitude);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
	}
}
