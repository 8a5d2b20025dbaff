/*
 * Adds no methods to IDiagramFolder; it only marks package diagram folders.
 */
package com.ibm.datatools.diagram.core.explorer.virtual;

public interface IPackageDiagramFolder extends IDiagramFolder
{
	// marker interface
}
