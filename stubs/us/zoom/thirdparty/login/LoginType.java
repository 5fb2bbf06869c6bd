// Stand-in for the meeting SDK's LoginType, which the host provides: the third-party login kinds.
package us.zoom.thirdparty.login;

public enum LoginType {
    Google,
    Facebook,
    Sso,
    Apple,
    Microsoft
}
