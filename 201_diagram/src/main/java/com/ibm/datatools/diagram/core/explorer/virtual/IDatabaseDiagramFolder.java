package com.ibm.datatools.diagram.core.explorer.virtual;

/**
 * An interface for a {@link IDiagramFolder} element for diagrams which
 * represent {@link Database}s
 * 
 */
public interface IDatabaseDiagramFolder extends IDiagramFolder
{

}
