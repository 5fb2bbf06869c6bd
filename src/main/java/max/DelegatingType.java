/*
 * A Kotlin SimpleType that forwards its constructor, arguments, nullability, attributes and member
 * scope to a wrapped delegate. Refinement runs the refiner on the delegate only and rewraps the
 * result through replaceDelegate, so a subclass keeps its own wrapper while the inner type
 * changes.
 */
package max;

import java.util.List;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

public abstract class DelegatingType extends SimpleType {

   public abstract SimpleType getDelegate();

   public abstract DelegatingType replaceDelegate(SimpleType type);

   @Override
   public final TypeConstructor getConstructor() {
      return getDelegate().getConstructor();
   }

   @Override
   public final List<TypeProjection> getArguments() {
      return getDelegate().getArguments();
   }

   @Override
   public boolean isMarkedNullable() {
      return getDelegate().isMarkedNullable();
   }

   @Override
   public TypeAttributes getAttributes() {
      return getDelegate().getAttributes();
   }

   /**
    * V0 and Y0 both return the result of refine, typed as KotlinType and as UnwrappedType.
    */
   public KotlinType V0(KotlinTypeRefiner refiner) {
      return refine(refiner);
   }

   public SimpleType refine(KotlinTypeRefiner refiner) {
      // The cast throws ClassCastException if refineType returns something other than a SimpleType
      // for the delegate.
      return replaceDelegate((SimpleType) refiner.refineType(getDelegate()));
   }

   @Override
   public final MemberScope getMemberScope() {
      return getDelegate().getMemberScope();
   }

   public UnwrappedType Y0(KotlinTypeRefiner refiner) {
      return refine(refiner);
   }
}
