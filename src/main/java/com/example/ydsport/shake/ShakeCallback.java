/*
 * beginTime and eventTime are sensor timestamps in nanoseconds, and the durations are in
 * milliseconds.
 */
package com.example.ydsport.shake;

public interface ShakeCallback{
    public void onShakeStart(long beginTime);
    public void onShaking(long duration); //持续时间，单位毫秒
    public void onShakeEnd(long duration, long eventTime); //动作停止， 事件时间
}
