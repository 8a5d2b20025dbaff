package com.ibm.datatools.dsoe.apg.zos.ui.util;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Shows an error of the access plan graph in a message dialog, on the display's thread.
 */
public class MessageDialogUtil
{
	public static void showErrorDialog(final Throwable error, final APGProperties properties)
	{
		final Display display = Display.getDefault();
		display.syncExec(new Runnable() {
			public void run()
			{
				String title = properties.getSTStrings().getString("ERROR_DIALOG_TITLE");
				MessageDialog.openError(APGUtil.getDefaultShell(), title, error.getMessage());
			}
		});
	}
}
