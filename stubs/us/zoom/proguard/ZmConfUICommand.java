// Stand-in for the meeting SDK's ZmConfUICommand, which the host provides: a meeting UI command as external handlers get it (its message kind and data).
package us.zoom.proguard;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

public class ZmConfUICommand<T> {
    public static class Message {
        private final ZmConfUICmdType cmdType;

        public Message(ZmConfUICmdType cmdType) {
            this.cmdType = cmdType;
        }

        public ZmConfUICmdType getCmdType() {
            return cmdType;
        }
    }

    private final Message message;
    private final T data;

    public ZmConfUICommand(ZmConfUICmdType type, T data) {
        this.message = new Message(type);
        this.data = data;
    }

    public Message getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
