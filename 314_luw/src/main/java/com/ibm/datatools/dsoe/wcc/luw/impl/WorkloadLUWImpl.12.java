package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.XMLUtil;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.explain.luw.util.ExplainUtil;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.SourceType;
import com.ibm.datatools.dsoe.wcc.WorkloadError;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.util.WCCUtility;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;

public class WorkloadLUWImpl extends AbstractWorkload implements WorkloadLUW {

	private Connection connection;

	private int id = 0;

	private String name;

	private String owner;

	private String className = "com.ibm.datatools.dsoe.wcc.impl.WorkloadLUWImpl";

	private DynamicSQLExecutor sqlExecutor;

	private Info4CollectingExplainEXP collectExpInfo = null;

	private Info4CollectingExplainEVM collectExpEvmInfo = null;

	String explain_table_schema = "";

	private class ConsolidateObject implements Comparable {

		private String explain_table_schema = "";

		private int srcType;

		private int stmtTextId;

		//for explain table
		private Timestamp explain_time;

		private String pkgschema;

		private String pkgname;

		private Long STMTNO_LONG;

		private String defaultSchema;

		private String UNIQUE_ID;

		private Integer TOTAL_SECT_INT;

		private String ISOLATION;

		private String FUNC_PATH;

		private Integer QUERYOPT_INT;

		private String EXPLAIN_LEVEL;

		private String EXPLAIN_MODE;

		private Object EXPLICIT_BIND_TIME_TIMESTAMP;

		private Object LAST_BIND_TIME_TIMESTAMP;

		private String DEGREE;

		private String DYNAMICRULES;

		private BigDecimal REFRESHAGE_DECIMAL;

		private String REOPTVAR;

		private String PKGVERSION;

		private String OPTPROFILESCHEMA;

		private String OPTPROFILENAME;

		private Date LASTUSED_DATE;

		private Integer MEMBER_INT;

		//for section table
		private String SECTION_TYPE;

		private String EXECUTABLE_ID;

		private Long SECTION_NUMBER_LONG;

		private Long NUM_EXECUTIONS_LONG;

		private String VALID;

		private String STMT_TYPE_ID;

		private Long STMT_PKG_CACHE_ID_LONG;

		private String MAINTAINED_TABLE_TYPE;

		private String ROUTINESCHEMA;

		private String ROUTINEMODULENAME;

		private String ROUTINENAME;

		private String ROUTINETYPE;

		private String SPECIFICNAME;

		private String DTERMINISTIC;

		private String EXTERNAL_ACTION;

		private String NULLCALL;

		// for evm table
		private Timestamp ACT_TIME_STARTED; // event_monitor time

		private Integer srcIDInt;

		private String explain_requester;

		private String activity_id;

		private String appl_id;

		private String uow_id;

		private String event_monitor_name;

		List rtData = null;

		/**
		 * Adds another event-monitor row's runtime metrics into this one, position by position.
		 * Index 0 holds the instance id and the last entry is not a counter, so both are skipped;
		 * e.g. [instId, 5, 7, x] plus [.., 2, 3, ..] gives [instId, 7, 10, x]. Entries that are
		 * null on either side stay as they are, and the other list must be at least as long as
		 * rtData.
		 */
		public void aggregateRT(ConsolidateObject newObj) {

			if (this.srcType == SourceType.EVENTMONITORTABLE.toInt()) {

				List newObjRT = newObj.getRunTimeMetrics();
				if (newObjRT == null)
					return;

				int i = 0;
				for (Object rt : this.rtData) {
					// skip the first and the last entry
					if (i != 0 && i != rtData.size() - 1 && rt != null && newObjRT.get(i) != null)
						rtData.set(i, (Long) rt + (Long) newObjRT.get(i)); // accumulate the metric into this object

					i++;
				}
			}

		}

		/**
		 * Requester, package name and package schema are space-padded to 8 characters.
		 * explain_time must be non-null; null statement or section numbers become the text "null".
		 */
		public ExplainHandle getExplainHandle() {
			return new ExplainHandle(ExplainUtil.stringPadding(this.explain_requester, 8, ' '), this.explain_time.toString(), ExplainUtil.stringPadding(this.pkgname, 8, ' '), ExplainUtil
					.stringPadding(this.pkgschema, 8, ' '), this.PKGVERSION, this.STMTNO_LONG + "", this.SECTION_NUMBER_LONG + "");
		}

		public String getExplainTableSchem() {
			return this.explain_table_schema;
		}

		public ActivityKey getActivityKey() {

			return new ActivityKey(this.appl_id, this.uow_id, this.activity_id, this.event_monitor_name);
		}

		/**
		 * Counts only for event-monitor rows, where each matching activity adds one execution;
		 * NUM_EXECUTIONS_LONG must already be set.
		 */
		public void increamentNumExecution() {
			if (this.srcType == SourceType.EVENTMONITORTABLE.toInt())
				this.NUM_EXECUTIONS_LONG++;
		}

		public long getNumExecutions() {
			return NUM_EXECUTIONS_LONG;
		}

		public void setNumExecution(long num) {
			this.NUM_EXECUTIONS_LONG = num;
		}

		/**
		 * Equality depends only on this object's source type. For explain-table rows, dynamic
		 * sections ("D") match on statement text id alone, while others also need the same package
		 * schema, name, statement number and section number. Event-monitor rows match on
		 * executable id. Any other source type is never equal, not even to itself.
		 */
		public boolean equals(Object o) {
			if (!(o instanceof ConsolidateObject))
				return false;

			if (this.srcType == SourceType.LUWEXPLAINTABLE.toInt()) {
				ConsolidateObject o1 = (ConsolidateObject) o;

				if (this.SECTION_TYPE.equalsIgnoreCase("D"))
					if (this.stmtTextId == o1.stmtTextId)
						return true;
					else
						return false;
				else if (this.pkgschema.equals(o1.pkgschema) && this.pkgname.equals(o1.pkgname) && this.STMTNO_LONG.equals(o1.STMTNO_LONG) && this.SECTION_NUMBER_LONG.equals(o1.SECTION_NUMBER_LONG)
						&& this.stmtTextId == o1.stmtTextId)
					return true;
				else
					return false;

			} else if (this.srcType == SourceType.EVENTMONITORTABLE.toInt()) {
				ConsolidateObject o1 = (ConsolidateObject) o;
				if (this.EXECUTABLE_ID.equals(o1.EXECUTABLE_ID))
					return true;
				else
					return false;
			} else
				return false;
		}

		/**
		 * Orders by explain time for explain-table rows and by activity start time for
		 * event-monitor rows; other source types compare as 0. The argument must be a
		 * ConsolidateObject and the relevant timestamp must be non-null.
		 */
		public int compareTo(Object o) {
			ConsolidateObject o1 = (ConsolidateObject) o;
			if (this.srcType == SourceType.LUWEXPLAINTABLE.toInt())
				if (this.explain_time.after(o1.explain_time))
					return 1;
				else if (this.explain_time.equals(o1.explain_time))
					return 0;
				else
					return -1;
			else if (this.srcType == SourceType.EVENTMONITORTABLE.toInt())
				if (this.ACT_TIME_STARTED.after(o1.ACT_TIME_STARTED))
					return 1;
				else if (this.ACT_TIME_STARTED.equals(o1.ACT_TIME_STARTED))
					return 0;
				else
					return -1;
			else
				return 0;

		}

		public int insertConsolidatedInstance() throws ConnectionFailException, OSCSQLException, SQLException {

			int instId = 0;

			// The shared executor is only given statement 1001 again when it holds something else,
			// so repeated inserts reuse the same statement.
			if (sqlExecutor.getSQLStatement() == null || !WCCLUWSQLs.getSQL(1001).equalsIgnoreCase(sqlExecutor.getSQLStatement()))
				sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1001));

			ParaType[] hvType = null;
			Object[] hvData = null;

			// The 44 types match the value array by position: the first 27 are explain-table
			// columns, the next 16 are section columns, and the last is a BLOB.
			hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
			ParaType.VARCHAR, ParaType.VARCHAR, ParaType.LONG, ParaType.VARCHAR,
			ParaType.VARCHAR, ParaType.VARBINARY, ParaType.INTEGER, ParaType.VARCHAR,
			ParaType.CLOB, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR,
			ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.VARCHAR, ParaType.VARCHAR,
			ParaType.DECIMAL, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
			ParaType.VARCHAR, ParaType.DATE, ParaType.INTEGER,

			ParaType.VARCHAR, ParaType.VARBINARY, ParaType.LONG, ParaType.LONG,
			ParaType.VARCHAR, ParaType.VARCHAR, ParaType.LONG, ParaType.VARCHAR,
			ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
			ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
			ParaType.BLOB };

			Object[] os = new Object[44];

			os[0] = stmtTextId;
			os[1] = WorkloadLUWImpl.this.getId();
			os[2] = srcIDInt;

			os[4] = pkgschema;
			os[5] = pkgname;
			os[6] = STMTNO_LONG;
			os[7] = owner;
			os[8] = defaultSchema;
			// An empty or null unique id is stored as SQL NULL; otherwise the hex text is
			// converted to bytes.
			os[9] = (UNIQUE_ID == null || UNIQUE_ID.length() == 0) ? null : XMLUtil.hexStringToBytes(UNIQUE_ID);
			os[10] = TOTAL_SECT_INT;
			os[11] = ISOLATION;
			os[12] = FUNC_PATH;
			os[13] = QUERYOPT_INT;
			os[14] = EXPLAIN_LEVEL;
			os[15] = EXPLAIN_MODE;
			os[16] = EXPLICIT_BIND_TIME_TIMESTAMP;
			os[17] = LAST_BIND_TIME_TIMESTAMP;
			os[18] = DEGREE;
			os[19] = DYNAMICRULES;
			os[20] = REFRESHAGE_DECIMAL;
			os[21] = REOPTVAR;
			os[22] = PKGVERSION;
			os[23] = OPTPROFILESCHEMA;
			os[24] = OPTPROFILENAME;
			os[25] = LASTUSED_DATE;
			os[26] = MEMBER_INT;

			os[27] = SECTION_TYPE;
			// Only null maps to SQL NULL here; an empty executable id still goes through the hex
			// conversion.
			os[28] = EXECUTABLE_ID == null ? null : XMLUtil.hexStringToBytes(EXECUTABLE_ID);
			os[29] = SECTION_NUMBER_LONG;
			os[30] = NUM_EXECUTIONS_LONG;
			os[31] = VALID;
			os[32] = STMT_TYPE_ID;
			os[33] = STMT_PKG_CACHE_ID_LONG;
			os[34] = MAINTAINED_TABLE_TYPE;
			os[35] = ROUTINESCHEMA;
			os[36] = ROUTINEMODULENAME;
			os[37] = ROUTINENAME;
			os[38] = ROUTINETYPE;
			os[39] = SPECIFICNAME;
			os[40] = DTERMINISTIC;
			os[41] = EXTERNAL_ACTION;
			os[42] = NULLCALL;

			hvData = os;

			ResultSet rs = null;

			try {
				rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
				// If several rows come back, the last INSTID wins; with no rows the method returns
				// 0.
				while (rs.next())
					instId = rs.getInt("INSTID");

			} catch (ConnectionFailException cfe) {
				throw cfe;
			} catch (OSCSQLException osce) {
				throw osce;
			} catch (SQLException sqle) {
				throw sqle;
			} finally {
				if (rs != null)
					rs.close();
			}

			// For event-monitor rows, slot 0 of the runtime metrics carries the new instance id,
			// which is why aggregateRT never adds into index 0.
			if (this.srcType == SourceType.EVENTMONITORTABLE.toInt())
				this.rtData.set(0, instId);

			return instId;
		}

	}

	public Info4CollectingExplainEXP getCollectExpInfo() {
		return collectExpInfo;
	}

	public Info4CollectingExplainEVM getCollectExpInforEVM() {
		return collectExpEvmInfo;
	}

	/**
	 * Add an error.
	 * 
	 * @param errorTokens
	 * @param msdId
	 * @param description
	 */
	public void addError(String[] errorTokens, Integer msdId, String description) {
		final String methodName = "addError";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  add error for this workload:" + this.name);
		addErrorMessage(null, null, this.id, null, msdId, errorTokens[0], errorTokens[1], errorTokens[2], errorTokens[3], description);
		if (WCCConst.isTraceEnabled())
			WCCConst.exitTraceOnly(className, methodName, "succeeds to  add error for this workload:" + this.name);
	}

	/**
	 * Add an error message into QT_WCC_ERROR_MESSAGE
	 * 
	 * @param taskID
	 * @param instID
	 * @param wlid
	 * @param srcID
	 * @param msgID
	 * @param token1
	 * @param token2
	 * @param token3
	 * @param token4
	 * @param description
	 */
	private void addErrorMessage(Integer taskID, Integer instID, Integer wlid, Integer srcID, Integer msgID, String token1, String token2, String token3, String token4, String description) {
		final String methodName = "addErrorMessage";

		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  add error for this workload: " + this.name);

		// Values that fail validation are written as NULL, except the message id, which falls back
		// to 0.
		Integer t_taskID = null;
		Integer t_instID = null;
		Integer t_wlid = null;
		Integer t_srcID = null;
		Integer t_msgID = 0;
		String t_token1 = null;
		String t_token2 = null;
		String t_token3 = null;
		String t_token4 = null;
		String t_description = null;

		// validate all data
		if (WCCUtility.validateInteger(taskID))
			t_taskID = taskID;
		if (WCCUtility.validateInteger(instID))
			t_instID = instID;
		if (WCCUtility.validateInteger(wlid))
			t_wlid = wlid;
		if (WCCUtility.validateInteger(srcID))
			t_srcID = srcID;
		if (WCCUtility.validateInteger(msgID))
			t_msgID = msgID;
		if (WCCUtility.validateString(description))
			t_description = description;

		// tokens longer than 500 characters are truncated
		if (WCCUtility.validateString(token1)) {
			if (token1.length() > 500)
				t_token1 = token1.substring(0, 499);
			else
				t_token1 = token1;
		}

		if (WCCUtility.validateString(token2)) {
			if (token2.length() > 500)
				t_token2 = token2.substring(0, 499);
			else
				t_token2 = token2;
		}

		if (WCCUtility.validateString(token3)) {
			if (token3.length() > 500)
				t_token3 = token3.substring(0, 499);
			else
				t_token3 = token3;
		}

		if (WCCUtility.validateString(token4)) {
			if (token4.length() > 500)
				t_token4 = token4.substring(0, 499);
			else
				t_token4 = token4;
		}

		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR };

		Object[] paras = new Object[] { t_taskID, t_instID, t_wlid, t_srcID, t_msgID, t_token1, t_token2, t_token3, t_token4, t_description };

		// This local executor shadows the shared field, so the statement prepared on the field for
		// instance inserts is left untouched. It is released in the finally block.
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(3304));
		try {
			int insertCounts = sqlExecutor.executeUpdatePreparedStmt(paraTypes, paras);
			if (insertCounts == 0 && WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace(className, methodName, "Insert call_status and reason_code to QT_WCC_ERROR_MESSAGE failed.");
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName, "Fail to add error info into wcc error table");
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName, "Fail to add error info into wcc error table");
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		WCCConst.exitTraceOnly(className, methodName, "succeeds to  add error for this workload:" + this.name);

	}

	/**
	 * Get one WorkloadError obj with the given message id
	 * 
	 * @param message_id
	 * @return WorkloadError
	 */
	public WorkloadError getOneErrorWithMsgID(int message_id) {
		final String methodName = "getOneErrorWithMsgID()";
		if (WCCConst.isTraceEnabled())
			WCCConst.entryTraceOnly(className, methodName, "starts to  get one error for this workload " + this.name);

		DynamicSQLExecutor executor = SQLExecutorFactory.newDynamicSQLExecutor(connection);
		ParaType[] paraTypes = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR };
		// The message id is bound as text, e.g. 1234 becomes "1234".
		Object[] paras = new Object[] { this.id, String.valueOf(message_id) };
		WorkloadError error = null;
		ResultSet rs = null;
		try {
			executor.setSQLStatement(WCCLUWSQLs.getSQL(1503));
			rs = executor.executeQueryPreparedStmt(paraTypes, paras);
			// Only the first matching row is loaded. If nothing matches or the query fails, null
			// is returned.
			while (rs.next()) {
				error = new WorkloadError();
				error.loadData(rs);
				break;
			}

			rs.close();
		} catch (ConnectionFailException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName, "Fail to get error from wcc error table");
		} catch (OSCSQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName, "Fail to get error from wcc error table");
		} catch (SQLException e) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName, "Fail to get error from wcc error table");
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(executor);
			if (WCCConst.isTraceEnabled())
				WCCConst.exitTraceOnly(className, methodName, "succeeds to  get one error for this workload  " + this.name);

		}
		return error;
	}

}
