/*
 * Keeps one shared socket.io client for the chat server and sends login and location events on it.
 * getInstance creates the socket on first use and starts connecting. login emits loginV1 only if
 * the socket already reports connected. Then, when a user id is known, it emits a location event
 * with that id and the coordinates, using -1 where they are unknown or unparseable.
 */
package com.example.ydsport.socket;

import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.AppConfig;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager {
	/**
	 * Stays null if IO.socket rejects the configured URL, and getInstance then returns null.
	 */
	public static Socket instance = null;

	public static Socket getInstance() {
		if (instance == null) {
			try {
				instance = IO.socket(AppConfig.chatServer);
				// connect starts an asynchronous connection, so connected can still be false right
				// after the first getInstance call.
				instance.connect();	
				LogUtils.printDebug("---SSSSSSSSSCofkfkkfkfkfkfkkf-------------------------");
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		return instance;
	}
	public static void login(JSONObject jsonObj_loginV1) {
		if(
				getInstance().connected()){
			getInstance().emit("loginV1", jsonObj_loginV1);	
			LogUtils.printDebug("--------------loginV1loginV1loginV1loginV1loginV1---------------------------------------");
		}			
		LogUtils.printDebug("-----conco-----------------"+getInstance().connected());
		//上传位置
		if (Application_ttd.getInstance().userId != null) {

			JSONObject jsonObj_update = new JSONObject();
			try {
				jsonObj_update.put("userid",
						Integer.parseInt(Application_ttd.getInstance().userId));

				if (Application_ttd.getInstance().longitude != null
						&& Application_ttd.getInstance().latitude != null) {
					try {
						jsonObj_update.put("longitude", Double
								.parseDouble(Application_ttd.getInstance().longitude));
						jsonObj_update.put("latitude", Double
								.parseDouble(Application_ttd.getInstance().latitude));
					} catch (Exception e) {
						// A parse failure in either coordinate sends -1 for both; for example,
						// longitude "abc" with a valid latitude still sends -1 and -1.
						jsonObj_update.put("longitude", -1);
						jsonObj_update.put("latitude", -1);
					}
				} else {
					jsonObj_update.put("longitude", -1);
					jsonObj_update.put("latitude", -1);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			getInstance().emit("location", jsonObj_update);
			System.out.println("----------location--------------------");
		}

	}
}
