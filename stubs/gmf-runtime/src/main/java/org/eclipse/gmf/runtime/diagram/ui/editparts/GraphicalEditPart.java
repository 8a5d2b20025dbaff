// Stand-in for org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart of the graphical modelling
// runtime (not served): a GEF graphical edit part (served GEF 3.2) over a notation view. Its children are
// the view's visible children, its connections the view's edges; while active it hears the changes of its
// view, its styles and its bounds (addNotationalListeners) and of the semantic element (addSemanticListeners) in
// handleNotificationEvent, which by default refreshes the children and the visuals.
package org.eclipse.gmf.runtime.diagram.ui.editparts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.core.listener.NotificationListener;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramEditDomain;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.FontStyle;
import org.eclipse.gmf.runtime.notation.IntValueStyle;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.draw2d.IFigure;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.FontData;

public abstract class GraphicalEditPart extends AbstractGraphicalEditPart implements IGraphicalEditPart, NotificationListener {

	/** Hands the changes of the objects it is added to on to handleNotificationEvent. */
	private final AdapterImpl listener = new AdapterImpl() {
		public void notifyChanged(Notification notification) {
			if (isActive() && !notification.isTouch()) {
				if ((notification.getFeature() == NotationPackage.eINSTANCE.getView_Styles()
						|| notification.getFeature() == NotationPackage.eINSTANCE.getNode_LayoutConstraint())
						&& notification.getNewValue() instanceof EObject) {
					addListenerTo((EObject) notification.getNewValue());
				}
				GraphicalEditPart.this.notifyChanged(notification);
			}
		}
	};

	/** The objects the listener is added to. */
	private final List listenedTo = new ArrayList();

	/** The part's accessible part, where a subclass makes one. */
	protected org.eclipse.gef.AccessibleEditPart accessibleEP;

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

	/** Installs the edit policies: its own (createDefaultEditPolicies), then those of the edit policy providers. */
	protected void createEditPolicies() {
		createDefaultEditPolicies();
		org.eclipse.gmf.runtime.diagram.ui.services.editpolicy.EditPolicyService.getInstance().createEditPolicies(this);
	}

	/** Installs this edit part's edit policies: by default the property handler (property change requests). */
	protected void createDefaultEditPolicies() {
		installEditPolicy("PropertyHandlerPolicy", new org.eclipse.gmf.runtime.diagram.ui.editpolicies.PropertyHandlerEditPolicy()); //$NON-NLS-1$
	}

	public void activate() {
		if (isActive()) {
			return;
		}
		super.activate();
		addNotationalListeners();
		addSemanticListeners();
	}

	public void deactivate() {
		removeSemanticListeners();
		removeNotationalListeners();
		super.deactivate();
	}

	/** Hears the view, its styles and its bounds (and those set later), as changes of the view. */
	protected void addNotationalListeners() {
		View view = getNotationView();
		addListenerTo(view);
		if (view != null) {
			for (Iterator i = view.getStyles().iterator(); i.hasNext();) {
				addListenerTo((EObject) i.next());
			}
		}
		if (view instanceof Node) {
			addListenerTo(((Node) view).getLayoutConstraint());
		}
	}

	protected void removeNotationalListeners() {
		View view = getNotationView();
		removeListenerFrom(view);
		if (view != null) {
			for (Iterator i = view.getStyles().iterator(); i.hasNext();) {
				removeListenerFrom((EObject) i.next());
			}
		}
		if (view instanceof Node) {
			removeListenerFrom(((Node) view).getLayoutConstraint());
		}
	}

	protected void addSemanticListeners() {
		addListenerTo(resolveSemanticElement());
	}

	protected void removeSemanticListeners() {
		for (Iterator i = new ArrayList(listenedTo).iterator(); i.hasNext();) {
			EObject o = (EObject) i.next();
			if (o != getNotationView() && !(getNotationView() != null && getNotationView().getStyles().contains(o))
					&& !(getNotationView() instanceof Node && ((Node) getNotationView()).getLayoutConstraint() == o)) {
				removeListenerFrom(o);
			}
		}
	}

	/** The listeners added to other objects, by the filter id they were added under. */
	private final Map listenerFilters = new HashMap();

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

	/** Lets the listener hear the changes of the element's feature until removeListenerFilter(filterId). */
	protected void addListenerFilter(String filterId, final NotificationListener listener, EObject element,
			final EStructuralFeature feature) {
		addListenerFilter(filterId, new NotificationListener() {
			public void notifyChanged(Notification notification) {
				if (notification.getFeature() == feature) {
					listener.notifyChanged(notification);
				}
			}
		}, element);
	}

	protected void removeListenerFilter(String filterId) {
		Object[] filter = (Object[]) listenerFilters.remove(filterId);
		if (filter != null) {
			((EObject) filter[0]).eAdapters().remove(filter[1]);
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

	/** Hands a change of the view or the semantic element on to handleNotificationEvent. */
	public void notifyChanged(Notification notification) {
		handleNotificationEvent(notification);
	}

	/** The diagram the view of this edit part is on: the model of the viewer's contents. */
	public Diagram getDiagramView() {
		return (Diagram) getRoot().getContents().getModel();
	}

	/** The figure the child's figure goes in; the content pane by default. */
	protected IFigure getContentPaneFor(IGraphicalEditPart editPart) {
		return getContentPane();
	}

	/** The value a style feature takes when the view does not set it: the feature's default. */
	public Object getPreferredValue(EStructuralFeature feature) {
		return feature.getDefaultValue();
	}

	/** Whether the edit part may be edited (direct edit, deletion); true by default. */
	public boolean isEditModeEnabled() {
		return true;
	}

	/** Sets the font of the figure. */
	protected void setFont(FontData fontData) {
		getFigure().setFont(JFaceResources.getResources().createFont(FontDescriptor.createFrom(fontData)));
	}

	/** Sets the figure's font from the font style of the view (or of its top element's view). */
	protected void refreshFont() {
		View view = getPrimaryView();
		FontStyle style = view == null ? null : (FontStyle) view.getStyle(NotationPackage.eINSTANCE.getFontStyle());
		if (style != null && style.getFontName() != null) {
			setFont(new FontData(style.getFontName(), style.getFontHeight(),
					(style.isBold() ? SWT.BOLD : SWT.NORMAL) | (style.isItalic() ? SWT.ITALIC : SWT.NORMAL)));
		}
	}

	/** Name of the int style of a view that holds its line width (the served notation's line style has none). */
	public static final String LINE_WIDTH_STYLE = "lineWidth"; //$NON-NLS-1$

	/** The line width of the view: its int style named lineWidth; -1 if it has none. */
	protected int getLineWidth() {
		View view = getNotationView();
		IntValueStyle style = view == null ? null
				: (IntValueStyle) view.getNamedStyle(NotationPackage.eINSTANCE.getIntValueStyle(), LINE_WIDTH_STYLE);
		return style == null ? -1 : style.getIntValue();
	}

	/** Sets the figure's line width from the view's. */
	protected void refreshLineWidth() {
		setLineWidth(getLineWidth());
	}

	/** Sets the line width of the figure; nothing by default. */
	protected void setLineWidth(int width) {
	}

	/** Sets the colour the figure draws its text and lines in. */
	protected void setFontColor(org.eclipse.swt.graphics.Color color) {
		getFigure().setForegroundColor(color);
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
