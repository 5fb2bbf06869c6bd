package max

import android.content.SharedPreferences

/** Removes every value of these preferences. */
fun SharedPreferences.clear() {
    edit().clear().apply()
}
