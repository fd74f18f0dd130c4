/*
 * Sends one POST with a UTF-8 string body, over HTTPS or HTTP depending on the URL, and returns
 * the raw response bytes. Each call builds its own client, with a scheme registry for ports 80 and
 * 443 and 10-second timeouts. Any exception is logged and turned into an empty array.
 */
package com.example.ydsport.activity.call;

import java.io.ByteArrayOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

import com.example.ydsport.utils.LogUtils;

/**
 * 以 HTTPS POST 发送 XML 请求体（支付统一下单），返回应答字节；失败时返回空数组
 */
public class HttpPostClient {
    public static byte[] post(String url, String body) {
        try {
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            BasicHttpParams params = new BasicHttpParams();
            // Ten seconds for connecting and ten for waiting on data; a request past either limit
            // ends in the catch block.
            HttpConnectionParams.setConnectionTimeout(params, 10000);
            HttpConnectionParams.setSoTimeout(params, 10000);
            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));
            // A new client and connection manager are made on every call, so nothing is shared
            // between requests.
            DefaultHttpClient client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
            HttpPost post = new HttpPost(url);
            post.setHeader("Accept", "application/json");
            post.setHeader("Content-type", "application/json");
            post.setEntity(new StringEntity(body, "UTF-8"));
            HttpResponse response = client.execute(post);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The whole response body is read into memory.
            response.getEntity().writeTo(out);
            return out.toByteArray();
        } catch (Exception e) {
            LogUtils.printDebug("httpPost exception, e = " + e.getMessage());
            return new byte[0];
        }
    }
}
