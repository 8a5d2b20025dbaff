/*
 * Shows a join sequence as a scalable graph: a label, an optional toolbar with zoom-out, zoom-in
 * and print, and a stack-layout area that holds one query block panel. setModel takes the first
 * query block of a DB2LUW model and hands it to the inner QBPanel. QBPanel lays the block out
 * through JoinSequenceLayoutHelper, wraps a QueryBlockFigure in a ZoomContainer and shows it on a
 * FigureCanvas. The toolbar, the canvas context menu and getScale all read the shared
 * zoomLevelIndex, which points into a fixed table of scales. Figures report clicks to
 * QBPanel.onSelected, which moves the selection mark and forwards the node's model to the
 * registered listeners; highlighting looks figures up by id in a map that QBPanel passes to
 * QueryBlockFigure.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.ui;

import com.ibm.datatools.dsoe.vph.joinsequence.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IJoinSequence;
import com.ibm.datatools.dsoe.vph.joinsequence.core.model.IQueryBlock;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.IGraph;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.JoinSequenceLayoutHelper;
import com.ibm.datatools.dsoe.vph.joinsequence.layout.api.LayoutContext;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.figures.INodeSelectionListener;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.figures.QueryBlockFigure;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.figures.ZoomContainer;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.util.PrintUtility;
import com.ibm.datatools.dsoe.vph.joinsequence.ui.util.Utility;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.SWTGraphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.MenuDetectEvent;
import org.eclipse.swt.events.MenuDetectListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.PrintDialog;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * A panel which contains a tool bar and a drawing canvas.
 * 
 */
public class JoinSequenceGraphPanel extends Composite implements IScalable {
	//XXX: whether to show tool bar
	private boolean showToolbar = true;
	//XXX: the tool bar
	private ToolBar toolBar = null;
	//XXX:the canvas
	private Composite container = null;
	//XXX:stack layout for switching among QBPanels
	private StackLayout layout = null;
	//XXX:the form toolkit
	private FormToolkit toolkit = null;
	//XXX:only the single-QB mode is supported
	private boolean singleMode = true;

	//XXX: the detail panel for DB2LUW join sequence
	private QBPanel singleQBPanel = null;
	//XXX:the model
	private IJoinSequence model = null;
	//XXX:whether to show the query block boundary
	private boolean showQueryBlockBoundary = false;

	// XXX: the list of "node selection" listeners
	private List<ISelectionListener> listeners = null;

	//XXX: the tool item for zooming in
	private ToolItem zoominToolItem = null;
	//XXX: the tool item for zooming out
	private ToolItem zoomoutToolItem = null;
	//XXX: the tool item for printing
	private ToolItem printToolItem = null;

	//XXX: the zoom level for zoomin/zoomout
	private double[] zoomLevels = new double[] { 0.5, 0.75, 1.0, 1.5, 2.0,
			2.5, 3.0, 4.0 };
	//XXX: the current zoom level index
	private int zoomLevelIndex = 2;
	
	/**
	 * Text of the label left of the toolbar; initPanel reads it, so it has to be assigned before
	 * initPanel runs.
	 */
	private String labelText = "";

	/**
	 * Creates the panel with an empty label.
	 * 
	 * @param parent
	 * @param showToolbar
	 */
	public JoinSequenceGraphPanel(Composite parent, boolean showToolbar) {
		// Delegates with an empty label text.
		this(parent, showToolbar, "");
	}

	public JoinSequenceGraphPanel(Composite parent, boolean showToolbar, String LabelText) {

		super(parent, SWT.FLAT);
		this.showToolbar = showToolbar;
		// Assigned before initPanel because initPanel creates the label from labelText.
		this.labelText = LabelText;
		initPanel();

		// The list is created once the widgets exist; figures that call onSelected are only built
		// later by setModel, so the list is in place by then.
		listeners = new ArrayList<ISelectionListener>();
	}

	/**
	 * Adds a Listener when an object of the graph related the model is selected
	 * 
	 * @param listener
	 */
	public void addSelectionListener(ISelectionListener listener) {
		// Null listeners are ignored; the list does not reject duplicates, so a listener added
		// twice is notified twice per selection.
		if (listener != null)
			listeners.add(listener);
	}

	/**
	 * Removes a Listener.
	 * 
	 * @param listener
	 */
	public void removeNodeSelectionListener(ISelectionListener listener) {
		// List.remove drops only the first occurrence, so a listener added twice has to be removed
		// twice.
		if (listener != null)
			listeners.remove(listener);
	}

	/*
	 * init the panel
	 */
	private void initPanel() {

		toolkit = new FormToolkit(getDisplay());
		// This local GridLayout shadows the StackLayout field; it arranges the header row above
		// the graph container.
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		layout.numColumns = 1;
		this.setLayout(layout);

		Composite comp = toolkit.createComposite(this);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.grabExcessHorizontalSpace = true;
		comp.setLayoutData(data);
		// Two columns: the label on the left and, when shown, the toolbar aligned to the right.
		comp.setLayout(new GridLayout(2, false));

		toolkit.createLabel(comp, labelText).setLayoutData(data);

		// Without the toolbar, zoom and print are reachable only through the canvas context menu.
		if (showToolbar) {
			toolBar = new ToolBar(comp, SWT.FLAT | SWT.RIGHT);
			toolBar.getAccessible().addAccessibleListener(
					Utility.getAccessibleListener(toolBar));

			GridData gd = new GridData();
			gd.horizontalAlignment = SWT.RIGHT;
			toolBar.setLayoutData(gd);
			toolkit.adapt(toolBar);
			toolkit.paintBordersFor(toolBar);

			zoomoutToolItem = new ToolItem(toolBar, SWT.PUSH);
			zoomoutToolItem.setImage(Utility.getImage("zoomminus.gif"));
			// Both default and normal selection run the same action, so any way of activating the
			// item zooms out.
			zoomoutToolItem.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					zoomout();
				}
				public void widgetSelected(SelectionEvent e) {
					zoomout();
				}
			});
			zoomoutToolItem
					.setToolTipText(Messages.JoinSequenceGraphPanel_ZoomOut_Tooltip);

			zoominToolItem = new ToolItem(toolBar, SWT.PUSH);
			zoominToolItem.setImage(Utility.getImage("zoomplus.gif"));
			zoominToolItem.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					zoomin();
				}
				public void widgetSelected(SelectionEvent e) {
					zoomin();
				}
			});
			zoominToolItem
					.setToolTipText(Messages.JoinSequenceGraphPanel_Zoomin_Tooltip);

			// The separator keeps the two zoom items apart from the print item.
			new ToolItem(toolBar, SWT.SEPARATOR);

			printToolItem = new ToolItem(toolBar, SWT.PUSH);
			printToolItem.setImage(Utility.getImage("print.gif"));
			printToolItem.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					print();
				}
				public void widgetSelected(SelectionEvent e) {
					print();
				}
			});
			printToolItem
					.setToolTipText(Messages.JoinSequenceGraphPanel_Print_Tooltip);
		}


		// The container takes all remaining space in both directions, below the header row.
		container = toolkit.createComposite(this);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		container.setLayoutData(gd);
		// StackLayout shows only its topControl, so only the panel assigned at 219 is visible.
		this.layout = new StackLayout();
		container.setLayout(this.layout);
		toolkit.adapt(container);
		toolkit.paintBordersFor(container);

		singleQBPanel = new QBPanel(container);
		this.layout.topControl = singleQBPanel;
		container.layout(true);
		// The items start disabled because there is nothing to zoom or print yet; setModel enables
		// them again through checkPrintStatus and checkZoomStatus.
		zoominToolItem.setEnabled(false);
		zoomoutToolItem.setEnabled(false);
		printToolItem.setEnabled(false);
	}

	/*
	 * check and update the enabled/disabled states of the print tool item
	 */
	private void checkPrintStatus() {
		// Print availability depends only on Utility.isPrintable, not on whether a graph is shown.
		if (Utility.isPrintable()) {
			printToolItem.setEnabled(true);
		} else {
			printToolItem.setEnabled(false);
		}
	}

	/*
	 * check and update the enabled/disabled states of the zoomin/zoomout tool
	 * items
	 */
	private void checkZoomStatus() {
		// Zoom-in turns off at the last index (scale 4.0) and zoom-out at index 0 (scale 0.5); for
		// example, index 2 (1.0) leaves both enabled.
		if (zoomLevelIndex == zoomLevels.length - 1) {
			zoominToolItem.setEnabled(false);
		} else {
			zoominToolItem.setEnabled(true);
		}

		if (zoomLevelIndex == 0) {
			zoomoutToolItem.setEnabled(false);
		} else {
			zoomoutToolItem.setEnabled(true);
		}
	}

	//XXX:method for zooming out
	private void zoomout() {
		// Clamped at 0, so a call at the lowest level applies 0.5 again instead of leaving the
		// array's range.
		zoomLevelIndex--;
		if (zoomLevelIndex < 0) {
			zoomLevelIndex = 0;
		}

		// Scaling reaches the graph only in single mode, which switchQBPanels sets; the index
		// still changes either way.
		if (singleMode) {
			singleQBPanel.setScale(zoomLevels[zoomLevelIndex]);
		}

		checkZoomStatus();
	}

	//XXX:method for zooming in
	private void zoomin() {
		zoomLevelIndex++;
		if (zoomLevelIndex > zoomLevels.length - 1) {
			zoomLevelIndex = zoomLevels.length - 1;
		}

		if (singleMode) {
			singleQBPanel.setScale(zoomLevels[zoomLevelIndex]);
		}

		checkZoomStatus();
	}

	//XXX:method for printing
	private void print() {
		if (singleMode) {
			// exportToImage returns null while no graph has been built, and in that case nothing
			// is printed.
			Image image = singleQBPanel.exportToImage();
			if (image != null) {
				try {
					Shell shell = Utility.getDefaultShell();
					//XXX: the print dialog
					PrintDialog dialog = new PrintDialog(shell, SWT.NULL);
					// A null PrinterData means the user cancelled the dialog; the return skips
					// the disposal below, so the image is disposed before it.
					PrinterData printerData = dialog.open();
					if (printerData == null) {
						image.dispose();
						return;
					}
					String printJobname = Messages.JoinSequenceGraphPanel_Print_Job_Name;
					// PrintUtility sends the rendered image to the chosen printer under the job
					// name from Messages.
					PrintUtility.print(printJobname, printerData, image);
				} catch (Throwable e) {
					// Any Throwable, errors included, is reported in an error dialog titled with
					// the print tooltip text and showing the exception's toString.
					MessageDialog.openError(Utility.getDefaultShell(),
							Messages.JoinSequenceGraphPanel_Print_Tooltip, e.toString());
				}
			}

			// Disposes the image after printing or after a failure; the isDisposed check stops a
			// second disposal.
			if (image != null && !image.isDisposed()) {
				image.dispose();
			}
		}
	}

	/*
	 * switch to the single QBPanel when single mode is requested
	 */
	private void switchQBPanels(boolean singleMode) {
		// The mode is always stored, but the top control changes only when single mode is
		// requested.
		this.singleMode = singleMode;
		if (singleMode) {
			layout.topControl = singleQBPanel;
			container.layout(true);
		}
	}

	/**
	 * highlight the given list of nodes
	 * 
	 * @param nodeList
	 */
	public void highlight(List<String> nodeList) {
		//XXX: only support triangulation highlight for DB2LUW join sequence
		if (this.model != null
				&& this.model.getDBPlatform() == DBPlatform.DB2LUW) {
			// Highlighting applies only to DB2LUW models; calls for any other model, or before a
			// model is set, do nothing.
			if (singleQBPanel != null) {
				this.singleQBPanel.highlight(nodeList);
			}
		}
	}

	/**
	 * clear the current highlight
	 */
	public void clearHighlight() {
		// Clearing uses the same DB2LUW condition as highlight.
		if (this.model != null
				&& this.model.getDBPlatform() == DBPlatform.DB2LUW) {
			if (singleQBPanel != null) {
				this.singleQBPanel.clearHighlight();
			}
		}
	}

	/**
	 * Sets a join sequence to this panel
	 */
	public void setModel(IJoinSequence model, boolean showQueryBlockBoundary) {
		// A null model clears the canvas, and a DB2LUW model shows its first query block; for any
		// other platform the query block panel is not updated.
		this.model = model;
		this.showQueryBlockBoundary = showQueryBlockBoundary;
		if (this.model == null) {
			switchQBPanels(true);
			this.singleQBPanel.setModel(null, showQueryBlockBoundary);
		} else {
			if (this.model.getDBPlatform() == DBPlatform.DB2LUW) {
				switchQBPanels(true);
				List<IQueryBlock> qbs = this.model.getQueryBlocks();
				// An empty query block list clears the canvas in the same way as a null model.
				if (qbs.size() == 0) {
					this.singleQBPanel.setModel(null, showQueryBlockBoundary);
				} else {
					// Only the first query block is drawn; later blocks in the list are not shown.
					this.singleQBPanel.setModel(qbs.get(0),
							showQueryBlockBoundary);
				}
			} 
		}

		// Resets the zoom index to 2, the 1.0 entry of zoomLevels, then refreshes the enabled
		// state of the toolbar items.
		zoomLevelIndex = 2;
		checkPrintStatus();
		checkZoomStatus();
	}

	/**
	 * Rebuilds the graph from the stored model with the new boundary setting; unlike setModel it
	 * skips the platform check and keeps the zoom index.
	 */
	public void setQueryBlockBoundaryEnabled(boolean enabled) {
		this.showQueryBlockBoundary = enabled;

		if (this.model == null) {
			switchQBPanels(true);
			this.singleQBPanel.setModel(null, showQueryBlockBoundary);
		} else {
			switchQBPanels(true);
			List<IQueryBlock> qbs = this.model.getQueryBlocks();
			if (qbs.size() == 0) {
				this.singleQBPanel.setModel(null, showQueryBlockBoundary);
			} else {
				this.singleQBPanel.setModel(qbs.get(0), showQueryBlockBoundary);
			}
		}
	}

	/*
	 * the Query block panel
	 */
	private class QBPanel extends Composite implements
			INodeSelectionListener {

		protected FigureCanvas fc;
		/**
		 * Maps node ids to their figures; QueryBlockFigure receives it and highlight looks ids up
		 * in it. Hashtable rejects null keys and values.
		 */
		private Map<String, IJoinSequenceNodeFigure> figureMap = null;
		/**
		 * Remembered so the previous figure can be deselected when another is selected.
		 */
		private IJoinSequenceNodeFigure currentSelectedFig = null;
		
		private MenuItem zoomoutMenuItem = null;
		private MenuItem zoominMenuItem = null;
		private MenuItem printMenuItem = null;
		/**
		 * Stays null until the first non-null query block is set; setScale and exportToImage check
		 * for that.
		 */
		private ZoomContainer zoomContainer = null;
		
		public QBPanel(Composite parent) {

			super(parent, SWT.FLAT);

			figureMap = new Hashtable<String, IJoinSequenceNodeFigure>();
			this.setLayout(new FillLayout());
			fc = new FigureCanvas(this);
			fc.setContents(null);
			// The viewport contents follow the canvas size in both directions.
			fc.getViewport().setContentsTracksHeight(true);
			fc.getViewport().setContentsTracksWidth(true);
			fc.setBackground(ColorConstants.white);
			
			// The context menu repeats the toolbar actions and is attached to the canvas at 464.
			Menu menu = new Menu(getShell());
			zoomoutMenuItem = new MenuItem(menu, SWT.PUSH);
			zoomoutMenuItem.setImage(Utility.getImage("zoomminus.gif"));
			zoomoutMenuItem.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					zoomout();
				}
				public void widgetSelected(SelectionEvent e) {
					zoomout();
				}
			});
			zoomoutMenuItem
					.setText(Messages.JoinSequenceGraphPanel_ZoomOut_Tooltip);

			zoominMenuItem = new MenuItem(menu, SWT.PUSH);
			zoominMenuItem.setImage(Utility.getImage("zoomplus.gif"));
			zoominMenuItem.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					zoomin();
				}
				public void widgetSelected(SelectionEvent e) {
					zoomin();
				}
			});
			zoominMenuItem
					.setText(Messages.JoinSequenceGraphPanel_Zoomin_Tooltip);

			new MenuItem(menu, SWT.SEPARATOR);

			printMenuItem = new MenuItem(menu, SWT.PUSH);
			printMenuItem.setImage(Utility.getImage("print.gif"));
			printMenuItem.addSelectionListener(new SelectionListener() {
				public void widgetDefaultSelected(SelectionEvent e) {
					// Qualified call to the outer panel's print, which exports this panel's image.
					JoinSequenceGraphPanel.this.print();
				}
				public void widgetSelected(SelectionEvent e) {
					JoinSequenceGraphPanel.this.print();
				}
			});
			printMenuItem
					.setText(Messages.JoinSequenceGraphPanel_Print_Tooltip);
			
			fc.setMenu(menu);
			fc.addMenuDetectListener(new MenuDetectListener() {
				public void menuDetected(MenuDetectEvent event) {
					// Enablement is recomputed each time the menu opens, with the same rules as
					// checkPrintStatus and checkZoomStatus and reading the outer zoomLevelIndex.
					if (Utility.isPrintable()) {
						printMenuItem.setEnabled(true);
					} else {
						printMenuItem.setEnabled(false);
					}

					if (zoomLevelIndex == zoomLevels.length - 1) {
						zoominMenuItem.setEnabled(false);
					} else {
						zoominMenuItem.setEnabled(true);
					}

					if (zoomLevelIndex == 0) {
						zoomoutMenuItem.setEnabled(false);
					} else {
						zoomoutMenuItem.setEnabled(true);
					}
				}
			});
		}

		public void setScale(double scale) {
			// Does nothing before a graph exists; the zoom index can still move in that state.
			if (zoomContainer != null) {
				zoomContainer.setZoom(scale);
			}
		}

		/**
		 * Returns a new image the caller must dispose, sized to the zoom container's bounds; print
		 * disposes it.
		 */
		public Image exportToImage() {
			if (zoomContainer == null)
				return null;
			
			org.eclipse.swt.graphics.Device device = JoinSequenceGraphPanel.this.getDisplay();			
			org.eclipse.swt.graphics.Image image = null;
			GC gc = null;
			Graphics g = null;
			try {
				Rectangle r = zoomContainer.getBounds();
				image = new org.eclipse.swt.graphics.Image(device, r.width, r.height);
				gc = new GC(image);
				g = new SWTGraphics(gc);
				
				// Moves drawing by the negative bounds origin so the container's top-left lands at
				// pixel 0,0; bounds at (10,20) are painted shifted by (-10,-20).
				g.translate(r.x * -1, r.y * -1);
				zoomContainer.paint(g);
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
		
		/*
		 * sets a query block to this QBPanel
		 */
		public void setModel(IQueryBlock model, boolean showQueryBlockBoundary) {
			// Clearing first keeps ids from the previous query block from being found by
			// highlight.
			figureMap.clear();

			if (model == null) {
				fc.setContents(null);
			} else {
				// Each query block gets a new ZoomContainer, so any zoom set on the previous one
				// does not carry over.
				zoomContainer = new ZoomContainer();
				IQueryBlock qb = null;
				// With boundaries shown the block is laid out as given; otherwise its
				// getHiddenQBCopy is laid out.
				if (showQueryBlockBoundary) {
					qb = model;
				} else {
					qb = model.getHiddenQBCopy();
				}
				// The layout context maps each query block to its graph, and that graph's bounding
				// rectangle gives the figure's size.
				LayoutContext context = JoinSequenceLayoutHelper.layout(qb);
				IGraph g = (IGraph) context.getQbBoundingMap().get(qb);
				Rectangle bds = g.getBoundingRectangle();
				Dimension size = new Dimension(bds.width, bds.height);
				// This panel is passed as the selection listener, so clicks on figures come back
				// to onSelected.
				QueryBlockFigure fig = new QueryBlockFigure(qb, size, context,
						showQueryBlockBoundary, this, figureMap,
						JoinSequenceGraphPanel.this);
				zoomContainer.add(fig);
				fc.setContents(zoomContainer);
			}
		}

		/*
		 * fire the selection event
		 */
		@Override
		public void onSelected(IJoinSequenceNodeFigure node) {
			// Deselects the previous figure first so that only one figure shows as selected.
			if (currentSelectedFig != null) {
				currentSelectedFig.select(false);
			}

			currentSelectedFig = node;
			currentSelectedFig.select(true);
			// Each registered listener receives the selected node's model, not the figure.
			for (ISelectionListener listener : JoinSequenceGraphPanel.this.listeners) {
				if (node != null) {
					listener.onNodeSelected(node.getModel());
				}
			}
		}

		/**
		 * Clear the current highlight.
		 * 
		 */
		public void clearHighlight() {
			// Turns off the highlight of every figure currently in the map.
			Set<String> keys = this.figureMap.keySet();
			for (String key : keys) {
				IJoinSequenceNodeFigure fig = this.figureMap.get(key);
				fig.setHighlighted(false);
			}
		}

		/**
		 * Highlight the figures of the given list of nodes.
		 * 
		 * @param nodeList
		 *            the ids of the nodes to highlight
		 */
		public void highlight(List<String> nodeList) {
			// Clears first so that only the given ids end up highlighted; ids with no figure are
			// skipped, and a null list only clears.
			clearHighlight();
			if (nodeList != null) {
				for (String id : nodeList) {
					IJoinSequenceNodeFigure fig = this.figureMap.get(id);
					if (fig != null) {
						fig.setHighlighted(true);
					}
				}
			}
		}
	}
	
	@Override
	public double getScale() {
		// Reports the table entry at the current index; for example, index 2 gives 1.0.
		return this.zoomLevels[this.zoomLevelIndex];
	}
}
