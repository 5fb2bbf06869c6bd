// Stand-in for the meeting SDK's ZMBottomSheetDialog, which the host provides: a dialog at the bottom of the window whose content sits in a sheet with a ZMBaseBottomSheetBehavior.
package us.zoom.proguard;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import us.zoom.uicommon.model.ZMBaseBottomSheetBehavior;

public class ZMBottomSheetDialog extends AppCompatDialog {
    private final ZMBaseBottomSheetBehavior<FrameLayout> behavior = new ZMBaseBottomSheetBehavior<>();
    private FrameLayout sheet;

    public ZMBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public ZMBaseBottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void setContentView(View view) {
        sheet = new FrameLayout(getContext());
        sheet.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        behavior.attach(sheet);
        super.setContentView(sheet);
    }
}
