/*
 * A virtual explorer node that groups buffer pools under a parent. It reports a fixed group ID and
 * offers one create entry, built from three one-element arrays that share index 0: an icon, a
 * localized label and the LUWBufferPool EClass. Each getter builds a new array on every call. The
 * node allows create but not add.
 */
package com.ibm.datatools.db2.luw.storage.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.storage.ui.icons.ImageDescription;
import com.ibm.datatools.db2.luw.storage.ui.virtual.ILUWBufferPoolNode;
import com.ibm.db.models.db2.luw.LUWPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;

public class LUWBufferPoolNode extends VirtualNode implements ILUWBufferPoolNode {
	
	public LUWBufferPoolNode(Object parent, String name, String displayName) {
		super(parent, name, displayName);
	}

    public String getGroupID() {
        return "core.db2.luw.LUWBufferPool"; //$NON-NLS-1$
    }
    
    public ImageDescriptor[] getCreateImageDescriptor() {
        return new ImageDescriptor[] {
        	ImageDescription.getBufferPoolDescriptor()
		};
    }

    public String[] getCreateLabel() {
        return new String[] {
        	ResourceLoader.INSTANCE.queryString("SCHEMA_MANAGEMENT_CREATE_BUFFER_POOL") //$NON-NLS-1$
		};
    }

    public EClass[] getCreateType() {
        return new EClass[] {
        	LUWPackage.eINSTANCE.getLUWBufferPool()
		};
    }

    public boolean shouldDisplayCreate() {
		return true;
	}
	
	public boolean shouldDisplayAdd() {
		return false;
	}
}
