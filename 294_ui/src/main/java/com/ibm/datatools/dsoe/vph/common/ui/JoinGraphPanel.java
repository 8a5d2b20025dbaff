/*
 * Shows a join graph as a folder of tabs, one per query block, each holding its own GEF graphical
 * viewer over a diagram view model. Nothing is shown until loadModel runs. It disposes the old
 * tabs, builds a tab per query block and records each block-to-tab pairing in qblockPanelMaps,
 * which switchToQueryBlock and tagMakerOnTableReferenceNodes later search. Toolbar buttons and
 * context-menu actions share one zoom step across every tab, toggle local and join predicates in
 * both the shared model and each tab's view model, and print an image of the selected tab.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

import com.ibm.datatools.dsoe.vph.common.ui.actions.EditJoinGraphNodePropertiesAction;
import com.ibm.datatools.dsoe.vph.common.ui.actions.VPHDirectEditAction;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.JoinGraphEditPartFactory;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.JoinGraphNodeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractJoinGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinGraphNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceMarkerInfo;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.PrintUtility;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinGraphQueryBlockModel;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.KeyHandler;
import org.eclipse.gef.KeyStroke;
import org.eclipse.gef.editparts.FreeformGraphicalRootEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.actions.GEFActionConstants;
import org.eclipse.gef.ui.parts.GraphicalViewerKeyHandler;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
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
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class JoinGraphPanel extends AbstractVPHGraphPanel
{

	/**
	 * Each tab's control is a QueryBlockJoinGraphPanel and its data is the query block model, as
	 * set in loadModel; the casts in the zoom, toggle, export and changeQBlock code rely on both.
	 */
	private CTabFolder joingraphFolder = null;

	/**
	 * Keyed by query block model with its tab as value; emptied at the start of every loadModel
	 * and on dispose, so it only ever holds tabs of the current load.
	 */
	private Map<IJoinGraphQueryBlockModel, CTabItem> qblockPanelMaps = null;

	/**
	 * Null until a join graph model is loaded, and reset to null at the start of every load; the
	 * predicate toggles take a tooltip-only path while it is null.
	 */
	private IJoinGraphModel model = null;

	private FormToolkit toolkit = null;

	private ToolBar toolBar = null;

	private ToolItem showLocalPredicateItem = null;

	private ToolItem showJoinPredicateItem = null;

	private ToolItem zoomminusItem = null;

	private ToolItem zoomplusItem = null;
	
	private ToolItem printItem = null;

	/**
	 * Zoom factors that zoomLevelIndex steps through; index 2 is 1, the unscaled view.
	 */
	private double[] zoomLevels = { 0.5, 0.75, 1, 1.5, 2, 2.5, 3, 4 };

	/**
	 * Moves by exactly one per zoom call, and checkZoomStatus disables the matching controls at 0
	 * and at 7, which keeps it inside the array.
	 */
	private int zoomLevelIndex = 2;

	/**
	 * The three actions are single instances added to the context menu of every tab, so enabling
	 * or disabling them here affects all tabs at once.
	 */
	private ZoominAction zoominAction;

	private ZoomoutAction zoomoutAction;
	
	private PrintAction printAction;

	/**
	 * The toolkit is stored before initPanel because initPanel reads its colors for the tab folder
	 * background.
	 */
	public JoinGraphPanel(Composite parent, int style, FormToolkit toolkit, HintCustomizationPanel parentPanel)
	{
		super(parent, style, parentPanel);

		this.toolkit = toolkit;
		this.qblockPanelMaps = new Hashtable<IJoinGraphQueryBlockModel, CTabItem>();
		this.zoomLevelIndex = 2;

		initPanel();
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, this);
	}

	/**
	 * Keeps the toolbar buttons and the menu actions in step; at index 7 (factor 4) zoom in is
	 * disabled, at index 0 (factor 0.5) zoom out is disabled, and anywhere between both are
	 * enabled.
	 */
	private void checkZoomStatus()
	{
		if (zoomLevelIndex == zoomLevels.length - 1)
		{
			zoomplusItem.setEnabled(false);
			zoominAction.setEnabled(false);
		}
		else
		{
			zoomplusItem.setEnabled(true);
			zoominAction.setEnabled(true);
		}

		if (zoomLevelIndex == 0)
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
	 * Applies the new factor to every tab's ZoomManager so all tabs share one zoom; for example
	 * index 2 becomes 1 and each tab goes from 1 to 0.75.
	 */
	private void zoomout()
	{
		zoomLevelIndex--;
		CTabItem[] tabItems = joingraphFolder.getItems();
		for (int i = 0; tabItems != null && i < tabItems.length; i++)
		{
			CTabItem item = tabItems[i];
			QueryBlockJoinGraphPanel panel = (QueryBlockJoinGraphPanel) item.getControl();
			panel.getZoomManager().setZoom(zoomLevels[zoomLevelIndex]);
		}
		checkZoomStatus();
	}

	/**
	 * Mirror of zoomout; for example index 2 becomes 3 and every tab goes from 1 to 1.5, and
	 * reaching index 7 disables further zooming in.
	 */
	private void zoomin()
	{
		zoomLevelIndex++;
		CTabItem[] tabItems = joingraphFolder.getItems();
		for (int i = 0; tabItems != null && i < tabItems.length; i++)
		{
			CTabItem item = tabItems[i];
			QueryBlockJoinGraphPanel panel = (QueryBlockJoinGraphPanel) item.getControl();
			panel.getZoomManager().setZoom(zoomLevels[zoomLevelIndex]);
		}
		checkZoomStatus();
	}

	/**
	 * Lays out a single column: the toolbar across the top, then the tab folder taking all
	 * remaining space. The actions are created after the toolbar items and before the check calls
	 * at the end, because those calls set both items and actions.
	 */
	private void initPanel()
	{
		GridLayout layout = new GridLayout();
		layout.marginWidth = 2;
		layout.numColumns = 1;
		this.setLayout(layout);

		this.toolBar = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		toolBar.setLayoutData(gd);

		// The toolbar's item order matters: the accessible listener resolves a child id through
		// toolBar.getItem, so names depend on each item's position.
		new ToolItem(toolBar, SWT.SEPARATOR);
		this.showLocalPredicateItem = new ToolItem(toolBar, SWT.CHECK);
		showLocalPredicateItem.setImage(UIPluginImages.getImage("icons/showLocalPredicate.gif"));
		showLocalPredicateItem.setText(Messages.SHOW_LOCAL_PREDICATE_TOOLBAR_ITEM_LABEL);
		// For an SWT check item the selection state has already flipped when this fires, so the
		// switch method reads the new state.
		showLocalPredicateItem.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				switchLocalPredicateStatus();
			}

			public void widgetSelected(SelectionEvent e)
			{
				switchLocalPredicateStatus();
			}
		});

		this.showJoinPredicateItem = new ToolItem(toolBar, SWT.CHECK);
		showJoinPredicateItem.setImage(UIPluginImages.getImage("icons/showJoinPredicate.gif"));
		showJoinPredicateItem.setText(Messages.SHOW_JOIN_PREDICATE_TOOLBAR_ITEM_LABEL);
		showJoinPredicateItem.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				switchJoinPredicateStatus();
			}

			public void widgetSelected(SelectionEvent e)
			{
				switchJoinPredicateStatus();
			}
		});
	
		new ToolItem(toolBar, SWT.SEPARATOR);
		this.zoomminusItem = new ToolItem(toolBar, SWT.PUSH);
		zoomminusItem.setImage(UIPluginImages.getImage("icons/zoomminus.gif"));
		zoomminusItem.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				zoomout();
			}

			public void widgetSelected(SelectionEvent e)
			{
				zoomout();
			}
		});

		zoomminusItem.setToolTipText(Messages.JoinGraphPanel_Zoomout_ToolItem_Tooltip);

		this.zoomplusItem = new ToolItem(toolBar, SWT.PUSH);
		zoomplusItem.setImage(UIPluginImages.getImage("icons/zoomplus.gif"));
		zoomplusItem.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
				zoomin();
			}

			public void widgetSelected(SelectionEvent e)
			{
				zoomin();
			}
		});

		zoomplusItem.setToolTipText(Messages.JoinGraphPanel_Zoomin_ToolItem_Tooltip);
		
		new ToolItem(toolBar, SWT.SEPARATOR);
		this.printItem = new ToolItem(toolBar, SWT.PUSH);
		this.printItem.setImage(UIPluginImages.getImage("icons/print.gif"));
		this.printItem.setToolTipText(Messages.JoinGraphPanel_Print_ToolItem_Tooltip);
		this.printItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e)
			{
				print();
			}

			public void widgetSelected(SelectionEvent e)
			{
				print();
			}
		});

		// Zoom and print items carry no text, so this listener gives screen readers their tooltip
		// instead.
		toolBar.getAccessible().addAccessibleListener(getAccessibleListener());

		this.joingraphFolder = new CTabFolder(this, SWT.FLAT);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		joingraphFolder.setLayoutData(gd);
		joingraphFolder.setBorderVisible(false);
		joingraphFolder.setSimple(true);
		this.joingraphFolder.setSingle(false);
		joingraphFolder.setTabPosition(SWT.TOP);
		FormColors colors = toolkit.getColors();
		joingraphFolder.setBackground(colors.getColor(IFormColors.H_GRADIENT_START));

		this.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				disposePanel();
			}
		});

		// Only a real tab selection is forwarded to the shared context; default selection is
		// ignored.
		this.joingraphFolder.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			public void widgetSelected(SelectionEvent e)
			{
				changeQBlock();
			}
		});
		
		this.zoominAction = new ZoominAction();
		this.zoomoutAction = new ZoomoutAction();
		this.printAction = new PrintAction();

		// At start index 2 both zoom controls end up enabled, and with no tabs yet printing ends
		// up disabled.
		checkZoomStatus();
		checkLocalPredicateToolItemStatus();
		checkJoinPredicateToolItemStatus();
		checkPrintStatus();

	}

	/**
	 * Answers name requests for individual toolbar items, using the item text when it is not empty
	 * and otherwise the tooltip; requests for the toolbar itself (CHILDID_SELF) leave the result
	 * untouched.
	 */
	private AccessibleListener getAccessibleListener()
	{
		return new AccessibleAdapter()
		{
			@Override
			public void getName(AccessibleEvent e)
			{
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
	}
	
	/**
	 * Printing needs both a printable environment per Utility.isPrintable() and at least one tab,
	 * since print exports the selected tab.
	 */
	private void checkPrintStatus(){
		if(Utility.isPrintable())
		{
			printItem.setEnabled(true);
			printAction.setEnabled(true);
			
			if(joingraphFolder.getItemCount()==0)
			{
				printItem.setEnabled(false);
				printAction.setEnabled(false);
			}
		}else
		{
			printItem.setEnabled(false);
			printAction.setEnabled(false);	
		}
	}

	/**
	 * The tooltip names what a click would do: a checked item offers to hide local predicates, an
	 * unchecked one offers to show them.
	 */
	private void checkLocalPredicateToolItemStatus()
	{
		if (this.showLocalPredicateItem.getSelection())
			showLocalPredicateItem.setToolTipText(Messages.JoinGraphPanel_Hide_Local_Predicate_ToolItem_Tooltip);
		else
			showLocalPredicateItem.setToolTipText(Messages.JoinGraphPanel_Show_Local_Predicate_ToolItem_Tooltip);
	}

	private void checkJoinPredicateToolItemStatus()
	{
		if (this.showJoinPredicateItem.getSelection())
			showJoinPredicateItem.setToolTipText(Messages.JoinGraphPanel_Hide_Join_Predicate_ToolItem_Tooltip);
		else
			showJoinPredicateItem.setToolTipText(Messages.JoinGraphPanel_Show_Join_Predicate_ToolItem_Tooltip);
	}

	/**
	 * Reads the query block model stored as the tab's data in loadModel and asks the parent
	 * panel's context to switch to that block number.
	 */
	private void changeQBlock()
	{
		CTabItem selectedItem = joingraphFolder.getSelection();

		IJoinGraphQueryBlockModel m = (IJoinGraphQueryBlockModel) selectedItem.getData();
		this.getParentPanel().getContext().switchToQBlock(m.getQbno());
	}

	private void disposePanel()
	{
		qblockPanelMaps.clear();
	}

	/**
	 * Accepts only an IJoinGraphModel; a null or other model, or one without query blocks, leaves
	 * the panel with no tabs. Any Throwable is printed and not rethrown, so a failure part way
	 * keeps only the tabs built before it.
	 */
	public void loadModel(IVPHGraph model)
	{
		try
		{
			// Cleared before the tabs are disposed so the map never points at disposed tab items.
			qblockPanelMaps.clear();

			// first unload all qblock panels.
			CTabItem[] tabItems = joingraphFolder.getItems();
			for (int i = 0; tabItems != null && i < tabItems.length; i++)
			{
				CTabItem item = tabItems[i];
				Control control = item.getControl();
				if (control != null && !control.isDisposed())
				{
					// The control is disposed separately because disposing a CTabItem does not
					// dispose the control it shows.
					control.dispose();
				}
				item.dispose();
			}
			// Reset before validation so a rejected model leaves the toggles on their model-null
			// path instead of a stale model.
			this.model = null;

			if (model == null || !(model instanceof IJoinGraphModel))
				return;

			this.model = (IJoinGraphModel) model;
			List<IJoinGraphQueryBlockModel> qbs = this.model.getQblocks();

			if (qbs == null || qbs.size() == 0)
				return;

			for (int i = 0; i < qbs.size(); i++)
			{
				IJoinGraphQueryBlockModel qModel = qbs.get(i);

				// The panel is a child of the folder itself, as setControl requires the control's
				// parent to be the tab folder.
				QueryBlockJoinGraphPanel panel = new QueryBlockJoinGraphPanel(this.joingraphFolder, SWT.FLAT);
				CTabItem tabItem = new CTabItem(this.joingraphFolder, SWT.NONE);

				String[] tokens = new String[1];
				// The block number becomes the single message token; for block number 3 the token
				// is "3" and the localized tab title is built around it.
				tokens[0] = qModel.getQbno() + "";
				String tabTitle = Utility.getMessage(Messages.QUERY_BLOCK_TAB_NAME, tokens);
				tabItem.setText(tabTitle);
				tabItem.setToolTipText(tabTitle);
				tabItem.setControl(panel);
				tabItem.setData(qModel);

				qblockPanelMaps.put(qModel, tabItem);

				// Each new tab starts from the model's predicate flags and from the zoom currently
				// shared by all tabs, so a reload keeps the chosen zoom.
				panel.setModel(qModel, this.model.isShowLocalPredicates(), this.model.isShowJoinPredicates());
				panel.getZoomManager().setZoom(zoomLevels[zoomLevelIndex]);
			}

			if (qbs.size() > 0)
				this.joingraphFolder.setSelection(0);

			// The toolbar check states are synced from the loaded model.
			if (this.model.isShowLocalPredicates())
				this.showLocalPredicateItem.setSelection(true);
			else
				this.showLocalPredicateItem.setSelection(false);

			if (this.model.isShowJoinPredicates())
				this.showJoinPredicateItem.setSelection(true);
			else
				this.showJoinPredicateItem.setSelection(false);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Printing is only possible with at least one tab, so it is re-checked after every
			// load, also one that returns early and leaves no tabs.
			checkPrintStatus();
		}
	}

	/**
	 * Writes the toolbar state into the shared model and into every tab's view model, refreshes
	 * the tooltip and then notifies listeners through the parent context. Unlike the join toggle,
	 * the tabs' viewer contents are not reset here.
	 */
	private void switchLocalPredicateStatus()
	{
		boolean show = showLocalPredicateItem.getSelection();
		// Before a model has been loaded, model is null and only the tooltip is updated.
		if (model == null)
		{
			this.checkLocalPredicateToolItemStatus();
			return;
		}
		model.setShowLocalPredicates(show);

		CTabItem[] items = this.joingraphFolder.getItems();

		if (items != null && items.length > 0)
		{
			for (int i = 0; i < items.length; i++)
			{
				QueryBlockJoinGraphPanel panel = (QueryBlockJoinGraphPanel) items[i].getControl();
				// Panels whose setModel has not run have no view model and are skipped.
				if (panel != null && panel.getViewModel() != null)
				{
					panel.getViewModel().setShowLocalPredicates(show);
				}
			}
		}

		this.model.setShowLocalPredicates(show);
		this.checkLocalPredicateToolItemStatus();

		this.getParentPanel().getContext().fireModelChange();

	}

	/**
	 * Same flow as the local toggle, except each tab also calls resetModel so its viewer rebuilds
	 * from the changed flag.
	 */
	private void switchJoinPredicateStatus()
	{
		boolean show = showJoinPredicateItem.getSelection();
		if (model == null)
		{
			this.checkJoinPredicateToolItemStatus();
			return;
		}
		model.setShowJoinPredicates(show);

		CTabItem[] items = this.joingraphFolder.getItems();

		if (items != null && items.length > 0)
		{
			for (int i = 0; i < items.length; i++)
			{
				QueryBlockJoinGraphPanel panel = (QueryBlockJoinGraphPanel) items[i].getControl();
				if (panel != null && panel.getViewModel() != null)
				{
					panel.getViewModel().setShowJoinPredicates(show);
					panel.resetModel();
				}
			}
		}

		this.model.setShowJoinPredicates(show);
		this.getParentPanel().getContext().fireModelChange();

		this.checkJoinPredicateToolItemStatus();

	}

	/**
	 * Wraps one GEF scrolling viewer in a fill layout, with its own edit domain, action registry
	 * and key handler. The zoom manager, the shared context menu and the direct-edit key all hang
	 * off this viewer.
	 */
	private class QueryBlockJoinGraphPanel extends Composite
	{

		private DefaultEditDomain editDomain;

		private GraphicalViewer graphicalViewer;

		private FigureCanvas viewerControl = null;

		private IJoinGraphQueryBlockModel model = null;

		private JoinGraphDiagramModel viewModel = null;

		private ZoomManager zoomManager = null;

		private EditJoinGraphNodePropertiesAction editAction = null;

		private KeyHandler sharedKeyHandler;

		private ActionRegistry actionRegistry;

		/**
		 * The edit domain must exist before setGraphicalViewer, which adds the viewer to it. The
		 * root edit part set here is replaced in configureGraphicalViewer by a scalable one, which
		 * exportCurrentToImage casts to.
		 */
		public QueryBlockJoinGraphPanel(Composite parent, int style)
		{
			super(parent, style);
			this.setLayout(new FillLayout());
			this.setEditDomain(new DefaultEditDomain(null));
			this.setGraphicalViewer(new ScrollingGraphicalViewer());
			viewerControl = (FigureCanvas) getGraphicalViewer().createControl(this);
			getGraphicalViewer().setRootEditPart(new FreeformGraphicalRootEditPart());

			configureGraphicalViewer();
			initializeGraphicalViewer();
		}

		/**
		 * Paints the printable layers into a new image as large as their bounds, translating by
		 * the negated origin so the layer's top-left lands at pixel 0,0. For example bounds at x
		 * -20, y 10 give translate(20, -10). The Graphics and GC are released in finally, and the
		 * caller owns and must dispose the returned image.
		 */
		public Image exportCurrentToImage()
		{
			Device device = viewerControl.getDisplay();
			Image image = null;
			GC gc = null;
			Graphics g = null;
			try
			{
				ScalableFreeformRootEditPart rootEditPart = (ScalableFreeformRootEditPart) graphicalViewer.getRootEditPart();
				IFigure figure = rootEditPart.getLayer(ScalableFreeformRootEditPart.PRINTABLE_LAYERS);
				Rectangle r = figure.getBounds();
				image = new Image(device, r.width, r.height);
				gc = new GC(image);
				g = new SWTGraphics(gc);
				g.translate(r.x * -1, r.y * -1);
				figure.paint(g);
			}
			finally
			{
				if (g != null)
				{
					g.dispose();
				}
				if (gc != null)
				{
					gc.dispose();
				}
			}
			return image;
		}

		public ZoomManager getZoomManager()
		{
			return zoomManager;
		}

		/**
		 * The viewer stays empty on a white background until setModel provides a diagram.
		 */
		private void initializeGraphicalViewer()
		{
			graphicalViewer.setContents(null);
			viewerControl.setBackground(ColorConstants.white);
		}

		/**
		 * Built once and reused; F2 is bound to whatever action the registry holds under the
		 * direct-edit id. The action must already be registered, which configureGraphicalViewer
		 * ensures by calling createActions first.
		 */
		@SuppressWarnings("deprecation")
		protected KeyHandler getCommonKeyHandler()
		{
			if (sharedKeyHandler == null)
			{
				sharedKeyHandler = new KeyHandler();
				IAction action = getActionRegistry().getAction(GEFActionConstants.DIRECT_EDIT);
				sharedKeyHandler.put(KeyStroke.getPressed(SWT.F2, 0), action);
			}
			return sharedKeyHandler;
		}

		protected ActionRegistry getActionRegistry()
		{
			if (actionRegistry == null)
			{
				actionRegistry = new ActionRegistry();
			}
			return actionRegistry;
		}

		/**
		 * Registers the direct-edit action that getCommonKeyHandler later looks up for F2.
		 */
		private void createActions()
		{
			ActionRegistry registry = getActionRegistry();
			IAction action;

			action = new VPHDirectEditAction(graphicalViewer);

			registry.registerAction(action);
		}

		/**
		 * The scalable root provides the zoom manager that the outer panel drives. The context
		 * menu is created before the selection listener is added because the listener enables or
		 * disables the editAction that createContextMenu creates.
		 */
		private void configureGraphicalViewer()
		{

			ScalableFreeformRootEditPart root = new ScalableFreeformRootEditPart();
			zoomManager = root.getZoomManager();

			graphicalViewer.setRootEditPart(root);
			graphicalViewer.setEditPartFactory(new JoinGraphEditPartFactory());

			graphicalViewer.setContextMenu(createContextMenu());
			graphicalViewer.addSelectionChangedListener(new ISelectionChangedListener()
			{
				public void selectionChanged(SelectionChangedEvent event)
				{
					if (event.getSelection() instanceof StructuredSelection)
					{
						StructuredSelection selection = (StructuredSelection) event.getSelection();
						// The properties action is only enabled when the first selected element is
						// a join graph node edit part; an empty selection or any other part
						// disables it.
						if (selection.size() == 0)
						{
							editAction.setEnabled(false);
						}
						else
						{
							Object sel = selection.getFirstElement();
							if (sel instanceof JoinGraphNodeEditPart)
								editAction.setEnabled(true);
							else
								editAction.setEnabled(false);
						}
					}
				}
			});
			createActions();
			// Keys this viewer does not handle fall through to the common handler, which is where
			// F2 is bound.
			graphicalViewer.setKeyHandler(new GraphicalViewerKeyHandler(graphicalViewer).setParent(getCommonKeyHandler()));
		}

		/**
		 * Puts the per-viewer properties action first, then the outer panel's zoom and print
		 * actions, so every tab's menu shares those three instances and their enabled state.
		 */
		private MenuManager createContextMenu()
		{
			MenuManager manager = new MenuManager();
			editAction = new EditJoinGraphNodePropertiesAction(graphicalViewer);

			manager.add(editAction);
			manager.add(new Separator());
			manager.add(new Separator());
			manager.add(zoominAction);
			manager.add(zoomoutAction);
			manager.add(printAction);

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

		protected void setEditDomain(DefaultEditDomain anEditDomain)
		{
			editDomain = anEditDomain;
		}

		/**
		 * Requires setEditDomain to have run first, since the viewer is added to that edit domain.
		 */
		protected void setGraphicalViewer(GraphicalViewer viewer)
		{
			getEditDomain().addViewer(viewer);
			graphicalViewer = viewer;
		}

		/**
		 * Wraps the query block model in a diagram view model carrying the two predicate flags and
		 * the parent panel's context, then makes it the viewer contents so the edit part factory
		 * builds the graph.
		 */
		public void setModel(IJoinGraphQueryBlockModel model, boolean showLocalPredicates, boolean showJoinPredicates)
		{
			this.model = model;
			JoinGraphDiagramModel qbmodel = new JoinGraphDiagramModel(this.model, showLocalPredicates, showJoinPredicates, JoinGraphPanel.this
					.getParentPanel().getContext());

			graphicalViewer.setContents(qbmodel);
			viewerControl.redraw();

			viewModel = qbmodel;
		}

		public FigureCanvas getViewerControl()
		{
			return viewerControl;
		}

		public IJoinGraphQueryBlockModel getModel()
		{
			return model;
		}

		public JoinGraphDiagramModel getViewModel()
		{
			return viewModel;
		}

		/**
		 * Setting the same view model again makes GEF build the edit parts anew, so changed
		 * predicate flags show in the graph.
		 */
		public void resetModel()
		{
			graphicalViewer.setContents(viewModel);
			viewerControl.redraw();
		}

	}

	/**
	 * A null or blank number, such as "  ", selects the first tab, and so does a number matching
	 * no tab. Otherwise the first map key whose getQbno() equals the string picks the tab;
	 * Hashtable iteration order is unspecified, so with duplicate numbers either tab may win. With
	 * no tabs nothing is selected.
	 */
	public void switchToQueryBlock(String qblockno)
	{
		if (qblockno == null || qblockno.trim().length() == 0)
		{
			if (joingraphFolder.getItemCount() > 0)
				joingraphFolder.setSelection(0);
			return;
		}

		CTabItem selectedItem = null;
		Iterator<IJoinGraphQueryBlockModel> keys = qblockPanelMaps.keySet().iterator();

		while (keys.hasNext())
		{
			IJoinGraphQueryBlockModel m = keys.next();
			if (qblockno.equals(m.getQbno()))
			{
				selectedItem = qblockPanelMaps.get(m);
				break;
			}
		}

		if (selectedItem != null)
		{
			joingraphFolder.setSelection(selectedItem);
		}
		else
		{
			if (joingraphFolder.getItemCount() > 0)
				joingraphFolder.setSelection(0);
		}

	}

	/**
	 * Linear search returning the first marker whose identifier isSame as the given one, or null
	 * when either argument is null or nothing matches.
	 */
	private TableReferenceMarkerInfo getTableReferenceMarkerInfo(List<TableReferenceMarkerInfo> markers, ITableReferenceIdentifier identifier)
	{
		if (markers == null || identifier == null)
			return null;

		int count = markers.size();
		for (int i = 0; i < count; i++)
		{
			TableReferenceMarkerInfo info = markers.get(i);
			if (identifier.isSame(info.getIdentifier())) return info;
		}

		return null;
	}

	/**
	 * Walks every tab's view model and sets each join graph node's marker to its matching entry or
	 * to null, so markers from an earlier call are cleared; other node kinds are left alone.
	 * Passing null clears every marker.
	 */
	public void tagMakerOnTableReferenceNodes(List<TableReferenceMarkerInfo> markers)
	{
		Iterator<IJoinGraphQueryBlockModel> keys = qblockPanelMaps.keySet().iterator();

		while (keys.hasNext())
		{
			IJoinGraphQueryBlockModel m = keys.next();
			CTabItem item = qblockPanelMaps.get(m);
			QueryBlockJoinGraphPanel panel = (QueryBlockJoinGraphPanel) item.getControl();
			JoinGraphDiagramModel model = panel.getViewModel();
			if (model == null)
				continue;

			List<AbstractJoinGraphNode> nodes = model.getNodes();
			int count = nodes.size();

			for (int i = 0; i < count; i++)
			{
				AbstractJoinGraphNode node = nodes.get(i);
				if (node instanceof JoinGraphNode)
				{
					JoinGraphNode node_ = (JoinGraphNode) node;
					TableReferenceMarkerInfo info = getTableReferenceMarkerInfo(markers, node_.getRealModel().getTableReference());
					if (info == null)
						node_.setMarkerInfo(null);
					else
						node_.setMarkerInfo(info);
				}
			}
		}

	}

	/**
	 * Returns null when no tab is selected, for example after a load that built no tabs.
	 */
	public Image exportCurrentToImage()
	{
		CTabItem selectedItem = joingraphFolder.getSelection();
		if (selectedItem == null)
			return null;

		QueryBlockJoinGraphPanel panel = (QueryBlockJoinGraphPanel) selectedItem.getControl();
		return panel.exportCurrentToImage();
	}

	/**
	 * A print failure is shown in an error dialog. In every path the exported image is disposed
	 * here, including when the dialog is cancelled, through the early return inside the try.
	 */
	private void print()
	{
		// With no selected tab the image is null and nothing happens.
		Image image = exportCurrentToImage();

		if (image != null)
		{
			try
			{
				Shell shell = Utility.getDefaultShell();
				PrintDialog dialog = new PrintDialog(shell, SWT.NONE);
				PrinterData printerData = dialog.open();

				if (printerData == null)
				{
					image.dispose();
					return;
				}

				String printJobname = Messages.DIAGRAM_PRINT_JOB_NAME;

				PrintUtility.print(printJobname, printerData, image);
			}
			catch (Throwable e)
			{
				MessageDialog.openError(Utility.getDefaultShell(),
						Messages.JoinGraphPanel_Print_ToolItem_Tooltip, e.toString());
			}
		}

		if (image != null && !image.isDisposed())
			image.dispose();
	}
	
	/**
	 * Context-menu counterpart of the zoom-in toolbar button; checkZoomStatus enables and disables
	 * both together.
	 */
	private class ZoominAction extends Action
	{

		public ZoominAction()
		{
			setText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomin_Toolitem_Tooltip);
			setToolTipText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomin_Toolitem_Tooltip);
			this.setImageDescriptor(UIPluginImages.ZOOMIN);
		}

		public void run()
		{
			zoomin();
		}

	}

	/**
	 * Context-menu counterpart of the zoom-out toolbar button, enabled in step with it by
	 * checkZoomStatus.
	 */
	private class ZoomoutAction extends Action
	{

		public ZoomoutAction()
		{
			setText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomout_Toolitem_Tooltip);
			setToolTipText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomout_Toolitem_Tooltip);
			this.setImageDescriptor(UIPluginImages.ZOOMOUT);
		}

		public void run()
		{
			zoomout();
		}

	}
	
	/**
	 * Context-menu counterpart of the print toolbar item; checkPrintStatus enables both together.
	 */
	private class PrintAction extends Action
	{

		public PrintAction()
		{
			setText(Messages.JoinSequenceGraphPanel_Print_ToolItem_Tooltip);
			setToolTipText(Messages.JoinSequenceGraphPanel_Print_ToolItem_Tooltip);
			this.setImageDescriptor(UIPluginImages.PRINT);
		}

		public void run()
		{
			print();
		}

	}

}
