package max

/** The log's masker under the name the contacts and chat screens use. */
typealias LogRedactor = Redactor
