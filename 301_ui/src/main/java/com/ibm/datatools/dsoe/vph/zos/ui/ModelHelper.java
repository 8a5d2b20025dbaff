/*
 * Looks up the hint settings recorded for one table reference. Both overloads take the first
 * statement of a hint customization model and scan its plan-level rules in list order. They return
 * the settings of the first table-access rule whose table reference isSame as the given one. They
 * differ only in their input and in what they return when nothing matches: the VPHInfo form builds
 * a new empty property container, and the model form returns null.
 */
package com.ibm.datatools.dsoe.vph.zos.ui;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;

import java.util.ArrayList;
import java.util.List;

public class ModelHelper
{
	/**
	 * Returns the settings of the table access rule matching the table reference,
	 * or an empty property container if there is none.
	 */
	public static IPropertyContainer getTableReferenceHintCustomizationSettings(ITableReferenceIdentifier tablereference, VPHInfo info)
	{
		// The empty list backs the fallback container returned on both the early exit and the
		// no-match path.
		List<IProperty> list = new ArrayList<IProperty>();
		if ((tablereference == null) || info == null || info.getHintCustomizationModel() == null || info.getHintCustomizationModel().getStatementList().size() == 0)
		{
			return VPHModelFactory.newPropertyContainerInstance(list);
		}
		// Only the first statement of the model is consulted; rules in any later statements are
		// never searched.
		IStatementHintCustomization temp = (IStatementHintCustomization) info.getHintCustomizationModel().getStatementList().get(0);
		List<IPlanLevelCustomizationRule> planlevelList = temp.getPlanLevelRules();
		int count = planlevelList.size();

		for (int i = 0; i < count; i++)
		{
			IPlanLevelCustomizationRule rule = planlevelList.get(i);
			// Rules of other kinds are skipped, since only table-access rules carry a table
			// reference to compare.
			if (rule instanceof ITableAccessRelatedCustomizationRule)
			{
				ITableAccessRelatedCustomizationRule temprule = (ITableAccessRelatedCustomizationRule) rule;
				// The first match in list order wins, so when several rules name the same
				// reference, only the earliest one's settings are returned.
				if (tablereference.isSame(temprule.getTableReference()))
				{
					return temprule.getSettings();
				}
			}
		}
		return VPHModelFactory.newPropertyContainerInstance(list);
	}
	
	/**
	 * Returns the settings of the table access rule matching the table reference,
	 * or null if there is none.
	 */
	public static IPropertyContainer getTableReferenceHintCustomizationSettings(ITableReferenceIdentifier tablereference, IHintCustomizationModel hintCustomizationModel)
	{
		// Callers must handle null here, whereas the VPHInfo overload returns an empty container
		// in these same cases.
		if ((tablereference == null) || hintCustomizationModel == null ||  hintCustomizationModel.getStatementList().size() == 0)
		{
			return null;
		}
		IStatementHintCustomization temp = (IStatementHintCustomization) hintCustomizationModel.getStatementList().get(0);
		List<IPlanLevelCustomizationRule> planlevelList = temp.getPlanLevelRules();
		int count = planlevelList.size();

		for (int i = 0; i < count; i++)
		{
			IPlanLevelCustomizationRule rule = planlevelList.get(i);
			if (rule instanceof ITableAccessRelatedCustomizationRule)
			{
				ITableAccessRelatedCustomizationRule temprule = (ITableAccessRelatedCustomizationRule) rule;
				if (tablereference.isSame(temprule.getTableReference()))
				{
					return temprule.getSettings();
				}
			}
		}
		return null;
	}
}
