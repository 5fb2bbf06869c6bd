package max;

/**
 * The chat screens' front end, as Koin hands it to the message list (see FeLazy). The list holds
 * it lazily and asks nothing of it yet, so it has no members.
 */
public final class FrontEndService {
}
