/*
 * An explorer node that marks a notation diagram as a storage diagram and places it under the
 * given parent node.
 */
package com.ibm.datatools.db2.zseries.storage.diagram.ui.virtual;

import com.ibm.datatools.diagram.core.explorer.virtual.IStorageDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public class ZSeriesStorageDiagram extends Diagram implements IStorageDiagram{
    public ZSeriesStorageDiagram(IVirtualNode parent, org.eclipse.gmf.runtime.notation.Diagram diagram){
        // The diagram's name serves as both of the first two arguments, so the diagram must be
        // non-null.
        super(diagram.getName(), diagram.getName(), parent, diagram);
    }
}
