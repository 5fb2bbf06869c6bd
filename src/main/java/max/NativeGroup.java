/*
 * Immutable value type for a group's id, title and deleted flag, with equals, hashCode and
 * toString over all three fields.
 */
package max;

import kotlin.jvm.internal.Intrinsics;

/**
 * A native group containing the group ID, the title and whether the group has been deleted
 */
public final class NativeGroup
{
    public final long groupId;
    public final String groupTitle;
    public final boolean isDeleted;

    public NativeGroup(long groupId, String groupTitle, boolean isDeleted)
    {
        this.groupId = groupId;
        this.groupTitle = groupTitle;
        this.isDeleted = isDeleted;
    }

    @Override
    public int hashCode()
    {
        // Folds the long id's high 32 bits into its low 32 with XOR, then combines the title and
        // the flag by 31. For id 5, a null title and not deleted, the result is (5 * 31 + 0) * 31
        // + 0 = 4805.
        int result = ((int)(groupId ^ (groupId >>> 32)) * 31 + (groupTitle == null ? 0 : groupTitle.hashCode())) * 31;
        return result + (isDeleted ? 1 : 0);
    }
    
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof NativeGroup))
        {
            return false;
        }
        NativeGroup otherGroup = (NativeGroup)other;

        // Intrinsics.areEqual compares titles null-safely, so two groups with null titles can
        // still be equal.
        return groupId == otherGroup.groupId &&
               Intrinsics.areEqual(groupTitle, otherGroup.groupTitle) &&
               isDeleted == otherGroup.isDeleted;
    }

    @Override
    public String toString() {
        return "NativeGroup(groupId=" + groupId + ", groupTitle=" + groupTitle + ", isDeleted=" + isDeleted + ")";
    }
}
