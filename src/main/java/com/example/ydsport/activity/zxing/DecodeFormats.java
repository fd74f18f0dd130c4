/*
 * Holds three fixed lists of zxing barcode formats: nine one-dimensional formats, QR Code alone,
 * and Data Matrix alone.
 */
package com.example.ydsport.activity.zxing;

import com.google.zxing.BarcodeFormat;

import java.util.Arrays;
import java.util.List;

/**
 * 可识别的码制分组：一维码、二维码、Data Matrix
 */
final class DecodeFormats {

	/**
	 * Lists made by Arrays.asList are fixed-size, so calling add or remove on them throws
	 * UnsupportedOperationException.
	 */
	static final List<BarcodeFormat> ONE_D_FORMATS = Arrays.asList(
			BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
			BarcodeFormat.EAN_8, BarcodeFormat.CODABAR, BarcodeFormat.CODE_39,
			BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF);
	static final List<BarcodeFormat> QR_CODE_FORMATS = Arrays.asList(BarcodeFormat.QR_CODE);
	static final List<BarcodeFormat> DATA_MATRIX_FORMATS = Arrays.asList(BarcodeFormat.DATA_MATRIX);

	private DecodeFormats() {
	}
}
