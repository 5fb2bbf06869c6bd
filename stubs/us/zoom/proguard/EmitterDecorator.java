// Stand-in for the meeting SDK's EmitterDecorator, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

/**
 * Each emitter only records its name and arguments in HostCallLog and returns false, without
 * touching either builder. The int-first overloads of emitterMonospace and emitterQuotes log under
 * the same names as the two-builder forms, so the log tells them apart only by their arguments.
 */
public class EmitterDecorator {
    public static boolean emitterBold(android.text.SpannableStringBuilder a0, android.text.SpannableStringBuilder a1) {
        HostCallLog.record("EmitterDecorator.emitterBold", a0, a1);
        return false;
    }

    public static boolean emitterHyperLink(android.text.SpannableStringBuilder a0, android.text.SpannableStringBuilder a1, java.lang.String a2) {
        HostCallLog.record("EmitterDecorator.emitterHyperLink", a0, a1, a2);
        return false;
    }

    public static boolean emitterImage(android.text.SpannableStringBuilder a0, android.text.SpannableStringBuilder a1, android.widget.TextView a2, java.lang.String a3, us.zoom.proguard.ImageEmitterCallback a4) {
        HostCallLog.record("EmitterDecorator.emitterImage", a0, a1, a2, a3, a4);
        return false;
    }

    public static boolean emitterItalic(android.text.SpannableStringBuilder a0, android.text.SpannableStringBuilder a1) {
        HostCallLog.record("EmitterDecorator.emitterItalic", a0, a1);
        return false;
    }

    public static boolean emitterLargeImage(android.text.SpannableStringBuilder a0, android.text.SpannableStringBuilder a1, android.widget.TextView a2, java.lang.String a3, us.zoom.proguard.ImageEmitterCallback a4) {
        HostCallLog.record("EmitterDecorator.emitterLargeImage", a0, a1, a2, a3, a4);
        return false;
    }

    public static boolean emitterMailto(android.text.SpannableStringBuilder a0, android.text.SpannableStringBuilder a1, java.lang.String a2) {
        HostCallLog.record("EmitterDecorator.emitterMailto", a0, a1, a2);
        return false;
    }

    public static boolean emitterMentionLink(android.text.SpannableStringBuilder a0, android.text.SpannableStringBuilder a1, java.lang.String a2) {
        HostCallLog.record("EmitterDecorator.emitterMentionLink", a0, a1, a2);
        return false;
    }

    public static boolean emitterMonospace(android.text.SpannableStringBuilder a0, android.text.SpannableStringBuilder a1) {
        HostCallLog.record("EmitterDecorator.emitterMonospace", a0, a1);
        return false;
    }

    public static boolean emitterProfileLink(android.text.SpannableStringBuilder a0, android.text.SpannableStringBuilder a1, java.lang.String a2) {
        HostCallLog.record("EmitterDecorator.emitterProfileLink", a0, a1, a2);
        return false;
    }

    public static boolean emitterQuotes(android.text.SpannableStringBuilder a0, android.text.SpannableStringBuilder a1) {
        HostCallLog.record("EmitterDecorator.emitterQuotes", a0, a1);
        return false;
    }

    public static boolean emitterMonospace(int a0, android.text.SpannableStringBuilder a1) {
        HostCallLog.record("EmitterDecorator.emitterMonospace", a0, a1);
        return false;
    }

    public static boolean emitterQuotes(int a0, android.text.SpannableStringBuilder a1) {
        HostCallLog.record("EmitterDecorator.emitterQuotes", a0, a1);
        return false;
    }

    public static boolean emitterSipcall(android.text.SpannableStringBuilder a0, android.text.SpannableStringBuilder a1, java.lang.String a2) {
        HostCallLog.record("EmitterDecorator.emitterSipcall", a0, a1, a2);
        return false;
    }

    public static boolean emitterStrikethrough(android.text.SpannableStringBuilder a0, android.text.SpannableStringBuilder a1) {
        HostCallLog.record("EmitterDecorator.emitterStrikethrough", a0, a1);
        return false;
    }
}
