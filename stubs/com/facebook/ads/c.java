// Stand-in for the Facebook Audience Network SDK's AdError; b() is its message.
package com.facebook.ads;

public class c {
    private final String message;

    c(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
