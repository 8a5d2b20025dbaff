/*
 * Declares an empty public class with no fields or methods.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

public class EditVariableDialog
{
}
