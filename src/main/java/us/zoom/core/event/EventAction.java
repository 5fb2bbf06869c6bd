/*
 * Abstract action that is run against a UI element. Subclasses supply run, and the name is
 * optional: the no-argument constructor leaves it null. toString shows it as [EventAction:name].
 */
package us.zoom.core.event;

import max.StringBuilderFactory;
import max.StringBuilderHelper;

public abstract class EventAction {
    private String mName;

    public EventAction() {
        this(null);
    }

    public EventAction(String actionName) {
        mName = actionName;
    }

    public abstract void run(IUIElement element);

    public String getName() {
        return mName;
    }

    @Override
    public String toString() {
        return StringBuilderHelper.appendAll(StringBuilderFactory.newBuilder("[EventAction:"), mName, "]");
    }
}
