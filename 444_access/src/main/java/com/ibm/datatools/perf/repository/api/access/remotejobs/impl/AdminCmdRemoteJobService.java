/*
 * Runs remote job commands directly on the monitored database over JDBC and keeps each job's
 * status and log in memory, keyed by the job's unique id. addRemoteJob first checks that
 * monitoring is active for the managed database and then opens a connection. It records the job as
 * ERROR with an empty log, runs the command, and only after a normal return stores the result log
 * and marks the job FINISHED. The command text is matched by prefix to force application, cancel
 * activity or SQL execution. Status, log and delete calls only touch the in-memory map, so they
 * ignore the managed database id and never contact a database.
 */
package com.ibm.datatools.perf.repository.api.access.remotejobs.impl;

import com.ibm.datatools.perf.repository.api.IRSConnectionService;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.impl.Activator;
import com.ibm.datatools.perf.repository.api.access.impl.RSConfigCache;
import com.ibm.datatools.perf.repository.api.access.remotejob.IRemoteJob;
import com.ibm.datatools.perf.repository.api.access.remotejob.IRemoteJobService;
import com.ibm.datatools.perf.repository.api.access.remotejob.RemoteJobLog;
import com.ibm.datatools.perf.repository.api.access.remotejob.RemoteJobStatus;
import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.MonitoringStatus;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.db2pm.common.nls.NLSUtilities;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.common.sql.SQLTask;
import com.ibm.db2pm.common.sql.SQLTaskException;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** 
* Executes remote jobs (force application, cancel activity, JDBC) directly on the monitored database.
* 
*  
* IMPORTANT!!! The AdminCmdRemoteJobService keeps the status and log of every job in memory until the job is deleted. Memory may grow
* if too many jobs are started and not deleted.
* 
*/
@SuppressWarnings("nls")
public class AdminCmdRemoteJobService implements IRemoteJobService {


    private static final String CMD_FORCE_APPLICATION = "ForceApplication"; 
    private static final String CMD_CANCEL_ACTIVITY = "CancelActivity"; 
    private static final String CMD_JDBC = "JDBC"; 
    
    /**
     * Holder for one job's status and log, both null until set; instances are created on first
     * write by setJobStatusToMap or setJobLogToMap.
     */
    protected class Job {
       private RemoteJobStatus  jobStatus;
       private RemoteJobLog jobLog = null;

       public Job() {
          jobStatus = null;        
       }

       public void setJobStatus(RemoteJobStatus status) {
          jobStatus = status;
       }       
       
       public RemoteJobStatus getJobStatus() {
          return jobStatus;
       }       
       
       public void setJobLog(RemoteJobLog log) {
          jobLog = log;             
       }       
       
       public RemoteJobLog getJobLog() {
          return jobLog;
       }       
    }
    
    /**
     * Created on first use by getJobMap; entries stay until deleteRemoveJob removes them.
     */
    private  Map<String, Job>  jobMap = null; 
    
	public void addRemoteJob(IRemoteJob job)  throws RSApiException {		
		
	    Connection conn = null;
	    
	    try {
	        RSConfigCache cache = new RSConfigCache();
	        
	        // A rejected job throws here before any map entry exists, so getRemoteJobStatus later
	        // returns null for it, not ERROR.
	        checkServerIsRunningAndDatabaseIsActive(cache, job.getManagedDatabaseId());
	        
	        // Build monitored database connection
	        if (job.getUserId() == null && job.getPassword() == null) {
	            // Used only when both user id and password are null; it takes the connection held
	            // by the feature configuration.
	            conn = getConnectionToMonitoredDatabase(cache, job.getManagedDatabaseId());
	        } else {
	            // Reached when at least one credential is set, including a user id with a null
	            // password.
	            conn = getConnectionToMonitoredDatabase(cache, job.getManagedDatabaseId(), job.getUserId(), job.getPassword());
	        }
	        
	        // Status is set to ERROR before execution so that any exception thrown by executeJob
	        // leaves the job recorded as ERROR with an empty log.
	        setJobStatusToMap(job.getUniqueJobId(), RemoteJobStatus.ERROR);	                
	        setJobLogToMap(job.getUniqueJobId(), new RemoteJobLog());	               
	   
	        // Execute command
	        RemoteJobLog jLog = executeJob(conn, job);
	        // executeJob returns null for force application, cancel activity and unrecognised
	        // commands, so the empty log is replaced by null in those cases.
	        setJobLogToMap(job.getUniqueJobId(), jLog);
	        
	        // Reached only when executeJob returns without throwing.
	        setJobStatusToMap(job.getUniqueJobId(), RemoteJobStatus.FINISHED);     
	        	      	        
	    } catch (java.sql.SQLWarning sqlw) {
           // SQLWarning is a subclass of SQLException, so this catch has to come first; it
           // receives the warnings that executeJob rethrows from force application and cancel
           // activity.
           throw new RSConfigException(sqlw, Activator.bundleId, RSApiMessageId.CDPMA1152E_RSCON_SQL_EXCEPTION_ON_MONITORED_DB,job.getJobCommand());	        
	    } catch (java.sql.SQLException sqle) {
	        // The connection helpers wrap their own failures in RSConfigException, so SQL errors
	        // caught here come from running the command; credential errors still get their own
	        // message.
	        if (JDBCUtilities.isUserIdOrPasswordIncorrectError(sqle)) {
	            throw new RSConfigException(sqle, Activator.bundleId, RSApiMessageId.CDPMA1138E_RSCON_USERID_PWD_INCORRECT);
	        } else {
	            throw new RSConfigException(sqle, Activator.bundleId, RSApiMessageId.CDPMA1152E_RSCON_SQL_EXCEPTION_ON_MONITORED_DB,job.getJobCommand());
	        }
        } catch (SQLTaskException e) {               
                // Only the no-valid-activity-id code gets a dedicated message; every other task
                // error is reported as an internal failure carrying the exception text.
                if(e.getErrorCode() == SQLTaskException.numberEnum.NO_VALID_ACTIVITY_ID_IS_GIVEN_TO_CANCEL) {
                    throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_REMJOB_ACTIVITY_CAN_NOT_BE_CANCELED_CDPMA5126E);                } 
                else {
                    throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_REMJOB_EXECUTION_FAILED_INTERNAL_ERROR_CDPMA5125E, e.getMessage()); 
                }
        } finally {
	        JDBCUtilities.closeSQLObjectSafely(conn);  
	    }		
	}

	public void deleteRemoteJob(IRemoteJob job)  throws RSApiException {			
		deleteRemoveJob(job.getManagedDatabaseId(), job.getUniqueJobId());
	}

	public RemoteJobStatus getRemoteJobStatus(IRemoteJob job)  throws RSApiException {
		return getRemoteJobStatus(job.getManagedDatabaseId(), job.getUniqueJobId());				
	}

	/**
	 * Removes only the in-memory entry; an unknown id is a no-op, and the managed database id is
	 * not used.
	 */
	public void deleteRemoveJob(int managedDatabaseId, String remoteJobId)  throws RSApiException {		
	    
       removeJobFromMap(remoteJobId);    
	}

	/**
	 * Returns null for an id that was never added, was rejected before execution, or was deleted.
	 */
	public RemoteJobStatus getRemoteJobStatus(int managedDatabaseId, String remoteJobId)  throws RSApiException {		
        
        return getJobStatusFromMap(remoteJobId);                
	}
	
	public RemoteJobLog getRemoteJobLog(int managedDatabaseId, String remoteJobId) throws RSApiException {		
	    return getJobLogFromMap(remoteJobId);
	}
	
	public RemoteJobLog getRemoteJobLog(IRemoteJob job) throws RSApiException {
	    return getRemoteJobLog(job.getManagedDatabaseId(), job.getUniqueJobId());
	}

   /**
    * Passes only when a feature configuration exists and its monitoring status is ACTIVE;
    * otherwise the managed database is looked up so its connection name can go into the error.
    */
   private void checkServerIsRunningAndDatabaseIsActive(RSConfigCache configCache, int managedDatabaseId) throws RSApiException {
	    IRSFeatureConfiguration rfc = configCache.getRSFeatureConfiguration(managedDatabaseId);
	    //if RS Config is available and MonitoringStatus is ACTIVE then RS-Server is running, hence return.
	    if (null != rfc && MonitoringStatus.ACTIVE == rfc.getMonitoringStatus()){
	        return;
	    }	    
	    IManagedDatabase imdb = configCache.getManagedDatabase(managedDatabaseId);
	    throw new RSAccessException(Activator.bundleId, RSApiMessageId.RSACC_SERVER_NOT_RUNNING, imdb.getConnectionName());
	}
	
	   
	/**
	 * Any exception from the feature configuration is reported as a cannot-connect error naming
	 * the connection.
	 */
	private java.sql.Connection getConnectionToMonitoredDatabase(RSConfigCache cache, int managedDatabaseId) throws RSApiException {
	    Connection connection = null;
	    String connectionName = getConnectionName(cache, managedDatabaseId);
	    IRSFeatureConfiguration featureConfiguration = cache.getRSFeatureConfiguration(managedDatabaseId);
        try {
            connection = featureConfiguration.getConnectionToMonitoringDatabase();
        } catch (Exception e) {
            throw new RSConfigException(e, Activator.bundleId, RSApiMessageId.CDPMA1151E_RSCON_CANNOT_CONNECT_TO_MON_DB, connectionName); 
        }
	    return connection;
	    
	}
	
	private java.sql.Connection getConnectionToMonitoredDatabase(RSConfigCache cache, int managedDatabaseId, 
			String user, String password) throws RSApiException {
		IRSConnectionService connectionService = null;
		if (connectionService == null) {
			// The connection service is fetched from the Activator on every call, because the
			// local variable always starts as null.
			connectionService = (IRSConnectionService)Activator.getService(IRSConnectionService.class.getName());
		}
		String connectionName = getConnectionName(cache, managedDatabaseId);
		java.sql.Connection connection = null;

		try {
			connection = connectionService.getConnection(connectionName, user, password);
		} catch (Exception e) {
			// The exception type is not known here, so credential failures are recognised from the
			// message text.
			if (isUserIdOrPasswordIncorrectError(e.getMessage())) {
				throw new RSConfigException(e, Activator.bundleId, RSApiMessageId.CDPMA1138E_RSCON_USERID_PWD_INCORRECT);
			}
			
			throw new RSConfigException(e, Activator.bundleId, RSApiMessageId.CDPMA1151E_RSCON_CANNOT_CONNECT_TO_MON_DB, connectionName);
		}

		// A null connection from the service is treated the same as a failed connect.
		if (connection == null) {
			throw new RSConfigException(Activator.bundleId, RSApiMessageId.CDPMA1151E_RSCON_CANNOT_CONNECT_TO_MON_DB, connectionName);
		}

		return connection;
	}
	
	private String getConnectionName(RSConfigCache cache, int managedDatabaseId) throws RSApiException {
		IManagedDatabase db = cache.getManagedDatabase(managedDatabaseId);
		return db.getConnectionName();
	}
	
	/**
	 * Upper-cases the message and returns true if any one of the three patterns matches, so
	 * "password invalid" in lower case also matches; a null message gives false.
	 */
	private boolean isUserIdOrPasswordIncorrectError(String message) {
		boolean isUserIdOrPasswordIncorrect = false;

		if (message == null) {
			return isUserIdOrPasswordIncorrect;
		}
		
		// If the error message contains both "-4214" and "28000", 
		// then this is a common Expired User Id or Incorrect Password Error
		message = NLSUtilities.toUpperCase(message);
		if (!isUserIdOrPasswordIncorrect && (message != null && message.contains("-4214") && message.contains("28000"))) {
			isUserIdOrPasswordIncorrect = true;
		}
		
		// If the error message contains "PASSWORD INVALID",
		// then this is a common Incorrect Password Error
		if (!isUserIdOrPasswordIncorrect && (message != null && message.contains("PASSWORD INVALID"))) {
			isUserIdOrPasswordIncorrect = true;
		}
		
		// If the error message contains both "ERRORCODE=-4461" and "SQLSTATE=42815",
		// then this is a userid, password, or privileges incorrect error
		if (!isUserIdOrPasswordIncorrect && (message != null && message.contains("ERRORCODE=-4461") && message.contains("SQLSTATE=42815"))) {
			isUserIdOrPasswordIncorrect = true;
		}
		
		return isUserIdOrPasswordIncorrect;		
	}
	
	   /**
	    * Example: "ForceApplication abc" selects force application with parameter "abc". For JDBC
	    * the full command text, including the "JDBC" prefix, is passed to executeSQL.
	    */
	   private RemoteJobLog executeJob(Connection connection, IRemoteJob job) throws java.sql.SQLException, java.sql.SQLWarning, RSApiException, SQLTaskException {
	        
	        String command = job.getJobCommand();
	        // For a command that matches no prefix, task is null, and null is returned without
	        // running anything.
	        String task = getTask(command);
	        if (task == null) {
	            return null;
	        }
	        String parameter = getTaskParameter(command, task);
	        
	        SQLTask sqlTask = new SQLTask(DatabaseType.DB2_LUW);
	        
	        if (task.equals(CMD_FORCE_APPLICATION)) {	            
	            // A non-null warning is thrown instead of returned, so addRemoteJob reports it as
	            // an SQL error and the job stays ERROR.
	            SQLWarning sqlw = sqlTask.forceApplication(connection, parameter);
	            if (sqlw != null) {
	                throw sqlw;
	            }
	            return null;	            
	        } else if (task.equals(CMD_CANCEL_ACTIVITY)) {
	            SQLWarning sqlw = sqlTask.cancelActivity(connection, parameter);
	            if(sqlw != null) {
	                throw sqlw;
	            }
	            return null;
	        } else if (task.equals(CMD_JDBC)) {
	            ArrayList<String> result = sqlTask.executeSQL(connection, command);	            
	            return getJobLog(result);	                                 
	        }
	        
	        return null;
	    }    
	   
    private String getTaskParameter(String command, String task) {
        // Strips the prefix and surrounding blanks, e.g. "CancelActivity  x " gives "x".
        return command.substring(task.length()).trim();
    }

    /**
     * The match is case-sensitive, so "jdbc ..." yields null and the job runs nothing. Because no
     * prefix is a prefix of another, the order of the checks does not change the result.
     */
    private String getTask(String command) {
        if (command.startsWith(CMD_FORCE_APPLICATION)) {
            return CMD_FORCE_APPLICATION;
        } else if (command.startsWith(CMD_CANCEL_ACTIVITY)) {
            return CMD_CANCEL_ACTIVITY;
        } else if (command.startsWith(CMD_JDBC)) {
            return CMD_JDBC;
        }
        
        return null;
    }	   
	   
	/**
	 * Each result line becomes one entry keyed by its index, 0 to n-1. An empty list gives an
	 * empty log and null gives null.
	 */
	private RemoteJobLog getJobLog(ArrayList<String> input) {
		if (input == null) {
			return null;
		}

		RemoteJobLog jlog = new RemoteJobLog();
		for (int i = 0; i < input.size(); i++) {
			String msg = input.get(i);
			jlog.addLogEntry(i, msg);
		}

		return jlog;
	}
   
    /**
     * Creates the Job on first write, so either setter can be called first for a new id.
     */
    private void setJobStatusToMap(String id, RemoteJobStatus status) {       
        Map<String, Job> jMap = getJobMap();      
        Job j = jMap.get(id);
        if (j == null) {
            j = new Job();
            jMap.put(id, j);
        }
        
        j.setJobStatus(status);
    }                    
        
    private RemoteJobStatus getJobStatusFromMap(String id) {
		Map<String, Job> jMap = getJobMap();
		Job j = jMap.get(id);
		if (j == null) {
			return null;
		}

		return j.getJobStatus();
	}               
    
    private void setJobLogToMap(String id, RemoteJobLog log) {       
        Map<String, Job> jMap = getJobMap();     
        Job j = jMap.get(id);
        if (j == null) {
            j = new Job();
            jMap.put(id, j);
        }
        
        j.setJobLog(log);
    }              
    
    private RemoteJobLog getJobLogFromMap(String id) {
		Map<String, Job> jMap = getJobMap();
		Job j = jMap.get(id);
		if (j == null) {
			return null;
		}

		return j.getJobLog();
	}               
    
    /**
     * Removing an absent id leaves the map unchanged.
     */
    private void removeJobFromMap(String id) {
        Map<String, Job> jMap = getJobMap();
        try {
            jMap.remove(id);
        } catch (Exception e) {
          // we can ignore this exception
        }
    }
    
    /**
     * The method is synchronized, so two threads calling this at the same moment share one
     * map.
     */
    private synchronized Map<String, Job> getJobMap() {
        if (jobMap == null) {
            HashMap<String, Job> hashMap = new HashMap<String, Job>(); 
            // The synchronized wrapper serialises individual get, put and remove calls on the one
            // map shared by all jobs of this service instance.
            jobMap = Collections.synchronizedMap(hashMap);
        }
        return jobMap;
    }
        
}
