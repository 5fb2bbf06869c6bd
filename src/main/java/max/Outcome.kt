package max

// Finite set of states, thrown as throwables
public sealed class Outcome : Throwable() {
    /**
     * One shared instance each; its stack trace is captured only once.
     */
    object Pending : Outcome()

    object Finished : Outcome()
}
