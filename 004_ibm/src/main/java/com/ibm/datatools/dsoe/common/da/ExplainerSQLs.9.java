package com.ibm.datatools.dsoe.common.da;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;

import java.security.InvalidParameterException;
import java.sql.Connection;

/*
 * Holds SQL text for reading EXPLAIN plan table data and selects it by
 * DB2 version and explain table format, filling in the schema name.
 */
public class ExplainerSQLs {
    private static final String className = ExplainerSQLs.class.getName();
    /**
     * Index order matters: getSQLPartial maps sqlNo 6 to index 2, which is entry 6 of
     * sqlsV11DynamicSQL. Index 0 binds QUERYNO, BIND_TIME, GROUP_MEMBER. Index 1 takes the latest
     * BIND_TIME for that query and member through a subquery and binds QUERYNO, QUERYNO,
     * GROUP_MEMBER. Both order rows by QBLOCKNO, PLANNO, MIXOPSEQ, so rows come back in plan step
     * order.
     */
    private static final String[] sqlsV11DynamicSQLPartial = { "select" + "        P.QBLOCKNO as PQBLOCKNO " + "    , P.APPLNAME as PAPPLNAME " + "    , P.PROGNAME as PPROGNAME " + "    , P.PLANNO as PPLANNO " + "    , P.METHOD as PMETHOD " + "    , P.CREATOR as PCREATOR " + "    , P.TNAME as PTNAME " + "    , P.TABNO as PTABNO " + "    , P.ACCESSTYPE as PACCESSTYPE " + "    , P.MATCHCOLS as PMATCHCOLS " + "    , P.ACCESSCREATOR as PACCESSCREATOR " + "    , P.ACCESSNAME as PACCESSNAME " + "    , P.INDEXONLY as PINDEXONLY " + "    , P.SORTN_UNIQ as PSORTN_UNIQ " + "    , P.SORTN_JOIN as PSORTN_JOIN " + "    , P.SORTN_ORDERBY as PSORTN_ORDERBY " + "    , P.SORTN_GROUPBY as PSORTN_GROUPBY " + "    , P.SORTC_UNIQ as PSORTC_UNIQ "
	    + "     , P.SORTC_JOIN as PSORTC_JOIN " + "    , P.SORTC_ORDERBY as PSORTC_ORDERBY " + "    , P.SORTC_GROUPBY as PSORTC_GROUPBY " + "    , P.TSLOCKMODE as PTSLOCKMODE " + "    , P.TIMESTAMP as PTIMESTAMP " + "    , P.REMARKS as PREMARKS " + "    , P.PREFETCH as PPREFETCH " + "    , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL " + "    , P.MIXOPSEQ as PMIXOPSEQ " + "    , P.VERSION as PVERSION " + "    , P.COLLID as PCOLLID " + "    , P.ACCESS_DEGREE as PACCESS_DEGREE " + "    , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID " + "    , P.JOIN_DEGREE as PJOIN_DEGREE "
	    + "    , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID " + "    , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID " + "    , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID " + "    , P.PARALLELISM_MODE as PPARALLELISM_MODE " + "    , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS " + "    , P.CORRELATION_NAME as PCORRELATION_NAME " + "    , P.PAGE_RANGE as PPAGE_RANGE " + "    , P.JOIN_TYPE as PJOIN_TYPE " + "    , P.GROUP_MEMBER as PGROUP_MEMBER " + "    , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA " + "    , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE " + "    , P.QBLOCK_TYPE as PQBLOCK_TYPE " + "    , P.BIND_TIME as PBIND_TIME " + "    , P.OPTHINT as POPTHINT " + "    , P.HINT_USED as PHINT_USED "
	    + "    , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP " + "    , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO " + "    , P.TABLE_TYPE as PTABLE_TYPE " + "    , P.TABLE_ENCODE as PTABLE_ENCODE " + "    , P.TABLE_SCCSID as PTABLE_SCCSID " + "    , P.TABLE_MCCSID as PTABLE_MCCSID " + "    , P.TABLE_DCCSID as PTABLE_DCCSID " + "    , P.ROUTINE_ID as PROUTINE_ID " + "    , P.CTEREF as PCTEREF " + "    , P.STMTTOKEN as PSTMTTOKEN " + "    , P.PARENT_PLANNO AS PPARENT_PLANNO " + "    , P.BIND_EXPLAIN_ONLY AS PBIND_EXPLAIN_ONLY " + "    , P.SECTNOI AS PSECTNOI " + "    , P.EXPLAIN_TIME AS PEXPLAIN_TIME " + "    , P.MERGC AS PMERGC " + "    , P.MERGN AS PMERGN "
	    + "    , P.EXPANSION_REASON AS PEXPANSION_REASON " + "    , P.SCAN_DIRECTION AS PSCAN_DIRECTION " + "from PlaceHolder_for_Schema.PLAN_TABLE P " + "where " + "      P.QUERYNO = ? " + "    and P.BIND_TIME = ? " + "     AND P.GROUP_MEMBER = ?" + " order by " + "     P.QBLOCKNO " + "    , P.PLANNO " + "    , P.MIXOPSEQ",
	    " select" + "        P.QBLOCKNO as PQBLOCKNO " + "    , P.APPLNAME as PAPPLNAME " + "    , P.PROGNAME as PPROGNAME " + "    , P.PLANNO as PPLANNO " + "    , P.METHOD as PMETHOD " + "    , P.CREATOR as PCREATOR " + "    , P.TNAME as PTNAME " + "    , P.TABNO as PTABNO " + "    , P.ACCESSTYPE as PACCESSTYPE " + "    , P.MATCHCOLS as PMATCHCOLS " + "    , P.ACCESSCREATOR as PACCESSCREATOR " + "    , P.ACCESSNAME as PACCESSNAME " + "    , P.INDEXONLY as PINDEXONLY " + "    , P.SORTN_UNIQ as PSORTN_UNIQ " + "    , P.SORTN_JOIN as PSORTN_JOIN " + "    , P.SORTN_ORDERBY as PSORTN_ORDERBY " + "    , P.SORTN_GROUPBY as PSORTN_GROUPBY " + "    , P.SORTC_UNIQ as PSORTC_UNIQ "
	    + "     , P.SORTC_JOIN as PSORTC_JOIN " + "    , P.SORTC_ORDERBY as PSORTC_ORDERBY " + "    , P.SORTC_GROUPBY as PSORTC_GROUPBY " + "    , P.TSLOCKMODE as PTSLOCKMODE " + "    , P.TIMESTAMP as PTIMESTAMP " + "    , P.REMARKS as PREMARKS " + "    , P.PREFETCH as PPREFETCH " + "    , P.COLUMN_FN_EVAL as PCOLUMN_FN_EVAL " + "    , P.MIXOPSEQ as PMIXOPSEQ " + "    , P.VERSION as PVERSION " + "    , P.COLLID as PCOLLID " + "    , P.ACCESS_DEGREE as PACCESS_DEGREE " + "    , P.ACCESS_PGROUP_ID as PACCESS_PGROUP_ID " + "    , P.JOIN_DEGREE as PJOIN_DEGREE "
	    + "    , P.JOIN_PGROUP_ID as PJOIN_PGROUP_ID " + "    , P.SORTC_PGROUP_ID as PSORTC_PGROUP_ID " + "    , P.SORTN_PGROUP_ID as PSORTN_PGROUP_ID " + "    , P.PARALLELISM_MODE as PPARALLELISM_MODE " + "    , P.MERGE_JOIN_COLS as PMERGE_JOIN_COLS " + "    , P.CORRELATION_NAME as PCORRELATION_NAME " + "    , P.PAGE_RANGE as PPAGE_RANGE " + "    , P.JOIN_TYPE as PJOIN_TYPE " + "    , P.GROUP_MEMBER as PGROUP_MEMBER " + "    , HEX(P.IBM_SERVICE_DATA) as PIBM_SERVICE_DATA " + "    , P.WHEN_OPTIMIZE as PWHEN_OPTIMIZE " + "    , P.QBLOCK_TYPE as PQBLOCK_TYPE " + "    , BIND_TIME as PBIND_TIME " + "    , P.OPTHINT as POPTHINT " + "    , P.HINT_USED as PHINT_USED "
	    + "    , P.PRIMARY_ACCESSTYPE as PPRIMARY_ACCESSTYP " + "    , P.PARENT_QBLOCKNO as PPARENT_QBLOCKNO " + "    , P.TABLE_TYPE as PTABLE_TYPE " + "    , P.TABLE_ENCODE as PTABLE_ENCODE " + "    , P.TABLE_SCCSID as PTABLE_SCCSID " + "    , P.TABLE_MCCSID as PTABLE_MCCSID " + "    , P.TABLE_DCCSID as PTABLE_DCCSID " + "    , P.ROUTINE_ID as PROUTINE_ID " + "    , P.CTEREF as PCTEREF " + "    , P.STMTTOKEN as PSTMTTOKEN " + "    , P.PARENT_PLANNO AS PPARENT_PLANNO " + "    , P.BIND_EXPLAIN_ONLY AS PBIND_EXPLAIN_ONLY " + "    , P.SECTNOI AS PSECTNOI " + "    , P.EXPLAIN_TIME AS PEXPLAIN_TIME " + "    , P.MERGC AS PMERGC " + "    , P.MERGN AS PMERGN "
	    + "    , P.EXPANSION_REASON AS PEXPANSION_REASON " + "    , P.SCAN_DIRECTION AS PSCAN_DIRECTION " + "from PlaceHolder_for_Schema.PLAN_TABLE P " + "where " + "      P.QUERYNO = ? " + "    and P.BIND_TIME = " + "         (select " + "              MAX(BIND_TIME) " + "          from PlaceHolder_for_Schema.PLAN_TABLE " + "          where " + "              QUERYNO = ?              AND GROUP_MEMBER = P.GROUP_MEMBER)" + "     AND P.GROUP_MEMBER = ?" + " order by " + "     P.QBLOCKNO " + "    , P.PLANNO " + "    , P.MIXOPSEQ", sqlsV11DynamicSQL[6] };

	/**
	 * Picks the statement set by DB2 version, fills in the schema and returns entry sqlNo. An
	 * sqlNo outside the chosen array throws ArrayIndexOutOfBoundsException.
	 */
	public static String getSQL(int sqlNo, Connection conn, String schema, boolean isStaticSQL, boolean isReduceSelList, int lowerDBVer) {
		String[] retValue = ExplainerSQLs.sqls;
		// With a reduced select list the connection version is ignored and lowerDBVer decides.
		// That branch never picks a V11 set; any value other than 8, 9 or 10 uses sqls.
		if (!isReduceSelList) {
			int dbVersion = ConnectionFactory.getDBVersion(conn);

			// Only version 11 and later tell static from dynamic SQL. Every earlier version uses
			// one set for both.
			if (dbVersion >= 11) {
				if (isStaticSQL) {
					retValue = ExplainerSQLs.sqlsV11StaticSQL;
				} else {
					retValue = ExplainerSQLs.sqlsV11DynamicSQL;
				}
			} else if (dbVersion == 10) {
				retValue = ExplainerSQLs.sqlsV10;
			} else if (dbVersion == 9) {
				retValue = ExplainerSQLs.sqlsV9;
			} else if (dbVersion == 8) {
				retValue = ExplainerSQLs.sqlsNewV8;
			} else {
				retValue = ExplainerSQLs.sqls;
			} // assume old V8
		} else {
			if (lowerDBVer == 10) {
				retValue = ExplainerSQLs.sqlsV10;
			} else if (lowerDBVer == 9) {
				retValue = ExplainerSQLs.sqlsV9;
			} else if (lowerDBVer == 8) {
				retValue = ExplainerSQLs.sqlsNewV8;
			} else {
				retValue = ExplainerSQLs.sqls;
			}// assume old V8
		}
		// The schema is quoted when it holds lower or mixed case, because DB2 folds unquoted
		// identifiers to upper case.
		schema = DSOECommonUtil.addQuotesIfLowerOrMixedCase(schema);
		// replace substitutes every occurrence, so the PLAN_TABLE reference inside a subquery gets
		// the same schema.
		return retValue[sqlNo].replace("PlaceHolder_for_Schema", schema);
	}

	/**
	 * Accepts only sqlNo 0, 1, 2 or 6. A negative sqlNo passes the check but fails on the array
	 * index. Versions below 8 fall back to the V8 partial set.
	 */
	public static String getSQLPartial(int sqlNo, Connection conn, String schema, boolean isStaticSQL) {
		if (sqlNo > 2 && sqlNo != 6) {
			throw new InvalidParameterException("sqlNo should be letter than 16");
		}

		String[] retValue = ExplainerSQLs.sqlsV8NewPartial;
		int dbVersion = ConnectionFactory.getDBVersion(conn);

		if (dbVersion >= 11) {
			if (isStaticSQL) {
				retValue = ExplainerSQLs.sqlsV11StaticSQLPartial;
			} else {
				retValue = ExplainerSQLs.sqlsV11DynamicSQLPartial;
			}
		} else if (dbVersion == 10) {
			retValue = ExplainerSQLs.sqlsV10Partial;
		} else if (dbVersion == 9) {
			retValue = ExplainerSQLs.sqlsV9Partial;
		} else if (dbVersion == 8) {
			retValue = ExplainerSQLs.sqlsV8NewPartial;
		} else {
			retValue = ExplainerSQLs.sqlsV8NewPartial;
		} // default to V8
		schema = DSOECommonUtil.addQuotesIfLowerOrMixedCase(schema);

		String text = "";

		// Partial sets hold three entries, so request 6 is served from index 2.
		if (sqlNo == 6) {
			text = retValue[2];
		} else {
			text = retValue[sqlNo];
		}
		return text.replace("PlaceHolder_for_Schema", schema);

	}

	/**
	 * Chooses the set from the explain table format instead of the version alone. It never picks a
	 * V10 or V11 set, and any format and version pair not listed keeps sqlsV8NewPartial.
	 */
	public static String getSQLPartial(int sqlNo, Connection conn, String schema) {
		String methodName = "getSQL(int sqlNo, Connection conn, String schema)";
		if (sqlNo > 2 && sqlNo != 6)
			throw new InvalidParameterException("sqlNo should be letter than 16");

		String[] retValue = ExplainerSQLs.sqlsV8NewPartial;

		// Failing to read the table format is not fatal. It is traced when tracing is on, and the
		// default set is used.
		try {
			int format = ExplainTableManager.getFormatWithCache(conn, schema);
			int dbVersion = ConnectionFactory.getDBVersion(conn);

			if (format == 2)
				retValue = ExplainerSQLs.sqlsV8NewPartial;
			else if (format == 3 && dbVersion == 9)
				retValue = ExplainerSQLs.sqlsV9Partial;
			else if (format == 3 && dbVersion == 8)
				retValue = ExplainerSQLs.sqlsV8NewPartial;
		} catch (TableManagerException tme) {

			if (DAConst.isTraceEnabled()) {
				DAConst.exceptionTraceOnly(tme, ExplainerSQLs.className, methodName, "Failed checks the table format. Continue using default format.");// $NON-NLS-1$
			}

		}// non-fatal error, the default SQLs are used
		if (sqlNo == 6)
			return retValue[2].replace("PlaceHolder_for_Schema", schema);
		else
			return retValue[sqlNo].replace("PlaceHolder_for_Schema", schema);

	}

	/**
	 * Returns the internal array itself, so a caller writing into it changes what getSQL returns
	 * afterwards.
	 */
	public static String[] getSqls() {
		return ExplainerSQLs.sqls;
	}

	public static String[] getSqlsV9() {
		return ExplainerSQLs.sqlsV9;
	}

	public static String[] getSqlsV10() {
		return ExplainerSQLs.sqlsV10;
	}

}
