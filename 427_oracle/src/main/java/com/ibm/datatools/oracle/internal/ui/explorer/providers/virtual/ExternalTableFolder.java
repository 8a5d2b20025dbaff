/*
 * Virtual explorer folder for Oracle external tables that passes its constructor arguments
 * straight to VirtualNode and adds only a fixed group ID; it declares no create types or display
 * flags of its own.
 */
package com.ibm.datatools.oracle.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.oracle.ui.explorer.virtual.IExternalTableFolder;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class ExternalTableFolder extends VirtualNode implements
        IExternalTableFolder {

    public ExternalTableFolder(String parentSTableID, String itemName,
            Object parentSNode) {
        super(parentSTableID, itemName, parentSNode);
    }

    @Override
    public String getGroupID() {
        return "core.oracle.ExternalTable"; //$NON-NLS-1$
    }

}
