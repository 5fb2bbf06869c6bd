/*
 * Derives LiveData from other LiveData through a mediator that observes the source.
 * distinctUntilChanged drops repeated values, switchMap follows a LiveData chosen per input value,
 * and map passes every value through a function.
 */
package max;

import androidx.lifecycle.LiveData;

final public class LiveDataUtils {
  /**
   * Example: the source emits A, A, null, null, B and the result gets A, null, B. The first value
   * always passes, and later ones pass only when they differ by equals or by nullness.
   */
  public static <X> LiveData<X> distinctUntilChanged(LiveData<X> original) {
    MediatorData<X> result = new MediatorData<>();
    result.addSource(original, (DataObserver<X>) new DataObserver<X>() {
          // Needed because the mediator starts out holding null, so without this flag a leading
          // null would be dropped.
          public boolean first = true;

          @Override
          public void onChanged(X newValue) {
            X existing = result.getValue();
            if (first || (existing == null && newValue != null)
                  || (existing != null && !existing.equals(newValue))) {
              first = false;
              result.setValue(newValue);
            }
          }
        }
    );
    return result;
  }

  public static <X, Y> LiveData<Y> switchMap(
      LiveData<X> original,
      final MapFunction<X, LiveData<Y>> mapFunction) {

    final MediatorData<Y> result = new MediatorData<>();
    result.addSource(original, (DataObserver<X>) new DataObserver<X>() {
          public LiveData<Y> mCurrentTransformed;

          @Override
          public void onChanged(X newValue) {
            LiveData<Y> mapped = mapFunction.apply(newValue);
            // When the function returns the same LiveData again, the existing subscription is kept
            // and not added twice.
            if (mCurrentTransformed == mapped) {
              return;
            }
            if (mCurrentTransformed != null) {
              // Detach the previously mapped source before switching.
              MediatorData.Source source = result.sources.remove(mCurrentTransformed);
              if (source != null) {
                source.liveData.removeObserver(source);
              }
            }
            mCurrentTransformed = mapped;
            // A null mapping leaves the result with no inner source, so it keeps its last value
            // until a later input maps to a LiveData.
            if (mCurrentTransformed != null) {
              result.addSource(mCurrentTransformed,
                  new DataObserver<Y>() {
                    @Override
                    public void onChanged(Y parsedYValue) {
                      result.setValue(parsedYValue);
                    }
                  });
            }
          }
        });
    return result;
  }

  /** A value that follows original, each value put through mapFunction. */
  public static <X, Y> LiveData<Y> map(LiveData<X> original, final MapFunction<? super X, ? extends Y> mapFunction) {
    final MappedLiveData<Y> result = new MappedLiveData<>();
    // Every source change is mapped and set, including repeats and nulls; nothing is filtered out.
    result.addSource(original, (DataObserver<X>) value -> result.setValue(mapFunction.apply(value)));
    return result;
  }
}
