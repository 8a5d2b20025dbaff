package com.ibm.datatools.dsoe.wcc.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadStatusType;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotFoundException;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

/**
 * 
 * WorkloadLUW provides WCC the ability to handle LUW workload.
 * It provides the interfaces used to get/set the corresponding information. 
 * 
 *
 */
public interface WorkloadLUW extends Workload
{
    /**
     * set the workload status
     * 
     * @param status
     * @return
     */
    public boolean setStatus(WorkloadStatusType status) throws DataAccessException;

    /**
     * get the connection
     * 
     * @return
     */
    public Connection getConnection();

    /**
     * get the accumulated execution count with metrics
     * 
     * @return
     */
    public long getWorkloadAccumulatedExecutionCountWithMetrics() throws DataAccessException;

    /**
     * Returns the accumulated total execution time for the workload.
     */
    public long getWorkloadAccumulatedTotalExecutionTime() throws DataAccessException;

    /**
     * Returns the accumulated total CPU time for the workload.
     */
    public long getWorkloadAccumulatedTotalCPUTime() throws DataAccessException;
    
    /**
     * Stores the execution count with metrics for the instance instId; fails with
     * InSufficientPrivilegeException when the caller may not write it.
     */
    public void setExecutionCountWithMetrics(int instId, long numExec) throws DataAccessException, InSufficientPrivilegeException;
    
    public void setTotalExecutionTime(int instId, long value) throws DataAccessException, InSufficientPrivilegeException;

    public void setTotalCPUTime(int instId, long value) throws DataAccessException,InSufficientPrivilegeException;
    /**
     * load not explained statements from database
     * 
     * @param conn
     * @param instID
     * @param sqlCount
     * @return
     */
    public SQLCollection getStatementsNotExplained(Connection conn, int instID, int sqlCount) throws DataAccessException,
        ResourceNotFoundException, InSufficientPrivilegeException, IllegalArgumentException;

    /**
     * Returns the explain information for sql taken at the explained timestamp, using the database
     * properties in dbInfo; any failure is reported as a DSOEException.
     */
    public ExplainInfo getExplainInfo(SQL sql, Timestamp explained, Properties dbInfo) throws DSOEException;
    
    /**
     * show explain a query and return the ExplainInfo object which contains the explain result.
     * @param sql
     * @param explainPartition
     * @param catPartition
     * @param dbInfo
     * @return
     */
    public ExplainInfo getExplainInfo(SQL sql, int explainPartition, int catPartition, Properties dbInfo);

    /** when the workload was created */
    public Timestamp getCreateTime();

    /** the id of the workload's last explain task */
    public Integer getLastExplainTaskId() throws DataAccessException;
}
