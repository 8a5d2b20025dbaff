/*
 * Replaces the popup bar edit policy so that the diagram assistant is not shown on storage
 * diagrams and on component shapes that subclasses accept. The provider service first asks
 * provides, which accepts only a CreateEditPoliciesOperation in one of two cases. The first is a
 * DiagramEditPart whose view DiagramAnnotationUtil marks as a storage diagram. The second is a
 * ComponentEditPart whose semantic Component passes stereotypeProvided. The service then calls
 * createEditPolicies on that part.
 */
package com.ibm.datatools.db2.storage.diagram.internal.ui.providers;

import com.ibm.datatools.diagram.internal.core.util.DiagramAnnotationUtil;
import com.ibm.xtools.uml.ui.diagrams.component.internal.editparts.ComponentEditPart;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.PopupBarEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.CreateEditPoliciesOperation;
import org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.IEditPolicyProvider;
import org.eclipse.uml2.uml.Component;

/**
 * EditPolicyProvider implementation which provides the storage diagram
 * edit policies.
 */
public abstract class StorageEditPolicyProvider extends AbstractProvider
		implements IEditPolicyProvider {

	private static class Policy extends PopupBarEditPolicy {
		final StorageEditPolicyProvider provider;

		private Policy(StorageEditPolicyProvider provider) {
			this.provider = provider;
		}

		/**
		 * Do not show the diagram assistant
		 */
		protected boolean shouldShowDiagramAssistant() {
			// Returning false keeps the assistant hidden for every part this policy is installed
			// on.
			return false;
		}
	}

	/**
	 * @see IEditPolicyProvider#createEditPolicies(EditPart)
	 */
	public void createEditPolicies(EditPart editPart) {
			// GEF keeps one policy per role, so installing under this role replaces any popup bar
			// policy already there.
			editPart.installEditPolicy(
				"PopupBarEditPolicy", //$NON-NLS-1$
				new Policy(this));
	}

	/**
	 * @see IProvider#provides(IOperation)
	 */
	public boolean provides(IOperation op) {
		if (!(op instanceof CreateEditPoliciesOperation))
			return false;
		EditPart editPart = ((CreateEditPoliciesOperation) op).getEditPart();
		if (editPart instanceof DiagramEditPart) 
		{
			DiagramEditPart diagram = (DiagramEditPart) editPart;
			if (DiagramAnnotationUtil.isStorageDiagram(diagram.getDiagramView()))
			{
				return true;
			}
		} 
		else if (editPart instanceof ComponentEditPart) 
		{
			IGraphicalEditPart component = (IGraphicalEditPart) editPart;
			// The semantic element is cast to Component; an unresolved element yields null and the
			// part is not handled.
			Component element = (Component) component.resolveSemanticElement();
			if (element == null)
				return false;
			return stereotypeProvided(element);
		}
		return false;
	}

	/**
	 * Subclasses decide which components, typically by stereotype, receive the policy.
	 */
	public abstract boolean stereotypeProvided(Component component);
}
