package max;

/** The overlay's 'Send message' row: brings up the call screen, whose chat button opens a chat with the caller. */
public final class SendMessageAction extends FunctionBase<UnitValue> implements NoArgFunction<UnitValue> {

    public final InCallOverlay overlay;

    public SendMessageAction(InCallOverlay overlay) {
        super(0);
        this.overlay = overlay;
    }

    @Override
    public final UnitValue invoke() {
        return OverlayActions.run(overlay, overlay.rowChat, "Send Message", OverlayActions.callScreen(overlay.context));
    }
}
