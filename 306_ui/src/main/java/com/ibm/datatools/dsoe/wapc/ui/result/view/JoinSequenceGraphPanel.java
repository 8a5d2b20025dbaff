/*
 * A form section that draws a join sequence graph with one tab per query block, with zoom-out and
 * zoom-in buttons in the section header. loadModel disposes the old tabs and builds one GEF viewer
 * per query block. It records each query block model with its tab in queryBlockPanelMaps and
 * applies the current zoom. The zoom level is one shared index into zoomLevels. Toolbar items and
 * context-menu actions both call zoomin or zoomout, which rezoom every tab and then let
 * checkZoomStatus enable or disable both kinds of control. Selecting a tab routes through
 * changeQueryBlock to switchToQueryBlock.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.JoinSequenceGraphEditPartFactory;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.editparts.FreeformGraphicalRootEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.accessibility.AccessibleListener;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class represents Join Sequence Diagram panel.
 */
public class JoinSequenceGraphPanel extends Section
{

	private CTabFolder joinSequenceGraphFolder = null;

	/**
	 * Maps each query block model of the loaded graph to its tab. It is cleared on reload and on
	 * dispose, and switchToQueryBlock searches it by query block number.
	 */
	private Map<IJoinSequenceQueryBlockModel, CTabItem> queryBlockPanelMaps = null;

	private IJoinSequenceModel model = null;

	private FormToolkit toolkit = null;

	private ToolBar toolBar = null;

	private ToolItem zoomminusItem = null;

	private ToolItem zoomplusItem = null;

	/**
	 * Zoom factors stepped through by zoomLevelIndex; index 2 is 1.00, index 0 is 0.50 and index 5
	 * is 4.00.
	 */
	private double[] zoomLevels =
	{ 0.50, 0.75, 1.00, 1.50, 2.00, 4.00 };

	/**
	 * Shared by all tabs, so tabs created by a later loadModel open at whatever zoom the user last
	 * chose.
	 */
	private int zoomLevelIndex = 2;

	/**
	 * These actions appear in every graph's context menu, and checkZoomStatus keeps their enabled
	 * state in step with the toolbar items.
	 */
	private ZoominAction zoominAction;

	private ZoomoutAction zoomoutAction;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            the parent composite
	 * @param style
	 *            SWT style object
	 */
	public JoinSequenceGraphPanel(Composite parent, int style,
			FormToolkit toolkit)
	{

		super(parent, style);
		this.toolkit = toolkit;
		queryBlockPanelMaps = new HashMap<IJoinSequenceQueryBlockModel, CTabItem>();
		zoomLevelIndex = 2; // Default zoom to 100%

		// initPanel reads toolkit colors, so the toolkit must be assigned before this call.
		initPanel();
		FontPropertyChangeListener.regist(
				"org.eclipse.jface.dialogfont", this);
	}

	private void initPanel()
	{

		GridLayout layout = new GridLayout();
		layout.marginWidth = 2;
		layout.numColumns = 1;

		setLayout(layout);

		toolBar = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolBar.getAccessible().addAccessibleListener(
				Utility.getAccessibleListener(toolBar));
		GridData toolBarGridData = new GridData();
		toolBarGridData.grabExcessHorizontalSpace = true;
		toolBarGridData.horizontalAlignment = SWT.FILL;
		toolBar.setLayoutData(toolBarGridData);

		// The separator is item 0, so the zoom-out item is index 1 and zoom-in is index 2 on the
		// toolbar.
		new ToolItem(toolBar, SWT.SEPARATOR);
		zoomminusItem = new ToolItem(toolBar, SWT.PUSH);
		zoomminusItem.setImage(UIPluginImages
				.getImage("icons/zoomminus.gif"));
		zoomminusItem.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e)
			{
				zoomout();
			}
		});
		zoomminusItem
				.setToolTipText(Messages.JoinSequenceGraphPanel_Zoomout_ToolItem_Tooltip);

		zoomplusItem = new ToolItem(toolBar, SWT.PUSH);
		zoomplusItem
				.setImage(UIPluginImages.getImage("icons/zoomplus.gif"));
		zoomplusItem.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e)
			{
				zoomin();
			}
		});
		zoomplusItem
				.setToolTipText(Messages.JoinSequenceGraphPanel_Zoomin_ToolItem_Tooltip);

		// The zoom items have images and tooltips but no text, so this listener gives them
		// accessible names from their tooltips.
		toolBar.getAccessible().addAccessibleListener(getAccessibleListener());

		joinSequenceGraphFolder = new CTabFolder(this, SWT.BORDER | SWT.FLAT);

		GridData joinSequenceGraphFolderGridData = new GridData(SWT.FILL,
				SWT.FILL, true, true);
		joinSequenceGraphFolder.setLayoutData(joinSequenceGraphFolderGridData);
		joinSequenceGraphFolder.setBorderVisible(false);
		joinSequenceGraphFolder.setSimple(true);
		joinSequenceGraphFolder.setSingle(false);
		joinSequenceGraphFolder.setTabPosition(SWT.TOP);

		FormColors colors = toolkit.getColors();
		joinSequenceGraphFolder.setBackground(colors
				.getColor(IFormColors.TB_BG));

		// Only the map is cleared on dispose; the tab controls are children of the folder and go
		// with it.
		addDisposeListener(new DisposeListener()
		{

			public void widgetDisposed(DisposeEvent e)
			{
				disposePanel();
			}

		});

		joinSequenceGraphFolder.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{
				widgetSelected(e);
			}

			public void widgetSelected(SelectionEvent e)
			{
				changeQueryBlock();
			}
		});

		// The actions must exist before checkZoomStatus runs, because it sets their enabled state.
		zoominAction = new ZoominAction();
		zoomoutAction = new ZoomoutAction();

		checkZoomStatus();

		// The toolbar sits in the section header, and the tab folder fills the section body.
		setTextClient(toolBar);
		setClient(joinSequenceGraphFolder);
	}

	private AccessibleListener getAccessibleListener()
	{

		AccessibleAdapter adapter = new AccessibleAdapter()
		{
			public void getName(AccessibleEvent e)
			{
				// CHILDID_SELF means the toolbar itself, which is left alone; only child items are
				// named, by text when it is non-empty, else by tooltip.
				if (e.childID != ACC.CHILDID_SELF)
				{
					ToolItem item = toolBar.getItem(e.childID);
					if (item != null)
					{
						String name = item.getText();
						if (!Utility.isEmptyString(name))
						{
							e.result = name;
						}
						else
						{
							String toolTip = item.getToolTipText();
							if (toolTip != null)
							{
								e.result = toolTip;
							}
						}
					}
				}
			}
		};

		return adapter;
	}

	/**
	 * Decrements the shared index, applies the new factor to every tab, and refreshes the buttons.
	 * For example, going from index 2 to index 1 sets every viewer to 0.75. At index 0
	 * checkZoomStatus disables both zoom-out triggers.
	 */
	private void zoomout()
	{
		// 1. Calcuate the new level
		zoomLevelIndex--;

		// 2. iterate over the query blocks to set zoom of each tab item
		CTabItem[] tabItems = joinSequenceGraphFolder.getItems();
		for (int i = 0; tabItems != null && i < tabItems.length; i++)
		{
			CTabItem item = tabItems[i];
			// The cast holds because loadModel gives every tab a QueryBlockJoinSequenceGraphPanel
			// as its control.
			QueryBlockJoinSequenceGraphPanel panel = (QueryBlockJoinSequenceGraphPanel) item
					.getControl();
			panel.getZoomManager().setZoom(zoomLevels[zoomLevelIndex]);
		}
		checkZoomStatus();
	}

	/**
	 * Same as zoomout in the other direction. For example, going from index 4 to index 5 sets
	 * every tab to 4.00, and checkZoomStatus then disables zoom-in.
	 */
	private void zoomin()
	{
		// 1. Calculate the new zoom level
		zoomLevelIndex++; // We assume when this method is called, we have
		// someplace to go for zoom

		// 2. iterate over the query blocks to set zoom of each tab item
		CTabItem[] tabItems = joinSequenceGraphFolder.getItems();
		for (int i = 0; tabItems != null && i < tabItems.length; i++)
		{
			CTabItem item = tabItems[i];
			QueryBlockJoinSequenceGraphPanel panel = (QueryBlockJoinSequenceGraphPanel) item
					.getControl();
			panel.getZoomManager().setZoom(zoomLevels[zoomLevelIndex]);
		}
		checkZoomStatus();
	}

	/*
	 * Check the zoom status above, to see if zoom in or zoom out tool item
	 * needs to be disabled.
	 */
	private void checkZoomStatus()
	{
		// With six levels the last index is 5.
		if (zoomLevelIndex == zoomLevels.length - 1) // the last index
		{
			zoomplusItem.setEnabled(false);
			zoominAction.setEnabled(false);
		}
		else
		{
			zoomplusItem.setEnabled(true);
			zoominAction.setEnabled(true);
		}

		if (zoomLevelIndex == 0) // the first index
		{
			zoomminusItem.setEnabled(false);
			zoomoutAction.setEnabled(false);
		}
		else
		{
			zoomminusItem.setEnabled(true);
			zoomoutAction.setEnabled(true);
		}
	}

	/**
	 * Reads the query block model that loadModel stored as the tab's data, then reselects by its
	 * number, which resolves to the same tab through the map.
	 */
	private void changeQueryBlock()
	{
		CTabItem selectedItem = joinSequenceGraphFolder.getSelection();
		IJoinSequenceQueryBlockModel m = (IJoinSequenceQueryBlockModel) selectedItem
				.getData();

		switchToQueryBlock(m.getQbno());
	}

	private void disposePanel()
	{
		queryBlockPanelMaps.clear();
	}

	/**
	 * Load new join sequence model to the panel
	 * 
	 * @param model
	 */
	public void loadModel(IVPHGraph model)
	{
		// Old tab controls and items are disposed before new ones are built, so their viewers are
		// released and do not pile up in the folder.
		queryBlockPanelMaps.clear();
		CTabItem[] tabItems = joinSequenceGraphFolder.getItems();
		for (int i = 0; tabItems != null && i < tabItems.length; i++)
		{
			CTabItem item = tabItems[i];
			Control control = item.getControl();
			if (control != null && !control.isDisposed()) control.dispose();
			item.dispose();
		}

		this.model = null;
		// A null graph or one that is not a join sequence model leaves the model null and the
		// folder empty.
		if (model != null && model instanceof IJoinSequenceModel)
		{
			this.model = (IJoinSequenceModel) model;
			List<IJoinSequenceQueryBlockModel> qbs = this.model.getQblocks();
			// A model with no query blocks ends with no tabs and no selection.
			if (qbs == null || qbs.size() == 0) return;
			for (int i = 0; i < qbs.size(); i++)
			{
				IJoinSequenceQueryBlockModel qModel = qbs.get(i);
				QueryBlockJoinSequenceGraphPanel panel = new QueryBlockJoinSequenceGraphPanel(
						joinSequenceGraphFolder, SWT.FLAT);
				CTabItem tabItem = new CTabItem(joinSequenceGraphFolder,
						SWT.NONE);
				// The tab title is the message with the query block number filled in, for example
				// the number "3" for block 3.
				String[] tokens = new String[1];
				tokens[0] = String.valueOf(qModel.getQbno());
				String tabTitle = Utility.getMessage(
						Messages.QUERY_BLOCK_TAB_NAME, tokens);
				tabItem.setText(tabTitle);
				tabItem.setToolTipText(tabTitle);
				tabItem.setControl(panel);
				// Stored so that changeQueryBlock can find the model behind the selected tab.
				tabItem.setData(qModel);
				queryBlockPanelMaps.put(qModel, tabItem);
				panel.setModel(qModel);
				// The new tab gets the current shared zoom; if the user had stepped to index 3, it
				// opens at 1.50.
				panel.getZoomManager().setZoom(zoomLevels[zoomLevelIndex]);
			}

			if (qbs.size() > 0) joinSequenceGraphFolder.setSelection(0);
		}
	}

	/**
	 * Switch to the Query block based on query block number
	 * 
	 * @param queryBlockNumber
	 */
	public void switchToQueryBlock(String queryBlockNumber)
	{
		// A null or blank number, or one not found in the map, falls back to the first tab when
		// any exist. The search is a linear scan comparing query block number strings.
		if (queryBlockNumber != null && queryBlockNumber.trim().length() != 0)
		{
			CTabItem selectedItem = null;
			Iterator<IJoinSequenceQueryBlockModel> keys = queryBlockPanelMaps
					.keySet().iterator();
			while (keys.hasNext())
			{
				IJoinSequenceQueryBlockModel m = keys.next();
				if (queryBlockNumber.equals(m.getQbno()))
				{
					selectedItem = queryBlockPanelMaps.get(m);
					break;
				}
			}

			if (selectedItem != null)
			{
				joinSequenceGraphFolder.setSelection(selectedItem);
			}
			else
			{
				if (joinSequenceGraphFolder.getItemCount() > 0)
					joinSequenceGraphFolder.setSelection(0);
			}
		}
		else
		{
			if (joinSequenceGraphFolder.getItemCount() > 0)
				joinSequenceGraphFolder.setSelection(0);
		}
	}

	/**
	 * One GEF viewer per query block tab. It owns its own edit domain and zoom manager, but its
	 * context menu uses the outer panel's shared zoom actions.
	 */
	private class QueryBlockJoinSequenceGraphPanel extends Composite
	{

		private DefaultEditDomain editDomain;

		private GraphicalViewer graphicalViewer;

		private FigureCanvas viewerControl = null;

		private IJoinSequenceQueryBlockModel model = null;

		private JoinSequenceGraphDiagramModel viewModel = null;

		private ZoomManager zoomManager = null;

		public QueryBlockJoinSequenceGraphPanel(Composite parent, int style)
		{
			super(parent, style);

			setLayout(new FillLayout());
			// The edit domain must be set first, because setGraphicalViewer registers the viewer
			// with getEditDomain().
			setEditDomain(new DefaultEditDomain(null));
			setGraphicalViewer(new ScrollingGraphicalViewer());
			viewerControl = (FigureCanvas) getGraphicalViewer()
					.createControl(this);
			// This root is replaced in configureGraphicalViewer by a scalable root, which is the
			// one that supplies the zoom manager.
			getGraphicalViewer().setRootEditPart(
					new FreeformGraphicalRootEditPart());
			configureGraphicalViewer();
			initializeGraphicalViewer();
		}

		private void initializeGraphicalViewer()
		{
			graphicalViewer.setContents(null);
			viewerControl.setBackground(ColorConstants.white);
		}

		private void configureGraphicalViewer()
		{
			ScalableFreeformRootEditPart root = new ScalableFreeformRootEditPart();
			zoomManager = root.getZoomManager();
			graphicalViewer.setRootEditPart(root);
			graphicalViewer
					.setEditPartFactory(new JoinSequenceGraphEditPartFactory());
			// Menu entries are the outer zoom actions, so zooming from one graph's menu rezooms
			// every tab.
			graphicalViewer.setContextMenu(createContextMenu());
			graphicalViewer
					.addSelectionChangedListener(new ISelectionChangedListener()
					{

						public void selectionChanged(SelectionChangedEvent event)
						{

						}
					});
		}

		private MenuManager createContextMenu()
		{
			MenuManager manager = new MenuManager();
			manager.add(zoominAction);
			manager.add(zoomoutAction);
			return manager;
		}

		protected DefaultEditDomain getEditDomain()
		{
			return editDomain;
		}

		protected GraphicalViewer getGraphicalViewer()
		{
			return graphicalViewer;
		}

		public ZoomManager getZoomManager()
		{
			return zoomManager;
		}

		protected void setEditDomain(DefaultEditDomain anEditDomain)
		{
			editDomain = anEditDomain;
		}

		/**
		 * Wraps the query block in a JoinSequenceGraphDiagramModel and sets it as contents, so the
		 * edit part factory builds the figures, then redraws the canvas.
		 */
		public void setModel(IJoinSequenceQueryBlockModel model)
		{
			this.model = model;
			JoinSequenceGraphDiagramModel qbmodel = new JoinSequenceGraphDiagramModel(
					this.model, null);
			graphicalViewer.setContents(qbmodel);
			viewerControl.redraw();
			viewModel = qbmodel;
		}

		protected void setGraphicalViewer(GraphicalViewer viewer)
		{
			getEditDomain().addViewer(viewer);
			graphicalViewer = viewer;
		}

		public IJoinSequenceQueryBlockModel getModel()
		{
			return model;
		}

		public JoinSequenceGraphDiagramModel getViewModel()
		{
			return viewModel;
		}
	}

	/**
	 * Context-menu counterpart of the zoom-in toolbar item, calling the same zoomin.
	 */
	private class ZoominAction extends Action
	{
		public ZoominAction()
		{
			super();
			setText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomin_Toolitem_Tooltip);
			setToolTipText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomin_Toolitem_Tooltip);
			setImageDescriptor(UIPluginImages.ZOOMIN);
		}

		public void run()
		{
			zoomin();
		}
	}

	private class ZoomoutAction extends Action
	{
		public ZoomoutAction()
		{
			super();
			setText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomout_Toolitem_Tooltip);
			setToolTipText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomout_Toolitem_Tooltip);
			setImageDescriptor(UIPluginImages.ZOOMOUT);
		}

		public void run()
		{
			zoomout();
		}
	}
	
	/**
	 * Matches the exact tab text, such as the titles loadModel builds; no match leaves the current
	 * selection unchanged.
	 */
	public void setSelectTab(String tabName){
		for(CTabItem item : this.joinSequenceGraphFolder.getItems()){
			if(item.getText().equals(tabName)){
				joinSequenceGraphFolder.setSelection(item);
				break;
			}
		}
	}
	
	/**
	 * The listener goes on the inner tab folder rather than the section, and fires alongside the
	 * internal listener that calls changeQueryBlock.
	 */
	public void addSelectionListener(SelectionListener listener){
		joinSequenceGraphFolder.addSelectionListener(listener);
	}
	
	public CTabFolder getJoinSequenceGraphFolder()
	{
		return joinSequenceGraphFolder;
	}
	
}
