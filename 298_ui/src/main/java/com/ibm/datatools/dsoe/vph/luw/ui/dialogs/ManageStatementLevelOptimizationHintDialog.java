package com.ibm.datatools.dsoe.vph.luw.ui.dialogs;

import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IGlobalLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.luw.ui.Messages;
import com.ibm.datatools.dsoe.vph.luw.ui.ModelHelper;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits the general optimization hints of the statement (the first of the model): real-time
 * statistics, partition and MQT optimization, MQT enforcement, degree, reoptimization and query
 * optimization class. They are the options of the global level hints, so the dialog shows those
 * options on the statement's general rules under the statement level title; its result is the
 * statement's new general rules (the query rewrite rules are not shown and not returned).
 */
public class ManageStatementLevelOptimizationHintDialog
{
	private final ManageGlobalOptimizationHintDialog dialog;

	public ManageStatementLevelOptimizationHintDialog(IHintCustomizationModel model, IVPHAdaptor adaptor, Connection con)
	{
		// the options read the rules of the model they are given: one holding the statement's
		// general rules as its global ones
		IHintCustomizationModel view = null;
		if (model != null && model.getStatementList().size() > 0)
		{
			view = HintCustomizationModelFactory.newHintCustomizationModelInstance();
			List<IStatementLevelCustomizationRule> rules = ((IStatementHintCustomization) model.getStatementList().get(0))
					.getStatementLevelRules();
			for (IStatementLevelCustomizationRule rule : rules)
			{
				if (ModelHelper.isGeneralStatementLevelRule(rule))
				{
					IGlobalLevelCustomizationRule g = HintCustomizationModelFactory.newGlobalLevelCustomizationRuleInstance();
					g.setType(rule.getType());
					copySettings(rule, g);
					view.getGlobalLevelRules().add(g);
				}
			}
		}
		dialog = new ManageGlobalOptimizationHintDialog(view, adaptor, con,
				Messages.STATEMENT_LEVEL_OPTIMIZATION_HINT_MANAGEMENT_DIALOG_TITLE,
				Messages.STATEMENT_LEVEL_OPTIMIZATION_HINT_MANAGEMENT_DIALOG_DESC);
	}

	public int open()
	{
		return dialog.open();
	}

	public boolean isCanceled()
	{
		return dialog.isCanceled();
	}

	/** The statement's general rules as set in the dialog; none after a cancel. */
	public List<IStatementLevelCustomizationRule> getResult()
	{
		List<IStatementLevelCustomizationRule> result = new ArrayList<IStatementLevelCustomizationRule>();
		if (dialog.isCanceled() || dialog.getResult() == null)
		{
			return result;
		}
		for (IGlobalLevelCustomizationRule g : dialog.getResult())
		{
			IStatementLevelCustomizationRule rule = HintCustomizationModelFactory.newStatementLevelCustomizationRuleInstance();
			rule.setType(g.getType());
			copySettings(g, rule);
			result.add(rule);
		}
		return result;
	}

	/** The dialog only reads the rules it is given and makes new ones: the settings are handed over as they are. */
	private static void copySettings(IHintCustomizationRule from, IHintCustomizationRule to)
	{
		if (from.getSettings() == null)
		{
			return;
		}
		for (IProperty p : from.getSettings().getAllProperties())
		{
			to.getSettings().addProperty(p);
		}
	}
}
