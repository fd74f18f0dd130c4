/*
 * Applies request results to ShakeSpaceAct's screen, first dismissing any loading dialog that is
 * showing. Code 1002 shows a toast, 1001 shows a toast and starts shaking, and 2001 shows the
 * shake result in a new ProgressView. ShakeRequestTask sends 1001 and 1002, and
 * AfterShakeRequestTask sends 2001. Other codes only close the dialog.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.view.ProgressView;

/**
 * 界面显示
 */
class ShakeSpaceHandler extends Handler{
	final ShakeSpaceAct activity;

	ShakeSpaceHandler(ShakeSpaceAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// 取消进度条
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}

		switch (msg.what) {
			case 1002: {
				// 不能摇一摇，只提示
				String showText = (String)msg.obj;
				Toast.makeText(activity.activity, showText, Toast.LENGTH_SHORT).show();
				break;
			}

			case 1001: {
				// 提示后开始摇一摇
				String showText = (String)msg.obj;
				Toast.makeText(activity.activity, showText, Toast.LENGTH_SHORT).show();
				// The isShaking check keeps a repeated 1001 from starting shake detection a second
				// time.
				if (!activity.isShaking) {
					activity.startShake();
				}
				break;
			}

			case 2001: {
				// 显示摇一摇结果
				String rightDescript = (String)msg.obj;
				if(activity.shakeView != null){
					activity.shakeView.dismiss();
				}

				// 设置参数
				activity.giftDescript.setActName(activity.shakeDto.getName());
				activity.giftDescript.setName(rightDescript);
				
				activity.canShakeTimesView.setText(rightDescript);
				
				// The new ProgressView replaces the one dismissed above and is built from
				// giftDescript after its act name and name have been set.
				activity.shakeView = new ProgressView(activity.activity, activity.backLayout, activity.giftDescript);
				activity.shakeView.setDismissCallback(new ShakeDismissCallback(this));
				activity.shakeView.setGiftCallback(new ShakeGiftCallback(this));
				activity.shakeView.show();
				break;
			}
		}
	}
	
}
