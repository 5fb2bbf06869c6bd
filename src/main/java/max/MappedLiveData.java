package max;

/** The value LiveDataUtils.map derives: the source's each value put through the mapping. */
public class MappedLiveData<T> extends MediatorData<T> {
}
