// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ListCompartmentEditPart of the graphical
// modelling runtime (not served): a compartment that lists its children one below the other: the children
// in the order of getSortedChildren, less those of getFilteredChildren.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.notation.View;

public abstract class ListCompartmentEditPart extends ResizableCompartmentEditPart {

	public ListCompartmentEditPart(EObject model) {
		super(model);
	}

	protected List getModelChildren() {
		List children = new ArrayList(getSortedChildren());
		children.removeAll(getFilteredChildren());
		return children;
	}

	/** The child views in the order shown: the view's visible children as they stand by default. */
	protected List getSortedChildren() {
		View view = getNotationView();
		return view == null ? new ArrayList() : new ArrayList(view.getVisibleChildren());
	}

	/** The child views filtered out; none by default. */
	protected List getFilteredChildren() {
		return new ArrayList();
	}

	/** Whether the change is of the semantic element's children (one of its containment references). */
	protected boolean hasModelChildrenChanged(org.eclipse.emf.common.notify.Notification evt) {
		return evt.getNotifier() == resolveSemanticElement()
				&& evt.getFeature() instanceof org.eclipse.emf.ecore.EReference
				&& ((org.eclipse.emf.ecore.EReference) evt.getFeature()).isContainment();
	}
}
