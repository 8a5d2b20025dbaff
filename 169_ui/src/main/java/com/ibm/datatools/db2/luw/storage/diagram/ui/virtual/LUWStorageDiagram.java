/*
 * Wraps a GMF notation diagram as a storage diagram node in the explorer tree. The diagram's own
 * name is passed as both name arguments, so the diagram must not be null.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.virtual;

import com.ibm.datatools.diagram.core.explorer.virtual.IStorageDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public class LUWStorageDiagram extends Diagram implements IStorageDiagram {

	public LUWStorageDiagram(IVirtualNode parent, org.eclipse.gmf.runtime.notation.Diagram diagram) {
		super(diagram.getName(), diagram.getName(), parent, diagram);		
	}

}
