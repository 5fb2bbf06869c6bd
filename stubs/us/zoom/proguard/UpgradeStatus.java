// Stand-in for the meeting SDK's UpgradeStatus, which the host provides: whether an upgrade is still optional.
package us.zoom.proguard;

import java.io.Serializable;

public class UpgradeStatus implements Serializable {
    public final boolean optional;

    public UpgradeStatus(boolean optional) {
        this.optional = optional;
    }
}
