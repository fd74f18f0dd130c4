/*
 * Static builders that each return a new HashMap of string request parameters for one server
 * action. Most put an action code under "m", the caller's token and IMEI, and the device longitude
 * and latitude read from the Application_ttd singleton; int arguments become decimal strings.
 * Every builder logs its map at error level before returning. Those carrying a token log through
 * maskToken or maskKeys, so secret values appear as "***" in the log while the returned map keeps
 * them.
 */
package com.example.ydsport.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * this class is responsible for storing commonly used parameters in http request
 *
 */
public class RequestParams {
	
	// 日志中隐藏token
	private static String maskToken(final Map<String, String> paramMap) {
		// Copies the map so the "***" replacement touches only the logged text, never the map that
		// is returned; HashMap.toString lists entries in no fixed order.
		final Map<String, String> logMap = new HashMap<String, String>(paramMap);
		// Example: {m=1, token=abc} logs as {m=1, token=***}; a map without "token" is logged
		// unchanged.
		if (logMap.containsKey("token")) {
			logMap.put("token", "***");
		}
		return logMap.toString();
	}
	
	// 日志中隐藏指定字段及token
	private static String maskKeys(final Map<String, String> paramMap, final String... keys) {
		// Absent keys are not added, so masking "code" on a map without it changes nothing; the
		// token is masked afterwards through maskToken, which copies the map a second time.
		final Map<String, String> logMap = new HashMap<String, String>(paramMap);
		for (final String key : keys) {
			if (logMap.containsKey(key)) {
				logMap.put(key, "***");
			}
		}
		return maskToken(logMap);
	}
	
	public static Map<String, String> buildTextParams(final String text){
		final Map<String, String> paramMap = new HashMap<String, String>();
		// Fixed action code 14 plus the text, with no token, IMEI or location, so the map is
		// logged unmasked.
		paramMap.put("m", "14");//操作号
		// HashMap accepts null values, so a null text is stored as null and shows as "null" in the
		// log.
		paramMap.put("text", text);
		Log.e("tag", "-----------"+paramMap.toString());
		LogUtils.printDebug("--------path-------------" + paramMap.toString());
		return paramMap;
	}
	
	/**
	 * Unlike most builders, takes the token (sessionKey) and IMEI from Application_ttd rather than
	 * from arguments; the action code is fixed at 1.
	 */
	public static Map<String, String> buildNameLogoParams(final String name, final String logoUrl){
		final Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("m", "1");//操作号
		paramMap.put("name", name);//用户姓名
		paramMap.put("logo_url", logoUrl);//头像
		// Singleton fields are read at call time, so the map holds whatever session key, IMEI and
		// location the application has at that moment.
		paramMap.put("token", Application_ttd.getInstance().sessionKey);
		paramMap.put("imei", Application_ttd.getInstance().imei);
		paramMap.put("longitude", Application_ttd.getInstance().longitude);
		paramMap.put("latitude", Application_ttd.getInstance().latitude);
		

		Log.e("tag", "-----------"+maskToken(paramMap));
		LogUtils.printDebug("--------path-------------" + maskToken(paramMap));
		return paramMap;
	}
	
	/**
	 * Example: actionCode 5 and isFemale 1 produce m="5" and is_female="1".
	 */
	public static Map<String, String> buildGenderParams(final String token, final String imei, final int actionCode, final int isFemale){
		final Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("token", token);
		paramMap.put("imei", imei);
		paramMap.put("m", actionCode+"");//操作号
		paramMap.put("is_female", isFemale+"");//性别
		paramMap.put("longitude", Application_ttd.getInstance().longitude);
		paramMap.put("latitude", Application_ttd.getInstance().latitude);

		Log.e("tag", "-----------"+maskToken(paramMap));
		return paramMap;
	}
	
	
	public static Map<String, String> buildTabParams(final String token, final String imei, final int actionCode, final int tabId, final int index,
			final String longitude, final String latitude, final int sportId){
		final Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("token", token);
		paramMap.put("imei", imei);
		paramMap.put("m", actionCode+"");//操作号
		paramMap.put("tab_id", tabId+"");//标签名称对应的id
		paramMap.put("index", index+"");//标签对应的索引
		paramMap.put("longitude", longitude);//经度
		paramMap.put("latitude",latitude);//纬度
		paramMap.put("sport_id", sportId+"");//类别
		
		paramMap.put("longitude", Application_ttd.getInstance().longitude);
		paramMap.put("latitude", Application_ttd.getInstance().latitude);

		Log.e("tag", "-----------"+maskToken(paramMap));
		LogUtils.printDebug("--------path-------------" + maskToken(paramMap));
		return paramMap;
	}
	
	/**
	 * propValue is stored as given; propId becomes its decimal string.
	 */
	public static Map<String, String> buildPropParams(final String token, final String imei, final int actionCode, final int propId, final String propValue){
		final Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("token", token);
		paramMap.put("imei", imei);
		paramMap.put("m", actionCode+"");//操作号
		paramMap.put("prop_id", propId+"");//属性id
		paramMap.put("prop_value", propValue);//值
		
		paramMap.put("longitude", Application_ttd.getInstance().longitude);
		paramMap.put("latitude", Application_ttd.getInstance().latitude);

		Log.e("tag", "-----------"+maskToken(paramMap));
		return paramMap;
	}
	
	/**
	 * The only builder without an "m" action code or location; userid, deviceType and DEBUG are
	 * stored as decimal strings.
	 */
	public static Map<String, String> buildDeviceParams(final String token, final String imei, final int userid, final int deviceType,
		final String deviceToken, final String userName,final int DEBUG){
		final Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("token", token);
		paramMap.put("imei", imei);
		paramMap.put("userid", userid+"");
		paramMap.put("deviceType", deviceType+"");
		paramMap.put("deviceToken", deviceToken);
		paramMap.put("userName", userName);
		paramMap.put("DEBUG", DEBUG+"");

		Log.e("tag", "-----------"+maskToken(paramMap));
		LogUtils.printDebug("--------path-------------" + maskToken(paramMap));
		return paramMap;
	}
	
	/**
	 * coverImgUrl is stored as given under cover_img_url, next to the application's location.
	 */
	public static Map<String, String> buildCoverParams(final String token, final String imei, final int actionCode, final String coverImgUrl){
		final Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("token", token);
		paramMap.put("imei", imei);
		paramMap.put("m", actionCode+"");//操作号
		paramMap.put("cover_img_url", coverImgUrl);//封面地址
		
		paramMap.put("longitude", Application_ttd.getInstance().longitude);
		paramMap.put("latitude", Application_ttd.getInstance().latitude);
		

		Log.e("tag", "-----------"+maskToken(paramMap));
		return paramMap;
	}

    /**
     * code and phone_num are masked in the log along with the token, but the returned map holds
     * them as given.
     */
    public static Map<String, String> buildVerifyCodeParams(final String token, final String imei, final int actionCode, final String code, final String phoneNum){
        final Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("imei", imei);
        paramMap.put("m", actionCode+"");//操作号
        paramMap.put("code", code);//短信验证码
        paramMap.put("phone_num", phoneNum);//电话号码
        paramMap.put("longitude", Application_ttd.getInstance().longitude);
        paramMap.put("latitude", Application_ttd.getInstance().latitude);


        Log.e("tag", "-----------"+maskKeys(paramMap, "code", "phone_num"));
        return paramMap;
    }

    /**
     * vPmsId becomes a decimal string under v_pms_id; content, imgs and exPageLnk are stored as
     * given, under the capitalised keys "Content" and "Imgs" for the first two.
     */
    public static Map<String, String> buildContentParams(final String token, final String imei, final int actionCode, final String content, final String imgs, final int vPmsId,final String exPageLnk){
        final Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("imei", imei);
        paramMap.put("m", actionCode+"");//操作号
        paramMap.put("Content", content);//内容
        paramMap.put("Imgs", imgs);//图片路由
        paramMap.put("ex_page_lnk", exPageLnk);//外链接
        paramMap.put("longitude", Application_ttd.getInstance().longitude);
        paramMap.put("latitude", Application_ttd.getInstance().latitude);
        paramMap.put("v_pms_id", vPmsId+"");//可见权限


        Log.e("tag", "-----------"+maskToken(paramMap));
        return paramMap;
    }
    
    /**
     * Masks card_num, phone_num and v_code in the log as well as the token; isRegSelf becomes a
     * decimal string.
     */
    public static Map<String, String> buildPlayerRegParams(final String token, final String imei, final int actionCode, final String name, 
    		final String cardNum, final String phoneNum, final String vCode, final int isRegSelf,final String playerImgs){
    	 final Map<String, String> paramMap = new HashMap<String, String>();
         paramMap.put("token", token);
         paramMap.put("imei", imei);
         paramMap.put("m", actionCode+"");//操作号
         paramMap.put("name", name);//球员姓名
         paramMap.put("card_num", cardNum);
         paramMap.put("phone_num", phoneNum);//电话号码
         paramMap.put("v_code", vCode);//验证码
         paramMap.put("is_reg_self", isRegSelf+"");//是否为本人报名
         paramMap.put("player_imgs", playerImgs);//图片路由
         paramMap.put("longitude", Application_ttd.getInstance().longitude);
         paramMap.put("latitude", Application_ttd.getInstance().latitude);
         

         Log.e("tag", "-----------"+maskKeys(paramMap, "card_num", "phone_num", "v_code"));
         return paramMap;
    }
    
    /**
     * Every extra field is a string passed through unchanged under a capitalised key such as
     * "StadiumId" or "CategoryCode", unlike the lower-case keys of the other builders.
     */
    public static Map<String, String> buildStadiumParams(final String token, final String imei, final int actionCode, final String content, 
    		final String imgs, final String categoryCode, final String stadiumId, final String stadiumName,final String result){
    	final Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("imei", imei);
        paramMap.put("m", actionCode+"");//操作号
        paramMap.put("Content", content);//纠错内容
        paramMap.put("Imgs", imgs);//纠错图片路由
        paramMap.put("CategoryCode", categoryCode);//球场类别编号
        paramMap.put("StadiumId", stadiumId);//球场编号
        paramMap.put("StadiumName", stadiumName);//球场名称
        paramMap.put("Result", result);//纠错结果
        
        paramMap.put("longitude", Application_ttd.getInstance().longitude);
		paramMap.put("latitude", Application_ttd.getInstance().latitude);
        

        Log.e("tag", "-----------"+maskToken(paramMap));
        return paramMap;
    }
    
    /**
     * Dates, fee and flags arrive as strings and are stored unchanged, so their format is up to
     * the caller; only enrollStatusId and matchId are converted from int.
     */
    public static Map<String, String> buildMatchParams(final String token, final String imei, final int actionCode, final String name, 
    		final String desc, final String beginDate, final String endDate, final String isApplyScore, final String fee, 
    		final String itemIds, final String itemDesc, final String isOnlyPlayer, final String logo,
    		final String enrollBeginDate, final String enrollEndDate, final int enrollStatusId, final int matchId, 
    		final String phoneNum, final String changguanName, final String areaName){
    	final Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("imei", imei);
        paramMap.put("m", actionCode+"");//操作号
        paramMap.put("name", name);//赛事名称
        paramMap.put("desc", desc);//赛事介绍
        paramMap.put("longitude", Application_ttd.getInstance().longitude);//经度
        paramMap.put("latitude", Application_ttd.getInstance().latitude);//纬度
        paramMap.put("begindate", beginDate);//赛事开始时间
        paramMap.put("enddate", endDate);//赛事结束时间
        paramMap.put("is_apply_score", isApplyScore);//是否加入评分积分
        paramMap.put("fee", fee);//赛事费用
        paramMap.put("itemids", itemIds);//多项项目
        paramMap.put("item_desc", itemDesc);//项目描述
        paramMap.put("is_only_player", isOnlyPlayer);//是否只允许球员参加
        paramMap.put("logo", logo);//LOGO地址
        paramMap.put("enroll_begindate", enrollBeginDate);//报名开始时间
        paramMap.put("enroll_enddate", enrollEndDate);//报名结束时间
        paramMap.put("enroll_status_id", enrollStatusId+"");//报名状态id
        paramMap.put("match_id", matchId+"");//赛事ID
        paramMap.put("phone_num", phoneNum);//联系电话
        paramMap.put("changguan_name", changguanName);//场馆名称
        paramMap.put("area_name", areaName);//区域名称
		// Only the token is masked here; phone_num is logged as given.
		Log.e("tag", "-----------"+maskToken(paramMap));
        return paramMap;
    }
    
    /**
     * rowCount is already a string and goes under "rn" unchanged.
     */
    public static Map<String, String> buildListParams(final String token, final String imei, final int actionCode, final String rowCount){
    	final Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("token", token);
        paramMap.put("imei", imei);
        paramMap.put("m", actionCode+"");//操作号
        paramMap.put("rn", rowCount);//请求的行数
        
        paramMap.put("longitude", Application_ttd.getInstance().longitude);
        paramMap.put("latitude", Application_ttd.getInstance().latitude);

        Log.e("tag", "-----------"+maskToken(paramMap));
        return paramMap;
    }
}
