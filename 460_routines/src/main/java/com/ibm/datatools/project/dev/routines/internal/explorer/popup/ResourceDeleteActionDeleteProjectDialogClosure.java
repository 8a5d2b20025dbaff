package com.ibm.datatools.project.dev.routines.internal.explorer.popup;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * Listener to handle the radio button selections in the delete project dialog
 *
 */
class ResourceDeleteActionDeleteProjectDialogClosure extends SelectionAdapter {
	final ResourceDeleteAction.DeleteProjectDialog dialog;
	
	/**
	 * Constructor
	 * @param dialog the dialog that this adapter belongs to
	 */
	ResourceDeleteActionDeleteProjectDialogClosure(ResourceDeleteAction.DeleteProjectDialog dialog) {
		this.dialog = dialog;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		Button button = (Button) e.widget;
		// Both radio buttons fire an event when the selection changes; only the newly selected one
		// updates the flag, so the deselect event does not flip it back.
		if (button.getSelection()) {
			// Content is deleted only when the first radio button is chosen.
			dialog.deleteContent = (button == dialog.radio1);
		}
	}
}
