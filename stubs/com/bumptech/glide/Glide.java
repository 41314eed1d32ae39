// Stand-in for the Glide image loader: reads the image at a URL and sets it on an ImageView.
package com.bumptech.glide;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class Glide {
    String url;

    public static Glide with(View view) {
        return new Glide();
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    /**
     * Loads synchronously here. Real Glide loads asynchronously.
     */
    public void into(ImageView imageView) {
        try (InputStream in = new URL(url).openStream()) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            Log.w("Glide", "cannot load " + url, e);
        }
    }
}
