/*
 * Presents the QA and APA suppress rule managers as one ISuppressRuleManager. Both are built over
 * the same recommendation items and context. Every enable, disable and update call goes to the QA
 * manager first and then to the APA manager, with the same arguments.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.tunesql.AbstractSuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressRuleManager;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * ZOS implementation of suppress rule manager for APA and QA.
 * 
 */
public class SuppressRuleManagerGroup4ZOS implements ISuppressRuleManager
{

	private AbstractSuppressRuleManager qaRuleManager;
	private APASuppressRuleManager4ZOS apaRuleManager;

	public SuppressRuleManagerGroup4ZOS(RecommendItem[] recommendItems, IContext context)
	{
		qaRuleManager = new QASuppressRuleManager4ZOS(recommendItems, context);
		apaRuleManager = new APASuppressRuleManager4ZOS(recommendItems, context);
	}

	/**
	 * No filtering by item type happens here, so both managers receive every item passed in.
	 */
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

	/**
	 * Overload that takes a preference store instead of the notShow flag and is forwarded in the
	 * same order.
	 */
	public void disableRule(RecommendItem recommendItem, IPreferenceStore store)
	{
		qaRuleManager.disableRule(recommendItem, store);
		apaRuleManager.disableRule(recommendItem, store);
	}

}
