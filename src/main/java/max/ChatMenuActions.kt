package max

/**
 * The chat screen's menu actions (export, delete, add participants) are run by the fragment itself;
 * this is the handle the chat screens are given for them, kept for the life of the app.
 */
class ChatMenuActions
