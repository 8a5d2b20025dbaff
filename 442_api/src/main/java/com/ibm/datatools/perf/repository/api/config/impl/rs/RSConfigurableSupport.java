/*
 * Reads and writes feature configurations for the repository-server feature, the z/OS and Oracle
 * plugin features and the OPM server feature, and rejects every other feature. Most methods first
 * validate the feature with assertRSFeature and then pick a path by storage context. User and
 * user-plus-database contexts always throw IllegalArgumentException. The global context works only
 * for the OPM server feature at repository service level 4110 or higher, through
 * OPMServerGlobalConfigurationHandler. Database-scoped reads go to RSConfigurableBackend, and a
 * non-null retrieved configuration is also put into FeatureConfigurationCache.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs;

import com.ibm.datatools.perf.repository.api.config.impl.FeatureConfigurationCache;
import com.ibm.datatools.perf.repository.api.config.impl.IRSConfigurableInner;
import com.ibm.datatools.perf.repository.api.config.impl.OPMServerGlobalConfigurationHandler;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.RSUtilities;
import com.ibm.datatools.perf.repository.api.config.impl.nonrs.NonRSConfigurableSupport;
import com.ibm.datatools.perf.repository.api.config.impl.opmserver.OPMServerFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.oracle.OraclePluginFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.opmserver.IOPMServerFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;

import java.sql.Connection;
import java.util.List;

public class RSConfigurableSupport implements IRSConfigurableInner {
	
	/**
	 * Excpetion message for wrong feature configuration storing context.
	 */
	public static final String EXC_WRONG_STORING_CONTEXT = IFeatureConfiguration.class.getSimpleName()
			+ " objects cannot be stored/retrieved in user or user&database or global context";
	/**
	 * Exception message that feature is not from the RS container.
	 */
	public static final String EXC_WRONG_FEATURE = RSConfigurableSupport.class + " works only for feature="
			+ RSFeatureConfigurationFactory.RS_FEATURE;
	
	/**
	 * Handles every database-scoped call that is supported; it is created once in the constructor
	 * and never replaced.
	 */
	private final RSConfigurableBackend rSConfigurableBackend;
	
	public RSConfigurableSupport(NonRSConfigurableSupport nonRSConfigurableSupport) {
		// The backend is built around the given non-RS support; no null check happens here.
		this.rSConfigurableBackend = new RSConfigurableBackend(nonRSConfigurableSupport);
	}
	
	private void assertRSFeature(Feature feature) {
		// Comparison ignores versions, so an allowed feature with any version passes; a null
		// feature fails with NullPointerException at this call rather than with EXC_WRONG_FEATURE.
		if (!feature.equalsWithoutVersion(RSFeatureConfigurationFactory.RS_FEATURE)
				&& !feature.equalsWithoutVersion(ZOSPluginFeatureConfigurationFactory.PLUGIN_FEATURE)
				&& !feature.equalsWithoutVersion(OraclePluginFeatureConfigurationFactory.PLUGIN_FEATURE)
				&& !feature.equalsWithoutVersion(OPMServerFeatureConfigurationFactory.FEATURE)) {
			throw new IllegalArgumentException(EXC_WRONG_FEATURE);
		}
	}
	
	@Override
	public boolean containsFeatureConfiguration(Connection conn, Feature feature) throws RSConfigException {
		this.assertRSFeature(feature);
		// Returns true only for the OPM server feature at service level 4110 or higher; a level
		// such as 4100, or any other feature, falls through to the throw, so this overload never
		// returns false.
		if (feature.equalsWithoutVersion(OPMServerFeatureConfigurationFactory.FEATURE)) {
			if (RSUtilities.getRepositoryDatabaseServiceLevelInt(conn) >= 4110) {
				return true;
			}
		}
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public boolean containsFeatureConfiguration(Connection conn, Feature feature, String user) throws RSConfigException {
		// The feature check runs before the context rejection, so a foreign feature reports
		// EXC_WRONG_FEATURE instead of the context message.
		this.assertRSFeature(feature);
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public boolean containsFeatureConfiguration(Connection conn, Feature feature, String user, int databaseID) throws RSConfigException {
		this.assertRSFeature(feature);
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public boolean deleteFeatureConfiguration(Connection conn, Feature feature) throws RSConfigException {
		this.assertRSFeature(feature);
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public boolean deleteFeatureConfiguration(Connection conn, Feature feature, String user) throws RSConfigException {
		this.assertRSFeature(feature);
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public boolean deleteFeatureConfiguration(Connection conn, Feature feature, String user, int databaseID) throws RSConfigException {
		this.assertRSFeature(feature);
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public boolean hasFeatureConfigurationChanged(Connection conn, IFeatureConfiguration featureConfiguration) throws RSConfigException {
		this.assertRSFeature(featureConfiguration.getFeature());
		// Unlike the other global methods, the service level is read from the database before the
		// feature is tested, so every allowed feature costs a query here.
		if (RSUtilities.getRepositoryDatabaseServiceLevelInt(conn) >= 4110) {
			if (featureConfiguration.getFeature().equalsWithoutVersion(OPMServerFeatureConfigurationFactory.FEATURE)) {
				// The cast relies on OPM server configurations implementing
				// IOPMServerFeatureConfiguration; any other implementation fails with
				// ClassCastException.
				return OPMServerGlobalConfigurationHandler.isFeatureConfigurationValid((IOPMServerFeatureConfiguration)featureConfiguration);
			}
		}
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public boolean hasFeatureConfigurationChanged(Connection conn, IFeatureConfiguration featureConfiguration, String user)
			throws RSConfigException {
		this.assertRSFeature(featureConfiguration.getFeature());
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public boolean hasFeatureConfigurationChanged(Connection conn, IFeatureConfiguration featureConfiguration, String user, int databaseID)
			throws RSConfigException {
		this.assertRSFeature(featureConfiguration.getFeature());
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public List<Feature> retrieveContainedFeatures(Connection conn) throws RSConfigException {
		// There is no feature argument, so no feature check runs and every call throws.
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public List<Feature> retrieveContainedFeatures(Connection conn, String user) throws RSConfigException {
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public List<Feature> retrieveContainedFeatures(Connection conn, String user, int databaseID) throws RSConfigException {
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public IFeatureConfiguration retrieveFeatureConfiguration(Connection conn, Feature feature) throws RSConfigException {
		this.assertRSFeature(feature);
		if (feature.equalsWithoutVersion(OPMServerFeatureConfigurationFactory.FEATURE)) {
			// Below level 4110 the OPM server feature yields null instead of the exception that
			// contains and save throw; callers must handle a null result.
			if (RSUtilities.getRepositoryDatabaseServiceLevelInt(conn) >= 4110) {
				// A new handler is created for each call, so no state is kept between retrievals.
				OPMServerGlobalConfigurationHandler configHandler = new OPMServerGlobalConfigurationHandler();
				return configHandler.getOPMServerFeatureConfiguration(conn);
			} else {
				return null;
			}
		}
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public IFeatureConfiguration retrieveFeatureConfiguration(Connection conn, Feature feature, String user) throws RSConfigException {
		this.assertRSFeature(feature);
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public IFeatureConfiguration retrieveFeatureConfiguration(Connection conn, Feature feature, String user, int databaseID)
			throws RSConfigException {
		this.assertRSFeature(feature);
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public List<String> retrieveUsers(Connection conn) throws RSConfigException {
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public List<String> retrieveUsers(Connection conn, int databaseID) throws RSConfigException {
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public void saveFeatureConfiguration(Connection conn, IFeatureConfiguration featureConfiguration) throws RSConfigException {
		this.assertRSFeature(featureConfiguration.getFeature());
		// Only the OPM server feature at level 4110 or higher is written; an older repository or
		// any other feature ends in IllegalArgumentException after the feature check.
		if (featureConfiguration.getFeature().equalsWithoutVersion(OPMServerFeatureConfigurationFactory.FEATURE)) {
			if (RSUtilities.getRepositoryDatabaseServiceLevelInt(conn) >= 4110) {
				OPMServerGlobalConfigurationHandler configHandler = new OPMServerGlobalConfigurationHandler();
				configHandler.saveOPMServerFeatureConfiguration(conn, (IOPMServerFeatureConfiguration)featureConfiguration);
				return;
			}
		}
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public void saveFeatureConfiguration(Connection conn, IFeatureConfiguration featureConfiguration, String user) throws RSConfigException {
		this.assertRSFeature(featureConfiguration.getFeature());
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public void saveFeatureConfiguration(Connection conn, IFeatureConfiguration featureConfiguration, String user, int databaseID)
			throws RSConfigException {
		this.assertRSFeature(featureConfiguration.getFeature());
		throw new IllegalArgumentException(EXC_WRONG_STORING_CONTEXT);
	}
	
	@Override
	public boolean containsFeatureConfiguration(Connection conn, Feature feature, int databaseID) throws RSConfigException {
		this.assertRSFeature(feature);
		// Database scope is the supported path for every allowed feature; the backend decides the
		// answer.
		return rSConfigurableBackend.containsFeatureConfiguration(conn, feature, databaseID);
	}
	
	@Override
	public boolean deleteFeatureConfiguration(Connection conn, Feature feature, int databaseID) throws RSConfigException {
		// No feature check runs; every call throws UnsupportedOperationException whatever the
		// arguments.
		throw new UnsupportedOperationException("This should be supported in special way"); //$NON-NLS-1$
	}
	
	@Override
	public boolean hasFeatureConfigurationChanged(Connection conn, IFeatureConfiguration featureConfiguration, int databaseID)
			throws RSConfigException {
		this.assertRSFeature(featureConfiguration.getFeature());
		// The feature check comes first, so the backend only sees the four allowed features.
		return rSConfigurableBackend.hasFeatureConfigurationChanged(conn, featureConfiguration, databaseID);
	}
	
	@Override
	public List<Feature> retrieveContainedFeatures(Connection conn, int databaseID) throws RSConfigException {
		// No feature check is possible here; the backend list is returned unchanged and
		// unfiltered.
		return rSConfigurableBackend.retrieveContainedFeatures(conn, databaseID);
	}
	
	@Override
	public IFeatureConfiguration retrieveFeatureConfiguration(Connection conn, Feature feature, int databaseID) throws RSConfigException {
		this.assertRSFeature(feature);
		// A null result is returned as is and leaves the cache untouched.
		IFeatureConfiguration ifc = rSConfigurableBackend.retrieveFeatureConfiguration(conn, feature, databaseID);
		if (ifc != null) {
			// The cache entry is keyed by the same databaseID used for the read, so later cache
			// lookups for that database see this configuration.
			FeatureConfigurationCache.getInstance().addFeatureConfiguration(databaseID, ifc);
		}
		return ifc;
	}
	
	@Override
	public void saveFeatureConfiguration(Connection conn, IFeatureConfiguration featureConfiguration, int databaseID) throws RSConfigException {
		// No feature check runs; saving by database ID is always refused with
		// UnsupportedOperationException.
		throw new UnsupportedOperationException("This method should not be used directly"); //$NON-NLS-1$
	}
	
}
