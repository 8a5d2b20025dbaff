/*
 * Pulls captured SQL workload for one monitored database from a performance repository through an
 * IRsapiService. getSQLCollection first runs checkDBMonitoredStatus, which points the service at
 * the repository, stores the resolved database in the monitoredDB field and returns its last
 * available data timestamp. That timestamp ends a time window whose start comes from timeScopeId;
 * the window, a filter built from the conditions, a sort metric from reportOrder and maxCount go
 * to retrieveWorkload, and the result is wrapped in an SQLCollectionFromOPM.
 */
package com.ibm.datatools.dsoe.integration.opm.capture.impl;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.serv.RepositoryDatabase;
import com.ibm.datatools.dsoe.integration.opm.capture.ICapturedFromOPM;
import com.ibm.datatools.dsoe.integration.opm.capture.SQLCollectionFromOPM;
import com.ibm.datatools.dsoe.web.common.rsapi.FilterMappingUtil;
import com.ibm.datatools.dsoe.web.common.rsapi.IRsapiService;
import com.ibm.datatools.dsoe.web.common.rsapi.RsapiServiceImpl;
import com.ibm.datatools.dsoe.web.common.util.IntegrationException;
import com.ibm.datatools.dsoe.web.common.util.IntgGUIUtil;
import com.ibm.datatools.dsoe.web.common.util.OPMIntgUtil;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.util.Calendar;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * This class aims to retrieve captured workload from a selected monitored
 * database. Before retrieving captured workload, there is a method used to
 * check whether the monitored database is monitored by the selected
 * repository database. The methods in it are inherited by the classes
 * implemented for Z and L(X).
 * 
 */
public class CapturedFromOPM implements ICapturedFromOPM {
    private static final String CLASS_NAME = "CapturedFromOPM";

    /**
     * Service used for every repository call; the constructor supplies an RsapiServiceImpl and
     * setRsapiService can replace it.
     */
    private IRsapiService rsapiService = null;

    /**
     * State shared by the check and retrieval steps: written by checkMonitoredDBStatus or
     * setMonitoredDB, and read by getSQLCollection after the check.
     */
    private IManagedDatabase monitoredDB;

    /**
     * Time scope ids 0 to 6: getOffSet turns 0 to 5 into millisecond spans, and getSQLCollection
     * treats 6 as one calendar month back.
     */
    private static int fifteenMinutes = 0;

    private static int thirtyMinutes = 1;

    private static int oneHour = 2;

    private static int sixHours = 3;

    private static int oneDay = 4;

    private static int oneWeek = 5;

    private static int oneMonth = 6;

    /**
     * This constructor is to initialize some variables used in the whole
     * functions.
     */
    public CapturedFromOPM() {
        if (rsapiService == null)
            rsapiService = new RsapiServiceImpl();
    }

    /**
     * This method aims to retrieve captured workload from a selected monitored
     * database.
     * 
     * @return An instance of SQLCollectionFromOPM known as captured workload. This
     *         collection includes a collection of SQL statements.
     */
    public SQLCollectionFromOPM getSQLCollection(IConnectionProfile repositoryConProfile,
            IConnectionProfile monitoredConProfile, int timeScopeId, List<Condition> conditions, List<Condition> reportOrder, int maxCount)
            throws IntegrationException {
        String METHOD_NAME = "getSQLCollection(IConnectionProfile repositoryConProfile, IConnectionProfile monitoredConProfile, int timeScopeId, List<Condition> conditions, List<Condition> reportOrder, int maxCount)";
        if (OPMIntgUtil.isTraceEnabled()) {
            OPMIntgUtil.entryTraceOnly(CLASS_NAME, METHOD_NAME, "Start to capture SQLs from opm repository server");
        }
        SQLCollectionFromOPM sqlCollection = null;
        // Must run first: besides returning the end timestamp, it sets the monitoredDB field
        // tested on the next line.
        Calendar endTime = checkDBMonitoredStatus(repositoryConProfile, monitoredConProfile);
        if (monitoredDB != null && endTime != null) {
            // Fetched once and reused by both the filter conversion and the sort-by mapping.
            IE2EMetricDefinition[] metricDefinitions = rsapiService.getMetricDefinition(monitoredDB);
            MetricFilter metricFilter = null;
            // Null or empty conditions fall back to a newly constructed MetricFilter rather than
            // null.
            if (conditions != null && conditions.size() > 0) {
                metricFilter = FilterMappingUtil.convertToMetricFilter(monitoredDB, metricDefinitions, conditions);
            } else {
                metricFilter = new MetricFilter();
            }
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            // c2 copies the end time before endTime is shifted back in the one-month case, so the
            // window still ends at the last available data timestamp.
            c2.setTimeInMillis(endTime.getTimeInMillis());
            long startTime = 0;
            if (timeScopeId == oneMonth) {

                // Mutates the calendar returned by the check; Calendar clamps the day when the
                // earlier month is shorter, so day 31 becomes day 30 in a 30-day month.
                endTime.add(Calendar.MONTH, -1);

                c1.setTimeInMillis(endTime.getTimeInMillis());

            } else {
                // For example, timeScopeId 2 gives 3,600,000 ms, so an end time of 12:00 yields a
                // start of 11:00; an unknown id gives offset 0 and a zero-length window.
                startTime = endTime.getTimeInMillis() - getOffSet(timeScopeId);
                c1.setTimeInMillis(startTime);
            }
            TimeDefinition td = new TimeDefinition(c1, c2);
            IE2EMetricDefinition sortBy = FilterMappingUtil.reportOrder2SortByFilter(monitoredDB, reportOrder, metricDefinitions);
            List<SQL> sqlList = rsapiService.retrieveWorkload(monitoredDB, metricFilter, td, sortBy, maxCount);
            if (OPMIntgUtil.isTraceEnabled() && sqlList != null && sqlList.size() > 0) {
                OPMIntgUtil.exitTraceOnly(CLASS_NAME, METHOD_NAME, "We retrieved " + sqlList.size() + "SQL records.");
            }
            // A null or empty sqlList still yields a collection, whose size is 0 because the
            // iterator keeps its own empty list.
            sqlCollection = new SQLCollectionFromOPM(sqlList);
        }
        // Null when the repository database, the monitored database or the last data timestamp was
        // not found.
        return sqlCollection;
    }

    /**
     * This method aims to check whether a selected monitored database is
     * monitored by the selected repository database, and returns the last
     * available data timestamp.
     */
    public Calendar checkDBMonitoredStatus(IConnectionProfile repositoryConProfile, IConnectionProfile monitoredConProfile) throws IntegrationException {
        String METHOD_NAME = "checkDBMonitoredStatus(IConnectionProfile repositoryConProfile, IConnectionProfile monitoredConProfile)";

        if (OPMIntgUtil.isTraceEnabled()) {
            OPMIntgUtil.entryTraceOnly(CLASS_NAME, METHOD_NAME, "Start to check if the database is monitored by the selected repository db");
        }
        RepositoryDatabase repositoryDB = IntgGUIUtil.getRepositoryDB(repositoryConProfile);
        Calendar endTime = null;
        // With no repository database found, neither the service nor monitoredDB is touched and
        // null is returned.
        if (repositoryDB != null) {
            // Points the service at this repository before the status check and timestamp lookup
            // that follow.
            rsapiService.setRepositoryInfo(repositoryDB);
            checkMonitoredDBStatus(monitoredConProfile, repositoryConProfile);
            endTime = rsapiService.getLastAvailableDataTimestampl(getMonitoredDB());
        }

        if (OPMIntgUtil.isTraceEnabled()) {
            OPMIntgUtil.exitTraceOnly(CLASS_NAME, METHOD_NAME, "");
        }
        return endTime;
    }

    private void checkMonitoredDBStatus(IConnectionProfile connectionProfile, IConnectionProfile repositoryProfile) throws IntegrationException {
        String METHOD_NAME = "checkMonitoredDBStatus(IConnectionProfile connectionProfile, String repositoryDBName)";

        IManagedDatabase monitoredDB = rsapiService.checkDBMonitoredStatus(connectionProfile, repositoryProfile);
        // Only a non-null result is stored; a null result leaves any earlier value of the field in
        // place.
        if (monitoredDB != null) {
            setMonitoredDB(monitoredDB);
            if (OPMIntgUtil.isTraceEnabled()) {
                // The repository database is looked up again here only to name it in the trace
                // message.
                String repositoryDBName = IntgGUIUtil.getRepositoryDB(repositoryProfile).getDbName();
                OPMIntgUtil.traceOnly(CLASS_NAME, METHOD_NAME, "The DB named " + monitoredDB.getDatabaseName() + "was avilable and was monitored by "
                        + repositoryDBName);
            }
        }
    }

    /**
     * Returns the span in milliseconds for ids 0 to 5 and 0 for any other id, including the
     * one-month id; the largest int product, one week, is 604,800,000 and fits in an int.
     */
    private long getOffSet(int timeScopeId) {
        long offSet = 0;

        // 15 minutes
        if (timeScopeId == fifteenMinutes) {
            offSet = 15 * 60 * 1000;
        }

        // 30 minutes
        if (timeScopeId == thirtyMinutes) {
            offSet = 30 * 60 * 1000;
        }

        // 60 minutes
        if (timeScopeId == oneHour) {
            offSet = 60 * 60 * 1000;
        }

        // 6 hours
        if (timeScopeId == sixHours) {
            offSet = 360 * 60 * 1000;
        }
        // 1 day
        if (timeScopeId == oneDay) {
            offSet = 24 * 60 * 60 * 1000;
        }
        // 7 days
        if (timeScopeId == oneWeek) {
            offSet = 7 * 24 * 60 * 60 * 1000;
        }

        return offSet;
    }

    public IRsapiService getRsapiService() {
        return rsapiService;
    }

    public void setRsapiService(IRsapiService rsapiService) {
        this.rsapiService = rsapiService;
    }

    public IManagedDatabase getMonitoredDB() {
        return monitoredDB;
    }

    public void setMonitoredDB(IManagedDatabase monitoredDB) {
        this.monitoredDB = monitoredDB;
    }

}
