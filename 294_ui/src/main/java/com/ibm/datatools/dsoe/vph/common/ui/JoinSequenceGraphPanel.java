/*
 * Shows a join sequence graph for each query block, one tab per block, above a toolbar for zooming
 * and printing. loadModel rebuilds the tabs from an IJoinSequenceModel: each block gets a
 * QueryBlockJoinSequenceGraphPanel that hosts a GEF viewer, and qblockPanelMaps records the
 * block's tab. A single zoom index is shared by every tab. The zoom and print actions are shared
 * as well, so the toolbar buttons and every tab's context menu are enabled or disabled together by
 * checkZoomStatus and checkPrintStatus. Tab selection is passed up to the parent panel's context,
 * and switchToQueryBlock moves the selection the other way.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

import com.ibm.datatools.dsoe.vph.common.ui.actions.EditJoinSequenceGraphNodePropertiesAction;
import com.ibm.datatools.dsoe.vph.common.ui.actions.VPHDirectEditAction;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.JoinSequenceGraphEditPartFactory;
import com.ibm.datatools.dsoe.vph.common.ui.graph.editparts.JoinSequenceTableReferenceNodeEditPart;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.AbstractJoinSequenceNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceGraphDiagramModel;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.JoinSequenceTableReferenceNode;
import com.ibm.datatools.dsoe.vph.common.ui.graph.model.TableReferenceMarkerInfo;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.vph.common.ui.util.PrintUtility;
import com.ibm.datatools.dsoe.vph.common.ui.util.UIPluginImages;
import com.ibm.datatools.dsoe.vph.common.ui.util.Utility;
import com.ibm.datatools.dsoe.vph.core.model.ITableReferenceIdentifier;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceModel;
import com.ibm.datatools.dsoe.vph.core.model.graph.IJoinSequenceQueryBlockModel;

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

public class JoinSequenceGraphPanel extends AbstractVPHGraphPanel {
	private CTabFolder joinsequencegraphFolder = null;
	/**
	 * Keyed by the query block model and holding that block's tab; the tab's control is its graph
	 * panel and its data is the same model. Filled only by loadModel.
	 */
	private Map<IJoinSequenceQueryBlockModel, CTabItem> qblockPanelMaps = null;
	private IJoinSequenceModel model = null;
	private FormToolkit toolkit = null;
	private ToolBar toolBar = null;
	private ToolItem zoomminusItem = null;
	private ToolItem zoomplusItem = null;
	private ToolItem printItem = null;
	/**
	 * Zoom factors the toolbar steps through; zoomLevelIndex picks the current one, and index 2 is
	 * 1.0, the unscaled size.
	 */
	private double[] zoomLevels = new double[] { 0.5, 0.75, 1.0, 1.5, 2.0, 2.5, 3.0, 4.0 };
	/**
	 * Shared by all tabs and kept across loadModel calls, so newly built tabs open at the level
	 * the user last chose.
	 */
	private int zoomLevelIndex = 2;
	private ZoominAction zoominAction;
	private ZoomoutAction zoomoutAction;
	private PrintAction printAction;

	public JoinSequenceGraphPanel(Composite parent, int style, FormToolkit toolkit,
			HintCustomizationPanel parentPanel) {
		super(parent, style, parentPanel);
		this.toolkit = toolkit;
		this.qblockPanelMaps = new Hashtable<IJoinSequenceQueryBlockModel, CTabItem>();
		// Every panel starts at 100% zoom.
		zoomLevelIndex = 2;
		// initPanel must run before any tab panel is built, because each tab's context menu adds
		// the zoom and print actions that initPanel creates.
		initPanel();
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", this);
	}

	private void initPanel() {
		GridLayout layout = new GridLayout();
		layout.marginWidth = 2;
		layout.numColumns = 1;
		this.setLayout(layout);

		toolBar = new ToolBar(this, SWT.FLAT | SWT.RIGHT);
		toolBar.getAccessible().addAccessibleListener(Utility.getAccessibleListener(toolBar));
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		toolBar.setLayoutData(gd);

		// Each toolbar item has only an image and a tooltip, with no text, so the accessible
		// listener added below reports the tooltip as the item's name.
		new ToolItem(toolBar, SWT.SEPARATOR);
		zoomminusItem = new ToolItem(toolBar, SWT.PUSH);
		zoomminusItem.setImage(UIPluginImages.getImage("icons/zoomminus.gif"));
		zoomminusItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				zoomout();
			}

			public void widgetSelected(SelectionEvent e) {
				zoomout();
			}
		});
		zoomminusItem.setToolTipText(Messages.JoinSequenceGraphPanel_Zoomout_ToolItem_Tooltip);

		zoomplusItem = new ToolItem(toolBar, SWT.PUSH);
		zoomplusItem.setImage(UIPluginImages.getImage("icons/zoomplus.gif"));
		zoomplusItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				zoomin();
			}

			public void widgetSelected(SelectionEvent e) {
				zoomin();
			}
		});
		zoomplusItem.setToolTipText(Messages.JoinSequenceGraphPanel_Zoomin_ToolItem_Tooltip);

		new ToolItem(toolBar, SWT.SEPARATOR);
		printItem = new ToolItem(toolBar, SWT.PUSH);
		printItem.setImage(UIPluginImages.getImage("icons/print.gif"));
		printItem.setToolTipText(Messages.JoinSequenceGraphPanel_Print_ToolItem_Tooltip);
		printItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				print();
			}

			public void widgetSelected(SelectionEvent e) {
				print();
			}
		});
		toolBar.getAccessible().addAccessibleListener(getAccessibleListener());

		joinsequencegraphFolder = new CTabFolder(this, SWT.FLAT);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		joinsequencegraphFolder.setLayoutData(gd);
		joinsequencegraphFolder.setBorderVisible(false);
		joinsequencegraphFolder.setSimple(true);

		joinsequencegraphFolder.setSingle(false);
		joinsequencegraphFolder.setTabPosition(SWT.TOP);
		// The tab strip takes the form toolkit's title bar background colour, so the toolkit
		// passed to the constructor must be non-null.
		FormColors colors = toolkit.getColors();
		joinsequencegraphFolder.setBackground(colors.getColor(IFormColors.TB_BG));

		this.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				disposePanel();
			}
		});

		// Only a real selection change is forwarded. The default-selection callback is left empty.
		joinsequencegraphFolder.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {
				changeQBlock();
			}

		});

		// The actions must exist before checkZoomStatus and checkPrintStatus run, since both
		// enable or disable them; creating them later would cause a NullPointerException here.
		zoominAction = new ZoominAction();
		zoomoutAction = new ZoomoutAction();
		printAction = new PrintAction();
		checkZoomStatus();
		checkPrintStatus();
	}

	/**
	 * Names each toolbar child for screen readers: its text if it has some, otherwise its tooltip.
	 * A request about the toolbar itself (CHILDID_SELF) is left unanswered here.
	 */
	private AccessibleListener getAccessibleListener() {
		AccessibleListener accessibleListener = new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				if (e.childID != ACC.CHILDID_SELF) {
					ToolItem item = toolBar.getItem(e.childID);
					if (item != null) {
						String name = item.getText();
						if (!Utility.isEmptyString(name)) {
							e.result = name;
						} else {
							String toolTip = item.getToolTipText();
							if (toolTip != null) {
								e.result = toolTip;
							}
						}
					}
				}
			}
		};

		return accessibleListener;
	}

	/**
	 * Nothing checks the bounds here. The index stays within 0..zoomLevels.length-1 only because
	 * checkZoomStatus disables zoom-out at index 0 and zoom-in at the last index after every step.
	 */
	private void zoomout() {
		this.zoomLevelIndex--;
		CTabItem[] tabItems = joinsequencegraphFolder.getItems();
		for (int i = 0; tabItems != null && i < tabItems.length; i++) {
			CTabItem item = tabItems[i];
			QueryBlockJoinSequenceGraphPanel panel = (QueryBlockJoinSequenceGraphPanel) item
					.getControl();
			// Every tab is rescaled, not just the visible one, so switching tabs never shows a
			// different zoom level.
			panel.getZoomManager().setZoom(zoomLevels[this.zoomLevelIndex]);
		}
		checkZoomStatus();
	}

	/**
	 * For example, from index 2 (1.0) one zoom-in moves to index 3 and sets 1.5 on every tab.
	 * Seven zoom-ins from index 0 reach index 7 (4.0), where zoom-in becomes disabled.
	 */
	private void zoomin() {
		this.zoomLevelIndex++;
		CTabItem[] tabItems = joinsequencegraphFolder.getItems();
		for (int i = 0; tabItems != null && i < tabItems.length; i++) {
			CTabItem item = tabItems[i];
			QueryBlockJoinSequenceGraphPanel panel = (QueryBlockJoinSequenceGraphPanel) item
					.getControl();
			panel.getZoomManager().setZoom(this.zoomLevels[this.zoomLevelIndex]);

		}

		checkZoomStatus();
	}

	/**
	 * Keeps the toolbar buttons and the shared context-menu actions in step. At the last index
	 * only zoom-in is disabled, and at index 0 only zoom-out.
	 */
	private void checkZoomStatus() {
		if (this.zoomLevelIndex == this.zoomLevels.length - 1) {
			this.zoomplusItem.setEnabled(false);
			zoominAction.setEnabled(false);
		} else {
			this.zoomplusItem.setEnabled(true);
			zoominAction.setEnabled(true);
		}

		if (this.zoomLevelIndex == 0) {
			this.zoomminusItem.setEnabled(false);
			zoomoutAction.setEnabled(false);
		} else {
			this.zoomminusItem.setEnabled(true);
			zoomoutAction.setEnabled(true);
		}
	}

	/**
	 * Relies on loadModel having stored each tab's query block model as its data. The context is
	 * told which block number is now shown.
	 */
	private void changeQBlock() {
		CTabItem selectedItem = this.joinsequencegraphFolder.getSelection();
		IJoinSequenceQueryBlockModel qbModel = (IJoinSequenceQueryBlockModel) selectedItem
				.getData();
		this.getParentPanel().getContext().switchToQBlock(qbModel.getQbno());
	}

	/**
	 * Only the map needs clearing; the tabs and their panels are children of this composite and
	 * are disposed with it.
	 */
	private void disposePanel() {
		qblockPanelMaps.clear();
	}

	/**
	 * Printing is enabled only when the platform reports it can print and at least one query block
	 * tab exists. After a load that produced no tabs, printing is disabled.
	 */
	private void checkPrintStatus() {
		if (Utility.isPrintable()) {
			this.printItem.setEnabled(true);
			this.printAction.setEnabled(true);

			if (this.joinsequencegraphFolder.getItemCount() == 0) {
				this.printItem.setEnabled(false);
				this.printAction.setEnabled(false);
			}
		} else {
			this.printItem.setEnabled(false);
			this.printAction.setEnabled(false);
		}
	}

	/**
	 * Holds one query block's graph in a GEF scrolling viewer, with its own edit domain, action
	 * registry and key handler. Zoom is controlled through the ZoomManager of its scalable root
	 * edit part.
	 */
	private class QueryBlockJoinSequenceGraphPanel extends Composite {
		private DefaultEditDomain editDomain;

		private GraphicalViewer graphicalViewer;
		private FigureCanvas viewerControl = null;
		private IJoinSequenceQueryBlockModel model = null;
		private JoinSequenceGraphDiagramModel viewModel = null;
		private ZoomManager zoomManager = null;
		private EditJoinSequenceGraphNodePropertiesAction editAction = null;

		/**
		 * The steps must stay in this order. The edit domain must exist before setGraphicalViewer
		 * adds the viewer to it, and the viewer's control must exist before configuration and the
		 * background colour are applied.
		 */
		public QueryBlockJoinSequenceGraphPanel(Composite parent, int style) {
			super(parent, style);
			this.setLayout(new FillLayout());

			setEditDomain(new DefaultEditDomain(null));
			setGraphicalViewer(new ScrollingGraphicalViewer());
			this.viewerControl = (FigureCanvas) getGraphicalViewer().createControl(this);
			// configureGraphicalViewer replaces this root with a ScalableFreeformRootEditPart.
			// That root's zoom manager is the one getZoomManager returns, and exportCurrentToImage
			// casts the root to that type.
			getGraphicalViewer().setRootEditPart(new FreeformGraphicalRootEditPart());
			configureGraphicalViewer();
			initializeGraphicalViewer();
		}

		private KeyHandler sharedKeyHandler;
		private ActionRegistry actionRegistry;

		/**
		 * Built once, on first use. F2 maps to whatever the registry holds under DIRECT_EDIT, so
		 * createActions must register that action before this is first called, as
		 * configureGraphicalViewer does.
		 */
		protected KeyHandler getCommonKeyHandler() {
			if (sharedKeyHandler == null) {
				sharedKeyHandler = new KeyHandler();
				IAction action = getActionRegistry()
						.getAction(GEFActionConstants.DIRECT_EDIT);
				sharedKeyHandler.put(KeyStroke.getPressed(SWT.F2, 0), action);
			}
			return sharedKeyHandler;
		}

		protected ActionRegistry getActionRegistry() {
			if (actionRegistry == null) {
				actionRegistry = new ActionRegistry();
			}
			return actionRegistry;
		}

		/**
		 * Registers the direct-edit action under its own id, which getCommonKeyHandler then looks
		 * up for F2.
		 */
		private void createActions() {
			ActionRegistry registry = getActionRegistry();
			IAction action;
			action = new VPHDirectEditAction(graphicalViewer);
			registry.registerAction(action);
		}

		private void initializeGraphicalViewer() {
			// The viewer stays empty until setModel supplies a diagram model.
			this.graphicalViewer.setContents(null);
			this.viewerControl.setBackground(ColorConstants.white);
		}

		private void configureGraphicalViewer() {
			ScalableFreeformRootEditPart root = new ScalableFreeformRootEditPart();
			this.zoomManager = root.getZoomManager();
			graphicalViewer.setRootEditPart(root);
			graphicalViewer.setEditPartFactory(new JoinSequenceGraphEditPartFactory());
			// createContextMenu also creates editAction, which the selection listener below uses,
			// so the menu must be built before any selection can arrive.
			graphicalViewer.setContextMenu(createContextMenu());
			graphicalViewer.addSelectionChangedListener(new ISelectionChangedListener() {

				public void selectionChanged(SelectionChangedEvent event) {
					// A selection that is not structured leaves the edit action's state unchanged.
					if (event.getSelection() instanceof StructuredSelection) {
						StructuredSelection selection = (StructuredSelection) event
								.getSelection();
						if (selection.size() == 0) {
							editAction.setEnabled(false);
						} else {
							Object sel = selection.getFirstElement();
							// only table reference nodes have editable properties
							if (sel instanceof JoinSequenceTableReferenceNodeEditPart) {
								editAction.setEnabled(true);
							} else {
								editAction.setEnabled(false);
							}
						}
					}
				}

			});
			// Actions are registered before the key handler is built, because getCommonKeyHandler
			// reads the DIRECT_EDIT action from the registry.
			createActions();
			graphicalViewer	.setKeyHandler(new GraphicalViewerKeyHandler(
					graphicalViewer).setParent(getCommonKeyHandler()));

		}

		/**
		 * The edit action belongs to this viewer. The zoom and print actions are the outer panel's
		 * single instances, so enabling them anywhere affects every tab's menu.
		 */
		private MenuManager createContextMenu() {
			MenuManager manager = new MenuManager();
			editAction = new EditJoinSequenceGraphNodePropertiesAction(graphicalViewer);
			manager.add(editAction);
			manager.add(new Separator());
			manager.add(new Separator());
			manager.add(JoinSequenceGraphPanel.this.zoominAction);
			manager.add(JoinSequenceGraphPanel.this.zoomoutAction);
			manager.add(JoinSequenceGraphPanel.this.printAction);
			return manager;
		}

		/**
		 * Paints GEF's printable layers into a new image the size of their bounds. The caller owns
		 * the returned image and must dispose it, as print does.
		 */
		public Image exportCurrentToImage() {
			Device device = viewerControl.getDisplay();
			Image image = null;
			GC gc = null;
			Graphics g = null;
			try {

				ScalableFreeformRootEditPart rootEditPart = (ScalableFreeformRootEditPart) graphicalViewer
						.getRootEditPart();
				IFigure figure = rootEditPart.getLayer("Printable Layers");
				Rectangle r = figure.getBounds();
				image = new Image(device, r.width, r.height);
				gc = new GC(image);
				g = new SWTGraphics(gc);
				// Shifts the drawing so the layer's top-left corner lands at the image origin. For
				// bounds at x=-20, y=10, this translates by (20, -10).
				g.translate(r.x * -1, r.y * -1);
				figure.paint(g);
			} finally {
				if (g != null) {
					g.dispose();
				}
				if (gc != null) {
					gc.dispose();
				}
			}
			return image;
		}

		protected DefaultEditDomain getEditDomain() {
			return editDomain;
		}

		protected GraphicalViewer getGraphicalViewer() {
			return graphicalViewer;
		}

		public ZoomManager getZoomManager() {
			return zoomManager;
		}

		protected void setEditDomain(DefaultEditDomain anEditDomain) {
			editDomain = anEditDomain;
		}

		/**
		 * Wraps the block model in a diagram model built with the parent panel's context and shows
		 * it. getViewModel returns that diagram model afterwards, for marker tagging.
		 */
		public void setModel(IJoinSequenceQueryBlockModel model) {
			this.model = model;
			JoinSequenceGraphDiagramModel qbmodel = new JoinSequenceGraphDiagramModel(
					this.model, JoinSequenceGraphPanel.this.getParentPanel().getContext());	
			this.graphicalViewer.setContents(qbmodel);
			this.viewerControl.redraw();
			this.viewModel = qbmodel;
		}

		/**
		 * Needs the edit domain to be set first; getEditDomain returns null before setEditDomain
		 * has run.
		 */
		protected void setGraphicalViewer(GraphicalViewer viewer) {
			getEditDomain().addViewer(viewer);
			graphicalViewer = viewer;
		}

		public IJoinSequenceQueryBlockModel getModel() {
			return model;
		}

		public JoinSequenceGraphDiagramModel getViewModel() {
			return viewModel;
		}
	}

	/**
	 * Linear scan that returns the first marker whose identifier isSame as the given one. Returns
	 * null when either argument is null or nothing matches.
	 */
	private TableReferenceMarkerInfo getTableReferenceMarkerInfo(
			List<TableReferenceMarkerInfo> markers, ITableReferenceIdentifier identifier) {
		if (markers == null || identifier == null) {
			return null;
		}

		int count = markers.size();
		for (int i = 0; i < count; i++) {
			TableReferenceMarkerInfo info = markers.get(i);
			if (identifier.isSame(info.getIdentifier())) {
				return info;
			}
		}
		return null;
	}

	/**
	 * Visits every tab, not only the visible one. Each table reference node gets the marker
	 * matching its table reference, and a node with no match has its marker cleared, so markers
	 * from an earlier call do not linger. Other node kinds are skipped, as are panels with no
	 * diagram model yet.
	 */
	@Override
	public void tagMakerOnTableReferenceNodes(List<TableReferenceMarkerInfo> markers) {
		Iterator<IJoinSequenceQueryBlockModel> keys = qblockPanelMaps.keySet().iterator();
		while (keys.hasNext()) {
			IJoinSequenceQueryBlockModel qbModel = keys.next();
			CTabItem item = qblockPanelMaps.get(qbModel);
			QueryBlockJoinSequenceGraphPanel panel = (QueryBlockJoinSequenceGraphPanel) item
					.getControl();
			JoinSequenceGraphDiagramModel model = panel.getViewModel();
			if (model != null) {
				List<AbstractJoinSequenceNode> nodes = model.getNodes();
				int count = nodes.size();
				for (int i = 0; i < count; i++) {
					AbstractJoinSequenceNode node = nodes.get(i);
					if (node instanceof JoinSequenceTableReferenceNode) {
						JoinSequenceTableReferenceNode tableReferenceNode = (JoinSequenceTableReferenceNode) node;
						TableReferenceMarkerInfo info = getTableReferenceMarkerInfo(
								markers, tableReferenceNode.getRealModel()
										.getTableReference());
						if (info == null) {
							tableReferenceNode.setMarkerInfo(null);
						} else {
							tableReferenceNode.setMarkerInfo(info);
						}
					}
				}
			}
		}
	}

	@Override
	public void loadModel(IVPHGraph model) {
		// Everything from the previous load is thrown away first: each tab's panel is disposed
		// before its tab, and the map is emptied so no stale block keys remain.
		qblockPanelMaps.clear();
		CTabItem[] tabItems = joinsequencegraphFolder.getItems();
		for (int i = 0; tabItems != null && i < tabItems.length; i++) {
			CTabItem item = tabItems[i];
			Control control = item.getControl();
			if (control != null && !control.isDisposed()) {
				control.dispose();
			}
			item.dispose();
		}

		this.model = null;
		// A null model, or one that is not a join sequence model, leaves the folder empty, and
		// checkPrintStatus then disables printing.
		if (model != null && model instanceof IJoinSequenceModel) {
			this.model = (IJoinSequenceModel) model;
			List<IJoinSequenceQueryBlockModel> qbs = this.model.getQblocks();
			if (qbs != null && qbs.size() != 0) {
				for (int i = 0; i < qbs.size(); i++) {
					IJoinSequenceQueryBlockModel qModel = qbs.get(i);
					QueryBlockJoinSequenceGraphPanel panel = new QueryBlockJoinSequenceGraphPanel(
							joinsequencegraphFolder, SWT.FLAT);
					CTabItem tabItem = new CTabItem(joinsequencegraphFolder, SWT.NONE);
					// The tab title is the QUERY_BLOCK_TAB_NAME message filled in with the block
					// number, for example block 2 becomes that message with "2" substituted.
					String tabTitle = Utility.getMessage(Messages.QUERY_BLOCK_TAB_NAME,
							new String[] { qModel.getQbno() + "" });
					tabItem.setText(tabTitle);
					tabItem.setToolTipText(tabTitle);
					tabItem.setControl(panel);
					tabItem.setData(qModel);
					this.qblockPanelMaps.put(qModel, tabItem);
					// The model is set before the zoom is applied, so the diagram appears at the
					// current shared level rather than 1.0.
					panel.setModel(qModel);
					panel.getZoomManager().setZoom(this.zoomLevels[this.zoomLevelIndex]);
				}
				if (qbs.size() > 0) {
					this.joinsequencegraphFolder.setSelection(0);
				}
			}
		}
		// Print status is refreshed after every load, so an empty model disables printing.
		checkPrintStatus();
	}

	@Override
	public Image exportCurrentToImage() {
		// Exports only the selected tab. With no tabs, or nothing selected, there is nothing to
		// export and null is returned.
		CTabItem selectedItem = this.joinsequencegraphFolder.getSelection();
		if (selectedItem == null) {
			return null;
		}

		QueryBlockJoinSequenceGraphPanel panel = (QueryBlockJoinSequenceGraphPanel) selectedItem
				.getControl();

		return panel.exportCurrentToImage();
	}

	/**
	 * Exports the selected tab to an image, asks for a printer and prints the image. Any failure,
	 * from the dialog or the printing, is shown in an error dialog titled with the print tooltip
	 * text.
	 */
	private void print() {
		Image image = exportCurrentToImage();
		if (image != null) {
			try {
				Shell shell = Utility.getDefaultShell();
				PrintDialog dialog = new PrintDialog(shell, SWT.NULL);
				PrinterData printerData = dialog.open();
				if (printerData == null) {
					// The image is disposed at once when the dialog is cancelled. The isDisposed
					// check at the end of the method keeps it from being disposed a second time.
					image.dispose();
					return;
				} else {
					String printJobname = Messages.DIAGRAM_PRINT_JOB_NAME;
					PrintUtility.print(printJobname, printerData, image);
				}
			} catch (Throwable e) {
				MessageDialog.openError(Utility.getDefaultShell(),
						Messages.JoinSequenceGraphPanel_Print_ToolItem_Tooltip, e.toString());
			}
		}

		// Runs after success or failure alike, so the exported image is always released.
		if (image != null && !image.isDisposed()) {
			image.dispose();
		}
	}

	/**
	 * A null or blank block number, or one that matches no tab, selects the first tab if there is
	 * one. Matching compares the number with each block model's getQbno by string equality.
	 */
	@Override
	public void switchToQueryBlock(String qblockno) {
		if (qblockno == null || qblockno.trim().length() == 0) {
			if (this.joinsequencegraphFolder.getItemCount() > 0) {
				this.joinsequencegraphFolder.setSelection(0);
			}
			return;
		}

		CTabItem selectedItem = null;

		Iterator<IJoinSequenceQueryBlockModel> keys = this.qblockPanelMaps.keySet()
				.iterator();
		while (keys.hasNext()) {
			IJoinSequenceQueryBlockModel qbModel = keys.next();
			// The map's iteration order is not defined. If two blocks shared a number, whichever
			// came up first would be chosen.
			if (qblockno.equals(qbModel.getQbno())) {
				selectedItem = qblockPanelMaps.get(qbModel);
				break;
			}
		}

		if (selectedItem != null) {
			this.joinsequencegraphFolder.setSelection(selectedItem);
		} else {
			if (this.joinsequencegraphFolder.getItemCount() > 0) {
				this.joinsequencegraphFolder.setSelection(0);
			}
		}
	}

	/**
	 * Context-menu form of the zoom-in toolbar button. It calls the same zoomin method, so it
	 * updates every tab and re-runs checkZoomStatus.
	 */
	private class ZoominAction extends Action {
		public ZoominAction() {
			setText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomin_Toolitem_Tooltip);
			setToolTipText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomin_Toolitem_Tooltip);
			setImageDescriptor(UIPluginImages.ZOOMIN);
		}

		public void run() {
			zoomin();
		}
	}

	/**
	 * Context-menu form of the zoom-out toolbar button. It calls zoomout and is disabled together
	 * with the button at the smallest zoom level.
	 */
	private class ZoomoutAction extends Action {
		public ZoomoutAction() {
			setText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomout_Toolitem_Tooltip);
			setToolTipText(Messages.JoinSequenceTreeStyleDefinitionPanel_Zoomout_Toolitem_Tooltip);
			setImageDescriptor(UIPluginImages.ZOOMOUT);
		}

		public void run() {
			zoomout();
		}
	}

	/**
	 * Context-menu form of the print toolbar button. It prints whichever tab is selected, not
	 * necessarily the one whose menu was opened.
	 */
	private class PrintAction extends Action {
		public PrintAction() {
			setText(Messages.JoinSequenceGraphPanel_Print_ToolItem_Tooltip);
			setToolTipText(Messages.JoinSequenceGraphPanel_Print_ToolItem_Tooltip);
			setImageDescriptor(UIPluginImages.PRINT);
		}

		public void run() {
			print();
		}
	}
}
