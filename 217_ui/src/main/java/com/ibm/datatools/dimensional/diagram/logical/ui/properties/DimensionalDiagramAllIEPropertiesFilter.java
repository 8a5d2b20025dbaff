/*
 * Configures the inherited all-properties diagram filter for dimensional logical diagrams in IE
 * crow's foot notation by returning that notation and that kind from its two getters; both
 * isDiagramSupported overloads return null whatever they are given.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.properties;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.er.internal.properties.browser.DiagramAllPropertiesFilter;

import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;

public class DimensionalDiagramAllIEPropertiesFilter extends
		DiagramAllPropertiesFilter {

	@Override
	protected DataDiagramNotation getSupportedNotation() {
		// only support information engineering diagrams
		return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
	}

	@Override
	protected Object isDiagramSupported(DiagramEditPart diagramEP) {
		return null;
	}

	@Override
	protected Object isDiagramSupported(Object element) {
		return null;
	}

	@Override
	protected DataDiagramKind getSupportedKind() {
		return DataDiagramKind.DIMENSIONAL_LOGICAL_LITERAL;
	}
}
