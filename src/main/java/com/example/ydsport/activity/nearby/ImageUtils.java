/*
 * Base64 and file helpers for chat media. Bitmaps are JPEG-compressed to Base64 for sending.
 * Received bytes are written to a cache file in the ydsport folder on external storage and decoded
 * from there. Whole files are read into memory and Base64-encoded. Both decode methods go through
 * saveBase64ToFile and the same imageCache.jpg, so each call overwrites the file the previous call
 * wrote.
 */
package com.example.ydsport.activity.nearby;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.StringUtils;
import com.example.ydsport.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

	/**
	 * Returns null only when saveBase64ToFile fails with an IOException. Other exceptions are
	 * logged, and the bitmap is still loaded from whatever the cache file holds.
	 */
	public static Bitmap decodeImageBytes(byte[] bytes) {
		try {
			if (saveBase64ToFile(Base64.encodeToString(bytes, Base64.NO_WRAP),
					"imageCache.jpg") == null) {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Bitmap bitma = BitmapUtil.loadBitmap(Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator
				+ "ydsport"
				+ File.separator
				+ "imageCache.jpg");
		return bitma;
	}

	/**
	 * Works like decodeImageBytes, but passes reqWidth and reqHeight to BitmapUtil.decodeBitmap to
	 * size the result.
	 */
	public static Bitmap decodeScaledImageBytes(byte[] bytes, int reqWidth,
			int reqHeight) {
		try {
			if (saveBase64ToFile(Base64.encodeToString(bytes, Base64.NO_WRAP),
					"imageCache.jpg") == null) {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Bitmap bitma = BitmapUtil.decodeBitmap(Environment
				.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator
				+ "ydsport"
				+ File.separator
				+ "imageCache.jpg", reqWidth, reqHeight);
		return bitma;
	}

	/**
	 * Returns the written file, or null after an IOException. Opening a FileOutputStream on an
	 * existing file truncates it first, so the file ends up holding exactly the decoded bytes.
	 */
	public static File saveBase64ToFile(String base64Str, String fileName) {
		File file = null;
		// 创建文件目录
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + File.separator + "ydsport";
		File dirFile = new File(path);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		java.io.FileOutputStream fos = null;
		try {
			int count = 0;
			int len = 0;
			file = new File(dirFile, fileName);
			if (!file.exists()) {
				file.createNewFile();
			}  
			// 解码，然后将字节转换为文件
			byte[] bfile = Base64.decode(base64Str, Base64.NO_WRAP);
			ByteArrayInputStream in = new ByteArrayInputStream(bfile);
			// Copies in 1024-byte chunks: 2500 decoded bytes are written as 1024, 1024 and 452.
			byte[] buff = new byte[1024]; 
			fos = new FileOutputStream(file);
			while ((len = in.read(buff)) != -1) {
				count += len;
				fos.write(buff, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
			file = null;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
			}
		}

		return file;
	}

	/**
	 * 获取图片的base64
	 * 
	 * @param bitmap
	 */
	public static String encodeBitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Quality 30 of 100 keeps the encoded string small at the cost of image detail. NO_WRAP
		// leaves out line breaks.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
		return Base64
				.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
	}

	/**
	 * Returns null, not an empty array, when StringUtils.isEmpty accepts the input.
	 */
	public static byte[] decodeBase64(String base64String) {
		if (StringUtils.isEmpty(base64String)) {
			return null;
		}
		return Base64.decode(base64String, Base64.NO_WRAP);
	}

	/**
	 * 文件转为base64 直接读取文件存入byte[]可能内存不够
	 * 
	 * @param fileFullName
	 */
	public static String fileToBase64(String fileFullName) {
		// Stays "" when the read throws IOException, so callers get an empty string instead of an
		// exception.
		String base64Str = "";
		try {
			byte[] fileContent = readFileBytes(fileFullName);
			base64Str = Base64.encodeToString(fileContent, Base64.NO_WRAP);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return base64Str;
	}

	/**
	 * 读取文件byte数组
	 * 
	 * @param fileFullName
	 * @throws IOException
	 */
	public static byte[] readFileBytes(String fileFullName) throws IOException {
		FileInputStream inD;
		File file = new File(fileFullName);
		byte[] buffer = null;
		int offset = 0;
		int numRead = 0;
		// Rejects files longer than Integer.MAX_VALUE bytes, the largest size a Java array can
		// have.
		if (file.length() > 2147483647L) {
			LogUtils.printDebug("file too big...");
			return null;
		}
		inD = new FileInputStream(file);
		try {
			buffer = new byte[(int) file.length()];
			// read may return fewer bytes than asked for. The loop keeps filling from offset until
			// the buffer is full or read returns -1 at end of file; a short read then fails the
			// length check below.
			while ((offset < buffer.length)
					&& ((numRead = inD.read(buffer, offset, buffer.length - offset)) >= 0)) {
				offset += numRead;
			}
			if (offset != buffer.length) {
				throw new IOException("Could not completely read file "
						+ file.getName());
			}
		} finally {
			inD.close();
		}
		return buffer;
	}
}
