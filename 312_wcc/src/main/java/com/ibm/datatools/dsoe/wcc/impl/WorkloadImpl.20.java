package com.ibm.datatools.dsoe.wcc.impl;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.EventStatusType;
import com.ibm.datatools.dsoe.wcc.ExplainStatusType;
import com.ibm.datatools.dsoe.wcc.Task;
import com.ibm.datatools.dsoe.wcc.TaskType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.util.TaskScheduleStatus;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WorkloadImpl implements Workload {
	
	public void addWarningMessage(String warning) {
		warningMessages.add(warning);
	}

	/**
	 * Returns the live list that addWarningMessage appends to.
	 */
	public ArrayList getWarningMessage() {
		return warningMessages;
	}
	
	private Connection con = null;
	private boolean isV8 = true;
	private boolean isV8CM = false;
	
	private int id = 0;
	private String name = null;
	private String description = null;
	private WorkloadStatusType status = null;
	private WorkloadStatusType previousStatus = null;
	private ExplainStatusType explainStatus = ExplainStatusType.NONE;
	
	private String owner = null;
	private int analyzeCount = 0;
	
	private ArrayList warningMessages = new ArrayList<>();
	private Map sources = new HashMap<>();
	
	private StaticSQLExecutor executor = null;
	
	private String className = "com.ibm.datatools.dsoe.dc.wcc.impl.WorkloadImpl";

	
	private void getTaskScheduleEPInfo(Connection Conn, String taskID, String workloadID, TaskScheduleStatus returnTaskInfo) throws DataAccessException {
		
		String methodName = "getTaskScheduleEPInfo()" ;
		
		ParaType[] paraType = new ParaType[2];
		Object[] objectData = new Object[2];
		
		ParaType[] paramTypes = new ParaType[3];
		Object[] paramValues  = new Object[3];
		
		int numofSucc = 0;
		int numofAll = 0;
		
		paraType[0] = ParaType.INTEGER;
		paraType[1] = ParaType.INTEGER;
		
		// Both IDs must be numeric strings; a NumberFormatException here is raised before the try
		// block, so it is not wrapped in DataAccessException.
		objectData[0] = Integer.valueOf(taskID);
		objectData[1] = Integer.valueOf(workloadID);
				
		StaticSQLExecutor sqlExecutor = getStaticSQLExecutor(workloadID, methodName);
		ResultSet rs = null;
 
		// Any failure inside the try, including runtime errors, is logged and rethrown as
		// DataAccessException with message 14010102.
		try {			
			rs = sqlExecutor.executeQuery(1188, paraType, objectData);
		    if (rs.next()) {

		    	paramTypes[0] = ParaType.TIMESTAMP;
				paramTypes[1] = ParaType.TIMESTAMP;
				paramTypes[2] = ParaType.INTEGER;

		    	paramValues[0] = rs.getTimestamp("BEGINTS");
		    	paramValues[1] = rs.getTimestamp("ENDTS");
		    	paramValues[2] = Integer.valueOf(workloadID);

				// Query 1189 is bound to the task's BEGINTS and ENDTS and the workload ID; its
				// first column becomes the explained query count.
				ResultSet countRs = sqlExecutor.executeQuery(1189, paramTypes,
						paramValues);

		    	// With no row the explained count is left as it was on returnTaskInfo.
		    	if (countRs.next()) {
		    		numofSucc = countRs.getInt(1);
		    		returnTaskInfo.setExplainedQueryCount(numofSucc);
		    	}
		    	
		    	returnTaskInfo.setStartTime(rs.getTimestamp("BEGINTS"));
		    	returnTaskInfo.setEndTime(rs.getTimestamp("ENDTS"));

		    	// Only slot 0 is rebound, so query 1190 runs with the workload ID in both
		    	// parameters, e.g. workload 7 gives (7, 7).
		    	objectData[0] = Integer.valueOf(workloadID);
		    	countRs = sqlExecutor.executeQuery(1190, paraType, objectData);
		    	if (countRs.next()) {
		    		numofAll = countRs.getInt(1);
		    		returnTaskInfo.setTotalQueryCount(numofAll);
		    	}
		    	
		    	countRs.close();
		    }
			rs.close();
			sqlExecutor.close();
		}catch(Throwable sqle){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve tasks because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102")); 
		}
		finally{
			sqlExecutor.close();
		}         
		return;
   }
	
	private StaticSQLExecutor getStaticSQLExecutor(String WorkloadID, String methodName) {
		StaticSQLExecutor sqlExecutor = null;
		try{
			// isV8CM is only recomputed on a real V8 database, where a mode of 4 or less sets it;
			// otherwise it keeps its earlier value.
			if (WCCConst.isRealDB2V8(con)){
				if (ConnectionFactory.getDbMode(con)<= 4){
					isV8CM = true;
				} else {
					isV8CM = false;
				}
			}
			isV8 = WCCConst.isDB2V8(con);
			sqlExecutor = WCCConst.newStaticSQLExecutor(con);			
		} catch (OSCSQLException ose){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(ose, className, methodName, new StringBuilder("fail to get the statements in workload ").append(WorkloadID)
						.append(" because of JDBC error").toString());
			}	
		}catch (StaticSQLExecutorException ssee){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(ssee, className, methodName, new StringBuilder("fail to initialize a static sql executor during get the statements in workload ").append(WorkloadID)
						.append(" because of JDBC error").toString());
			}	
		}	
		// Null when either exception was caught; those errors are only logged here.
		return sqlExecutor;
	}
	

	/**
	 * Counts are loaded only for finished EXPLAIN tasks, timing for finished, abended or cancelled
	 * ones, so a finished EXPLAIN task runs query 1188 twice. Always returns true.
	 */
	@Override
	public boolean getFullTaskInformation(Task task) throws DataAccessException
	{
		EventStatusType status = task.getStatus();
		TaskScheduleStatus taskStatus = (TaskScheduleStatus)task.getAdapter(TaskScheduleStatus.class);
		if(TaskType.EXPLAIN == task.getType() && EventStatusType.FINISHED.equals(status))
		{
			taskStatus.setStatus(status);
			String workloadID = Integer.toString(this.getId());
			String taskID = Integer.toString(task.getId());
			this.getTaskScheduleEPInfo(con, taskID, workloadID, taskStatus);
		}
		//need to load the event timing information
		if(EventStatusType.FINISHED.equals(status) || EventStatusType.ABEND.equals(status) || EventStatusType.CANCELLED.equals(status))
		{
			loadTaskEventTimeInfo(task, taskStatus);
		}
		
		// The adapter is stored back even when neither branch ran.
		task.setAdapter(TaskScheduleStatus.class, taskStatus);
		return true;
	}
	
	/**
	 * Start and end times are set only when query 1188 returns a row.
	 */
	private void loadTaskEventTimeInfo(Task task, TaskScheduleStatus taskStatus)throws DataAccessException{
	
		String methodName = "loadTaskEventTimeInfo()" ;
		
		ParaType[] paraType = new ParaType[2];
		Object[] objectData = new Object[2];
		ParaType[] types = new ParaType[3];
		
		StaticSQLExecutor sqlExecutor = getStaticSQLExecutor(Integer.toString(getId()), methodName);
		ResultSet rs = null;
		
		try {			
			paraType[0] = ParaType.INTEGER;
			paraType[1] = ParaType.INTEGER;

			// The string round trip yields the same int, e.g. 42 stays 42.
			objectData[0] = Integer.valueOf(Integer.toString(task.getId()));
			objectData[1] = Integer.valueOf(Integer.toString(this.getId()));
			rs = sqlExecutor.executeQuery(1188, paraType, objectData);
			
		    if (rs.next()) {

		    	taskStatus.setStartTime(rs.getTimestamp("BEGINTS"));
				taskStatus.setEndTime(rs.getTimestamp("ENDTS"));
		    }
		}catch(Throwable sqle){
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			{
				WCCConst.exceptionLogTrace(sqle, className, methodName, "fail to retrieve tasks because of JDBC error");
			}
			throw new DataAccessException(sqle, new OSCMessage("14010102")); 
		}
		finally{
			sqlExecutor.close();
		}         
	}

}
