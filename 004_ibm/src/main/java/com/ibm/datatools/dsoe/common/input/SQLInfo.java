package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.Timestamp;

/**
 * <p>
 * The interface for SQL information, which contains the status information of SQL analysis runtime.
 * </p>
 * 
 */
public interface SQLInfo
{

    /**
     * Get the begin time of the SQL analysis.
     * 
     * @return the Timestamp of SQL analysis beginning
     */
    public Timestamp getBeginTime();

    /**
     * Get the end time of the SQL analysis.
     * 
     * @return the Timestamp of SQL analysis Ending
     */
    public Timestamp getEndTime();

    /**
     * Get the status of the SQL analysis.
     * 
     * Started: SQL runtime is in preparing status; Canceling: SQL analysis is in the process of
     * stopping; Cancelled: SQL analysis is stopped before complete; Running: SQL analysis is now
     * running; Completed: SQL analysis is completed; Failed: SQL analysis is failed.
     * 
     * @return the status of the SQL analysis
     */
    public SQLInfoStatus getStatus(); //the value of which is defined in SQLInfoStatus

    /**
     * Get the health status of the SQL analysis.
     * 
     * @return Healthy, Concerning, Warning, or Severe.
     */
    public HealthStatus getHealthStatus();

    /**
     * Get the priority of the SQL analysis.
     * 
     * @return Critical, High, Medium, or Low.
     */
    public RecommendationPriority getPriority();

    /**
     * Force cancel the developing process corresponding to current sqlInfo.
     */
    public void forceCancel();

    /**
     * True if canceling or false otherwise.
     * @return boolean
     */
    public boolean isCanceling();

    /**
     * Save the SQLInfo object to repository, each table row representing this could contain
     * a maximum of 32K size of serialized binary data.
     * @param id the id of the SQLInfo to e saved, which is the analysis id in our cases
     * @return the delete condition to locate the records in db
     * @throw DSOEException if any error occurs during the process
     */
    public String save(String id) throws DSOEException;

    /**
     * load the SQLInfo object from repository, each table row
     * will be serialized into and deserialized from binary data.
     * the SQLInfoImpl is an abstract class, we need to create the real object by reflection.
     * @param id the id of the SQLInfo to be loaded, which is the analysis id in our cases
     * @return true if success and false if no records can be found by the id
     * @throw DSOEException if any error occurs during the process
     */
    public boolean load(String id) throws DSOEException;

    /**
     * Release the java resources if necessary.
     * Override in case the java resources need to be recovered at the end of processing
     * @return true if any safe resources is released, otherwise return false
     * @throw DSOEException if any error occurs during the process
     */
    public boolean dispose() throws DSOEException;

}
