package max;

/** Finds the contact a number belongs to and hands the answer to a callback. */
public interface ActionLauncher {

    /** Told the id of the device contact found for the number, or null when there is none. */
    interface Callback {
        void onContactFound(String contactId);
    }

    void launch(String label, String address, Callback callback);
}
