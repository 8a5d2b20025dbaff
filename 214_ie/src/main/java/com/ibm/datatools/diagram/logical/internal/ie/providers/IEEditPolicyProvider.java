package com.ibm.datatools.diagram.logical.internal.ie.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.providers.EREditPolicyProvider;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IEActionBarEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IEDnDEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.IERelatedElementsEditPolicy;

import org.eclipse.gef.EditPart;

/**
 * Provider for creating the edit policies for the IE diagrams
 * 
 *
 */
public class IEEditPolicyProvider extends EREditPolicyProvider {
	/* (non-Javadoc)
	 * @see com.ibm.datatools.diagram.internal.er.providers.EREditPolicyProvider#installDiagramActionBarEditPolicy(org.eclipse.gef.EditPart)
	 */
	protected void installDiagramActionBarEditPolicy(EditPart editPart) {
		// This editpolicy provides the Diagram Action Bar for the Diagram editpart
		editPart.installEditPolicy("PopupBarEditPolicy", new IEActionBarEditPolicy()); //$NON-NLS-1$
		//add a policy for showing related elements on the diagram
		editPart.installEditPolicy("ShowElementsPolicy", new IERelatedElementsEditPolicy()); //$NON-NLS-1$
	}
	
	protected void installDnDEditPolicy(EditPart editPart) {
		// GEF keeps one policy per role, so this displaces any policy already installed under
		// "DragDropPolicy".
		editPart.installEditPolicy("DragDropPolicy", new IEDnDEditPolicy()); //$NON-NLS-1$
	}

	// supported: logical kind (0) with IE notation (2)
	protected boolean isSupportedDiagram(DataDiagram d) {
		boolean able = false;
		// Both conditions must hold. Logical kind with any other notation is rejected.
		if (d.getKind().getValue() == 0){
			if (d.getNotation().getValue() == 2){
				able = true;
			}
		}
		return able;
	}
}
