/*
 * Refreshes the repository's data source first, then updates the repository.
 */
package max

suspend fun SettingsViewModel.refreshAllMlhgData() {
    mlhgRepository.dataSource.refresh()
    mlhgRepository.update()
}
