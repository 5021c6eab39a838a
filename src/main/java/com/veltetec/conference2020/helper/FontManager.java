package com.veltetec.conference2020.helper;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Loads a typeface from the app's assets, for example "fonts/fa-solid-900.ttf".
 */
public class FontManager {

    public static Typeface getTypeface(Context context, String font) {
        return Typeface.createFromAsset(context.getAssets(), font);
    }
}
