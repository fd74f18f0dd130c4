/*
 * Second registration page. The user confirms name and ID number, enters a phone number and, when
 * required, a verification code, and supplies an athlete photo that is cropped and uploaded before
 * the form can be submitted. The verify-code config, identity check, code request, photo upload
 * and final submit each start a helper Runnable on a new thread. Shared fields carry state between
 * these steps: needVcode decides whether the code is shown and required, sentCode is what an
 * entered code must match, uploadState tracks the photo, and picMap key 3 holds the photo value
 * sent with the form.
 */
package com.example.ydsport.activity.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.cf.CropImgAct;
import com.example.ydsport.bean.FunItem;
import com.example.ydsport.bean.RegistSporterInfo;
import com.example.ydsport.utils.ActionSheetDialog;
import com.example.ydsport.utils.ActivityUtil;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 新版报名-第二页-验证 用户输入手机号码
 *
 */
public class RegistrationAthleteNew2 extends YDBaseActivity {

    private EditText nameEdit;
    private EditText cardNumEdit;
    EditText phoneEdit;
    private EditText codeEdit;

    private TextView agreementText;//免责协议

    private Button getCodeButton;//发送验证码
    private Button confirmButton;//确定

    LinearLayout uploadLayout;//上传成功layout
    private LinearLayout vcodeLayout;//验证码container
    private LinearLayout backLayout;//后退button
    private LinearLayout userLogoLayout;//上传照片

    private ProgressBar uploadProgress;

    private ImageView agreementImage;
    private ImageView logoImage;
    /**
     * Overwritten in initData from the is_reg_self extra, which defaults to 0 there; 1 means
     * self-registration, which locks the phone field to savedPhone when no code is needed.
     */
    int isRegSelf = 1;//是否是自己报名
    /**
     * Photo upload state: -1 means nothing uploaded yet, 0 means an upload is in progress (set by
     * uploadLogo), and any other value counts as finished in isLogoReady.
     */
    int uploadState = -1;
    /**
     * countdown is the seconds left on the code button; countdownTotal restores it when it reaches
     * zero, and maxCountdown resets it in beginCodeRequest. All three are 60.
     */
    int countdown = 60;int countdownTotal = 60;final private int maxCountdown = 60;

    String sporterName;
    String sporterCardNum;
    String token;
    String verifyUrl;
    String matchUrl = AppConfig.baseUrl +"/match/match.ashx?m=29";
    String uploadPath;
    String phoneNum;
    String savedPhone = "";
    String accountName;
    String sendPath = "";
    /**
     * The code that submitForm compares with the user's entry.
     */
    String sentCode = "";
    private String zmUri;
    StringBuffer pathBuffer = new StringBuffer();
    /**
     * When true, the code row is shown and a matching code is required; refreshVcodeViews and
     * submitForm both branch on it.
     */
    boolean needVcode = true;
    Context context;
    private ArrayList<FunItem> funItems;

    /**
     * Key 3 holds the uploaded photo value that getPlayerImgs returns for submission.
     */
    Map<Integer, String> picMap = new HashMap<Integer, String>();
    RollProgressDialog loadingDialog;
    RollProgressDialog submitDialog;
    /**
     * 验证码倒计时
     */
    private Runnable countdownTask = new Runnable() {
        @SuppressWarnings("deprecation")
        @Override
        public void run() {
            // Each run takes off one second. At zero it restores the button and resets countdown;
            // otherwise updateCountdown shows the number and reposts this task 1000 ms later.
            // Starting from 2, one run gives 1 and reposts, and the next gives 0 and stops.
            countdown--;
            if(countdown == 0) {
                resetGetCodeButton();
                countdown = countdownTotal;
            }
            else {
                updateCountdown();
            }
        }
    };
    /**
     * 主线程消息处理
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new RegistrationHandler(this);
    /**
     * 验证码 检测
     */
    class RegistrationAthleteNew2CodeTextWatcher implements TextWatcher {
        final RegistrationAthleteNew2 activity;

        RegistrationAthleteNew2CodeTextWatcher(RegistrationAthleteNew2 registrationathletenew) {
            super();
            // The constructor argument is not used; activity is always the enclosing instance, and
            // all three callbacks below are empty.
            activity = RegistrationAthleteNew2.this;
        }

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * 配置生成 上传图片url字符串
     */
    String buildUploadUrl(int imgType) {
        // Types 1 and 2 pick img_type card_a and card_b with m=1, type 3 uses m=0 with no
        // img_type, and any other type returns an empty string; the token is appended without
        // encoding.
        if (imgType == 1) {
            return "http://ucapi.sportsignup.example/matchsys/img_upload.ashx?m=1&img_type=card_a&token=" + token;
        } else if (imgType == 2) {
            return "http://ucapi.sportsignup.example/matchsys/img_upload.ashx?m=1&img_type=card_b&token=" + token;
        } else if (imgType == 3) {
            return "http://ucapi.sportsignup.example/matchsys/img_upload.ashx?m=0&token=" + token;
        }
        return "";

    }
    /**
     * 初始化数据
     */
    private void initData() {
        // context must be set first because loadConfig builds its dialog from it.
        context = RegistrationAthleteNew2.this;
        token = DeviceUtils.getToken(context);

        // intent传 传0:是别人帮忙报名，1:是自己报名
        isRegSelf = getIntent().getIntExtra("is_reg_self", 0);
        sporterName = getIntent().getStringExtra("name");
        sporterCardNum = getIntent().getStringExtra("card_num");
        LogUtils.printDebug("--is_reg_self--" + isRegSelf + "--uriZm--" + zmUri + "--name--" + sporterName + "--card_num--" + sporterCardNum);

        // Starts the verify-code config request on a new thread; initFunItems runs without waiting
        // for it.
        loadConfig();
        initFunItems();
    }
    /**
     * 显示提示语
     */
    void showAlert(int state, String name) {
        String str1 = "提示";
        String str2;
        String str3 = "确定";
        // State 0 offers confirm and cancel and passes the claimant name to the recovery listener;
        // states 1 and 2 show one confirm button; any other state, including negatives, takes the
        // last branch.
        if (state == 0) {
            str2 = "该身份证已被'" + name + "'认领，是否找回？";
            String str4 = "取消";
            DialogUtil.showDialog(context, str1, str2, str3, str4,
                    new RegistrationAthleteNew2RePasswordClickListener(this, name), new RegistrationAthleteNew2DialogCancelListener(this));
        } else if (state == 1) {
            str2 = "改身份证已被新浪微博用户'" + name + "'认领";
            DialogUtil.showDialog(context, "提示", str2, str3, new RegistrationAthleteNew2ConfirmClickListener(this));
        } else if (state == 2) {
            str2 = "改身份证已被QQ用户'" + name + "'认领";
            DialogUtil.showDialog(context, "提示", str2, str3, new RegistrationCancelListener(this));
        } else {
            str2 = "改身份证已被微信用户'" + name + "'认领";
            DialogUtil.showDialog(context, "提示", str2, str3, new RegistrationCancelListener2(this));
        }
    }

    /**
     * 显示图片
     */
    private void showImage(ImageView imageView, String fileName) {
        imageView.setVisibility(View.VISIBLE);
        LogUtils.printDebug("========filename=========" + "file://" + fileName);
        // Decodes at 100x100 to test the file. A null result only toasts and leaves the view
        // visible with its old image; a good file is decoded a second time for display.
        if(BitmapUtil.decodeBitmap(fileName, 100, 100) == null) {
            Toast.makeText(context, "文件格式不支持", Toast.LENGTH_SHORT).show();
        }
        else {
            imageView.setImageBitmap(BitmapUtil.decodeBitmap(fileName, 100, 100));
        }
    }

    /**
     * 传送报名信息到后台 request
     * @param formData
     */
    private void submitRegistration(final RegistSporterInfo formData) {
        // A new dialog is created on every submit, unlike loadingDialog, which is reused.
        submitDialog = new RollProgressDialog(context);
        submitDialog.show();

        sendPath = AppConfig.matchUrlAlt;
        LogUtils.printDebug("-----sendpath-----" + sendPath);

        // sendPath is assigned before the thread starts.
        new Thread(new RegistrationAthleteNew2SubmitRunnable(this, formData))
                .start();
    }

    /**
     * 选择相片后的动作
     * @param fileName
     */
    private void onPhotoPicked(String fileName) {
        showImage(logoImage, fileName);
        uploadPath = fileName;
        Log.e("tag", "---uriPath---" + fileName);
        // The upload starts at once, so uploadState becomes 0 before the user can submit.
        uploadLogo();
    }

    /**
     * 获取验证码配置
     */
    private void loadConfig() {
        // loadingDialog is created once and shared with checkIdentity.
        if (loadingDialog == null) {
            loadingDialog = new RollProgressDialog(context);
        }
        loadingDialog.show();
        new Thread(new VcodeChargeTask(this)).start();
    }

    /**
     * 照片上传点击事件数组
     */
    private void initFunItems() {
        // The list order is the order of the choices in the action sheet opened by
        // showPhotoDialog: camera first, then gallery, each with its own callback.
        funItems = new ArrayList();

        String str1 = "照相";
        FunItem funItem1 = new FunItem(str1, new RegistrationRefreshCallback(this));
        funItems.add(funItem1);

        String str2 = "从相册获取 ";
        FunItem funItem2 = new FunItem(str2, new RegistrationRefreshCallback2(this));
        funItems.add(funItem2);
    }

    /**
     * 初始化views
     */
    final void initViews() {

        backLayout = (LinearLayout) findViewById(R.id.commonListBak);
        agreementText = (TextView) findViewById(R.id.tv_rryd_xy);
        confirmButton = (Button) findViewById(R.id.bt_qd);//提交报名

        logoImage = (ImageView) findViewById(R.id.iv_user_logo);
        phoneEdit = (EditText) findViewById(R.id.tv_right_tel_number);
        codeEdit = (EditText) findViewById(R.id.tv_right_verification_code);
        getCodeButton = (Button) findViewById(R.id.bt_get_verification_code);
        userLogoLayout = (LinearLayout) findViewById(R.id.tv_user_logo);
        vcodeLayout = (LinearLayout) findViewById(R.id.rl_vcode_layout);
        agreementImage = (ImageView) findViewById(R.id.iv_acrd);
        nameEdit = (EditText) findViewById(R.id.et_name);
        cardNumEdit = (EditText) findViewById(R.id.et_card_num);

        uploadLayout = (LinearLayout) findViewById(R.id.ll_upload_logo);
        uploadProgress = (ProgressBar) findViewById(R.id.pb_upload_logo);

        // The upload status row stays hidden until uploadLogo shows it.
        uploadLayout.setVisibility(View.GONE);

        // refreshVcodeViews runs before bindListeners and reads needVcode, isRegSelf and
        // savedPhone as they are at that moment.
        refreshVcodeViews();//更新 验证码页面
        bindListeners();
    }

    /**
     * 验证码相关view 更新
     */
    private void refreshVcodeViews() {//根据是否需要验证码及是否为本人报名，显示/隐藏 验证码页面

        if (StringUtils.isNotEmpty(sporterName)) {
            nameEdit.setText(sporterName);
        }
        if (StringUtils.isNotEmpty(sporterCardNum)) {
            cardNumEdit.setText(sporterCardNum);
        }

        LogUtils.printDebug("------ifNeedVcodeFlag---------" + needVcode);
        // There are three cases. If a code is needed, the code row is shown and the phone is
        // cleared. With no code and self-registration, the phone is filled and locked with
        // savedPhone. Otherwise savedPhone is cleared and the phone stays editable.
        if (needVcode) {

            vcodeLayout.setVisibility(View.VISIBLE);
            getCodeButton.setVisibility(View.VISIBLE);
            phoneEdit.setText("");

        } else if (isRegSelf == 1) {
            vcodeLayout.setVisibility(View.GONE);
            getCodeButton.setVisibility(View.GONE);
            phoneEdit.setText(savedPhone);
            phoneEdit.setEnabled(false);
            phoneEdit.setTextColor(getResources().getColor(R.color.bg_left_menu_bottom));
        } else {
            vcodeLayout.setVisibility(View.GONE);
            getCodeButton.setVisibility(View.GONE);
            savedPhone = "";
            phoneEdit.setText(savedPhone);
            phoneEdit.setTextColor(getResources().getColor(R.color.tv_alert_content));
            phoneEdit.setEnabled(true);
        }
    }
    /**
     * 事件监听
     */
    private void bindListeners() {
        agreementText.setOnClickListener(new AgreementClickListener(this));//免责协议
        getCodeButton.setOnClickListener(new PhoneCheckClickListener(this));//发送验证码
        userLogoLayout.setOnClickListener(new SubmitClickListener(this));
        logoImage.setOnClickListener(new SubmitClickListener2(this));
        backLayout.setOnClickListener(new RegistrationAthleteNew2BackClickListener(this));
        confirmButton.setOnClickListener(new RegistrationAthleteNew2ClickListener(this));//submitForm

        codeEdit.addTextChangedListener(new RegistrationAthleteNew2CodeTextWatcher(this));
    }

    /**
     * 验证身份证号是否已被领取
     */
    final void checkIdentity() {
        // The trimmed values are stored back into the fields, so later submission uses the edited
        // name and ID.
        sporterName = nameEdit.getText().toString().trim();
        sporterCardNum = cardNumEdit.getText().toString().trim();

        // The name is checked before the ID number, so only the first missing field is reported.
        if (StringUtils.isEmpty(sporterName)) {
            Toast.makeText(context, "姓名不能为空", Toast.LENGTH_SHORT).show();
        }
        else {
            if (StringUtils.isEmpty(sporterCardNum)) {
                Toast.makeText(context, "身份证号不能为空", Toast.LENGTH_SHORT).show();
            }
            else {
                if (loadingDialog == null) {
                    loadingDialog = new RollProgressDialog(context);
                }
                loadingDialog.show();
                new Thread(new RegistrationAthleteNew2UrlRunnable(this)).start();
            }
        }
    }
    /**
     * 回复发送验证码 btn标签值
     */
    final void resetGetCodeButton() {
        getCodeButton.setText("发送验证码");
        getCodeButton.setTextColor(getResources().getColor(R.color.white));
        // Removing callbacks drops any pending countdownTask, so the countdown halts here.
        handler.removeCallbacks(countdownTask);
        getCodeButton.setEnabled(true);
    }
    /**
     * 发送验证码btn标签值
     */
    final void beginCodeRequest() {
        getCodeButton.setTextColor(getResources().getColor(R.color.white));
        getCodeButton.setEnabled(false);
        // The label changes only when a phone number is entered; the button is disabled either
        // way.
        if (StringUtils.isNotEmpty(phoneEdit.getText().toString())) {
            getCodeButton.setText("正在获取...");
        }
        // Restarts the countdown at 60 without posting countdownTask.
        countdown = maxCountdown;
    }

    /**
     * 更新btn-- 发送验证码
     */
    final void updateCountdown() {
        getCodeButton.setEnabled(false);
        String displayString = "重发验证码(" + countdown + ")";
        getCodeButton.setText(displayString);
        getCodeButton.setTextColor(getResources().getColor(R.color.white));
        handler.postDelayed(countdownTask, 1000);
    }
    /**
     * request for verify code
     */
    final void requestVerifyCode() {
        if (StringUtils.isNotEmpty(phoneEdit.getText().toString())) {
            phoneNum = phoneEdit.getText().toString();
            StringBuilder urlBuilder = new StringBuilder(String.valueOf(AppConfig.matchUrl));
            // The phone number is appended without encoding: input 123 gives matchUrl +
            // "&m=1&phone_num=123".
            verifyUrl = urlBuilder.append("&").append("m=1").append("&").append("phone_num=")
                    .append(phoneNum).toString();
            new Thread(new RegistrationAthleteNew2RequestRunnable(this)).start();
        } else {
            Toast.makeText(context, "请输入手机号", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * 内部上传图片
     */
    private void uploadLogo() {
        // Without a path, only a toast appears and uploadState keeps its value.
        if (StringUtils.isEmpty(uploadPath)) {
            Toast.makeText(context, "请选择头像照片", Toast.LENGTH_SHORT).show();
        }
        else {
            // Marks the upload as running before the thread starts, so isLogoReady reports it as
            // in progress.
            uploadState = 0;
            uploadLayout.setVisibility(View.VISIBLE);
            new Thread(new RegistrationAthleteNew2FetchRunnable(this)).start();
        }
    }
    /**
     * 确认提交表单
     */
    final void submitForm() {

        // Checks run in order: phone, then the code when needVcode is set, then the code match,
        // then the photo.
        if (StringUtils.isEmpty(phoneEdit.getText().toString())) {
            Toast.makeText(context, "请输入手机号码", Toast.LENGTH_SHORT).show();
        }
        else if (StringUtils.isEmpty(codeEdit.getText().toString()) && needVcode) {
            Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
        }
        else {
            RegistSporterInfo data = new RegistSporterInfo();
            data.setName(sporterName);
            data.setCard_num(sporterCardNum);
            data.setPhone_num(phoneEdit.getText().toString());
            data.setV_code(codeEdit.getText().toString());
            // A code is accepted only if it equals sentCode exactly, or when no code is needed.
            if (sentCode.equals(data.getV_code()) || !needVcode) {
                String imagePics = getPlayerImgs();
                // An empty result means the photo is missing or still uploading; isLogoReady has
                // already toasted or started the upload, and nothing is submitted.
                if (!StringUtils.isEmpty(imagePics)) {
                    data.setPlayer_imgs(imagePics);
                    data.setIs_reg_self(isRegSelf);
                    LogUtils.printDebug("------is_reg_self------" + isRegSelf);
                    Log.e("tag", "--imagePics--" + imagePics);
                    submitRegistration(data);
                }
            }
            else {
                // A wrong code re-enables the code button and stops its countdown so that a new
                // code can be requested.
                resetGetCodeButton();
                Toast.makeText(context, "请检查验证码是否正确或者过期", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * 选择选手照片
     */
    private String getPlayerImgs() {
        if(isLogoReady()) {
            return picMap.get(3);
        }
        else {
            return "";
        }
    }

    private boolean isLogoReady() {
        // -1 starts an upload and returns false, 0 only toasts and returns false, and any other
        // state returns true.
        if(uploadState == -1)
            uploadLogo();
        else if(uploadState == 0) {
            Toast.makeText(context, "正在上传运动员头像，请稍等", Toast.LENGTH_SHORT).show();
        }
        else {
            return true;
        }
        return false;
    }
    /**
     * 选择 从相册获取 或  照相
     */
    final void showPhotoDialog() {
        ActionSheetDialog dialog = new ActionSheetDialog(context, funItems);
        dialog.show();
    }

    /**
     * 选择图片事件
     */
    @Override
    protected void onActivityResult(int zm, int resultCode, Intent data) {
        super.onActivityResult(zm, resultCode, data);
        // Cancelling any request deletes the file behind ActivityUtil.photoUri.
        if (resultCode == RESULT_CANCELED) {
            File tmpFile = new File(BitmapUtil.getFilePath(ActivityUtil.photoUri,
                    context));
            FileUploader.deleteRecursively(tmpFile);
        } else {
            Intent intent;
            switch (zm) {
                default:
                    break;
                // 5001 and 5002 both send the image path to CropImgAct with output name
                // card_logo.jpg under request 5003; 5001 reads the path from ActivityUtil.photoUri
                // and 5002 from the returned data.
                case 5001:
                    if (ActivityUtil.photoUri != null) {
                        intent = new Intent(RegistrationAthleteNew2.this,
                                CropImgAct.class);
                        intent.putExtra("imgPath",
                                BitmapUtil.getFilePath(ActivityUtil.photoUri, context));
                        intent.putExtra("fileName", "card_logo.jpg");
                        startActivityForResult(intent, 5003);
                    }
                    break;
                case 5002: //从相册获取
                    if (data != null && data.getData() != null) {
                        intent = new Intent(RegistrationAthleteNew2.this,
                                CropImgAct.class);
                        intent.putExtra("imgPath",
                                BitmapUtil.getFilePath(data.getData(), context));
                        intent.putExtra("fileName", "card_logo.jpg");
                        startActivityForResult(intent, 5003);
                    }
                    break;
                case 5003: //裁剪返回
                    // The crop result's fileName extra becomes the upload path and starts the
                    // upload.
                    onPhotoPicked(data.getExtras().getString("fileName"));
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application_ttd.getInstance().addActivity(this);
        setContentView(R.layout.call_registration_athlete_activity_new2);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Removing pending posts keeps countdownTask from touching the button after the activity
        // is destroyed.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
