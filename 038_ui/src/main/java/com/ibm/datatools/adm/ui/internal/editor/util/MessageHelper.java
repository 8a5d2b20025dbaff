/*
 * Shows a modal SWT message box with the given title, text and icon style. It is parented on the
 * active shell or, when none is active, on the active workbench window's shell.
 */
package com.ibm.datatools.adm.ui.internal.editor.util;

import com.ibm.datatools.adm.ui.Activator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class MessageHelper 
{
	public MessageHelper() 
	{
	}

	public static String copyright()
	{return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";}

	/**
	 * Shows a message box when type is one of the supported icon styles.
	 */
	public void showErrorMsg(String message, String title, int type) {
		// Any type other than these four icon styles shows nothing and raises no error.
		if ( type == SWT.ICON_ERROR ||
			 type == SWT.ICON_WARNING ||
			 type == SWT.ICON_QUESTION ||
			 type == SWT.ICON_INFORMATION || 
			 type == SWT.ICON_ERROR)
		{
			// Display.getCurrent ties this call to the UI thread.
			Shell s = Display.getCurrent().getActiveShell();
			if ( s == null )
			{
				 s = Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			}
			MessageBox mb = new MessageBox(s, type);
			mb.setText(title);
			mb.setMessage(message);
			// open blocks until the user closes the box.
			mb.open();
		}
	}
}
