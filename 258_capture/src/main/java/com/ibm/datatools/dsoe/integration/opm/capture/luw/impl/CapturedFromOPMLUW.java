package com.ibm.datatools.dsoe.integration.opm.capture.luw.impl;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.integration.opm.capture.SQLCollectionFromOPM;
import com.ibm.datatools.dsoe.integration.opm.capture.impl.CapturedFromOPM;
import com.ibm.datatools.dsoe.web.common.util.IntegrationException;

import java.util.Calendar;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * This class is inherited from the CapturedFromOPM class, it is assigned to retrieve
 * all the captured workload from a selected monitored L(X) database and dedicated for L(X).
 */
public class CapturedFromOPMLUW extends CapturedFromOPM {

    /**
     * Only calls the shared implementation; the L(X) subclass has no behavior of its own here and
     * keeps the same null result when the database is not monitored.
     */
    @Override
    public Calendar checkDBMonitoredStatus(IConnectionProfile repositoryConProfile, IConnectionProfile monitoredConProfile) throws IntegrationException {
        return super.checkDBMonitoredStatus(repositoryConProfile, monitoredConProfile);
    }

    /**
     * Only calls the shared implementation, which sets the time window and filter in the same way
     * for L(X); override here if the platform later needs different filters or windows.
     */
    @Override
    public SQLCollectionFromOPM getSQLCollection(IConnectionProfile repositoryConProfile, IConnectionProfile monitoredConProfile, int timeScopeId,
            List<Condition> conditions, List<Condition> reportOrder, int maxCount) throws IntegrationException {

        return super.getSQLCollection(repositoryConProfile, monitoredConProfile, timeScopeId, conditions, reportOrder, maxCount);

    }

}
