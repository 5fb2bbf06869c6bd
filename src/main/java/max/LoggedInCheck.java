/*
 * Zero-argument function that reports whether the owner's session is logged in, read again on each
 * invocation.
 */
package max;

import kotlin.jvm.functions.Function0;

public final class LoggedInCheck extends LambdaBase implements Function0 {
    public final AccountOwner owner;

    @Override
    public final Object invoke() {
        return owner.session.isLoggedIn();
    }

    public LoggedInCheck(AccountOwner owner) {
        super(0);
        this.owner = owner;
    }
}
