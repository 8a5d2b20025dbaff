package com.ibm.datatools.uom.service;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.AbstractSourceProvider;
import org.eclipse.ui.ISources;

/**
 * A source provider of one enablement state of the object list's property view commands (alter, compare,
 * deploy selection): the state's variable is "enabled" or "disabled", and commands enabled on it follow
 * {@link #updateState(boolean)}.
 */
public abstract class UomAbstractSourceProvider extends AbstractSourceProvider {

	public static final String ENABLED = "enabled"; //$NON-NLS-1$
	public static final String DISABLED = "disabled"; //$NON-NLS-1$

	private boolean enabled = false;

	/** The variable name of this provider's state (its ID in the services extension). */
	public abstract String getSelectionState();

	public void updateState(boolean enabled) {
		if (this.enabled == enabled)
			return;
		this.enabled = enabled;
		fireSourceChanged(ISources.WORKBENCH, getSelectionState(), enabled ? ENABLED : DISABLED);
	}

	public Map getCurrentState() {
		Map<String, String> state = new HashMap<String, String>();
		state.put(getSelectionState(), enabled ? ENABLED : DISABLED);
		return state;
	}

	public String[] getProvidedSourceNames() {
		return new String[] { getSelectionState() };
	}

	public void dispose() {
	}
}
