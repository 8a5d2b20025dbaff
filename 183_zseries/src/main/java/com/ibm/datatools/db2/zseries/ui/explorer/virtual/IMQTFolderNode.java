/*
 * Marker interface for a virtual explorer node; it adds nothing to IVirtualNode.
 */
package com.ibm.datatools.db2.zseries.ui.explorer.virtual;

import org.eclipse.wst.rdb.core.internal.ui.explorer.virtual.IVirtualNode;

public interface IMQTFolderNode extends IVirtualNode {

}
