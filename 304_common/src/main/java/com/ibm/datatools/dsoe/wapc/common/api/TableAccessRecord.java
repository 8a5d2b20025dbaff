package com.ibm.datatools.dsoe.wapc.common.api;

import java.util.Properties;

/**
 * Source and target table access properties for one table. The constants are the keys used in the
 * Properties returned by the getters, so changing a key string changes what the lookups find.
 */
public interface TableAccessRecord {

	public final static String TABLE_TYPE = "TABLE_TYPE";

	public final static String ACCESS_TYPE = "ACCESS_TYPE";

	public final static String INDEX_NAME = "INDEX_NAME";

	public final static String INDEX_ONLY = "INDEX_ONLY";

	public final static String NON_MATCHING = "NON_MATCHING";

	public final static String PREFETCH = "PREFETCH";

	public final static String SORT = "SORT";

	public final static String SORT_REASON = "SORT_REASON";

	public final static String GROUP_BY = "GROUP_BY";

	public final static String TQ = "TQ";

	public final static String TQ_READ_TYPE = "TQ_READ_TYPE";

	public final static String TQ_SEND_TYPE = "TQ_SEND_TYPE";

	/**
	 * The constant name TEMP differs from its key string "TEMP_SOURCE".
	 */
	public final static String TEMP = "TEMP_SOURCE";

	public final static String TEMP_SOURCE_ID = "TEMP_SOURCE_ID";

	public final static String IS_CSE = "IS_CSE";

	public final static String OUTPUT_STREAM_COLUMNS = "OUTPUT_STREAM_COLUMNS";

	public final static String BASETABLEMAPPED = "BASETABLEMAPPED";

	public final static String IS_FACT_TABLE = "IS_FACT_TABLE";

	public final static String IS_DIMENSION_TABLE = "IS_DIMENSION_TABLE";

	/**
	 * Key for the correlation name, stored under "CORRELATION_NAME".
	 */
	public static final String CORRELATIONNAME = "CORRELATION_NAME";

	public final static String IS_COLUMN_ORGANIZED = "IS_COLUMN_ORGANIZED";

	/**
	 * return source table CorrelationName
	 * 
	 * @return
	 */
	public String getSourceCorrelationName();

	/**
	 * return target Correlation Name
	 * 
	 * @return
	 */
	public String getTargetCorrelationName();

	/**
	 * Operator IDs on the source and target sides.
	 */
	public String getSourceOperatorID();

	public String getTargetTargetOperatorID();

	/**
	 * 
	 * @return the access table properties of the specific table in the explain info
	 */
	public Properties getSourceTableAccessProps();

	/**
	 * 
	 * @return the changed access table properties of the specific table in the explain info
	 */
	public Properties getTargetTableAccessProps();

	/**
	 * 
	 * @return keys that has different values in the 2 tables
	 */
	public String[] getChangedPropsKeys();

	/**
	 * high light source node id
	 * 
	 * @return
	 */
	public String getSourceHighLightNodeID();

	/**
	 * get node id to high light
	 * 
	 * @return
	 */
	public String getTargetHighLightNodeID();
}
