/*
 * Fills the popup bar shown over a view shape. It acts only in project-explorer diagrams whose
 * resource resolves to a workspace file. It first adds the standard view actions from the base
 * class. It then appends a hierarchy creation entry when the element is a dimension and
 * dimensional notation is on.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.policies;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramViewKind;
import com.ibm.datatools.diagram.internal.er.editpolicies.AddERViewActionBarEditPolicy;
import com.ibm.datatools.dimensional.diagram.physical.ui.utils.DimensionalERType;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalTypeUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

public class AddHierarchyViewActionBarEditPolicy extends AddERViewActionBarEditPolicy {
	
	public AddHierarchyViewActionBarEditPolicy() {
		super();
	}

	protected void buildHierarchyActionBar() {
		addPopupBarDescriptor(DimensionalERType.HIERARCHY, DimensionalIconsUtils.getHierarchyImage());
	}
	
	protected void fillPopupBarDescriptors() {
		View theView = ((IGraphicalEditPart)getHost()).getNotationView();
			
		// The host's diagram must be a DataDiagram for this cast; any other view kind leaves the
		// bar empty.
		if( theView == null || ((DataDiagram)theView.getDiagram()).getViewKind() != DataDiagramViewKind.PROJECT_EXPLORER_LITERAL ) {
			return;
		}

		// Without a workspace file, neither the view actions nor the hierarchy entry are added.
		IFile file = EMFUtilities.getIFile(theView.eResource());
		
			
		if (file != null){
			// View actions come first, so the hierarchy entry appears after them.
			fillViewActionDescriptors();
			Diagram diagram = theView.getDiagram();
			EObject eObj = ViewUtil.resolveSemanticElement(theView);
			// Both conditions are needed; the hierarchy entry is added only for a dimension in a
			// diagram with dimensional notation.
			if (DimensionalUtils.isDimensionalNotationEnabled(diagram)
					&& DimensionalTypeUtils.isDimension(eObj)) {
				buildHierarchyActionBar();	
			}
		}
	}


	
}
