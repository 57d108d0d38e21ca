/*
 * Sets an image view's drawable together with a tint list and tint mode, taking the drawable
 * directly or from a resource id, where id 0 means no drawable.
 */
package com.loopeer.android.apps.marukoya.databinding;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.ImageView;

public class ImageTintBindingAdapter {

    public static void setImageTintRes(ImageView view, @DrawableRes int imageRes, ColorStateList colorStateList, PorterDuff.Mode tintMode) {
        setImageTint(view, resolveDrawable(view, imageRes), colorStateList, tintMode);
    }

    public static void setImageTint(ImageView view, Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode tintMode) {
        if (drawable != null) {
            if (colorStateList != null) {
                // Wrapping lets DrawableCompat apply the tint on older platform levels too; on
                // this path the tint mode is applied only when a tint list is present.
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTintList(drawable, colorStateList);
                if (tintMode != null) {
                    DrawableCompat.setTintMode(drawable, tintMode);
                }
            }
            view.setImageDrawable(drawable);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (colorStateList != null) {
                view.setImageTintList(colorStateList);
            }
            if (tintMode != null) {
                view.setImageTintMode(tintMode);
            }
        }
    }

    private static Drawable resolveDrawable(View view, int drawableRes) {
        // Id 0 yields null, which sends setImageTintRes down the no-drawable path.
        return drawableRes != 0 ? ContextCompat.getDrawable(view.getContext(), drawableRes) : null;
    }
}
