package max;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class MediaManifest implements TrimmableManifest {
	public final long ptsOffsetUs;
	public final long publishTimeUs;
	public final long minBufferUs;
	public final long startTimeUs;
	public final UtcTiming utcTiming;
	public final List<ManifestPeriod> periods;
	public final ErrorPolicy loadErrorPolicy;
	public final long durationUs;
	public final DrmData drmInitData;
	public final boolean isDynamic;
	public final long timeShiftBufferUs;
	public final Uri baseUri;
	public final long suggestedDelayUs;

	public MediaManifest(long startTimeUs, long durationUs, long minBufferUs, boolean isDynamic, long timeShiftBufferUs, long suggestedDelayUs, long publishTimeUs, long ptsOffsetUs, UtcTiming utcTiming, DrmData drmInitData, ErrorPolicy loadErrorPolicy, Uri baseUri, List<ManifestPeriod> periods) {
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
		return MediaUtil.usToMs(getPeriodDurationUs(i));
	}

	/**
	 * The last period runs to the manifest end, and each other period runs until the next one
	 * starts. For example, periods starting at 0 and 10000000 us with a total of 25000000 give
	 * 10000000 and 15000000. The result is -9223372036854775807L, treated as unknown, when the
	 * last period's total is unknown.
	 */
	public final long getPeriodDurationUs(int i) {
		long duration = -9223372036854775807L;
		if (i == periods.size() - 1) {
			long totalDurationUs = durationUs;
			if (totalDurationUs != -9223372036854775807L) {
				duration = totalDurationUs - ((ManifestPeriod) this.periods.get(i)).startUs;
			}
		} else {
			duration = ((ManifestPeriod) this.periods.get(i + 1)).startUs - ((ManifestPeriod) this.periods.get(i)).startUs;
		}
		return duration;
	}

	public final ManifestPeriod getPeriod(int i) {
		return (ManifestPeriod) this.periods.get(i);
	}

	@Override
	public final Object trimmed(List list) {
		LinkedList keys = new LinkedList(list);
		// The loops below need the keys ordered by period and then by group, so each group's
		// tracks are read in one pass.
		Collections.sort(keys);
		// This end marker, appended after sorting, keeps poll from returning null while the kept
		// keys are consumed.
		keys.add(new TrackKey());
		ArrayList trimmedPeriods = new ArrayList();
		long removedDurationUs = 0;
		int i = 0;
		while (i < getPeriodCount()) {
			// A period with no requested tracks is dropped. Its known duration is added to
			// removedDurationUs so that later periods shift earlier.
			if (((TrackKey) keys.peek()).periodIndex != i) {
				long periodDurationUs = getPeriodDurationUs(i);
				if (periodDurationUs != -9223372036854775807L) {
					removedDurationUs += periodDurationUs;
				}
			} else {
				ManifestPeriod period = getPeriod(i);
				List groups = period.groups;
				TrackKey key = (TrackKey) keys.poll();
				int periodIndex = key.periodIndex;
				ArrayList trimmedGroups = new ArrayList();
				do {
					int groupIndex = key.groupIndex;
					VariantGroup group = (VariantGroup) groups.get(groupIndex);
					List variants = group.variants;
					ArrayList trimmedVariants = new ArrayList();
					do {
						trimmedVariants.add((StreamVariant) variants.get(key.trackIndex));
						key = (TrackKey) keys.poll();
					} while (key.periodIndex == periodIndex && key.groupIndex == groupIndex);
					trimmedGroups.add(new VariantGroup(group.id, group.type, trimmedVariants, group.accessibility, group.essentialProperties, group.supplementalProperties));
				} while (key.periodIndex == periodIndex);
				// The first key after this period was already polled, so it is pushed back for the
				// outer loop to check.
				keys.addFirst(key);
				// The start moves back by all dropped earlier periods. For example, 30000000 minus
				// 10000000 dropped gives 20000000.
				trimmedPeriods.add(new ManifestPeriod(period.id, period.startUs - removedDurationUs, trimmedGroups, period.events));
			}
			i++;
		}
		long totalDurationUs = this.durationUs;
		// The total shrinks by the dropped periods, unless it was unknown.
		return new MediaManifest(this.startTimeUs, totalDurationUs != -9223372036854775807L ? totalDurationUs - removedDurationUs : -9223372036854775807L, this.minBufferUs, this.isDynamic, this.timeShiftBufferUs, this.suggestedDelayUs, this.publishTimeUs, this.ptsOffsetUs, this.utcTiming, this.drmInitData, this.loadErrorPolicy, this.baseUri, trimmedPeriods);
	}
}
