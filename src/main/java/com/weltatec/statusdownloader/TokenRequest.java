package com.weltatec.statusdownloader;

import defpackage.Response;
import defpackage.StringRequest;

import java.util.HashMap;

public final class TokenRequest extends StringRequest {

    public TokenRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Method 1 is POST in Volley. The reply and any errors go to the given listeners.
        super(1, url, listener, errorListener);
    }

    @Override
    public HashMap<String, String> q() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", "");
        return hashMap;
    }
}
