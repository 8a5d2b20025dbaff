/*
 * Adds no members to IVirtualNode; makeCACReplicationQNode returns this type.
 */
package com.ibm.datatools.cac.change.capture.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public interface ICACReplicationQNode extends IVirtualNode {

}
