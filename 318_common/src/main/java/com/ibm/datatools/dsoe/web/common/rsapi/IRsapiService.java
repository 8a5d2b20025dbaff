package com.ibm.datatools.dsoe.web.common.rsapi;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.serv.RepositoryDatabase;
import com.ibm.datatools.dsoe.web.common.util.IntegrationException;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.util.Calendar;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * The performance repository as the query tuning reads it: the databases it monitors, their last
 * data and the statements captured for them.
 */
public interface IRsapiService {

	/**
	 * Points the repository connection at the given repository database.
	 */
	public void setRepositoryInfo(RepositoryDatabase repositoryDB) throws IntegrationException;

	/**
	 * The monitored database of the repository that the connection profile reaches, or null when the
	 * repository does not monitor it.
	 */
	public IManagedDatabase checkDBMonitoredStatus(IConnectionProfile monitoredProfile, IConnectionProfile repositoryProfile)
			throws IntegrationException;

	/**
	 * The time of the last data the repository holds for the monitored database, or null when it holds none.
	 */
	public Calendar getLastAvailableDataTimestampl(IManagedDatabase monitoredDB) throws IntegrationException;

	/**
	 * The statement metrics the repository holds for the monitored database.
	 */
	public IE2EMetricDefinition[] getMetricDefinition(IManagedDatabase monitoredDB) throws IntegrationException;

	/**
	 * The statements captured for the monitored database in the time frame that pass the filter, with their
	 * metrics as attributes, sorted by the given metric (largest first) and at most maxCount of them when it is
	 * positive.
	 */
	public List<SQL> retrieveWorkload(IManagedDatabase monitoredDB, MetricFilter filter, TimeDefinition timeFrame,
			IE2EMetricDefinition sortBy, int maxCount) throws IntegrationException;
}
