// Adapter for Volley's Request under its obfuscated name: it holds the served library's request,
// whose POST params n() gives.
package com.a.a;

import com.android.volley.Request;

import java.util.Map;

public abstract class m<T> {
    protected Request<T> request;

    protected Map<String, String> n() {
        return null;
    }
}
