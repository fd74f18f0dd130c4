/*
 * Reads an image file from disk, re-encodes it as JPEG and posts it as a multipart form body to an
 * upload URL, returning the server's trimmed reply or "" on failure. uploadCompressedPic validates
 * arguments and picks the JPEG quality, readFileBytes enforces the size limit, and uploadFile
 * appends the device IMEI to the URL and performs the POST. deleteRecursively is a separate helper
 * that removes a file or directory tree.
 */
package com.example.ydsport.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 *This class is responsible for handling file upload functionality
 *
 */
public class FileUploader {
   /**
    * upload pic with compress
    * 
    * @param context application context
    * @param uploadUrl upload url
    * @param filePath file path 
    * @param compressFactor compress factor, values outside 1..100 are treated as 100
    * @return upload result
    */
	public static String uploadCompressedPic(final Context context, final String uploadUrl, final String filePath, int compressFactor) {
		
		if(context == null || StringUtils.isEmpty(uploadUrl) || StringUtils.isEmpty(filePath)){
			Log.e("file", "uploadPicWithCompress fail args is validted!!!");
			return "";
		}
		
		 // Example: a factor of 0 or 150 becomes 100, while 60 stays 60.
		 int compress = compressFactor;
		 if (compressFactor <= 0 || compressFactor > 100) {
			 compress = 100;
		 }
		 
		 String uploadResult = "";
		 Log.e("tag","----localPath-----"+filePath);
		 // readFileBytes yields null for a missing, empty or over-8 MiB file, which skips the
		 // upload and returns "". The bytes only decide the quality; the bitmap is decoded again
		 // from the path.
		 byte[] imgBytes = readFileBytes(filePath);
		 if (imgBytes != null && imgBytes.length > 0)
		 {
			 byte[] uploadBytes;
			 
		 	// 当文件大小小于400K 时，按固定质量80压缩，否则按传入的质量压缩
		 	if (imgBytes.length < 400 * 1024) {
				// The threshold is 409600 bytes: a 300 KB file passed factor 50 is still encoded
				// at 80, while a 1 MB file is encoded at 50.
				Bitmap bm = BitmapUtil.loadBitmap(filePath);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, 80, baos);
				uploadBytes = baos.toByteArray();
			} else {
				Bitmap bm = BitmapUtil.loadBitmap(filePath);
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				bm.compress(Bitmap.CompressFormat.JPEG, compress, baos);
				uploadBytes = baos.toByteArray();
			}
			 try {
				 uploadResult = uploadFile(context, uploadUrl, uploadBytes);
			 } catch (Exception e) {
				 e.printStackTrace();
			 }catch(OutOfMemoryError e){
				 e.printStackTrace();
			 }
			 
			 Log.e("file", "uploadPicWithCompress uploadResult = " + uploadResult);
		 }
		 
		 return uploadResult;
	 }
   
     /**
      * Wraps the image bytes in one multipart/form-data part named "file" with filename "card_b"
      * and posts it with 30-second connect and read timeouts. actionUrl is expected to carry a
      * query already, since "&imei=" is appended directly. Returns the UTF-8 decoded, trimmed
      * response body, or "" on any exception or OutOfMemoryError.
      */
     public static String uploadFile(final Context context, String actionUrl, byte[] image) {
		   String end = "\r\n";
		   String twoHyphens = "--";
		   String boundary = "*****";
		   
		   actionUrl = (new StringBuilder(String.valueOf(actionUrl))).append("&imei=").append(Application_ttd.getInstance().fetchImei(context)).toString();
		   LogUtils.printDebug("--actionUrl--" + actionUrl);
		   HttpURLConnection con = null;
		   DataOutputStream ds = null;
		   InputStream is = null;
		   try
		   {
			  con = (HttpURLConnection)(new URL(actionUrl)).openConnection();
			  con.setConnectTimeout(30 * 1000);
			  con.setReadTimeout(30 * 1000);
			  con.setDoInput(true);
			  con.setDoOutput(true);
			  con.setUseCaches(false);
			  con.setRequestMethod("POST");
			  con.setRequestProperty("Connection", "Keep-Alive");
			  con.setRequestProperty("Content-Type", (new StringBuilder("multipart/form-data;")).append("boundary=").append(boundary).toString());
			  ds = new DataOutputStream(con.getOutputStream());
			  // Body layout: "--*****\r\n", the disposition line, an empty line, the raw bytes,
			  // "\r\n", then the closing "--*****--\r\n". The boundary in the Content-Type header
			  // must match the one written here.
			  ds.writeBytes((new StringBuilder(String.valueOf(twoHyphens))).append(boundary).append(end).toString());
			  ds.writeBytes((new StringBuilder("Content-Disposition: form-data; name=\"file\";filename=\"card_b\"")).append(end).toString());
			  ds.writeBytes(end);
			  ds.write(image);
			  ds.writeBytes(end);
			  ds.writeBytes((new StringBuilder(String.valueOf(twoHyphens))).append(boundary).append(twoHyphens).append(end).toString());
			  ds.flush();
			  // getResponseCode sends the request and waits for the status, so the body must be
			  // fully written and flushed before this line.
			  Log.e("tag","----.getExpiration------"+con.getExpiration()+"----con.getResponseCode()----------"+con.getResponseCode());
			  is = con.getInputStream();
			  StringBuffer b = new StringBuffer();
			  ByteArrayOutputStream bos = new ByteArrayOutputStream();
			  // Collects the whole reply as bytes before decoding, so multi-byte UTF-8 characters
			  // are never split across reads.
			  for(int ch; (ch = is.read()) != -1;)
				  bos.write(ch);
			  b.append(new String(bos.toByteArray(), "UTF-8"));
			  
			  ds.close();
			  String result = b.toString().trim();
			  Log.e("file", "uploadFile result is  " + result);
			  
			  return result;
		   }
		   catch(Exception e)
		   {
			  e.printStackTrace();
		   }catch(OutOfMemoryError e){
			   e.printStackTrace();
		   }finally{
			   closeQuietly(ds);
			   closeQuietly(is);
			   if(con != null){
				   con.disconnect();
			   }
		   }
		   return "";
	 }

	/**
	 * Closes c if it is non-null, printing rather than rethrowing any IOException.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Deletes depth-first: a directory's children go before the directory itself, since a
	 * non-empty directory cannot be deleted. A path that does not exist is left alone.
	 */
	public static void deleteRecursively(File target) {
		if (target.exists()) {
			if (target.isFile()) {
				target.delete();
			} else if (target.isDirectory()) {
				File files[] = target.listFiles();
				for (int i = 0; i < files.length; ++i) {
					deleteRecursively(files[i]);
				}
			}
			target.delete();
			LogUtils.printDebug("--删除了-----");
		}
	}
     
	public static byte[] readFileBytes(String fileName) {
		byte[] fileBytes = null;	
		try {
			File file = new File(fileName);
			if(!file.exists()) {
				Log.e("file", "no such file ");
			} else {
				// Accepts 1 to 8388608 bytes (8 * 1024 * 1024); a zero-length or larger file
				// leaves the result null.
				if(file.length() <= 0 || file.length() > 8 *1024 * 1024) {  //文件大小不合要求
					Log.e("file", "fileUtil readFile file is too large!!!");
				} else{
					FileInputStream inStream = new FileInputStream(new File(fileName));   
					byte[] buffer = new byte[1024]; 
					ByteArrayOutputStream baos = new ByteArrayOutputStream();   
					int len = 0;   
					// Copies the file in 1024-byte chunks.
					while ((len = inStream.read(buffer)) != -1 ) {   
					    baos.write(buffer,0, len);   
					}
					fileBytes = baos.toByteArray();
					baos.close();
					inStream.close();		
				}
			}	
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch(Exception e) {
			e.printStackTrace();
		}catch(OutOfMemoryError e){
			e.printStackTrace();
		}

		// Null means the file was missing, out of range, or failed to read.
		return fileBytes;
	}
   	 
}
