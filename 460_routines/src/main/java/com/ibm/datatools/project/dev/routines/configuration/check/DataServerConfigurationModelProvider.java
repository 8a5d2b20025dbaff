package com.ibm.datatools.project.dev.routines.configuration.check;

import java.util.ArrayList;
import java.util.List;

/**
 * This contains functions to be called by the viewer (not here)
 * So, singleton required (once the configuration is set)
 *
 */
public enum DataServerConfigurationModelProvider {
	
	/**
	 * Single shared instance read by the viewer; its list is filled by the feeder.
	 */
	INSTANCE;
	
	private List<IDataServerConfiguration> configurations = new ArrayList<IDataServerConfiguration>();
	
	public void reset() {
		configurations.clear();
	}

	public void setDataServerConfigurations(IDataServerConfiguration conf) {
		configurations.add(conf);
	}
	
	public void setAllDataServerConfigurations(List<IDataServerConfiguration> conf) {
		configurations.addAll(conf);
	}

	/**
	 * Returns the live internal list, not a copy.
	 */
	public List<IDataServerConfiguration> getDataServerConfigurations() {
		return configurations;
	}
}
