package com.ibm.datatools.perf.repository.api.config.plugins.oracle;

import com.ibm.datatools.perf.repository.api.config.IPluginFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.profile.exceptions.ProfileBaseException;

/**
 * Represents configuration top-level aspects of Oracle configuration including
 * feature and plug-in level configurations.
 * 
 */
public interface IOraclePluginFeatureConfiguration extends IPluginFeatureConfiguration {
	/**
	 * Returns the plug-in context that should be used with the Oracle plugin
	 * 
	 * @return the plugin context
	 */
	public IOraclePluginContext getPluginContext();

	/**
	 * Builds a {@link IOracleConfigurationPreview} based on the feature
	 * configuration.
	 * 
	 * @return the preview
	 * @throws ProfileBaseException
	 */
	public IOracleConfigurationPreview getConfigurationPreview() throws ProfileBaseException;
}
