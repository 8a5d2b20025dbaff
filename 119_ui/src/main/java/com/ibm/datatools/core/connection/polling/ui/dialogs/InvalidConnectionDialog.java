package com.ibm.datatools.core.connection.polling.ui.dialogs;

import com.ibm.datatools.core.connection.polling.ui.model.InvalidConnectionContentProvider;
import com.ibm.datatools.core.connection.polling.ui.model.InvalidConnectionLabelProvider;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ListSelectionDialog;

/**
 * A checkbox list of connection profiles, built from a PollingConnectionList input, in which the
 * user picks which invalid connections to reconnect.
 */
public class InvalidConnectionDialog extends ListSelectionDialog {

	public InvalidConnectionDialog(Shell parentShell, Object input, String message) {
		super(parentShell, input, new InvalidConnectionContentProvider(), new InvalidConnectionLabelProvider(), message);
	
		// Initialize the shell of the dialog
	    if (isResizable()) {
	    	// The style is set here, before the shell is created, so it takes effect when the
	    	// dialog opens; resizable dialogs also get resize and maximize trim.
	    	this.setShellStyle(SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE | SWT.MAX | getDefaultOrientation());
	    } else {
	    	setShellStyle(SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | getDefaultOrientation());
	    }

	}
	/**
	 * Checks the given connection profile in the dialog's list.
	 * @param profile The connection to check.
	 */
	public void updateSelectedList(IConnectionProfile profile) {
		// The profile must be one of the elements the content provider returned, or the viewer has
		// no item to check.
		getViewer().setChecked(profile, true);
	}
	/*
	 *  (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createContents(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createContents(Composite parent) {
		
		// Set the icon of the shell of this dialog
		Shell shell = getShell();
		if (shell != null && !shell.isDisposed()) {			
				// The shell only exists once the dialog is being opened, so the icon is set here
				// rather than in the constructor.
				shell.setImage(getImage("dialog_message_error_image"));
		}
		return super.createContents(parent);
	}

}
