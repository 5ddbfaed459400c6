// Adapter for Glide under its obfuscated name, handing on to the served library:
// b(context).a(url).a().a(placeholder).a(imageView) loads the URL into the view, showing the
// placeholder meanwhile.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class e_2 {
    private final RequestManager manager;
    private DrawableRequestBuilder<String> request;

    private e_2(RequestManager manager) {
        this.manager = manager;
    }

    public static e_2 b(Context context) {
        return new e_2(Glide.with(context));
    }

    public e_2 a(String url) {
        request = manager.load(url);
        return this;
    }

    public e_2 a() {
        request = request.centerCrop();
        return this;
    }

    public e_2 a(int placeholder) {
        request = request.placeholder(placeholder);
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }
}
