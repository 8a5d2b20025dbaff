/*
 * Describes the tree folder that groups DB2 column masks, giving its group ID and a single create
 * action whose icon, label and DB2 mask EClass share index 0.
 */
package com.ibm.datatools.db2.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.ui.icons.ImageDescription;
import com.ibm.datatools.db2.ui.node.IColumnMaskNode;
import com.ibm.db.models.db2.DB2ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class ColumnMaskNode extends org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode implements IColumnMaskNode {

	public ColumnMaskNode(String schema, String name, Object parent) {
		// This extends the library VirtualNode directly, whose constructor takes (schema, name,
		// parent), the same order as this one.
		super(schema, name, parent);
	}

	@Override
	public String getGroupID() {
		return "core.db2.DB2Mask"; //$NON-NLS-1$
	}
	
	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[] {ImageDescription.getColumnMaskDescriptor() };
	}

	public String[] getCreateLabel() {		
		return new String[] {ResourceLoader.CREATE_COLUMN_MASK_MENU_LABEL};
	}

	public EClass[] getCreateType() {
		return new EClass[] {DB2ModelPackage.eINSTANCE.getDB2Mask()};
	}

	public boolean shouldDisplayCreate() {
		return true;
	}

	/**
	 * Create is offered but add is not, so the folder shows only the create action.
	 */
	public boolean shouldDisplayAdd() {
		return false;
	}	

}
