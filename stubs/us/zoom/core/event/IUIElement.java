// Stand-in for the meeting SDK's IUIElement, which the host provides: a screen element that queued UI actions run against.
package us.zoom.core.event;

public interface IUIElement {
}
