/*
 * Athlete sign-up form. The user enters name, ID number and phone, may need an SMS code, and picks
 * photos for three slots; each picked photo starts its own upload thread. confirm requires results
 * to hold slots 2 and 3 and sends slot 3 as the player images. Network replies and the resend
 * countdown both go through handler.
 */
package com.example.ydsport.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.RegistSporterInfo;
import com.example.ydsport.utils.ActivityUtil;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 运动员报名申请：姓名、身份证号、手机号（验证码）、身份证正反面与运动员照片，提交到 SubmitApply (m=30)
 */
public class RegistrationAthlete extends YDBaseActivity {
    Handler handler = new RegistrationAthleteHandler(this);
    /**
     * updateCountDown posts this on handler one second ahead; restButton and onDestroy remove it.
     */
    private final Runnable countdownTask = new NotifyRefreshRunnable(this);
    RollProgressDialog loadingDialog;
    RollProgressDialog submitDialog;
    /**
     * Seconds shown on the resend button; getCodeStart sets it to 60.
     */
    int retryCount;
    Context mContext;
    Context context;
    /**
     * When ifNeedVcodeFlag is true, confirm compares this with the typed code.
     */
    String msg = "";
    /**
     * When false, refreshVcodeInfo hides the code field and button and fills the phone field with
     * rtMsg.
     */
    boolean ifNeedVcodeFlag = true;
    String rtMsg = "";
    EditText phoneNum;
    String SubmitApply = AppConfig.matchUrlAlt;
    String token;
    String requestData;
    /** 当前选的照片：1 身份证正面，2 身份证背面，3 运动员照片 */
    int type;
    /** 照片来源：1 照相，2 相册，3 取消 */
    int mode;
    /**
     * Local paths of the last picked photo for slots 1, 2 and 3; each is set just before its
     * upload thread starts.
     */
    String photoPath;
    String photoPathSecond;
    String photoPathThird;
    int quality = 80;
    /**
     * Keyed by photo slot, 1 to 3.
     */
    Map<Integer, String> results = new HashMap<Integer, String>();
    private EditText nameEdit;
    private EditText cardNumEdit;
    private EditText codeEdit;
    private Button getCodeButton;
    private View modeLayout;
    private TextView[] typeViews;

    /** 上传图片地址 */
    String getUploadUrl(int imgType) {
        // Type 3 gives m=0 plus the token, type 1 gives m=1&img_type=card_a, and any other value,
        // such as 2, gives card_b.
        return "http://ucapi.sportsignup.example/matchsys/img_upload.ashx?m=" + (imgType == 3 ? "0" : "1&img_type=card_" + (imgType == 1 ? "a" : "b")) + "&token=" + token;
    }

    final void restButton() {
        getCodeButton.setText("发送验证码");
        getCodeButton.setEnabled(true);
        // Removing the pending task stops the countdown.
        handler.removeCallbacks(countdownTask);
    }

    final void updateCountDown() {
        getCodeButton.setEnabled(false);
        getCodeButton.setText("重发验证码(" + retryCount + ")");
        // Each call shows retryCount and schedules countdownTask one second later.
        handler.postDelayed(countdownTask, 1000);
    }

    final void refreshVcodeInfo() {
        codeEdit.setVisibility(ifNeedVcodeFlag ? View.VISIBLE : View.GONE);
        getCodeButton.setVisibility(ifNeedVcodeFlag ? View.VISIBLE : View.GONE);
        // When no code is needed the phone field shows rtMsg; otherwise it is cleared.
        phoneNum.setText(ifNeedVcodeFlag ? "" : rtMsg);
    }

    final void getCodeStart() {
        getCodeButton.setEnabled(false);
        getCodeButton.setText("正在获取...");
        retryCount = 60;
    }

    final void getCodeHttpRequest() {
        // The phone text goes into the query exactly as typed, together with m=1.
        requestData = AppConfig.matchUrl + "&m=1&phone_num=" + phoneNum.getText().toString();
        new Thread(new HttpRequestRunnable(this)).start();
    }

    /** 选中一张照片，显示照片来源 */
    final void clickType() {
        for (int i = 0; i < typeViews.length; i++) {
            // Only the view whose 1-based position equals type is selected; for example, type 2
            // selects typeViews[1].
            typeViews[i].setSelected(i + 1 == type);
        }
        modeLayout.setVisibility(View.VISIBLE);
    }

    final void refreshMode() {
        modeLayout.setVisibility(View.GONE);
        // mode 3, or any other value, only hides the picker.
        if (mode == 1) {
            ActivityUtil.openCamera(this);
        } else if (mode == 2) {
            ActivityUtil.openAlbum(this);
        }
    }

    final void confirm() {
        String name = nameEdit.getText().toString().trim();
        String cardNum = cardNumEdit.getText().toString().trim();
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(cardNum)) {
            Toast.makeText(mContext, "姓名和身份证号不能为空", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(phoneNum.getText().toString())) {
            Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (ifNeedVcodeFlag && !msg.equals(codeEdit.getText().toString())) {
            Toast.makeText(mContext, "请检查验证码是否正确或者过期", Toast.LENGTH_SHORT).show();
        } else if (!results.containsKey(2) || !results.containsKey(3)) {
            Toast.makeText(mContext, "请上传身份证与运动员照片", Toast.LENGTH_SHORT).show();
        } else {
            RegistSporterInfo info = new RegistSporterInfo();
            info.setName(name);
            info.setCard_num(cardNum);
            info.setPhone_num(phoneNum.getText().toString());
            info.setV_code(codeEdit.getText().toString());
            // is_reg_self is read from the launching intent at submit time, with a default of 1.
            info.setIs_reg_self(getIntent().getIntExtra("is_reg_self", 1));
            info.setPlayer_imgs(results.get(3));
            submitDialog = new RollProgressDialog(mContext);
            submitDialog.show();
            new Thread(new RegistrationAthleteSubmitTask(this, info)).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        // 5001 reads the camera output through ActivityUtil.photoUri and 5002 reads the album Uri
        // in data; if neither yields a path, nothing is uploaded.
        if (requestCode == 5001 && ActivityUtil.photoUri != null) {
            path = BitmapUtil.getFilePath(ActivityUtil.photoUri, mContext);
        } else if (requestCode == 5002 && data != null && data.getData() != null) {
            path = BitmapUtil.getFilePath(data.getData(), mContext);
        }
        if (path == null) {
            return;
        }
        // type is the slot chosen before the picker opened; it decides which path field and which
        // upload runnable get this file.
        if (type == 1) {
            photoPath = path;
            new Thread(new UploadImageOneRunnable(this)).start();
        } else if (type == 2) {
            photoPathSecond = path;
            new Thread(new UploadImageTwoRunnable(this)).start();
        } else if (type == 3) {
            photoPathThird = path;
            new Thread(new UploadImageThreeRunnable(this)).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application_ttd.getInstance().addActivity(this);
        setContentView(R.layout.registration_athlete);
        mContext = this;
        context = this;
        token = DeviceUtils.getToken(this);
        nameEdit = (EditText) findViewById(R.id.et_name);
        cardNumEdit = (EditText) findViewById(R.id.et_card_num);
        phoneNum = (EditText) findViewById(R.id.tv_right_tel_number);
        codeEdit = (EditText) findViewById(R.id.tv_right_verification_code);
        getCodeButton = (Button) findViewById(R.id.bt_get_verification_code);
        modeLayout = findViewById(R.id.ll_photo_mode);
        // The order matters: clickType uses index+1 as the photo type, so card front, card back
        // and player photo map to 1, 2 and 3.
        typeViews = new TextView[] { (TextView) findViewById(R.id.tv_card_a),
                (TextView) findViewById(R.id.tv_card_b), (TextView) findViewById(R.id.tv_player_img) };
        findViewById(R.id.commonListBak).setOnClickListener(new RegistrationBackClickListener(this));
        getCodeButton.setOnClickListener(new RegistrationAthletePhoneClickListener(this));
        typeViews[0].setOnClickListener(new AthleteTypeOneClickListener(this));
        typeViews[1].setOnClickListener(new AthleteTypeTwoClickListener(this));
        typeViews[2].setOnClickListener(new AthleteTypeThreeClickListener(this));
        findViewById(R.id.bt_camera).setOnClickListener(new ModeOneClickListener(this));
        findViewById(R.id.bt_album).setOnClickListener(new ModeTwoClickListener(this));
        findViewById(R.id.bt_photo_cancel).setOnClickListener(new ModeThreeClickListener(this));
        findViewById(R.id.bt_qd).setOnClickListener(new ConfirmClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Keeps a pending countdown tick from running after the screen is gone.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }
}
