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
      // Shows the shared loading indicator on the activity's context. It pairs with
      // LoadingHideCallback.
      ActivityUtil.showLoading(this.activity.context);
   }
}
