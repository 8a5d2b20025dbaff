/*
 * Stores remote action jobs in the repository and reads their status and output back from there
 * through RemoteActionJobUtilities. Each operation opens a repository connection from
 * RsAccessUtils and addresses the schema that the config cache gives for the managed database.
 * Every public path first checks that monitoring is active for that database. Status text is
 * converted to the enum, and unknown text is rejected with a list of the valid names. A FINISHED
 * job is reported as ERROR when its output shows an error marker or a nonzero return code. SQL
 * errors are split into credential errors and operation-specific errors, and each connection is
 * passed to closeSQLObjectSafely in finally.
 */
package com.ibm.datatools.perf.repository.api.access.remotejobs.impl;

import com.ibm.datatools.perf.repository.api.access.Activator;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.exception.RemoteJobException;
import com.ibm.datatools.perf.repository.api.access.impl.RSConfigCache;
import com.ibm.datatools.perf.repository.api.access.impl.RsAccessUtils;
import com.ibm.datatools.perf.repository.api.access.remotejob.IRemoteJob;
import com.ibm.datatools.perf.repository.api.access.remotejob.IRemoteJobService;
import com.ibm.datatools.perf.repository.api.access.remotejob.RemoteJobLog;
import com.ibm.datatools.perf.repository.api.access.remotejob.RemoteJobStatus;
import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.MonitoringStatus;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.hostconnection.backend.udbimpl.RemoteActionJobUtilities;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;

/**
 * This remote job service implementation stores remote action jobs in the
 * repository and reads their status and output from there.
 *
 */
@SuppressWarnings("nls")
public class RemoteJobService implements IRemoteJobService {
	
	/**
	 * Error markers searched for in upper-cased log lines; any line containing one marks a
	 * finished job as ERROR.
	 */
	private static final String ID_ERROR = "ERROR:";
	private static final String ID_ERR = "ERR:";
	/**
	 * Lines with this marker are flagged only if a nonzero integer follows it; see
	 * isErrorReturnCode.
	 */
	private static final String ID_RETURN_CODE = "RETURN CODE:";

	public void addRemoteJob(IRemoteJob job)  throws RSApiException {		
		
		Connection conn = null;		
		
    	try {
    		RSConfigCache cache = new RSConfigCache();    		
    		
    		// Throws before a repository connection is opened if monitoring is not active.
    		checkServerIsRunnungAndDatabaseIsActive(cache, job.getManagedDatabaseId());
    		
    		IManagedDatabase db = cache.getManagedDatabase(job.getManagedDatabaseId());
    		// This connection is to the repository, not the monitored database; the job's user id
    		// and password are handed over with the job.
    		conn = RsAccessUtils.getConnection();
    		
    		// The physical database name of the managed database identifies the target, and the
    		// schema comes from the config cache.
    		RemoteActionJobUtilities.addRemoteActionJob(conn, cache.getSchemaName(job.getManagedDatabaseId()),
    				job.getUniqueJobId(), db.getPhysicalDatabaseName(), job.getJobCommand(), job.getUserId(), job.getPassword());		
    	    
           } catch (java.sql.SQLException sqle) {
                   // Credential errors get their own message; other SQL errors get the add-job
                   // message.
                   if (JDBCUtilities.isUserIdOrPasswordIncorrectError(sqle)) {
                  throw new RemoteJobException(sqle, Activator.bundleId, RSApiMessageId.CDPMA1138E_RSCON_USERID_PWD_INCORRECT);
              } else {
              throw new RemoteJobException(sqle, Activator.bundleId, RSApiMessageId.RSACC_REMJOB_ADDJOB_SQL_ERROR);            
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

	public void deleteRemoveJob(int managedDatabaseId, String remoteJobId)  throws RSApiException {		
		Connection conn = null;		
		try {
		    RSConfigCache cache = new RSConfigCache();		    
		    checkServerIsRunnungAndDatabaseIsActive(cache, managedDatabaseId);
		    
			conn = RsAccessUtils.getConnection();
			// Deletes the stored job row for this id within the managed database's schema.
			RemoteActionJobUtilities.deleteRemoteActionJob(conn, cache.getSchemaName(managedDatabaseId), remoteJobId);			
	    } catch (java.sql.SQLException sqle) {
	        if (JDBCUtilities.isUserIdOrPasswordIncorrectError(sqle)) {
	            throw new RemoteJobException(sqle, Activator.bundleId, RSApiMessageId.CDPMA1138E_RSCON_USERID_PWD_INCORRECT);
	        } else {
	            throw new RemoteJobException(sqle, Activator.bundleId, RSApiMessageId.RSACC_REMJOB_DELJOB_SQL_ERROR);            
	        }
	    } finally {
            JDBCUtilities.closeSQLObjectSafely(conn);  
        }   
	}

	public RemoteJobStatus getRemoteJobStatus(int managedDatabaseId, String remoteJobId)  throws RSApiException {		
		Connection conn = null;
		RemoteJobStatus rjs = null;		
        try {
            RSConfigCache cache = new RSConfigCache();            
            checkServerIsRunnungAndDatabaseIsActive(cache, managedDatabaseId);
            
        	conn = RsAccessUtils.getConnection();		
        	String status = RemoteActionJobUtilities.getRemoteActionJobStatus(conn, cache.getSchemaName(managedDatabaseId), remoteJobId);
        	
        	if (status != null) {
        		// valueOf throws IllegalArgumentException for text that is not a constant name;
        		// rjs then stays null and reaches the unknown-status message below.
        		try {
        			// valueOf needs the exact, case-sensitive constant name.
        			rjs = RemoteJobStatus.valueOf(status);	
        		} catch (IllegalArgumentException iae) {
        			rjs = null;
        		}
        	}
        	
        	if (rjs == null) {
        		// Builds a comma-separated list of all constant names, e.g. constants X, Y, Z give
        		// "X, Y, Z". A null status also reaches this branch and is passed to the message
        		// as null.
        		String validStatesList = "";
        		RemoteJobStatus validStates[] = RemoteJobStatus.values();        		
        		if (validStates.length > 0) {
        			validStatesList += validStates[0].name();
        			for (int i=1; i<validStates.length; i++) {
        				validStatesList += ", " + validStates[i].name();
        			}        			
        		}        		        		
                throw new RemoteJobException(Activator.bundleId, RSApiMessageId.RSACC_REMJOB_JOBSTT_UNKNOWN_STATUS, status, validStatesList);                
        	}
        	
        	// a finished job whose log reports an error counts as failed
           if (rjs == RemoteJobStatus.FINISHED && isErrorInRemoteJobLog(cache, managedDatabaseId, remoteJobId)) {
              // Detecting this reads the job output through a second repository connection while
              // this one is still open.
              rjs = RemoteJobStatus.ERROR;
           }
        	
        	return rjs;      	
	    } catch (java.sql.SQLException sqle) {
            if (JDBCUtilities.isUserIdOrPasswordIncorrectError(sqle)) {
              throw new RemoteJobException(sqle, Activator.bundleId, RSApiMessageId.CDPMA1138E_RSCON_USERID_PWD_INCORRECT);
            } else {
              throw new RemoteJobException(sqle, Activator.bundleId, RSApiMessageId.RSACC_REMJOB_JOBSTT_SQL_ERROR);            
            }
	    } finally {
            JDBCUtilities.closeSQLObjectSafely(conn);  
        }	   
	}
	
	public RemoteJobLog getRemoteJobLog(int managedDatabaseId, String remoteJobId) throws RSApiException {		
	    RSConfigCache cache = new RSConfigCache();           
        checkServerIsRunnungAndDatabaseIsActive(cache, managedDatabaseId);                                    
        // The private overload does the log reading without repeating the monitoring check.
        return getRemoteJobLog(cache, managedDatabaseId, remoteJobId);                
	}
	
	/**
	 * Converts the stored output map into a RemoteJobLog, adding entries in the map's key
	 * iteration order and keeping the stored step ids as keys.
	 */
	private RemoteJobLog getRemoteJobLog(RSConfigCache cache, int managedDatabaseId, String remoteJobId) throws RSApiException {
		Connection conn = null;
		try {
			RemoteJobLog log = new RemoteJobLog();
			conn = RsAccessUtils.getConnection();
			Map<Integer, String> joblog = RemoteActionJobUtilities.getRemoteActionJobOutput(conn, cache.getSchemaName(managedDatabaseId), remoteJobId);
			assert(joblog != null);
			Iterator<Integer> stepIter = joblog.keySet().iterator();
			while (stepIter.hasNext()) {
				Integer stepId = stepIter.next();
				String msg = joblog.get(stepId);
				log.addLogEntry(stepId, msg);
			}
			return log;
		} catch (java.sql.SQLException sqle) {
			if (JDBCUtilities.isUserIdOrPasswordIncorrectError(sqle)) {
				throw new RemoteJobException(sqle, Activator.bundleId, RSApiMessageId.CDPMA1138E_RSCON_USERID_PWD_INCORRECT);
			} else {
				throw new RemoteJobException(sqle, Activator.bundleId, RSApiMessageId.RSACC_REMJOB_JOBSTT_SQL_ERROR);
			}
		} finally {
			JDBCUtilities.closeSQLObjectSafely(conn);
		}
	}
	
	public RemoteJobLog getRemoteJobLog(IRemoteJob job) throws RSApiException {
	    return getRemoteJobLog(job.getManagedDatabaseId(), job.getUniqueJobId());
	}

   private void checkServerIsRunnungAndDatabaseIsActive(RSConfigCache configCache, int managedDatabaseId) throws RSApiException {
        IRSFeatureConfiguration rfc = configCache.getRSFeatureConfiguration(managedDatabaseId);
        //if RS Config is available and MonitoringStatus is ACTIVE then RS-Server is running, hence return.
        if (null != rfc && MonitoringStatus.ACTIVE == rfc.getMonitoringStatus()){
            return;
        }       
        IManagedDatabase imdb = configCache.getManagedDatabase(managedDatabaseId);
        throw new RSAccessException(Activator.bundleId, RSApiMessageId.RSACC_SERVER_NOT_RUNNING, imdb.getConnectionName());
    }
	
	/**
	 * Returns true at the first line that carries an error marker or a nonzero return code, and
	 * false for an empty or null log.
	 */
	private boolean isErrorInRemoteJobLog(RSConfigCache cache, int managedDatabaseId, String remoteJobId) throws RSApiException {
	   RemoteJobLog rLog = getRemoteJobLog(cache, managedDatabaseId, remoteJobId);          
	    
	   if (rLog == null) {
          return false;
       }

	   Iterator<String> iter = rLog.getLogMessageIterator();	
	   String msg = null;           	   
	    
       while (iter.hasNext()) {
          // Upper-casing lets "error:" and "Return code:" match the markers; e.g. "Return code: 4"
          // becomes "RETURN CODE: 4" and is flagged because 4 is not 0.
          msg = iter.next().toUpperCase();     
             
          if (msg.contains(ID_ERROR)) {
             return true;
          } else if (msg.contains(ID_ERR)) {
             return true;
          } else if (msg.contains(ID_RETURN_CODE)) {
              if (isErrorReturnCode(msg)) {                  
                 return true;
              }
          }           
       }
       
	   	  
       return false;	              
	}
	
	/**
	 * Parses everything after the marker as one integer: "RETURN CODE: 0" gives false and "RETURN
	 * CODE: 8" gives true. "RETURN CODE: 8 DONE", "RETURN CODE: N/A" or nothing after the marker
	 * fail to parse and give false.
	 */
	private boolean isErrorReturnCode(String msg) {
	    int start = msg.indexOf(ID_RETURN_CODE);
        if (start >= 0) {
            // check if there is something after the return code
            if ( (start + ID_RETURN_CODE.length()) < msg.length()) {
                try {
                    int returnCode = Integer.parseInt( msg.substring(start + ID_RETURN_CODE.length()).trim() );
                    if (returnCode == 0) {
                        return false; // no error:  return code = 0
                    } else {
                        return true;
                    }
                } catch (Exception e){
                   // the text after the identifier is not a return code, so no error is reported
                }
            }
        }  
        
        return false;
	}
	
}
