/*
 * Resolves a possibly relative URI reference against a base URI using plain string indices.
 * splitUriIndices marks the scheme, path, query and fragment boundaries. resolveReference uses
 * those marks to choose which prefix of the base to keep, then appends the reference.
 * removeDotSegments then strips "." and ".." segments in place within the path range, and
 * resolveToUri wraps the result in an android Uri.
 */
package max;

import android.net.Uri;
import android.text.TextUtils;

public final class UriResolver {

    /**
     * Returns the indices of the scheme colon (-1 if there is no scheme), the start of the path,
     * the start of the query and the start of the fragment (the end of the string if absent).
     */
    public static int[] splitUriIndices(String uri) {
        int[] indices = new int[4];
        if (TextUtils.isEmpty(uri)) {
            indices[0] = -1; // No scheme
            return indices;
        }

        int length = uri.length();
        int fragmentIndex = uri.indexOf('#');
        if (fragmentIndex != -1) {
            length = fragmentIndex;
        }

        int queryIndex = uri.indexOf('?');
        // A '?' that appears only inside the fragment does not start a query.
        if (queryIndex == -1 || queryIndex > length) {
            queryIndex = length;
        }

        int slashIndex = uri.indexOf('/');
        // The scheme colon must come before the first '/' and before the query, so a later colon,
        // as in "a/b:c", belongs to the path.
        int schemeLimit = slashIndex == -1 || slashIndex > queryIndex ? queryIndex : slashIndex;

        int colonIndex = uri.indexOf(':');
        if (colonIndex > schemeLimit) {
            colonIndex = -1;
        }

        int pathIndex;
        // A "//" right after the colon, or at index 0 when there is no scheme, marks an authority,
        // and the path then starts at the next '/'. Without an authority the path starts just
        // after the colon, or at 0.
        boolean hasAuthority = colonIndex + 2 < queryIndex
                               && uri.charAt(colonIndex + 1) == '/'
                               && uri.charAt(colonIndex + 2) == '/';
        if (hasAuthority) {
            pathIndex = uri.indexOf('/', colonIndex + 3);
            if (pathIndex == -1 || pathIndex > queryIndex) {
                pathIndex = queryIndex;
            }
        } else {
            pathIndex = colonIndex + 1;
        }

        indices[0] = colonIndex;
        indices[1] = pathIndex;
        indices[2] = queryIndex;
        indices[3] = length;
        return indices;
    }

    /**
     * Edits the builder in place between start and end, shrinking end after each deletion, and a
     * ".." never removes text before start. For example, "/a/b/../c" over 0..9 becomes "/a/c".
     */
    public static String removeDotSegments(StringBuilder uri, int start, int end) {
        if (start >= end) {
            return uri.toString();
        }
        // A leading '/' is skipped so the root slash is never deleted.
        if (uri.charAt(start) == '/') {
            start++;
        }
        int segmentStart = start;
        int i = segmentStart;
        while (i <= end) {
            int nextSegmentStart;
            if (i == end) {
                nextSegmentStart = i;
            } else if (uri.charAt(i) == '/') {
                nextSegmentStart = i + 1;
            } else {
                i++;
                continue;
            }
            if (i == segmentStart + 1 && uri.charAt(segmentStart) == '.') {
                // "." segment
                uri.delete(segmentStart, nextSegmentStart);
                end -= nextSegmentStart - segmentStart;
            } else if (i == segmentStart + 2 && uri.charAt(segmentStart) == '.' && uri.charAt(segmentStart + 1) == '.') {
                // ".." segment removes the previous one as well
                int previousSegmentStart = uri.lastIndexOf("/", segmentStart - 2) + 1;
                int removeFrom = previousSegmentStart > start ? previousSegmentStart : start;
                uri.delete(removeFrom, nextSegmentStart);
                end -= nextSegmentStart - removeFrom;
                segmentStart = previousSegmentStart;
            } else {
                segmentStart = i + 1;
            }
            i = segmentStart;
        }
        return uri.toString();
    }

    public static Uri resolveToUri(String baseUri, String referenceUri) {
        return Uri.parse(resolveReference(baseUri, referenceUri));
    }

    /**
     * A null base or reference is treated as an empty string.
     */
    public static String resolveReference(String baseUri, String referenceUri) {
        StringBuilder uri = new StringBuilder();
        if (baseUri == null) {
            baseUri = "";
        }
        if (referenceUri == null) {
            referenceUri = "";
        }
        int[] refIndices = splitUriIndices(referenceUri);
        // A reference with its own scheme ignores the base entirely, and only its path is
        // normalised.
        if (refIndices[0] != -1) {
            // The reference has a scheme
            uri.append(referenceUri);
            removeDotSegments(uri, refIndices[1], refIndices[2]);
            return uri.toString();
        }
        int[] baseIndices = splitUriIndices(baseUri);
        // A fragment index of 0 means the reference is empty or only a fragment, so the whole base
        // up to its fragment is kept.
        if (refIndices[3] == 0) {
            return uri.append(baseUri, 0, baseIndices[3]).append(referenceUri).toString();
        }
        // A query index of 0 means the reference starts with '?', so the base is kept up to its
        // query.
        if (refIndices[2] == 0) {
            return uri.append(baseUri, 0, baseIndices[2]).append(referenceUri).toString();
        }
        if (refIndices[1] != 0) {
            // The reference starts with an authority
            int baseLimit = baseIndices[0] + 1;
            uri.append(baseUri, 0, baseLimit).append(referenceUri);
            return removeDotSegments(uri, refIndices[1] + baseLimit, baseLimit + refIndices[2]);
        }
        // An absolute-path reference keeps the base up to its path start.
        if (referenceUri.charAt(refIndices[1]) == '/') {
            uri.append(baseUri, 0, baseIndices[1]).append(referenceUri);
            return removeDotSegments(uri, baseIndices[1], baseIndices[1] + refIndices[2]);
        }
        if (baseIndices[0] + 2 < baseIndices[1] && baseIndices[1] == baseIndices[2]) {
            uri.append(baseUri, 0, baseIndices[1]).append('/').append(referenceUri);
            return removeDotSegments(uri, baseIndices[1], baseIndices[1] + refIndices[2] + 1);
        }
        int lastSlashIndex = baseUri.lastIndexOf('/', baseIndices[2] - 1);
        int baseLimit = lastSlashIndex == -1 ? baseIndices[1] : lastSlashIndex + 1;
        uri.append(baseUri, 0, baseLimit).append(referenceUri);
        return removeDotSegments(uri, baseIndices[1], baseLimit + refIndices[2]);
    }
}
