package com.ibm.datatools.dsoe.wcc.util;
import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import java.sql.SQLException;
import java.sql.Savepoint;

/**
 * Copies explain rows from one query number to another in the DB2OSC explain tables. Every SQL
 * text is built by inlining the two int query numbers as literals, so no parameter markers are
 * bound.
 */
public class AccessPlanManager {

	/**
	 * Class label written into every trace entry of this class.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";

	/**
	 * Copies the explain rows of one query number to another query number in the
	 * DB2OSC explain tables. The copied columns depend on the DB2 version.
	 * 
	 * @param sourceQueryNo
	 * @param destQueryNo
	 * @param isV8
	 * @param executor
	 * @param isV9FormatWCC
	 *            (if true, a v8 WCC uses the v9 column set.)
	 * @return the number of rows copied into PLAN_TABLE, or 0 after a rollback
	 */
	public static synchronized int copyAccessPlanForCaptureSQLsFromWorkload(int sourceQueryNo,
			int destQueryNo, boolean isV8, DynamicSQLExecutor executor, boolean isV9FormatWCC) {
		// Used only as the method label in trace output. The method is static synchronized, so
		// only one copy runs at a time within this class. The setSQLStatement/executeUpdate pairs
		// of one call are therefore never interleaved with those of another call of this method.
		final String methodName = "copyAccessPlanForCaptureSQLsFromWorkload(int sourceQueryNo, int destQueryNo, boolean isV8,DynamicSQLExecutor executor), boolean isV9FormatWCC";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to copy access path for workload source: " + sourceQueryNo + "/"
							+ destQueryNo);

		}

		// Only the PLAN_TABLE insert sets rc; the counts from the other tables are dropped. An
		// empty source gives 0, the same value a rollback gives, so rc alone cannot tell the two
		// apart.
		int rc = 0;
		String sql = null;
		// Stays false if reading the mode fails, so the finally block then leaves the connection's
		// commit mode alone.
		boolean autoCommit = false;
		Savepoint savePoint = null;

		try {
			// isV10 and isV11 choose the column sets. When neither holds, the v8/v9 lists below
			// are used. Otherwise the shared v10 list is used, with the V11 columns appended.
			boolean isV10 = ConnectionFactory.getDBVersion(executor.getConnection()) == 10;
			boolean isV11 = WCCConst.isDB2V11(executor.getConnection());
			// JDBC refuses savepoints in auto-commit mode, so auto-commit is switched off first.
			// Its prior state is remembered so the finally block can restore it.
			autoCommit = executor.getConnection().getAutoCommit();
			if (autoCommit) {
				executor.getConnection().setAutoCommit(false);
			}
			// Marks the start of this call's inserts. The catch blocks roll back to here, so a
			// failure in a later table also undoes the copies already made to earlier tables.
			savePoint = executor.getConnection().setSavepoint();
			if (!isV10 && !isV11) {
				// Only a v8 WCC that does not use the v9 format gets the oldest column set. v9,
				// and v8 with isV9FormatWCC, take the else branch, which adds PARENT_PLANNO,
				// TOTAL_COST, GROUP_MEMBER and further columns.
				if (isV8 && !isV9FormatWCC) {
					// These INSERTs name no target columns, so each SELECT list must match the
					// target table's columns in count, order and type. The only value changed is
					// QUERYNO, which becomes destQueryNo. Nothing is deleted under destQueryNo
					// first. A repeat call, or equal source and destination numbers, adds the rows
					// again unless a key rejects them, and a rejected insert rolls the whole copy
					// back through the catch blocks below.
					sql = "INSERT INTO DB2OSC.PLAN_TABLE" + " SELECT " + destQueryNo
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
							+ ", ROUTINE_ID, CTEREF, STMTTOKEN " + "FROM "
							+ " DB2OSC.PLAN_TABLE  P WHERE P.QUERYNO = " + sourceQueryNo;

					// The executor takes the text first; each executeUpdate runs the statement set
					// just before it.
					executor.setSQLStatement(sql);

					// The PLAN_TABLE row count becomes the method's return value.
					rc = executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE  "
							+ "FROM "
							+ "DB2OSC.DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
							+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT FROM DB2OSC.DSN_FUNCTION_TABLE FT "
							+ "WHERE " + "FT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					// With DSOEConstants.OSC_EXTERNAL set, the CLAUSE column is left out of the
					// predicate copy. The two lists differ only in that column.
					if (DSOEConstants.OSC_EXTERNAL) {
						sql = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE"
								+ " SELECT "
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
								+ sourceQueryNo;
					} else {
						sql = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE"
								+ " SELECT "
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
								+ sourceQueryNo;
					}
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					// Likewise, QUERY_STAGE is left out of the struct-table copy when OSC_EXTERNAL
					// is set.
					if (DSOEConstants.OSC_EXTERNAL) {
						sql = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE" + " SELECT " + destQueryNo
								+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, " + "PARENT, TIMES, "
								+ "ROWCOUNT, ATOPEN, CONTEXT, " + "ORDERNO, DOATOPEN_PARENT, "
								+ "QBLOCK_TYPE, " + "EXPLAIN_TIME "
								+ "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo;
					} else {
						sql = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE" + " SELECT " + destQueryNo
								+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, " + "PARENT, TIMES, "
								+ "ROWCOUNT, ATOPEN, CONTEXT, " + "ORDERNO, DOATOPEN_PARENT, "
								+ "QBLOCK_TYPE, " + "EXPLAIN_TIME, QUERY_STAGE "
								+ "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo;
					}
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE" + " SELECT " + destQueryNo
							+ " AS QUERYNO ," + "QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
							+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
							+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
							+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE "
							+ "FROM DB2OSC.DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PTASK_TABLE" + " SELECT " + destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
							+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
							+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
							+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME "
							+ "FROM DB2OSC.DSN_PTASK_TABLE TT WHERE TT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_FILTER_TABLE" + " SELECT " + destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
							+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
							+ "EXPLAIN_TIME "
							+ " FROM DB2OSC.DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
							+ sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE"
							+ " SELECT "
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
							+ sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_SORT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
							+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME "
							+ " FROM "
							+ "DB2OSC.DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
							+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
							+ "EXPLAIN_TIME "
							+ " FROM DB2OSC.DSN_SORTKEY_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
							+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME "
							+ " FROM "
							+ "DB2OSC.DSN_PGRANGE_TABLE PT WHERE "
							+ "PT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
							+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME "
							+ " FROM "
							+ "DB2OSC.DSN_VIEWREF_TABLE VT WHERE "
							+ "VT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					// Unlike the other inserts, this one names its target columns. Any target
					// columns it does not name receive their default values.
					sql = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", " +
							"TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED) "
							+ "SELECT " + destQueryNo
							+ " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
							+ "NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED FROM "
							+ "DB2OSC.DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = "
							+ sourceQueryNo;
					executor.setSQLStatement(sql);

					// A failure on the query table is only traced: the copies already made stay,
					// and the commit below still runs. Only OSCSQLException is caught here; other
					// exceptions reach the outer handlers and roll everything back.
					try {
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				} else {
					// v9 column set: the v8 PLAN_TABLE list plus PARENT_PLANNO.
					sql = "INSERT INTO DB2OSC.PLAN_TABLE" + " SELECT " + destQueryNo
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
							+ ", ROUTINE_ID, CTEREF, STMTTOKEN" + ", PARENT_PLANNO " + "FROM "
							+ " DB2OSC.PLAN_TABLE  P WHERE P.QUERYNO = " + sourceQueryNo;
					executor.setSQLStatement(sql);

					rc = executor.executeUpdate();

					// Adds TOTAL_COST to the v8 statement-table list.
					sql = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE  "
							+ ", TOTAL_COST " + "FROM "
							+ "DB2OSC.DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = " + sourceQueryNo;
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
							+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT FROM DB2OSC.DSN_FUNCTION_TABLE FT "
							+ "WHERE " + "FT.QUERYNO = " + sourceQueryNo;
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					// Adds CLAUSE and GROUP_MEMBER. This branch has no OSC_EXTERNAL variant.
					sql = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE"
							+ " SELECT "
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
							+ sourceQueryNo;
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
							+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
							+ "EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER "
							+ "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo;
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO ,"
							+ "QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
							+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
							+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
							+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, "
							+ "HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
							+ "FROM DB2OSC.DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = " + sourceQueryNo;
					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PTASK_TABLE" + " SELECT " + destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
							+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
							+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
							+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER "
							+ "FROM DB2OSC.DSN_PTASK_TABLE TT WHERE TT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_FILTER_TABLE" + " SELECT " + destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
							+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
							+ "EXPLAIN_TIME" + ", MIXOPSEQNO, REEVAL " + ", GROUP_MEMBER "
							+ "FROM DB2OSC.DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
							+ sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE"
							+ " SELECT "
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
							+ "FROM DB2OSC.DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_SORT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
							+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ "DB2OSC.DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
							+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
							+ "EXPLAIN_TIME, GROUP_MEMBER FROM DB2OSC.DSN_SORTKEY_TABLE ST WHERE "
							+ "ST.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
							+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ "DB2OSC.DSN_PGRANGE_TABLE PT WHERE "
							+ "PT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					sql = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
							+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ "DB2OSC.DSN_VIEWREF_TABLE VT WHERE "
							+ "VT.QUERYNO = " + sourceQueryNo;

					executor.setSQLStatement(sql);
					executor.executeUpdate();

					// Same as the v8 query-table copy, plus GROUP_MEMBER in both the column list
					// and the SELECT list. The two lists must stay in step.
					sql = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", " +
							"TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) "
							+
							"SELECT " + destQueryNo
							+ " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
							+ "NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED FROM "
							+ "DB2OSC.DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = "
							+ sourceQueryNo;
					executor.setSQLStatement(sql);

					// Same handling as the v8 query-table copy: the failure is traced and the
					// other copies are kept.
					try {
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				}
			} else {
				{// plan table
					// Reached when isV10 or isV11 holds. Each block below joins commonPartBegin,
					// versionDependPart and commonPartEnd. The version part must sit before FROM,
					// and each piece ends with a space so the pieces join cleanly. For example, on
					// V11 with a source number of 7, the PLAN_TABLE select ends "... MERGC, MERGN
					// , SCAN_DIRECTION, EXPANSION_REASON FROM  DB2OSC.PLAN_TABLE  P WHERE
					// P.QUERYNO = 7".
					String commonPartBegin = "INSERT INTO DB2OSC.PLAN_TABLE"
							+ " SELECT "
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
							+ ", ROUTINE_ID, CTEREF, STMTTOKEN" + ", PARENT_PLANNO "
							+ ", BIND_EXPLAIN_ONLY, SECTNOI, EXPLAIN_TIME, MERGC, MERGN "// for
																							// v10
							 ;
					String commonPartEnd = "FROM "
							+ " DB2OSC.PLAN_TABLE  P WHERE P.QUERYNO = " + sourceQueryNo;
					String versionDependPart = "";
					// Only V11 adds columns. On V10 the part stays empty, and the select list ends
					// with the v10 columns.
					if (isV11) {
						versionDependPart = ", SCAN_DIRECTION, EXPANSION_REASON "// v11 special
																					// column
								 ;
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);

					rc = executor.executeUpdate();
				}
				{// statement table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE  "
							+ ", TOTAL_COST " + ", SECTNOI, VERSION "// for v10
							 ;
					String commonPartEnd = "FROM DB2OSC.DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// func table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
							+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT "
							+ ", FUNC_VERSION, SECURE, SECTNOI, VERSION ";// for
																			// v10
					String commonPartEnd = "FROM DB2OSC.DSN_FUNCTION_TABLE FT WHERE FT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// pred table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
							+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
							+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
							+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
							+ "MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER "
							+ ", ORIGIN, UNCERTAINTY, SECTNOI, COLLID, VERSION "// for v10
							 ;
					String commonPartEnd = "FROM DB2OSC.DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// struct table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
							+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
							+ "EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER "
							+ ", ORIGIN, SECTNOI, COLLID, VERSION ";// for v10
					String commonPartEnd = "FROM DB2OSC.DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// PGROUP table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO ,"
							+ "QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
							+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
							+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
							+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, "
							+ "HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
							+ ", APPLNAME, SECTNOI, STRAW_MODEL ";// for v10
					String commonPartEnd = "FROM DB2OSC.DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// PTASK table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_PTASK_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
							+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
							+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
							+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER "
							+ ", SECTNOI, COLLID, VERSION ";// for v10
					String commonPartEnd = "FROM DB2OSC.DSN_PTASK_TABLE TT WHERE TT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// FILTER table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_FILTER_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
							+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
							+ "EXPLAIN_TIME" + ", MIXOPSEQNO, REEVAL " + ", GROUP_MEMBER "
							+ ", SECTNOI, VERSION, PUSHDOWN ";
					String commonPartEnd = " FROM DB2OSC.DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// DETCOST table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE"
							+ " SELECT "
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
							+ ", UNCERTAINTY, UNCERTAINTY_1T, SECTNOI, COLLID, VERSION "// for v10
							+ ", IMNP, DMNP, IMJC, IMFC, IMJBC, IMJFC, CRED ";// also
																				// v10
					String commonPartEnd = "FROM DB2OSC.DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = "
							+ sourceQueryNo;
					// The detailed-cost table gains four V11 columns instead of only
					// EXPANSION_REASON.
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", IXSCAN_SKIP_DUPS, IXSCAN_SKIP_SCREEN, EARLY_OUT, EXPANSION_REASON ";// also
																													// v11
																													// special
																													// column
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// SORT table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_SORT_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
							+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER "
							+ ", SECTNOI, VERSION "// for v10
					;
					String commonPartEnd = "FROM DB2OSC.DSN_SORT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// SORTKEY table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
							+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
							+ "EXPLAIN_TIME, GROUP_MEMBER "
							+ ", SECTNOI, VERSION ";// for v10
					String commonPartEnd = " FROM DB2OSC.DSN_SORTKEY_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// PGRANGE table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
							+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER "
							+ ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION ";// for v10
					String commonPartEnd = "FROM DB2OSC.DSN_PGRANGE_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}
				{// VIEWREF table
					String commonPartBegin = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE"
							+ " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
							+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER "
							+ ", SECTNOI "// for v10
					;
					String commonPartEnd = "FROM DB2OSC.DSN_VIEWREF_TABLE VT WHERE VT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonPartBegin + versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);
					executor.executeUpdate();
				}{// QUERY table
					// The closing parenthesis of the column list comes from tempVersionDepend.
					// This lets EXPANSION_REASON join the target list and the select list
					// together, and both must change together to keep the column counts equal.
					String commonInsertClause = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", "
							+
							"TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED "
							+ ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION ";// for v10
					String tempVersionDepend = "";
					// In this branch isV10 or isV11 always holds, so one of these closings is
					// always applied.
					if (isV10) {
						tempVersionDepend = ")";
					} else if (isV11) {
						tempVersionDepend = ", EXPANSION_REASON)";// v11 special column
					}
					String commonPartBegin = " SELECT "
							+ destQueryNo
							+ " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
							+ "NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED "
							+ ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION ";// for v10

					String commonPartEnd = " FROM DB2OSC.DSN_QUERY_TABLE QT WHERE QT.QUERYNO = "
							+ sourceQueryNo;
					String versionDependPart = "";
					if (isV11) {
						versionDependPart = ", EXPANSION_REASON ";
					}

					sql = commonInsertClause + tempVersionDepend + commonPartBegin
							+ versionDependPart + commonPartEnd;
					executor.setSQLStatement(sql);

					// A query-table failure is only traced, as in the other branches.
					try {
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				}
			}
			// Commits the whole connection transaction, not just this call's inserts. Any work the
			// caller left uncommitted on this connection is committed too.
			executor.getConnection().commit();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"the connection is fail during capturing access path.");
			}
			try {
				// Rolls back only the inserts made after the savepoint, then releases it. rc is
				// reset to 0 only when both calls succeed; if the rollback throws, the earlier
				// PLAN_TABLE count is returned.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				rc = 0;
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		} catch (OSCSQLException oscSqlE) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"OSCSQLException occured, the update was rolled back.");
			}
			try {
				// Same rollback for SQL errors raised by the executor. A query-table error never
				// reaches this handler, because it is caught where that insert runs.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				rc = 0;
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		} catch (SQLException sqlEx) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
						"SQLException occured, the update was rolled back.");
			}
			try {
				// Same rollback for JDBC errors, such as those from getAutoCommit, setSavepoint or
				// commit.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				rc = 0;
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		} finally {
			try {
				// When auto-commit was on at entry, this commits whatever remains and restores
				// auto-commit for the caller. That is all inserts on success and none of this
				// call's inserts after a rollback. When auto-commit was off at entry, the mode is
				// left as found.
				if (autoCommit) {
					executor.getConnection().commit();
					executor.getConnection().setAutoCommit(true);
				}
			} catch (SQLException sqlEx) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqlEx, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		}

		sql = null;

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to copy access path for workload source");
		}
		return rc;
	}

}
