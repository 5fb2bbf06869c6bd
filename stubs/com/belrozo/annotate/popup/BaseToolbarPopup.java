// Stand-in for the meeting SDK's BaseToolbarPopup, which the host provides: a PopupWindow that inflates the subclass's layout as its content, for the SDK parts in this repo.
package com.belrozo.annotate.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BaseToolbarPopup extends PopupWindow {
    protected final Context context;

    public BaseToolbarPopup(Context context) {
        super(context);
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        setContentView(contentView);
    }

    public abstract int getLayoutId();

    /** Called by the toolbar after the popup is shown. */
    public void afterShow() {
    }
}
