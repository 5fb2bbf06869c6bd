/*
 * Declares the callback notified when a cohost or BO moderator message arrives.
 */
package com.belrozo.videobox.confapp.bo;

import androidx.annotation.NonNull;

import us.zoom.proguard.od2;

public interface IBOExternalEvent {
  public void onUserStatusChanged(@NonNull od2 data);
  }
