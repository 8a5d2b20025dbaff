package com.ibm.datatools.metadata.mapping.edit.action.find;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Listener used for requested searches through the dialog
 * 
 */
final class FindDialogClosure extends SelectionAdapter {
	/**
	 * @param aDialog FindDialog
	 */
	FindDialogClosure(FindDialog aDialog) {
		this.dialog = aDialog;
	}

	/**
	 * Search, remember the search string and give the focus back to the find button
	 */
	public void widgetSelected(SelectionEvent e) {
		// The search string is saved to history after the search, and focus goes back to Find Next
		// for repeated searches.
		dialog.performSearch();
		dialog.updateFindHistory();
		dialog.fFindNextButton.setFocus();
	}

	/** FindDialog */
	final FindDialog dialog;
}
