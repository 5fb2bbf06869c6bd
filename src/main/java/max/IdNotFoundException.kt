package max

import org.json.JSONException

/** The CDAP server does not know the service provider id asked for. */
class IdNotFoundException(message: String) : JSONException(message)
