/*
 * Numeric codes carried by DVNDAException, which buildErrorMessage turns into message text. Error
 * codes start at 101001 and warning codes start at 101501; BUG has its own code.
 */
package com.ibm.datatools.dsoe.explain.zos.impl.apg;

class DVNDAErrorCode {
	static final int INPUT_ERROR = 101001;
	static final int LOAD_DRIVER_ERROR = 101002;
	static final int GET_CON_ERROR = 101003;
	/**
	 * buildErrorMessage matches this code by the literal 10104, so the value and that case must
	 * change together.
	 */
	static final int NO_CON_ERROR = 10104;
	static final int DB_ACCESS_ERROR = 101005;
	static final int IO_ERROR = 101006;
	static final int INVALID_QUERY_ERROR = 101007;
	static final int MISSING_TB_ERROR = 101008;
	static final int WRONG_EXPTB_ERROR = 101009;
	static final int EXISTING_TB_ERROR = 101010;
	static final int WRONG_DBNAME_ERROR = 101011;
	static final int WRONG_TSNAME_ERROR = 101012;
	static final int WRONG_FORMAT_ERROR = 101013;
	static final int WRONG_DATA_ERROR = 101014;
	static final int MISSING_DATA_ERROR = 101015;
	static final int V7_EXPTB_ERROR = 101016;
	static final int EXPLAIN_ERROR = 101017;
	static final int EMPTY_PLAN_TABLE_ERROR = 101018;
	static final int UNSUPPORTED_DB2VERSION_ERROR = 101019;

	/**
	 * Warning codes: each maps to message text in buildErrorMessage just as the error codes above
	 * do.
	 */
	static final int INCOMPLETE_GRAPH_WARNING = 101501;
	static final int INCOMPLETE_DESC_WARNING = 101502;
	static final int NO_PREDHOOK_WARNING = 101503;
	static final int INVALID_COLGROUPCOLNO_WARNING = 101504;
	static final int WRONG_COLNO_WARNING = 101505;
	static final int INVALID_COLVALUE_WARNING = 101506;
	static final int NO_TABLESTATS_WARNING = 101507;
	static final int NO_TABLEGROUPSTATS_WARNING = 101508;
	static final int EXIST_EXPTB_WARNING = 101509;
	static final int CYCLE_GRAPH_WARNING = 101510;
	static final int BUG = 101999;

}
