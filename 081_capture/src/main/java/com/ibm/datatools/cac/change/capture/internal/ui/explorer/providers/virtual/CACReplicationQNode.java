/*
 * Virtual explorer folder for replication queues, created by the virtual node factory. It reports
 * a group ID and a filter name like the other folder nodes.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.cac.change.capture.ui.virtual.ICACReplicationQNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class CACReplicationQNode extends VirtualNode 
    implements ICACReplicationQNode, IFilterNode
{
    public CACReplicationQNode(Object parent, String name, String displayName) 
    { 
        super(name, displayName, parent); 
    }

    public String getGroupID()
    {
        // Group ID compared against the containment group ID of objects placed under this folder.
        return "core.db2.cac.CACReplicationQ";
    }

    public String getFilterName() 
    { 
        return "ClassicReplicationQFilterPredicate"; 
    }
}
