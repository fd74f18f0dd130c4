/*
 * Marks the folder sound as playable again when it finishes, then swaps the finished player for a
 * new one built from the folder raw resource, so the service's next playback starts on a new
 * instance.
 */
package com.example.ydsport.service;

import android.media.MediaPlayer;

import com.example.ydsport.R;

class FolderCompletionListener implements MediaPlayer.OnCompletionListener {
    final NearByImSeivice service;

    FolderCompletionListener(NearByImSeivice service) {
        this.service = service;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        this.service.folderSoundOn = true;
        System.out.println("----------已经播放完了--------------------");
        // Release has to come before the reassignment, or the old player's native resources stay
        // held with no reference left to free them.
        this.service.folderPlayer.release();
        this.service.folderPlayer = MediaPlayer.create(this.service, R.raw.folder);
    }
}
