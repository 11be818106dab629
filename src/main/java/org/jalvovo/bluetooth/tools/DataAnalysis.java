/*
 * Converts between bytes, bit strings and numbers for the packet decoders, and sends decoded
 * readings as GET query parameters to the endpoint in UPLOAD_URL. UPLOAD_URL is a mutable static
 * shared by every upload, so changing it affects any request that has not yet been built.
 */
package org.jalvovo.bluetooth.tools;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/** 
 * @ClassName DataAnalysis
 * @Description 蓝牙数据转换及上传工具
 */
@SuppressWarnings("deprecation")
public class DataAnalysis {

    /** 上传地址，可改设 */
    public static String UPLOAD_URL = "https://api.device-data.example/API/bluetooth_api";

    /**
     * 把一个十六进制字符转换为数值
     *
     * @param c 十六进制字符串
     * @return 对应的数值
     */
    public static int formatting(String c) {
        // Only single characters 0-9 and lowercase a-f are recognised. Anything else, uppercase
        // included, yields 0.
        int result = 0;

        for (int i = 0; i < 10; i++) {
            if (c.equals(i + "")) {
                result = i;
            }
        }
        if (c.equals("a")) {
            result = 10;
        }
        if (c.equals("b")) {
            result = 11;
        }
        if (c.equals("c")) {
            result = 12;
        }
        if (c.equals("d")) {
            result = 13;
        }
        if (c.equals("e")) {
            result = 14;
        }
        if (c.equals("f")) {
            result = 15;
        }
        return result;
    }

    /**
     * 把一个n进制字符串转换为十进制数,
     *
     * @param data 传入的原数据
     * @param n    原数据的进制 2, 8, 16进制
     * @return 转换后的具体数据
     */
    public static int toD(String data, int n) {
        int result = 0;
        for (int i = 0; i < data.length(); i++) {
            // Each digit is weighted by n raised to its distance from the right end. Example:
            // toD("10110", 2) = 16+4+2 = 22.
            result += formatting(data.substring(i, i + 1)) * Math.pow(n, data.length() - i - 1);
        }
        return Integer.parseInt(String.valueOf(result));
    }

    /**
     * 把一个整数的低16位转化为2进制字符串,
     *
     * @param value 大于等于零的值
     * @return 二进制值
     */
    public static String toFullBinaryString(int value) {
        int s = 32;
        char[] buf = new char[s];
        for (int i = 0; i < s; i++) {
            // Bits are written from the least significant at the right end, and only the last 16
            // characters are kept. The result is the low 16 bits, zero-padded. Example: 0x129A
            // gives "0001001010011010".
            buf[s - i - 1] = (char) ((value >> i & 0x01) + '0');
        }
        String result = new String(buf);
        return result.substring(16);
    }

    /**
     * 把两个byte转换成一个多位数,
     *
     * @param data 2个字节的量
     * @summary 先左移8位, 再或上下一个字节
     */
    public static int getTowByte(byte[] data) {
        int i = 0;
        int result = 0;
        for (i = 0; i < data.length; i++) {
            result <<= 8;
            // Masking with 0xff makes each byte unsigned before it is merged in. Example: {0x12,
            // (byte)0x9A} gives 0x129A = 4762.
            result |= (data[i] & 0xff);
        }
        return result;
    }

    /**
     * 执行HTTP___GET___请求
     */
    public static String executeHttpGet(String typeNumber, String time) {
        HttpClient client = new DefaultHttpClient();
        // Spaces in both parameters become commas; all other characters go into the URL as given.
        HttpGet get = new HttpGet(String.format("%s?type=%s&content=%s", UPLOAD_URL, typeNumber.replace(" ", ","), time.replace(" ", ",")));
        try {
            // This call blocks until the server answers, which is why both callers start a new
            // thread for it.
            HttpResponse response = client.execute(get);
            HttpEntity e = response.getEntity();
            // 使用EntityUils的toString方法传递HttpEntity
            if (e != null) {
                System.out.println(EntityUtils.toString(e, "utf-8"));
            } else {
                System.out.println("连接失败！");
            }
        } catch (Exception e1) {
            // Failures are only printed, never reported to the caller; the method always returns
            // an empty string.
            e1.printStackTrace();
        } finally {
            // Shutting the connection manager down releases the client created for this single
            // request.
            client.getConnectionManager().shutdown();
        }
        return "";
    }
}
