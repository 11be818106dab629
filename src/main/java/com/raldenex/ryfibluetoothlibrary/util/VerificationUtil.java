/*
 * Checks merchant credentials read from the app manifest against a remote service, and uploads
 * body-scale measurements to it. The constructor reads the number and key metadata, then sends a
 * verification POST unless a success flag is already stored in the ryfit_lib preferences. A
 * positive reply sets that flag, so later instances skip the request. Both requests send one form
 * field, parameter, holding hand-built JSON signed with an MD5 hex of platform, merchant number,
 * business code, request time and key. Outcomes are only logged.
 */
package com.raldenex.ryfibluetoothlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.raldenex.ryfibluetoothlibrary.entity.TestDataInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationUtil {
    
    /** 商户校验与数据上传的服务地址，可改设 */
    public static String URL = "https://open.scaleservice.example/api";
    private String TAG = VerificationUtil.class.getSimpleName();
    private Context mContext;
    private RequestQueue mQueue;
    /**
     * A missing ryfit_key becomes the text null, because String.valueOf(Object) is applied to the
     * null result.
     */
    private String key = "";
    private String number = "";
    
    public VerificationUtil(Context context){
        this.mContext = context;
        // Volley.newRequestQueue returns a started queue, shared by both request methods of this
        // instance.
        mQueue = Volley.newRequestQueue(mContext);
        // Verification runs during construction, so creating an instance may send a network
        // request.
        VerificationKeyNumber();
        
    }
    
    public void VerificationKeyNumber(){
        try {
            ApplicationInfo info = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            number = info.metaData.getString("ryfit_business_number");
            key = String.valueOf(info.metaData.getString("ryfit_key"));
        } catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "not ryfit_key or ryfit_business_number");
        }
        // Keeps only the text after the first '-', so AB-1234 becomes 1234. A value with no '-' is
        // kept whole, because indexOf gives -1 and the cut starts at 0.
        number = number.substring(number.indexOf("-")+1);
        // A stored success skips the request; this class only ever writes true to the flag and
        // never clears it.
        if(getPassVerification()){
            return;
        }else{
            requstVerificationKeyNumber();
        }
    }
    
    private void requstVerificationKeyNumber() {
        if(!isNetworkAvailable(mContext)){
            Log.e(TAG, "not network!");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        // With nulls this is the current time as yyyyMMddHHmmss. The same string goes into
        // requestTime and into the signature, so the two always match.
        String start = getRequestTime(null, null);
        // The sign input is built left to right as a String: 3+number is already text, so 900000
        // is appended as digits, giving 3, the number, 900000, the time and the key.
        map.put("parameter", "{\"platform\":\"3\",\"merchantCode\":\""+number+"\","
                                +"\"businessCode\":\"900000\",\"requestTime\":\""+start+"\","
                                +"\"content\":[{\"serKey\":\""+key+"\"} ],"
                                +"\"sign\":\""+encryption(3+number+900000+start+key)+"\"}");
        MarsRequest mRequest = new MarsRequest(URL+"/checkMerchant.htm", map,new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    // Success needs code 000000 and isOK 1. A missing field makes getString throw
                    // JSONException, which ends in the catch below.
                    if(code!=null && code.trim().equals("000000")){
                        String isOk = obj.getString("isOK");
                        if(isOk!=null && isOk.trim().equals("1")){
                            Log.i(TAG, "verification success!");
                            // Only this branch stores the flag; every other reply leaves it unset,
                            // so the next instance asks again.
                            savePassVerification();
                        }else{
                            if(msg!=null){
                                Log.e(TAG, msg);
                            }
                        }
                    }else{
                        if(msg!=null){
                            Log.e(TAG, msg);
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "verification data error!");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "network error!");
            }
        });
        mQueue.add(mRequest);
        mQueue.start();
    }
    
    public void submitTestData(List<TestDataInfo> lis, String height, String openId){
        if(!isNetworkAvailable(mContext)){
            Log.e(TAG, "not network!");
            return;
        }
        Map<String, String> map = new HashMap<String, String>();
        String start = getRequestTime(null, null);
        String content = "";
        // Each record becomes one JSON object with its values placed inside quotes as given,
        // followed by a comma. checkTime drops spaces, '-' and ':', so a-b c:d becomes abcd.
        for(TestDataInfo info : lis){
          String str = "{\"weight\":\""+info.getWeight()+"\","
                  +"\"height\":\""+height+"\","
                  +"\"fat\":\""+info.getBf()+"\","
                  +"\"skinFat\":\""+info.getSfat()+"\","
                  +"\"offalFat\":\""+info.getInfat()+"\","
                  +"\"muscle\":\""+info.getMuscle()+"\","
                  +"\"metabolism\":\""+info.getBmr()+"\","
                  +"\"water\":\""+info.getWatrer()+"\","
                  +"\"bone\":\""+info.getBone()+"\","
                  +"\"bodyAge\":\""+info.getBodyage()+"\","
                  +"\"checkTime\":\""+info.getTime().replace(" ", "").replace("-", "").replace(":", "")+"\","
                  +"\"openId\":\""+openId+"\"},";
            content += str;
        }
        // Strips the trailing comma. An empty list leaves content empty, and the request then
        // carries an empty content array.
        if(content.length() > 2){
            content = content.substring(0, content.length()-1);
        }
        // Signed the same way as the verification request, but with business code 110001.
        map.put("parameter", "{\"platform\":\"3\",\"merchantCode\":\""+number+"\","
                +"\"businessCode\":\"110001\",\"requestTime\":\""+start+"\",\"content\": ["
                +content+"],"
                +"\"sign\":\""+encryption(3+number+110001+start+key)+"\"}");
        MarsRequest mRequest = new MarsRequest(URL+"/bodyScale/submit_data.htm", map,new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The response body is not inspected; any reply counts as success in the log.
                Log.i(TAG, "submit success!");
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "network error!");
            }
        });
        mQueue.add(mRequest);
        mQueue.start();
    }
    
    private void savePassVerification() {
        SharedPreferences pre = mContext.getSharedPreferences("ryfit_lib", mContext.MODE_PRIVATE);
        // commit writes synchronously, and its boolean result is ignored.
        pre.edit().putBoolean("pass_verification", true).commit();
    }
    
    private boolean getPassVerification(){
        boolean isOK = false;
        SharedPreferences pre = mContext.getSharedPreferences("ryfit_lib", mContext.MODE_PRIVATE);
        isOK = pre.getBoolean("pass_verification", false);
        return isOK;
    }
    /**
     * Reads the same file and key as the instance method, so callers can test the flag without
     * building an instance, which would trigger the check.
     */
    public static boolean getPassVerification(Context context){
        boolean isOK = false;
        SharedPreferences pre = context.getSharedPreferences("ryfit_lib", context.MODE_PRIVATE);
        isOK = pre.getBoolean("pass_verification", false);
        return isOK;
    }
    
 // check network is OK
    public static boolean isNetworkAvailable(Context context) {  
        // Returns true as soon as any network reports CONNECTED, and false when there is no
        // connectivity service or no network list.
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);  
        if (connectivityManager == null) {  
            return false;  
        } else {  
            // get all network info  
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();  
            if (info != null) {  
                for (int i = 0; i < info.length; i++) {  
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {  
                        return true;  
                    }  
                }  
            }  
        }
        return false;  
    }
    
    public String getRequestTime(String start, String format){
        // start is epoch time as decimal text; null means now, in milliseconds.
        if(start==null){
        start = String.valueOf(System.currentTimeMillis());
        }
        if(format==null || format.equals("")){
            format = "yyyyMMddHHmmss";
        }
        // A 10-digit value is taken as seconds and padded with three zeros into milliseconds; any
        // other length is used as milliseconds.
        if(start.length() == 10){
            start += "000";
        }
        // Formats in the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);  
        // A non-numeric start throws NumberFormatException.
        long lcc = Long.valueOf(start);                                                                           
        String sd = sdf.format(new Date(lcc));  
        return sd;
    }
    
  //加密算法1  
    public static String encryption(String str) {  
        // Returns the lowercase 32-character hex MD5 of str's bytes in the platform default
        // charset, or an empty string if MD5 is unavailable.
        String sMd5;  
        sMd5 = new String();  
        try {  
            MessageDigest md = MessageDigest.getInstance("MD5");  
            md.update(str.getBytes());  
            byte[] btMd5 = md.digest();//获取加密字符串摘要  
            StringBuffer sb = new StringBuffer("");  
            for (int i = 0; i < btMd5.length; i++) {  
                // Example: byte -1 becomes 255 and prints as ff; byte 10 prints as a and is padded
                // to 0a.
                int b = btMd5[i];  
                if (b < 0)//Integer.toHexstring(int i)和byte i -> int转换问题，如果byte是负数，  
                {           //那么其认为去byte的低8位，如果是正数，那么认为是byte的32位(4个字节)  
                    b += 256;  
                }  
                if (b < 16)//如果是一位，补零补足两位  
                {  
                    sb.append("0");  
                }  
                sb.append(Integer.toHexString(b));  
            }  
            sMd5 = sb.toString();//返回加密后的字符串  
        } catch(NoSuchAlgorithmException e) {  
            e.printStackTrace();  
        }  
        return sMd5;  
    }
}
