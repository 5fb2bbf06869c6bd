// Stand-in for the meeting SDK's MenuListPopup, which the host provides: only its selection listener, which the SDK parts in this repo report through.
package com.belrozo.annotate.popup.menupopup;

public class MenuListPopup {
    public interface OnPopupFuncSelectedListener {
        void onPopupFuncSelect(int value, int resId);
    }
}
