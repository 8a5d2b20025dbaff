package com.ibm.datatools.dsoe.ui.wf.review.wce.dialog;

import com.ibm.datatools.dsoe.vph.common.ui.HintCustomizationPanel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.JoinGraphDiagramEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.JoinGraphEditPartFactory;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.JoinGraphNodeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.JoinGraphScopeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.util.DiagramLayoutUtility;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphQueryBlockModel;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.FreeformGraphicalRootEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class TableJoinGraphPanel extends Composite {
	protected HintCustomizationPanel.UIContext context = null;

	private DefaultEditDomain editDomain;

	private GraphicalViewer graphicalViewer;

	private FigureCanvas viewerControl = null;

	private IJoinGraphQueryBlockModel model = null;

	private JoinGraphDiagramModel viewModel = null;

	private ZoomManager zoomManager = null;

	private KeyHandler sharedKeyHandler;

	private ActionRegistry actionRegistry;

	/**
	 * Creates the UI
	 * 
	 * @param parent
	 *            the parent Composite
	 * @param style
	 *            the style
	 */
	public TableJoinGraphPanel(Composite parent, int style) {
		// The edit domain must be set before setGraphicalViewer, which registers the viewer with
		// getEditDomain().
		super(parent, style);
		setLayout(new FillLayout());

		setEditDomain(new DefaultEditDomain(null));
		setGraphicalViewer(new ScrollingGraphicalViewer());
		// The canvas is created here, before configureGraphicalViewer, because that method
		// attaches a focus listener to viewerControl.
		viewerControl = (FigureCanvas) getGraphicalViewer().createControl(this);
		// configureGraphicalViewer replaces this root with a ScalableFreeformRootEditPart, which
		// exportCurrentToImage and getZoomManager depend on.
		getGraphicalViewer().setRootEditPart(new FreeformGraphicalRootEditPart());
		configureGraphicalViewer();
		initializeGraphicalViewer();
	}

	/**
	 * Exports the currently displayed diagram
	 * 
	 * @return An SWT image of the currently displayed diagram. It is up to the caller to dispose
	 *         the image when done with it.
	 */
	public Image exportCurrentToImage() {
		// The returned image is owned by the caller. Only the Graphics and GC used to paint it are
		// disposed here.
		Device device = viewerControl.getDisplay();
		Image image = null;
		GC gc = null;
		Graphics g = null;

		try {
			// get the full size of the diagram
			ScalableFreeformRootEditPart rootEditPart = (ScalableFreeformRootEditPart) graphicalViewer
					.getRootEditPart();
			IFigure figure = rootEditPart.getLayer(LayerConstants.PRINTABLE_LAYERS);
			Rectangle r = figure.getBounds();

			// create an appropriate sized image
			image = new Image(device, r.width, r.height);

			// use the GC to paint the figure of the diagram to the image
			gc = new GC(image);
			g = new SWTGraphics(gc);
			// Freeform bounds may start away from the origin. Shifting by the negated origin puts
			// the diagram's top-left at image pixel (0,0). For example, bounds at (-50, 20) shift
			// by (+50, -20).
			g.translate(r.x * -1, r.y * -1);
			figure.paint(g);
		} finally {
			// clean up
			if (g != null)
				g.dispose();

			if (gc != null)
				gc.dispose();
		}

		return image;
	}

	/**
	 * Return the ZoomManager
	 * 
	 * @return the ZoomManager
	 */
	public ZoomManager getZoomManager() {
		return zoomManager;
	}

	/**
	 * Initialize the style for viewer control. This is usually done once at the creation time.
	 */
	private void initializeGraphicalViewer() {
		// Starts with empty contents until setModel supplies a diagram.
		graphicalViewer.setContents(null);
		// The white background is skipped in high-contrast mode so the system colors stay in
		// effect.
		if (!Utility.isHighContrast()) {
			viewerControl.setBackground(Utility.getSystemColor(SWT.COLOR_WHITE));
		}
	}

	/**
	 * Gets a shared key handler that binds F2 to direct edit.
	 * 
	 * @return A shared KeyHandler
	 */
	protected KeyHandler getCommonKeyHandler() {
		// Created once. The F2 binding keeps whatever DIRECT_EDIT action the registry held at the
		// first call.
		if (sharedKeyHandler == null) {
			sharedKeyHandler = new KeyHandler();
			IAction action = getActionRegistry().getAction(GEFActionConstants.DIRECT_EDIT);
			sharedKeyHandler.put(KeyStroke.getPressed(SWT.F2, 0), action);

		}
		return sharedKeyHandler;
	}

	/**
	 * Returns the ActionRegistry.
	 * 
	 * @return ActionRegistry The action registry
	 */
	protected ActionRegistry getActionRegistry() {
		if (actionRegistry == null) {
			actionRegistry = new ActionRegistry();
		}
		return actionRegistry;
	}

	/**
	 * Sets up the graphical viewer
	 */
	private void configureGraphicalViewer() {
		ScalableFreeformRootEditPart root = new ScalableFreeformRootEditPart();
		// The zoom manager comes from this root, so it stays valid only while this root is
		// installed.
		zoomManager = root.getZoomManager();

		graphicalViewer.setRootEditPart(root);
		graphicalViewer.setEditPartFactory(new JoinGraphEditPartFactory());
		graphicalViewer.setKeyHandler(new GraphicalViewerKeyHandler(graphicalViewer)
				.setParent(getCommonKeyHandler()));
		viewerControl.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				graphicalViewer.getSelectedEditParts();
				// When the canvas gains focus with no node or scope selected, the first node or
				// scope is selected so keyboard navigation has a starting point.
				if (!selectedNodeExist())
					setDefaultFocusEditPart();
			}

			public void focusLost(FocusEvent e) {
			}
		});
	}

	/**
	 * Returns the editDomain.
	 * 
	 * @return EditDomain The edit domain
	 */
	protected DefaultEditDomain getEditDomain() {
		return editDomain;
	}

	/**
	 * Returns the graphicalViewer.
	 * 
	 * @return GraphicalViewer The viewer
	 */
	protected GraphicalViewer getGraphicalViewer() {
		return graphicalViewer;
	}

	/**
	 * Set the editDomain.
	 * 
	 * @param anEditDomain
	 *            a EditDomain object
	 */
	protected void setEditDomain(DefaultEditDomain anEditDomain) {
		editDomain = anEditDomain;
	}

	/**
	 * Adds the viewer to the edit domain and sets it as the graphicalViewer.
	 * 
	 * @param viewer
	 *            the viewer to be used for the diagram
	 */
	protected void setGraphicalViewer(GraphicalViewer viewer) {
		getEditDomain().addViewer(viewer);
		graphicalViewer = viewer;
	}

	/**
	 * Sets the diagram model
	 * 
	 * @param model
	 *            the join graph query block model
	 * @param showLocalPredicates
	 *            whether local predicates are shown
	 * @param showJoinPredicates
	 *            whether join predicates are shown
	 */
	public void setModel(IJoinGraphQueryBlockModel model, boolean showLocalPredicates,
			boolean showJoinPredicates) {
		// model must not be null. It is flagged as laid out before the spring layout below
		// positions the diagram.
		model.setLayoutCalculated(true);
		this.model = model;
		JoinGraphDiagramModel qbmodel = new JoinGraphDiagramModel(this.model, showLocalPredicates,
				showJoinPredicates, context);
		DiagramLayoutUtility.layoutJoinGraphWithSpringLayoutAlgorithm(qbmodel);
		graphicalViewer.setContents(qbmodel);
		viewerControl.redraw();
		// Kept so resetModel can reinstall the same laid-out diagram. It stays null until setModel
		// is called.
		viewModel = qbmodel;
	}

	/**
	 * Only node and scope edit parts count. A selection holding just other parts returns false.
	 */
	private boolean selectedNodeExist() {
		List selectedParts = graphicalViewer.getSelectedEditParts();
		if (selectedParts == null || selectedParts.size() == 0)
			return false;
		else {
			Iterator iterator = selectedParts.iterator();
			while (iterator.hasNext()) {
				Object obj = iterator.next();
				if (obj instanceof JoinGraphNodeEditPart) {
					return true;
				} else if (obj instanceof JoinGraphScopeEditPart) {
					return true;
				}
			}
			return false;
		}
	}

	@SuppressWarnings("unchecked")
	private void setDefaultFocusEditPart() {
		RootEditPart root = graphicalViewer.getRootEditPart();
		if (root == null)
			return;

		List children = root.getChildren();
		if (children == null || children.size() <= 0)
			return;

		// Only the first root child is examined, and it must be the diagram edit part. The first
		// node or scope among its children, in child order, gets selected.
		Object child = children.get(0);
		if (child instanceof JoinGraphDiagramEditPart) {
			JoinGraphDiagramEditPart diagram = (JoinGraphDiagramEditPart) child;
			children = diagram.getChildren();
			if (children == null || children.size() <= 0)
				return;

			Iterator iterator = children.iterator();
			while (iterator.hasNext()) {
				Object child_ = iterator.next();
				if (child_ instanceof JoinGraphNodeEditPart) {
					JoinGraphNodeEditPart node = (JoinGraphNodeEditPart) child_;
					graphicalViewer.select(node);
					return;
				} else if (child_ instanceof JoinGraphScopeEditPart) {
					JoinGraphScopeEditPart node = (JoinGraphScopeEditPart) child_;
					graphicalViewer.select(node);
					return;
				}
			}
		}

	}

	public FigureCanvas getViewerControl() {
		return viewerControl;
	}

	public IJoinGraphQueryBlockModel getModel() {
		return model;
	}

	public JoinGraphDiagramModel getViewModel() {
		return viewModel;
	}

	/**
	 * Resets the contents of the graphical viewer to the current view model and redraws it.
	 */
	public void resetModel() {
		// Before any setModel call, viewModel is null and the viewer is left empty.
		graphicalViewer.setContents(viewModel);
		viewerControl.redraw();
	}
	
}
