package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

/**
 * A stateless holder of one static copy routine; its only field is the label for trace output.
 */
public class AccessPlanManager {
	/**
	 * This fixed literal is the class label in every trace call. It is not taken from the class,
	 * so it stays as written if the class moves.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";
	
	/*
	 * Copies access path data for capture SQLs from the given explain tables into
	 * the DB2OSC tables, choosing the copy statements by DB2 version and table format.
	 */
	public static synchronized void copyAccessPlanForCaptureSQLsFromCatalog(
			String qualifier, boolean isV8, DynamicSQLExecutor executor,
			boolean isV9formatWCC, boolean isV9formatUser, String tbname) {
		
		// static synchronized locks on the class, so only one thread in this class loader runs a
		// copy at a time, even with different executors. A long copy holds up every other caller.
		String methodName = "copyAccessPlanForCaptureSQLsFromCatalog(String qualifier, boolean isV8, DynamicSQLExecutor executor,"
				+ "boolean isV9formatWCC, boolean isV9formatUser)";
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(
					className,
					methodName,
					"starts to copy access path for qualifier: " + qualifier);
		}
		// The version is read from the same connection the executor uses for the copies. This call
		// sits outside the try, so whatever it throws reaches the caller instead of being traced.
		// A null executor fails here, before any insert.
		int version = ConnectionFactory
				.getDBVersion(executor.getConnection());
		// Only a version of exactly 10 takes the V10 statements. 9, 11 or any other value falls
		// through to the copyMethod layouts.
		boolean isDB2V10 = version == 10;
		String query = null;
		// selects the column layout used for the copy statements
		int copyMethod = 1;

		// isV8 false gives 2, and the two format flags are not read. isV8 true with isV9formatWCC
		// false gives 1, whatever isV9formatUser is. isV8, isV9formatWCC and isV9formatUser all
		// true gives 2. isV8 and isV9formatWCC true with isV9formatUser false gives 3. Method 1
		// copies the short column set on both sides, 2 reads the long set from the source, and 3
		// reads the short set and fills the long one with constants. When the version is 10 the
		// value is computed but never read.
		if (!isV8) {
			copyMethod = 2;
		} else {
			if (!isV9formatWCC) {
				copyMethod = 1;
			} else if (isV9formatUser) {
				copyMethod = 2;
			} else
				copyMethod = 3;

		}

		try {
			// The INSERT names no target columns, so each select list is matched to the DB2OSC
			// table by position: the count and order of values must equal that table's columns.
			// T.INSTID, not P.QUERYNO, is always the first value, so copied rows carry the
			// instance number taken from T. This branch has the widest lists and runs for version
			// 10 whatever copyMethod holds.
			if (isDB2V10) {
				// Every copy in this method builds its FROM clause as "FROM " + tbname + qualifier
				// + ".<table> P". So tbname must itself bring in the table aliased T that supplies
				// INSTID, QUERYNO and BIND_TIME. It must also end so that the qualifier starts the
				// next table reference, for example with a comma. qualifier must be just the
				// schema of the source explain tables. Both strings go into the SQL text as they
				// are, not as bound parameters.
				query = "INSERT INTO DB2OSC.PLAN_TABLE "
						+ "SELECT  T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD, CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME, INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN, PARENT_PLANNO "
						+ " , BIND_EXPLAIN_ONLY, SECTNOI, EXPLAIN_TIME, MERGC, MERGN "
						+ " FROM " + tbname
						+ qualifier
						+ ".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME";

				// Run the update
				executor.setSQLStatement(query);
				// PLAN_TABLE and DSN_STATEMNT_TABLE have no inner try in any branch. Even a -204
				// or -117 from these two ends the whole copy: the remaining tables are skipped and
				// the error is only traced by the outer catch.
				executor.executeUpdate();

				// Worked count for this table. The V10 select list has 15 values: T.INSTID, the 11
				// columns from APPLNAME to STMT_ENCODE, TOTAL_COST, SECTNOI and VERSION. Method 1
				// sends 12, and methods 2 and 3 send 13, method 3 with a 0 for TOTAL_COST. A count
				// that does not match the target fails here, outside any inner try, and ends the
				// whole copy.
				query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE "
						+ "SELECT  T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
						+ " , TOTAL_COST "
						+ " , SECTNOI, VERSION "
						+ " FROM "
						+ tbname
						+ qualifier
						+ ".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

				// Run the update
				executor.setSQLStatement(query);
				executor.executeUpdate();
				
				try {
					query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ " SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, PATH, FUNCTION_TEXT "
							+  " , FUNC_VERSION, SECURE "
							+ " , SECTNOI, VERSION "
							+ " FROM "
							+ tbname
							+ qualifier
							+ ".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// Only SQLCODE -204 (object not defined, such as a missing source or target
					// table) and -117 (number of inserted values differs from the number of target
					// columns) are tolerated. Both are traced and the next table is tried. Any
					// other code is rethrown, which skips every remaining copy, DSN_QUERY_TABLE
					// included, and is then swallowed by the outer catch. The codes are compared
					// as strings, so they must keep the leading minus sign. The same rule holds
					// for every inner catch in all branches.
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}
				
				try {
					query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
							+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME,"
							+ " CATEGORY, CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER "
							+ " , ORIGIN, UNCERTAINTY"
							+ " , SECTNOI, COLLID, VERSION "
							+ " FROM "
							+ tbname
							+ qualifier
							+ ".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}
				
				try {
					query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, EXPLAIN_TIME,"
							+ " QUERY_STAGE, GROUP_MEMBER "
							+ " , ORIGIN"
							+ " , SECTNOI, COLLID, VERSION "
							+ " FROM "
							+ tbname
							+ qualifier
							+ ".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}
				
				
				
				try {
					query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE "
							+ "SELECT  T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, LASTPLAN, CPUCOST, "
							+ "IOCOST, BESTTIME, DEGREE, MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, RANGEKIND, "
							+ "NKEYCOLS, LOWBOUND, HIGHBOUND, LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE"
							+ " , GROUP_MEMBER, HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
							+ " , APPLNAME, SECTNOI, STRAW_MODEL "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG,"
							+ " LPTLOPT, LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER  "
							+ ", SECTNOI, COLLID, VERSION "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				// The V10 filter copy sends 17 values: the 14 of method 2 plus SECTNOI, VERSION
				// and PUSHDOWN.
				try {
					query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, EXPLAIN_TIME, MIXOPSEQNO"
							+ " , REEVAL, GROUP_MEMBER "
							+ " , SECTNOI, VERSION , PUSHDOWN "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					// V10 adds twelve values after the 35 it shares with method 2: UNCERTAINTY,
					// UNCERTAINTY_1T, SECTNOI, COLLID, VERSION and the seven columns from IMNP to
					// CRED.
					query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
							+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, DMNCLUDIO, DMPREDS, DMSROWS, "
							+ "DMSCANCST, DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, SCIOCOST, SCCPUCOST, SCCOST, "
							+ "SCSCANIO, SCSCANCPU, SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
							+ " , MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP, TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED "
							+ " , MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP "
							+ " , MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP, MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP "
							+ " , MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP "
							+ " , MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP "
							+ " , MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP "
							+ " , GROUP_MEMBER "
							+ " , PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST "
							+ " , UNCERTAINTY, UNCERTAINTY_1T"
							+ " , SECTNOI, COLLID, VERSION "
							+ " , IMNP, DMNP, IMJC, IMFC, IMJBC, IMJFC, CRED "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					query = "INSERT INTO DB2OSC.DSN_SORT_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, SORTC, SORTN, SORTNO, KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER "
							+ " , SECTNOI, VERSION "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
							+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER "
							+ " , SECTNOI, VERSION "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO, TABNO, RANGE, FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER "
							+ " , SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				try {
					query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE "
							+ "SELECT  T.INSTID, APPLNAME, PROGNAME, VERSION, COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER "
							+ " , SECTNOI "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"the table format is wrong.");
						}
				} else {
					// other exceptions
					throw sqle;
				}
				}

				// Unlike the other tables, the target columns are listed here, with QUERYNO in
				// quotes, and T.INSTID is written into that QUERYNO column. The 14 names, the nine
				// common ones plus SECTNOI, APPLNAME, PROGNAME, COLLID and VERSION, must line up
				// with the 14 selected values.
				query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED "
						+ ", SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION ) "
						+ "SELECT  T.INSTID, TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED "
						+ " , SECTNOI, APPLNAME, PROGNAME, COLLID, VERSION "
						+ " FROM " + tbname
						+ qualifier
						+ ".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

				// The statement is set before the try, and only the execute is guarded. This is
				// the last copy of the branch, so swallowing its failure skips no other table.
				executor.setSQLStatement(query);
				// a failed copy into DSN_QUERY_TABLE is only traced
				try{
				executor.executeUpdate();
				}catch(OSCSQLException sqle){
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"fail to copy data in query table.");
					}
				}

        
			} else {
				
				if (copyMethod == 1) {

					// The method 1 PLAN_TABLE copy stops at STMTTOKEN, with no PARENT_PLANNO,
					// which methods 2 and 3 supply. PLAN_TABLE joins on P.BIND_TIME, while every
					// other table matches T.BIND_TIME against P.EXPLAIN_TIME. BIND_TIME carries
					// the P prefix in the select list because T has a column of that name too.
					query = "INSERT INTO DB2OSC.PLAN_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD, CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME, INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
							+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
							+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
							+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
							+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,"
							+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
							+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN "
							+ " FROM " + tbname
							+ qualifier
							+ ".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME";
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();

					query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE "
							+ "SELECT  T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
					
					try {
						// DSN_FUNCTION_TABLE uses the same 15 values in methods 1, 2 and 3. Only
						// the V10 branch adds FUNC_VERSION, SECURE, SECTNOI and VERSION.
						query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
								+ " SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, PATH, FUNCTION_TEXT "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					  
					try{
					// OSC_EXTERNAL chooses between two target shapes for the short layout. When it
					// is set, the predicate copy ends at LITERALS; otherwise a single blank is
					// appended as CLAUSE.
					if (DSOEConstants.OSC_EXTERNAL) {
						query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
								+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME,"
								+ " CATEGORY, CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, MARKER, PARENT_PNO, NEGATION, LITERALS "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					} else {
						query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
								+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME,"
								+ " CATEGORY, CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, MARKER, PARENT_PNO, NEGATION, LITERALS, ' ' AS CLAUSE "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					}
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
					}catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
					// Same OSC_EXTERNAL split as for the predicate table: QUERY_STAGE is read from
					// the source only when the flag is off.
					if (DSOEConstants.OSC_EXTERNAL) {
						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, EXPLAIN_TIME "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					} else {
						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, EXPLAIN_TIME,"
								+ " QUERY_STAGE "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					}
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();
					}catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE "
								+ "SELECT  T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, LASTPLAN, CPUCOST, "
								+ "IOCOST, BESTTIME, DEGREE, MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, RANGEKIND, "
								+ "NKEYCOLS, LOWBOUND, HIGHBOUND, LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG,"
								+ " LPTLOPT, LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME  "
										+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, EXPLAIN_TIME"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
								+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, DMNCLUDIO, DMPREDS, DMSROWS, "
								+ "DMSCANCST, DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, SCIOCOST, SCCPUCOST, SCCOST, "
								+ "SCSCANIO, SCSCANCPU, SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_SORT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, SORTC, SORTN, SORTNO, KEYSIZE, ORDERCLASS, EXPLAIN_TIME"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
								+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, EXPLAIN_TIME"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, TABNO, RANGE, FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE "
								+ "SELECT  T.INSTID, APPLNAME, PROGNAME, VERSION, COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					// Method 1 leaves GROUP_MEMBER out of both lists. Target columns not named in
					// an explicit INSERT column list take their defaults.
					query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED) "
							+ "SELECT  T.INSTID, TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED"
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					executor.setSQLStatement(query);
					// a failed copy into DSN_QUERY_TABLE is only traced
					try{
					executor.executeUpdate();
					}catch(OSCSQLException sqle){
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				}
				else if(copyMethod == 3){

					// Method 3 reads the short source layout. For each column the method 2
					// statements read from the source, it supplies a constant instead, 0 or an
					// empty string, as with PARENT_PLANNO here. Each constant must stay at the
					// same position as the real column in the matching method 2 statement, or the
					// values shift into the wrong target columns.
					query = "INSERT INTO DB2OSC.PLAN_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD, CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME, INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
							+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
							+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
							+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
							+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,"
							+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
							+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN,0 AS PARENT_PLANNO "
							+ " FROM " + tbname
							+ qualifier
							+ ".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME";
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();

					query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE "
							+ "SELECT  T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
							+ ",0 AS TOTAL_COST "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();

					try {
						query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
								+ " SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, PATH, FUNCTION_TEXT "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						// CLAUSE and GROUP_MEMBER are filled with empty strings here. The method 1
						// predicate copy without OSC_EXTERNAL fills CLAUSE with a single blank
						// instead, so the two paths store different CLAUSE values for the same
						// source rows.
						query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
								+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME,"
								+ " CATEGORY, CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, MARKER, PARENT_PNO, NEGATION, LITERALS,'' AS CLAUSE,'' AS GROUP_MEMBER "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						// Method 3 appends '' AS GROUP_MEMBER after QUERY_STAGE, which this path
						// reads from the source.
						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, EXPLAIN_TIME,"
								+ " QUERY_STAGE,'' AS GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					
					
					
					try {
						// There are six padded values: '' for GROUP_MEMBER, PARA_TYPE, PART_INNER,
						// GRNU_KEYRNG and OPEN_KEYRNG, and 0 for HOST_REASON. They come in the
						// same order in which method 2 reads them.
						query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE "
								+ "SELECT  T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, LASTPLAN, CPUCOST, "
								+ "IOCOST, BESTTIME, DEGREE, MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, RANGEKIND, "
								+ "NKEYCOLS, LOWBOUND, HIGHBOUND, LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE "
								+ " , '' AS GROUP_MEMBER, 0 AS HOST_REASON,'' AS PARA_TYPE,'' AS PART_INNER,'' AS GRNU_KEYRNG,'' AS OPEN_KEYRNG "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG,"
								+ " LPTLOPT, LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME,'' AS GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// The 11 source values plus 0 AS MIXOPSEQNO, '' AS REEVAL and '' AS
						// GROUP_MEMBER give the same 14 positions that method 2 reads from the
						// source. Method 1 sends only the 11, and the V10 branch sends 17.
						query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, EXPLAIN_TIME,0 AS MIXOPSEQNO,'' AS REEVAL,'' AS GROUP_MEMBER"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// The constants cover 35 positions after TABREF, from MAX_COMPOSITES
						// through PADJCOST. They match, one to one, the 35 source columns read in
						// method 2. Only GROUP_MEMBER among them is an empty string; the rest are
						// 0.
						query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
								+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, DMNCLUDIO, DMPREDS, DMSROWS, "
								+ "DMSCANCST, DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, SCIOCOST, SCCPUCOST, SCCOST, "
								+ "SCSCANIO, SCSCANCPU, SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
								+ ",0 as  MAX_COMPOSITES,0 as  MAX_STOR,0 as  MAX_CPU,0 as  MAX_ELAP,0 as  TBL_JOINED_THRESH,0 as  STOR_USED,0 as  CPU_USED,0 as  ELAPSED  "
								+ ",0 as  MIN_CARD_KEEP,0 as  MAX_CARD_KEEP,0 as  MIN_COST_KEEP,0 as  MAX_COST_KEEP "
								+ " ,0 as  MIN_VALUE_KEEP,0 as  MIN_VALUE_CARD_KEEP,0 as  MIN_VALUE_COST_KEEP,0 as  MAX_VALUE_KEEP,0 as  MAX_VALUE_CARD_KEEP,0 as  MAX_VALUE_COST_KEEP "
								+ ",0 as  MIN_CARD_CLIP,0 as  MAX_CARD_CLIP,0 as  MIN_COST_CLIP,0 as  MAX_COST_CLIP "
								+ " ,0 as  MIN_VALUE_CLIP,0 as  MIN_VALUE_CARD_CLIP,0 as  MIN_VALUE_COST_CLIP "
								+ " ,0 as  MAX_VALUE_CLIP,0 as  MAX_VALUE_CARD_CLIP,0 as  MAX_VALUE_COST_CLIP "
								+ " ,'' AS GROUP_MEMBER "
								+ ",0 as  PSEQIOCOST,0 as  PSEQCPUCOST,0 as  PSEQCOST,0 as  PADJIOCOST,0 as  PADJCPUCOST,0 as  PADJCOST "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						// The sort, sort key, page range, view reference and parallel task copies
						// in method 3 differ from method 1 only by the single trailing '' AS
						// GROUP_MEMBER.
						query = "INSERT INTO DB2OSC.DSN_SORT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, SORTC, SORTN, SORTNO, KEYSIZE, ORDERCLASS, EXPLAIN_TIME,'' AS GROUP_MEMBER"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
								+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, EXPLAIN_TIME,'' AS GROUP_MEMBER"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, TABNO, RANGE, FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME,'' AS GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE "
								+ "SELECT  T.INSTID, APPLNAME, PROGNAME, VERSION, COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME,'' AS GROUP_MEMBER"
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					// Method 3 names GROUP_MEMBER and fills it with an empty string, which keeps
					// the nine names and nine values aligned.
					query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) "
							+ "SELECT  T.INSTID, TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME,'' AS GROUP_MEMBER, HASHKEY, HAS_PRED"
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					executor.setSQLStatement(query);
					// a failed copy into DSN_QUERY_TABLE is only traced
					try{
						executor.executeUpdate();
					}catch(OSCSQLException sqle){
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}
				
				}
				else{ //copyMethod==2
					// Method 2 reads every long-layout column, PARENT_PLANNO here, straight from
					// the source, so the source tables must have them. A missing column raises
					// SQLCODE -206, which no inner catch tolerates, and for PLAN_TABLE any failure
					// ends the whole copy anyway.
					query = "INSERT INTO DB2OSC.PLAN_TABLE "
							+ "SELECT  T.INSTID, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD, CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME, INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
							+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
							+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
							+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
							+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, P.BIND_TIME,"
							+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
							+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN, PARENT_PLANNO "
							+ " FROM " + tbname
							+ qualifier
							+ ".PLAN_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.BIND_TIME";

					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();

					// TOTAL_COST is read from the source in this layout. Method 3 writes 0 in its
					// place, and method 1 leaves it out.
					query = "INSERT INTO DB2OSC.DSN_STATEMNT_TABLE "
							+ "SELECT  T.INSTID, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
							+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
							+ " , TOTAL_COST "
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_STATEMNT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
					// Run the update
					executor.setSQLStatement(query);
					executor.executeUpdate();

					try {
						query = "INSERT INTO DB2OSC.DSN_FUNCTION_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
								+ " SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, PATH, FUNCTION_TEXT "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_FUNCTION_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					
					
					try {
						query = "INSERT INTO DB2OSC.DSN_PREDICAT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
								+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME,"
								+ " CATEGORY, CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER "
								+ " FROM "
								+ tbname
								+ qualifier
								+ ".DSN_PREDICAT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					
					try {
						query = "INSERT INTO DB2OSC.DSN_STRUCT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, EXPLAIN_TIME,"
								+ " QUERY_STAGE, GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_STRUCT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";
						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						query = "INSERT INTO DB2OSC.DSN_PGROUP_TABLE "
								+ "SELECT  T.INSTID ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, LASTPLAN, CPUCOST, "
								+ "IOCOST, BESTTIME, DEGREE, MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, RANGEKIND, "
								+ "NKEYCOLS, LOWBOUND, HIGHBOUND, LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE"
								+ " , GROUP_MEMBER, HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PGROUP_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}
					try {
						query = "INSERT INTO DB2OSC.DSN_PTASK_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG,"
								+ " LPTLOPT, LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER  "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PTASK_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_FILTER_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, EXPLAIN_TIME, MIXOPSEQNO, REEVAL, GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_FILTER_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_DETCOST_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, APPLNAME, PROGNAME, PLANNO,"
								+ "OPENIO, OPENCPU, OPENCOST, DMIO, DMCPU, DMTOT, SUBQIO, SUBQCPU, SUBQCOST, BASEIO, BASECPU, BASETOT, ONECOMPROWS, IMLEAF, IMIO, IMPREFH, IMMPRED, IMFF, IMSRPRED, IMFFADJ, IMSCANCST, IMROWCST, IMPAGECST, IMRIDSORT, IMMERGCST, IMCPU, IMTOT, IMSEQNO, DMPREFH, DMCLUDIO, DMNCLUDIO, DMPREDS, DMSROWS, "
								+ "DMSCANCST, DMCOLS, DMROWS, RDSROWCST, DMPAGECST, DMDATAIO, DMDATACPU, DMDATATOT, RDSROW, SNCOLS, SNROWS, SNRECSZ, SNPAGES, SNRUNS, SNMERGES, SNIOCOST, SNCPUCOST, SNCOST, SNSCANIO, SNSCANCPU, SNSCANCOST, SCCOLS, SCROWS, SCRECSZ, SCPAGES, SCRUNS, SCMERGES, SCIOCOST, SCCPUCOST, SCCOST, "
								+ "SCSCANIO, SCSCANCPU, SCSCANCOST, COMPCARD, COMPIOCOST, COMPCPUCOST, COMPCOST, JOINCOLS, EXPLAIN_TIME, COSTBLK, COSTSTOR, MPBLK, MPSTOR, COMPOSITES, CLIPPED, PARTITION, TABREF "
								+ " , MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP, TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED "
								+ " , MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP "
								+ " , MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP, MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP "
								+ " , MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP "
								+ " , MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP "
								+ " , MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP "
								+ " , GROUP_MEMBER "
								+ " , PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_DETCOST_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_SORT_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, COLLID, SORTC, SORTN, SORTNO, KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_SORT_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_SORTKEY_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
								+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER  "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_SORTKEY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_PGRANGE_TABLE "
								+ "SELECT  T.INSTID, QBLOCKNO, TABNO, RANGE, FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER  "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_PGRANGE_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					try {
						query = "INSERT INTO DB2OSC.DSN_VIEWREF_TABLE "
								+ "SELECT  T.INSTID, APPLNAME, PROGNAME, VERSION, COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER "
								+ " FROM " + tbname
								+ qualifier
								+ ".DSN_VIEWREF_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

						// Run the update
						executor.setSQLStatement(query);
						executor.executeUpdate();
					} catch (OSCSQLException sqle) {
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"Fail to copy access path.");
						}
						if (sqle.getSqlCode().equals("-204") || sqle.getSqlCode().equals("-117")) {
							if (WCCConst.isTraceEnabled()) {
								WCCConst.exceptionTraceOnly(sqle, className, methodName,
										"the table format is wrong.");
							}
					} else {
						// other exceptions
						throw sqle;
					}
					}

					query = "INSERT INTO DB2OSC.DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) "
							+ "SELECT  T.INSTID, TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED"
							+ " FROM " + tbname
							+ qualifier
							+ ".DSN_QUERY_TABLE P WHERE T.QUERYNO = P.QUERYNO AND T.BIND_TIME = P.EXPLAIN_TIME";

					executor.setSQLStatement(query);
					// a failed copy into DSN_QUERY_TABLE is only traced
					try{
					executor.executeUpdate();
					}catch(OSCSQLException sqle){
						if (WCCConst.isTraceEnabled()) {
							WCCConst.exceptionTraceOnly(sqle, className, methodName,
									"fail to copy data in query table.");
						}
					}

					
				}
					
			}
		} catch (ConnectionFailException cfe) {
			// Neither outer catch rethrows, and the method returns nothing, so the caller gets no
			// signal that a copy stopped part way. With tracing off the failure leaves no record
			// at all. The method issues no commit or rollback itself, so rows already inserted by
			// earlier statements are left to the executor's transaction handling.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"ConnectionFailException occured, the update was rolled back.");
			}
		} catch (OSCSQLException oscSqlE) {
			// This catch is reached by rethrows from the inner catches and by any failure of the
			// unguarded PLAN_TABLE and DSN_STATEMNT_TABLE copies. The copy stops at that
			// statement, and tables after it get no rows from this call.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(oscSqlE, className, methodName,
						"OSCSQLException occured, the update was rolled back.");
			}
		}
		query = null;
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to copy access path");
		}

	}

}
