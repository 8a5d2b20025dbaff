package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.ui.dialogs.ExpansionType;
import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateConnectionViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.ShowRelatedElementsRequest;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.MapModeUtil;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.emf.core.util.EObjectAdapter;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Provides a general framework for adding related elements of a selected
 * element on Data Model Diagram.
 */
abstract class AbstractERShowRelatedElementsCommand extends AbstractTransactionalCommand {

	protected DiagramEditPart			diagramEP;
	protected DataToolsCompositeCommand	cc;
	protected List						connectors		= new ArrayList();
	protected List						visitedList		= new LinkedList();
	protected Map						views			= new HashMap();
	protected ShowRelatedElementsRequest	showRequest;
	
	private ShapeNodeEditPart			shapeEditPart;
	protected Diagram					diagram;
	private int							directionResult;

	private Point						initialPoint;

	protected IAdaptable getSelectedShape() {
		return new EObjectAdapter(shapeEditPart.getNotationView());
	}

	private Point getSelectedShapeCoordinate() {
		Point location = shapeEditPart.getLocation();
		location = new Point(location.x + shapeEditPart.getSize().width, location.y + shapeEditPart.getSize().height);
		return (Point)MapModeUtil.getMapMode().LPtoDP(location);
	}
	
	/**
	 * Constructs a new AbstractERShowRelatedElementsCommand
	 * with the given label.
	 * @param label the command label
	 * @param diagramEP the diagram edit part
	 * @param targetObjects the selected edit parts
	 * @param request the Show Related Elements request
	 */
	protected AbstractERShowRelatedElementsCommand(
			String label,
			DiagramEditPart diagramEP,
			List targetObjects,
			ShowRelatedElementsRequest request) {

		super(DataToolsPlugin.getDefault().getEditingDomain(), label, getWorkspaceFiles(diagramEP.getDiagramView()));
		this.diagramEP = diagramEP;
		diagram = (Diagram) diagramEP.getDiagramView();
		showRequest = request;
		// Only the first selected edit part is used. The list must be non-empty and its first
		// entry must be a ShapeNodeEditPart, or construction throws.
		shapeEditPart = (ShapeNodeEditPart) targetObjects.get(0);
		// shapeEditPart must be set before this call. The point is the selected shape's
		// bottom-right corner in device units, and new shapes cascade from it.
		initialPoint = getSelectedShapeCoordinate();
		// Both snapshots are taken at construction, so shapes and connectors added to the diagram
		// later are not seen when the command runs.
		collectExistingConnectors();
		collectExistingViews();
		cc = new DataToolsCompositeCommand(getLabel());
	}

	/**
	 * Information about an existing connector.
	 */
	public static class ConnectorInfo {
		/** The connector. */
		public Edge		connector;
		/** Related element. */
		public EObject	relationship;
		/** Source view. */
		public IAdaptable 	sourceView;
		/** Target view. */
		public IAdaptable 	targetView;
		/** Semantic hint. */
		public String	semanticHint;
		/** Property. */
		public boolean checked;

		/**
		 * Describes an edge already on the diagram: semanticHint is null and checked is false.
		 */
		public ConnectorInfo(Edge connectorEdge) {
			connector = connectorEdge;
			relationship = (EObject) ViewUtil
				.resolveSemanticElement((View) connectorEdge);
			sourceView = new EObjectAdapter(connectorEdge.getSource());
			targetView = new EObjectAdapter(connectorEdge.getTarget());
			semanticHint = null;
			checked = false;
		}

		/**
		 * Describes a connector this command plans to create. There is no edge yet, so connector
		 * is null.
		 */
		ConnectorInfo(
			EObject relationship,
			IAdaptable sourceView,
			IAdaptable targetView,
			boolean checked) {

			this.connector = null;
			this.relationship = relationship;
			this.sourceView = sourceView;
			this.targetView = targetView;
			this.semanticHint = "";
			this.checked = checked;
		}

	}

	/**
	 * Adds a Map entry that associated the specified element to
	 * a view object on the diagram to the information map.
	 * @param eObj the specified element
	 * @param view the view object
	 */
	private void addExistingView(EObject eObj, Object view) {
		// An element can appear in several views on one diagram, so each key holds a list of
		// views.
		if (views.containsKey(eObj)) {
			List list = (List) views.get(eObj);
			list.add(view);
			views.put(eObj, list);
		} else {
			List list = new ArrayList();
			list.add(view);
			views.put(eObj, list);
		}
	}

	/**
	 * Collects all the diagram views as <key, value> pair in a
	 * Map, where key is the element and value its corresponding
	 * view object.
	 */
	private void collectExistingViews() {
		for (Iterator iter = diagram.getChildren().iterator(); iter.hasNext();) {
			View view = (View) iter.next();
			EObject eObj = (EObject) ViewUtil.resolveSemanticElement(view);
			// Views with no semantic element are left out of the map.
			if (eObj != null) {
				addExistingView(eObj, new EObjectAdapter(view));
			}
		}
	}

	/**
	 * Creates the outgoing and incoming connector for the specified
	 * element with respect to the selected element on the diagram.
	 * @param view the diagram view
	 * @param element the specified element
	 */
	private void createConnector(IAdaptable view[], EObject element) {
		// visitedList stops an element from being expanded twice, which also ends the recursion
		// when relationships form a cycle.
		if (!visitedList.contains(element)) {
			visitedList.add(element);
			// Only the first view is expanded, and with the flag false. So this second level adds
			// connectors only to shapes already on the diagram and never adds shapes.
			addIncomingElements(view[0], element, false);
			addOutgoingElements(view[0], element, false);
		}
	}
	
	/**
	 * Resolves what elements are expanded.
	 * @return the expansion type
	 */
	protected ExpansionType getExpansionType() {
		// 1 maps to outgoing, 0 to incoming and anything else to both. directionResult starts at
		// 0, so this yields INCOMING until displayShowRelatedDialog has run.
		return  (directionResult == 1) ? ExpansionType.OUTGOING :
					(directionResult == 0) ? ExpansionType.INCOMING : ExpansionType.BOTH;
		
	}

	/**
	 * Always expands in both directions without showing a dialog.
	 * @return the expansion direction
	 */
	protected int displayShowRelatedDialog() {
		directionResult = 2;
		return 2;
	}

	/**
	 * Adds the elements on the other end of the outgoing 
	 * connectors.
	 * Add relationship connectors between elements.
	 * @param sourceView the source
	 * @param element the element
	 * @param sourceExistingFlag true if the element is
	 * already on diagram, false otherwise
	 */
	protected abstract void addOutgoingElements(IAdaptable sourceView, EObject element, boolean sourceExistingFlag);

	/**
	 * Adds the elements on the other end of the incoming 
	 * connectors.
	 * Add relationship connectors between elements.
	 * @param sourceView the source
	 * @param element the element
	 * @param sourceExistingFlag true if the element is
	 * already on diagram, false otherwise
	 */
	protected abstract void addIncomingElements(IAdaptable sourceView, EObject element, boolean sourceExistingFlag);
	
	/**
	 * Gets the views of the element.
	 * @param element the element
	 * @return the views
	 */
	protected IAdaptable[] findShapeViews(EObject element) {
		List list = (List) views.get(element);
		// Returns an empty array, never null, when the element has no view.
		return list == null ? new IAdaptable[0] : (IAdaptable[]) list.toArray(new IAdaptable[list.size()]);
	}

	/**
	 * Collects existing connectors. 
	 */
	protected void collectExistingConnectors() {
		for (Iterator iter = diagram.getEdges().iterator(); iter.hasNext();) {
			Edge view = (Edge) iter.next();
			EObject relationship = (EObject) ViewUtil.resolveSemanticElement(view);
			// Edges with no semantic element are not recorded, so they never count as existing
			// connectors.
			if (relationship != null) {
				connectors.add(new ConnectorInfo(view));
			}
		}
	}

	protected class CreateConnectorRequest {
		private IAdaptable[]	sourceViews;
		private IAdaptable[]	targetViews;
		private EObject			relationship;
		private IElementType	elementType;

		/**
		 * Create connector(s) request.
		 * Create connector request to be used in multiple
		 * source/target view cases.
		 * The <code>source</code> is only one view. 
		 * While the target views are one or more.
		 * @param source the source view
		 * @param target the target element
		 * @param relationship the relationship
		 */
		public CreateConnectorRequest(IAdaptable source, EObject target, EObject relationship) {
			this.sourceViews = new IAdaptable[] { source };
			// Target views are resolved now from the views map. If the target has no view, the
			// array is empty and createConnector adds nothing.
			this.targetViews = findShapeViews(target);
			this.relationship = relationship;
		}

		/**
		 * Create connector(s) request in the opposite
		 * direction as the previous constructor.
		 * @param source the source element
		 * @param target the target view
		 * @param relationship the relationship
		 */
		public CreateConnectorRequest(EObject source, IAdaptable target, EObject relationship) {
			sourceViews = findShapeViews(source);
			targetViews = new IAdaptable[] { target };
			this.relationship = relationship;
		}

		/** 
		 * Returns the source views
		 * @return the source views
		 */
		public final IAdaptable[] getSourceView() {
			return this.sourceViews;
		}

		/**
		 * Returns the target views
		 * @return the target views
		 */
		public final IAdaptable[] getTargetView() {
			return this.targetViews;
		}

		/**
		 * Returns the relationship
		 * @return the relationship
		 */
		public final EObject getRelationship() {
			return this.relationship;
		}

		/**
		 * Returns the element type
		 * @return the element type
		 */
		public final IElementType getElementType() {
			return this.elementType;
		}

	}
	
	protected void addConnector(EObject source, IAdaptable target, EObject relationship, boolean sourceExistingFlag) {
		
		IAdaptable[] sourceViews = createNewShape(source, sourceExistingFlag);
		// No view means the element was neither added nor found, so no connector is drawn.
		if (sourceViews.length == 0) {
			return;
		}
		// When the other end is the selected shape, the newly reached element is expanded one
		// level further before its own connector is requested.
		if (target.equals(getSelectedShape())) {
			createConnector(sourceViews, source);
		}
		createConnector(new CreateConnectorRequest(source, target, relationship));
	}

	protected void addConnector(IAdaptable source, EObject target, EObject relationship, boolean targetExistingFlag) {
		
		IAdaptable[] targetViews = createNewShape(target, targetExistingFlag);
		if (targetViews.length == 0) {
			return;
		}
		if (source.equals(getSelectedShape())) {
			createConnector(targetViews, target);
		}
		createConnector(new CreateConnectorRequest(source, target, relationship));
	}
	
	protected void createConnector(CreateConnectorRequest req) {
		// One connector is planned per source/target view pair, so an element shown in several
		// views gets a connector to each.
		for (int i = 0, n = req.getTargetView().length; i < n; i++) {
			EObject relationship = req.getRelationship();
			IAdaptable[] source = req.getSourceView();
			for (int j = 0, m = source.length; j < m; j++) {
				IAdaptable targetView = req.getTargetView()[i];
				if (!existsConnector(relationship, source[j], targetView)) {
					Command connectorCommand =
						CreateConnectionViewRequest.getCreateCommand(
							new EObjectAdapter(relationship), source[j],
							targetView, diagramEP,
							new PreferencesHint("ER_DIAGRAM_PREFERENCES"));
					cc.compose(new CommandProxy(connectorCommand));
					// Recording the planned connector makes later identical requests in the same
					// run skip it.
					connectors.add(new ConnectorInfo(relationship, source[j], targetView, true));
				}
			}
		}
	}
	
	protected IAdaptable[] createNewShape(EObject otherEnd, boolean add) {
		IAdaptable[] result = new IAdaptable[0];
		// With add true, existing views are reused, and a new view is created only when the
		// element has none. If the diagram gives no executable command, the empty result is
		// returned and the caller draws nothing.
		if (add && (result = findShapeViews(otherEnd)).length == 0) {
			CreateViewRequest createViewRequest =
				new CreateViewRequest(otherEnd, new PreferencesHint("ER_DIAGRAM_PREFERENCES"));

			// Each new shape is placed 20 right and 20 below the previous one, starting from the
			// selected shape's corner. For example, a corner of (300, 200) gives (320, 220), then
			// (340, 240). The shared point is changed in place.
			initialPoint.x = initialPoint.x + 20;
			initialPoint.y = initialPoint.y + 20;
			createViewRequest.setLocation(initialPoint);

			Command command = diagramEP.getCommand(createViewRequest);
			if ((command != null) && command.canExecute()) {
				cc.compose(new CommandProxy(command));
				// Registering the new view means later lookups of the same element during this
				// command reuse it instead of creating a second shape.
				addExistingView(otherEnd, ((List) createViewRequest.getNewObject()).get(0));
				return new IAdaptable[]{(IAdaptable)((List) createViewRequest.getNewObject()).get(0)};
			}
		} else if (!add) {
			return findShapeViews(otherEnd);
		}
		return result;
	}
	
		protected boolean existsConnector(EObject relationship, IAdaptable sourceView, IAdaptable targetView) {
		for (Iterator iter = connectors.iterator(); iter.hasNext();) {
			ConnectorInfo info = (ConnectorInfo) iter.next();
			if ((info.relationship != null)
				&& info.relationship.equals(relationship)
				&& info.sourceView.equals(sourceView)
				&& info.targetView.equals(targetView)) {

				return true;
			}
		}
		return false;
	}

	/**
	 * After this, connectors and views are null, so any later use of them throws
	 * NullPointerException.
	 */
	protected void cleanup() {
		diagramEP = null;
		connectors.clear();
		connectors = null;
		views.clear();
		views = null;
		super.cleanup();
	}

}
