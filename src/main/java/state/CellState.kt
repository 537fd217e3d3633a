package state

/** State of one pattern cell: which of its three drawables it shows. */
enum class CellState {
    REGULAR, SELECTED, ERROR
}
