/*
 * Copies a string passed in the launching intent's "text to copy" extra to the system clipboard as
 * plain text and logs it in formatted form. It then shows a string resource through the injected
 * MessageDisplayer and closes itself. Both collaborators are lazy Koin lookups that are first read
 * inside onCreate, so they resolve during that single call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package com.cysadex.meeting.frontend

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle

import com.cysadex.cp.SonicNet_724.R

import max.ChatAddressFormatter
import max.KoinComponent
import org.koin.core.component.KoinScopeComponent
import max.LogHelper2
import max.Logger2
import max.MessageDisplayer
import max.display

/**
 * Copy the provided text to clipboard.
 */
class CopyToClipboardActivity : Activity(), KoinComponent {
    companion object {
        private val logger = Logger2(CopyToClipboardActivity::class.java)
    }

    // Resolved through Koin, from the component's own scope when it has one.
    private val usageTracker: MessageDisplayer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<MessageDisplayer>(MessageDisplayer::class, null, null)
    }
    private val clipboardManager: ClipboardManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get<ClipboardManager>(ClipboardManager::class, null, null)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val textToCopy = intent.getStringExtra("text to copy")

        LogHelper2.logWithValue(
            "Copying meeting URL to clipboard: ",
            ChatAddressFormatter.format(textToCopy),
            logger,
            4
        )
        val clip = ClipData.newPlainText("Meeting URL", textToCopy)
        clipboardManager.setPrimaryClip(clip)

        usageTracker.display(R.string.meeting_copy_url_button_clicked)

        // Finishing inside onCreate ends the activity right after the copy, and no layout is ever
        // set.
        finish()
    }
}
