// Stand-in for the meeting SDK's ZmMainboardType, which the host provides: which mainboard (app or meeting process) creates a module.
package us.zoom.core.model;

public enum ZmMainboardType {
    zVideoApp,
    zChatApp,
    zSdkApp
}
