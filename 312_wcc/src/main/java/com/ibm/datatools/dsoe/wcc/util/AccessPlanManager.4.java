package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import java.sql.SQLException;
import java.sql.Savepoint;

/**
 * Copies the explain rows of a captured statement from one query number to another across the
 * DB2OSC explain tables. The copy method is static and synchronized, so calls from different
 * threads run one at a time on the class lock, even when they use different executors.
 */
public class AccessPlanManager {

	/**
	 * Class name reported in trace entries.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";

	/**
	 * Copies all access path rows of a captured statement from the source query number
	 * to the destination query number, inside a transaction guarded by a savepoint.
	 * @return the number of plan table rows copied, 0 if the copy was rolled back
	 */
	public static synchronized int copyAccessPlanForCaptureSQLsFromWorkload(int sourceQueryNo,
			int destQueryNo, boolean isV8, DynamicSQLExecutor executor, boolean isV9FormatWCC) {
		// Signature text used only in trace entries.
		String methodName = "copyAccessPlanForCaptureSQLsFromWorkload(int sourceQueryNo, int destQueryNo, boolean isV8,"
				+ "DynamicSQLExecutor executor), boolean isV9FormatWCC";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to copy access path for workload source: "
					+ sourceQueryNo + "/" + destQueryNo);
		}
		String query = null;
		int count = 0;

		boolean autoCommit = false;
		Savepoint savePoint = null;
		try {
			autoCommit = executor.getConnection().getAutoCommit();
			// Auto-commit is switched off so that all inserts form one transaction and the
			// savepoint can take effect, since JDBC savepoints do not apply in auto-commit mode.
			// The original setting is kept so the finally block can restore it.
			if (autoCommit) {
				executor.getConnection().setAutoCommit(false);
			}
			// The savepoint is set before the first insert so that a rollback to it covers exactly
			// the rows this call adds.
			savePoint = executor.getConnection().setSavepoint();

			// Both branches copy the same tables and differ only in column lists: the V8 layout
			// without V9-format WCC tables has no PARENT_PLANNO, TOTAL_COST or GROUP_MEMBER
			// columns, and the other branch copies them. Every INSERT here except the one into
			// DSN_QUERY_TABLE has no target column list, so each SELECT list must match the target
			// table's columns in count and order. A column added to or removed from a table needs
			// the list in the matching branch changed too.
			if (isV8 && !isV9FormatWCC) {
				// destQueryNo is written into the SELECT list as a literal, so every copied row
				// gets the new query number while all other columns come unchanged from the source
				// row. For example, source 5 and destination 12 give "SELECT 12 AS QUERYNO,
				// QBLOCKNO, ... WHERE P.QUERYNO = 5". Both numbers are ints, so only digits and a
				// possible minus sign enter the SQL text.
				query = ("INSERT INTO DB2OSC.PLAN_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME"
						+ ", PLANNO, METHOD, CREATOR, TNAME, TABNO "
						+ ", ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN , SORTN_ORDERBY"
						+ ", SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY"
						+ ", SORTC_GROUPBY, TSLOCKMODE, TIMESTAMP"
						+ ", REMARKS, PREFETCH, COLUMN_FN_EVAL"
						+ ", MIXOPSEQ, VERSION, COLLID, ACCESS_DEGREE"
						+ ", ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID"
						+ ", SORTC_PGROUP_ID, SORTN_PGROUP_ID"
						+ ", PARALLELISM_MODE, MERGE_JOIN_COLS"
						+ ", CORRELATION_NAME, PAGE_RANGE, JOIN_TYPE"
						+ ", GROUP_MEMBER, IBM_SERVICE_DATA"
						+ ", WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME "
						+ ", OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE"
						+ ", PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE "
						+ ", TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID"
						+ ", ROUTINE_ID, CTEREF, STMTTOKEN "
						+ "FROM "
						+ " DB2OSC.PLAN_TABLE  P WHERE P.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				// Only the PLAN_TABLE insert sets the return value, and the row counts of the
				// other tables are discarded. A source query number with no plan rows also returns
				// 0, so 0 does not by itself mean the copy was rolled back.
				count = executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_STATEMNT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE  "
						+ "FROM "
						+ "DB2OSC.DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_FUNCTION_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
						+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
						+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
						+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
						+ "PATH, FUNCTION_TEXT FROM DB2OSC.DSN_FUNCTION_TABLE FT WHERE "
						+ "FT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				// With OSC_EXTERNAL set, the predicate copy leaves out the CLAUSE column, which
				// the other layout copies.
				if (DSOEConstants.OSC_EXTERNAL) {
					query = ("INSERT INTO DB2OSC.DSN_PREDICAT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
							+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
							+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
							+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
							+ "MARKER, PARENT_PNO, NEGATION, LITERALS "
							+ "FROM DB2OSC.DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo);
				}
				else {
					query = ("INSERT INTO DB2OSC.DSN_PREDICAT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
							+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
							+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
							+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
							+ "MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE "
							+ "FROM DB2OSC.DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo);
				}

				executor.setSQLStatement(query);
				executor.executeUpdate();

				// This is the same OSC_EXTERNAL split as the predicate copy: QUERY_STAGE is copied
				// only when the flag is off.
				if (DSOEConstants.OSC_EXTERNAL) {
					query = ("INSERT INTO DB2OSC.DSN_STRUCT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
							+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
							+ "EXPLAIN_TIME "
							+ "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo);
				}
				else {
					query = ("INSERT INTO DB2OSC.DSN_STRUCT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
							+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
							+ "EXPLAIN_TIME, QUERY_STAGE "
							+ "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo);
				}

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PGROUP_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
						+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
						+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
						+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
						+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
						+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
						+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE "
						+ "FROM DB2OSC.DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PTASK_TABLE SELECT " + destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
						+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
						+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
						+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME "
						+ "FROM DB2OSC.DSN_PTASK_TABLE TT WHERE TT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_FILTER_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
						+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
						+ "EXPLAIN_TIME "
						+ " FROM DB2OSC.DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_DETCOST_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
						+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
						+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, "
						+ "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
						+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, "
						+ "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
						+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, "
						+ "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
						+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, "
						+ "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
						+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, "
						+ "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
						+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, "
						+ "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
						+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, "
						+ "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
						+ "MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
						+ "FROM DB2OSC.DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_SORT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
						+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
						+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME "
						+ " FROM "
						+ "DB2OSC.DSN_SORT_TABLE ST WHERE "
						+ "ST.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_SORTKEY_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
						+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
						+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
						+ "EXPLAIN_TIME "
						+ " FROM DB2OSC.DSN_SORTKEY_TABLE ST WHERE "
						+ "ST.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PGRANGE_TABLE SELECT " + destQueryNo
						+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
						+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME "
						+ " FROM "
						+ "DB2OSC.DSN_PGRANGE_TABLE PT WHERE "
						+ "PT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_VIEWREF_TABLE SELECT " + destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
						+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME "
						+ " FROM "
						+ "DB2OSC.DSN_VIEWREF_TABLE VT WHERE "
						+ "VT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				// Unlike the other inserts, this one names its target columns, so the SELECT list
				// must follow that named order rather than the table's own column order.
				query = ("INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED) SELECT " + destQueryNo
						+ " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
						+ "NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED FROM "
						+ "DB2OSC.DSN_QUERY_TABLE QT WHERE "
						+ "QT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);

				// A failure copying DSN_QUERY_TABLE is only traced, not rethrown. It never reaches
				// the rollback below, so rows already copied into the other tables are still
				// committed. A failure in any other insert rolls back the whole copy.
				try {
					executor.executeUpdate();
				}
				catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"fail to copy data in query table.");
					}
				}
			}
			else {
				// This layout adds PARENT_PLANNO at the end of the PLAN_TABLE list. The tables
				// below add GROUP_MEMBER and further columns, again in table column order.
				query = ("INSERT INTO DB2OSC.PLAN_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME"
						+ ", PLANNO, METHOD, CREATOR, TNAME, TABNO "
						+ ", ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN , SORTN_ORDERBY"
						+ ", SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY"
						+ ", SORTC_GROUPBY, TSLOCKMODE, TIMESTAMP"
						+ ", REMARKS, PREFETCH, COLUMN_FN_EVAL"
						+ ", MIXOPSEQ, VERSION, COLLID, ACCESS_DEGREE"
						+ ", ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID"
						+ ", SORTC_PGROUP_ID, SORTN_PGROUP_ID"
						+ ", PARALLELISM_MODE, MERGE_JOIN_COLS"
						+ ", CORRELATION_NAME, PAGE_RANGE, JOIN_TYPE"
						+ ", GROUP_MEMBER, IBM_SERVICE_DATA"
						+ ", WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME "
						+ ", OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE"
						+ ", PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE "
						+ ", TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID"
						+ ", ROUTINE_ID, CTEREF, STMTTOKEN"
						+ ", PARENT_PLANNO "
						+ "FROM "
						+ " DB2OSC.PLAN_TABLE  P WHERE P.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				count = executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_STATEMNT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE  "
						+ ", TOTAL_COST "
						+ "FROM "
						+ "DB2OSC.DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_FUNCTION_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
						+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
						+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
						+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
						+ "PATH, FUNCTION_TEXT FROM DB2OSC.DSN_FUNCTION_TABLE FT WHERE "
						+ "FT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PREDICAT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
						+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
						+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
						+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
						+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
						+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
						+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
						+ "MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER "
						+ "FROM DB2OSC.DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_STRUCT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
						+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
						+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
						+ "EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER "
						+ "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PGROUP_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
						+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
						+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
						+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
						+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
						+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
						+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, "
						+ "HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
						+ "FROM DB2OSC.DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PTASK_TABLE SELECT " + destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
						+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
						+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
						+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER "
						+ "FROM DB2OSC.DSN_PTASK_TABLE TT WHERE TT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_FILTER_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
						+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
						+ "EXPLAIN_TIME"
						+ ", MIXOPSEQNO, REEVAL "
						+ ", GROUP_MEMBER "
						+ "FROM DB2OSC.DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_DETCOST_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
						+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, "
						+ "SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, "
						+ "BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, "
						+ "IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, "
						+ "IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, "
						+ "IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, "
						+ "DMNCLUDIO, DMPREDS, DMSROWS, DMSCANCST, "
						+ "DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, "
						+ "DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, "
						+ "SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, "
						+ "SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, "
						+ "SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, "
						+ "SCIOCOST, SCCPUCOST, SCCOST, SCSCANIO, SCSCANCPU, "
						+ "SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, "
						+ "COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, "
						+ "MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
						+ ", MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP "
						+ ", TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED "
						+ ", MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP "
						+ ", MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP"
						+ ", MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP "
						+ ", MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP "
						+ ", MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP "
						+ ", MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP "
						+ ", GROUP_MEMBER "
						+ ", PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST "
						+ "FROM DB2OSC.DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = "
						+ sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_SORT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
						+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
						+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER "
						+ "FROM "
						+ "DB2OSC.DSN_SORT_TABLE ST WHERE "
						+ "ST.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_SORTKEY_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
						+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
						+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
						+ "EXPLAIN_TIME, GROUP_MEMBER FROM DB2OSC.DSN_SORTKEY_TABLE ST WHERE "
						+ "ST.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_PGRANGE_TABLE SELECT " + destQueryNo
						+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
						+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER FROM "
						+ "DB2OSC.DSN_PGRANGE_TABLE PT WHERE "
						+ "PT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_VIEWREF_TABLE SELECT " + destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
						+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER FROM "
						+ "DB2OSC.DSN_VIEWREF_TABLE VT WHERE "
						+ "VT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);
				executor.executeUpdate();

				query = ("INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) SELECT " + destQueryNo
						+ " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
						+ "NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED FROM "
						+ "DB2OSC.DSN_QUERY_TABLE QT WHERE "
						+ "QT.QUERYNO = " + sourceQueryNo);

				executor.setSQLStatement(query);

				try {
					executor.executeUpdate();
				}
				catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"fail to copy data in query table.");
					}
				}
			}

			// This commits everything pending on the connection, not only the rows inserted here.
			// That includes work the caller did before this call when auto-commit was already off.
			executor.getConnection().commit();
		}
		catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(
						cfe,
						className,
						methodName,
						"the connection is fail during capturing access path.");
			}
			try {
				// Rolling back to the savepoint undoes only the inserts made by this call and
				// leaves any earlier uncommitted work of the caller in place. The savepoint is
				// then released because nothing else refers to it.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
			}
			catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		}
		catch (OSCSQLException oscSqlE) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"OSCSQLException occured, the update was rolled back.");
			}
			try {
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
			}
			catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		}
		catch (SQLException sqlEx) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
						"SQLException occured, the update was rolled back.");
			}
			try {
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
			}
			catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		}
		finally {
			// restore the connection's original auto-commit mode
			try {
				// The mode is restored only when this call turned auto-commit off. The commit ends
				// the transaction opened here, whether the copy was committed above or rolled back
				// to the savepoint, before auto-commit is switched back on. When the caller
				// already had auto-commit off, the connection keeps that mode.
				if (autoCommit) {
					executor.getConnection().commit();
					executor.getConnection().setAutoCommit(true);
				}
			}
			catch (SQLException sqlEx) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		}

		query = null;
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "starts to copy access path for workload source");
		}
		return count;
	}

}
