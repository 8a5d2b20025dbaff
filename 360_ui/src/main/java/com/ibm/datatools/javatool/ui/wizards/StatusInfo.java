package com.ibm.datatools.javatool.ui.wizards;

/**
 * The status of a wizard page's fields (OK, or an error or warning with its message), as the
 * data access wizards show it: the Java tools' page status.
 */
public class StatusInfo extends org.eclipse.jdt.internal.ui.dialogs.StatusInfo {

	public StatusInfo() {
		super();
	}

	public StatusInfo(int severity, String message) {
		super(severity, message);
	}
}
