package com.ibm.datatools.aqt.utilities;

import com.ibm.datatools.aqt.MandatoryService;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.TimeZone;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Interface for classes that provides utilities to detect the time zone of a database.
 */
public interface TimeZoneUtility extends MandatoryService
{
    /**
     * Retrieves the time zone in which the dates of a database are current. 
     * 
     * @param profile - the connection profile of the database.
     * @return the time zone ({@link TimeZone}) of the database.
     * @throws SQLException in case of a problem when querying the database. 
     * @throws CoreException in case of problem with getting the database connection 
     */
    public TimeZone getDBTimeZone(IConnectionProfile profile) throws SQLException, CoreException;

    /**
     * Retrieves the current timestamp of the database.
     * 
     * @param profile - the connection profile of the database.
     * @return the current timestamp of the database.
     * @throws CoreException in case of problem logging into the database.
     * @throws SQLException in case of a problem when querying the database. 
     */
    public Timestamp getCurrentDBTimestamp(IConnectionProfile profile) throws SQLException, CoreException;
    
}
