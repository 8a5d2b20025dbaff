/*
 * Places an index folder under a temporary table by wrapping a standard library index node and
 * forwarding its group ID and create metadata. Create and add are both disabled here.
 */
package com.ibm.datatools.db2.internal.ui.explorer.providers.content.node;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.IndexNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IIndexNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class TemporaryTableIndexNode extends VirtualNode implements IIndexNode 
{	
	/**
	 * Set in the constructor; every delegating method below reads it.
	 */
	IndexNode indexNode = null;	
	public TemporaryTableIndexNode(Object parent,String schema,String name )
	{
		super(parent ,schema, name);
		// The library node expects (schema, name, parent), so the same values are reordered from
		// this constructor's (parent, schema, name).
		this.indexNode = new IndexNode(schema, name, parent);		
	}
	
	@Override
	public String getGroupID() {
		return indexNode.getGroupID(); 
	}
	
	@Override 
	public ImageDescriptor[] getCreateImageDescriptor() {
		return indexNode.getCreateImageDescriptor();	
	}

	@Override 
	public String[] getCreateLabel() {
		return indexNode.getCreateLabel();						
	}

	@Override 
	public EClass[] getCreateType() {
		return indexNode.getCreateType();		
	}
	
	@Override
	public boolean shouldDisplayCreate() {
		return false;
	}

	@Override
	public boolean shouldDisplayAdd() {
		return false;
	}
	
}
