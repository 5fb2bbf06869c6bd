/*
 * Exposes a message's default protobuf instance and an initialization check.
 */
package max;

import us.google.protobuf.MessageLite;

public interface MessageOrBuilder {
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
