/*
 * Drives CapturedFromOPMLUW through a stub IRsapiService that records what the capture passes it.
 * The checks cover the repository's host, port and database parsed from the profile URL, and a
 * time window ending at the repository's last data. They also cover the filter terms and sort
 * metric built from the tuning's conditions, and the row limit. Profiles and metric definitions
 * are dynamic proxies that answer a few methods and return null for the rest.
 */
package com.ibm.datatools.dsoe.integration.opm.capture.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.serv.RepositoryDatabase;
import com.ibm.datatools.dsoe.integration.opm.capture.SQLCollectionFromOPM;
import com.ibm.datatools.dsoe.integration.opm.capture.luw.impl.CapturedFromOPMLUW;
import com.ibm.datatools.dsoe.web.common.rsapi.IRsapiService;
import com.ibm.datatools.perf.repository.api.access.filter.FilterOperator;
import com.ibm.datatools.perf.repository.api.access.filter.FilterTerm;
import com.ibm.datatools.perf.repository.api.access.filter.MetricFilter;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.IE2EMetricDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.definitions.TimeDefinition;
import com.ibm.datatools.perf.repository.api.access.metrics.result.DataType;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.profile.DatabaseType;

/**
 * The capture of a monitored database's statements from the performance repository: the repository the
 * profile reaches, the time frame up to its last data, the tuning's filter and report order as the repository's
 * metric filter and sort metric. The repository's service is the part's service interface answered here.
 */
class CapturedFromOPMTest {

	/**
	 * Metric definitions are matched by id; the tests expect a condition or sort on the STAT_EXEC
	 * column to map to this one.
	 */
	private final IE2EMetricDefinition occurrences = definition("TopSQLStatementsOccurences");

	/**
	 * The stub lists this metric first, ahead of occurrences, so choosing occurrences cannot come
	 * from taking the first definition offered.
	 */
	private final IE2EMetricDefinition text = definition("TopSQLStatementsText");

	/**
	 * Answers only type, version and name, as a DB2 LUW database named SALES; every other method
	 * returns null.
	 */
	private final IManagedDatabase salesDB = (IManagedDatabase) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { IManagedDatabase.class }, (proxy, method, args) -> {
				switch (method.getName()) {
				case "getDatabaseType": return DatabaseType.DB2_LUW;
				case "getDatabaseVersion": return "11.05.0800";
				case "getDatabaseName": return "SALES";
				default: return null;
				}
			});

	/**
	 * The repository's last data time. Each test sets its fields before calling the capture, and
	 * the stub hands out clones so the capture cannot shift it.
	 */
	private final Calendar lastData = Calendar.getInstance();

	private final SQL captured = SQLManager.create("SELECT * FROM SALES.ORDERS", null);

	/**
	 * Set by setRepositoryInfo, and it decides what checkDBMonitoredStatus answers. The four
	 * fields below record the arguments of the last retrieveWorkload call for the assertions.
	 */
	private RepositoryDatabase repositoryDB;

	private MetricFilter filter;

	private TimeDefinition timeFrame;

	private IE2EMetricDefinition sortBy;

	private int maxCount;

	private final IRsapiService repository = new IRsapiService() {
		public void setRepositoryInfo(RepositoryDatabase db) {
			repositoryDB = db;
		}

		public IManagedDatabase checkDBMonitoredStatus(IConnectionProfile monitored, IConnectionProfile rep) {
			// Matches the repository profile by reference, which is why the profile proxy also
			// compares by identity.
			return repositoryDB != null && rep == repositoryDB.getProfile() ? salesDB : null;
		}

		public Calendar getLastAvailableDataTimestampl(IManagedDatabase db) {
			return (Calendar) lastData.clone();
		}

		public IE2EMetricDefinition[] getMetricDefinition(IManagedDatabase db) {
			return new IE2EMetricDefinition[] { text, occurrences };
		}

		public List<SQL> retrieveWorkload(IManagedDatabase db, MetricFilter f, TimeDefinition t, IE2EMetricDefinition s, int max) {
			filter = f;
			timeFrame = t;
			sortBy = s;
			maxCount = max;
			// A new mutable list on each call, holding only the captured statement.
			return new ArrayList<SQL>(Collections.singletonList(captured));
		}
	};

	@Test
	void capturesTheStatementsOfTheLastHourFilteredAndSortedAsTheTuningAsks() throws Exception {
		// Only the fields set here change; milliseconds keep the clock's value, which does no harm
		// because the end time is compared with this same Calendar.
		lastData.set(2026, Calendar.MARCH, 2, 10, 30, 0);
		CapturedFromOPM capture = new CapturedFromOPMLUW();
		capture.setRsapiService(repository);
		// The host, port and database name asserted below are parsed from this URL.
		IConnectionProfile repositoryProfile = profile("jdbc:db2://perfhost:50001/PERFDB");

		// The test expects time frame code 2 to mean the last hour. The order condition carries
		// STAT_EXEC as its third argument, and at most 50 statements are asked for.
		SQLCollectionFromOPM sqls = capture.getSQLCollection(repositoryProfile, profile("jdbc:db2://dbhost:50000/SALES"), 2,
				Arrays.asList(new Condition("STAT_EXEC", ">=", "10"), new Condition("STAT_LOCK", ">", "1")),
				Arrays.asList(new Condition("0", "DESC", "STAT_EXEC")), 50);

		assertEquals("perfhost", repositoryDB.getHost());
		assertEquals(50001, repositoryDB.getPort());
		assertEquals("PERFDB", repositoryDB.getDbName());
		assertEquals(lastData.getTimeInMillis(), timeFrame.getEndTime().getTimeInMillis());
		assertEquals(60.0, timeFrame.getIntervalInMinutes());
		// Only the STAT_EXEC condition becomes a term; STAT_LOCK maps to no metric the stub
		// offers, so it is dropped.
		Iterator<FilterTerm> terms = filter.getGeneralFilterTermIterator();
		FilterTerm term = terms.next();
		assertSame(occurrences, term.getMetricDefinition());
		assertEquals(FilterOperator.GREATEROREQUAL, term.getFilterOperator());
		// The condition's string value arrives as a Long, the metric's data type.
		assertEquals(Long.valueOf(10), term.getComparisonMetric().getValue());
		assertFalse(terms.hasNext(), "a column that names no metric filters nothing");
		assertSame(occurrences, sortBy);
		assertEquals(50, maxCount);
		List<SQL> seen = new ArrayList<SQL>();
		for (SQLIterator it = sqls.iterator(); it.hasNext();)
			seen.add(it.next());
		assertEquals(Collections.singletonList(captured), seen);
	}

	/** A month back from the last data is a calendar month; the frame still ends at the last data. */
	@Test
	void aMonthEndsAtTheLastData() throws Exception {
		lastData.set(2026, Calendar.MARCH, 31, 12, 0, 0);
		CapturedFromOPM capture = new CapturedFromOPMLUW();
		capture.setRsapiService(repository);

		// Time frame code 6 is a month; null conditions, null orders and a zero limit are
		// accepted.
		capture.getSQLCollection(profile("jdbc:db2://perfhost:50001/PERFDB"), profile("jdbc:db2://dbhost:50000/SALES"), 6, null, null, 0);

		assertEquals(lastData.getTimeInMillis(), timeFrame.getEndTime().getTimeInMillis());
		// Going back a calendar month from the last day of a 31-day month lands on the last day of
		// the shorter month, because Calendar.add clamps the day.
		assertEquals(Calendar.FEBRUARY, timeFrame.getStartTime().get(Calendar.MONTH));
		assertEquals(28, timeFrame.getStartTime().get(Calendar.DAY_OF_MONTH));
		assertFalse(filter.getGeneralFilterTermIterator().hasNext());
		assertNull(sortBy);
	}

	/** A database the repository does not monitor gives no collection. */
	@Test
	void anUnmonitoredDatabaseGivesNoStatements() throws Exception {
		CapturedFromOPM capture = new CapturedFromOPMLUW();
		capture.setRsapiService(repository);
		// With no repository profile the capture returns null, not an empty collection.
		assertNull(capture.getSQLCollection(null, profile("jdbc:db2://dbhost:50000/SALES"), 2, null, null, 0));
	}

	/**
	 * Profile proxy that exposes the JDBC URL and user name as base properties; equals and
	 * hashCode use identity, so each profile is distinct.
	 */
	private static IConnectionProfile profile(String url) {
		Properties props = new Properties();
		props.setProperty("org.eclipse.datatools.connectivity.db.URL", url);
		props.setProperty("org.eclipse.datatools.connectivity.db.username", "tuner");
		return (IConnectionProfile) Proxy.newProxyInstance(CapturedFromOPMTest.class.getClassLoader(),
				new Class<?>[] { IConnectionProfile.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getBaseProperties": return props;
					case "hashCode": return System.identityHashCode(proxy);
					case "equals": return proxy == args[0];
					default: return null;
					}
				});
	}

	/**
	 * Metric proxy whose id and type are both the given name and whose data type is Long; equality
	 * is by reference.
	 */
	private static IE2EMetricDefinition definition(String id) {
		return (IE2EMetricDefinition) Proxy.newProxyInstance(CapturedFromOPMTest.class.getClassLoader(),
				new Class<?>[] { IE2EMetricDefinition.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getMetricId":
					case "getType": return id;
					case "getDataType": return DataType.Long;
					case "hashCode": return id.hashCode();
					case "equals": return proxy == args[0];
					case "toString": return id;
					default: return null;
					}
				});
	}
}
