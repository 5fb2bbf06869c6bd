/*
 * Keeps the set of recipients for an address bar and shows each one as a clickable chip inside a
 * ContactsEntryTextView. When the view is created, the set is filled from saved instance state or,
 * if there is none, from preferences. On pause it is written back to preferences as JSON. Typed
 * text goes from the Enter key through hasTypedText and addTypedRecipients into lookupRecipient,
 * whose ContactLookupCallback swaps the looked-up recipient in with removeRecipient and
 * addRecipient, which re-render through refreshRecipients and renderRecipientSpans. The recipients
 * set, recipientsPendingLookup and spansRendered are shared by all these steps, and
 * contactsEntryView must be assigned in onViewCreated before any refresh reads it.
 */
package com.cysadex.im.frontend

import android.content.Intent
import android.database.DataSetObserver
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.cysadex.cp.SonicNet_724.R
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import max.AccountRepository
import max.AppPrefs
import max.AutoCompleteAdapterCallback
import max.ScreenFragment as BaseFragment
import max.CallBarView
import max.ContactChangeListener
import max.ContactChangeNotifier
import max.ContactContentObserver
import max.ContactResolver
import max.ContactTokenizer
import max.ContactsKeyListener
import max.ContactsSelectionCallback
import max.ContactsTouchListener
import max.DrawableSpan
import max.ImHelper
import max.LinkMovement
import max.Logger2 as Logger
import max.LookupBypass
import max.LookupCallback
import max.ParticipantSuggestionClickListener
import max.Recipient
import max.RecipientAutoCompleteAdapter
import max.RecipientContextDialog
import max.RecipientStore
import max.Redactor
import max.SimpleTextWatcher
import max.SmsLookup
import max.SpanHelper
import max.isImAddress
import max.logEvent
import max.v
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/** Fragment that holds the recipients of an address bar and renders them as chip spans in a [ContactsEntryTextView]. */
abstract class ContactsBarFragment : BaseFragment(), ContactChangeListener {

    val contactService: ImHelper by inject()
    val searchSettings: ContactResolver by inject()
    private val contactRepository: AccountRepository by inject()
    private val recipientStore: RecipientStore by inject()
    /**
     * Built with this fragment passed in as a parameter. It is registered in onCreate and
     * unregistered in onDestroy, so it lives as long as the fragment instance, not its view.
     */
    private val contactChangeNotifier: ContactChangeNotifier by inject { parametersOf(this, 30L) }

    /**
     * Assigned in onViewCreated. onDestroyView, refreshRecipients and the rendering methods read
     * it, so calling them before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var contactsEntryView: ContactsEntryTextView
    /**
     * True only between onResume and onPause. It is set after refreshRecipients has run.
     */
    var mResumed: Boolean = false
    var isInit: Boolean = false
    /**
     * Created in onCreate. unregisterContactObserver sets it back to null, so a second unregister
     * does nothing.
     */
    var contactObserver: ContactContentObserver? = null
    /**
     * lookupRecipient adds to this set, and ContactLookupCallback ignores any completion whose
     * recipient is no longer in it. Because onContactChanged clears the set, lookups still in
     * flight at that moment have no effect when they finish. Membership uses Recipient equality.
     */
    val recipientsPendingLookup = mutableSetOf<Recipient>()

    companion object {
        // Exposed as static fields so Java callers can reach the logger; LOG is the same instance
        // as L.
        @JvmField
        val L = Logger(ContactsBarFragment::class.java)

        @JvmField
        val LOG = L
    }

    /** The recipients currently shown in the address bar. */
    var recipients = mutableSetOf<Recipient>()

    /** True when spans have already been rendered on the address bar, false otherwise */
    var spansRendered = false

    /** Called with the typed recipients that could not be resolved. */
    abstract fun showLookupUnresolved(unresolvedRecipients: List<Recipient>)

    abstract fun onRecipientClicked(recipient: Recipient)

    /**
     * addTypedRecipients uses this to split typed recipients. Resolved ones are looked up and
     * added, and the rest go to showLookupUnresolved.
     */
    abstract fun isResolved(recipient: Recipient): Boolean

    /**
     * When this returns null, onViewCreated restores nothing from preferences and
     * persistRecipients stores nothing.
     */
    open fun getPreferenceName(): String? = null

    /**
     * Launched by the add button; getParticipantAddresses adds the current recipients to the
     * intent it returns.
     */
    abstract fun createPickerIntent(): Intent

    /**
     * Receives the fragment's root view; a click on the returned view launches the recipient
     * picker.
     */
    abstract fun findAddButton(root: View): View

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is built around a handler on the main looper, so any work it posts to that
        // handler runs on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        contactObserver = ContactContentObserver(this, handler)
        contactChangeNotifier.register()
        // Keeps this instance across configuration changes, so the recipients set survives while
        // the view is recreated.
        retainInstance = true
        // Starting false makes the first render build the text from recipients alone, without
        // looking for typed text left over from an earlier view.
        spansRendered = false
    }

    final override fun onDestroy() {
        unregisterContactObserver()
        contactChangeNotifier.unregister()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the fragment from the adapter once the view is gone. The cast assumes the
        // adapter implements AutoCompleteAdapterCallback; any other adapter would throw
        // ClassCastException.
        if (contactsEntryView.adapter != null) {
            L.d { "Clear auto-complete adapter callback." }
            (contactsEntryView.adapter as AutoCompleteAdapterCallback).setCallback(null)
        }
    }

    final override fun onPause() {
        super.onPause()
        // Every pause writes the current set to preferences, or removes the stored entry when the
        // set is empty.
        persistRecipients()
        mResumed = false
    }

    final override fun onResume() {
        super.onResume()
        // Re-renders on resume, so changes made to the set while the fragment was paused become
        // visible.
        refreshRecipients()
        mResumed = true
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        L.d {"onSaveInstanceState."}
        super.onSaveInstanceState(outState)
        // Stored under the same "recipients" key that onViewCreated reads back, which requires
        // Recipient to be Parcelable.
        outState.putParcelableArrayList("recipients", recipients.toCollection(ArrayList()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        L.d {"onViewCreated."}
        super.onViewCreated(view, savedInstanceState)

        contactsEntryView = view.findViewById(R.id.contactEntryBox)

        // Saved instance state wins over preferences. Preferences are read only when a preference
        // name is set, otherwise shared stays null.
        val shared: Collection<Recipient>? = if (savedInstanceState != null) {
            L.d { "Restore recipients from saved state." }
            savedInstanceState.getParcelableArrayList<Recipient>("recipients")
        } else {
            L.d { "Restore recipients from preferences." }
            getPreferenceName()?.let { recipientStore.load(it) }
        }

        L.d {"onCreate Restore addressBar. Shared recipients = ${shared}"}
        // A null result adds nothing. onContactChanged then clears pending lookups and renders
        // what was restored.
        recipients.addAll(shared ?: emptyList())
        onContactChanged()
        // Only recipients restored from preferences are looked up again. These lookups start after
        // the clear in onContactChanged, so their results still apply. They do not block, and
        // unresolved ones are not reported.
        if (savedInstanceState == null) {
            shared?.forEach { restored -> lookupRecipient(restored, false, false) }
        }

        setupAutoComplete()


        contactsEntryView.setOnKeyListener(ContactsKeyListener(this))
        // Any text change clears the highlight of the last chip through the first callback, and
        // the third callback refreshes the hint.
        contactsEntryView.addTextChangedListener(SimpleTextWatcher(
                { _, _, _, _ -> highlightLastRecipient(false) },
                { _, _, _, _ -> },
                { updateHint() }))

        // Don't allow for the text box to get long clicked - that only happens when the user is trying to drag a
        // recipient, and we'd just disallow dropping regardless.
        contactsEntryView.isLongClickable = false
        contactsEntryView.setOnTouchListener(ContactsTouchListener(this))
        contactsEntryView.setCustomSelectionActionModeCallback(ContactsSelectionCallback())
        // hintRes is open, so a subclass can supply its own hint text.
        contactsEntryView.setHint(hintRes)

        contactsEntryView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                contactsEntryView.handleOnFocus()
            } else {
                contactsEntryView.handleOnFocusLost()
            }
        }

        // Only the key-up of Enter or the D-pad centre turns the typed text into recipients. The
        // event is then consumed. A null event, as sent by some editor actions, is left to the
        // default handling.
        contactsEntryView.setOnEditorActionListener { _, _, event ->
            if (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) &&
                    event.action == KeyEvent.ACTION_UP) {
                hasTypedText()
                true
            } else {
                false
            }
        }

        // The picker result comes back through recipientPickerIntent below.
        findAddButton(view).setOnClickListener { recipientPickerIntent.launch(createPickerIntent()) }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the fragment is created,
     * as AndroidX requires. A single "recipient" extra is looked up and reported if unresolved. A
     * "recipients" list extra has entries already in the bar, judged by isSameRecipient, filtered
     * out first.
     */
    private val recipientPickerIntent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // data will be null if the picker was closed without a selection
        val recipient = result.data?.getParcelableExtra<Recipient>("recipient")
        if (recipient != null) {
            lookupRecipient(recipient, true, false)
        }
        result.data?.getParcelableArrayListExtra<Recipient>("recipients")?.filter { picked -> recipients.none { it.isSameRecipient(picked) } }?.forEach { lookupRecipient(it, true, false) }
    }

    final override fun onContactChanged() {
        L.log("Handle contact change", Log.INFO)
        // Lookups still running will now find their recipient missing and return without changing
        // the bar.
        recipientsPendingLookup.clear()
        // Rendering is posted to the UI thread, since this can be reached from contact change
        // notifications. With no activity attached, nothing is refreshed or stored here.
        if (activity != null) {
            L.d { "Refresh recipients on the UI thread." }
            requireActivity().runOnUiThread { refreshRecipients() }
        }
    }

    /** Replace all recipients with the given ones. */
    fun replaceRecipients(newRecipients: List<Recipient>?) {
        L.d { "Replace recipients." }
        // A null list leaves the bar empty.
        recipients.clear()
        if (newRecipients != null) {
            recipients.addAll(newRecipients)
        }
        onContactChanged()
    }

    fun hasTypedText(): Boolean {
        // Remove the recipient spans until only the text typed by the user is left.
        val allText = SpannableStringBuilder(contactsEntryView.getText())
        var lastSpanEnd: Int

        // Each pass deletes the first returned ClickableSpan plus one following character. For
        // example, "Ann  Bob \n abc" with spans on Ann and Bob becomes " Bob \n abc" and then " \n
        // abc", which trims to "abc".
        while (true) {
            val spans = SpanHelper.getSpans(allText, 0, allText.length, ClickableSpan::class.java)
            if (spans.isEmpty()) break

            // Stops once only whitespace is left, even if spans remain.
            if (allText.toString().trim { it <= ' ' }.isEmpty()) break
            lastSpanEnd = allText.getSpanStart(spans[0])
            // The end is clamped to the length, so a span at the very end of the text does not
            // push the delete past it.
            allText.delete(lastSpanEnd, Math.min(allText.getSpanEnd(spans[0]) + 1, allText.length))
        }

        // Trimming on characters up to the space also removes the newline that
        // renderRecipientSpans puts after the chips.
        val trimmed = allText.toString().trim { it <= ' ' }
        // Nothing typed counts as success. Otherwise the text is split on single spaces, so "a  b"
        // gives "a", "" and "b", and addTypedRecipients drops the empty token.
        return if (trimmed.isEmpty()) {
            true
        } else {
            addTypedRecipients(trimmed.split(" "))
        }
    }

    /**
     * Parse the typed addresses into recipients, look up the resolved ones and report the unresolved ones.
     * @param typedAddresses The string addresses added to the address bar
     * @return true if all recipients were resolved
     */
    fun addTypedRecipients(typedAddresses: List<String>): Boolean {
        // Empty tokens become null and are filtered out. An IM address becomes an IM recipient.
        // Any other token reuses a recipient already in the bar whose display text matches, or
        // else becomes a number recipient.
        val newRecipients = typedAddresses
                .map { if (it.isEmpty()) null else if (it.isImAddress()) {
                    Recipient.fromImAddress(null, it)
                } else recipients.find { rec -> rec.displayText() == it } ?: Recipient.fromNumber(null, it)
            }
            .filter { it != null }
            .map { it!! }

        // isResolved is supplied by the subclass.
        val (resolvedRecipients, unresolvedRecipients) = newRecipients.partition { isResolved(it) }


        // The blocking flag only affects the non-SMS path of lookupRecipient. The returned result
        // is not used here.
        resolvedRecipients.forEach { lookupRecipient(it, showUnresolved = false, blocking = true) }

        // Resolved SMS recipients also go into the bar right away, before their lookup completes.
        // The callback later replaces them with the looked-up details.
        resolvedRecipients
                .filter { it.sms }
                .forEach { addRecipient(it) }

        // Any unresolved recipient makes the result false, even when the report itself is skipped
        // by the throttle.
        if (unresolvedRecipients.isNotEmpty()) {
            // Throttle unresolved lookups to every half a second
            if ((android.os.SystemClock.elapsedRealtime() - lastLookupTime) > 500) {
                lastLookupTime = android.os.SystemClock.elapsedRealtime()
                showLookupUnresolved(unresolvedRecipients)
            }
            return false
        }
        return true
    }

    /**
     * Set 501 ms in the past, so for the first unresolved entry the elapsed time is at least 501,
     * which is more than 500, and the report is shown.
     */
    var lastLookupTime = android.os.SystemClock.elapsedRealtime() - 501L // start offset so a lookup can succeed

    /** Add the recipient to the model and update the adapter **/
    open fun addRecipient(rec: Recipient) {
        // Adding an equal recipient leaves the set unchanged. Resetting spansRendered makes the
        // next render rebuild the text from recipients alone, so any text typed after the last
        // chip is not carried over.
        L.d { "Render recipient$rec" }
        recipients.add(rec)
        spansRendered = false
        refreshRecipients()
    }

    /**
     * Look up the recipient's contact details and add it to the address bar when the lookup has completed.
     * @param recipient recipient to lookup
     * @param showUnresolved whether a recipient that could not be resolved should be reported
     * @param blocking whether a number lookup should block until it has completed
     * @return false if a blocking lookup could not resolve the recipient, true otherwise
     */
    fun lookupRecipient(recipient: Recipient, showUnresolved: Boolean, blocking: Boolean): Boolean {
        // Every path first marks the recipient as pending. ContactLookupCallback depends on that
        // mark to accept its result.
        L.d { "Lookup contact ${Redactor.redact(recipient.imAddress)}" }
        recipientsPendingLookup.add(recipient)

        val result = true
        // A one-element array lets the callback write false for an unresolved recipient. It is
        // read only for blocking calls, because only then has the lookup call returned before the
        // read.
        val lookupResult = booleanArrayOf(true)

        val callback = ContactLookupCallback(recipient = recipient, f = this,
                lookupResult = lookupResult, showUnresolved = showUnresolved)
        // Addresses matched by LookupBypass go straight into the bar without a lookup.
        if (LookupBypass.shouldSkipLookup(recipient.address())) {
            addRecipient(recipient)
        } else if (recipient.sms) {
            // SMS recipients use CallBarView with lookupAddress, and always run in lifecycleScope,
            // whatever blocking says.
            val op = CallBarView(callback, false, contactRepository)

            lifecycleScope.launch {
                op.lookupContact(recipient.lookupAddress())
            }
        } else {
            val op = SmsLookup(callback, contactRepository)

            // Non-SMS recipients use SmsLookup with address; runBlocking waits on the calling
            // thread until lookupContact returns.
            if (blocking) {
                val num = recipient.address()
                runBlocking {
                    op.lookupContact(num)
                }
            } else {
                lifecycleScope.launch {
                    op.lookupContact(recipient.address())
                }
            }
        }
        // A non-blocking call always returns true, since its result is not known yet.
        return if (blocking) lookupResult[0] else result
    }

    private fun setupAutoComplete() {
        L.v { "Setup auto-complete" }
        // A new adapter is created on each call. This runs from onViewCreated and from every
        // refreshRecipients, which replaces the adapter, tokenizer and click listener each time.
        val uv = createAutoCompleteAdapter()
        contactsEntryView.setAdapter(uv)
        contactsEntryView.setTokenizer(ContactTokenizer())
        contactsEntryView.setOnItemClickListener(ParticipantSuggestionClickListener(uv, this))
        // The non-null assertion depends on the adapter that was just set. Each data change opens
        // the drop-down, posted so it runs after the current layout pass.
        contactsEntryView.getAdapter()!!.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                contactsEntryView.post { contactsEntryView.showDropDown() }
            }
        })
    }

    /**
     * Called again for every setupAutoComplete, so it should return a new adapter each time.
     */
    abstract fun createAutoCompleteAdapter() : RecipientAutoCompleteAdapter

    /**
     * Render a clickable chip span for each recipient in the edit text view, keeping any text typed
     * after the last recipient.
     */
    fun renderRecipientSpans() {
        // Builds the whole text from the recipients set, whose mutableSetOf backing keeps
        // insertion order. For recipients Ann and Bob the text is "Ann  Bob \n ". Both a
        // RecipientSpan and a DrawableSpan cover [0,3] and [5,8], so the chip image is shown and a
        // tap opens the context dialog.
        val allRecipients = SpannableStringBuilder()

        recipients.forEach { rec ->
            if (allRecipients.isNotEmpty()) {
                // Two spaces separate chips. hasTypedText deletes one of them with each span.
                allRecipients.append("  ")
            }
            val start = allRecipients.length
            val lookupName = rec.displayText()
            allRecipients.append(lookupName)
            allRecipients.setSpan(RecipientSpan(rec, this), start, allRecipients.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Chips are always drawn unhighlighted here; the highlight is restored below only
            // after a single backspace.
            val chip = createRecipientChip(lookupName, false)

            chip.viewToDrawable().apply {
                // A drawable with no bounds draws nothing, so the intrinsic size of the chip
                // bitmap is used.
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                allRecipients.setSpan(DrawableSpan(this), start, allRecipients.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        if (allRecipients.isNotEmpty()) {
            // The newline after the last chip puts typed text on its own line.
            allRecipients.append(" \n ")
        }

        var remainingFromEnd = 0
        var isBackspace = false
        contactsEntryView.setCanBackspaceLastSpan(true)
        // Typed text is kept only when this text came from an earlier render. After addRecipient
        // or a new view, spansRendered is false and this block is skipped.
        if (spansRendered) {
            // Remember trailing text after last span end pos, strip leading whitespace.
            val oldSpannables = SpannableStringBuilder(contactsEntryView.getText())
            val spans = SpanHelper.getSpans(oldSpannables, 0, oldSpannables.length, ClickableSpan::class.java)
            if (spans.isNotEmpty()) {
                // The trailer is whatever follows the last ClickableSpan in the old text, with
                // leading whitespace stripped before it is appended.
                val trailer = oldSpannables.toString().substring(oldSpannables.getSpanEnd(spans[spans.size - 1]))
                val trimmed = trailer.replace("^\\s+".toRegex(), "")
                if (trimmed.isNotEmpty()) {
                    allRecipients.append(trimmed)
                    // When typed text follows the chips, backspace is not allowed to remove the
                    // last chip. remainingFromEnd keeps the cursor at the same distance from the
                    // end: a cursor at 17 in 20 characters gives 3, so 25 new characters put it at
                    // 22.
                    contactsEntryView.setCanBackspaceLastSpan(false)
                    remainingFromEnd = contactsEntryView.text.length - contactsEntryView.selectionStart
                }
                // A single backspace on a highlighted last recipient re-highlights it after rendering.
                isBackspace = contactsEntryView.lastRecipientHighlighted && contactsEntryView.getBackspaceCount() == 1
            }
        }

        // Set before setText, so renders triggered by this text already see rendered spans.
        spansRendered = true
        // Render the address bar and reset the cursor to the end
        contactsEntryView.setText(allRecipients)

        // Ensure the cursor is AFTER any of the spans
        val end = contactsEntryView.text.length - if (remainingFromEnd > 0) remainingFromEnd else 0
        // The cursor is clamped at 0, in case remainingFromEnd is larger than the new text.
        contactsEntryView.setSelection(if (end >= 0) end else 0)

        // One LinkMovement instance is kept in a static field and reused for every address bar.
        var movementMethod = LinkMovement.instance
        if (movementMethod == null) {
            movementMethod = LinkMovement()
            LinkMovement.instance = movementMethod
        }
        contactsEntryView.movementMethod = movementMethod
        // Redraws the last chip highlighted, so a single backspace leaves it marked rather than
        // deleting it.
        if (isBackspace) {
            highlightLastRecipient(true)
        }

        updateHint()
    }

    /** Updates the hint and bottom bar based on whether the address bar is empty */
    abstract fun updateHint()

    /**
     * Generate a drawable from a view, measured without constraints and drawn from its drawing cache.
     */
    fun View.viewToDrawable(): Drawable {
        L.d { "ViewToDrawable" }
        // Measured with UNSPECIFIED, the chip takes its natural size, capped only by the maxWidth
        // set in createRecipientChip. It is then laid out at that size and captured from its
        // drawing cache as a bitmap.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(measureSpec, measureSpec)
        layout(0, 0, measuredWidth, measuredHeight)
        isDrawingCacheEnabled = true
        return BitmapDrawable(requireFragmentContext().getResources(), drawingCache)
    }

    /** Create a text view that looks like a recipient chip on the address bar
     * @param recipient the recipient text
     * @param highlight whether the recipient should be highlighted*/
    fun createRecipientChip(recipient: String, highlight: Boolean): TextView {
        L.d { "CreateRecipientChip" }
        // maxWidth uses the bar's current width, which is 0 before layout. This is why
        // refreshRecipients waits for layout before rendering. A single line with an end ellipsis
        // shortens names wider than the bar.
        return TextView(activity).apply {
            text = recipient
            maxLines = 1
            setTextAppearance(if (highlight) R.style.chatRecipTextAppearance_Highlighted else R.style.chatRecipTextAppearance)
            maxWidth = contactsEntryView.width
            setBackgroundResource(R.drawable.recipient_background_shape)

            val padding = resources.getDimensionPixelSize(R.dimen.chat_recip_padding)
            setPadding(padding, padding, padding, padding)
            gravity = Gravity.CENTER
            ellipsize = TextUtils.TruncateAt.END
        }
    }

    /** Re-render the chip of the last recipient highlighted or not highlighted. */
    fun highlightLastRecipient(highlight: Boolean) {
        // Returns early only for a de-highlight request when nothing is highlighted. A highlight
        // request always re-renders.
        if (!highlight && !contactsEntryView.lastRecipientHighlighted) {
            // Nothing to de-highlight
            return
        }
        contactsEntryView.setLastHighlighted(highlight)
        val allText = contactsEntryView.getText()
        val temp = SpannableStringBuilder(allText)
        // The last DrawableSpan returned is treated as the last chip. Its range supplies the text
        // for the new chip, and the new drawable replaces the old one over the same range.
        val spans = SpanHelper.getSpans(temp, 0, temp.length, DrawableSpan::class.java)
        if (spans.isNotEmpty()) {
            val end = spans.size - 1
            val span = spans[end]
            val start = temp.getSpanStart(span)
            val stop = temp.getSpanEnd(span)

            temp.removeSpan(span)
            val newText = allText.toString().substring(start, stop)
            val chip = createRecipientChip(newText, highlight).viewToDrawable()

            chip.setBounds(0, 0, chip.intrinsicWidth, chip.intrinsicHeight)
            temp.setSpan(DrawableSpan(chip), start, stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A space is appended after the text, and the cursor is moved to the end.
            contactsEntryView.setText(temp.append(" "))
            contactsEntryView.setSelection(contactsEntryView.text.length)
        }
    }

    fun removeRecipient(rec: Recipient) {
        // Removal uses Recipient equality. The bar is re-rendered only when something was removed.
        val removed = recipients.remove(rec)
        L.log("removeRecipient $rec $removed", Log.INFO)
        if (removed) {
            refreshRecipients()
        }
    }

    fun persistRecipients() {
        L.d {"persistRecipients."}
        // Each recipient is stored as an object with name, im and sms keys in a JSON array under
        // the preference name. An empty set removes the entry instead. onViewCreated reads the
        // same name back through recipientStore.load.
        getPreferenceName()?.let {
            if (recipients.isNotEmpty()) {
                L.d { "Store recipients." }
                val array = JSONArray()
                recipients.mapNotNull { rec ->
                    try {
                        JSONObject().apply {
                            put("name", rec.name)
                            put("im", rec.imAddress)
                            put("sms", rec.sms)
                        }
                    } catch (e: JSONException) {
                        RecipientStore.L.log("Failed to convert recipient ${Redactor.redact(rec.imAddress)} to JSON", Log.ERROR)
                        null
                    }
                }.forEach { json -> array.put(json) }
                AppPrefs.putString(it, array.toString(), false)
            } else {
                L.d { "Clear stored recipients." }
                AppPrefs.remove(it, false)
            }
        } ?: L.log("No preference name set - not storing recipients", Log.INFO)
    }

    /** Unregister the contact content observer. */
    fun unregisterContactObserver() {
        val observer = contactObserver
        // The null check makes repeat calls harmless, and clearing the field marks the observer as
        // gone.
        if (observer != null) {
            requireFragmentContext().getContentResolver().unregisterContentObserver(observer)
            contactObserver = null
        }
    }

    /** Render the recipients once the address bar is laid out if attached to an activity,
     * otherwise store them in the preferences.
     * */
    fun refreshRecipients() {
        L.d { "refreshRecipients" }

        // Without an activity there is nothing to draw into, so the change is written to
        // preferences instead.
        if (activity == null) {
            L.d { "Not active, storing recipient change." }
            persistRecipients()
        } else {
            L.d { "Active, rendering recipients." }
            val view = contactsEntryView
            // Chip widths come from the bar's width, so rendering waits for the next layout. The
            // listener removes itself first, so it renders only once.
            if (!view.isLaidOut || view.isLayoutRequested) {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        v.removeOnLayoutChangeListener(this)
                        renderRecipientSpans()
                    }
                })
            } else {
                renderRecipientSpans()
            }
            // The autocomplete setup is rebuilt on every active refresh.
            setupAutoComplete()
        }
    }

    open val hintRes: Int = R.string.chat_new_im_recipient_hint

    class RecipientSpan(internal val mRecipient: Recipient, internal val f: ContactsBarFragment) : ClickableSpan() {

        /**
         * Opens a RecipientContextDialog targeting this fragment, with the recipient and its
         * display text as arguments. It then moves the cursor to the end of the bar. The
         * fragmentManager assertion throws if the fragment is no longer attached.
         */
        override fun onClick(widget: View) {
            L.logEvent("Show context dialog for participant $mRecipient")
            val dialog = RecipientContextDialog()
            dialog.setTargetFragment(f, 0)
            val args = Bundle()
            args.putParcelable("recipient", mRecipient)
            args.putString("title", mRecipient.displayText())
            dialog.arguments = args
            dialog.show(f.fragmentManager!!, "dialog")
            f.contactsEntryView.setSelection(f.contactsEntryView.text.length)
        }
    }

    /** Adds the recipient to the address bar once its contact lookup has completed. */
    class ContactLookupCallback(
            var recipient: Recipient,
            val f: ContactsBarFragment,
            val lookupResult: BooleanArray,
            val showUnresolved: Boolean
    ) : LookupCallback() {

        /** True once a 7 digit number has been promoted and looked up again */
        var promoted = false

        override fun onLookupComplete() {
            // contactKey, displayName and number are filled in by the LookupCallback base class. A
            // recipient no longer pending, because onContactChanged cleared the set or it was
            // handled already, ends the callback here.
            L.log("Contact lookup returns $contactKey, ${Redactor.redact(displayName)}, ${Redactor.redact(number)}", Log.INFO)
            if (!f.recipientsPendingLookup.remove(recipient)) {
                return
            }
            val current = recipient
            if (current.sms) {
                val num = number
                // On the first pass, a seven-digit SMS number whose looked-up number equals its
                // display name is swapped in the bar for its ten-digit form. It is marked pending
                // and looked up again with this same callback. promoted stops this from repeating.
                if (!promoted && current.isSevenDigitNumber() && num != null && num == displayName) {
                    val promotedRecipient = recipient.toTenDigitNumber()
                    f.removeRecipient(recipient)
                    f.addRecipient(promotedRecipient)
                    recipient = promotedRecipient
                    promoted = true
                    f.recipientsPendingLookup.add(promotedRecipient)
                    val op = CallBarView(this, false, f.contactRepository)
                    f.lifecycleScope.launch {
                        op.lookupContact(recipient.lookupAddress())
                    }
                    return
                } else if (recipient.isSevenDigitNumber()) {
                    L.log("Promote 7 digit number to 10 digit number for sending message", Log.INFO)
                    f.removeRecipient(recipient)
                    recipient = recipient.toTenDigitNumber()
                }
            }
            val rec = recipient
            // SMS recipients are always accepted; other recipients are accepted only when a
            // contact key was found.
            if (rec.sms || contactKey != null) {
                val name = displayName
                // A new Recipient is built when the looked-up name differs from the stored one and
                // at least one of them is set. A null name with displayName "Ann" gives "Ann". A
                // stored name "Ann" with a null displayName gives a recipient with no name. An
                // empty displayName with no stored name keeps rec.
                recipient = if ((!name.isNullOrEmpty() || rec.name != null) && (name == null || name != rec.name)) {
                    Recipient(name, rec.imAddress, rec.sms, null)
                } else {
                    rec
                }
                var alreadyAdded = false
                // A recipient already in the bar under isSameRecipient is not added twice; the bar
                // is only rendered if it has not been yet.
                for (existing in f.recipients) {
                    if (existing.isSameRecipient(recipient)) {
                        L.d { "Recipient already added." }
                        if (!f.spansRendered) {
                            f.refreshRecipients()
                        }
                        alreadyAdded = true
                        break
                    }
                }
                if (!alreadyAdded) {
                    L.d { "Replace recipient with looked up details." }
                    // Removes the equal entry, if any, and adds the new one, so the looked-up
                    // details replace the earlier copy.
                    f.removeRecipient(recipient)
                    f.addRecipient(recipient)
                }
                return
            }
            // Tells a blocking lookupRecipient call that the recipient was not resolved. The
            // recipient is reported only if the caller asked for it.
            lookupResult[0] = false
            if (showUnresolved) {
                f.showLookupUnresolved(Collections.singletonList(rec))
            }
        }
    }

    /** Opens the recipient picker; what it picks is added to the bar. */
    @JvmField
    val addParticipantsLauncher: androidx.activity.result.ActivityResultLauncher<Intent> = recipientPickerIntent

    /** The picker's intent, carrying the participants already in the bar. */
    fun getParticipantAddresses(): Intent =
        createPickerIntent().putParcelableArrayListExtra("recipients", ArrayList(recipients))
}
