/*
 * Answers lookups on the hint customization model for the table-reference and rule views. The
 * settings lookups read only the first statement of the model's statement list and walk its
 * plan-level rules for a table-access rule whose table reference matches. The type checks sort
 * statement-level rules by a fixed set of type codes, and the star-join checks look for an IXAND
 * access type paired with a STARJOIN flag. The remaining methods build display text for table
 * references and the list of join methods offered to the user. All methods are static and keep no
 * state between calls.
 */
package com.ibm.datatools.dsoe.vph.luw.ui;

import com.ibm.datatools.dsoe.vph.core.model.IProperty;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceNodeInExistingAccessPlan;
import com.ibm.datatools.dsoe.vph.core.model.VPHInfo;
import com.ibm.datatools.dsoe.vph.core.model.VPHModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.model.customization.IPlanLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementHintCustomization;
import com.ibm.datatools.dsoe.vph.core.model.customization.IStatementLevelCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.ITableAccessRelatedCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class to check model object
 *
 */
public class ModelHelper {
	
	public final static String JOIN_METHOD_KEY = "JOIN_METHOD";
	public final static String ACCESS_KEY = "ACCESS";
	
	
	
	
	/**
	 * Get customization settings for table reference
	 * @param tableReference
	 * @param info
	 */
	public static IPropertyContainer getTableReferenceHintCustomizationSettings(ITableReferenceIdentifier tableReference, VPHInfo info)
	{
		// The empty container is built up front so both no-match exits hand back the same kind of
		// empty result instead of null.
		List<IProperty> props = new ArrayList<IProperty>();
		// Conditions are tested left to right, so the model's statement list is only read after
		// the reference, info and model are known to be present.
		if( tableReference == null ||
				info == null ||
				info.getHintCustomizationModel() == null ||
				info.getHintCustomizationModel().getStatementList().size() == 0)
		{
			return VPHModelFactory.newPropertyContainerInstance(props);
		}
		else 
		{
			// Only the first statement is consulted; any later statements in the list are ignored.
			IStatementHintCustomization model = (IStatementHintCustomization)info.getHintCustomizationModel().getStatementList().get(0);
			List<IPlanLevelCustomizationRule> rules = model.getPlanLevelRules();
			int count = rules.size();
			for(int i = 0; i < count; i++)
			{
				IPlanLevelCustomizationRule rule = rules.get(i);
				if(rule instanceof ITableAccessRelatedCustomizationRule)
				{
					ITableAccessRelatedCustomizationRule accessRule = (ITableAccessRelatedCustomizationRule)rule;
					// The first matching rule wins, so if two table-access rules name the same
					// reference, the later one is never returned.
					if(tableReference.isSame(accessRule.getTableReference()))
					{
						return accessRule.getSettings();
					}
				}
			}
			return VPHModelFactory.newPropertyContainerInstance(props);
		}
	}
	
	/**
	 * Check whether statement level rule is a query rewrite rule
	 * @param rule
	 */
	public static boolean isQueryRewriteStatementLevelRule(IStatementLevelCustomizationRule rule)
	{
		if(rule == null)
		{
			return false;
		}
		// The constant is on the left of equals, so a rule with a null type falls through to false
		// instead of throwing.
		if("INLIST2JOIN".equals(rule.getType())) {
			return true;
		}
		if("NOTEX2AJ".equals(rule.getType())) {
			return true;
		}
		if("NOTIN2AJ".equals(rule.getType())) {
			return true;
		}
		if("SUBQ2JOIN".equals(rule.getType())) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Check whether the rule is a general statement level rule
	 * @param rule
	 */
	public static boolean isGeneralStatementLevelRule(IStatementLevelCustomizationRule rule)
	{
		if(rule == null)
		{
			return false;
		}
		if("DEGREE".equals(rule.getType())){
			return true;
		}
		if("REOPT".equals(rule.getType())) {
			return true;
		}
		if("QRYOPT".equals(rule.getType())) {
			return true;
		}
		if("RTS".equals(rule.getType())) {
			return true;
		}
		if("MQTOPT".equals(rule.getType())) {
			return true;
		}
		if("PARTOPT".equals(rule.getType())) {
			return true;
		}
		if("MQTENFORCE".equals(rule.getType())) {
			return true;
		}
		return false;
	}
	
	/**
	 * Same search as the VPHInfo overload, but it takes the customization model directly and
	 * returns null, not an empty container, when the inputs are missing or no rule matches.
	 */
	public static IPropertyContainer getTableReferenceHintCustomizationSettings(ITableReferenceIdentifier tableReference, IHintCustomizationModel info)
	{
		
		if( tableReference == null ||
				info == null ||
				info.getStatementList().size() == 0)
		{
			return null;
		}
		else 
		{
			IStatementHintCustomization model = (IStatementHintCustomization)info.getStatementList().get(0);
			List<IPlanLevelCustomizationRule> rules = model.getPlanLevelRules();
			int count = rules.size();
			for(int i = 0; i < count; i++)
			{
				IPlanLevelCustomizationRule rule = rules.get(i);
				if(rule instanceof ITableAccessRelatedCustomizationRule)
				{
					ITableAccessRelatedCustomizationRule accessRule = (ITableAccessRelatedCustomizationRule)rule;
					if(tableReference.isSame(accessRule.getTableReference()))
					{
						return accessRule.getSettings();
					}
				}
			}
			return null;
		}
	}
	
	
	/**
	 * Get all available join methods
	 */
	public static List<VPHCustomizationPropertyInfo> getAllAvailableJoinMethods()
	{
		// A new list is built on each call, so callers may change it freely; entries keep this
		// order, with the generic JOIN entry first.
		List<VPHCustomizationPropertyInfo> infos = new ArrayList<VPHCustomizationPropertyInfo>();
		VPHCustomizationPropertyInfo info = null;
		info = new VPHCustomizationPropertyInfo("JOIN", Messages.PROP_JOIN_NAME, Messages.PROP_JOIN_TOOLTIP);
		infos.add(info);
		info = new VPHCustomizationPropertyInfo("NLJOIN", Messages.PROP_NLJ_NAME, Messages.PROP_NLJ_TOOLTIP);
		infos.add(info);
		info = new VPHCustomizationPropertyInfo("MSJOIN", Messages.PROP_MSJOIN_NAME, Messages.PROP_MSJOIN_TOOLTIP);
		infos.add(info);
		info = new VPHCustomizationPropertyInfo("HSJOIN", Messages.PROP_HSJOIN_NAME, Messages.PROP_HSJOIN_TOOLTIP);
		infos.add(info);
		return infos;
	}
	
	/**
	 * Get display for table reference
	 * @param tableReference
	 */
	public static String getTableReferenceDisplayName(ITableReferenceNodeInExistingAccessPlan tableReference)
	{
		// A null node gives an empty string; otherwise the work is delegated to the identifier
		// overload.
		if(tableReference == null)
		{
			return "";
		}
		return getTableReferenceDisplayName(tableReference.getTableReferenceIdentifier());
	}
	
	
	/**
	 * Get display for table reference
	 * @param tableReference
	 */
	public static String getTableReferenceDisplayName(ITableReferenceIdentifier tableReference)
	{
		// The identifier's TABID, TABLE_CREATOR and TABLE_NAME properties make up the label. For
		// example, creator SALES, name ORDERS and TABID 3 give SALES.ORDERS(3); with no creator
		// the result is ORDERS(3), and with no name it is just 3.
		if(tableReference == null)
		{
			return "";
		}
		
		String tabno = "";
		String creator = "";
		String name = "";
		IProperty attr = null;
		
		// A missing TABID, as on a table named by its name alone, leaves the table number empty.
		attr = tableReference.getTableIdentiferPropertyByName("TABID");
		if(attr != null)
		{
			tabno = attr.getValue();
		}
		
		attr = tableReference.getTableIdentiferPropertyByName("TABLE_CREATOR");
		if(attr != null)
		{
			// Appending an empty string turns the value into a String even when it is null.
			creator = attr.getValue() + "";
		}
		
		attr = tableReference.getTableIdentiferPropertyByName("TABLE_NAME");
		if(attr != null)
		{
			name = attr.getValue() + "";
		}
		
		// Without a name the label falls back to the table number alone, so the creator is dropped
		// even when it is present.
		if(Utility.isEmptyString(name))
		{
			return tabno;
		}
		else 
		{
			if(Utility.isEmptyString(creator))
			{
				return name + "(" + tabno + ")";
			}
			else 
			{
				return creator + "." + name + "(" + tabno + ")";
			}
		}
	}
	
	/**
	 * Check whether the rule is for star join
	 * @param rule
	 */
	public static boolean isStarJoinRule(ITableAccessRelatedCustomizationRule rule)
	{
		if(rule == null)
		{
			return false;
		}
		String STARJOIN = "STARJOIN";
		String ACCESS_TYPE = "ACCESS_TYPE";
		
		boolean confirm = false;
		IProperty accessType = rule.getSettings().findPropertyByName(ACCESS_TYPE);
		if(accessType != null &&//$NON-NLS-1$
				"IXAND".equals(accessType.getValue()))
		{
			IProperty starJoin = rule.getSettings().findPropertyByName(STARJOIN);
			if(starJoin != null&&//$NON-NLS-1$
					"TRUE".equals(starJoin.getValue()))
			{
				confirm = true;
			}
		}
		return confirm;
	}
	
	/**
	 * Check whether the settings are for star join
	 * @param settings
	 */
	public static boolean isStarJoinRule(IPropertyContainer settings)
	{
		if(settings == null)
		{
			return false;
		}
		String STARJOIN = "STARJOIN";
		String ACCESS_TYPE = "ACCESS_TYPE";
		
		boolean confirm = false;
		IProperty accessType = settings.findPropertyByName(ACCESS_TYPE);
		if(accessType != null &&//$NON-NLS-1$
				"IXAND".equals(accessType.getValue()))
		{
			IProperty starJoin = settings.findPropertyByName(STARJOIN);
			if(starJoin != null&&//$NON-NLS-1$
					"TRUE".equals(starJoin.getValue()))
			{
				confirm = true;
			}
		}
		return confirm;
	}
	
}
