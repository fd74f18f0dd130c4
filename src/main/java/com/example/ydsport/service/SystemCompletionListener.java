/*
 * Marks the system sound as playable again when it finishes, then replaces the finished player
 * with a new one built from the system raw resource, so the service's next playback starts on a
 * new instance.
 */
package com.example.ydsport.service;

import android.media.MediaPlayer;

import com.example.ydsport.R;

class SystemCompletionListener implements MediaPlayer.OnCompletionListener {
    final NearByImSeivice service;
    SystemCompletionListener(NearByImSeivice service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        System.out.println("----------已经播放完了--------------------");
        this.service.systemSoundOn = true;
        // Release has to come before the reassignment, or the old player's native resources stay
        // held with no reference left to free them.
        this.service.systemPlayer.release();
        this.service.systemPlayer = MediaPlayer.create(this.service, R.raw.system);
    }
}
