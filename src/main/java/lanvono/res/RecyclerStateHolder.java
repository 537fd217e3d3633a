package lanvono.res;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerStateHolder {

    public static final RecyclerStateHolder instance = new RecyclerStateHolder();

    private RecyclerStateHolder() {}

    private static RecyclerView.m_2 savedState;

    public final EventType getDefaultEvent() { return null; }
    public final EventHandler getDefaultHandler() { return null; }

    public final RecyclerView.m_2 getSavedState() { return savedState; }
    
    public interface EventType {}
    public interface EventHandler {}
}
