/*
 * Serves managed-database profile requests on behalf of a single service instance. Nearly every
 * public method first asserts a privilege through RSCompatibilityChecker and most then run the
 * legacy-database synchronization. The real work goes to RSProfileServiceInner through a
 * SqlCommons callable that is handed a connection, with this instance's monitor held around that
 * call. Saves and deletes instead go to the inherited rsfcAndMdbSaving and rsfcAndMdbDeleting
 * helpers, bracketed by the long-operation flag, and then drop the affected ManagedDatabaseCache
 * entries. The unfiltered listing serves cached entries directly and fetches only the missing
 * ones, so it takes the monitor only when something must be loaded.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.ApiPrivilege;
import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.ConnectionProfileViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabasesSynchronization;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.IProgressMonitor;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.datatools.perf.repository.profile.DatabaseType;
import com.ibm.db2pm.common.sql.JDBCDriverManager;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Profile service implementation. Each request checks privileges and compatibility, synchronizes
 * legacy databases where needed and delegates the work to {@link RSProfileServiceInner}, guarded
 * by this instance's monitor.
 */
public class RSProfileServiceOuter extends RSConfigurableOuter implements IBasicProfileService
{

	/**
	 * The tracer instance.
	 */
	private static final RsApiTracer tracer = RsApiTracer.getTracer(RSProfileServiceOuter.class);

	/**
	 * The inner implementation all database operations are delegated to.
	 */
	private final RSProfileServiceInner rsProfileServiceInner = new RSProfileServiceInner();

	/**
	 * Amount of the <tt>RSProfileServiceOuter</tt> instances.
	 */
	private static int amountOfInstances = 0;

	/**
	 * Default constructor. Only one instance may be created. Registers the data source provider
	 * with the <tt>JDBCDriverManager</tt>.
	 */
	public RSProfileServiceOuter()
	{
		// The check and the increment happen under the class lock, so two threads constructing at
		// the same moment cannot both see zero.
		synchronized (RSProfileServiceOuter.class)
		{
			// Nothing in this class ever decrements the counter, dispose included, so any second
			// construction throws, even after the first instance has been disposed.
			if (amountOfInstances != 0)
			{
				throw new IllegalStateException("Cannot create more than one instance of " + RSProfileServiceOuter.class);
			}
			else
				amountOfInstances += 1;
		}

		// initialize JDBCDriverManager with our data source provider
		JDBCDriverManager.getInstance().setDataSourceProvider(RSDsProvider.getInstance());
	}

	/**
	 * Needs the CREATE privilege, and unlike the read methods it skips the legacy synchronization.
	 * The synchronized modifier serializes creation with the other synchronized methods of this
	 * instance.
	 */
	@SuppressWarnings("hiding")
	synchronized public RSManagedDatabase createNewDatabase(final DatabaseType databaseType, final String hostName, final int port, final String databaseName, final String connectionName)
			throws ProfileBaseException
	{
		// Validation of modification request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.CREATE);

		// SqlCommons supplies the connection, and the callable's value becomes this method's
		// result.
		return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<RSManagedDatabase>()
		{
			public RSManagedDatabase call(Connection connection) throws ProfileBaseException
			{
				// Only the host name is upper-cased, with null passed through. Database and
				// connection names reach the inner service exactly as given, so their case matters
				// there.
				return rsProfileServiceInner.createNewDatabase(connection, databaseType, SqlCommons.nullAwareUpperCase(hostName), port, databaseName, connectionName);
			}
		});
	}

	/**
	 * The privilege check and the synchronization run outside the monitor, so only the inner
	 * lookup is serialized with other callers.
	 */
	public IManagedDatabase retrieveManagedDatabase(final int databaseID) throws ProfileBaseException
	{
		// Validation of read request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.READ);

		//sync with legacy databases on the first executable point
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

		synchronized (this)
		{
			return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<IManagedDatabase>()
			{
				public IManagedDatabase call(Connection connection) throws ProfileBaseException
				{
					return rsProfileServiceInner.retrieveManagedDatabase(connection, databaseID);
				}
			});
		}

	}

	/**
	 * The cached flag is ignored; the call behaves exactly like the single-argument lookup.
	 */
	@Deprecated
	public IManagedDatabase retrieveManagedDatabase(final int databaseID, final boolean cached) throws ProfileBaseException
	{
		return retrieveManagedDatabase(databaseID);
	}

	/**
	 * Unlike the connection-name overload, this method is not synchronized, so its inner existence
	 * check can run while another thread holds the monitor.
	 */
	public boolean isManagedDatabaseExisting(final int databaseID) throws ProfileBaseException
	{
		// Validation of read request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.READ);

		//sync with legacy databases on the first executable point
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

		return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call(Connection connection) throws ProfileBaseException
			{
				return rsProfileServiceInner.isManagedDatabaseExisting(connection, databaseID);
			}
		}).booleanValue();
	}

	/**
	 * Works in two phases: it reads all profile IDs, then loads only those not already in
	 * ManagedDatabaseCache.
	 */
	public List<IManagedDatabase> retrieveManagedDatabases() throws ProfileBaseException
	{
		// Validation of read request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.READ);

		// sync with legacy databases on the first executable point
		tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Before legacy synchronization.");
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "After legacy synchronization");

		// Both lists are final because the anonymous callable below reads the ID list.
		final ArrayList<Integer> mdbsToFetchFromDataStore = new ArrayList<Integer>();
		final ArrayList<IManagedDatabase> returnList = new ArrayList<IManagedDatabase>();
		Connection conn = null;
		ConnectionProfileViewDAO dao = new ConnectionProfileViewDAO();
		try
		{
			// read the profile IDs and take cached MDBs directly, mark the others for fetching
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Fetching MDBs indices.");
			// This separate connection serves only the index read and is closed in the finally
			// block before any fetching starts.
			conn = SqlCommons.createNonexclusiveConnectionToPerfdb();
			dao.readIndicesOnlyWithUR(conn);
			while (dao.nextEntry())
			{
				// The view yields the ID as a Long, while the cache and the inner service use int
				// keys, hence the narrowing cast.
				final long profileIdL = (Long) dao.getValue(ConnectionProfileViewDAO.COLUMN_NAMES.PROFILE_ID.toString());
				final int profileId = (int) profileIdL;

				//lookup if in cache
				IManagedDatabase mdb = ManagedDatabaseCache.getInstance().getDatabase(profileId);
				// On a cache hit the cached object itself goes into the result, so no database
				// access happens for it.
				if (mdb != null)
				{
					tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Adding MDB to returnList from cache. ProfileID: " + profileId);
					returnList.add(mdb);
				}
				else
				//or mark to fetch from data store
				{
					tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Marking MDB to fetch from datastore. ProfileID: " + profileId);
					// On a cache miss the profile ID is queued for the second phase.
					mdbsToFetchFromDataStore.add(profileId);
				}
			}
		}
		finally
		{
			//close all hanging
			try
			{
				// A failure while closing the DAO is traced and swallowed, so the connection still
				// gets closed and an exception raised by the loop is not replaced.
				dao.close();
			}
			catch (Exception e)
			{
				tracer.trace(IRsApiTracer.TraceLevel.ERROR, "Couldn't close DAO.");
			}
			// The connection is closed last, after the DAO that used it.
			JDBCUtilities.closeSQLObjectSafely(conn);
		}

		// fetch the uncached MDBs, if any, while holding this instance's monitor
		if (mdbsToFetchFromDataStore.size() > 0)
		{
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Must fetch " + mdbsToFetchFromDataStore.size() + " mdbs from datastore");
			List<IManagedDatabase> retrievedFromDS = null;

			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Before synchronized block for retrieving MDBs");
			// The monitor is taken only here. A call whose entries are all cached never waits on
			// the other synchronized methods.
			synchronized (this)
			{
				// This is the only call in the class that uses the non-transactional variant.
				retrievedFromDS = SqlCommons.callWithoutTransaction(new SqlCommons.CallableWithConnection<List<IManagedDatabase>>()
				{
					public List<IManagedDatabase> call(Connection connection) throws ProfileBaseException
					{
						return rsProfileServiceInner.retrieveManagedDatabases(connection, mdbsToFetchFromDataStore);
					}
				});
			}
			tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "After synchronized block.");

			// A null result simply adds nothing, and the cached entries are still returned.
			if (retrievedFromDS != null)
			{
				tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Adding retrieved MDBs to returnList");
				// Cached entries keep the order in which the IDs were read, and the fetched ones
				// are appended after them. For example, with IDs 1, 2 and 3 where only 2 is
				// uncached, the list starts 1, 3, followed by what the inner service returned for
				// 2.
				returnList.addAll(retrievedFromDS);
			}
		}
		tracer.trace(IRsApiTracer.TraceLevel.DEBUG, "Finished. Returning " + returnList.size() + " mdbs");
		return returnList;
	}

	/**
	 * The whole method is synchronized, so here the legacy synchronization also runs while the
	 * monitor is held.
	 */
	synchronized public List<IManagedDatabase> retrieveManagedDatabases(final Feature feature) throws ProfileBaseException
	{
		// Validation of read request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.READ);

		//sync with legacy databases on the first executable point
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

		return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<List<IManagedDatabase>>()
		{
			public List<IManagedDatabase> call(Connection connection) throws ProfileBaseException
			{
				return rsProfileServiceInner.retrieveManagedDatabases(connection, feature);
			}
		});
	}

	/**
	 * Host is upper-cased, with null passed through. Port and feature are passed unchanged.
	 */
	synchronized public List<IManagedDatabase> retrieveManagedDatabases(final String hostName, final int port, final Feature feature) throws ProfileBaseException
	{
		// Validation of read request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.READ);

		//sync with legacy databases on the first executable point
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

		return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<List<IManagedDatabase>>()
		{
			public List<IManagedDatabase> call(Connection connection) throws ProfileBaseException
			{
				return rsProfileServiceInner.retrieveManagedDatabases(connection, SqlCommons.nullAwareUpperCase(hostName), port, feature);
			}
		});
	}

	/**
	 * Both host and database name are upper-cased before filtering, so a lowercase database name
	 * still matches.
	 */
	synchronized public List<IManagedDatabase> retrieveManagedDatabases(final String hostName, final int port, final String databaseName, final Feature feature) throws ProfileBaseException
	{
		// Validation of read request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.READ);

		//sync with legacy databases on the first executable point
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

		return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<List<IManagedDatabase>>()
		{
			public List<IManagedDatabase> call(Connection connection) throws ProfileBaseException
			{
				return rsProfileServiceInner.retrieveManagedDatabases(connection, SqlCommons.nullAwareUpperCase(hostName), port, SqlCommons.nullAwareUpperCase(databaseName), feature);
			}
		});
	}

	/**
	 * Same normalization as the four-argument overload, but without a feature filter.
	 */
	synchronized public List<IManagedDatabase> retrieveManagedDatabases(final String hostName, final int port, final String databaseName) throws ProfileBaseException
	{
		// Validation of read request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.READ);

		//sync with legacy databases on the first executable point
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

		return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<List<IManagedDatabase>>()
		{
			public List<IManagedDatabase> call(Connection connection) throws ProfileBaseException
			{
				return rsProfileServiceInner.retrieveManagedDatabases(connection, SqlCommons.nullAwareUpperCase(hostName), port, SqlCommons.nullAwareUpperCase(databaseName));
			}
		});
	}

	/**
	 * Filters by host and port only, with the host upper-cased.
	 */
	synchronized public List<IManagedDatabase> retrieveManagedDatabases(final String hostName, final int port) throws ProfileBaseException
	{
		// Validation of read request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.READ);

		//sync with legacy databases on the first executable point
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

		return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<List<IManagedDatabase>>()
		{
			public List<IManagedDatabase> call(Connection connection) throws ProfileBaseException
			{
				return rsProfileServiceInner.retrieveManagedDatabases(connection, SqlCommons.nullAwareUpperCase(hostName), port);
			}
		});
	}

	/**
	 * Count comes back boxed from the callable and is unboxed here.
	 */
	synchronized public int retrieveNumManagedDatabases() throws ProfileBaseException
	{
		// Validation of read request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.READ);

		//sync with legacy databases on the first executable point
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

		return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<Integer>()
		{
			public Integer call(Connection connection) throws ProfileBaseException
			{
				return rsProfileServiceInner.retrieveNumManagedDatabases(connection);
			}
		}).intValue();
	}

	/**
	 * Needs the UPDATE privilege. The returned result is created fresh and is not passed to the
	 * save helper, so it comes back as constructed.
	 */
	synchronized public BasicProfileServiceResult saveManagedDatabase(final IManagedDatabase md, final IProgressMonitor progressMonitor) throws ProfileBaseException
	{
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.UPDATE);

		// The flag is set before the try, so the finally block always unsets it once it has been
		// set.
		setLongOperationPending();
		try
		{
			// Intialize result
			BasicProfileServiceResult result = new BasicProfileServiceResult();

			//sync with legacy databases on the first executable point
			LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

			// The actual save goes through the inherited helper rather than the inner service.
			rsfcAndMdbSaving.saveManagedDatabase(md, progressMonitor);
			return result;
		}
		finally
		{
			unsetLongOperationPending();
			// The cache entry is dropped even when the save fails, so the next read reloads the
			// database from the repository.
			ManagedDatabaseCache.getInstance().invalidateManagedDatabase(md);
		}
	}

	/**
	 * This releases only the inner service; the instance counter and the data source provider
	 * registration stay as they are.
	 */
	synchronized public void dispose()
	{
		rsProfileServiceInner.dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	public IManagedDatabase retrieveManagedDatabase(final String connectionName) throws ProfileBaseException
	{
		// Validation of read request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.READ);

		//sync with legacy databases on the first executable point
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

		// As in the ID lookup, only the inner call holds the monitor, not the check or the
		// synchronization.
		synchronized (this)
		{
			return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<IManagedDatabase>()
			{
				public IManagedDatabase call(Connection connection) throws ProfileBaseException
				{
					return rsProfileServiceInner.retrieveManagedDatabase(connection, connectionName);
				}
			});
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @deprecated
	 */
	@Deprecated
	public IManagedDatabase retrieveManagedDatabase(final String connectionName, final boolean cached) throws ProfileBaseException
	{
		// The cached flag is ignored.
		return retrieveManagedDatabase(connectionName);
	}

	/**
	 * {@inheritDoc}
	 */
	public synchronized boolean isManagedDatabaseExisting(final String connectionName) throws ProfileBaseException
	{
		// Validation of read request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.READ);

		//sync with legacy databases on the first executable point
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

		// The existence check runs inside the synchronized method, after the legacy
		// synchronization.
		return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call(Connection connection) throws ProfileBaseException
			{
				return rsProfileServiceInner.isManagedDatabaseExisting(connection, connectionName);
			}
		}).booleanValue();
	}

	/**
	 * This read skips the legacy synchronization that the other reads perform.
	 */
	public synchronized boolean isManagedDatabaseConfiguredForMonitoring(final int databaseID) throws ProfileBaseException
	{
		// Validation of read request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.READ);

		return SqlCommons.callWithinTransaction(new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call(Connection connection) throws ProfileBaseException
			{
				return rsProfileServiceInner.isManagedDatabaseConfiguredForMonitoring(connection, databaseID);
			}
		}).booleanValue();

	}

	/**
	 * Needs the DELETE privilege and follows the same pending-flag and cache-invalidation pattern
	 * as the save.
	 */
	public synchronized boolean deleteManagedDatabase(final int databaseID, final IProgressMonitor progressMonitor) throws ProfileBaseException
	{
		// Validation of modification request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.DELETE);

		setLongOperationPending();
		try
		{
			//sync with legacy databases on the first executable point
			LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

			// The helper receives a fresh result object, and only its boolean outcome is returned
			// to the caller.
			return rsfcAndMdbDeleting.deleteManagedDatabase(databaseID, progressMonitor, new BasicProfileServiceResult());
		}
		finally
		{
			unsetLongOperationPending();
			// The cache entry is invalidated by ID whether the delete succeeded or threw.
			ManagedDatabaseCache.getInstance().invalidateManagedDatabase(databaseID);
		}
	}

	/**
	 * Deletes by the object's unique ID, then drops the cache entry using the object itself.
	 */
	public synchronized boolean deleteManagedDatabase(final IManagedDatabase managedDatabase, final IProgressMonitor progressMonitor) throws ProfileBaseException
	{
		// Validation of modification request
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility(ApiPrivilege.DELETE);

		setLongOperationPending();
		try
		{
			//sync with legacy databases on the first executable point
			LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

			// Calling getUniqueID on a null argument throws after the pending flag is set. The
			// finally block still clears the flag.
			return rsfcAndMdbDeleting.deleteManagedDatabase(managedDatabase.getUniqueID(), progressMonitor, new BasicProfileServiceResult());
		}
		finally
		{
			unsetLongOperationPending();
			// If the delete threw and managedDatabase is null, this call dereferences it in the
			// finally block.
			ManagedDatabaseCache.getInstance().invalidateManagedDatabase(managedDatabase);
		}
	}

	/**
	 * The cache-only operations here and below check no privilege and take no monitor.
	 */
	public void invalidateCache()
	{
		ManagedDatabaseCache.getInstance().invalidate();
	}

	/**
	 * Only the cache is touched, not the repository.
	 */
	public void invalidateCachedManagedDatabase(int databaseID)
	{
		ManagedDatabaseCache.getInstance().invalidateManagedDatabase(databaseID);
	}

	public void invalidateCachedManagedDatabase(String connectionName)
	{
		// The lookup is made in the cache alone. A name that is not cached leaves nothing to drop,
		// so the call does nothing.
		IManagedDatabase db = ManagedDatabaseCache.getInstance().getDatabase(connectionName);
		if (db != null)
		{
			ManagedDatabaseCache.getInstance().invalidateManagedDatabase(db);
		}
	}

}
