package max;

/** Told which of a contact's addresses the user picked (RecipientPickerDialog). */
public interface ItemListener {
    void onSelect(Recipient recipient);
}
