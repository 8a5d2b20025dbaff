package com.ibm.datatools.perf.repository.api.config.plugins;

/**
 * Represents a plug-in context.
 * 
 */
public interface IPluginContext {

	/**
	 * Gets the ID of the plug-in context.
	 * 
	 * @return - the plug-in context ID
	 */
	public String getPluginContextID();

	/**
	 * Serializes the plug-in context
	 * 
	 * @return the serialized version of the context
	 */
	public String serialize();

	/**
	 * Deserializes the plug-in context
	 * 
	 * @param v
	 *            the serialized version of the plug-in context
	 */
	public void deserialize(final String v);

	/**
	 * @return whether a setting changed that takes effect only when the monitor restarts
	 */
	public boolean isRestartRequired();

	/**
	 * Forgets the changes that needed a restart (after they were saved).
	 */
	public void clearRestartRequiredFlag();

}
