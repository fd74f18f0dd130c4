/*
 * Shake callback for the gift screen in which only the end of a shake does anything. It vibrates
 * for one second, plays a short sound, loads the secondary info and pauses shake detection. Two
 * seconds later it posts a ShakeDelayRunnable that holds this listener.
 */
package com.example.ydsport.activity.me;

import android.media.MediaPlayer;
import android.os.Handler;

import com.example.ydsport.R;
import com.example.ydsport.shake.ShakeCallback;

class GiftAnimationListener implements ShakeCallback {
   final GiftMainAct activity;

   GiftAnimationListener(GiftMainAct activity) {
      this.activity = activity;
   }

   @Override
   public void onShakeEnd(long start, long end) {
      VibratorUtils.vibrate2(this.activity.activity, 1000L);
      MediaPlayer player = MediaPlayer.create(this.activity.activity, R.raw.kaca);
      player.setLooping(false);
      // A new MediaPlayer is created on every shake, so each one is released when its playback
      // completes.
      player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
         @Override
         public void onCompletion(MediaPlayer mp) {
            mp.release();
         }
      });
      player.start();
      this.activity.loadSecondaryInfo();
      // Shaking is paused before the delayed runnable is queued, so no new shake is handled during
      // the two-second wait.
      this.activity.pauseShaking();
      (new Handler()).postDelayed(new ShakeDelayRunnable(this), 2000L);
   }

   @Override
   public void onShakeStart(long time) {
   }

   @Override
   public void onShaking(long time) {
   }
}
