/*
 * Adds no methods to IDiagram; it only marks schema diagrams by type.
 */
package com.ibm.datatools.diagram.core.explorer.virtual;

public interface ISchemaDiagram extends IDiagram
{
	// marker interface
}
