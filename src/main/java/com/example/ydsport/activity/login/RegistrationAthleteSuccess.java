/*
 * Shows the registered name and a masked ID number read from the "RegisterMessage" bundle; the
 * phone row is hidden. The confirm button starts SuccessRequestTask on a new thread behind a
 * loading dialog. Leaving by the back key returns to MainActivity and clears the activities above
 * it.
 */
package com.example.ydsport.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.MainActivity;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.utils.StringUtils;

/**
 * 运动员报名成功
 */
public class RegistrationAthleteSuccess extends YDBaseActivity {

    Context context;
    private LinearLayout backLayout;
    private Button confirmButton;//确定
    private String name;
    private String cardNum;
    private String phoneNum;
    private TextView nameText;
    private TextView cardNumText;
    private TextView phoneText;
    RollProgressDialog loadingDialog;
    /** 本人运动员信息 */
    String requestUrl = AppConfig.matchUrl + "m=33";

    Handler handler = new SuccessHandler(this);

    /**
     * 获取相关信息
     */
    private void readIntent() {
        context = RegistrationAthleteSuccess.this;
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("RegisterMessage");
        // Without the bundle, name, ID and phone stay null, and bindData leaves the views
        // unchanged.
        if (bundle != null) {
            name = bundle.getString("name");
            cardNum = bundle.getString("card_num");
            phoneNum = bundle.getString("phone_num");
        }
    }

    /**
     * 确认点击事件
     */
    final void sendRequest() {
        // The dialog is made once and reused on later taps.
        if (loadingDialog == null) {
            loadingDialog = new RollProgressDialog(context);
        }

        loadingDialog.show();
        new Thread(new SuccessRequestTask(this)).start();
    }

    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.commonListBak);
        nameText = (TextView) findViewById(R.id.tv_name);
        cardNumText = (TextView) findViewById(R.id.tv_card_num);
        phoneText = (TextView) findViewById(R.id.tv_phone_num);
        phoneText.setVisibility(View.GONE);//报名手机号不再显示
        confirmButton = (Button) findViewById(R.id.bt_qd);

        bindData();
        bindListeners();
    }

    private void bindData() {
        if (StringUtils.isNotEmpty(name)) {
            nameText.setText(name);
        }
        if (StringUtils.isNotEmpty(cardNum)) {
            // Keeps the first 3 characters and characters 14 to 17, so the ID must have at least
            // 18 characters: 123456789012345678 shows as 123****5678.
            cardNumText.setText("身份证  " + cardNum.substring(0, 3) + "****"
                    + cardNum.substring(14, 18));
        }
        if (StringUtils.isNotEmpty(phoneNum)) {
            // Needs at least 11 characters: 12345678901 becomes 123****8901. The row is hidden but
            // still filled.
            phoneText.setText("手机号  " + phoneNum.substring(0, 3) + "****"
                    + phoneNum.substring(7, 11));
        }
    }

    private void bindListeners() {
        backLayout.setOnClickListener(new BackClickListener2(this));
        confirmButton.setOnClickListener(new ActionClickListener(this));
    }

    /**
     * 返回键回调函数
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TOP brings an existing MainActivity forward and removes the activities above it;
        // finish then closes this page.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application_ttd.getInstance().addActivity(this);
        setContentView(R.layout.call_registration_success_activity_new);
        readIntent();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
