package com.ibm.datatools.db2.cac.ui.dialogs;

import org.eclipse.swt.widgets.Shell;

/**
 * The user ID and password prompt of the classic wizards and dialogs (an FTP listing, a
 * connection): the data tools prompt of 617 (com.ibm.datatools.common.ui.dialogs), here with no
 * connection name in its title.
 */
public class UserIdentification extends com.ibm.datatools.common.ui.dialogs.UserIdentification {

	public UserIdentification(String userName, String message) {
		super(userName, message, null);
	}

	public UserIdentification(Shell shell, String userName, String message) {
		super(shell, userName, message, null);
	}
}
