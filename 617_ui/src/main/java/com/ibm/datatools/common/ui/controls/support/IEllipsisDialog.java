package com.ibm.datatools.common.ui.controls.support;

/**
 * The dialog that the button of a smart ellipsis opens to choose its value.
 */
public interface IEllipsisDialog {

	/** Opens the dialog at the current value; the value chosen, or null when cancelled. */
	String open(String current);
}
