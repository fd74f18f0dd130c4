package com.example.ydsport.activity.zxing;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

/**
 * This object extends LuminanceSource around an array of luminance data, with
 * the option to crop to a rectangle within the full data.
 * 
 */
public final class PlanarYUVLuminanceSource extends LuminanceSource {

	private final byte[] yuvData;
	private final int dataWidth;
	private final int dataHeight;
	private final int left;
	private final int top;

	/**
	 * The first dataWidth*dataHeight bytes are read as row-major luminance, one byte per pixel.
	 * For example, a 200x200 crop at (220,140) fits a 640x480 frame because 420<=640 and 340<=480.
	 */
	public PlanarYUVLuminanceSource(byte[] yuvData, int dataWidth, int dataHeight,
			int left, int top, int width, int height) {
		super(width, height);

		if (left + width > dataWidth || top + height > dataHeight) {
			throw new IllegalArgumentException(
					"Crop rectangle does not fit within image data.");
		}

		this.yuvData = yuvData;
		this.dataWidth = dataWidth;
		this.dataHeight = dataHeight;
		this.left = left;
		this.top = top;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= getHeight()) {
			throw new IllegalArgumentException("Requested row is outside the image: " + y);  
		} 
		int width = getWidth();
		// A caller's buffer is reused when it is long enough; otherwise a new row is allocated.
		if (row == null || row.length < width){
			row = new byte[width]; 
		} 
		// For example, y=0, top=140, left=220 and dataWidth=640 give an offset of 140*640+220 =
		// 89820.
		int offset = (y + top) * dataWidth + left;

		System.arraycopy(yuvData, offset, row, 0, width);
		return row; 
	}

	@Override
	public byte[] getMatrix() {
			int width = getWidth();
			int height = getHeight();

			// If the caller asks for the entire underlying image, save the copy and give them the
			// original data. The docs specifically warn that result.length must be ignored.
			if (width == dataWidth && height == dataHeight) {
				// This is the shared backing array, so writing to it changes the source data.
				return yuvData;
			}

			int area = width * height;
			byte[] matrix = new byte[area];
			int inputOffset = top * dataWidth + left;

			// A crop spanning the full data width is one contiguous block.
			if (width == dataWidth) {
				System.arraycopy(yuvData, inputOffset, matrix, 0, area);
				return matrix;
			}

			// Otherwise copy the cropped rows one at a time.
			for (int y = 0; y < height; y++) {
				// Source rows are dataWidth apart; output rows are width apart.
				System.arraycopy(yuvData, inputOffset, matrix, y * width, width);
				inputOffset += dataWidth;
			}
			return matrix;
	}

	@Override
	public boolean isCropSupported() {
		return true;
	}

	public Bitmap renderCroppedGreyscaleBitmap() {
		int width = getWidth();
		int height = getHeight();
		int[] pixels = new int[width * height];
		byte[] dataz = yuvData;
		int offset = top * dataWidth + left;

		for (int y = 0; y < height; y++) {
			int outOffset = y * width;
			for (int x = 0; x < width; x++) {
				int grey = dataz[offset + x] & 0xff;
				// The mask turns the signed byte into 0..255, and the multiply copies it into R, G
				// and B. For example, grey 0x80 gives 0xFF808080.
				pixels[outOffset + x] = 0xFF000000 | (grey * 0x00010101);
			}
			offset += dataWidth;
		}

		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

}
