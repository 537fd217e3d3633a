/*
 * Holds one mutable text value in a ViewModel that screens can share.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel

class TextStateViewModel : ViewModel() {
    var text: String = ""
}
