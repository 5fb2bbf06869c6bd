// Stand-in for the meeting SDK's CmmSIPEntityBean, which the host provides: a phone party as shown (number, name, jid, whether a contact, formatted number, caller-id attestation).
package us.zoom.proguard;

public class CmmSIPEntityBean {
    public final String number;
    public final String name;
    public final String jid;
    public final boolean isBuddy;
    public final String formattedNumber;
    public final int attestLevel;

    public CmmSIPEntityBean(String number, String name, String jid, boolean isBuddy, String formattedNumber, int attestLevel) {
        this.number = number;
        this.name = name;
        this.jid = jid;
        this.isBuddy = isBuddy;
        this.formattedNumber = formattedNumber;
        this.attestLevel = attestLevel;
    }
}
