package max;

/**
 * What became of an unattended (blind) transfer, as the call service reports it to the call
 * screen ("NotifyUnattendedCallTransferEvent"). The order matters: the screen acts by ordinal.
 */
public enum UnattendedTransferEvent {
    /** The transfer could not be started. */
    FAILED,
    /** The transfer target refused or did not answer. */
    REJECTED,
    /** The call was handed over. */
    COMPLETED
}
