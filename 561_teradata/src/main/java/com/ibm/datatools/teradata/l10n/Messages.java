package com.ibm.datatools.teradata.l10n;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.teradata.l10n.TeradataCatalog";
	public static String FE_VIEW_HAS_NO_BODY;
	public static String FE_ROUTINE_SOURCE_EMPTY;
	public static String FE_DISTINCT_TYPE_HAS_NO_SOURCE_TYPE;
	public static String FE_PARENT_TABLLE_OR_KEY_DO_NOT_EXIST;
	public static String FE_TRIGGER_ACTION_EMPTY;
	public static String UDT_HAS_NO_ATTRIBUTE;
	public static String CK_HAS_NO_SEARCH_CONDITION;
	public static String FE_INVALID_MODEL;

	static {
		// initializ resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
