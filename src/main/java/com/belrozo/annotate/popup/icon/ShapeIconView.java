/*
 * Shows an icon as this view's background, built either from a base drawable with per-state looks
 * or from a single color. The constructor reads the oval flag, base drawable and color from XML
 * attributes. init then takes the color path when a color was given and the drawable path
 * otherwise. The oval flag shapes the pressed and selected backgrounds of drawable icons and is
 * kept across instance state save and restore.
 */
package com.belrozo.annotate.popup.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import max.DrawableUtil;

import us.zoom.videomeetings.R;

public class ShapeIconView extends View {

    private static final String SUPER_DATA = "super_data";
    private static final String SAVE_IS_OVAL        = "SAVE_IS_OVAL";

    /**
     * The drawable setters read this when they build a background, so changing it only affects
     * later calls.
     */
    private boolean isOval = false;

    public ShapeIconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Drawable baseDrawable = null;
        // -1 marks an unset color; because -1 is the int value of opaque white, that color cannot
        // be chosen through the attribute.
        int showColor = -1;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShapeIconView, 0, 0);
            isOval = a.getBoolean(R.styleable.ShapeIconView_iconIsOval, false);
            baseDrawable = a.getDrawable(R.styleable.ShapeIconView_iconBaseDrawable);
            showColor = a.getColor(R.styleable.ShapeIconView_iconShowColor, -1);
            a.recycle();
        }
        init(context, baseDrawable, isOval, showColor);
    }

    /**
     * isOval is assigned before either setter runs because setBaseDrawable reads it; with no color
     * and a null baseDrawable, the background is cleared.
     */
    private void init(@NonNull Context context, @Nullable Drawable baseDrawable, final boolean isOval, final int showColor) {
        this.isOval = isOval;
        if (showColor != -1) {
            setShowColor(showColor);
        } else {
            setBaseDrawable(baseDrawable);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes state is the Bundle built by onSaveInstanceState, and the superclass
        // gets back its own wrapped state; only isOval is restored, and the background stays as it
        // is.
        Bundle bundle = (Bundle) state;
        Parcelable superData = bundle.getParcelable(SUPER_DATA);
        isOval = bundle.getBoolean(SAVE_IS_OVAL);
        super.onRestoreInstanceState(superData);
    }

    @NonNull
    @Override
    public Parcelable onSaveInstanceState() {
        // Wraps the superclass state together with isOval in one Bundle, under separate keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_DATA, super.onSaveInstanceState());
        bundle.putBoolean(SAVE_IS_OVAL, isOval);
        return bundle;
    }

    /**
     * Replaces the background with the state-list version of baseDrawable, whose looks are tinted
     * copies; a null baseDrawable gives a null background.
     */
    public void setBaseDrawable(@Nullable Drawable baseDrawable) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Drawable drawable = WhiteboardIconHelper.fillShapeIconDrawable(context, baseDrawable, isOval);
        setBackground(drawable);
    }

    /**
     * Works like setBaseDrawable but keeps baseDrawable's own colors in every state instead of
     * tinting copies.
     */
    public void setBaseDrawableWithDefault(@Nullable Drawable baseDrawable) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Drawable drawable = WhiteboardIconHelper.fillShapeIconDrawableWithDefault(context, baseDrawable, isOval);
        setBackground(drawable);
    }

    public void setBaseDrawableWithDefaultResId(@DrawableRes int drawableResId) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Drawable baseDrawable = DrawableUtil.getDrawable(context, drawableResId);
        setBaseDrawableWithDefault(baseDrawable);
    }

    public void setBaseDrawableWithResId(@DrawableRes int drawableResId) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Drawable drawable = DrawableUtil.getDrawable(context, drawableResId);
        setBaseDrawable(drawable);
    }

    public void setShowColor(final int showColor) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // -1 clears the background, matching the unset value used in the constructor.
        Drawable drawable = showColor == -1 ? null : WhiteboardIconHelper.fillColorIconDrawable(context, showColor);
        setBackground(drawable);
    }

}
