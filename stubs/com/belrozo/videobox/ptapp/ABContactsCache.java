// Stand-in for the meeting SDK's ABContactsCache, which the host provides: the cached address-book contacts with their accounts' phone numbers and what was last synced for each.
package com.belrozo.videobox.ptapp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ABContactsCache {
    public static class PhoneNumber {
        public String number;
        public String normalizedNumber;

        public PhoneNumber(String number, String normalizedNumber) {
            this.number = number;
            this.normalizedNumber = normalizedNumber;
        }
    }

    public static class ContactAccount {
        public List<PhoneNumber> phoneNumbers = new ArrayList<>();
    }

    public static class Contact {
        public int contactId;
        public String displayName;
        public String number;
        public List<ContactAccount> accounts = new ArrayList<>();
        /** The numbers written to the address book at the last sync. */
        public Set<String> syncedNumbers = new HashSet<>();
        /** The contact id written at the last sync; 0 when never synced. */
        public int syncedContactId;
    }
}
