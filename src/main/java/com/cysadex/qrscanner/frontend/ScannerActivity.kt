@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.qrscanner.frontend

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.login.frontend.LoginActivityBase
import java.util.Collections
import kotlinx.android.synthetic.main.activity_scanner.*
import max.CallerType
import androidx.core.content.ContextCompat
import max.KoinComponent
import max.Logger2 as Logger
import max.MessageDisplayer
import com.google.zxing.Result
import org.koin.core.component.KoinScopeComponent as ScopeOwner
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Scans QR codes and routes the decoded text. Link-host URLs with a "link" query parameter are
 * handled in the app. Other hosts, or link-host URLs without the parameter, open in an external
 * browser. Text with no host shows a message and scanning resumes.
 */
class ScannerActivity : LoginActivityBase(6), ZXingScannerView.ResultHandler {
    companion object {
        val logger: Logger = Logger(ScannerActivity::class.java);
    }

    // Resolved lazily through Koin
    private val messageService: Lazy<MessageDisplayer> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is ScopeOwner) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<MessageDisplayer>(MessageDisplayer::class, null, null)
    }

    val screenName: CallerType = CallerType.QR_SCANNER;

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        MaxToolbar.applyToolbar(toolbar, this, R.string.qr_scan_screen_title, true, 4);

        // adding a border around the area readable by the camera
        scannerView.setBorderColor(ContextCompat.getColor(this, us.zoom.videomeetings.R.color.white));

        // Scan results reach handleResult only while this activity is the registered result
        // handler.
        scannerView.setResultHandler(this);
    }

    override fun onPause() {
        super.onPause();

        // Stop the camera preview, release the camera and quit its handler thread
        val view = scannerView
        // Stops the preview, releases the camera and quits its handler thread, so the startCamera
        // call in onResume starts from nothing.
        view.stopCamera()
    }

    override fun onResume() {
        super.onResume();
        scannerView.startCamera();

        // resume scanning with this activity as the result handler
        val view = scannerView
        // Re-registering the handler and showing the preview re-arms scanning. handleResult
        // repeats this same pair after an invalid scan.
        view.resumeCameraPreview(this)
    }

    override fun handleResult(rawResult: Result) {
        val parsedUrl = Uri.parse(rawResult.text);

        // Uri.parse gives a null host for text without an authority, e.g. "hello world" or
        // "mailto:a@b". It never returns null itself, so only the host check matters.
        if (parsedUrl?.host == null) {
            // The scanned text is not a valid link
            messageService.value.showMessage(R.string.qr_scanner_invalid_link_scanned)

            // re-schedules camera to scan the code
            val view = scannerView
            view.resumeCameraPreview(this)
            logger.debug("Scanned URL is invalid. URL = $parsedUrl", 4);
            getAnalytics().eventLogger.logEvent("User - Onboard - Scan QR", Collections.singletonMap("Result", "Failure - Invalid URL"))
        } else if (isAppLinkHost(parsedUrl.host!!)) {

            logger.debug("User scanned a URL with host links.example, scanned " +
                     " URL is: ${parsedUrl.host}", 4);

            // If the host matches and there is a link parameter, handle the link internally
            val paramUri = parsedUrl.getQueryParameter("link")
            // A missing parameter is logged as a failure, but the URL still opens externally.
            if (paramUri != null) {
                // Get the actual DL link in the param and handle deep link.
                val dynamicLink = Uri.parse(paramUri);
                handleDeepLink(dynamicLink)
                logger.debug("Scanned URL handled internally", 4);
                getAnalytics().eventLogger.logEvent("User - Onboard - Scan QR", Collections.singletonMap("Result", "Success"))

                removeWebViewActivityFromHistory()
            } else {
                logger.debug("User scanned a link which starts with links.example, " +
                        "but it doesn't contain a param `link` which contains a real dynamic link", 4);
                getAnalytics().eventLogger.logEvent("User - Onboard - Scan QR", Collections.singletonMap("Result", "Failure - Missing link"))
                // in this case open a web page in an external browser
                openUrlExternally(parsedUrl)
            }
        } else {
            logger.debug("User scanned a non Acme URL = $parsedUrl", 4);
            getAnalytics().eventLogger.logEvent("User - Onboard - Scan QR", Collections.singletonMap("Result", "External URL"))
            // the URL does not match the app's link host, so open web link externally
            openUrlExternally(parsedUrl)
        }
    }

    override fun onBackPressed() {
        logger.info("Clicked 'Back'");
        getAnalytics().eventLogger.logEvent("User - Onboard - Scan QR", Collections.singletonMap("Result", "User cancelled"))
        super.onBackPressed();
    }

    /**
     * The match ignores case and accepts the bare host or any subdomain, e.g. "LINKS.EXAMPLE" and
     * "a.links.example". The leading dot rejects "xlinks.example".
     */
    private fun isAppLinkHost(host: String): Boolean {
        return host.equals("links.example", true) || host.endsWith(".links.example", true)
    }

    /**
     * Finishing after starting the browser means returning from the browser does not land back on
     * the scanner.
     */
    fun openUrlExternally(parsedUrl: Uri) {
        logger.debug("Scanned URL handled externally", 4);
        val intent = Intent(Intent.ACTION_VIEW,
                parsedUrl);
        try {
            startActivity(intent);
        } catch (e: ActivityNotFoundException) {
            messageService.value.showMessage(R.string.qr_scanner_invalid_link_scanned)
            scannerView.resumeCameraPreview(this)
            return
        }
        // we are done with this screen if we opened this url, don't need to scan QR codes again
        finish()
    }

    /**
     * Up navigation goes through onBackPressed so the cancel event is logged here too. Returning
     * true marks it as handled.
     */
    override fun onNavigateUp(): Boolean {
        // Handle navigating back the same way the back button press is being handled.
        onBackPressed()
        return true
    }
}
