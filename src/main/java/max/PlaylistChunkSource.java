/*
 * Chooses media segments and parts from playlists for a fixed set of variant URIs. The constructor
 * keeps as selectable tracks only the variants whose format flags lack bit 16384.
 * createChunkStreams builds one iterator per selected track over the remaining segments and parts,
 * using resolveSegmentPosition to find where to start. getNextChunkStatus classifies a part chunk
 * against its track's current playlist, and createKeyChunk builds a key-loading chunk unless
 * bufferHolder already holds bytes for that URI.
 */
package max;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PlaylistChunkSource {

    public final ks1 extractorFactory;
    public final us1 playlistTracker;
    /**
     * Parallel to formats: uris[i] is the playlist address for formats[i], and trackSelector
     * indices index both arrays.
     */
    public final Uri[] uris;
    public final ph1[] formats;
    public final List<ph1> variants;
    public final s55 timeSource;
    public final r65 trackSelector;
    public final pu3 chunkHelper;

    public final wl1 bufferHolder;

    public final nm0 primaryChunkCache;
    /**
     * Used only for key chunks in createKeyChunk.
     */
    public final nm0 secondaryChunkCache;
    public boolean seeked;

    public Uri currentUri;
    public zk currentPlaylist;
    public boolean playlistEnded;
    /**
     * When true, resolveSegmentPosition keeps the caller's load position even if a previous chunk
     * is given.
     */
    public boolean hasPendingStart;

    /**
     * Passed to every HlsKeyChunk as its scratch space.
     */
    public byte[] keyBytes;

    /**
     * Starts at Long.MIN_VALUE + 1, the same value playlist.n is compared against in
     * createChunkStreams.
     */
    public long timeUs;
    public aa1 trackSelection;

    public PlaylistChunkSource(ks1 extractorFactory, us1 playlistTracker, Uri[] uris,
            ph1[] formats, js1 dataSourceFactory, k75 transferListener,
            s55 timeSource, List<ph1> variants, pu3 chunkHelper) {

        this.extractorFactory = extractorFactory;
        this.playlistTracker = playlistTracker;
        this.uris = uris;
        this.formats = formats;
        this.timeSource = timeSource;
        this.variants = variants;
        this.chunkHelper = chunkHelper;

        bufferHolder = new wl1();
        keyBytes = if5.f;
        timeUs = -9223372036854775807L;

        nm0 primaryChunkCache = dataSourceFactory.a();

        this.primaryChunkCache = primaryChunkCache;
        if(transferListener != null) {
            // Only the primary source receives the transfer listener; the secondary one, used for
            // key chunks, never does.
            primaryChunkCache.h(transferListener);
        }

        secondaryChunkCache = dataSourceFactory.a();
        // Groups all formats, so trackSelector.b(format) yields the index into uris and formats.
        trackSelector = new r65("", formats);

        ArrayList list = new ArrayList();
        for(int i = 0; i < uris.length; i++) {
            // Keeps tracks whose flag bit 16384 is clear; for example, flags [0, 16384, 0] give
            // the track list [0, 2].
            if((formats[i].u & 16384) == 0) {
                list.add(i);
            }
        }

        trackSelection = new HlsTrackSelection(trackSelector, z92.y(list));
    }

    public final l13[] createChunkStreams(ms1 chunk, long playbackPositionUs) {
        // With no previous chunk this is -1, so every track below counts as switching.
        int chunkTrackIndex = chunk == null ? -1 : trackSelector.b(chunk.d);
        int length = trackSelection.length();
        l13[] iterators = new l13[length];

        for(int i = 0; i < length; i++) {
            int trackIndex = trackSelection.b(i);
            Uri uri = uris[trackIndex];
            us1 playlistTracker = this.playlistTracker;
            if(!playlistTracker.i(uri)) {
                // A track whose playlist the tracker reports false for gets the shared l13.a in
                // place of a segment iterator.
                iterators[i] = l13.a;
            } else {
                ps1 playlist = playlistTracker.n(uri, false);
                Objects.requireNonNull(playlist);
                // Offset of this playlist on the tracker's timeline, added to every start time the
                // iterator reports.
                long startOffsetUs = playlist.h - playlistTracker.d();
                boolean switchingTrack = trackIndex != chunkTrackIndex;
                Pair<Long, Integer> segmentPosition = resolveSegmentPosition(chunk, switchingTrack, playlist, startOffsetUs, playbackPositionUs);
                long mediaSequence = segmentPosition.first.longValue();
                int partIndex = segmentPosition.second.intValue();

                // Converts the media sequence into an index into playlist.r; for example, k = 100
                // and sequence 103 give index 3.
                int segmentIndex = (int) (mediaSequence - playlist.k);
                List list;
                // An index equal to the segment count is allowed here; it skips every full segment
                // and leaves only trailing parts.
                if(segmentIndex < 0 || playlist.r.size() < segmentIndex) {
                    b32.b builder = b32.r;
                    list = y54.u;
                } else {
                    ArrayList segmentList = new ArrayList();
                    if(segmentIndex < playlist.r.size()) {
                        // A part index of -1 means start at a whole segment; 0 adds the whole
                        // current segment, and a higher index adds only that segment's parts from
                        // there on. For example, index 2 of a four-part segment adds parts 2 and
                        // 3, and later segments follow from the next index.
                        if(partIndex != -1) {
                            ps1.c segment = (ps1.c) playlist.r.get(segmentIndex);
                            if(partIndex == 0) {
                                segmentList.add(segment);
                            } else if (partIndex < segment.C.size()) {
                                List parts = segment.C;
                                segmentList.addAll(parts.subList(partIndex, parts.size()));
                            }
                            segmentIndex++;
                        }
                        List segments = playlist.r;
                        segmentList.addAll(segments.subList(segmentIndex, segments.size()));
                        // After the full segments, trailing parts are taken from their first
                        // entry.
                        partIndex = 0;
                    }

                    // Trailing parts are added only when playlist.n is set; a part index still at
                    // -1, possible only when the index equals the segment count, starts them at 0.
                    if(playlist.n != -9223372036854775807L) {
                        if(partIndex == -1) {
                            partIndex = 0;
                        }
                        if(partIndex < playlist.s.size()) {
                            List trailingParts = playlist.s;
                            segmentList.addAll(trailingParts.subList(partIndex, trailingParts.size()));
                        }
                    }

                    list = Collections.unmodifiableList(segmentList);
                }

                iterators[i] = new HlsMediaChunkIterator(startOffsetUs, list);
            }
        }
        return iterators;
    }

    public final int getNextChunkStatus(ms1 chunk) {
        // A chunk with no part index (-1) always gives status 1.
        if(chunk.o == -1) {
            return 1;
        }
        Uri uri = uris[trackSelector.b(chunk.d)];
        us1 playlistTracker = this.playlistTracker;
        ps1 playlist = playlistTracker.n(uri, false);
        Objects.requireNonNull(playlist);
        int segmentIndex = (int) (chunk.j - playlist.k);
        if(segmentIndex < 0) {
            return 1;
        }
        List list;
        // Inside the segment list, part indices refer to that segment's parts; past its end they
        // refer to the playlist's trailing parts.
        if(segmentIndex < playlist.r.size()) {
            list = ((ps1.c) playlist.r.get(segmentIndex)).C;
        } else {
            list = playlist.s;
        }
        // A part index beyond the list gives status 2.
        if(chunk.o >= list.size()) {
            return 2;
        }
        ps1.a part = (ps1.a) list.get(chunk.o);
        if(part.C) {
            return 0;
        }
        // Otherwise the status is 1 when the part's URI, resolved against playlist.a, equals the
        // chunk's own URI, and 2 when it differs.
        return !if5.a(Uri.parse(me5.c(playlist.a, part.q)), chunk.b.a) ? 2 : 1;
    }

    public final Pair<Long, Integer> resolveSegmentPosition(ms1 chunk, boolean switchingTrack, ps1 playlist, long playlistStartTimeUs, long loadPositionUs) {
        boolean allowEnd = true;
        int foundPartIndex = -1;
        // With no previous chunk, or on a track switch, the start is found by time; otherwise it
        // follows on from the previous chunk.
        if(chunk == null || switchingTrack) {
            long playlistEndUs = playlist.u + playlistStartTimeUs;
            if(chunk != null && !hasPendingStart) {
                // A previous chunk's position (chunk.g) replaces the caller's position unless a
                // start is pending.
                loadPositionUs = chunk.g;
            }
            // When playlist.o is false and the position is at or past the playlist's end, the
            // result is the sequence just past the last segment with no part; for example, k = 100
            // and five segments give (105, -1).
            if(!playlist.o && loadPositionUs >= playlistEndUs) {
                return new Pair<>(playlist.k + playlist.r.size(), -1);
            }
            long targetPositionUs = loadPositionUs - playlistStartTimeUs;
            b32 segments = playlist.r;
            Long boxedTargetUs = targetPositionUs;
            boolean isLive = playlistTracker.j();
            // The search flag passed to if5.c is false only when tracker.j() is true and a
            // previous chunk exists.
            int segmentIndex = if5.c(segments, boxedTargetUs, isLive && chunk != null ? false : allowEnd);
            long mediaSequence = segmentIndex + playlist.k;
            if(segmentIndex >= 0) {
                ps1.c segment = (ps1.c) playlist.r.get(segmentIndex);
                // When the target falls before the found segment's u + s, its own parts are
                // searched; otherwise the playlist's trailing parts are searched.
                List list = targetPositionUs < segment.u + segment.s ? segment.C : playlist.s;

                for(int index = 0; index < list.size(); index++) {
                    ps1.a part = (ps1.a) list.get(index);
                    // The first part whose u + s exceeds the target ends the search; it is chosen
                    // only if its B flag is set, and a chosen trailing part also moves the
                    // sequence on by one.
                    if(targetPositionUs < part.u + part.s) {
                        if(part.B) {
                            mediaSequence += list == playlist.s ? 1L : 0L;
                            foundPartIndex = index;
                        }
                        break;
                    }
                }
            }
            return new Pair<>(mediaSequence, foundPartIndex);
        }
        int partIndex;
        // On the same track, a chunk with H set leads to the next position: with no part index the
        // sequence becomes chunk.c() and the part -1, otherwise the sequence stays and the part
        // advances (sequence 104, part 2 gives (104, 3)). Without H the chunk's own position is
        // returned again.
        return chunk.H ? new Pair<>(chunk.o == -1 ? chunk.c() : chunk.j,
                (partIndex = chunk.o) != -1 ? partIndex + 1 : -1) :
                new Pair<>(chunk.j, chunk.o);
    }

    public final c30 createKeyChunk(Uri uri, int formatIndex) {

        if(uri == null) {
            return null;
        }

        // A key already held is removed and put back under the same URI, and no chunk is built for
        // it.
        byte[] cached = bufferHolder.a.remove(uri);
        if(cached != null) {
            byte[] previous = bufferHolder.a.put(uri, cached);
            return null;
        }

        Map<String, String> emptyMap = Collections.emptyMap();
        rm0 dataSpec = new rm0(uri, 0L, 1, null, emptyMap, 0L, -1L, null, 1, null);
        // The selection reason and data come from HlsTrackSelection, which always gives 0 and
        // null.
        return new HlsKeyChunk(secondaryChunkCache, dataSpec, formats[formatIndex],
                trackSelection.t(), trackSelection.l(), keyBytes);
    }


    /**
     * Chunk that loads through the secondary data source with the caller's format and scratch
     * bytes.
     */
    public static final class HlsKeyChunk extends gm0 {

        public byte[] keyBytes;

        public HlsKeyChunk(nm0 dataSource, rm0 dataSpec, ph1 format, int selectionReason, Object selectionData, byte[] scratchSpace) {
            super(dataSource, dataSpec, format, selectionReason, selectionData, scratchSpace);
        }
    }

    /**
     * Iterates over the given segment list from index 0 to size - 1, reporting each entry's times
     * shifted by startTimeUs; an empty list gives the range 0 to -1.
     */
    public static final class HlsMediaChunkIterator extends wj {

        public final long startTimeUs;
        public final List<ps1.d> segments;

        public HlsMediaChunkIterator(long startTimeUs, List list) {
            super(0L, list.size() - 1);
            this.startTimeUs = startTimeUs;
            this.segments = list;
        }

        @Override
        public final long a() {
            c();
            // The start is the playlist offset plus the current entry's u.
            return startTimeUs + segments.get((int) d).u;

        }

        @Override
        public final long b() {
            c();
            ps1.d segment = segments.get((int) d);
            // The end also adds the entry's s.
            return startTimeUs + segment.u + segment.s;
        }
    }

    /**
     * Selection that keeps a single selected track, starting at the group index of the first
     * track's format.
     */
    public static final class HlsTrackSelection extends gk {

        public int selectedIndex;

        public HlsTrackSelection(r65 group, int[] tracks) {
            super(group, tracks);
            int first = tracks[0];
            selectedIndex = c(group.t[first]);
        }

        @Override
        public final void i(long playbackPositionUs, long bufferedDurationUs, long queueSizeUs, List<? extends k13> queue, l13[] mediaChunkIterators) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // While h returns false for the current selection, it is kept.
            if(!h(selectedIndex, elapsedRealtime)) {
                return;
            }
            int i = b;
            // The scan runs downward from b - 1 regardless of the current index; for example, with
            // b = 3, index 2 flagged and index 1 not, index 1 is chosen. If every index is
            // flagged, IllegalStateException is thrown.
            while (--i >= 0) {
                if(!h(i ,elapsedRealtime)) {
                    selectedIndex = i;
                    return;
                }
            }
            throw new IllegalStateException();
        }

        @Override
        public final int f() {
            return selectedIndex;
        }

        @Override
        public final Object l() {
            return null;
        }

        @Override
        public final int t() {
            return 0;
        }
    }

    public static final class HlsSegmentRef {

        public final ps1.d segment;
        public final long startTimeUs;
        public final int segmentIndex;
        public final boolean isEncrypted;

        public HlsSegmentRef(ps1.d segment, long startTimeUs, int segmentIndex) {
            this.segment = segment;
            this.startTimeUs = startTimeUs;
            this.segmentIndex = segmentIndex;
            // True only when the segment is a ps1.a whose C flag is set.
            isEncrypted = segment instanceof ps1.a && ((ps1.a) segment).C;
        }
    }

    /**
     * Mutable result holder that starts with no chunk, no end of stream and no key URI.
     */
    public static final class NextChunkHolder {

        public c30 dataChunk = null;
        public boolean endOfStream = false;
        public Uri keyUri = null;
    }
}
