/*
 * Call-state callbacks: hold, mute, recording and video are set per call id, while speaker route
 * and volume take no call id.
 */
package max;

public interface CallStateListener {
  void setHeld(int callId, boolean held);
  
  void setMuted(int callId, boolean muted);
  
  void setRecording(int callId, boolean recording);
  
  void setSpeaker(int route);
  
  void setVideoEnabled(int callId, boolean enabled);
  
  void setVolume(int volume);
}
