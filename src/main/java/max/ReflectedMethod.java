/*
 * Presents a java.lang.reflect.Method through the MemberSignature view. The return type, value
 * parameters, type parameters and annotation default are each rebuilt from the wrapped method on
 * every call, with no caching. Default values and return types are sorted into wrapper classes by
 * their runtime kind.
 */
package max;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;

public final class ReflectedMethod extends BaseMember implements MemberSignature {
    public final Method method;

    public ReflectedMethod(Method method) {
        this.method = method;
    }

    /**
     * Checks enum, annotation, array and Class in that order, with everything else becoming a
     * literal. For example, a default of String.class gives a ClassArgument, 5 gives a
     * LiteralArgument holding Integer 5, and a method with no default gives null.
     */
    public DefaultValue getDefaultValue() {
        Object defaultValue = this.method.getDefaultValue();
        if (defaultValue != null) {
            Class<?> cls = defaultValue.getClass();
            List list = AnnotationArguments.KNOWN_TYPES;
            // isAssignableFrom also catches enum constants with bodies, whose runtime class is a
            // subclass of the enum.
            if (Enum.class.isAssignableFrom(cls)) {
                return new EnumArgument(null, (Enum) defaultValue);
            }
            if (defaultValue instanceof Annotation) {
                return new NestedAnnotationArgument(null, (Annotation) defaultValue);
            }
            if (defaultValue instanceof Object[]) {
                return new ArrayArgument(null, (Object[]) defaultValue);
            }
            if (defaultValue instanceof Class) {
                return new ClassArgument(null, (Class) defaultValue);
            }
            return new LiteralArgument(null, defaultValue);
        }
        return null;
    }

    @Override
    public ReturnType getReturnType() {
        // Primitive classes, including void, are handled first. String[] (a Class) and T[] (a
        // GenericArrayType) both become ArrayReturnType, and a WildcardType gets its own wrapper.
        // Everything else, such as String or List<String>, falls through to ClassifierReturnType.
        Type genericReturnType = this.method.getGenericReturnType();
        if ((genericReturnType instanceof Class) && ((Class) genericReturnType).isPrimitive()) {
            return new PrimitiveReturnType((Class) genericReturnType);
        }
        if (!(genericReturnType instanceof GenericArrayType)) {
            if ((genericReturnType instanceof Class) && ((Class) genericReturnType).isArray()) {
                return new ArrayReturnType(genericReturnType);
            }
            if (genericReturnType instanceof WildcardType) {
                return new WildcardReturnType((WildcardType) genericReturnType);
            }
            return new ClassifierReturnType(genericReturnType);
        }
        return new ArrayReturnType(genericReturnType);
    }

    @Override
    public List<ValueParameter> getValueParameters() {
        // isVarArgs is passed so valueParameters can mark the last parameter as varargs.
        return valueParameters(this.method.getGenericParameterTypes(), this.method.getParameterAnnotations(), this.method.isVarArgs());
    }

    @Override
    public List<TypeParameter> getTypeParameters() {
        TypeVariable<Method>[] typeParameters = this.method.getTypeParameters();
        // Sized to the declared count, so a non-generic method yields an empty list.
        ArrayList<TypeParameter> arrayList = new ArrayList<>(typeParameters.length);
        for (TypeVariable<Method> typeVariable : typeParameters) {
            arrayList.add(new TypeParameter(typeVariable));
        }
        return arrayList;
    }

    @Override
    public boolean hasDefaultValue() {
        // Builds the whole wrapper only to test it for null, so this is true exactly when the
        // method declares an annotation default.
        return getDefaultValue() != null;
    }

    /**
     * Returns the reflected method corresponding to this descriptor.
     */
    @Override
    public Member getMember() {
        return this.method;
    }
}
