package unnamed;

/** Answers SessionManager2.dispatch: whether the session notice takes over (onResult) or the flow ended without it. */
public interface PolicyListener {
    void onResult(boolean ready);

    void onDismiss();
}
