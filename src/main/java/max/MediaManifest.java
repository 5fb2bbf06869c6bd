/*
 * Holds a parsed DASH manifest: timing values, a list of periods, and descriptive elements. Each
 * period's duration is the gap to the next period's start; the last period's duration is measured
 * from the total duration. copy builds a new manifest holding only the representations named by
 * the sorted stream keys. Periods with no key are dropped, and their durations are subtracted from
 * the start times of later periods and from the total.
 */
package max;

import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.ProgramInformation;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.ServiceDescriptionElement;
import com.google.android.exoplayer2.source.dash.manifest.UtcTimingElement;
import com.google.android.exoplayer2.util.Util;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class MediaManifest implements FilterableManifest {
	public final long ptsOffsetUs;
	public final long publishTimeUs;
	public final long minBufferUs;
	public final long startTimeUs;
	public final ProgramInformation utcTiming;
	public final List<Period> periods;
	public final ServiceDescriptionElement loadErrorPolicy;
	public final long durationUs;
	public final UtcTimingElement drmInitData;
	public final boolean isDynamic;
	public final long timeShiftBufferUs;
	public final Uri baseUri;
	public final long suggestedDelayUs;

	public MediaManifest(long startTimeUs, long durationUs, long minBufferUs, boolean isDynamic, long timeShiftBufferUs, long suggestedDelayUs, long publishTimeUs, long ptsOffsetUs, ProgramInformation utcTiming, UtcTimingElement drmInitData, ServiceDescriptionElement loadErrorPolicy, Uri baseUri, List<Period> periods) {
		this.startTimeUs = startTimeUs;
		this.durationUs = durationUs;
		this.minBufferUs = minBufferUs;
		this.isDynamic = isDynamic;
		this.timeShiftBufferUs = timeShiftBufferUs;
		this.suggestedDelayUs = suggestedDelayUs;
		this.publishTimeUs = publishTimeUs;
		this.ptsOffsetUs = ptsOffsetUs;
		this.utcTiming = utcTiming;
		this.drmInitData = drmInitData;
		this.baseUri = baseUri;
		this.loadErrorPolicy = loadErrorPolicy;
		this.periods = periods;
	}

	public final int getPeriodCount() {
		return periods.size();
	}

	public final long getPeriodDurationMs(int i) {
		return Util.usToMs(getPeriodDurationUs(i));
	}

	/**
	 * Returns -9223372036854775807, the unset time value used by ExoPlayer, when the last period's
	 * length cannot be known. Example: starts of 0 ms and 4000 ms give period 0 a length of
	 * 4,000,000 us; with a total of 10,000,000 us, the last period gets 6,000,000 us.
	 */
	public final long getPeriodDurationUs(int i) {
		long duration = -9223372036854775807L;
		if (i == periods.size() - 1) {
			long totalDurationUs = durationUs;
			if (totalDurationUs != -9223372036854775807L) {
				duration = totalDurationUs - Util.msToUs(((Period) this.periods.get(i)).startMs);
			}
		} else {
			duration = Util.msToUs(((Period) this.periods.get(i + 1)).startMs) - Util.msToUs(((Period) this.periods.get(i)).startMs);
		}
		return duration;
	}

	public final Period getPeriod(int i) {
		return (Period) this.periods.get(i);
	}

	@Override
	public final Object copy(List list) {
		// Sorting orders the keys by period, then group, then stream, so all keys for one period
		// and one group sit next to each other.
		LinkedList keys = new LinkedList(list);
		Collections.sort(keys);
		// This sentinel key has period -1, which never matches a real period. It ends the inner
		// loops after the last real key and keeps peek and poll from returning null.
		keys.add(new StreamKey(-1, -1, -1));
		ArrayList trimmedPeriods = new ArrayList();
		long removedDurationUs = 0;
		int i = 0;
		while (i < getPeriodCount()) {
			// A period with no selected keys is dropped, and its length, when known, is added to
			// removedDurationUs.
			if (((StreamKey) keys.peek()).periodIndex != i) {
				long periodDurationUs = getPeriodDurationUs(i);
				if (periodDurationUs != -9223372036854775807L) {
					removedDurationUs += periodDurationUs;
				}
			} else {
				Period period = getPeriod(i);
				List groups = period.adaptationSets;
				StreamKey key = (StreamKey) keys.poll();
				int periodIndex = key.periodIndex;
				ArrayList trimmedGroups = new ArrayList();
				// The outer loop gathers the groups of this period and the inner loop gathers the
				// representations of one group; each loop stops when the next key leaves the
				// current period or group.
				do {
					int groupIndex = key.groupIndex;
					AdaptationSet group = (AdaptationSet) groups.get(groupIndex);
					List variants = group.representations;
					ArrayList trimmedVariants = new ArrayList();
					do {
						// A duplicate key adds the same representation twice.
						trimmedVariants.add((Representation) variants.get(key.streamIndex));
						key = (StreamKey) keys.poll();
					} while (key.periodIndex == periodIndex && key.groupIndex == groupIndex);
					trimmedGroups.add(new AdaptationSet(group.id, group.type, trimmedVariants, group.accessibilityDescriptors, group.essentialProperties, group.supplementalProperties));
				} while (key.periodIndex == periodIndex);
				// Puts back the key the loops polled one step too far, which is either the first
				// key of a later period or the sentinel.
				keys.addFirst(key);
				// Moves the start earlier by the time of the dropped periods before it. Example:
				// dropping a 5,000,000 us period that comes before a period starting at 8000 ms
				// gives a start of 3000 ms.
				trimmedPeriods.add(new Period(period.id, period.startMs - Util.usToMs(removedDurationUs), trimmedGroups, period.eventStreams));
			}
			i++;
		}
		long totalDurationUs = this.durationUs;
		// The total duration shrinks by the dropped time only when it is known; all other fields
		// carry over unchanged.
		return new MediaManifest(this.startTimeUs, totalDurationUs != -9223372036854775807L ? totalDurationUs - removedDurationUs : -9223372036854775807L, this.minBufferUs, this.isDynamic, this.timeShiftBufferUs, this.suggestedDelayUs, this.publishTimeUs, this.ptsOffsetUs, this.utcTiming, this.drmInitData, this.loadErrorPolicy, this.baseUri, trimmedPeriods);
	}
}
