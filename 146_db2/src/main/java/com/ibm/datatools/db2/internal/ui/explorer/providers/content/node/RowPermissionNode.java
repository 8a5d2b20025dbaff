/*
 * Describes the tree folder that groups DB2 row permissions, giving its group ID and a single
 * create action whose icon, label and DB2 permission EClass share index 0.
 */
package com.ibm.datatools.db2.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.ui.icons.ImageDescription;
import com.ibm.datatools.db2.ui.node.IRowPermissionNode;
import com.ibm.db.models.db2.DB2ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class RowPermissionNode extends org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode implements IRowPermissionNode {

	public RowPermissionNode(String schema, String name, Object parent) {
		// This extends the library VirtualNode directly, whose constructor takes (schema, name,
		// parent) in the same order as this one.
		super(schema, name, parent);
	}

	@Override
	public String getGroupID() {
		return "core.db2.DB2Permission"; //$NON-NLS-1$
	}

	public ImageDescriptor[] getCreateImageDescriptor() {
		return new ImageDescriptor[] {ImageDescription.getRowPermissionDescriptor() };
	}

	public String[] getCreateLabel() {		
		return new String[] {ResourceLoader.CREATE_ROW_PERMISSION_MENU_LABEL};
	}

	public EClass[] getCreateType() {
		return new EClass[] {DB2ModelPackage.eINSTANCE.getDB2Permission()};
	}

	public boolean shouldDisplayCreate() {
		return true;
	}

	public boolean shouldDisplayAdd() {
		// Create is shown but add is not, matching the column mask folder.
		return false;
	}	
	
}
