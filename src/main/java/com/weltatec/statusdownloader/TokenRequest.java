/*
 * A Volley string request sent as a POST whose form body carries one "token" field. Volley calls
 * getParams when it builds that body and passes the reply text to the listener.
 */
package com.weltatec.statusdownloader;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;

public final class TokenRequest extends StringRequest {

    public TokenRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The reply and any errors go to the given listeners.
        super(Request.Method.POST, url, listener, errorListener);
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", "");
        return hashMap;
    }
}
