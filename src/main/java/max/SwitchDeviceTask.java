package max;

/** Runs after the overlay collapsed for 'Switch device': brings up the call screen, whose switch button moves the call to another device. */
public final class SwitchDeviceTask extends FunctionBase<UnitValue> implements NoArgFunction<UnitValue> {

    public final InCallOverlay overlay;

    public SwitchDeviceTask(InCallOverlay overlay) {
        super(0);
        this.overlay = overlay;
    }

    @Override
    public final UnitValue invoke() {
        android.content.Intent intent = OverlayActions.callScreen(overlay.context).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        overlay.context.startActivity(intent);
        return UnitValue.INSTANCE;
    }
}
