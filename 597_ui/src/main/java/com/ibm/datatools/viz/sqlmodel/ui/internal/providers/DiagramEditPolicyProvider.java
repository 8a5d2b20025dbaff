/*
 * Installs GEF edit policies on edit parts that belong to UML data diagrams. provides first
 * decides whether this provider answers a CreateEditPoliciesOperation, and createEditPolicies then
 * adds the policies. Every accepted edit part gets the SQL model action bar policy, but only the
 * diagram edit part itself also gets the drag-and-drop policy.
 */
package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.policies.AddSQLModelActionBarEditPolicy;
import com.ibm.datatools.viz.sqlmodel.ui.internal.providers.policies.DiagramVizDragDropEditPolicy;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.CreateEditPoliciesOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.IEditPolicyProvider;

public class DiagramEditPolicyProvider extends AbstractProvider implements IEditPolicyProvider
{
    public void createEditPolicies(EditPart editPart)
    {
    	editPart.installEditPolicy("PopupBarEditPolicy", new AddSQLModelActionBarEditPolicy());

    	// The drag-and-drop policy goes only on the diagram root, so shapes and connections inside
    	// it get just the action bar policy from this provider.
    	if (editPart instanceof DiagramEditPart)
        {
    		editPart.installEditPolicy("DragDropPolicy", new DiagramVizDragDropEditPolicy());
        }
    }

    public boolean provides(IOperation operation)
    {
        if (operation instanceof CreateEditPoliciesOperation)
        {
            EditPart ep = ((CreateEditPoliciesOperation)operation).getEditPart();
            // Operations of any other type, and edit parts that are not graphical, fall through to
            // false.
            if (ep instanceof IGraphicalEditPart)
            {
                return DiagramAnnotationUtil.isUMLDataDiagram((IGraphicalEditPart)ep);
            }
        }

        return false;
    }
}
