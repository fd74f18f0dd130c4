/*
 * Action callback bound to the profile activity. onAction hands the activity straight to
 * ActivityUtil.openCamera.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

class LoadingShowCallback implements ActionCallback {
   final MyBaseMessageAct activity;

   LoadingShowCallback(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onAction() {
      // 头像菜单"照相": opens the camera (result 5001).
      ActivityUtil.openCamera(this.activity);
   }
}
