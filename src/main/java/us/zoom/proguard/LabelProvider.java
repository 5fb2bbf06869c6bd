/*
 * Listener type that supplies a single text label through getLabel.
 */
package us.zoom.proguard;

public interface LabelProvider extends ListenerBase {
    String getLabel();
}
