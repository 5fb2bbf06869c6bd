package max;

/**
 * The chat service the conversation screens resolve from Koin (lazily, so nothing is made until a
 * screen asks for it). The chat list holds it for the messages it shows; it asks nothing of it yet.
 */
public final class NxService {
}
