/*
 * Runs a one-to-one chat screen. onCreate registers a broadcast receiver, then initViews builds
 * the four face-picker pages, moves the partner to the front of the comma-separated id list kept
 * in the application singleton and on storage, and loads, sorts and binds the stored messages for
 * that partner. Sending text or an image takes one path: build a JSON payload, save an IM record
 * through app.getImDao(), broadcast "im", refill the list from the DAO, then emit "messageV1" on
 * SocketManager. onResume and onPause set app.inChat and app.chatUserId, and onDestroy undoes the
 * registrations made in onCreate.
 */
package com.example.ydsport.activity.nearby;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.cf.CFPersonAllActivity;
import com.example.ydsport.activity.cf.CFPublishedActivity;
import com.example.ydsport.activity.cf.CFSendPicActivity;
import com.example.ydsport.activity.cf.CFSharedState;
import com.example.ydsport.adapter.ChatMessageAdapter;
import com.example.ydsport.adapter.FaceAdapter;
import com.example.ydsport.bean.CFflagCount;
import com.example.ydsport.bean.Ceshi;
import com.example.ydsport.bean.IM;
import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.IdListUtils;
import com.example.ydsport.utils.KeyboardUtil;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.MessageTimeComparator;
import com.example.ydsport.view.PullListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen for one partner, taken from the "name", "id" and "logo" intent extras. It handles
 * text, image and voice input, shows a four-page face picker, and loads history from
 * app.getImDao().
 */
public class NearbyTalk extends YDBaseActivity implements OnPageChangeListener,
        OnClickListener {

    /**
     * Input field; its text becomes the "content" of a style-0 payload when the send button is
     * pressed.
     */
    EditText sendMessage;

    /**
     * Moved with setY when a bottom panel opens (-200 for faces, -150 for the photo panel) and
     * reset to 0 when a panel closes or a message is sent.
     */
    PullListView messageList;
    private View face1View;
    private View face2View;
    private View face3View;
    private View face4View;
    private ImageView face_btn;

    /**
     * Set from the "name" extra; sent as "anusername" and stored as the chat name of each saved
     * IM.
     */
    String talkName;
    LinearLayout voiceLayout;
    private ImageButton voiceButton, keyboardButton;
    private ViewPager viewPager;
    private FaceAdapter faceAdapter1;
    private FaceAdapter faceAdapter2;
    private FaceAdapter faceAdapter3;
    private FaceAdapter faceAdapter4;

    LinearLayout photo;
    LinearLayout face;
    private InputMethodManager inputMethodManager;
    Button send;
    Button photoButton;
    private LinearLayout camera;
    private LinearLayout photos;
    String sendTime;

    /**
     * Created and registered in onCreate, and unregistered only in onDestroy, so it also receives
     * broadcasts while the screen is paused.
     */
    ChatSendReceiver messageReceiver;
    Application_ttd app;
    /**
     * Set from the "id" extra. Every load and send calls Integer.parseInt on it, so the extra must
     * be an integer string.
     */
    String toId;
    /**
     * Set from the "logo" extra; stored as the chat logo of saved messages and passed on as "head"
     * when the profile screen opens.
     */
    String friendImage;
    /**
     * Backing list shared with messageFromAdapter. It is always refilled in place with clear and
     * addAll, so the adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    List<IM> messages;
    ChatMessageAdapter messageFromAdapter;
    /** 消息类型：0、文本；2、图片 */
    int sendType = 0;

    /**
     * Set to false in onDestroy.
     */
    boolean alive = true;
    String temp = "";
    /**
     * Filled in initViews with the external storage path followed by ydsport/yuyin.
     */
    String vioceDir = null;
    /**
     * Registered at the end of onCreate with a ReleaseCallback and unregistered in onDestroy.
     */
    private SystemDialogWatcher mSystemDialogWatcher;
    private CFflagCount flagCount;
    private TextView dong;
    private LinearLayout backMainLay;
    private List<Ceshi> list;

    /**
     * 表情图标
     */
    int[] imageIds1 = new int[] { R.drawable.face0,R.drawable.face1,
            R.drawable.face2, R.drawable.face3, R.drawable.face4,R.drawable.face5,
            R.drawable.face6, R.drawable.face7, R.drawable.face8,R.drawable.face9,
            R.drawable.face10, R.drawable.face11, R.drawable.face12,R.drawable.face13,
            R.drawable.face14, R.drawable.face15, R.drawable.face16,
            R.drawable.face18, R.drawable.face19, R.drawable.face20,
            R.drawable.face21};
    /**
     * Token for each icon on the first page, paired by index with imageIds1. Both arrays hold 21
     * entries, so index 13 pairs face13 with "[呲牙]".
     */
    String[] texts1 = new String[] { "[惊讶]", "[撇嘴]","[色咪咪]",
            "[发呆]", "[得意]", "[流泪]","[害羞]", "[闭嘴]", "[睡]",
            "[大哭]","[尴尬]", "[发怒]", "[调皮]", "[呲牙]","[微笑]", "[难过]", "[酷]",
            "[抓狂]", "[吐]", "[偷笑]", "[可爱]" };
    /**
     * Icons for the second page. The drawable numbers have gaps, so a position in the array does
     * not equal the number in the resource name.
     */
    int[] imageIds2 = new int[] { R.drawable.face23,R.drawable.face24,
            R.drawable.face25, R.drawable.face26, R.drawable.face27,R.drawable.face28,
            R.drawable.face29, R.drawable.face30, R.drawable.face31,R.drawable.face32,
            R.drawable.face33, R.drawable.face34, R.drawable.face35,R.drawable.face36,
            R.drawable.face37, R.drawable.face38, R.drawable.face39,
            R.drawable.face46, R.drawable.face49, R.drawable.face53,
            R.drawable.face54};

    /**
     * Tokens for the second page, 21 entries, paired by index with imageIds2.
     */
    String[] texts2 = new String[] { "[傲慢]","[饥饿]","[困]","[惊恐]", "[流汗]","[憨笑]", "[大兵]", "[奋斗]",
            "[咒骂]","[疑问]","[嘘]","[晕]","[折磨]","[衰]","[骷髅]","[敲打]","[再见]","[猪头]",
            "[拥抱]","[蛋糕]","[闪电]"};

    /**
     * Icons for the third page. face13 appears again at index 13, which matches "[呲牙]" at index 13
     * of texts3, the same token used on page one.
     */
    int[] imageIds3 = new int[] { R.drawable.face56, R.drawable.face57,
            R.drawable.face59, R.drawable.face60, R.drawable.face61,
            R.drawable.face63, R.drawable.face64, R.drawable.face66,
            R.drawable.face67, R.drawable.face69, R.drawable.face74,
            R.drawable.face75, R.drawable.face76, R.drawable.face13,
            R.drawable.face77, R.drawable.face78, R.drawable.face79,
            R.drawable.face89, R.drawable.face96, R.drawable.face97,
            R.drawable.face98 };

    /**
     * Tokens for the third page, 21 entries, paired by index with imageIds3.
     */
    String[] texts3 = new String[] { "[刀]","[足球]","[便便]","[咖啡]", "[饭]","[玫瑰]", "[凋谢]",
            "[爱心]","[心碎]","[礼物]","[太阳]","[月亮]","[强]","[呲牙]","[弱]","[握手]","[胜利]","[西瓜]",
            "[冷汗]","[擦汗]","[抠鼻]" };
    /**
     * Icons for the fourth page. It holds 28 entries, so this grid is longer than the other three.
     */
    int[] imageIds4 = new int[] { R.drawable.face99, R.drawable.face100,
            R.drawable.face101, R.drawable.face102, R.drawable.face103,
            R.drawable.face104, R.drawable.face105, R.drawable.face106,
            R.drawable.face107, R.drawable.face108, R.drawable.face109,
            R.drawable.face110, R.drawable.face111, R.drawable.face112,
            R.drawable.face113, R.drawable.face114, R.drawable.face115,
            R.drawable.face116, R.drawable.face117, R.drawable.face118,
            R.drawable.face119, R.drawable.face120, R.drawable.face121,
            R.drawable.face122, R.drawable.face123, R.drawable.face124,
            R.drawable.face22, R.drawable.face55 };
    /**
     * Tokens for the fourth page, 28 entries, paired by index with imageIds4.
     */
    String[] texts4 = new String[] { "[鼓掌]","[糗大了]","[坏笑]","[左哼哼]",
            "[右哼哼]","[哈欠]","[鄙视]","[委屈]","[快哭了]","[阴险]","[亲亲]",
            "[吓]","[可怜]","[菜刀]","[啤酒]","[篮球]","[乒乓]","[示爱]","[瓢虫]","[抱拳]",
            "[勾引]","[拳头]","[差劲]","[爱你]","[NO]","[OK]","[白眼]","[炸弹]"
            };

    /**
     * Lists the tokens of all four pages in page order. Some entries are spelled differently from
     * texts1 to texts4, for example "[睡 ]" against "[睡]" and "[色咪]" against "[色咪咪]", so a string
     * match against one array can miss the other.
     */
    String[] texts5 = new String[] { "[惊讶]", "[撇嘴]","[色咪]",
            "[发呆]", "[得意]", "[流泪]","[害羞]", "[闭嘴]", "[睡 ]",
            "[大哭]","[尴尬]", "[发怒]", "[调皮]", "[呲牙]","[微笑]", "[难过]", "[酷 ]",
            "[抓狂]", "[吐 ]", "[偷笑]", "[可爱]","[傲慢]","[饥饿]","[困 ]","[惊恐]", "[流汗]","[憨笑]", "[大兵]", "[奋斗]",
            "[咒骂]","[疑问]","[嘘 ]","[晕 ]","[折磨]","[衰 ]","[骷髅]","[敲打]","[再见]","[猪头]",
            "[拥抱]","[蛋糕]","[闪电]","[刀 ]","[足球]","[便便]","[咖啡]", "[饭 ]","[玫瑰]", "[凋谢]",
            "[爱心]","[心碎]","[礼物]","[太阳]","[月亮]","[强 ]","[呲牙]","[弱 ]","[握手]","[胜利]","[西瓜]",
            "[冷汗]","[擦汗]","[抠鼻]","[鼓掌]","[糗大了]","[坏笑]","[左哼哼]",
            "[右哼哼]","[哈欠]","[鄙视]","[委屈]","[快哭了]","[阴险]","[亲亲]",
            "[吓]","[可怜]","[菜刀]","[啤酒]","[篮球]","[乒乓]","[示爱]","[瓢虫]","[抱拳]",
            "[勾引]","[拳头]","[差劲]","[爱你]","[NO]","[OK]","[白眼]","[炸弹]",
    };

    ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
    /**
     * Sends a bitmap as a style-2 message. It closes the photo panel, saves a local copy,
     * refreshes the list, then emits the payload on the socket.
     */
    void sendImageMessage(Bitmap image) {
        photo.setVisibility(View.GONE);
        messageList.setY(0);
        // The image travels inside the JSON "content" field as Base64 text, so the payload size
        // grows with the image size.
        String jpg = ImageUtils.encodeBitmapToBase64(image);
        JSONObject talkJsonObject = new JSONObject();
        try {
            talkJsonObject.put("userid", Integer.parseInt(app.userId));
            talkJsonObject.put("anuserid", Integer.parseInt(toId));
            talkJsonObject.put("content", jpg);
            talkJsonObject.put("style", 2);
            talkJsonObject.put("username", app.userName);
            talkJsonObject.put("anusername", talkName);
            talkJsonObject.put("headurl", app.avatarUrl);

            // Uses three spaces between date and time, with the default locale and time zone. The
            // same pattern is used for text messages.
            sendTime = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss")
                    .format(new Date());
            IM im = new IM();
            im.setTime(sendTime);
            im.setSenderUserId(Integer.parseInt(app.userId));
            im.setReceiverUserId(Integer.parseInt(toId));
            // The stored record is decoded from the same Base64 string that was sent, so the local
            // copy and the emitted payload hold the same bytes.
            im.setImage(ImageUtils.decodeBase64(jpg));
            im.setMessage("");
            im.setChatMessageTyped(2);
            im.setChatUserId(talkJsonObject.getInt("anuserid"));
            im.setChatName(talkName);
            im.setChatLogo(friendImage);
            // Saves before broadcasting "im", so receivers of that broadcast can already read the
            // new record.
            app.getImDao().saveMessage("", im);
            sendBroadcast(new Intent("im"));

            // Reloads page 0 for the partner from the DAO instead of appending. Unlike initViews,
            // no sort is applied here.
            messages.clear();
            messages.addAll(app.getImDao().getMessages(
                    Integer.parseInt(toId), 0));
            messageFromAdapter.notifyDataSetChanged();
            messageList.setSelection(messageFromAdapter.getCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This call sits outside the try block, so it runs even when building or saving the record
        // failed partway, and it sends whatever fields were put before the failure.
        SocketManager.getInstance().emit("messageV1", talkJsonObject,
                new SocketMessageListener(this));
    }

    /**
     * Reached from onActivityResult, which does not check resultCode. The null check is therefore
     * the only step that stops a send when no bitmap could be loaded.
     */
    private void sendImageFile(String mCurrentPhotoPath) {
        Bitmap image = BitmapUtil.loadBitmap(mCurrentPhotoPath);
        if (image != null)
            sendImageMessage(image);
    }

    /**
     * One receiver handles five actions. The first action is built by concatenation into
     * "com.nearbytalk.sendimage.im".
     */
    private void registerMessageReceiver() {
        messageReceiver = new ChatSendReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.nearbytalk.sendimage" + ".im");
        filter.addAction("off");
        filter.addAction("lixian");
        filter.addAction("notifition");
        filter.addAction("duan");
        registerReceiver(messageReceiver, filter);
    }

    private void unregisterMessageReceiver() {
        // Paired with the registration in onCreate. It must run exactly once, in onDestroy.
        unregisterReceiver(messageReceiver);
    }

    private AudioManager audioManager;

    /**
     * Called from onCreate after app and inputMethodManager are set; it reads app.userId and
     * app.getImDao(). It wires the views, restores and reorders the recent-partner ids, and loads
     * the history.
     */
    public void initViews() {
        backMainLay = (LinearLayout) findViewById(R.id.commonListBak);
        backMainLay.setOnClickListener(new MetalkClickListener(this));
        dong = (TextView) findViewById(R.id.tv_dong);
        dong.setOnClickListener(this);

        // The audio manager, sensor manager and proximity sensor obtained here are handed to
        // ChatMessageAdapter when it is built further down.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // Builds the voice folder path as the external storage root, then ydsport, then yuyin.
        vioceDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "ydsport";
        vioceDir = vioceDir + "/yuyin";
        // pageViews is filled with the four inflated face pages before the pager adapter is
        // attached below.
        pageViews = new ArrayList<View>();
        // 页卡初始化

        face1View = LayoutInflater.from(this).inflate(R.layout.face1, null);
        face1Grid = (GridView) face1View.findViewById(R.id.face1);
        face2View = LayoutInflater.from(this).inflate(R.layout.face2, null);
        face2Grid = (GridView) face2View.findViewById(R.id.face2);
        face3View = LayoutInflater.from(this).inflate(R.layout.face3, null);
        face3Grid = (GridView) face3View.findViewById(R.id.face3);
        face4View = LayoutInflater.from(this).inflate(R.layout.face4, null);
        face4Grid = (GridView) face4View.findViewById(R.id.face4);
        pageViews.add(face1View);
        pageViews.add(face2View);
        pageViews.add(face3View);
        pageViews.add(face4View);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new ImagePagerAdapter(this));
        viewPager.setOnPageChangeListener(this);

        faceAdapter1 = new FaceAdapter(this, imageIds1);
        faceAdapter2 = new FaceAdapter(this, imageIds2);
        faceAdapter3 = new FaceAdapter(this, imageIds3);
        faceAdapter4 = new FaceAdapter(this, imageIds4);
        face1Grid.setAdapter(faceAdapter1);
        face2Grid.setAdapter(faceAdapter2);
        face3Grid.setAdapter(faceAdapter3);
        face4Grid.setAdapter(faceAdapter4);
        // Each grid gets its own listener class, one per page, so a tap resolves against that
        // page's arrays.
        face1Grid.setOnItemClickListener(new EmojiItemClickListener(this));
        face2Grid.setOnItemClickListener(new StickerItemClickListener(this));
        face3Grid.setOnItemClickListener(new ExpressionItemClickListener(this));
        face4Grid.setOnItemClickListener(new SmileyItemClickListener(this));

        // 加载本地保存的好友ID
        try {
            // Reads the saved id string stored under the user id plus "IM". A null result leaves
            // the in-memory value unchanged, and each exception is only printed.
            String ddd = (String) FileStore.readObject(AppConfig.sdcardYdsportDir,
                    app.userId + "IM");
            if (ddd != null) {
                Application_ttd.getInstance().chatUserIds = ddd;
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        messages = new ArrayList<IM>();
        TextView talkTitle = (TextView) findViewById(R.id.commonListTitle);
        // With no extras, toId stays null and the getMessages call further down throws
        // NumberFormatException.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            talkTitle.setText(bundle.getString("name"));
            talkName = bundle.getString("name");
            toId = bundle.getString("id");
            // Stores the partner in app.chatUserId and app.chatUserLogo as soon as the screen is
            // built; onResume sets chatUserId again.
            app.chatUserId = toId;
            System.out.println("----------------app.Toid-----------------------"
                    + app.chatUserId);
            friendImage = bundle.getString("logo");
            app.chatUserLogo = friendImage;
            // Moves the partner to the front of the list. With "5,9,3" and toId 9, the id is
            // removed by IdListUtils.removeId and then prepended. With toId 7, which is absent,
            // the result is "7,5,9,3".
            if (!IdListUtils.isAbsent(
                    Application_ttd.getInstance().chatUserIds, toId + "")) {
                Application_ttd.getInstance().chatUserIds = toId
                        + ","
                        + IdListUtils.removeId(
                                Application_ttd.getInstance().chatUserIds, toId
                                        + "");
            } else {
                Application_ttd.getInstance().chatUserIds = toId + ","
                        + Application_ttd.getInstance().chatUserIds;
            }
            try {
                // Writes the reordered list back under the same key it was read from; write
                // failures are only printed.
                FileStore.saveObject(AppConfig.sdcardYdsportDir,
                        app.userId + "IM",
                        Application_ttd.getInstance().chatUserIds);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        face_btn = (ImageView) findViewById(R.id.face_btn);
        face_btn.setOnClickListener(this);
        face = (LinearLayout) findViewById(R.id.ll_face);
        photoButton = (Button) findViewById(R.id.btn_add);
        photoButton.setOnClickListener(this);
        talkButton = (TextView) findViewById(R.id.tv_voice);
        voiceLayout = (LinearLayout) findViewById(R.id.ll_voice);
        // The voice bar records while it is touched. Its visibility is switched by the ib_voice
        // and ib_tv buttons in onClick.
        talkButton.setOnTouchListener(new RecordTouchListener(this));
        mVolumeIcon = (ImageView) findViewById(R.id.volume);
        otherLayout = (LinearLayout) findViewById(R.id.ll_other);
        photo = (LinearLayout) findViewById(R.id.linear_photo);
        camera = (LinearLayout) findViewById(R.id.ll_camera);
        photos = (LinearLayout) findViewById(R.id.ll_photos);
        linear_wgh = (LinearLayout) findViewById(R.id.linear_wgh);
        sendMessage = (EditText) findViewById(R.id.sendMessage);
        voiceButton = (ImageButton) findViewById(R.id.ib_voice);
        keyboardButton = (ImageButton) findViewById(R.id.ib_tv);
        voiceButton.setOnClickListener(this);
        keyboardButton.setOnClickListener(this);

        camera.setOnClickListener(this);
        photos.setOnClickListener(this);
        sendMessage.addTextChangedListener(new InputWatcher(this));
        sendMessage.setOnClickListener(this);
        send = (Button) findViewById(R.id.send);
        send.setOnClickListener(this);
        messageList = (PullListView) findViewById(R.id.pullListView1);
        messageList
                .setOnItemClickListener(new ListItemClickListener(
                        this));
        // Loads page 0 of the stored history for toId. A toId that is not an integer throws here,
        // and nothing catches it.
        messages.addAll(app.getImDao().getMessages(
                Integer.parseInt(toId), 0));
        MessageTimeComparator ff = new MessageTimeComparator();
        // Sorts with MessageTimeComparator. Any exception is ignored and the DAO order is kept.
        if (messages != null && messages.size() > 0) {
            try {
                Collections.sort(messages, ff);
            } catch (Exception e) {
            }
        }
        messageFromAdapter = new ChatMessageAdapter(this, messages, audioManager,
                mSensorManager, mSensor);
        messageList.setAdapter(messageFromAdapter);
        // Selecting the position equal to the item count scrolls the list to its last message.
        messageList.setSelection(messageFromAdapter.getCount());

    }

    /**
     * Starts ChatInfoFetchTask on a new thread with the nickname and message, off the UI thread.
     */
    public void saveMessageAsync(String nick, IM mm) {
        new Thread(new ChatInfoFetchTask(this, nick, mm)).start();
    }

    /**
     * Starts the camera with EXTRA_OUTPUT set, so the photo is written to the chosen file rather
     * than returned in the result Intent.
     */
    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri = CFPublishedActivity.createImageUri(this); // create a file to save the image
        // The path is kept in a field because onActivityResult gets no path back and reads
        // mCurrentPhotoPath to load the image.
        mCurrentPhotoPath = CFPublishedActivity.getImagePath(fileUri, this); // path of the image file
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri); // set the output file uri
        startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE); // start camera activity
    }

    String mCurrentPhotoPath = "";
    // Return from the camera result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_IMAGE_CAPTURE is handled, and neither resultCode nor data is checked;
        // sendImageFile decides whether anything is sent.
        switch (requestCode) {
        case REQUEST_IMAGE_CAPTURE:
            sendImageFile(mCurrentPhotoPath);
            break;
        default:
            break;
        }
    }

    Handler daHandler = new ImMessageHandler(this);

    private final static int REQUEST_IMAGE_CAPTURE = 0;

    // //////////////录音//////////////
    private int amplitude = 600;
    /**
     * updateVolumeIcon runs every 200 ms. Its peak is divided by amplitude (600) before being
     * converted to decibels.
     */
    private int amplitudeUpdateSpeed = 200;
    private final Handler mHandler = new Handler();
    private Runnable mVolumeRunnable = new RefreshRunnable(this);
    private ImageView mVolumeIcon;

    /**
     * Picks one of six level icons from the recorder's peak, then schedules itself again. The loop
     * stops only when mediaRecorders or mVolumeIcon is null.
     */
    final void updateVolumeIcon() {
        if (mediaRecorders != null && mVolumeIcon != null) {
            // Integer division. A peak of 3000 gives a ratio of 5; 20·log10(5) ≈ 13.98 truncates
            // to 13, and 13/4 = 3 selects amp4. A peak of 1100 gives a ratio of 1, so db stays 0
            // and amp1 is shown.
            int ratio = mediaRecorders.getMaxAmplitude() / amplitude;
            int db = 0;// 分贝
            if (ratio > 1)
                db = (int) (20 * Math.log10(ratio));
            // Each icon covers a 4 dB band. At 24 dB and above (a ratio of 16 or more, so a peak
            // of 9600 or higher), the value falls into the default branch and amp6 is shown.
            switch (db / 4) {
            case 0:
                mVolumeIcon.setImageResource(R.drawable.amp1);
                break;
            case 1:
                mVolumeIcon.setImageResource(R.drawable.amp2);
                break;
            case 2:
                mVolumeIcon.setImageResource(R.drawable.amp3);
                break;
            case 3:
                mVolumeIcon.setImageResource(R.drawable.amp4);
                break;
            case 4:
                mVolumeIcon.setImageResource(R.drawable.amp5);
                break;
            case 5:
                mVolumeIcon.setImageResource(R.drawable.amp6);
                break;
            default:
                mVolumeIcon.setImageResource(R.drawable.amp6);
                break;
            }
            // Re-posts through mHandler with mVolumeRunnable. Because getMaxAmplitude returns the
            // peak since its previous call, each tick measures roughly the last 200 ms.
            mHandler.postDelayed(mVolumeRunnable, amplitudeUpdateSpeed);
        }
    }

    NotificationManager notificationManager;
    Notification notification;
    String notifyText;
    int notifyId;
    // 播放器类
    private MediaPlayer mediaPlayer = null;

    // 录音
    MediaRecorder mediaRecorders = null;
    String vioceFiles;

    /**
     * The pager listener methods are required by OnPageChangeListener; page changes need no action
     * here.
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
    }

    @Override
    public void onBackPressed() {
        // Sends "metalk" before finishing, so its receivers are told that this screen is closing.
        sendBroadcast(new Intent("metalk"));
        this.finish();
    }

    @Override
    public void onClick(View v) {
        // Handles every click registered in initViews through one switch on the view id.
        switch (v.getId()) {
        case R.id.tv_dong:
            Intent intent = new Intent(this, CFPersonAllActivity.class);
            Bundle bundle = new Bundle();
            // Passes the partner id as an int (parsed from toId) and the logo under "head", which
            // differs from the "logo" key this screen reads.
            bundle.putInt("id", Integer.parseInt(toId));
            bundle.putString("name", talkName);
            bundle.putString("head", friendImage);
            intent.putExtras(bundle);

            startActivity(intent);
            break;
        // Switches to voice input: hides the keyboard, shows the hold-to-talk bar and hides the
        // text input row.
        case R.id.ib_voice:
            KeyboardUtil.hideKeyboard(this, voiceButton);
            voiceButton.setVisibility(View.GONE);
            keyboardButton.setVisibility(View.VISIBLE);
            talkButton.setVisibility(View.VISIBLE);
            otherLayout.setVisibility(View.GONE);
            break;

        // Switches back to text input without opening the keyboard.
        case R.id.ib_tv:
            voiceButton.setVisibility(View.VISIBLE);
            keyboardButton.setVisibility(View.GONE);
            talkButton.setVisibility(View.GONE);
            otherLayout.setVisibility(View.VISIBLE);
            break;

        case R.id.sendMessage:
            inputMethodManager.showSoftInput(sendMessage, 0);
            break;
        // 表情选项卡
        case R.id.face_btn:
            // Opening the face panel always closes the photo panel and resets isPhoto, so the next
            // add press opens the photo panel.
            photo.setVisibility(View.GONE);
            isPhoto = true;
            face.setVisibility(View.VISIBLE);
            KeyboardUtil.hideKeyboard(this, face_btn);

            // isFace true means the panel is currently treated as closed. The first press shifts
            // the list up by 200 and keeps the panel shown; the second press hides it and restores
            // the list.
            if (isFace) {
                messageList.setY(-200);
                face.setVisibility(View.VISIBLE);
                isFace = false;
            } else {
                messageList.setY(0);
                face.setVisibility(View.GONE);
                isFace = true;
            }
            break;

        // 添加选项卡
        case R.id.btn_add:
            // Mirror of the face toggle: hides the face panel, resets isFace, then toggles the
            // photo panel with a 150 offset.
            face.setVisibility(View.GONE);
            isFace = true;
            photo.setVisibility(View.VISIBLE);
            KeyboardUtil.hideKeyboard(this, face_btn);

            if (isPhoto) {
                photo.setVisibility(View.VISIBLE);
                messageList.setY(-150);
                isPhoto = false;
            } else {
                photo.setVisibility(View.GONE);
                messageList.setY(0);
                isPhoto = true;
            }
            break;
        // 发送事件
        case R.id.send:
            // Closes both panels and resets both toggles before sending, so the next face or add
            // press opens its panel.
            face.setVisibility(View.GONE);
            photo.setVisibility(View.GONE);
            messageList.setY(0);
            isPhoto = true;
            isFace = true;
            sendType = 0;
            JSONObject talkJsonObject = new JSONObject();
            try {
                talkJsonObject.put("userid", Integer.parseInt(app.userId));
                talkJsonObject.put("anuserid", Integer.parseInt(toId));
                // There is no empty-text check, so an empty field is saved and emitted as an empty
                // message.
                talkJsonObject.put("content", sendMessage.getText().toString());
                talkJsonObject.put("style", sendType);
                talkJsonObject.put("username", app.userName);// 发起者用户名
                talkJsonObject.put("anusername", talkName);
                talkJsonObject.put("headurl", app.avatarUrl);// 发起者头像
                IM myIM = new IM();
                LogUtils.printDebug("-----------sendMessage.getText().toString()--------------"
                        + sendMessage.getText().toString());
                sendTime = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss")
                        .format(new Date());
                myIM.setTime(sendTime);
                myIM.setSenderUserId(Integer.parseInt(app.userId));
                myIM.setReceiverUserId(Integer.parseInt(toId));
                myIM.setMessage(talkJsonObject.getString("content"));
                myIM.setChatMessageTyped(sendType);
                myIM.setChatUserId(talkJsonObject.getInt("anuserid"));
                myIM.setChatName(talkName);
                myIM.setChatLogo(friendImage);
                // Same save, broadcast and reload sequence as sendImageMessage. Here only
                // JSONException is caught, so a parseInt failure is not handled in this block.
                app.getImDao().saveMessage("", myIM);
                sendBroadcast(new Intent("im"));

                messages.clear();
                messages.addAll(app.getImDao().getMessages(
                        Integer.parseInt(toId), 0));
                messageFromAdapter.notifyDataSetChanged();
                messageList.setSelection(messageFromAdapter.getCount());
                // Moves the partner to the front of the recent list in memory only; unlike
                // initViews, it does not write the list to FileStore.
                if (!IdListUtils.isAbsent(
                        Application_ttd.getInstance().chatUserIds, toId + "")) {
                    Application_ttd.getInstance().chatUserIds = toId
                            + ","
                            + IdListUtils.removeId(
                                    Application_ttd.getInstance().chatUserIds, toId
                                            + "");
                } else {
                    Application_ttd.getInstance().chatUserIds = toId + ","
                            + Application_ttd.getInstance().chatUserIds;
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // Emitted after the local save, with SocketEventListener, whereas image sends use
            // SocketMessageListener.
            SocketManager.getInstance().emit("messageV1", talkJsonObject,
                    new SocketEventListener(this));

            // Clears the input only after the payload was built from it.
            sendMessage.setText("");
            KeyboardUtil.hideKeyboard(this, send);

            break;
        case R.id.ll_camera://照相机
            openCamera();
            break;
        case R.id.ll_photos://传图片 
            // Started without a request code, so onActivityResult does not handle its result.
            Intent intentphoto = new Intent(NearbyTalk.this,
                    CFSendPicActivity.class);
            startActivity(intentphoto);
            break;
        default:
            break;
        }
    }

    private GridView face2Grid;
    private GridView face1Grid;
    private GridView face3Grid;
    private GridView face4Grid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews calls findViewById, and the receiver is
        // registered before the views exist.
        super.onCreate(savedInstanceState);
        Application_ttd.getInstance().addActivity(this);
        setContentView(R.layout.talk);
        list = new ArrayList<Ceshi>();
        registerMessageReceiver();// 注册广播
        flagCount = new CFflagCount();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // app must be assigned before initViews, which reads app.userId and app.getImDao().
        app = Application_ttd.getInstance();
        initViews();

        // The watcher calls ReleaseCallback when it reports an event; it is unregistered in
        // onDestroy.
        mSystemDialogWatcher = new SystemDialogWatcher(this);
        mSystemDialogWatcher
                .setListener(new ReleaseCallback(this));
        mSystemDialogWatcher.register();
    }

    /**
     * For both toggles, true means the panel is closed and the next press of its button opens it.
     */
    private boolean isPhoto = true;
    private boolean isFace = true;
    private LinearLayout linear_wgh;
    private LinearLayout otherLayout;

    String lastVoiceFile = "";
    String tempName;

    List<View> pageViews;

    private SensorManager mSensorManager;
    private Sensor mSensor;

    TextView talkButton;

    @Override
    protected void onDestroy() {
        // Undoes what onCreate set up: clears the shared selection state in CFSharedState,
        // releases the shared player, and unregisters the receiver and the dialog watcher.
        super.onDestroy();

        this.alive = false;
        // These static collections outlive the activity, so they are cleared here to start the
        // next chat without old selections.
        CFSharedState.selectedItems.clear();
        CFSharedState.selectedImagePaths.clear();
        CFSharedState.processedCount = 0;
        Application_ttd.getInstance().getPlayer().release();
        unregisterMessageReceiver();// 注销广播
        mSystemDialogWatcher.unregister();
        System.gc();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 正在与 toId 聊天：服务据此决定是否提示
        app.inChat = true;
        app.chatUserId = toId;
    }

    @Override
    protected void onPause() {
        // Clears the in-chat flag and sets the partner id to an empty string, so no chat is marked
        // active while the screen is in the background.
        super.onPause();
        app.inChat = false;
        app.chatUserId = "";

        // Releases the application-wide player so playback started from this screen stops once it
        // leaves the foreground.
        Application_ttd.getInstance().getPlayer().release();
    }

    int[] colors = {0x29e5, 0x358e, 0x136a, 0x18c8, 0x283b,
            0x2d03, 0x0A, 0x27f1, 0x0132
    };
    String[] defaultNames = { "Amber", "Blake", "Carmen", "Dorian", "Elena", "Felix", "Gloria",
            "Hugo", "Iris" };
}
