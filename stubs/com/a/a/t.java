// Adapter for Volley's VolleyError under its obfuscated name.
package com.a.a;

import com.android.volley.VolleyError;

public class t extends VolleyError {

    public t(Throwable cause) {
        super(cause);
    }
}
