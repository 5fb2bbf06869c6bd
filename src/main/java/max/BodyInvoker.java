package max;

/**
 * Stateless, so the shared INSTANCE serves every caller. The argument must be a ResultItem or the
 * cast throws.
 */
public final class BodyInvoker extends LambdaBase implements Function1 {
    public static final BodyInvoker INSTANCE = new BodyInvoker();

    @Override
    public final Object invoke(Object p1) {
        ResultItem item = (ResultItem)p1;
        return item.getBody();
    }

    public BodyInvoker() {
        super(1);
    }
}
