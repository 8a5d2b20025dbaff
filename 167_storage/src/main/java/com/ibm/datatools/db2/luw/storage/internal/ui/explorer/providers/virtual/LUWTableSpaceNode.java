/*
 * A virtual explorer node that groups tablespaces and also acts as a filter node. It reports a
 * fixed group ID and a fixed filter name. It offers four create entries whose icons, labels and
 * EClasses are kept in parallel arrays. The node allows create but not add.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.storage.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.storage.ui.virtual.ILUWTableSpaceNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class LUWTableSpaceNode extends VirtualNode implements ILUWTableSpaceNode, IFilterNode {
	
	public LUWTableSpaceNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

    public String getGroupID() {
        return "core.db2.luw.LUWTableSpace"; //$NON-NLS-1$
    }
    
	/**
	 * A fixed name that this node reports through IFilterNode.
	 */
	public String getFilterName() {
		return "DatatoolsTablespaceFilterPredicate"; //$NON-NLS-1$
	}
    
    /**
     * Index-aligned with getCreateLabel and getCreateType: 0 regular, 1 LOB, 2 user temporary, 3
     * system temporary. Entries 2 and 3 reuse the regular tablespace icon. Reordering any one of
     * the three arrays pairs labels with the wrong icons.
     */
    public ImageDescriptor[] getCreateImageDescriptor() {
        return new ImageDescriptor[] {
        	ImageDescription.getRegularTableSpaceDescriptor(),
        	ImageDescription.getLOBTableSpaceDescriptor(),
        	ImageDescription.getRegularTableSpaceDescriptor(),
        	ImageDescription.getRegularTableSpaceDescriptor()
		};
    }

    public String[] getCreateLabel() {
        return new String[] {
			ResourceLoader.INSTANCE.queryString("SCHEMA_MANAGEMENT_CREATE_REGULAR_TABLESPACE"), //$NON-NLS-1$
			ResourceLoader.INSTANCE.queryString("SCHEMA_MANAGEMENT_CREATE_LOB_TABLESPACE"), //$NON-NLS-1$
			ResourceLoader.INSTANCE.queryString("SCHEMA_MANAGEMENT_CREATE_USER_TEMP_TABLESPACE"), //$NON-NLS-1$
			ResourceLoader.INSTANCE.queryString("SCHEMA_MANAGEMENT_CREATE_SYSTEM_TEMP_TABLESPACE") //$NON-NLS-1$
		};
    }

    /**
     * All four entries have the same LUWTableSpace EClass, so the array index, matched to the
     * label, is what tells one create choice from another.
     */
    public EClass[] getCreateType() {
        return new EClass[] {
        	LUWPackage.eINSTANCE.getLUWTableSpace(),
        	LUWPackage.eINSTANCE.getLUWTableSpace(),
        	LUWPackage.eINSTANCE.getLUWTableSpace(),
        	LUWPackage.eINSTANCE.getLUWTableSpace()
		};
    }
    
    public boolean shouldDisplayCreate() {
		return true;
	}
	
	public boolean shouldDisplayAdd() {
		return false;
	}
}
