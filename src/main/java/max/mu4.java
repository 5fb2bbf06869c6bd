package max;

/**
 * Wraps a delegate with a replacement context; results and the caller frame come from the
 * delegate.
 */
public final class mu4<T> implements vh0<T>, ri0 {

    public final vh0<T> q;

    public final ii0 r;

    public mu4(vh0<? super T> delegate, ii0 context) {
        this.q = (vh0<T>)delegate;
        this.r = context;
    }

    @Override
    public final ri0 getCallerFrame() {
        vh0<T> delegate = this.q;
        return delegate instanceof ri0 ? (ri0)delegate : null;
    }

    @Override
    public final ii0 getContext() {
        return r;
    }

    @Override
    public final void resumeWith(Object result) {
        q.resumeWith(result);
    }
}
