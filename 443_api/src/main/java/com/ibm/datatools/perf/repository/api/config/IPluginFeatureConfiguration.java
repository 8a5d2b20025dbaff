package com.ibm.datatools.perf.repository.api.config;

import com.ibm.datatools.perf.repository.api.config.plugins.IPluginContext;
import com.ibm.datatools.perf.repository.api.config.profiles.IExtendedInsightProfile;

/**
 * Plugin feature configuration has a lot of similarities with other monitoring
 * feature configurations.
 * 
 */
public interface IPluginFeatureConfiguration extends IMonitoringFeatureConfiguration {

	/**
	 * Returns the Extended Insight profile that this plugin configuration uses.
	 */
	public IExtendedInsightProfile getExtendedInsightProfile();
	
	/**
	 * Plugin context is connect via the monitoring feature configuration to the
	 * managed database. If no such context was already connected, a new context is
	 * created (in memory, but not saved).
	 * @return <code>IPluginContext</code>
	 */
	public IPluginContext getPluginContext();
	
	/**
	 * Use this method to connect an already existing context with this feature configuration.
	 * @param context
	 */
	public void setPluginContext(IPluginContext context);
	
	/**
	 * Use to create a new one instead of getting it first and then check if the result was null. 
	 * This is more convenient.
	 * @return <code>IPluginContext</code>
	 */
	public IPluginContext createNewPluginContext();
}
