/*
 * One class that fills many callback roles, with the int type choosing what it does. fromBundle
 * rebuilds one of several ExoPlayer values from a Bundle: it reads each field under the key that
 * value's class makes for it and uses a fixed default when the key is missing. createExtractors
 * and getExtractors return an extractor set picked by type. invoke passes the type to a player
 * listener as the new repeat mode. accept always answers false, handle and release change nothing,
 * and test passes a chat message on.
 */
package max;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.Predicate;
import org.jivesoftware.smackx.chat_markers.ChatMarkersManager;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.MediaItem;
import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

public final class BundleRestorer implements Bundleable.Creator, ListenerSet.FlagsListener, DrmSessionManager.SessionReference, ExtractorsFactory, MetadataFrameDecoder.FramePredicate, Releasable, Predicate, ListenerSet.Listener {
    /**
     * Shared instances, one per type value. Other types that the switches below handle, such as 3,
     * 7 and 11, need a new instance.
     */
    public static final BundleRestorer TYPE_0 = new BundleRestorer(0);
    public static final BundleRestorer TYPE_1 = new BundleRestorer(1);
    public static final BundleRestorer TYPE_2 = new BundleRestorer(2);
    public static final BundleRestorer TYPE_4 = new BundleRestorer(4);
    public static final BundleRestorer TYPE_5 = new BundleRestorer(5);
    public static final BundleRestorer TYPE_6 = new BundleRestorer(6);
    public static final BundleRestorer TYPE_9 = new BundleRestorer(9);
    public static final BundleRestorer TYPE_10 = new BundleRestorer(10);
    public static final BundleRestorer TYPE_12 = new BundleRestorer(12);
    public static final BundleRestorer TYPE_14 = new BundleRestorer(14);
    public static final BundleRestorer TYPE_15 = new BundleRestorer(15);
    /**
     * Selects the behaviour of fromBundle, createExtractors and invoke; getExtractors also
     * switches on it but ends up in createExtractors either way.
     */
    public final int type;

    public BundleRestorer(int type) {
        this.type = type;
    }

    /**
     * Returns false for every frame, whatever the arguments.
     */
    @Override
    public boolean accept(int reason, int extra, int size, int position, int lastPosition) {
        BundleRestorer noFrames = MetadataFrameDecoder.NO_FRAMES;
        return false;
    }

    public Extractor[] createExtractors() {
        // Type 6 yields no extractors, type 7 yields a single stream extractor, and every other
        // type yields a single container extractor built with no extra arguments and an empty
        // list.
        switch (type) {
            case 6: {
                int marker = ExtractorsFactoryDefaults.MARKER;
                return new Extractor[0];
            }
            case 7:
                return new Extractor[]{new StreamExtractor(0)};
            default:
                return new Extractor[]{new ContainerExtractor(0, null, null, Collections.emptyList())};
        }
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Each case reads fields with explicit defaults, so an empty bundle still yields a value.
        // For example, type 12 on an empty bundle gives a ColorInfo with -1 for space, range and
        // transfer and null static info.
        switch (type) {
            case 0:
                // These long and float values are the defaults for missing offsets and speeds; a
                // bundle holding only the target offset restores that one value and leaves the
                // other four at these defaults.
                long targetOffsetMs = bundle.getLong(MediaItem.LiveConfiguration.keyForField(0), -9223372036854775807L);
                long minOffsetMs = bundle.getLong(MediaItem.LiveConfiguration.keyForField(1), -9223372036854775807L);
                long maxOffsetMs = bundle.getLong(MediaItem.LiveConfiguration.keyForField(2), -9223372036854775807L);
                float minPlaybackSpeed = bundle.getFloat(MediaItem.LiveConfiguration.keyForField(3), -3.4028235E38F);
                float maxPlaybackSpeed = bundle.getFloat(MediaItem.LiveConfiguration.keyForField(4), -3.4028235E38F);
                return new MediaItem.LiveConfiguration(targetOffsetMs, minOffsetMs, maxOffsetMs, minPlaybackSpeed, maxPlaybackSpeed);
            case 1: {
                // The bundle is checked to hold rating type 1 before the percentage is read.
                LazyFactory.checkArgument(bundle.getInt(PercentageRating.keyForField(0), -1) == 1);
                float percent = bundle.getFloat(PercentageRating.keyForField(1), -1.0F);
                PercentageRating rating;
                // A stored -1, or no percentage at all, gives the no-argument rating; any other
                // value, e.g. 42.5, is passed to the rating constructor.
                if (percent == -1.0F) {
                    rating = new PercentageRating();
                } else {
                    rating = new PercentageRating(percent);
                }

                return rating;
            }
            case 2: {
                int windowIndex = bundle.getInt(Player.PositionInfo.keyForField(0), -1);
                Bundle mediaItemBundle = bundle.getBundle(Player.PositionInfo.keyForField(1));
                MediaItem mediaItem;
                // A missing media item bundle leaves the item null rather than failing; the two
                // null constructor arguments below have no bundle field.
                if (mediaItemBundle == null) {
                    mediaItem = null;
                } else {
                    mediaItem = (MediaItem) MediaItem.CREATOR.fromBundle(mediaItemBundle);
                }

                int periodIndex = bundle.getInt(Player.PositionInfo.keyForField(2), -1);
                long positionMs = bundle.getLong(Player.PositionInfo.keyForField(3), -9223372036854775807L);
                long contentPositionMs = bundle.getLong(Player.PositionInfo.keyForField(4), -9223372036854775807L);
                int adGroupIndex = bundle.getInt(Player.PositionInfo.keyForField(5), -1);
                int adIndexInAdGroup = bundle.getInt(Player.PositionInfo.keyForField(6), -1);
                return new Player.PositionInfo(null, windowIndex, mediaItem, null, periodIndex, positionMs, contentPositionMs, adGroupIndex, adIndexInAdGroup);
            }
            case 3: {
                TracksInfo empty = TracksInfo.EMPTY;
                ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableList groups;
                // A missing group list gives a TracksInfo with an empty list.
                if (groupBundles == null) {
                    ImmutableList.Itr emptyIterator = ImmutableList.EMPTY_ITR;
                    groups = RegularImmutableList.EMPTY;
                } else {
                    groups = BundleListUtil.fromBundleList(TracksInfo.GroupInfo.CREATOR, groupBundles);
                }

                return new TracksInfo(groups);
            }
            case 10: {
                ArrayList adGroupBundles = bundle.getParcelableArrayList(AdPlaybackState.keyForField(1));
                AdPlaybackState.AdGroup[] adGroups;
                if (adGroupBundles == null) {
                    adGroups = new AdPlaybackState.AdGroup[0];
                } else {
                    // Ad groups are rebuilt in bundle order, so index i in the array matches entry
                    // i in the list; a missing list gives an empty array.
                    adGroups = new AdPlaybackState.AdGroup[adGroupBundles.size()];

                    for (int index = 0; index < adGroupBundles.size(); ++index) {
                        adGroups[index] = (AdPlaybackState.AdGroup) AdPlaybackState.AdGroup.CREATOR.fromBundle((Bundle) adGroupBundles.get(index));
                    }
                }

                long adResumePositionUs = bundle.getLong(AdPlaybackState.keyForField(2), 0L);
                long contentDurationUs = bundle.getLong(AdPlaybackState.keyForField(3), -9223372036854775807L);
                // No default is given here, so a missing count reads as 0 from Bundle.getInt.
                int removedAdGroupCount = bundle.getInt(AdPlaybackState.keyForField(4));
                return new AdPlaybackState(null, adGroups, adResumePositionUs, contentDurationUs, removedAdGroupCount);
            }
            case 11: {
                CueList empty = CueList.EMPTY;
                // Cues sit under the key for field 0, written as Integer.toString(0, 36); a
                // missing list gives an empty cue list.
                ArrayList cueBundles = bundle.getParcelableArrayList(Integer.toString(0, 36));
                ImmutableList cues;
                if (cueBundles == null) {
                    ImmutableList.Itr emptyIterator = ImmutableList.EMPTY_ITR;
                    cues = RegularImmutableList.EMPTY;
                } else {
                    cues = BundleListUtil.fromBundleList(Cue.CREATOR, cueBundles);
                }

                return new CueList(cues);
            }
            case 12: {
                int colorSpace = bundle.getInt(ColorInfo.keyForField(0), -1);
                int colorRange = bundle.getInt(ColorInfo.keyForField(1), -1);
                int colorTransfer = bundle.getInt(ColorInfo.keyForField(2), -1);
                byte[] hdrStaticInfo = bundle.getByteArray(ColorInfo.keyForField(3));
                return new ColorInfo(colorSpace, colorRange, colorTransfer, hdrStaticInfo);
            }
            default: {
                // Any type without its own case, such as 4 or 5, rebuilds a VideoSize. Missing
                // fields give width, height and rotation 0 and a pixel ratio of 1.
                int width = bundle.getInt(VideoSize.keyForField(0), 0);
                int height = bundle.getInt(VideoSize.keyForField(1), 0);
                int unappliedRotationDegrees = bundle.getInt(VideoSize.keyForField(2), 0);
                float pixelWidthHeightRatio = bundle.getFloat(VideoSize.keyForField(3), 1.0F);
                return new VideoSize(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
            }
        }
    }

    @Override
    public Extractor[] getExtractors(Uri uri, Map map) {
        // Both branches read the same marker and fall through, so uri and map are ignored and the
        // result depends only on type.
        switch (type) {
            case 7: {
                int marker = ExtractorsFactoryDefaults.MARKER;
                break;
            }
            default: {
                int marker = ExtractorsFactoryDefaults.MARKER;
                break;
            }
        }
        return createExtractors();
    }

    @Override
    public void handle(Object listener, FlagSet flags) {
        // Only casts the listener; no analytics callback is made.
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
    }

    /**
     * Called once per listener; for example, TYPE_2 reports repeat mode 2 to each one.
     */
    @Override
    public void invoke(Object listener) {
        ((Player.PlayerListener) listener).onRepeatModeChanged(type);
    }

    @Override
    public void release() {
        int marker = SessionReferenceDefaults.MARKER;
    }

    @Override
    public boolean test(Object message) {
        // The argument is cast to a chat Message, and the result of ChatMarkersManager.b on it is
        // returned unchanged.
        return ChatMarkersManager.b((Message) message);
    }
}
