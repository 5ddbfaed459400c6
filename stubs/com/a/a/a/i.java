// Adapter for Volley's StringRequest under its obfuscated name, handing on to the served library.
package com.a.a.a;

import com.a.a.m;
import com.a.a.o;
import com.a.a.t;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class i extends m<String> {

    public i(int method, String url, final o.b<String> listener, final o.a errorListener) {
        request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.a(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.a(new t(error));
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                return n();
            }
        };
    }
}
