/*
 * Builds GET or POST requests to the sport server's handlers, runs each one synchronously with a
 * fresh DefaultHttpClient, and returns the response body as text. Most request builders append the
 * device IMEI and the latitude and longitude held by Application_ttd, and many also add a token
 * from DeviceUtils. Every request method first checks AppConfig.serverStatus; when it is not "1"
 * nothing is sent and the method returns "error" or "", depending on the method. A non-200 status
 * leaves the result empty, and each client's connection manager is shut down in finally, so no
 * connection is reused between calls. Calls block until the body is read, so they belong on a
 * worker thread.
 */
package com.example.ydsport.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class ApiClient {

	/**
	 * Captured once when the class loads; its longitude and latitude are read again on every
	 * request, so location updates made on this object show up in later queries.
	 */
	public static Application_ttd application = Application_ttd.getInstance();

	/**
	 * Everything is joined with '&', so path must already hold a query: a path ending in "?m=5"
	 * becomes "?m=5&imei=…&token=…&longitude=…&latitude=…". Returns "error" when serverStatus is
	 * not "1", "" on a non-200 reply, and the text read so far if an I/O error stops the read.
	 */
	public static String sendPublicRequest(Context context, String path) {
		path = path + "&imei="
				+ Application_ttd.getInstance().fetchImei(context) + "&token="
				+ DeviceUtils.getToken(context);
		path = path + "&longitude=" + application.longitude + "&latitude="
				+ application.latitude;
		LogUtils.printDebug("++++sendPublic++++++++++" + path);
		String result = "";
		System.out.println("---------------path--------" + path);
		if (AppConfig.serverStatus.equals("1")) {
			HttpClient hc = new DefaultHttpClient();
			try {
				String message;
				HttpGet get = new HttpGet(path);
				// 150000 ms, i.e. 150 s, both to connect and between reads, much longer than the
				// 10 to 50 s used by the other requests here.
				hc.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT,
						150000);
				// TCP_NODELAY turns off Nagle's algorithm, so the small request packet is sent at
				// once instead of being held back.
				HttpConnectionParams.setTcpNoDelay(hc.getParams(), true);
				hc.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 150000);
				HttpResponse response;
				response = hc.execute(get);
				// Any other status skips the read, so the caller gets "" rather than an error
				// page.
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					InputStream is = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"));
					// Each line gets "\r\n" appended, so a body "a\nb" comes back as "a\r\nb\r\n",
					// always with a trailing line break.
					while ((message = reader.readLine()) != null) {
						result += message + "\r\n";
					}
				}

			} catch (IllegalArgumentException e) {
				// malformed path: the result stays as read so far
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Runs after success and after every caught exception, releasing the client's
				// sockets; the body has already been copied into result by this point.
				hc.getConnectionManager().shutdown();
			}
		} else {
			result = "error";
		}
		return result;
	}

	/**
	 * Same flow as sendPublicRequest but without the token and with 15 s timeouts; when
	 * serverStatus is not "1" it returns "", so that case and a non-200 reply give the same
	 * result.
	 */
	public static String fetchWithLocation(Context context, String path) {
		path = path + "&imei=" + Application_ttd.getInstance().fetchImei(context);
		path = path + "&longitude=" + application.longitude + "&latitude=" + application.latitude;
		LogUtils.printDebug("++++sendPublic++++++++++" + path);
		String result = "";
		if (AppConfig.serverStatus.equals("1")) {
			String message;
			HttpClient hc = new DefaultHttpClient();
			HttpGet get = new HttpGet(path);
			hc.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			HttpConnectionParams.setTcpNoDelay(hc.getParams(), true);
			hc.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response;
			try {
				response = hc.execute(get);
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					InputStream is = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"));
					while ((message = reader.readLine()) != null) {
						result += message + "\r\n";
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				hc.getConnectionManager().shutdown();
			}
		}
		return result;
	}

	/**
	 * Sends the path unchanged as a POST with no body: no imei, token or location is added, so
	 * every parameter must already be in the query. Returns "" both for a non-200 reply and when
	 * serverStatus is not "1".
	 */
	public static String postPublicRequest(Context context, String path) {
		LogUtils.printDebug("++++sendPublic++++++++++" + path);
		String result = "";
		if (AppConfig.serverStatus.equals("1")) {
			String message;
			HttpClient hc = new DefaultHttpClient();
			HttpPost get = new HttpPost(path);
			hc.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
			HttpConnectionParams.setTcpNoDelay(hc.getParams(), true);
			hc.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
			HttpResponse response;
			try {
				response = hc.execute(get);
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					InputStream is = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"));
					while ((message = reader.readLine()) != null) {
						result += message + "\r\n";
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				hc.getConnectionManager().shutdown();
			}
		}

		return result;
	}

	/**
	 * Removes literal spaces (only ' ', not tabs) from both credentials before form-encoding them,
	 * so "a b" becomes "ab" and "p&q" becomes "p%26q". A null argument throws NullPointerException
	 * at replaceAll. Uses 30 s timeouts.
	 */
	public static String loginUser(Context context, String userName,
			String password) {
		userName = userName.replaceAll(" ", "");
		password = password.replaceAll(" ", "");
		userName = encodeParam(userName);
		password = encodeParam(password);
		String path = AppConfig.userHandleUrl + "un=" + userName + "&pswd="
				+ password + "&m=0";
		path = path + "&imei=" + Application_ttd.getInstance().fetchImei(context);
		path = path + "&longitude=" + application.longitude + "&latitude=" + application.latitude;
		// the password is masked in the log
		LogUtils.printDebug("++++++++++++++" + path.replace("&pswd=" + password, "&pswd=***"));
		System.out.println("-----------imei-----------"
				+ Application_ttd.getInstance().fetchImei(context));
		String result = "";
		if (AppConfig.serverStatus.equals("1")) {
			String message;
			HttpClient hc = new DefaultHttpClient();
			HttpGet get = new HttpGet(path);
			hc.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
			HttpConnectionParams.setTcpNoDelay(hc.getParams(), true);
			hc.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 30000);
			HttpResponse response;
			try {
				response = hc.execute(get);

				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					InputStream is = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"));
					while ((message = reader.readLine()) != null) {
						result += message + "\r\n";
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				hc.getConnectionManager().shutdown();
			}
		} else {
			// Only this method also shows a network-error toast when serverStatus is not "1".
			LogUtils.printDebug("+++++++++++erron++++++");
			result = "error";
			// A Handler on the main Looper runs the toast on the UI thread, where Android requires
			// toasts to be shown, while this method itself may be running on a worker thread.
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new NetworkErrorToast(context));
		}
		return result;
	}

	/**
	 * Queries matchUrlAlt with m=0 plus token, imei and location using 10 s timeouts; returns
	 * "error" when serverStatus is not "1".
	 */
	public static String fetchMatchData(Context context) {
		String path = AppConfig.matchUrlAlt + "m=" + 0 + "&token=" + DeviceUtils.getToken(context);
		path = path + "&imei=" + Application_ttd.getInstance().fetchImei(context);
		path = path + "&longitude=" + application.longitude + "&latitude=" + application.latitude;
		LogUtils.printDebug("++++++++sportSend++++++" + path);
		String result = "";
		if (AppConfig.serverStatus.equals("1")) {
			HttpClient hc = new DefaultHttpClient();
			HttpGet get = new HttpGet(path);
			hc.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			HttpConnectionParams.setTcpNoDelay(hc.getParams(), true);
			hc.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			HttpResponse response;
			try {
				response = hc.execute(get);
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					InputStream is = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"));
					String message;
					while ((message = reader.readLine()) != null) {
						result += message + "\r\n";
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				hc.getConnectionManager().shutdown();
			}
		} else {
			LogUtils.printDebug("+++++++++++erron++++++");
			result = "error";
		}
		return result;
	}

	/**
	 * GET 给定的地址 (带上 imei、token 和位置)
	 */
	public static String fetchMatchData(Context context, String path) {
		// Delegates to sendPublicRequest, so path must already contain a query and the 150 s
		// timeouts apply.
		return sendPublicRequest(context, path);
	}

	/**
	 * 请求赛事明细
	 */
	public static String fetchMatchDetail(String matchId, Context context) {
		String path = "";
		// matchType chooses the handler: 1 sends Match.ashx with m=11, IsSingle=0 and ver=8; 0
		// sends MatchLite.ashx with m=30; any other value leaves path empty.
		if (Application_ttd.getInstance().matchType == 1) {
			// matchId is inserted without encoding, so callers must pass a URL-safe id.
			path = AppConfig.baseUrl + "/Match/Match.ashx?m=11&match_id="
					+ matchId + "&token=" + DeviceUtils.getToken(context)
					+ "&IsSingle=" + 0 + "&imei="
					+ Application_ttd.getInstance().fetchImei(context)
					+ "&longitude=" + application.longitude + "&latitude="
					+ application.latitude + "&ver=" + 8;
		} else if (Application_ttd.getInstance().matchType == 0) {
			path = AppConfig.baseUrl + "/Match/MatchLite.ashx?m=30&match_id="
					+ matchId + "&token=" + DeviceUtils.getToken(context)
					+ "&imei="
					+ Application_ttd.getInstance().fetchImei(context)
					+ "&longitude=" + application.longitude + "&latitude="
					+ application.latitude;
		}
		LogUtils.printDebug("TTTTTTTTTTTTTT" + path);
		String result = "";
		if (AppConfig.serverStatus.equals("1")) {
			HttpClient hc = new DefaultHttpClient();
			HttpGet get = new HttpGet(path);
			hc.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			HttpConnectionParams.setTcpNoDelay(hc.getParams(), true);
			hc.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			HttpResponse response;
			try {
				response = hc.execute(get);
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					InputStream is = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"));
					String message;
					while ((message = reader.readLine()) != null) {
						result += message + "\r\n";
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				hc.getConnectionManager().shutdown();
			}
		} else {
			LogUtils.printDebug("+++++++++++erron++++++");
			result = "error";
		}
		return result;
	}

	/**
	 * Only the match name is form-encoded; latitude, longitude and cid go in as given, so they
	 * must already be URL-safe. index is sent as startindex, and the three int flags as
	 * can_enroll, is_real_name and is_score.
	 */
	public static String fetchNearbyMatches(Context context, String latitude,
			String longitude, int index, int canEnroll, int isRealName,
			int isScore, String cid, String name) {
		String path = AppConfig.baseUrl + "/match/MatchLite.ashx?" + "m=" + 14 + "&lat=" + latitude
				+ "&lng=" + longitude;
		path = path
				+ "&imei="
				+ Application_ttd.getInstance().fetchImei(context)
				+ "&token="
				+ DeviceUtils.getToken(context)
				+ "&startindex="
				+ index
				+ "&can_enroll="
				+ canEnroll
				+ "&is_real_name="
				+ isRealName
				+ "&is_score="
				+ isScore
				+ "&cid="
				+ cid
				+ "&match_name=" + encodeParam(name);
		LogUtils.printDebug("============sendLocation=path============" + path);
		LogUtils.printDebug("++++++++++++++" + path);
		String result = "";
		// When serverStatus is not "1", result stays "" here rather than "error".
		if (AppConfig.serverStatus.equals("1")) {
			if (AppConfig.serverStatus.equals("1")) {
				HttpClient hc = new DefaultHttpClient();

				HttpGet get = new HttpGet(path);
				hc.getParams().setParameter(
						CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
				HttpConnectionParams.setTcpNoDelay(hc.getParams(), true);
				hc.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
						10000);
				HttpResponse response;
				try {
					response = hc.execute(get);
					if (response.getStatusLine().getStatusCode() == 200) {
						HttpEntity entity = response.getEntity();
						InputStream is = entity.getContent();
						BufferedReader reader = new BufferedReader(
								new InputStreamReader(is, "UTF-8"));
						String message;
						while ((message = reader.readLine()) != null) {
							result += message + "\r\n";
						}
					}
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					hc.getConnectionManager().shutdown();
				}
			} else {
				LogUtils.printDebug("+++++++++++erron++++++");
				result = "error";
			}
		}
		return result;
	}

	/**
	 * @param phoneNum
	 *            :联系电话
	 */
	public static String submitTeamInfo(Context context, String mgeId,
			String teamName, String phoneNum) {
		// Casts the application context, so this throws ClassCastException unless the app's
		// Application class is Application_ttd; player ids, longitude and latitude come from that
		// object, not from the static field.
		Application_ttd mApplication = (Application_ttd) context.getApplicationContext();
		String path = AppConfig.baseUrl + "/match/Match.ashx?" + "m=" + 12
				+ "&Player_ids=" + mApplication.playerIds + "&token=" + DeviceUtils.getToken(context)
				+ "&mge_id=" + mgeId;
		path += "&imei=" + Application_ttd.getInstance().fetchImei(context)
				+ "&longitude=" + mApplication.longitude + "&latitude="
				+ mApplication.latitude;
		// Only the team name is encoded; phoneNum is appended as given.
		path += "&team_name=" + encodeParam(teamName) + "&phone_num=" + phoneNum;
		LogUtils.printDebug("++++++++sportSend+++++++" + path);
		String result = "";
		if (AppConfig.serverStatus.equals("1")) {
			HttpClient hc = new DefaultHttpClient();
			String message;
			HttpGet get = new HttpGet(path);
			hc.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			HttpConnectionParams.setTcpNoDelay(hc.getParams(), true);
			hc.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			HttpResponse response;
			try {
				response = hc.execute(get);
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					InputStream is = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"));
					while ((message = reader.readLine()) != null) {
						result += message + "\r\n";
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				hc.getConnectionManager().shutdown();
			}
		} else {
			LogUtils.printDebug("+++++++++++erron++++++");
			result = "error";
		}
		return result;
	}

	/**
	 * Uses the same m=12 handler as submitTeamInfo but sends no phone number. Player_ids is the
	 * stored ids, a comma, then playerIds: stored "3" and argument "5,7" give "3,5,7".
	 */
	public static String submitTeamMembers(Context context, String mgeId,
			String playerIds, String teamName) {
		Application_ttd mApplication = (Application_ttd) context.getApplicationContext();
		String path = AppConfig.baseUrl + "/match/Match.ashx?" + "m=" + 12
				+ "&Player_ids=" + mApplication.playerIds + "," + playerIds
				+ "&token=" + DeviceUtils.getToken(context) + "&mge_id=" + mgeId;
		path += "&imei=" + Application_ttd.getInstance().fetchImei(context)
				+ "&longitude=" + mApplication.longitude + "&latitude="
				+ mApplication.latitude;
		path += "&team_name=" + encodeParam(teamName);
		LogUtils.printDebug("++++++++sportSend++++++" + path);
		String result = "";
		if (AppConfig.serverStatus.equals("1")) {
			HttpClient hc = new DefaultHttpClient();
			String message;
			HttpGet get = new HttpGet(path);
			hc.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			HttpConnectionParams.setTcpNoDelay(hc.getParams(), true);
			hc.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			HttpResponse response;
			try {
				response = hc.execute(get);
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					InputStream is = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"));
					while ((message = reader.readLine()) != null) {
						result += message + "\r\n";
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				hc.getConnectionManager().shutdown();
			}
		} else {
			LogUtils.printDebug("+++++++++++erron++++++");
			result = "error";
		}
		return result;
	}

	/**
	 * 报名加入到赛事
	 */
	public static String joinEvent(Context context, String matchId,
			String p_num, String p_num_a) {
		// matchId is sent as event_item_id, and user_ids comes from the application's stored
		// userIds.
		Application_ttd mApplication = (Application_ttd) context.getApplicationContext();
		String path = AppConfig.baseUrl + "/Match/MatchLite.ashx?" + "m=" + 4
				+ "&user_ids=" + mApplication.userIds + "&token="
				+ DeviceUtils.getToken(context) + "&event_item_id=" + matchId + "&imei="
				+ Application_ttd.getInstance().fetchImei(context)
				+ "&longitude=" + mApplication.longitude
				+ "&latitude=" + mApplication.latitude;
		LogUtils.printDebug("++++++++sportSend+++++++" + path);
		String result = "";
		if (AppConfig.serverStatus.equals("1")) {
			String message;
			HttpClient hc = new DefaultHttpClient();
			HttpGet get = new HttpGet(path);
			hc.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			HttpConnectionParams.setTcpNoDelay(hc.getParams(), true);
			hc.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			HttpResponse response;
			try {
				response = hc.execute(get);
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					InputStream is = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"));
					while ((message = reader.readLine()) != null) {
						result += message + "\r\n";
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				hc.getConnectionManager().shutdown();
			}
		} else {
			LogUtils.printDebug("+++++++++++erron++++++");
			result = "error";
		}
		return result;
	}

	/**
	 * The first argument is sent as card_num and the second as name. Each has literal spaces
	 * removed but is not URL-encoded.
	 */
	public static String verifyRealName(String name, String realName,
			Context context) {
		name = name.replaceAll(" ", "");
		realName = realName.replaceAll(" ", "");
		String path = AppConfig.baseUrl + "/match/Match.ashx?" + "m=" + 2
				+ "&" + "token=" + DeviceUtils.getToken(context)
				+ "&card_num=" + name + "&name=" + realName + "&imei="
				+ Application_ttd.getInstance().fetchImei(context)
				+ "&longitude=" + application.longitude + "&latitude="
				+ application.latitude;
		LogUtils.printDebug("+++++++++++path0++++++++++" + path);
		LogUtils.printDebug("++++++++++++++" + path);
		String result = "";
		if (AppConfig.serverStatus.equals("1")) {
			HttpClient hc = new DefaultHttpClient();
			String message;
			HttpGet get = new HttpGet(path);
			hc.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			HttpConnectionParams.setTcpNoDelay(hc.getParams(), true);
			hc.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			HttpResponse response;
			try {
				response = hc.execute(get);
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					InputStream is = entity.getContent();
					BufferedReader reader = new BufferedReader(
							new InputStreamReader(is, "UTF-8"));
					while ((message = reader.readLine()) != null) {
						result += message + "\r\n";
					}
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				hc.getConnectionManager().shutdown();
			}
		} else {
			LogUtils.printDebug("+++++++++++erron++++++");
			result = "error";
		}
		return result;
	}

	/**
	 * post 表单请求
	 */
	public static String postForm(Context context, String mURL,
			Map<String, String> mParam) {
		// Returns "" on a non-200 reply, on any caught error and when serverStatus is not "1";
		// otherwise it returns the whole body decoded as UTF-8.
		String mResponse = "";
		// Pairs follow the map's keySet order, so passing a LinkedHashMap keeps the caller's field
		// order in the body.
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		for (String mParamKey : mParam.keySet()) {
			params.add(new BasicNameValuePair(mParamKey, mParam.get(mParamKey)));
		}
		Log.i("http", params.toString());
		if (AppConfig.serverStatus.equals("1") == true) {
			HttpClient hc = new DefaultHttpClient();
			HttpPost post = new HttpPost(mURL);

			hc.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 50000);
			HttpConnectionParams.setTcpNoDelay(hc.getParams(), true);
			hc.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 50000);
			HttpResponse response;

			try {
				// Form-encodes the pairs into the body as UTF-8; for example, {"a":"x y"} is sent
				// as a=x+y.
				post.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
				response = hc.execute(post);
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity entity = response.getEntity();
					// EntityUtils reads the whole body into a string before the return, and
					// finally still runs afterwards to shut the connection manager down.
					mResponse = EntityUtils.toString(entity, "utf-8");

					return mResponse;
				}
			} catch (ClientProtocolException e) {
				e.printStackTrace();
				return "";
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				hc.getConnectionManager().shutdown();
			}
		}
		return mResponse;
	}

	/**
	 * String.valueOf turns null into the text "null". URLEncoder uses form encoding, so "a b&c"
	 * becomes "a+b%26c". Every Java platform must support UTF-8, so the raw-value fallback is not
	 * expected to run.
	 */
	public static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(value);
		}
	}
}
