package com.ibm.datatools.schema.manager.server.extensions.util;

import org.eclipse.core.runtime.IStatus;

/**
 * Tells the user that DDL was generated with warnings for an object of the database object editor: the title, the message and,
 * under Details, each message of the DDL generation.
 */
public class DDLWarningDialog extends DDLErrorDialog {

	public DDLWarningDialog(String title, String message, String[] details) {
		super(title, message, details, IStatus.WARNING);
	}
}
