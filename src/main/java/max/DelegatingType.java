package max;

import java.util.List;

/**
 * Forwards type queries to getDelegate(). T0, R0 and q are final, while U0 and S0 may be
 * overridden.
 */
public abstract class DelegatingType extends iq4 {

   public abstract iq4 getDelegate();

   public abstract DelegatingType replaceDelegate(iq4 type);

   @Override
   public final ha5 T0() {
      return getDelegate().T0();
   }

   @Override
   public final List<db5> R0() {
      return getDelegate().R0();
   }

   @Override
   public boolean U0() {
      return getDelegate().U0();
   }

   @Override
   public fa5 S0() {
      return getDelegate().S0();
   }

   @Override
   public km2 V0(pm2 refiner) {
      return refineType(refiner);
   }

   /**
    * Refines the delegate and wraps the result with replaceDelegate; V0 and Y0 both route here.
    */
   public iq4 refineType(pm2 refiner) {
      return replaceDelegate((iq4) refiner.z(getDelegate()));
   }

   @Override
   public final m53 q() {
      return getDelegate().q();
   }

   @Override
   public fe5 Y0(pm2 refiner) {
      return refineType(refiner);
   }
}
