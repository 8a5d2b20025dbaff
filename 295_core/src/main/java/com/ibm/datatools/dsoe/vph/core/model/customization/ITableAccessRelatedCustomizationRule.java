package com.ibm.datatools.dsoe.vph.core.model.customization;

import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;

/**
 * This class represents rules mapped to a single table reference node.
 * 
 * 
 */
public interface ITableAccessRelatedCustomizationRule extends IPlanLevelCustomizationRule
{

	/**
	 * Get the table reference identifier.
	 * 
	 * @return tableReference
	 */
	public ITableReferenceIdentifier getTableReference();

	/**
	 * Set the table reference identifier.
	 * 
	 * @param tableReference
	 */
	public void setTableReference(ITableReferenceIdentifier tableReference);
}
