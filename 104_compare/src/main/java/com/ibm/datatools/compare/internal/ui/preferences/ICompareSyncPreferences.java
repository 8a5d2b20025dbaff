package com.ibm.datatools.compare.internal.ui.preferences;

import java.util.List;
import java.util.Map;

/**
 * The compare options the general filter preference page shows, and which of them are checked.
 */
public interface ICompareSyncPreferences {

	/** the options of the workbench */
	public static final ICompareSyncPreferences instance = new CompareSyncPreferences();

	/** @return the options by key, in the order the page lists them */
	public Map<String, CompareSyncPreferencesOption> getOptionsMap();

	public void setOptionsMap(Map<String, CompareSyncPreferencesOption> optionsMap);

	/** @return the keys of the options checked in the preferences */
	public List<Object> getCheckedOptionsFromPreference();

	/** @return the keys of the options checked by default */
	public List<Object> getCheckedOptionsByDefault();
}
