/*
 * Binds the studio-effect list to RecyclerView rows, reading ZmStudioEffectMgr's live list on
 * every count, type and bind call rather than keeping a copy. Titles get a text row. Every other
 * item gets an image row showing its thumbnail or drawable, its download progress and its selected
 * state. Clicks are passed to the listener the fragment supplies, and changes made by the manager
 * appear after the fragment refreshes the view.
 */
package com.belrozo.videobox.confapp.meeting.videoeffects.studioeffect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.videobox.confapp.meeting.videoeffects.ConfFaceMakeupItem;
import com.belrozo.videobox.confapp.meeting.videoeffects.FaceMakeupDataMgr;

import java.util.List;

import us.zoom.videomeetings.R;

public class ZmStudioEffectRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ZmStudioEffectRecyclerAdapter";

    /**
     * View types are decided per position in getItemViewType; category-4 items, the colour items,
     * get their own type.
     */
    private static final int TYPE_TITLE_ITEM = 0;
    private static final int TYPE_NORMAL_ITEM = 1;
    private static final int TYPE_COLOR_ITEM = 2;

    private OnItemClickListener mListener;

    /**
     * Implemented by the fragment; only onItemClick is called from this adapter.
     */
    public interface OnItemClickListener {

        void onItemClick(ConfFaceMakeupItem item);

        void onItemRemove(ConfFaceMakeupItem item);
    }

    public ZmStudioEffectRecyclerAdapter(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        ZmStudioEffectMgr effectMgr = ZmStudioEffectMgr.getInstance();
        List<ConfFaceMakeupItem> data = effectMgr.getItemData();
        // A position past the end of the shared list falls back to the normal type instead of
        // indexing out of range.
        if (position >= data.size()) {
            return TYPE_NORMAL_ITEM;
        }
        ConfFaceMakeupItem item = data.get(position);
        if (item.isTitle()) {
            return TYPE_TITLE_ITEM;
        }
        if (item.getCategory() == 4) {
            return TYPE_COLOR_ITEM;
        }
        return TYPE_NORMAL_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView;
        if (viewType == TYPE_TITLE_ITEM) {
            itemView = inflater.inflate(R.layout.zm_view_video_effect_title_item, parent, false);
            return new TitleViewHolder(itemView);
        } else if (viewType == TYPE_COLOR_ITEM) {
            itemView = inflater.inflate(R.layout.zm_view_video_effect_item, parent, false);
            return new NormalViewHolder(itemView);
        } else {
            itemView = inflater.inflate(R.layout.zm_view_video_effect_item, parent, false);
            return new NormalViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        List<ConfFaceMakeupItem> data = ZmStudioEffectMgr.getInstance().getItemData();
        // Positions past the end of the list are left unbound, matching the guard in
        // getItemViewType.
        if (position >= data.size()) {
            return;
        }
        ConfFaceMakeupItem item = data.get(position);
        // Title rows get no click listener, so titles cannot be picked.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind(item, position);
            return;
        }
        ((NormalViewHolder) holder).bind(item, position);
        // Set again on every bind because holders are recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the manager's current list, so items added or removed by reloadData show after a
        // refresh.
        return ZmStudioEffectMgr.getInstance().getItemData().size();
    }

    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public ImageView mImage;
        public TextView mTxtName;
        public ImageView mBtnDelete;
        public ProgressBar mProgressBar;

        public NormalViewHolder(View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.image);
            mTxtName = itemView.findViewById(R.id.name);
            mBtnDelete = itemView.findViewById(R.id.btnDelete);
            mProgressBar = itemView.findViewById(R.id.progressBar);
        }

        public void bind(ConfFaceMakeupItem item, int i) {
            // A layout without any of the four views leaves the row unbound.
            if (mTxtName == null || mImage == null || mBtnDelete == null || mProgressBar == null) {
                return;
            }
            Context context = mImage.getContext();
            if (context == null) {
                return;
            }
            // Only the None item shows a label; other items rely on their image alone.
            if (item.isNoneBtn()) {
                mTxtName.setVisibility(View.VISIBLE);
                mTxtName.setText(R.string.zm_lbl_virtual_background_none_item_262452);
            } else {
                mTxtName.setVisibility(View.GONE);
            }
            // Add and None items show a bundled drawable resource, while engine items show their
            // thumbnail through Glide.
            if (item.isAddBtn() || item.isNoneBtn()) {
                com.bumptech.glide.Glide.get(context).getRequestManagerRetriever()
                        .get(context)
                        .load(item.getDrawableRes())
                        .into(mImage);
            } else {
                com.bumptech.glide.Glide.get(context).getRequestManagerRetriever()
                        .get(context)
                        .load(item.getThumbnail())
                        .into(mImage);
            }
            FaceMakeupDataMgr dataMgr = FaceMakeupDataMgr.getInstance();
            // Download state is read again on each bind, so a refresh after a download starts or
            // ends updates the progress bar and the half-transparent image.
            boolean isDownloading = dataMgr.isDownloadingData(item.getType(), item.getIndex());
            if (isDownloading) {
                mProgressBar.setVisibility(View.VISIBLE);
                mImage.setAlpha(0.5f);
            } else {
                mProgressBar.setVisibility(View.GONE);
                mImage.setAlpha(1.0f);
            }
            // Selection is set on both the image and the row, so either can show the selected
            // look.
            mImage.setSelected(item.isSelected());
            itemView.setSelected(item.isSelected());
            String contentDesc = item.getName();
            // The item's name also becomes its accessibility text and the image's content
            // description.
            item.setAccText(contentDesc);
            mImage.setContentDescription(contentDesc);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView mTxtTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            mTxtTitle = itemView.findViewById(R.id.title);
        }

        public void bind(ConfFaceMakeupItem item, int i) {
            if (mTxtTitle == null) {
                return;
            }
            // Titles show the category name that reloadData set on them.
            mTxtTitle.setText(item.getName());
        }
    }
}
