/*
 * Adds no methods to IDiagramFolder; it only marks schema diagram folders.
 */
package com.ibm.datatools.diagram.core.explorer.virtual;

public interface ISchemaDiagramFolder extends IDiagramFolder
{
	// marker interface
}
