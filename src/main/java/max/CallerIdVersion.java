/*
 * Abstract ToggleValue base with one version, CallerIdV1, which holds a single flag that Gson
 * reads and writes under the JSON key UseAdditionalIDAsCIDOnOrigCalls. CallerIdV1 compares by that
 * flag.
 */
package max;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the versioned caller ID setting values.
 */
public abstract class CallerIdVersion implements ToggleValue
{
    public static final class CallerIdV1 extends CallerIdVersion
    {
        @SerializedName("UseAdditionalIDAsCIDOnOrigCalls")
        public final boolean useAsCallerId;

        public CallerIdV1(boolean useAsCallerId)
        {
            this.useAsCallerId = useAsCallerId;
        }

        public String toString()
        {
            return "V1(useAsCallerId=" + useAsCallerId + ")";
        }

        public boolean equals(Object other)
        {
            // Identity short-circuits to true; otherwise only another CallerIdV1 with the same
            // flag is equal, so null or any other type gives false.
            if (this != other)
            {
                if (other instanceof CallerIdV1)
                {
                    CallerIdV1 otherVersion = (CallerIdV1) other;
                    if (this.useAsCallerId == otherVersion.useAsCallerId)
                    {
                        return true;
                    }

                    return false;
                }

                return false;
            }

            return true;
        }

        public int hashCode()
        {
            int value = useAsCallerId ? 1 : 0;
            // Both branches give the flag as 0 or 1, so true hashes to 1 and false to 0, which
            // keeps the hash consistent with equals.
            return value != 0 ? 1 : value;
        }
    }

}
