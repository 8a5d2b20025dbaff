package com.ibm.datatools.dsws.tooling.ui.nodes;

import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericFolder;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.GenericNode;

import org.eclipse.core.resources.IResource;

/**
 * 
 * Custom GenericNode that wraps a Resource representing data web services for the DB Explorer.
 * 
 */
public class WebServicesNode extends GenericNode implements IAbstractDSWSNode
{
	/**
	 * Constructor
	 */
	public WebServicesNode()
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
	public WebServicesNode(GenericFolder gFolder, IResource iResource) 
	{
		// Both the parent folder and the wrapped resource are handed straight to GenericNode.
		super(gFolder, iResource);
	}
	
}
