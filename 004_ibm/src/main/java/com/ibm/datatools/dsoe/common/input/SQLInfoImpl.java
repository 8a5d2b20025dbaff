package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.Timestamp;

/**
 * <p>
 * SQLInfoImpl holds the specific information of an execution instance
 * of any tools, it is quite specific for each of which in the Analysis.
 * It saves the current status of this execution using inheritance for the
 * extension of the real object. It provides several methods to access or
 * operate the needed information, see each method for detail.
 * 
 * </p>
 *
 */
public abstract class SQLInfoImpl implements SQLInfo
{
    /**
     * This class only declares state; every accessor is abstract, so each subclass decides how
     * these fields are set and returned.
     */
    protected Timestamp beginTime; //the time when sql analysis starts
    protected Timestamp endTime; //the time when sql analysis ends; only effective after status is completed/cancelled/failed
    /**
     * SQLInfoStatus also defines STARTED and CANCELING, so the field can hold those as well. It is
     * null until a subclass assigns it.
     */
    protected SQLInfoStatus status; //Running, Completed, Cancelled or Failed.
    /**
     * Null until a subclass assigns it, as is priority; no defaults are given here.
     */
    protected HealthStatus healthStatus;
    protected RecommendationPriority priority;
    /**
     * Starts false. It is the only field given an initial value here, as the timestamps and
     * statuses start null.
     */
    protected volatile boolean isCanceling = false; //defines whether cancel option is taken

    /**
     * Get the begin time of the SQL analysis.
     * 
     * @return the Timestamp of SQL analysis beginning
     */
    @Override
    public abstract Timestamp getBeginTime();

    /**
     * Get the end time of the SQL analysis.
     * 
     * @return the Timestamp of SQL analysis Ending
     */
    @Override
    public abstract Timestamp getEndTime();

    /**
     * Get the status of the SQL analysis.
     * 
     * Started: SQL runtime is in preparing status; Canceling: SQL analysis is in the process of
     * stopping; Cancelled: SQL analysis is stopped before complete; Running: SQL analysis is now
     * running; Completed: SQL analysis is completed; Failed: SQL analysis is failed.
     * 
     * @return the status of the SQL analysis
     */
    @Override
    public abstract SQLInfoStatus getStatus(); //the value of which is defined in SQLInfoStatus

    /**
     * Get the health status of the SQL analysis.
     * 
     * @return Healthy, Concerning, Warning, or Severe.
     */
    @Override
    public abstract HealthStatus getHealthStatus();

    /**
     * Get the priority of the SQL analysis.
     * 
     * @return Critical, High, Medium, or Low.
     */
    @Override
    public abstract RecommendationPriority getPriority();

    /**
     * Force cancel the developing process corresponding to current sqlInfo.
     */
    @Override
    public abstract void forceCancel();

    /**
     * True if canceling or false otherwise.
     * @return boolean
     */
    @Override
    public abstract boolean isCanceling();

    /**
     * Save the SQLInfo object to repository, each table row representing this could contain
     * a maximum of 32K size of serialized binary data.
     * @param id the id of the SQLInfo to e saved, which is the analysis id in our cases
     * @return the delete condition to locate the records in db
     * @throw DSOEException if any error occurs during the process
     */
    @Override
    public abstract String save(String id) throws DSOEException;

    /**
     * load the SQLInfo object from repository, each table row
     * will be serialized into and deserialized from binary data.
     * the SQLInfoImpl is an abstract class, we need to create the real object by reflection.
     * @param id the id of the SQLInfo to be loaded, which is the analysis id in our cases
     * @return true if success and false if no records can be found by the id
     * @throw DSOEException if any error occurs during the process
     */
    @Override
    public abstract boolean load(String id) throws DSOEException;

    /**
     * Release the java resources if necessary.
     * Override in case the java resources need to be recovered at the end of processing
     * @return true if any safe resources is released, otherwise return false
     * @throw DSOEException if any error occurs during the process
     */
    @Override
    public abstract boolean dispose() throws DSOEException;

}
