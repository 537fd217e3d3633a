package callbacks;

/** Receives one value: the ad SDK's init step, the consent information, or the context to open the debugger in. */
public interface AdDebugCallback<T> {
    void accept(T value);
}
