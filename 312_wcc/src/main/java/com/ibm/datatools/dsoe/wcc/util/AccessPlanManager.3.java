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

/**
 * Copies the explain-table rows of one statement from the tables under a given qualifier into the
 * DB2OSC tables under a new QUERYNO. The copy runs as one unit of work that is undone on failure.
 */
public class AccessPlanManager {

	
	/**
	 * Class label passed to every trace call in this class.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.util.AccessPlanManager";  	
 
	/**
	 * 
	 * Store the access plan selected for the SQL into the explain tables.
	 * 
	 * @param qualifier
	 *            The qualifier of the source explain tables.
	 * @param sourceQueryNo
	 *            The value to be searched for the column queryno in the explain table.
	 * @param explainTime
	 *            The value to be searched for the column explain_time (bind_time in the plan table) to locate the qualified access plan.
	 * @param destQueryNo
	 *            The queryno to be inserted into the destination plan table
	 * @param isV8
	 *            Whether it is V8 or lower format
	 * @param isV9formatWCC
	 *            Whether the WCC format is V9.
	 * @param isV9formatUser 
	 *            Whether the user setting format is V9
	 *            isV8 false: all columns are copied.
	 *            isV8 true, isV9formatWCC false: V8 columns are copied, the time is converted to host format.
	 *            isV9formatWCC true, isV9formatUser true: all columns are copied.
	 *            isV9formatWCC true, isV9formatUser false: the newer columns are filled with defaults.
	 * @return how many plan table records copied.
	 */
	
	public synchronized static int copyAccessPlanForCaptureSQLsFromCatalog(String qualifier,
			int sourceQueryNo,Timestamp explainTime, int destQueryNo, boolean isV8,
			DynamicSQLExecutor executor, boolean isV9formatWCC, boolean isV9formatUser) {
		
		// The method is static synchronized, so all copies in this JVM run one at a time,
		// whichever executor they use. methodName is only a label for trace output.
		String methodName="copyAccessPlanForCaptureSQLsFromCatalog(String qualifier, int sourceQueryNo, Timestamp explainTime, int destQueryNo, boolean isV8, DynamicSQLExecutor executor,boolean isV9formatWCC)";


		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, 
					methodName,"starts to copy access path: "+qualifier+"/"+sourceQueryNo+"/"+destQueryNo+"/"+explainTime);
		}
		// Set only by the PLAN_TABLE insert of the chosen branch, and reset to 0 after a
		// successful rollback.
		int count = 0;
		// Stays false if reading the setting fails. The finally block then neither commits nor
		// changes auto-commit.
		boolean autoCommit = false;
		String query = null;
		Savepoint savePoint = null;
		// Picks the copy layout from the three flags. If isV8 is false the result is always 2. If
		// isV8 is true and isV9formatWCC is false it is 1. If both are true, isV9formatUser
		// chooses 2 (true) or 3 (false). Example: isV8=true, isV9formatWCC=true,
		// isV9formatUser=false gives 3. isV9formatUser is read only when isV8 and isV9formatWCC
		// are both true.
		int copyMethod = 1;
		if( !isV8 )
			copyMethod = 2;
		else {
			if( !isV9formatWCC )
				copyMethod = 1;
			else {
				if( isV9formatUser )
					copyMethod = 2;
				else
					copyMethod = 3;
			}
		}
		
		try {
			// Keep the caller's auto-commit setting so the finally block can restore it. With
			// auto-commit on, each INSERT below would commit by itself, and a later failure could
			// not undo the tables already copied. Turning it off puts every copy into one unit of
			// work.
			autoCommit = executor.getConnection().getAutoCommit();// save the autocommit setting
			if( autoCommit ){
				executor.getConnection().setAutoCommit(false);
			}
			// The savepoint marks the start of this copy. Rolling back to it undoes only the
			// inserts made here. When auto-commit was already off, any earlier uncommitted work
			// the caller did on this connection stays in place.
			savePoint = executor.getConnection().setSavepoint();
			// V8 
			if (copyMethod == 1)
			{
				// Only this branch converts the timestamp. The V8 source rows are matched against
				// the string from convertBindTimeToHostFormat. Branches 2 and 3 use
				// Timestamp.toString() directly, which gives yyyy-mm-dd hh:mm:ss.f with trailing
				// zero nanosecond digits dropped. Either way the value is quoted into the SQL as a
				// literal, so it must be in a form the database accepts for that column.
				String explainTimeV8 = PackageStatementElement.convertBindTimeToHostFormat(explainTime.toString());
			
				// The destination schema is always DB2OSC and the source schema is qualifier.
				// INSERT ... SELECT without a column list fills the destination by position, so
				// the select list must match the destination table's column count and order.
				// destQueryNo is placed in the text as a literal and renumbers every copied row.
				// Example: sourceQueryNo 5 and destQueryNo 42 copy the rows whose QUERYNO is 5 as
				// rows with QUERYNO 42. PLAN_TABLE is matched on BIND_TIME; the other tables are
				// matched on EXPLAIN_TIME.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".PLAN_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD, CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME, INDEXONLY"
						+ ", SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY, SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN "
						+ " FROM " + qualifier + ".PLAN_TABLE  P WHERE P.QUERYNO = "
						+ sourceQueryNo + " AND P.BIND_TIME = '" + explainTimeV8+"'";

				executor.setSQLStatement(query);
				// count holds the number of PLAN_TABLE rows only; the update counts of all other
				// tables are discarded. It can be 0 when no plan row matches, and the remaining
				// tables are still copied and committed in that case.
				count = executor.executeUpdate();
				// PLAN_TABLE and DSN_STATEMNT_TABLE are not wrapped in an inner try. Any
				// OSCSQLException from either of them goes straight to the outer handler and
				// undoes the copy, whatever its SQLCODE.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_STATEMNT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
						+ "FROM "
						+ qualifier
						+ ".DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = "
						+ sourceQueryNo + " AND st.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				executor.setSQLStatement(query);
				executor.executeUpdate();

				// From here on, each explain table is optional. An OSCSQLException with SQLCODE
				// -204 (object not defined) or -117 (number of values does not match number of
				// columns) is traced and that table is skipped. Any other SQLCODE is rethrown to
				// the outer handler and rolls back the whole copy. Skipping one table leaves the
				// rows already inserted into earlier tables in the transaction, so they are
				// committed with the rest.
				try {
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_FUNCTION_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
							+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT FROM "
							+ qualifier
							+ ".DSN_FUNCTION_TABLE FT WHERE "
							+ "FT.QUERYNO = "
							+ sourceQueryNo
							+ " AND FT.EXPLAIN_TIME = '"
							+ explainTimeV8+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					// This trace runs before the SQLCODE check, so both tolerated and fatal
					// failures produce it. Tolerated ones are traced a second time below.
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}	
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
		
				try {
					// The two select lists differ only at the end. The non-external one adds a
					// CLAUSE column filled with a single blank; the external one has no such
					// column. Adding or removing a column here changes the column count, and the
					// resulting -117 is only traced, so this table would silently stop being
					// copied.
					if (DSOEConstants.OSC_EXTERNAL) {
						query = "INSERT INTO "
								+ "DB2OSC"
								+ ".DSN_PREDICAT_TABLE SELECT "
								+ destQueryNo
								+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
								+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
								+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
								+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
								+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
								+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
								+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
								+ "MARKER, PARENT_PNO, NEGATION, LITERALS "
								+ "FROM "
								+ qualifier
								+ ".DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
								+ sourceQueryNo
								+ " AND PT.EXPLAIN_TIME = '"
								+ explainTimeV8+"'";
					} else {
						query = "INSERT INTO "
								+ "DB2OSC"
								+ ".DSN_PREDICAT_TABLE SELECT "
								+ destQueryNo
								+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
								+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
								+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
								+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
								+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
								+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
								+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
								+ "MARKER, PARENT_PNO, NEGATION, LITERALS, ' ' AS CLAUSE "
								+ "FROM "
								+ qualifier
								+ ".DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
								+ sourceQueryNo
								+ " AND PT.EXPLAIN_TIME = '"
								+ explainTimeV8+"'";
					}

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try {
					// This is the same split as the predicate table. Only the non-external select
					// includes QUERY_STAGE, and it is copied from the source rather than filled
					// with a constant. In that case the source table must have the column as well.
					if (DSOEConstants.OSC_EXTERNAL) {
						query = "INSERT INTO "
								+ "DB2OSC"
								+ ".DSN_STRUCT_TABLE SELECT "
								+ destQueryNo
								+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
								+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
								+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
								+ "EXPLAIN_TIME "
								+ "FROM "
								+ qualifier
								+ ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo
								+ " AND ST.EXPLAIN_TIME = '"
								+ explainTimeV8+"'";
					} else {
						query = "INSERT INTO "
								+ "DB2OSC"
								+ ".DSN_STRUCT_TABLE SELECT "
								+ destQueryNo
								+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
								+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
								+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
								+ "EXPLAIN_TIME, QUERY_STAGE " + "FROM "
								+ qualifier
								+ ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
								+ sourceQueryNo
								+ " AND ST.EXPLAIN_TIME = '"
								+ explainTimeV8+"'";
					}

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_PGROUP_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
						+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
						+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
						+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
						+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
						+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
						+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE " + "FROM "
						+ qualifier + ".DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = "
						+ sourceQueryNo + " AND PT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_PTASK_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
						+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
						+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
						+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME "
						+ "FROM "
						+ qualifier
						+ ".DSN_PTASK_TABLE TT WHERE TT.QUERYNO = "
						+ sourceQueryNo
						+ " AND TT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_FILTER_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
						+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
						+ "EXPLAIN_TIME " + " FROM "
						+ qualifier
						+ ".DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
						+ sourceQueryNo
						+ " AND FT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_DETCOST_TABLE SELECT "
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
						+ "FROM "
						+ qualifier
						+ ".DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = "
						+ sourceQueryNo
						+ " AND DT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_SORT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
						+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
						+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME " + " FROM "
						+ qualifier
						+ ".DSN_SORT_TABLE ST WHERE ST.QUERYNO = "
						+ sourceQueryNo
						+ " AND ST.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_SORTKEY_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
						+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
						+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
						+ "EXPLAIN_TIME " + " FROM "
						+ qualifier
						+ ".DSN_SORTKEY_TABLE ST WHERE "
						+ "ST.QUERYNO = "
						+ sourceQueryNo
						+ " AND ST.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_PGRANGE_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
						+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME "
						+ " FROM "
						+ qualifier
						+ ".DSN_PGRANGE_TABLE PT WHERE "
						+ "PT.QUERYNO = "
						+ sourceQueryNo
						+ " AND PT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_VIEWREF_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
						+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME "
						+ " FROM "
						+ qualifier
						+ ".DSN_VIEWREF_TABLE VT WHERE "
						+ "VT.QUERYNO = "
						+ sourceQueryNo
						+ " AND VT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				try {
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				// The query table is inserted with an explicit column list and a quoted QUERYNO,
				// so only the named columns are set. Unlike the other optional tables, every
				// OSCSQLException here is traced and dropped whatever its SQLCODE, so this table
				// never causes a rollback.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED) SELECT "
						+ destQueryNo + " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
						+ "NODE_DATA, EXPLAIN_TIME, HASHKEY, HAS_PRED FROM "
						+ qualifier + ".DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = "
						+ sourceQueryNo + " AND QT.EXPLAIN_TIME = '"
						+ explainTimeV8+"'";

				executor.setSQLStatement(query);
				try {
					executor.executeUpdate();
				}catch(OSCSQLException sqle)
				{
					if( WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to copy data in query table.");
					}
				}		
				
			}
			else if (copyMethod == 3)		
			{
				// the columns missing in the source tables are filled with defaults
				query = "INSERT INTO "
										+ "DB2OSC"
										+ ".PLAN_TABLE SELECT "
										+ destQueryNo
										+ " AS QUERYNO, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD"
						+ ", CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY"
						+ ", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN"
						+ ",0 AS PARENT_PLANNO "
						+ " FROM " + qualifier + ".PLAN_TABLE  P WHERE P.QUERYNO = "
						+ sourceQueryNo + " AND P.BIND_TIME = '" + explainTime+"'";

				
				// Branch 3 reads source tables that lack the newer columns and writes destinations
				// that have them. Each missing column is appended after the copied ones as a
				// constant, 0 for numeric columns and '' for character columns, in the
				// destination's column order. For PLAN_TABLE that is PARENT_PLANNO = 0. The bind
				// time here is the unconverted Timestamp string.
				executor.setSQLStatement(query);
				count = executor.executeUpdate();

				// TOTAL_COST is set to 0 here, while branch 2 copies it from the source.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_STATEMNT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
						+ ",0 AS TOTAL_COST "
						+ "FROM "
						+ qualifier
						+ ".DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = "+ sourceQueryNo + 
						" AND st.EXPLAIN_TIME = '"+ explainTime+"'";

				executor.setSQLStatement(query);
				executor.executeUpdate();
				try {
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_FUNCTION_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
							+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT FROM "
							+ qualifier
							+ ".DSN_FUNCTION_TABLE FT WHERE "
							+ "FT.QUERYNO = "
							+ sourceQueryNo
							+ " AND FT.EXPLAIN_TIME = '"+ explainTime+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}	
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				
				try
				{
					// CLAUSE is '' here, while branch 1's non-external variant uses ' '.
					// GROUP_MEMBER follows it as ''.
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_PREDICAT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
							+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
							+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
							+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
							+ "MARKER, PARENT_PNO, NEGATION, LITERALS,'' AS CLAUSE,'' AS GROUP_MEMBER "
							+ "FROM "
							+ qualifier
							+ ".DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '"+ explainTime+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_STRUCT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
							+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
							+ "EXPLAIN_TIME, QUERY_STAGE,'' AS GROUP_MEMBER " 
							+ "FROM "
							+ qualifier
							+ ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo
							+ " AND ST.EXPLAIN_TIME = '"+ explainTime+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{

					// Six newer columns are filled with constants: HOST_REASON with 0 and the
					// other five with ''.
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_PGROUP_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
							+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
							+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
							+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, "
							+"'' AS GROUP_MEMBER, 0 AS HOST_REASON,'' AS PARA_TYPE,'' AS PART_INNER,'' AS GRNU_KEYRNG,'' AS OPEN_KEYRNG "
							+ "FROM "
							+ qualifier
							+ ".DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '"+ explainTime+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					query = "INSERT INTO "
									+ "DB2OSC"
									+ ".DSN_PTASK_TABLE SELECT "
									+ destQueryNo
									+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
									+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
									+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
									+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME,'' AS GROUP_MEMBER "
									+ "FROM "
									+ qualifier
									+ ".DSN_PTASK_TABLE TT WHERE TT.QUERYNO = "
									+ sourceQueryNo
									+ " AND TT.EXPLAIN_TIME = '" + explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					// MIXOPSEQNO is filled with 0, and REEVAL and GROUP_MEMBER with ''.
					query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_FILTER_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
						+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
						+ "EXPLAIN_TIME,0 AS MIXOPSEQNO,'' AS REEVAL,'' AS GROUP_MEMBER FROM "
						+ qualifier
						+ ".DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
						+ sourceQueryNo
						+ " AND FT.EXPLAIN_TIME = '"+ explainTime+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					// The constants after TABREF stand in for the newer DETCOST columns, in the
					// same order as the explicit names branch 2 copies. Each 0 or '' must line up
					// one-for-one with its destination column. Dropping or reordering one shifts
					// every later value.
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_DETCOST_TABLE SELECT "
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
							+ "FROM "
							+ qualifier
							+ ".DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = "
							+ sourceQueryNo
							+ " AND DT.EXPLAIN_TIME = '"+ explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				
				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_SORT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
							+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME,'' AS GROUP_MEMBER FROM "
							+ qualifier
							+ ".DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = "
							+ sourceQueryNo
							+ " AND ST.EXPLAIN_TIME = '"+ explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_SORTKEY_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
							+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
							+ "EXPLAIN_TIME,'' AS GROUP_MEMBER FROM "
							+ qualifier
							+ ".DSN_SORTKEY_TABLE ST WHERE "
							+ "ST.QUERYNO = "
							+ sourceQueryNo
							+ " AND ST.EXPLAIN_TIME = '"+ explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_PGRANGE_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
							+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME,'' AS GROUP_MEMBER  FROM "
							+ qualifier
							+ ".DSN_PGRANGE_TABLE PT WHERE "
							+ "PT.QUERYNO = "
							+ sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '"+ explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
	
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_VIEWREF_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
							+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME,'' AS GROUP_MEMBER FROM "
							+ qualifier
							+ ".DSN_VIEWREF_TABLE VT WHERE "
							+ "VT.QUERYNO = "
							+ sourceQueryNo
							+ " AND VT.EXPLAIN_TIME = '"+ explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
	
				// In this branch GROUP_MEMBER is named in the column list and filled with ''.
				// Branch 1 leaves it out of the list, so the insert does not set it.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) SELECT "
						+ destQueryNo + " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
						+ "NODE_DATA, EXPLAIN_TIME,'' AS GROUP_MEMBER, HASHKEY, HAS_PRED FROM "
						+ qualifier + ".DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = "
						+ sourceQueryNo + " AND QT.EXPLAIN_TIME = '"
						+ explainTime+"'";

				
				executor.setSQLStatement(query);
				try {
					executor.executeUpdate();
				}catch(OSCSQLException sqle)
				{
					if( WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to copy data in query table.");
					}
				}
			}
			else
			{
				// all columns are copied from the source tables
				query = "INSERT INTO "
										+ "DB2OSC"
										+ ".PLAN_TABLE SELECT "
										+ destQueryNo
										+ " AS QUERYNO, QBLOCKNO,  APPLNAME, PROGNAME, PLANNO, METHOD"
						+ ", CREATOR, TNAME, TABNO, ACCESSTYPE, MATCHCOLS, ACCESSCREATOR, ACCESSNAME"
						+ ", INDEXONLY, SORTN_UNIQ, SORTN_JOIN, SORTN_ORDERBY, SORTN_GROUPBY"
						+ ", SORTC_UNIQ, SORTC_JOIN, SORTC_ORDERBY, SORTC_GROUPBY,"
						+ "TSLOCKMODE, TIMESTAMP, REMARKS, PREFETCH, COLUMN_FN_EVAL, MIXOPSEQ, VERSION, COLLID,"
						+ "ACCESS_DEGREE, ACCESS_PGROUP_ID, JOIN_DEGREE, JOIN_PGROUP_ID, SORTC_PGROUP_ID,"
						+ "SORTN_PGROUP_ID, PARALLELISM_MODE, MERGE_JOIN_COLS, CORRELATION_NAME, PAGE_RANGE,"
						+ "JOIN_TYPE, GROUP_MEMBER, IBM_SERVICE_DATA, WHEN_OPTIMIZE, QBLOCK_TYPE, BIND_TIME,"
						+ "OPTHINT, HINT_USED, PRIMARY_ACCESSTYPE, PARENT_QBLOCKNO, TABLE_TYPE, TABLE_ENCODE,"
						+ "TABLE_SCCSID, TABLE_MCCSID, TABLE_DCCSID, ROUTINE_ID, CTEREF, STMTTOKEN"
						+ ", PARENT_PLANNO "
						+ " FROM " + qualifier + ".PLAN_TABLE  P WHERE P.QUERYNO = "
						+ sourceQueryNo + " AND P.BIND_TIME = '" + explainTime+"'";

				// Branch 2 copies every column from the source, so source and destination must
				// share the same layout. In PLAN_TABLE or DSN_STATEMNT_TABLE a mismatch always
				// rolls back the copy. In the optional tables it is skipped only when it surfaces
				// as -204 or -117; any other SQLCODE rolls back.
				executor.setSQLStatement(query);
				count = executor.executeUpdate();
				
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_STATEMNT_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, APPLNAME, PROGNAME, COLLID, GROUP_MEMBER, EXPLAIN_TIME,"
						+ "STMT_TYPE, COST_CATEGORY, PROCMS, PROCSU, REASON, STMT_ENCODE "
						+ ", TOTAL_COST "
						+ "FROM "
						+ qualifier
						+ ".DSN_STATEMNT_TABLE ST WHERE ST.QUERYNO = "+ sourceQueryNo + 
						" AND st.EXPLAIN_TIME = '"+ explainTime+"'";
				executor.setSQLStatement(query);
				executor.executeUpdate();
				
				try {
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_FUNCTION_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "COLLID, GROUP_MEMBER, EXPLAIN_TIME, "
							+ "SCHEMA_NAME, FUNCTION_NAME, SPEC_FUNC_NAME, "
							+ "FUNCTION_TYPE, VIEW_CREATOR, VIEW_NAME, "
							+ "PATH, FUNCTION_TEXT FROM "
							+ qualifier
							+ ".DSN_FUNCTION_TABLE FT WHERE "
							+ "FT.QUERYNO = "
							+ sourceQueryNo
							+ " AND FT.EXPLAIN_TIME = '"+ explainTime+"'";

					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}	
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
		
				try {
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_PREDICAT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, PREDNO,"
							+ "TYPE, LEFT_HAND_SIDE, LEFT_HAND_PNO, LHS_TABNO, "
							+ "LHS_QBNO, RIGHT_HAND_SIDE, RIGHT_HAND_PNO, "
							+ "RHS_TABNO, RHS_QBNO, FILTER_FACTOR, BOOLEAN_TERM, "
							+ "SEARCHARG, JOIN, AFTER_JOIN, ADDED_PRED, REDUNDANT_PRED, "
							+ "DIRECT_ACCESS, KEYFIELD, EXPLAIN_TIME, CATEGORY, "
							+ "CATEGORY_B, TEXT, PRED_ENCODE, PRED_CCSID, PRED_MCCSID, "
							+ "MARKER, PARENT_PNO, NEGATION, LITERALS, CLAUSE, GROUP_MEMBER "
							+ "FROM "
							+ qualifier
							+ ".DSN_PREDICAT_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();					
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				try {
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_STRUCT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, APPLNAME, PROGNAME, "
							+ "PARENT, TIMES, ROWCOUNT, ATOPEN, CONTEXT, "
							+ "ORDERNO, DOATOPEN_PARENT, QBLOCK_TYPE, "
							+ "EXPLAIN_TIME, QUERY_STAGE, GROUP_MEMBER " 
							+ "FROM "
							+ qualifier
							+ ".DSN_STRUCT_TABLE ST WHERE ST.QUERYNO = "
							+ sourceQueryNo
							+ " AND ST.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
					
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				
				try
				{

					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_PGROUP_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO ,QBLOCKNO, PLANNAME, COLLID, PROGNAME, "
							+ "EXPLAIN_TIME, VERSION, GROUPID, FIRSTPLAN, "
							+ "LASTPLAN, CPUCOST, IOCOST, BESTTIME, DEGREE, "
							+ "MODE, REASON, LOCALCPU, TOTALCPU, FIRSTBASE, "
							+ "LARGETS, PARTKIND, GROUPTYPE, ORDER, STYLE, "
							+ "RANGEKIND, NKEYCOLS, LOWBOUND, HIGHBOUND, "
							+ "LOWKEY, HIGHKEY, FIRSTPAGE, LASTPAGE, GROUP_MEMBER, "
							+ "HOST_REASON, PARA_TYPE, PART_INNER, GRNU_KEYRNG, OPEN_KEYRNG "
							+ "FROM "
							+ qualifier
							+ ".DSN_PGROUP_TABLE PT WHERE PT.QUERYNO = "
							+ sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				
				try
				{
					query = "INSERT INTO "
									+ "DB2OSC"
									+ ".DSN_PTASK_TABLE SELECT "
									+ destQueryNo
									+ " AS QUERYNO, QBLOCKNO, PGDNO, APPLNAME, PROGNAME, "
									+ "LPTNO, KEYCOLID, DPSI, LPTLOKEY, LPTHIKEY, "
									+ "LPTLOPAG, LPTHIPAG, LPTLOPG, LPTHIPG, LPTLOPT, "
									+ "LPTHIPT, KEYCOLDT, KEYCOLPREC, KEYCOLSCAL, EXPLAIN_TIME, GROUP_MEMBER "
									+ "FROM "
									+ qualifier
									+ ".DSN_PTASK_TABLE TT WHERE TT.QUERYNO = "
									+ sourceQueryNo
									+ " AND TT.EXPLAIN_TIME = '" + explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				
				try
				{
					query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_FILTER_TABLE SELECT "
						+ destQueryNo
						+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME, "
						+ "COLLID, ORDERNO, PREDNO, STAGE, ORDERCLASS, "
						+ "EXPLAIN_TIME, MIXOPSEQNO, REEVAL, GROUP_MEMBER FROM "
						+ qualifier
						+ ".DSN_FILTER_TABLE FT WHERE FT.QUERYNO = "
						+ sourceQueryNo
						+ " AND FT.EXPLAIN_TIME = '"+ explainTime+"'";
	
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{

					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_DETCOST_TABLE SELECT "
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
							+", MAX_COMPOSITES, MAX_STOR, MAX_CPU, MAX_ELAP"
							+", TBL_JOINED_THRESH, STOR_USED, CPU_USED, ELAPSED  "
							+", MIN_CARD_KEEP, MAX_CARD_KEEP, MIN_COST_KEEP, MAX_COST_KEEP "
							+", MIN_VALUE_KEEP, MIN_VALUE_CARD_KEEP, MIN_VALUE_COST_KEEP"
							+", MAX_VALUE_KEEP, MAX_VALUE_CARD_KEEP, MAX_VALUE_COST_KEEP "
							+", MIN_CARD_CLIP, MAX_CARD_CLIP, MIN_COST_CLIP, MAX_COST_CLIP "
							+", MIN_VALUE_CLIP, MIN_VALUE_CARD_CLIP, MIN_VALUE_COST_CLIP "
							+", MAX_VALUE_CLIP, MAX_VALUE_CARD_CLIP, MAX_VALUE_COST_CLIP "
							+", GROUP_MEMBER "
							+", PSEQIOCOST, PSEQCPUCOST, PSEQCOST, PADJIOCOST, PADJCPUCOST, PADJCOST "
							+ "FROM "
							+ qualifier
							+ ".DSN_DETCOST_TABLE DT WHERE DT.QUERYNO = "
							+ sourceQueryNo
							+ " AND DT.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}
				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_SORT_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, "
							+ "PROGNAME, COLLID, SORTC, SORTN, SORTNO, "
							+ "KEYSIZE, ORDERCLASS, EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ qualifier
							+ ".DSN_SORT_TABLE ST WHERE "
							+ "ST.QUERYNO = "
							+ sourceQueryNo
							+ " AND ST.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
					
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_SORTKEY_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, PLANNO, APPLNAME, PROGNAME,"
							+ "COLLID, SORTNO, ORDERNO, EXPTYPE, TEXT, TABNO, "
							+ "COLNO, DATATYPE, LENGTH, CCSID, ORDERCLASS, "
							+ "EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ qualifier
							+ ".DSN_SORTKEY_TABLE ST WHERE "
							+ "ST.QUERYNO = "
							+ sourceQueryNo
							+ " AND ST.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
					
				} catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_PGRANGE_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, QBLOCKNO, TABNO, RANGE, "
							+ "FIRSTPART, LASTPART, NUMPARTS, EXPLAIN_TIME, GROUP_MEMBER  FROM "
							+ qualifier
							+ ".DSN_PGRANGE_TABLE PT WHERE "
							+ "PT.QUERYNO = "
							+ sourceQueryNo
							+ " AND PT.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
					
				}catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

				try
				{
					query = "INSERT INTO "
							+ "DB2OSC"
							+ ".DSN_VIEWREF_TABLE SELECT "
							+ destQueryNo
							+ " AS QUERYNO, APPLNAME, PROGNAME, VERSION, "
							+ "COLLID, CREATOR, NAME, TYPE, MQTUSE, EXPLAIN_TIME, GROUP_MEMBER FROM "
							+ qualifier
							+ ".DSN_VIEWREF_TABLE VT WHERE "
							+ "VT.QUERYNO = "
							+ sourceQueryNo
							+ " AND VT.EXPLAIN_TIME = '"+ explainTime+"'";
					executor.setSQLStatement(query);
					executor.executeUpdate();
					
				}catch (OSCSQLException sqle) {
					if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"Fail to copy access path.");
					}
					// ignore SQLCODE -204 and -117, the table format is wrong
					if( !sqle.getSqlCode().equals("-204")&&!sqle.getSqlCode().equals("-117"))
						throw sqle;
					else if (WCCConst.isTraceEnabled()) {
						WCCConst.exceptionTraceOnly(sqle, className, methodName,
								"the table format is wrong.");
					}
				}

	
				// This uses the same column list as branch 3, but GROUP_MEMBER is copied from the
				// source. Every failure is traced and dropped, as in the other branches.
				query = "INSERT INTO "
						+ "DB2OSC"
						+ ".DSN_QUERY_TABLE(\"QUERYNO\", TYPE, QUERY_STAGE, SEQNO, NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED) SELECT "
						+ destQueryNo + " AS QUERYNO, TYPE, QUERY_STAGE, SEQNO, "
						+ "NODE_DATA, EXPLAIN_TIME, GROUP_MEMBER, HASHKEY, HAS_PRED FROM "
						+ qualifier + ".DSN_QUERY_TABLE QT WHERE " + "QT.QUERYNO = "
						+ sourceQueryNo + " AND QT.EXPLAIN_TIME = '"
						+ explainTime+"'";
				executor.setSQLStatement(query);
				try {
					executor.executeUpdate();
				}catch(OSCSQLException sqle)
				{
					if( WCCConst.isTraceEnabled())
					{
						WCCConst.exceptionTraceOnly(sqle, className, methodName, "fail to copy data in query table.");
					}
				}
			}
			
			// Reached only when both mandatory inserts succeeded and every optional failure had a
			// tolerated SQLCODE. Rows from skipped tables stay absent; everything else is
			// committed together. This commit also commits any uncommitted work the caller left on
			// the connection.
			executor.getConnection().commit();
		
		} catch (ConnectionFailException cfe) {
			// ConnectionFailException, OSCSQLException and SQLException are all handled the same
			// way, and none of them is rethrown. The copy is undone back to the savepoint, and the
			// caller learns of the failure only through the returned count.
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"ConnectionFailException occured, the update was rolled back.");
			}
			try {
				// The savepoint is released right after the rollback so it does not remain on the
				// connection once this call ends.
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				// count is cleared only after both rollback and releaseSavepoint succeed. If
				// either throws, the method returns the PLAN_TABLE row count as it stood before
				// the failure.
				count = 0;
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
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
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
				executor.getConnection().rollback(savePoint);
				executor.getConnection().releaseSavepoint(savePoint);
				count = 0;
			} catch (SQLException e) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"Failed to rollback due to SQLException");
				}
			}
		} finally {
			try {
				// This runs only when auto-commit was on at entry. After a failure the rollback
				// has already removed this method's rows, so this commit only makes that state
				// final before auto-commit is switched back on. When auto-commit was off, nothing
				// is committed here, and after a failure the caller still owns the open
				// transaction.
				if (autoCommit)// change back to the autocommit setting
				{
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
		query = null;

		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName,
					"starts to copy access path");
		}
		return count;
	}

}
