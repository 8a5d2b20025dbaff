package com.ibm.datatools.diagram.logical.ie.internal.ui.properties;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.er.internal.properties.browser.DiagramAllPropertiesFilter;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;

/**
 * Property filter for diagrams that use IE crow's foot notation with the logical kind. Both
 * isDiagramSupported overloads return null for every argument, whatever the notation and kind
 * reported below.
 */
public class DiagramAllIEPropertiesFilter extends DiagramAllPropertiesFilter {	
	/**
	 * Returns the diagram notation supported by this filter.
	 * 
	 * @return	the <code>DataDiagramNotation</code> for the diagram.
	 */
	protected DataDiagramNotation getSupportedNotation() {
		return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
	}
	
	/**
	 * Returns the diagram kind supported by this filter.
	 * 
	 * @return	the <code>DataDiagramKind</code> for the diagram.
	 */
	protected DataDiagramKind getSupportedKind() {
		return DataDiagramKind.LOGICAL_LITERAL;
	}

	/**
	 * Always returns <code>null</code>.
	 */
	protected Object isDiagramSupported(Object selection) {
		return null;
	}

	/**
	 * Always returns <code>null</code>.
	 */
	protected Object isDiagramSupported(DiagramEditPart diagramEditPart) {
		return null;
	}
	 

}
