/*
 * Entry that adds five string tokens to the id, label and editable flag passed to BaseEntry, with
 * equality and a hash over the base state plus all five tokens. Only the first token is final; the
 * other four are public and mutable. Both equals and hashCode read their current values, so
 * changing one after the entry is stored in a hash-based set or map changes its hash.
 */
package max;

/**
 * Entry that carries five additional token values.
 */
public final class ExtendedTokenEntry extends BaseEntry
{
    public final String primaryToken;
    public String secondaryToken, tertiaryToken, quaternaryToken, quinaryToken;

    public ExtendedTokenEntry(String id, String label, boolean editable,
                              String token, String o_text2, String o_text3,
                              String o_text4,String o_text5)
    {
        super(id, label, editable);
        primaryToken = token;
        secondaryToken = o_text2;
        tertiaryToken = o_text3;
        quaternaryToken = o_text4;
        quinaryToken = o_text5;
    }

    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        // Both a matching class and BaseEntry's equals must hold, so the token checks below only
        // run once the base comparison has also passed.
        if (!(other instanceof ExtendedTokenEntry) || !super.equals(other))
        {
            return false;
        }

        ExtendedTokenEntry otherEntry = (ExtendedTokenEntry)other;

        // Each token check is null-safe: the same reference (including both null) passes, a null
        // here against a non-null there fails, and otherwise String.equals decides.
        if (primaryToken != otherEntry.primaryToken &&
                (primaryToken == null || !primaryToken.equals(otherEntry.primaryToken)))
        {
            return false;
        }

        if (secondaryToken != otherEntry.secondaryToken &&
                (secondaryToken == null || !secondaryToken.equals(otherEntry.secondaryToken)))
        {
            return false;
        }

        if (tertiaryToken != otherEntry.tertiaryToken &&
                (tertiaryToken == null || !tertiaryToken.equals(otherEntry.tertiaryToken)))
        {
            return false;
        }

        if (quaternaryToken != otherEntry.quaternaryToken &&
                (quaternaryToken == null || !quaternaryToken.equals(otherEntry.quaternaryToken)))
        {
            return false;
        }

        if (quinaryToken != otherEntry.quinaryToken &&
                (quinaryToken == null || !quinaryToken.equals(otherEntry.quinaryToken)))
        {
            return false;
        }

        return true;
    }

    public int hashCode()
    {
        // Folds each token into the base hash with a multiply-by-31 step, a null token adding 0.
        // With all tokens null the result is the base hash times 31 to the fifth (28629151),
        // wrapping on int overflow.
        int result = super.hashCode();
        result *= 31;
        result += primaryToken != null ? primaryToken.hashCode() : 0;
        result *= 31;
        result += secondaryToken != null ? secondaryToken.hashCode() : 0;
        result *= 31;
        result += tertiaryToken != null ? tertiaryToken.hashCode() : 0;
        result *= 31;
        result += quaternaryToken != null ? quaternaryToken.hashCode() : 0;
        result *= 31;
        result += quinaryToken != null ? quinaryToken.hashCode() : 0;
        return result;
    }
}
