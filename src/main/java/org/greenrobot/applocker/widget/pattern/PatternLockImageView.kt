/*
 * A nine-dot pattern-entry layout inflates a grid of CellImageViews, tracks which dots a drag
 * passes through, draws lines between them and asks a listener whether the finished pattern is
 * right. onTouchEvent starts a pattern only on a dot, adds each new dot hit during moves through
 * selectCell, and on lift calls onPatternCheck with the dot indices in order. A passing pattern is
 * cleared at once; a failing one shows error colours for 400 ms, then is cleared. The appearance
 * setters only store values that initCells and configurePaint read, so reload must run before
 * changes appear. With the hide-line preference on, dots and lines are not drawn as selected, but
 * the progress and check callbacks still fire.
 */
package org.greenrobot.applocker.widget.pattern

import app.lock.AppLockPrefs
import state.CellState
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import resources.Colors
import app.resource.DrawableIds
import app.binding.ViewLockPatternBinding
import kotlin.math.sqrt

class PatternLockImageView : LinearLayout {
    private var listener: PatternListener? = null
    /**
     * Read from AppLockPrefs; when true, selection, error and line drawing are skipped.
     */
    private var suppressFeedback = false
    /**
     * Stroke width in pixels; setLineWidth converts dp into this value.
     */
    private var lineWidth = 2
    private val linePaint = Paint()
    /**
     * Holds every segment between consecutive selected dots; the trailing segment to the finger is
     * drawn separately in dispatchDraw.
     */
    private val linePath = Path()

    private var defaultResId = DrawableIds.mn_app_lc_bg_pattern_default_dot
    private var selectedResId = DrawableIds.mn_app_lc_bg_pattern_selected_dot
    private var errorResId = DrawableIds.mn_app_lc_bg_pattern_error_dot

    private var defaultItemColor = Colors.mn_app_lc_patternRegularColor
    private var itemSelectedColor = Colors.mn_app_lc_patternSelectedColor
    private var itemErrorColor = Colors.mn_app_lc_patternErrorColor
    /**
     * Colour resource ids, not colour values; they are resolved with ContextCompat.getColor when
     * tints and paint are set up.
     */
    private var lineColor = defaultItemColor
    private var errorLineColor = itemErrorColor

    /**
     * Last finger position; 0,0 means none, and dispatchDraw then draws no trailing line.
     */
    private var touchX = 0f
    private var touchY = 0f

    private var cells: MutableList<CellImageView> = ArrayList()
    /**
     * Dots in the order they were hit; this order becomes the id list sent to the listener.
     */
    private var selectedCells: MutableList<CellImageView> = ArrayList()
    private val binding:ViewLockPatternBinding

    /**
     * Cells are built after inflation because initCells reads the dots from the binding.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        binding = ViewLockPatternBinding.inflate(LayoutInflater.from(getContext()),this,true)
        initCells()
        configurePaint()
        updateSuppressFlag()
    }

    private fun updateSuppressFlag() {
        suppressFeedback = AppLockPrefs.isLockHideLine(context)
    }

    /**
     * Maps the selected dots to their indices 1 to 9 in selection order, as a new list on each
     * read.
     */
    private val selectedIds: ArrayList<Int>
        get() {
            val result = ArrayList<Int>()
            for (c in selectedCells) {
                result.add(c.index)
            }
            return result
        }

    /**
     * Scans the dots in index order and returns the first whose bounds contain the point, or null
     * for a point between dots.
     */
    private fun findCellAt(x: Int, y: Int): CellImageView? {
        for (c in cells) {
            if (hitTest(c, x, y)) {
                return c
            }
        }
        return null
    }

    /**
     * A dot already in the pattern is skipped, so each dot appears at most once; the touch point
     * is still stored and a redraw requested for the trailing line.
     */
    private fun handleMove(event: MotionEvent) {
        val hit = findCellAt(event.x.toInt(), event.y.toInt())
        if (hit != null && !selectedCells.contains(hit)) {
            selectCell(hit)
        }
        touchX = event.x
        touchY = event.y
        invalidate()
    }

    private fun configurePaint() {
        linePaint.isAntiAlias = true
        linePaint.isDither = true
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeJoin = Paint.Join.ROUND
        linePaint.strokeCap = Paint.Cap.ROUND
        linePaint.strokeWidth = lineWidth.toFloat()
        linePaint.color = ContextCompat.getColor(context, lineColor)
    }

    /**
     * Bounds are inclusive and in this layout's coordinates, the same space as the touch
     * coordinates it receives.
     */
    private fun hitTest(v: CellImageView, x: Int, y: Int): Boolean {
        return (x in v.left..v.right
                && y in v.top..v.bottom)
    }

    /**
     * The listener is told before the feedback check, so progress is reported even when feedback
     * is hidden.
     */
    private fun selectCell(cell: CellImageView) {
        selectedCells.add(cell)
        if (listener != null) listener!!.onPatternProgress(selectedIds)
        if (suppressFeedback) return


        cell.setState(CellState.SELECTED)

        val pivot = cell.center

        // Connect the previous cell to this one, starting and ending at the cell edges
        if (selectedCells.size > 1) {
            val prev = selectedCells[selectedCells.size - 2]
            val p = prev.center
            val dx: Int = pivot.x - p.x
            val dy: Int = pivot.y - p.y

            val r = cell.radius

            // Each end is moved inward by r along the unit vector (dx/d, dy/d) so the segment
            // stops at the dot edges; e.g. centres 300 apart horizontally with r 40 give a line
            // from p.x + 40 to pivot.x - 40.
            val d = sqrt((dx * dx + dy * dy).toDouble())
            linePath.moveTo((p.x + (dx * r) / d).toFloat(), (p.y + (dy * r) / d).toFloat())
            linePath.lineTo((pivot.x - (dx * r) / d).toFloat(), (pivot.y - (dy * r) / d).toFloat())
            prev.invalidate()
        }
    }

    /**
     * With feedback hidden there is nothing to show, so the pattern is cleared at once.
     */
    private fun showError() {
        if (suppressFeedback) {
            resetPattern()
            return
        }

        for (c in selectedCells) {
            c.setState(CellState.ERROR)
        }

        linePaint.color = ContextCompat.getColor(context, errorLineColor)

        invalidate()

        // Error colours stay for 400 ms, then resetPattern restores the regular dots and line
        // colour.
        postDelayed({ resetPattern() }, 400L)
    }

    private fun onPatternComplete() {
        touchX = 0f
        touchY = 0f

        // Without a listener the check counts as failed.
        val pass = listener?.onPatternCheck(selectedIds) ?: false
        if (pass) resetPattern() else showError()
    }

    /**
     * Restores each selected dot, the normal line colour and an empty path; used after a check, on
     * cancel and by clear.
     */
    private fun resetPattern() {
        for (c in selectedCells) {
            c.reset()
        }
        selectedCells.clear()

        linePaint.color = ContextCompat.getColor(context, lineColor)
        linePath.reset()
        touchX = 0f
        touchY = 0f
        invalidate()
    }

    private fun initCells() {
        // Clearing first lets reload rebuild the list without duplicates.
        cells.clear()

        val state = CellState.REGULAR

        // Only the built-in dot drawables get tinted
        val defaultDot = ContextCompat.getDrawable(context, defaultResId)
        if (defaultResId == DrawableIds.mn_app_lc_bg_pattern_default_dot) {
            defaultDot?.setTint(ContextCompat.getColor(context, defaultItemColor))
        }
        val selectedDot = ContextCompat.getDrawable(context, selectedResId)
        if (selectedResId == DrawableIds.mn_app_lc_bg_pattern_selected_dot) {
            selectedDot?.setTint(ContextCompat.getColor(context, itemSelectedColor))
        }
        val errorDot = ContextCompat.getDrawable(context, errorResId)
        if (errorResId == DrawableIds.mn_app_lc_bg_pattern_error_dot) {
            errorDot?.setTint(ContextCompat.getColor(context, itemErrorColor))
        }

        // All nine dots share these three drawable objects; each gets its index 1 to 9 and is
        // added to cells in that order, which is the order findCellAt tests them.
        binding.dotNumber1.apply {
            index=1
            setDefaultItem(defaultDot)
            setSelectedItem(selectedDot)
            setErrorItem(errorDot)
            setState(state)
        }.let { cells.add(it) }

        binding.dotNumber2.apply {
            index = 2
            setDefaultItem(defaultDot)
            setSelectedItem(selectedDot)
            setErrorItem(errorDot)
            setState(state)
        }.let { cells.add(it) }

        binding.dotNumber3.apply {
            index = 3
            setDefaultItem(defaultDot)
            setSelectedItem(selectedDot)
            setErrorItem(errorDot)
            setState(state)
        }.let { cells.add(it) }

        binding.dotNumber4.apply {
            index =4
            setDefaultItem(defaultDot)
            setSelectedItem(selectedDot)
            setErrorItem(errorDot)
            setState(state)
        }.let { cells.add(it) }

        binding.dotNumber5.apply {
            index = 5
            setDefaultItem(defaultDot)
            setSelectedItem(selectedDot)
            setErrorItem(errorDot)
            setState(state)
        }.let { cells.add(it) }

        binding.dotNumber6.apply {
            index = 6
            setDefaultItem(defaultDot)
            setSelectedItem(selectedDot)
            setErrorItem(errorDot)
            setState(state)
        }.let { cells.add(it) }

        binding.dotNumber7.apply {
            index = 7
            setDefaultItem(defaultDot)
            setSelectedItem(selectedDot)
            setErrorItem(errorDot)
            setState(state)
        }.let { cells.add(it) }

        binding.dotNumber8.apply {
            index = 8
            setDefaultItem(defaultDot)
            setSelectedItem(selectedDot)
            setErrorItem(errorDot)
            setState(state)
        }.let { cells.add(it) }

        binding.dotNumber9.apply {
            index =9
            setDefaultItem(defaultDot)
            setSelectedItem(selectedDot)
            setErrorItem(errorDot)
            setState(state)
        }.let { cells.add(it) }
    }

    /**
     * Applies values stored by the setters: re-reads drawables and tints, rebuilds the paint and
     * re-reads the hide-line preference.
     */
    fun reload() {
        initCells()
        configurePaint()
        updateSuppressFlag()
    }

    fun clear() {
        resetPattern()
    }

    /**
     * The dots are drawn first, so the lines sit on top of them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (suppressFeedback) return

        canvas.drawPath(linePath, linePaint)

        // The trailing line needs at least one selected dot and a stored touch point; touchX and
        // touchY are zeroed after lift or reset.
        if (selectedCells.size > 0 && (touchX > 0 && touchY > 0)) {
            val c = selectedCells[selectedCells.size - 1]
            val pivot = c.center

            val r = c.radius
            // While the finger is still inside the last dot's square, no trailing line is drawn.
            if (touchX >= pivot.x - r && touchX <= pivot.x + r
                && touchY >= pivot.y - r && touchY <= pivot.y + r
            ) {
                return
            }

            // Starts on the last dot's edge in the finger's direction and ends at the finger, as
            // in selectCell.
            val dx = touchX - pivot.x
            val dy = touchY - pivot.y
            val d = sqrt((dx * dx + dy * dy).toDouble())
            canvas.drawLine(
                (pivot.x + (dx * r) / d).toFloat(),
                (pivot.y + (dy * r) / d).toFloat(),
                touchX,
                touchY, linePaint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled view still consumes the event, so views below it do not react.
        if (!isEnabled) return true
        if (event == null) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A press between dots returns false, so the rest of that gesture is not delivered
                // here.
                val hit = findCellAt(
                    event.x.toInt(),
                    event.y.toInt()
                ) ?: return false
                listener?.onPatternStart()
                selectCell(hit)
            }
            MotionEvent.ACTION_MOVE -> handleMove(event)
            // Lift ends the pattern however many dots were hit; the listener's check decides.
            MotionEvent.ACTION_UP -> onPatternComplete()
            MotionEvent.ACTION_CANCEL -> resetPattern()
            else -> return false
        }
        return true
    }

    /**
     * Only onPatternCheck must be implemented; its result chooses between clearing and the error
     * display.
     */
    interface PatternListener {
        fun onPatternStart() {}
        fun onPatternCheck(cellIds: ArrayList<Int>): Boolean
        fun onPatternProgress(ids: ArrayList<Int>) {}
    }

    /**
     * The setters below only store values; they take effect on the next reload.
     */
    fun setDefaultItem(resId: Int) {
        defaultResId = resId
    }

    fun setDefaultItemColor(colorRes: Int) {
        defaultItemColor = colorRes
    }

    fun setErrorItem(resId: Int) {
        errorResId = resId
    }

    fun setErrorLineColor(colorRes: Int) {
        errorLineColor = colorRes
    }

    fun setItemErrorColor(colorRes: Int) {
        itemErrorColor = colorRes
    }

    fun setItemSelectedColor(colorRes: Int) {
        itemSelectedColor = colorRes
    }

    fun setLineColor(colorRes: Int) {
        lineColor = colorRes
    }

    /**
     * Converts dp to whole pixels with the screen density, e.g. 2 dp at density 3 gives 6; the
     * paint uses it only after reload runs configurePaint.
     */
    fun setLineWidth(width: Float) {
        lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, context.resources.displayMetrics).toInt()
    }

    fun setOnPatternListener(listener: PatternListener) {
        this.listener = listener
    }

    fun setSelectedItem(resId: Int) {
        selectedResId = resId
    }
}
