// Stand-in for the meeting SDK's IZmBOService, which the host provides: the breakout-room service the host's module router hands out.
package us.zoom.module.api.bo;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.core.interfaces.IModule;
import us.zoom.core.model.ZmMainboardType;
import us.zoom.proguard.s41;

public interface IZmBOService {
    void observe(Context lifeCycleOwner);

    void removeObserve(Context lifeCycleOwner);

    @NonNull
    String getModuleName();

    void closeAllBOUI();

    boolean endAllBO();

    void onClickJoinBO();

    void requestForHelp();

    <T> void onMessageReceived(@NonNull s41<T> msg);

    IModule createModule(@NonNull ZmMainboardType type);
}
