// Stand-in for the meeting SDK's ZmModules, which the host provides: the modules messages are routed between.
package us.zoom.module;

public enum ZmModules {
    MODULE_NONE,
    MODULE_MEETING,
    MODULE_BO,
    MODULE_IMCOMMON,
    MODULE_ANNOTATION,
    MODULE_VIDEO_EFFECTS
}
