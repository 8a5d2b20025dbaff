// Stands in for the data tools explorer's ITableNode (connectivity.sqm.core.ui): the folder of tables under a model object.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public interface ITableNode extends IVirtualCreationNode {
}
