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
	public static Socket socket = null;

	public static Socket getSocket() {
		if (socket == null) {
			try {
				socket = IO.socket(AppConfig.chatServer);
				socket.connect();	
				LogUtils.printDebug("---SSSSSSSSSCofkfkkfkfkfkfkkf-------------------------");
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
		}
		return socket;
	}
	public static void sendLoginInfo(JSONObject jsonObj_loginV1) {
		if(
				getSocket().connected()){
			getSocket().emit("loginV1", jsonObj_loginV1);	
			LogUtils.printDebug("--------------loginV1loginV1loginV1loginV1loginV1---------------------------------------");
		}			
		LogUtils.printDebug("-----conco-----------------"+getSocket().connected());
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
			getSocket().emit("location", jsonObj_update);
			System.out.println("----------location--------------------");
		}

	}
}
