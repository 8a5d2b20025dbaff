/*
 * Fills the popup action bar of IE diagram shapes with the inherited entity entries and, for
 * dimensions, a Hierarchy creation entry. The hierarchy entry is added only when the view's
 * resource maps to a workspace file, the diagram has dimensional notation enabled, and the shape's
 * element is a dimension.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.policies;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.AddIEEntityActionBarEditPolicy;
import com.ibm.datatools.dimensional.diagram.logical.ui.utils.DimensionalIEType;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalIconsUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalTypeUtils;
import com.ibm.datatools.dimensional.diagram.utils.DimensionalUtils;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

public class AddIEHierarchyActionBarEditPolicy extends AddIEEntityActionBarEditPolicy
{
	public AddIEHierarchyActionBarEditPolicy()
	{
		super();
	}

    protected void buildHierarchyActionBar() {
        addPopupBarDescriptor(DimensionalIEType.HIERARCHY, DimensionalIconsUtils.getHierarchyImage());
    }
    
    
	protected void fillPopupBarDescriptors(){	
	    View theView = ((IGraphicalEditPart) getHost()).getNotationView();
        
            // A missing notation view, or a resource without a workspace file, leaves the bar
            // empty, with no entity entries either.
            if (theView == null){
                return;
            }
		
            if (EMFUtilities.getIFile(theView.eResource()) != null) {
				fillEntityActionDescriptors();
            
				
				Diagram diagram = theView.getDiagram();
				
				EObject eObj = ViewUtil.resolveSemanticElement(theView);
				// The entity entries are already in place at this point, so a non-dimension
				// element on a dimensional diagram keeps them and only lacks the hierarchy entry.
				if (DimensionalUtils.isDimensionalNotationEnabled(diagram)) {
					if (!DimensionalTypeUtils.isDimension(eObj))
						return;
					buildHierarchyActionBar();
				}
            }
	}
	
	
}
