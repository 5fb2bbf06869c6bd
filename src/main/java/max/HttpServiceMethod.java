/*
 * Turns one invocation of a service method into an HTTP call. invoke wraps the request factory,
 * the arguments, the call factory and the response converter in a fresh OkHttpCall, and the
 * subclass's adapt decides what the caller gets back. CallAdapted returns whatever its call
 * adapter produces. The two suspend variants take the caller's continuation from the last
 * argument, enqueue the adapted call and return the continuation's result.
 */
package max;

/** Adapts an invocation of an interface method into an HTTP call. */
public abstract class HttpServiceMethod<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
  public final RequestFactory serviceMethod;
  public final HttpCall.CallFactory callFactory;
  public final Converter<ResponseBody, ResponseT> responseConverter;

  public HttpServiceMethod(
      RequestFactory serviceMethod, HttpCall.CallFactory callFactory,
      Converter<ResponseBody, ResponseT> responseConverter) {
    this.serviceMethod = serviceMethod;
    this.callFactory = callFactory;
    this.responseConverter = responseConverter;
  }

  @Override
  public final ReturnT invoke(Object[] args) {
    // A new call object is built for each invocation, so no call state is shared between
    // invocations.
    OkHttpCall<ResponseT> call =
        new OkHttpCall<>(serviceMethod, args, callFactory, responseConverter);
    return adapt(call, args);
  }

  /**
   * The raw arguments are passed along so the suspend variants can reach the trailing
   * continuation.
   */
  public abstract ReturnT adapt(Call<ResponseT> call, Object[] args);

  public static final class CallAdapted<ResponseT, ReturnT> extends HttpServiceMethod<ResponseT, ReturnT> {
    public final CallAdapter<ResponseT, ReturnT> callAdapter;

    public CallAdapted(RequestFactory serviceMethod, HttpCall.CallFactory callFactory,
        Converter<ResponseBody, ResponseT> responseConverter,
        CallAdapter<ResponseT, ReturnT> callAdapter) {
      super(serviceMethod, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override
    public final ReturnT adapt(Call<ResponseT> call, Object[] args) {
      return callAdapter.adapt(call);
    }
  }

  /**
   * Suspends the caller, passed as the last argument, until the adapted call completes.
   */
  public static final class SuspendResponse<ResponseT>
      extends HttpServiceMethod<ResponseT, Object> {
    public final CallAdapter<ResponseT, Call<ResponseT>> callAdapter;

    public SuspendResponse(RequestFactory requestFactory, HttpCall.CallFactory callFactory,
                      Converter<ResponseBody, ResponseT> responseConverter,
                      CallAdapter<ResponseT, Call<ResponseT>> callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override
    public final Object adapt(Call<ResponseT> call, Object[] args) {
      Call c = callAdapter.adapt(call);
      // The last argument must be a Continuation2. This cast sits outside the try, so a missing or
      // wrong argument throws directly instead of going through suspendAndThrow.
      Continuation2 continuation = (Continuation2) args[args.length - 1];
      try {
        CancellableContinuationImpl cc =
            new CancellableContinuationImpl<>(BuildersKt.intercepted(continuation), 1);
        // The cancellation handler receives the adapted call and is registered before enqueue, so
        // it is already in place when any enqueue callback runs.
        cc.invokeOnCancellation(new CancelCallback(c));
        c.enqueue(new EnqueueCallback(cc));
        return cc.getResult();
      } catch (Exception e) {
        // Setup failures are delivered through the caller's continuation by suspendAndThrow rather
        // than thrown from adapt.
        return SuspendHelpers.suspendAndThrow(e, continuation);
      }
    }
  }

  /**
   * Like {@link SuspendResponse}, but completes the caller through its own callbacks.
   */
  public static final class SuspendBody<ResponseT>
      extends HttpServiceMethod<ResponseT, Object> {
    public final CallAdapter<ResponseT, Call<ResponseT>> callAdapter;

    public SuspendBody(RequestFactory requestFactory, HttpCall.CallFactory callFactory,
                                       Converter responseConverter,
                                       CallAdapter callAdapter) {
      super(requestFactory, callFactory, responseConverter);
      this.callAdapter = callAdapter;
    }

    @Override
    public final Object adapt(Call<ResponseT> call, Object[] args) {
      Call c = callAdapter.adapt(call);
      Continuation2 continuation = (Continuation2) args[args.length - 1];
      try {
        CancellableContinuationImpl cc =
            new CancellableContinuationImpl<>(BuildersKt.intercepted(continuation), 1);
        // Same steps as SuspendResponse; only the cancellation and enqueue callback classes
        // differ.
        cc.invokeOnCancellation(new CancelCallbackUnit(c));
        c.enqueue(new EnqueueCallbackUnit(cc));
        return cc.getResult();
      } catch (Exception e) {
        return SuspendHelpers.suspendAndThrow(e, continuation);
      }
    }
  }
}
