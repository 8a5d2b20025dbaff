/*
 * Describes a single entry for the compare/sync ignore list. The four arrays returned are
 * parallel: index 0 of each gives the entry's default, preference key, checkbox text and
 * description. Any new entry must be added at the same index in every array.
 */
package com.ibm.datatools.dimensional.ui.preferences;

import com.ibm.datatools.core.ui.compare.IIgnoreListProvider;
import com.ibm.datatools.dimensional.ui.util.resources.ResourceLoader;

/**
 * Supplies the dimensional entries of the compare/sync ignore list.
 */
public class DimensionalIgnoreListProvider implements IIgnoreListProvider {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.ui.compare.IIgnoreListProvider#getGroupLabel()
	 */
	@Override
	public String getGroupLabel() {
		return ResourceLoader.PREF_COMPARE_SYNC_IGNORE_DIMENSIONAL_GROUP_LABEL;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.ui.compare.IIgnoreListProvider#getDefaults()
	 */
	@Override
	public boolean[] getDefaults() {
		// The entry starts checked, so dimensional notation is ignored by default. The length must
		// match getKeys.
		return new boolean[] { true };
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.ui.compare.IIgnoreListProvider#getKeys()
	 */
	@Override
	public String[] getKeys() {
		// The key comes from PreferenceConstants, so other code can read the same setting.
		return new String[] { PreferenceConstants.PREF_COMPARE_SYNC_IGNORE_DIMENSIONAL_KEY };
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.ui.compare.IIgnoreListProvider#getTexts()
	 */
	@Override
	public String[] getTexts() {
		return new String[] { ResourceLoader.PREF_COMPARE_SYNC_IGNORE_DIMENSIONAL_CHECKBOX_TEXT };
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.core.ui.compare.IIgnoreListProvider#getDescriptions()
	 */
	@Override
	public String[] getDescriptions() {
		return new String[] { ResourceLoader.PREF_COMPARE_SYNC_IGNORE_DIMENSIONAL_CHECKBOX_DESCRIPTION };
	}

}
