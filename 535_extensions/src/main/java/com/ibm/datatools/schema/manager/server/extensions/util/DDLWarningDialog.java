package com.ibm.datatools.schema.manager.server.extensions.util;

import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Tells the user that DDL was generated with warnings for an object of the database object editor: the title, the message and,
 * under Details, each message of the DDL generation.
 */
public class DDLWarningDialog extends ErrorDialog {

	public DDLWarningDialog(String title, String message, String[] details) {
		super(Display.getCurrent().getActiveShell(), title, message, toStatus(message, details), IStatus.WARNING);
	}

	private static IStatus toStatus(String message, String[] details) {
		String pluginId = ServerExtensionsPlugin.PLUGIN_ID;
		MultiStatus status = new MultiStatus(pluginId, IStatus.WARNING, message, null);
		if (details != null) {
			for (String detail : details) {
				status.add(new Status(IStatus.WARNING, pluginId, detail));
			}
		}
		return status;
	}
}
