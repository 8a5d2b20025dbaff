package com.ibm.datatools.db2.luw.ui.explorer.virtual;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Virtual node for representing MQT constraints.
 */
public interface IMQTConstraintNode 
extends IVirtualNode 
{
    // marker
}
