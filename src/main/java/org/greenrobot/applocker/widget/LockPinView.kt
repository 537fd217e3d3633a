/*
 * Collects a PIN of up to four digits from ten number buttons into an in-memory list, with a
 * backspace that removes the last digit. After every change updateButtonStates recomputes which of
 * the four indicators are lit and whether backspace and OK can be pressed, so OK becomes usable
 * only once four digits are entered. Pressing OK hands a copy of the digits to the registered
 * listener without clearing them; the caller resets the entry with clearPin.
 */
package org.greenrobot.applocker.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewLockPinBinding

class LockPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewLockPinBinding = ViewLockPinBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Digits in entry order; the click guards keep its size between 0 and 4, which are exactly the
     * cases updateButtonStates handles.
     */
    private val pin = mutableListOf<Int>()

    init {
        setupListeners()
    }

    /**
     * Maps the digit count to control states: a count of n lights indicators 1 to n, enables
     * backspace whenever n > 0 and enables OK only at 4. For example, with [3, 7] indicators 1 and
     * 2 are enabled, 3 and 4 are disabled, backspace is on and OK is off.
     */
    private fun updateButtonStates() {
        when (pin.size) {
            0 -> {
                binding.backspaceButton.isEnabled = false
                binding.pinNumberOk.isEnabled = false
                binding.pinIndicator1.isEnabled = false
                binding.pinIndicator2.isEnabled = false
                binding.pinIndicator3.isEnabled = false
                binding.pinIndicator4.isEnabled = false
            }

            1 -> {
                binding.backspaceButton.isEnabled = true
                binding.pinNumberOk.isEnabled = false
                binding.pinIndicator1.isEnabled = true
                binding.pinIndicator2.isEnabled = false
                binding.pinIndicator3.isEnabled = false
                binding.pinIndicator4.isEnabled = false
            }

            2 -> {
                binding.backspaceButton.isEnabled = true
                binding.pinNumberOk.isEnabled = false
                binding.pinIndicator1.isEnabled = true
                binding.pinIndicator2.isEnabled = true
                binding.pinIndicator3.isEnabled = false
                binding.pinIndicator4.isEnabled = false
            }

            3 -> {
                binding.backspaceButton.isEnabled = true
                binding.pinNumberOk.isEnabled = false
                binding.pinIndicator1.isEnabled = true
                binding.pinIndicator2.isEnabled = true
                binding.pinIndicator3.isEnabled = true
                binding.pinIndicator4.isEnabled = false
            }

            4 -> {
                binding.backspaceButton.isEnabled = true
                binding.pinIndicator1.isEnabled = true
                binding.pinIndicator2.isEnabled = true
                binding.pinIndicator3.isEnabled = true
                binding.pinIndicator4.isEnabled = true
                binding.pinNumberOk.isEnabled = true
            }
        }
        // Asks for the drawable state to be recomputed so state-dependent drawables follow the
        // enabled flags just set.
        refreshDrawableState()
    }

    private fun setupListeners() {
        // Indicators start unlit because updateButtonStates does not run until the first digit or
        // backspace; backspace and OK keep whatever state the layout gives them until then.
        binding.pinIndicator1.isEnabled = false
        binding.pinIndicator2.isEnabled = false
        binding.pinIndicator3.isEnabled = false
        binding.pinIndicator4.isEnabled = false

        binding.backspaceButton.setOnClickListener {
            // The guard makes backspace on an empty entry a no-op.
            if (pin.isNotEmpty()) {
                pin.removeAt(pin.lastIndex)
                updateButtonStates()
            }
        }

        binding.pinNumber0.setOnClickListener {
            // Digits beyond the fourth are ignored, so the list can never outgrow the four
            // indicators.
            if (pin.size < 4) {
                pin.add(0)
                updateButtonStates()
            }
        }
        binding.pinNumber1.setOnClickListener {
            if (pin.size < 4) {
                pin.add(1)
                updateButtonStates()
            }
        }
        binding.pinNumber2.setOnClickListener {
            if (pin.size < 4) {
                pin.add(2)
                updateButtonStates()
            }
        }
        binding.pinNumber3.setOnClickListener {
            if (pin.size < 4) {
                pin.add(3)
                updateButtonStates()
            }
        }
        binding.pinNumber4.setOnClickListener {
            if (pin.size < 4) {
                pin.add(4)
                updateButtonStates()
            }
        }
        binding.pinNumber5.setOnClickListener {
            if (pin.size < 4) {
                pin.add(5)
                updateButtonStates()
            }
        }
        binding.pinNumber6.setOnClickListener {
            if (pin.size < 4) {
                pin.add(6)
                updateButtonStates()
            }
        }
        binding.pinNumber7.setOnClickListener {
            if (pin.size < 4) {
                pin.add(7)
                updateButtonStates()
            }
        }
        binding.pinNumber8.setOnClickListener {
            if (pin.size < 4) {
                pin.add(8)
                updateButtonStates()
            }
        }
        binding.pinNumber9.setOnClickListener {
            if (pin.size < 4) {
                pin.add(9)
                updateButtonStates()
            }
        }
        binding.pinNumberOk.setOnClickListener {
            // toList passes a snapshot, so later edits to the entry do not change the list the
            // listener received; nothing happens if no listener has been set.
            listener?.onPinReady(pin.toList())
        }

        gravity = Gravity.CENTER
    }

    /**
     * Declared after the init block; since property initializers run in source order, anything
     * assigned here during init would be reset to null. Setting it through setOnPinReadyListener
     * after construction is unaffected.
     */
    private var listener: OnPinReadyListener? = null

    interface OnPinReadyListener {
        fun onPinReady(pin: List<Int>)
    }

    /**
     * Empties the entry and returns indicators, backspace and OK to the zero-digit state.
     */
    fun clearPin() {
        pin.clear()
        updateButtonStates()
    }

    fun setOnPinReadyListener(listener: OnPinReadyListener) {
        this.listener = listener
    }

    /**
     * Sets every digit, backspace and OK button to one flag without looking at the entry length;
     * the next digit, backspace or clearPin recomputes backspace and OK from the digit count.
     */
    fun setPinEnabled(boolean: Boolean) {
        binding.pinNumberOk.isEnabled = boolean
        binding.pinNumber1.isEnabled = boolean
        binding.pinNumber0.isEnabled = boolean
        binding.pinNumber2.isEnabled = boolean
        binding.pinNumber3.isEnabled = boolean
        binding.pinNumber4.isEnabled = boolean
        binding.pinNumber5.isEnabled = boolean
        binding.pinNumber6.isEnabled = boolean
        binding.pinNumber7.isEnabled = boolean
        binding.pinNumber8.isEnabled = boolean
        binding.pinNumber9.isEnabled = boolean
        binding.backspaceButton.isEnabled = boolean
    }
}
