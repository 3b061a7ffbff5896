package unnamed;

/** A timer of the app's time in the foreground: started and stopped with the app, paused and resumed. */
public interface TimeTracker {
    void pause();

    void resume();

    void onStart();

    void onStop();
}
