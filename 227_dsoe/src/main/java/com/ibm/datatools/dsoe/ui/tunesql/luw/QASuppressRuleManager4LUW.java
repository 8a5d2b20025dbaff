/*
 * Hides and shows query-rewrite recommendations by rule, keyed by the warning's explanation text.
 * Disabling or enabling a rule updates the hidden-rule set through the inherited helpers. The set
 * is then written to the plugin-wide preference store, and every item in the managed array is made
 * visible or hidden. Items whose data is not a QueryRewriteWarning are left alone by every method
 * here.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarning;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.AbstractSuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;

import java.util.Set;

import org.eclipse.jface.preference.IPreferenceStore;

public class QASuppressRuleManager4LUW extends AbstractSuppressRuleManager
{

	public QASuppressRuleManager4LUW(RecommendItem[] recommendItems, IContext context)
	{
		super(recommendItems, context);
	}

	public void disableRule(RecommendItem recommendItem, boolean notShow)
	{
		if (!(recommendItem.getData() instanceof QueryRewriteWarning))
			return;

		QueryRewriteWarning qaWarning = (QueryRewriteWarning) recommendItem.getData();

		// changeRules returns the hidden-rule set after this explanation is added. That set drives
		// the shared preference and the item visibility below.
		Set<String> hiddenRuleSet = changeRules(qaWarning.getExplanation().toString());

		changeCommonPref(hiddenRuleSet);

		changeSuppressStatus(hiddenRuleSet);
	}

	public void enableRule(RecommendItem recommendItem, boolean notShow)
	{
		if (!(recommendItem.getData() instanceof QueryRewriteWarning))
			return;

		QueryRewriteWarning qaWarning = (QueryRewriteWarning) recommendItem.getData();

		// Enabling reverses disabling by hand: load, remove this explanation, save. The same two
		// follow-up steps as in disableRule come next.
		Set<String> hiddenRuleSet = loadHiddenRules();
		hiddenRuleSet.remove(qaWarning.getExplanation().toString());
		
		saveSuppressRules(hiddenRuleSet);

		changeCommonPref(hiddenRuleSet);

		changeSuppressStatus(hiddenRuleSet);
	}

	/**
	 * Sets visibility for every QA item: hidden if its explanation is in the set, visible
	 * otherwise. Items sharing an explanation therefore hide or show together.
	 */
	protected void changeSuppressStatus(Set<String> suppressRuleSet)
	{
		for (int i = 0; i < recommendItems.length; i++)
		{
			if (recommendItems[i].getData() == null || !(recommendItems[i].getData() instanceof QueryRewriteWarning))
				continue;

			QueryRewriteWarning qaWarningTemp = (QueryRewriteWarning) recommendItems[i].getData();
			if (suppressRuleSet.contains(qaWarningTemp.getExplanation().toString()))
			{
				recommendItems[i].setVisible(false);
			}
			else
			{
				recommendItems[i].setVisible(true);
			}
		}
	}

	public void disableRule(RecommendItem recommendItem, IPreferenceStore store)
	{
		if (!(recommendItem.getData() instanceof QueryRewriteWarning))
			return;

		QueryRewriteWarning qaWarning = (QueryRewriteWarning) recommendItem.getData();

		Set<String> hiddenRuleSet = loadHiddenRules(store);
		// Like the boolean overload, this overload keys the rule by the warning's explanation
		// text.
		hiddenRuleSet.add(qaWarning.getExplanation().toString());
		saveSuppressRules(store, hiddenRuleSet);

		// After the given store is updated, changeRules updates the manager's own rule set.
		// Visibility is taken from that result.
		hiddenRuleSet = changeRules(qaWarning.getExplanation().toString());

		changeSuppressStatus(hiddenRuleSet);

	}

	public String getSuppressRuleSuppressPrefKey()
	{
		return "QA_SUPPRESS_RULES";
	}

	public String getPrefKey()
	{
		return "qr_options";
	}

	/**
	 * Copies the hidden rules into the plugin's own preference store and sets the show-all flag
	 * from them. For example, enabling the last hidden rule leaves size 0, so the flag becomes
	 * true.
	 */
	private void changeCommonPref(Set<String> hiddenRuleSet)
	{
		IPreferenceStore store = PrefUIPlugin.getDefault().getPreferenceStore();
		saveSuppressRules(store, hiddenRuleSet);
		if (hiddenRuleSet.size() == 0)
		{		
			store.setValue("QA_IS_SHOW_ALL_RECOMMENDATIONS", true);
		}
		else
		{
			store.setValue("QA_IS_SHOW_ALL_RECOMMENDATIONS", false);
		}	
		
	}	

}
