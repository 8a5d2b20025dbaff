package com.ibm.datatools.diagram.logical.ie.internal.ui.properties;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.er.internal.properties.browser.DiagramFilter;

/**
 * Limits a property filter to logical diagrams drawn in IE crow's foot notation. The matching
 * itself is done by DiagramFilter from these two values.
 */
public class DiagramIELogicalFilter extends DiagramFilter {	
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
	 
}
