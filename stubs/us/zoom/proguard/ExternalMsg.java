// Stand-in for the meeting SDK's ExternalMsg, which the host provides: a message from one module to the others (module, type, data).
package us.zoom.proguard;

public class ExternalMsg<T> extends s41<T> {
    public ExternalMsg(int module, int type, T data) {
        super(module, type, data);
    }
}
