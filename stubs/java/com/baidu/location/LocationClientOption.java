// Stand-in for the Baidu location SDK (not served by any registry): the options of a LocationClient.
// Only the scan span matters to the stand-in: GPS and coordinate type change nothing in a test position.
package com.baidu.location;

public class LocationClientOption {
	int scanSpan;

	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	/** Milliseconds between fixes; under 1000 means one fix only. */
	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
