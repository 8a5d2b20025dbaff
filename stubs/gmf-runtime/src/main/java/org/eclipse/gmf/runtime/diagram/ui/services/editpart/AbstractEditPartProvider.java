// Stand-in for org.eclipse.gmf.runtime.diagram.ui.services.editpart.AbstractEditPartProvider of the
// graphical modelling runtime (not served): provides the edit part class a subclass gives for a view
// (getDiagramEditPartClass, getNodeEditPartClass, getEdgeEditPartClass), made with the view as its one
// argument.
package org.eclipse.gmf.runtime.diagram.ui.services.editpart;

import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public abstract class AbstractEditPartProvider extends AbstractProvider implements IEditPartProvider {

	public EditPart createEditPart(View view) {
		Class c = getEditPartClass(view);
		if (c == null) {
			return null;
		}
		try {
			return (EditPart) c.getConstructor(new Class[] { View.class }).newInstance(new Object[] { view });
		} catch (NoSuchMethodException e) {
			try {
				return (EditPart) c.getConstructor(new Class[] { org.eclipse.emf.ecore.EObject.class }).newInstance(new Object[] { view });
			} catch (Exception e2) {
				throw new IllegalStateException(c.getName(), e2);
			}
		} catch (Exception e) {
			throw new IllegalStateException(c.getName(), e);
		}
	}

	/** The root edit part of a diagram's viewer: a diagram root edit part. */
	public org.eclipse.gef.RootEditPart createRootEditPart(Diagram diagram) {
		return new org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramRootEditPart();
	}

	/** The edit part class of the view by its kind; null if none. */
	protected Class getEditPartClass(View view) {
		if (view instanceof Diagram) {
			return getDiagramEditPartClass(view);
		}
		if (view instanceof Edge) {
			return getEdgeEditPartClass(view);
		}
		if (view instanceof Node) {
			return getNodeEditPartClass(view);
		}
		return null;
	}

	protected Class getDiagramEditPartClass(View view) {
		return null;
	}

	protected Class getNodeEditPartClass(View view) {
		return null;
	}

	protected Class getEdgeEditPartClass(View view) {
		return null;
	}

	public boolean provides(IOperation operation) {
		return operation instanceof CreateGraphicEditPartOperation
				&& getEditPartClass(((CreateGraphicEditPartOperation) operation).getView()) != null
				|| operation instanceof CreateRootEditPartOperation
				&& getDiagramEditPartClass(((CreateRootEditPartOperation) operation).getView()) != null;
	}
}
