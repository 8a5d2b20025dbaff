package com.ibm.datatools.diagram.er.ui.services;

import com.ibm.datatools.diagram.er.internal.ui.services.DataDiagramServices;

import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * Entry point for changing which compartments the shapes of a diagram show.
 */
public interface IDataDiagramServices
{
	/**
	 * Shared instance created once when the interface is first loaded, so every caller goes
	 * through the same DataDiagramServices object rather than constructing its own.
	 */
	public static final IDataDiagramServices INSTANCE = new DataDiagramServices();

	/**
	 * Makes the index compartments of the shapes in the given diagram visible or not based upon the supplied
	 * token.
	 * 
	 * @param diagram
	 * @param visible
	 *            if true, make the index compartments visible
	 */
	public void setIndexCompartmentVisibility(Diagram diagram, boolean visible);

	/**
	 * Makes the column compartments of the shapes in the given diagram visible or not based upon the supplied
	 * token.
	 * 
	 * @param diagram
	 * @param visible
	 *            if true, make the column compartments visible
	 */
	public void setColumnCompartmentVisibility(Diagram diagram, boolean visible);

	/**
	 * Makes the trigger compartments of the shapes in the given diagram visible or not based upon the supplied
	 * token.
	 * 
	 * @param diagram
	 * @param visible
	 *            if true, make the trigger compartments visible
	 */
	public void setTriggerCompartmentVisibility(Diagram diagram, boolean visible);

	
	/**
	 * Makes the key compartments of the shapes in the given diagram visible or not based upon the supplied
	 * token.
	 * 
	 * @param diagram
	 * @param visible
	 *            if true, make the key compartments visible
	 */
	public void setKeyCompartmentVisibility(Diagram diagram, boolean visible);
	
}
