package max;

import android.telephony.PhoneNumberUtils;

/** The far end's number on the call screen and whether it is a real, dialable number. */
public final class ContactNumberInfo {

    public final String number;
    public final boolean hasValidNumber;

    public ContactNumberInfo(String number) {
        this.number = number;
        this.hasValidNumber = number != null && !number.isEmpty() && PhoneNumberUtils.isGlobalPhoneNumber(number.replace(" ", ""));
    }
}
