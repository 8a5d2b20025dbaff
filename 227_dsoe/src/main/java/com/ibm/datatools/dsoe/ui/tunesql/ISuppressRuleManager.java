package com.ibm.datatools.dsoe.ui.tunesql;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Keeps the rules of recommendations the user suppressed: a rule disabled (the item hidden, for
 * good when "do not show again" is chosen) or enabled again, and the rules saved.
 */
public interface ISuppressRuleManager {

	public void disableRule(RecommendItem recommendItem, boolean notShow);

	/**
	 * Disables the rule of the item and saves it in the given store.
	 */
	public void disableRule(RecommendItem recommendItem, IPreferenceStore store);

	public void enableRule(RecommendItem recommendItem, boolean notShow);

	public void updateRule();
}
