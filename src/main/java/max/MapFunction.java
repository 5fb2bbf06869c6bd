package max;

/** Maps one value to another (for the values LiveDataUtils derives). */
public interface MapFunction<X, Y> {
    Y apply(X input);
}
