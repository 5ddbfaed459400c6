package com.example.network;

import android.content.Context;

import com.a.a.a.j;
import com.a.a.m;
import com.a.a.n;

public class VolleySingleton {
    private static VolleySingleton instance;
    private n requestQueue;
    private static Context appContext;

    private VolleySingleton(Context context){
        appContext = context;
        requestQueue = getRequestQueue();

    }

    /**
     * Only the first context passed is stored; later calls return the existing instance and ignore
     * their argument.
     */
    public static synchronized VolleySingleton getInstance(Context context){
        if(instance == null){
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public n getRequestQueue()  {
        if(requestQueue == null){
            requestQueue = j.a(appContext.getApplicationContext());
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(m<T> req){
        getRequestQueue().a(req);
    }
}
