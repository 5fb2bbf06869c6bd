/*
 * Lets the user view, add, edit and remove the callback phone numbers kept in the mailbox row's
 * "ctd_source_numbers" column. onCreate works out a default number, decodes the stored list into
 * myPhones and binds it to the list view through CallbackNumbersPresenter. showDialog builds the
 * add or edit dialog from the state held in myPhonesConfig. saveMyPhone applies an add, edit or
 * delete to myPhones, writes the list back and commits it through one shared MailboxEditor.
 * myPhonesConfig survives configuration changes because onRetainCustomNonConfigurationInstance
 * returns it and onCreate reads it back.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.cysadex.ctd.frontend

import android.content.ContentValues
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import max.CallbackNumbersPresenter
import max.ChatAddressFormatter
import max.CallerType
import max.DialogNegativeClickListener
import max.DialogUtils
import max.EditOperation
import max.KoinComponent
import max.LazyFactory
import max.LogHelper2
import max.Logger2
import max.MaxListActivity
import max.MyPhone
import max.MyPhoneDialogCancelListener
import max.MyPhoneDialogOkListener
import max.MyPhonesCodec
import max.PpsDataHolder
import org.koin.core.component.KoinScopeComponent as ScopeOwner
import max.SimpleTextWatcher
import max.TextEscaper
import max.AccountsManager
import max.MailboxEditor
import org.koin.core.context.GlobalContext

class CallbackNumbersActivity : MaxListActivity() {
    companion object {
        val logger = Logger2(CallbackNumbersActivity::class.java)
    }

    /**
     * The number that entry 0 always carries; it stays null when neither PpsDataHolder nor the
     * mailbox row supplies one, and saveMyPhone then writes "" for entry 0.
     */
    private var defaultNumber: String? = null
    /**
     * Holds the dialog's target position (-1 for a new entry), the name and number to prefill, and
     * whether a dialog was showing.
     */
    lateinit var myPhonesConfig: MyPhonesConfig
    internal lateinit var myPhones: ArrayList<MyPhone>
    private var presenter: CallbackNumbersPresenter? = null
    /**
     * Read from the "AddMyPhone" extra only on a fresh start, so a rotation does not open the add
     * dialog again.
     */
    private var addMyPhoneOnStart = false
    override val screenType = CallerType.SETTINGS_CALLBACK_NUMBERS

    /** The mailbox row's edits on this screen (callback numbers and which one calls come from). */
    private val mailboxEditor by lazy { MailboxEditor(GlobalContext.get().get<AccountsManager>().mailboxStore) }

    /**
     * Returns the single lazily built editor, so the updates, reads and final commit in
     * saveMyPhone all act on one instance.
     */
    private fun mailboxStore() = mailboxEditor

    data class MyPhonesConfig(
        val dialogNumberPosition: Int,
        val dialogName: String?,
        val dialogNumber: String?,
        var showingDialog: Boolean
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.my_phones_activity)

        val toolbar = findViewById<MaxToolbar>(R.id.my_phones_toolbar)
        MaxToolbar.setUp(toolbar, this, R.string.callback_numbers_activity_title, 0, true, 4)

        /**
         * Non-null only after a configuration change, where it is the MyPhonesConfig returned by
         * onRetainCustomNonConfigurationInstance.
         */
        val tempConfig = lastCustomNonConfigurationInstance
        if (tempConfig == null) {
            addMyPhoneOnStart = intent.getBooleanExtra("AddMyPhone", false)
            myPhonesConfig = MyPhonesConfig(0, null, null, false)
        } else {
            myPhonesConfig = tempConfig as MyPhonesConfig
        }

        val automaticNumberIntro = findViewById<TextView>(R.id.my_phones_intro)
        automaticNumberIntro.text = getString(R.string.my_phones_activity_intro, getString(R.string.BRAND_NAME))

        this.ensureList()
        registerForContextMenu(this.listView)

        val scopeOwner = this as? ScopeOwner
        /**
         * Falls back to Koin's root scope when this activity is not a scope component.
         */
        val scope = scopeOwner?.scope ?: GlobalContext.get().scopeRegistry.rootScope
        val ppsDataHolder = scope.get(PpsDataHolder::class, null, null) as PpsDataHolder
        val storedNumber = ppsDataHolder.defaultCallbackNumber()
        /**
         * The PpsDataHolder value wins; the mailbox "number" column is used only when it is null.
         */
        if (storedNumber != null) {
            logger.log("Use number stored in the SipStore", 4)
            defaultNumber = storedNumber
        } else {
            val currentMbx = mailboxStore().getValues()
            if (currentMbx != null) {
                logger.log("Use number from the mailbox table", 4)
                defaultNumber = currentMbx.getAsString("number")
            }
        }

        /**
         * Stays "" when there is no mailbox row; it becomes null if the row lacks the column.
         */
        var sourceNumbers: String? = ""
        val mbx = mailboxStore().getValues()

        if (mbx != null) {
            sourceNumbers = mbx.getAsString("ctd_source_numbers")
            LogHelper2.logConcat("got source numbers: ", ChatAddressFormatter.instance.format(sourceNumbers), logger, 4)
        }

        myPhones = MyPhonesCodec.decode(this, sourceNumbers, defaultNumber)
        presenter = CallbackNumbersPresenter(this, myPhones)

        synchronized(this) {
            this.ensureList()
            this.listView.adapter = presenter
        }

        /**
         * Restoring a dialog that was open takes priority over the AddMyPhone extra; position -1
         * marks the dialog as an add.
         */
        if (myPhonesConfig.showingDialog) {
            presenter?.restoreDialog(myPhonesConfig)
        } else if (addMyPhoneOnStart) {
            myPhonesConfig = MyPhonesConfig(-1, null, null, false)
            showDialog(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val retVal: Boolean
        if (item.itemId == R.id.my_phones_add) {
            logger.info("Selected add from menu")
            myPhonesConfig = MyPhonesConfig(-1, null, null, false)
            showDialog(true)
            retVal = true
        } else {
            retVal = super.onOptionsItemSelected(item)
        }
        return retVal
    }

    fun showDialog(isAddOperation: Boolean) {
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.callback_numbers_dialog, null)
        val nameBox = dialogView.findViewById<TextInputEditText>(R.id.my_phones_name_entry_box)
        val numberBox = dialogView.findViewById<TextInputEditText>(R.id.my_phones_number_entry_box)
        // Captured now, so the OK listener keeps this position even after myPhonesConfig is
        // replaced.
        val internalDialogNumberPosition = myPhonesConfig.dialogNumberPosition

        numberBox?.let {
            it.setText(myPhonesConfig.dialogNumber)
            it.setSelection(it.text.toString().length)
            // The first entry's number cannot be edited
            it.isEnabled =
                internalDialogNumberPosition != 0
        }

        nameBox?.let {
            it.setText(myPhonesConfig.dialogName)
            it.setSelection(it.text.toString().length)
            it.requestFocus()
        }

        val builder = AlertDialog.Builder(this)
        // Tells add and edit apart for the OK, Cancel and cancel listeners.
        var dialogID = "MyPhones add"
        if (isAddOperation) {
            DialogUtils.setCustomTitle(builder, this, getString(R.string.my_phones_dialog_add_title))
        } else {
            DialogUtils.setCustomTitle(builder, this, getString(R.string.my_phones_dialog_edit_title))
            dialogID = "MyPhones edit"
        }
        val operation = if (isAddOperation) {
            EditOperation.ADD
        } else {
            EditOperation.EDIT
        }

        builder.setView(dialogView)
        builder.setPositiveButton(
            R.string.global_OK,
            MyPhoneDialogOkListener(this, nameBox, numberBox, internalDialogNumberPosition, operation, dialogID)
        )
        builder.setNegativeButton(
            R.string.global_Cancel,
            DialogNegativeClickListener(this, operation, dialogID, 2)
        )
        builder.setOnCancelListener(MyPhoneDialogCancelListener(this, operation, dialogID))

        val dialog = builder.create()
        LazyFactory.styleDialog(dialog)
        dialog.show()

        // Attached after show(), because AlertDialog only creates its buttons once shown; each
        // change to either box re-checks both boxes.
        val watcher = SimpleTextWatcher.BeforeTextWatcher(PositiveButtonEnabler(dialog, numberBox, nameBox))
        numberBox.addTextChangedListener(watcher)
        nameBox.addTextChangedListener(watcher)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)

        val maxMyPhonesActions = 5
        // With five or more entries the add item is hidden; saveMyPhone calls
        // invalidateOptionsMenu so this is re-checked after every change.
        menu.findItem(R.id.my_phones_add).isVisible = myPhones.size < maxMyPhonesActions
        return true
    }

    /**
     * Name and number come from the presenter's stored entry, not the text boxes, so restoreDialog
     * prefills the saved values; for an add (-1) both are empty strings.
     */
    override fun onRetainCustomNonConfigurationInstance(): Any {
        var dialogName = ""
        var dialogNumber = ""
        val dialogNumberPosition = myPhonesConfig.dialogNumberPosition

        if (dialogNumberPosition != -1) {
            val item = presenter?.getItem(myPhonesConfig.dialogNumberPosition)
            if (item != null) {
                dialogName = (item as MyPhone).name
                dialogNumber = (item as MyPhone).number
            }
        }

        return MyPhonesConfig(
            dialogNumberPosition,
            dialogName,
            dialogNumber,
            myPhonesConfig.showingDialog
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.my_phones_menu, menu)
        return true
    }

    /**
     * A null myPhone means delete, index -1 means add, and any other index means edit. A delete
     * ignores index 0 and out-of-range indices, so the first entry cannot be removed.
     */
    fun saveMyPhone(myPhone: MyPhone?, intIndex: Int) {
        var postDeleteDefault = false

        if (myPhone == null) {
            postDeleteDefault = true
            if ((intIndex > 0) && (intIndex < myPhones.size)) {
                myPhones.removeAt(intIndex)
            }
        } else if (intIndex == -1) {
            // Adding a new phone
            myPhones.add(myPhone)
        } else {
            // Editing an existing phone - remove it and add it back in the right place
            myPhones.removeAt(intIndex)

            // The first entry always keeps the default number
            val sourcePhone = if (intIndex == 0) {
                MyPhone((myPhone.name), defaultNumber ?: "")
            } else {
                myPhone
            }

            myPhones.add(intIndex, sourcePhone)
        }

        // Serialise the phones as escaped name:number pairs separated by "|"
        val builder = StringBuilder()
        // Two entries Home/123 and Work/456 give
        // escape(Home):escape(123)|escape(Work):escape(456), in list order.
        for (index in 0 until myPhones.size) {
            if (index > 0) {
                builder.append("|")
            }
            builder.append(TextEscaper.escape(myPhones[index].name))
            builder.append(":")
            builder.append(TextEscaper.escape(myPhones[index].number))
        }
        val newSourceNumbersString = builder.toString()

        // Save the new list of phones in the mailbox table
        ChatAddressFormatter.instance.format(newSourceNumbersString)
        val cv = ContentValues(1)
        cv.put("ctd_source_numbers", newSourceNumbersString)
        // Staged on the editor. The read below sees this update, and nothing is stored until
        // commit.
        mailboxStore().update(cv)

        // Check if the callFrom is pointing at the deleted phone
        val currentDefault = mailboxStore().getValues().getAsInteger("ctd_call_from")

        // ctd_call_from is compared with intIndex+1, so deleting index 2 resets a stored value of
        // 3 to 0.
        if (postDeleteDefault && (currentDefault != null) && (currentDefault == intIndex+1)) {
            val callFromValues = ContentValues(1)
            callFromValues.put("ctd_call_from", 0)
            mailboxStore().update(callFromValues)
        }

        mailboxStore().commit()
        presenter?.notifyDataSetChanged()

        // Resets the dialog state once the change is saved, then rebuilds the options menu for the
        // new list size.
        myPhonesConfig = MyPhonesConfig(0, null, null, false)
        invalidateOptionsMenu()
    }
}
