/*
 * Turns accelerometer readings into shake events for ShakeDetector. A reading with any axis above
 * the threshold opens or extends detector.currentShake. A calmer reading closes the shake once the
 * gap since the last strong reading has passed. An end is reported only if the shake lasted long
 * enough. Events go through sendEvent as 12 for start, 11 for shaking and 10 for end.
 */
package com.example.ydsport.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class SensorListener implements SensorEventListener{
	final ShakeDetector detector;
	SensorListener(ShakeDetector detector){
		this.detector = detector;
	}
	
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    	// While paused the open shake is dropped, so a shake already in progress never reports an
    	// end after resume.
    	if (detector.paused){
    		detector.currentShake = null;
    		return;
    	}
        
        int thres = detector.config.getThreshold();
        // Config values are in milliseconds but event.timestamp is in nanoseconds, so 100 ms
        // becomes 100000000 ns.
        long gapNanos = detector.config.getGapMillis()*1000000;
        long durationNanos = detector.config.getMinDurationMillis()*1000000;
        switch(event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
        		float x = event.values[0];
        		float y = event.values[1];
        		float z = event.values[2];
                // Checked per axis, not as a vector magnitude: with threshold 19, a reading of 20
                // on any one axis counts.
                if (Math.abs(x)>thres || Math.abs(y)>thres || Math.abs(z)>thres) {
                	if (detector.currentShake == null){
                		detector.currentShake = new ShakeRecord(detector);
                		detector.currentShake.startTime = event.timestamp; 
                		detector.currentShake.endTime = event.timestamp; 
                		detector.sendEvent(12);
                	}else{
                		detector.currentShake.endTime = event.timestamp; 
                		detector.sendEvent(11);
                	}
                }else{
                	if (detector.currentShake != null){
                		long diff = event.timestamp - detector.currentShake.endTime;
                		// A quiet stretch shorter than the gap keeps the shake open, so brief dips
                		// do not split one shake.
                		if (diff < gapNanos){
                			return;
                		}
                		diff = detector.currentShake.endTime - detector.currentShake.startTime;
                		// With the defaults, strong readings spanning 600 ms meet the 500 ms
                		// minimum and send 10, while a 300 ms shake ends silently. Either way the
                		// record is cleared.
                		if (diff >= durationNanos)
                			detector.sendEvent(10);
                		
                		detector.currentShake = null;
                	}
                }
                break;
    	}
    }
	
}
