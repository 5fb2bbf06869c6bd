/*
 * Listener whose b sets session.q to true when the request equals ng2.c and returns null in every
 * case; a() does nothing.
 */
package max;

import kotlin.jvm.internal.Intrinsics;

public final class SessionListener implements bm2.c {

    public final n34 session;

    public SessionListener(n34 session) {
        this.session = session;
    }

    @Override
    public final void a() {
    }

    @Override
    public final bm2.a b(n40 request, vs4 source) {
        ng2 instance = ng2.a;
        if(Intrinsics.areEqual(request, ng2.c)) {
            this.session.q = true;
        }
        return null;
    }
}
