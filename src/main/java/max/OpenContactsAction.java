package max;

/** The favourites view's 'View all contacts' row: opens the phone book. */
public final class OpenContactsAction extends FunctionBase<UnitValue> implements NoArgFunction<UnitValue> {

    public final InCallOverlay overlay;

    public OpenContactsAction(InCallOverlay overlay) {
        super(0);
        this.overlay = overlay;
    }

    @Override
    public final UnitValue invoke() {
        return OverlayActions.run(overlay, null, "View All Contacts", OverlayActions.contacts());
    }
}
