/*
 * Sizes the header image once layout is known. Each what=1 tick from RefreshTimerTask checks
 * fillLayout's width. Once it is non-zero, it sets logoView to full width with a height of 7/10 of
 * that width, then cancels the timer.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

/**
 * 头图布局处理：按 fillLayout 宽度把 logoView 高度设为宽度的 7/10，完成后取消定时器
 */
class ImageSizeHandler extends Handler {
    final ActionDisActivity activity;

    ImageSizeHandler(ActionDisActivity activity) { this.activity = activity; }

	@Override
	public void handleMessage(Message msg) {
		
		// A width of 0 means fillLayout has not been measured yet; the message is ignored and the
		// next timer tick tries again.
		if(msg.what==1&&activity.fillLayout.getWidth()!=0){
			
			 System.out.println(activity.fillLayout.getWidth()+"-------------------");
			 System.out.println(activity.fillLayout.getHeight()+"-------------------");
			 
				 ViewGroup.LayoutParams	para=activity.logoView.getLayoutParams();
				 para.width=ViewGroup.LayoutParams.MATCH_PARENT;
				 // Integer arithmetic: a width of 1080 gives 1080*7/10 = 756.
				 para.height=activity.fillLayout.getWidth()*7/10;
				 System.out.println("------hrhrhrhrhrhr--------------------"+para.height);
				 activity.logoView.setLayoutParams(para);
				
				 // Cancelling after the first resize stops further ticks, so this runs once.
				 activity.timer.cancel();
		}
	
	}
}
