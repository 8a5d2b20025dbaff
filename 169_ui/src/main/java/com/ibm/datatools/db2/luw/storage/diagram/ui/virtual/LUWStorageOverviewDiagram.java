/*
 * Explorer tree node for a storage overview diagram. It reuses the notation diagram's name for
 * both base name arguments and keeps the parent and diagram, so the diagram must not be null.
 */
package com.ibm.datatools.db2.luw.storage.diagram.ui.virtual;

import com.ibm.datatools.diagram.core.explorer.virtual.IStorageDiagram;
import com.ibm.datatools.diagram.internal.core.explorer.virtual.Diagram;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public class LUWStorageOverviewDiagram extends Diagram implements IStorageDiagram  {

	public LUWStorageOverviewDiagram(IVirtualNode parent, org.eclipse.gmf.runtime.notation.Diagram diagram) {
		super(diagram.getName(), diagram.getName(), parent, diagram);
	}

}
