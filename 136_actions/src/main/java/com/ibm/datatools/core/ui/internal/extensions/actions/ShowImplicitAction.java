/*
 * Enables the show-implicit-relationships command only when the first selected element is an ER
 * diagram edit part whose diagram is of physical kind, then runs it on that edit part. isSupported
 * always returns false, so the base class flattening would add no diagram children. This class
 * therefore reads the raw selection field itself.
 */
package com.ibm.datatools.core.ui.internal.extensions.actions;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.er.internal.ui.actions.ShowImplicitRelationships;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPart;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;

public class ShowImplicitAction extends AbstractAction {

	protected void updateAction(final IAction action) {
		boolean shouldEnable = false;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) super.selection;

			Object selected = structuredSelection.getFirstElement();
			if (selected instanceof ERDiagramEditPart) {
				ERDiagramEditPart editPart = (ERDiagramEditPart) selected;
				Diagram diagram;
			    diagram = (Diagram) editPart.getDiagramView()
	                .getDiagram();
				// The cast assumes an ER diagram edit part always shows a DataDiagram.
				// Non-physical kinds leave the action disabled.
				if (((DataDiagram)diagram).getKind() == DataDiagramKind.PHYSICAL_LITERAL) {
					shouldEnable = true;
				}
			}
		}
		action.setEnabled(shouldEnable);
	}

	/**
	 *  (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.internal.extensions.actions.AbstractAction#isSupported(org.eclipse.datatools.modelbase.sql.schema.SQLObject)
	 */
	@Override
	protected boolean isSupported(final SQLObject sqlObject) {
		return false;
	}

	public void run(final IAction action) {

		// These casts are unchecked and hold only for a selection that updateAction has enabled.
		IStructuredSelection structuredSelection = (IStructuredSelection) super.selection;
		ERDiagramEditPart editPart = (ERDiagramEditPart) structuredSelection
		        .getFirstElement();

		new ShowImplicitRelationships(editPart).execute();
	}

}
