package com.ibm.datatools.project.ui.node;

import com.ibm.datatools.project.core.IAdaptableResource;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * A virtual node for a file that is also an IAdaptableResource
 * from com.ibm.datatools.project.core.
 *
 */
public interface IAdaptableFile extends IVirtualNode, IAdaptableResource {
  // nothing - extension of IVirtualNode
}
