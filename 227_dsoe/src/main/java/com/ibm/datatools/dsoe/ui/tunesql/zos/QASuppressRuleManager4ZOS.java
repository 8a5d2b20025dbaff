/*
 * Hides and shows query-rewrite recommendation items by rule, where a rule is a warning's
 * explanation text. The disable and enable methods first update the stored set of hidden rules and
 * then set the visibility of every query-rewrite item from that set. The boolean overloads also
 * copy the set into the common preference store and update its show-all flag. The disable, enable
 * and status methods ignore items whose data is not a query-rewrite warning.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.AbstractSuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;

import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;

public class QASuppressRuleManager4ZOS extends AbstractSuppressRuleManager {

	public QASuppressRuleManager4ZOS(RecommendItem[] recommendItems, IContext context) {
		super(recommendItems, context);
	}

	@Override
	public void disableRule(RecommendItem recommendItem, boolean notShow) {
		if (!(recommendItem.getData() instanceof QueryRewriteZOSWarning)) {
			return;
		}
		QueryRewriteZOSWarning qaWarning = (QueryRewriteZOSWarning)recommendItem.getData();
		// Both disableRule overloads key rules by the explanation text.
		String ruleExpalantion = qaWarning.getExplanation().toString();
		// The set returned here is what gets written to the common preferences and used for the
		// visibility pass that follows.
		Set<String> hiddenRuleSet = changeRules(ruleExpalantion);

		changeCommonPref(hiddenRuleSet);
		changeSuppressStatus(hiddenRuleSet);
	}

	@Override
	public void enableRule(RecommendItem recommendItem, boolean notShow) {
		if (!(recommendItem.getData() instanceof QueryRewriteZOSWarning)) {
			return;
		}
			QueryRewriteZOSWarning qaWarning = (QueryRewriteZOSWarning)recommendItem.getData();
			// The explanation is removed from the loaded set and the set is saved, so every item
			// sharing this explanation becomes visible again.
			Set<String> hiddenRuleSet = loadHiddenRules();
			hiddenRuleSet.remove(qaWarning.getExplanation().toString());
			saveSuppressRules(hiddenRuleSet);

			changeCommonPref(hiddenRuleSet);

		changeSuppressStatus(hiddenRuleSet);
	}

	@Override
	protected void changeSuppressStatus(Set<String> suppressRuleSet) {
		// Items with the same explanation text are hidden or shown together, while items of other
		// types keep their current visibility.
		for(int i = 0; i < recommendItems.length;i++){
			if (recommendItems[i].getData() != null && recommendItems[i].getData() instanceof QueryRewriteZOSWarning) {
				QueryRewriteZOSWarning qaWarningTemp = (QueryRewriteZOSWarning)recommendItems[i].getData();
				if(suppressRuleSet.contains(qaWarningTemp.getExplanation().toString()))
					recommendItems[i].setVisible(false);
				else
					recommendItems[i].setVisible(true);
			}
		}

	}

	@Override
	public void disableRule(RecommendItem recommendItem, IPreferenceStore store) {
		if (!(recommendItem.getData() instanceof QueryRewriteZOSWarning)) {
			return;
		}
		QueryRewriteZOSWarning qaWarning = (QueryRewriteZOSWarning)recommendItem.getData();

		// The rule is saved to the given store first; the set returned by changeRules then drives
		// visibility, and this overload leaves the common preference store untouched.
		Set<String> hiddenRuleSet = loadHiddenRules(store);
		// Like the boolean overload, this overload keys the rule by the explanation text.
		hiddenRuleSet.add(qaWarning.getExplanation().toString());

		saveSuppressRules(store, hiddenRuleSet);

		hiddenRuleSet = changeRules(qaWarning.getExplanation().toString());

		changeSuppressStatus(hiddenRuleSet);
	}

	@Override
	public String getSuppressRuleSuppressPrefKey() {
		return "QA_SUPPRESS_RULES";
	}

	@Override
	public String getPrefKey() {
		return "qr_options";
	}

	/**
	 * change common pref values
	 * @param hiddenRuleSet
	 */
	private void changeCommonPref(Set<String> hiddenRuleSet) {
		// The set is saved to the common store first. An empty set then makes the show-all flag
		// true, and any hidden rule makes it false.
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		saveSuppressRules(store, hiddenRuleSet);
		if (hiddenRuleSet.size() == 0) {
			store.setValue("QA_IS_SHOW_ALL_RECOMMENDATIONS", true);
		} else {// if hidden rules size is > 0
			store.setValue("QA_IS_SHOW_ALL_RECOMMENDATIONS", false);
		}
	}
}
