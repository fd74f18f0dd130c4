/*
 * Receives each location fix, stores it on the application singleton as strings, and appends it to
 * the service's list of fixes. The first entry of that list acts as an anchor. When the newest fix
 * is more than 100 GeoUtils distance units from the anchor, the list collapses to the newest fix.
 * For a known user, a location event with user id and coordinates is then emitted over the socket.
 */
package com.example.ydsport.service;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.example.ydsport.bean.LatLng;
import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.GeoUtils;
import com.example.ydsport.utils.LoginUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationReceiver implements BDLocationListener {

	final ActionLocationSeivice	service;

	public LocationReceiver(ActionLocationSeivice service) {
		this.service = service;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {

		System.out
				.println("iiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiiii"+ location.getLatitude()+"+++++++++++++"+location.getLongitude());
		// A coordinate equal to Double.MIN_VALUE is treated as no fix: the coordinates saved under
		// keys at and ng are reused, or "-1" when nothing was saved.
		if (location.getLatitude() == Double.MIN_VALUE ||  location.getLongitude() == Double.MIN_VALUE) {
			service.app.latitude = service.prefs.getString("at", "-1");
			service.app.longitude = service.prefs.getString("ng","-1");
		} else {
			service.app.latitude = location.getLatitude() + "";
			service.app.longitude = location.getLongitude() + "";
			// Only real fixes are persisted, so the fallback branch never writes values back.
			LoginUtils.saveLocation(service, service.app.latitude, service.app.longitude);
		}
	
		LatLng lng = new LatLng();
		lng.setLAt(service.app.latitude);
		lng.setLng(service.app.longitude);
		service.locations.add(lng);
		System.out.println("__________app.LOCATION_LAT_______________" + service.app.latitude);
		// A single entry has nothing to compare with. Example: anchor A, then B and C within 100
		// of A simply accumulate, and D at 150 from A resets the list to [D].
		if (service.locations.size() > 1) {
			if (GeoUtils.distance(new com.baidu.mapapi.model.LatLng(
							Double.parseDouble(service.locations.get(0).getLAt()),
							Double.parseDouble(service.locations.get(0).getLng())),
						new com.baidu.mapapi.model.LatLng(Double.parseDouble((service.locations.get(service.locations.size() - 1)).getLAt()),Double.parseDouble(service.locations.get(service.locations.size() - 1).getLng()))) > 100) {
				LatLng lng2 = new LatLng();
				lng2.setLAt(service.locations.get(service.locations.size() - 1).getLAt());
				lng2.setLng(service.locations.get(service.locations.size() - 1).getLng());

				// The newest fix becomes the new anchor, and later fixes are measured from it.
				service.locations.clear();
				service.locations.add(lng2);
				if (!(Application_ttd.getInstance().userId == null)) {
					JSONObject userInfo = new JSONObject();
					try {
						userInfo.put("userid", Integer.parseInt(Application_ttd.getInstance().userId));
						userInfo.put("longitude",Double.parseDouble(Application_ttd.getInstance().longitude));
						userInfo.put("latitude",Double.parseDouble(Application_ttd.getInstance().latitude));
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Skips the emit when either coordinate equals -1, the default used when no
					// saved value exists.
					if (Double.parseDouble(Application_ttd.getInstance().longitude) != -1 && Double.parseDouble(Application_ttd.getInstance().latitude) != -1) {
						SocketManager.getInstance().emit("location", userInfo);
					}
				}
			}
		}

	}
}
