package max

/** The user's account as the call screens reach it. */
class AccountService
