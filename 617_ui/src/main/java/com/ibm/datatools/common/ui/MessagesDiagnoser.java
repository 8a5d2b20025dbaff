package com.ibm.datatools.common.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Texts of field diagnoses made by the pages themselves: a field's label put before its diagnosis,
 * and the diagnosis of a required field left empty.
 */
public class MessagesDiagnoser extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.common.ui.messagesdiagnoser"; //$NON-NLS-1$

	public static String SMART_PREFIXER;
	public static String SMART_DIAG_E760;

	static {
		NLS.initializeMessages(BUNDLE_NAME, MessagesDiagnoser.class);
	}

	private MessagesDiagnoser() {
	}
}
