package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.OSCLobFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.CaptureType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.memory.TaskGenerator;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import com.ibm.datatools.dsoe.wcc.task.TaskCollectionImpl;
import com.ibm.datatools.dsoe.wcc.task.TaskImpl;
import com.ibm.datatools.dsoe.wcc.util.XMLUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

/**
 * This class represents a workload, it is the container of tasks.
 * 
 */
public class WorkloadImpl implements Workload {

	/* database connection */
	private Connection con = null;

	/* the workload id */
	private int id = 0;

	/* the workload name */
	private String name = null;

	/* the workload status */
	private WorkloadStatusType status = null;

	/* the static SQL executor */
	private StaticSQLExecutor executor = null;

	/* the class name */
	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	/**
	 * Get the task collection under this workload
	 **/
	@Override
	public TaskCollection getTasks() throws DataAccessException, ResourceNotFoundException {
		// Returns one task per row of query 1056 for this workload id; an empty result gives an
		// empty collection.
		String methodName = "getTasks()";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to  retrieve tasks");

		// call getSources to load the sources of this workload
		getSources();

		// getSources() must run before the loop, because getSource() below looks up each row's
		// SRCNAME among the loaded sources.
		TaskCollection tasks = new TaskCollectionImpl();
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(this.id) };

		try {
			ResultSet rs = executor.executeQuery(1056, hvType, hvData);
			TaskImpl task = null;
			TaskType taskType = null;
			SourceImpl source = null;
			Object subType = null;
			// These flags are declared outside the loop and never reset, so a NULL column keeps
			// the value from the previous row, or false on the first row.
			boolean consolidateRuntimeInfo = false;
			ConsolidateAccessPlan consolidateExplainInfo = null;
			boolean consolidateLiterals = false;
			boolean keepStatements = false;
			boolean startTrace = false;
			boolean stopTrace = false;

			/*
			 * for each task row, 1. according to the type, generate the
			 * corresponding task 2. add to task collection 3. return task
			 * collection
			 */
			while (rs.next()) {

				// The subtype is decoded only after the task type is known, because the same
				// SUBTYPE integer maps to CaptureType, ExplainType or AnalyzeType depending on the
				// type.
				taskType = TaskType.getTaskType(rs.getInt("TYPE"));

				if (rs.getString("CONSOLIDATE_RTINFO") != null)
					consolidateRuntimeInfo = rs.getString("CONSOLIDATE_RTINFO").equals("Y") ? true : false;
				// CONSOLIDATE_EPINFO is read as an int, so a NULL column arrives as 0 rather than
				// being skipped like the Y/N columns.
				consolidateExplainInfo = ConsolidateAccessPlan.getConsolidateAccessPlan(rs.getInt("CONSOLIDATE_EPINFO"));
				if (rs.getString("CONSOLIDATE_LITERA") != null)
					consolidateLiterals = rs.getString("CONSOLIDATE_LITERA").equals("Y") ? true : false;
				if (rs.getString("KEEP_STATEMENTS") != null)
					keepStatements = rs.getString("KEEP_STATEMENTS").equals("Y") ? true : false;
				if (rs.getString("START_TRACE") != null)
					startTrace = rs.getString("START_TRACE").equals("Y") ? true : false;
				if (rs.getString("STOP_TRACE") != null)
					stopTrace = rs.getString("STOP_TRACE").equals("Y") ? true : false;

				// The source is looked up for every row, but only capture tasks and tasks of other
				// types are built with it.
				source = (SourceImpl) getSource(rs.getString("SRCNAME"));

				// capture tasks belong to a source, explain and analyze tasks to the workload
				if (taskType == TaskType.CAPTURE) {
					subType = CaptureType.getType(rs.getInt("SUBTYPE"));

					task = TaskGenerator.generate(con, source, rs.getInt("TASKID"), rs.getString("CREATOR"), rs
							.getTimestamp("START_TIME"), rs.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"),
							taskType, subType, consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements, rs
									.getString("STATUS"), startTrace, rs.getInt("WARMUP_TIME"),stopTrace,rs.getTimestamp("LAST_UPDATE_TS"),rs.getInt("SCHEDULED_TASKID"));
				} else if (taskType == TaskType.EXPLAIN) {
					subType = ExplainType.getType(rs.getInt("SUBTYPE"));

					task = TaskGenerator.generate(con, this, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
							.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, subType,
							consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"),stopTrace,rs.getTimestamp("LAST_UPDATE_TS"),rs.getInt("SCHEDULED_TASKID"));
					// Explain and analyze tasks load their properties here; capture tasks and
					// tasks of other types do not.
					task.getProperties();
				} else if (taskType == TaskType.ANALYZE) {
					subType = AnalyzeType.getType(rs.getInt("SUBTYPE"));

					task = TaskGenerator.generate(con, this, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
							.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, subType,
							consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"),stopTrace,rs.getTimestamp("LAST_UPDATE_TS"),rs.getInt("SCHEDULED_TASKID"));
					task.getProperties();
				} else {
					// Task types other than capture, explain and analyze are built against the
					// source with no subtype.
					task = TaskGenerator.generate(con, source, rs.getInt("TASKID"), rs.getString("CREATOR"), rs.getTimestamp("START_TIME"), rs
							.getTimestamp("END_TIME"), rs.getInt("INTERVAL"), rs.getTimestamp("CONSOLIDATION_TIME"), taskType, null,
							consolidateRuntimeInfo, consolidateExplainInfo, consolidateLiterals, keepStatements, rs.getString("STATUS"),
							startTrace, rs.getInt("WARMUP_TIME"),stopTrace,rs.getTimestamp("LAST_UPDATE_TS"),rs.getInt("SCHEDULED_TASKID"));
				}
				
				// The guard only skips the flag; a null task is still added to the collection.
				if(task != null)
					task.setGotFromListTask(true);

				((TaskCollectionImpl) tasks).add(task);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");

			// Connection failures map to message 14010101 and SQL errors to 14010102, the same
			// pairing used throughout this class.
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to retrieve tasks because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve tasks because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to  retrieve tasks");
		return tasks;
	}


	/**
	 * remove the task from the workload, according to the task id.
	 * 
	 * @param taskId
	 *            : the task id of the task to be deleted
	 * @throws DataAccessException
	 * @throws InSufficientPrivilegeException
	 * @throws ResourceNotAvailableException
	 * @throws ResourceNotFoundException
	 */
	@Override
	public void removeTask(int taskId) throws DataAccessException, InSufficientPrivilegeException, ResourceNotAvailableException,
			ResourceNotFoundException {
		// Order matters: the privilege check runs before any query, so an unprivileged caller gets
		// InSufficientPrivilegeException even for a missing task id.
		String methodName = "removeTask(int taskId)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to remove task " + taskId + " from workload " + this.name);

		EventStatusType taskStatus = null;

		// check current user is the privileged user
		if (!checkUpdatePrivilege()) {
			// throw InSufficientPrivilegeException
			String[] token = new String[2];
			token[0] = com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con).getName();
			token[1] = this.name;

			InSufficientPrivilegeException ispe = new InSufficientPrivilegeException(null, new OSCMessage("14010512", token));
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, className, methodName,
						"the current user does not have the privilege to update workload " + this.name);
			throw ispe;
		}

		// The same host variables, just the task id, serve both the status query 1042 and the
		// delete 4093.
		ParaType[] hvType = new ParaType[] { ParaType.INTEGER };
		Object[] hvData = new Object[] { new Integer(taskId) };

		try {
			ResultSet rs = executor.executeQuery(1042, hvType, hvData);

			// If several rows come back, the last row's status wins; no row leaves taskStatus
			// null, which means the task was not found.
			while (rs.next()) {
				taskStatus = EventStatusType.getStatus(rs.getString("STATUS"));
			}
			rs.close();

			// verify the task status
			if (taskStatus == null) {
				String[] token = new String[1];
				token[0] = String.valueOf(taskId);
				// task can not be found, throw ResourceNotFoundException
				ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14010411", token));

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(rnfe, className, methodName, "task " + taskId + " can not be found.");
				throw rnfe;
			} else if (taskStatus != EventStatusType.FINISHED && taskStatus != EventStatusType.CANCELLED
					&& taskStatus != EventStatusType.FRESH && taskStatus != EventStatusType.ABEND) {
				// task with these status can't be deleted, throw
				// ResourceNotAvailableException
				// a numeric status abbreviation is reported as running
				String status = taskStatus.toAbbreviation();
				// For the message only: a numeric abbreviation such as "3" is reported as RUNNING,
				// while a non-numeric one keeps its own status name.
				if (status != null) {
					try {
						// The parsed value is discarded; the call serves only as a test for
						// whether the abbreviation is numeric.
						Integer.valueOf(status);
						taskStatus = EventStatusType.RUNNING;
					} catch (NumberFormatException nfe) {
						if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
							WCCConst.exceptionLogTrace(nfe, className, methodName, "the task status is not a number");
						}
					}
				}

				String[] token = new String[2];
				token[0] = String.valueOf(taskId);
				token[1] = taskStatus.toString();
				ResourceNotAvailableException rnae = new ResourceNotAvailableException(null, new OSCMessage("14010412",
						token));

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
					WCCConst.exceptionLogTrace(rnae, className, methodName, "task " + taskId + " can not be deleted.");
				throw rnae;
			} else {
				// delete the task
				executor.executeUpdate(4093, hvType, hvData);
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ose, className, methodName, "fail to retrieve task " + taskId
						+ " status because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve task " + taskId
						+ " status because of JDBC error");

			throw new DataAccessException(sqle, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to remove task " + taskId + " from workload " + this.name);
	}

	/**
	 * import the authid in doc to the current workload
	 * 
	 * @param doc
	 *            : the doc to be imported
	 * @throws DataAccessException
	 */
	public void importUsers(Document doc) throws DataAccessException {
		// Each <user> element anywhere under the root becomes one insert (3010) of workload id,
		// authid and privilege.
		String methodName = "importUsers(Document doc)";

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to import the authid");

		Element workloadElement = doc.getDocumentElement();

		NodeList userList = workloadElement.getElementsByTagName("user");

		try {
			// for each user, insert into USER table
			for (int i = 0; i < userList.getLength(); i++) {
				Element user = (Element) userList.item(i);
				NamedNodeMap userAttrs = user.getAttributes();

				// authid is trimmed before comparison and insert; privilege is stored as read,
				// untrimmed.
				String authid = XMLUtility.replaceXMLStringToString(userAttrs.getNamedItem("authid")).trim();
				String privilege = XMLUtility.replaceXMLStringToString(userAttrs.getNamedItem("privilege"));

				// check whether this authid is the current authid
				UserImpl currentUser = (UserImpl) com.ibm.datatools.dsoe.wcc.SecurityManager.getCurrentUser(con);
				String currentUserName = currentUser.getName();

				// The importing user's own authid is never inserted; the comparison is exact and
				// case-sensitive.
				if (!currentUserName.equals(authid)) {
					ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.VARCHAR, ParaType.VARCHAR };
					Object[] hvData = new Object[] { this.id, authid, privilege };

					executor.executeUpdate(3010, hvType, hvData);
				}
			}
		} catch (ConnectionFailException cfe) {
			// Only ConnectionFailException and OSCSQLException are converted; other runtime errors
			// from attribute parsing propagate unchanged.
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to import users because of JDBC error");

			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to import the authid");
	}

	/**
	 * import the explain info of the statement element to database, reading
	 * each detail from its file in the temporary directory
	 * 
	 * @param thisStmt
	 * @param instID
	 * @param tempDir
	 * @throws DataAccessException
	 */

	private void importExplainInfo(Element thisStmt, int instID, String tempDir) throws DataAccessException {

		String methodName = "importExplainInfo(Document doc,String path)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to import the explain info.");

		// Every <explain_info> under the statement becomes one insert (3008); detail names a file
		// inside tempDir that holds the BLOB content.
		NodeList eioList = thisStmt.getElementsByTagName("explain_info");

		for (int i = 0; i < eioList.getLength(); i++) {
			Element thisEIO = (Element) eioList.item(i);
			NamedNodeMap eioAttrs = thisEIO.getAttributes();

			String typeStr = XMLUtility.replaceXMLStringToString(eioAttrs.getNamedItem("type"));
			String seqnoStr = XMLUtility.replaceXMLStringToString(eioAttrs.getNamedItem("seqno"));
			String explain_time = XMLUtility.replaceXMLStringToString(eioAttrs.getNamedItem("explain_time"));
			Timestamp explainTS = null;
			// explain_time is optional; when present it must be in JDBC timestamp format, for
			// example "2020-01-31 12:00:00.0", or Timestamp.valueOf throws an unconverted
			// IllegalArgumentException.
			if (explain_time != null) {
				explainTS = Timestamp.valueOf(explain_time);
			}
			String eioFileName = tempDir + File.separator
					+ XMLUtility.replaceXMLStringToString(eioAttrs.getNamedItem("detail"));
			FileInputStream inTemp;
			try {

				ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
						ParaType.BLOB };
				Object[] hvData = new Object[5];

				hvData[0] = new Integer(instID);
				// type and seqno must be numeric; a missing or non-numeric attribute throws
				// NumberFormatException, which is not converted to DataAccessException.
				hvData[1] = new Integer(typeStr);
				hvData[2] = new Integer(seqnoStr);
				hvData[3] = explainTS;

				// read the file content into a buffer
				File eiofile = resolveInDir(tempDir, eioFileName);
				inTemp = new FileInputStream(eiofile);
				// The whole file is held in memory as one array sized by its length cast to int.
				byte[] buffer = new byte[(int) eiofile.length()];
				inTemp.read(buffer);
				inTemp.close();
				hvData[4] = OSCLobFactory.createBlob(buffer);

				executor.executeUpdate(3008, hvType, hvData);

			} catch (FileNotFoundException fnfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(fnfe, className, methodName, "the temporary file containing workloadInfo cannot be found.");
				throw new DataAccessException(fnfe, new OSCMessage("14010102"));
			} catch (IOException ioe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ioe, className, methodName, "the temporary file containing workloadInfo cannot be opened.");
				throw new DataAccessException(ioe, new OSCMessage("14010102"));
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to add workloadInfo because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}

		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to import the explainInfo");
	}

	/**
	 * import the parse info to database based on the element in the doc
	 * 
	 * @param thisStmt
	 * @param instID
	 * @param tempDir
	 * @throws DataAccessException
	 */

	private void importParseInfo(Element thisStmt, int instID, String tempDir) throws DataAccessException {

		String methodName = "importParseInfo(Document doc,String path)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace(className, methodName, "starts to import the parse info.");

		// Mirrors importExplainInfo for <parse_info> elements, using the same statement 3008 and
		// the same five-column layout.
		NodeList pioList = thisStmt.getElementsByTagName("parse_info");

		for (int i = 0; i < pioList.getLength(); i++) {
			Element thisPIO = (Element) pioList.item(i);
			NamedNodeMap pioAttrs = thisPIO.getAttributes();

			String typeStr = XMLUtility.replaceXMLStringToString(pioAttrs.getNamedItem("type"));
			String seqnoStr = XMLUtility.replaceXMLStringToString(pioAttrs.getNamedItem("seqno"));
			String explain_time = XMLUtility.replaceXMLStringToString(pioAttrs.getNamedItem("explain_time"));
			Timestamp explainTS = null;
			if (explain_time != null) {
				explainTS = Timestamp.valueOf(explain_time);
			}
			String pioFileName = tempDir + File.separator
					+ XMLUtility.replaceXMLStringToString(pioAttrs.getNamedItem("detail"));
			FileInputStream inTemp;
			try {

				ParaType[] hvType = new ParaType[] { ParaType.INTEGER, ParaType.INTEGER, ParaType.INTEGER, ParaType.TIMESTAMP,
						ParaType.BLOB };
				Object[] hvData = new Object[5];

				hvData[0] = new Integer(instID);
				// The same numeric rules apply: a missing or non-numeric type or seqno throws
				// NumberFormatException.
				hvData[1] = new Integer(typeStr);
				hvData[2] = new Integer(seqnoStr);
				hvData[3] = explainTS;

				// read the file content into a buffer
				File piofile = resolveInDir(tempDir, pioFileName);
				inTemp = new FileInputStream(piofile);
				byte[] buffer = new byte[(int) piofile.length()];
				inTemp.read(buffer);
				inTemp.close();
				hvData[4] = OSCLobFactory.createBlob(buffer);

				executor.executeUpdate(3008, hvType, hvData);

			} catch (FileNotFoundException fnfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(fnfe, className, methodName, "the temporary file containing workloadInfo cannot be found.");
				throw new DataAccessException(fnfe, new OSCMessage("14010102"));
			} catch (IOException ioe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ioe, className, methodName, "the temporary file containing workloadInfo cannot be opened.");
				throw new DataAccessException(ioe, new OSCMessage("14010102"));
			} catch (ConnectionFailException cfe) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(cfe, className, methodName, "there is no database connection");

				throw new DataAccessException(cfe, new OSCMessage("14010101"));
			} catch (OSCSQLException ose) {
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(ose, className, methodName, "fail to add workloadInfo because of JDBC error");
				throw new DataAccessException(ose, new OSCMessage("14010102"));
			}

		}
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace(className, methodName, "succeeds to import the parse info");
	}

	/**
	 * resolve a file name and make sure it lies within the given directory
	 */
	private static File resolveInDir(String dir, String fileName) throws IOException {
		// Both paths are canonicalized, so ".." segments and symbolic links are resolved before
		// comparing.
		File base = new File(dir + File.separator).getCanonicalFile();
		// fileName already includes dir; a relative path is resolved against the working
		// directory, not against dir.
		File file = new File(fileName).getCanonicalFile();
		// Path.startsWith compares whole name elements, so "/tmp/ab/f" is not inside "/tmp/a", and
		// "/tmp/a/../b/f" resolves to "/tmp/b/f" and is rejected.
		if (!file.toPath().startsWith(base.toPath())) {
			throw new FileNotFoundException(fileName);
		}
		return file;
	}

}
