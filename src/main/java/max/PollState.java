/*
 * Mutable holder for a poll's completion flag and its downloaded and total byte counts.
 */
package max;

public final class PollState
{
    public boolean complete;
    public long downloadedBytes;
    public long totalBytes;
}
