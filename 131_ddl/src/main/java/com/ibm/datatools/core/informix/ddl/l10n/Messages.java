/*
 * Loads the Informix DDL error texts from the InformixDdl bundle into the public static String
 * fields, matched by field name, when the class is first initialized.
 */
package com.ibm.datatools.core.informix.ddl.l10n;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.core.informix.ddl.l10n.InformixDdl"; //$NON-NLS-1$
	public static String FE_ROUTINE_SOURCE_EMPTY;

	public static String FE_SYNONYM_TABLE_NOT_EXIST;
	public static String FE_DISTINCT_TYPE_HAS_NO_SOURCE_TYPE;
	public static String FE_PARENT_TABLLE_OR_KEY_DO_NOT_EXIST;
	public static String FE_TRIGGER_ACTION_EMPTY;
	public static String FE_VIEW_HAS_NO_BODY;
	public static String FE_INVALID_MODEL;
	static{
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
	/**
	 * Private, so the class is reached only through its static fields.
	 */
	private Messages() {
	}
}
