package max

/**
 * The kinds of URL a CDAP branding names: the prefix of their keys in the branding's "urls"
 * ("access-default", "access-<variant>" …) and the settings key they are stored under
 * (key + "." + variant, e.g. com.cysadex.cp.SonicNet_724.AccessUrl.default).
 */
enum class BrandingUrlType(val prefix: String, val key: String) {
    ACCESS("access", "com.cysadex.cp.SonicNet_724.AccessUrl"),
    CREATE_ACCOUNT("createaccount", "com.cysadex.cp.SonicNet_724.CreateAccountUrl"),
    FORGOTTEN_DETAILS("forgottendetails", "com.cysadex.cp.SonicNet_724.ForgottenDetailsUrl"),
    STATUS("status", "com.cysadex.cp.SonicNet_724.StatusUrl"),
    UPGRADE("upgrade", "com.cysadex.cp.SonicNet_724.UpgradeUrl"),
    PROVISIONING("provisioning", "com.cysadex.cp.SonicNet_724.ProvisioningUrl"),
    UPLOAD("upload", "com.cysadex.cp.SonicNet_724.UploadUrl")
}
