package max;

/**
 * Runs once the in-call overlay is built: styles every row for its starting state and lays the
 * handle out at the display size.
 */
public final class InitOverlayCallback extends FunctionBase<UnitValue> implements NoArgFunction<UnitValue> {

    public final InCallOverlay overlay;

    public InitOverlayCallback(InCallOverlay overlay) {
        super(0);
        this.overlay = overlay;
    }

    @Override
    public final UnitValue invoke() {
        for (InCallOverlay.ActionRow row : overlay.getVisibleRows()) {
            row.refreshStyle();
        }
        overlay.getViewAllContactsRow().refreshStyle();
        overlay.overlayHandle.setDisplaySize(overlay.getDisplaySize());
        return UnitValue.INSTANCE;
    }
}
