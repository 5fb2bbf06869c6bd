/*
 * Binds popup menu items to ShapeIconView cells and marks the item whose value equals currentValue
 * as selected. In color mode, each item's source id is used as a color int; otherwise it is used
 * as a drawable resource id.
 */
package com.belrozo.annotate.popup.icon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.popup.menupopup.CommonPopupModel;

import java.util.List;

import us.zoom.proguard.ZmBaseAdapter;
import us.zoom.proguard.ZmBaseViewHolder;
import us.zoom.videomeetings.R;

public class ShapeIconViewAdapter extends ZmBaseAdapter<CommonPopupModel, ZmBaseViewHolder> {

    /**
     * Stays -1 until set, so no item shows as selected unless an item's value is -1.
     */
    private int currentValue = -1;

    private boolean isColorItem;

    public ShapeIconViewAdapter(@Nullable List<CommonPopupModel> data) {
        this(data, false);
    }

    /**
     * Rebinds every row so that both the old and the new selection refresh.
     */
    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        notifyDataSetChanged();
    }

    public ShapeIconViewAdapter(@Nullable List<CommonPopupModel> data, final boolean isColorItem) {
        super(R.layout.zm_whiteboard_menu_popup_common_item_shape, data);
        this.isColorItem = isColorItem;
    }

    @Override
    public void convert(@NonNull ZmBaseViewHolder holder, CommonPopupModel item) {
        if (item == null) {
            return;
        }

        ShapeIconView ivItem = holder.itemView.findViewById(R.id.ivItem);
        if (ivItem != null) {
            if (isColorItem) {
                // In color mode, getSrcResId holds a color int, which is passed straight to
                // setShowColor.
                ivItem.setShowColor(item.getSrcResId());
            } else {
                ivItem.setBaseDrawableWithResId(item.getSrcResId());
            }
            ivItem.setContentDescription(holder.itemView.getContext().getString(item.getContentDesResId()));
        }
        // Set on every bind, so a reused holder drops the selection left from its previous item.
        holder.itemView.setSelected(item.getValue() == currentValue);
    }

    public int getCurrentValue() {
        return currentValue;
    }
}
