package com.ibm.datatools.db2.ui.node;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

/**
 * Marker type for the virtual node that holds the XML schemas of a database.
 */
public interface IXMLSchemasFolderNode extends IVirtualNode {}
