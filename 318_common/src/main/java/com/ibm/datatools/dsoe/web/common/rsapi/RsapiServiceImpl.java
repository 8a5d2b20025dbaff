/*
 * Reads the performance repository through OSGi services looked up afresh on each call, and keeps
 * no state between calls other than a class-name constant. setRepositoryInfo hands the
 * repository's host, database, port and credentials to the connection service.
 * checkDBMonitoredStatus turns a connection profile into the managed database that the timestamp,
 * metric-definition and workload reads take. retrieveWorkload uses getMetricDefinition and find to
 * choose the text and ranking metrics, then pages an end-to-end request chunk by chunk and turns
 * each top-statement record into a statement through toSQL. Repository failures reach the caller
 * wrapped in IntegrationException.
 */
package com.ibm.datatools.dsoe.web.common.rsapi;

import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.serv.RepositoryDatabase;
import com.ibm.datatools.dsoe.web.common.util.IntegrationException;
import com.ibm.datatools.dsoe.web.common.util.OPMIntgUtil;
import com.ibm.datatools.perf.repository.api.IExtendedRSConnectionService;
import com.ibm.datatools.perf.repository.api.access.IMetricAccess;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.E2EMetricType;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IMetricDefinitionService;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestamp;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataTimestampList;
import com.ibm.datatools.perf.repository.api.access.metrics.result.E2EMetricRecordType;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IE2EMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetric;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricRecord;
import com.ibm.datatools.perf.repository.api.access.metrics.result.IMetricTreeNode;
import com.ibm.datatools.perf.repository.api.access.request.IE2EUpdateRequest;
import com.ibm.datatools.perf.repository.api.access.request.UpdateRequestType;
import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.end2end.AggregationLevel;
import com.ibm.datatools.perf.repository.api.end2end.AttributeType;
import com.ibm.datatools.perf.repository.api.end2end.ClusteringRule;
import com.ibm.datatools.perf.repository.api.end2end.IWorkloadClusterGroup;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.profile.DatabaseType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * The performance repository read through the services of its API (connection, profile, metric
 * definitions and metric access): the top statements of a monitored database in a time frame, as
 * the end-to-end metrics of its single workload cluster group hold them.
 */
public class RsapiServiceImpl implements IRsapiService {
	/**
	 * Names this class in the trace output.
	 */
	private final static String className = RsapiServiceImpl.class.getName();

	public void setRepositoryInfo(RepositoryDatabase repositoryDB) throws IntegrationException {
		try {
			// Integer.valueOf boxes the port. A missing service's IntegrationException is caught
			// here and wrapped once more, like any other failure of the connection service.
			getService(IExtendedRSConnectionService.class).setConnectionInformation(repositoryDB.getHost(), repositoryDB.getDbName(),
					Integer.valueOf(repositoryDB.getPort()), repositoryDB.getUserId(), repositoryDB.getPwd());
		} catch (Exception e) {
			throw new IntegrationException(e);
		}
	}

	public IManagedDatabase checkDBMonitoredStatus(IConnectionProfile monitoredProfile, IConnectionProfile repositoryProfile)
			throws IntegrationException {
		// The parser splits the profile's JDBC URL; this code takes element 2 as the host, 3 as
		// the port and 4 as the database name.
		String[] urlElements = new ConnectionFactory.DB2ConnectionURLParser().parseURL(
				monitoredProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.URL")); //$NON-NLS-1$
		// Without a parsed URL or a port there is nothing to look up, so the database counts as
		// unmonitored instead of failing.
		if (urlElements == null || urlElements[3] == null)
			return null;
		// The profile's databaseName property takes precedence; the URL's database name is used
		// only when that property is absent.
		String dbName = monitoredProfile.getBaseProperties().getProperty("org.eclipse.datatools.connectivity.db.databaseName", urlElements[4]); //$NON-NLS-1$
		try {
			// A port that is not a number throws NumberFormatException here, and it becomes an
			// IntegrationException.
			List<IManagedDatabase> databases = getService(IBasicProfileService.class).retrieveManagedDatabases(urlElements[2],
					Integer.parseInt(urlElements[3]), dbName);
			// When the repository lists several matches, only the first one is returned.
			return databases == null || databases.isEmpty() ? null : databases.get(0);
		} catch (Exception e) {
			throw new IntegrationException(e);
		}
	}

	public Calendar getLastAvailableDataTimestampl(IManagedDatabase monitoredDB) throws IntegrationException {
		try {
			// Only end-to-end data counts; timestamps of other request types do not affect the
			// answer.
			DataTimestampList timestamps = getService(IMetricAccess.class).getAvailableDataTimestamps(UpdateRequestType.ENDTOEND_REQUEST,
					monitoredDB.getUniqueID());
			// The maximum is taken at aggregation level 1 only.
			DataTimestamp last = timestamps == null ? null : timestamps.getMaximumTimestamp(AggregationLevel.AGG_LEVEL_1);
			// The clone lets the caller change the returned Calendar without touching the one held
			// in the timestamp list.
			return last == null ? null : (Calendar) last.getTimestamp().clone();
		} catch (Exception e) {
			throw new IntegrationException(e);
		}
	}

	public IE2EMetricDefinition[] getMetricDefinition(IManagedDatabase monitoredDB) throws IntegrationException {
		// This lookup is outside any try, so its IntegrationException reaches the caller
		// unwrapped.
		IMetricDefinitionService definitionService = getService(IMetricDefinitionService.class);
		List<IE2EMetricDefinition> definitions = new ArrayList<IE2EMetricDefinition>();
		// Definitions follow the order of E2EMetricType.values(). A type the service has no
		// definition for is skipped, so the array can be shorter than the enum, or empty.
		for (E2EMetricType type : E2EMetricType.values()) {
			IE2EMetricDefinition definition = definitionService.getE2EMetricDefinition(type.getMetricId());
			if (definition != null)
				definitions.add(definition);
		}
		return definitions.toArray(new IE2EMetricDefinition[definitions.size()]);
	}

	/**
	 * The statements are the top statements of one cluster group holding all of them (a clustering rule of no
	 * attributes), ranked by the sort metric or else by their occurrences, read in chunks of 200.
	 */
	public List<SQL> retrieveWorkload(IManagedDatabase monitoredDB, MetricFilter filter, TimeDefinition timeFrame,
			IE2EMetricDefinition sortBy, int maxCount) throws IntegrationException {
		List<SQL> sqls = new ArrayList<SQL>();
		// These definitions decide the text and ranking metrics and are also the full set of
		// metrics requested for each statement.
		IE2EMetricDefinition[] definitions = getMetricDefinition(monitoredDB);
		// The long text is preferred. If neither text metric is defined, text stays null, toSQL
		// drops every record, and the result is empty.
		IE2EMetricDefinition text = find(definitions, E2EMetricType.TopSQLStatementsTextLong);
		if (text == null)
			text = find(definitions, E2EMetricType.TopSQLStatementsText);
		// Without sortBy the ranking falls back to occurrences, which is itself null when that
		// metric is not defined.
		IE2EMetricDefinition rankBy = sortBy != null ? sortBy : find(definitions, E2EMetricType.TopSQLStatementsOccurences);
		Map<String, String> columnOfMetric = MetricUtil.loadMetricMap(monitoredDB, false);
		IE2EUpdateRequest request = null;
		try {
			// A z/OS database is configured through the z/OS plugin's feature configuration; any
			// other database goes through the repository's own.
			Feature feature = new Feature(monitoredDB.getDatabaseType() == DatabaseType.DB2_zOS ? IZOSPluginFeatureConfiguration.class
					: IRSFeatureConfiguration.class, null);
			IMonitoringFeatureConfiguration configuration = (IMonitoringFeatureConfiguration) getService(IBasicProfileService.class)
					.retrieveFeatureConfiguration(feature, monitoredDB.getUniqueID());
			IWorkloadClusterGroup group = configuration.createNewWorkloadClusterGroup(new ClusteringRule(new AttributeType[0]), "cluster"); //$NON-NLS-1$
			IMetricAccess access = getService(IMetricAccess.class);
			request = (IE2EUpdateRequest) access.createUpdateRequest(UpdateRequestType.ENDTOEND_REQUEST);
			// A maxCount of zero or less means no limit and is passed on as Integer.MAX_VALUE.
			request.addTopMetrics(group, definitions, rankBy, maxCount > 0 ? maxCount : Integer.MAX_VALUE);
			request.setTopMetricsChunkSize(Integer.valueOf(200));
			// This changes the caller's filter in place, adding the database term to whatever
			// terms it already holds.
			filter.addDatabaseFilterTerm(monitoredDB.getUniqueID());
			boolean more = true;
			// Each pass reads one chunk of top statements. For example, with maxCount 450, chunks
			// of 200 and text on every record, the passes add 200, 200 and then 50, and reaching
			// the limit ends the loop after the third pass.
			while (more) {
				IMetricTreeNode root = access.getMetrics(timeFrame, request, filter);
				if (root != null) {
					Iterator<IE2EMetricTreeNode> nodes = ((IE2EMetricTreeNode) root).getTreeNodes(
							E2EMetricRecordType.E2EWORKLOADCLUSTERGROUPTOPSTMTMETRICS, group);
					// The limit counts only statements actually added, so records without text do
					// not use up maxCount.
					while (nodes != null && nodes.hasNext() && (maxCount <= 0 || sqls.size() < maxCount)) {
						SQL sql = toSQL(nodes.next().getMetricRecord(), text, columnOfMetric);
						if (sql != null)
							sqls.add(sql);
					}
				}
				// request.next() advances only while another chunk exists and the limit has not
				// been reached.
				more = request.hasNext() && (maxCount <= 0 || sqls.size() < maxCount);
				if (more)
					request.next();
			}
		} catch (IntegrationException e) {
			// Rethrown as is so that the catch below does not wrap it a second time.
			throw e;
		} catch (Exception e) {
			throw new IntegrationException(e);
		} finally {
			// Once created, the request is closed on every path, including failure.
			if (request != null)
				request.close();
		}
		// Tracing happens only after a successful read.
		if (OPMIntgUtil.isTraceEnabled())
			OPMIntgUtil.traceOnly(className, "retrieveWorkload", sqls.size() + " statements of " + monitoredDB.getDatabaseName()); //$NON-NLS-1$ //$NON-NLS-2$
		return sqls;
	}

	/**
	 * A statement of its text metric, with each valid metric as an attribute named by the statement cache
	 * column it maps to (or by the metric's ID); null for a record without text.
	 */
	static SQL toSQL(IMetricRecord record, IMetricDefinition text, Map<String, String> columnOfMetric) {
		// A null text definition, or a missing or invalid text metric, gives null.
		IMetric textMetric = text == null ? null : record.getMetric(text);
		if (textMetric == null || !textMetric.isValid())
			return null;
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		for (IMetricDefinition definition : record.getMetricDefinitions()) {
			IMetric metric = record.getMetric(definition);
			// The identity comparison keeps the text definition itself out of the attributes;
			// missing or invalid metrics are skipped as well.
			if (definition != text && metric != null && metric.isValid()) {
				String column = columnOfMetric.get(definition.getMetricId());
				// Example from the tests: occurrences of 42 on a z/OS version 10 database are
				// stored as STAT_EXECB="42", while the hash ID has no mapped column and is stored
				// under its metric ID. When two metrics map to one column, the value of the one
				// iterated last remains.
				attrs.put(column != null ? column : definition.getMetricId(), metric.toString());
			}
		}
		// Attribute values are strings taken from each metric's toString().
		return SQLManager.create(textMetric.toString(), attrs);
	}

	private static IE2EMetricDefinition find(IE2EMetricDefinition[] definitions, E2EMetricType type) {
		// Matching is by metric ID, not by identity. The first match wins, and null means the type
		// is not defined.
		for (IE2EMetricDefinition definition : definitions) {
			if (definition.getMetricId().equals(type.getMetricId()))
				return definition;
		}
		return null;
	}

	/**
	 * The repository API's service registered under the interface's name.
	 */
	private static <T> T getService(Class<T> serviceInterface) throws IntegrationException {
		// FrameworkUtil returns null when this class is not loaded from an OSGi bundle; a null
		// anywhere along this chain ends in the IllegalStateException below.
		Bundle bundle = FrameworkUtil.getBundle(RsapiServiceImpl.class);
		BundleContext context = bundle == null ? null : bundle.getBundleContext();
		ServiceReference<T> reference = context == null ? null : context.getServiceReference(serviceInterface);
		T service = reference == null ? null : context.getService(reference);
		// The reference is released right after the lookup, before the service object is returned.
		if (service != null)
			context.ungetService(reference);
		if (service == null)
			throw new IntegrationException(new IllegalStateException("The service is not available: " + serviceInterface.getName())); //$NON-NLS-1$
		return service;
	}
}
