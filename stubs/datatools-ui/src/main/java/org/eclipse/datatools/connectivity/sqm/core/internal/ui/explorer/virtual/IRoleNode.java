// Stands in for the data tools explorer's IRoleNode (connectivity.sqm.core.ui): the folder of roles under a model object.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public interface IRoleNode extends IVirtualCreationNode {
}
