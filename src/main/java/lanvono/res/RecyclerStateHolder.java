package lanvono.res;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Singleton that exposes a RecyclerView.ItemAnimator through getSavedState, along with two default
 * getters.
 */
public final class RecyclerStateHolder {

    public static final RecyclerStateHolder instance = new RecyclerStateHolder();

    private RecyclerStateHolder() {}

    private static RecyclerView.ItemAnimator savedState;

    /**
     * Both default getters always return null, so callers must cope with a missing event type and
     * a missing handler.
     */
    public final EventType getDefaultEvent() { return null; }
    public final EventHandler getDefaultHandler() { return null; }

    public final RecyclerView.ItemAnimator getSavedState() { return savedState; }
    
    public interface EventType {}
    public interface EventHandler {}
}
