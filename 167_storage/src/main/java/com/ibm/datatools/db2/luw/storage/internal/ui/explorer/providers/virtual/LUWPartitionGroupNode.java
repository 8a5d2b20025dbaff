/*
 * Explorer folder node for a database's partition groups. It offers a single create action, whose
 * model type is the LUW partition group class, whose label comes from the UI resource bundle and
 * whose icon is the partition group image. It never offers add. Construction goes through
 * VirtualNode, which stores the parent and, when that parent is a virtual node, registers this
 * node among its children.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.storage.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.storage.ui.virtual.ILUWPartitionGroupNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

/**
 * The folder of a database's partition groups, from which a new partition group is created.
 */
public class LUWPartitionGroupNode extends VirtualNode implements ILUWPartitionGroupNode {

	public LUWPartitionGroupNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

    /**
     * A fixed identifier string, the same for every instance.
     */
    public String getGroupID() {
        return "core.db2.luw.LUWPartitionGroup"; //$NON-NLS-1$
    }

    /**
     * Each of the three create arrays holds one element, so index 0 of each describes the same
     * partition-group create action.
     */
    public ImageDescriptor[] getCreateImageDescriptor() {
        return new ImageDescriptor[] {
        	ImageDescription.getPartitionGroupDescriptor()
		};
    }

    public String[] getCreateLabel() {
        // A missing bundle key yields the loader's marker string, not null.
        return new String[] {
        	ResourceLoader.INSTANCE.queryString("SCHEMA_MANAGEMENT_CREATE_PARTITION_GROUP") //$NON-NLS-1$
		};
    }

    public EClass[] getCreateType() {
        return new EClass[] {
        	LUWPackage.eINSTANCE.getLUWPartitionGroup()
		};
    }

    public boolean shouldDisplayCreate() {
		return true;
	}

	public boolean shouldDisplayAdd() {
		return false;
	}
}
