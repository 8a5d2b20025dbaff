package com.ibm.datatools.modeler.properties.util;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;

/**
 * This is a simple class that is used to display message boxes.
 * @see org.eclipse.swt.widgets.MessageBox for more details.
 *
 */
public class MessageBox
{

/**
 * @param parent the parent shell - a control that will be used to help determine
 *				   the parent shell.  Should never be <code>null</code>.
 * @param message the message - a short string describing the reason for
 *                the dialog to appear.  Should never be <code>null</code>.
 * @param titlebarText the text appearing on the titlebar of the message box
 */
public static void show(Shell parent, String message, String titlebarText)
{
	// The box has only an OK button, so open() returns once the user dismisses it, with nothing to
	// tell apart.
	org.eclipse.swt.widgets.MessageBox messageBox = new org.eclipse.swt.widgets.MessageBox(parent, SWT.OK);
	messageBox.setText(titlebarText);
	messageBox.setMessage(message);
	// Blocks until the user closes the box.
	messageBox.open();
}

}
