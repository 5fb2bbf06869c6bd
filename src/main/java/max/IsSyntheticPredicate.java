/*
 * A shared Kotlin function reference to Member.isSynthetic. invoke casts its argument to a
 * reflection Member and returns whether it is synthetic, while the owner, name and signature
 * methods describe the reference to Kotlin reflection.
 */
package max;

import java.lang.reflect.Member;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class IsSyntheticPredicate extends FunctionReference implements Function1 {
    public static final IsSyntheticPredicate INSTANCE = new IsSyntheticPredicate();

    public IsSyntheticPredicate() {
        super(1);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Member.class);
    }

    @Override
    public final String getSignature() {
        return "isSynthetic()Z";
    }

    @Override
    public final String getName() {
        return "isSynthetic";
    }

    @Override
    public final Object invoke(Object member) {
        return ((Member) member).isSynthetic();
    }
}
