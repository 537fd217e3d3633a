package app.node;

/** Marks a node that takes input events. */
public interface InputListener {
}
