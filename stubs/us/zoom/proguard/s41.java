// Stand-in for the meeting SDK's routed module message (us.zoom.proguard.s41), which the host provides: a(): the message type, b(): its data, c(): the module it comes from.
package us.zoom.proguard;

public class s41<T> {
    private final int module;
    private final int type;
    private final T data;

    public s41(int module, int type, T data) {
        this.module = module;
        this.type = type;
        this.data = data;
    }

    public int a() {
        return type;
    }

    public T b() {
        return data;
    }

    public int c() {
        return module;
    }
}
