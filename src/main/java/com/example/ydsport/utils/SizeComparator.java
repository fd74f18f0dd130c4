/*
 * Orders camera sizes by pixel area, width times height, ascending; sizes with equal area compare
 * as equal whatever their shape.
 */
package com.example.ydsport.utils;

import android.hardware.Camera;

import java.util.Comparator;

/**
 * 相机尺寸从小到大
 */
public class SizeComparator implements Comparator<Camera.Size> {

	@Override
	public int compare(Camera.Size lhs, Camera.Size rhs) {
		return lhs.width * lhs.height - rhs.width * rhs.height;
	}
}
