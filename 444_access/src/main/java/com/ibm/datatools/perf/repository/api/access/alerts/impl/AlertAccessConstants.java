/*
 * Holds the string constants from which alert queries are assembled: table and column names, SQL
 * keyword fragments, ready-made WHERE and ORDER BY fragments, and marker tokens for query
 * templates. Every field is an implicit public static final compile-time constant, so the Java
 * compiler inlines the values into the classes that use them, and changing a value means
 * recompiling each of those classes. Fragments are joined by plain concatenation, so the leading
 * and trailing spaces inside each value are part of how it must be used.
 */
package com.ibm.datatools.perf.repository.api.access.alerts.impl;

/**
 * Classes that implement this interface can use the constants without qualifying them; it declares
 * no methods.
 */
public interface AlertAccessConstants {

	public static final String PARTITION_STRING_TEMPLATE = "PART"; //$NON-NLS-1$

	public static final String CRITERIA_PER_MINUTE = "PER MINUTE"; //$NON-NLS-1$

	public static final String CRITERIA_PER_COMMIT = "PER COMMIT"; //$NON-NLS-1$

	public static final String CRITERIA_BY_TOTAL = "BY TOTAL"; //$NON-NLS-1$

	public static final String CRITERIA_PER_THREAD = "PER THREAD"; //$NON-NLS-1$

	public static final String CRITERIA_BY_PERCENTAGE = "BY PERCENTAGE"; //$NON-NLS-1$

	public static final String CRITERIA_PER_SECOND = "PER SECOND"; //$NON-NLS-1$

	public static final String CRITERIA_PER_MIN_THREAD = "PER MIN THREAD"; //$NON-NLS-1$

	/**
	 * Criteria values are plain text and their separators differ: most use spaces between words,
	 * while this one uses underscores, so a match must use the exact constant rather than a string
	 * rebuilt from words.
	 */
	public static final String CRITERIA_PER_SEC_THREAD = "PER_SEC_THREAD"; //$NON-NLS-1$

	/** Alert accessor constants */ 
	public static final String PEL_ID = "PEL_ID"; //$NON-NLS-1$
	/**
	 * These are unqualified column names with no table alias, so they can be concatenated directly
	 * into select lists and conditions only where the name is unambiguous in the query.
	 */
	public static final String PEL_CURRENTVALUE = "PEL_CURRENTVALUE"; //$NON-NLS-1$
	public static final String PEL_MAXMINVALUE = "PEL_MAXMINVALUE"; //$NON-NLS-1$
	public static final String PEL_PETD_ERRORVALUE = "PEL_PETD_ERRORVALUE"; //$NON-NLS-1$
	public static final String PEL_PETD_WARNINGVALUE = "PEL_PETD_WARNINGVALUE"; //$NON-NLS-1$
	public static final String PEL_STARTVALUE = "PEL_STARTVALUE"; //$NON-NLS-1$
	public static final String PEL_STOPVALUE = "PEL_STOPVALUE"; //$NON-NLS-1$
	public static final String PEL_PETS_ID = "PEL_PETS_ID"; //$NON-NLS-1$
	public static final String PEL_CURRENTTS = "PEL_CURRENTTS"; //$NON-NLS-1$
	public static final String PEL_MAXMINTS = "PEL_MAXMINTS"; //$NON-NLS-1$
	public static final String PEL_STARTTS = "PEL_STARTTS"; //$NON-NLS-1$
	public static final String PEL_STOPTS = "PEL_STOPTS"; //$NON-NLS-1$
	public static final String PEL_PETD_COUNTERNAME = "PEL_PETD_COUNTERNAME"; //$NON-NLS-1$
	public static final String PEL_STOPREASON = "PEL_STOPREASON"; //$NON-NLS-1$
	public static final String PEL_CRITERIA = "PEL_CRITERIA"; //$NON-NLS-1$
	public static final String PEL_OPERATOR = "PEL_OPERATOR"; //$NON-NLS-1$
	public static final String PEL_INTERVAL = "PEL_INTERVAL"; //$NON-NLS-1$
	
	/** PE_EXCPLOG sql constants */ 
	public static final String SQL_STATUS_INACTIVE_WHERE = "PEL_STOPTS IS NOT NULL AND PEL_STOPREASON IS NOT NULL "; //$NON-NLS-1$

	/**
	 * The active and inactive conditions are not complements: a row with PEL_STOPTS set but
	 * PEL_STOPREASON null matches neither. The inactive form ends in a space and this one does
	 * not, so text appended after this one needs its own leading space.
	 */
	public static final String SQL_STATUS_ACTIVE_WHERE = "PEL_STOPTS IS NULL AND PEL_STOPREASON IS NULL"; //$NON-NLS-1$

	/** EVENTLOG, EV_DEADLOCK, EV_DLCONN and EV_CONNHEADER sql constants */
	public static final String EVENTLOG = "EVENTLOG"; //$NON-NLS-1$

	public static final String EL = "EL"; //$NON-NLS-1$

	public static final String EV_DEADLOCK = "EV_DEADLOCK"; //$NON-NLS-1$

	public static final String DL = "DL"; //$NON-NLS-1$

	public static final String EV_DLCONN = "EV_DLCONN "; //$NON-NLS-1$

	public static final String DC = "DC"; //$NON-NLS-1$

	public static final String EV_CONNHEADER = "EV_CONNHEADER"; //$NON-NLS-1$

	public static final String CH = "CH"; //$NON-NLS-1$

	public static final String EL_ID = "EL_ID"; //$NON-NLS-1$

	public static final String EL_EVENTTYPE = "EL_EVENTTYPE"; //$NON-NLS-1$

	public static final String EL_TIMESTAMP = "EL_TIMESTAMP"; //$NON-NLS-1$

	public static final String DL_DB_NAME = "DL_DB_NAME"; //$NON-NLS-1$

	public static final String DL_DEADLOCK_ID = "DL_DEADLOCK_ID"; //$NON-NLS-1$

	public static final String DL_ROLLED_BACK_PARTICIPANT_NO = "DL_ROLLED_BACK_PARTICIPANT_NO"; //$NON-NLS-1$

	/**
	 * Unlike the neighbouring column names, this fragment includes the DL. qualifier, so any query
	 * that uses it must give the deadlock table the alias DL.
	 */
	public static final String DL_CONNS_INCOMPLETE_NOT_NULL = "DL.DL_CONNS_INCOMPLETE IS NOT NULL"; //$NON-NLS-1$

	public static final String DC_APPL_ID_HOLDING_LK = "DC_APPL_ID_HOLDING_LK"; //$NON-NLS-1$

	public static final String DC_APPL_ID = "DC_APPL_ID"; //$NON-NLS-1$

	public static final String DC_PARTICIPANT_NO = "DC_PARTICIPANT_NO"; //$NON-NLS-1$

	public static final String DC_PARTICIPANT_NO_HOLDING_LK = "DC_PARTICIPANT_NO_HOLDING_LK"; //$NON-NLS-1$

	public static final String CH_AGENT_ID = "CH_AGENT_ID"; //$NON-NLS-1$

	public static final String CH_APPL_NAME = "CH_APPL_NAME"; //$NON-NLS-1$

	public static final String CH_NODE_NUMBER = "CH_NODE_NUMBER"; //$NON-NLS-1$

	public static final String CH_AUTH_ID = "CH_AUTH_ID"; //$NON-NLS-1$

	public static final String DL_ID = "DL_ID"; //$NON-NLS-1$

	public static final String DC_ID = "DC_ID"; //$NON-NLS-1$

	public static final String CH_APPL_ID = "CH_APPL_ID"; //$NON-NLS-1$

	public static final String DOT = "."; //$NON-NLS-1$

	public static final String SPACE = " "; //$NON-NLS-1$

	public static final String COMMA = ","; //$NON-NLS-1$

	/**
	 * INNER_JOIN and ON are padded on both sides, while DOT, COMMA and EQUAL carry no spaces, so
	 * EL + DOT + EL_ID + EQUAL yields EL.EL_ID= with no gaps.
	 */
	public static final String INNER_JOIN = " INNER JOIN "; //$NON-NLS-1$

	public static final String ON = " ON "; //$NON-NLS-1$

	public static final String EQUAL = "="; //$NON-NLS-1$

	/**
	 * Each marker added to a statement needs a matching bind value in the same position.
	 */
	public static final String PARAMARKER = "?"; //$NON-NLS-1$

	/** placeholders */
	public static final String SCHEMA_TO_BE_REPLACED = "_SCHEMA_"; //$NON-NLS-1$

	/**
	 * None of these markers is SQL, so any query text that still contains one cannot run as a
	 * query.
	 */
	public static final String WHERE_TYPEID_FILTER_TO_BE_REPLACED = "_WHERE_TYPEID_"; //$NON-NLS-1$

	public static final String WHERE_ALERTID_FILTER_TO_BE_REPLACED = "_WHERE_ALERTID_"; //$NON-NLS-1$

	public static final String WHERE_DBNAME_TO_BE_REPLACED = "_WHERE_DBNAME_"; //$NON-NLS-1$

	public static final String WHERE_TIME_DEFINITION_TO_BE_REPLACED = "_WHERE_TIME_DEFININITION"; //$NON-NLS-1$ 

	public static final String WHERE_DL_CONNS_INCOMPLETE_TO_BE_REPLACED = "_WHERE_DL_CONNS_INCOMPLETE_TO_BE_REPLACED"; //$NON-NLS-1$ 

	public static final String WHERE_APP_ID_TO_BE_REPLACED = "_WHERE_APPL_ID_"; //$NON-NLS-1$ 

	public static final String WHERE_STATUS_TO_BE_REPLACED = "_WHERE_STATUS_"; //$NON-NLS-1$

	public static final String WHERE_UPDATE_TABLE_NAME_TO_BE_REPLACED = "_WHERE_UPDATE_TABLE_"; //$NON-NLS-1$

	public static final String WHERE_DELETE_TABLE_NAME_TO_BE_REPLACED = "_WHERE_DELETE_TABLE_"; //$NON-NLS-1$

	public static final String WHERE_COLUMN_NAME_TO_BE_REPLACED = "_WHERE_COLUMN_NAME_"; //$NON-NLS-1$

	/** Time clause for start and stop timestamps */
	public static final String EVENT_TIME_FILTER_START_STOP = "EL.EL_TIMESTAMP>= ? AND EL.EL_TIMESTAMP<= ? "; //$NON-NLS-1$

	/**
	 * Both time filters are inclusive at each end and hold two parameter markers, lower bound
	 * first: binding start 10:00 and stop 11:00 keeps rows stamped from 10:00 through 11:00. The
	 * event form needs the event log aliased EL, while this form uses the bare PEL_CURRENTTS
	 * column.
	 */
	public static final String THRESHOLD_TIME_FILTER_START_STOP = "PEL_CURRENTTS >= ? AND PEL_CURRENTTS <= ?"; //$NON-NLS-1$

	/**
	 * WHERE and AND end with a space but have none in front, so the text before them must already
	 * end in a space.
	 */
	public static final String WHERE = "WHERE "; //$NON-NLS-1$

	public static final String AND = "AND "; //$NON-NLS-1$

	public static final String APPL_ID = "APPL_ID"; //$NON-NLS-1$

	public static final String APPL = "APPL"; //$NON-NLS-1$

	public static final String TPMON_ACC_STR = "TPMON_ACC_STR"; //$NON-NLS-1$

	public static final String TPMON_CLIENT_APP = "TPMON_CLIENT_APP"; //$NON-NLS-1$

	public static final String TPMON_CLIENT_USERID = "TPMON_CLIENT_USERID"; //$NON-NLS-1$

	public static final String TPMON_CLIENT_WKSTN = "TPMON_CLIENT_WKSTN"; //$NON-NLS-1$

	public static final String INTERVAL_TO = "INTERVAL_TO"; //$NON-NLS-1$

	public static final String DB_NAME = "DB_NAME"; //$NON-NLS-1$

	public static final String A = "A"; //$NON-NLS-1$

	public static final String B = "B"; //$NON-NLS-1$

	/**
	 * SELECT and FROM end with a space, so a column list or table name can follow directly.
	 */
	public static final String SELECT = "SELECT "; //$NON-NLS-1$

	public static final String FROM = "FROM "; //$NON-NLS-1$

	public static final String EVMON_LOCKING_EVENT = "EVMON_LOCKING_EVENT"; //$NON-NLS-1$

	public static final String LKE = "LKE"; //$NON-NLS-1$

	public static final String LE_ID = "LE_ID"; //$NON-NLS-1$

	public static final String MEMBER_ID = "MEMBER_ID"; //$NON-NLS-1$

	public static final String ORIGINAL_EVENT_ID = "ORIGINAL_EVENT_ID"; //$NON-NLS-1$

	public static final String ROLLED_BACK_PARTICIPANT_ID = "ROLLED_BACK_PARTICIPANT_ID"; //$NON-NLS-1$

	public static final String EVMON_PARTICIPANT = "EVMON_PARTICIPANT"; //$NON-NLS-1$

	public static final String LPA = "LPA"; //$NON-NLS-1$

	public static final String LP_ID = "LP_ID"; //$NON-NLS-1$

	public static final String REQUESTED_LOCK_ID = "REQUESTED_LOCK_ID"; //$NON-NLS-1$

	public static final String OWNED_LOCK_ID = "OWNED_LOCK_ID"; //$NON-NLS-1$

	public static final String APP_HANDLE = "APP_HANDLE"; //$NON-NLS-1$

	public static final String APPL_NAME = "APPL_NAME"; //$NON-NLS-1$

	public static final String PA_EVENT_ID = "PA_EVENT_ID"; //$NON-NLS-1$

	public static final String AUTH_ID = "AUTH_ID"; //$NON-NLS-1$

	/** Order by clauses */
	public static final String ORDER_BY_EL_TIMESTAMP = "ORDER BY EL_TIMESTAMP DESC"; //$NON-NLS-1$

	/**
	 * Both orderings are descending, so the newest row comes first.
	 */
	public static final String ORDER_BY_PEL_STARTTS = "ORDER BY PEL_STARTTS DESC"; //$NON-NLS-1$

	/** PE_EXCPLOG update related query constants */
	public static final String  UPDATE = "UPDATE"; //$NON-NLS-1$

	/**
	 * UPDATE and SET carry no spaces at all, unlike SELECT and FROM, so a statement built from
	 * them needs SPACE between its parts.
	 */
	public static final String  SET = "SET"; //$NON-NLS-1$

	public static final String PE_EXCPLOG = "PE_EXCPLOG";  //$NON-NLS-1$

	public static final String COMMENT = "COMMENT"; //$NON-NLS-1$

	public static final String PEL_COMMENT = "PEL_COMMENT"; //$NON-NLS-1$

	/** PE_EXCPLOGDETAIL related query keywords */
	public static final String PELD_VALUE = "PELD_VALUE"; //$NON-NLS-1$

	public static final String PE_EXCPLOGDETAIL = "PE_EXCPLOGDETAIL"; //$NON-NLS-1$

	public static final String PELD_PEL_ID = "PELD_PEL_ID"; //$NON-NLS-1$

	/**
	 * Starts with AND, so it can only follow an existing condition. The first LIKE pattern matches
	 * counter names that end in the given digits, and the second matches names containing DB_NAME
	 * anywhere.
	 */
	public static final String THRESHOLD_DB_NAME_CONSTRAINT = "AND (PELD_COUNTER LIKE '%321' OR PELD_COUNTER LIKE '%DB_NAME%') "; //$NON-NLS-1$

	/** Misc constants */
	public static final String L = "L"; //$NON-NLS-1$

	public static final String D = "D"; //$NON-NLS-1$

	public static final String MIN = "MIN"; //$NON-NLS-1$

	public static final String LEFT_PARENTHESIS = "("; //$NON-NLS-1$

	public static final String RIGHT_PARENTHESIS = ")"; //$NON-NLS-1$

	/**
	 * SQL_COMMA_SPACE includes the space that COMMA lacks, and AS and UNION are padded on both
	 * sides.
	 */
	public static final String SQL_COMMA_SPACE = ", "; //$NON-NLS-1$

	public static final String AS = " AS "; //$NON-NLS-1$

	public static final String UNION  = " UNION "; //$NON-NLS-1$

	public static final String EMPTY_STRING = ""; //$NON-NLS-1$

	/**
	 * Supplies its own leading WHERE, so it cannot follow another WHERE clause. It needs tables
	 * aliased S and L in the FROM clause, joins them on PETS_ID = PEL_PETS_ID, and keeps only S
	 * rows whose PETS_OPMFLAG is 'Y'.
	 */
	public static final String WHERE_OPM_THRESHOLDSET_FILTER = " WHERE S.PETS_ID = L.PEL_PETS_ID AND S.PETS_OPMFLAG = 'Y'"; //$NON-NLS-1$
}
