package unnamed;

// Told of each step of an interaction template's countdown (the seconds left).
public interface RenderListener {
    void onPositionChanged(int position);
}
