package com.ibm.db2zos.osc.sc.apg.ui;

import com.ibm.db2zos.osc.sc.apg.ui.exception.FailedToParseXMLException;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphDocumentIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.AccessPlanGraphModel;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagram;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Node;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.NodeIterator;
import com.ibm.db2zos.osc.sc.apg.ui.model.api.Nodes;
import com.ibm.db2zos.osc.sc.apg.ui.model.impl.AccessPlanGraphModelParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.FreeformViewport;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.Polyline;
import org.eclipse.draw2d.ScalableFreeformLayeredPane;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

/**
 * The access plan graph of a statement, shown from its XML form (as the graph's serializer writes
 * it and AccessPlanGraphModelParser reads it): the first diagram of its first document drawn as a
 * tree, each operator a box with its labels (or its node type) and a line to the operator it
 * feeds, inputs below. A toolbar zooms the graph; a flyout beside it lists the recommendations
 * the tuning advisors attach, and the graph marks the nodes of the tables they name
 * (TABLE_NAME). The plan table records a z/OS caller passes are listed in a tab of their own when
 * the panel was made with one.
 */
public class AccessPlanGraphMainUIPanel
{
	private static final int NODE_WIDTH = 110;

	private static final int H_GAP = 20;

	private static final int V_GAP = 40;

	private final boolean withPlanTable;

	private boolean showFlyoutPanelAndToolbar = true;

	private Composite mainPanel;

	private ToolBar toolBar;

	private SashForm sash;

	private Table flyout;

	private Table planTable;

	private FigureCanvas canvas;

	private ScalableFreeformLayeredPane pane;

	private FreeformLayer graphLayer;

	private final Map<Node, IFigure> nodeFigures = new HashMap<Node, IFigure>();

	private final List<IRecommendationItem> recommendations = new ArrayList<IRecommendationItem>();

	/**
	 * The first two options are off at every caller and the panel has none of its own; the third
	 * adds the plan table tab (the z/OS statement's records).
	 */
	public AccessPlanGraphMainUIPanel(boolean option1, boolean option2, boolean withPlanTable)
	{
		this.withPlanTable = withPlanTable;
	}

	public Composite createPartControl(Composite parent)
	{
		mainPanel = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		mainPanel.setLayout(layout);

		toolBar = new ToolBar(mainPanel, SWT.FLAT);
		toolBar.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		addZoomItem("+", 1.25); //$NON-NLS-1$
		addZoomItem("-", 0.8); //$NON-NLS-1$

		sash = new SashForm(mainPanel, SWT.HORIZONTAL);
		sash.setLayoutData(new GridData(GridData.FILL_BOTH));
		if (withPlanTable)
		{
			org.eclipse.swt.custom.CTabFolder tabs = new org.eclipse.swt.custom.CTabFolder(sash, SWT.BOTTOM | SWT.FLAT);
			canvas = new FigureCanvas(tabs);
			org.eclipse.swt.custom.CTabItem graphTab = new org.eclipse.swt.custom.CTabItem(tabs, SWT.NONE);
			graphTab.setText("Graph"); //$NON-NLS-1$
			graphTab.setControl(canvas);
			planTable = new Table(tabs, SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
			org.eclipse.swt.custom.CTabItem planTab = new org.eclipse.swt.custom.CTabItem(tabs, SWT.NONE);
			planTab.setText("Plan Table"); //$NON-NLS-1$
			planTab.setControl(planTable);
			tabs.setSelection(graphTab);
		}
		else
		{
			canvas = new FigureCanvas(sash);
		}
		canvas.setBackground(ColorConstants.white);
		pane = new ScalableFreeformLayeredPane();
		graphLayer = new FreeformLayer();
		graphLayer.setLayoutManager(new FreeformLayout());
		pane.add(graphLayer);
		// a freeform viewport gives the freeform layers their extent: without it they have none and show nothing
		canvas.setViewport(new FreeformViewport());
		canvas.setContents(pane);

		flyout = new Table(sash, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL);
		sash.setWeights(new int[] { 4, 1 });
		applyShowFlyoutPanelAndToolbar();
		return mainPanel;
	}

	private void addZoomItem(String text, final double factor)
	{
		ToolItem item = new ToolItem(toolBar, SWT.PUSH);
		item.setText(text);
		item.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				pane.setScale(pane.getScale() * factor);
			}
		});
	}

	public void setShowFlyoutPanelAndToolbar(boolean showFlyoutPanelAndToolbar)
	{
		this.showFlyoutPanelAndToolbar = showFlyoutPanelAndToolbar;
		applyShowFlyoutPanelAndToolbar();
	}

	private void applyShowFlyoutPanelAndToolbar()
	{
		if (mainPanel == null || mainPanel.isDisposed())
			return;
		toolBar.setVisible(showFlyoutPanelAndToolbar);
		((GridData) toolBar.getLayoutData()).exclude = !showFlyoutPanelAndToolbar;
		sash.setMaximizedControl(showFlyoutPanelAndToolbar ? null : sash.getChildren()[0]);
		mainPanel.layout(true, true);
	}

	public void showAccessPlanGraphFromXMLString(String xml)
	{
		openAccessPlanGraphWithoutProcessMonitor(xml);
	}

	/** The graph, with the plan table records of the statement (shown when the panel has that tab). */
	public void showAccessPlanGraphFromXMLString(String xml, List planTableRecords)
	{
		openAccessPlanGraphWithoutProcessMonitor(xml);
		if (planTable != null && !planTable.isDisposed())
		{
			planTable.removeAll();
			if (planTableRecords != null)
				for (Object record : planTableRecords)
					new TableItem(planTable, SWT.NONE).setText(String.valueOf(record));
		}
	}

	/**
	 * Shows the graph of the XML text; for a text that is no access plan graph the panel says why
	 * instead.
	 */
	public void openAccessPlanGraphWithoutProcessMonitor(String xml)
	{
		graphLayer.removeAll();
		nodeFigures.clear();
		AccessPlanGraphModel model;
		try
		{
			model = new AccessPlanGraphModelParser().parse(xml);
		}
		catch (FailedToParseXMLException e)
		{
			graphLayer.add(new Label("The access plan graph cannot be shown: " + e.getMessage()), new Rectangle(10, 10, -1, -1)); //$NON-NLS-1$
			canvas.redraw();
			return;
		}
		Diagram diagram = firstDiagram(model);
		if (diagram != null && diagram.getRootNode() != null)
		{
			layout(diagram.getRootNode(), 10, 10);
			markRecommendedNodes();
		}
		canvas.redraw();
	}

	private static Diagram firstDiagram(AccessPlanGraphModel model)
	{
		if (model.getAccessPlanGraphDocuments() == null)
			return null;
		for (AccessPlanGraphDocumentIterator it = model.getAccessPlanGraphDocuments().iterator(); it.hasNext();)
		{
			com.ibm.db2zos.osc.sc.apg.ui.model.api.Diagrams diagrams = it.next().getDiagrams();
			if (diagrams != null && diagrams.iterator().hasNext())
				return diagrams.iterator().next();
		}
		return null;
	}

	/** Places the node's subtree with its top left corner at (x, y); returns the subtree's width. */
	private int layout(Node node, int x, int y)
	{
		IFigure figure = nodeFigure(node);
		// in the layer first, so that its labels measure in the canvas's font
		graphLayer.add(figure, new Rectangle(x, y, NODE_WIDTH, -1));
		Dimension size = figure.getPreferredSize(NODE_WIDTH, -1);
		int childX = x;
		List<IFigure> children = new ArrayList<IFigure>();
		Nodes childNodes = node.getChildNodes();
		if (childNodes != null)
		{
			for (NodeIterator it = childNodes.iterator(); it.hasNext();)
			{
				Node child = it.next();
				childX += layout(child, childX, y + size.height + V_GAP) + H_GAP;
				children.add(nodeFigures.get(child));
			}
		}
		int width = Math.max(NODE_WIDTH, childX - x - (children.isEmpty() ? 0 : H_GAP));
		Rectangle bounds = new Rectangle(x + (width - NODE_WIDTH) / 2, y, NODE_WIDTH, size.height);
		graphLayer.setConstraint(figure, bounds);
		for (IFigure child : children)
		{
			Rectangle c = (Rectangle) graphLayer.getLayoutManager().getConstraint(child);
			Polyline line = new Polyline();
			line.addPoint(new Point(c.x + c.width / 2, c.y));
			line.addPoint(new Point(bounds.x + bounds.width / 2, bounds.y + bounds.height));
			graphLayer.add(line, line.getBounds().getCopy().expand(1, 1));
		}
		return width;
	}

	private IFigure nodeFigure(Node node)
	{
		Figure box = new Figure();
		ToolbarLayout layout = new ToolbarLayout();
		layout.setMinorAlignment(ToolbarLayout.ALIGN_CENTER);
		box.setLayoutManager(layout);
		box.setBorder(new LineBorder(ColorConstants.darkGray, 1));
		box.setOpaque(true);
		box.setBackgroundColor(ColorConstants.lightBlue);
		String upper = node.getDisplayedLabel_A();
		String lower = node.getDisplayedLabel_B();
		if (upper == null || upper.length() == 0)
			upper = node.getNodeTypeEncoding() == null ? "" : node.getNodeTypeEncoding(); //$NON-NLS-1$
		box.add(new Label(upper));
		if (lower != null && lower.length() > 0)
			box.add(new Label(lower));
		nodeFigures.put(node, box);
		return box;
	}

	/** Lists the advisors' recommendations in the flyout and marks the nodes of the tables they name. */
	public void addRecommendations(List<IRecommendationItem> items)
	{
		recommendations.clear();
		if (items != null)
			recommendations.addAll(items);
		if (flyout != null && !flyout.isDisposed())
		{
			flyout.removeAll();
			for (IRecommendationItem item : recommendations)
				new TableItem(flyout, SWT.NONE).setText(item.getDescription() == null ? "" : item.getDescription()); //$NON-NLS-1$
		}
		markRecommendedNodes();
	}

	private void markRecommendedNodes()
	{
		for (Map.Entry<Node, IFigure> e : nodeFigures.entrySet())
		{
			boolean marked = false;
			for (IRecommendationItem item : recommendations)
			{
				String table = item.getAttachedDatas() == null ? null : item.getAttachedDatas().get("TABLE_NAME"); //$NON-NLS-1$
				if (table != null && (table.equals(e.getKey().getDisplayedLabel_A()) || table.equals(e.getKey().getDisplayedLabel_B())))
					marked = true;
			}
			e.getValue().setBackgroundColor(marked ? ColorConstants.orange : ColorConstants.lightBlue);
		}
	}
}
