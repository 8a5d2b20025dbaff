package com.ibm.datatools.perf.repository.api.config.plugins.zos;

import com.ibm.datatools.perf.repository.api.config.IBaseConfigurationPreview;

/**
 * Preview of the zOS plug-in settings, built by
 * IZOSPluginFeatureConfiguration.getConfigurationPreview(). Its four flags are read separately, so
 * text and metrics for dynamic or static SQL may each be collected without the other.
 */
public interface IZOSConfigurationPreview extends IBaseConfigurationPreview {
	/**
	 * Indicates whether dynamic SQL text is collected from context or not.
	 * 
	 * @return true if dynamic SQL text is collected from context, false
	 *         otherwise
	 */
	public boolean isDynamicSQLTextCollected();

	/**
	 * Checks if dynamic SQL metrics are to be collected or not.
	 * 
	 * @return true if dynamic SQL metrics are to be collected, false otherwise
	 */
	public boolean isDynamicSQLMetricCollected();

	/**
	 * Check if static SQL should be collected.
	 * 
	 * @return true if static SQL should be collected, false otherwise
	 */
	public boolean isStaticSQLTextCollected();

	/**
	 * Checks if static SQL metrics are to be collected or not.
	 * 
	 * @return true if static SQL metrics are to be collected, false otherwise
	 */
	public boolean isStaticSQLMetricCollected();
}
