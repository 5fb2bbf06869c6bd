package max;

/** The overlay's 'Start meeting' row: brings up the call screen, where the call moves into a meeting. */
public final class StartMeetingAction extends FunctionBase<UnitValue> implements NoArgFunction<UnitValue> {

    public final InCallOverlay overlay;

    public StartMeetingAction(InCallOverlay overlay) {
        super(0);
        this.overlay = overlay;
    }

    @Override
    public final UnitValue invoke() {
        return OverlayActions.run(overlay, overlay.rowMeeting, "Start Meeting", OverlayActions.callScreen(overlay.context));
    }
}
