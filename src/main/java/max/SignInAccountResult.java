/*
 * Parcelable value that holds a version, an Android account, a token type and a Google sign-in
 * account. writeToParcel writes the four values as numbered fields between a header start and
 * finish. CREATOR is the factory Android uses to rebuild instances from a parcel.
 */
package max;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInAccountResult extends ParcelableBase {
    public static final Parcelable.Creator<SignInAccountResult> CREATOR = new SignInAccountResultCreator();

    /**
     * Set to 2 by the three-argument constructor; only the four-argument constructor chooses
     * another value.
     */
    public final int version;

    public final Account account;

    public final int tokenType;

    public final GoogleSignInAccount googleSignInAccount;

    public SignInAccountResult(int version, Account account, int tokenType, GoogleSignInAccount googleSignInAccount) {
        this.version = version;
        this.account = account;
        this.tokenType = tokenType;
        this.googleSignInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here must be passed to finishHeader after the last field, so every
        // field write has to come between the two calls.
        int headerStart = ParcelWriter.beginHeader(parcel, 20293);
        // Each value goes with a field id from 1 to 4, so changing an id changes the written
        // parcel layout.
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelable(parcel, 2, this.account, flags);
        ParcelWriter.writeInt(parcel, 3, this.tokenType);
        ParcelWriter.writeParcelable(parcel, 4, this.googleSignInAccount, flags);
        ParcelWriter.finishHeader(parcel, headerStart);
    }

    /**
     * Fixes the version at 2 and otherwise copies the arguments unchanged.
     */
    public SignInAccountResult(Account account, int tokenType, GoogleSignInAccount googleSignInAccount) {
        this(2, account, tokenType, googleSignInAccount);
    }
}
