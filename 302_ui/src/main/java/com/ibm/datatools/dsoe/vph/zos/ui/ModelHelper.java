/*
 * Finds the hint settings a user customized for one table reference by scanning the plan-level
 * rules of the first statement in a hint customization model. The two overloads run the same
 * search. They differ in their input and in what they return when nothing matches: the VPHInfo
 * overload returns an empty property container, and the model overload returns null.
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
	 * For table reference, if user has customized its hint settings, return its
	 * customization settings, else return empty property container.
	 * 
	 * @param tableReference
	 * @param info
	 * @return
	 */
	public static IPropertyContainer getTableReferenceHintCustomizationSettings(ITableReferenceIdentifier tableReference, VPHInfo info)
	{
		// Created empty and used for every no-match exit, so callers of this overload never
		// receive null.
		List<IProperty> props = new ArrayList<IProperty>();

		if (tableReference == null)
			return VPHModelFactory.newPropertyContainerInstance(props);

		if (info == null)
			return VPHModelFactory.newPropertyContainerInstance(props);

		if (info.getHintCustomizationModel() == null)
			return VPHModelFactory.newPropertyContainerInstance(props);

		List statementList = info.getHintCustomizationModel().getStatementList();

		if (statementList.size() == 0)
			return VPHModelFactory.newPropertyContainerInstance(props);

		// Only the first statement's customization is searched; rules attached to any later
		// statement are ignored.
		IStatementHintCustomization model = (IStatementHintCustomization) statementList.get(0);

		List<IPlanLevelCustomizationRule> rules = model.getPlanLevelRules();

		int count = rules.size();
		for (int i = 0; i < count; i++)
		{
			IPlanLevelCustomizationRule rule = rules.get(i);

			// Only ITableAccessRelatedCustomizationRule exposes getTableReference here, so rules
			// of other types are skipped.
			if (rule instanceof ITableAccessRelatedCustomizationRule == false)
				continue;

			ITableAccessRelatedCustomizationRule rule_ = (ITableAccessRelatedCustomizationRule) rule;

			// The first matching rule wins and its settings container is returned; any later rule
			// for the same table reference is not consulted.
			if (tableReference.isSame(rule_.getTableReference()))
				return rule_.getSettings();
		}

		return VPHModelFactory.newPropertyContainerInstance(props);
	}

	/**
	 * For table reference, if user has customized its hint settings, return its
	 * customization settings, else return null
	 * 
	 * @param tableReference
	 * @param info
	 * @return
	 */
	public static IPropertyContainer getTableReferenceHintCustomizationSettings(ITableReferenceIdentifier tableReference,
			IHintCustomizationModel info)
	{

		// Unlike the VPHInfo overload, every no-match path here returns null, so callers must
		// check for it before reading properties.
		if (tableReference == null)
			return null;

		if (info == null)
			return null;

		List statementList = info.getStatementList();

		if (statementList.size() == 0)
			return null;

		IStatementHintCustomization model = (IStatementHintCustomization) statementList.get(0);

		List<IPlanLevelCustomizationRule> rules = model.getPlanLevelRules();

		int count = rules.size();
		for (int i = 0; i < count; i++)
		{
			IPlanLevelCustomizationRule rule = rules.get(i);

			if (rule instanceof ITableAccessRelatedCustomizationRule == false)
				continue;

			ITableAccessRelatedCustomizationRule rule_ = (ITableAccessRelatedCustomizationRule) rule;

			if (tableReference.isSame(rule_.getTableReference()))
				return rule_.getSettings();
		}

		return null;
	}
}
