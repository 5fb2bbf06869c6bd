/*
 * Value object for one dialog row: its text, a typed item kind and an optional icon resource. The
 * text is given directly or resolved once from a string resource at construction. Equality and
 * hashing compare all three fields, so items built either way are equal when their resolved text,
 * type and icon match.
 */
package max;

import android.content.Context;

import java.util.Objects;

public final class MaterialDialogItem<T extends DialogItemType> {
    public final Integer iconResId;
    public final String itemText;
    public final T type;

    /**
     * The cast to T is unchecked; a mismatched type surfaces only later, as ClassCastException
     * where T is used. The icon stays null.
     */
    @SuppressWarnings("unchecked")
    public MaterialDialogItem(final String itemText, final DialogItemType type) {
        this.itemText = itemText;
        this.type = (T) type;
        this.iconResId = null;
    }

    public MaterialDialogItem(final Context ctx, final int itemText, final T type, final Integer iconResId) {
        // Lookup happens once, so a later configuration change does not alter the stored text.
        final String string = ctx.getString(itemText);
        this.itemText = string;
        this.type = type;
        this.iconResId = iconResId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MaterialDialogItem)) {
            return false;
        }
        final MaterialDialogItem materialDialogItem = (MaterialDialogItem)other;
        // Objects.equals lets null fields compare equal to each other.
        return Objects.equals(this.itemText, materialDialogItem.itemText) && Objects.equals(this.type, materialDialogItem.type) && Objects.equals(this.iconResId, materialDialogItem.iconResId);
    }

    @Override
    public final int hashCode() {
        // itemText and type are dereferenced directly, so a null text or type throws
        // NullPointerException here even though equals accepts them.
        final int hashCode = this.itemText.hashCode();
        final T type = this.type;
        final int hashCode2 = type.hashCode();
        int n;
        if (this.iconResId == null) {
            n = 0;
        }
        else {
            n = this.iconResId.hashCode();
        }
        // For example, text hash 1, type hash 2 and a null icon give (1*31+2)*31+0 = 1023.
        return ((hashCode * 31 + hashCode2) * 31 + n);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("MaterialDialogItem(itemText=");
        sb.append(this.itemText);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", iconResId=");
        sb.append(this.iconResId);
        sb.append(')');
        return sb.toString();
    }
}
