package max;

import java.util.Objects;

/**
 * Class for storing information about the current IM account. Deleting the account is done here.
 */
public final class ImAccount {

    public static final Logger2 LOG = new Logger2(ImAccount.class);

    public final AccountStore store;

    public ImAccount(AccountStore store) {
        this.store = store;
    }

    /** Returns the IM account's password. */
    public final String getPassword() {
        // Only the password lives in store; address, avatar and flags are kept in AppPrefs.
        return store.get("im_password");
    }

    /**
     * Has the user selected the option to remember their password.
     */
    public final boolean isRememberPassword() {
        // Defaults to true when never set.
        return AppPrefs.instance.getBoolean("remember IM password", true);
    }

    /**
     * Deletes the IM account password. Does not delete anything else.
     */
    public final void clearPassword() {
        store.remove("im_password");
    }

    /**
     * Deletes references to IM address and password and to the avatar.
     */
    public final void clearAccount() {
        // The old address is read for the log before it's cleared. The remember-password setting
        // is kept, and signed out is reset to false.
        LOG.log("Delete IM account, was: " + getAddress(this), 4);
        clearPassword();
        setAddress("");
        setSignedOut(false);
        clearAvatar();
    }

    public final String getAvatarHash(String hash) {
        // With null, a missing value stays null; otherwise hash is the fallback.
        return hash == null ? AppPrefs.instance.getNullableString("avatarHash", false) : AppPrefs.instance.getString("avatarHash", hash, false);
    }

    public final boolean isSignedOut() {
        return isSignedOut(this);
    }

    public static String getAvatarPath(ImAccount imAccount) {
        // The instance is only null-checked; the value comes from AppPrefs.
        Objects.requireNonNull(imAccount);
        return AppPrefs.instance.getNullableString("avatarPath", false);
    }

    public final void clearAvatar() {
        AppPrefs prefs = AppPrefs.instance;
        prefs.remove("avatarPath", false);
        prefs.remove("avatarHash", false);
    }

    public final void setPassword(String password) {
        store.put("im_password", password);
    }

    public final void setAvatarPath(String path) {
        AppPrefs.instance.putString("avatarPath", path, false);
    }

    public static boolean isSignedOut(ImAccount imAccount) {
        Objects.requireNonNull(imAccount);
        return AppPrefs.instance.getBoolean("signed out", false);
    }

    public static String getAddress(ImAccount imAccount) {
        Objects.requireNonNull(imAccount);
        return AppPrefs.instance.getString("im_address", "", true);
    }

    /** The chat address; empty when none is set. */
    public static String address(ImAccount imAccount) {
        return getAddress(imAccount);
    }

    /** The account may not use chat features (its features say it is restricted). */
    public static boolean isRestricted(ImAccount imAccount) {
        Objects.requireNonNull(imAccount);
        FeatureService features = (FeatureService) org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FeatureService.class), null, null);
        return features.isRestricted();
    }

    /** A managed address is not shown while none has been provisioned. */
    public static boolean isHidden(ImAccount imAccount) {
        return getAddress(imAccount).isEmpty();
    }

    public final void setAddress(String address) {
        AppPrefs.instance.putString("im_address", address, true);
    }

    /** The IM address, as the intent handler names it. */
    public final void setImAddress(String address) {
        setAddress(address);
    }

    public final void setSignedOut(boolean signedOut) {
        AppPrefs.instance.putBoolean("signed out", signedOut);
    }

    /** Forgets the IM account (at logout). */
    public final void reset() {
        clearAccount();
    }
}
