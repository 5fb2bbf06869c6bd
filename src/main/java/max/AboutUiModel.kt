package max

/** The texts and addresses the About screen shows; [devBuildInfo] only on development builds. */
data class AboutUiModel(
    val versionText: String,
    val aboutUrl: String,
    val licenseUrl: String,
    val serviceStatusUrl: String?,
    val devBuildInfo: String? = null
)
