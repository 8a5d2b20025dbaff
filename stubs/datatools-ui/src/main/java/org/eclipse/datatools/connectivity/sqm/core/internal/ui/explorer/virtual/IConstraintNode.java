// Stands in for the data tools explorer's IConstraintNode (connectivity.sqm.core.ui): the folder of constraints under a model object.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public interface IConstraintNode extends IVirtualCreationNode {
}
