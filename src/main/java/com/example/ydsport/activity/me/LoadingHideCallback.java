/*
 * Action callback bound to the profile activity. onAction hands the activity straight to
 * ActivityUtil.openAlbum.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

class LoadingHideCallback implements ActionCallback {
   final MyBaseMessageAct activity;

   LoadingHideCallback(MyBaseMessageAct activity) {
      this.activity = activity;
   }

   @Override
   public void onAction() {
      // 头像菜单"从相册获取": opens the album (result 5002).
      ActivityUtil.openAlbum(this.activity);
   }
}
