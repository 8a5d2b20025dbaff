/*
 * Hosts one node diagram in a draw2d FigureCanvas: it keeps the diagram centred and scaled, lets
 * the user drag a selection rectangle, and drives a context menu that collapses, expands or
 * explains the selected node. The constructor builds the canvas around the root DiagramFigure,
 * attaches the mouse listener and the menu, and addFigure later supplies the node and connection
 * layers. Zoom and layout changes go through setScale or adjustDiagramPosition, and the owning
 * panel's overview is recalculated after them. The preview and print methods share one pattern.
 * They may temporarily rescale, switch the nodes layer to its print form, paint the contents into
 * an off-screen Image, restore the on-screen state, and then either wrap the image in print
 * figures or place it with a GridFigure in the hidden print layer to slice pages. The state they
 * share is the current scale, the hidden print layer and the single selection rectangle.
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

public class SingleAccessPlanGraphPanel
{
	/**
	 * SWT control that shows the contents; created in createContentBase and disposed in dispose.
	 */
	protected FigureCanvas figureCanvas;
	/**
	 * Root figure holding the diagram layers, the rubber-band selection rectangle and the hidden
	 * print layer; every view, search and print method reads through it.
	 */
	protected DiagramFigure contents;
	/**
	 * Current zoom factor. setScale keeps it in step with the contents; the fit-to-page methods
	 * multiply it by a fit factor and put the old value back afterwards.
	 */
	protected double scale;

	/**
	 * Source of the localized menu labels, the per-node-type help and suggestion strings, and the
	 * background colour.
	 */
	APGProperties properties;

	/**
	 * Distance in pixels from a viewport edge within which a drag event triggers auto-scrolling in
	 * adjustViewPointLocation.
	 */
	static int MAX_DINSTANCE = 40;
	/**
	 * Number of pixels the view scrolls for each drag event that lands inside the edge band.
	 */
	static int MOVE_DINSTANCE = 40;

	/**
	 * Hidden child of contents with an XY layout; the print paths place a rendered image and a
	 * GridFigure in it for a short time, and generatePreviewPageImage paints page images from it.
	 */
	private Figure printGraphLayer = null;
	/**
	 * One rubber-band figure reused for every drag; its area is what all the selected-area preview
	 * and print methods render.
	 */
	private AddingSelectionRectangleFigure addingRectangle_ = new AddingSelectionRectangleFigure();

	/**
	 * Disposed in dispose and at the start of each print method that clears the print layer.
	 */
	private Image printedGraphImage = null;

	/**
	 * Context menu for the canvas; a listener recomputes which of its actions are enabled each
	 * time it is about to open.
	 */
	MenuManager menuManagerForNode;

	/**
	 * The seven menu actions are created in createMenu and enabled or disabled by
	 * setPopupMenuStatus against the node selected when the menu opens.
	 */
	CollapseAction collapseAction;
	CollapseLeftChildrenAction collapseLeftChildrenAction;
	CollapseBelowChildrenAction collapsebelowChildrenAction;
	ExpandAction expandAction;
	ShowDescriptorAction showDescriptorAction;
	SuggestionAction suggestionAction;
	HelpAction helpAction;

	/**
	 * Owning panel; it is used here only to reach the overview panel, which is recalculated after
	 * resize, scroll, zoom and collapse/expand.
	 */
	AccessPlanGraphPanel apgPanel = null;

	/**
	 * Order matters: contents must exist before createContentBase installs it in the canvas,
	 * properties must be set before createMenu because each action reads its label from it, and
	 * the menu must exist before it is attached to the canvas.
	 */
	public SingleAccessPlanGraphPanel(Composite parent, double scale, AccessPlanGraphPanel apgPanel, APGProperties properties)
	{
		this.contents = new DiagramFigure();

		this.scale = scale;
		this.properties = properties;
		this.apgPanel = apgPanel;

		createContentBase(parent);

		// The listener registers itself on contents in its own constructor, so no reference to it
		// needs to be kept.
		new BaseDiagListener(contents);

		createMenu();
		// menuManagerForNode is only assigned inside createMenu, so this call must come after it.
		figureCanvas.setMenu(menuManagerForNode.createContextMenu(figureCanvas));
		// Enablement is recomputed at every opening, so the menu reflects the node selected at
		// that moment rather than at construction.
		menuManagerForNode.addMenuListener(new IMenuListener()
		{
			public void menuAboutToShow(IMenuManager menuMgr)
			{
				setPopupMenuStatus();
			}
		});
	}

	/**
	 * Releases the image, the nodes layer and the canvas; each step checks for null, so it can run
	 * even if some of these were never created.
	 */
	protected void dispose()
	{
		if (printedGraphImage != null && !printedGraphImage.isDisposed())
		{
			printedGraphImage.dispose();
		}

		if (contents != null && contents.getDiagramNodesLayer() != null)
		{
			contents.getDiagramNodesLayer().dispose();
		}

		if (figureCanvas != null)
		{
			figureCanvas.dispose();
		}
	}

	/**
	 * Enables the menu actions to match the selected node's children and collapse state. Any
	 * exception is printed and swallowed, leaving the actions as they were last set.
	 */
	private void setPopupMenuStatus()
	{
		try
		{

			// n is null when there is no nodes layer or no node is selected; the branches below
			// depend on that.
			NodeImpl n = (contents != null && contents.getDiagramNodesLayer() != null) ? contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl() : null;

			if (contents != null && contents.getDiagramNodesLayer() != null)
			{
				// The same action's label switches between left and right wording with
				// isReversedLeft; whichever label is shown, running it still calls
				// doCollapseLeftChildAction.
				if (contents.getDiagramNodesLayer().isReversedLeft())
				{
					collapseLeftChildrenAction.setText(properties.getSTStrings().getString("CONTEXT_MENU_COLLAPSE_LEFT_CHILDREN"));
				}
				else
				{
					collapseLeftChildrenAction.setText(properties.getSTStrings().getString("CONTEXT_MENU_COLLAPSE_RIGHT_CHILDREN"));
				}
			}

			// With no selection all seven actions are disabled, and the method returns before any
			// node lookup.
			if (n == null)
			{
				collapseAction.setEnabled(false);
				collapseLeftChildrenAction.setEnabled(false);
				collapsebelowChildrenAction.setEnabled(false);
				expandAction.setEnabled(false);
				showDescriptorAction.setEnabled(false);
				suggestionAction.setEnabled(false);
				helpAction.setEnabled(false);
				return;
			}
			else
			{
				collapseAction.setEnabled(true);
				collapseLeftChildrenAction.setEnabled(true);
				collapsebelowChildrenAction.setEnabled(true);
				expandAction.setEnabled(true);
				showDescriptorAction.setEnabled(true);
				suggestionAction.setEnabled(true);
				helpAction.setEnabled(true);
			}

			// A node without children offers no collapse or expand; descriptor, suggestion and
			// help stay on here, but the last two are re-checked at the end.
			if (!n.hasChild())
			{
				collapseAction.setEnabled(false);
				collapseLeftChildrenAction.setEnabled(false);
				collapsebelowChildrenAction.setEnabled(false);
				expandAction.setEnabled(false);
			}
			else if (!n.hasBelowChild())
			{
				// The node has children but none below, so only its left side can fold. While it
				// is fully open, collapse and collapse-left are offered; once folded either way,
				// only expand is offered.
				if (!n.isCollapsed() && !n.isLeftCollapsed())
				{
					collapseAction.setEnabled(true);
					collapseLeftChildrenAction.setEnabled(true);
					collapsebelowChildrenAction.setEnabled(false);
					expandAction.setEnabled(false);
				}
				else
				{
					collapseAction.setEnabled(false);
					collapseLeftChildrenAction.setEnabled(false);
					collapsebelowChildrenAction.setEnabled(false);
					expandAction.setEnabled(true);
				}
			}
			else if (!n.hasLeftChild())
			{
				// The node has children but no left child, mirroring the case above: collapse and
				// collapse-below while open, otherwise only expand.
				if (!n.isCollapsed() && !n.isBelowCollapsed())
				{
					collapseAction.setEnabled(true);
					collapseLeftChildrenAction.setEnabled(false);
					collapsebelowChildrenAction.setEnabled(true);
					expandAction.setEnabled(false);
				}
				else
				{
					collapseAction.setEnabled(false);
					collapseLeftChildrenAction.setEnabled(false);
					collapsebelowChildrenAction.setEnabled(false);
					expandAction.setEnabled(true);
				}
			}
			else
			{
				// With both kinds of children, a whole collapse takes precedence, then a left
				// collapse, then a below collapse. For example, a left-collapsed node gets
				// collapse, collapse-below and expand enabled, and collapse-left disabled. A fully
				// open node gets every collapse and no expand.
				if (n.isCollapsed())
				{
					collapseAction.setEnabled(false);
					collapseLeftChildrenAction.setEnabled(false);
					collapsebelowChildrenAction.setEnabled(false);
					expandAction.setEnabled(true);
				}
				else if (n.isLeftCollapsed())
				{
					collapseAction.setEnabled(true);
					collapseLeftChildrenAction.setEnabled(false);
					collapsebelowChildrenAction.setEnabled(true);
					expandAction.setEnabled(true);
				}
				else if (n.isBelowCollapsed())
				{
					collapseAction.setEnabled(true);
					collapseLeftChildrenAction.setEnabled(true);
					collapsebelowChildrenAction.setEnabled(false);
					expandAction.setEnabled(true);

				}
				else
				{
					collapseAction.setEnabled(true);
					collapseLeftChildrenAction.setEnabled(true);
					collapsebelowChildrenAction.setEnabled(true);
					expandAction.setEnabled(false);
				}
			}

			// Help stays enabled only when the property table gives non-blank help text for this
			// node type; this overrides the unconditional enable above.
			String helpStr = properties.getNodeProperty().getNodeHelp(n.getNodeType());
			if (helpStr != null && helpStr.trim().length() > 0)
			{
				helpAction.setEnabled(true);
			}
			else
			{
				helpAction.setEnabled(false);
			}

			// Suggestion follows the same rule as help, using the node type's suggestion text.
			String suggestionStr = properties.getNodeProperty().getNodeSuggestion(n.getNodeType());
			if (suggestionStr != null && suggestionStr.trim().length() > 0)
			{
				suggestionAction.setEnabled(true);
			}
			else
			{
				suggestionAction.setEnabled(false);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The order of the add calls is the menu order: four structure actions, a separator, then
	 * descriptor, suggestion and help.
	 */
	private void createMenu()
	{
		menuManagerForNode = new MenuManager();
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

	public DiagramFigure getContent()
	{
		return contents;
	}

	/**
	 * Delegates to the nodes layer, so addFigure must already have supplied one.
	 */
	public void resetSelectedNode()
	{
		getContent().getDiagramNodesLayer().resetSelectedNode();
	}

	public Dimension getDiagramSize()
	{
		return contents.getDiagramSize();
	}

	/**
	 * Builds the canvas around contents, hooks re-centring and overview refresh to resize, move
	 * and scroll events, and adds the invisible print layer as a child of contents.
	 */
	private void createContentBase(Composite parent)
	{
		setFigureCanvas(new FigureCanvas(parent));

		// An XY layout places children by rectangle constraints; the print layer and the selection
		// rectangle both register their bounds this way through getLayoutManager.
		XYLayout layout_ = new XYLayout();
		contents.setLayoutManager(layout_);

		getFigureCanvas().setContents(contents);
		// The viewport sizes the contents to track it in both directions, and
		// adjustDiagramPosition then offsets the diagram inside that space.
		getFigureCanvas().getViewport().setContentsTracksHeight(true);
		getFigureCanvas().getViewport().setContentsTracksWidth(true);

		getFigureCanvas().setBackground(ColorConstants.white);

		// FILL_BOTH takes effect only when the parent composite uses a GridLayout.
		getFigureCanvas().setLayoutData(new GridData(GridData.FILL_BOTH));

		// Moving and resizing both re-centre the diagram; only a resize also rebuilds the
		// overview, because the visible area changed size.
		getFigureCanvas().addControlListener(new ControlListener()
		{
			public void controlMoved(ControlEvent e)
			{
				adjustDiagramPosition();

			}

			public void controlResized(ControlEvent e)
			{
				adjustDiagramPosition();
				if (apgPanel.getOverViewPanel() != null)
				{
					apgPanel.getOverViewPanel().caculateOverViewGraphFromDiagram(contents.getDiagramImpl(),
							SingleAccessPlanGraphPanel.this);
				}
			}

		});

		// keep the overview in sync when the viewport scrolls
		getFigureCanvas().getViewport().addPropertyChangeListener(new PropertyChangeListener()
		{

			@Override
			public void propertyChange(PropertyChangeEvent evt)
			{
				String propName = evt.getPropertyName();
				// Only viewLocation changes, which come from scrolling, are handled; other
				// viewport property events are ignored.
				if (propName != null && propName.equals("viewLocation"))
				{
					if (apgPanel.getOverViewPanel() != null)
					{
						apgPanel.getOverViewPanel().caculateOverViewGraphFromDiagram(contents.getDiagramImpl(),
								SingleAccessPlanGraphPanel.this);
					}
				}

			}

		});

		// Under XYLayout, a width and height of -1 mean the child takes its preferred size, so the
		// print layer grows to fit whatever image label is placed in it.
		contents.add(printGraphLayer = new Figure());
		XYLayout layout_1 = new XYLayout();
		printGraphLayer.setLayoutManager(layout_1);
		contents.setConstraint(printGraphLayer, new Rectangle(0, 0, -1, -1));

		// Keeps the layer off screen during normal display; the preview code paints it directly
		// when it slices pages.
		printGraphLayer.setVisible(false);

	}

	public void setBackgroundColor(String colorString)
	{
		getFigureCanvas().setBackground(ColorManager.getColor(colorString));
	}

	private void setFigureCanvas(FigureCanvas canvas)
	{
		this.figureCanvas = canvas;
	}

	protected FigureCanvas getFigureCanvas()
	{
		return figureCanvas;
	}

	/**
	 * After the layers are handed to contents, the diagram size has changed, so it is centred
	 * again.
	 */
	public void addFigure(DiagramNodesLayer diagramNodeLayer, DiagramConnectionsLayer diagramConnectionLayer,
			DiagramDuplicateNodeConnectionLayer duplicateNodeConnectionLayer)
	{
		contents.addDiagramFigure(diagramNodeLayer, diagramConnectionLayer, duplicateNodeConnectionLayer);
		adjustDiagramPosition();
	}

	/**
	 * Viewport client area in contents coordinates; its location follows the scroll position,
	 * which adjustViewPointLocation and moveViewpointToSelectedNode rely on.
	 */
	public Rectangle getViewportRectangle()
	{
		return figureCanvas.getViewport().getClientArea();
	}

	/**
	 * Centres the diagram when it is smaller than the canvas and passes the visible bounds to
	 * contents. Does nothing before contents exists.
	 */
	public void adjustDiagramPosition()
	{
		if (contents == null)
			return;

		// The canvas control's own client area, not the viewport's; only its width and height
		// decide centring.
		org.eclipse.swt.graphics.Rectangle clientArea = figureCanvas.getClientArea();
		Dimension diagramSize = getDiagramSize();

		// center the diagram when it is smaller than the visible area
		int dx = 0;
		int dy = 0;

		// Example: a client width of 800 and a diagram width of 500 give dx = 150. A diagram wider
		// than the client keeps dx = 0, so it starts at the left edge and scrolls instead.
		if (clientArea.width > diagramSize.width)
		{
			dx = (clientArea.width - diagramSize.width) / 2;

		}
		if (clientArea.height > diagramSize.height)
		{
			dy = (clientArea.height - diagramSize.height) / 2;
		}

		// The view bounds are passed as an AWT rectangle built from the SWT values.
		contents.setViewBounds(new java.awt.Rectangle(clientArea.x, clientArea.y, clientArea.width, clientArea.height));
		contents.setOffset(dx, dy);

	}

	public double getScale()
	{
		return scale;
	}

	public void reverseDiagramUpAndDown()
	{
		contents.reverseDiagramUpAndDown();
	}

	public void reverseDiagramLeftAndRight()
	{
		contents.reverseDiagramLeftAndRight();
	}

	/**
	 * Order matters: store the scale, rescale the contents, re-centre because the diagram size
	 * changed, revalidate so the scrollbars match, then redraw. The print paths call this twice,
	 * once to fit and once to restore, so the overview is recalculated each time.
	 */
	public void setScale(double scale)
	{
		this.scale = scale;
		contents.setScale(scale);

		adjustDiagramPosition();
		getFigureCanvas().getViewport().revalidate();
		getFigureCanvas().redraw();
		if (apgPanel.getOverViewPanel() != null)
		{
			apgPanel.getOverViewPanel().caculateOverViewGraphFromDiagram(contents.getDiagramImpl(),
					SingleAccessPlanGraphPanel.this);
		}
	}

	/**
	 * Returns the largest factor at which graphSize still fits pageSize in both directions.
	 */
	private double getFitScaleOnPageSize(Rectangle pageSize, Dimension graphSize)
	{
		Rectangle rec = pageSize;
		Dimension preferredSize = graphSize;
		// The smaller ratio wins. For example, a page of 830x1080 and a graph of 1660x1080 give
		// min(0.5, 1.0) = 0.5.
		double scale_ = Math.min(rec.width * 1.0 / preferredSize.width, rec.height * 1.0 / preferredSize.height);
		return scale_;
	}

	/**
	 * Returns an absolute scale for setScale. Because the diagram size is measured at the current
	 * scale, the fit ratio is multiplied by scale.
	 */
	public double getScaleToFitScaleOnScreenSize()
	{
		org.eclipse.swt.graphics.Rectangle rec = figureCanvas.getClientArea();
		Dimension preferredSize = contents.getDiagramSize();
		// Example: a client area of 800x600 and a diagram of 1600x600 at scale 2.0 give min(1.0,
		// 2.0) = 1.0.
		double scale_ = Math.min(rec.width * 1.0 * scale / preferredSize.width, rec.height * 1.0 * scale
				/ preferredSize.height);
		return scale_;
	}

	/**
	 * Returns false when there are no contents or no diagram model yet, instead of failing.
	 */
	public boolean containsNode(NodeImpl node)
	{
		if (getContent() != null && contents.getDiagramImpl() != null)
		{
			return contents.getDiagramImpl().getNodeCollection().contains(node);
		}
		return false;
	}

	public void setSelectedNode(String nodeid)
	{
		contents.setSelectedNode(nodeid);
	}

	public void setSelectedNode(NodeImpl node)
	{
		contents.setSelectedNode(node);
	}

	/**
	 * Returns a table from node id (as a string) to node for every node whose displayed label
	 * matches. In regex mode any substring match counts; otherwise the whole label must match the
	 * pattern built by PatternConstructor. A bad pattern or a missing diagram gives an empty
	 * table.
	 */
	public Hashtable search(String nodeType, String nodeValue, boolean isRegularExpression, boolean isCaseSensitive)
	{
		if (contents.getDiagramImpl() == null)
		{
			return new Hashtable();
		}
		// A null search value becomes "%", and the value is trimmed before the pattern is built.
		String regex = nodeValue;
		if (nodeValue == null)
		{
			regex = "%";
		}
		regex = regex.trim();

		Hashtable result = new Hashtable();

		Pattern pattern = null;
		try
		{
			pattern = PatternConstructor.createPattern(regex, isCaseSensitive, isRegularExpression);
		}
		catch (PatternSyntaxException er)
		{
			er.printStackTrace();
			return result;
		}

		if (pattern == null)
		{
			return result;
		}

		DiagramImpl diagramImpl = contents.getDiagramImpl();

		Object[] nodes = null;
		// "Any" searches every node in the diagram, and any other value restricts the search to
		// that node type; nodeType must not be null, since equals is called on it.
		if (nodeType.equals("Any"))
		{
			Collection set = diagramImpl.getNodeCollection();
			nodes = set.toArray();
		}
		else
		{
			nodes = diagramImpl.getNodeImplsByType(nodeType);
		}

		for (int i = 0; nodes != null && i < nodes.length; i++)
		{
			NodeImpl node = (NodeImpl) nodes[i];

			String name = node.getDisplayedLabel_A() == null ? "" : node.getDisplayedLabel_A();

			Matcher matcher = pattern.matcher(name);
			boolean isMatched = false;
			// find accepts a match anywhere in the label, while matches requires the whole label;
			// a null label is searched as an empty string.
			if (isRegularExpression)
			{
				isMatched = matcher.find();
			}
			else
			{
				isMatched = matcher.matches();
			}

			if (isMatched)
			{
				// Keys are the id turned into a string, so a later node with the same id replaces
				// an earlier one.
				String key = node.getNodeId() + "";
				result.put(key, node);
			}

		}

		return result;
	}

	/**
	 * Auto-scrolls during a drag when the pointer is within MAX_DINSTANCE of a viewport edge,
	 * scrolling MOVE_DINSTANCE toward that edge. Example: client x = 100 and width 600, pointer x
	 * = 120, distance 20 <= 40, so the view scrolls to x = 60.
	 */
	public void adjustViewPointLocation(Point p)
	{
		Rectangle client_area = getFigureCanvas().getViewport().getClientArea();
		int dins_x = p.x - client_area.x;
		int dins_y = p.y - client_area.y;
		if (Math.abs(dins_x) <= MAX_DINSTANCE)
		{
			getFigureCanvas().scrollToX(client_area.x - MOVE_DINSTANCE);
		}
		if (Math.abs(dins_y) <= MAX_DINSTANCE)
		{
			getFigureCanvas().scrollToY(client_area.y - MOVE_DINSTANCE);
		}
		// Right and bottom edges: with the same client area, pointer x = 680 gives 600 - 580 = 20,
		// so the view scrolls to x = 140. These checks run after the left and top ones, so in a
		// very narrow view they win.
		if (client_area.width - dins_x <= MAX_DINSTANCE)
		{
			getFigureCanvas().scrollToX(client_area.x + MOVE_DINSTANCE);
		}
		if (client_area.height - dins_y <= MAX_DINSTANCE)
		{
			getFigureCanvas().scrollToY(client_area.y + MOVE_DINSTANCE);
		}
	}

	/**
	 * Scrolls so the selected node's top-left becomes the view origin, but only when the node is
	 * not already fully visible; it does nothing when no node is selected.
	 */
	public void moveViewpointToSelectedNode()
	{
		Figure selectedFigure = contents.getDiagramNodesLayer().getSelectedNodeFigure();
		if (selectedFigure != null)
		{

			org.eclipse.draw2d.geometry.Point p = selectedFigure.getLocation();
			Rectangle selectedFigureBounds = selectedFigure.getBounds();

			int x = p.x;
			int y = p.y;
			Rectangle viewBounds = getFigureCanvas().getViewport().getClientArea();
			// Containment uses the whole figure bounds, so a node that is only partly visible
			// still causes a scroll.
			if (!viewBounds.contains(selectedFigureBounds))
			{
				getFigureCanvas().scrollTo(x, y);
			}
		}
	}

	private AddingSelectionRectangleFigure getAddingSelectionRectangleFigure()
	{
		return addingRectangle_;
	}

	public Rectangle getSelectedRegion()
	{
		return getAddingSelectionRectangleFigure().getSelectedArea();
	}

	/**
	 * True only after a drag produced a positive width and height; a plain click leaves a 0x0
	 * area, and end() leaves no area at all.
	 */
	public boolean isUserSelectPrintedArea()
	{
		if (addingRectangle_ == null || addingRectangle_.getSelectedArea() == null
				|| addingRectangle_.getSelectedArea().height <= 0 || addingRectangle_.getSelectedArea().width <= 0)
		{
			return false;
		}
		return true;
	}

	/**
	 * Paints the given region of the print layer into a new image of that region's size, with the
	 * region's origin at the image's 0,0. The image is returned undisposed, and null is returned
	 * for a null region or on any exception.
	 */
	private Image generatePreviewPageImage(Rectangle previewArea)
	{
		try
		{
			Rectangle sel = previewArea;
			if (sel == null)
			{
				return null;
			}
			Image img = new Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0, sel.width, sel.height));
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

			// After translation, the clip read back spans the whole image, so x and y advance by
			// the full region size and the loops normally make a single pass.
			while (y < bounds.y + bounds.height)
			{
				while (x < bounds.x + bounds.width)
				{
					graphics.pushState();
					// Translating by -x,-y and clipping at x,y makes only the requested region
					// land on the image.
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);

					figure.paint(graphics);
					graphics.popState();
					x += clipRect.width;
				}
				x = bounds.x;
				y += clipRect.height;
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

	private Dimension getPrintPageSize(PrinterData printData)
	{
		return GridFigure.getPrintSize(printData);
	}

	/**
	 * Renders the whole diagram scaled to fit one printable page, lays the image out with a
	 * GridFigure to count pages, and returns one page image per grid cell in row-major order.
	 * Scale, node selection and normal rendering are restored on every path.
	 */
	protected ImageGraphPrintFigure[] getFitPagePreviewImageForWholeGraph(PrinterData printerData)
	{
		Dimension pageSize = getPrintPageSize(printerData);
		Rectangle pageBounds = new Rectangle(0, 0, pageSize.width, pageSize.height);
		// shrink leaves a 10-pixel margin on every side, so a 850x1100 page becomes 830x1080 for
		// fitting.
		pageBounds = pageBounds.shrink(10, 10);

		Dimension graphSize = new Dimension(contents.getDiagramSize().width, contents.getDiagramSize().height);

		double fitScale = getFitScaleOnPageSize(pageBounds, graphSize);

		double oldScale = scale;

		// The diagram size is measured at the current scale, so the fit factor is multiplied by it
		// to get the absolute scale: fit 0.5 at scale 2.0 gives 1.0.
		double scaleForPageFit = fitScale * oldScale;
		// setScale re-centres the diagram, so its origin and size are read only after this call.
		setScale(scaleForPageFit);

		// Region to capture: the rescaled diagram's origin and size as reported by contents.
		Rectangle selectedArea = new Rectangle(contents.getCx(), contents.getCy(), contents.getDiagramSize().width,
				contents.getDiagramSize().height);

		try
		{
			// Switches the nodes layer to its print form and clears the selection highlight so
			// neither appears in the image; both are undone right after painting.
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = selectedArea;
			if (sel == null)
			{
				setScale(oldScale);
				return null;
			}
			Image img = new Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0,

			sel.width, sel.height));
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

			while (y < bounds.y + bounds.height)
			{
				while (x < bounds.x + bounds.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);

					figure.paint(graphics);
					graphics.popState();
					x += clipRect.width;
				}
				x = bounds.x;
				y += clipRect.height;
			}
			// The on-screen diagram is restored as soon as the image is taken, before the layout
			// work in the print layer.
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			Label lab1 = new Label();
			lab1.setIcon(img);
			printGraphLayer.add(lab1);
			printGraphLayer.getLayoutManager().setConstraint(lab1, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();
			// A GridFigure the size of the image is laid over it in the print layer; its page
			// counts across and down decide how many page images are cut.
			GridFigure lab2 = new GridFigure(new Rectangle(0, 0, lab1.getBounds().width, lab1.getBounds().height),
					printGraphLayer, printerData);
			printGraphLayer.add(lab2);

			printGraphLayer.getLayoutManager().setConstraint(lab2, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();

			contents.validate();

			graphics.dispose();
			gc.dispose();

			int pageNumber_x = lab2.getPageNumber_x();
			int pageNumber_y = lab2.getPageNumber_y();
			// The array holds columns times rows entries; for example, a 3x2 grid gives six pages.
			ImageGraphPrintFigure[] images = new ImageGraphPrintFigure[pageNumber_x * pageNumber_y];

			pageSize = GridFigure.getPrintSize(printerData);
			// The grid is removed before slicing, so the page images are painted from the image
			// label alone.
			printGraphLayer.remove(lab2);
			for (int i = 0; i < pageNumber_y; i++)
			{
				for (int j = 0; j < pageNumber_x; j++)
				{
					int page_x = j * pageSize.width;
					int page_y = i * pageSize.height;
					pageBounds = new Rectangle(page_x, page_y, pageSize.width, pageSize.height);
					Image img_ = generatePreviewPageImage(pageBounds);
					// Row-major index: with 3 columns, the page in row 1, column 2 goes to index 1
					// * 3 + 2 = 5.
					images[i * pageNumber_x + j] = new ImageGraphPrintFigure(img_, pageSize, j, i);
				}
			}
			// The label that shows the image is removed before the image is disposed, and then the
			// scale is put back.
			printGraphLayer.remove(lab1);
			img.dispose();
			printGraphLayer.validate();

			setScale(oldScale);
			return images;
		}
		catch (Exception er)
		{
			// On failure the zoom, selection and normal rendering are restored and null is
			// returned.
			er.printStackTrace();
			setScale(oldScale);
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			return null;
		}
	}

	/**
	 * Like the whole-graph fit preview, but the fit is computed for the user's dragged rectangle,
	 * which must exist because it is read before the try block.
	 */
	protected ImageGraphPrintFigure[] getFitPagePreviewImageForSelectedArea(PrinterData printData)
	{
		Dimension pageSize = getPrintPageSize(printData);
		Rectangle pageBounds = new Rectangle(0, 0, pageSize.width, pageSize.height);
		pageBounds = pageBounds.shrink(10, 10);

		Dimension graphSize = new Dimension(addingRectangle_.getSelectedArea().width,
				addingRectangle_.getSelectedArea().height);
		// Converts the selection into coordinates relative to the diagram's origin and clips it to
		// the diagram, so any part outside the diagram is dropped before rescaling.
		Rectangle graphBounds = new Rectangle(addingRectangle_.getSelectedArea().x - contents.getCx(),
				addingRectangle_.getSelectedArea().y - contents.getCy(), addingRectangle_.getSelectedArea().width,
				addingRectangle_.getSelectedArea().height).intersect(new Rectangle(0, 0, contents.getDiagramSize().width,
				contents.getDiagramSize().height));

		// The fit is based on the raw selection size, not the clipped one.
		double fitScale = getFitScaleOnPageSize(pageBounds, graphSize);

		double oldScale = scale;

		double scaleForPageFit = fitScale * oldScale;
		setScale(scaleForPageFit);

		// when set scale, the postion of the contents are already
		// adjusted, then the postion of the selected area from user are invalid
		// adjust the position of selection
		Rectangle selectedArea = new Rectangle(contents.getCx() + (int) (graphBounds.x * fitScale),
				contents.getCy() + (int) (graphBounds.y * fitScale), (int) (graphBounds.width * fitScale),
				(int) (graphBounds.height * fitScale));

		// Example: selection (300,200) with size 400x300, diagram origin (100,50) and fitScale 2
		// give graphBounds (200,150,400,300). After rescaling, the capture starts at the new
		// origin plus (400,300) and measures 800x600.
		try
		{
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = selectedArea;
			if (sel == null)
			{
				setScale(oldScale);
				return null;
			}
			Image img = new Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0,

			sel.width, sel.height));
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

			while (y < bounds.y + bounds.height)
			{
				while (x < bounds.x + bounds.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);

					figure.paint(graphics);
					graphics.popState();
					x += clipRect.width;
				}
				x = bounds.x;
				y += clipRect.height;
			}
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			Label lab1 = new Label();
			lab1.setIcon(img);
			printGraphLayer.add(lab1);
			printGraphLayer.getLayoutManager().setConstraint(lab1, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();
			GridFigure lab2 = new GridFigure(new Rectangle(0, 0, lab1.getBounds().width, lab1.getBounds().height),
					printGraphLayer, printData);
			printGraphLayer.add(lab2);

			printGraphLayer.getLayoutManager().setConstraint(lab2, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();

			contents.validate();

			graphics.dispose();
			gc.dispose();

			int pageNumber_x = lab2.getPageNumber_x();
			int pageNumber_y = lab2.getPageNumber_y();
			ImageGraphPrintFigure[] images = new ImageGraphPrintFigure[pageNumber_x * pageNumber_y];

			pageSize = GridFigure.getPrintSize(printData);
			printGraphLayer.remove(lab2);
			for (int i = 0; i < pageNumber_y; i++)
			{
				for (int j = 0; j < pageNumber_x; j++)
				{
					int page_x = j * pageSize.width;
					int page_y = i * pageSize.height;
					pageBounds = new Rectangle(page_x, page_y, pageSize.width, pageSize.height);
					Image img_ = generatePreviewPageImage(pageBounds);
					images[i * pageNumber_x + j] = new ImageGraphPrintFigure(img_, pageSize, j, i);
				}
			}
			printGraphLayer.remove(lab1);
			img.dispose();
			printGraphLayer.validate();

			setScale(oldScale);
			return images;
		}
		catch (Exception er)
		{
			er.printStackTrace();
			setScale(oldScale);
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			return null;
		}
	}

	/**
	 * Preview of the dragged rectangle at the current zoom, without rescaling, cut into
	 * printer-page images with the same grid-and-slice steps as the fit-page variants.
	 */
	protected ImageGraphPrintFigure[] getPreviewImageForSelectedArea(PrinterData printData)
	{
		try
		{
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			// With no selection the print form is undone before returning null, so the screen is
			// not left in print mode.
			Rectangle sel = getAddingSelectionRectangleFigure().getSelectedArea();
			if (sel == null)
			{
				contents.getDiagramNodesLayer().restoreNodeSelection();
				contents.getDiagramNodesLayer().reBuildDiagram();
				return null;
			}
			Image img = new Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0,

			sel.width, sel.height));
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

			while (y < bounds.y + bounds.height)
			{
				while (x < bounds.x + bounds.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);

					figure.paint(graphics);
					graphics.popState();
					x += clipRect.width;
				}
				x = bounds.x;
				y += clipRect.height;
			}
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			Label lab1 = new Label();
			lab1.setIcon(img);
			printGraphLayer.add(lab1);
			printGraphLayer.getLayoutManager().setConstraint(lab1, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();
			GridFigure lab2 = new GridFigure(new Rectangle(0, 0, lab1.getBounds().width, lab1.getBounds().height),
					printGraphLayer, printData);
			printGraphLayer.add(lab2);

			printGraphLayer.getLayoutManager().setConstraint(lab2, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();

			contents.validate();

			graphics.dispose();

			gc.dispose();

			int pageNumber_x = lab2.getPageNumber_x();
			int pageNumber_y = lab2.getPageNumber_y();
			printGraphLayer.remove(lab2);

			ImageGraphPrintFigure[] images = new ImageGraphPrintFigure[pageNumber_x * pageNumber_y];

			Dimension pageSize = GridFigure.getPrintSize(printData);
			for (int i = 0; i < pageNumber_y; i++)
			{
				for (int j = 0; j < pageNumber_x; j++)
				{
					int page_x = j * pageSize.width;
					int page_y = i * pageSize.height;
					Rectangle pageBounds = new Rectangle(page_x, page_y, pageSize.width, pageSize.height);
					Image img_ = generatePreviewPageImage(pageBounds);
					images[i * pageNumber_x + j] = new ImageGraphPrintFigure(img_, pageSize, j, i);
				}
			}
			printGraphLayer.remove(lab1);
			img.dispose();
			printGraphLayer.validate();

			return images;

		}
		catch (Exception er)
		{
			er.printStackTrace();
			return null;
		}

	}

	/**
	 * Preview of the whole diagram at the current zoom, using the nodes layer's diagram bounds as
	 * the capture region.
	 */
	protected ImageGraphPrintFigure[] getPreviewImageForWholeGraph(PrinterData printData)
	{
		try
		{
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			// The bounds are copied into a new Rectangle, so the layer's own rectangle is not
			// changed by the painting code.
			Rectangle sel = new Rectangle(contents.getDiagramNodesLayer().getDiagramBounds());
			if (sel == null)
			{
				return null;
			}
			Image img = new Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0,

			sel.width, sel.height));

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

			while (y < bounds.y + bounds.height)
			{
				while (x < bounds.x + bounds.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
					x += clipRect.width;
				}
				x = bounds.x;
				y += clipRect.height;
			}
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			Label lab1 = new Label();
			lab1.setIcon(img);
			printGraphLayer.add(lab1);
			printGraphLayer.getLayoutManager().setConstraint(lab1, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();
			GridFigure lab2 = new GridFigure(new Rectangle(0, 0, lab1.getBounds().width, lab1.getBounds().height),
					printGraphLayer, printData);
			printGraphLayer.add(lab2);
			printGraphLayer.getLayoutManager().setConstraint(lab2, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();
			contents.validate();

			graphics.dispose();
			gc.dispose();

			int pageNumber_x = lab2.getPageNumber_x();
			int pageNumber_y = lab2.getPageNumber_y();
			printGraphLayer.remove(lab2);
			ImageGraphPrintFigure[] figures = new ImageGraphPrintFigure[pageNumber_x * pageNumber_y];

			Dimension pageSize = GridFigure.getPrintSize(printData);
			for (int i = 0; i < pageNumber_y; i++)
			{
				for (int j = 0; j < pageNumber_x; j++)
				{
					int page_x = j * pageSize.width;
					int page_y = i * pageSize.height;
					Rectangle pageBounds = new Rectangle(page_x, page_y, pageSize.width, pageSize.height);
					Image img_ = generatePreviewPageImage(pageBounds);
					figures[i * pageNumber_x + j] = new ImageGraphPrintFigure(img_, pageSize, j, i);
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
	 * Captures the dragged rectangle at the current zoom into one image and wraps it in a single
	 * MultiImageGraphPrintFigure with PrintUtility's page size. Returns an empty list when there
	 * is no selection or on any error.
	 */
	public List printSelectedFigure(PrinterData pdata)
	{
		List figures = new ArrayList();
		try
		{
			printGraphLayer.removeAll();
			if (printedGraphImage != null)
			{
				printedGraphImage.dispose();
				printedGraphImage = null;
			}
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = getAddingSelectionRectangleFigure().getSelectedArea();
			if (sel == null)
			{
				contents.getDiagramNodesLayer().restoreNodeSelection();
				contents.getDiagramNodesLayer().reBuildDiagram();
				return figures;
			}
			Image img = new Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0,

			sel.width, sel.height));

			GC gc = new GC(img);

			SWTGraphics graphics = new SWTGraphics(gc);

			Figure figure = getContent();

			graphics.setForegroundColor(figure.getForegroundColor());
			graphics.setBackgroundColor(figure.getBackgroundColor());
			graphics.setFont(figure.getFont());

			// getSelectedRegion returns the same area as sel, so the painted region matches the
			// image size.
			Rectangle bounds = getSelectedRegion();
			int x = bounds.x;
			int y = bounds.y;
			Rectangle clipRect = new Rectangle();

			while (y < bounds.y + bounds.height)
			{
				while (x < bounds.x + bounds.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
					x += clipRect.width;
				}
				x = bounds.x;
				y += clipRect.height;
			}
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			graphics.dispose();
			gc.dispose();

			// Page size comes from PrintUtility here, while the fit-page paths use GridFigure's
			// size.
			Dimension pageSize = PrintUtility.getPrintSize(pdata);
			MultiImageGraphPrintFigure p_figure = new MultiImageGraphPrintFigure(img, pageSize);
			figures.add(p_figure);

			return figures;

		}
		catch (Throwable e)
		{
			e.printStackTrace();
			return figures;
		}

	}

	/**
	 * Fits the whole diagram onto one page and returns it as a single MultiImageGraphPrintFigure
	 * built from the unshrunk page size; the capture steps match the whole-graph fit preview.
	 * Returns null for null printer data or on failure.
	 */
	public IFigure fitPagePrintWholeForMultiGraphPrint(PrinterData pdata)
	{
		printGraphLayer.removeAll();
		if (printedGraphImage != null)
		{
			printedGraphImage.dispose();
			printedGraphImage = null;
		}

		// Both the print layer and any earlier print image are cleared first, so leftovers from a
		// previous print cannot leak into this one.
		Dimension pageSize = getPrintPageSize(pdata);
		Rectangle pageBounds = new Rectangle(0, 0, pageSize.width, pageSize.height);
		pageBounds = pageBounds.shrink(10, 10);

		Dimension graphSize = new Dimension(contents.getDiagramSize().width, contents.getDiagramSize().height);

		double fitScale = getFitScaleOnPageSize(pageBounds, graphSize);

		double oldScale = scale;

		double scaleForPageFit = fitScale * oldScale;
		setScale(scaleForPageFit);

		Rectangle selectedArea = new Rectangle(contents.getCx(), contents.getCy(), contents.getDiagramSize().width,
				contents.getDiagramSize().height);

		try
		{
			// get diagram data for print
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();

			Rectangle sel = selectedArea;
			if (sel == null)
			{
				setScale(oldScale);
				return null;
			}
			Image img = new Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0,

			sel.width, sel.height));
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
			while (y < bounds.y + bounds.height)
			{
				while (x < bounds.x + bounds.width)
				{
					graphics.pushState();

					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
					x += clipRect.width;
				}
				x = bounds.x;
				y += clipRect.height;
			}
			// The scale is restored as soon as painting ends, because the image already holds the
			// fitted rendering.
			setScale(oldScale);
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			// pdata is checked only after painting, since the earlier page-size lookup already
			// used it; the early return skips disposing graphics and gc.
			if (pdata == null)
			{
				setScale(oldScale);
				return null;
			}
			graphics.dispose();
			gc.dispose();

			setScale(oldScale);

			MultiImageGraphPrintFigure p_figure = new MultiImageGraphPrintFigure(img, pageSize);

			return p_figure;

		}
		catch (Throwable e)
		{
			setScale(oldScale);
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			e.printStackTrace();
			return null;
		}

	}

	/**
	 * Fits the whole diagram onto one page and sends it to the printer: the image and a page grid
	 * are laid out in the print layer, which a PrintFigureOperation prints with zero margins.
	 * Failures are printed, and the zoom and on-screen state are restored.
	 */
	public void fitPagePrintWhole(PrinterData pdata)
	{
		printGraphLayer.removeAll();
		if (printedGraphImage != null)
		{
			printedGraphImage.dispose();
			printedGraphImage = null;
		}

		Dimension pageSize = getPrintPageSize(pdata);
		Rectangle pageBounds = new Rectangle(0, 0, pageSize.width, pageSize.height);
		pageBounds = pageBounds.shrink(10, 10);

		Dimension graphSize = new Dimension(contents.getDiagramSize().width, contents.getDiagramSize().height);

		double fitScale = getFitScaleOnPageSize(pageBounds, graphSize);

		double oldScale = scale;

		double scaleForPageFit = fitScale * oldScale;
		setScale(scaleForPageFit);

		Rectangle selectedArea = new Rectangle(contents.getCx(), contents.getCy(), contents.getDiagramSize().width,
				contents.getDiagramSize().height);

		try
		{
			// get diagram data for print
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();

			Rectangle sel = selectedArea;
			if (sel == null)
			{
				setScale(oldScale);
				return;
			}
			Image img = new Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0,

			sel.width, sel.height));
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
			while (y < bounds.y + bounds.height)
			{
				while (x < bounds.x + bounds.width)
				{
					graphics.pushState();

					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
					x += clipRect.width;
				}
				x = bounds.x;
				y += clipRect.height;
			}
			setScale(oldScale);
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			Label lab1 = new Label();
			lab1.setIcon(img);
			printGraphLayer.add(lab1);
			printGraphLayer.getLayoutManager().setConstraint(lab1, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();
			GridFigure lab2 = new GridFigure(new Rectangle(0, 0, lab1.getBounds().width, lab1.getBounds().height),
					printGraphLayer, pdata);
			printGraphLayer.add(lab2);
			printGraphLayer.getLayoutManager().setConstraint(lab2, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();

			contents.validate();
			if (pdata == null)
			{
				setScale(oldScale);
				return;
			}
			// The Printer is built from pdata and disposed right after the job runs; the print
			// layer's label and grid are removed afterwards.
			Printer printer = new Printer(pdata);

			PrintFigureOperation op = new PrintFigureOperation(printer, printGraphLayer);

			// Zero margins, because the fit already reserved a 10-pixel margin on each side of the
			// page.
			op.setPrintMargin(new Insets(0, 0, 0, 0));
			op.run("Print test for APG");
			printer.dispose();
			// The print layer is emptied after printing so it holds nothing until the next print
			// or preview.
			printGraphLayer.remove(lab2);
			printGraphLayer.remove(lab1);

			printGraphLayer.validate();
			img.dispose();
			graphics.dispose();
			gc.dispose();

			setScale(oldScale);
		}
		catch (Throwable e)
		{
			setScale(oldScale);
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			e.printStackTrace();
		}

	}

	/**
	 * Fits the dragged rectangle onto one page and returns it as a single
	 * MultiImageGraphPrintFigure in a list; the selection mapping matches the selected-area fit
	 * preview. On failure the state is restored and an empty list is returned.
	 */
	public List fitPagePrintSelectedArea(PrinterData pdata)
	{
		List figures = new ArrayList();
		printGraphLayer.removeAll();

		if (printedGraphImage != null)
		{
			printedGraphImage.dispose();
			printedGraphImage = null;
		}
		Dimension pageSize = getPrintPageSize(pdata);
		Rectangle pageBounds = new Rectangle(0, 0, pageSize.width, pageSize.height);
		pageBounds = pageBounds.shrink(10, 10);

		// The selection must exist here, since it is read outside the try block.
		Dimension graphSize = new Dimension(addingRectangle_.getSelectedArea().width,
				addingRectangle_.getSelectedArea().height);
		Rectangle graphBounds = new Rectangle(addingRectangle_.getSelectedArea().x - contents.getCx(),
				addingRectangle_.getSelectedArea().y - contents.getCy(), addingRectangle_.getSelectedArea().width,
				addingRectangle_.getSelectedArea().height).intersect(new Rectangle(0, 0, contents.getDiagramSize().width,
				contents.getDiagramSize().height));

		double fitScale = getFitScaleOnPageSize(pageBounds, graphSize);

		double oldScale = scale;

		double scaleForPageFit = fitScale * oldScale;
		setScale(scaleForPageFit);

		// when set scale, the postion of the contents are already
		// adjusted, then the postion of the selected area from user are invalid
		// adjust the position of selection
		Rectangle selectedArea = new Rectangle(contents.getCx() + (int) (graphBounds.x * fitScale), contents.getCy()
				+ (int) (graphBounds.y * fitScale), (int) (graphBounds.width * fitScale),
				(int) (graphBounds.height * fitScale));

		try
		{
			// get diagram data for print
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();

			Rectangle sel = selectedArea;
			if (sel == null)
			{
				setScale(oldScale);
				// restore the on-screen diagram
				contents.getDiagramNodesLayer().restoreNodeSelection();
				contents.getDiagramNodesLayer().reBuildDiagram();

				return figures;
			}
			Image img = new Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0,

			sel.width, sel.height));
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
			while (y < bounds.y + bounds.height)
			{
				while (x < bounds.x + bounds.width)
				{
					graphics.pushState();

					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
					x += clipRect.width;
				}
				x = bounds.x;
				y += clipRect.height;
			}

			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			if (pdata == null)
			{
				setScale(oldScale);
				return figures;
			}
			graphics.dispose();
			gc.dispose();

			setScale(oldScale);
			MultiImageGraphPrintFigure p_figure = new MultiImageGraphPrintFigure(img, pageSize);
			figures.add(p_figure);

			return figures;

		}
		catch (Throwable e)
		{
			setScale(oldScale);
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			e.printStackTrace();
			return figures;
		}

	}

	/**
	 * Captures the whole diagram at the current zoom and splits the image into page figures with
	 * ImageGraphPrintFigure.spliteImageFigures; returns an empty list on error.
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
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = new Rectangle(contents.getDiagramNodesLayer().getDiagramBounds());
			if (sel == null)
			{
				return null;
			}
			Image img = new Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0,

			sel.width, sel.height));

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

			while (y < bounds.y + bounds.height)
			{
				while (x < bounds.x + bounds.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
					x += clipRect.width;
				}
				x = bounds.x;
				y += clipRect.height;
			}
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			Dimension pageSize = PrintUtility.getPrintSize(pdata);
			graphics.dispose();
			gc.dispose();
			// graphics and gc are disposed before the split; img itself is handed on undisposed.
			return ImageGraphPrintFigure.spliteImageFigures(img, pageSize);

		}
		catch (Throwable e)
		{
			e.printStackTrace();
			return ret;
		}
	}

	/**
	 * Prints the whole diagram at the current zoom, laying the image and page grid out in the
	 * print layer and running a PrintFigureOperation with zero margins. Errors are printed and
	 * swallowed.
	 */
	public void printWholeGraph(PrinterData pdata)
	{
		try
		{
			printGraphLayer.removeAll();
			if (printedGraphImage != null)
			{
				printedGraphImage.dispose();
				printedGraphImage = null;
			}
			contents.getDiagramNodesLayer().reBuildDiagramForPrint();
			contents.getDiagramNodesLayer().clearNodeSelection();
			Rectangle sel = new Rectangle(contents.getDiagramNodesLayer().getDiagramBounds());
			if (sel == null)
			{
				return;
			}
			Image img = new Image(Display.getCurrent(), new org.eclipse.swt.graphics.Rectangle(0, 0,

			sel.width, sel.height));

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

			while (y < bounds.y + bounds.height)
			{
				while (x < bounds.x + bounds.width)
				{
					graphics.pushState();
					graphics.translate(-x, -y);
					graphics.getClip(clipRect);
					clipRect.setLocation(x, y);
					graphics.clipRect(clipRect);
					figure.paint(graphics);
					graphics.popState();
					x += clipRect.width;
				}
				x = bounds.x;
				y += clipRect.height;
			}
			contents.getDiagramNodesLayer().restoreNodeSelection();
			contents.getDiagramNodesLayer().reBuildDiagram();
			Label lab1 = new Label();
			lab1.setIcon(img);
			printGraphLayer.add(lab1);

			printGraphLayer.getLayoutManager().setConstraint(lab1, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();
			GridFigure lab2 = new GridFigure(new Rectangle(0, 0, lab1.getBounds().width, lab1.getBounds().height),
					printGraphLayer, pdata);
			printGraphLayer.add(lab2);

			printGraphLayer.getLayoutManager().setConstraint(lab2, new Rectangle(0, 0, -1, -1));
			printGraphLayer.validate();

			contents.validate();

			if (pdata == null)
			{
				return;
			}
			Printer printer = new Printer(pdata);

			PrintFigureOperation op = new PrintFigureOperation(printer, printGraphLayer);

			op.setPrintMargin(new Insets(0, 0, 0, 0));
			op.run("Print test for APG selected area");
			printer.dispose();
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
	 * The four structure actions share these steps: change the selected node's state, recalculate
	 * the layout, re-centre because the size changed, then rebuild the overview. Each returns
	 * quietly when no node is selected.
	 */
	void doExpandAction()
	{
		NodeImpl n = contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (n == null)
			return;
		n.setExpanded();
		contents.getDiagramNodesLayer().reCalculateDiagram();
		adjustDiagramPosition();
		if (apgPanel.getOverViewPanel() != null)
		{
			apgPanel.getOverViewPanel()
					.caculateOverViewGraphFromDiagram(contents.getDiagramImpl(), SingleAccessPlanGraphPanel.this);
		}
	}

	void doCollapseLeftChildAction()
	{
		NodeImpl n = contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (n == null)
			return;

		n.setLeftCollapsed();
		contents.getDiagramNodesLayer().reCalculateDiagram();
		adjustDiagramPosition();
		if (apgPanel.getOverViewPanel() != null)
		{
			apgPanel.getOverViewPanel()
					.caculateOverViewGraphFromDiagram(contents.getDiagramImpl(), SingleAccessPlanGraphPanel.this);
		}
	}

	void doCollapseBelowChildAction()
	{
		NodeImpl n = contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (n == null)
			return;

		n.setBelowCollapsed();
		contents.getDiagramNodesLayer().reCalculateDiagram();
		adjustDiagramPosition();
		if (apgPanel.getOverViewPanel() != null)
		{
			apgPanel.getOverViewPanel()
					.caculateOverViewGraphFromDiagram(contents.getDiagramImpl(), SingleAccessPlanGraphPanel.this);
		}
	}

	void doCollapse()
	{
		NodeImpl n = contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (n == null)
			return;

		n.setCollapsed();
		contents.getDiagramNodesLayer().reCalculateDiagram();
		adjustDiagramPosition();
		if (apgPanel.getOverViewPanel() != null)
		{
			apgPanel.getOverViewPanel()
					.caculateOverViewGraphFromDiagram(contents.getDiagramImpl(), SingleAccessPlanGraphPanel.this);
		}
	}

	/**
	 * Opens a DescriptorDialog for the selected node on the active workbench window's shell; any
	 * error while opening is printed.
	 */
	void doShowNodeDescriptor()
	{

		NodeImpl selectionNode = contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (selectionNode == null)
			return;
		if (selectionNode != null)
		{
			try
			{
				// This throws if there is no active workbench window; the catch below absorbs it.
				Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
				DescriptorDialog dia = new DescriptorDialog(shell, properties, selectionNode);
				dia.open();
			}
			catch (Throwable e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Applies the background colour from properties, then recalculates and rebuilds the nodes
	 * layer so the new node settings take effect, and redraws.
	 */
	public void onGraphSettingsChanged()
	{
		setBackgroundColor(properties.getNodeProperty().getBackgroundColorString());
		contents.getDiagramNodesLayer().reCalculateDiagram();
		contents.getDiagramNodesLayer().reBuildDiagram();
		getFigureCanvas().redraw();
	}

	/**
	 * Mouse handling on contents: only press and drag do anything. A press restarts the selection
	 * rectangle, and a drag stretches it and auto-scrolls the view.
	 */
	class BaseDiagListener implements MouseListener, MouseMotionListener
	{

		public BaseDiagListener(Figure figure)
		{
			figure.addMouseListener(this);
			figure.addMouseMotionListener(this);
		}

		public void mouseDoubleClicked(MouseEvent me)
		{

		}

		public void mousePressed(MouseEvent me)
		{
			// end() runs before start() so the single rectangle figure is removed from its parent
			// before being added again at the new point.
			getAddingSelectionRectangleFigure().end();
			getAddingSelectionRectangleFigure().start(getContent(), me.getLocation());
		}

		public void mouseReleased(MouseEvent me)
		{

		}

		/**
		 * Each drag step resizes the rectangle to the pointer, then scrolls if the pointer is near
		 * a viewport edge.
		 */
		public void mouseDragged(MouseEvent me)
		{
			getAddingSelectionRectangleFigure().move(me.getLocation());
			// The draw2d event coordinates are passed on, so the edge test compares them against
			// the viewport's client area.
			adjustViewPointLocation(new Point(me.x, me.y));
		}

		public void mouseEntered(MouseEvent me)
		{

		}

		public void mouseExited(MouseEvent me)
		{

		}

		public void mouseHover(MouseEvent me)
		{

		}

		public void mouseMoved(MouseEvent me)
		{

		}

	}

	/**
	 * Rubber-band rectangle drawn as an unfilled 2-pixel dark gray outline; its area is null until
	 * start() runs and again after end().
	 */
	class AddingSelectionRectangleFigure extends RectangleFigure

	{
		IFigure parent_ = null;
		org.eclipse.draw2d.geometry.Point startPoint = null;
		Rectangle area = null;

		AddingSelectionRectangleFigure()
		{
			super();
			setLineStyle(3);
			setLineWidth(2);
			setForegroundColor(ColorConstants.darkGray);
			setFill(false);
		}

		/**
		 * Starts a zero-size rectangle at the press point and adds it to the parent with a
		 * matching XY constraint; a click without a drag therefore leaves a 0x0 area. Errors are
		 * printed.
		 */
		public void start(IFigure parentFigure, org.eclipse.draw2d.geometry.Point startPoint)
		{
			try
			{
				this.parent_ = parentFigure;
				this.startPoint = startPoint;
				area = new Rectangle(startPoint.x, startPoint.y, 0, 0);
				this.setBounds(area);
				parent_.add(this);
				parent_.getLayoutManager().setConstraint(this, area);
			}
			catch (Throwable e)
			{
				e.printStackTrace();
			}

		}

		/**
		 * Resizes the rectangle from the press point to p; does nothing unless start() ran first.
		 */
		public void move(org.eclipse.draw2d.geometry.Point p)
		{
			if (parent_ != null && startPoint != null)
			{
				int x = startPoint.x;
				int y = startPoint.y;

				// The top-left corner is the smaller coordinate on each axis, so dragging up or
				// left still gives a positive size.
				if (x > p.x)
				{
					x = p.x;
				}
				if (y > p.y)
				{
					y = p.y;
				}
				// Example: start (100,100) and pointer (40,160) give area (40,100,60,60).
				area = new Rectangle(x, y, Math.abs(p.x - startPoint.x), Math.abs(p.y - startPoint.y));
				setBounds(area);
				parent_.getLayoutManager().setConstraint(this, area);
			}
		}

		/**
		 * Removes the rectangle from its parent and clears the area, so getSelectedArea returns
		 * null until the next start; calling it twice does nothing the second time.
		 */
		public void end()
		{
			if (parent_ != null)
			{
				parent_.remove(this);

				startPoint = null;
				area = null;
				parent_ = null;

			}
		}

		/**
		 * The area in contents coordinates at the zoom in force when it was dragged; the fit-page
		 * methods adjust it for rescaling themselves.
		 */
		public Rectangle getSelectedArea()
		{
			return area;
		}
	}

	/**
	 * Each action's label comes from properties when it is built, and run delegates to the
	 * matching handler on the panel.
	 */
	private class CollapseAction extends Action
	{
		public CollapseAction()
		{
			super(properties.getSTStrings().getString("CONTEXT_MENU_COLLAPSE"));
		}

		public void run()
		{
			doCollapse();
		}
	}

	private class CollapseBelowChildrenAction extends Action
	{
		public CollapseBelowChildrenAction()
		{

			super(properties.getSTStrings().getString("CONTEXT_MENU_COLLAPSE_BELOW_CHILDREN"));
		}

		public void run()
		{
			doCollapseBelowChildAction();
		}
	}

	/**
	 * This label is replaced at menu time by setPopupMenuStatus when the diagram is mirrored left
	 * to right.
	 */
	private class CollapseLeftChildrenAction extends Action
	{

		public CollapseLeftChildrenAction()
		{
			super(properties.getSTStrings().getString("CONTEXT_MENU_COLLAPSE_LEFT_CHILDREN"));
		}

		public void run()
		{
			doCollapseLeftChildAction();
		}
	}

	private class ExpandAction extends Action
	{
		public ExpandAction()
		{
			super(properties.getSTStrings().getString("CONTEXT_MENU_EXPAND"));
		}

		public void run()
		{
			doExpandAction();
		}
	}

	private class ShowDescriptorAction extends Action
	{
		public ShowDescriptorAction()
		{
			super(properties.getSTStrings().getString("CONTEXT_MENU_SHOW_DESCRIPTOR"));
		}

		public void run()
		{
			doShowNodeDescriptor();
		}
	}

	private class SuggestionAction extends Action
	{
		public SuggestionAction()
		{
			super(properties.getSTStrings().getString("CONTEXT_MENU_SHOW_SUGGESTION"));
		}

		public void run()
		{
			showNodeSuggestionHelp();
		}
	}

	private class HelpAction extends Action
	{
		public HelpAction()
		{
			super(properties.getSTStrings().getString("CONTEXT_MENU_SHOW_HELP"));
		}

		public void run()
		{
			showNodeHelp();
		}
	}

	/**
	 * Shows the selected node type's suggestion text as a workbench help resource through
	 * APGUtil.getHelpResource. Blank or missing text does nothing, matching the rule that enables
	 * the menu item.
	 */
	private void showNodeSuggestionHelp()
	{
		NodeImpl node = contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (node == null)
			return;

		String helpStr = properties.getNodeProperty().getNodeSuggestion(node.getNodeType());
		if (helpStr != null && helpStr.trim().length() > 0)
		{
			PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(APGUtil.getHelpResource(helpStr));
		}
	}

	/**
	 * Same as the suggestion path, but for the node type's help text.
	 */
	private void showNodeHelp()
	{
		NodeImpl node = contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		if (node == null)
			return;
		String helpStr = properties.getNodeProperty().getNodeHelp(node.getNodeType());
		if (helpStr != null && helpStr.trim().length() > 0)
		{
			PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(APGUtil.getHelpResource(helpStr));
		}
	}
}
