package max

/** One of the choices a settings dialog offers (an item type of MaterialDialogItem). */
interface DialogOption : DialogItemType
