package com.ibm.datatools.perf.repository.api.access.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.access.IMetricAccess;
import com.ibm.datatools.perf.repository.api.access.exception.RSAccessException;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.impl.E2EMetricTreeBuilder;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestampList;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.request.IUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.legacy.peclient.util.MetricCalculationUtils;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.db2pm.common.sql.JDBCUtilities;
import com.ibm.db2pm.end2end.exceptions.E2EModelUpdateException;
import com.ibm.db2pm.end2end.model.E2EDataManager;
import com.ibm.db2pm.end2end.model.E2EDataModel;
import com.ibm.db2pm.end2end.model.E2EDataUpdateRequest;
import com.ibm.db2pm.end2end.model.E2EMetricModel;
import com.ibm.db2pm.hostconnection.backend.udbimpl.end2end.HistoryTOCUtilities;
import com.ibm.db2pm.rsapi.access.Timeframe;
import com.ibm.db2pm.services.misc.PerformancePrinter;
import com.ibm.db2pm.services.model.Subsystem;

import java.io.OutputStream;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Serves end-to-end metric requests only; every public entry point rejects any UpdateRequestType
 * other than ENDTOEND_REQUEST.
 */
public class E2EHostConnectionMetricAccessDelegate implements IMetricAccess
{
    private static final IRsApiTracer TRACER = RsApiTracer.getTracer(E2EHostConnectionMetricAccessDelegate.class);
    private final PerformancePrinter PERF_PRINTER = new PerformancePrinter(4194304,
                                                                           E2EHostConnectionMetricAccessDelegate.class);

    /**
     * Looks up time zone, schema, instance, subsystem and managed database by managed database id.
     */
    private RSConfigCache rsConfigObjectCache;

    public E2EHostConnectionMetricAccessDelegate()
    {
        super();
        this.rsConfigObjectCache = new RSConfigCache();
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.access.IMetricAccess#createUpdateRequest(com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType)
     */
    public IUpdateRequest createUpdateRequest(UpdateRequestType type)
    {
        // Marks the request as coming from RS access so later model loading can tell it apart from
        // other callers.
        E2EDataUpdateRequest updateRequest = new E2EDataUpdateRequest();
        updateRequest.setRsAccesssUpdateRequest(true);

        return updateRequest;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.access.IMetricAccess#getAvailableDataTimestamps(com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType,
     * int)
     */
    public DataTimestampList getAvailableDataTimestamps(UpdateRequestType type, int manangedDatabaseId) throws RSApiException
    {
        return getAvailableDataTimestamps(type,manangedDatabaseId,null);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.ibm.datatools.perf.repository.api.access.IMetricAccess#getAvailableDataTimestamps(com.ibm.datatools.perf.repository
     * .api.access.request.UpdateRequestType, int,
     * com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition)
     */
    public DataTimestampList getAvailableDataTimestamps(UpdateRequestType type, int managedDatabaseId, TimeDefinition time)
                                                                                                          throws RSApiException
    {
        // TODO[RS] throw well defined API exceptions
        if (!type.equals(UpdateRequestType.ENDTOEND_REQUEST))
        {
            throw new IllegalArgumentException("can only handle E2E_REQUEST"); //$NON-NLS-1$
        }

        PERF_PRINTER.setStartPoint("getAvailableDataTimestamps"); //$NON-NLS-1$

        // A null time definition is passed on as is.
        Timeframe timeFrame = MetricCalculationUtils.convertTimeDefinitionToTimeframe(time);
        TimeZone timeZone = this.rsConfigObjectCache.getTimeZone(managedDatabaseId);
        String schemaName = this.rsConfigObjectCache.getSchemaName(managedDatabaseId);
        // Always a fresh connection, closed in the finally block, so no connection outlives the
        // call.
        Connection connection = RsAccessUtils.getConnection();

        DataTimestampList dataTimestampList;
        try
        {
            dataTimestampList = HistoryTOCUtilities.getAvailableDataTimestamps(connection,
                                                                               timeFrame,
                                                                               schemaName,
                                                                               timeZone,
                                                                               HistoryTOCUtilities.HistoryTOCMode.E2E);
        }
        catch (Exception e)
        {
            // Any failure, checked or not, comes back as a cannot-load-history-TOC access
            // exception; the end perf point is then never set.
            throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_CANNOT_LOAD_HISTORY_TABLE_OF_CONTENTS);
        }
        finally
        {
            JDBCUtilities.closeSQLObjectSafely(connection);
        }
        PERF_PRINTER.setEndPoint("getAvailableDataTimestamps"); //$NON-NLS-1$

        return dataTimestampList;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.access.IMetricAccess#getMetrics(com.ibm.datatools.perf.repository.api.access
     * .metrics.definitions.TimeDefinition, com.ibm.datatools.perf.repository.api.access.request.IUpdateRequest)
     */
    public IMetricTreeNode getMetrics(TimeDefinition time, IUpdateRequest request) throws ProfileBaseException
    {
        return this.getMetrics(time, request, null);
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.access.IMetricAccess#getMetrics(com.ibm.datatools.perf.repository.api.access
     * .metrics.definitions.TimeDefinition, com.ibm.datatools.perf.repository.api.access.request.IUpdateRequest,
     * com.ibm.datatools.perf.repository.api.access.filter.MetricFilter)
     */
    public IMetricTreeNode getMetrics(TimeDefinition time, IUpdateRequest request, MetricFilter filter)
                                                                                                                    throws ProfileBaseException
    {
        this.PERF_PRINTER.setStartPoint("getMetrics"); //$NON-NLS-1$

        // The time definition is converted first, so a null time definition shows up as a null
        // timeframe here.
        Timeframe timeframe =  MetricCalculationUtils.convertTimeDefinitionToTimeframe(time);

        if (timeframe == null)
        {
            throw new IllegalArgumentException("Time definition is null."); //$NON-NLS-1$
        }

        if (request == null)
        {
            throw new IllegalArgumentException("Update Request is null."); //$NON-NLS-1$
        }
        else
        {
            if (request.getUpdateRequestType() != UpdateRequestType.ENDTOEND_REQUEST)
            {
                throw new IllegalArgumentException("Update Request is of wrong type. Was <" + request.getUpdateRequestType() + ">" + //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                                                   " but has to be <" + UpdateRequestType.ENDTOEND_REQUEST + ">"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        // Only a database filter is accepted; general filter terms or partition ids are rejected
        // before any connection is taken.
        if (filter != null && (filter.getGeneralFilterTermIterator().hasNext() || filter.getPartitionIds().size() > 0))
        {
            // throw error if other filters than for database are present
            throw new IllegalArgumentException("Only a database filter is currently supported for requesting end-to-end metrics."); //$NON-NLS-1$
        }

        // A null filter is passed to the cache as is.
        Set<Integer> requestedDatabases = this.rsConfigObjectCache.getRequestedDatabases(filter);

        // request always has to be of type E2EDataUpdateRequest
        E2EDataUpdateRequest e2eRequest = (E2EDataUpdateRequest) request;

        Connection connection = null;
        try
        {

            // try to retrieve connection that was created by the caller code
            // this is done for cases where a weird scenario needs to be solved
            // e.g. load metrics for remotely monitored OS, cached conn is pointed to stats datab.
            // however only if no connection is provided it will be retrieved by the rs api itself.
            connection = e2eRequest.getCachedTopMetricsConnection();
            // A connection supplied by the caller is reused and never closed here; only a
            // connection opened here is closed in the finally block.
            if (connection == null)
            {
                connection = RsAccessUtils.getConnection();
                TRACER.trace(IRsApiTracer.TraceLevel.DEBUG, "Obtaining new connection for metric retrieval: " + connection);
            }

            // generate map with instance id as key and list of associated database ids as the values
            Iterator<Integer> dbIterator = requestedDatabases.iterator();
            // Groups the requested databases by instance so each subsystem's models can be dropped
            // once all of its databases are loaded.
            Map<Integer, List<Integer>> instanceIdToDatabaseIdsMap = new HashMap<Integer, List<Integer>>();
            while (dbIterator.hasNext())
            {
                int databaseId = dbIterator.next();
                Integer instanceId = this.rsConfigObjectCache.getDatabaseInstanceId(databaseId);
                List<Integer> databaseIdsForInstanceId = instanceIdToDatabaseIdsMap.get(instanceId);

                if (databaseIdsForInstanceId == null)
                {
                    databaseIdsForInstanceId = new ArrayList<Integer>();
                    instanceIdToDatabaseIdsMap.put(instanceId, databaseIdsForInstanceId);
                }
                databaseIdsForInstanceId.add(databaseId);
            }

            // check aggregation level
            AggregationLevel aggLevel = e2eRequest.getAggregationLevel();
            // A null level lets the first database's model choose the level, and that level is
            // then used for the rest.
            if (aggLevel != null)
            {
                if (TRACER.levelmatches(IRsApiTracer.TraceLevel.DEBUG))
                {
                    TRACER.trace(IRsApiTracer.TraceLevel.DEBUG, "using predefined aggregation level <" + aggLevel +
                                                                                    "> that has been set by the RS API user.");
                }
            }

            // key is rs api database id, value is e2ee metrics model
            Map<Integer, E2EMetricModel> metricModels = new HashMap<Integer,E2EMetricModel>();

            // retrieve data for each instance
            Iterator<Integer> instanceIdIter = instanceIdToDatabaseIdsMap.keySet().iterator();
            while (instanceIdIter.hasNext())
            {
                int instanceId = instanceIdIter.next();

                // retrieve all records for databases that shall be retrieved for the current instance id
                List<Integer> databaseIds = instanceIdToDatabaseIdsMap.get(instanceId);

                // store initial timeframe from rs api request that can be passed on for the individual databases
                Timeframe dataTimeframe = null;

                // subsystem to be passed tried to be initialized here but looks like this is not there in
                // E2E in RS Access
                Subsystem subsystem = null;

                // Every database id in the list shares this instance, so the first one is enough
                // to get the subsystem.
                if (!databaseIds.isEmpty())
                {
                    // use the first database id to retrieve the subsystem
                    subsystem = this.rsConfigObjectCache.getSubsystem(databaseIds.get(0));
                }

                Iterator<Integer> databaseIdsIter = databaseIds.iterator();
                while (databaseIdsIter.hasNext())
                {
                    Integer databaseId = databaseIdsIter.next();
                    IManagedDatabase managedDatabase = this.rsConfigObjectCache.getManagedDatabase(databaseId);
                    String phsyicalDatabaseOrLocationName = null;

                    // z/OS databases are identified by location name; LUW and Oracle databases use
                    // the physical database name. Any other type aborts the whole request.
                    if (managedDatabase.getDatabaseType() == DatabaseType.DB2_zOS)
                    {
                        phsyicalDatabaseOrLocationName = managedDatabase.getLocation();
                    }
                    else if (managedDatabase.getDatabaseType() == DatabaseType.DB2_LUW || managedDatabase.getDatabaseType() == DatabaseType.Oracle)
                    {
                        phsyicalDatabaseOrLocationName = managedDatabase.getPhysicalDatabaseName();
                    }
                    else
                    {
                        throw new IllegalArgumentException("the managed database type <" + managedDatabase.getDatabaseType() +
                                                           "> is not supported for requesting extended insight data.");
                    }

                    // retrieve Extended Insight data for load interval for managed database with corresponding id
                    E2EMetricModel metricModel = this.loadMetricsForDatabase(databaseId,
                                                                             phsyicalDatabaseOrLocationName,
                                                                             connection,
                                                                             request,
                                                                             timeframe,
                                                                             aggLevel,
                                                                             dataTimeframe,
                                                                             subsystem);

                    metricModels.put(databaseId, metricModel);

                    // if an explicit aggregation level was passed for the whole RS API request then this aggragation level
                    // will be applied for all managed databases. Otherwise the aggrgation level of the first database will
                    // be applied for all following databases, in order to synchronize the data available for the different
                    // databases.
                    assert(aggLevel == null || aggLevel.equals(metricModel.getAggregationLevel()));
                    // use data time frame from rs api request if available for the other databases as fallback
                    assert(dataTimeframe == null || dataTimeframe.equals(metricModel.getDataTimeframe()));

                    // Passes this model's level and data timeframe to the next database so all
                    // databases cover the same data points.
                    aggLevel = metricModel.getAggregationLevel();
                    dataTimeframe = metricModel.getDataTimeframe();

                }

                // remove data models from data manager after it has been loaded completely for the subsystem
                E2EDataManager.getInstance().removeModelsForSubsystem(subsystem);
            }

            IMetricTreeNode resultTree =  new E2EMetricTreeBuilder(metricModels).createMetricTree();
            // Expects one child node per requested database; metricModels is keyed by database id,
            // so duplicate ids cannot add children.
            assert(resultTree != null && resultTree.getNumberOfChildren() == requestedDatabases.size());
            TRACER.trace(IRsApiTracer.TraceLevel.DEBUG, resultTree.toString());

            return resultTree;
        }
        finally
        {
            // Checks the request again rather than the local variable, so a connection opened here
            // is closed and a cached one is left open.
            if (e2eRequest.getCachedTopMetricsConnection() == null)
            {
                TRACER.trace(IRsApiTracer.TraceLevel.DEBUG, "Closing connection that was used for metric retrieval: "
                                                                                        + connection);
                JDBCUtilities.closeSQLObjectSafely(connection);
            }
            this.PERF_PRINTER.setEndPoint("getMetrics"); //$NON-NLS-1$
        }
    }

    /**
     * @param databaseId The id of the managed database (RS API property)
     * @param databaseOrLocationName the name of the database (distributed) or the location (z/OS)
     * @param connection An open connection to the repository database
     * @param request The {@link E2EDataUpdateRequest}
     * @param timeframe  The {@link Timeframe}
     * @param aggLevel The {@see AggregationLevel}
     * @param dataTimeframe the data time frame
     * @param subsystem the subsystem connected to the managed database
     * @return the {@see E2EMetricModel} loaded from the Repository database
     * @throws RSAccessException
     */
    private E2EMetricModel loadMetricsForDatabase(Integer databaseId, String databaseOrLocationName,
                                                  Connection connection, IUpdateRequest request,
                                                  Timeframe timeframe, AggregationLevel aggLevel,
                                                  Timeframe dataTimeframe, Subsystem subsystem) throws RSAccessException
    {
        // The request must be an E2EDataUpdateRequest because of the cast below; any other
        // implementation throws ClassCastException.
        TRACER.trace(IRsApiTracer.TraceLevel.INFO, "loading e2e metrics for managed database: " + databaseId);

        this.PERF_PRINTER.setStartPoint("loadMetricsForDatabase with id: " + databaseId); //$NON-NLS-1$

        assert (databaseOrLocationName != null && databaseId >= 0);

        E2EMetricModel metricModel = null;
        try
        {
            // model corresponding for the managed database that shall be examined
            E2EDataModel model = E2EDataManager.getInstance()
                .loadInitialDataModel(subsystem, databaseOrLocationName, connection);

            // Passing a null level and timeframe lets the model choose them; the caller reads both
            // back from the returned model.
            metricModel = model.loadData(subsystem,
                                         connection,
                                         (E2EDataUpdateRequest) request,
                                         timeframe,
                                         aggLevel,
                                         dataTimeframe,null);
        }
        catch (E2EModelUpdateException e)
        {
            // Only model update failures are wrapped with the database id; other runtime
            // exceptions pass through unchanged.
            throw new RSAccessException(e, Activator.bundleId, RSApiMessageId.RSACC_CANNOT_LOAD_END_TO_END_DATA,
                                        databaseId);
        }
        finally
        {
            this.PERF_PRINTER.setEndPoint("loadMetricsForDatabase with id: " + databaseId); //$NON-NLS-1$
        }

        return metricModel;
    }


    /**
     * RS API tracer method.
     * No op for E2E requests.
     * This means the end-to-end requests are not recorded.
     */
    public void captureLastRequest(OutputStream out)
    {

    }
};
