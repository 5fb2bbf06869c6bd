/*
 * On each invoke, returns a copy of the owner's current toggle state with active flipped, reading
 * owner.store.current at call time.
 */
package max;

import kotlin.jvm.functions.Function0;

public final class InstanceLazyProvider extends LambdaBase implements Function0 {

   public final StateHolder owner;

   public InstanceLazyProvider(StateHolder owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      ViewStates.Toggle state = this.owner.store.current;
      return ViewStates.Toggle.copyWith(state, false, !state.active, 1);
   }
}
