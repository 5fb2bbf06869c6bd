/*
 * Builds StateListDrawable icons of two kinds: a color swatch made from three layered resource
 * drawables, and a shape icon drawn over a rounded or oval background. Each pressed, selected or
 * default look is a LayerDrawable. The tinting builders clone drawables through their constant
 * state and mutate them, so each state's tint stays separate and the resources themselves are not
 * changed. dip2px turns the fixed dp sizes into pixels for the current density.
 */
package com.belrozo.annotate.popup.icon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;

public class WhiteboardIconHelper {

    @NonNull
    public static Drawable fillColorIconDrawable(@NonNull Context context,
                                                 @ColorInt int color) {
        int outterSizePX = dip2px(context, 32);
        int innerSizePX = dip2px(context, 20);
        Resources resources = context.getResources();
        //是否是白色
        boolean isWhite = color == 0xFFF7F9FA || color == 0xFFF5F5F5;
        //是否是黑色
        boolean isBlack = color == 0xFF252A30 || color == 0xFF444B53;
        // For black swatches the given color is replaced by a resource color, so every layer later
        // tinted with color uses that resource color instead.
        if (isBlack) {
            color = resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_black_normal_inner);
        }
        // mutate gives these two drawables their own state, so the tints below do not reach other
        // users of the same resources.
        Drawable innerDrawable = resources.getDrawable(R.drawable.zm_ic_whiteboard_colors_base_inner).mutate();
        Drawable middlleDrawable = resources.getDrawable(R.drawable.zm_ic_whiteboard_colors_base_middler).mutate();
        // The outer ring is neither mutated nor drawn itself; it only serves as the template for
        // the pressed and selected copies made below.
        Drawable outterDrawable = resources.getDrawable(R.drawable.zm_ic_whiteboard_colors_base_outter);

        innerDrawable.setTint(color);
        if (isWhite) {
            middlleDrawable.setTint(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_white_normal_middler));
        } else {
            middlleDrawable.setTint(color);
        }
        // The inner and middle pair is the default look and is also the lower layer of both the
        // pressed and the selected looks, so all three share one instance.
        LayerDrawable innerLayerDrawable = new LayerDrawable(new Drawable[]{innerDrawable, middlleDrawable});
        int darkColor = resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_color_middler);
        // The pressed look always uses the same dark outer ring, whatever the swatch color.
        Drawable pressedOutterDrawable = outterDrawable.getConstantState().newDrawable().mutate();
        pressedOutterDrawable.setTint(darkColor);
        LayerDrawable pressedDrawable = new LayerDrawable(new Drawable[]{innerLayerDrawable, pressedOutterDrawable});

        Drawable selectedOutterDrawable = outterDrawable.getConstantState().newDrawable().mutate();
        // A white swatch gets a resource color on its selected ring; every other swatch is ringed
        // in its own color.
        if (isWhite) {
            selectedOutterDrawable.setTint(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_white_selected_outer));
        } else {
            selectedOutterDrawable.setTint(color);
        }
        LayerDrawable selectedDrawable = new LayerDrawable(new Drawable[]{innerLayerDrawable, selectedOutterDrawable});

        // StateListDrawable takes the first matching entry, so a swatch that is both pressed and
        // selected shows the pressed look; the empty set catches every other state.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        stateListDrawable.addState(new int[]{}, innerLayerDrawable);

        return stateListDrawable;
    }

    @Nullable
    public static Drawable fillShapeIconDrawable(@NonNull Context context,
                                                 @Nullable Drawable baseDrawable,
                                                 final boolean isOval) {
        // Returns null for a null base, and ShapeIconView sets that as an empty background.
        if (baseDrawable == null) {
            return null;
        }
        int outterSizePX = dip2px(context, 32);
        int radiusPX = dip2px(context, 6);
        Resources resources = context.getResources();

        // Each state gets its own copy made from the base drawable's constant state and mutated,
        // so tinting it leaves baseDrawable and the other copies unchanged.
        Drawable normalDrawable = baseDrawable.getConstantState().newDrawable().mutate();
        normalDrawable.setTint(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_default_gray));

        Drawable normalDisabledDrawable = baseDrawable.getConstantState().newDrawable().mutate();
        // On top of its tint, the disabled copy also gets an alpha of 102 out of 255.
        normalDisabledDrawable.setAlpha(102);
        normalDisabledDrawable.setTint(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_disable_shape));


        Drawable pressedShapeDrawable = baseDrawable.getConstantState().newDrawable().mutate();
        pressedShapeDrawable.setTint(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_pressed_shape));

        // The background is 32dp square; GradientDrawable honors the 6dp corner radius only for
        // RECTANGLE, so an oval ignores it.
        GradientDrawable pressedBackgroundDrawable = new GradientDrawable();
        pressedBackgroundDrawable.setShape(isOval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        pressedBackgroundDrawable.setSize(outterSizePX, outterSizePX);
        pressedBackgroundDrawable.setCornerRadius(radiusPX);
        pressedBackgroundDrawable.setColor(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_pressed_background));
        // The background comes first in the layer array, so the tinted shape is drawn on top of
        // it.
        LayerDrawable pressedDrawable = new LayerDrawable(
                new Drawable[]{pressedBackgroundDrawable, pressedShapeDrawable});

        Drawable selectedShapeDrawable = baseDrawable.getConstantState().newDrawable().mutate();
        selectedShapeDrawable.setTint(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_selected_shape));

        GradientDrawable selectedBackgroundDrawable = new GradientDrawable();
        selectedBackgroundDrawable.setShape(isOval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        selectedBackgroundDrawable.setSize(outterSizePX, outterSizePX);
        selectedBackgroundDrawable.setCornerRadius(radiusPX);
        selectedBackgroundDrawable.setColor(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_selected_background));
        LayerDrawable selectedDrawable = new LayerDrawable(
                new Drawable[]{selectedBackgroundDrawable, selectedShapeDrawable});

        // The pressed-and-selected look uses the selected shape tint with its own background
        // color.
        Drawable selectedPressedShapeDrawable = baseDrawable.getConstantState().newDrawable().mutate();
        selectedPressedShapeDrawable.setTint(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_selected_shape));
        GradientDrawable selectedPressedBackgroundDrawable = new GradientDrawable();
        selectedPressedBackgroundDrawable.setShape(isOval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        selectedPressedBackgroundDrawable.setSize(outterSizePX, outterSizePX);
        selectedPressedBackgroundDrawable.setCornerRadius(radiusPX);
        selectedPressedBackgroundDrawable.setColor(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_selected_pressed_background));
        LayerDrawable selectedPressedDrawable = new LayerDrawable(new Drawable[]{
                selectedPressedBackgroundDrawable, selectedPressedShapeDrawable});


        // Order matters because the first match wins: the three pressed and selected combinations
        // come before the disabled entry. A disabled view that is selected or pressed therefore
        // still shows those looks, and only a disabled view that is neither gets the faded copy.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed,
                android.R.attr.state_selected}, selectedPressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed,
                -android.R.attr.state_selected}, pressedDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed,
                android.R.attr.state_selected}, selectedDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, normalDisabledDrawable);
        // The empty set matches any state, so it must stay last.
        stateListDrawable.addState(new int[]{}, normalDrawable);
        return stateListDrawable;
    }


    /**
     * Uses the same backgrounds and state order as fillShapeIconDrawable but adds no tint and no
     * disabled entry. baseDrawable itself, unchanged, sits on every background and is also the
     * default look, so one instance is shared by all four states.
     */
    @Nullable
    public static Drawable fillShapeIconDrawableWithDefault(@NonNull Context context, @Nullable Drawable baseDrawable, boolean isOval) {
        if (baseDrawable == null) {
            return null;
        }
        int outterSizePX = dip2px(context, 32);
        int radiusPX = dip2px(context, 6);
        Resources resources = context.getResources();

        GradientDrawable pressedBackgroundDrawable = new GradientDrawable();
        pressedBackgroundDrawable.setShape(isOval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        pressedBackgroundDrawable.setSize(outterSizePX, outterSizePX);
        pressedBackgroundDrawable.setCornerRadius(radiusPX);
        pressedBackgroundDrawable.setColor(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_pressed_background));
        LayerDrawable pressedDrawable = new LayerDrawable(
                new Drawable[]{pressedBackgroundDrawable, baseDrawable});

        GradientDrawable selectedBackgroundDrawable = new GradientDrawable();
        selectedBackgroundDrawable.setShape(isOval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        selectedBackgroundDrawable.setSize(outterSizePX, outterSizePX);
        selectedBackgroundDrawable.setCornerRadius(radiusPX);
        selectedBackgroundDrawable.setColor(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_selected_background));
        LayerDrawable selectedDrawable = new LayerDrawable(
                new Drawable[]{selectedBackgroundDrawable, baseDrawable});

        GradientDrawable selectedPressedBackgroundDrawable = new GradientDrawable();
        selectedPressedBackgroundDrawable.setShape(isOval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        selectedPressedBackgroundDrawable.setSize(outterSizePX, outterSizePX);
        selectedPressedBackgroundDrawable.setCornerRadius(radiusPX);
        selectedPressedBackgroundDrawable.setColor(resources.getColor(R.color.zm_v2_whiteboard_toolbar_icon_selected_pressed_background));
        LayerDrawable selectedPressedDrawable = new LayerDrawable(new Drawable[]{
                selectedPressedBackgroundDrawable, baseDrawable});


        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_selected}, selectedPressedDrawable);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed, -android.R.attr.state_selected}, pressedDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_pressed, android.R.attr.state_selected}, selectedDrawable);
        stateListDrawable.addState(new int[]{}, baseDrawable);

        return stateListDrawable;
    }

    /**
     * Adds 0.5 before truncating, which rounds non-negative values to the nearest pixel: 6dp at
     * density 2.625 gives 15.75 + 0.5 = 16.25, so 16, and 32dp at 1.5 gives 48. A null context
     * returns the dp value unscaled.
     */
    private static int dip2px(@Nullable Context context,
                      float dpValue) {
        if (context == null) {
            return (int) dpValue;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
