/*
 * Implements hold-to-talk voice messages for NearbyTalk. Pressing starts a MediaRecorder that
 * writes AAC audio into an MPEG-4 file named after the press time. Releasing either discards a
 * too-short clip, or stops the recorder, stores the clip locally, refreshes the chat and sends it
 * over the socket. talk.lastVoiceFile holds the press time in milliseconds as text and serves both
 * as the file name and as the start time for the length check, so ACTION_DOWN must come before
 * ACTION_UP.
 */
package com.example.ydsport.activity.nearby;

import android.content.Intent;
import android.media.MediaRecorder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.bean.IM;
import com.example.ydsport.socket.SocketManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class RecordTouchListener implements View.OnTouchListener {

		final NearbyTalk talk;

		RecordTouchListener(NearbyTalk talk) {
			this.talk = talk;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Only down and up are handled. Every event returns true so the view keeps receiving
			// the rest of the gesture.
			int action = event.getAction();
			if (action == MotionEvent.ACTION_UP) {
				// mediaRecorders is null here when prepare failed on the press or after a previous
				// send, so there is nothing to stop.
				if (talk.mediaRecorders == null)
					return true;
				long curTime = System.currentTimeMillis();
				long dTime = curTime - Long.parseLong(talk.lastVoiceFile);
				// A press at 1000000 ms released at 1000600 gives dTime 600, below the 1000 ms
				// minimum, so the clip is dropped and a fresh recorder is set up.
				if (dTime < 1000) {
					Toast.makeText(talk,"时间过短",Toast.LENGTH_LONG).show();
					talk.voiceLayout.setVisibility(View.GONE);
					talk.talkButton.setBackgroundResource(R.drawable.start);
					talk.mediaRecorders.reset();
					talk.mediaRecorders.release();
					talk.mediaRecorders = new MediaRecorder();
					talk.mediaRecorders.setAudioSource(MediaRecorder.AudioSource.MIC);
					talk.mediaRecorders
							.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
					talk.mediaRecorders.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				} else {
					talk.sendType = 1;
					talk.talkButton.setBackgroundResource(R.drawable.start);

					// The recorder is stopped and released before the file is read below, so the
					// MPEG-4 file is complete.
					talk.mediaRecorders.stop();
					talk.mediaRecorders.release();
					talk.mediaRecorders = null;
					talk.voiceLayout.setVisibility(View.GONE);
					JSONObject msgJson = new JSONObject();
					try {
						msgJson.put("userid", Integer.parseInt(talk.app.userId));
						msgJson.put("anuserid", Integer.parseInt(talk.toId));
						msgJson.put(
								"content",
								ImageUtils.fileToBase64(talk.vioceDir + talk.lastVoiceFile+".MP4"));
						msgJson.put("style", talk.sendType);
						msgJson.put("username", talk.app.userName);
						msgJson.put("anusername", talk.talkName);
						msgJson.put("headurl", talk.app.avatarUrl);

						// 写入本地数据库
						IM imMessage = new IM();
						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"yyyy-MM-dd   HH:mm:ss");
						talk.sendTime = dateFormat.format(new Date());
						imMessage.setTime(talk.sendTime);
						imMessage.setSenderUserId(Integer.parseInt(talk.app.userId));
						imMessage.setReceiverUserId(Integer.parseInt(talk.toId));

						imMessage.setMessage(talk.vioceDir + talk.lastVoiceFile+".MP4");

						imMessage.setChatMessageTyped(talk.sendType);
						imMessage.setChatUserId(msgJson.getInt("anuserid"));
						imMessage.setChatName(talk.talkName);
						imMessage.setChatLogo(talk.friendImage);

						// The local record stores the file path as its content, while the socket
						// payload carries the Base64 of the file.
						talk.app.getImDao().saveMessage("", imMessage);
						talk.sendBroadcast(new Intent("im"));
						// The list is reloaded from the IM DAO rather than appended to, and
						// setSelection on the count scrolls to the last row.
						talk.messages.clear();
						talk.messages.addAll(talk.app.getImDao().getMessages(
								Integer.parseInt(talk.toId), 0));
						talk.messageFromAdapter.notifyDataSetChanged();
						talk.messageList.setSelection(talk.messageFromAdapter.getCount());

					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// The acknowledgement goes to MessageAckCallback, which posts it to the UI
					// thread.
					SocketManager.getInstance().emit("messageV1", msgJson, new MessageAckCallback(this));
				}
			} else if (action == MotionEvent.ACTION_DOWN) {
				talk.lastVoiceFile = System.currentTimeMillis() + "";
				talk.talkButton.setBackgroundResource(R.drawable.end);
				talk.voiceLayout.setVisibility(View.VISIBLE);
				// A recorder left from an earlier press is reset and released before a new one is
				// created, so the microphone is not held twice.
				if (talk.mediaRecorders != null) {
					talk.mediaRecorders.reset();
					talk.mediaRecorders.release();
				}
				talk.mediaRecorders = new MediaRecorder();
				// MediaRecorder requires this order: audio source, then output format, then
				// encoder and output file, all before prepare and start.
				talk.mediaRecorders.setAudioSource(MediaRecorder.AudioSource.MIC);
				talk.mediaRecorders.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
				talk.mediaRecorders.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				talk.mediaRecorders.setOutputFile(talk.vioceDir + talk.lastVoiceFile+".MP4");
				try {
					talk.mediaRecorders.prepare();
				} catch (IOException e) {
					e.printStackTrace();
					talk.mediaRecorders.release();
					talk.mediaRecorders = null;
					talk.voiceLayout.setVisibility(View.GONE);
					talk.talkButton.setBackgroundResource(R.drawable.start);
					return true;
				}
				talk.mediaRecorders.start();
				talk.updateVolumeIcon();
			}
			return true;
		}
	}
