/*
 * Routes feature-configuration operations for a JDBC connection to one of two helpers chosen by
 * feature. RS_FEATURE, the ZOS and Oracle plugin features and the OPM server feature go to an
 * RSConfigurableSupport; every other feature goes to a NonRSConfigurableSupport. The RS helper is
 * only created in setRSProfileServiceInner, around the same non-RS helper instance, so that setter
 * must run before any of those four features is handled. User listings and most feature listings
 * skip the choice and use the non-RS helper, while the database-scoped feature listing reads a
 * view directly. The database-scoped retrieve tries FeatureConfigurationCache first, and a static
 * PerformancePrinter times some calls.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.api.config.impl.compatibilitymode.FeatureConfigurationViewDAO;
import com.ibm.datatools.perf.repository.api.config.impl.nonrs.NonRSConfigurableSupport;
import com.ibm.datatools.perf.repository.api.config.impl.opmserver.OPMServerFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.oracle.OraclePluginFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.rs.RSConfigurableSupport;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiMessageId;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.FeatureVersion;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;
import com.ibm.db2pm.services.misc.PerformancePrinter;

import java.sql.Connection;
import java.util.LinkedList;
import java.util.List;

/**
 * Per-instance helpers live in fields, but the PerformancePrinter is static and so is shared by
 * every instance and thread.
 */
public abstract class RSConfigurableInner {
    
    // Non rs configurable support
	protected final NonRSConfigurableSupport nonRSConfigurableSupport = new NonRSConfigurableSupport();
    
    /**
     * Null until setRSProfileServiceInner runs; selectConfigurable returns it unchecked, so an
     * RS-family feature handled before then gets a null helper and the delegating call throws
     * NullPointerException.
     */
    private RSConfigurableSupport rSConfigurableSupport;
    
    /**
     * performance printer for stop watch
     */
    private static PerformancePrinter performancePrinter = new PerformancePrinter(2, RSConfigurableInner.class);

    // Reference to rsprofileservice from whose configure this outer/inner went out.
    private RSProfileServiceInner rsProfileServiceInner;
    
    protected void setRSProfileServiceInner(RSProfileServiceInner rsProfileServiceInner){
        this.rsProfileServiceInner = rsProfileServiceInner;
        // Each call replaces the RS helper with a new one wrapping the shared non-RS helper, so
        // nothing held by a previous RSConfigurableSupport carries over.
        this.rSConfigurableSupport = new RSConfigurableSupport(nonRSConfigurableSupport);
    }
    
    /**
     * if the given feature is equal to RS_FEATURE, ZOS_PLUGIN_FEATURE, ORACLE_PLUGIN_FEATURE or the OPM server
     * feature a {@link RSConfigurableSupport} will be returned, otherwise a {@link NonRSConfigurableSupport}.
     * 
     * @param feature
     * @return the configurable support responsible for the feature
     */
    private IRSConfigurableInner selectConfigurable(Feature feature){
    	
    	// Is a rs feature selected, than use the rsconfigurablesupport, else
    	// use non rs configurable support
		if (feature.equalsWithoutVersion(RSFeatureConfigurationFactory.RS_FEATURE) || feature.equalsWithoutVersion(ZOSPluginFeatureConfigurationFactory.PLUGIN_FEATURE) || feature.equalsWithoutVersion(OraclePluginFeatureConfigurationFactory.PLUGIN_FEATURE) || feature.equalsWithoutVersion(OPMServerFeatureConfigurationFactory.FEATURE)) {
			// Matching ignores the version, so any version of these four features lands here; for
			// example RS_FEATURE at a newer version still uses the RS helper.
			return rSConfigurableSupport;
		} else {
			// Any other feature, including a plugin feature not named in the condition above,
			// falls back to the non-RS helper.
			return nonRSConfigurableSupport;
		}
    }
    
    /**
     * The four overloads differ only in scope (none, user, database, or both), and those arguments
     * are passed through unchanged to the chosen helper.
     */
    public boolean containsFeatureConfiguration(Connection connection, Feature feature) throws ProfileBaseException {
        return selectConfigurable(feature).containsFeatureConfiguration(connection, feature);
    }
    public boolean containsFeatureConfiguration(Connection connection, Feature feature, String userID) throws ProfileBaseException {
        return selectConfigurable(feature).containsFeatureConfiguration(connection, feature, userID);
    }
    public boolean containsFeatureConfiguration(Connection connection, Feature feature, int databaseID) throws ProfileBaseException {
        return selectConfigurable(feature).containsFeatureConfiguration(connection, feature, databaseID);
    }
    public boolean containsFeatureConfiguration(Connection connection, Feature feature, String userID, int databaseID) throws ProfileBaseException {
        return selectConfigurable(feature).containsFeatureConfiguration(connection, feature, userID, databaseID);
    }
    public boolean deleteFeatureConfiguration(Connection connection, Feature feature) throws ProfileBaseException {
    	// The start and end labels must match for the printer to pair them; the finally records
    	// the end point even when the helper throws.
    	performancePrinter.setStartPoint("deleteFeatureConfigurationByFeature");
    	try {
    		return selectConfigurable(feature).deleteFeatureConfiguration(connection, feature);
		} finally {
    		performancePrinter.setEndPoint("deleteFeatureConfigurationByFeature");
    	}
    }
    /**
     * Unlike the feature-only and database-scoped deletes, this overload is not timed.
     */
    public boolean deleteFeatureConfiguration(Connection connection, Feature feature, String userID) throws ProfileBaseException {
        return selectConfigurable(feature).deleteFeatureConfiguration(connection, feature, userID);
    }
    public boolean deleteFeatureConfiguration(Connection connection, Feature feature, int databaseID) throws ProfileBaseException {
    	performancePrinter.setStartPoint("deleteFeatureConfigurationByFeatureMDBId");
    	try {
			return selectConfigurable(feature).deleteFeatureConfiguration(connection, feature, databaseID);
    	} finally {
    		performancePrinter.setEndPoint("deleteFeatureConfigurationByFeatureMDBId");
    	}
    }
    public boolean deleteFeatureConfiguration(Connection connection, Feature feature, String userID, int databaseID) throws ProfileBaseException {
        return selectConfigurable(feature).deleteFeatureConfiguration(connection, feature, userID, databaseID);
    }
    /**
     * The helper is chosen from the configuration's own feature, so a null featureConfiguration
     * throws NullPointerException before any delegation.
     */
    public boolean hasFeatureConfigurationChanged(Connection connection, IFeatureConfiguration featureConfiguration) throws ProfileBaseException {
        return selectConfigurable(featureConfiguration.getFeature()).hasFeatureConfigurationChanged(connection, featureConfiguration);
    }
    public boolean hasFeatureConfigurationChanged(Connection connection, IFeatureConfiguration featureConfiguration, String userID) throws ProfileBaseException {
        return selectConfigurable(featureConfiguration.getFeature()).hasFeatureConfigurationChanged(connection, featureConfiguration, userID);
    }
    public boolean hasFeatureConfigurationChanged(Connection connection, IFeatureConfiguration featureConfiguration, int databaseID) throws ProfileBaseException {
        return selectConfigurable(featureConfiguration.getFeature()).hasFeatureConfigurationChanged(connection, featureConfiguration, databaseID);
    }
    public boolean hasFeatureConfigurationChanged(Connection connection, IFeatureConfiguration featureConfiguration, String userID, int databaseID) throws ProfileBaseException {
        return selectConfigurable(featureConfiguration.getFeature()).hasFeatureConfigurationChanged(connection, featureConfiguration, userID, databaseID);
    }
    /**
     * Feature listings without a database scope ignore feature type and go straight to the non-RS
     * helper.
     */
    public List<Feature> retrieveContainedFeatures(Connection connection ) throws RSConfigException {
        return nonRSConfigurableSupport.retrieveContainedFeatures(connection);
    }
    public List<Feature> retrieveContainedFeatures(Connection connection, String userID) throws RSConfigException {
        return nonRSConfigurableSupport.retrieveContainedFeatures(connection, userID);
    }
    
    /**
     * @param connection
     * @param databaseID
     * @return list of {@link Feature} objects on which feature configurations
     *         for the given databaseID exists.
     * @throws RSConfigException
     */
    public List<Feature> retrieveContainedFeatures(Connection connection, int databaseID) throws RSConfigException {
        // Rows are appended in the order the view returns them; if no row matches databaseID, the
        // loop never runs and an empty list is returned.
        List<Feature> returnList = new LinkedList<Feature>();
        FeatureConfigurationViewDAO fcViewDAO = new FeatureConfigurationViewDAO();
        try {
            // Runs the read for databaseID used as the profile ID; nextEntry then advances one row
            // at a time and getValue reads columns of the current row.
            fcViewDAO.readDistinctFeatureConfigsForProfileID(connection, databaseID);
            while (fcViewDAO.nextEntry()) {
                String featureID = (String)fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_ID.toString());
                // These casts unbox to int, so a NULL column value throws NullPointerException and
                // a non-Integer value throws ClassCastException.
                int feature_version = (Integer) fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_VERSION
                        .toString());
                int feature_release = (Integer) fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_RELEASE
                        .toString());
                int feature_fixpack = (Integer) fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_FIXPACK
                        .toString());
                int feature_buildlevel = (Integer) fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_BUILDLEVEL
                        .toString());
                String feature_builddate = (String) fcViewDAO.getValue(FeatureConfigurationViewDAO.COLUMN_NAMES.FEATURE_BUILDDATE
                        .toString());
                // Example: version 1, release 2, fixpack 3, build level 4 and a build-date string
                // give FeatureVersion(1, 2, 3, 4, date), which is paired below with the class
                // named by FEATURE_ID.
                FeatureVersion featureVersion = new FeatureVersion(feature_version, feature_release, feature_fixpack, feature_buildlevel,
                        feature_builddate);
                
                @SuppressWarnings("unchecked")
                Class interfaceFeatureConfiguration;
                try {
                    // FEATURE_ID must hold a fully qualified class name loadable through this
                    // class's loader, or the row cannot become a Feature.
                    interfaceFeatureConfiguration = Class.forName(featureID);
                } catch ( ClassNotFoundException e ) {
                    // The ClassNotFoundException is kept as the cause; rows gathered so far are
                    // discarded because the throw leaves the loop and the list is never returned.
                    throw new RSConfigException(e,
                            Activator.getBundleID(),
    						RSApiMessageId.CDPMA1128E_RSCON_FEATURE_CONFIGURATION_DESERIALIZATION_FAILED);
                }
                Feature feature = new Feature(interfaceFeatureConfiguration, featureVersion);
                

                returnList.add(feature);

            }

            return returnList;
        } finally {
            // Closing in finally releases the DAO on the normal return as well as on an exception
            // from the read, a cast or the class lookup.
            fcViewDAO.close();
        }
    }
    public List<Feature> retrieveContainedFeatures(Connection connection, String userID, int databaseID) throws RSConfigException {
        return nonRSConfigurableSupport.retrieveContainedFeatures(connection, userID, databaseID);
    }
    public IFeatureConfiguration retrieveFeatureConfiguration(Connection connection, Feature feature) throws ProfileBaseException {
        return selectConfigurable(feature).retrieveFeatureConfiguration(connection, feature);
    }
    public IFeatureConfiguration retrieveFeatureConfiguration(Connection connection, Feature feature, String userID) throws ProfileBaseException {
        return selectConfigurable(feature).retrieveFeatureConfiguration(connection, feature, userID);
    }
    public IFeatureConfiguration retrieveFeatureConfiguration(Connection connection, Feature feature, int databaseID) throws ProfileBaseException {
    	performancePrinter.setStartPoint("retrieveFeatureConfigurationByFeatMDBId");
    	try {
        	IFeatureConfiguration ifc = null;
        	// A non-null cache result returns at once and skips the helper; only a null from the
        	// cache falls through to selectConfigurable. The return inside try still runs the
        	// finally, so cache hits are timed too.
        	if((ifc = FeatureConfigurationCache.getInstance().getFeatureConfiguration(databaseID,feature,connection))!=null) return ifc;
    		return selectConfigurable(feature).retrieveFeatureConfiguration(connection, feature, databaseID);
		} finally {
    		performancePrinter.setEndPoint("retrieveFeatureConfigurationByFeatMDBId");
    	}
    }
    public IFeatureConfiguration retrieveFeatureConfiguration(Connection connection, Feature feature, String userID, int databaseID) throws ProfileBaseException {
        return selectConfigurable(feature).retrieveFeatureConfiguration(connection, feature, userID, databaseID);
    }
    
    /**
     * Both user listings ignore feature type and always go to the non-RS helper.
     */
    public List<String> retrieveUsers(Connection connection) throws RSConfigException {
        return nonRSConfigurableSupport.retrieveUsers(connection);
    }
    
    public List<String> retrieveUsers(Connection connection, int databaseID) throws RSConfigException {
        return nonRSConfigurableSupport.retrieveUsers(connection, databaseID);
    }
    /**
     * Saves route on the configuration's own feature, the same way as the hasChanged overloads.
     */
    public void saveFeatureConfiguration(Connection connection, IFeatureConfiguration featureConfiguration) throws ProfileBaseException {
        selectConfigurable(featureConfiguration.getFeature()).saveFeatureConfiguration(connection, featureConfiguration);
    }
    public void saveFeatureConfiguration(Connection connection, IFeatureConfiguration featureConfiguration, String userID) throws ProfileBaseException {
        selectConfigurable(featureConfiguration.getFeature()).saveFeatureConfiguration(connection, featureConfiguration, userID);
    }

    /**
     * Callers must not use this overload: every call throws UnsupportedOperationException, an
     * unchecked exception outside the declared RSConfigException.
     */
    public void saveFeatureConfiguration(Connection connection, IFeatureConfiguration featureConfiguration, int databaseID) throws RSConfigException {
        throw new UnsupportedOperationException("This should be supported in special way");
    }
    
    /**
     * With both user and database scope given, the save is delegated like the other routed
     * overloads.
     */
    public void saveFeatureConfiguration(Connection connection, IFeatureConfiguration featureConfiguration, String userID, int databaseID) throws ProfileBaseException {
        selectConfigurable(featureConfiguration.getFeature()).saveFeatureConfiguration(connection, featureConfiguration, userID, databaseID);
    }
 

}
