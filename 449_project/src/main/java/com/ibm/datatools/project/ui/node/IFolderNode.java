/*
 * Folder node type combining the explorer's virtual-node contract with adapter lookup.
 */
package com.ibm.datatools.project.ui.node;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public interface IFolderNode extends IVirtualNode, IAdaptable {

}
