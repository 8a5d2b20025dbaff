/*
 * Exposes the IConfigurable feature-configuration operations over a repository and runs each data
 * call through a common sequence of guards before handing the work to one shared inner delegate.
 * Each configuration method is synchronized on the instance and asserts an ApiPrivilege (READ,
 * DELETE or UPDATE) through RSCompatibilityChecker. It then runs LegacyDatabasesSynchronization
 * and executes the delegate call inside SqlCommons.callWithinTransaction, which supplies the
 * Connection. The database-scoped delete and save overloads instead call the RsfcAndMdbDeleting
 * and RsfcAndMdbSaving subcomponents, mark a static long-operation flag while they run, and
 * afterwards evict the ManagedDatabaseCache entry for that database. A static helper reports
 * whether a system property leaves the instance-level integrity check enabled.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.api.config.ApiPrivilege;
import com.ibm.datatools.perf.repository.api.config.impl.rs.LegacyDatabasesSynchronization;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.BasicProfileServiceResult;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IConfigurable;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

import java.sql.Connection;
import java.util.List;

/**
 * The synchronized methods lock only the single instance they are called on, while the
 * long-operation flag and its monitor below are static and so are shared by every instance and
 * subclass.
 */
@SuppressWarnings({ "unused"})	
public abstract class RSConfigurableOuter implements IConfigurable
{
	/**
	 * Holds copyright attribution.
	 */
	@SuppressWarnings({"unused"})
	private static final String COPYRIGHT = new String (
		"Licensed Materials - Property of Example Corp" + "\n" +	"5724-F89" + "\n" +	"5724-F90" + "\n" +
			"5655-J49"	+ "\n" +		"5655-J50" + "\n" + "5697-H82" + "\n\n" +
		"(C) Copyright Example Corp. 1985, 2009." + "\n");		//$NON-NLS-1$

	/**
	 * System property key to enable the DB2 instance level integrity check
	 */
	private static final String SYSTEM_PROP_KEY_ENABLE_INTEGRITY_CHECK = "opm.debug.enableLevelCheck";			//$NON-NLS-1$						 

	/**
	 * The underlying delegate for all methods
	 */
	private final RSProfileServiceInner rsConfigurableInner = new RSProfileServiceInner();

	/**
	 * Subcomponent responsible for saving feature configurations 
	 * to the RS repository
	 */
	protected final RsfcAndMdbSaving rsfcAndMdbSaving = new RsfcAndMdbSaving();
	
	/**
	 * Subcomponent responsible for deleting feature configurations 
	 * from the RS repository
	 */
	protected final RsfcAndMdbDeleting rsfcAndMdbDeleting = new RsfcAndMdbDeleting();	
	
	/**
	 * Indicates whether<br>
	 * <ul><li>saveFeatureConfiguration()</li><li>deleteFeatureConfiguration()</li></ul>
	 * is currently running
	 */
	private volatile static boolean _isLongOperationPending = false;
	// This static lock guards every read and write of _isLongOperationPending, so setting,
	// clearing and querying the flag are serialized across all instances.
	private static Object _isLongOperationPendingMonitor = new Object();
	
	// Called at the start of the database-scoped save and delete paths. The flag is a plain
	// boolean rather than a counter, so a single unset clears it no matter how many operations set
	// it.
	protected static void setLongOperationPending()
	{
		synchronized (RSConfigurableOuter._isLongOperationPendingMonitor) {
			
		    RSConfigurableOuter._isLongOperationPending = true;
		}
	}
	
	// Invoked only from finally blocks. The flag is therefore cleared even when the privilege
	// check, the synchronization or the save or delete itself throws.
	protected static void unsetLongOperationPending()
	{
		synchronized (RSConfigurableOuter._isLongOperationPendingMonitor) {
			
		    RSConfigurableOuter._isLongOperationPending = false;
		}
	}
	
	// Reads under the same monitor as the setters, so a caller on another thread sees the value
	// most recently written by either of them.
	protected static boolean isLongOperationPending()
	{
		synchronized (RSConfigurableOuter._isLongOperationPendingMonitor) {
		
			return RSConfigurableOuter._isLongOperationPending;
		}
	}
	
	/**
	 * Flag to indicate whether UDF/VIEW exist
	 */
	private static boolean compatiblityViewsAsserted = false;
	
	/** 
	 * @see IConfigurable#containsFeatureConfiguration(Feature, int)
	 */
	public synchronized boolean containsFeatureConfiguration (final Feature feature, final int databaseID) throws ProfileBaseException
	{
		// Ensure current user has read privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// Called outside callWithinTransaction and given no Connection, so whatever it changes is
		// not part of the transaction opened below and is not rolled back if the lookup fails.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		// callWithinTransaction passes a Connection to the anonymous callback and returns the
		// callback's Boolean, and booleanValue() then unboxes it for the primitive return type.
		// The parameters are final so the anonymous class can capture them.
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.containsFeatureConfiguration (connection, feature, databaseID);
			}
		}).booleanValue();
	}

	/**
	 * @see IConfigurable#containsFeatureConfiguration(Feature, String, int)
	 */
	public synchronized boolean containsFeatureConfiguration (final Feature feature,final String userID, final int databaseID) throws ProfileBaseException
	{
		// Ensure current user has read privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);
	
		// Uses the same READ, synchronize and transaction sequence as the databaseID overload
		// above, but the delegate lookup is keyed by both userID and databaseID.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.containsFeatureConfiguration (connection, feature, userID, databaseID);
			}
		}).booleanValue();
	}

	/**
	 * @see IConfigurable#containsFeatureConfiguration(Feature, String)
	 */
	public synchronized boolean containsFeatureConfiguration (final Feature feature, final String userID) throws ProfileBaseException
	{
		// Ensure current user has read privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);
		
		// Same sequence again, with the lookup keyed by userID alone and no database ID.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.containsFeatureConfiguration (connection, feature, userID);
			}
		}).booleanValue();
	}

	/**
	 * @see IConfigurable#containsFeatureConfiguration(Feature)
	 */
	public synchronized boolean containsFeatureConfiguration (final Feature feature) throws ProfileBaseException
	{
		// Ensure current user has read privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);
		
		// Same sequence with only the feature passed to the delegate, so no user or database ID
		// narrows the lookup.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.containsFeatureConfiguration (connection, feature);
			}
		}).booleanValue();	
	}

	/**
	 * @see IConfigurable#deleteFeatureConfiguration(Feature, int)
	 */
	public synchronized boolean deleteFeatureConfiguration (final Feature feature, final int databaseID) throws ProfileBaseException
	{
		// The try begins before the privilege check. If the user lacks DELETE privilege or the
		// delete fails, the finally still clears the flag and evicts the cache entry.
		try {
		    // Assume it's a long operation until determined otherwise
		    RSConfigurableOuter.setLongOperationPending();

		    // Ensure current user has delete privilege
		    RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.DELETE);

		    // Runs after the DELETE assertion, so an unauthorized caller triggers no
		    // synchronization.
		    LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		    // A new result object is handed to the deleting subcomponent, but only the boolean
		    // that call returns reaches the caller, and the result is discarded here.
		    BasicProfileServiceResult result = new BasicProfileServiceResult();

            // Unlike the other delete overloads, this path neither opens a transaction here nor
            // uses the inner delegate. The subcomponent receives only the feature, the ID and the
            // result, so any connection handling happens inside it.
            return this.rsfcAndMdbDeleting.deleteFeatureConfiguration (feature, databaseID, result);

		} finally {
			RSConfigurableOuter.unsetLongOperationPending();
			// Runs on success and on failure alike, so no cached managed-database entry for this
			// ID outlives the delete attempt.
			ManagedDatabaseCache.getInstance().invalidateManagedDatabase (databaseID); // Flush cache
		}
	}

	/**
	 * @see IConfigurable#deleteFeatureConfiguration(Feature, String, int)
	 */
	public synchronized boolean deleteFeatureConfiguration (final Feature feature,final String userID, final int databaseID) throws ProfileBaseException
	{
		// Ensure current user has delete privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.DELETE);
		
		// The user-scoped delete skips the long-operation flag and the cache eviction and runs
		// entirely in one transaction through the inner delegate.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.deleteFeatureConfiguration (connection, feature, userID, databaseID);
			}
		}).booleanValue();	
	}

	/**
	 * @see IConfigurable#deleteFeatureConfiguration(Feature, String)
	 */
	public synchronized boolean deleteFeatureConfiguration (final Feature feature, final String userID) throws ProfileBaseException
	{
		// Ensure current user has delete privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.DELETE);
		
		// Same as the user-and-database delete but without a database ID, and again with no cache
		// eviction.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.deleteFeatureConfiguration (connection, feature, userID);
			}
		}).booleanValue();	
	}

	/**
	 * @see IConfigurable#deleteFeatureConfiguration(Feature)
	 */
	public synchronized boolean deleteFeatureConfiguration (final Feature feature) throws ProfileBaseException
	{
		// Ensure current user has delete privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.DELETE);
		
		// The feature-only delete also goes through the inner delegate inside a single
		// transaction.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.deleteFeatureConfiguration (connection, feature);
			}
		}).booleanValue();	
	}

	/**
	 * Delegates equality to the underlying inner service
	 */
	@Override
	public boolean equals (Object arg0)
	{
		return rsConfigurableInner.equals (arg0);
	}

	/**
	 * @see IConfigurable#hasFeatureConfigurationChanged(IFeatureConfiguration, int)
	 */
	public synchronized boolean hasFeatureConfigurationChanged (final IFeatureConfiguration featureConfiguration, final int databaseID) throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// Only this method, retrieveFeatureConfiguration(Feature, int) and
		// saveFeatureConfiguration(IFeatureConfiguration, int) assert instance integrity. It runs
		// after the privilege check, so an unauthorized caller fails on privilege first and no
		// transaction is opened if either check throws.
		RSCompatibilityChecker.getInstance().assertInstanceIntegrity(databaseID);
		
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.hasFeatureConfigurationChanged (connection, featureConfiguration, databaseID);
			}
		}).booleanValue();	}

	/**
	 * @see IConfigurable#hasFeatureConfigurationChanged(IFeatureConfiguration, String, int)
	 */
	public synchronized boolean hasFeatureConfigurationChanged (final IFeatureConfiguration featureConfiguration,final String userID, final int databaseID) throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// No integrity check is made here, even though a databaseID is given. This overload relies
		// only on the READ assertion and legacy synchronization.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.hasFeatureConfigurationChanged (connection, featureConfiguration, userID, databaseID);
			}
		}).booleanValue();
	}

	/**
	 * @see IConfigurable#hasFeatureConfigurationChanged(IFeatureConfiguration, String)
	 */
	public synchronized boolean hasFeatureConfigurationChanged (final IFeatureConfiguration featureConfiguration, final String userID) throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// Compares the given configuration against what is stored for the user, inside the
		// transaction the callback receives.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.hasFeatureConfigurationChanged (connection, featureConfiguration, userID);
			}
		}).booleanValue();
	}

	/**
	 * @see IConfigurable#hasFeatureConfigurationChanged(IFeatureConfiguration)
	 */
	public synchronized boolean hasFeatureConfigurationChanged (final IFeatureConfiguration featureConfiguration) throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// The variant without user or database ID passes only the configuration and the connection
		// to the delegate.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Boolean>()
		{
			public Boolean call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.hasFeatureConfigurationChanged (connection, featureConfiguration);
			}
		}).booleanValue();
	}

	/**
	 * Delegates the hash code to the underlying inner service
	 */
	@Override
	public int hashCode()
	{
		return rsConfigurableInner.hashCode();
	}

	/**
	 * @see IConfigurable#retrieveContainedFeatures()
	 */
	public synchronized List<Feature> retrieveContainedFeatures () throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		// The List is returned straight from the delegate with no copy made in this method, so the
		// caller gets whatever instance the inner service built.
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<List<Feature>>()
		{
			public List<Feature> call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.retrieveContainedFeatures (connection);
			}
		});
	}

	/**
	 * @see IConfigurable#retrieveContainedFeatures(int)
	 */
	public synchronized List<Feature> retrieveContainedFeatures (final int databaseID) throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// The databaseID is passed through unchanged, and no integrity check is made for it in
		// this overload.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<List<Feature>>()
		{
			public List<Feature> call (Connection connection) throws RSConfigException
			{
				return rsConfigurableInner.retrieveContainedFeatures (connection, databaseID);
			}
		});
	}

	/**
	 * @see IConfigurable#retrieveContainedFeatures(String, int)
	 */
	public synchronized List<Feature> retrieveContainedFeatures (final String userID,final int databaseID) throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// Combines the user and database filters in one delegate call within one transaction.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<List<Feature>>()
		{
			public List<Feature> call (Connection connection) throws RSConfigException
			{
				return rsConfigurableInner.retrieveContainedFeatures (connection, userID, databaseID);
			}
		});
	}

	/**
	 * @see IConfigurable#retrieveContainedFeatures(String)
	 */
	public synchronized List<Feature> retrieveContainedFeatures (final String userID) throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// Filters by userID only. Like its siblings, it does the legacy synchronization before the
		// transaction starts.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<List<Feature>>()
		{
			public List<Feature> call (Connection connection) throws RSConfigException
			{
				return rsConfigurableInner.retrieveContainedFeatures (connection,userID);
			}
		});
	}

	/**
	 * @see IConfigurable#retrieveFeatureConfiguration(Feature, int)
	 */
	public synchronized IFeatureConfiguration retrieveFeatureConfiguration (final Feature feature, final int databaseID) throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// Checked after the READ assertion and before legacy synchronization, so a failed
		// integrity assertion stops the call before any synchronization or transaction.
		RSCompatibilityChecker.getInstance().assertInstanceIntegrity(databaseID); 

		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<IFeatureConfiguration>()
		{
			public IFeatureConfiguration call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.retrieveFeatureConfiguration (connection, feature, databaseID);
			}
		});	
	}

	/**
	 * @see IConfigurable#retrieveFeatureConfiguration(Feature, String, int)
	 */
	public synchronized IFeatureConfiguration retrieveFeatureConfiguration (final Feature feature,final String userID, final int databaseID) throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// The user-and-database retrieval makes no integrity check and goes straight to
		// synchronization after the READ assertion.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<IFeatureConfiguration>()
		{
			public IFeatureConfiguration call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.retrieveFeatureConfiguration (connection, feature, userID, databaseID);
			}
		});
	}

	/**
	 * @see IConfigurable#retrieveFeatureConfiguration(Feature, String)
	 */
	public synchronized IFeatureConfiguration retrieveFeatureConfiguration (final Feature feature, final String userID) throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// Retrieves by feature and userID, returning the delegate's result unchanged.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<IFeatureConfiguration>()
		{
			public IFeatureConfiguration call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.retrieveFeatureConfiguration (connection, feature, userID);
			}
		});
	}

	/**
	 * @see IConfigurable#retrieveFeatureConfiguration(Feature)
	 */
	public synchronized IFeatureConfiguration retrieveFeatureConfiguration (final Feature feature) throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// The feature-only retrieval passes no user or database ID to the delegate.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<IFeatureConfiguration>()
		{
			public IFeatureConfiguration call (Connection connection) throws ProfileBaseException
			{
				return rsConfigurableInner.retrieveFeatureConfiguration (connection, feature);
			}
		});
	}

	/**
	 * @see IConfigurable#retrieveUsers()
	 */
	public synchronized List<String> retrieveUsers () throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// Delegates with no database ID. The overload below passes its ID through unchanged.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<List<String>>()
		{
			public List<String> call (Connection connection) throws RSConfigException
			{
				return rsConfigurableInner.retrieveUsers (connection);
			}
		});
	}

	/**
	 * @see IConfigurable#retrieveUsers(int)
	 */
	public synchronized List<String> retrieveUsers (final int databaseID) throws ProfileBaseException
	{
		// Ensure current user has READ privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.READ);

		// Runs the same READ, synchronize and transaction sequence, scoped to one database ID.
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		return SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<List<String>>()
		{
			public List<String> call (Connection connection) throws RSConfigException
			{
				return rsConfigurableInner.retrieveUsers (connection, databaseID);
			}
		});
	}

	/**
	 * Saves the feature configuration for the given database and flushes
	 * the managed database cache afterwards.
	 */
	public synchronized BasicProfileServiceResult saveFeatureConfiguration(IFeatureConfiguration featureConfiguration, int databaseID) throws ProfileBaseException
	{
		// The try begins before the argument check, so even the IllegalArgumentException for
		// Integer.MIN_VALUE runs the finally, which clears the flag and invalidates the cache
		// entry for Integer.MIN_VALUE.
		try {
			// Assume it's a long operation until determined otherwise
			RSConfigurableOuter.setLongOperationPending();

			// Only Integer.MIN_VALUE is rejected here. Any other value, including 0 or other
			// negatives, goes on to the privilege and integrity checks.
			if (databaseID == Integer.MIN_VALUE) {
                
				throw new IllegalArgumentException("Connection does not exist. Please create and save connection before configuring monitoring.");       //$NON-NLS-1$
			}  
                
			// Ensure current user has UPDATE privilege
			RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.UPDATE);

			// Runs after the UPDATE assertion and before the result is created, so a failed
			// integrity assertion stops the call before anything is saved.
			RSCompatibilityChecker.getInstance().assertInstanceIntegrity(databaseID);            

			// This object is passed to rsfcAndMdbSaving and then returned, so whatever the
			// subcomponent records in it is what the caller receives.
			BasicProfileServiceResult result = new BasicProfileServiceResult();
			
			// The synchronization happens after both assertions, so a rejected caller never
			// triggers it.
			LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();

			// Like the database-scoped delete, the save goes through its subcomponent, and this
			// method opens no transaction of its own.
			rsfcAndMdbSaving.saveFeatureConfiguration (featureConfiguration, databaseID, result);

			return result;

		} finally {
			RSConfigurableOuter.unsetLongOperationPending();
			// Invalidation runs even when the save threw, using the databaseID exactly as the
			// caller passed it.
			ManagedDatabaseCache.getInstance().invalidateManagedDatabase (databaseID);
		}
	}

	/**
	 * Saves the feature configuration for the given user and database.
	 */
	public synchronized BasicProfileServiceResult saveFeatureConfiguration(final IFeatureConfiguration featureConfiguration, final String userID, final int databaseID) throws ProfileBaseException
	{
		// Ensure current user has UPDATE privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.UPDATE);
	
		// This result is never passed to the delegate, so each user-scoped save returns a new
		// BasicProfileServiceResult that nothing has written to.
		BasicProfileServiceResult result = new BasicProfileServiceResult();
		
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		// Byte is only a placeholder type argument. The callback returns null, and the value
		// returned by callWithinTransaction is ignored.
		SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Byte>()
		{
			public Byte call (Connection connection) throws ProfileBaseException
			{
				rsConfigurableInner.saveFeatureConfiguration (connection, featureConfiguration, userID, databaseID);
				return null;	// Dummy return value
			}
		});
		
		return result;
	}

	/**
	 * Saves the feature configuration for the given user.
	 */
	public synchronized BasicProfileServiceResult saveFeatureConfiguration(final IFeatureConfiguration featureConfiguration, final String userID) throws ProfileBaseException
	{
		// Ensure current user has UPDATE privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.UPDATE);
	
		// As in the overload above, the returned result is created here and never filled, and no
		// cache entry is evicted.
		BasicProfileServiceResult result = new BasicProfileServiceResult();
		
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Byte>()
		{
			public Byte call (Connection connection) throws ProfileBaseException
			{
				rsConfigurableInner.saveFeatureConfiguration (connection, featureConfiguration, userID);
				return null;	// Dummy return value
			}
		});
		
		return result;
	}

	/**
	 * Saves the feature configuration.
	 */
	public synchronized BasicProfileServiceResult saveFeatureConfiguration(final IFeatureConfiguration featureConfiguration) throws ProfileBaseException
	{
		// Ensure current user has UPDATE privilege
		RSCompatibilityChecker.getInstance().assertPrivilegeAndCompatibility (ApiPrivilege.UPDATE);
	
		// The configuration-only save follows the same pattern: an untouched result, with the
		// write done inside one transaction.
		BasicProfileServiceResult result = new BasicProfileServiceResult();
		
		LegacyDatabasesSynchronization.getInstance().synchronizeWithOwnConnection();
		
		SqlCommons.callWithinTransaction (new SqlCommons.CallableWithConnection<Byte>()
		{
			public Byte call (Connection connection) throws ProfileBaseException
			{
				rsConfigurableInner.saveFeatureConfiguration (connection, featureConfiguration);
				return null;	// Dummy return value
			}
		});
		
		return result;
	}

    /**
     * Checks the SYSTEM_PROP_KEY_ENABLE_INTEGRITY_CHECK system property to see if the
     * DB2 instance level integrity check is active. The check is enabled unless the
     * property is set to a value other than "true".
     * 
     * @return whether or not DB2 instance level integrity check is enabled
     */
	public static final boolean isServiceLevelIntegrityCheckEnabled()
	{
		// The property is read on every call, so a change made at runtime applies to the next
		// caller.
		final String enabled    = System.getProperty(RSConfigurableOuter.SYSTEM_PROP_KEY_ENABLE_INTEGRITY_CHECK);
		      // This is the default when the property is absent, so without a -D setting the check
		      // stays enabled.
		      boolean  result   = true;
		
		if (enabled != null) {
			
			// Boolean.parseBoolean ignores case. For example, "TRUE" keeps the check on, while
			// "false", "1" or "yes" turn it off.
			result = Boolean.parseBoolean (enabled);
		}
		
		return result;
	}
}
