// Stand-in for a meeting SDK list item (s20; its code is not available): the item a click handler is given.
package us.zoom.proguard;

public class s20 {
}
