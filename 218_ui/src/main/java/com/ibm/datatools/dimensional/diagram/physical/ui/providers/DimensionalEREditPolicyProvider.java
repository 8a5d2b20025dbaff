package com.ibm.datatools.dimensional.diagram.physical.ui.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.editpolicies.AddERRelatedElementsEditPolicy;
import com.ibm.datatools.diagram.internal.er.providers.EREditPolicyProvider;
import com.ibm.datatools.dimensional.diagram.physical.ui.policies.DimensionalERDiagramActionBarEditPolicy;

import org.eclipse.gef.EditPart;

public class DimensionalEREditPolicyProvider extends EREditPolicyProvider {

	/**
	 * GEF keeps one policy per role, so installing under "PopupBarEditPolicy" takes the slot of
	 * the default action bar policy. Both policies go on every edit part passed here.
	 */
	@Override
	protected void installDiagramActionBarEditPolicy(EditPart editPart) {
		// Replace the default DiagramActionBarEditPolicy class
		editPart.installEditPolicy("PopupBarEditPolicy", //$NON-NLS-1$
				new DimensionalERDiagramActionBarEditPolicy());

		// We also would like to install the AddERRelatedElementsEditPolicy
		// editPolicy for this diagram
		editPart.installEditPolicy("ShowElementsPolicy",
				new AddERRelatedElementsEditPolicy());
	}

	/**
	 * Kind and notation must both match. A dimensional physical diagram in any other notation is
	 * not served by this provider.
	 */
	@Override
	protected boolean isSupportedDiagram(DataDiagram diagram) {
		// kind 6: dimensional physical, notation 2: IDEF1X
		if ((diagram.getKind().getValue() == 6)
				&& diagram.getNotation().getValue() == 2) {
			
			return true;
		} else {
			return false;
		}
	}
}
