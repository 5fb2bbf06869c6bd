// Stand-in for the meeting SDK's ZmConfUICmd, which the host provides: a meeting UI command (its kind and data).
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

public class ZmConfUICmd<T> {
    public static class CmdInfo {
        private final ZmConfUICmdType type;

        public CmdInfo(ZmConfUICmdType type) {
            this.type = type;
        }

        public ZmConfUICmdType getType() {
            return type;
        }
    }

    private final CmdInfo cmdInfo;
    private final T data;

    public ZmConfUICmd(ZmConfUICmdType type, T data) {
        this.cmdInfo = new CmdInfo(type);
        this.data = data;
    }

    public CmdInfo getCmdInfo() {
        return cmdInfo;
    }

    public T getData() {
        return data;
    }
}
