/*
 * Issues HTTPS GET requests, each through openConnection, which sets a socket factory from a TLS
 * SSLContext and 15-second connect and read timeouts. The fetch methods read a body only on status
 * 200 and otherwise return null. Exceptions, including those caused by a null connection from
 * openConnection, are printed and swallowed, so null is also the failure result.
 */
package com.brivaro.icvss.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class SecureHttp {
    public static TrustManager TRUST_ALL = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain,String authType) throws CertificateException {
        }
        @Override
        public void checkServerTrusted(X509Certificate[] chain,String authType) throws CertificateException {
        }
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    };

    /**
     * 请求https的文本, 自动验证证书
     * @param url
     * @param cookie 保持会话状态
     */
    public static String fetchTextWithCookie(String url, String cookie) {
        String text = null;
        try {
            HttpsURLConnection url_con = openConnection(url);
            // The cookie header is sent only when a cookie is given.
            if (cookie != null)
                url_con.setRequestProperty("cookie", cookie);
            int responseCode = url_con.getResponseCode();
            if (responseCode == 200) {
                InputStreamReader in = new InputStreamReader(url_con.getInputStream());
                StringBuffer sb = new StringBuffer();
                int k;
                // Characters are read one at a time through the platform default charset; a
                // non-200 response leaves text null.
                while ((k = in.read()) != -1) { 
                    sb.append((char) k);
                }
                text = sb.toString();
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }

        return text;
    }

    public static InputStream openStream(String https_url) {
        InputStream responseStream = null;
        try {
            HttpsURLConnection url_con = openConnection(https_url);
            // Redirects are followed. On 200 the live response stream is returned for the caller
            // to read and close; any other status gives null.
            url_con.setInstanceFollowRedirects(true);
            int responseCode = url_con.getResponseCode();
            if (responseCode == 200) {
                responseStream = url_con.getInputStream();
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return responseStream;
    }
    /**
     * 请求https的图片文件, 自动验证信任证书
     * @param https_url
     * @return 图片, {cookie, bitmap}
     */
    public static Object[] fetchCookieAndBitmap(String https_url) {
        Object[] buffer = null;
        try {
            HttpsURLConnection url_con = openConnection(https_url);
            url_con.setInstanceFollowRedirects(true);
            int responseCode = url_con.getResponseCode();
            if (responseCode == 200) {
                buffer = new Object[2];
                // 用户登录获取cookie, bitmap
                String cookieval = url_con.getHeaderField("set-cookie");
                // Only the part before the first semicolon is kept, e.g. SID=ab12; Path=/ becomes
                // SID=ab12. A missing header, or one without a semicolon, throws, and the catch
                // then returns null.
                String cookie = cookieval.substring(0, cookieval.indexOf(";"));
                // decodeStream returns null for data it cannot decode, so the bitmap slot may be
                // null while the cookie is set.
                Bitmap bitmap = BitmapFactory.decodeStream(url_con.getInputStream());
                buffer[0] = cookie;
                buffer[1] = bitmap;
            }
        } catch (Exception e) {
            buffer = null;
            e.printStackTrace();
        }
        return buffer;
    }

    /**
     * 请求https的地址, 自动验证信任证书
     * @param https_url 格式: https://host:port
     * @return 响应文本
     */
    public String getWithParams(String https_url, Map<String, String> params, String cookie) {
    	StringBuilder sb = new StringBuilder(https_url);
    	sb.append("?");
    	for (Map.Entry<String, String> p : params.entrySet()) {
    		sb.append(p.getKey()).append("=").append(p.getValue()).append("&");
    	}
    	sb.deleteCharAt(sb.length()-1);
    	String responseText = null;
        try {
            HttpsURLConnection url_con = openConnection(sb.toString());
            url_con.setRequestProperty("cookie", cookie);
            int responseCode = url_con.getResponseCode();
            if (responseCode == 200) {
                InputStream responseStream = url_con.getInputStream();
                StringBuffer sb2 = new StringBuffer();
                int k;
                // Each raw byte value from 0 to 255 becomes one char, with no charset decoding.
                while ((k = responseStream.read()) != -1) { 
                    sb2.append((char) k);
                }
                responseText = sb2.toString();
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }

        return responseText;
    }

    /**
     * 连接, 自动验证证书
     * @param url
     */
    public static HttpsURLConnection openConnection(String url) {
        HttpsURLConnection url_con = null;
        try {
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            // Null arguments make the context use the default key managers, trust managers and
            // random source.
            sslcontext.init(null, null, null);
            SSLSocketFactory ssf = sslcontext.getSocketFactory();
            // A URL that does not open an HTTPS connection fails the cast. Any failure here
            // returns null, which the callers then hit inside their own try blocks, so they also
            // return null.
            url_con = (HttpsURLConnection) new URL(url).openConnection();
            url_con.setSSLSocketFactory(ssf);
            url_con.setRequestMethod("GET");
            url_con.setConnectTimeout(15 * 1000);
            url_con.setReadTimeout(15 * 1000);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        return url_con;
    }
    
}
