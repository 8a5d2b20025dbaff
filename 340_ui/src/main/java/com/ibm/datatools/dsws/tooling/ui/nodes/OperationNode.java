package com.ibm.datatools.dsws.tooling.ui.nodes;

import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;

import org.eclipse.core.resources.IResource;

/**
 * 
 * Custom GenericNode that wraps a Resource representing a data web service operation for the DB Explorer.
 * 
 */
public class OperationNode extends GenericNode implements IAbstractDSWSNode
{
	/**
	 * Constructor
	 */
	public OperationNode()
	{
		// Used when the parent folder and resource are supplied later.
		super();
	}
	
	/**
	 * Constructor
	 * 
	 * @param gFolder the parent folder
	 * @param iResource the underlying Resource
	 */
	public OperationNode(GenericFolder gFolder, IResource iResource) 
	{
		// Both the parent folder and the wrapped resource are handed straight to GenericNode.
		super(gFolder, iResource);
	}
}
