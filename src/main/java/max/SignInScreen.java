package max;

/** A screen with a Sign In button; reason says what started the sign-in (for the log). */
public interface SignInScreen {
    void startSignIn(String reason);
}
