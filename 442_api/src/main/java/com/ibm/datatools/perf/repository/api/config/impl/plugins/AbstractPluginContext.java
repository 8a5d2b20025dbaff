package com.ibm.datatools.perf.repository.api.config.impl.plugins;

import com.ibm.datatools.perf.repository.api.config.plugins.IPluginContext;

/**
 * The class for 'plug-in context' for one logged monitoring schedule
 * <p>
 * One logged monitoring schedule uses own plug-in context to track information
 * collector dependent monitoring settings. Thus, class can be regarded a
 * general parent class for plug-in context classes that are specific for each
 * type of information collector.
 * 
 */
public abstract class AbstractPluginContext implements IPluginContext {

	/**
	 * {@inheritDoc}
	 */
	public final String getPluginContextID() {
		// The ID is the subclass's canonical name, so moving or renaming a subclass changes it.
		// Anonymous and local subclasses get null here.
		return getClass().getCanonicalName();
	}

	/**
	 * Serialize
	 * 
	 * @return serialized context as a String
	 */
	public abstract String serialize();

	/**
	 * Deserialize
	 * 
	 * @param pluginContextAsSring
	 */
	public abstract void deserialize(String pluginContextAsSring);
}
