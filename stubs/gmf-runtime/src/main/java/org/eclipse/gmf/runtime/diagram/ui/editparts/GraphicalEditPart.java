// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart of the graphical modelling
// runtime (not served): a GEF graphical edit part (served GEF 3.2) over a notation view. Its children are
// the view's visible children, its connections the view's edges; while active it hears the changes of its
// view (addNotationalListeners) and of the semantic element (addSemanticListeners) in
// handleNotificationEvent, which by default refreshes the children and the visuals.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramEditDomain;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

public abstract class GraphicalEditPart extends AbstractGraphicalEditPart implements IGraphicalEditPart {

	/** Hands the changes of the objects it is added to on to handleNotificationEvent. */
	private final AdapterImpl listener = new AdapterImpl() {
		public void notifyChanged(Notification notification) {
			if (isActive() && !notification.isTouch()) {
				handleNotificationEvent(notification);
			}
		}
	};

	/** The objects the listener is added to. */
	private final List listenedTo = new ArrayList();

	public GraphicalEditPart(EObject model) {
		setModel(model);
	}

	public View getNotationView() {
		Object model = getModel();
		return model instanceof View ? (View) model : null;
	}

	public EObject resolveSemanticElement() {
		return ViewUtil.resolveSemanticElement(getNotationView());
	}

	public TransactionalEditingDomain getEditingDomain() {
		return TransactionUtil.getEditingDomain(getNotationView());
	}

	public Object getStructuralFeatureValue(EStructuralFeature feature) {
		return ViewUtil.getStructuralFeatureValue(getNotationView(), feature);
	}

	public void setStructuralFeatureValue(EStructuralFeature feature, Object value) {
		ViewUtil.setStructuralFeatureValue(getNotationView(), feature, value);
	}

	public PreferencesHint getDiagramPreferencesHint() {
		return getDiagramPreferencesHint(this);
	}

	static PreferencesHint getDiagramPreferencesHint(EditPart part) {
		Object root = part.getRoot();
		return root instanceof IDiagramPreferenceSupport ? ((IDiagramPreferenceSupport) root).getPreferencesHint()
				: PreferencesHint.USE_DEFAULTS;
	}

	/** The map mode of the diagram (its root edit part's). */
	protected IMapMode getMapMode() {
		return getMapMode(this);
	}

	static IMapMode getMapMode(EditPart part) {
		Object root = part.getRoot();
		return root instanceof DiagramRootEditPart ? ((DiagramRootEditPart) root).getMapMode() : MapModeUtil.getMapMode();
	}

	public IDiagramEditDomain getDiagramEditDomain() {
		return getDiagramEditDomain(this);
	}

	static IDiagramEditDomain getDiagramEditDomain(EditPart part) {
		Object domain = part.getViewer() == null ? null : part.getViewer().getEditDomain();
		return domain instanceof IDiagramEditDomain ? (IDiagramEditDomain) domain : null;
	}

	public IGraphicalEditPart findEditPart(EditPart epBegin, EObject element) {
		return find(epBegin == null ? this : epBegin, element);
	}

	static IGraphicalEditPart find(EditPart part, EObject element) {
		if (part instanceof IGraphicalEditPart && ((IGraphicalEditPart) part).resolveSemanticElement() == element) {
			return (IGraphicalEditPart) part;
		}
		for (Iterator i = part.getChildren().iterator(); i.hasNext();) {
			IGraphicalEditPart found = find((EditPart) i.next(), element);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The nearest edit part at or above this one that is a diagram's top element (a shape, a connection). */
	public IGraphicalEditPart getTopGraphicEditPart() {
		EditPart part = this;
		while (part != null && !(part instanceof IPrimaryEditPart)) {
			part = part.getParent();
		}
		return part instanceof IGraphicalEditPart ? (IGraphicalEditPart) part : null;
	}

	/** The view of the top element this edit part belongs to (its own view when none). */
	public View getPrimaryView() {
		IGraphicalEditPart top = getTopGraphicEditPart();
		return top == null ? getNotationView() : top.getNotationView();
	}

	/** The child edit part whose view is of the type (semantic hint) given; null if none. */
	public IGraphicalEditPart getChildBySemanticHint(String semanticHint) {
		for (Iterator i = getChildren().iterator(); i.hasNext();) {
			Object child = i.next();
			if (child instanceof IGraphicalEditPart) {
				View view = ((IGraphicalEditPart) child).getNotationView();
				if (view != null && semanticHint.equals(view.getType())) {
					return (IGraphicalEditPart) child;
				}
			}
		}
		return null;
	}

	/** The child that stands for this edit part (its first); null without children. */
	public EditPart getPrimaryChildEditPart() {
		return getChildren().isEmpty() ? null : (EditPart) getChildren().get(0);
	}

	/** Shows or hides the figure (deselecting the edit part when hidden). */
	protected void setVisibility(boolean visible) {
		if (!visible && getSelected() != SELECTED_NONE && getViewer() != null) {
			getViewer().deselect(this);
		}
		getFigure().setVisible(visible);
	}

	protected List getModelChildren() {
		View view = getNotationView();
		return view == null ? new ArrayList() : new ArrayList(view.getVisibleChildren());
	}

	protected List getModelSourceConnections() {
		return visible(getNotationView() == null ? null : getNotationView().getSourceEdges());
	}

	protected List getModelTargetConnections() {
		return visible(getNotationView() == null ? null : getNotationView().getTargetEdges());
	}

	private static List visible(List edges) {
		List result = new ArrayList();
		if (edges != null) {
			for (Iterator i = edges.iterator(); i.hasNext();) {
				View edge = (View) i.next();
				if (edge.isVisible()) {
					result.add(edge);
				}
			}
		}
		return result;
	}

	/** Installs the edit policies through createDefaultEditPolicies. */
	protected void createEditPolicies() {
		createDefaultEditPolicies();
	}

	/** Installs this edit part's edit policies; none by default. */
	protected void createDefaultEditPolicies() {
	}

	public void activate() {
		super.activate();
		addNotationalListeners();
		addSemanticListeners();
	}

	public void deactivate() {
		removeSemanticListeners();
		removeNotationalListeners();
		super.deactivate();
	}

	protected void addNotationalListeners() {
		addListenerTo(getNotationView());
	}

	protected void removeNotationalListeners() {
		removeListenerFrom(getNotationView());
	}

	protected void addSemanticListeners() {
		addListenerTo(resolveSemanticElement());
	}

	protected void removeSemanticListeners() {
		for (Iterator i = new ArrayList(listenedTo).iterator(); i.hasNext();) {
			EObject o = (EObject) i.next();
			if (o != getNotationView()) {
				removeListenerFrom(o);
			}
		}
	}

	/** Lets handleNotificationEvent hear the changes of the object. */
	protected void addListenerTo(EObject object) {
		if (object != null && !listenedTo.contains(object)) {
			object.eAdapters().add(listener);
			listenedTo.add(object);
		}
	}

	protected void removeListenerFrom(EObject object) {
		if (object != null && listenedTo.remove(object)) {
			object.eAdapters().remove(listener);
		}
	}

	/** Reacts to a change of the view or the semantic element: refreshes children, connections and visuals. */
	protected void handleNotificationEvent(Notification notification) {
		refresh();
	}
}
