/*
 * Immutable holder for three shake-detection settings; all fields are final and set once by the
 * constructor, which accepts any values without checking them.
 */
package com.example.ydsport.shake;

/**
 * 摇一摇判断参数，由 ConfigBuilder 生成
 */
public class SensorConfig {
	private final int threshold;
	private final long gapMillis;
	private final long minDurationMillis;

	public SensorConfig(int threshold, long gapMillis, long minDurationMillis) {
		this.threshold = threshold;
		this.gapMillis = gapMillis;
		this.minDurationMillis = minDurationMillis;
	}

	public int getThreshold() {
		return threshold;
	}

	public long getGapMillis() {
		return gapMillis;
	}

	public long getMinDurationMillis() {
		return minDurationMillis;
	}
}
