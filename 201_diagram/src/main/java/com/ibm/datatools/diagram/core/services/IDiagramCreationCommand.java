package com.ibm.datatools.diagram.core.services;

import java.util.List;

import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;

/**
 * IDiagramCreationCommand Interface to be implemented to provide custom command
 * run for diagram creation.
 * 
 */
public interface IDiagramCreationCommand
{

	/**
	 * Sets editor part to this command.
	 * 
	 * @param editorPart
	 */
	public void setEditor(IDiagramWorkbenchPart editorPart);

	/**
	 * Method to display SQLObjects on this diagram
	 * 
	 * @param sqlObjects
	 * @param showAllTables
	 * @param showAllViews
	 * @param showAllRoutines
	 */
	public void displaySQLObjectsOnDiagram(List sqlObjects,
			boolean showAllTables, boolean showAllViews,
			boolean showAllRoutines);
}
