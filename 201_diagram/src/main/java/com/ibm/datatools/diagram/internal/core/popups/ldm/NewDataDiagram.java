package com.ibm.datatools.diagram.internal.core.popups.ldm;

import com.ibm.datatools.datanotation.DataDiagramKind;

/**
 * The explorer action that adds a new, empty logical data diagram (IE notation) to the selected
 * package of a logical model, or to the package of the selected diagram folder.
 */
public class NewDataDiagram extends com.ibm.datatools.diagram.internal.core.popups.pdm.NewDataDiagram {

	protected DataDiagramKind getKind() {
		return DataDiagramKind.LOGICAL_LITERAL;
	}
}
