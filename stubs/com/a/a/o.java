// Adapter for Volley's Response listeners under their obfuscated names: b for a response, a for
// an error.
package com.a.a;

public class o {

    public interface b<T> {
        void a(T response);
    }

    public interface a {
        void a(t error);
    }
}
