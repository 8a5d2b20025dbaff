/*
 * Adds no methods to IDiagram; it only marks storage diagrams by type.
 */
package com.ibm.datatools.diagram.core.explorer.virtual;

public interface IStorageDiagram extends IDiagram
{
	// marker interface
}
