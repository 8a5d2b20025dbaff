/*
 * Shows one access plan graph in a draw2d FigureCanvas. Resizing, scaling, collapsing or expanding
 * re-centers the DiagramFigure and asks the owning panel's overview panel, when there is one, to
 * recompute. A context menu acts on the node selected in the nodes layer, and its enabled states
 * are recomputed each time it opens. Dragging on the diagram draws a dotted rectangle that the
 * print methods read as the user's area. Printing paints the diagram into an SWT Image under print
 * rendering with selection cleared, then restores both; fit-page variants rescale first and
 * restore the old scale.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.figure.DiagramConnectionsLayer;
import com.ibm.datatools.dsoe.apg.zos.ui.figure.DiagramDuplicateNodeConnectionLayer;
import com.ibm.datatools.dsoe.apg.zos.ui.figure.DiagramFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.figure.DiagramNodesLayer;
import com.ibm.datatools.dsoe.apg.zos.ui.figure.GridFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.print.ImageGraphPrintFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.print.MultiImageGraphPrintFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.print.PrintUtility;
import com.ibm.datatools.dsoe.apg.zos.ui.util.APGUtil;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseListener;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.PrintFigureOperation;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class SingleAccessPlanGraphPanel {

	/**
	 * Canvas created in createContentBase; its viewport tracks the contents in both width and
	 * height, and its client area drives centering and fit calculations.
	 */
	protected FigureCanvas figureCanvas;

	/**
	 * Root figure holding the diagram layers and the hidden print layer; it is created before
	 * createContentBase, which installs it as the canvas contents and gives it an XYLayout.
	 */
	protected DiagramFigure contents;

	/**
	 * Current zoom factor mirrored into contents by setScale; fit-page methods multiply it by a
	 * page-fit ratio and set it back to the saved value afterward.
	 */
	protected double scale;

	APGProperties properties;

	/**
	 * Pixel distance from a viewport edge within which a drag point makes adjustViewPointLocation
	 * scroll.
	 */
	static int MAX_DINSTANCE = 40;

	/**
	 * Pixels scrolled per drag event when the pointer is within MAX_DINSTANCE of an edge.
	 */
	static int MOVE_DINSTANCE = 40;
	
	/**
	 * Invisible scratch child of contents: print code places the captured graph image and a
	 * GridFigure on it, then paints regions of it into page images or hands it to a
	 * PrintFigureOperation.
	 */
	private Figure printGraphLayer= null;
	/**
	 * One rectangle reused for every drag; its area stays set after the mouse is released and is
	 * cleared only when the next press calls end.
	 */
	private  AddingSelectionRectangleFigure addingRectangle_ = new AddingSelectionRectangleFigure();
	/**
	 * Image released by dispose and by the print methods at their start when it is not null.
	 */
	private org.eclipse.swt.graphics.Image printedGraphImage = null;


	/**
	 * Order matters here: contents must exist before createContentBase installs it, apgPanel must
	 * be set before the canvas listeners can fire, and createMenu must run before
	 * menuManagerForNode builds the canvas context menu. BaseDiagListener registers itself on
	 * contents in its own constructor, so no field keeps it.
	 */
	public SingleAccessPlanGraphPanel(Composite parent, double scale,AccessPlanGraphPanel apgPanel, APGProperties properties) {
		contents = new DiagramFigure();

		this.scale = scale;
		this.properties = properties;
		this.apgPanel = apgPanel;
		createContentBase(parent);

		new BaseDiagListener(contents);
		createMenu();
		figureCanvas.setMenu(menuManagerForNode.createContextMenu(figureCanvas));
		// Enabled states and the left/right label are recomputed on every opening, because the
		// selected node and its collapse flags can change between openings.
		menuManagerForNode.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager menuMgr) {
				setPopupMenuStatus();
			}
		});
	}
	
	/**
	 * Releases the image, the nodes layer and the canvas in that order; each step checks for null
	 * so a partly built panel can still be disposed.
	 */
	protected void dispose(){
		if (this.printedGraphImage != null && this.printedGraphImage.isDisposed() == false){
			this.printedGraphImage.dispose();
		}
		if (contents != null && contents.getDiagramNodesLayer() != null){
			contents.getDiagramNodesLayer().dispose();
		}
		if (figureCanvas != null){
			figureCanvas.dispose();
		}
	}

	/**
	 * Decides which context menu actions apply to the selected node from its child kinds and
	 * collapse flags, then narrows help and suggestion to node types that have text. Any exception
	 * is printed and swallowed, which can leave the states half updated but lets the menu still
	 * open.
	 */
	private void setPopupMenuStatus() {
		try {
			// Null when there is no nodes layer or no selection; both cases take the all-disabled
			// branch below.
			NodeImpl n = (contents != null && contents.getDiagramNodesLayer() != null) ? contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl() : null;
			if (contents != null && contents.getDiagramNodesLayer() != null) {
				// Only the label switches: isReversedLeft true shows the left text, otherwise the
				// right text, while the action itself still calls setLeftCollapsed on the node.
				if (contents.getDiagramNodesLayer().isReversedLeft())
					collapseLeftChildrenAction.setText(properties.getSTStrings().getString("CONTEXT_MENU_COLLAPSE_LEFT_CHILDREN"));
				else
					collapseLeftChildrenAction.setText(properties.getSTStrings().getString("CONTEXT_MENU_COLLAPSE_RIGHT_CHILDREN"));
			}

			// With no selected node every action is disabled and the method returns before looking
			// up help or suggestion text, which needs a node type.
			if (n == null){
				collapseAction.setEnabled(false);
				collapseLeftChildrenAction.setEnabled(false);
				collapsebelowChildrenAction.setEnabled(false);
				expandAction.setEnabled(false);
				showDescriptorAction.setEnabled(false);
				suggestionAction.setEnabled(false);
				helpAction.setEnabled(false);
				return;
			}

			// Everything starts enabled and the branches below switch off what does not fit the
			// node's shape.
			collapseAction.setEnabled(true);
			collapseLeftChildrenAction.setEnabled(true);
			collapsebelowChildrenAction.setEnabled(true);
			expandAction.setEnabled(true);
			showDescriptorAction.setEnabled(true);
			suggestionAction.setEnabled(true);
			helpAction.setEnabled(true);
			// A node without children offers no collapse or expand; descriptor stays enabled, and
			// help and suggestion are decided by the text checks at the end.
			if (!n.hasChild()) {
				collapseAction.setEnabled(false);
				collapseLeftChildrenAction.setEnabled(false);
				collapsebelowChildrenAction.setEnabled(false);
				expandAction.setEnabled(false);

			} else {
				// Children but none below: when the node is collapsed or left-collapsed only
				// Expand is offered; otherwise Collapse and the left collapse are offered and
				// Expand is not.
				if (!n.hasBelowChild()){
					if ((n.isCollapsed() == true) || (n.isLeftCollapsed()==true)){
						collapseAction.setEnabled(false);
						collapseLeftChildrenAction.setEnabled(false);
						collapsebelowChildrenAction.setEnabled(false);
						expandAction.setEnabled(true);
					}else{
						collapseAction.setEnabled(true);
						collapseLeftChildrenAction.setEnabled(true);
						collapsebelowChildrenAction.setEnabled(false);
						expandAction.setEnabled(false);
					}
				}else{
					// Below children but no left child mirrors the previous case with the below
					// collapse in place of the left one.
					if (!n.hasLeftChild()){
						if ((n.isCollapsed() == true) || (n.isBelowCollapsed()==true)){
							collapseAction.setEnabled(false);
							collapseLeftChildrenAction.setEnabled(false);
							collapsebelowChildrenAction.setEnabled(false);
							expandAction.setEnabled(true);
						}else{
							collapseAction.setEnabled(true);
							collapseLeftChildrenAction.setEnabled(false);
							collapsebelowChildrenAction.setEnabled(true);
							expandAction.setEnabled(false);
						}
					}else{

						// Both child kinds: fully collapsed offers only Expand; left-collapsed
						// offers Collapse, below collapse and Expand; below-collapsed offers
						// Collapse, left collapse and Expand; nothing collapsed offers the three
						// collapses and no Expand.
						if (n.isCollapsed() ==true){
							collapseAction.setEnabled(false);
							collapseLeftChildrenAction.setEnabled(false);
							collapsebelowChildrenAction.setEnabled(false);
							expandAction.setEnabled(true);
						}else{

							if (n.isLeftCollapsed() == true){
								collapseAction.setEnabled(true);
								collapseLeftChildrenAction.setEnabled(false);
								collapsebelowChildrenAction.setEnabled(true);
								expandAction.setEnabled(true);
							}else{
								if (n.isBelowCollapsed() == true){
									collapseAction.setEnabled(true);
									collapseLeftChildrenAction.setEnabled(true);
									collapsebelowChildrenAction.setEnabled(false);

									expandAction.setEnabled(true);
								}else{
									collapseAction.setEnabled(true);
									collapseLeftChildrenAction.setEnabled(true);
									collapsebelowChildrenAction.setEnabled(true);
									expandAction.setEnabled(false);
								}
							}
						}
					}
				}

			}

			// Help is enabled only when the node type has non-blank help text, overriding the true
			// set above; a null or whitespace-only string disables it.
			String helpStr = properties.getNodeProperty().getNodeHelp(n.getNodeType());

			if (helpStr != null && helpStr.trim().length() > 0){
				helpAction.setEnabled(true);
			}else{
				helpAction.setEnabled(false);
			}
			
			// Same rule for suggestion text: null or blank disables the action even for a node
			// that has children.
			String suggestionStr = properties.getNodeProperty().getNodeSuggestion(n.getNodeType());

			if (suggestionStr != null && suggestionStr.trim().length() > 0){
				suggestionAction.setEnabled(true);
			}else{
				suggestionAction.setEnabled(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds the actions in their menu order: the four structural actions, a separator, then
	 * descriptor, suggestion and help. Each action reads its label from properties in its
	 * constructor, so properties must already be set when this runs.
	 */
	private void createMenu() {
		menuManagerForNode = new MenuManager();
		// Fill the menu manager with context sensitive actions.
		collapseAction = new CollapseAction();
		menuManagerForNode.add(collapseAction);
		collapseLeftChildrenAction = new CollapseLeftChildrenAction();
		menuManagerForNode.add(collapseLeftChildrenAction);
		collapsebelowChildrenAction = new CollapseBelowChildrenAction();
		menuManagerForNode.add(collapsebelowChildrenAction);
		expandAction = new ExpandAction();
		menuManagerForNode.add(expandAction);

		Separator separator = new Separator();
		menuManagerForNode.add(separator);

		showDescriptorAction = new ShowDescriptorAction();
		menuManagerForNode.add(showDescriptorAction);
		
		suggestionAction = new SuggestionAction();
		menuManagerForNode.add(suggestionAction);
		
		helpAction = new HelpAction();
		menuManagerForNode.add(helpAction);
	}

	/**
	 * Context menu manager built by createMenu and attached to the canvas by the constructor.
	 */
	MenuManager menuManagerForNode;

	CollapseAction collapseAction;

	CollapseLeftChildrenAction collapseLeftChildrenAction;

	/**
	 * Action whose run calls doCollapseBelowChildAction; its enabled state is set in
	 * setPopupMenuStatus.
	 */
	CollapseBelowChildrenAction collapsebelowChildrenAction;

	ExpandAction expandAction;

	ShowDescriptorAction showDescriptorAction;
	SuggestionAction suggestionAction;
	HelpAction helpAction;

	/**
	 * Owning panel, used here only to reach its overview panel, which can be null; every refresh
	 * of the overview checks for null first.
	 */
	AccessPlanGraphPanel apgPanel= null;

	public DiagramFigure getContent() {
		return contents;
	}


	/**
	 * Delegates to the nodes layer; throws if contents has no nodes layer yet.
	 */
	public void resetSelectedNode(){
		getContent().getDiagramNodesLayer().resetSelectedNode();
	}



	public Dimension getDiagramSize() {
		return contents.getDiagramSize();
	}

	/**
	 * Builds the canvas inside parent, installs contents under an XYLayout so children are placed
	 * by constraint rectangles, and creates the hidden print layer. The canvas fills its GridData
	 * cell, so parent is expected to use a GridLayout.
	 */
	private void createContentBase(final Composite parent) {
		setFigureCanvas(new FigureCanvas(parent));

		final XYLayout canvasLayout = new XYLayout();

		contents.setLayoutManager(canvasLayout);
		getFigureCanvas().setContents(contents);

		getFigureCanvas().getViewport().setContentsTracksHeight(true);
		getFigureCanvas().getViewport().setContentsTracksWidth(true);
		getFigureCanvas().setBackground(ColorConstants.white);
		getFigureCanvas().setLayoutData(new GridData(GridData.FILL_BOTH));

		// Moving or resizing the canvas changes its client area, so the diagram is re-centered; a
		// resize also refreshes the overview so its view frame matches the new size.
		getFigureCanvas().addControlListener(new ControlListener() {

			public void controlMoved(ControlEvent arg0) {
				adjustDiagramPosition();

			}

			public void controlResized(ControlEvent arg0) {
				adjustDiagramPosition();

				if (apgPanel.getOverViewPanel()!= null)
					apgPanel.getOverViewPanel().caculateOverViewGraphFromDiagram(contents.getDiagramImpl(),SingleAccessPlanGraphPanel.this);

			}

		});
		// Scrolling changes the viewport's viewLocation property; recomputing the overview then
		// keeps its visible-region marker in step with the scrolled view.
		getFigureCanvas().getViewport().addPropertyChangeListener(new PropertyChangeListener(){
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				String propName = evt.getPropertyName();
				if (propName != null && propName.equals("viewLocation") && apgPanel.getOverViewPanel()!= null){
					apgPanel.getOverViewPanel().caculateOverViewGraphFromDiagram(contents.getDiagramImpl(),SingleAccessPlanGraphPanel.this);
				}
			}
		});

		
		// The print layer sits at the origin with a -1,-1 constraint, which XYLayout treats as the
		// figure's preferred size; it is set invisible so it does not show on screen, while the
		// preview code paints it directly.
		contents.add(printGraphLayer = new Figure());
		XYLayout printLayerLayout = new XYLayout();
		printGraphLayer.setLayoutManager(printLayerLayout);
		contents.setConstraint(printGraphLayer,new Rectangle(0, 0, -1, -1));
		printGraphLayer.setVisible(false);

	}

	/**
	 * The color string is turned into an SWT color by ColorManager and applied to the canvas
	 * background.
	 */
	public void setBackgroundColor(String colorString) {
		getFigureCanvas().setBackground(ColorManager.getColor(colorString));
	}






	private void setFigureCanvas(FigureCanvas canvas) {
		this.figureCanvas = canvas;
	}

	protected FigureCanvas getFigureCanvas() {
		return figureCanvas;
	}


	/**
	 * After the three layers are handed to contents, the diagram size has changed, so it is
	 * re-centered right away.
	 */
	public void addFigure(DiagramNodesLayer diagramNodeLayer, DiagramConnectionsLayer diagramConnectionLayer, DiagramDuplicateNodeConnectionLayer duplicateNodeConnectionLayer) {

		contents.addDiagramFigure(diagramNodeLayer, diagramConnectionLayer, duplicateNodeConnectionLayer);
		adjustDiagramPosition();
	}


	/**
	 * Client area of the viewport in contents coordinates, so its x and y give the current scroll
	 * position.
	 */
	public Rectangle getViewportRectangle() {
		return figureCanvas.getViewport().getClientArea();
	}



	/**
	 * Centers the diagram inside the canvas when it is smaller than the client area, per axis.
	 * Example: client 800 wide, diagram 500 wide gives dx = (800 - 500) / 2 = 150; a 1000-wide
	 * diagram leaves dx at 0 and scrolling takes over. Height is handled the same way,
	 * independently.
	 */
	public void adjustDiagramPosition() {
		if (contents == null)
			return;

		org.eclipse.swt.graphics.Rectangle clientArea = figureCanvas.getClientArea();
		Dimension diagramSize = getDiagramSize();
		int dx = 0;
		int dy = 0;
		if (clientArea.width > diagramSize.width)
			dx = (clientArea.width - diagramSize.width) / 2;
		if (clientArea.height > diagramSize.height)
			dy = (clientArea.height - diagramSize.height) / 2;

		// set the bounds (area taken from the Viewport)
		contents.setViewBounds(new java.awt.Rectangle(clientArea.x, clientArea.y, clientArea.width, clientArea.height));
		// The view bounds and the offset are set together so contents knows both the visible area
		// and where to draw the diagram inside it.
		contents.setOffset(dx, dy);
	}



	public double getScale() {
		return scale;
	}

	public void reverseDiagramUpAndDown() {

		contents.reverseDiagramUpAndDown();
	}

	public void reverseDiagramLeftAndRight() {

		contents.reverseDiagramLeftAndRight();
	}

	/**
	 * Besides storing the scale, this re-centers, revalidates the viewport so scroll bars follow
	 * the new size, redraws, and refreshes the overview. The fit-page print methods call it twice,
	 * so each print also triggers these steps.
	 */
	public void setScale(double scale) {
		this.scale = scale;
		contents.setScale(scale);

		adjustDiagramPosition();

		getFigureCanvas().getViewport().revalidate();
		getFigureCanvas().redraw();
		if (apgPanel.getOverViewPanel()!= null)
			this.apgPanel.getOverViewPanel().caculateOverViewGraphFromDiagram(contents.getDiagramImpl(),this);

	}
	
	/**
	 * Ratio that makes the graph fit the page, taking the tighter axis. Example: page 580x780,
	 * graph 1160x1000 gives min(0.5, 0.78) = 0.5. A zero graph dimension yields an infinite ratio
	 * for that axis in double arithmetic, so the other axis decides.
	 */
	private double getFitScaleOnPageSize(Rectangle pageSize, Dimension graphSize){
		Rectangle rec = pageSize;
		Dimension preferredSize = graphSize;
		
		double fitScale = Math.min(
				rec.width * 1.0 / preferredSize.width,
				rec.height * 1.0 / preferredSize.height);
		return fitScale;

	}

	/**
	 * Diagram size is measured at the current scale, so the ratio is multiplied by scale to give
	 * an absolute zoom. Example: client 800x600, diagram 1600x900 at scale 2.0 gives min(1.0,
	 * 1.33) = 1.0.
	 */
	public double getScaleToFitScaleOnScreenSize() {
		org.eclipse.swt.graphics.Rectangle rec = figureCanvas.getClientArea();
		Dimension preferredSize = contents.getDiagramSize();
		double fitScale = Math.min(
				rec.width * 1.0 * scale / preferredSize.width,
				rec.height * 1.0 * scale / preferredSize.height);
		return fitScale;

	}



	/**
	 * False when there is no diagram model; otherwise membership is decided by the node
	 * collection's contains.
	 */
	public boolean containsNode(NodeImpl node) {
		if (getContent() == null || contents.getDiagramImpl() == null)
			return false;

		return contents.getDiagramImpl().getNodeCollection().contains(node);

	}

	public void setSelectedNode(String nodeid) {

		contents.setSelectedNode(nodeid);
	}
	
	public void setSelectedNode(NodeImpl node) {

		contents.setSelectedNode(node);
	}

	/**
	 * Returns the matching nodes keyed by their id as a string. In regular expression mode find is
	 * used, so a label matches when any part of it matches; otherwise matches requires the whole
	 * label to match. A null value is replaced by "%" before trimming, null labels are matched as
	 * empty strings, and a bad pattern or null pattern gives an empty table. nodeType must not be
	 * null; "Any" searches every node.
	 */
	public Hashtable search(String nodeType, String nodeValue, boolean isRegularExpression, boolean isCaseSensitive) {
		if (contents.getDiagramImpl() == null)
			return new Hashtable();
		String regex = nodeValue;
		if (nodeValue == null) {
			regex = "%";
		}
		regex = regex.trim();

		Hashtable result = new Hashtable();

		Pattern pattern = null;

		try {

			pattern = PatternConstructor.createPattern(regex, isCaseSensitive, isRegularExpression);
		} catch (PatternSyntaxException er) {
			er.printStackTrace();
			return result;
		}
		if (pattern == null)
			return result;

		DiagramImpl diagramImpl = contents.getDiagramImpl();
		Object[] nodes = null;
		if (nodeType.equals("Any")) {
			Collection set = diagramImpl.getNodeCollection();
			nodes = set.toArray();
		} else
			nodes = diagramImpl.getNodeImplsByType(nodeType);

		// getNodeImplsByType may return null, which the loop condition treats as no nodes.
		for (int i = 0; nodes != null && i < nodes.length; i++) {
			NodeImpl node = (NodeImpl) nodes[i];
			String name = node.getDisplayedLabel_A() == null ? "" : node.getDisplayedLabel_A();

			Matcher matcher = pattern.matcher(name);
			boolean isMatched = false;
			if (isRegularExpression)
				isMatched = matcher.find();
			else {
				isMatched = matcher.matches();
			}
			if (isMatched) {
				// A later node with the same id replaces the earlier entry.
				String key = node.getNodeId() + "";
				result.put(key, node);
			}
		}

		return result;
	}

	/**
	 * Auto-scrolls during a drag when the point is within MAX_DINSTANCE of an edge. Example:
	 * client x 100, width 500; p.x 120 gives distance 20 and scrolls to x 60, while p.x 580 gives
	 * distance 480, 500 - 480 = 20, and scrolls to x 140. A point more than 40 pixels outside the
	 * left edge triggers neither check. The checks run in order, so in a view 80 pixels wide or
	 * less the right-edge scroll wins.
	 */
	public void adjustViewPointLocation(final Point p) {

		final Rectangle client_area = getFigureCanvas().getViewport().getClientArea();


		int dins_x = p.x - client_area.x;

		int dins_y = p.y - client_area.y;

		if (Math.abs(dins_x) <= MAX_DINSTANCE) {
			getFigureCanvas().scrollToX(client_area.x - MOVE_DINSTANCE);
		}

		if (Math.abs(dins_y) <= MAX_DINSTANCE) {
			getFigureCanvas().scrollToY(client_area.y - MOVE_DINSTANCE);
		}

		if (client_area.width - dins_x <= MAX_DINSTANCE) {
			getFigureCanvas().scrollToX(client_area.x + MOVE_DINSTANCE);
		}

		if (client_area.height - dins_y <= MAX_DINSTANCE) {
			getFigureCanvas().scrollToY(client_area.y + MOVE_DINSTANCE);
		}

	}




	/**
	 * This method calculates the point of the top left corner of the selected node figure
	 * Then, it calls the scrollTo() method to move the view port to this point.
	 */
	public void moveViewpointToSelectedNode() {
		// Throws if contents has no nodes layer; a null selected figure means there is nothing to
		// scroll to.
		Figure selectedFigure = contents.getDiagramNodesLayer().getSelectedNodeFigure();
		if (selectedFigure != null) {
			org.eclipse.draw2d.geometry.Point p = selectedFigure.getLocation();
			Rectangle selectedFigureBounds = selectedFigure.getBounds();
			int x = p.x;
			int y = p.y;
			Rectangle viewBounds = getFigureCanvas().getViewport().getClientArea();
			// Containment is tested against the figure's whole bounds, so a figure partly off
			// screen still causes a scroll.
			if (viewBounds.contains(selectedFigureBounds)){
				// do nothing as the figure is fully displayed
			}else{
				getFigureCanvas().scrollTo(x, y);
			}
		}
	}


	/**
	 * Only press and drag act: a press discards the previous rectangle and starts a new one at the
	 * press point, and a drag resizes it and auto-scrolls. Release does nothing, so the rectangle
	 * stays drawn and its area stays available to the print methods.
	 */
	class BaseDiagListener implements MouseListener, MouseMotionListener{

		public BaseDiagListener(Figure figure){
			figure.addMouseListener(this);
			figure.addMouseMotionListener(this);
		}
		public void mouseDragged(MouseEvent me) {
			getAddingSelectionRectangleFigure().move(me.getLocation());
			// The same drag point is handed to adjustViewPointLocation, which compares it with the
			// viewport's client area.
			adjustViewPointLocation(new Point(me.x, me.y));

		}

		public void mouseEntered(MouseEvent me) {

		}

		public void mouseExited(MouseEvent me) {
		}

		public void mouseHover(MouseEvent me) {

		}

		public void mouseMoved(MouseEvent me) {

		}

		public void mouseDoubleClicked(MouseEvent me) {

		}

		/**
		 * end must come first because start adds the figure to the parent again; end removes it
		 * and does nothing when no rectangle is active.
		 */
		public void mousePressed(MouseEvent me) {
			getAddingSelectionRectangleFigure().end();
			getAddingSelectionRectangleFigure().start(getContent(), me.getLocation());
		}
		public void mouseReleased(MouseEvent me) {

		}
		
	}
	
	
	/**
	 * Dotted, unfilled, 2-pixel dark gray outline that is added to the parent figure on start,
	 * resized by move and removed by end. The parent must have a layout manager, since start and
	 * move set constraints on it.
	 */
	class AddingSelectionRectangleFigure extends RectangleFigure{
		IFigure parent_ = null;

		org.eclipse.draw2d.geometry.Point startPoint = null;
		Rectangle area = null;
		AddingSelectionRectangleFigure(){

			this.setLineStyle(Graphics.LINE_DOT);
			this.setLineWidth(2);
			this.setForegroundColor(ColorConstants.darkGray);
			this.setFill(false);
		}

		/**
		 * Set the begin Point
		 * @param parentFigure Figure, parent that contains this AddingSelectionRectangleFigure object
		 * @param startPoint Point, begin point of the adding rectangle
		 */
		public void start(IFigure parentFigure, org.eclipse.draw2d.geometry.Point startPoint){
			// Begins as a zero-size rectangle at the start point; any error is printed and the
			// rectangle may be left unplaced.
			try{
				this.parent_ = parentFigure;
				this.startPoint = startPoint;

				area = new Rectangle(startPoint.x, startPoint.y, 0, 0);
				this.setBounds(area);
				parent_.add(this);
				parent_.getLayoutManager().setConstraint(this, area);

			}catch (Throwable e){
				e.printStackTrace();
			}
		}

		public void move(org.eclipse.draw2d.geometry.Point p){
			// Ignored until start has run and after end.
			if (parent_ != null && startPoint != null){
				int x = startPoint.x;
				int y = startPoint.y;
				if (x>p.x){
					x = p.x;
				}
				if (y > p.y){
					y = p.y;
				}
				// Normalizes the corners so dragging up or left works. Example: start (100,100),
				// pointer (60,150) gives x 60, y 100, width 40, height 50.
				area = new Rectangle(x, y, Math.abs(p.x-startPoint.x), Math.abs(p.y-startPoint.y));
				this.setBounds(area);
				parent_.getLayoutManager().setConstraint(this, area);
			}
		}

		public void end(){
			// Clearing area makes getSelectedArea return null until the next start.
			if (parent_ != null){
				parent_.remove(this);
				startPoint = null;
				area = null;
				parent_ = null;
			}
		}

		public Rectangle getSelectedArea(){
			return area;
		}
	}
	
	private AddingSelectionRectangleFigure getAddingSelectionRectangleFigure(){

		return addingRectangle_;
	}
	
	/**
	 * get the selected region 
	 * @return Rectangle, the selected region for the graph
	 */
	public Rectangle getSelectedRegion(){
		return getAddingSelectionRectangleFigure().getSelectedArea();
	}
	
	
	 /**
	  * A click without dragging leaves a zero-size area, so both width and height must be positive
	  * before the user counts as having chosen an area.
	  */
	 public boolean isUserSelectPrintedArea(){
		boolean result = false;
		if (addingRectangle_ != null && addingRectangle_.getSelectedArea() != null && addingRectangle_.getSelectedArea().height > 0
				&& addingRectangle_.getSelectedArea().width > 0){
		 	result = true;
		 }
		return result;
	 }

	/**
	 * Paints the given region of the print layer into a new image of the region's size; the caller
	 * owns and must dispose the image. Returns null for a null region or on any exception.
	 */
	private org.eclipse.swt.graphics.Image generatePreviewPageImage(Rectangle previewArea)
	{
		try
		{
			Rectangle sel = previewArea;
			if (sel == null)
				return null;

			org.eclipse.swt.graphics.Image img =
				new org.eclipse.swt.graphics.Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, sel.width, sel.height));
			GC gc = new GC(img);
			SWTGraphics graphics = new SWTGraphics(gc);

			Figure figure = printGraphLayer;
			graphics.setForegroundColor(figure.getForegroundColor());
			graphics.setBackgroundColor(figure.getBackgroundColor());
			graphics.setFont(figure.getFont());

			Rectangle bounds = sel;
			int x = bounds.x;
			int y = bounds.y;
			Rectangle clipRect = new Rectangle();
			// Each pass translates by the region's origin so that point lands at the image's
			// top-left, reads back the clip to get the tile size, and clips to that tile before
			// painting. The clip here equals the image size, so each loop normally runs once.
			for (; y < bounds.y + bounds.height; y += clipRect.height)
			{
				for (; x < bounds.x + bounds.width; x += clipRect.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
				}
				// x restarts at the region's left edge for each row; without this only the first
				// row of tiles would be painted.
				x = bounds.x;
			}
			graphics.dispose();
			gc.dispose();
			return img;

		}
		catch (Exception er)
		{
			er.printStackTrace();

			return null;
		}
	}
	
	/**
	 * Printable page size for the printer data, as computed by GridFigure.
	 */
	private Dimension getPrintPageSize(PrinterData printData)
	{
		return GridFigure.getPrintSize(printData);
	}
	
	/**
	 * Get the preview images for whole graph.
	 * Need ensure printData is not null
	 * @return PreviewImages[]
	 */
	protected ImageGraphPrintFigure[] getFitPagePreviewImageForWholeGraph(PrinterData printerData) {

		// Scales the whole graph to fit one page, captures it, then cuts the capture into
		// page-sized preview images. The saved scale is restored on success and in the catch
		// block.
		Dimension pageSize = getPrintPageSize(printerData);
		Rectangle pageBounds= new Rectangle(0, 0, (int)pageSize.width, (int)pageSize.height);

		// shrink(10, 10) moves the origin in by 10 and reduces width and height by 20 each, so a
		// 600x800 page becomes 580x780 for the fit calculation.
		pageBounds = pageBounds.shrink(10, 10);

		Dimension graphSize = new Dimension((int)contents.getDiagramSize().width, (int)contents.getDiagramSize().height);


		double fitScale = getFitScaleOnPageSize(pageBounds,graphSize);
		double oldScale = this.scale;
		
		// fitScale is relative to the size at the current scale, so it is multiplied by the old
		// scale. Example: old 1.0, graph 1160x780, bounds 580x780 gives 0.5.
		double scaleForPageFit = fitScale*oldScale;
		setScale(scaleForPageFit);

		// Read after setScale so the capture uses the rescaled diagram's offset and size.
		Rectangle selectedArea = new Rectangle( contents.getCx(), contents.getCy(), 
				contents.getDiagramSize().width,contents.getDiagramSize().height) ;

		try
		{
			// Print rendering is switched on and the selection highlight removed so neither
			// appears in the image; both are undone right after painting.
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = selectedArea;
			if (sel == null){
				this.setScale(oldScale);
				return null;
			}

			org.eclipse.swt.graphics.Image img =
				new org.eclipse.swt.graphics.Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, sel.width, sel.height));
			GC gc = new GC(img);
			SWTGraphics graphics = new SWTGraphics(gc);

			Figure figure = getContent();
			graphics.setForegroundColor(figure.getForegroundColor());
			graphics.setBackgroundColor(figure.getBackgroundColor());
			graphics.setFont(figure.getFont());

			Rectangle bounds = sel;
			int x = bounds.x;
			int y = bounds.y;
			Rectangle clipRect = new Rectangle();
			for (; y < bounds.y + bounds.height; y += clipRect.height)
			{
				for (; x < bounds.x + bounds.width; x += clipRect.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
				}
				x = bounds.x;
			}
			
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();

			// The capture becomes the icon of a label at the print layer's origin; validating lays
			// it out so its bounds equal the image size, which GridFigure needs.
			Label lab1 = new Label();
			lab1.setIcon(img);
			printGraphLayer.add(lab1);
			printGraphLayer.getLayoutManager().setConstraint(lab1, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();

		Rectangle b = new Rectangle(0, 0, lab1.getBounds().width, lab1.getBounds().height);
		// GridFigure is given the image bounds and the printer data and reports how many pages
		// across and down the image needs.
		GridFigure lab2 = new GridFigure(b, printGraphLayer, printerData);
	
				printGraphLayer.add(lab2);
				printGraphLayer.getLayoutManager().setConstraint(lab2, new Rectangle(0, 0, -1, -1));
				printGraphLayer.validate();
				contents.validate();

				graphics.dispose();
				gc.dispose();
	
				int pageNumber_x = lab2.getPageNumber_x();
				int pageNumber_y = lab2.getPageNumber_y();
			// Row-major storage: page column j, row i goes to i * pageNumber_x + j; with three
			// pages across, column 1 of row 1 is index 4.
			ImageGraphPrintFigure[] images = new ImageGraphPrintFigure[pageNumber_x*pageNumber_y];
	
				pageSize = GridFigure.getPrintSize(printerData);
	
				// The grid is removed before slicing, so the page images show only the graph
				// capture.
				printGraphLayer.remove(lab2);
			for (int i=0; i<pageNumber_y;i++){
				for (int j=0; j<pageNumber_x;j++){
					// Pages are taken at the full page size, not the shrunk bounds used for
					// fitting.
					int page_x = j*pageSize.width;
					int page_y = i*pageSize.height;
					
					pageBounds= new Rectangle(page_x, page_y, (int)pageSize.width, (int)pageSize.height);
					org.eclipse.swt.graphics.Image pageImage = this.generatePreviewPageImage( pageBounds);
					images[i*pageNumber_x+j] =new  ImageGraphPrintFigure(pageImage, pageSize, j, i);
				}
			}
			// The large capture is removed and disposed once sliced; the page images are handed to
			// the ImageGraphPrintFigure objects and not disposed here.
			printGraphLayer.remove(lab1);
			img.dispose();
			printGraphLayer.validate();
			this.setScale(oldScale);

			return images;

		}
		catch (Exception er)
		{
			// On failure the scale, selection and normal rendering are restored and null is
			// returned.
			er.printStackTrace();
			this.setScale(oldScale);
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();

			return null;
		}
	}

	/**
	 * Get the preview images for user selected area.
	 * Need ensure printData is not null
	 * @return PreviewImages[]
	 */
	protected ImageGraphPrintFigure[] getFitPagePreviewImageForSelectedArea(PrinterData printData) {

		// Same flow as the whole-graph fit, but fitting only the user's rectangle; the rectangle
		// must exist, since its area is read before the try block.
		Dimension pageSize = getPrintPageSize(printData);
		Rectangle pageBounds= new Rectangle(0, 0, (int)pageSize.width, (int)pageSize.height);

		pageBounds = pageBounds.shrink(10, 10);

		Dimension graphSize = new Dimension((int)addingRectangle_.getSelectedArea().width, (int)addingRectangle_.getSelectedArea().height);

		// Converts the selection into diagram-relative coordinates by subtracting the diagram
		// offset and clips it to the diagram. Example: offset (50,40), selection
		// (150,140,200,100), diagram 300x300 gives (100,100,200,100).
		Rectangle graphBounds = new Rectangle(addingRectangle_.getSelectedArea().x
				- contents.getCx(), addingRectangle_.getSelectedArea().y
				- contents.getCy(), addingRectangle_.getSelectedArea().width, addingRectangle_.getSelectedArea().height)
				.intersect(new Rectangle(0, 0, this.contents.getDiagramSize().width,
						this.contents.getDiagramSize().height));


		double fitScale = getFitScaleOnPageSize(pageBounds,graphSize);
		double oldScale = this.scale;
		
		double scaleForPageFit = fitScale*oldScale;
		setScale(scaleForPageFit);

		// After rescaling, the relative rectangle is scaled by fitScale and shifted by the new
		// offset. Example: with fitScale 2, (100,100,200,100) becomes width 400 and height 200,
		// starting at the offset plus (200,200).
		Rectangle selectedArea = new Rectangle( contents.getCx()+(int)(graphBounds.x*fitScale), contents.getCy()+ (int)(graphBounds.y*fitScale),
				(int)(graphBounds.width*fitScale),(int)(graphBounds.height*fitScale)) ;
		
		try
		{
			// Selection highlight and screen rendering are suspended only for the painting below.
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = selectedArea;
			if (sel == null){
				this.setScale(oldScale);
				return null;
			}

			org.eclipse.swt.graphics.Image img =
				new org.eclipse.swt.graphics.Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, sel.width, sel.height));
			GC gc = new GC(img);
			SWTGraphics graphics = new SWTGraphics(gc);

			Figure figure = getContent();
			graphics.setForegroundColor(figure.getForegroundColor());
			graphics.setBackgroundColor(figure.getBackgroundColor());
			graphics.setFont(figure.getFont());

			Rectangle bounds = sel;
			int x = bounds.x;
			int y = bounds.y;
			Rectangle clipRect = new Rectangle();
			for (; y < bounds.y + bounds.height; y += clipRect.height)
			{
				for (; x < bounds.x + bounds.width; x += clipRect.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
				}
				x = bounds.x;
			}
			
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();

			// The capture goes on the print layer so GridFigure can measure it and
			// generatePreviewPageImage can paint page regions from it.
			Label lab1 = new Label();
			lab1.setIcon(img);
			printGraphLayer.add(lab1);
			printGraphLayer.getLayoutManager().setConstraint(lab1, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();


			Rectangle b = new Rectangle(0, 0, lab1.getBounds().width, lab1.getBounds().height);
			GridFigure lab2 = new GridFigure(b, printGraphLayer, printData);
	
				printGraphLayer.add(lab2);
			printGraphLayer.getLayoutManager().setConstraint(lab2, new Rectangle(0, 0, -1, -1));
				printGraphLayer.validate();
				contents.validate();
	
			graphics.dispose();
			gc.dispose();
	
				int pageNumber_x = lab2.getPageNumber_x();
				int pageNumber_y = lab2.getPageNumber_y();
			// Row-major page array, filled the same way as for the whole graph.
			ImageGraphPrintFigure[] images = new ImageGraphPrintFigure[pageNumber_x*pageNumber_y];
	
			pageSize = GridFigure.getPrintSize(printData);

				printGraphLayer.remove(lab2);
			for (int i=0; i<pageNumber_y;i++){
				for (int j=0; j<pageNumber_x;j++){
					int page_x = j*pageSize.width;
					int page_y = i*pageSize.height;
					
					pageBounds= new Rectangle(page_x, page_y, (int)pageSize.width, (int)pageSize.height);
					org.eclipse.swt.graphics.Image pageImage = this.generatePreviewPageImage( pageBounds);
					images[i*pageNumber_x+j] =new  ImageGraphPrintFigure(pageImage, pageSize, j, i);
				}
			}
			printGraphLayer.remove(lab1);
			img.dispose();
			printGraphLayer.validate();
			this.setScale(oldScale);

			return images;

		}
		catch (Exception er)
		{
			er.printStackTrace();
			// On failure the scale, selection and normal rendering are restored and null is
			// returned.
			this.setScale(oldScale);
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();

			return null;
		}
	}


	/**
	 * Get the preview image for the selected area on the screen. 
	 * Need ensure printData is not null
	 * @return PreviewImage[]
	 */
	protected ImageGraphPrintFigure[] getPreviewImageForSelectedArea(PrinterData printData)
	{
		try
		{

			// Captures the user's rectangle at the current scale, without fitting, and cuts it
			// into page-sized preview images.
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			// The rectangle was drawn on contents, so its coordinates are used as they are without
			// subtracting the diagram offset.
			Rectangle sel = getAddingSelectionRectangleFigure().getSelectedArea();
			if (sel == null){
				// With no rectangle, the print rendering switched on above is undone before
				// returning null.
				contents.getDiagramNodesLayer().restoreNodeSelection();
				contents.getDiagramNodesLayer().reBuildDiagram();
				return null;
			}

			org.eclipse.swt.graphics.Image img =
				new org.eclipse.swt.graphics.Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, sel.width, sel.height));
			GC gc = new GC(img);
			SWTGraphics graphics = new SWTGraphics(gc);

			Figure figure = getContent();
			graphics.setForegroundColor(figure.getForegroundColor());
			graphics.setBackgroundColor(figure.getBackgroundColor());
			graphics.setFont(figure.getFont());

			Rectangle bounds = sel;
			int x = bounds.x;
			int y = bounds.y;
			Rectangle clipRect = new Rectangle();
			for (; y < bounds.y + bounds.height; y += clipRect.height)
			{
				for (; x < bounds.x + bounds.width; x += clipRect.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
				}
				x = bounds.x;
			}
			
			// restore the temporarily cleared node selection
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();

			Label lab1 = new Label();
			lab1.setIcon(img);
			printGraphLayer.add(lab1);
			printGraphLayer.getLayoutManager().setConstraint(lab1, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();


			Rectangle b = new Rectangle(0, 0, lab1.getBounds().width, lab1.getBounds().height);
			GridFigure lab2 = new GridFigure(b, printGraphLayer, printData);
	
				printGraphLayer.add(lab2);
			printGraphLayer.getLayoutManager().setConstraint(lab2, new Rectangle(0, 0, -1, -1));
				printGraphLayer.validate();
				contents.validate();
	
			graphics.dispose();
			gc.dispose();
	
				int pageNumber_x = lab2.getPageNumber_x();
				int pageNumber_y = lab2.getPageNumber_y();
	
				printGraphLayer.remove(lab2);
			// Page array sized from the grid's page counts, stored row-major.
			ImageGraphPrintFigure[] images = new ImageGraphPrintFigure[pageNumber_x * pageNumber_y];
			Dimension pageSize = GridFigure.getPrintSize(printData);
			for (int i = 0; i < pageNumber_y; i++)
			{
				for (int j = 0; j < pageNumber_x; j++)
				{
					int page_x = j * pageSize.width;
					int page_y = i * pageSize.height;

					Rectangle pageBounds = new Rectangle(page_x, page_y, (int) pageSize.width, (int) pageSize.height);
					org.eclipse.swt.graphics.Image pageImage = this.generatePreviewPageImage(pageBounds);

					images[i * pageNumber_x + j] = new ImageGraphPrintFigure(pageImage, pageSize, j, i);
				}
			}
			printGraphLayer.remove(lab1);
			img.dispose();
			printGraphLayer.validate();
			// The scale is never changed here, so nothing needs restoring on return.
			return images;

		}
		catch (Exception er)
		{
			er.printStackTrace();

			return null;
		}
	}

	/**
	 * Get the preview image for the whole graph on the screen
	 * Need ensure printData is not null
	 * @return PreviewImage[] 
	 */
	protected ImageGraphPrintFigure[] getPreviewImageForWholeGraph(PrinterData printData)
	{
		try
		{
			// Captures the whole diagram at the current scale, using the nodes layer's diagram
			// bounds, and cuts it into page-sized preview images.
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = new Rectangle(contents.getDiagramNodesLayer().getDiagramBounds());
			if (sel == null)
				return null;

			org.eclipse.swt.graphics.Image img =
				new org.eclipse.swt.graphics.Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, sel.width, sel.height));
			GC gc = new GC(img);
			SWTGraphics graphics = new SWTGraphics(gc);

			Figure figure = getContent();
			graphics.setForegroundColor(figure.getForegroundColor());
			graphics.setBackgroundColor(figure.getBackgroundColor());
			graphics.setFont(figure.getFont());

			Rectangle bounds = sel;
			int x = bounds.x;
			int y = bounds.y;
			Rectangle clipRect = new Rectangle();
			for (; y < bounds.y + bounds.height; y += clipRect.height)
			{
				for (; x < bounds.x + bounds.width; x += clipRect.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
				}
				x = bounds.x;
			}
			// Selection and screen rendering come back before the capture is laid on the print
			// layer.
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();

			Label lab1 = new Label();
			lab1.setIcon(img);
			printGraphLayer.add(lab1);
			printGraphLayer.getLayoutManager().setConstraint(lab1, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();


			Rectangle b = new Rectangle(0, 0, lab1.getBounds().width, lab1.getBounds().height);
			GridFigure lab2 = new GridFigure(b, printGraphLayer, printData);
	
				printGraphLayer.add(lab2);
			printGraphLayer.getLayoutManager().setConstraint(lab2, new Rectangle(0, 0, -1, -1));
				printGraphLayer.validate();
				contents.validate();
	
			graphics.dispose();
			gc.dispose();
	
				int pageNumber_x = lab2.getPageNumber_x();
				int pageNumber_y = lab2.getPageNumber_y();
	
				printGraphLayer.remove(lab2);
			// Row-major array: with pageNumber_x pages per row, page (j, i) goes to i *
			// pageNumber_x + j.
			ImageGraphPrintFigure[] figures = new ImageGraphPrintFigure[pageNumber_x * pageNumber_y];
			Dimension pageSize = GridFigure.getPrintSize(printData);
			for (int i = 0; i < pageNumber_y; i++)
			{
				for (int j = 0; j < pageNumber_x; j++)
				{
					int page_x = j * pageSize.width;
					int page_y = i * pageSize.height;

					Rectangle pageBounds = new Rectangle(page_x, page_y, (int) pageSize.width, (int) pageSize.height);
					org.eclipse.swt.graphics.Image pageImage = this.generatePreviewPageImage(pageBounds);

					figures[i * pageNumber_x + j] = new ImageGraphPrintFigure(pageImage, pageSize, j, i);
				}
			}
			printGraphLayer.remove(lab1);
			img.dispose();
			printGraphLayer.validate();

			return figures;

		}
		catch (Exception er)
		{
			er.printStackTrace();

			return null;
		}
	}

	
	 /**
	 * Builds the print figures for the graph image of the user selected area,
	 * using the page size of the given printer data.
	 */

	public List printSelectedFigure(PrinterData pdata)
	{
		// Returns an empty list when there is no rectangle or on failure, and otherwise one
		// MultiImageGraphPrintFigure holding the rectangle captured at the current scale.
		List figures = new ArrayList();
		try
		{
			// Leftovers from an earlier print are cleared first, so the print layer starts empty.
			printGraphLayer.removeAll();

			if (printedGraphImage != null)
			{
				printedGraphImage.dispose();
				printedGraphImage = null;
			}

			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = getAddingSelectionRectangleFigure().getSelectedArea();
			if (sel == null){
				contents.getDiagramNodesLayer().restoreNodeSelection();
				contents.getDiagramNodesLayer().reBuildDiagram();
				return figures;
			}

			org.eclipse.swt.graphics.Image img =
				new org.eclipse.swt.graphics.Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, sel.width, sel.height));
			GC gc = new GC(img);
			SWTGraphics graphics = new SWTGraphics(gc);

			Figure figure = getContent();
			graphics.setForegroundColor(figure.getForegroundColor());
			graphics.setBackgroundColor(figure.getBackgroundColor());
			graphics.setFont(figure.getFont());

			// Same rectangle as sel, read again through getSelectedRegion.
			Rectangle bounds = getSelectedRegion();
			int x = bounds.x;
			int y = bounds.y;
			Rectangle clipRect = new Rectangle();
			for (; y < bounds.y + bounds.height; y += clipRect.height)
			{
				for (; x < bounds.x + bounds.width; x += clipRect.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
				}
				x = bounds.x;
			}
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();


			graphics.dispose();
			gc.dispose();

			// Page size here comes from PrintUtility, not from the GridFigure helper used by the
			// preview methods.
			Dimension pageSize = PrintUtility.getPrintSize(pdata);

			MultiImageGraphPrintFigure p_figure = new MultiImageGraphPrintFigure(img, pageSize);
			figures.add(p_figure);
			return figures;
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return figures;
	}
	
	/**
	 * Prepares the whole graph, scaled to fit the page, as a print figure for multi-graph print.
	 */

	public IFigure fitPagePrintWholeForMultiGraphPrint(PrinterData pdata)
	{
		// Builds a single figure holding the whole graph scaled to fit one page, for printing
		// several graphs together; returns null on failure after restoring scale and rendering.
		printGraphLayer.removeAll();

		if (printedGraphImage != null)
		{
			printedGraphImage.dispose();
			printedGraphImage = null;
		}
		
		Dimension pageSize = getPrintPageSize(pdata);
		Rectangle pageBounds= new Rectangle(0, 0, (int)pageSize.width, (int)pageSize.height);

		pageBounds = pageBounds.shrink(10, 10);

		Dimension graphSize = new Dimension((int)contents.getDiagramSize().width, (int)contents.getDiagramSize().height);

		double fitScale = getFitScaleOnPageSize(pageBounds,graphSize);
		double oldScale = this.scale;
		
		// Fit ratio times the old scale gives the absolute scale used for the capture.
		double scaleForPageFit = fitScale*oldScale;
		setScale(scaleForPageFit);

		Rectangle selectedArea = new Rectangle( contents.getCx(), contents.getCy(), 
				contents.getDiagramSize().width,contents.getDiagramSize().height) ;

		
		try
		{
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = selectedArea;
			if (sel == null){
				this.setScale(oldScale);
				return null;
			}

			org.eclipse.swt.graphics.Image img =
				new org.eclipse.swt.graphics.Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, sel.width, sel.height));
			GC gc = new GC(img);
			SWTGraphics graphics = new SWTGraphics(gc);

			Figure figure = getContent();
			graphics.setForegroundColor(figure.getForegroundColor());
			graphics.setBackgroundColor(figure.getBackgroundColor());
			graphics.setFont(figure.getFont());

			Rectangle bounds = sel;
			int x = bounds.x;
			int y = bounds.y;
			Rectangle clipRect = new Rectangle();
			for (; y < bounds.y + bounds.height; y += clipRect.height)
			{
				for (; x < bounds.x + bounds.width; x += clipRect.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
				}
				x = bounds.x;
			}
			
			// The capture is finished, so the screen scale and normal rendering are restored
			// before the figure is built.
			this.setScale(oldScale);
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			if (pdata == null){
				this.setScale(oldScale);
				return null;
			}
			graphics.dispose();
			gc.dispose();
			
			this.setScale(oldScale);

			// The figure is given the unshrunk page size, while the fit used bounds 10 pixels
			// smaller on each side.
			MultiImageGraphPrintFigure p_figure = new MultiImageGraphPrintFigure(img, pageSize);
			return p_figure;

		}
		catch (Throwable e)
		{
			this.setScale(oldScale);

			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			e.printStackTrace();
			return null;
		}
	}	
	


	 /**
	 * Prints the whole graph, scaled to fit the page, on the printer with the given printer data.
	 */

	public void fitPagePrintWhole(PrinterData pdata)
	{
		// Scales the whole graph to fit a page, captures it, lays the capture and a page grid on
		// the print layer, and prints that layer on the printer described by pdata.
		printGraphLayer.removeAll();

		if (printedGraphImage != null)
		{
			printedGraphImage.dispose();
			printedGraphImage = null;
		}
		
		Dimension pageSize = getPrintPageSize(pdata);
		Rectangle pageBounds= new Rectangle(0, 0, (int)pageSize.width, (int)pageSize.height);

		pageBounds = pageBounds.shrink(10, 10);

		Dimension graphSize = new Dimension((int)contents.getDiagramSize().width, (int)contents.getDiagramSize().height);


		double fitScale = getFitScaleOnPageSize(pageBounds,graphSize);
		double oldScale = this.scale;
		
		double scaleForPageFit = fitScale*oldScale;
		setScale(scaleForPageFit);

		// Read after setScale so it covers the rescaled diagram at its new offset.
		Rectangle selectedArea = new Rectangle( contents.getCx(), contents.getCy(), 
				contents.getDiagramSize().width,contents.getDiagramSize().height) ;

		
		try
		{
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = selectedArea;
			if (sel == null){
				this.setScale(oldScale);
				return ;
			}

			org.eclipse.swt.graphics.Image img =
				new org.eclipse.swt.graphics.Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, sel.width, sel.height));
			GC gc = new GC(img);
			SWTGraphics graphics = new SWTGraphics(gc);

			Figure figure = getContent();
			graphics.setForegroundColor(figure.getForegroundColor());
			graphics.setBackgroundColor(figure.getBackgroundColor());
			graphics.setFont(figure.getFont());

			Rectangle bounds = sel;
			int x = bounds.x;
			int y = bounds.y;
			Rectangle clipRect = new Rectangle();
			for (; y < bounds.y + bounds.height; y += clipRect.height)
			{
				for (; x < bounds.x + bounds.width; x += clipRect.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
				}
				x = bounds.x;
			}
			
			// Scale and rendering are restored as soon as the capture is painted, so the screen is
			// back to normal while the print job runs.
			this.setScale(oldScale);
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();

			Label lab1 = new Label();
			lab1.setIcon(img);
			printGraphLayer.add(lab1);
			printGraphLayer.getLayoutManager().setConstraint(lab1, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();


			Rectangle b = new Rectangle(0, 0, lab1.getBounds().width, lab1.getBounds().height);
			GridFigure lab2 = new GridFigure(b, printGraphLayer, pdata);
	
			printGraphLayer.add(lab2);
			printGraphLayer.getLayoutManager().setConstraint(lab2, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();
			contents.validate();
			if (pdata == null){
				this.setScale(oldScale);
				return ;
			}
			// The printer is built from pdata and the print layer, with the capture and grid, is
			// printed with zero margins under a fixed job name; the printer is disposed once the
			// operation returns.
			Printer printer = new Printer(pdata);
			PrintFigureOperation op = new PrintFigureOperation(printer, printGraphLayer);
			// print without margins
			op.setPrintMargin(new Insets(0,0,0,0));
			op.run("Print test for APG");

			printer.dispose();

			// The temporary figures are removed again so the print layer is empty for the next
			// print.
			printGraphLayer.remove(lab2);
			printGraphLayer.remove(lab1);
			printGraphLayer.validate();
			img.dispose();
			graphics.dispose();
			gc.dispose();
			
			this.setScale(oldScale);



		}
		catch (Throwable e)
		{
			// Any failure restores the screen scale and rendering; the error is only printed.
			this.setScale(oldScale);

				contents.getDiagramNodesLayer().restoreNodeSelection();
				contents.getDiagramNodesLayer().reBuildDiagram();
			e.printStackTrace();
		}
	}

	 /**
	 * Builds the print figures for the user selected area, scaled to fit the page
	 * of the given printer data.
	 */

	public List fitPagePrintSelectedArea(PrinterData pdata)
	{
		// Returns a list with one figure holding the user's rectangle scaled to fit a page, or an
		// empty list when nothing is captured. The rectangle must exist, since its area is read
		// before the try block.
		List figures = new ArrayList();
		printGraphLayer.removeAll();

		if (printedGraphImage != null)
		{
			printedGraphImage.dispose();
			printedGraphImage = null;
		}
		
		Dimension pageSize = getPrintPageSize(pdata);
		Rectangle pageBounds= new Rectangle(0, 0, (int)pageSize.width, (int)pageSize.height);

		pageBounds = pageBounds.shrink(10, 10);

		Dimension graphSize = new Dimension((int)addingRectangle_.getSelectedArea().width, (int)addingRectangle_.getSelectedArea().height);

		// Rectangle made diagram-relative by subtracting the offset and clipped to the diagram, as
		// in the fit-page preview.
		Rectangle graphBounds = new Rectangle(addingRectangle_.getSelectedArea().x
				- contents.getCx(), addingRectangle_.getSelectedArea().y
				- contents.getCy(), addingRectangle_.getSelectedArea().width, addingRectangle_.getSelectedArea().height)
				.intersect(new Rectangle(0, 0, this.contents.getDiagramSize().width,
						this.contents.getDiagramSize().height));


		double fitScale = getFitScaleOnPageSize(pageBounds,graphSize);
		double oldScale = this.scale;
		
		double scaleForPageFit = fitScale*oldScale;
		setScale(scaleForPageFit);

		// Relative rectangle scaled by fitScale and moved to the rescaled diagram's offset.
		Rectangle selectedArea = new Rectangle( contents.getCx()+(int)(graphBounds.x*fitScale), contents.getCy()+ (int)(graphBounds.y*fitScale),
				(int)(graphBounds.width*fitScale),(int)(graphBounds.height*fitScale)) ;
		
		try
		{
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = selectedArea;
			// Every early return restores scale, selection and rendering so the screen stays as it
			// was.
			if (sel == null){
				this.setScale(oldScale);
				contents.getDiagramNodesLayer().restoreNodeSelection();
				contents.getDiagramNodesLayer().reBuildDiagram();
				return figures;
			}

			org.eclipse.swt.graphics.Image img =
				new org.eclipse.swt.graphics.Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, sel.width, sel.height));
			GC gc = new GC(img);
			SWTGraphics graphics = new SWTGraphics(gc);

			Figure figure = getContent();
			graphics.setForegroundColor(figure.getForegroundColor());
			graphics.setBackgroundColor(figure.getBackgroundColor());
			graphics.setFont(figure.getFont());

			Rectangle bounds = sel;
			int x = bounds.x;
			int y = bounds.y;
			Rectangle clipRect = new Rectangle();
			for (; y < bounds.y + bounds.height; y += clipRect.height)
			{
				for (; x < bounds.x + bounds.width; x += clipRect.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
				}
				x = bounds.x;
			}
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();

			if (pdata == null){
				this.setScale(oldScale);
				return figures;
			}
			graphics.dispose();
			gc.dispose();
			
			this.setScale(oldScale);

			// Wrapped with the unshrunk page size from getPrintPageSize.
			MultiImageGraphPrintFigure p_figure = new MultiImageGraphPrintFigure(img, pageSize);
			figures.add(p_figure);
			return figures;

		}
		catch (Throwable e)
		{
			// On failure the scale, selection and normal rendering are restored here.
			this.setScale(oldScale);
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();

			e.printStackTrace();
			return figures;
		}
	}	
	
		/**
		 * Captures the whole diagram at the current scale and lets ImageGraphPrintFigure split the
		 * capture into page-sized figures; an error gives an empty list.
		 */
		public List printWholeGraphForMultiGraphPrint(PrinterData pdata)
		{
			List ret = new ArrayList();
			try
			{
				printGraphLayer.removeAll();

				if (printedGraphImage != null)
				{
					printedGraphImage.dispose();
					printedGraphImage = null;
				}

				// Print rendering without selection for the capture only; both are restored right
				// after painting.
				contents.getDiagramNodesLayer().reBuildDiagramForPrint();
				contents.getDiagramNodesLayer().clearNodeSelection();
				Rectangle sel = new Rectangle(contents.getDiagramNodesLayer().getDiagramBounds());
				if (sel == null)
					return null;

				org.eclipse.swt.graphics.Image img =
					new org.eclipse.swt.graphics.Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, sel.width, sel.height));
				GC gc = new GC(img);
				SWTGraphics graphics = new SWTGraphics(gc);

				Figure figure = getContent();
				graphics.setForegroundColor(figure.getForegroundColor());
				graphics.setBackgroundColor(figure.getBackgroundColor());
				graphics.setFont(figure.getFont());

				Rectangle bounds = sel;
				int x = bounds.x;
				int y = bounds.y;
				Rectangle clipRect = new Rectangle();
				for (; y < bounds.y + bounds.height; y += clipRect.height)
				{
					for (; x < bounds.x + bounds.width; x += clipRect.width)
					{
						graphics.pushState();
						graphics.translate(-x, -y);
						graphics.getClip(clipRect);
						clipRect.setLocation(x, y);
						graphics.clipRect(clipRect);
						figure.paint(graphics);
						graphics.popState();
					}
					x = bounds.x;
				}
				contents.getDiagramNodesLayer().restoreNodeSelection();
				contents.getDiagramNodesLayer().reBuildDiagram();

				// Page size for splitting comes from PrintUtility.
				Dimension pageSize = PrintUtility.getPrintSize(pdata);
				graphics.dispose();
				gc.dispose();
				return ImageGraphPrintFigure.spliteImageFigures(img, pageSize);

			}
			catch (Throwable e)
			{
				e.printStackTrace();
				return ret;
			}
		}
	

	
	 /**
	 * Prints the whole graph on the printer with the given printer data.
	 */
	public void printWholeGraph(PrinterData pdata)
	{
		// Prints the whole diagram at the current scale, with the page grid, on the printer
		// described by pdata; errors are printed and swallowed.
		try
		{
			printGraphLayer.removeAll();

			if (printedGraphImage != null)
			{
				printedGraphImage.dispose();
				printedGraphImage = null;
			}

			// Print rendering and cleared selection apply only while painting the capture.
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = new Rectangle(contents.getDiagramNodesLayer().getDiagramBounds());
			if (sel == null)
				return;

			org.eclipse.swt.graphics.Image img =
				new org.eclipse.swt.graphics.Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, sel.width, sel.height));
			GC gc = new GC(img);
			SWTGraphics graphics = new SWTGraphics(gc);

			Figure figure = getContent();
			graphics.setForegroundColor(figure.getForegroundColor());
			graphics.setBackgroundColor(figure.getBackgroundColor());
			graphics.setFont(figure.getFont());

			Rectangle bounds = sel;
			int x = bounds.x;
			int y = bounds.y;
			Rectangle clipRect = new Rectangle();
			for (; y < bounds.y + bounds.height; y += clipRect.height)
			{
				for (; x < bounds.x + bounds.width; x += clipRect.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
				}
				x = bounds.x;
			}
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();

			Label lab1 = new Label();
			lab1.setIcon(img);
			printGraphLayer.add(lab1);
			printGraphLayer.getLayoutManager().setConstraint(lab1, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();


			Rectangle b = new Rectangle(0, 0, lab1.getBounds().width, lab1.getBounds().height);
			GridFigure lab2 = new GridFigure(b, printGraphLayer, pdata);
	
			printGraphLayer.add(lab2);
			printGraphLayer.getLayoutManager().setConstraint(lab2, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();
			contents.validate();
			if (pdata == null)
				return;			

			// The print layer holding the capture and grid is printed with zero margins; the
			// printer is disposed after the run.
			Printer printer = new Printer(pdata);
			PrintFigureOperation op = new PrintFigureOperation(printer, printGraphLayer);
			op.setPrintMargin(new Insets(0,0,0,0));
			op.run("Print test for APG selected area");

			printer.dispose();
			
			// Temporary figures are removed so later prints and previews start from an empty print
			// layer.
			printGraphLayer.remove(lab2);
			printGraphLayer.remove(lab1);
			printGraphLayer.validate();
			img.dispose();
			graphics.dispose();
			gc.dispose();

			
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}	
	}

	/**
	 * Expands the children of the currently selected node.
	 */
	void doExpandAction() {
		// Each structural action follows the same order: change the node's flag, recompute the
		// layout, re-center, then refresh the overview; skipping the recompute would leave the
		// figure showing the old layout.
		NodeImpl n =  contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (n == null)
			return;
		n.setExpanded();
		contents.getDiagramNodesLayer().reCalculateDiagram();
		adjustDiagramPosition();
		if (apgPanel.getOverViewPanel()!= null)
			apgPanel.getOverViewPanel().caculateOverViewGraphFromDiagram(contents.getDiagramImpl(),this);

	}

	/**
	 * Sets the left-collapsed flag whatever label the menu shows, then recomputes, re-centers and
	 * refreshes the overview.
	 */
	void doCollapseLeftChildAction(){
		NodeImpl n = contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (n == null)
			return;

		n.setLeftCollapsed();
		contents.getDiagramNodesLayer().reCalculateDiagram();

		adjustDiagramPosition();
		if (apgPanel.getOverViewPanel()!= null)
			apgPanel.getOverViewPanel().caculateOverViewGraphFromDiagram(contents.getDiagramImpl(),this);
	}
	
	/**
	 * Collapses the children below the selected node and redoes the layout, centering and
	 * overview.
	 */
	void doCollapseBelowChildAction(){
		NodeImpl n =  contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (n == null)
			return;

		n.setBelowCollapsed();
		contents.getDiagramNodesLayer().reCalculateDiagram();

		adjustDiagramPosition();
		if (apgPanel.getOverViewPanel()!= null)
			apgPanel.getOverViewPanel().caculateOverViewGraphFromDiagram(contents.getDiagramImpl(),this);
	}

	/**
	 * Collapses all children of the selected node; the node then offers only Expand in the context
	 * menu.
	 */
	void doCollapse() {
		NodeImpl n =  contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (n == null)
			return;
		
		n.setCollapsed();

		contents.getDiagramNodesLayer().reCalculateDiagram();

		adjustDiagramPosition();
		if (apgPanel.getOverViewPanel()!= null)
			apgPanel.getOverViewPanel().caculateOverViewGraphFromDiagram(contents.getDiagramImpl(),this);
	}
	



	/**
	 * Context menu action whose label is read from properties once, when createMenu builds it; run
	 * collapses the selected node.
	 */
	private class CollapseAction extends Action {

		public CollapseAction() {
			super(properties.getSTStrings().getString("CONTEXT_MENU_COLLAPSE"));
		}

		public void run() {
			doCollapse();
		}

	}
	
	/**
	 * Label fixed at construction; setPopupMenuStatus may replace it with the right-children text
	 * when the diagram is not mirrored.
	 */
	private class CollapseLeftChildrenAction extends Action {

		public CollapseLeftChildrenAction() {
			super(properties.getSTStrings().getString("CONTEXT_MENU_COLLAPSE_LEFT_CHILDREN"));
		}

		public void run() {
			doCollapseLeftChildAction();
		}

	}
	
	private class CollapseBelowChildrenAction extends Action {

		public CollapseBelowChildrenAction() {
			super(properties.getSTStrings().getString("CONTEXT_MENU_COLLAPSE_BELOW_CHILDREN"));
		}

		public void run() {
			doCollapseBelowChildAction();
		}

	}

	private class ExpandAction extends Action {

		public ExpandAction() {
			super(properties.getSTStrings().getString("CONTEXT_MENU_EXPAND"));
		}

		public void run() {
			doExpandAction();
		}

	}

	/**
	 * Opens the descriptor dialog for the selected node.
	 */
	private class ShowDescriptorAction extends Action {

		public ShowDescriptorAction() {
			super(properties.getSTStrings().getString("CONTEXT_MENU_SHOW_DESCRIPTOR"));
		}

		public void run() {
			doShowNodeDescriptor();

		}

	}
	
	private class SuggestionAction extends Action {

		public SuggestionAction() {
			super(properties.getSTStrings().getString("CONTEXT_MENU_SHOW_SUGGESTION"));
		}

		public void run() {
			showNodeSuggestionHelp();

		}

	}
	
	private class HelpAction extends Action {

		public HelpAction() {
			super(properties.getSTStrings().getString("CONTEXT_MENU_SHOW_HELP"));
		}

		public void run() {
			showNodeHelp();

		}

	}
	
	
	/**
	 * Opens the workbench help resource that APGUtil resolves from the node type's suggestion
	 * text; a missing node or blank text does nothing.
	 */
	private void showNodeSuggestionHelp() {
		NodeImpl node = contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (node == null)
			return;

		String helpStr = properties.getNodeProperty().getNodeSuggestion(node.getNodeType());
		if (helpStr != null && helpStr.trim().length() > 0){
			PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(APGUtil.getHelpResource(helpStr));
		}

	}
	
	/**
	 * Same as the suggestion help, but using the node type's help text.
	 */
	private void showNodeHelp() {
		NodeImpl node = contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (node == null)
			return;

		String helpStr = properties.getNodeProperty().getNodeHelp(node.getNodeType());
		if (helpStr != null && helpStr.trim().length() > 0){
			PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(APGUtil.getHelpResource(helpStr));
		}

	}

	/**
	 * Opens a DescriptorDialog for the selected node on the active workbench window's shell; any
	 * failure, such as no active window, is printed and swallowed.
	 */
	void doShowNodeDescriptor() {
		NodeImpl selectionNode = contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (selectionNode == null)
			return;
		if (selectionNode != null) {
			try {
				Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
				DescriptorDialog dia = new DescriptorDialog(shell, properties, selectionNode);
				dia.open();

			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * call this method when graph color was changed.
	 *
	 */
	public void onGraphSettingsChanged(){
		// The background is reapplied first, then the layout is recomputed and the figures rebuilt
		// so node colors follow the new settings, and finally the canvas is redrawn.
		this.setBackgroundColor(properties.getNodeProperty().getBackgroundColorString());
		contents.getDiagramNodesLayer().reCalculateDiagram();
		contents.getDiagramNodesLayer().reBuildDiagram();
		getFigureCanvas().redraw();
	}
}
