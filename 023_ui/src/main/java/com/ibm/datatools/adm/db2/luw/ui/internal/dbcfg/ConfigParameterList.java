/*
 * Keeps parameters in the order they are added, plus a set of content providers. Adding a
 * parameter, or reporting a change to one, forwards it to each provider registered at that moment.
 * A provider registered later does not get the earlier parameters through addParameter.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The configuration parameters the editor lists; the content providers showing it are told of
 * each parameter changed.
 */
public class ConfigParameterList {

	private final List<ConfigParameter> parameters = new ArrayList<ConfigParameter>();
	/**
	 * There are no duplicates, because addChangeListener checks before adding.
	 */
	private final List<ConfigParamsContentProvider> listeners = new ArrayList<ConfigParamsContentProvider>();

	public void addConfigParameter(ConfigParameter parameter) {
		parameters.add(parameter);
		for (ConfigParamsContentProvider listener : listeners) {
			listener.addParameter(parameter);
		}
	}

	public List<ConfigParameter> getConfigParameters() {
		// This is the live list; adding to it directly bypasses addConfigParameter, so no provider
		// is told.
		return parameters;
	}

	public Iterator<ConfigParameter> iterator() {
		return parameters.iterator();
	}

	/**
	 * The list does not watch its parameters; callers must call this after changing one so the
	 * providers refresh its row.
	 */
	public void configParameterChanged(ConfigParameter parameter) {
		for (ConfigParamsContentProvider listener : listeners) {
			listener.updateParameter(parameter);
		}
	}

	public void addChangeListener(ConfigParamsContentProvider listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeChangeListener(ConfigParamsContentProvider listener) {
		listeners.remove(listener);
	}
}
