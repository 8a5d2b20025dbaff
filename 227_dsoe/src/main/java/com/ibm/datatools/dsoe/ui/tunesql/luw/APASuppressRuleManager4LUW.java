/*
 * Hides or shows access path recommendation items according to a set of suppressed rule keys,
 * where each key is a warning's explanation text, and keeps that set in preference stores. Each
 * disable or enable call first works out the new set, then saves it, then recomputes visibility
 * over all items given at construction.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.apa.common.AccessPathWarning;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.AbstractSuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;

import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;

public class APASuppressRuleManager4LUW extends AbstractSuppressRuleManager {

	public APASuppressRuleManager4LUW(RecommendItem[] recommendItems, IContext context) {
		super(recommendItems, context);

	}

	/**
	 * Items whose data is not an access path warning are left untouched; the others become visible
	 * exactly when their explanation is not in the set.
	 */
	protected void changeSuppressStatus(Set<String> suppressRuleSet) {
		for (int i = 0; i < recommendItems.length; i++) {
			if (recommendItems[i].getData() == null)
				continue;
			if (!(recommendItems[i].getData() instanceof AccessPathWarning))
				continue;
			AccessPathWarning apaWarningTemp = (AccessPathWarning) recommendItems[i].getData();
			if (suppressRuleSet.contains(apaWarningTemp.getExplanation().toString())) {
				recommendItems[i].setVisible(false);
			} else {
				recommendItems[i].setVisible(true);
			}
		}
	}

	public String getSuppressRuleSuppressPrefKey() {
		return "APA_SUPPRESS_RULES";
	}

	public void disableRule(RecommendItem recommendItem, boolean notShow) {
		if (!(recommendItem.getData() instanceof AccessPathWarning)) {
			return;
		}
		AccessPathWarning apaWarning = (AccessPathWarning) recommendItem.getData();
		// The set returned by changeRules is written to the shared plugin store before the items
		// are refreshed.
		Set<String> hiddenRuleSet = changeRules(apaWarning.getExplanation().toString());
		changeCommonPref(hiddenRuleSet);
		changeSuppressStatus(hiddenRuleSet);
	}

	/**
	 * This overload adds the rule to the given store's own set and saves it there; the shared
	 * plugin store is not written.
	 */
	public void disableRule(RecommendItem recommendItem, IPreferenceStore store) {
		if (!(recommendItem.getData() instanceof AccessPathWarning)) {
			return;
		}
		AccessPathWarning apaWarning = (AccessPathWarning) recommendItem.getData();
		Set<String> hiddenRuleSet = loadHiddenRules(store);
		hiddenRuleSet.add(apaWarning.getExplanation().toString());
		saveSuppressRules(store, hiddenRuleSet);
		hiddenRuleSet = changeRules(apaWarning.getExplanation().toString());
		changeSuppressStatus(hiddenRuleSet);
	}

	public void enableRule(RecommendItem recommendItem, boolean notShow) {
		if (!(recommendItem.getData() instanceof AccessPathWarning)) {
			return;
		}
		AccessPathWarning apaWarning = (AccessPathWarning) recommendItem.getData();
		// Removing a key that is not present leaves the set unchanged, but the save and the
		// refresh still run.
		Set<String> hiddenRuleSet = loadHiddenRules();
		hiddenRuleSet.remove(apaWarning.getExplanation().toString());
		saveSuppressRules(hiddenRuleSet);
		changeCommonPref(hiddenRuleSet);
		changeSuppressStatus(hiddenRuleSet);
	}

	private void changeCommonPref(Set<String> hiddenRuleSet) {
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		saveSuppressRules(store, hiddenRuleSet);
		// The show-all flag records whether any rule is suppressed; removing the last key leaves a
		// size of 0 and sets it to true.
		if (hiddenRuleSet.size() == 0) {
			store.setValue("APA_IS_SHOW_ALL_RECOMMENDATIONS", true);
		} else {
			store.setValue("APA_IS_SHOW_ALL_RECOMMENDATIONS", false);
		}
	}

	@Override
	public String getPrefKey() {
		return "apa_options";

	}

}
