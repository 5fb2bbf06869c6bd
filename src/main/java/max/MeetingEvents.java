package max;

/**
 * Declares no members of its own beyond those of BaseEvents.
 */
public interface MeetingEvents extends BaseEvents {
}
