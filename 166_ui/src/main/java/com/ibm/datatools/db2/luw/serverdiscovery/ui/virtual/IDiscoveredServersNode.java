/*
 * Marks discovered-servers nodes in the virtual tree and adds no methods.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public interface IDiscoveredServersNode extends IVirtualNode{
}
