/*
 * Checks that DiagramAllPropertiesFilter accepts a data diagram only when its notation is IE
 * crow's foot and its kind is physical, and that getObject hands back the accepted diagram itself.
 */
package com.ibm.datatools.diagram.er.internal.properties.browser;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.datanotation.DatanotationFactory;

/**
 * The All properties tab of data diagrams is for physical IE (crow's foot) diagrams only.
 */
class DiagramAllPropertiesFilterTest {

	/**
	 * Builds a bare data diagram from the datanotation factory, with only the two attributes the
	 * filter is checked on.
	 */
	private static DataDiagram diagram(DataDiagramNotation notation, DataDiagramKind kind) {
		DataDiagram diagram = DatanotationFactory.eINSTANCE.createDataDiagram();
		diagram.setNotation(notation);
		diagram.setKind(kind);
		return diagram;
	}

	@Test
	void physicalIEDiagramsOnly() {
		DiagramAllPropertiesFilter filter = new DiagramAllPropertiesFilter();
		DataDiagram physical = diagram(DataDiagramNotation.IE_CROW_FOOT_LITERAL, DataDiagramKind.PHYSICAL_LITERAL);
		assertTrue(filter.select(physical));
		assertSame(physical, filter.getObject(physical));
		// Each rejected diagram changes one attribute of the accepted pair: first a logical kind,
		// then IDEF1X notation.
		assertFalse(filter.select(diagram(DataDiagramNotation.IE_CROW_FOOT_LITERAL, DataDiagramKind.LOGICAL_LITERAL)));
		assertFalse(filter.select(diagram(DataDiagramNotation.IDEF1X_LITERAL, DataDiagramKind.PHYSICAL_LITERAL)));
		// An object that is not a data diagram at all is rejected as well.
		assertFalse(filter.select("diagram")); //$NON-NLS-1$
	}
}
