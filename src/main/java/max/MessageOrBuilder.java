package max;

/**
 * Gives a message's default instance and whether it is initialized.
 */
public interface MessageOrBuilder {
  Message getDefaultInstanceForType();

  boolean isInitialized();
}
