/*
 * Keeps one lazily built Volley RequestQueue, reached through a synchronized getInstance, and lets
 * callers add requests to it.
 */
package com.example.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class VolleySingleton {
    private static VolleySingleton instance;
    private RequestQueue requestQueue;
    private static Context appContext;

    private VolleySingleton(Context context){
        appContext = context;
        requestQueue = getRequestQueue();

    }

    /**
     * Only the first caller's context is stored; later contexts are ignored because the instance
     * already exists.
     */
    public static synchronized VolleySingleton getInstance(Context context){
        if(instance == null){
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue()  {
        if(requestQueue == null){
            // The queue is built from the application context of whatever context was stored, so
            // it does not hold on to an Activity.
            requestQueue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req){
        getRequestQueue().add(req);
    }
}
