package com.ibm.datatools.dsoe.vph.common.ui.graph.model;

import com.ibm.datatools.dsoe.vph.core.model.customization.IJoinSequenceRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;

/**
 * <p>Helper methods for looking up rules in the customization core model.</p>
 */
public class CoreModelHelper {  
	
	/**
	 * <p>Find and return the join sequence related customization rule in the statement based on qb no.</p>
	 * @param statement the statement customization hint model
	 * @param qbno the qb no to be found
	 * @return the found rule, or null
	 */
	public static IJoinSequenceRelatedCustomizationRule findJoinSequenceRelatedRule(IStatementHintCustomization statement, String qbno)
	{
		IJoinSequenceRelatedCustomizationRule joinSequenceRule = null;

		// Returns null for a missing statement, a null rule list or an empty one.
		if (statement == null || statement.getPlanLevelRules() == null || statement.getPlanLevelRules().size() == 0)
			return null;

		if (qbno == null)
			return null;

		IPlanLevelCustomizationRule rule;
		int count = statement.getPlanLevelRules().size();
		for (int i = 0; i < count; i++)
		{
			rule = (IPlanLevelCustomizationRule) statement.getPlanLevelRules().get(i);
			if (rule instanceof IJoinSequenceRelatedCustomizationRule)
			{
				IJoinSequenceRelatedCustomizationRule temp = (IJoinSequenceRelatedCustomizationRule) rule;
				// The first rule whose qb no equals qbno exactly wins; later duplicates are never
				// returned, and rules of other types are skipped.
				if (qbno.equals(temp.getQbno()))
				{
					joinSequenceRule = temp;
					break;
				}
			}
		}
		return joinSequenceRule;
	}
}
