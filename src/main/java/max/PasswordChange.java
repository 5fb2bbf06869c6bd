/*
 * Validates a new password or PIN, stores the old and new values with backslashes and quotes
 * escaped, and getBody writes them into a hand-built JSON body for a MESSAGE_SECURITY request.
 * Callers must use validateAndSetPassword or setPasswordAndEmail before getBody, because escaping
 * happens in those setters and getBody inserts the fields as they stand. The nested PasswordErrors
 * turns a server error object into a localized message and records a matching ServiceResult in the
 * static lastError, which all instances share.
 */
package max;

import android.content.Context;
import android.content.res.Resources;

import com.cysadex.cp.SonicNet_724.R;

import java.util.regex.Pattern;

import org.json.JSONObject;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the JSON body of a request that changes the password, the PIN or the security
 * address, and maps the server's error responses to user-facing messages.
 */
public final class PasswordChange extends ServerRequest
{
    /**
     * Single shared instance of the error helper, which keeps no fields of its own.
     */
    public static final PasswordErrors COMPANION = new PasswordErrors();

    public static final Logger2 LOG = new Logger2(PasswordChange.class);

    public final Context context;
    public final PasswordSettings settings;
    public String oldPassword;
    public String newPassword;
    public String securityAddress;
    public boolean useSecurityAddress;
    public boolean isPinChange;       // (or is password change if false)
    /**
     * Shared across every PasswordChange and overwritten by most branches of getErrorMessage; it
     * holds DiskWriteFailedResult until an error is mapped.
     */
    public static ServiceResult lastError = ServiceResult.DiskWriteFailedResult.INSTANCE;

    public PasswordChange(Context context, PasswordSettings settings) {
        super(MessageCategory.MESSAGE_SECURITY);
        this.context = context;
        this.settings = settings;
        // Because of these empty defaults, getBody before any setter still yields
        // {"OldPassword":"","Password":""}, since both flags start false.
        this.oldPassword = "";
        this.newPassword = "";
        this.securityAddress = "";

    }

    @Override
    public String getBody() {

        StringBuilder clause = new StringBuilder();

        if (isPinChange)
        {
            // For a PIN change each value is nested under a "_" key: old 1234 and new 5678 give
            // {"PIN":{"_":"5678"},"OldPIN":{"_":"1234"}}.
            clause.append("{\"PIN\":{\""
                                        + "_"
                                        + "\":\""
                                        + newPassword
                                        + "\"}"
                                        + ",");

            clause.append("\""
                                        + "OldPIN"
                                        + "\":{\""
                                        + "_"
                                        + "\":\""
                                        + oldPassword
                                        + "\"}"
                                        + "}");
        }
        else
        {
            // A password change uses flat string values, giving
            // {"OldPassword":"old","Password":"new"}, or SecurityAddress in place of Password when
            // an address is being set, so one body carries either a new password or an address.
            clause.append("{\""
                                        + "OldPassword"
                                        + "\":\""
                                        + oldPassword
                                        + "\""
                                        + ",");

            if (useSecurityAddress) {
                clause.append("\"SecurityAddress\":\"" + securityAddress + "\"}");
            }
            else {
                clause.append("\"Password\":\"" + newPassword + "\"}");
            }
        }

        return clause.toString();
    }

    /**
     * Switches the body to the old-password-plus-security-address form; neither value is length-
     * or character-checked here, only escaped.
     */
    public void setPasswordAndEmail(String oldPass, String newSecurityAddress) {
        LOG.log("Set password and email string", 4);
        this.oldPassword = PasswordErrors.escapeQuotes(oldPass);
        this.securityAddress = PasswordErrors.escapeQuotes(newSecurityAddress);
        useSecurityAddress = true;
        isPinChange = false;
    }

    public void validateAndSetPassword(String oldPass, String newPass, boolean isPin)
            throws InvalidPasswordCharacterException, PasswordTooLongException, PasswordTooShortException,
            ServiceResultException {
        // Bounds come from PasswordSettings, picked by whether this is a PIN. With minPinLength 4
        // and maxPinLength 8, "123" fails as too short and "123456789" as too long.
        int minLength;
        int maxLength;
        if (isPin)
        {
            minLength = settings.minPinLength;
            maxLength = settings.maxPinLength;
        }
        else
        {
            minLength = settings.minPasswordLength;
            maxLength = settings.maxPasswordLength;
        }

        // If the password is too short, reject it. If the password is too long, reject it and return an error
        if (newPass.length() < minLength)
        {
            throw new PasswordTooShortException(minLength);
        }
        if (newPass.length() > maxLength)
        {
            throw new PasswordTooLongException(maxLength);
        }

        // If the password contains characters outside of the range ASCII 32 - ASCII 126, reject it
        for (char ch : newPass.toCharArray())
        {
            // Checks the raw text, before escaping, so a space passes but a tab, a newline or any
            // non-ASCII letter is rejected.
            if (!(32 <= ch && ch < 127))
            {
                LOG.log("password contains a character with ASCII code outside of the range 32-126", 4);
                throw new InvalidPasswordCharacterException();
            }
        }

        if (isPin)
        {
            boolean nonNumeric = false;
            // Every character is already printable ASCII here, so Character.isDigit only accepts 0
            // through 9; "12a4" gets this far and fails on 'a'.
            for (int i = 0; i < newPass.length(); ++i)
            {
                if (!Character.isDigit(newPass.charAt(i)))
                {
                    nonNumeric = true;
                    break;
                }
            }
            if (nonNumeric)
            {
                // Raised with the localized non-numeric text and a NON_NUMERIC result, the same
                // pair getErrorMessage produces for a plain invalidValue on a PIN field.
                throw new ServiceResultException(
                        context.getString(R.string.ERROR_CHANGE_PASSWORD_NONNUMERIC),
                        new ServiceResult.ErrorResult(PasswordError.NON_NUMERIC)
                );
            }
        }

        // Fields change only after every check has passed, so a rejected call leaves the previous
        // values and mode in place.
        useSecurityAddress = false;
        isPinChange = isPin;

        // Lengths were measured before escaping, so each quote or backslash makes the stored
        // string one character longer than what was checked.
        oldPassword = PasswordErrors.escapeQuotes(oldPass);
        newPassword = PasswordErrors.escapeQuotes(newPass);
    }

    @Override
    public String getVersion() {
        // Fixed version string reported for this request type.
        return "8.0.02";
    }

    public static final class PasswordErrors implements KoinComponent 
    {

        /**
         * Escapes backslashes and double quotes in the specified String.
         */
        public static final String escapeQuotes(String string) {
            // Backslashes must be doubled before quotes are escaped, or the backslash added in
            // front of each quote would be doubled too. The input a"b\ becomes a"b\\ and then
            // a\"b\\.
            String tempString = Pattern.compile("\\\\").matcher(string).replaceAll("\\\\\\\\");
            return Pattern.compile("\\\"").matcher(tempString).replaceAll("\\\\\"");
        }


        /**
         * Picks a message by type first, then subtype, then field name, and sets lastError as a
         * side effect in most branches.
         */
        public final String getErrorMessage(Context context,
                                            JSONObject jsonObject,
                                            PasswordSettings settings)
        {
            // optString returns an empty string for a missing key, so an object lacking field or
            // type falls through every branch and the method returns "".
            String field = jsonObject.optString("field");
            String type = jsonObject.optString("type");
            String subtype = jsonObject.optString("subtype");

            String errorCode = "";
            if (field != null && field.length() != 0 && type != null && type.length() != 0)
            {
                // An inconsistentValue error on any old-value field maps to
                // INCORRECT_OLD_PASSWORD, while a plain invalidValue on the same fields maps to
                // INCONSISTENT_OLD_PASSWORD below.
                if (Intrinsics.areEqual("inconsistentValue", type)
                        && isOldPasswordField(field))
                {
                    lastError = new ServiceResult.ErrorResult(
                            PasswordError.INCORRECT_OLD_PASSWORD);
                    errorCode = context
                            .getString(R.string.ERROR_CHANGE_PASSWORD_INCONSISTENTOLD);
                }
                else if (Intrinsics.areEqual("invalidValueZeros", type)
                        && isPasswordField(field))
                {
                    lastError = new ServiceResult.ErrorResult(PasswordError.ZEROES);
                    errorCode = context.getString(R.string.ERROR_CHANGE_PASSWORD_ZEROES);
                }
                else if (Intrinsics.areEqual("invalidValue", type))
                {
                    if (subtype == null || subtype.length() == 0)
                    {
                        // Without a subtype the message depends only on the field
                        if (isOldPasswordField(field))
                        {
                            lastError = new ServiceResult.ErrorResult(
                                    PasswordError.INCONSISTENT_OLD_PASSWORD);
                            errorCode = context.getString(R.string.ERROR_CHANGE_PASSWORD_INVALIDOLD);
                        }
                        else if (Intrinsics.areEqual("Password", field))
                        {
                            // A plain invalidValue on the Password field is reported as NON_ALPHA.
                            lastError = new ServiceResult.ErrorResult(PasswordError.NON_ALPHA);
                            errorCode = context.getString(R.string.ERROR_CHANGE_PASSWORD_NONALPHA);
                        }
                        else if (Intrinsics.areEqual("PIN", field) || Intrinsics.areEqual("PINAsPassword", field))
                        {
                            lastError = new ServiceResult.ErrorResult(PasswordError.NON_NUMERIC);
                            errorCode = context.getString(R.string.ERROR_CHANGE_PASSWORD_NONNUMERIC);
                        }
                    }
                    else if ((Intrinsics.areEqual("PasswordMinDigits", subtype)
                            || Intrinsics.areEqual("PasswordMinLetters", subtype)
                            || Intrinsics.areEqual("PasswordMinSpecChars", subtype))
                            && this.isPasswordField(field))
                    {
                        // Unlike the other branches, this one leaves lastError as it was. It
                        // builds the text as a header line followed by one plural line per minimum
                        // above zero: with 2 letters, 0 digits and 1 special character it yields
                        // the header, a letters line and a special-characters line.
                        int minLetters = settings.minLetters;
                        int minDigits = settings.minDigits;
                        int minSpecialChars = settings.minSpecialChars;
                        StringBuilder message;
                        Resources resources = context.getResources();
                        StringBuilder sb = new StringBuilder();
                        sb.append(resources.getString(
                                R.string.ERROR_CHANGE_PASSWORD_MINS));
                        sb.append("\n");
                        message = sb;
                        if (minLetters > 0)
                        {
                            message.append(resources
                                    .getQuantityString(
                                            R.plurals.min_letters,
                                            minLetters,
                                            new Object[]{
                                                    minLetters}));
                        }

                        if (minDigits > 0)
                        {
                            message.append("\n").append(resources
                                    .getQuantityString(
                                            R.plurals.min_digits,
                                            minDigits,
                                            new Object[]{
                                                    minDigits}));
                        }

                        if (minSpecialChars > 0)
                        {
                            message.append("\n").append(resources
                                    .getQuantityString(
                                            R.plurals.min_specialchars,
                                            minSpecialChars,
                                            new Object[]{
                                                    minSpecialChars}));
                        }

                        errorCode = message.toString();
                    }
                    else if ((Intrinsics.areEqual("PasswordContainsTN", subtype)
                            || Intrinsics.areEqual("PINContainsTN", subtype))
                            && this.isPasswordField(field))
                    {
                        // The password and PIN variants of each subtype share one message; the
                        // field must still be one of the new-value names.
                        lastError = new ServiceResult.ErrorResult(
                                PasswordError.CONTAINS_PHONE_NUM_OR_EMAIL);
                        errorCode = context.getString(
                                R.string.ERROR_CHANGE_PASSWORD_TELNUM);
                    }
                    else if ((Intrinsics.areEqual("PasswordNumericSequence", subtype)
                            || Intrinsics.areEqual("PINNumericSequence", subtype))
                            && this.isPasswordField(field))
                    {
                        lastError = new ServiceResult.ErrorResult(
                                PasswordError.CONTAINS_NUM_SEQUENCE);
                        errorCode = context.getString(
                                R.string.ERROR_CHANGE_PASSWORD_SEQUENCE);
                    }
                    else if ((Intrinsics.areEqual("PasswordRepeatedCharacter", subtype)
                            || Intrinsics.areEqual("PINRepeatedDigit", subtype))
                            && this.isPasswordField(field))
                    {
                        lastError = new ServiceResult.ErrorResult(
                                PasswordError.REPEATS_CHARACTER_OR_DIGIT);
                        // maxRepeats both chooses the locale's plural form and fills the number in
                        // the string.
                        errorCode = context.getResources()
                                .getQuantityString(
                                        R.plurals.ERROR_CHANGE_PASSWORD_REPEATS,
                                        settings.maxRepeats,
                                        new Object[]{
                                                settings.maxRepeats});
                    }
                }
            }
            // Combinations not matched above, such as a known type on an unrelated field, return
            // "" and leave lastError unchanged.
            return errorCode;
        }

        /**
         * True only for the new-value field names Password, PINAsPassword and PIN, compared
         * exactly and case-sensitively.
         */
        public final boolean isPasswordField(String field)
        {
            if (!Intrinsics.areEqual("Password", field))
            {
                if (!Intrinsics.areEqual("PINAsPassword", field))
                {
                    return Intrinsics.areEqual("PIN", field);
                }
            }

            return true;
        }

        /**
         * Counterpart for old-value fields: OldPassword, OldPINAsPassword or OldPIN.
         */
        public final boolean isOldPasswordField(String field)
        {
            if (!Intrinsics.areEqual("OldPassword", field))
            {
                if (!Intrinsics.areEqual("OldPINAsPassword", field))
                {
                    return Intrinsics.areEqual("OldPIN", field);
                }
            }

            return true;
        }

        @Override
        public final Koin getKoin()
        {
            return GlobalContext.INSTANCE.get();
        }
    }

    /** Hears how a password change went. */
    public interface PasswordChangeListener {
        void onPasswordChanged();

        void onPasswordChangeFailed(String errorMessage, ServiceResult reason);
    }
}
