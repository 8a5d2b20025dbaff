/*
 * Reads DB2 access-path rows from a plan table and groups them into one StatementPlanTableRecords
 * per statement. The rows are joined to either a package staging table or an explain staging
 * table. Four public source/target entry points delegate to two private overloads. The int flag
 * passed (0 for source, 1 for target) picks which staging table name replaces the '?' placeholder
 * in the SQL text. Each overload picks its SQL by DB2 version checks on the executor's connection
 * and runs it through the executor. It then walks the sorted result set, starting a new record
 * whenever the statement key changes and appending each row as a map from column name to string.
 * Every member is static and no state survives between calls.
 */
package com.ibm.datatools.dsoe.wapc.zos.dao;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wapc.common.util.CompTracer;
import com.ibm.datatools.dsoe.wapc.common.util.CompUtil;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.StagingTableManagerSQLS;
import com.ibm.datatools.dsoe.wapc.zos.dto.StatementPlanTableRecords;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manages the access to PLAN_TABLE or PAC staging table
 * 
 *
 */
public class PlanTableManager {

	/**
	 * Class name passed to CompTracer so traced failures identify this class.
	 */
	public static final String CLASS_NAME = PlanTableManager.class.getName();

	/**
	 * get the package statement plan table records from the staging table for source
	 * @param executor
	 * @param owner
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public static List<StatementPlanTableRecords> getSourcePlantableRecords(
			DynamicSQLExecutor executor, String owner) throws ConnectionFailException,
			OSCSQLException {
		// A type of 0 makes the shared overload read the package source staging table.
		return getPlantableRecords(executor, owner, 0);
	}
	
	/**
	 * get the package statement plan table records from the staging table for target
	 * @param executor
	 * @param owner
	 * @return
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public static List<StatementPlanTableRecords> getTargetPlantableRecords(
			DynamicSQLExecutor executor, String owner) throws ConnectionFailException,
			OSCSQLException {
		// Any non-zero type, here 1, makes the shared overload read the package target staging
		// table.
		return getPlantableRecords(executor, owner, 1);
	}
	
	/*
	 * get the package statement plan table records from the PLAN_TABLE for source (0) or target (other)
	 */
	@SuppressWarnings("resource")
	private static List<StatementPlanTableRecords> getPlantableRecords(
			DynamicSQLExecutor executor, String owner, int type) throws ConnectionFailException,
			OSCSQLException {
		// Label handed to the tracer in every catch block below; both private overloads use the
		// same text.
		final String METHOD_NAME = "List<StatementPlanTableRecords> getPlantableRecords()";
		ResultSet rs = null;
		// Filled in result-set order; turned into a null return at the end if nothing was added.
		List<StatementPlanTableRecords> result = new ArrayList<StatementPlanTableRecords>(); 
		
		// These two flags choose both the SQL text and which version-specific columns are read per
		// row. The column reads below must stay in step with the text chosen, or a missing column
		// raises SQLException.
		boolean isV11Up = CompUtil.isV11Up(executor.getConnection());
		boolean isV10Up = CompUtil.isV10Up(executor.getConnection());
		// The three texts share one shape. Staging rows for the owner are joined to PLAN_TABLE on
		// collection, program, version, bind time and query number, plus expansion reason on V11.
		// SYSINDEXES is joined to pick up CLUSTERRATIOF, which defaults to 0.0. Because the WHERE
		// clause tests PT.QBLOCK_TYPE NOT IN, a NULL block type evaluates to unknown, so staging
		// rows with no matching plan row drop out. The ORDER BY keeps rows of one statement
		// adjacent, which the grouping loop depends on.
		try {

			//create an entry for each package by packageName, queryNo and plan_table

			String dml = isV11Up ? "SELECT PT.APPLNAME , PT.COLLID , PT.PROGNAME , PT.VERSION , PT.QUERYNO , PT.QBLOCKNO , PT.PLANNO , PT.METHOD , PT.CREATOR , PT.TNAME , PT.TABNO , PT.ACCESSTYPE , PT.MATCHCOLS , PT.ACCESSCREATOR , PT.ACCESSNAME , PT.INDEXONLY , PT.SORTN_UNIQ , PT.SORTN_JOIN , PT.SORTN_ORDERBY , PT.SORTN_GROUPBY , PT.SORTC_UNIQ , PT.SORTC_JOIN , PT.SORTC_ORDERBY , PT.SORTC_GROUPBY , CASE WHEN PT.PREFETCH = 'D' THEN ''     ELSE PT.PREFETCH END AS PREFETCH , PT.MIXOPSEQ , PT.COLUMN_FN_EVAL , VALUE (PT.ACCESS_DEGREE, -1 )  AS ACCESS_DEGREE , VALUE (PT.JOIN_DEGREE, -1 ) AS JOIN_DEGREE , VALUE (PT.PARALLELISM_MODE, '') AS PARALLELISM_MODE , VALUE (PT.MERGE_JOIN_COLS, -1)  AS MERGE_JOIN_COLS , VALUE (PT.CORRELATION_NAME, '') AS CORRELATION_NAME , VALUE (PT.PAGE_RANGE, '') AS PAGE_RANGE , VALUE (PT.JOIN_TYPE , '') AS JOIN_TYPE , VALUE (PT.OPTHINT , '') AS OPTHINT , VALUE (PT.HINT_USED , '') AS HINT_USED , PT.BIND_TIME , PT.PRIMARY_ACCESSTYPE , PT.PARENT_QBLOCKNO , VALUE (PT.TABLE_TYPE, '') AS TABLE_TYPE , VALUE (PT.QBLOCK_TYPE, '') AS QBLOCK_TYPE , VALUE (IX.CLUSTERRATIOF, 0.0) AS CLUSTERRATIOF , PT.MERGC , PT.MERGN , PT.SCAN_DIRECTION , PT.EXPANSION_REASON FROM ? AS PK LEFT OUTER JOIN PLAN_TABLE AS PT ON PT.COLLID = PK.COLLID AND PT.PROGNAME  = PK.NAME AND PT.VERSION   = PK.VERSION AND PT.BIND_TIME = PK.BINDTIME AND PT.QUERYNO = PK.QUERYNO AND PT.EXPANSION_REASON = PK.EXPANSION_REASON LEFT OUTER JOIN SYSIBM.SYSINDEXES AS IX ON PT.ACCESSCREATOR = IX.CREATOR AND PT.ACCESSNAME = IX.NAME WHERE PK.OWNER = '#' AND (PT.TABLE_TYPE IS NULL OR PT.TABLE_TYPE NOT IN ('B', 'I', 'S')) AND PT.QBLOCK_TYPE NOT IN ('DELCUR', 'UPDCUR') ORDER BY PT.COLLID, PT.PROGNAME, PT.QUERYNO, PT.EXPANSION_REASON, PT.QBLOCKNO, PT.PLANNO, PT.MIXOPSEQ WITH UR"
					: (isV10Up ? "SELECT PT.APPLNAME , PT.COLLID , PT.PROGNAME , PT.VERSION , PT.QUERYNO , PT.QBLOCKNO , PT.PLANNO , PT.METHOD , PT.CREATOR , PT.TNAME , PT.TABNO , PT.ACCESSTYPE , PT.MATCHCOLS , PT.ACCESSCREATOR , PT.ACCESSNAME , PT.INDEXONLY , PT.SORTN_UNIQ , PT.SORTN_JOIN , PT.SORTN_ORDERBY , PT.SORTN_GROUPBY , PT.SORTC_UNIQ , PT.SORTC_JOIN , PT.SORTC_ORDERBY , PT.SORTC_GROUPBY , CASE WHEN PT.PREFETCH = 'D' THEN ''     ELSE PT.PREFETCH END AS PREFETCH , PT.MIXOPSEQ , PT.COLUMN_FN_EVAL , VALUE (PT.ACCESS_DEGREE, -1 )  AS ACCESS_DEGREE , VALUE (PT.JOIN_DEGREE, -1 ) AS JOIN_DEGREE , VALUE (PT.PARALLELISM_MODE, '') AS PARALLELISM_MODE , VALUE (PT.MERGE_JOIN_COLS, -1)  AS MERGE_JOIN_COLS , VALUE (PT.CORRELATION_NAME, '') AS CORRELATION_NAME , VALUE (PT.PAGE_RANGE, '') AS PAGE_RANGE , VALUE (PT.JOIN_TYPE , '') AS JOIN_TYPE , VALUE (PT.OPTHINT , '') AS OPTHINT , VALUE (PT.HINT_USED , '') AS HINT_USED , PT.BIND_TIME , PT.PRIMARY_ACCESSTYPE , PT.PARENT_QBLOCKNO , VALUE (PT.TABLE_TYPE, '') AS TABLE_TYPE , VALUE (PT.QBLOCK_TYPE, '') AS QBLOCK_TYPE , VALUE (IX.CLUSTERRATIOF, 0.0) AS CLUSTERRATIOF , PT.MERGC , PT.MERGN FROM ? AS PK LEFT OUTER JOIN PLAN_TABLE AS PT ON PT.COLLID = PK.COLLID AND PT.PROGNAME  = PK.NAME AND PT.VERSION   = PK.VERSION AND PT.BIND_TIME = PK.BINDTIME AND PT.QUERYNO = PK.QUERYNO LEFT OUTER JOIN SYSIBM.SYSINDEXES AS IX ON PT.ACCESSCREATOR = IX.CREATOR AND PT.ACCESSNAME = IX.NAME WHERE PK.OWNER = '#' AND (PT.TABLE_TYPE IS NULL OR PT.TABLE_TYPE NOT IN ('B', 'I', 'S')) AND PT.QBLOCK_TYPE NOT IN ('DELCUR', 'UPDCUR') ORDER BY PT.COLLID, PT.PROGNAME, PT.QUERYNO, PT.QBLOCKNO, PT.PLANNO, PT.MIXOPSEQ WITH UR"
							: "SELECT PT.APPLNAME , PT.COLLID , PT.PROGNAME , PT.VERSION , PT.QUERYNO , PT.QBLOCKNO , PT.PLANNO , PT.METHOD , PT.CREATOR , PT.TNAME , PT.TABNO , PT.ACCESSTYPE , PT.MATCHCOLS , PT.ACCESSCREATOR , PT.ACCESSNAME , PT.INDEXONLY , PT.SORTN_UNIQ , PT.SORTN_JOIN , PT.SORTN_ORDERBY , PT.SORTN_GROUPBY , PT.SORTC_UNIQ , PT.SORTC_JOIN , PT.SORTC_ORDERBY , PT.SORTC_GROUPBY , CASE WHEN PT.PREFETCH = 'D' THEN ''     ELSE PT.PREFETCH END AS PREFETCH , PT.MIXOPSEQ , PT.COLUMN_FN_EVAL , VALUE (PT.ACCESS_DEGREE, -1 )  AS ACCESS_DEGREE , VALUE (PT.JOIN_DEGREE, -1 ) AS JOIN_DEGREE , VALUE (PT.PARALLELISM_MODE, '') AS PARALLELISM_MODE , VALUE (PT.MERGE_JOIN_COLS, -1)  AS MERGE_JOIN_COLS , VALUE (PT.CORRELATION_NAME, '') AS CORRELATION_NAME , VALUE (PT.PAGE_RANGE, '') AS PAGE_RANGE , VALUE (PT.JOIN_TYPE , '') AS JOIN_TYPE , VALUE (PT.OPTHINT , '') AS OPTHINT , VALUE (PT.HINT_USED , '') AS HINT_USED , PT.BIND_TIME , PT.PRIMARY_ACCESSTYPE , PT.PARENT_QBLOCKNO , VALUE (PT.TABLE_TYPE, '') AS TABLE_TYPE , VALUE (PT.QBLOCK_TYPE, '') AS QBLOCK_TYPE , VALUE (IX.CLUSTERRATIOF, 0.0) AS CLUSTERRATIOF FROM ? AS PK LEFT OUTER JOIN PLAN_TABLE AS PT ON PT.COLLID = PK.COLLID AND PT.PROGNAME  = PK.NAME AND PT.VERSION   = PK.VERSION AND PT.BIND_TIME = PK.BINDTIME AND PT.QUERYNO = PK.QUERYNO LEFT OUTER JOIN SYSIBM.SYSINDEXES AS IX ON PT.ACCESSCREATOR = IX.CREATOR AND PT.ACCESSNAME = IX.NAME WHERE PK.OWNER = '#' AND (PT.TABLE_TYPE IS NULL OR PT.TABLE_TYPE NOT IN ('B', 'I', 'S')) AND PT.QBLOCK_TYPE NOT IN ('DELCUR', 'UPDCUR') ORDER BY PT.COLLID, PT.PROGNAME, PT.QUERYNO, PT.QBLOCKNO, PT.PLANNO, PT.MIXOPSEQ WITH UR");
			// owner goes into a quoted SQL literal, so embedded quotes are doubled
			dml = dml.replace("#", owner.replace("'", "''"));
			// String.replace swaps every '?' in the text; each SQL text holds one, the FROM
			// placeholder. Owner is already substituted at this point and is required to be
			// non-null, since replace is called on it.
			if (type == 0)
				dml = dml.replace("?",StagingTableManagerSQLS.PACKAGE_STAGING_SOURCE_TABLE_NAME);
			else
				dml = dml.replace("?",StagingTableManagerSQLS.PACKAGE_STAGING_TARGET_TABLE_NAME);
			// The statement must be set on the executor before executeQuery runs it.
			executor.setSQLStatement(dml);
			rs = executor.executeQuery();

			// Sentinel key values, so the first row opens a new entry unless its PROGNAME is "N/A"
			// and its QUERYNO is -1.
			String currentPkg = "N/A";
			int currentNo = -1;
			String currentExpansionReason = "N/A";
			// The entry currently receiving rows; it stays the target until the statement key
			// changes.
			StatementPlanTableRecords ser = null;
			Map<String, String> srte = null;

			while (rs.next()) {
				// Rows belong to the same entry while PROGNAME and QUERYNO match the previous row,
				// and on V11 EXPANSION_REASON too. For example, rows (P1,10), (P1,10), (P1,20)
				// give two entries, the first holding two row maps.
				if (currentPkg.equals(rs.getString("PROGNAME"))
						&& currentNo == rs.getInt("QUERYNO") && (!isV11Up || currentExpansionReason.equals(rs.getString("EXPANSION_REASON")))) {
					//do nothing in the same condition
				} else {
					//create a StatementPlanTableRecords for PACKAGE or QUERYNO changes
					ser = new StatementPlanTableRecords();
					// The entry's key comes from the first row of its group.
					ser.setQueryNo(rs.getInt("QUERYNO"));
					ser.setPackageName(rs.getString("PROGNAME"));
					ser.setCollectionID(rs.getString("COLLID"));
					// Expansion reason is stored only on V11, where the query selects that column;
					// String.valueOf turns a SQL NULL into "null".
					if(isV11Up)
						ser.setExpansionReason(String.valueOf(rs.getString("EXPANSION_REASON")));
					// The entry is added to the result at once; later rows are appended through
					// the same reference, so the list sees them.
					result.add(ser);
					// Remember the new key so the next row can be compared against it.
					currentNo = ser.getQueryNo();
					currentPkg = ser.getPackageName();
					if(isV11Up)
						currentExpansionReason = ser.getExpansionReason();

				}
				// A fresh map per row, so no two plan rows share one map.
				srte = new HashMap<String, String>();
				//set basic data
				srte.put("PROGNAME", String.valueOf(currentPkg));
				srte.put("QUERYNO", String.valueOf(currentNo));

				// String.valueOf makes a SQL NULL into the text "null", not a Java null; for
				// example, a missing VERSION is stored as "null".
				srte.put("APPLNAME", String.valueOf(rs.getString("APPLNAME")));
				srte.put("COLLID", String.valueOf(rs.getString("COLLID")));
				srte.put("VERSION", String.valueOf(rs.getString("VERSION")));
				srte.put("CREATOR", String.valueOf(rs.getString("CREATOR")));
				srte.put("TNAME", String.valueOf(rs.getString("TNAME")));
				srte.put("TABNO", String.valueOf(rs.getString("TABNO")));
				srte.put("ACCESSTYPE", String.valueOf(rs.getString("ACCESSTYPE")));
				srte.put("ACCESSCREATOR", String.valueOf(rs.getString("ACCESSCREATOR")));
				srte.put("ACCESSNAME", String.valueOf(rs.getString("ACCESSNAME")));
				srte.put("INDEXONLY", String.valueOf(rs.getString("INDEXONLY")));
				srte.put("SORTN_UNIQ", String.valueOf(rs.getString("SORTN_UNIQ")));
				srte.put("SORTN_JOIN", String.valueOf(rs.getString("SORTN_JOIN")));
				srte.put("SORTN_ORDERBY", String.valueOf(rs.getString("SORTN_ORDERBY")));
				srte.put("SORTN_GROUPBY", String.valueOf(rs.getString("SORTN_GROUPBY")));
				srte.put("SORTC_UNIQ", String.valueOf(rs.getString("SORTC_UNIQ")));
				srte.put("SORTC_JOIN", String.valueOf(rs.getString("SORTC_JOIN")));
				srte.put("SORTC_ORDERBY", String.valueOf(rs.getString("SORTC_ORDERBY")));
				srte.put("SORTC_GROUPBY", String.valueOf(rs.getString("SORTC_GROUPBY")));
				srte.put("PREFETCH", String.valueOf(rs.getString("PREFETCH")));
				srte.put("COLUMN_FN_EVAL",String.valueOf(rs.getString("COLUMN_FN_EVAL")));
				srte.put("PARALLELISM_MODE", String.valueOf(rs.getString("PARALLELISM_MODE")));
				srte.put("CORRELATION_NAME", String.valueOf(rs.getString("CORRELATION_NAME")));
				srte.put("PAGE_RANGE", String.valueOf(rs.getString("PAGE_RANGE")));
				srte.put("JOIN_TYPE", String.valueOf(rs.getString("JOIN_TYPE")));
				srte.put("OPTHINT", String.valueOf(rs.getString("OPTHINT")));
				srte.put("HINT_USED", String.valueOf(rs.getString("HINT_USED")));
				// The timestamp is stored in its Timestamp.toString form, or "null" when the
				// column is NULL.
				srte.put("BIND_TIME", String.valueOf(rs.getTimestamp("BIND_TIME")));
				// PREFETCH was already mapped by the query so that 'D' reads as an empty string.
				srte.put("PRIMARY_ACCESSTYPE", String.valueOf(rs.getString("PRIMARY_ACCESSTYPE")));

				srte.put("TABLE_TYPE", String.valueOf(rs.getString("TABLE_TYPE")));
				srte.put("QBLOCK_TYPE", String.valueOf(rs.getString("QBLOCK_TYPE")));

				//set the INTEGER data
				srte.put("QBLOCKNO", String.valueOf(rs.getInt("QBLOCKNO")));
				// JDBC getInt returns 0 for a SQL NULL. The degree and merge-join columns never
				// reach that case, because the query replaces NULL with -1, so an absent
				// ACCESS_DEGREE is stored as "-1".
				srte.put("PLANNO", String.valueOf(rs.getInt("PLANNO")));
				srte.put("METHOD", String.valueOf(rs.getInt("METHOD")));
				srte.put("MATCHCOLS", String.valueOf(rs.getInt("MATCHCOLS")));
				srte.put("MIXOPSEQ", String.valueOf(rs.getInt("MIXOPSEQ")));
				srte.put("ACCESS_DEGREE", String.valueOf(rs.getInt("ACCESS_DEGREE")));
				srte.put("JOIN_DEGREE", String.valueOf(rs.getInt("JOIN_DEGREE")));
				srte.put("MERGE_JOIN_COLS", String.valueOf(rs.getInt("MERGE_JOIN_COLS")));
				srte.put("PARENT_QBLOCKNO", String.valueOf(rs.getInt("PARENT_QBLOCKNO")));

				//set the DOUBLE data
				srte.put("CLUSTERRATIOF", String.valueOf(rs.getDouble("CLUSTERRATIOF")));
				
				// MERGC and MERGN are selected only by the V11 and V10 texts, so they are read
				// only when the V10 check holds. CLUSTERRATIOF above is stored as the double's
				// text, for example "0.0" when no index matched.
				if(isV10Up) {
				srte.put("MERGC", String.valueOf(rs.getString("MERGC")));
				srte.put("MERGN", String.valueOf(rs.getString("MERGN")));
				}
				
				// SCAN_DIRECTION and EXPANSION_REASON appear only in the V11 text.
				if(isV11Up) {
					srte.put("SCAN_DIRECTION", String.valueOf(rs.getString("SCAN_DIRECTION")));
					srte.put("EXPANSION_REASON", String.valueOf(rs.getString("EXPANSION_REASON")));
				}

				// Appends the row map to the current entry; ser was set by the row that opened the
				// group.
				ser.addPlantableRecords(srte);

			}

		} catch (ConnectionFailException e) {
			// Traced here, then rethrown unchanged so the caller sees the original type.
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to get package statement plan table records.", new String[] {});
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to get package statement plan table records.", new String[] {});
			throw e;
		} catch (SQLException e) {
			// Raw JDBC failures, including a read of an unselected column, are traced and then
			// wrapped.
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to get package statement plan table records.", new String[] {});
			// The wrapper carries the original exception, a message id, and the driver's error
			// code and SQL state.
			throw new OSCSQLException(e, new OSCMessage("04010201"),
					e.getErrorCode(), e.getSQLState());

		}
		// No matching rows yields null, not an empty list, so callers must check for null.
		if (result.size() == 0) {
			return null;
		}
		
		return result;
	}

	/**
	 * get the package statement plan table records from the Explain Statement Staging Table for Source
	 * @param executor
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public static List<StatementPlanTableRecords> getSourceExplainPlantableRecords(
			DynamicSQLExecutor executor) throws ConnectionFailException,
			OSCSQLException {
		// Type 0 selects the explain source staging table in the explain overload.
		return getPlantableRecords(executor, 0);
	}
	
	/**
	 * get the package statement plan table records from the Explain Statement Staging Table for Target
	 * @param executor
	 * @throws ConnectionFailException
	 * @throws OSCSQLException
	 */
	public static List<StatementPlanTableRecords> getTargetExplainPlantableRecords(
			DynamicSQLExecutor executor) throws ConnectionFailException,
			OSCSQLException {
		// Non-zero type selects the explain target staging table in the explain overload.
		return getPlantableRecords(executor, 1);
	}

	/*
	 * get the package statement plan table records from the DB2OSC.PLAN_TABLE for source (0) or target (other)
	 */
	@SuppressWarnings("resource")
	private static List<StatementPlanTableRecords> getPlantableRecords(
			DynamicSQLExecutor executor, int type) throws ConnectionFailException,
			OSCSQLException {
		// Same trace label text as the package overload.
		final String METHOD_NAME = "List<StatementPlanTableRecords> getPlantableRecords()";
		// The V8 text is used only when the connection is a real DB2 V8 and the mode reported by
		// ConnectionFactory is 4 or less; otherwise the flag stays false.
		boolean isV8CM = false;
		if(WCCConst.isRealDB2V8(executor.getConnection())) {
			if(ConnectionFactory.getDbMode(executor.getConnection()) <= 4)
				isV8CM = true;
			else
				isV8CM = false;
		}
		// Checked after the V8 flag, so when isV8CM is true the V8 text wins regardless of this
		// flag.
		boolean isV11Up = CompUtil.isV11Up(executor.getConnection());
		ResultSet rs = null;
		List<StatementPlanTableRecords> result = new ArrayList<StatementPlanTableRecords>(); 
		// These texts join the explain staging table to DB2OSC.PLAN_TABLE on query number and
		// explain time = bind time, plus expansion reason on V11. There is no owner filter. Block
		// types INSERT, UNION and UNIONA are excluded as well as DELCUR and UPDCUR. The V8 text
		// skips the SYSINDEXES join and selects a constant 0.0 for CLUSTERRATIOF.
		try {

			String dml = isV8CM ? "SELECT PT.APPLNAME , PT.COLLID , PT.PROGNAME , PT.VERSION , PT.QUERYNO , PT.QBLOCKNO , PT.PLANNO , PT.METHOD , PT.CREATOR , PT.TNAME , PT.TABNO , PT.ACCESSTYPE , PT.MATCHCOLS , PT.ACCESSCREATOR , PT.ACCESSNAME , PT.INDEXONLY , PT.SORTN_UNIQ , PT.SORTN_JOIN , PT.SORTN_ORDERBY , PT.SORTN_GROUPBY , PT.SORTC_UNIQ , PT.SORTC_JOIN , PT.SORTC_ORDERBY , PT.SORTC_GROUPBY , CASE WHEN PT.PREFETCH = 'D' THEN ''     ELSE PT.PREFETCH END AS PREFETCH , PT.MIXOPSEQ , PT.COLUMN_FN_EVAL , VALUE (PT.ACCESS_DEGREE, -1 )  AS ACCESS_DEGREE , VALUE (PT.JOIN_DEGREE, -1 ) AS JOIN_DEGREE , VALUE (PT.PARALLELISM_MODE, '') AS PARALLELISM_MODE , VALUE (PT.MERGE_JOIN_COLS, -1)  AS MERGE_JOIN_COLS , VALUE (PT.CORRELATION_NAME, '') AS CORRELATION_NAME , VALUE (PT.PAGE_RANGE, '') AS PAGE_RANGE , VALUE (PT.JOIN_TYPE , '') AS JOIN_TYPE , VALUE (PT.OPTHINT , '') AS OPTHINT , VALUE (PT.HINT_USED , '') AS HINT_USED , PT.BIND_TIME , PT.PRIMARY_ACCESSTYPE , PT.PARENT_QBLOCKNO , VALUE (PT.TABLE_TYPE, '') AS TABLE_TYPE , VALUE (PT.QBLOCK_TYPE, '') AS QBLOCK_TYPE , 0.0 AS CLUSTERRATIOF FROM ? AS PK LEFT OUTER JOIN DB2OSC.PLAN_TABLE AS PT ON PT.QUERYNO = PK.QUERYNO AND PT.BIND_TIME = PK.EXPLAIN_TIME WHERE (PT.TABLE_TYPE IS NULL OR PT.TABLE_TYPE NOT IN ('B', 'I', 'S')) AND PT.QBLOCK_TYPE NOT IN ('INSERT', 'UNION', 'UNIONA'                                   ,'DELCUR', 'UPDCUR') ORDER BY PT.QUERYNO, PT.QBLOCKNO, PT.PLANNO, PT.MIXOPSEQ": 
				(isV11Up ? "SELECT PT.APPLNAME , PT.COLLID , PT.PROGNAME , PT.VERSION , PT.QUERYNO , PT.QBLOCKNO , PT.PLANNO , PT.METHOD , PT.CREATOR , PT.TNAME , PT.TABNO , PT.ACCESSTYPE , PT.MATCHCOLS , PT.ACCESSCREATOR , PT.ACCESSNAME , PT.INDEXONLY , PT.SORTN_UNIQ , PT.SORTN_JOIN , PT.SORTN_ORDERBY , PT.SORTN_GROUPBY , PT.SORTC_UNIQ , PT.SORTC_JOIN , PT.SORTC_ORDERBY , PT.SORTC_GROUPBY , CASE WHEN PT.PREFETCH = 'D' THEN ''     ELSE PT.PREFETCH END AS PREFETCH , PT.MIXOPSEQ , PT.COLUMN_FN_EVAL , VALUE (PT.ACCESS_DEGREE, -1 )  AS ACCESS_DEGREE , VALUE (PT.JOIN_DEGREE, -1 ) AS JOIN_DEGREE , VALUE (PT.PARALLELISM_MODE, '') AS PARALLELISM_MODE , VALUE (PT.MERGE_JOIN_COLS, -1)  AS MERGE_JOIN_COLS , VALUE (PT.CORRELATION_NAME, '') AS CORRELATION_NAME , VALUE (PT.PAGE_RANGE, '') AS PAGE_RANGE , VALUE (PT.JOIN_TYPE , '') AS JOIN_TYPE , VALUE (PT.OPTHINT , '') AS OPTHINT , VALUE (PT.HINT_USED , '') AS HINT_USED , PT.BIND_TIME , PT.PRIMARY_ACCESSTYPE , PT.PARENT_QBLOCKNO , VALUE (PT.TABLE_TYPE, '') AS TABLE_TYPE , VALUE (PT.QBLOCK_TYPE, '') AS QBLOCK_TYPE , VALUE (IX.CLUSTERRATIOF, 0.0) AS CLUSTERRATIOF , PT.MERGC , PT.MERGN , PT.SCAN_DIRECTION , PT.EXPANSION_REASON FROM ? AS PK LEFT OUTER JOIN DB2OSC.PLAN_TABLE AS PT ON PT.QUERYNO = PK.QUERYNO AND PT.BIND_TIME = PK.EXPLAIN_TIME AND PT.EXPANSION_REASON = PK.EXPANSION_REASON LEFT OUTER JOIN SYSIBM.SYSINDEXES AS IX ON PT.ACCESSCREATOR = IX.CREATOR AND PT.ACCESSNAME = IX.NAME WHERE (PT.TABLE_TYPE IS NULL OR PT.TABLE_TYPE NOT IN ('B', 'I', 'S')) AND PT.QBLOCK_TYPE NOT IN ('INSERT', 'UNION', 'UNIONA'                                   ,'DELCUR', 'UPDCUR') ORDER BY PT.QUERYNO, PT.EXPANSION_REASON, PT.QBLOCKNO, PT.PLANNO, PT.MIXOPSEQ WITH UR"
						: "SELECT PT.APPLNAME , PT.COLLID , PT.PROGNAME , PT.VERSION , PT.QUERYNO , PT.QBLOCKNO , PT.PLANNO , PT.METHOD , PT.CREATOR , PT.TNAME , PT.TABNO , PT.ACCESSTYPE , PT.MATCHCOLS , PT.ACCESSCREATOR , PT.ACCESSNAME , PT.INDEXONLY , PT.SORTN_UNIQ , PT.SORTN_JOIN , PT.SORTN_ORDERBY , PT.SORTN_GROUPBY , PT.SORTC_UNIQ , PT.SORTC_JOIN , PT.SORTC_ORDERBY , PT.SORTC_GROUPBY , CASE WHEN PT.PREFETCH = 'D' THEN ''     ELSE PT.PREFETCH END AS PREFETCH , PT.MIXOPSEQ , PT.COLUMN_FN_EVAL , VALUE (PT.ACCESS_DEGREE, -1 )  AS ACCESS_DEGREE , VALUE (PT.JOIN_DEGREE, -1 ) AS JOIN_DEGREE , VALUE (PT.PARALLELISM_MODE, '') AS PARALLELISM_MODE , VALUE (PT.MERGE_JOIN_COLS, -1)  AS MERGE_JOIN_COLS , VALUE (PT.CORRELATION_NAME, '') AS CORRELATION_NAME , VALUE (PT.PAGE_RANGE, '') AS PAGE_RANGE , VALUE (PT.JOIN_TYPE , '') AS JOIN_TYPE , VALUE (PT.OPTHINT , '') AS OPTHINT , VALUE (PT.HINT_USED , '') AS HINT_USED , PT.BIND_TIME , PT.PRIMARY_ACCESSTYPE , PT.PARENT_QBLOCKNO , VALUE (PT.TABLE_TYPE, '') AS TABLE_TYPE , VALUE (PT.QBLOCK_TYPE, '') AS QBLOCK_TYPE , VALUE (IX.CLUSTERRATIOF, 0.0) AS CLUSTERRATIOF FROM ? AS PK LEFT OUTER JOIN DB2OSC.PLAN_TABLE AS PT ON PT.QUERYNO = PK.QUERYNO AND PT.BIND_TIME = PK.EXPLAIN_TIME LEFT OUTER JOIN SYSIBM.SYSINDEXES AS IX ON PT.ACCESSCREATOR = IX.CREATOR AND PT.ACCESSNAME = IX.NAME WHERE (PT.TABLE_TYPE IS NULL OR PT.TABLE_TYPE NOT IN ('B', 'I', 'S')) AND PT.QBLOCK_TYPE NOT IN ('INSERT', 'UNION', 'UNIONA'                                   ,'DELCUR', 'UPDCUR') ORDER BY PT.QUERYNO, PT.QBLOCKNO, PT.PLANNO, PT.MIXOPSEQ WITH UR");

			// Only the FROM placeholder is substituted; these texts have no owner placeholder.
			if (type == 0)
				dml = dml.replace("?",StagingTableManagerSQLS.EXPLAIN_VERSION_STAGING_SOURCE_TABLE_NAME);
			else
				dml = dml.replace("?",StagingTableManagerSQLS.EXPLAIN_VERSION_STAGING_TARGET_TABLE_NAME);
			// Set the statement before running it, as in the package overload.
			executor.setSQLStatement(dml);
			rs = executor.executeQuery();

			// -1 as sentinel, so the first row opens a new entry unless its QUERYNO is -1.
			int currentNo = -1;
			String currentExpansionReason = "N/A";
			// Current entry receiving rows; it is replaced only when the key below changes.
			StatementPlanTableRecords ser = null;
			Map<String, String> srte = null;

			while (rs.next()) {
				// Rows are grouped by QUERYNO and, on V11, also by EXPANSION_REASON, matching the
				// sort order of the query. Rows that share a query number but differ in expansion
				// reason go into separate entries.
				if (currentNo == rs.getInt("QUERYNO") && (!isV11Up || currentExpansionReason.equals(String.valueOf(rs.getString("EXPANSION_REASON"))))) {
					//do nothing in the same condition
				} else {
					//create a StatementPlanTableRecords for QUERYNO changes
					ser = new StatementPlanTableRecords();
					// Package name and collection come from the first row of the group and are not
					// re-checked for later rows.
					ser.setQueryNo(rs.getInt("QUERYNO"));
					ser.setPackageName(rs.getString("PROGNAME"));
					ser.setCollectionID(rs.getString("COLLID"));
					if(isV11Up)
						ser.setExpansionReason(String.valueOf(rs.getString("EXPANSION_REASON")));
					// Added immediately; later rows reach it through the shared reference.
					result.add(ser);
					// Only the query number and, on V11, the expansion reason form the key here;
					// program name is not compared.
					currentNo = ser.getQueryNo();
					if(isV11Up)
						currentExpansionReason = ser.getExpansionReason();
				}
				// One new map per plan row.
				srte = new HashMap<String, String>();
				//set basic data
				srte.put("PROGNAME", String.valueOf(ser.getPackageName()));
				// QUERYNO is the group key, which equals this row's value by the grouping rule.
				srte.put("QUERYNO", String.valueOf(currentNo));

				// As in the package overload, a SQL NULL is stored as the text "null".
				srte.put("APPLNAME", String.valueOf(rs.getString("APPLNAME")));
				srte.put("COLLID", String.valueOf(rs.getString("COLLID")));
				srte.put("VERSION", String.valueOf(rs.getString("VERSION")));
				srte.put("CREATOR", String.valueOf(rs.getString("CREATOR")));
				srte.put("TNAME", String.valueOf(rs.getString("TNAME")));
				srte.put("TABNO", String.valueOf(rs.getString("TABNO")));
				srte.put("ACCESSTYPE", String.valueOf(rs.getString("ACCESSTYPE")));
				srte.put("ACCESSCREATOR", String.valueOf(rs.getString("ACCESSCREATOR")));
				srte.put("ACCESSNAME", String.valueOf(rs.getString("ACCESSNAME")));
				srte.put("INDEXONLY", String.valueOf(rs.getString("INDEXONLY")));
				srte.put("SORTN_UNIQ", String.valueOf(rs.getString("SORTN_UNIQ")));
				srte.put("SORTN_JOIN", String.valueOf(rs.getString("SORTN_JOIN")));
				srte.put("SORTN_ORDERBY", String.valueOf(rs.getString("SORTN_ORDERBY")));
				srte.put("SORTN_GROUPBY", String.valueOf(rs.getString("SORTN_GROUPBY")));
				srte.put("SORTC_UNIQ", String.valueOf(rs.getString("SORTC_UNIQ")));
				srte.put("SORTC_JOIN", String.valueOf(rs.getString("SORTC_JOIN")));
				srte.put("SORTC_ORDERBY", String.valueOf(rs.getString("SORTC_ORDERBY")));
				srte.put("SORTC_GROUPBY", String.valueOf(rs.getString("SORTC_GROUPBY")));
				srte.put("PREFETCH", String.valueOf(rs.getString("PREFETCH")));
				srte.put("COLUMN_FN_EVAL",String.valueOf(rs.getString("COLUMN_FN_EVAL")));
				srte.put("PARALLELISM_MODE", String.valueOf(rs.getString("PARALLELISM_MODE")));
				srte.put("CORRELATION_NAME", String.valueOf(rs.getString("CORRELATION_NAME")));
				srte.put("PAGE_RANGE", String.valueOf(rs.getString("PAGE_RANGE")));
				srte.put("JOIN_TYPE", String.valueOf(rs.getString("JOIN_TYPE")));
				srte.put("OPTHINT", String.valueOf(rs.getString("OPTHINT")));
				srte.put("HINT_USED", String.valueOf(rs.getString("HINT_USED")));
				// Timestamp text, or "null" when BIND_TIME is NULL.
				srte.put("BIND_TIME", String.valueOf(rs.getTimestamp("BIND_TIME")));
				srte.put("PRIMARY_ACCESSTYPE", String.valueOf(rs.getString("PRIMARY_ACCESSTYPE")));

				srte.put("TABLE_TYPE", String.valueOf(rs.getString("TABLE_TYPE")));
				srte.put("QBLOCK_TYPE", String.valueOf(rs.getString("QBLOCK_TYPE")));

				//set the INTEGER data
				srte.put("QBLOCKNO", String.valueOf(rs.getInt("QBLOCKNO")));
				// getInt yields 0 on SQL NULL; the degree and merge-join columns are already -1
				// when NULL.
				srte.put("PLANNO", String.valueOf(rs.getInt("PLANNO")));
				srte.put("METHOD", String.valueOf(rs.getInt("METHOD")));
				srte.put("MATCHCOLS", String.valueOf(rs.getInt("MATCHCOLS")));
				srte.put("MIXOPSEQ", String.valueOf(rs.getInt("MIXOPSEQ")));
				srte.put("ACCESS_DEGREE", String.valueOf(rs.getInt("ACCESS_DEGREE")));
				srte.put("JOIN_DEGREE", String.valueOf(rs.getInt("JOIN_DEGREE")));
				srte.put("MERGE_JOIN_COLS", String.valueOf(rs.getInt("MERGE_JOIN_COLS")));
				srte.put("PARENT_QBLOCKNO", String.valueOf(rs.getInt("PARENT_QBLOCKNO")));

				//set the DOUBLE data
				srte.put("CLUSTERRATIOF", String.valueOf(rs.getDouble("CLUSTERRATIOF")));
				
				// These two columns exist only in the V11 text; MERGC and MERGN are never read by
				// this overload.
				if(isV11Up) {
					srte.put("SCAN_DIRECTION", String.valueOf(rs.getString("SCAN_DIRECTION")));
					srte.put("EXPANSION_REASON", String.valueOf(rs.getString("EXPANSION_REASON")));
				}

				// The row map joins the entry opened by this group's first row.
				ser.addPlantableRecords(srte);

			}

		} catch (ConnectionFailException e) {
			// Traced and rethrown as is; the OSCSQLException branch does the same.
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to get package statement plan table records.", new String[] {});
			throw e;
		} catch (OSCSQLException e) {
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to get package statement plan table records.", new String[] {});
			throw e;
		} catch (SQLException e) {
			// SQLException is traced, then wrapped with a message id plus the driver's error code
			// and SQL state.
			CompTracer.exceptionTraceOnly(e, CLASS_NAME, METHOD_NAME,
					"Failed to get package statement plan table records.", new String[] {});
			throw new OSCSQLException(e, new OSCMessage("04010201"),
					e.getErrorCode(), e.getSQLState());

		}
		// An empty scan returns null rather than an empty list.
		if (result.size() == 0) {
			return null;
		}
		
		return result;
	}


}
