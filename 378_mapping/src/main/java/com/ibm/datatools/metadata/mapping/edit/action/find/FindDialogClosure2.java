package com.ibm.datatools.metadata.mapping.edit.action.find;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Listener for all options set in dialog
 * 
 */
 final class FindDialogClosure2 extends SelectionAdapter {
	/**
	 * @param aDialog FindDialog
	 */
	FindDialogClosure2(FindDialog aDialog) {
		this.dialog = aDialog;
	}

	/**
	 * Store the dialog settings
	 */
	public void widgetSelected(SelectionEvent e) {
		// Every option change is saved straight away.
		dialog.storeSettings();
	}

	/** This dialog */
	final FindDialog dialog;
}
