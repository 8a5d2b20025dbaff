// Stands in for the data tools explorer's IGroupNode (connectivity.sqm.core.ui): the folder of groups under a model object.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public interface IGroupNode extends IVirtualCreationNode {
}
