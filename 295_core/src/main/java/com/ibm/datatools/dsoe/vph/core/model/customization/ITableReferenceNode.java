package com.ibm.datatools.dsoe.vph.core.model.customization;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;

/**
 * This class is used to represent a table reference node in the join sequence tree.
 * 
 *
 */
public interface ITableReferenceNode extends INode
{
	/**
	 * Names the table reference placed at this position of the join sequence tree; its settings
	 * hold per-table options.
	 */
	public ITableReferenceIdentifier getTableReferenceIdentifier();
	
	public void setTableReferenceIdentifier(ITableReferenceIdentifier tableReferenceIdentifier);
	
	public IPropertyContainer getSettings();
	
	public void setSettings(IPropertyContainer settings);
}
