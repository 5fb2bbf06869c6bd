/*
 * Gives access to the app database, settings and filter preferences, plus meeting events.
 */
package max;

public interface DataProvider extends MeetingEvents {
    AppDatabase getDatabase();
    AppSettings getSettings();
    Filters getPreferences();
}
