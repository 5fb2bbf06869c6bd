package max;

/** The overlay's 'Transfer' row: brings up the call screen to pick whom to transfer to. */
public final class TransferCallAction extends FunctionBase<UnitValue> implements NoArgFunction<UnitValue> {

    public final InCallOverlay overlay;

    public TransferCallAction(InCallOverlay overlay) {
        super(0);
        this.overlay = overlay;
    }

    @Override
    public final UnitValue invoke() {
        return OverlayActions.run(overlay, overlay.rowTransfer, "Transfer Call", OverlayActions.callScreen(overlay.context));
    }
}
