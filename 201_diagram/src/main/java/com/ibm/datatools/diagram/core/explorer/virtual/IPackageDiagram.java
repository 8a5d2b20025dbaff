/*
 * Adds no methods to IDiagram; it only marks package diagrams by type.
 */
package com.ibm.datatools.diagram.core.explorer.virtual;

public interface IPackageDiagram extends IDiagram
{
	// marker interface
}
