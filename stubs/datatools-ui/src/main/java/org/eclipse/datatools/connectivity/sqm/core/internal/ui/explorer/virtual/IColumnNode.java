// Stands in for the data tools explorer's IColumnNode (connectivity.sqm.core.ui): the folder of columns under a model object.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public interface IColumnNode extends IVirtualCreationNode {
}
