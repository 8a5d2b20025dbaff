package com.ibm.datatools.diagram.core.explorer.virtual;

/**
 * An interface for a {@link IDiagramFolder} element for diagrams which
 * represent {@link Schema}s
 * 
 */
public interface IDatabaseOverviewDiagramFolder extends IDiagramFolder
{

}
