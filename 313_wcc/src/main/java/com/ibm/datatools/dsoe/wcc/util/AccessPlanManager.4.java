package com.ibm.datatools.dsoe.wcc.util;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.input.PackageStatementElement;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import java.sql.SQLException;
import java.sql.Savepoint;
import java.sql.Timestamp;
import java.util.Locale;

public class AccessPlanManager {
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";

	/**
	 * Returns the schema name as a delimited SQL identifier. An ordinary name is
	 * folded to upper case as DB2 does; an already delimited name keeps its case.
	 */
	private static String delimitSchema(String qualifier) {
		// A null qualifier stays null; nothing is trimmed or quoted.
		if (qualifier == null)
			return null;
		String name = qualifier.trim();
		// A name counts as already delimited only if it has more than one character and starts and
		// ends with a quote. A lone quote is treated as an ordinary name. Inside a delimited name,
		// each doubled quote is first reduced to one, so the step below does not double it twice.
		if (name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")) {
			name = name.substring(1, name.length() - 1).replace("\"\"", "\"");
		} else {
			// Locale.ENGLISH keeps the upper-casing free of the default locale's special case
			// rules, so the same input always folds to the same name.
			name = name.toUpperCase(Locale.ENGLISH);
		}
		// Every quote in the name is doubled and the result is wrapped in quotes. For example,
		// My"Q comes out as "My""Q".
		return "\"" + name.replace("\"", "\"\"") + "\"";
	}

	/**
	 * Copies the explain rows of one statement from the explain tables under sourceQualifier into
	 * the DB2OSC tables. The rows are filtered by sourceQueryNo and explainTime and stored under
	 * destQueryNo. All inserts run in one transaction that is rolled back to a savepoint on
	 * failure. Returns the number of PLAN_TABLE rows inserted, or 0 after a successful rollback.
	 * The method is static synchronized, so only one copy runs at a time in this class, whatever
	 * connection the executor holds.
	 */
	public static synchronized int copyAccessPlanForCaptureSQLsFromCatalog(String sourceQualifier, int sourceQueryNo,
			Timestamp explainTime, int destQueryNo, boolean isV8, DynamicSQLExecutor executor, boolean isV9formatWCC,
			boolean isV9formatUser) {

		String methodName = "copyAccessPlanForCaptureSQLsFromCatalog(String qualifier, int sourceQueryNo, Timestamp explainTime, int destQueryNo, boolean isV8, DynamicSQLExecutor executor,boolean isV9formatWCC)";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName,
					"starts to copy access path: " + sourceQualifier + "/" + sourceQueryNo + "/" + destQueryNo + "/"
							+ explainTime);

		// The qualifier is delimited before it is concatenated into the FROM clauses, so it is
		// read as one identifier. For example, myschema becomes "MYSCHEMA", while "My""Q" stays
		// "My""Q". The entry trace above logs the value as the caller passed it.
		sourceQualifier = delimitSchema(sourceQualifier);

		int count = 0;
		boolean autoCommit = false;
		String query = null;
		Savepoint savePoint = null;
		// choose the column layout of the explain tables to copy
		int copyMethod = 1;
		// The flags pick one of three column layouts. Layout 1 applies when isV8 is set and
		// isV9formatWCC is not. Layout 3 applies when isV8 and isV9formatWCC are set but
		// isV9formatUser is not. Layout 2 applies otherwise, which includes every call with isV8
		// false, whatever the other two flags say. The initial value 1 is always overwritten.
		if (!isV8)
			copyMethod = 2;
		else if (!isV9formatWCC)
			copyMethod = 1;
		else if (isV9formatUser)
			copyMethod = 2;
		else
			copyMethod = 3;

		try {

			// Auto-commit is switched off before the savepoint is taken for two reasons. JDBC does
			// not allow a savepoint while auto-commit is on. Every insert below must also stay in
			// one unit of work so a failure can undo them together. The original setting is kept
			// in autoCommit so the finally block can restore it.
			autoCommit = executor.getConnection().getAutoCommit();
			if (autoCommit)
				executor.getConnection().setAutoCommit(false);
			// The savepoint is taken after auto-commit is off and before the first insert. Every
			// rollback below therefore undoes exactly the rows this call added.
			savePoint = executor.getConnection().setSavepoint();

			if (copyMethod == 1) {
				// Branch 1 compares the timestamp columns of every table with the explain time
				// rewritten by convertBindTimeToHostFormat. Branches 2 and 3 instead compare with
				// Timestamp.toString(), which has the form yyyy-mm-dd hh:mm:ss.fffffffff. A row is
				// copied only when its stored time matches that text exactly.
				String explainTimeV8 = PackageStatementElement.convertBindTimeToHostFormat(explainTime.toString());

				// populate the DB2OSC.PLAN_TABLE
				query = "INSERT INTO DB2OSC.PLAN_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
						+ ", QBLOCKNO,  APPLNAME" + ", PROGNAME" + ", PLANNO" + ", METHOD"
						+ ", CREATOR, TNAME, TABNO" + ", ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY"
						+ ", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN " + " FROM "
						+ sourceQualifier + ".PLAN_TABLE " + " P WHERE P.QUERYNO = " + sourceQueryNo
						+ " AND P.BIND_TIME = '" + explainTimeV8 + "'";
				// The INSERT names no target columns, so the SELECT list must match
				// DB2OSC.PLAN_TABLE column by column, in order and in type. Adding, dropping or
				// reordering a column on either side breaks the statement. The constant
				// destQueryNo in the first position replaces the source QUERYNO, so the copy is
				// stored under the new number and the source rows are only read. PLAN_TABLE rows
				// are matched on BIND_TIME; every other table is matched on EXPLAIN_TIME.
				executor.setSQLStatement(query);
				// Only this insert sets the return value, so rows copied into the other tables are
				// not counted. A value of 0 means the source had no PLAN_TABLE row for this query
				// number and time. The remaining inserts still run in that case.
				count = executor.executeUpdate();

				// populate the DB2OSC.DSN_STATEMNT_TABLE
				query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
						+ ", APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE " + "FROM " + sourceQualifier
						+ ".DSN_STATEMNT_TABLE " + "ST WHERE ST.QUERYNO = " + sourceQueryNo
						+ " AND st.EXPLAIN_TIME = '" + explainTimeV8 + "'";

				executor.setSQLStatement(query);
				// DSN_STATEMNT_TABLE has no catch of its own, unlike the optional tables. Any
				// failure here, even -204 or -117, goes to the outer handler and undoes the
				// PLAN_TABLE rows as well.
				executor.executeUpdate();

				// this is not required, if not exist, will not failed
				try {
					// populate the DB2OSC.DSN_FUNCTION_TABLE
					query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, " + "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT " + "FROM " + sourceQualifier + ".DSN_FUNCTION_TABLE "
							+ "FT WHERE " + "FT.QUERYNO = " + sourceQueryNo + " AND FT.EXPLAIN_TIME = '" + explainTimeV8
							+ "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					// For this optional table, only two SQLCODEs are tolerated: -204, where a
					// table named in the statement is undefined, and -117, where the number of
					// selected values does not match the target's columns. Either one is traced
					// and the copy goes on without these rows. Any other code is rethrown. The
					// outer handler then rolls back every row copied so far, PLAN_TABLE included.
					// Every optional table below follows the same rule in all three branches.
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// 	POPULATE DSN_PREDICAT_TABLE
				try {

					// When DSOEConstants.OSC_EXTERNAL is set, the predicate copy has no CLAUSE
					// column. Otherwise CLAUSE is added as a single blank. Branch 3 fills CLAUSE
					// with an empty string instead, and branch 2 copies it from the source.
					if (DSOEConstants.OSC_EXTERNAL) { // for OSC
						query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
								+ ", QBLOCKNO, APPLNAME, PROGNAME, PREDNO," + "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
								+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, " + "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
								+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, " + "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
								+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, " + "MARKER, PARENT_PNO, NEGATION, LITERALS " + "FROM " + sourceQualifier
								+ ".DSN_PREDICAT_TABLE PT " + "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '"
								+ explainTimeV8 + "'";
					} else {
						query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
								+ ", QBLOCKNO, APPLNAME, PROGNAME, PREDNO," + "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
								+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, " + "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
								+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, " + "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
								+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, " + "MARKER, PARENT_PNO, NEGATION, LITERALS, ' ' AS CLAUSE " + "FROM " + sourceQualifier
								+ ".DSN_PREDICAT_TABLE PT " + "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '" + explainTimeV8
								+ "'";
					}
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_STRUCT_TABLE
				try {
					// When DSOEConstants.OSC_EXTERNAL is set, QUERY_STAGE is left out of the
					// DSN_STRUCT_TABLE copy. Otherwise it is read from the source.
					if (DSOEConstants.OSC_EXTERNAL) { // for OSC
						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
								+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
								+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, " + "EXPLAIN_TIME "
								+ "FROM " + sourceQualifier + ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTimeV8 + "'";

					} else {
						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
								+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
								+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, " + "EXPLAIN_TIME, QUERY_STAGE "
								+ "FROM " + sourceQualifier + ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					}
					executor.setSQLStatement(query);
					executor.executeUpdate();

				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PGROUP_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE " + "SELECT " +destQueryNo+ " AS QUERYNO "  
							+ "," + "QBLOCKNO, PLANNAME, COLLID, PROGNAME, " + "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, " + "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, " + "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE " + "FROM " + sourceQualifier + ".DSN_PGROUP_TABLE PT "
							+ "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PTASK_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PGDNO, APPLNAME, PROGNAME, " + "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
							+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, " + "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME "
							+ "FROM " + sourceQualifier + ".DSN_PTASK_TABLE TT WHERE TT.QUERYNO = " + sourceQueryNo
							+ " AND TT.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_FILTER_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, PROGNAME, " + "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
							+ "EXPLAIN_TIME " +" FROM " + sourceQualifier + ".DSN_FILTER_TABLE FT WHERE FT.QUERYNO = " + sourceQueryNo
							+ " AND FT.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DB2OSC.DSN_DETCOST_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, PLANNO," + "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
							+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, " + "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
							+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, " + "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
							+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, " + "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
							+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, " + "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
							+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, " + "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
							+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, " + "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
							+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, " + "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
							+ "MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF " + "FROM " + sourceQualifier + ".DSN_DETCOST_TABLE DT "
							+ "WHERE DT.QUERYNO = " + sourceQueryNo + " AND DT.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_SORT_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_SORT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, " + "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME " + " FROM " + sourceQualifier + ".DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_SORTKEY_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, PROGNAME," + "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, " + "EXPLAIN_TIME " + " FROM " + sourceQualifier
							+ ".DSN_SORTKEY_TABLE ST WHERE " + "ST.QUERYNO = " + sourceQueryNo + " AND ST.EXPLAIN_TIME = '"
							+ explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PGRANGE_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, TABNO, RANGE, " + "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME " + " FROM "
							+ sourceQualifier + ".DSN_PGRANGE_TABLE PT WHERE " + "PT.QUERYNO = " + sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_VIEWREF_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", APPLNAME, PROGNAME, VERSION, " + "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME "
							+ " FROM " + sourceQualifier + ".DSN_VIEWREF_TABLE VT WHERE " + "VT.QUERYNO = " + sourceQueryNo
							+ " AND VT.EXPLAIN_TIME = '" + explainTimeV8 + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_QUERY_TABLE
				query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED) "
						+ "SELECT " + destQueryNo + " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, " + "NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED"
						+ " FROM " + sourceQualifier + ".DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = " + sourceQueryNo
						+ " AND QT.EXPLAIN_TIME = '" + explainTimeV8 + "'";

				executor.setSQLStatement(query);
				// DSN_QUERY_TABLE differs from the other tables in two ways. It names its target
				// columns, with QUERYNO quoted, so its SELECT order only has to follow that list.
				// Any OSCSQLException from it is traced and ignored whatever its SQLCODE, so the
				// copy still commits without these rows.
				try {
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to copy data in query table.");
				}
			}
			else if (copyMethod == 3) {
				// populate the DB2OSC.PLAN_TABLE
				query = "INSERT INTO DB2OSC.PLAN_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
						+ ", QBLOCKNO,  APPLNAME" + ", PROGNAME" + ", PLANNO" + ", METHOD"
						+ ", CREATOR, TNAME, TABNO" + ", ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY"
						+ ", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN"
								+",0 AS PARENT_PLANNO "+" FROM "
						+ sourceQualifier + ".PLAN_TABLE " + " P WHERE P.QUERYNO = " + sourceQueryNo
						+ " AND P.BIND_TIME = '" + explainTime + "'";
				// Branch 3 writes to tables that have columns it does not read from the source.
				// Each SELECT supplies them as constants at the target's positions: 0 for numeric
				// columns such as PARENT_PLANNO and TOTAL_COST, and an empty string for
				// GROUP_MEMBER and the other character columns. Every constant must stay at the
				// place of its target column, because none of these INSERTs names its columns.
				executor.setSQLStatement(query);
				// As in branch 1, only the PLAN_TABLE row count is returned.
				count = executor.executeUpdate();

				// populate the DB2OSC.DSN_STATEMNT_TABLE
				query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
						+ ", APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
						+",0 AS TOTAL_COST "+"FROM " + sourceQualifier
						+ ".DSN_STATEMNT_TABLE " + "ST WHERE ST.QUERYNO = " + sourceQueryNo
						+ " AND st.EXPLAIN_TIME = '" + explainTime + "'";

				executor.setSQLStatement(query);
				// As in branch 1, DSN_STATEMNT_TABLE has no catch of its own, so any failure rolls
				// back the whole copy.
				executor.executeUpdate();

				// this is not required, if not exist, will not failed
				try {
					// populate the DB2OSC.DSN_FUNCTION_TABLE
					query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, " + "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT " + "FROM " + sourceQualifier + ".DSN_FUNCTION_TABLE "
							+ "FT WHERE " + "FT.QUERYNO = " + sourceQueryNo + " AND FT.EXPLAIN_TIME = '" + explainTime
							+ "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// 	POPULATE DSN_PREDICAT_TABLE
				try {

					query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, PREDNO," + "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, " + "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, " + "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, " + "MARKER, PARENT_PNO, NEGATION, LITERALS,"
							+"'' AS CLAUSE,'' AS GROUP_MEMBER "+"FROM " + sourceQualifier + ".DSN_PREDICAT_TABLE PT "
							+ "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_STRUCT_TABLE
				try {

						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
								+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
								+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, " + "EXPLAIN_TIME, QUERY_STAGE,'' AS GROUP_MEMBER "
								+ "FROM " + sourceQualifier + ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTime + "'";

					executor.setSQLStatement(query);
					executor.executeUpdate();

				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PGROUP_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO "
							+ "," + "QBLOCKNO, PLANNAME, COLLID, PROGNAME, " + "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, " + "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, " + "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, "
							+"'' AS GROUP_MEMBER, 0 AS HOST_REASON,'' AS PARA_TYPE,'' AS PART_INNER,'' AS GRNU_KEYRNG,'' AS OPEN_KEYRNG "
							+ "FROM " + sourceQualifier + ".DSN_PGROUP_TABLE PT "
							+ "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PTASK_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PGDNO, APPLNAME, PROGNAME, " + "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
							+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, " + "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME,"
							+"'' AS GROUP_MEMBER "
							+ "FROM " + sourceQualifier + ".DSN_PTASK_TABLE TT WHERE TT.QUERYNO = " + sourceQueryNo
							+ " AND TT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_FILTER_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, PROGNAME, " + "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
							+ "EXPLAIN_TIME,0 AS MIXOPSEQNO,'' AS REEVAL,'' AS GROUP_MEMBER FROM " + sourceQualifier + ".DSN_FILTER_TABLE FT WHERE FT.QUERYNO = " + sourceQueryNo
							+ " AND FT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DB2OSC.DSN_DETCOST_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, PLANNO," + "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
							+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, " + "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
							+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, " + "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
							+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, " + "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
							+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, " + "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
							+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, " + "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
							+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, " + "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
							+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, " + "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
							+ "MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
							+",0 AS MAX_COMPOSITES,0 AS MAX_STOR,0 AS  MAX_CPU,0 AS  MAX_ELAP"
							+",0 AS  TBL_JOINED_THRESH,0 AS  STOR_USED,0 AS  CPU_USED,0 AS  ELAPSED  "
							+",0 AS  MIN_CARD_KEEP,0 AS  MAX_CARD_KEEP,0 AS  MIN_COST_KEEP,0 AS  MAX_COST_KEEP "
							+",0 AS  MIN_VALUE_KEEP,0 AS  MIN_VALUE_CARD_KEEP,0 AS  MIN_VALUE_COST_KEEP"
							+",0 AS  MAX_VALUE_KEEP,0 AS  MAX_VALUE_CARD_KEEP,0 AS  MAX_VALUE_COST_KEEP "
							+",0 AS  MIN_CARD_CLIP,0 AS  MAX_CARD_CLIP,0 AS  MIN_COST_CLIP,0 AS  MAX_COST_CLIP "
							+",0 AS  MIN_VALUE_CLIP,0 AS  MIN_VALUE_CARD_CLIP,0 AS  MIN_VALUE_COST_CLIP "
							+",0 AS  MAX_VALUE_CLIP,0 AS  MAX_VALUE_CARD_CLIP,0 AS  MAX_VALUE_COST_CLIP "
							+",'' AS GROUP_MEMBER "
							+",0 AS  PSEQIOCOST,0 AS  PSEQCPUCOST,0 AS  PSEQCOST,0 AS  PADJIOCOST,0 AS  PADJCPUCOST,0 AS  PADJCOST "
							+"FROM " + sourceQualifier + ".DSN_DETCOST_TABLE DT "
							+ "WHERE DT.QUERYNO = " + sourceQueryNo + " AND DT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_SORT_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_SORT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, " + "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME,'' AS GROUP_MEMBER" + " FROM " + sourceQualifier + ".DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_SORTKEY_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, PROGNAME," + "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, " + "EXPLAIN_TIME,'' AS GROUP_MEMBER"+" FROM " + sourceQualifier
							+ ".DSN_SORTKEY_TABLE ST WHERE " + "ST.QUERYNO = " + sourceQueryNo + " AND ST.EXPLAIN_TIME = '"
							+ explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PGRANGE_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, TABNO, RANGE, " + "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME,'' AS GROUP_MEMBER "
							+ " FROM " + sourceQualifier + ".DSN_PGRANGE_TABLE PT WHERE " + "PT.QUERYNO = " + sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_VIEWREF_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", APPLNAME, PROGNAME, VERSION, " + "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME,'' AS GROUP_MEMBER FROM "
							+ sourceQualifier + ".DSN_VIEWREF_TABLE VT WHERE " + "VT.QUERYNO = " + sourceQueryNo
							+ " AND VT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_QUERY_TABLE
				query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) "
						+ "SELECT " + destQueryNo + " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, " + "NODE_DATA, EXPLAIN_TIME,'' AS GROUP_MEMBER, HASHKEY, HAS_PRED"
						+ " FROM " + sourceQualifier + ".DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = " + sourceQueryNo
						+ " AND QT.EXPLAIN_TIME = '" + explainTime + "'";

				executor.setSQLStatement(query);
				// As in branch 1, a failed DSN_QUERY_TABLE insert is ignored for any SQLCODE. Here
				// GROUP_MEMBER is written as an empty string.
				try {
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to copy data in query table.");
				}
			}
			else {
				// populate the DB2OSC.PLAN_TABLE
				query = "INSERT INTO DB2OSC.PLAN_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
						+ ", QBLOCKNO,  APPLNAME" + ", PROGNAME" + ", PLANNO" + ", METHOD"
						+ ", CREATOR, TNAME, TABNO" + ", ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY"
						+ ", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN"
								+ ", PARENT_PLANNO "+ " FROM "
						+ sourceQualifier + ".PLAN_TABLE " + " P WHERE P.QUERYNO = " + sourceQueryNo
						+ " AND P.BIND_TIME = '" + explainTime + "'";
				// Branch 2 reads every column straight from the source, including PARENT_PLANNO,
				// TOTAL_COST, GROUP_MEMBER and the other columns that branch 3 fills with
				// constants. For this to work, each source table and its DB2OSC counterpart must
				// have the same column layout.
				executor.setSQLStatement(query);
				// As in branch 1, only the PLAN_TABLE row count is returned.
				count = executor.executeUpdate();

				// populate the DB2OSC.DSN_STATEMNT_TABLE
				query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
						+ ", APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
						+ ", TOTAL_COST "+"FROM " + sourceQualifier
						+ ".DSN_STATEMNT_TABLE " + "ST WHERE ST.QUERYNO = " + sourceQueryNo
						+ " AND st.EXPLAIN_TIME = '" + explainTime + "'";

				executor.setSQLStatement(query);
				// As in branch 1, DSN_STATEMNT_TABLE has no catch of its own, so any failure rolls
				// back the whole copy.
				executor.executeUpdate();

				// this is not required, if not exist, will not failed
				try {
					// populate the DB2OSC.DSN_FUNCTION_TABLE
					query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, " + "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT " + "FROM " + sourceQualifier + ".DSN_FUNCTION_TABLE "
							+ "FT WHERE " + "FT.QUERYNO = " + sourceQueryNo + " AND FT.EXPLAIN_TIME = '" + explainTime
							+ "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// 	POPULATE DSN_PREDICAT_TABLE
				try {

					query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, PREDNO," + "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, " + "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, " + "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, " + "MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER "+"FROM " + sourceQualifier + ".DSN_PREDICAT_TABLE PT "
							+ "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_STRUCT_TABLE
				try {

						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
								+ ", QBLOCKNO, APPLNAME, PROGNAME, " + "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
								+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, " + "EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER "
								+ "FROM " + sourceQualifier + ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTime + "'";

					executor.setSQLStatement(query);
					executor.executeUpdate();

				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PGROUP_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO "
							+ "," + "QBLOCKNO, PLANNAME, COLLID, PROGNAME, " + "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, " + "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, " + "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, "
							+ "HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
							+ "FROM " + sourceQualifier + ".DSN_PGROUP_TABLE PT "
							+ "WHERE PT.QUERYNO = " + sourceQueryNo + " AND PT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PTASK_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PGDNO, APPLNAME, PROGNAME, " + "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
							+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, " + "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER "
							+ "FROM " + sourceQualifier + ".DSN_PTASK_TABLE TT WHERE TT.QUERYNO = " + sourceQueryNo
							+ " AND TT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_FILTER_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, PROGNAME, " + "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
							+ "EXPLAIN_TIME, MIXOPSEQNO, REEVAL, GROUP_MEMBER FROM " + sourceQualifier + ".DSN_FILTER_TABLE FT WHERE FT.QUERYNO = " + sourceQueryNo
							+ " AND FT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DB2OSC.DSN_DETCOST_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, APPLNAME, PROGNAME, PLANNO," + "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
							+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, " + "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
							+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, " + "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
							+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, " + "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
							+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, " + "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
							+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, " + "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
							+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, " + "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
							+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, " + "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
							+ "MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
							+ ", MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP"
							+", TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED  "
							+", MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP "
							+", MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP"
							+", MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP "
							+", MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP "
							+", MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP "
							+", MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP "
							+", GROUP_MEMBER "
							+", PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST "
							+"FROM " + sourceQualifier + ".DSN_DETCOST_TABLE DT "
							+ "WHERE DT.QUERYNO = " + sourceQueryNo + " AND DT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_SORT_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_SORT_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, " + "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER FROM " + sourceQualifier + ".DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo + " AND ST.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_SORTKEY_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, PLANNO, APPLNAME, PROGNAME," + "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, " + "EXPLAIN_TIME, GROUP_MEMBER FROM " + sourceQualifier
							+ ".DSN_SORTKEY_TABLE ST WHERE " + "ST.QUERYNO = " + sourceQueryNo + " AND ST.EXPLAIN_TIME = '"
							+ explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_PGRANGE_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", QBLOCKNO, TABNO, RANGE, " + "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER  FROM "
							+ sourceQualifier + ".DSN_PGRANGE_TABLE PT WHERE " + "PT.QUERYNO = " + sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_VIEWREF_TABLE
				try {
					query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE " + "SELECT " + destQueryNo + " AS QUERYNO"
							+ ", APPLNAME, PROGNAME, VERSION, " + "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ sourceQualifier + ".DSN_VIEWREF_TABLE VT WHERE " + "VT.QUERYNO = " + sourceQueryNo
							+ " AND VT.EXPLAIN_TIME = '" + explainTime + "'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "Fail to copy access path.");
					if (!(sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")))
						throw sqle;
					else
						// when the table is not exist or table format is wrong,
						// it is OK to fail
						if (WCCConst.isTraceEnabled())
							WCCConst.exceptionTraceOnly(sqle, className, methodName, "the table format is wrong.");
				}

				// POPULATE DSN_QUERY_TABLE
				query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) "
						+ "SELECT " + destQueryNo + " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, " + "NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED"
						+ " FROM " + sourceQualifier + ".DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = " + sourceQueryNo
						+ " AND QT.EXPLAIN_TIME = '" + explainTime + "'";

				executor.setSQLStatement(query);
				// As in branch 1, a failed DSN_QUERY_TABLE insert is ignored for any SQLCODE. Here
				// GROUP_MEMBER is copied from the source.
				try {
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled())
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to copy data in query table.");
				}
			}			
			// This commit ends the whole transaction on the connection, not only the part after
			// the savepoint. Any uncommitted work the caller already had on the same connection is
			// committed together with the copied rows. That holds even when the caller passed in a
			// connection with auto-commit off.
			executor.getConnection().commit();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"ConnectionFailException occured, the update was rolled back.");
			try {
				// Rolling back to the savepoint removes every row this call inserted. count is set
				// to 0 only when both the rollback and the release succeed.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0; // nothing was copied after the rollback
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName, "Failed to rollback due to SQLException");
			}
		} catch (OSCSQLException oscSqlE) {
			// An OSCSQLException reaches this handler in two cases. Either a mandatory insert
			// failed (PLAN_TABLE or DSN_STATEMNT_TABLE), or an optional table failed with a code
			// other than -204 or -117.
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"OSCSQLException occured, the update was rolled back.");
			try {
				// Same rollback as above; count becomes 0 only after both calls return normally.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName, "Failed to rollback due to SQLException");
			}
		} catch (SQLException sqlEx) {
			// This handler covers SQLException thrown by the direct connection calls, for example
			// getAutoCommit, setAutoCommit, setSavepoint and commit.
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
						"SQLException occured, the update was rolled back.");
			try {
				// Same rollback as above; count becomes 0 only after both calls return normally.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0; // nothing was copied after the rollback
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName, "Failed to rollback due to SQLException");
			}
		} finally {
			try {
				// Only a connection that arrived with auto-commit on is committed and switched
				// back here. A connection that arrived with auto-commit off keeps it off. The
				// commit must come before setAutoCommit(true) so nothing is left pending when the
				// mode changes. After a rollback to the savepoint, this commit has no copied rows
				// left to make durable.
				if (autoCommit) {
					executor.getConnection().commit();
					executor.getConnection().setAutoCommit(true);
				}
			} catch (SQLException sqlEx) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(sqlEx, className, methodName, "Failed to rollback due to SQLException");
			}
		}
		// query is cleared once the statements are done; only count is returned.
		query = null;

		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "starts to copy access path");

		return count;
	}
}
