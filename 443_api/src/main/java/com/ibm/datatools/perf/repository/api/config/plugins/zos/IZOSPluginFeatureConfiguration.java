package com.ibm.datatools.perf.repository.api.config.plugins.zos;

import com.ibm.datatools.perf.repository.api.config.IPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/**
 * Represents configuration top-level aspects of zDB2 configuration including
 * feature and plug-in level configurations.
 * 
 */
public interface IZOSPluginFeatureConfiguration extends IPluginFeatureConfiguration {
	/**
	 * Returns the plug-in context that should be used with the zDB2 plugin
	 * 
	 * @return the plugin context
	 */
	public IZOSPluginContext getPluginContext();

	/**
	 * Builds a {@link IZOSConfigurationPreview} based on the feature
	 * configuration.
	 * 
	 * @return the preview
	 * @throws ProfileBaseException
	 */
	public IZOSConfigurationPreview getConfigurationPreview() throws ProfileBaseException;
}
