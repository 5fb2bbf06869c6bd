// Stand-in for the meeting SDK's IModule, which the host provides: a module the host's mainboard creates.
package us.zoom.core.interfaces;

public interface IModule {
    String getModuleName();
}
