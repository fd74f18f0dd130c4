/*
 * Hosts a two-page password reset screen in a ViewPager: the phone form is inflated from rephone
 * and the email form from reemail. onCreate sets the layout and then calls initViews,
 * initPhoneView and initEmailView in that order, because the latter two look up controls inside
 * the pages that initViews inflates. Taps on the phone form go through onClick, which builds
 * request URLs from the typed fields and starts worker threads that each receive the activity.
 * onPageSelected switches the step indicator and the tab colors to match the page being shown.
 */
package com.example.ydsport.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 忘记密码类
 */
public class RePassWordActivity extends YDBaseActivity implements OnPageChangeListener, View.OnClickListener {
	/** 获取短信验证码请求地址 */
	String codePath = "";
	/** 邮件重置密码请求地址 */
	String emailPath = "";
	/** ViewPager */
	ViewPager viewPager;
	/** 邮件控件 */
	EditText emailEdit;
	/** 手机控件 */
	EditText phoneEdit;
	Handler emailResultHandler = new ResetPasswordHandler(this);
	/** 存放滑动页面。 */
	List<View> pageViews;
	/** 输入手机号码页。 */
	private View phoneView;
	/** 输入邮箱地址页。 */
	private View emailView;
	/** 邮箱页对应的步骤布局. */
	private LinearLayout emailStepLayout;
	/** 手机页对应的步骤布局. */
	private LinearLayout phoneStepLayout;
	/** 验证码控件. */
	private EditText codeEdit;
	/** 确定重置密码按钮. */
	private LinearLayout sureLayout;
	/** 新密码填写. */
	private EditText newPassEdit;
	/** 重新填入新密码. */
	private EditText reNewPassEdit;
	/** 重新发送验证码. */
	Button resendButton;
	public Handler phoneResultHandler = new VerifyCodeHandler(this);
	public Handler resetResultHandler = new CountdownHandler(this);
	Handler codeResultHandler = new SubmitResultHandler(this);

	/** 第二个选项卡. */
	private LinearLayout emailLayout;
	/** 第一个选项卡. */
	private LinearLayout phoneLayout;
	/** 手机标签. */
	private TextView phoneTextView;
	/** 邮箱标签. */
	private TextView emailTextView;

	/** 初始化页面相关内容. */
	public void initViews() {
		((LinearLayout) findViewById(R.id.commonListBak)).setOnClickListener(new BackClickListener(this));
		// The tabs and the pager come from the activity layout, while the two form pages are
		// inflated separately below and exist only as pager pages.
		emailLayout = (LinearLayout) findViewById(R.id.linearEmail);
		phoneLayout = (LinearLayout) findViewById(R.id.linearPhone);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		pageViews = new ArrayList<View>();
		// Inflated with a null parent, so no layout params from a container are applied to these
		// page roots.
		phoneView = LayoutInflater.from(this).inflate(R.layout.rephone, null);
		emailView = LayoutInflater.from(this).inflate(R.layout.reemail, null);
		emailTextView = (TextView) findViewById(R.id.tv_email);
		phoneTextView = (TextView) findViewById(R.id.tv_phone);
		// The phone page is added first and the email page second; onPageSelected treats index 0
		// as the phone page.
		pageViews.add(phoneView);
		pageViews.add(emailView);
		viewPager.setAdapter(new ViewPagerAdapter(this));
		viewPager.setOnPageChangeListener(this);
		phoneLayout.setOnClickListener(new FirstTabClickListener(this));
		emailLayout.setOnClickListener(new SecondTabClickListener(this));
	}

	/** 初始化邮件相关控件. */
	public void initEmailView() {
		// Looked up in emailView rather than the activity because these controls live inside the
		// inflated email page, so emailView must already be set by initViews.
		emailEdit = (EditText) emailView.findViewById(R.id.et_email);
		emailSureLayout = (LinearLayout) emailView.findViewById(R.id.tv_sure);
		emailSureLayout.setOnClickListener(new SendEmailClickListener(this));
	}

	/** 在子线程中提交重置密码请求. */
	public void sendEmailReset(String emailUrl) {
		new Thread(new SendEmailRequestTask(this, emailUrl)).start();
	}

	/** 初始化手机页相关控件 */
	public void initPhoneView() {
		// The step layouts are found in the activity layout, not in phoneView; onPageSelected
		// toggles them, so they must be found before the user can swipe.
		phoneStepLayout = (LinearLayout) findViewById(R.id.l1);
		emailStepLayout = (LinearLayout) findViewById(R.id.l2);
		phoneEdit = (EditText) phoneView.findViewById(R.id.et_rephone);
		codeEdit = (EditText) phoneView.findViewById(R.id.et_recode);
		newPassEdit = (EditText) phoneView.findViewById(R.id.et_newpass);
		reNewPassEdit = (EditText) phoneView.findViewById(R.id.et_renewpass);
		resendButton = (Button) phoneView.findViewById(R.id.tv_resend);
		sureLayout = (LinearLayout) phoneView.findViewById(R.id.sure);
		resendButton.setOnClickListener(this);
		sureLayout.setOnClickListener(this);
	}

	/** 在子线程中发送请求. */
	public void sendPhoneReset(String phoneUrl) {
		new Thread(new SendRequestTask(this, phoneUrl)).start();
	}

	/** 请求下发验证码. */
	public void requestPhoneCode() {
		new Thread(new PostRequestTask(this)).start();
	}

	/** 在子线程中执行请求. */
	public void requestEmailCode() {
		new Thread(new CountdownTask(this)).start();
	}

	/** 请求验证码或者提交重置密码. */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_resend:
			// Spaces are stripped before the empty check, so input of only spaces counts as empty
			// and no request is sent; for "12 34" the URL gets phone_num=1234.
			if (phoneEdit.getText().toString().replaceAll(" ", "").equals("")) {
				Toast.makeText(RePassWordActivity.this, "请输入手机号\t", Toast.LENGTH_LONG).show();
			} else {
				// codePath is stored in a field rather than passed on, since requestPhoneCode
				// starts PostRequestTask with only the activity.
				codePath = AppConfig.baseUrl + "/match/Match.ashx?m=1&phone_num="
						+ phoneEdit.getText().toString().replaceAll(" ", "");
				LogUtils.printDebug("----------CODE_PATH-----------------" + codePath);
				requestPhoneCode();
			}
			break;
		case R.id.sure:
			// 两次输入的密码需一致
			if (reNewPassEdit.getText().toString().equals(newPassEdit.getText().toString())) {
				// The phone reset URL (m=24 with pn, code and pswd) is passed to sendEmailReset,
				// which starts SendEmailRequestTask with it on a new thread.
				sendEmailReset(AppConfig.baseUrl + "/User/UserHandle.ashx?" + "m=24" + "&pn="
						+ phoneEdit.getText().toString().replaceAll(" ", "") + "&code="
						+ codeEdit.getText().toString().replaceAll(" ", "") + "&pswd="
						+ ApiClient.encodeParam(newPassEdit.getText().toString().replaceAll(" ", "")));
			} else {
				Toast.makeText(this, "请确认密码", Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	/** 确定邮件地址按钮. */
	private LinearLayout	emailSureLayout;

	/** 创建，需要初始化页面以及相关组件 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.repassword);
		initViews();
		initPhoneView();
		initEmailView();
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// Index 0 is the phone page; any other index is handled as the email page, which with two
		// pages means index 1.
		if (arg0 == 0) {
			phoneStepLayout.setVisibility(View.VISIBLE);
			emailStepLayout.setVisibility(View.GONE);
			phoneTextView.setTextColor(getResources().getColor(R.color.color_333333));
			emailTextView.setTextColor(getResources().getColor(R.color.tv_false));
		} else {
			emailStepLayout.setVisibility(View.VISIBLE);
			phoneStepLayout.setVisibility(View.GONE);
			emailTextView.setTextColor(getResources().getColor(R.color.color_333333));
			phoneTextView.setTextColor(getResources().getColor(R.color.tv_false));
		}
	}
}
