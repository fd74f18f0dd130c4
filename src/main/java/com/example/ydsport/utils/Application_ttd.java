/*
 * Process-wide application object that holds the app's shared state as public fields and lazily
 * creates shared helpers: the IM database object, a handler, the refresh task, a media player and
 * the image loader. getInstance returns the instance registered by the instance initializer or
 * onCreate, and builds a bare instance if none exists yet. Two activity lists let exitApp and
 * finishSecondaryActivities close tracked screens in one sweep. onCreate runs startup setup,
 * creates the Volley request queue, installs the crash handler and initialises the image loader.
 */
package com.example.ydsport.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.example.ydsport.R;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.bean.AllTuiMessage;
import com.example.ydsport.db.ImDao;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.ArrayList;

public class Application_ttd extends Application {
    /**
     * Assigned during construction by the initializer block and assigned again in onCreate.
     */
    private static Application_ttd instance;
    {
        instance = this; // AppConfig, loaded by the fields below, reads getInstance()
    }
    private RequestQueue requestQueue;
    private ImDao imDao;
    private Handler handler;
    private Runnable refreshTask;
    private MediaPlayer player;
    private ImageLoader imageLoader;

    public String userId;
    public String userName;
    public String realName;
    public String avatarUrl;
    public String phone;
    public String address;
    public String city;
    public String district;
    public String sessionKey;
    public String cachedValue = "";
    public String lastCode = "0";
    public int retryCount = 0;
    public String latitude = "";
    public String longitude = "";
    public String matchQuery = "";
    public String matchKeyword = "";
    /**
     * Built once at construction, while matchQuery, latitude and longitude are still empty, so it
     * reads baseUrl + "/match/Match.ashx?&lat=&lng="; later changes to those fields do not update
     * it.
     */
    public String nearbyMatchUrl = AppConfig.baseUrl
            + "/match/Match.ashx?"
            + ""
            + ""
            + matchQuery
            + "&lat="
            + latitude
            + "&lng="
            + longitude;

    public int matchType;
    public String sportType = "0";
    public String pendingTag = "";
    public boolean loading = false;
    /**
     * LoginEventTask sets this back to true when a login conflict forces the user offline.
     */
    public boolean loginRequired = true;
    /**
     * Comma-separated chat partner ids with the newest sender first; UndeliveredMessageTask
     * changes it only while synchronized on this object.
     */
    public String chatUserIds = "";
    public String vibrateMode = "off";
    public int tabIndex = 0;
    public int pageNo = 0;
    public int pageSize = 0;
    public int resultCount = 0;
    public boolean showDialog = true;
    public boolean enableLocation = true;
    public boolean enablePush = true;
    public String currentUserId = "";
    public int matchCount = 0;
    public int selectedIndex = 0;
    public boolean connected = false;
    public String deviceToken;
    public int playerCount;
    public int startYear;
    public String teamName;
    public boolean updateEnabled = true;
    public int pageStep = 1;
    public int maxLines = 1;
    public int timeoutMs = 10000;
    public int threadCount = 4;
    public String password;
    public String balance = "0";
    public int rating;
    public int maxAge;
    public String email;
    public String teamTag;
    public String venueName;
    public String venueAddress = "";
    public String teamLogo = "";
    public String teamCover = "";
    public String remark = "";
    public int zoom = 0;
    /**
     * Screens finished by exitApp; addActivity adds each one at most once.
     */
    public ArrayList<Activity> activities = new ArrayList<Activity>();
    public String imei;
    // 活动
    public ActionDataDto actionData;

    private ArrayList<Activity> unusedActivities = new ArrayList<>();
    // 推送消息
    public ArrayList<AllTuiMessage> tuiMessages = new ArrayList<AllTuiMessage>();
    private SoundPool soundPool = null;

    /**
     * Screens finished by finishSecondaryActivities; addSecondaryActivity adds each one at most
     * once.
     */
    private ArrayList<Activity> secondaryActivities = new ArrayList<Activity>();
    public String teamDesc;
    public int versionCode = 1;
    public int endYear;
    public int minAge;

    // 登录
    public String loginType = "";
    public String autoLoginType = "";
    // "0" 普通登录, "2" 从绑定界面进入
    public String entryMode = "0";
    public String openId;
    public String accessToken;
    public String authCode;
    public String wxLoginFlag;
    public boolean loggedIn = false;
    public boolean pendingRestore = false;
    public String phoneNum;
    public String athleteId;
    public String athleteName;
    public boolean hasNewVersion;
    // 聊天
    public String chatUserId;
    public String chatUserLogo;
    public boolean inChat = false;
    public boolean hasNewMessage = false;
    public boolean notifyEnabled = true;
    public int noticeFlag;
    public int cfCount;
    public int voteCount;
    public int inviteCount;
    public int messageCount;
    public int feedLocation;
    public Object locationService;
    // 赛事
    public String rtCode;
    public String rtMsg;
    public String resultCode;
    public String signRtCode;
    public String enrollCount;
    public String enrollStatus;
    public String remainCount;
    public String cityId = "";
    public String ruleUrl;
    public int actId;
    public String playerIds;
    public String userIds;
    public int playerMaxCount;
    public int playerMinCount;
    public int signedCount;
    public int signupMode;
    public int selectedTeamId;
    public int requestTimeout;
    public int screenWidth;
    public int screenHeight;
    public int phaseStep;
    public boolean canSubmit;
    public boolean scoreEntered;
    public int selectedTab;
    public int cropPageFlag;
    public int cropReturnFlag;
    public int liveListType;
    public String goStartDay;
    public String goEndDay;
    public String dateStartDay;
    public String dateEndDay;
    public String flag;

    /**
     * An instance made here with new has no base context attached by the platform, so only its
     * plain fields can be used.
     */
    public static Application_ttd getInstance() {
        if (instance == null) {
            instance = new Application_ttd();
        }
        return instance;
    }

    /**
     * Display defaults show a placeholder while loading and a fallback drawable for empty URIs and
     * failures, cache in memory and on disc, and decode as RGB_565; the loader runs 3 threads at
     * priority 4, names disc-cache files by MD5 and processes tasks in FIFO order.
     */
    private void initImageLoader() {
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_search_logo)
                .showImageForEmptyUri(R.drawable.default_search_logo_false)
                .showImageOnFail(R.drawable.default_search_logo_false).cacheInMemory(true)
                .cacheOnDisc(true).imageScaleType(ImageScaleType.EXACTLY)
                .resetViewBeforeLoading(false).bitmapConfig(Bitmap.Config.RGB_565).build();
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
                .threadPriority(4).defaultDisplayImageOptions(displayImageOptions).threadPoolSize(3)
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.FIFO).build();
        ImageLoader.getInstance().init(configuration);
    }

    /**
     * matchType 0 maps to MatchLite, 1 and 8 map to Professional, and any other value gives an
     * empty path; e.g. matchType 8 returns "/Match/Professional.ashx?".
     */
    public String getMatchPath() {
        if (matchType == 0) {
            return "/Match/MatchLite.ashx?";
        } else if (matchType == 1 || matchType == 8) {
            return "/Match/Professional.ashx?";
        } else {
            return "";
        }

    }

    /**
     * Reads the device id again on every call and caches it in imei; LoginEventTask compares the
     * socket's IMIE against this value.
     */
    public String fetchImei(Context context) {
        this.imei = DeviceUtils.getDeviceId(context);
        return this.imei;
    }

    public void setConnected(boolean status) {
        this.connected = status;
    }

    public boolean isConnected() {
        return this.connected;
    }

    public void addActivity(Activity activity) {
        // flag starts at -1 and goes up for each equal entry, so it stays negative only when the
        // activity is absent: an empty list leaves -1 and the activity is added, while one match
        // makes it 0 and skips the add.
        int flag = -1;
        for (int i = 0; i < this.activities.size(); i++) {
            if (this.activities.get(i).equals(activity)) {
                flag++;
            }
        }
        if (flag < 0)
            this.activities.add(activity);
    }

    public void addSecondaryActivity(Activity activity) {
        // Same counting as addActivity: the activity is added only when no equal entry was found.
        int flag = -1;
        for (int i = 0; i < this.secondaryActivities.size(); i++) {
            if (this.secondaryActivities.get(i).equals(activity)) {
                flag++;
            }
        }
        if (flag < 0)
            this.secondaryActivities.add(activity);
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }


    /**
     * Built on the first call with the application context and reused after that.
     */
    public ImDao getImDao() {
        if (imDao == null)
            imDao = new ImDao(getApplicationContext());
        return imDao;
    }

    /**
     * new Handler() binds to the calling thread's looper, so the first call has to come from a
     * looper thread; LoginEventTask later removes the refresh task from this handler.
     */
    public Handler getHandler() {
        if (handler == null)
            handler = new Handler();
        return handler;
    }

    /**
     * Created once with this application and reused, so removeCallbacks on the shared handler
     * finds the same Runnable that was posted.
     */
    public Runnable getRefreshTask() {
        if (refreshTask == null)
            refreshTask = new RefreshTask(this);
        return refreshTask;
    }

    /**
     * Only drops the cached reference, so the next getPlayer creates a new player; it does not
     * stop or release the old one.
     */
    public void clearPlayer() {
        if (player != null) {
            player = null;
        }
    }

    public MediaPlayer getPlayer() {
        if (player == null)
            player = new MediaPlayer();
        return player;
    }

    /**
     * Runs the setup when the cached field is unset or the loader reports it is not initialised,
     * then always re-reads the global loader into the field.
     */
    public ImageLoader getImageLoader() {
        if (imageLoader == null || !imageLoader.isInited()) {
            initImageLoader();
        }
        imageLoader = ImageLoader.getInstance();
        return imageLoader;
    }

    /**
     * Resets FileStore, then finishes every tracked activity; the list itself is not cleared here.
     */
    public void exitApp() {
        FileStore.reset();
        for (Activity activity : this.activities) {
            activity.finish();
        }
    }

    public void finishSecondaryActivities() {
        for (Activity activity : this.secondaryActivities) {
            activity.finish();
        }
    }

    /**
     * Registers the platform-created object as the instance; startup init runs before the request
     * queue and crash handler exist, and the image loader is set up last.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppStartup.init();
        requestQueue = Volley.newRequestQueue(this);
        CrashHandler.getInstance().init(this);
        getImageLoader();
    }
}
