// Stand-in for org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint of the graphical modelling
// runtime (not served): names the preference store diagram elements take their defaults from; stores
// are registered under the hint's id.
package org.eclipse.gmf.runtime.diagram.core.preferences;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.preference.IPreferenceStore;

public class PreferencesHint {

	/** The hint of no registered store: built-in defaults are used. */
	public static final PreferencesHint USE_DEFAULTS = new PreferencesHint(""); //$NON-NLS-1$

	private static final Map stores = new HashMap();

	private final String id;

	public PreferencesHint(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public static synchronized void registerPreferenceStore(PreferencesHint hint, IPreferenceStore store) {
		stores.put(hint.getId(), store);
	}

	/** The store registered under this hint's id, or null. */
	public IPreferenceStore getPreferenceStore() {
		synchronized (PreferencesHint.class) {
			return (IPreferenceStore) stores.get(id);
		}
	}

	public boolean equals(Object other) {
		return other instanceof PreferencesHint && id.equals(((PreferencesHint) other).id);
	}

	public int hashCode() {
		return id.hashCode();
	}
}
