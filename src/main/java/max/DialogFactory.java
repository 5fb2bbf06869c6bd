package max;

import android.content.Context;
import androidx.appcompat.app.AlertDialog;
import java.util.List;
import kotlin.jvm.functions.Function1;

/** Builds the app's simple dialogs. */
public final class DialogFactory {

    public static final DialogFactory INSTANCE = new DialogFactory();

    private DialogFactory() {
    }

    /**
     * A titled list of choices; tapping one closes the dialog and hands that item to onSelected.
     * cancelable tells whether back or a tap outside closes it without a choice.
     */
    public final AlertDialog createListDialog(Context context, int titleRes, final List<MaterialDialogItem> items,
                                              boolean cancelable, final Function1<MaterialDialogItem, ?> onSelected) {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).itemText;
        }
        return new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setCancelable(cancelable)
                .setItems(labels, (dialog, which) -> {
                    dialog.dismiss();
                    onSelected.invoke(items.get(which));
                })
                .create();
    }
}
