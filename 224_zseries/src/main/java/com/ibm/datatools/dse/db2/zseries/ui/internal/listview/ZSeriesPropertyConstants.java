/*
 * Defines string constants used as property keys, one per property, such as location, encoding,
 * refresh and query expression; it has no behavior of its own.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.listview;

/**
 * Package-private, so only types in the listview package can refer to these keys; each field is
 * implicitly public, static and final as an interface member.
 */
interface ZSeriesPropertyConstants
{	 
	public static final String PROP_LOCATION = "location"; 
	public static final String PROP_AUDIT_TYPE = "audit_type"; //$NON-NLS-1$;
	public static final String PROP_ENCODING = "encoding"; //$NON-NLS-1$;
	public static final String PROP_EDIT_PROC = "edit_proc"; //$NON-NLS-1$;
	public static final String PROP_VALID_PROC = "valid_proc";//$NON-NLS-1$;
	public static final String PROP_CHECK_TYPE = "check_type";//$NON-NLS-1$;
	public static final String PROP_MQT_TABLESPACE  = "tablespace";  //$NON-NLS-1$
	public static final String PROP_MAINTAINED_BY   = "maintained_by";   //$NON-NLS-1$
	public static final String PROP_REFRESH = "refresh";    //$NON-NLS-1$
	public static final String PROP_IS_OPTIMIZE_QUERY = "optimize_query";   //$NON-NLS-1$   
	public static final String PROP_QUERY_EXPR =  "query_expr"; //$NON-NLS-1$ 
    public static final String PROP_SYN_SCHEMA              = "syn_schema";//$NON-NLS-1$
    public static final String PROP_SYN_TABLE               = "syn_table";//$NON-NLS-1$
    public static final String PROP_COLLECTION_ID              = "collection_id";//$NON-NLS-1$
}
