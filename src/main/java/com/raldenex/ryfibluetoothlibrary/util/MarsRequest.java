/*
 * Volley POST request whose form body comes from a caller-supplied map and whose response body
 * reaches the listener as a String.
 */
package com.raldenex.ryfibluetoothlibrary.util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public class MarsRequest extends Request<String>{
    private Map<String, String> mMap;
    private Response.Listener<String> mListener;
    
    public MarsRequest(String url, Map<String, String> map, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        // The map is kept by reference, so changes the caller makes before the request is sent are
        // included.
        this.mMap = map;
        this.mListener = listener;
    }
    
    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Volley encodes this map as the form-encoded POST body.
        return mMap;
    }
    
    @Override
    protected void deliverResponse(String response) {
        // Called on Volley's delivery thread, the main thread by default.
        mListener.onResponse(response);
    }
    
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;  
        try {  
            // Decodes with the charset named in the Content-Type header, or with Volley's default
            // when none is named.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));  
        } catch (UnsupportedEncodingException e) {  
            // Falls back to the platform default charset if the named charset is not supported.
            parsed = new String(response.data);  
        }  
        // The cache entry is derived from the response headers.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
    
}
