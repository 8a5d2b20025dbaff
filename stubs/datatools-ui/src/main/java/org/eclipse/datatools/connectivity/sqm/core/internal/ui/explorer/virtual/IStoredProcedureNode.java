// Stands in for the data tools explorer's IStoredProcedureNode (connectivity.sqm.core.ui): the folder of storedprocedures under a model object.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public interface IStoredProcedureNode extends IVirtualCreationNode {
}
