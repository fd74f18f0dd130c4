/*
 * Plays the voice file of one chat message when its view is tapped, using the player held by the
 * Application_ttd singleton. The old player is released and cleared first, so the next getPlayer
 * call supplies the instance that gets the new source. Any setup failure is only printed.
 */
package com.example.ydsport.adapter;

import android.media.MediaPlayer;
import android.view.View;

import com.example.ydsport.utils.Application_ttd;

/**
 * 点击语音消息：用共享播放器播放该条消息保存的语音文件
 */
class LeftVoiceClickListener implements View.OnClickListener {
	private final int position;
	final ChatMessageAdapter adapter;

	LeftVoiceClickListener(ChatMessageAdapter _adapter, int position) {
		this.adapter = _adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Application_ttd.getInstance().getPlayer().release();
		Application_ttd.getInstance().clearPlayer();
		MediaPlayer player = Application_ttd.getInstance().getPlayer();
		try {
			// The message text of the row at this position is used as the audio source path.
			player.setDataSource(adapter.messages.get(position).getMessage());
			player.prepare();
			player.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
