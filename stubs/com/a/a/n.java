// Adapter for Volley's RequestQueue under its obfuscated name, handing on to the served library.
package com.a.a;

import com.android.volley.RequestQueue;

public class n {
    private final RequestQueue queue;

    public n(RequestQueue queue) {
        this.queue = queue;
    }

    public <T> m<T> a(m<T> request) {
        queue.add(request.request);
        return request;
    }
}
