package com.ibm.datatools.dsoe.vph.core.model.customization;

import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;

/**
 * This class represents an operator node in the join sequence tree.
 * 
 *
 */
public interface IOperatorNode extends INode
{
	
	/**
	 * Per-operator options, kept as named properties.
	 */
	public IPropertyContainer getSettings();
}
