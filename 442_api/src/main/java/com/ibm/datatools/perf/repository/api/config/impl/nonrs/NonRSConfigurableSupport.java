/*
 * Implements the repository configuration operations by passing every call to one private
 * NonRSConfigurableBackend, so the configurations are kept by that backend rather than by the
 * repository server path. Each public method comes in overloads that pick a scope: no user and no
 * database, a user, a database, or both. A scope part that is left out reaches the backend as
 * null, and a given int database ID is boxed to Integer. Saves are the only operations that do
 * work before delegating: they validate the configuration first, and the database-scoped saves
 * also look up the managed database on the same connection.
 */
package com.ibm.datatools.perf.repository.api.config.impl.nonrs;

import com.ibm.datatools.perf.repository.api.config.impl.Activator;
import com.ibm.datatools.perf.repository.api.config.impl.IRSConfigurableInner;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.RSProfileServiceInner;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

import java.sql.Connection;
import java.util.List;

public class NonRSConfigurableSupport implements IRSConfigurableInner { // Stores feature configurations through NonRSConfigurableBackend instead of the repository server itself.
	
	/**
	 * The only state of the class; one backend serves every call on this object, so results depend
	 * only on the backend and the connection each call passes.
	 */
	private final NonRSConfigurableBackend nonRSConfigurableBackend = new NonRSConfigurableBackend();
	
	/**
	 * Global scope: a null user and a null database tell the backend to narrow by neither.
	 */
	public boolean containsFeatureConfiguration(Connection connection, Feature feature) throws RSConfigException {
		return nonRSConfigurableBackend.containsFeatureConfigurationBackend(connection, feature, null, null);
	}

	public boolean containsFeatureConfiguration(Connection connection, Feature feature, String userID) throws RSConfigException{
		return nonRSConfigurableBackend.containsFeatureConfigurationBackend(connection, feature, userID, null);
	}
	
	/**
	 * The int is boxed so that null can mean "no database"; for example, databaseID 7 reaches the
	 * backend as Integer 7 with a null user.
	 */
	public boolean containsFeatureConfiguration(Connection connection, Feature feature, int databaseID) throws RSConfigException{
		return nonRSConfigurableBackend.containsFeatureConfigurationBackend(connection, feature, null, new Integer(databaseID));
	}
	
	public boolean containsFeatureConfiguration(Connection connection, Feature feature, String userID, int databaseID) throws RSConfigException{
		return nonRSConfigurableBackend.containsFeatureConfigurationBackend(connection, feature, userID, new Integer(databaseID));
	}

	/**
	 * Deletion uses the same null convention as the lookups above, and the backend's boolean is
	 * returned unchanged.
	 */
	public boolean deleteFeatureConfiguration(Connection connection, Feature feature) throws RSConfigException {
		return nonRSConfigurableBackend.deleteFeatureConfigurationBackend(connection, feature, null, null);
	}

	public boolean deleteFeatureConfiguration(Connection connection, Feature feature, String userID) throws RSConfigException {
		return nonRSConfigurableBackend.deleteFeatureConfigurationBackend(connection, feature, userID, null);
	}
	
	public boolean deleteFeatureConfiguration(Connection connection, Feature feature, int databaseID) throws RSConfigException {
		return nonRSConfigurableBackend.deleteFeatureConfigurationBackend(connection, feature, null, new Integer(databaseID));
	}
	
	public boolean deleteFeatureConfiguration(Connection connection, Feature feature, String userID, int databaseID) throws RSConfigException {
		return nonRSConfigurableBackend.deleteFeatureConfigurationBackend(connection, feature, userID, new Integer(databaseID));
	}

	/**
	 * The configuration object is compared by the backend against what it holds for the scope
	 * chosen by the null arguments.
	 */
	public boolean hasFeatureConfigurationChanged(Connection connection, IFeatureConfiguration featureConfiguration) throws RSConfigException {
		return nonRSConfigurableBackend.hasFeatureConfigurationChangedBackend(connection, featureConfiguration, null, null);
	}

	public boolean hasFeatureConfigurationChanged(Connection connection, IFeatureConfiguration featureConfiguration, String userID) throws RSConfigException {
		return nonRSConfigurableBackend.hasFeatureConfigurationChangedBackend(connection, featureConfiguration, userID, null);
	}
	
	public boolean hasFeatureConfigurationChanged(Connection connection, IFeatureConfiguration featureConfiguration, int databaseID) throws RSConfigException {
		return nonRSConfigurableBackend.hasFeatureConfigurationChangedBackend(connection, featureConfiguration, null, new Integer(databaseID));
	}
	
	public boolean hasFeatureConfigurationChanged(Connection connection, IFeatureConfiguration featureConfiguration, String userID, int databaseID) throws RSConfigException {
		return nonRSConfigurableBackend.hasFeatureConfigurationChangedBackend(connection, featureConfiguration, userID, new Integer(databaseID));
	}

	/**
	 * Lists the features the backend holds for the scope; the other overloads narrow it by user,
	 * database or both.
	 */
	public List<Feature> retrieveContainedFeatures(Connection connection) throws RSConfigException {
		return nonRSConfigurableBackend.retrieveContainedFeaturesBackend(connection, null, null);
	}

	public List<Feature> retrieveContainedFeatures(Connection connection, String userID) throws RSConfigException {
		return nonRSConfigurableBackend.retrieveContainedFeaturesBackend(connection, userID, null);
	}
	
	public List<Feature> retrieveContainedFeatures(Connection connection, int databaseID) throws RSConfigException {
		return nonRSConfigurableBackend.retrieveContainedFeaturesBackend(connection, null, new Integer(databaseID));
	}
	
	public List<Feature> retrieveContainedFeatures(Connection connection, String userID, int databaseID) throws RSConfigException {
		return nonRSConfigurableBackend.retrieveContainedFeaturesBackend(connection, userID, new Integer(databaseID));
	}
	
	
	/**
	 * The backend takes its arguments in a different order here: feature, user, database, then the
	 * connection last.
	 */
	public IFeatureConfiguration retrieveFeatureConfiguration(Connection connection, Feature feature) throws RSConfigException {
		return nonRSConfigurableBackend.retrieveFeatureConfigurationBackend(feature, null, null, connection);
	}

	public IFeatureConfiguration retrieveFeatureConfiguration(Connection connection, Feature feature, String userID) throws RSConfigException {
		return nonRSConfigurableBackend.retrieveFeatureConfigurationBackend(feature, userID, null, connection);
	}
	
	public IFeatureConfiguration retrieveFeatureConfiguration(Connection connection, Feature feature, int databaseID) throws RSConfigException {
		return nonRSConfigurableBackend.retrieveFeatureConfigurationBackend(feature, null, new Integer(databaseID), connection);
	}
	
	public IFeatureConfiguration retrieveFeatureConfiguration(Connection connection, Feature feature, String userID, int databaseID) throws RSConfigException {
		return nonRSConfigurableBackend.retrieveFeatureConfigurationBackend(feature, userID, new Integer(databaseID), connection);
	}

	/**
	 * Users can be listed globally or per database only; there is no user argument to filter on.
	 */
	public List<String> retrieveUsers(Connection connection) throws RSConfigException {
		return nonRSConfigurableBackend.retrieveUsersBackend(connection, null);
	}

	public List<String> retrieveUsers(Connection connection, int databaseID) throws RSConfigException {
		return nonRSConfigurableBackend.retrieveUsersBackend(connection, new Integer(databaseID));
	}
	
	/**
	 * Shared validation step for the saves. Any RSFeatureConfiguration passes unchecked. Every
	 * other configuration checks itself against the basic profile service taken from Activator,
	 * using the managed database and the user it is given, either of which may be null. A
	 * ProfileBaseException from that check leaves the calling save before the backend is reached.
	 */
	public static void assertValidity(IFeatureConfiguration featureConfiguration, IManagedDatabase managedDatabase, String userID) throws ProfileBaseException {
		if(featureConfiguration instanceof RSFeatureConfiguration) {
			return; // RS feature configurations are not validated here
		}
		
		featureConfiguration.assertValidity(Activator.getBasicProfileService(), managedDatabase, userID);
	}

	public void saveFeatureConfiguration(Connection connection, IFeatureConfiguration featureConfiguration) throws ProfileBaseException {
		// Validation runs before the write, so an invalid configuration never reaches the backend;
		// no database is known here, so validation receives null for it.
		assertValidity(featureConfiguration, null, null);
		nonRSConfigurableBackend.saveFeatureConfigurationBackend(connection, featureConfiguration, null, null);
	}

	public void saveFeatureConfiguration(Connection connection, IFeatureConfiguration featureConfiguration, String userID) throws ProfileBaseException {
		assertValidity(featureConfiguration, null, userID);
		nonRSConfigurableBackend.saveFeatureConfigurationBackend(connection, featureConfiguration, userID, null);
	}

	public void saveFeatureConfiguration(Connection connection, IFeatureConfiguration featureConfiguration, int databaseID) throws ProfileBaseException {
		// The managed database is loaded through a new RSProfileServiceInner on the same
		// connection so that validation can run database-specific checks; if the lookup throws,
		// nothing is saved.
		assertValidity(featureConfiguration, new RSProfileServiceInner().retrieveManagedDatabase(connection, databaseID), null);
		nonRSConfigurableBackend.saveFeatureConfigurationBackend(connection, featureConfiguration, null, new Integer(databaseID));
	}
	
	public void saveFeatureConfiguration(Connection connection, IFeatureConfiguration featureConfiguration, String userID, int databaseID)  throws ProfileBaseException {
		assertValidity(featureConfiguration, new RSProfileServiceInner().retrieveManagedDatabase(connection, databaseID), userID);
		nonRSConfigurableBackend.saveFeatureConfigurationBackend(connection, featureConfiguration, userID, new Integer(databaseID));
	}
}
