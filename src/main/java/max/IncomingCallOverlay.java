/*
 * Shows a window overlay with diversion details for an incoming call. The constructor inflates the
 * layout through BaseOverlay, finds its views, and subscribes an ObserverAdapter to the
 * DiversionViewModel's diversionInfo and a listener to ForegroundTracker. The static
 * updateDiversion fills the diversion text, title and icon and calls the base show when both text
 * and icon are present, and otherwise only hides the view. Because this class's own show does
 * nothing, the base show is reached only through superShow. destroy removes both subscriptions
 * before the base teardown.
 */
package max;

import android.content.Context;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cysadex.common.ForegroundTracker;
import com.cysadex.cp.SonicNet_724.R;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.internal.Reflection;

public final class IncomingCallOverlay extends BaseOverlay {
    public static final Logger2 log = new Logger2(IncomingCallOverlay.class);
    /**
     * Set from the inflated view in the constructor; the constructor and the background listener
     * throw an uninitialized-property error if it is null.
     */
    public ConstraintLayout container;
    public final Lazy diversionModel;
    /**
     * Resolves to an OverlayPermissionManager, which supplies the window type in
     * createLayoutParams.
     */
    public final Lazy deviceInfo;
    /**
     * The same instance must be passed to observeForever and removeObserver, so it is created once
     * and kept in a final field.
     */
    public final ObserverAdapter diversionObserver;
    public final ForegroundTracker.ForegroundListener foregroundListener;
    public final Lazy foregroundTracker;
    public TextView diversionText;
    public ImageView iconView;
    public TextView titleText;

    public IncomingCallOverlay(Context context) {
        super(context, R.layout.overlay_incoming_call, 17);
        // Dependencies are looked up through Koin on first use
        this.diversionModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
            KoinComponent component = this;
            // Uses the component's own scope when it is a KoinScopeComponent, otherwise the root
            // scope of the Koin registry.
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(DiversionViewModel.class), null, null);
        });
        this.deviceInfo = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
            KoinComponent component = this;
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(OverlayPermissionManager.class), null, null);
        });
        this.foregroundTracker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
            KoinComponent component = this;
            return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ForegroundTracker.class), null, null);
        });
        this.diversionObserver = new ObserverAdapter(this, context, 0);
        // When the app goes to the background, the overlay window's params are rebuilt with the
        // stored gravity and a y offset of 0; going to the foreground changes nothing.
        this.foregroundListener = new ForegroundTracker.ForegroundListener() {
            @Override
            public void onBackground() {
                ViewManager manager = IncomingCallOverlay.this.getViewManager();
                ConstraintLayout layout = IncomingCallOverlay.this.container;
                if (layout == null) {
                    // throwUninitializedPropertyAccessException always throws, so the following
                    // throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("incomingCallOverlayContainer");
                    throw null;
                }
                manager.updateViewLayout(layout, IncomingCallOverlay.this.createLayoutParams(IncomingCallOverlay.this.gravity, 0));
            }

            @Override
            public void onForeground() {
            }
        };
        log.print("Create IncomingCallOverlay", 4);
        // Views are looked up before the subscriptions below are made, so later updates find these
        // fields set.
        this.container = (ConstraintLayout) this.view.findViewById(R.id.overlay_incoming_call_container);
        this.diversionText = (TextView) this.view.findViewById(R.id.overlay_incoming_call_diversion);
        this.iconView = (ImageView) this.view.findViewById(R.id.overlay_incoming_call_icon);
        this.titleText = (TextView) this.view.findViewById(R.id.overlay_incoming_call_title);
        ConstraintLayout constraintLayout = this.container;
        if (constraintLayout != null) {
            // Clicks on the container go to a ClickActionDispatcher built with this overlay and
            // the code 12.
            constraintLayout.setOnClickListener(new ClickActionDispatcher(this, 12));
            ((DiversionViewModel) this.diversionModel.getValue()).diversionInfo.observeForever(this.diversionObserver);
            // Posted to the handler rather than run inline, so the task runs after the constructor
            // returns.
            this.handler.post(new DelayedTask2(this, 18));
            ((ForegroundTracker) this.foregroundTracker.getValue()).addListener(this.foregroundListener);
            return;
        }
        // Reached only when the container id is not found in the inflated view.
        Intrinsics.throwUninitializedPropertyAccessException("incomingCallOverlayContainer");
        throw null;
    }

    /**
     * Needs the overlay's three views to be non-null on the show path; each missing one throws an
     * uninitialized-property error naming it.
     */
    public static void updateDiversion(IncomingCallOverlay overlay, Context context, DiversionInfo diversionInfo) {
        String str = null;
        // Both text and iconResId must be non-null; for example, text with a null icon takes the
        // hide branch at the end.
        if ((diversionInfo != null ? diversionInfo.text : null) != null && (diversionInfo != null ? diversionInfo.iconResId : null) != null) {
            log.print("Have diversion information to display, show the incoming call overlay", 4);
            TextView textView = overlay.diversionText;
            if (textView != null) {
                if (diversionInfo != null) {
                    str = diversionInfo.text;
                }
                textView.setText(str);
                TextView textView2 = overlay.titleText;
                if (textView2 != null) {
                    // The via string is chosen only when via equals Boolean.TRUE; a null or false
                    // via gives the receiving-call string.
                    textView2.setText(diversionInfo != null && Intrinsics.areEqual(diversionInfo.via, Boolean.TRUE) ? context.getString(R.string.incoming_call_via_text) : context.getString(R.string.receiving_call_on_text));
                    ImageView imageView = overlay.iconView;
                    if (imageView != null) {
                        imageView.setImageResource(diversionInfo != null ? diversionInfo.iconResId : 0);
                        overlay.view.setVisibility(0);
                        // Calls the base show, which this class's own show override skips.
                        overlay.superShow();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("incomingCallInfoIcon");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("incomingCallInfoTitle");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("incomingCallInfo");
            throw null;
        }
        log.print("No diversion information to display, hide the incoming call overlay", 4);
        // Only the view's visibility changes here; the base hide is not called.
        overlay.view.setVisibility(8);
    }

    // The overlay is only shown once diversion information arrives
    @Override
    public void show() {
    }

    @Override
    public void hide() {
        // Acts only when the base visible flag is set, and then changes only the view's visibility
        // without calling the base hide.
        if (this.visible) {
            log.print("Hide overlay", 4);
            this.view.setVisibility(8);
        }
    }

    /**
     * Removes the observer and listener added in the constructor so the view model and tracker
     * stop calling back into this overlay after destroy.
     */
    @Override
    public void destroy() {
        ((DiversionViewModel) this.diversionModel.getValue()).diversionInfo.removeObserver(this.diversionObserver);
        ((ForegroundTracker) this.foregroundTracker.getValue()).removeListener(this.foregroundListener);
        super.destroy();
    }

    /**
     * Builds window params whose type comes from OverlayPermissionManager.getWindowType, with the
     * given gravity, y offset yPos and x fixed at 0.
     */
    public final WindowManager.LayoutParams createLayoutParams(int i, int yPos) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, ((OverlayPermissionManager) this.deviceInfo.getValue()).getWindowType(), 524840, -3);
        layoutParams.gravity = i;
        layoutParams.y = yPos;
        layoutParams.x = 0;
        return layoutParams;
    }

    /**
     * Gives updateDiversion access to the base show, bypassing the empty override above.
     */
    private void superShow() {
        super.show();
    }
}
