/*
 * Delivers shake messages to the detector's callback, dropping them if no callback is set or the
 * detector is paused when the message is handled. Durations are divided by 1000000, so 600000000
 * ns becomes 600 ms.
 */
package com.example.ydsport.shake;

import android.os.Handler;
import android.os.Message;

class ShakeHandler extends Handler{
	final ShakeDetector detector;
	
	ShakeHandler(ShakeDetector detector){
		this.detector = detector;
	}
	
    @Override
    public void handleMessage(Message msg) {
    	if (detector.callback == null || detector.paused)
    		return;
    	ShakeRecord s = (ShakeRecord)msg.obj;
    	switch (msg.what) {
	    	case 10: // shake finished
		        detector.callback.onShakeEnd((s.endTime - s.startTime)/1000000, s.endTime);
	    		break;
	    	case 11: // still shaking
		        detector.callback.onShaking((s.endTime - s.startTime)/1000000);
	    		break;
	    	case 12: // shake started
	    		detector.callback.onShakeStart(s.startTime);
	    		break;

    	}
    }
}
