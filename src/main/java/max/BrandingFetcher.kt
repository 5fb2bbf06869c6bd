package max

import android.content.Context
import java.io.IOException

/**
 * Downloads the chosen provider's branding from the CDAP server into the branding file
 * (cdap-branding.txt in the app's files), from which it is applied. fetchBranding blocks; run it
 * on [dispatchers].io.
 */
class BrandingFetcher @JvmOverloads constructor(
    context: Context,
    @JvmField val dispatchers: AppDispatchers = AppDispatchers()
) {
    private val client = CdapClient(CdapStore(context))

    @Throws(IOException::class)
    fun fetchBranding() = client.fetchBranding()
}
