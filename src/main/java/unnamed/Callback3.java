package unnamed;

// Takes one value when it is ready (a loaded flag, a parsed list, a written file).
public interface Callback3<T> {
    void accept(T value);
}
