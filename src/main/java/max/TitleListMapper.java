/*
 * One-argument function that maps a list of TitleItem objects to their title strings, stores the
 * new list on the model and returns it.
 */
package max;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class TitleListMapper extends LambdaBase implements Function1 {

    public final TitleListModel model;

    public TitleListMapper(TitleListModel model) {
        super(1);
        this.model = model;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a List of TitleItem; other elements throw ClassCastException and a
        // null list fails at iterator().
        List items = (List) object;
        TitleListModel titleListModel = this.model;
        ArrayList<String> titles = new ArrayList<String>(CollectionHelpers.sizeOrDefault(items, 10));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            titles.add(((TitleItem) iterator.next()).title);
        }
        // Each call replaces the model's list rather than appending to it, so an empty input
        // leaves an empty list.
        titleListModel.titles = titles;
        return model.titles;
    }

}
