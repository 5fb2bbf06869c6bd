/*
 * Shows a subclass-supplied list of ZmAbsVideoEffectItem as tiles inflated from one layout, and
 * sends tile taps and delete-button taps to one OnItemClickListener. onCreateViewHolder inflates a
 * tile, and ViewHolder looks up its child views once. onBindViewHolder fetches the list from
 * getItemData on every bind, lets ViewHolder.bind render the item, then attaches new click
 * listeners that capture that item. getItemCount is abstract, so subclasses must keep it
 * consistent with getItemData; positions past the end of the list are skipped rather than thrown
 * on.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import us.zoom.proguard.AccessibilityHelper;
import us.zoom.videomeetings.R;

public abstract class ZmAbsVideoEffectRecyclerAdapter extends RecyclerView.Adapter<ZmAbsVideoEffectRecyclerAdapter.ViewHolder> {

    /**
     * One listener is shared by every tile and read at click time, so setting it after binding
     * still takes effect. While it is null, clicks do nothing, not even the accessibility
     * announcement.
     */
    private ZmAbsVideoEffectRecyclerAdapter.OnItemClickListener mListener;

    public abstract List<? extends ZmAbsVideoEffectItem> getItemData();
    public abstract String getTag();

    public ZmAbsVideoEffectRecyclerAdapter() {
        super();
    }

    /**
     * Announces the selection message formatted with the item's accessibility text, but only when
     * accessibility is enabled. It returns quietly when the view has no context.
     */
    private void announceOnClickOption(View view, String srcInfo) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        if (AccessibilityHelper.isAccessibilityEnabled(context)) {
            AccessibilityHelper.announce(view,
                    context.getString(R.string.zm_accessibility_region_country_code_selected_46328, srcInfo));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The list is fetched again on every bind rather than cached, so whatever the subclass
        // returns at bind time decides what is shown.
        List<? extends ZmAbsVideoEffectItem> listData = getItemData();
        // Guards against getItemCount reporting more rows than the list holds. For example, a
        // count of 5 with 4 items leaves the holder at position 4 unchanged, including its old
        // click listeners.
        if (position >= listData.size()) {
            return;
        }
        ZmAbsVideoEffectItem item = listData.get(position);
        if (item == null) {
            return;
        }
        holder.bind(item, position);
        // Listeners are replaced on every bind, so a recycled holder reports the item it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(item);
                    // The announcement runs after the listener, so it uses the accessibility text
                    // as the listener left it.
                    announceOnClickOption(holder.itemView, item.getAccText());
                }
            }
        });
        // The delete listener is attached even when the button is hidden; bind sets the button to
        // GONE when canRemove is false, and a GONE view takes no taps.
        View btnDelete = holder.mBtnDelete;
        if (btnDelete != null) {
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemRemove(item);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View contentView = LayoutInflater.from(
                viewGroup.getContext()).inflate(R.layout.zm_view_video_effect_item, viewGroup, false);
        return new ViewHolder(contentView);
    }

    @Override
    public abstract int getItemCount();

    public void setOnItemClickListener(ZmAbsVideoEffectRecyclerAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mNameIcon;

        public ImageView mImage;

        public TextView mTxtName;

        public ImageView mBtnDelete;

        public ProgressBar mProgressBar;

        /**
         * findViewById leaves a field null when the layout lacks that id; bind then renders
         * nothing.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mNameIcon = itemView.findViewById(R.id.nameIcon);
            mImage = itemView.findViewById(R.id.image);
            mTxtName = itemView.findViewById(R.id.name);
            mBtnDelete = itemView.findViewById(R.id.btnDelete);
            mProgressBar = itemView.findViewById(R.id.progressBar);
        }

        public void bind(ZmAbsVideoEffectItem item, int position) {
            // All five child views are required; if any is missing, the whole bind is skipped.
            if (mTxtName == null || mImage == null || mBtnDelete == null || mProgressBar == null || mNameIcon == null) {
                return;
            }
            Context context = mImage.getContext();
            if (context == null) {
                return;
            }
            mBtnDelete.setVisibility(item.canRemove() ? View.VISIBLE : View.GONE);
            // Per getBtnInfo, only None and Add tiles get a label and an icon; every other tile
            // hides both views.
            ZmAbsVideoEffectItem.BtnInfo btnInfo = item.getBtnInfo();
            if (btnInfo.btnDisplayTextId != ResourcesCompat.ID_NULL) {
                mTxtName.setVisibility(View.VISIBLE);
                mTxtName.setText(btnInfo.btnDisplayTextId);
            } else {
                mTxtName.setVisibility(View.GONE);
            }
            if (btnInfo.btnDisplayIconId != ResourcesCompat.ID_NULL) {
                mNameIcon.setVisibility(View.VISIBLE);
                mNameIcon.setImageResource(btnInfo.btnDisplayIconId);
            } else {
                mNameIcon.setVisibility(View.GONE);
            }
            // A set background drawable takes priority over getDisplayImagePath. For example, the
            // None tile with its default background loads the drawable, while an ordinary item
            // whose drawable is 0 loads its image path through Glide.
            if (btnInfo.btnDisplayBackgroundId != ResourcesCompat.ID_NULL) {
                com.bumptech.glide.Glide.get(context).getRequestManagerRetriever()
                        .get(context)
                        .load(btnInfo.btnDisplayBackgroundId)
                        .into(mImage);
            } else {
                com.bumptech.glide.Glide.get(context).getRequestManagerRetriever()
                        .get(context)
                        .load(item.getDisplayImagePath())
                        .into(mImage);
            }
            // The second block recomputes alpha after this one. The final value is 0.2 when the
            // item is disabled (even while downloading), 0.5 when it is enabled and downloading,
            // and 1 otherwise.
            if (item.isDownloading()) {
                mProgressBar.setVisibility(View.VISIBLE);
                mImage.setAlpha(0.5f);
            } else {
                mProgressBar.setVisibility(View.GONE);
                mImage.setAlpha(1f);
            }
            if (!item.isEnabled()) {
                mImage.setAlpha(0.2f);
            } else {
                mImage.setAlpha(item.isDownloading() ? 0.5f : 1f);
            }

            // This must run before the content descriptions below read getAccText.
            item.configureAccText(position);
            mImage.setSelected(item.isSelected());
            itemView.setSelected(item.isSelected());

            mImage.setContentDescription(item.getAccText());
            // The delete button's description is the localized delete label, a space, and then the
            // item's accessibility text.
            String strBtn = context.getResources().getString(R.string.zm_sip_accessbility_delete_button_61381);
            String item_content = item.getAccText();
            mBtnDelete.setContentDescription(strBtn + " " + item_content);
        }

    }

    /**
     * Callbacks receive the bound item itself rather than its position, so they stay correct even
     * if the list order changes before the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(ZmAbsVideoEffectItem item);
        void onItemRemove(ZmAbsVideoEffectItem item);
    }

}
