/*
 * Reads the compare mode string from the DMPlugin store on every call and tests it against one of
 * the two mode values.
 */
package com.ibm.datatools.compare.ui.extensions.performance.preference;

import com.ibm.datatools.core.ui.plugin.DMPlugin;

import org.eclipse.jface.preference.IPreferenceStore;

public class PreferenceUtil {
	
	/**
	 * Both checks return false when the stored value matches neither mode value, so one is not
	 * simply the negation of the other.
	 */
	public static boolean isEnhancementMode(){
		IPreferenceStore store = DMPlugin.getDefault().getPreferenceStore();
		return IComparePerformancePreferences.COMPARE_WITH_SOURCE_ENHANCEMENT_PREF.equals(store.getString(IComparePerformancePreferences.COMPARE_WITH_SOURCE_PERFORMANCE_PREF));
	}
	
	public static boolean isClassicMode(){
		IPreferenceStore store = DMPlugin.getDefault().getPreferenceStore();
		return IComparePerformancePreferences.COMPARE_WITH_SOURCE_CLASSIC_PREF.equals(store.getString(IComparePerformancePreferences.COMPARE_WITH_SOURCE_PERFORMANCE_PREF));
	}

}
