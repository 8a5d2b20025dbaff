package com.ibm.datatools.dsoe.wcc.luw.impl;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.AbstractWorkload;
import com.ibm.datatools.dsoe.wcc.AnalyzeType;
import com.ibm.datatools.dsoe.wcc.ConsolidateAccessPlan;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskCollection;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.WorkloadInfo;
import com.ibm.datatools.dsoe.wcc.WorkloadInfoType;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadInfoLUW;
import com.ibm.datatools.dsoe.wcc.luw.WorkloadLUW;
import com.ibm.datatools.dsoe.wcc.luw.task.TaskLUWImpl;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCDatabaseOperation;
import com.ibm.datatools.dsoe.wcc.luw.util.WCCLUWSQLs;
import com.ibm.datatools.dsoe.wcc.task.TaskCollectionImpl;
import com.ibm.datatools.dsoe.wcc.util.Zip;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WorkloadLUWImpl extends AbstractWorkload implements WorkloadLUW { 
	private Connection connection;

	private int id = 0;

	private String name;

	private String owner;

	private String description;

	private Timestamp createTime;

	private WorkloadStatusType status = WorkloadStatusType.DEFINED;

	private int analyzeCount = 0;

	private ExplainStatusType explainStatus = ExplainStatusType.NONE;

	private Integer lastExplainVersion = null;

	private String className = "com.ibm.datatools.dsoe.wcc.impl.WorkloadLUWImpl";

	/**
	 * Get statements unexplained in the workload.
	 * 
	 * @param conLocal
	 * @param stmtNumber
	 * @return
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @throws InSufficientPrivilegeException
	 * @throws IllegalArgumentException
	 */
	public SQLCollection getStatementsNotExplained(Connection conLocal, int stmtNumber)
			throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException,
			IllegalArgumentException {
		String methodName = "getStatementsNotExplained(Connection conLocal,int stmtNumber)";
		// Trace Event
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to get the statements unexplained in the workload.");
		}
		// A last explain task id of 0 means the workload has never been explained. In that case
		// every statement counts as unexplained.
		int lastExplainTaskId = getLastExplainTaskId();
		String sqlClause = null;
		SQLCollection unExplainedStatements = null;
		// if the workload is not explained before, get all the statements in the workload.
		if (lastExplainTaskId == 0) {
			sqlClause = WCCLUWSQLs.getSQL(1205);
			unExplainedStatements = new UnexplainedSQLCollectionImpl(this, conLocal, sqlClause);
		} else {
			// statements not explained by the last explain task
			sqlClause = WCCLUWSQLs.getSQL(1203);
			// When the workload has been explained before, statement 1203 is run against the last
			// explain task id.
			unExplainedStatements = new UnexplainedSQLCollectionImpl(this, lastExplainTaskId,
					conLocal, sqlClause);
		}
		// Trace Event
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"succeeds to get the statements unexplained in the workload.");
		}
		return unExplainedStatements;
	}

	/**
	 * Get statements unexplained in the workload.
	 */
	public SQLCollection getStatementsNotExplained(Connection conLocal, Task task, int stmtNumber)
			throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException,
			IllegalArgumentException {
		SQLCollection statementsNotExplained = null;
		// A null task gives a null collection rather than an exception.
		if (task != null) {
			statementsNotExplained = getStatementsNotExplained(conLocal, task.getId(), stmtNumber);
		}
		return statementsNotExplained;
	}

	@Override
	public SQLCollection getStatementsNotExplained(Connection conLocal, int taskId, int stmtNumber)
			throws DataAccessException, ResourceNotFoundException, InSufficientPrivilegeException,
			IllegalArgumentException {
		String methodName = "getStatementsNotExplained(Connection conLocal,Task task, int stmtNumber)";
		// Trace Event
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"starts to get the statements unexplained in the workload.");
		}

		String sqlClause = WCCLUWSQLs.getSQL(1403);

		// Here taskId comes first in the arguments, which picks a different constructor from the
		// one used with the last explain task.
		SQLCollection unExplainedStatements = new UnexplainedSQLCollectionImpl(taskId, this,
				conLocal, sqlClause);

		// Trace Event
		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName,
					"succeeds to get the statements unexplained in the workload.");
		}
		return unExplainedStatements;
	}

	/**
	 * Refreshes the status of the workload and returns it. If the refresh fails, the
	 * previously known status is returned.
	 */
	@Override
	public WorkloadStatusType getStatus() {
		String methodName = "getStatus()";
		// A failed refresh is only logged. The caller then gets the last known status, which may
		// be out of date.
		try {
			refreshStatus();
		} catch (DataAccessException dae) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(dae, className, methodName,
						new StringBuilder("fail to refresh workload ").append(name).append(
								" status.").toString());
			}
		}
		return this.status;
	}
	
	/**
     * get the status type of the workload without refreshing it.
     * 
     * @return the last known status of the workload.
	 */
	public WorkloadStatusType getWorkloadStatus() {
		return this.status;
	}

	/**
	 * This method is used to get all tasks associated with this workload by using workload id in
	 * the Task Table.
	 * 
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @return the TaskCollection
	 */
	public TaskCollection getTasks() throws DataAccessException, ResourceNotFoundException {
		String methodName = "getTasks()";
		// LOG INFO
		if (WCCConst.isLogEnabled()||WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className,methodName,"starts to  retrieve tasks");
		}
		TaskCollection impl = new TaskCollectionImpl();
		ParaType[] hvType = null;
		// set the host variable
		{
			// Statement 1401 takes one integer parameter, the workload id.
			hvType = new ParaType[] { ParaType.INTEGER };
		}
		// set the cooresponding values
		Object[] hvData = { this.getId() };
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this
				.getConnection());
		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1401));
			ResultSet rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
			TaskLUWImpl task = null;
			TaskType taskType = null;
			Object subType = null;
			Object object = null;
			// This local status holds each task's event status and hides the workload's own status
			// field.
			EventStatusType status = null;
			while (rs.next()) {
				// These are reset on every row so that a subtype or owner object from the previous
				// task does not carry over.
				subType = null;
				object = null;
				status = EventStatusType.getStatus(rs.getString("STATUS"));
				taskType = TaskType.getTaskType(rs.getInt("TYPE"));
				// Only explain tasks get this workload as their owner object. Analyze tasks get a
				// subtype but no object, and any other type gets neither.
				if (taskType == TaskType.EXPLAIN) {
					subType = ExplainType.getType(rs.getInt("SUBTYPE"));
					object = this;
				} else if (taskType == TaskType.ANALYZE) {
					subType = AnalyzeType.getType(rs.getInt("SUBTYPE"));
				}

				// The fields that statement 1401 does not return are passed as 0, null, false or
				// ConsolidateAccessPlan.NONE.
				task = TaskGenerator.generate(connection, object,
						rs.getInt("TASKID"),
						0,
						rs.getString("CREATOR"),
						rs.getTimestamp("START_TIME"),
						rs.getTimestamp("END_TIME"),
						0,
						null,
						taskType,
						subType,
						ConsolidateAccessPlan.NONE,
						false,
						false,
						status,
						null,
						null,
						rs.getTimestamp("ACT_START_TIME"),
						rs.getTimestamp("ACT_END_TIME"),
						rs.getInt("EXPLAINED_STATEMENTS"),
						this);
				((TaskCollectionImpl) impl).add(task);
			}
			rs.close();
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, className, methodName,
						"fail to retrieve tasks because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, className, methodName,
						"fail to retrieve tasks because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} finally {
			// The executor is released on every path, including after a wrapped exception.
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return impl;
	}

	/**
	 * This method is to set all the attributes of this workload.
	 * 
	 * @param con
	 * @param id
	 * @param name
	 * @param description
	 * @param owner
	 * @param status
	 * @param analyzeCount
	 * @param explainStatus
	 * @param createTime
	 * @param lastExplainTask
	 * @throws DataAccessException
	 */
	public void setAttributes(Connection con, int id, String name, String description,
			String owner, WorkloadStatusType status, int analyzeCount,
			ExplainStatusType explainStatus, Timestamp createTime, int lastExplainTask)
			throws DataAccessException {
		this.connection = con;
		this.id = id;
		this.name = name;
		this.description = description;
		this.owner = owner;
		this.status = status;
		this.analyzeCount = analyzeCount;
		this.explainStatus = explainStatus;
		this.createTime = createTime;
		// The int task id is boxed into lastExplainVersion, so after this call the field is never
		// null.
		this.lastExplainVersion = lastExplainTask;
	}

	/**
	 * Inserts a new workload definition into the database and sets the connection, the given
	 * workload name and description, the new workload id, the DEFINED status and an analyze
	 * count of zero.
	 * 
	 * @param con
	 * @param workloadName
	 * @param workloadDesc
	 * @throws DataAccessException
	 */
	public void addDefinition(Connection con, String workloadName, String workloadDesc)
			throws DataAccessException {
		// These fields are set before the insert, so they keep the new values even when the insert
		// throws. The id and status are assigned only after the insert succeeds.
		this.name = workloadName;
		this.description = workloadDesc;
		this.connection = con;
		int wlid = WCCDatabaseOperation.insertWorkloadTable(connection, workloadName, workloadDesc);
		this.id = wlid;
		this.status = WorkloadStatusType.DEFINED;
		this.analyzeCount = 0;
	}

	/**
	 * Creates the workload definition for staging tables. An existing workload with the given
	 * name is reused; otherwise a new one is inserted when running in the web server.
	 * 
	 * @param con
	 * @param workloadName
	 * @param workloadDesc
	 * @throws DataAccessException
	 */
	public void addDefinitionForStagingTable(Connection con, String workloadName,
			String workloadDesc) throws DataAccessException {
		this.name = workloadName;
		this.description = workloadDesc;
		this.connection = con;
		// An existing workload with this name is reused only when WLID comes back as an Integer.
		Map<String, Object> result = WCCDatabaseOperation.loadWorkloadBasicInfo(con, workloadName);
		Integer wlid = 0;
		Object existingWlid = result.get("WLID");
		if (null != existingWlid && existingWlid instanceof Integer) {
			wlid = (Integer) existingWlid;
		} else if (null == existingWlid) {
			if (DSOEConstants.RUN_IN_WEB_SERVER) {
				wlid = WCCDatabaseOperation.insertWorkloadTable(connection, workloadName,
						workloadDesc);
			}
		}
		this.id = wlid;
		// Status and analyze count are reset even when an existing workload was reused.
		this.status = WorkloadStatusType.DEFINED;
		this.analyzeCount = 0;
	}

	/**
	 * This method is used to retrieve the workload info from database.
	 * 
	 * @param type
	 *            the type of the workload info
	 * @param className
	 *            the class name by which the workload info is saved
	 * @param beginTS
	 *            the time stamp when the workload info is saved
	 * @return the workload info
	 * @throws DataAccessException
	 * @throws ResourceNotFoundException
	 * @throws DSOEException
	 */
	public synchronized WorkloadInfo getWorkloadInfo(WorkloadInfoType type, String className,
			Timestamp beginTS) throws DataAccessException, ResourceNotFoundException, DSOEException {
		String methodName = "getWorkloadInfo(String className, String beginTS)";
		// log input parameters
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(this.className, methodName,
					new StringBuilder("starts to retrieve workload analysis result for workload ")
							.append(name).toString());			
		}
		// Use try-finally to close the database resources.
		WorkloadInfoLUW workloadInfo = null;
		List<String> tempXMLFileNames = new ArrayList<String>();
		// Blob file
		Blob blobObject = null;
		InputStream inTempXML = null;
		File subTempXML = null;
		FileOutputStream outTempXML = null;
		String tempXMLFileName = null;
		int tempFileCount = 0;
		int c = 0;
		Long batch_id = null;
		ParaType[] hvType = { ParaType.INTEGER, ParaType.VARCHAR, ParaType.TIMESTAMP };
		// The values follow the placeholder order of statement 1501: workload id, info type as
		// text, then the save timestamp.
		Object[] hvData = { id, type.toString(), beginTS };
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(this
				.getConnection());
		sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(1501));
		try {
			ResultSet rs = sqlExecutor.executeQueryPreparedStmt(hvType, hvData);
			while (rs.next()) {
				tempFileCount++;
				// save the workload info to a temporary file for all the subparts.
				tempXMLFileName = new StringBuilder(String.valueOf(WCCConst.getTempPath())).append(
						String
								.valueOf(beginTS)
								.replaceAll("-", ".")
								.replaceAll(":", ".")
								.replaceAll(" ", ".")).toString();
				blobObject = rs.getBlob("DETAIL");
				// Fetch the java.io.InputStream from the resulting Blob object.
				inTempXML = blobObject.getBinaryStream();
				// Each row of the result becomes its own part file named tempXMLFileName plus "_"
				// and the row counter. Because the counter is incremented before use, the first
				// part ends in "_1", the second in "_2", and so on.
				subTempXML = new File(new StringBuilder(String.valueOf(tempXMLFileName)).append("_")
						.append(tempFileCount).toString());
				outTempXML = new FileOutputStream(subTempXML);

				while ((c = inTempXML.read()) != -1) {
					outTempXML.write(c);
				}
				outTempXML.flush();
				outTempXML.close();
				tempXMLFileNames.add(new StringBuilder(String.valueOf(tempXMLFileName)).append("_")
						.append(tempFileCount).toString());
				// Only the last row's BATCH_ID survives the loop. The column value must come back
				// as a Long for this cast to succeed.
				batch_id = (Long) rs.getObject("BATCH_ID");
			}
			rs.close();
		} catch (ConnectionFailException cfe) {

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(cfe, this.className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ose, this.className, methodName,
						"fail to retrieve workloadInfo because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} catch (SQLException sqle) {

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(sqle, this.className, methodName,
						"fail to retrieve workloadInfo because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage(
					"14010102"));
		} catch (FileNotFoundException fnfe) {

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(fnfe, this.className, methodName,
						"fail to write workload info in to a temporary file.");
			}
				} catch (IOException ioe) {

			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
				WCCConst.exceptionLogTrace(ioe, this.className, methodName,
						"fail to write workload info in to a temporary file.");
			}
		} finally {
			// clear up the database resources;
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}

		// Read the workload info back from the temporary files
		if (tempXMLFileName != null) {
			// IO failures while writing parts are only logged above. Once a row has been read,
			// tempXMLFileName is set, so an empty list here means no part was saved. That case
			// ends in ResourceNotFoundException.
			if (tempXMLFileNames.isEmpty()) {

				ResourceNotFoundException rnfe = new ResourceNotFoundException(null,
						new OSCMessage("14010802"));
				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(rnfe, this.className, methodName,
							"workload info not found");
				}
				throw rnfe;
			}
			// The parts are passed in row order. The file read next is tempXMLFileName itself, so
			// it has to exist after this call.
			Zip.unzip(tempXMLFileNames, tempXMLFileName);
			try {
				// instantiate the class name by given className.
				Class workloadInfoClass = Class.forName(className);
				workloadInfo = (WorkloadInfoLUW) workloadInfoClass.newInstance();
				// retrieve the workload info from the temporary file
				File tempXMLFile = new File(tempXMLFileName);
				FileInputStream in = new FileInputStream(tempXMLFile);
				workloadInfo.fromStream(in);
				in.close();
				// delete the temporary file, if the store succeeds.
				boolean deleteSucceed = tempXMLFile.delete();
				if (WCCConst.isTraceEnabled()) {
					WCCConst.traceOnly(this.className, methodName,
							new StringBuilder("succeed to delete temporary file ").append(
									tempXMLFileName).append(":").append(deleteSucceed).append(
									" after generating the explain info").toString());
				}
			} catch (ClassNotFoundException cnfe) {

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(cnfe, this.className, methodName, new StringBuilder(
							"the class ").append(className).append(" can not be found.").toString());
					}
				throw new ResourceNotFoundException(cnfe, new OSCMessage(
						"14010801"));
			} catch (InstantiationException ie) {

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(ie, this.className, methodName, new StringBuilder(
							"fail to initialize a ").append(className).append(" object.")
							.toString());
					}
				throw new ResourceNotFoundException(ie, new OSCMessage(
						"14010801"));
			} catch (IllegalAccessException iae) {

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(iae, this.className, methodName, new StringBuilder(
							"fail to initialize a ").append(className).append(" object.")
							.toString());
					}
				throw new ResourceNotFoundException(iae, new OSCMessage(
						"14010801"));
			} catch (FileNotFoundException fnfe) {

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(
							fnfe,
							this.className,
							methodName,
							new StringBuilder("fail to read workload info from to a temporary file ")
									.append(tempXMLFileName).toString());
					}
				throw new DataAccessException(fnfe, new OSCMessage(
						"14010102"));
			} catch (IOException ioe) {

				if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
					WCCConst.exceptionLogTrace(
							ioe,
							this.className,
							methodName,
							new StringBuilder("fail to read workload info from to a temporary file ")
									.append(tempXMLFileName).toString());
					}
				throw new DataAccessException(ioe, new OSCMessage(
						"14010102"));
			}
		}
		// log out
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst
					.exitLogTrace(
							this.className,
							methodName,
							new StringBuilder(
									"succeeds to retrieve workload analysis result for workload ")
									.append(name).toString());
			}
		// The version is set only when a batch id was read. When no rows came back, workloadInfo
		// is null here, and the null batch_id keeps this call from being made.
		if (batch_id != null)
			workloadInfo.setVersion(batch_id);
		return workloadInfo;
	}

	/**
	 * This method is used to set the description of this workload.
	 * 
	 * @param newDescription
	 *            the non-null description of this workload
	 * @throws DataAccessException
	 * @throws ResourceNotAvailableException
	 * @throws InSufficientPrivilegeException
	 *             : if the user does not have the privilege.
	 */
	public void setDescription(String newDescription) throws DataAccessException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
		// Trace Event
		String methodName = "setDescription(String newDescription)";
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to set description of this workload.");
			}
		ParaType[] typeUpdate = { ParaType.VARCHAR, ParaType.INTEGER };
		// set the coresponding values
		Object[] dataUpdate = { newDescription, id };

		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(connection);
		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2201));
			int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
			// The cached description changes only when a row was updated. If no row matches this
			// id, the call returns normally and leaves the old value.
			if (updateRows > 0) {
				description = newDescription;
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set description of this workload because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		// Trace and Logging the result message if possible
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"succeeds to set description of this workload.");
			}
	}

	/**
	 * This method is used to set the name for this workload.
	 * 
	 * @param newName
	 *            the non-null name for this workload
	 * @throws DataAccessException
	 * @throws DuplicateNameException
	 * @throws ResourceNotAvailableException
	 * @throws InSufficientPrivilegeException
	 *             : if the user does not have the privilege.
	 */
	public void setName(String newName) throws DataAccessException, DuplicateNameException,
			ResourceNotAvailableException, InSufficientPrivilegeException {
		String methodName = "setName(String newName)";
		// Trace Event
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to set name of this workload.");
			}
		ParaType[] typeUpdate = { ParaType.VARCHAR, ParaType.INTEGER };
		// set the coresponding values
		Object[] dataUpdate = { newName, id };
		
		DynamicSQLExecutor sqlExecutor = SQLExecutorFactory
				.newDynamicSQLExecutor(connection);
		try {
			sqlExecutor.setSQLStatement(WCCLUWSQLs.getSQL(2202));
			int updateRows = sqlExecutor.executeUpdatePreparedStmt(typeUpdate, dataUpdate);
			// The cached name changes only when a row was updated. If no row matches, the old name
			// is kept without any error.
			if (updateRows > 0) {
				name = newName;
			}
		} catch (ConnectionFailException cfe) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(cfe, className, methodName,
						"there is no database connection");
			}
			throw new DataAccessException(cfe, new OSCMessage(
					"14010101"));
		} catch (OSCSQLException ose) {
			if (WCCConst.isTraceEnabled()) {
				WCCConst.exceptionTraceOnly(ose, className, methodName,
						"fail to set name of this workload because of JDBC error");
			}
			throw new DataAccessException(ose, new OSCMessage(
					"14010102"));
		} finally {
			SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		// Trace and Logging the result message if possible
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled()) {
			WCCConst.entryLogTrace(className, methodName,
					"succeeds to set name of this workload.");
			}
	}
}
