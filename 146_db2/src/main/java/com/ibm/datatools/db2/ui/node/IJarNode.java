package com.ibm.datatools.db2.ui.node;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Marker type for the virtual node that holds the JAR files of a schema.
 */
public interface IJarNode extends IVirtualNode {}
