/*
 * Creates z/OS plug-in feature configurations and reports their feature. Every create and
 * deserialize call returns a new ZOSPluginFeatureConfiguration, and every feature version is
 * accepted.
 */
package com.ibm.datatools.perf.repository.api.config.impl.plugins.zos;

import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.FeatureVersion;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfigurationFactory;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/** 
 * Implementation of {@link IFeatureConfigurationFactory} 
 * 
 */
public class ZOSPluginFeatureConfigurationFactory implements IFeatureConfigurationFactory<IZOSPluginFeatureConfiguration> {

	/**
	 * Shared with ZOSPluginFeatureConfiguration.getFeature, so both report the same feature and
	 * version.
	 */
	public static final Feature PLUGIN_FEATURE = new Feature(
			IZOSPluginFeatureConfiguration.class,
			new FeatureVersion(5, 0, 0, 3041, ""));
	
	@Override
	public IZOSPluginFeatureConfiguration createNewFeatureConfiguration() throws ProfileBaseException {
		// Each call gives a separate instance with its own empty context and profile.
		return new ZOSPluginFeatureConfiguration();
	}

	@Override
	public IZOSPluginFeatureConfiguration deserializeFeatureConfiguration(String featureConfigurationAsString)
			throws ProfileBaseException {
		// the serialized string is not evaluated, a new configuration is returned
		return new ZOSPluginFeatureConfiguration();
	}

	@Override
	public Feature getFeature() {
		// The same static instance on every call, so identity comparisons hold.
		return PLUGIN_FEATURE;
	}

	@Override
	public boolean supportsVersion(FeatureVersion fv) {
		// No version check is made; any FeatureVersion, null included, gives true.
		return true;
	}
}
