/*
 * Marker type for column mask explorer nodes; declares no members.
 */
package com.ibm.datatools.db2.ui.node;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public interface IColumnMaskNode extends IVirtualCreationNode {}
