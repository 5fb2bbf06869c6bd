package max

/** One of the choices a settings dialog offers. */
interface DialogOption
