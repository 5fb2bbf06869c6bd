package max;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateUtils;

import com.cysadex.cp.SonicNet_724.R;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * A class for formatting times, durations and dates for display in the user interface.
 */
public final class TimeFormatter {

    public final Context context;
    public final Resources resources;

    public static final TimeParser PARSER = new TimeParser();
    public static final Logger2 LOG = new Logger2(TimeFormatter.class);

    public TimeFormatter(Context context) {
        this.context = context;
        this.resources = context.getResources();
    }

    public static final class TimeParser {

        /**
         * Parses "s", "m:s" or "h:m:s" into milliseconds; any other number of parts gives 0.
         */
        public final int parseMillis(String duration) {
            // Examples: "45" gives 45000, "1:30" gives 90000 and "1:02:03" gives 3723000.
            // Non-numeric parts throw NumberFormatException, and results above about 596 hours
            // overflow int.
            List<String> split = new RegexWrapper(":").split(duration, 0);
            int count = split.size();
            int seconds = 0;
            String[] parts = split.toArray(new String[count]);
            int length = parts.length;
            if (length == 1) {
                return Integer.parseInt(parts[0]) * 1000;
            }

            // Four or more parts fall through with seconds still 0.
            if (length != 2) {
                if (length == 3) {
                    seconds = ((Integer.parseInt(parts[0]) * 60 * 60) + (Integer.parseInt(parts[1]) * 60) + Integer.parseInt(parts[2]));
                }

            } else {
                // Two values: minutes and seconds.
                return ((Integer.parseInt(parts[0]) * 60) + Integer.parseInt(parts[1])) * 1000;
            }

            return seconds * 1000;
        }
    }

    /**
     * Example: 3725 gives 1 hour, 2 minutes and 5 seconds. With hours, minutes are always
     * included, even when 0. Without hours, zero minutes leaves only the seconds text.
     */
    public final String formatHoursMinutesSeconds(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int remainder = totalSeconds % 3600;
        int minutes = remainder / 60;
        int seconds = remainder % 60;
        String hoursText = this.resources.getQuantityString(R.plurals.generic_hours, hours, hours);
        String minutesText = this.resources.getQuantityString(R.plurals.generic_minutes, minutes, minutes);
        String result = this.resources.getQuantityString(R.plurals.generic_seconds, seconds, seconds);
        if (hours > 0) {
            result = this.resources.getString(R.string.hours_minutes_and_seconds_time_string, new Object[]{hoursText, minutesText, result});
        } else if (minutes > 0) {
            result = this.resources.getString(R.string.minutes_and_seconds_time_string, new Object[]{minutesText, result});
        }

        Objects.requireNonNull(LOG);
        return result;
    }

    public final String formatMinutesSeconds(int totalSeconds) {
        // Example: 3725 fills the h:m:s pattern with 1, 2, 5, and 125 fills the m:s pattern with
        // 2, 5.
        int hours = totalSeconds / 3600;
        int remainder = totalSeconds % 3600;
        int minutes = remainder / 60;
        int seconds = remainder % 60;
        String result = hours > 0 ? this.resources.getString(R.string.LOCALE_PROGRESS_HMS, new Object[]{Integer.valueOf(hours),Integer.valueOf(minutes),Integer.valueOf(seconds)})
                : this.resources.getString(R.string.LOCALE_PROGRESS_MS, new Object[]{Integer.valueOf(minutes),Integer.valueOf(seconds)});
        Objects.requireNonNull(LOG);
        return result;
    }

    /**
     * Formats a timestamp into a string that can be displayed in the user interface.
     *
     * @param timeMillis The timestamp in milliseconds to format.
     * @param showTime Whether to include the time for timestamps outside the coming day.
     * @param showTodayPrefix Whether to display a prefix like "Today".
     * @return The formatted date-time string.
     */
    public final String formatDate(long timeMillis, boolean showTime, boolean showTodayPrefix) {
        // This is midnight at the start of today in the default time zone.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 0);
        instance.set(Calendar.MINUTE, 0);
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        long time = instance.getTimeInMillis();

        String format;
        // The window runs from after today's midnight to exactly 24 hours later, so the next
        // midnight still counts. Days of 23 or 25 hours are not adjusted for.
        if (timeMillis > time && timeMillis - time <= 86400000) {
            format = DateUtils.formatDateTime(this.context, timeMillis, 1);
            if (showTodayPrefix) {
                format = resources.getString(R.string.time_today, format);
            }
        } else {
            // The two flag sets differ only by 1, the flag used alone above for the time of day.
            format = DateUtils.formatDateTime(context, timeMillis, showTime ? 65553 : 65552);
        }

        return format;
    }

    public final String formatVoicemailSeekDescription(Context context, int position, int duration) {
        // Position and duration are both seconds, each formatted by formatHoursMinutesSeconds.
        return context.getString(R.string.voicemail_seekbar_contdesc, (Object[]) new String[]{formatHoursMinutesSeconds(position), formatHoursMinutesSeconds(duration)});
    }

    public final String formatDate(long timeMillis) {
        return formatDate(timeMillis, true, false);
    }

    /** The message lists' name for formatDate with its flags. */
    public final String formatTime(long timeMillis, boolean showTime, boolean showTodayPrefix) {
        return formatDate(timeMillis, showTime, showTodayPrefix);
    }

    /** A playback length or position in seconds, as m:ss (h:mm:ss from an hour). */
    public final String formatDuration(int totalSeconds) {
        return formatMinutesSeconds(totalSeconds);
    }

    /** The seek bar's spoken description: position of duration, both in seconds. */
    public final String describeProgress(Context context, int position, int duration) {
        return formatVoicemailSeekDescription(context, position, duration);
    }

    /** A time in seconds as the m:ss (or h:mm:ss) counter shows it. */
    public final String formatTime(int seconds) {
        return formatMinutesSeconds(seconds);
    }

    /** The spoken description of a seek bar at position of duration (both in seconds). */
    public final String describePosition(Context context, int position, int duration) {
        return formatVoicemailSeekDescription(context, position, duration);
    }

    /** A duration in seconds in words (hours, minutes and seconds). */
    public final String describeDuration(int seconds) {
        return formatHoursMinutesSeconds(seconds);
    }
}
