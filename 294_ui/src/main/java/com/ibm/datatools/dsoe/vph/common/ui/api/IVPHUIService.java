package com.ibm.datatools.dsoe.vph.common.ui.api;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationRule;
import com.ibm.datatools.dsoe.vph.core.model.customization.INode;

/**
 * 
 * The optimization hint runtime services provided by VPH UI module.  
 *  
 * 
 */
public interface IVPHUIService
{
	/**
	 * Add a new table access related setting or update an existing one. 
	 * @param iti
	 * @param rulePropertyModel
	 */
	public void addTableAccessRelatedSetting(ITableReferenceIdentifier iti, IPropertyContainer rulePropertyModel);

	/**
	 * Remove the customized rule.
	 * @param rule
	 */
	public void removeRule(IHintCustomizationRule rule);
	
	/**
	 *  Request to highlight the join sequence tree node.
	 * @param selectedNode
	 */
	public void highlightJoinSequenceNode(INode selectedNode);
	
	/**
	 * Request to highlight the table reference node of the tree viewer. 
	 * @param iti
	 */
	public void highlightTableReferenceNode(ITableReferenceIdentifier iti);

	/**
	 * Rebuild the hint customization model.
	 */
	public void rebuildHintCustomizationModel();
}
