package max;

/**
 * The list view types of the chat's layout types (1 to n): a list adapter's view types run from 0.
 */
public final class ViewTypes {
    private ViewTypes() {
    }

    public static int toViewTypeId(int layoutType) {
        return layoutType - 1;
    }

    /** The view type ids of layout types 1 to count. */
    public static int[] viewTypeIds(int count) {
        int[] ids = new int[count];
        for (int i = 0; i < count; i++) {
            ids[i] = toViewTypeId(i + 1);
        }
        return ids;
    }
}
