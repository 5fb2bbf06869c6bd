/*
 * When invoked, passes its overlay, null, the label "Open App" and
 * OverlayActions.app(overlay.context) to OverlayActions.run and returns that call's result.
 */
package max;

/** The overlay's 'Open app' row: starts the app. */
public final class OpenAppAction extends FunctionBase<UnitValue> implements NoArgFunction<UnitValue> {

    public final InCallOverlay overlay;

    public OpenAppAction(InCallOverlay overlay) {
        super(0);
        this.overlay = overlay;
    }

    @Override
    public final UnitValue invoke() {
        return OverlayActions.run(overlay, null, "Open App", OverlayActions.app(overlay.context));
    }
}
