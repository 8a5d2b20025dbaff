/*
 * Creates and restores repository feature configurations for the profile framework. A new
 * RSFeatureConfiguration is built inside a SqlCommons callback that supplies a Connection, and
 * PipelineManager fills it from that connection before it is returned. Deserialization runs the
 * other way: one fixed marker string maps to the shared RSFCSerializableRepresentative, and any
 * other string goes through Serializer and must yield an RSFeatureConfiguration. getFeature always
 * returns the single RS_FEATURE constant.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.api.config.IRSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.impl.rs.RSFCSerializableRepresentative;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.PipelineManager;
import com.ibm.datatools.perf.repository.api.exceptions.RSConfigException;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.FeatureVersion;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

import java.sql.Connection;

/**
 * The factory for the feature configuration "Repository".
 */
public class RSFeatureConfigurationFactory implements IFeatureConfigurationFactory<IRSFeatureConfiguration> {
    
    //Factory for RS API 
    
    //The constant RS_FEATURE.
    public static final Feature RS_FEATURE = new Feature(IRSFeatureConfiguration.class, new FeatureVersion(5, 0, 0, 3041, ""));

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory#createNewFeatureConfiguration()
     */
    public RSFeatureConfiguration createNewFeatureConfiguration() throws ProfileBaseException {
        // The configuration is built only inside call(), because that is where SqlCommons hands
        // over a Connection; whatever call() returns or throws is what this method returns or
        // throws.
        return SqlCommons.callWithoutTransaction(new SqlCommons.CallableWithConnection<RSFeatureConfiguration>() {
            public RSFeatureConfiguration call(Connection connection) throws RSConfigException {
                RSFeatureConfiguration configuration = new RSFeatureConfiguration();
                // Initialization must use the Connection given to the callback, and it must finish
                // before the configuration leaves the callback; if it throws, no configuration is
                // returned.
                PipelineManager.getInstance().initialize(configuration, connection);
                return configuration;
            }
        });
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory#getFeature()
     */
    public Feature getFeature() {
        return RS_FEATURE;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory#supportsVersion(com.ibm.datatools.perf.repository.api.profile.FeatureVersion)
     */
    public boolean supportsVersion(FeatureVersion fv) {
        // Every FeatureVersion is accepted, including null and versions other than the one in
        // RS_FEATURE.
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory#deserializeFeatureConfiguration(java.lang.String)
     */
    public IRSFeatureConfiguration deserializeFeatureConfiguration(String featureConfigurationAsString) throws ProfileBaseException {
        // An exact, case-sensitive match on the marker returns the shared representative instead
        // of a new object; because equals is called on the literal, a null argument does not throw
        // here and falls through to the Serializer branch.
        if ("RSFCSerializableRepresentative_serialized_representation".equals(featureConfigurationAsString)) {
            return RSFCSerializableRepresentative.getInstance();
        } else {
            Object deserializedObject = Serializer.getInstance().stringToObject(featureConfigurationAsString);
            if (deserializedObject instanceof RSFeatureConfiguration) {
                return (RSFeatureConfiguration) deserializedObject;
            } else {
                // A deserialized object of any other type is rejected with an unchecked
                // IllegalStateException, not a ProfileBaseException, and the message names both
                // the actual class and the expected class.
                throw new IllegalStateException("Type of deseriazlied object is: " + deserializedObject.getClass() + ", but should be: " + RSFeatureConfiguration.class);
            }
        }
    }
}
