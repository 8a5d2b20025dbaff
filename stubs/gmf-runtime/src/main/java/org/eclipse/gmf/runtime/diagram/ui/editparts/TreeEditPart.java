// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.TreeEditPart of the graphical modelling runtime
// (not served): an outline tree item (served GEF 3.2) over a notation view, labelled with the name of the
// model element the view shows (else the view's type); a leaf unless a subclass gives it children.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.editparts.AbstractTreeEditPart;
import org.eclipse.gmf.runtime.notation.View;

public class TreeEditPart extends AbstractTreeEditPart {

	public TreeEditPart(Object model) {
		super(model);
	}

	protected String getText() {
		if (!(getModel() instanceof View)) {
			return String.valueOf(getModel());
		}
		View view = (View) getModel();
		EObject element = view.getElement();
		if (element != null) {
			EStructuralFeature name = element.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
			if (name != null && element.eGet(name) != null) {
				return String.valueOf(element.eGet(name));
			}
		}
		return view.getType() == null ? "" : view.getType(); //$NON-NLS-1$
	}

	/** The editing domain of the part's model (of a view, its element's). */
	public org.eclipse.emf.transaction.TransactionalEditingDomain getEditingDomain() {
		Object model = getModel();
		return model instanceof org.eclipse.emf.ecore.EObject
				? org.eclipse.emf.transaction.util.TransactionUtil.getEditingDomain((org.eclipse.emf.ecore.EObject) model) : null;
	}
}
