/*
 * Immutable pair of a non-null Payload and an int index; passing a null payload throws
 * NullPointerException with the message "null reference".
 */
package max;

import java.util.Objects;

public final class ResultHolder {

    public final int index;
    public final Payload target;

    public ResultHolder(Payload payload, int index) {
        Objects.requireNonNull(payload, "null reference");
        this.target = payload;
        this.index = index;
    }
}
