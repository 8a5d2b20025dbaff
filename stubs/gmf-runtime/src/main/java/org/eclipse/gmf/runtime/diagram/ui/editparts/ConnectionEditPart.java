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
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramEditDomain;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.View;

public abstract class ConnectionEditPart extends AbstractConnectionEditPart implements IGraphicalEditPart, IPrimaryEditPart {

	private final AdapterImpl listener = new AdapterImpl() {
		public void notifyChanged(Notification notification) {
			if (isActive() && !notification.isTouch()) {
				handleNotificationEvent(notification);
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
	}

	protected void createDefaultEditPolicies() {
	}

	public void activate() {
		super.activate();
		getNotationView().eAdapters().add(listener);
	}

	public void deactivate() {
		getNotationView().eAdapters().remove(listener);
		super.deactivate();
	}

	protected void handleNotificationEvent(Notification notification) {
		refresh();
	}
}
