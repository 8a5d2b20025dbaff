/*
 * Contract for checking that a monitored database is tracked by a repository and for fetching that
 * database's captured SQL statements as an SQLCollectionFromOPM.
 */
package com.ibm.datatools.dsoe.integration.opm.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.web.common.util.IntegrationException;

import java.util.Calendar;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public interface ICapturedFromOPM {

    /**
     * In CapturedFromOPM, timeScopeId selects a look-back window ending at the last available data
     * timestamp.
     */
    public SQLCollectionFromOPM getSQLCollection(IConnectionProfile repositoryConProfile, IConnectionProfile monitoredConProfile, int timeScopeId,
            List<Condition> conditions, List<Condition> reportOrder, int maxCount) throws IntegrationException;

    public Calendar checkDBMonitoredStatus(IConnectionProfile repositoryConProfile, IConnectionProfile monitoredConProfile) throws IntegrationException;

}
