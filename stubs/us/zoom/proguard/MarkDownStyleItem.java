// Stand-in for the meeting SDK's MarkDownStyleItem, which the host provides.
package us.zoom.proguard;

public class MarkDownStyleItem {
}
