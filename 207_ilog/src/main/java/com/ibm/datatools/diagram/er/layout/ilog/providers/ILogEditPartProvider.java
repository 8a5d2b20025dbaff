package com.ibm.datatools.diagram.er.layout.ilog.providers;

import com.ibm.datatools.datanotation.DataDiagramNotation;
import com.ibm.datatools.diagram.er.layout.ilog.editparts.ILogDiagramEditPart;
import com.ibm.datatools.diagram.internal.er.providers.RootDiagramProviderEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * Gives the diagrams of physical data models (IDEF1X and IE notations) the diagram edit part laid out by the
 * graph layouts (ILogDiagramEditPart); which diagrams it takes is decided by isSupported, as for the ER diagram
 * edit part it stands before.
 */
public class ILogEditPartProvider extends RootDiagramProviderEditPart {

	protected Class getDiagramEditPartClass(View view) {
		if (DataDiagramNotation.IDEF1X_LITERAL.getName().equals(view.getType())
				|| DataDiagramNotation.IE_CROW_FOOT_LITERAL.getName().equals(view.getType())) {
			return ILogDiagramEditPart.class;
		}
		return null;
	}
}
