/*
 * Places a trigger folder under a temporary table by wrapping a standard library trigger node and
 * forwarding its group ID and create metadata. Create and add are both disabled here.
 */
package com.ibm.datatools.db2.internal.ui.explorer.providers.content.node;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TriggerNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.ITriggerNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class TemporaryTableTriggerNode extends VirtualNode implements ITriggerNode 
{
	
	/**
	 * Set in the constructor; each delegating getter below relies on it.
	 */
	TriggerNode triggerNode = null;
	public TemporaryTableTriggerNode(Object parent,String schema,String name )
	{
		super(parent,schema, name);
		// The library node takes (schema, name, parent), so the arguments are reordered from this
		// constructor's (parent, schema, name).
		this.triggerNode = new TriggerNode(schema, name, parent);		
	}

	@Override
	public String getGroupID() {				
		return triggerNode.getGroupID();		
	}

	@Override 
	public ImageDescriptor[] getCreateImageDescriptor() {
		return triggerNode.getCreateImageDescriptor();
	}

	@Override 
	public String[] getCreateLabel() {
		return triggerNode.getCreateLabel();
	}

	@Override 
	public EClass[] getCreateType() {
		return triggerNode.getCreateType();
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
