/*
 * Fluent builder for SensorConfig. Each setter stores one value and returns this so calls chain,
 * and build passes threshold, gap and minimum duration to the constructor. Any field left unset
 * stays 0.
 */
package com.example.ydsport.shake;

public class ConfigBuilder {
	private int threshold;
	private long gapMillis;
	private long minDurationMillis;
	
	public SensorConfig build(){
		return new SensorConfig(threshold, gapMillis, minDurationMillis);
	}
	
	/**
	 * 设置传感器判断为摇一摇的阈值，值越大则晃动的力度越大
	 * */
	public ConfigBuilder setThreshold(int threshold){
		this.threshold = threshold;
		return this;
	}
	
	/**
	 * 设置摇一摇停止动作最小间隔
	 * */
	public ConfigBuilder setGapMillis(long gapMillis){
		this.gapMillis = gapMillis;
		return this;
	}
	
	/**
	 * 设置摇一摇最小持续时间，若实际值小于此数，则不算是摇一摇
	 * */
	public ConfigBuilder setMinDurationMillis(long minDurationMillis){
		this.minDurationMillis = minDurationMillis;
		return this;
	}
}
