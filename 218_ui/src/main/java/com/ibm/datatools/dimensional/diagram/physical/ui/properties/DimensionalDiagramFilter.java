package com.ibm.datatools.dimensional.diagram.physical.ui.properties;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;

import org.eclipse.jface.viewers.IFilter;

/**
 * DimensionalDiagramFilter is a filter for a Database Design diagram 
 * with a dimensional diagram kind and an IE crow foot notation.
 * 
 */
public class DimensionalDiagramFilter implements IFilter {

	/**
	 * Selection succeeds only for inputs that getObject accepts.
	 */
	public boolean select(Object toTest) {
		return getObject(toTest) != null;
	}

	/**
	 * Returns input if it is a supported DataDiagram or a diagram edit part
	 * of a supported DataDiagram.
	 * 
	 * @param input Object to test.
	 * @return input if it is supported, or null otherwise.
	 */
	public Object getObject(Object input) {
		if (input instanceof ERDiagramEditPart) {
			// The edit part's diagram must be a DataDiagram, or this cast throws
			// ClassCastException.
			return isDiagramSupported((DataDiagram)((ERDiagramEditPart)input).getNotationView().getDiagram()) ? input : null;
		} else if (input instanceof DataDiagram) {
			return isDiagramSupported((DataDiagram) input) ? input : null;
		} 
		return null;
	}

	/**
	 * Gets the supported notation of DataDiagram.
	 * Sub-classes can override to support a different DataDiagramNotation
	 * @return DataDiagramNotation the supported notation for this filter
	 */
	protected DataDiagramNotation getSupportedNotation() {
		// Sub-classes can override to support a different DataDiagramNotation
		return DataDiagramNotation.IE_CROW_FOOT_LITERAL;
	}
	/**
	 * Gets the supported kind of DataDiagram.
	 * Sub-classes can override to support a different DataDiagramKind
	 * @return DataDiagramKind the supported kind for this filter
	 */
	protected DataDiagramKind getSupportedKind() {
		// Sub-classes can override to support a different DataDiagramKind
		return DataDiagramKind.DIMENSIONAL_PHYSICAL_LITERAL;
	}

	/**
	 * Test whether the passed data DataDiagram fit this filter.
	 * 
	 * @param diagram DataDiagram to verify
	 * @return boolean
	 */
	private boolean isDiagramSupported(DataDiagram diagram) {
		// Both the notation and the kind must match. Identity comparison works because EMF enum
		// literals are single instances. Subclasses change the match by overriding the two
		// getters.
		if (diagram.getNotation() == getSupportedNotation()
				&& diagram.getKind() == getSupportedKind()) {
			return true;
		}
		return false;
	}
}
