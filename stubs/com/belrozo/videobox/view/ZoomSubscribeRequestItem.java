// Stand-in for the meeting SDK's ZoomSubscribeRequestItem, which the host provides: the UI form of a contact request kept by the messenger (status, type, extension flag, requester).
package com.belrozo.videobox.view;

import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

public class ZoomSubscribeRequestItem {
    private int requestStatus;
    private int requestType;
    private int extension;
    private IMAddrBookItem addrBookItem;

    public static ZoomSubscribeRequestItem fromSubcribeRequest(ZoomMessenger.SubscribeRequest request, ZoomMessenger messenger) {
        if (request == null) {
            return null;
        }
        ZoomSubscribeRequestItem item = new ZoomSubscribeRequestItem();
        item.requestStatus = request.status;
        item.requestType = request.type;
        item.extension = request.extension;
        item.addrBookItem = new IMAddrBookItem(request.jid, request.screenName);
        return item;
    }

    public int getRequestStatus() {
        return requestStatus;
    }

    public int getRequestType() {
        return requestType;
    }

    public int getExtension() {
        return extension;
    }

    public IMAddrBookItem getIMAddrBookItem() {
        return addrBookItem;
    }
}
