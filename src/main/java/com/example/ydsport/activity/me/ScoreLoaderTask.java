/*
 * Runs on a worker thread: fetches match data for scoreKey through ApiClient, then posts the raw
 * result string as message.obj to the score screen's handler, which handles it on that handler's
 * thread.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class ScoreLoaderTask implements Runnable {
    private final String scoreKey;
    final MeActionInScore actionScore;

    ScoreLoaderTask(MeActionInScore score, String key) {
    	actionScore = score;
        scoreKey = key;
    }

    @Override
    public void run() {
        String result = ApiClient.fetchMatchData(actionScore, scoreKey);
        Message message = actionScore.handler.obtainMessage();
        message.obj = result;
        actionScore.handler.sendMessage(message);
    }
}
