/*
 * Represents the wrapper folder as a virtual node with a fixed group ID. Its base node takes id,
 * label, then parent, so the constructor reorders its own parent-first arguments.
 */
package com.ibm.datatools.db2.luw.internal.ui.explorer.providers.content.virtual;

import com.ibm.datatools.db2.luw.ui.explorer.virtual.IWrapperFolderNode;

public class WrapperFolderNode extends org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode  implements IWrapperFolderNode
{
     /**
      * constructor 
      */
    public WrapperFolderNode ( Object parentObj, String id, String label)
    {
        super(id, label, parentObj);
    }
  
	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode#getGroupID()
	 */
    public String getGroupID()
    {
        return "core.db2.luw.LUWWrapper";//$NON-NLS-1$
    }
}
