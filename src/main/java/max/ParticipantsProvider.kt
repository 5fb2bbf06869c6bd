package max

/** Hands out the people in a call for the lists that name them. */
class ParticipantsProvider
