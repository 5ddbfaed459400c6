// Adapter for Picasso under its obfuscated name, handing on to the served library:
// a(context).a(url).a(placeholder).a(imageView) loads the URL into the view, showing the
// placeholder meanwhile.
package com.c.a;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class t {
    private final Picasso picasso;
    private RequestCreator request;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    public t a(String url) {
        request = picasso.load(url);
        return this;
    }

    public t a(int placeholder) {
        request = request.placeholder(placeholder);
        return this;
    }

    public void a(ImageView view) {
        request.into(view);
    }
}
