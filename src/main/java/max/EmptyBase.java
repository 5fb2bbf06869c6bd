/*
 * Abstract type whose only member is a shared anonymous EMPTY instance.
 */
package max;

public abstract class EmptyBase {


    public static final EmptyBase EMPTY = new EmptyBase() {};


}
