/*
 * Gives read access to the feature configurations stored in the repository for a monitored
 * database. Existence and change checks go straight to NonRSConfigurableSupport. Retrieval first
 * confirms there that a saved configuration exists. It then creates an empty RS, z/OS or Oracle
 * configuration object and lets the shared PipelineManager fill it from the legacy instance and
 * database records.
 */
package com.ibm.datatools.perf.repository.api.config.impl.rs;

import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.RSAPIFeatureConfigurationCommon;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.nonrs.NonRSConfigurableSupport;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.oracle.OraclePluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.oracle.OraclePluginFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.zos.ZOSPluginFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.PipelineManager;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.db2pm.common.sql.JDBCUtilities;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RSConfigurableBackend {

    private final NonRSConfigurableSupport nonRSConfigurableSupport;

    /**
     * Obtained once from PipelineManager.getInstance() and reused for every retrieval by this
     * backend.
     */
    private final PipelineManager rsfcPipelineProcessor;

    public RSConfigurableBackend(NonRSConfigurableSupport nonRSConfigurableSupport) {
        this.rsfcPipelineProcessor = PipelineManager.getInstance();
        this.nonRSConfigurableSupport = nonRSConfigurableSupport;
    }

    public boolean containsFeatureConfiguration(Connection connection, Feature feature, int databaseID) throws RSConfigException {
        return this.nonRSConfigurableSupport.containsFeatureConfiguration(connection, feature, databaseID);
    }

    public boolean hasFeatureConfigurationChanged(Connection connection, IFeatureConfiguration featureConfiguration, int databaseID) throws RSConfigException {
        return this.nonRSConfigurableSupport.hasFeatureConfigurationChanged(connection, featureConfiguration, databaseID);
    }

    /**
     * Only the RS feature is ever reported here. When it is stored, a new modifiable list is
     * returned; otherwise the result is Collections.emptyList(), which cannot be modified.
     */
    public List<Feature> retrieveContainedFeatures(Connection connection, int databaseID) throws RSConfigException {
        if (containsFeatureConfiguration(connection, RSFeatureConfigurationFactory.RS_FEATURE, databaseID)) {
            final List<Feature> returnList = new LinkedList<Feature>();
            returnList.add(RSFeatureConfigurationFactory.RS_FEATURE);
            return returnList;
        } else {
            return Collections.emptyList();
        }
    }

    public IFeatureConfiguration retrieveFeatureConfiguration(Connection connection, Feature feature, int databaseID) throws RSConfigException {

        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {

            IFeatureConfiguration savedNonRSFC = this.nonRSConfigurableSupport
                    .retrieveFeatureConfiguration(connection, feature, databaseID);
            // The saved object is not used further; it only decides whether anything is stored,
            // and null means there is no configuration for this feature and database.
            if (savedNonRSFC == null) {
                return null;
            }

            RSAPIFeatureConfigurationCommon rsAPIFeatureConfiguration = null;
            // Matching ignores the feature version, so any version of the three known features is
            // accepted; any other feature raises IllegalArgumentException.
            if (feature.equalsWithoutVersion(RSFeatureConfigurationFactory.RS_FEATURE)) {
                rsAPIFeatureConfiguration = new RSFeatureConfiguration();
            } else if (feature.equalsWithoutVersion(ZOSPluginFeatureConfigurationFactory.PLUGIN_FEATURE)) {
                rsAPIFeatureConfiguration = new ZOSPluginFeatureConfiguration();
            } else if (feature.equalsWithoutVersion(OraclePluginFeatureConfigurationFactory.PLUGIN_FEATURE)) {
                rsAPIFeatureConfiguration = new OraclePluginFeatureConfiguration();
            } else {
                throw new IllegalArgumentException(
                        "Can resolve only RS or ZOS or Oracle feature configuration.");
            }
            // The object is given its state and profile ID before the pipeline fills it, so it is
            // set up as a stored configuration rather than a new one.
            rsAPIFeatureConfiguration.setLifecycleState(RSAPIFeatureConfigurationCommon.LifecycleState.STORED_FULLY_INITIALIZED);
            rsAPIFeatureConfiguration.setManagedDatabaseID(databaseID);


            // read the RSFC from the db.

            LegacyDatabaseTools.Database legacyDatabase = LegacyDatabaseTools.retrieveDatabaseForSurelyExisitingProfileId(connection, databaseID);

            // The pipeline receives both legacy IDs from LegacyDatabaseTools plus the profile ID
            // passed in; the cast throws ClassCastException if a configuration class does not
            // implement IMonitoringFeatureConfiguration.
            this.rsfcPipelineProcessor.readConfigurationInto((IMonitoringFeatureConfiguration) rsAPIFeatureConfiguration, legacyDatabase.instanceID,
                    legacyDatabase.databaseID, databaseID, connection, legacyDatabase);
            // a feature configuration resolved from repository has no pending
            // changes.
            rsAPIFeatureConfiguration.clearRestartRequiredFlag();

            // This cast likewise throws ClassCastException if the created class does not implement
            // IFeatureConfiguration.
            return (IFeatureConfiguration) rsAPIFeatureConfiguration;
        } finally {
            JDBCUtilities.closeSQLObjectSafely(rs);
            JDBCUtilities.closeSQLObjectSafely(pstmt);
        }
    }
}
