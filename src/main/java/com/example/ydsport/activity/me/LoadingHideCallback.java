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
      // Hides the loading indicator shown by LoadingShowCallback.
      ActivityUtil.hideLoading(this.activity.context);
   }
}
