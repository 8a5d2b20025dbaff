/*
 * Declares an empty class with no fields or methods.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.preferences;

public class ScratchpadPrefComposite {
}
