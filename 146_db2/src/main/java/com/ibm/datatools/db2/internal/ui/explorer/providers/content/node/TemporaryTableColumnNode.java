/*
 * Places a column folder under a temporary table by wrapping a standard library column node and
 * forwarding the group ID and create metadata to it. Both the create and the add actions are
 * turned off here.
 */
package com.ibm.datatools.db2.internal.ui.explorer.providers.content.node;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ColumnNode;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual.IColumnNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class TemporaryTableColumnNode extends VirtualNode implements IColumnNode
{
	/**
	 * Assigned in the constructor, so the delegating getters below depend on construction having
	 * completed.
	 */
	ColumnNode columnNode = null;
	public TemporaryTableColumnNode(String schema,String name ,Object description )
	{
		// The parameter named description is passed as the parent, and the local superclass takes
		// it first.
		super(description , schema, name) ;

		// The wrapped node receives the same schema, name and parent, so the forwarded group ID
		// and create data match a regular column folder.
		this.columnNode = new ColumnNode(schema,name,description);
	}
	
	@Override
	public boolean shouldDisplayCreate() {
		return false;
	}

	@Override
	public boolean shouldDisplayAdd() {
		return false;
	}
	
	@Override
	public String getGroupID() {
		return columnNode.getGroupID();		 
	}

	@Override 
	public ImageDescriptor[] getCreateImageDescriptor() {
		return columnNode.getCreateImageDescriptor();
	}

	@Override 
	public String[] getCreateLabel() {
		return columnNode.getCreateLabel();
	}

	@Override 
	public EClass[] getCreateType() {
		return columnNode.getCreateType();
	}


}
