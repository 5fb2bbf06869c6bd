/*
 * Base for a Kotlin callable reference. It keeps the receiver, owning class, name and signature,
 * and passes every reflective query to a KCallable that a subclass builds. getReflected caches the
 * result of computeReflected. The parameter, return-type, annotation and call methods instead ask
 * computeReflectedOrThrow on each use.
 */
package max;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KParameter;
import kotlin.reflect.KType;

public abstract class CallableReference implements KCallable, Serializable {
  public static final class NoReceiver implements Serializable {
    public static final NoReceiver NO_RECEIVER = new NoReceiver();
  }

  /**
   * Cache filled by getReflected. Because it is transient it is not serialized and is null again
   * after deserialization, so the callable is rebuilt on demand.
   */
  public transient KCallable reflected;

  public final Object receiver;

  public final Class owner;

  public final String name;

  public final String signature;

  public final boolean isTopLevel;

  public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
    this.receiver = receiver;
    this.owner = owner;
    this.name = name;
    this.signature = signature;
    this.isTopLevel = isTopLevel;
  }

  /**
   * Computes on the first call and on any later call that finds the field still null, then stores
   * and reuses the result.
   */
  public final KCallable getReflected() {
    KCallable result = this.reflected;
    if (result == null) {
      result = computeReflected();
      this.reflected = result;
    }
    return result;
  }

  public abstract KCallable computeReflected();

  public abstract KCallable computeReflectedOrThrow();


  public KDeclarationContainer getOwner() {
    // A null owner gives null. A top-level reference gets a Kotlin package view of the owner class
    // with an empty module name; any other reference gets the Kotlin class of the owner.
    return (this.owner == null) ? null : (this.isTopLevel ? Reflection.getOrCreateKotlinPackage(this.owner, "") : Reflection.getOrCreateKotlinClass(this.owner));
  }

  @Override
  public String getName() {

    return this.name;
  }


  public String getSignature() {

    return this.signature;
  }


  @Override
  public final List<KParameter> getParameters() {

    return computeReflectedOrThrow().getParameters();
  }


  @Override
  public final KType getReturnType() {

    return computeReflectedOrThrow().getReturnType();
  }


  @Override
  public final Object call(Object... parameterValues) {

    return computeReflectedOrThrow().call(parameterValues);
  }


  @Override
  public final List<Annotation> getAnnotations() {

    return computeReflectedOrThrow().getAnnotations();
  }


  @Override
  public final Object callBy(Map map) {

    return computeReflectedOrThrow().callBy(map);
  }


  static {


    serialVersionUID = 0;
  }

  public static final int serialVersionUID;
}
