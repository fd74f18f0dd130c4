/*
 * Singleton that registers an accelerometer listener and forwards detected shakes to a single
 * ShakeCallback. start must come before stop: it sets the config (defaults when null), the
 * context, the sensor registration and the gift state store. SensorListener writes currentShake
 * and calls sendEvent. ShakeHandler checks paused and callback as each message is handled.
 */
package com.example.ydsport.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

public class ShakeDetector{
    private Sensor			accelerometer;
    private SensorManager	sensorManager;
    private SensorEventListener sensorListener;

    SensorConfig config;
    ShakeCallback callback;
    private Context context;
    ShakeRecord currentShake;
    private GiftStateStore shakeStore;
    boolean paused = false;

    /**
     * Created eagerly when the class loads, so the handler is bound to the Looper of whichever
     * thread first touches this class.
     */
    private static ShakeDetector instance = new ShakeDetector();
    private Handler handler = new ShakeHandler(this);

    private ShakeDetector(){
    }

    public static ShakeDetector getInstance(){
        return instance;
    }

    void sendEvent(int evtype){
        Message m = new Message();
        m.what = evtype;
        // Passes the record object itself, so the handler reads its times as they stand when the
        // message is handled.
        m.obj = currentShake;
        handler.sendMessage(m);
    }
    
    private SensorConfig defaultConfig(){
    	ConfigBuilder builder = new ConfigBuilder();
    	// Defaults: threshold 19 per axis, 100 ms gap, 500 ms minimum duration.
    	return builder.setThreshold(19).setGapMillis(100).setMinDurationMillis(500).build();
    }
    
    private void registerSensor(){
        try{
            sensorManager	= (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            accelerometer	= sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorListener = new SensorListener(this);
            // Any failure here is only logged, so start continues without a registered sensor.
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_FASTEST);
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public void start(Context context, SensorConfig config){
        this.config = config==null? defaultConfig():config;
        this.context = context;
        registerSensor();
        shakeStore = new GiftStateStore(context);
    }

    public void setCallback(ShakeCallback cb){
        callback = cb;
    }

    public void pause(){
        paused = true;
    }

    public void resume(){
        paused = false;
    }

    public void stop(){
        try{
            sensorManager.unregisterListener(sensorListener, accelerometer);
        }catch(Exception ex){
            ex.printStackTrace();
        }

        // stop leaves the callback and paused flag untouched, and start must run again before
        // reuse.
        config = null;
        context = null;
    }
}
