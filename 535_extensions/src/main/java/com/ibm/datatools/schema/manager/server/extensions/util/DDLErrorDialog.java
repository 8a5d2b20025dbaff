package com.ibm.datatools.schema.manager.server.extensions.util;

import com.ibm.datatools.schema.manager.server.extensions.ServerExtensionsPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Tells the user that no DDL could be generated for an object of the database object editor: the title, the message and,
 * under Details, each message of the DDL generation.
 */
public class DDLErrorDialog extends ErrorDialog {

	public DDLErrorDialog(String title, String message, String[] details) {
		this(title, message, details, IStatus.ERROR);
	}

	/** @param severity the severity of the messages (IStatus.ERROR or IStatus.WARNING) */
	DDLErrorDialog(String title, String message, String[] details, int severity) {
		super(Display.getCurrent().getActiveShell(), title, message, toStatus(message, details, severity), severity);
	}

	private static IStatus toStatus(String message, String[] details, int severity) {
		String pluginId = ServerExtensionsPlugin.PLUGIN_ID;
		MultiStatus status = new MultiStatus(pluginId, severity, message, null);
		if (details != null) {
			for (String detail : details) {
				status.add(new Status(severity, pluginId, detail));
			}
		}
		return status;
	}
}
