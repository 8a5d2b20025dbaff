/*
 * Creates, restores and identifies OPMServerFeatureConfiguration objects. Its FEATURE constant is
 * the feature key that every new configuration takes in its constructor. Restoring reverses
 * getSerializedString through the same Serializer and accepts only results of the expected class.
 */
package com.ibm.datatools.perf.repository.api.config.impl.opmserver;

import com.ibm.datatools.perf.repository.api.config.impl.Serializer;
import com.ibm.datatools.perf.repository.api.config.opmserver.IOPMServerFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.FeatureVersion;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory;

public class OPMServerFeatureConfigurationFactory implements IFeatureConfigurationFactory<OPMServerFeatureConfiguration> {
	
	/**
	 * Pairs the configuration interface with a fixed version; the same instance is returned by
	 * getFeature and stored by every configuration's constructor.
	 */
	public final static Feature FEATURE = new Feature(IOPMServerFeatureConfiguration.class, new FeatureVersion(5, 0, 0, 3041, ""));
	
	
	public OPMServerFeatureConfiguration deserializeFeatureConfiguration(String textualFeatureConfiguration) {
		Object deserializedObject = Serializer.getInstance().stringToObject(textualFeatureConfiguration);
		
		// The type check rejects text that decodes to any other class; the IllegalStateException
		// names both the class found and the class expected.
		if(deserializedObject instanceof OPMServerFeatureConfiguration) {
			return (OPMServerFeatureConfiguration)deserializedObject;
		}
		else {
			throw new IllegalStateException("Type of deserialized object is: " + deserializedObject.getClass() + ", but should be: " + OPMServerFeatureConfiguration.class);
		}
	}

	public OPMServerFeatureConfiguration createNewFeatureConfiguration() {
		OPMServerFeatureConfiguration fc = new OPMServerFeatureConfiguration();
		return fc;
		
	}

	/**
	 * Accepts any version, so configurations stored under other versions are still handled by this
	 * factory.
	 */
	public boolean supportsVersion(FeatureVersion featureVersion) {
		return true;  // every version is supported
	}

	public Feature getFeature() {
		return FEATURE;
	}
	
}
