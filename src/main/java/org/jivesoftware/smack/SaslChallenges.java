package org.jivesoftware.smack;

import java.lang.reflect.Field;

import org.jivesoftware.smack.sasl.packet.SaslNonza;

/**
 * Hands a SASL challenge from the server to the connection's SASL authentication, as the
 * connection's own challenge callback does (its authentication is a private field).
 */
public final class SaslChallenges {
    private SaslChallenges() {
    }

    public static void challengeReceived(AbstractXMPPConnection connection, SaslNonza.Challenge challenge) {
        try {
            Field field = AbstractXMPPConnection.class.getDeclaredField("saslAuthentication");
            field.setAccessible(true);
            ((SASLAuthentication) field.get(connection)).challengeReceived(challenge);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } catch (SmackException | InterruptedException e) {
            connection.notifyConnectionError(e);
        }
    }
}
