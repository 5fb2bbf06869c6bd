/*
 * Sets a fixed content description on a TwoStateButton when invoked. onMuteClicked gives one to
 * the button's post-click hook, so the steady description replaces the after-click one.
 */
package com.cysadex.call.frontend;

import kotlin.jvm.functions.Function0;
import max.LambdaBase;
import max.UnitValue;

/**
 * Sets a button's content description after it has been clicked.
 */
public final class ButtonDescriptionUpdater extends LambdaBase implements Function0 {
    public final TwoStateButton button;
    public final String description;

    public ButtonDescriptionUpdater(TwoStateButton button, String description) {
        super(0);
        this.button = button;
        this.description = description;
    }

    @Override
    public final Object invoke() {
        button.setContentDescription(description);
        // Returns Unit so it can serve as a Kotlin function value.
        return UnitValue.INSTANCE;
    }
}
