/*
 * Marker type for row permission explorer nodes; declares no members.
 */
package com.ibm.datatools.db2.ui.node;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public interface IRowPermissionNode extends IVirtualCreationNode {}
