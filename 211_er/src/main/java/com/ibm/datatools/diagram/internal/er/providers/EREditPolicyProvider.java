package com.ibm.datatools.diagram.internal.er.providers;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.diagram.internal.er.editparts.relationships.ERLabelEditPart;
import com.ibm.datatools.diagram.internal.er.editpolicies.AddERDiagramActionBarEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.AddERRelatedElementsEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERDragDropEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERViewComponentEditPolicy;
import com.ibm.datatools.diagram.internal.er.editpolicies.ERVisibilityComponentEditPolicy;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ViewComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.VisibilityComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.CreateEditPoliciesOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.IEditPolicyProvider;
import org.eclipse.gmf.runtime.notation.Diagram;

/**
 * This class prepares all needed editPolicies and installs them on an editPart. 
 *
 */

public class EREditPolicyProvider extends AbstractProvider implements
		IEditPolicyProvider
{

	/**
	 * This method installs the editPolicies which are required by the given editPart
	 * @param editPart
	 */
	public void createEditPolicies(EditPart editPart)
	{
		// A null edit part installs nothing.
		if (editPart != null)
		{
			if (editPart instanceof DiagramEditPart)
			{

				Diagram diagram = ((DiagramEditPart) editPart).getDiagramView();

				if (isDataEditor(diagram))
				{
					// The cast holds because isDataEditor has just confirmed the view is a
					// DataDiagram.
					if (isSupportedDiagram((DataDiagram) diagram))
					{
						installDiagramActionBarEditPolicy(editPart);
						installDnDEditPolicy(editPart);
					}
				}
			} 
			else if (editPart.getEditPolicy(EditPolicy.COMPONENT_ROLE) instanceof ViewComponentEditPolicy)
			{
				editPart.installEditPolicy(EditPolicy.COMPONENT_ROLE,
						new ERViewComponentEditPolicy());
			} else if (editPart instanceof ERLabelEditPart
					&& editPart.getEditPolicy(EditPolicy.COMPONENT_ROLE) instanceof VisibilityComponentEditPolicy)
			{
				{
					editPart.installEditPolicy(EditPolicy.COMPONENT_ROLE,
							new ERVisibilityComponentEditPolicy());
				}
			}
		}
	}

	/**
	 * Checks whether the operation creates edit policies for a diagram edit part
	 * or for an edit part with a view or visibility component edit policy.
	 * @param operation
	 */
	public boolean provides(IOperation operation)
	{

		if (operation instanceof CreateEditPoliciesOperation)
		{
			EditPart editPart = ((CreateEditPoliciesOperation) operation)
					.getEditPart();
			// Must match the cases createEditPolicies acts on; editPart is dereferenced here
			// without a null check.
			if (editPart instanceof DiagramEditPart || 
					(editPart.getEditPolicy(EditPolicy.COMPONENT_ROLE) instanceof ViewComponentEditPolicy) ||
					(editPart.getEditPolicy(EditPolicy.COMPONENT_ROLE) instanceof VisibilityComponentEditPolicy))
			{
				return true;
			} 
			else
			{

				return false;
			}

		}
		return false;
	}

	/**
	 * Installs actionbar edit policies
	 * 
	 */
	protected void installDiagramActionBarEditPolicy(EditPart editPart)
	{
		// Installing under an existing role key replaces the policy already held there.
		editPart.installEditPolicy("PopupBarEditPolicy",
				new AddERDiagramActionBarEditPolicy());
		editPart.installEditPolicy("ShowElementsPolicy",
				new AddERRelatedElementsEditPolicy());

	}

	/**
	 * Installs drag and drop edit policy
	 */
	protected void installDnDEditPolicy(EditPart editPart)
	{
		editPart.installEditPolicy("DragDropPolicy",
				new ERDragDropEditPolicy());
	}

	/**
	 * Returns whether the given data diagram is supported
	 * @param dataDiagram
	 *            the data diagram
	 * @return true if the diagram is supported. 
	 */
	protected boolean isSupportedDiagram(DataDiagram dataDiagram)
	{
		// Only a diagram whose kind value is 1 and notation value is 2 gets the action bar and
		// drag and drop policies.
		if (dataDiagram.getKind().getValue() == 1
				&& dataDiagram.getNotation().getValue() == 2)
		{

			return true;
		} 
		else
		{
			return false;
		}
	}

	private boolean isDataEditor(Diagram diagram)
	{
		if (diagram instanceof DataDiagram)
		{
			return true;
		}
		return false;
	}

}
