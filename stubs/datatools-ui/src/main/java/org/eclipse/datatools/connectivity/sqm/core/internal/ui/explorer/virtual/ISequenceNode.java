// Stands in for the data tools explorer's ISequenceNode (connectivity.sqm.core.ui): the folder of sequences under a model object.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public interface ISequenceNode extends IVirtualCreationNode {
}
