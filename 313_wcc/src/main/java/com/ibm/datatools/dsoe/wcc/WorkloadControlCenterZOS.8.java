package com.ibm.datatools.dsoe.wcc;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;
import com.ibm.datatools.dsoe.wcc.impl.OperationStatusImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadCollectionImpl;
import com.ibm.datatools.dsoe.wcc.impl.WorkloadImpl;
import com.ibm.datatools.dsoe.wcc.memory.WorkloadGenerator;
import com.ibm.datatools.dsoe.wcc.profile.CheckMonitorThread;
import com.ibm.datatools.dsoe.wcc.profile.CheckSnapshotThread;
import com.ibm.datatools.dsoe.wcc.profile.ProfileManager;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WorkloadControlCenterZOS extends AbstractWorkloadControlCenter
{
	/**
	 * List all active profiles.
	 * 
	 * @param con Connection to the DB.
	 * @return List of workloads that have active profiles.
	 * @throws DataAccessException If there is any error when access data.
	 */
	public WorkloadCollection listProfiles(Connection con) throws DataAccessException
	{
		final String methodName = "listProfiles(Connection con)";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"starts to list active profiles");
		
		WorkloadCollection workloads = new WorkloadCollectionImpl();
		
		StaticSQLExecutor executor = null;		
		UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);		
		
		try{
			executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
			ResultSet rs = null;
			
			// A user who is neither SYSADM nor authorized gets an empty collection, not an
			// exception.
			if(currentUser.isSysadm()){
				// Statement 1111 takes no host variables and lists every profile workload, so
				// SYSADM sees them all.
				rs = executor.executeQuery(1111, null, null);
				
				while(rs.next()){
					WorkloadImpl workload = WorkloadGenerator.generate(con, rs.getString("NAME"), true);
					((WorkloadCollectionImpl)workloads).add(workload);
				}
				
				rs.close();
			}else if(currentUser.isAuthorized()){
				ParaType[] hvType2 = {ParaType.VARCHAR};
				Object[] hvData2 = {currentUser.getName()};		
				// Statement 1113 takes one VARCHAR grantee name. It is run again below with
				// "PUBLIC".
				ResultSet rs2 = executor.executeQuery(1113, hvType2, hvData2);
				ArrayList wlnamesInRS2 = new ArrayList();
				
				while(rs2.next()){
					String wlName = rs2.getString("NAME");
					wlnamesInRS2.add(wlName);
					WorkloadImpl workload = WorkloadGenerator.generate(con, wlName, true);
					((WorkloadCollectionImpl)workloads).add(workload);
				}
				
				rs2.close();
				
				// workloads granted to PUBLIC, skipping those already listed for the user
				ParaType[] hvType3 = {ParaType.VARCHAR};
				Object[] hvData3 = {"PUBLIC"};		
				ResultSet rs3 = executor.executeQuery(1113, hvType3, hvData3);	
				
				while(rs3.next()){
					String wlName = rs3.getString("NAME");
					
					// Only names from the user's own grants are recorded, so a workload granted
					// both to the user and to PUBLIC is generated and listed once.
					if(!wlnamesInRS2.contains(wlName)){		
						WorkloadImpl workload = WorkloadGenerator.generate(con, wlName, true);
						((WorkloadCollectionImpl)workloads).add(workload);			
					}
				}
				
				rs3.close();
			}
		}catch(StaticSQLExecutorException ssee){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to initialize  sql executor.");
			// Executor setup failure maps to 14010113 and a lost connection to 14010101. Every
			// other failure maps to 14010102.
			throw new DataAccessException(ssee, new OSCMessage("14010113"));	
		}catch(ConnectionFailException cfe){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}catch(OSCSQLException ose){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workload names because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}catch(SQLException sqle){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workload names because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));		
		}catch(ResourceNotFoundException rnfe){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workloads because of the workload cannot be found.");
			throw new DataAccessException(rnfe, new OSCMessage("14010102"));		
		}catch(FilterCreateFailException fcfe){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workloads because of the filter cannot be created.");
			throw new DataAccessException(fcfe, new OSCMessage("14010102"));		
		}finally{
			// The executor is null only when creating it failed. Otherwise it is released on every
			// path, including the rethrows above.
			if(executor != null){
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"succeeds to list active profiles");
		
		return workloads;
	}
	
	/**
	 * Lists the workloads with active profiles, filtered by the requested monitor type. Visibility
	 * follows the same SYSADM, user-grant and PUBLIC rules as the overload above.
	 */
	public WorkloadCollection listProfiles(Connection con, MonitorType monitorType) throws DataAccessException
	{
		final String methodName = "listProfiles(Connection con, MonitorType monitorType)";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"starts to list active profiles");
		
		WorkloadCollection workloads = new WorkloadCollectionImpl();
		
		StaticSQLExecutor executor = null;		
		UserImpl currentUser = (UserImpl) SecurityManager.getCurrentUser(con);		
		
		try{
			executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);
			ResultSet rs = null;
			WorkloadImpl workload = null;
			MonitorType actualType = null;
			
			if(currentUser.isSysadm()){
				rs = executor.executeQuery(1111, null, null);
				
				while(rs.next()){
					workload = WorkloadGenerator.generate(con, rs.getString("NAME"), true);
					
					// EXCEPTION keeps every workload whose type is not NORMAL, and NORMAL keeps
					// every workload whose type is not EXCEPTION. A workload of type MIXED
					// therefore appears under both filters. Any other requested value, including
					// null, adds nothing.
					if(monitorType == MonitorType.MIXED){
						((WorkloadCollectionImpl)workloads).add(workload);
					}else{
						if(monitorType == MonitorType.EXCEPTION){
							actualType = workload.getMonitorType();
							
							if(actualType != MonitorType.NORMAL){
								((WorkloadCollectionImpl)workloads).add(workload);
							}
						}else if(monitorType == MonitorType.NORMAL){
							actualType = workload.getMonitorType();
							
							if(actualType != MonitorType.EXCEPTION){
								((WorkloadCollectionImpl)workloads).add(workload);
							}
						}
					}
				}
				
				rs.close();
			}else if(currentUser.isAuthorized()){
				ParaType[] hvType2 = {ParaType.VARCHAR};
				Object[] hvData2 = {currentUser.getName()};		
				ResultSet rs2 = executor.executeQuery(1113, hvType2, hvData2);
				ArrayList wlnamesInRS2 = new ArrayList();
				
				while(rs2.next()){
					String wlName = rs2.getString("NAME");
					wlnamesInRS2.add(wlName);
					workload = WorkloadGenerator.generate(con, wlName, true);
					
                    if(monitorType == MonitorType.MIXED){
						((WorkloadCollectionImpl)workloads).add(workload);						
					}else{
						if(monitorType == MonitorType.EXCEPTION){
							actualType = workload.getMonitorType();
							
							if(actualType != MonitorType.NORMAL){
								((WorkloadCollectionImpl)workloads).add(workload);
							}
						}else if(monitorType == MonitorType.NORMAL){
							actualType = workload.getMonitorType();
							
							if(actualType != MonitorType.EXCEPTION){
								((WorkloadCollectionImpl)workloads).add(workload);
							}
						}
					}
				}
				
				rs2.close();
				
				// workloads granted to PUBLIC, skipping those already listed for the user
				ParaType[] hvType3 = {ParaType.VARCHAR};
				Object[] hvData3 = {"PUBLIC"};		
				ResultSet rs3 = executor.executeQuery(1113, hvType3, hvData3);	
				
				while(rs3.next()){
					String wlName = rs3.getString("NAME");
					
					if(!wlnamesInRS2.contains(wlName)){		
						workload = WorkloadGenerator.generate(con, wlName, true);
						
						if(monitorType == MonitorType.MIXED){
							((WorkloadCollectionImpl)workloads).add(workload);							
						}else{
							if(monitorType == MonitorType.EXCEPTION){
								actualType = workload.getMonitorType();
								
								if(actualType != MonitorType.NORMAL){
									((WorkloadCollectionImpl)workloads).add(workload);
								}
							}else if(monitorType == MonitorType.NORMAL){
								actualType = workload.getMonitorType();
								
								if(actualType != MonitorType.EXCEPTION){
									((WorkloadCollectionImpl)workloads).add(workload);
								}
							}
						}
					}
				}
				
				rs3.close();
			}
		}catch(StaticSQLExecutorException ssee){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to initialize  sql executor.");
			throw new DataAccessException(ssee, new OSCMessage("14010113"));	
		}catch(ConnectionFailException cfe){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"there is no database connection");
			throw new DataAccessException(cfe, new OSCMessage("14010101"));
		}catch(OSCSQLException ose){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(ose, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workload names because of JDBC error");
			throw new DataAccessException(ose, new OSCMessage("14010102"));
		}catch(SQLException sqle){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workload names because of JDBC error");
			throw new DataAccessException(sqle, new OSCMessage("14010102"));		
		}catch(ResourceNotFoundException rnfe){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workloads because of the workload cannot be found.");
			throw new DataAccessException(rnfe, new OSCMessage("14010102"));		
		}catch(FilterCreateFailException fcfe){
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(fcfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"fail to retrieve profile workloads because of the filter cannot be created.");
			throw new DataAccessException(fcfe, new OSCMessage("14010102"));		
		}finally{
			if(executor != null){
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
					"succeeds to list active profiles");
		
		return workloads;
	}
	
	/**
	 * Start checking the snapshots of the given workloads in a background thread.
	 * 
	 * @param con Connection to the DB. 
	 * @param workloadNames Workloads of interest; if empty, all monitor workloads are used.
	 * @return The status of the started operation.
	 * @throws DataAccessException If there is any error when access data.
	 * @throws InSufficientPrivilegeException If the current user lacks the needed privilege.
	 * @throws ResourceNotFoundException If the specified workload cannot be found.
	 */
	public OperationStatus checkSnapshot(Connection con, List workloadNames) 
	throws DataAccessException, InSufficientPrivilegeException, ResourceNotFoundException
	{
		final String methodName = "getMonitorResult(Connection con, List workloadNames)";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
					methodName, "starts to get the snapshot result for a list of workloads");
		
		// The status starts as RUNNING. It is marked ABEND only on the privilege failure below,
		// before that exception is thrown.
		OperationStatus status = new OperationStatusImpl(EventStatusType.RUNNING);
				
		UserImpl currentUser = (UserImpl)SecurityManager.getCurrentUser(con);
		
		// The privilege check runs before any workload is looked up, so an unprivileged user never
		// triggers a workload lookup.
		if(!currentUser.isInDB2OSCA()){
			String[] token = {SecurityManager.getCurrentUser(con).getName()};
			InSufficientPrivilegeException ispe = 
				 new InSufficientPrivilegeException(null, 
						new OSCMessage("14011004", token));
					
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(ispe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
						methodName, "user " + token[0] + " does not have the privilege to explain monitored statements ");
			
			((OperationStatusImpl)status).setStatus(EventStatusType.ABEND);					    
		    ((OperationStatusImpl)status).addException(ispe);
			
			throw ispe;

		}
		
		WorkloadCollection workloads = null;
		List profiles = null;
		
		// workloadNames must not be null. An empty list means all profile workloads visible to the
		// current user.
		if(workloadNames.size() != 0){
			Iterator workloadNameIterator = workloadNames.iterator();
			
			while(workloadNameIterator.hasNext()){
				if(workloads == null){
					workloads = new WorkloadCollectionImpl();
				}
				
				((WorkloadCollectionImpl) workloads).add(this.getWorkload(con, (String)workloadNameIterator.next()));
			}
			
			profiles = ProfileManager.createProfile(workloads, null, null);
			
		}else{
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.infoLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
						methodName, "get the snapshot of all monitor workloads");
			
			// This list follows the current user's authority, so it can be empty, and an empty
			// list leads to the exception below.
			workloads = listProfiles(con);
			
			profiles = ProfileManager.createProfile(workloads, null, null);
		}
		
		// No background thread is started when there is nothing to check.
		if(profiles.size() == 0){
			ResourceNotFoundException rnfe = new ResourceNotFoundException(null, new OSCMessage("14011005"));
						
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(rnfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
						methodName, "there is no monitor workload found");
			
			throw rnfe;
		}
		
		// The thread gets the caller's connection and the same status object that is returned, so
		// the caller can watch that object while the check runs. This method returns without
		// waiting.
		CheckSnapshotThread checkSnapshot = new CheckSnapshotThread(con, profiles, status);
	
	    Thread checkSnapshotThread = new Thread(checkSnapshot);
	    
	    checkSnapshotThread.start(); 
	    	    
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
					methodName, "succeeds to get the snapshot result for a list of workloads");
		
		return status;
	}
	
	/**
	 * Starts the monitor check in a background thread and returns at once. No outcome of the check
	 * is reported to the caller.
	 */
	public void checkMonitor(Connection con) throws DataAccessException, InSufficientPrivilegeException
	{
		final String methodName = "checkMonitor(Connection con)";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
					methodName, "starts to check monitor");
		
		CheckMonitorThread checkMonitor = new CheckMonitorThread(con);
	
	    Thread checkMonitorThread = new Thread(checkMonitor);
	    
	    checkMonitorThread.start(); 

		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
					methodName, "succeeds to check monitor");
	}
	
	/**
	 * Returns the first element of ProfileManager.displayProfile. The result may be null. When
	 * profiles are OFF, pending monitor rows are also updated to stopped.
	 */
	public ProfileStatusType displayProfile(Connection con) throws DataAccessException
	{
		final String methodName = "displayProfile(Connection con)";
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.entryLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
					methodName, "starts to display profile.");		
		
        Object[] status = ProfileManager.displayProfile(con);
        
        // The monitor status rows are touched only when profiles are reported OFF.
        if(status[0] != null && status[0] == ProfileStatusType.OFF){
			StaticSQLExecutor executor = null;
              
			try{
				executor = SQLExecutorFactory.newStaticSQLExecutor(con, WCCConst.sqlExecutorV9);  
		
				// profiles are off: pending monitors become stopped
				ParaType[] updateMonitorStatusType = {ParaType.INTEGER, ParaType.CHAR};
				// The same parameter array is reused for both updates. Its values are overwritten
				// only after the first update has run, so statement 2094 runs first with
				// START_PENDING and "Y", then with STOPPED and "N".
				Object[] updateMonitorStatusData = {MonitorStatusType.START_PENDING.toInt(), "Y"};
				executor.executeUpdate(2094, updateMonitorStatusType, updateMonitorStatusData);
				updateMonitorStatusData[0] = MonitorStatusType.STOPPED.toInt();
				updateMonitorStatusData[1] = "N";
				executor.executeUpdate(2094, updateMonitorStatusType, updateMonitorStatusData);
            
        	}catch(StaticSQLExecutorException ssee){
				if (WCCConst.isTraceEnabled())
		            WCCConst.exceptionTraceOnly(ssee, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
			            "fail to initialize  sql executor.");
			}catch(ConnectionFailException cfe){
				if (WCCConst.isTraceEnabled())
	        		WCCConst.exceptionTraceOnly(cfe, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
	        			"the database connection is lost.");
			}catch(OSCSQLException sqle){
				if (WCCConst.isTraceEnabled())
	        		WCCConst.exceptionTraceOnly(sqle, "com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", methodName, 
	        			"fail to update monitor workloads status.");
			}finally{
				if(executor != null){
					SQLExecutorFactory.releaseSQLExecutor(executor);
				}
			}          
        }	
		
		if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
			WCCConst.exitLogTrace("com.ibm.datatools.dsoe.wcc.WorkloadControlCenterZOS", 
					methodName, "succeeds to display profile.");
		
		// The cast assumes the first element is a ProfileStatusType or null.
		return (ProfileStatusType)status[0];
	}
}
