/*
 * Sign-up form opened after ID recognition, with name and card_num arriving as intent extras.
 * onCreate shows a loading dialog and starts the code-requirement check thread; the user then adds
 * a phone number and, if needed, an SMS code. The player photo goes from camera or album to
 * CropImgAct and then to an upload thread. checkIdentity validates the form, and submitApplication
 * either asks for a photo or submits once isSuccess is 1.
 */
package com.example.ydsport.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 拍照识别身份证后的报名页：姓名、身份证号来自识别结果，填写手机号（及验证码）、上传运动员照片后提交
 */
public class RegistrationAthleteNew extends YDBaseActivity {
    Handler handler = new RegistrationAthleteNewHandler(this);
    /**
     * updateCountDown posts this on handler every second; restButton and onDestroy remove it.
     */
    private final Runnable retryTask = new RegistrationAthleteNewRetryRunnable(this);
    RollProgressDialog loadingDialog;
    RollProgressDialog submitDialog;
    Context mContext;
    int retryCount;
    String msg = "";
    /**
     * Upload state read by submitApplication: -1 at the start, 0 means uploading, 1 means
     * uploaded.
     */
    int isSuccess = -1;
    /**
     * Keyed by photo type; map.get(3) is sent as the player images.
     */
    Map<Integer, String> map = new HashMap<Integer, String>();
    boolean ifNeedVcodeFlag = true;
    String rtMsg = "";
    EditText phoneNum;
    String requestApplyName;
    String SubmitApply = AppConfig.matchUrlAlt;
    String ifNeedVcodeCheck = AppConfig.baseUrl + "/match/match.ashx?m=29";
    String token;
    /**
     * Path of the cropped photo returned by CropImgAct in its fileName extra.
     */
    String newFile;
    int quality = 80;
    private int isRegSelf;
    private EditText nameEdit;
    private EditText cardNumEdit;
    private EditText codeEdit;
    private Button getCodeButton;
    private View vcodeLayout;
    private ImageView logoImage;

    /** 上传图片地址 */
    String getUploadUrl(int imgType) {
        // Type 3 gives m=0, type 1 gives card_a, and any other value gives card_b, each followed
        // by the token.
        return "http://ucapi.sportsignup.example/matchsys/img_upload.ashx?m=" + (imgType == 3 ? "0" : "1&img_type=card_" + (imgType == 1 ? "a" : "b")) + "&token=" + token;
    }

    /** 恢复发送验证码按钮 */
    final void restButton() {
        getCodeButton.setText("发送验证码");
        getCodeButton.setEnabled(true);
        handler.removeCallbacks(retryTask);
    }

    /** 倒计时显示，每秒一次 */
    final void updateCountDown() {
        getCodeButton.setEnabled(false);
        getCodeButton.setText("重发验证码(" + retryCount + ")");
        handler.postDelayed(retryTask, 1000);
    }

    /** 根据是否需要验证码刷新页面 */
    final void refreshVcodeInfo() {
        vcodeLayout.setVisibility(ifNeedVcodeFlag ? View.VISIBLE : View.GONE);
        getCodeButton.setVisibility(ifNeedVcodeFlag ? View.VISIBLE : View.GONE);
        phoneNum.setText(ifNeedVcodeFlag ? "" : rtMsg);
        // The phone field is editable only when a code is needed; otherwise it holds rtMsg and
        // cannot be edited.
        phoneNum.setEnabled(ifNeedVcodeFlag);
    }

    final void getCodeStart() {
        getCodeButton.setEnabled(false);
        getCodeButton.setText("正在获取...");
        // Starting value of the countdown shown by updateCountDown.
        retryCount = 60;
    }

    final void getCodeHttpRequest() {
        requestApplyName = AppConfig.matchUrl + "&m=1&phone_num=" + phoneNum.getText().toString();
        new Thread(new RegistrationAthleteNewRequestRunnable(this)).start();
    }

    /** 检查表单，通过后提交 */
    final void checkIdentity() {
        if (StringUtils.isEmpty(nameEdit.getText().toString().trim()) || StringUtils.isEmpty(cardNumEdit.getText().toString().trim())) {
            Toast.makeText(mContext, "姓名和身份证号不能为空", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(phoneNum.getText().toString())) {
            Toast.makeText(mContext, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (ifNeedVcodeFlag && !msg.equals(codeEdit.getText().toString())) {
            // A wrong code also resets the send button and cancels the countdown, so a new code
            // can be requested at once.
            restButton();
            Toast.makeText(mContext, "请检查验证码是否正确或者过期", Toast.LENGTH_SHORT).show();
        } else {
            submitApplication();
        }
    }

    /** 没有上传照片时先选照片，照片上传完成后提交报名 */
    final void submitApplication() {
        // isSuccess 0 blocks submission, any value other than 0 or 1 opens the camera/album sheet,
        // and only 1 goes on to submit.
        if (isSuccess == 0) {
            Toast.makeText(mContext, "正在上传运动员头像，请稍等", Toast.LENGTH_SHORT).show();
        } else if (isSuccess != 1) {
            ArrayList<FunItem> funItems = new ArrayList<FunItem>();
            funItems.add(new FunItem("照相", new RegistrationAthleteNewSendCallback(this)));
            funItems.add(new FunItem("从相册获取 ", new RegistrationAthleteNewResendCallback(this)));
            new ActionSheetDialog(mContext, funItems).show();
        } else if (StringUtils.isNotEmpty(nameEdit.getText().toString()) && StringUtils.isNotEmpty(phoneNum.getText().toString())) {
            RegistSporterInfo info = new RegistSporterInfo();
            info.setName(nameEdit.getText().toString().trim());
            info.setCard_num(cardNumEdit.getText().toString().trim());
            info.setPhone_num(phoneNum.getText().toString());
            info.setV_code(codeEdit.getText().toString());
            // isRegSelf comes from the is_reg_self extra, with a default of 0.
            info.setIs_reg_self(isRegSelf);
            info.setPlayer_imgs(map.get(3));
            submitDialog = new RollProgressDialog(mContext);
            submitDialog.show();
            new Thread(new RegistrationAthleteNewSubmitRunnable(this, info)).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        // 5001 and 5002 yield a source path that is sent to CropImgAct, whose result comes back
        // under 5003.
        if (requestCode == 5001 && ActivityUtil.photoUri != null) {
            path = BitmapUtil.getFilePath(ActivityUtil.photoUri, mContext);
        } else if (requestCode == 5002 && data != null && data.getData() != null) {
            path = BitmapUtil.getFilePath(data.getData(), mContext);
        } else if (requestCode == 5003) {
            // For 5003, the cropped file name is read from the result extras, a 100x100 preview is
            // shown, and the thread for that file is started.
            newFile = data.getExtras().getString("fileName");
            logoImage.setImageBitmap(BitmapUtil.decodeBitmap(newFile, 100, 100));
            new Thread(new RegistrationAthleteNewFetchRunnable(this)).start();
        }
        if (path != null) {
            // The crop is saved under the name card_logo.jpg.
            startActivityForResult(new Intent(this, CropImgAct.class).putExtra("imgPath", path).putExtra("fileName", "card_logo.jpg"), 5003);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application_ttd.getInstance().addActivity(this);
        setContentView(R.layout.call_registration_athlete_activity_new2);
        mContext = this;
        token = DeviceUtils.getToken(this);
        isRegSelf = getIntent().getIntExtra("is_reg_self", 0);
        nameEdit = (EditText) findViewById(R.id.et_name);
        cardNumEdit = (EditText) findViewById(R.id.et_card_num);
        nameEdit.setText(getIntent().getStringExtra("name"));
        cardNumEdit.setText(getIntent().getStringExtra("card_num"));
        phoneNum = (EditText) findViewById(R.id.tv_right_tel_number);
        codeEdit = (EditText) findViewById(R.id.tv_right_verification_code);
        getCodeButton = (Button) findViewById(R.id.bt_get_verification_code);
        vcodeLayout = findViewById(R.id.rl_vcode_layout);
        logoImage = (ImageView) findViewById(R.id.iv_user_logo);
        // The upload area stays hidden; the photo is picked through tv_user_logo or logoImage.
        findViewById(R.id.ll_upload_logo).setVisibility(View.GONE);
        findViewById(R.id.commonListBak).setOnClickListener(new RegistrationAthleteNewBackClickListener(this));
        findViewById(R.id.bt_qd).setOnClickListener(new RegistrationAthleteNewClickListener(this));
        getCodeButton.setOnClickListener(new RegistrationAthleteNewPhoneClickListener(this));
        findViewById(R.id.tv_user_logo).setOnClickListener(new RegistrationAthleteNewPrimaryClickListener(this));
        logoImage.setOnClickListener(new RegistrationAthleteNewSecondaryClickListener(this));
        // The dialog is shown before the code-requirement check thread starts, so the form waits
        // behind it for that reply.
        loadingDialog = new RollProgressDialog(this);
        loadingDialog.show();
        new Thread(new RegistrationAthleteNewVcodeCheckRunnable(this)).start();
    }

    @Override
    protected void onDestroy() {
        // Keeps a pending countdown tick from running after the screen is destroyed.
        handler.removeCallbacks(retryTask);
        super.onDestroy();
    }
}
