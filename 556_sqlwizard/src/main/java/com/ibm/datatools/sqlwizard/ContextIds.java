package com.ibm.datatools.sqlwizard;

// SQL Editor context IDs
public interface ContextIds {

	// prefix ID for all SQL editor context help
	public static final String PREFIX_ID = "com.ibm.datatools.sqlwizard."; //$NON-NLS-1$

	// SQL wizard
	public static final String NEW_STMT_WIZARD = PREFIX_ID + "newstatementwizard"; //$NON-NLS-1$

	/**
	 * Each page ID is PREFIX_ID plus a suffix, for example "com.ibm.datatools.sqlwizard.sqlz0005";
	 * help content must be registered under the full string, so changing the prefix changes every
	 * ID.
	 */
	public static final String METHOD_PAGE = PREFIX_ID + "sqlz0005"; //$NON-NLS-1$
	public static final String TABLES_PAGE = PREFIX_ID + "sqlz0205"; //$NON-NLS-1$
	public static final String COLUMNS_PAGE = PREFIX_ID + "sqlz0305"; //$NON-NLS-1$
	public static final String ORDERS_PAGE = PREFIX_ID + "sqlz0405"; //$NON-NLS-1$
	public static final String ONETABLE_PAGE = PREFIX_ID + "sqlz0505"; //$NON-NLS-1$
	public static final String VALUES_PAGE = PREFIX_ID + "sqlz0605"; //$NON-NLS-1$
	public static final String REVIEW_PAGE = PREFIX_ID + "sqlz0905"; //$NON-NLS-1$
	/**
	 * Unlike the numbered page IDs, this one uses a word suffix, giving
	 * "com.ibm.datatools.sqlwizard.selconn".
	 */
	public static final String EXISTING_CONN_PAGE = PREFIX_ID + "selconn"; //$NON-NLS-1$
	
	// SELECT JOINS page
	public static final String SQLWIZARD_SELECT_JOINS_SPECIFY_FIELD = PREFIX_ID + "sqls0020"; //$NON-NLS-1$

}
