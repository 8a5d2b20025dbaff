package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Blob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class WorkloadLUWImpl extends AbstractWorkload implements WorkloadLUW {

	/**
	 * This is the workload id written into each imported task row.
	 */
	private int id = 0;

	private String description;

	private WorkloadStatusType status = WorkloadStatusType.DEFINED;

	private String className = "com.ibm.datatools.dsoe.wcc.impl.WorkloadLUWImpl";

	private DynamicSQLExecutor sqlExecutor;

	private DynamicSQLExecutor sqlExecutor4ExplainInfo;

	/**
	 * These maps take old ids from the imported document to the ids assigned on insert.
	 */
	private HashMap<Integer, Integer> stmtIDMap = null; // map between oldStmtID
														// and newStmtID

	private HashMap<Integer, Integer> taskIDMap = null; // map between oldTaskID
														// and newTaskID
	
	private HashMap<Integer, Integer> workloadIDMap = new HashMap<Integer, Integer>(); // map
																						// between
																						// oldWorkloadID
																						// and
																						// newWorkloadID

	private void importErrorMessage(Document doc) throws DataAccessException {
		// The statement is switched to SQL 3303 only when needed, so one prepared statement is
		// reused for every error message.
		if (this.sqlExecutor.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(3303)
						.equalsIgnoreCase(this.sqlExecutor.getSQLStatement())) {

			this.sqlExecutor.setSQLStatement(WCCLUWSQLs
					.getSQL(3303));

		}

		// There are ten parameter types, bound by position to hvData below.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.CHAR,
				ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.VARCHAR };
		Element workloadElement = doc.getDocumentElement();
		NodeList errorMessagesList = workloadElement
				.getElementsByTagName("errormessages");
		if (errorMessagesList.getLength() < 1) {
			return;
		}
		NodeList errormessageList = ((Element) errorMessagesList.item(0))
				.getElementsByTagName("errormessage");
		if (errormessageList.getLength() < 1) {
			return;
		}
		for (int i = 0; i < errormessageList.getLength(); i++) {
			Element errorMsg = (Element) errormessageList.item(i);
			NamedNodeMap errorMsgAttrs = errorMsg.getAttributes();

			// Each id is remapped from its old value in the document. A missing attribute, or an
			// old id with no entry in its map, is bound as null.
			Integer taskID = null;
			String oldTaskID = errorMsgAttrs.getNamedItem("taskid") == null ? null
					: errorMsgAttrs.getNamedItem("taskid").getNodeValue();
			if (oldTaskID != null)
				taskID = taskIDMap.get(Integer.valueOf(oldTaskID));

			Integer instID = null;
			String oldTInstID = errorMsgAttrs.getNamedItem("instid") == null ? null
					: errorMsgAttrs.getNamedItem("instid").getNodeValue();
			if (oldTInstID != null)
				instID = this.stmtIDMap.get(Integer.valueOf(oldTInstID));

			Integer workloadID = null;
			String oldworkloadID = errorMsgAttrs.getNamedItem("wlid") == null ? null
					: errorMsgAttrs.getNamedItem("wlid").getNodeValue();
			// workloadIDMap starts empty, so wlid binds as null unless the map was filled
			// beforehand.
			if (oldworkloadID != null)
				workloadID = this.workloadIDMap.get(Integer.valueOf(oldworkloadID));

			Integer srcID = null;
			String oldSrcID = errorMsgAttrs.getNamedItem("srcid") == null ? null
					: errorMsgAttrs.getNamedItem("srcid").getNodeValue();
			if (oldSrcID != null)
				srcID = taskIDMap.get(Integer.valueOf(oldSrcID));

			String message_id = (errorMsgAttrs.getNamedItem("message_id") == null) ? null
					: errorMsgAttrs.getNamedItem("message_id").getNodeValue();
			String token_1 = (errorMsgAttrs.getNamedItem("token_1") == null) ? null
					: errorMsgAttrs.getNamedItem("token_1").getNodeValue();
			String token_2 = (errorMsgAttrs.getNamedItem("token_2") == null) ? null
					: errorMsgAttrs.getNamedItem("token_2").getNodeValue();
			String token_3 = (errorMsgAttrs.getNamedItem("token_3") == null) ? null
					: errorMsgAttrs.getNamedItem("token_3").getNodeValue();
			String token_4 = (errorMsgAttrs.getNamedItem("token_4") == null) ? null
					: errorMsgAttrs.getNamedItem("token_4").getNodeValue();
			String description = (errorMsgAttrs.getNamedItem("description") == null) ? null
					: errorMsgAttrs.getNamedItem("description").getNodeValue();

			// The order must match hvType: four integers, the message id as CHAR, then five
			// VARCHARs.
			Object[] hvData = { taskID, instID, workloadID, srcID, message_id,
					token_1, token_2, token_3, token_4, description };

			try {
				this.sqlExecutor.executeUpdatePreparedStmt(hvType, hvData);

			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(cfe, className, "importTasks",
							"there is no database connection");
				}
				// A connection loss maps to message 14010101, and any other SQL failure maps to
				// 14010102.
				throw new DataAccessException(cfe, new OSCMessage(
						"14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, "importTasks",
							"fail to retrieve sqls because of JDBC error");
				}
				throw new DataAccessException(ose, new OSCMessage(
						"14010102"));
			}
		}
	}

	/**
	 * Rebuilds taskIDMap from scratch on every call, so it must run before importErrorMessage and
	 * importExplainInfo, which look up new task ids in it. With no tasks element, or no task
	 * children, the map stays empty.
	 */
	private void importTasks(Document doc) throws DataAccessException {
		this.taskIDMap = new HashMap<Integer, Integer>();
		Element workloadElement = doc.getDocumentElement();
		NodeList tasksList = workloadElement.getElementsByTagName("tasks");
		if (tasksList.getLength() < 1) {
			return;
		}
		NodeList taskList = ((Element) tasksList.item(0))
				.getElementsByTagName("task");
		if (taskList.getLength() < 1) {
			return;
		}

		// The statement is reset only when it differs from SQL 1410, so repeated inserts reuse the
		// prepared text.
		if (this.sqlExecutor.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(1410)
						.equalsIgnoreCase(this.sqlExecutor.getSQLStatement())) {

			this.sqlExecutor.setSQLStatement(WCCLUWSQLs
					.getSQL(1410));

		}
		Object[] hvData = null;
		ParaType[] hvType = null;
		// There are 21 parameter types, matched by position to hvData below. Adding or moving a
		// column means changing both arrays in the same order.
		hvType = new ParaType[] {

		ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.VARCHAR, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.VARCHAR,
				ParaType.TIMESTAMP, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.INTEGER, ParaType.TIMESTAMP, ParaType.TIMESTAMP,
				ParaType.VARCHAR, ParaType.CHAR };

		for (int i = 0; i < taskList.getLength(); i++) {
			Element task = (Element) taskList.item(i);
			NamedNodeMap taskAttrs = task.getAttributes();
			// The taskid and creator attributes are read without a null check, so every task
			// element must carry them.
			String oldTaskID = taskAttrs.getNamedItem("taskid").getNodeValue();
			Integer nexttask = null;
			if (taskAttrs.getNamedItem("nexttask") != null)
				nexttask = Integer.valueOf(taskAttrs.getNamedItem("nexttask")
						.getNodeValue());
			Integer scheduled_taskid = null;
			if (taskAttrs.getNamedItem("scheduled_taskid") != null)
				scheduled_taskid = Integer.valueOf(taskAttrs.getNamedItem(
						"scheduled_taskid").getNodeValue());

			Integer type = null;
			if (taskAttrs.getNamedItem("type") != null)
				type = Integer.valueOf(taskAttrs.getNamedItem("type")
						.getNodeValue());
			Integer subtype = null;
			if (taskAttrs.getNamedItem("subtype") != null)
				subtype = Integer.valueOf(taskAttrs.getNamedItem("subtype")
						.getNodeValue());
			String creator = taskAttrs.getNamedItem("creator").getNodeValue();

			Timestamp start_time = null;
			if (taskAttrs.getNamedItem("start_time") != null)
				start_time = Timestamp.valueOf(taskAttrs.getNamedItem(
						"start_time").getNodeValue());
			Timestamp end_time = null;
			if (taskAttrs.getNamedItem("end_time") != null)
				end_time = Timestamp.valueOf(taskAttrs.getNamedItem("end_time")
						.getNodeValue());

			Integer interval = null;
			if (taskAttrs.getNamedItem("interval") != null)
				interval = Integer.valueOf(taskAttrs.getNamedItem("interval")
						.getNodeValue());
			Integer consolidate_epinfo = null;
			if (taskAttrs.getNamedItem("consolidate_epinfo") != null)
				consolidate_epinfo = Integer.valueOf(taskAttrs.getNamedItem(
						"consolidate_epinfo").getNodeValue());
			String keep_statements = null;
			if (taskAttrs.getNamedItem("keep_statements") != null)
				keep_statements = taskAttrs.getNamedItem("keep_statements")
						.getNodeValue();
			Timestamp consolidation_time = null;
			if (taskAttrs.getNamedItem("consolidation_time") != null)
				consolidation_time = Timestamp.valueOf(taskAttrs.getNamedItem(
						"consolidation_time").getNodeValue());

			Timestamp last_fire_time = null;
			if (taskAttrs.getNamedItem("last_fire_time") != null)
				last_fire_time = Timestamp.valueOf(taskAttrs.getNamedItem(
						"last_fire_time").getNodeValue());

			Timestamp last_update_ts = null;
			if (taskAttrs.getNamedItem("last_update_ts") != null)
				last_update_ts = Timestamp.valueOf(taskAttrs.getNamedItem(
						"last_update_ts").getNodeValue());

			Integer explained_statements = null;
			if (taskAttrs.getNamedItem("explained_statements") != null)
				explained_statements = Integer.valueOf(taskAttrs.getNamedItem(
						"explained_statements").getNodeValue());

			Timestamp act_start_time = null;
			if (taskAttrs.getNamedItem("act_start_time") != null)
				act_start_time = Timestamp.valueOf(taskAttrs.getNamedItem(
						"act_start_time").getNodeValue());

			Timestamp act_end_time = null;
			if (taskAttrs.getNamedItem("act_end_time") != null)
				act_end_time = Timestamp.valueOf(taskAttrs.getNamedItem(
						"act_end_time").getNodeValue());

			String explain_schema = null;
			if (taskAttrs.getNamedItem("explain_schema") != null)
				explain_schema = taskAttrs.getNamedItem("explain_schema")
						.getNodeValue();

			String explain_detail_mode = null;
			if (taskAttrs.getNamedItem("explain_detail_mode") != null)
				explain_detail_mode = taskAttrs.getNamedItem(
						"explain_detail_mode").getNodeValue();

			String status = null;
			if (taskAttrs.getNamedItem("status") != null)
				status = taskAttrs.getNamedItem("status").getNodeValue();

			// The imported task is attached to this workload's current id, so the id must already
			// be the new one before import.
			Integer wlid = this.id;
			Integer srcid = 0;

			// Only the first source the iterator yields is used. If the source lookup fails, the
			// failure is logged and srcid stays 0.
			try {
				Iterator srckeys = this.getSources().keySet().iterator();
				srcid = ((SourceImpl) this.getSources().get(srckeys.next()))
						.getId();
			} catch (ResourceNotFoundException e) {
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(e, this.className,
							"importTasks", "fail to get source when import task");
				}
				e.printStackTrace();
			}

			hvData = new Object[] { nexttask, scheduled_taskid, wlid, srcid,
					type, subtype, status, creator, start_time, end_time,
					interval, consolidate_epinfo, keep_statements,
					consolidation_time, last_fire_time, last_update_ts,
					explained_statements, act_start_time, act_end_time,
					explain_schema, explain_detail_mode };

			int taskID = 0;

			ResultSet rs = null;

			try {
				rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);

				// The query returns the generated TASKID. If there are several rows the last one
				// wins, and if there are none, 0 is recorded for the old id.
				while (rs.next()) {
					taskID = rs.getInt("TASKID");
				}
				// Keyed by the numeric old id from the document.
				taskIDMap.put(Integer.valueOf(oldTaskID), taskID);

			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(cfe, className, "importTasks",
							"there is no database connection");
				}
				throw new DataAccessException(cfe, new OSCMessage(
						"14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(ose, className, "importTasks",
							"fail to retrieve sqls because of JDBC error");
				}
				throw new DataAccessException(ose, new OSCMessage(
						"14010102"));
			} catch (SQLException sqle) {
				if (WCCConst.isTraceEnabled()) {
					WCCConst.exceptionTraceOnly(sqle, className, "importTasks",
							"fail to retrieve sqls because of JDBC error");
				}
				throw new DataAccessException(sqle, new OSCMessage(
						"14010102"));
			} finally {
				// Closed here so the cursor is released even when one of the handlers throws.
				if (rs != null) {
					try {
						rs.close();
					} catch (SQLException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}
	/**
	 * @param explainInfoNode
	 *            a WCC XML node containing explain info
	 * @param instID
	 *            the imported corresponding statement instance
	 * @param tempDir
	 *            the temporary dir which contains the explainInfoDetail files
	 * @param explainInfoIdMap
	 *            receives the mapping from the old explain info id to the new one
	 * @throws DataAccessException
	 */
	private void importExplainInfo(Element explainInfoNode, int instID,
			String tempDir, Map<String, Integer> explainInfoIdMap) throws DataAccessException, SQLException,
			ConnectionFailException, OSCSQLException {

		final String methodName = "importExplainInfo(NodeList instList, List<Integer> instIDList4Explain, String tempDir)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to import the explain info.");
		}

		// There are 30 parameter types matched by position to hvData: four integers, a timestamp,
		// the schema, two BLOBs, the hash key, three costs and eighteen counters.
		ParaType[] hvType = { ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
				ParaType.VARCHAR, ParaType.BLOB, ParaType.BLOB,
				ParaType.INTEGER, ParaType.DOUBLE, ParaType.DOUBLE,
				ParaType.DOUBLE, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER,
				ParaType.INTEGER

		};

		if (this.sqlExecutor4ExplainInfo.getSQLStatement() == null
				|| !WCCLUWSQLs.getSQL(1049)
						.equalsIgnoreCase(this.sqlExecutor.getSQLStatement())) {

			this.sqlExecutor4ExplainInfo.setSQLStatement(WCCLUWSQLs
					.getSQL(1049));

		}

		NamedNodeMap explainAttrs = explainInfoNode.getAttributes();

		String old_explain_info_id = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("explain_info_id"));
		String taskid = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("taskid"));
		
		
		String type = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("type"));
		String seqno = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("seqno"));
		String explain_time = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("explain_time"));
		// The timestamp stays null when the attribute is absent.
		Timestamp explain_TIME = null;
		if (explain_time != null)
			explain_TIME = Timestamp.valueOf(explain_time);
		String explain_schema = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("explain_schema"));
		String detail = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("detail"));
		String compact_details = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("compact_details"));
		String hashkey = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("hashkey"));
		String total_cost = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("total_cost"));
		String total_io_cost = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("total_io_cost"));
		String total_cpu_cost = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("total_cpu_cost"));
		String total_operators = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("total_operators"));
		String num_table_scan = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_table_scan"));
		String num_ix0_list_prefetch = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_ix0_list_prefetch"));
		String num_nonmatch_index = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_nonmatch_index"));
		String num_index_only = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_index_only"));
		String num_msjoin = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_msjoin"));
		String num_hsjoin = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_hsjoin"));
		String num_zzjoin = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_zzjoin"));
		String num_grpby = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_grpby"));
		String num_ixand = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_ixand"));
		String num_xandor = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_xandor"));
		String num_xiscan = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_xiscan"));
		String num_xscan = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_xscan"));
		String num_temp = XMLUtility.replaceXMLStringToString(explainAttrs
				.getNamedItem("num_temp"));
		String num_outer_join = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_outer_join"));
		String num_full_join = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_full_join"));
		String num_star_join = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_star_join"));
		String num_cartesian_join = XMLUtility
				.replaceXMLStringToString(explainAttrs
						.getNamedItem("num_cartesian_join"));

		// The explain info is linked to the task id assigned during importTasks.
		Integer newTaskID = taskIDMap.get(string2Integer(taskid)); // get the assigned task id for the
		// explain info

		if (newTaskID == null) { // the task is a scheduled task or this
									// explain information is standalone
			newTaskID = insertDummyTask();
			// The dummy task is recorded under the old id, so later explain infos with the same
			// old taskid reuse it rather than inserting another one.
			taskIDMap.put(string2Integer(taskid), newTaskID);
		}

		// The detail and compact_details attributes are file names under tempDir, read in as
		// BLOBs. Empty or missing names give null.
		Object[] hvData = { newTaskID, instID, string2Integer(type),
				string2Integer(seqno), explain_TIME, explain_schema,
				getBlob(tempDir, detail), getBlob(tempDir, compact_details),
				string2Integer(hashkey), string2Double(total_cost),
				string2Double(total_io_cost), string2Double(total_cpu_cost),
				string2Integer(total_operators),
				string2Integer(num_table_scan),
				string2Integer(num_ix0_list_prefetch),
				string2Integer(num_nonmatch_index),
				string2Integer(num_index_only), string2Integer(num_msjoin),
				string2Integer(num_hsjoin), string2Integer(num_zzjoin),
				string2Integer(num_grpby), string2Integer(num_ixand),
				string2Integer(num_xandor), string2Integer(num_xiscan),
				string2Integer(num_xscan), string2Integer(num_temp),
				string2Integer(num_outer_join),
				string2Integer(num_full_join), string2Integer(num_star_join),
				string2Integer(num_cartesian_join) };
		
		// Holds the generated EXPLAIN_INFO_ID. If there are several rows the last one wins, and if
		// there are none it stays 0.
		int expainInstID = 0;

		ResultSet rs = this.sqlExecutor4ExplainInfo.executeQueryPreparedStmt(hvType, hvData);
		while (rs.next()) {
			expainInstID = rs.getInt("EXPLAIN_INFO_ID");
		}
		rs.close();

		// Keyed by the raw attribute string, so callers must look up with the same unconverted
		// text.
		explainInfoIdMap.put(old_explain_info_id, expainInstID);

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.exitLogTrace(className, "importExplainInfo",
					"succeeds to import the explain info from Document.");
		}

	}

	private Blob getBlob(String tempDir, String detail)
			throws DataAccessException {
		// A null or empty name means there is no stored lob.
		if (detail == null || detail.length() < 1) {
			return null;
		}
		FileInputStream in = null;
		try {
			File baseDir = new File(tempDir + File.separator).getCanonicalFile();
			File file = new File(tempDir + File.separator + detail);
			// The canonical form of the target must lie under the canonical tempDir. For example,
			// with tempDir "/tmp/w" and detail "../x", the target resolves to "/tmp/x" and is
			// reported as not found, so the lob becomes null.
			if (!isInDirectory(baseDir, file.getCanonicalFile())) {
				throw new FileNotFoundException(detail);
			}
			in = new FileInputStream(file);
			// The whole file is loaded into memory in one buffer sized from the file length.
			byte[] buffer = new byte[(int) file.length()];
			in.read(buffer);
			Blob blob = OSCLobFactory.createBlob(buffer);
			return blob;
		} catch (FileNotFoundException fnfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(fnfe, className, "getBlob",
						"the temporary file containing explainInfo cannot be found.");
			}
			// A file that is missing or lies outside tempDir yields a null lob instead of failing
			// the import. Other I/O errors abort with message 14010102.
			return null; // if the file is not found, assume the lob is null
		} catch (IOException ioe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ioe, className, "getBlob",
						"the temporary file containing explainInfo cannot be opened.");
			}
			throw new DataAccessException(ioe, new OSCMessage(
					"14010102"));
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {

					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * A file counts as inside only if its path starts with the base path plus a trailing
	 * separator. For example, base "/tmp/w" gives the prefix "/tmp/w/", so "/tmp/wx/a" is rejected
	 * and so is "/tmp/w" itself. Both arguments are expected to be canonical already.
	 */
	private static boolean isInDirectory(File baseDir, File file) {
		String basePath = baseDir.getPath();
		// Without this, "/tmp/w" would also match sibling paths such as "/tmp/wx".
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		return file.getPath().startsWith(basePath);
	}

	/**
	 * Null or empty text gives null so the column is bound as SQL null. Any other non-numeric text
	 * throws NumberFormatException.
	 */
	private Object string2Double(String s) {
		if (s == null || s.length() < 1)
			return null;
		return new Double(s);
	}


}
