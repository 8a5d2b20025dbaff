package com.ibm.datatools.dsoe.tam.common.constants;

/**
 * The statement types are bit flags. The index, table, IUD, sort, operation and predicate values
 * are small indexes, with a matching *_TOTAL count for array sizes.
 */
public class TAMConstants
{
	// statement type definition
	/**
	 * Unknown statement type
	 */
	final public static int STATEMENT_OTHERS = 0x00000000;
	/**
	 * SELECT Statement
	 */
	final public static int STATEMENT_SELECT = 0x00000001;
	/**
	 * INSERT Statement
	 */
	final public static int STATEMENT_INSERT = 0x00000010;
	/**
	 * DELETE Statement
	 */
	final public static int STATEMENT_DELETE = 0x00000020;
	/**
	 * UPDATE Statement
	 */
	final public static int STATEMENT_UPDATE = 0x00000040;
	/**
	 * MERGE INTO
	 */
	final public static int STATEMENT_MERGE = 0x00000080;
	/**
	 * CALL Statement
	 */
	final public static int STATEMENT_CALL = 0x00001000;
	/**
	 * Compound SQL
	 */
	final public static int STATEMENT_COMPOUNDSQL = 0x00002000;
	
	// index scan type definition
	/**
	 * Index Matching Scan
	 */
	public static final int INDEX_MATCHING = 0;
	/**
	 * Index Non Matching Scan
	 */
	public static final int INDEX_NONMATCHING = 1;
	/**
	 * Index Only Scan
	 */
	public static final int INDEX_ONLY = 2;
	/**
	 * Index list sequential prefetch
	 */
	public static final int INDEX_LIST_PREFETCH = 3;
	/**
	 * Index sequential prefetch
	 */
	public static final int INDEX_SEQUENTIAL_FETCH = 4;
	/**
	 * Multiple index ANDing
	 */
	public static final int INDEX_MULTIPLE_ANDING = 5;
	/**
	 * Multiple index ORing
	 */
	public static final int INDEX_MULTIPLE_ORING = 6;
	/**
	 * Other scan types
	 */
	public static final int INDEX_OTHERS = 7;
	/**
	 * Total types of Index Scan
	 */
	public static final int INDEX_SCAN_TOTAL = 8;
	
	// table scan type definition
	/**
	 * Full table scan (without predicate)
	 */
	public static final int TABLE_SCAN_NO_PRD = 0;
	/**
	 * Table scan
	 */
	public static final int TABLE_SCAN = 1;
	/**
	 * Total types of table Scan
	 */
	public static final int TABLE_SCAN_TOTAL = 2;

	// IUD Table Access type
	public static final int IUD_TOTAL = 3;
	/**
	 * Update Table
	 */
	public static final int UPDATE = 0;
	/**
	 * Insert Table
	 */
	public static final int INSERT = 1;
	/**
	 * Delete Table
	 */
	public static final int DELETE = 2;

	// sort reason definition
	/**
	 * The count of sort reason
	 */
	public static final int TAM_SORT_REASONS_TOTAL = 6;
	/**
	 * SORT group by
	 */
	public static final int TAM_SORT_REASON_GROUPBY = 0;
	/**
	 * SORT order by
	 */
	public static final int TAM_SORT_REASON_ORDERBY = 1;
	/**
	 * SORT distinct
	 */
	public static final int TAM_SORT_REASON_DISTINCT = 2;
	/**
	 * SORT join
	 */
	public static final int TAM_SORT_REASON_JOIN = 3;
	/**
	 * SORT aggregate distinct
	 */
	public static final int TAM_SORT_REASON_AGG_DISTINC = 4;
	/**
	 * unknown
	 */
	public static final int TAM_SORT_REASON_UNKNOW = 5;
	
	// TAM_OPERATION_TYPE
	/**
	 * Total types of operation
	 */
	public static final int OPERATION_TOTAL = 3;
	/**
	 * TEMP table
	 */
	public static final int OPERATION_TEMP = 0;
	/**
	 * Common Subexpression TEMP table
	 */
	public static final int OPERATION_CSE_TEMP = 1;
	/**
	 * Subquery
	 */
	public static final int OPERATION_SUBQUERY = 2;
	/**
	 * TEMP table invocation count
	 */
	public static final int TAM_INSTANCE_COUNT = -0x03;
	
	// predicate category
	/**
	 * Total Predicate Category Count
	 */
	public static final int PREDICATE_CATEGORY_TOTAL = 4;
	/**
	 * Local Filter Category
	 */
	public static final int PREDICATE_LOCAL_CATEGORY = 0;
	/**
	 * Join Filter Category
	 */
	public static final int PREDICATE_JOIN_CATEGORY = 1;
	/**
	 * Compound Filter Category
	 */
	public static final int PREDICATE_COMPOUND_CATEGORY = 2;
	/**
	 * Other local Filter Types (SUBQUERY)
	 */
	public static final int PREDICATE_OTHER_CATEGORY = 3;
	
	// predicate ff by category 
	/**
	 * Total Filter Factor Category Count
	 */
	public static final int PREDICATE_CATEGORY_FF_TOTAL = 2;

	// predicate ff by category & table
	/**
	 * Total table Count
	 */
	public static final int PREDICATE_CATEGORY_BY_TABLE_TOTAL = 2;

	// predicate ff default value
	/**
	 * Default predicate ff value
	 */
	public static final double PREDICATE_DEFAULT_FF_RANGE = 0.1;

	/**
	 * Get operation type string
	 * 
	 * @param type
	 * @return
	 */
	public static String getOperationType(int type)
	{
		String typeString;

		// Any value outside the operation indexes, including TAM_INSTANCE_COUNT, maps to "OTHERS".
		if (type == OPERATION_CSE_TEMP)
			typeString = "Common Subexpression TEMP";
		else if (type == OPERATION_TEMP)
			typeString = "TEMP";
		else if (type == OPERATION_SUBQUERY)
			typeString = "SUBQUERY";
		else
			typeString = "OTHERS";

		return typeString;
	}

	/**
	 * Get sort reason type string
	 * 
	 * @param type
	 * @return
	 */
	public static String getSortReasonType(int type)
	{
		String typeString;

		// TAM_SORT_REASON_UNKNOW and any out-of-range value both give "OTHERS".
		if (type == TAM_SORT_REASON_AGG_DISTINC)
			typeString = "AGGREGATE DISTINCT";
		else if (type == TAM_SORT_REASON_DISTINCT)
			typeString = "DISTINCT";
		else if (type == TAM_SORT_REASON_GROUPBY)
			typeString = "GROUPBY";
		else if (type == TAM_SORT_REASON_JOIN)
			typeString = "JOIN";
		else if (type == TAM_SORT_REASON_ORDERBY)
			typeString = "ORDERBY";
		else
			typeString = "OTHERS";

		return typeString;
	}

	/**
	 * Get table scan type string
	 * 
	 * @param type
	 * @return
	 */
	public static String getTableScanType(int type)
	{
		String typeString;

		// Values other than 0 and 1 give "OTHER TABLE SCANS".
		if (type == TABLE_SCAN)
			typeString = "TABLE SCAN";
		else if (type == TABLE_SCAN_NO_PRD)
			typeString = "FULL TABLE SCAN(No filter)";
		else
			typeString = "OTHER TABLE SCANS";

		return typeString;
	}

	/**
	 * Get index scan type string
	 * 
	 * @param type
	 * @return
	 */
	public static String getIndexScanType(int type)
	{
		String typeString;

		// INDEX_OTHERS (7) and any out-of-range value give "OTHERS".
		if (type == INDEX_ONLY)
			typeString = "INDEX ONLY SCAN";
		else if (type == INDEX_MATCHING)
			typeString = "INDEX MATCHING SCAN";
		else if (type == INDEX_NONMATCHING)
			typeString = "INDEX NON-MATCHING SCAN";
		else if (type == INDEX_LIST_PREFETCH)
			typeString = "INDEX LIST PREFETCH";
		else if (type == INDEX_SEQUENTIAL_FETCH)
			typeString = "INDEX SEQUENTIAL FETCH";
		else if (type == INDEX_MULTIPLE_ANDING)
			typeString = "INDEX ANDING";
		else if (type == INDEX_MULTIPLE_ORING)
			typeString = "INDEX ORING";
		else
			typeString = "OTHERS";

		return typeString;
	}

	/**
	 * Get IUD table type string
	 * 
	 * @param type
	 * @return
	 */
	public static String getIUDTableType(int type)
	{
		String typeString;

		// The labels add "TARGET" for insert and update but not for delete.
		if (type == INSERT)
			typeString = "INSERT TARGET";
		else if (type == UPDATE)
			typeString = "UPDATE TARGET";
		else if (type == DELETE)
			typeString = "DELETE";
		else
			typeString = "OTHERS";

		return typeString;
	}

	/**
	 * Bits are tested in the order SELECT, INSERT, DELETE, UPDATE, MERGE, CALL, and the first
	 * match wins. For example, 0x11 reports SELECT.
	 */
	public static String getStatementType(int type)
	{
		String typeString ;
		
		if ((type & STATEMENT_SELECT) == STATEMENT_SELECT) 
			typeString = "SELECT";
		else if ((type & STATEMENT_INSERT) == STATEMENT_INSERT)
			typeString = "INSERT";
		else if ((type & STATEMENT_DELETE) == STATEMENT_DELETE)
			typeString = "DELETE";
		else if ((type & STATEMENT_UPDATE) == STATEMENT_UPDATE)
			typeString = "UPDATE";
		else if ((type & STATEMENT_MERGE) == STATEMENT_MERGE)
			typeString = "MERGE";
		else if ((type & STATEMENT_CALL) == STATEMENT_CALL)
			typeString = "CALL";
		else
			typeString = "OTHERS";
		
		return typeString;
	}
}
