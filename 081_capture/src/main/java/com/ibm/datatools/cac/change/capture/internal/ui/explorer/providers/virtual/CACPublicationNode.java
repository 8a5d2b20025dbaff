/*
 * Virtual explorer folder for publications under a Classic database. Its group ID selects which
 * database objects are listed beneath it.
 */
package com.ibm.datatools.cac.change.capture.internal.ui.explorer.providers.virtual;

import com.ibm.datatools.cac.change.capture.ui.virtual.ICACPublicationNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.filter.IFilterNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.providers.content.virtual.VirtualNode;

public class CACPublicationNode  extends VirtualNode 
    implements ICACPublicationNode, IFilterNode
{
    public CACPublicationNode(Object parent, String name, String displayName) 
    { 
        super(name, displayName, parent); 
    }

    public String getGroupID()
    {
        // Must equal the containment group ID of publication objects, or the folder shows nothing.
        return "core.db2.cac.CACPublication";
    }

    public String getFilterName() 
    { 
        return "ClassicPublicationFilterPredicate"; 
    }
}
