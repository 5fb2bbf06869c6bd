// Stand-in for the meeting SDK's IToolbarPopup, which the host provides: the annotation toolbar's popup contract for the SDK parts in this repo.
package com.belrozo.annotate.popup.toolbarpopup;

public interface IToolbarPopup {
    int getLayoutId();

    void afterShow();
}
