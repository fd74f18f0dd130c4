/*
 * Builds a multipart/form-data POST by hand over HttpURLConnection. The body holds each text
 * field, then each file as a part named "file", then the closing boundary. The whole response body
 * is read back as UTF-8 text. Any exception is printed and yields an empty string.
 */
package com.example.ydsport.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class MultipartUtil {
	/**
	 * Each part starts with "--" plus this value, and the body ends with "--" plus this value plus
	 * "--".
	 */
	private static final String BOUNDARY = "*****";

	/**
	 * multipart POST: 文字字段与文件 (字段名 "file"), 返回应答内容; 失败时为 ""
	 */
	public static String postMultipart(URL url, Map<String, String> textMap, List<File> files) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			for (Map.Entry<String, String> e : textMap.entrySet()) {
				out.writeBytes("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n");
				// writeBytes keeps only the low eight bits of each char, so values are encoded
				// explicitly as UTF-8 instead.
				out.write(e.getValue().getBytes("UTF-8"));
				out.writeBytes("\r\n");
			}
			for (File file : files) {
				out.writeBytes("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
						+ file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
				InputStream in = new FileInputStream(file);
				try {
					byte[] buf = new byte[4096];
					// Copies the file in 4 KiB chunks; read returns -1 at end of file, which ends
					// the loop.
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
				} finally {
					in.close();
				}
				out.writeBytes("\r\n");
			}
			// Closing the stream after the final boundary completes the request body before
			// getInputStream reads the reply.
			out.writeBytes("--" + BOUNDARY + "--\r\n");
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			if (conn != null) {
				conn.disconnect();
			}
			return "";
		}
	}
}
