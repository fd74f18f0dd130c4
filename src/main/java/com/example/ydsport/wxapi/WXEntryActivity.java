package com.example.ydsport.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.ydsport.activity.login.LoginActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信回调页面：把微信授权登录返回的code交给LoginActivity（其onResume用它登录或绑定），提示微信分享的结果
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	// 分享可能在未打开登录页时发起，LoginActivity.wxApi此时为空
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, LoginActivity.wxAppId, true);
		api.handleIntent(getIntent(), this);
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		api.handleIntent(intent, this);
		finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp instanceof SendAuth.Resp) {
			// 取消或拒绝授权时清空code，登录页重新显示
			LoginActivity.wxCode = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : " ";
		} else if (resp instanceof SendMessageToWX.Resp) {
			Toast.makeText(getApplicationContext(), resp.errCode == BaseResp.ErrCode.ERR_OK ? "分享成功"
					: resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "分享取消" : "分享失败", Toast.LENGTH_SHORT).show();
		}
	}
}
