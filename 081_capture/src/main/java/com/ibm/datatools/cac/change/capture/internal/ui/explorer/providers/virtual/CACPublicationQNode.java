/*
 * Virtual explorer folder for publication queues under a Classic database. Its group ID selects
 * which database objects are listed beneath it.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationQNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class CACPublicationQNode extends VirtualNode 
    implements ICACPublicationQNode, IFilterNode
{
    public CACPublicationQNode(Object parent, String name, String displayName) 
    { 
        super(name, displayName, parent); 
    }

    public String getGroupID()
    {
        // Must equal the containment group ID of publication queue objects, or the folder shows
        // nothing.
        return "core.db2.cac.CACPublicationQ";
    }

    public String getFilterName() 
    { 
        return "ClassicPublicationQFilterPredicate"; 
    }
}
