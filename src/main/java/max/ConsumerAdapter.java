/*
 * Routes one Consumer callback to one of three static helpers, chosen by the kind fixed at
 * construction, always passing target along as the first argument.
 */
package max;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.jivesoftware.smack.SmackFuture;
import org.jivesoftware.smack.util.Consumer;
import org.jivesoftware.smack.util.MultiMap;
import org.jivesoftware.smack.util.StringUtils;

public final class ConsumerAdapter implements Consumer {
    public final int kind;
    public final Object target;

    public ConsumerAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                SmackFuture.a((CountDownLatch) this.target, (SmackFuture) obj);
                return;
            case 1:
                MultiMap.a(this.target, (List) obj);
                return;
            // Any kind other than 0 or 1 lands here, so target must then be a StringBuilder or the
            // cast throws.
            default:
                StringUtils.a((StringBuilder) this.target, obj);
                return;
        }
    }
}
