// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionEditPart of the graphical modelling
// runtime (not served): a GEF connection edit part (served GEF 3.2) over a notation edge; its figure is
// the connection the subclass makes (createConnectionFigure), by default a polyline.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramEditDomain;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

public abstract class ConnectionEditPart extends AbstractConnectionEditPart implements IGraphicalEditPart, IPrimaryEditPart, NotificationListener {

	private final AdapterImpl listener = new AdapterImpl() {
		public void notifyChanged(Notification notification) {
			if (isActive() && !notification.isTouch()) {
				ConnectionEditPart.this.notifyChanged(notification);
			}
		}
	};

	public ConnectionEditPart(View view) {
		setModel(view);
	}

	public View getNotationView() {
		return (View) getModel();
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
		return GraphicalEditPart.getDiagramPreferencesHint(this);
	}

	protected IMapMode getMapMode() {
		return GraphicalEditPart.getMapMode(this);
	}

	public IDiagramEditDomain getDiagramEditDomain() {
		return GraphicalEditPart.getDiagramEditDomain(this);
	}

	public IGraphicalEditPart findEditPart(EditPart epBegin, EObject element) {
		return GraphicalEditPart.find(epBegin == null ? this : epBegin, element);
	}

	/** Whether the edge shows a semantic element (a relationship), not only a notational link. */
	public boolean isSemanticConnection() {
		return getNotationView().getElement() != null;
	}

	protected IFigure createFigure() {
		return createConnectionFigure();
	}

	protected Connection createConnectionFigure() {
		return new PolylineConnection();
	}

	protected void createEditPolicies() {
		createDefaultEditPolicies();
		org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.EditPolicyService.getInstance().createEditPolicies(this);
	}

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

	/** Hears the edge and its styles. */
	protected void addNotationalListeners() {
		getNotationView().eAdapters().add(listener);
		for (java.util.Iterator i = getNotationView().getStyles().iterator(); i.hasNext();) {
			((EObject) i.next()).eAdapters().add(listener);
		}
	}

	protected void removeNotationalListeners() {
		getNotationView().eAdapters().remove(listener);
		for (java.util.Iterator i = getNotationView().getStyles().iterator(); i.hasNext();) {
			((EObject) i.next()).eAdapters().remove(listener);
		}
	}

	/** Hears the semantic element. */
	protected void addSemanticListeners() {
		EObject element = resolveSemanticElement();
		if (element != null && !element.eAdapters().contains(listener)) {
			element.eAdapters().add(listener);
		}
	}

	protected void removeSemanticListeners() {
		EObject element = resolveSemanticElement();
		if (element != null) {
			element.eAdapters().remove(listener);
		}
	}

	/** The labels of the connection: the edge's visible children. */
	protected java.util.List getModelChildren() {
		return new java.util.ArrayList(getNotationView().getVisibleChildren());
	}

	protected void handleNotificationEvent(Notification notification) {
		refresh();
	}

	/** Refreshes once both ends are set (GEF refreshes again when the second end comes). */
	public void refresh() {
		if (getSource() != null && getTarget() != null) {
			super.refresh();
		}
	}

	/** The listeners added to other objects, by the filter id they were added under. */
	private final java.util.Map listenerFilters = new java.util.HashMap();

	/** Lets the listener hear the changes of the element until removeListenerFilter(filterId). */
	protected void addListenerFilter(String filterId, final NotificationListener listener, EObject element) {
		removeListenerFilter(filterId);
		AdapterImpl adapter = new AdapterImpl() {
			public void notifyChanged(Notification notification) {
				if (!notification.isTouch()) {
					listener.notifyChanged(notification);
				}
			}
		};
		element.eAdapters().add(adapter);
		listenerFilters.put(filterId, new Object[] { element, adapter });
	}

	protected void removeListenerFilter(String filterId) {
		Object[] filter = (Object[]) listenerFilters.remove(filterId);
		if (filter != null) {
			((EObject) filter[0]).eAdapters().remove(filter[1]);
		}
	}

	/** Hands a change of the edge on to handleNotificationEvent. */
	public void notifyChanged(Notification notification) {
		handleNotificationEvent(notification);
	}

	public org.eclipse.gmf.runtime.notation.Diagram getDiagramView() {
		return getNotationView().getDiagram();
	}

	/** The edge's view (a connection is a top element). */
	public View getPrimaryView() {
		return getNotationView();
	}

	/** The line width of the edge: its int style named lineWidth (the served notation's line style has none); -1 if none. */
	protected int getLineWidth() {
		org.eclipse.gmf.runtime.notation.IntValueStyle style = (org.eclipse.gmf.runtime.notation.IntValueStyle) getNotationView()
				.getNamedStyle(org.eclipse.gmf.runtime.notation.NotationPackage.eINSTANCE.getIntValueStyle(), GraphicalEditPart.LINE_WIDTH_STYLE);
		return style == null ? -1 : style.getIntValue();
	}

	/** Sets the width of the connection's line (at least one device pixel). */
	protected void setLineWidth(int width) {
		if (getFigure() instanceof org.eclipse.draw2d.Shape) {
			((org.eclipse.draw2d.Shape) getFigure()).setLineWidth(getMapMode().DPtoLP(width < 0 ? 1 : width));
		}
	}

	protected void refreshLineWidth() {
		setLineWidth(getLineWidth());
	}

	/** The served notation keeps no line type: the line stays solid. */
	protected void refreshLineType() {
	}

	/** The served notation keeps no arrow styles: the ends keep the decorations their figure gives. */
	protected void refreshArrowSource() {
	}

	protected void refreshArrowTarget() {
	}

	/** Where a connection ending on this one (a tree branch) meets it: on its figure, toward the other end. */
	public org.eclipse.draw2d.ConnectionAnchor getTargetConnectionAnchor(org.eclipse.gef.Request request) {
		return new org.eclipse.draw2d.ChopboxAnchor(getFigure());
	}

	/** The edit part itself, its view or its semantic element when of the class asked; else the platform's adapters. */
	public Object getAdapter(Class key) {
		if (key.isInstance(this)) {
			return this;
		}
		if (key.isInstance(getModel())) {
			return getModel();
		}
		EObject element = resolveSemanticElement();
		if (element != null && key.isInstance(element)) {
			return element;
		}
		return org.eclipse.core.runtime.Platform.isRunning() ? super.getAdapter(key) : null;
	}
}
