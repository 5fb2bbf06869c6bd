package max;

/** The overlay's 'Search CRM' row: brings up the call screen, whose CRM button searches for the caller. */
public final class SearchCrmAction extends FunctionBase<UnitValue> implements NoArgFunction<UnitValue> {

    public final InCallOverlay overlay;

    public SearchCrmAction(InCallOverlay overlay) {
        super(0);
        this.overlay = overlay;
    }

    @Override
    public final UnitValue invoke() {
        return OverlayActions.run(overlay, overlay.rowCrm, "Search CRM", OverlayActions.callScreen(overlay.context));
    }
}
