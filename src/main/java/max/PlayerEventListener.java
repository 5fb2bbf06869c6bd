/*
 * Declares callbacks for player, loading, seeking, DRM and decoder events, plus two value types
 * describing when events happened. EventTime records the timeline, window, media period and
 * positions of the event itself and also of the player's current state. Events groups the
 * EventTimes of events reported together, keyed by event flag. onEvents receives the player and
 * such an Events, so a listener can call contains and getEvent for the flags it handles. The only
 * default method, onPlayerEvent, forwards to onPlaybackEvent.
 */
package max;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

import android.util.SparseArray;

import java.util.Arrays;
import java.util.Objects;

public interface PlayerEventListener {
  void onMediaItemTransition();

  void onTracksChanged();

  void onPlaylistMetadataChanged();

  void onMetadataChanged();

  void onFramesDropped(EventTime eventTime, int count, long elapsedMs);

  void onPlayWhenReadyChanged();

  void onPlaybackSuppressionReasonChanged();

  @Deprecated
  void onLegacyTimelineChanged();

  void onPlaybackStateUpdate();

  @Deprecated
  void onLegacyPrepared();

  void onIsPlayingChanged();

  void onPlayerStateChanged();

  void onRepeatModeChanged();

  void onShuffleModeChanged();

  void onSurfaceSizeChanged();

  void onEvents(Player player, Events events);

  void onRendererReady();

  void onSeekStarted();

  void onCues();

  void onSkipSilenceChanged();

  void onAudioInputFormatChanged();

  /** Called after each event's own callback, once the event has been handled. */
  void onEventFinished();

  void onEnded();

  void onVolumeChanged();

  void onSeekBackIncrementChanged();

  @Deprecated
  void onLegacyPlayWhenReady();

  void onStop();

  void onDrmKeysLoaded();

  void onCountersUpdated(DecoderCounters counters);

  @Deprecated
  void onLegacySurfaceSizeChanged();

  @Deprecated
  void onLegacyFirstFrame();

  void onSeekFinished();

  @Deprecated
  void onLoadingChanged();

  void onStart();

  void onSeekComplete();

  void onLoad();

  @Deprecated
  void onLoadCanceled();

  void onDrmSessionReleased();

  void onPause();

  void onLoadDataReported(MediaLoadData loadData);

  void onDrmSessionAcquired();

  void onResume();

  @Deprecated
  void onLegacyReady();

  void onAudioDecoderInitialized();

  void onRebuffer();

  @Deprecated
  void onLegacyDiscontinuity();

  void onAvailableCommandsChanged();

  void onTrackSelected();

  void onSeekLoadStarted();

  void onMediaMetadataChanged();

  void onSeekLoadCompleted();

  @Deprecated
  void onLegacyEnded();

  void onLoadData(EventTime eventTime, MediaLoadData loadData);

  @Deprecated
  void onLegacyVolumeChanged();

  @Deprecated
  void onLegacyStopped();

  void onDeviceVolumeChanged();

  void onPlaybackEvent();

  void onPlaybackMetricsUpdate();

  void onPlayerError(PlaybackException error);

  void onPositionDiscontinuity(int reason);

  void onRenderedFirstFrame();

  @Deprecated
  void onSeekProcessed();

  void onVideoSizeChanged(VideoSize videoSize);

  void onDeviceInfoChanged();

  void onSeekDone();

  void onPlaybackParametersChanged();

  @Deprecated
  void onLegacyPaused();

  @Deprecated
  void onLegacyPlaybackChanged();

  void onAudioSessionIdChanged();

  @Deprecated
  void onLegacySeekCompleted();

  void onLoadStarted();

  void onLoadCompleted();

  void onLoadError();

  void onDecoderEnabled();

  void onDecoderDisabled();

  void onVideoDisabled();

  final class EventTime {

    /**
     * Elapsed realtime in milliseconds when the event happened, taken from the constructor's
     * elapsedRealtimeMs.
     */
    public final long realtimeMs;
    /**
     * Timeline, window and period the event belongs to. These can differ from the current* fields,
     * which describe the player's state at that moment.
     */
    public final Timeline timeline;
    public final int windowIndex;
    public final MediaSource.MediaPeriodId mediaPeriodId;
    public final long eventPositionMs;
    public final Timeline currentTimeline;
    public final int currentWindowIndex;
    public final MediaSource.MediaPeriodId currentMediaPeriodId;
    public final long currentPositionMs;
    /**
     * Stored from the constructor's totalBufferedDuration argument.
     */
    public final long totalBufferedDurationMs;

    public EventTime(long elapsedRealtimeMs, Timeline timeline, int windowIndex,
        MediaSource.MediaPeriodId mediaPeriodId, long eventPositionMs, Timeline currentTimeline,
        int currentWindowIndex, MediaSource.MediaPeriodId currentMediaPeriodId, long currentPositionMs,
        long totalBufferedDuration) {
      this.realtimeMs = elapsedRealtimeMs;
      this.timeline = timeline;
      this.windowIndex = windowIndex;
      this.mediaPeriodId = mediaPeriodId;
      this.eventPositionMs = eventPositionMs;
      this.currentTimeline = currentTimeline;
      this.currentWindowIndex = currentWindowIndex;
      this.currentMediaPeriodId = currentMediaPeriodId;
      this.currentPositionMs = currentPositionMs;
      this.totalBufferedDurationMs = totalBufferedDuration;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      EventTime other = (EventTime) obj;
      // Primitives are compared with ==, and the four object fields use Guava's null-safe
      // Objects.equal, so two null timelines count as equal.
      return realtimeMs == other.realtimeMs
          && windowIndex == other.windowIndex
          && eventPositionMs == other.eventPositionMs
          && currentWindowIndex == other.currentWindowIndex
          && currentPositionMs == other.currentPositionMs
          && totalBufferedDurationMs == other.totalBufferedDurationMs
          && com.google.common.base.Objects.equal(timeline, other.timeline)
          && com.google.common.base.Objects.equal(mediaPeriodId, other.mediaPeriodId)
          && com.google.common.base.Objects.equal(currentTimeline, other.currentTimeline)
          && com.google.common.base.Objects.equal(currentMediaPeriodId, other.currentMediaPeriodId);
    }

    @Override
    public final int hashCode() {
      // Hashes the same ten fields that equals compares, boxing the primitives, so equal
      // EventTimes always produce the same hash.
      return Arrays.hashCode(
          new Object[] {
              realtimeMs,
              timeline,
              windowIndex,
              mediaPeriodId,
              eventPositionMs,
              currentTimeline,
              currentWindowIndex,
              currentMediaPeriodId,
              currentPositionMs,
              totalBufferedDurationMs
          });
    }
  }

  final class Events {

    /**
     * The events that occurred, in the order FlagSet returns them.
     */
    public final FlagSet flags;
    /**
     * Holds only the EventTimes for events present in flags, not the full array passed to the
     * constructor.
     */
    public final SparseArray<EventTime> eventsByIndex;

    public Events(FlagSet flags, SparseArray<EventTime> eventsByIndex) {
      this.flags = flags;
      // Copies one EventTime for each flag from the given array, and entries for events not in
      // flags are dropped. A flag without an entry throws NullPointerException, so callers must
      // supply a time for every flag.
      SparseArray<EventTime> eventsByFlag = new SparseArray<>(flags.size());
      for (int i = 0; i < flags.size(); i++) {
        int event = flags.get(i);
        EventTime eventTime = eventsByIndex.get(event);
        Objects.requireNonNull(eventTime);
        eventsByFlag.append(event, eventTime);
      }
      this.eventsByIndex = eventsByFlag;
    }

    public final EventTime getEvent(int event) {
      EventTime eventTime = eventsByIndex.get(event);
      // Throws NullPointerException for an event that is not among the flags, so check contains
      // first.
      Objects.requireNonNull(eventTime);
      return eventTime;
    }

    /** Returns whether the given event occurred. */
    public final boolean contains(int event) {
      // Answers from flags alone; the constructor keeps flags consistent with eventsByIndex.
      return flags.contains(event);
    }
  }

  /** A player event with nothing more to say; handled as onPlaybackEvent. */
  default void onPlayerEvent() {
    onPlaybackEvent();
  }
}
