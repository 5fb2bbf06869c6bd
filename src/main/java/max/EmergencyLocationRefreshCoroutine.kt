package max

class EmergencyLocationRefreshCoroutine(
    private val data:Long,
    private val repository: EmergencyPrefs
) {

    /**
     * Refreshes emergency locations if the refresh flag bit is set in [data],
     * and returns [data] with that bit cleared.
     */
    suspend fun run(): Long {
        var data: Long = data
        // Bit 39 is the refresh flag. For example, 0x8000000001 triggers a refresh and returns
        // 0x1, and other bits are kept.
        if (data and 0x8000000000L != 0L) {
            repository.refreshEmergencyLocations(true, true)
            data = data and 0x8000000000L.inv()
        }
        return data
    }
}
