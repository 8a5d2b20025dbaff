/*
 * Keeps the node figures of one access plan diagram in a Draw2D layer with an XYLayout, and lays
 * them out from the DiagramImpl model using measured node-font metrics and the current scale.
 * Selection, hover tips and the selection marker are tracked here, but the tip and marker figures
 * are added to the parent DiagramFigure at this layer's offset (dx, dy) rather than to the layer
 * itself. Layout rebuilds, left/right and up/down flips, and scale changes all recompute
 * diagramBounds and push the new scale or layout to the node figures and the connection layer.
 * Every call to getBounds also hands the layer rectangle to both connection layers, so they stay
 * the same size as the node area.
 */
package com.ibm.datatools.dsoe.apg.zos.ui.figure;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.model.impl.APGSize;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.TransformUtilities;
import com.ibm.datatools.dsoe.apg.zos.ui.AccessPlanGraphPanel;
import com.ibm.datatools.dsoe.apg.zos.ui.DescriptorDialog;
import com.ibm.datatools.dsoe.apg.zos.ui.util.APGGraphics2D;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DiagramNodesLayer extends Figure {
	/**
	 * Model whose nodes are drawn here; when null, getBounds reports an empty rectangle and
	 * createFigureContent does nothing.
	 */
	DiagramImpl diagramImpl = null;
	/**
	 * Model node of the current selection; changeSelectedNode sets it together with
	 * selectedNodeFigure, and compares against it to skip reselecting the same node.
	 */
	NodeImpl selectedNode = null;
	private NodeFigure selectedNodeFigure = null;
	private boolean needToCalculatePosition = true;
	private boolean needToRebuildLabel;
	/**
	 * Spacing passed to the model's layout, derived from the node font in createFigureContent and
	 * reverseLeftAndRightFigureContent.
	 */
	private APGSize sizeOfSpacing = null;
	private APGProperties properties;
	private boolean threeDView = true;
	private boolean showNodeHighLight = true;
	private boolean forPrint = false;
	/**
	 * Scaled size of the whole diagram, including threeDOffset; getBounds and getDiagramBounds
	 * read it, so the content must be built before either is called on a non-null model.
	 */
	private Dimension diagramBounds = null;
	//This is the diagram location in parent Figure
	private int dx = 0;
	private int dy = 0;
	private Rectangle viewportRect;
	/**
	 * Hover tip for the node under the mouse; it lives in parentFig, not in this layer.
	 */
	private NodeTipInfoFigure infoStringFig = null;
	/**
	 * Marker drawn around the selected node; like the tip, it is a child of parentFig.
	 */
	private NodeSelectionSymbolFigure selectedSysmbolFig = null;
	/**
	 * Node whose tip is currently shown; mouseMoved compares against it so the tip is not rebuilt
	 * while the mouse stays on one node.
	 */
	private NodeFigure currentShowPopInfoNode = null;
	private boolean popupInfoShow;

	private DiagramFigure parentFig = null;
	/**
	 * Added to the model's width and height before scaling; for example, a 400 x 300 model at
	 * scale 1.5 gives bounds of 615 x 465.
	 */
	final private static int threeDOffset = 10;

	private AccessPlanGraphPanel apgPanel;
	/**
	 * Vertical flip state; layout rebuilds reapply the flip when it is set, because calculateView
	 * produces an unflipped layout.
	 */
	private boolean isReversedUp = false;
	/**
	 * Horizontal flip state, passed into calculateView so the layout itself is mirrored.
	 */
	private boolean isReversedLeft = false;

	private static String ARROWPOLYGON_1 = "arrowpolygon_1";
	/**
	 * Zoom factor applied to diagramBounds and pushed to every node figure and the connection
	 * layer.
	 */
	double scale = 1.0;
	DiagramConnectionsLayer connectionFig = null;
	DiagramDuplicateNodeConnectionLayer duplicateNodeConnectionLayer;
	APGSWTImageConvertService imageConvertService = null;
	/**
	 * Raw list of DescriptorDialog objects; the single-click path only reads its last element and
	 * trims it back to that one.
	 */
	ArrayList descriptorDialogs = new ArrayList();

	/**
	 * Values for the where argument of openDescriptorDialog; menu and double-click open a new
	 * dialog, while a single click reuses the latest one.
	 */
	public static final  int OPEN_DESCRIPTORDIALOG_FROM_MENU=1;
	public static final  int OPEN_DESCRIPTORDIALOG_FROM_MOUSE_CLICK=2;
	public static final  int OPEN_DESCRIPTORDIALOG_FROM_MOUSE_DOUBLECLICK=3;

	public DiagramNodesLayer(DiagramImpl model, APGProperties properties,
			DiagramFigure parentFig, double scale,
			AccessPlanGraphPanel apgPanel,
			DiagramConnectionsLayer connectionFig,DiagramDuplicateNodeConnectionLayer duplicateNodeConnectionLayer) {

		this.diagramImpl = model;
		this.properties = properties;
		this.parentFig = parentFig;
		this.scale = scale;
		this.apgPanel = apgPanel;
		needToCalculatePosition = true;
		needToRebuildLabel = true;
		this.connectionFig = connectionFig;
		this.duplicateNodeConnectionLayer=duplicateNodeConnectionLayer;
		this.setLayoutManager(new XYLayout());

		// Both listeners register themselves with this figure in their constructors, so their
		// references need not be kept.
		new DiagramNodesLayerMouseListener(this);
		new DiagramNodesLayerMouseMotionListener(this);
		// A failure while creating the image service or building the content is printed and
		// swallowed, leaving the layer with whatever was built before the error.
		try {

			imageConvertService = new APGSWTImageConvertService(model
					.getNodeCollection(), this.properties);
			createFigureContent();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * With an unknown where value nothing happens. In click mode, an empty descriptorDialogs list
	 * also does nothing, and a null or disposed last dialog empties the list without showing
	 * anything.
	 */
	public void openDescriptorDialog(NodeImpl nodeImpl,int where)
	{
		if(nodeImpl==null)
			return;
		//from menu,with previous dialog being kept
		if((where==OPEN_DESCRIPTORDIALOG_FROM_MENU) | (where==OPEN_DESCRIPTORDIALOG_FROM_MOUSE_DOUBLECLICK) )
		{
			Shell shell =PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			DescriptorDialog dia=new DescriptorDialog(shell,properties,nodeImpl);
			dia.open();
			return;
		}
		//From single click, reuse previous opened dialog
		if(where==OPEN_DESCRIPTORDIALOG_FROM_MOUSE_CLICK)
		{
			if(descriptorDialogs.size()>0)
			{
				// Only the most recently added dialog is reused; older ones are disposed below,
				// and the list is then left holding just this one.
				DescriptorDialog dia=(DescriptorDialog)descriptorDialogs.get(descriptorDialogs.size()-1);
				if(dia==null || dia.isDisposed())
				{
					descriptorDialogs.clear();
					return;
				}
				dia.displayNodeDescriptor(nodeImpl);
				//Keep the latest dialog
				for( int i=0;i< descriptorDialogs.size()-1;i++)
				{
					DescriptorDialog dialog=(DescriptorDialog)descriptorDialogs.get(i);
					if(dialog!=null)
						dialog.disposeDialog();
				}
				descriptorDialogs.clear();
				descriptorDialogs.add(dia);
			}

		}
	}

	public NodeImpl getCurrentSelectedNodeImpl() {
		if (this.selectedNodeFigure == null)
			return null;
		return selectedNodeFigure.nodeImpl;
	}

	/*(non-Javadoc)
	 * @see org.eclipse.draw2d.Figure#getMinimumSize(int, int)
	 */
	public Dimension getMinimumSize(int w, int h) {
		// Ignores the width and height hints and returns the current bounds size, so the layer
		// never reports a minimum smaller than the whole diagram.
		return new Dimension(getBounds().width, getBounds().height);
	}

	/**
	 * @return Returns the bounds.
	 */
	public org.eclipse.draw2d.geometry.Rectangle getBounds() {


		// Has a side effect on every call: the computed rectangle is pushed to both connection
		// layers so they cover the same area as the nodes.
		org.eclipse.draw2d.geometry.Rectangle rect = null;
		if(this.diagramImpl==null)
			rect=new  org.eclipse.draw2d.geometry.Rectangle(0, 0, 0,0);
		else
			rect=new org.eclipse.draw2d.geometry.Rectangle(this.dx, this.dy,
				diagramBounds.width, diagramBounds.height);

		//Set bounding rect to connect to extend editor area
		connectionFig.setBoundingRect(rect);
		this.duplicateNodeConnectionLayer.setBoundingRect(rect);
		return rect;
	}

	/**
	 * @return Returns the selectedNode.
	 */
	public Figure getSelectedNodeFigure() {
		return this.selectedNodeFigure;
	}

	/**
	 * With no selection, the model's root node is selected by its id; this requires a non-null
	 * model with a root.
	 */
	public void resetSelectedNode() {
		if (this.selectedNodeFigure != null) {
			this.changeSelectedNode(this.selectedNodeFigure);

		} else {

			String rootNodeID = this.getDiagramImpl().getRootNodeImpl()
					.getNodeId();
			this.setSelectedNode(rootNodeID);
		}

	}

	/**
	 * Add figure for connection to connection layer.
	 * @param conFig
	 */
	public void addConnection(NodeConnectionFigure conFig) {
		connectionFig.add(conFig);
		//Set bounding Rect for connection figure
		connectionFig.getLayoutManager().setConstraint(
				connectionFig,
				new Rectangle(this.getBounds().x, this.getBounds().y, -1, -1));

	}

	/**
	 * select the node contains point (x,y)
	 * @param x
	 * @param y
	 * @return
	 */
	private NodeFigure locateNode(int x, int y) {

		// Scans the children in order and returns the first one whose bounds contain the point, so
		// earlier children win where bounds overlap; every child is cast to NodeFigure.
		List children = this.getChildren();
		int count = children.size();
		for (int i = 0; i < count; i++) {
			NodeFigure child = (NodeFigure) children.get(i);
			if (child != null && child.getBounds().contains(x, y)) {
				return child;
			}
		}
		return null;
	}

	/**
	 * Create all plan operator figure
	 */
	private void createFigureContent() {

		try {
			if (diagramImpl == null)
				return;

			// Order matters: old node figures and cached images are released first, and the tip
			// and marker are removed from parentFig before the selection fields that track them
			// are reset.
			this.dispose();
			APGGraphics2D render = new APGGraphics2D();
			Font nodeFont = properties.getNodeProperty().getNodeFont();

			this.removePopupInfoFigure();
			this.removeNodeSelectionSymbolFigure();
			this.removeAll();
			connectionFig.removeAll();

			this.selectedNode = null;
			this.selectedNodeFigure = null;
			this.currentShowPopInfoNode = null;
			this.popupInfoShow = false;
			this.selectedSysmbolFig = null;

			// A small scratch graphics context used only to measure the node font and lay out the
			// model; it is disposed once the layout is done.
			render.prepare(10, 10);
			Graphics2D g2 = render.getGraphics2D();
			// The quality hints are set before the font metrics are read, so measurement uses the
			// same rendering context as the layout.
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
					RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
					RenderingHints.VALUE_COLOR_RENDER_QUALITY);
			g2.setRenderingHint(RenderingHints.KEY_RENDERING,
					RenderingHints.VALUE_RENDER_QUALITY);
			FontMetrics fm = g2.getFontMetrics(nodeFont);

			// Horizontal spacing is maxAdvance/3 + 8 with a floor of 15, and vertical spacing is
			// the font height with a floor of 13. For example, a maxAdvance of 24 gives 16, a
			// maxAdvance of 12 gives 12 raised to 15, and a height of 11 becomes 13.
			this.sizeOfSpacing = new APGSize(Math.max(
					fm.getMaxAdvance() / 3 + 8, 15), Math.max(fm.getHeight(),
					13));
			//build node display string
			diagramImpl.buildDisplayedLabel(properties.getNodeProperty());
			//calculate the possion of each node
			diagramImpl
					.calculateView(sizeOfSpacing, g2, properties
							.getNodeProperty().getNodeFont(),this.isReversedLeft);
			diagramImpl.getRootNodeImpl().getNodeShapeFromProperty(properties.getNodeProperty());
			this.showNodeHighLight = properties.getNodeProperty()
					.getShowNodeHighLight();
			this.needToCalculatePosition = false;
			// Width and height get threeDOffset added before scaling, and the cast truncates the
			// result toward zero.
			this.diagramBounds = new Dimension((int) ((diagramImpl
					.getBoundingRectangle().width + threeDOffset) * scale),
					(int) ((diagramImpl.getBoundingRectangle().height + threeDOffset) * scale));
			render.dispose();
			// The offscreen images are generated before the root figure is created, and the
			// service is cleared again once that figure exists.
			imageConvertService.generateOffscreenAwtImage(this.scale,
					this.threeDView, this.showNodeHighLight, this.forPrint);
			//create root node
			NodeImpl root = diagramImpl.getRootNodeImpl();
			NodeFigure rootFig = new NodeFigure(properties, root, this.threeDView,scale,showNodeHighLight,forPrint,this);
			this.add(rootFig);
			this
					.getLayoutManager()
					.setConstraint(
							rootFig,
							new org.eclipse.draw2d.geometry.Rectangle(rootFig
									.getBounds().x, rootFig.getBounds().y, -1,
									-1));
			if (imageConvertService != null)
				imageConvertService.clear();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reverse diagram figure left and right
	 *
	 */
	private void reverseLeftAndRightFigureContent(boolean isReversedLeft) {

		// Repeats only the measuring and layout steps of createFigureContent, with the given
		// horizontal flip, and leaves figure creation to the caller.
		if (diagramImpl == null)
			return;

		APGGraphics2D render = new APGGraphics2D();
		Font nodeFont = properties.getNodeProperty().getNodeFont();
		this.dispose();
		this.removeAll();
		render.prepare(10, 10);
		Graphics2D g2 = render.getGraphics2D();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING,
				RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		g2.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);
		FontMetrics fm = g2.getFontMetrics(nodeFont);

		this.sizeOfSpacing = new APGSize(Math.max(fm.getMaxAdvance() / 3 + 8,
				15), Math.max(fm.getHeight(), 13));
		diagramImpl.calculateView(sizeOfSpacing, g2, properties
				.getNodeProperty().getNodeFont(),isReversedLeft);
		render.dispose();

	}

	public DiagramImpl getModel() {
		return this.diagramImpl;

	}

	/**
	 * Set selected node given node ID
	 * @param nodeid
	 */
	public void setSelectedNode(String nodeid) {

		//		find child node with nodeid
		List children = this.getChildren();
		int count = children.size();
		for (int i = 0; i < count; i++) {
			NodeFigure child = (NodeFigure) children.get(i);
			// Ids are matched case-insensitively; if no child matches, the selection is left
			// unchanged.
			if (child.getNodeImpl().getNodeId().compareToIgnoreCase(nodeid) == 0) {
				//unselect previous
				changeSelectedNode(child);
				return;
			}
		}

		return;
	}

	/**
	 * Set selected node given node
	 * @param selectedNode
	 */
	public void setSelectedNode(NodeImpl selectedNode) {
		List children = this.getChildren();
		int count = children.size();
		for (int i = 0; i < count; i++) {
			NodeFigure child = (NodeFigure) children.get(i);
			NodeImpl nodeImpl = child.getNodeImpl();
			// Matches by reference, not by id, so only the exact model instance held by a figure
			// selects it.
			if (nodeImpl == selectedNode) {
				changeSelectedNode(child);
				return;
			}
		}

	}

	/**
	 * Change old selected node with new node
	 * @param nodeFig
	 */
	private void changeSelectedNode(NodeFigure nodeFig) {
		// Reselecting the current node returns early, before the tip, marker, descriptor panel or
		// viewpoint are touched.
		if (nodeFig == null)
			return;
		NodeImpl nodeImpl = nodeFig.getNodeImpl();
		if (nodeImpl == this.selectedNode)
			return;

		//unselect previous selected node
		if (this.selectedNodeFigure != null)
			this.selectedNodeFigure.unselectNodeFigure();
		this.removePopupInfoFigure();
		this.currentShowPopInfoNode = null;
		this.selectedNode = nodeImpl;
		this.selectedNodeFigure = nodeFig;
		//set selected node
		this.selectedNodeFigure.selectNodeFigure();
		this.removeNodeSelectionSymbolFigure();
		// The marker is rebuilt rather than moved, because its position depends on the current dx,
		// dy, scale and the node's reversed state.
		this.selectedSysmbolFig = new NodeSelectionSymbolFigure(this,
				selectedNode, this.dx, this.dy, scale,nodeFig.isReversed());
		this.addSelectedSymbolFigure(this.selectedSysmbolFig);
		//update node description panel
		apgPanel.getNodeDescriptorPanel().displayDescriptor(selectedNode);
		//move viewpoint to selected node
		this.apgPanel.moveViewpointToSelectedNode();

	}

	/**
	 * Get diagram bond in parent figure
	 * @return
	 */
	public org.eclipse.draw2d.geometry.Rectangle getDiagramBounds() {
		// Same rectangle as getBounds, but without pushing it to the connection layers.
		return new org.eclipse.draw2d.geometry.Rectangle(this.dx, this.dy,
				diagramBounds.width, diagramBounds.height);
	}

	/**
	 * Get diagram node size
	 * @return
	 */
	public Dimension getDiagramSize() {
		return this.diagramBounds;
	}

	/**
	 * Get diagram position in parent figure
	 */
	public int getDx() {
		return dx;
	}

	/**
	 * Set x axis for node in parent figure
	 */
	public void setDx(int dx) {
		this.dx = dx;
	}

	/**
	 * Get diagram y axis position in parent figure
	 */
	public int getDy() {
		return dy;
	}

	/**
	 * Set diagram y aixs position in parent figure
	 */
	public void setDy(int dy) {
		this.dy = dy;
	}

	/**
	 * Remove Node selection symbol figure in parent figure
	 */
	private void removeNodeSelectionSymbolFigure() {
		//Remove selected Symbol
		if (this.selectedSysmbolFig != null
				&& this.parentFig.getChildren().contains(
						this.selectedSysmbolFig)) {
			parentFig.remove(this.selectedSysmbolFig);
			this.selectedSysmbolFig = null;
			parentFig.validate();
		}
	}

	/**
	 * Remove Node tips figure in parent figure
	 */
	private void removePopupInfoFigure() {

		//Remove popup information
		if (this.infoStringFig != null
				&& this.parentFig.getChildren().contains(this.infoStringFig)) {

			parentFig.remove(this.infoStringFig);
			this.infoStringFig = null;
			parentFig.validate();
		}

	}

	/**
	 * Adjust Node tips location in parent figure when viewport moved
	 */
	public void adjustPopupInfoFigureLocation() {
		// Rebuilds the tip with the current offset and viewport, only while one is actually shown
		// in parentFig.
		if (this.infoStringFig != null && this.currentShowPopInfoNode != null
				&& this.parentFig.getChildren().contains(this.infoStringFig)) {
			removePopupInfoFigure();
			infoStringFig = new NodeTipInfoFigure(this.currentShowPopInfoNode,
					properties, dx, dy, viewportRect, true, this);

			this.addPopupInfoFigure(infoStringFig);
			popupInfoShow = true;
		}
	}

	/**
	 * Adjust Node select symbol loaction in parent figure when viewport moved
	 */
	public void adjustSelectedSymbolFigureLoaction() {

		//Remove selected Symbol
		if (this.selectedSysmbolFig != null && this.selectedNode != null
				&& this.parentFig.getChildren().contains(selectedSysmbolFig)) {
			removeNodeSelectionSymbolFigure();
			this.selectedSysmbolFig = new NodeSelectionSymbolFigure(this,
					this.selectedNode, dx, dy, scale,selectedNodeFigure.isReversed());
			addSelectedSymbolFigure(selectedSysmbolFig);
		}

	}
	/**
	 * Add Node select symbol figure into parent figure
	 *
	 */
	private void addSelectedSymbolFigure(NodeSelectionSymbolFigure fig) {
		parentFig.add(fig);
		// Pins the figure at its own computed location with its preferred size, then validates
		// parentFig so the layout takes effect at once.
		parentFig.getLayoutManager().setConstraint(
				fig,
				new org.eclipse.draw2d.geometry.Rectangle(fig.getBounds().x, fig
						.getBounds().y, -1, -1));
		parentFig.validate();
	}

	/**
	 * Add node tips figure into parent figure
	 */
	private void addPopupInfoFigure(NodeTipInfoFigure fig) {
		parentFig.add(fig);
		parentFig.getLayoutManager().setConstraint(
				fig,
				new org.eclipse.draw2d.geometry.Rectangle(fig.getBounds().x, fig
						.getBounds().y, -1, -1));
		parentFig.validate();
	}

	/**
	 * Set current viewport rectangle
	 */
	public void setViewportRect(Rectangle viewportRect) {
		this.viewportRect = viewportRect;
	}

	/**
	 * Get diagram scale
	 * @return
	 */
	public double getScale() {
		return this.scale;
	}

	/**
	 * Reverse diagram figure left and right, and update each node shape
	 */
	protected void reverseDiagramLeftAndRight() {
		// Releases and removes all node figures and connections first, because the flipped layout
		// is recomputed from scratch. The tip, marker and selection fields are not reset here.
		this.dispose();

		//Re-build nodes
		this.removeAll();
		this.connectionFig.removeAll();

		// The flag is toggled before the layout runs, so calculateView receives the new horizontal
		// direction.
		isReversedLeft = !isReversedLeft;
		//Rebuild each node figure
		reverseLeftAndRightFigureContent(isReversedLeft);

		this.diagramBounds = new Dimension((int) ((diagramImpl
				.getBoundingRectangle().width + threeDOffset) * scale),
				(int) ((diagramImpl.getBoundingRectangle().height + threeDOffset) * scale));
		imageConvertService.generateOffscreenAwtImage(this.scale,
				this.threeDView, this.showNodeHighLight, this.forPrint);
		//create root node
		NodeImpl root = diagramImpl.getRootNodeImpl();
		NodeFigure rootFig = new NodeFigure(properties, root, this.threeDView,scale,showNodeHighLight,forPrint,this);
		this.add(rootFig);
		this
				.getLayoutManager()
				.setConstraint(
						rootFig,
						new org.eclipse.draw2d.geometry.Rectangle(rootFig
								.getBounds().x, rootFig.getBounds().y, -1, -1));

		//Reverse node position
		if (isReversedUp) {
			int y_axis = diagramImpl.getBoundingRectangle().y
					+ diagramImpl.getBoundingRectangle().height / 2;
			List children = this.getChildren();
			int count = children.size();
			for (int i = 0; i < count; i++) {
				NodeFigure child = (NodeFigure) children.get(i);
				child.getNodeImpl().setBoundingRectangle(
						TransformUtilities.reverseRetangleAlongWithY_Axis(
								child.getNodeImpl().getBoundingRectangle(),
								y_axis));
				child.setReversed(!child.isReversed());
				if (child.getNodeImpl().getNodeShapeType().compareToIgnoreCase(
						ARROWPOLYGON_1) == 0) {
					child.refreshNode();
				}

			}
			this.connectionFig.reverseDiagram();
		}

	}

	/**
	 * Reverse diagram up and down
	 */
	protected void reverseDiagramUpAndDown() {
		// The mirror line is the model's top plus half its height, using integer division; for
		// example, y=20 and height=301 give 170.
		int y_axis = diagramImpl.getBoundingRectangle().y
				+ diagramImpl.getBoundingRectangle().height / 2;

		List children = this.getChildren();
		int count = children.size();
		for (int i = 0; i < count; i++) {
			NodeFigure child = (NodeFigure) children.get(i);
			child.getNodeImpl().setBoundingRectangle(
					TransformUtilities.reverseRetangleAlongWithY_Axis(child
							.getNodeImpl().getBoundingRectangle(), y_axis));
			// Each figure's reversed flag is toggled, and only arrowpolygon_1 shapes are
			// refreshed, since only that shape type is redrawn here after the move.
			child.setReversed(!child.isReversed());
			if (child.getNodeImpl().getNodeShapeType().compareToIgnoreCase(
					ARROWPOLYGON_1) == 0) {
				child.refreshNode();
			}
		}
		// The connection layer is flipped in the same step, and the state flag changes only after
		// all nodes are moved.
		this.connectionFig.reverseDiagram();
		isReversedUp = !isReversedUp;

	}

	/**
	 * Rebuild image for print
	 */
	public void reBuildDiagramForPrint() {

		// Uses the print variant of image generation; otherwise it recomputes the bounds and
		// propagates the scale the same way reBuildDiagram does.
		imageConvertService.generateOffscreenAwtImageForPrint(this.scale);
		this.diagramBounds = new Dimension((int) ((diagramImpl
				.getBoundingRectangle().width + threeDOffset) * scale),
				(int) ((diagramImpl.getBoundingRectangle().height + threeDOffset) * scale));

		List children = this.getChildren();
		int count = children.size();
		for (int i = 0; i < count; i++) {
			NodeFigure child = (NodeFigure) children.get(i);
			child.setScale(scale);
		}
		// A failure while rescaling the connections is printed and does not stop the node rescale
		// that has already happened.
		try {
			connectionFig.setScale(scale);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Clear node selection for moving viewpoint
	 */
	public void clearNodeSelection() {
		//unselect previous selected node
		if (this.selectedNodeFigure != null)
			this.selectedNodeFigure.unselectNodeFigure();
		this.removePopupInfoFigure();
		this.currentShowPopInfoNode = null;
		removeNodeSelectionSymbolFigure();
	}

	/**
	 * Restore node selection
	 */
	public void restoreNodeSelection() {
		//reselect current selected node
		if (this.selectedNodeFigure != null) {
			// Restores the highlight and the marker only; the hover tip is not brought back.
			this.selectedNodeFigure.selectNodeFigure();

			this.removeNodeSelectionSymbolFigure();
			this.selectedSysmbolFig = new NodeSelectionSymbolFigure(this,
					selectedNode, this.dx, this.dy, scale,selectedNodeFigure.isReversed());
			this.addSelectedSymbolFigure(this.selectedSysmbolFig);
		}
	}

	public void reCalculateDiagram() {

		// The content is fully rebuilt, which resets the selection, and then any active vertical
		// flip is reapplied to the new layout.
		this.removeAll();
		this.connectionFig.removeAll();
		needToCalculatePosition = true;
		createFigureContent();
		if (isReversedUp) {
			int y_axis = diagramImpl.getBoundingRectangle().y
					+ diagramImpl.getBoundingRectangle().height / 2;

			List children = this.getChildren();
			int count = children.size();
			for (int i = 0; i < count; i++) {
				NodeFigure child = (NodeFigure) children.get(i);
				child.getNodeImpl().setBoundingRectangle(
						TransformUtilities.reverseRetangleAlongWithY_Axis(
								child.getNodeImpl().getBoundingRectangle(),
								y_axis));
				child.setReversed(!child.isReversed());
				if (child.getNodeImpl().getNodeShapeType().compareToIgnoreCase(
						ARROWPOLYGON_1) == 0) {
					child.refreshNode();
				}

			}
			this.connectionFig.reverseDiagram();
		}

	}

	public void reBuildDiagram() {
		// Regenerates the images at the current scale without changing it, then recomputes the
		// bounds and rescales the children and connections.
		imageConvertService.generateOffscreenAwtImage(this.scale);
		this.diagramBounds = new Dimension((int) ((diagramImpl
				.getBoundingRectangle().width + threeDOffset) * scale),
				(int) ((diagramImpl.getBoundingRectangle().height + threeDOffset) * scale));
		List children = this.getChildren();

		int count = children.size();

		for (int i = 0; i < count; i++) {
			NodeFigure child = (NodeFigure) children.get(i);
			child.setScale(scale);
		}
		try {
			connectionFig.setScale(scale);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void setScale(double scale) {
		// Changes smaller than 1e-7 are ignored to avoid a costly image regeneration; for example,
		// going from 1.0 to 1.00000001 is a no-op.
		if (Math.abs(this.scale - scale) < 0.0000001)
			return;
		this.scale = scale;

		imageConvertService.generateOffscreenAwtImage(this.scale);
		this.diagramBounds = new Dimension((int) ((diagramImpl
				.getBoundingRectangle().width + threeDOffset) * scale),
				(int) ((diagramImpl.getBoundingRectangle().height + threeDOffset) * scale));
		List children = this.getChildren();

		int count = children.size();

		for (int i = 0; i < count; i++) {
			NodeFigure child = (NodeFigure) children.get(i);
			child.setScale(scale);
		}
		try {
			connectionFig.setScale(scale);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * @param cx
	 *            x axis
	 * @param cy
	 *            y axis
	 */
	public void setOffset(int cx, int cy) {
		// Moves only the stored offset; the tip and marker follow only when the adjust methods are
		// called afterwards.
		this.dx = cx;
		this.dy = cy;
	}

	protected APGSWTImageConvertService getImageConvertService() {
		return imageConvertService;
	}

	/**
	 * Mouse Motion listener
	 *
	 *
	 */
	class DiagramNodesLayerMouseMotionListener implements MouseMotionListener {
		public DiagramNodesLayerMouseMotionListener(DiagramNodesLayer figure) {
			figure.addMouseMotionListener(this);
		}

		public void mouseDragged(MouseEvent me) {
			// The parent handles the drag first, then the active single-plan panel scrolls using
			// the event coordinates, if such a panel exists.
			parentFig.handleMouseDragged(me);
			if (apgPanel.getCurrentSingleAccessPlanGraphPanel() != null) {
				apgPanel.getCurrentSingleAccessPlanGraphPanel()
						.adjustViewPointLocation(
								new org.eclipse.swt.graphics.Point(me.x, me.y));
			}

		}

		public void mouseEntered(MouseEvent me) {

		}

		public void mouseExited(MouseEvent me) {

		}

		public void mouseHover(MouseEvent me) {

		}

		public void mouseMoved(MouseEvent me) {

			try {
				// Three cases: over empty space any tip is removed, over the node already showing
				// a tip nothing is rebuilt, and over a different node the old tip is replaced by a
				// new one.
				NodeFigure current = locateNode(me.x, me.y);
				if (current == null) {
					if (popupInfoShow == true && infoStringFig != null)
						removePopupInfoFigure();
					currentShowPopInfoNode = null;
					infoStringFig = null;
					popupInfoShow = false;

				} else {
					if (currentShowPopInfoNode != null
							&& currentShowPopInfoNode.getNodeImpl() == current
									.getNodeImpl()) {
						popupInfoShow = true;

					} else {
						currentShowPopInfoNode = current;
						if (popupInfoShow == true && infoStringFig != null)
							removePopupInfoFigure();
						infoStringFig = null;
						if (infoStringFig == null) {
							infoStringFig = new NodeTipInfoFigure(
									currentShowPopInfoNode, properties, dx, dy,
									viewportRect, true, DiagramNodesLayer.this);

							addPopupInfoFigure(infoStringFig);
							popupInfoShow = true;
						}
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Mouse Buttom Listener
	 *
	 *
	 */

	class DiagramNodesLayerMouseListener implements MouseListener {
		public DiagramNodesLayerMouseListener(DiagramNodesLayer figure) {
			figure.addMouseListener(this);

		}

		public void mousePressed(MouseEvent me) {
			// The press is forwarded to the parent before hit testing. A press on a node adds a
			// history entry even when that node is already selected.
			parentFig.handleMousePressed(me);
			NodeFigure selectionNode = locateNode(me.x, me.y);
			if (selectionNode != null) {
				//selected node
				changeSelectedNode(selectionNode);
				//add history node
				apgPanel.getBookmarkHistoryPanel().addHistoryItem(selectionNode.nodeImpl);
			}

		}

		public void mouseReleased(MouseEvent me) {

		}

		public void mouseDoubleClicked(MouseEvent me) {
			//Open a dialog for this node
			NodeFigure selectedNode = locateNode(me.x, me.y);
			if (selectedNode != null) {
				try {
					// For nodes that have duplicates, a double click toggles the duplicate lines
					// and adds or removes the node in the duplicate connection layer. The
					// descriptor dialog is opened in either case.
					if(selectedNode.getNodeImpl().getHavingDuplicateNode())
					{
							if(selectedNode.getNodeImpl().getShowingDuplicateLine())
							{
								selectedNode.getNodeImpl().setShowingDuplicateLine(false);
								parentFig.getDiagramDuplicateNodeConnectionLayer()
										.removeDuplicateNode(selectedNode.getNodeImpl());
							}
							else
							{
								selectedNode.getNodeImpl().setShowingDuplicateLine(true);
								parentFig.getDiagramDuplicateNodeConnectionLayer()
										.addDuplicateNode(selectedNode.getNodeImpl());
							}
						selectedNode.refreshNode();
						repaint();

					}
					openDescriptorDialog(selectedNode.nodeImpl,OPEN_DESCRIPTORDIALOG_FROM_MOUSE_DOUBLECLICK);

				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Releases the node figures' resources and clears the image cache but keeps the children;
	 * callers follow it with removeAll.
	 */
	public void dispose() {
		List children = this.getChildren();

		for (int i = 0; children != null && i < children.size(); i++) {
			Object obj = children.get(i);
			if (obj instanceof NodeFigure) {
				NodeFigure nodeFigure = (NodeFigure) obj;
				nodeFigure.dispose();
			}
		}
		if (imageConvertService != null)
			imageConvertService.clear();
	}

	public DiagramImpl getDiagramImpl() {
		return this.diagramImpl;
	}

	private Point getCenterPoint( Rectangle rect )
	{
		// Uses integer halves, so the rectangle (10, 20, 31, 40) gives the point (25, 40).
		Point centerPt=new Point(rect.x+rect.width/2,rect.y+rect.height/2);
		return centerPt;
	}
	
	public void drawDuplicateNodeConnection()
	{
		List children = this.getChildren();
		for (int i = 0; children != null && i < children.size(); i++) {
			Object obj = children.get(i);
			if (obj instanceof NodeFigure) {
				NodeFigure nodeFigure = (NodeFigure) obj;
				NodeImpl nodeImpl=nodeFigure.getNodeImpl();
				if(nodeImpl.getBoundingRectangle().x==0 &&
						nodeImpl.getBoundingRectangle().y==0 && 
						nodeImpl.getBoundingRectangle().width==0 &&
						nodeImpl.getBoundingRectangle().height==0)
					return;
				List duplicateNodeList=nodeFigure.getNodeImpl().getDuplicateNodeList();
				if(nodeImpl.getHavingDuplicateNode() && duplicateNodeList!=null && duplicateNodeList.size()>0) 
				{
					Point centerOrg=getCenterPoint(nodeImpl.getBoundingRectangle());
					for(int j=0;j<duplicateNodeList.size();j++)
					{
						NodeImpl duplicateNode=(NodeImpl)duplicateNodeList.get(j);
						if(duplicateNode.getNodeId().compareToIgnoreCase(nodeImpl.getNodeId())==0)
							continue;
						Rectangle rect=duplicateNode.getBoundingRectangle();
						if(rect.x==0 && rect.y==0 && rect.width==0 && rect.height==0)
							continue;
						Point centerOut=getCenterPoint(rect);
						Point startPt; 
						Point targetPt;
						if(centerOut.x<centerOrg.x)
						{
							startPt=new Point(nodeImpl.getBoundingRectangle().x,centerOrg.y);
							targetPt=new Point(rect.x+rect.width,centerOut.y);
						}
						else
						{
							startPt=new Point(nodeImpl.getBoundingRectangle().x+nodeImpl.getBoundingRectangle().width,centerOrg.y);
							targetPt=new Point(rect.x,centerOut.y);
						}
					}
				}
				
			}
		}
	}

	public boolean isReversedLeft() {
		return isReversedLeft;
	}
}
