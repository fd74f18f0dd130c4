/*
 * Shake callback for ShakeSpaceAct in which only the end of a shake does anything. It vibrates for
 * one second, plays the kaca sound once, reloads the shake record and pauses detection. Two
 * seconds later it resumes detection through ShakeDelayTask.
 */
package com.example.ydsport.activity.me;

import android.media.MediaPlayer;
import android.os.Handler;

import com.example.ydsport.R;
import com.example.ydsport.shake.ShakeCallback;

class ShakeSensorListener implements ShakeCallback{
	final ShakeSpaceAct activity;

	ShakeSensorListener(ShakeSpaceAct activity) {
		this.activity = activity;
	}

	@Override
	public void onShaking(long progress) {
		
	}
	
	@Override
	public void onShakeEnd(long progress, long max) {
		VibratorUtils.vibrate2(activity.activity, 1000); // 震动一秒   
		MediaPlayer mediaPlayer = MediaPlayer.create(activity.activity, R.raw.kaca);  
		mediaPlayer.setLooping(false);  
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Each finished shake creates a fresh MediaPlayer, so releasing it on completion
                // frees that player once its sound has played.
                mp.release();
            }
        });
        mediaPlayer.start();  
        
        // 获取可摇次数
        activity.loadShakeRecord();
        // 停止摇一摇
        activity.pauseShake();
        
        Handler handler = new Handler();
        Runnable runnable = new ShakeDelayTask(this);
		handler.postDelayed(runnable, 2000);
	}
	
	@Override
	public void onShakeStart(long progress) {
		
	}

	
}
