/*
 * Declares an explorer virtual node for SQL statements that reports whether a given object has
 * content.
 */
package com.ibm.datatools.project.ui.pdm.extensions.node;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;

public interface ISQLStatementFolder extends IVirtualNode
{
	public boolean hasContent(Object object);
}
