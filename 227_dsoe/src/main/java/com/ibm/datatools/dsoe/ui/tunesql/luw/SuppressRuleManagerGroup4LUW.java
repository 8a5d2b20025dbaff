/*
 * Sends each suppress-rule call to two managers, query rewrite first and then APA, both built over
 * the same item array and context. Every call goes to both, so each manager must ignore items that
 * are not its own. The QA manager does this by returning early when an item's data is not a
 * QueryRewriteWarning.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.AbstractSuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;

import org.eclipse.jface.preference.IPreferenceStore;

public class SuppressRuleManagerGroup4LUW implements ISuppressRuleManager
{
	private AbstractSuppressRuleManager qaRuleManager;

	private APASuppressRuleManager4LUW apaRuleManager;

	public SuppressRuleManagerGroup4LUW(RecommendItem[] recommendItems, IContext context)
	{
		qaRuleManager = new QASuppressRuleManager4LUW(recommendItems, context);
		apaRuleManager = new APASuppressRuleManager4LUW(recommendItems, context);
	}

	public void enableRule(RecommendItem recommendItem, boolean notShow)
	{
		qaRuleManager.enableRule(recommendItem, notShow);
		apaRuleManager.enableRule(recommendItem, notShow);
	}

	public void disableRule(RecommendItem recommendItem, boolean notShow)
	{
		qaRuleManager.disableRule(recommendItem, notShow);
		apaRuleManager.disableRule(recommendItem, notShow);
	}

	public void updateRule()
	{
		qaRuleManager.updateRule();
		apaRuleManager.updateRule();
	}

	public void disableRule(RecommendItem recommendItem, IPreferenceStore store)
	{
		qaRuleManager.disableRule(recommendItem, store);
		apaRuleManager.disableRule(recommendItem, store);
	}

}
