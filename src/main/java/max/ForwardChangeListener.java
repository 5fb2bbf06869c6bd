/*
 * A LiveData observer for the call-forward settings fragment. It casts each changed value to qc
 * and passes it with the fragment to static method r when kind is 0, and to q for any other kind.
 */
package max;

import com.belrozo.videobox.fragment.tablet.settings.PhoneSettingCallForwardFragment;

import us.zoom.proguard.qc;

public final class ForwardChangeListener implements androidx.lifecycle.Observer<Object> {
    public final PhoneSettingCallForwardFragment fragment;
    
    public final int kind;
    
    public ForwardChangeListener(PhoneSettingCallForwardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(Object o) {
        switch(this.kind) {
            default:
                PhoneSettingCallForwardFragment.q(this.fragment, (qc)o);
                return;
            case 0:
                break;
        } 
        PhoneSettingCallForwardFragment.r(this.fragment, (qc)o);
    }
}
