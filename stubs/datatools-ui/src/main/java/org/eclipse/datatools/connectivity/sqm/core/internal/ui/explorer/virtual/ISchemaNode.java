// Stands in for the data tools explorer's ISchemaNode (connectivity.sqm.core.ui): the folder of schemas under a model object.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public interface ISchemaNode extends IVirtualCreationNode {
}
