/*
 * Hosts the access-plan-graph view: a flyout palette whose bar holds node-descriptor, search and
 * bookmark panels, beside a tab folder with one bottom tab per diagram of the loaded model.
 * buildAccessPlanGraphFromModel disposes any earlier tabs. It then builds a tab and a
 * SingleAccessPlanGraphPanel with its node and connection layers for each diagram, and records
 * both under the diagram id that is also stored as the tab's data. Most actions turn the selected
 * tab into that id, look the panel up in diagramPanels, and delegate zooming, flipping, searching,
 * printing or previews to it. With nothing loaded they do nothing or return null or an empty
 * result. Two overview windows are created on demand and reset their own fields when closed, and
 * clearContent tears everything down before another statement is shown.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.APGReportGenerationUtility;
import com.ibm.datatools.dsoe.apg.zos.InputConst;
import com.ibm.datatools.dsoe.apg.zos.model.api.APGDocument;
import com.ibm.datatools.dsoe.apg.zos.model.api.Diagram;
import com.ibm.datatools.dsoe.apg.zos.model.api.Node;
import com.ibm.datatools.dsoe.apg.zos.model.api.NodeIterator;
import com.ibm.datatools.dsoe.apg.zos.model.api.Nodes;
import com.ibm.datatools.dsoe.apg.zos.model.impl.APGBookmarkManager;
import com.ibm.datatools.dsoe.apg.zos.model.impl.AccessPlanGraphModelImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DiagramImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.DocumentImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.NodeImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.figure.APGSWTImageConvertService;
import com.ibm.datatools.dsoe.apg.zos.ui.figure.DiagramConnectionsLayer;
import com.ibm.datatools.dsoe.apg.zos.ui.figure.DiagramDuplicateNodeConnectionLayer;
import com.ibm.datatools.dsoe.apg.zos.ui.figure.DiagramNodesLayer;
import com.ibm.datatools.dsoe.apg.zos.ui.print.ImageGraphPrintFigure;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ColorManager;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.db2zos.osc.sc.apg.ui.OutlookBar;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabFolder2Adapter;
import org.eclipse.swt.custom.CTabFolderEvent;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.printing.PrinterData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Access Plan Graph panel
 */
public class AccessPlanGraphPanel extends Composite {

	/**
	 * Class name passed to the trace calls, so entries and exceptions are attributed to this
	 * panel.
	 */
	String className = AccessPlanGraphPanel.class.getName();

	/**
	 * Set only while the diagram overview window is open; that window's dispose listener puts it
	 * back to null, so callers test for null before recomputing the overview.
	 */
	AccessPathOverViewGraphPanel overViewPanel = null;

	/**
	 * Query-block overview panel, created by qbOverViewGraph and reset to null by its window's
	 * dispose listener; while it exists, rebuilding the model also refreshes it.
	 */
	AccessPathQBOverViewGraphPanel qbOverviewPanel = null;

	/**
	 * Upper zoom bound; doZoomIn compares against the literal 3.0, so the two values have to be
	 * changed together.
	 */
	public static final double MAX_SCALE = 3.0D;

	/**
	 * Lower zoom bound; doZoomOut tests the literal 0.1, so keep both in step.
	 */
	public static final double MIN_SCALE = 0.1D;

	/**
	 * Zoom increment; both zoom methods add or subtract the literal 0.05 instead of reading this
	 * value.
	 */
	public static final double SCALE_STEP = 0.05D;

	/**
	 * Model whose diagrams are shown; assigned by buildAccessPlanGraphFromModel, null before the
	 * first build and after clearContent, and read by the SQL and report actions.
	 */
	AccessPlanGraphModelImpl model;

	/**
	 * Maps each diagram id (a String) to its SingleAccessPlanGraphPanel; an empty table is the
	 * "nothing loaded" test that most actions begin with.
	 */
	Hashtable diagramPanels;

	/**
	 * Maps the same diagram ids to their CTabItem, so a tab can be selected from an id without
	 * scanning the folder.
	 */
	Hashtable diagramTabs;

	/**
	 * Tab folder holding one tab per diagram; each tab's data is the diagram id that keys
	 * diagramPanels and diagramTabs.
	 */
	CTabFolder apgFolder;

	/**
	 * Display settings and localized strings shared with the child panels and dialogs this class
	 * creates.
	 */
	APGProperties properties;

	/**
	 * Node descriptor slat of the palette; assigned only when the palette viewer is built, and
	 * disabled until a model is loaded.
	 */
	AccessPlanGraphNodeDescriptorPanel descriptorPanel;

	/**
	 * Parent composite, recorded only by the first constructor.
	 */
	Composite parent;

	/**
	 * Scale every diagram panel and nodes layer is created with.
	 */
	static final double INIT_DIAGRAM_SCALE = 1.0D;

	/**
	 * Search slat of the palette; same lifecycle as descriptorPanel.
	 */
	NodeSearchPanel searchPanel;

	/**
	 * Bookmark and history slat of the palette; same lifecycle as descriptorPanel, and its data is
	 * loaded by each build.
	 */
	BookmarkHistoryPanel bookmarksPanel;

	/**
	 * Flyout container with the palette on one side and the tab folder as its right control.
	 */
	FlyoutPanel flyoutPanel;

	/**
	 * Owning main panel that supplies the plan table and SQL text and owns the toolbar and reverse
	 * button; null when the model-taking constructor is used.
	 */
	AccessPlanGraphMainUIPanel mainPanel;
	
	/**
	 * Window around the diagram overview; non-null only while that window is open.
	 */
	Shell overviewShell;
	
	/**
	 * Window around the query-block overview, with the same lifecycle as overviewShell.
	 */
	Shell qbOverviewShell;

	/**
	 * Constructor used inside the main UI: it builds the empty widget tree only, and a model is
	 * shown later through buildAccessPlanGraphFromModel.
	 */
	public AccessPlanGraphPanel(Composite parent, int style, APGProperties properties, AccessPlanGraphMainUIPanel mainPanel) {
		super(parent, style);

		this.parent = parent;
		diagramPanels = new Hashtable();

		diagramTabs = new Hashtable();

		this.properties = properties;

		this.mainPanel = mainPanel;
		initGUI();
	}

	/**
	 * Standalone constructor: without a main panel, toolbar and reverse-button updates are
	 * skipped, and the given model is shown at once.
	 */
	public AccessPlanGraphPanel(Composite parent, int style, AccessPlanGraphModelImpl model, APGProperties properties) {
		super(parent, style);
		diagramPanels = new Hashtable();

		diagramTabs = new Hashtable();

		this.properties = properties;

		// initGUI has to run before the build, because the build fills apgFolder and enables the
		// palette panels that initGUI sets up.
		initGUI();

		buildAccessPlanGraphFromModel(model, properties);

	}

	/**
	 * Converts one char by round-tripping it through a one-character String, so String case
	 * mapping rules apply.
	 */
	private char toUpperCase(char ch) {
		char[] chs = new char[1];
		chs[0] = ch;
		String temp = new String(chs);
		temp = temp.toUpperCase();
		return temp.charAt(0);
	}

	/**
	 * Lower-case counterpart of toUpperCase, using the same one-character String round trip.
	 */
	private char toLowerCase(char ch) {
		char[] chs = new char[1];
		chs[0] = ch;
		String temp = new String(chs);
		temp = temp.toLowerCase();
		return temp.charAt(0);
	}

	/**
	 * Returns the lower-cased character after the first single '&', treating "&&" as a literal
	 * ampersand and skipping it; returns '\0' for null, for no marker, or for a trailing '&'.
	 * Examples: "Fi&le" gives 'l', "A&&B" gives '\0', and "A&&B&c" gives 'c'.
	 */
	private char findMnemonicChar(String string) {
		if (string == null)
			return '\0';

		int index = 0;
		int length = string.length();
		while (true) {
			while (index < length && string.charAt(index) != '&')
				index++;
			// Step past the '&'; a marker in the last position has no character to name.
			if (++index >= length)
				return '\0';
			// A second '&' right after the first is an escaped ampersand, so scanning resumes
			// after it.
			if (string.charAt(index) != '&')
				return Character.toLowerCase(string.charAt(index));
			if (++index >= length)
				return '\0';
		}
	}

	/**
	 * Is the plan table empty ?
	 * 
	 * @return true if it is, otherwise,false
	 */
	public boolean isPlanTableEmpty() {
		// Delegates to the main panel, so it works only when the panel was built with the first
		// constructor.
		return mainPanel.isPlanTableEmpty();
	}

	/**
	 * 
	 * @return sql text
	 */
	public String getSQLText() {
		// SQL text comes from the main panel here, while doViewSQL reads it from the model's
		// document.
		return mainPanel.getSQLText();
	}

	/**
	 * Get plan table plain text
	 * 
	 * @return String
	 */
	public String getPlanTablePlainText() {
		return mainPanel.getPlanTablePlainText();
	}

	/**
	 * Collects normal-scale preview pages for each tab index in selectedList, in list order; each
	 * entry must be an Integer tab index. If any tab or its panel cannot be resolved, null is
	 * returned and the pages gathered so far are dropped.
	 */
	public ImageGraphPrintFigure[] getPreviewImageForSelectedQueryBlock(PrinterData printerData, List selectedList) {

		ArrayList lst = new ArrayList();

		for (int i = 0; i < selectedList.size(); i++) {
			Integer selectedIndex = (Integer) selectedList.get(i);

			CTabItem selectionTab = apgFolder.getItem(selectedIndex.intValue());

			if (selectionTab == null) {
				return null;
			}

			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return null;
			}
			ImageGraphPrintFigure[] figures = singleGraph.getPreviewImageForWholeGraph(printerData);

			// A panel may return null, which adds no pages.
			for (int j = 0; figures != null && j < figures.length; j++) {
				lst.add(figures[j]);
			}

		}

		// Copied into a typed array; an empty selection gives a zero-length array, not null.
		ImageGraphPrintFigure[] images = new ImageGraphPrintFigure[lst.size()];
		for (int i = 0; i < lst.size(); i++) {
			images[i] = (ImageGraphPrintFigure) lst.get(i);
		}
		return images;
	}

	/**
	 * Fit-to-page previews of all diagrams; pages follow the Hashtable's key order, which need not
	 * match tab order, and a missing panel makes the whole result null.
	 */
	public ImageGraphPrintFigure[] getFitPagePreviewImageForWholeQueryBlock(PrinterData printerData) {
		ArrayList lst = new ArrayList();

		Object[] keys = diagramPanels.keySet().toArray();

		for (int i = 0; keys != null && i < keys.length; i++) {
			String key = (String) keys[i];

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(key);
			if (singleGraph == null) {
				return null;
			}

			ImageGraphPrintFigure[] images = singleGraph.getFitPagePreviewImageForWholeGraph(printerData);

			for (int j = 0; images != null && j < images.length; j++) {
				lst.add(images[j]);
			}

		}

		ImageGraphPrintFigure[] images = new ImageGraphPrintFigure[lst.size()];
		for (int i = 0; i < lst.size(); i++) {
			images[i] = (ImageGraphPrintFigure) lst.get(i);
		}
		return images;
	}

	/**
	 * Like getPreviewImageForSelectedQueryBlock, but each diagram is scaled to fit a page, and it
	 * returns null up front when nothing is loaded or the selection is null or empty.
	 */
	public ImageGraphPrintFigure[] getFitPagePreviewImageForSelectedQueryBlock(PrinterData printerData,
			List selectedList) {

		if (diagramPanels.isEmpty()) {
			return null;
		}

		if (selectedList == null || selectedList.size() == 0) {
			return null;
		}

		ArrayList lst = new ArrayList();

		for (int i = 0; i < selectedList.size(); i++) {
			Integer selectedIndex = (Integer) selectedList.get(i);

			CTabItem selectionTab = apgFolder.getItem(selectedIndex.intValue());

			if (selectionTab == null) {
				return null;
			}

			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return null;
			}

			ImageGraphPrintFigure[] images = singleGraph.getFitPagePreviewImageForWholeGraph(printerData);

			for (int j = 0; images != null && j < images.length; j++) {
				lst.add(images[j]);
			}

		}

		ImageGraphPrintFigure[] images = new ImageGraphPrintFigure[lst.size()];
		for (int i = 0; i < lst.size(); i++) {
			images[i] = (ImageGraphPrintFigure) lst.get(i);
		}
		return images;
	}

	/**
	 * Fit-page preview of the region the user marked in the selected diagram; null when nothing is
	 * loaded, no tab is selected or the tab has no panel.
	 */
	public ImageGraphPrintFigure[] getFitPagePreviewImageForSelectedArea(PrinterData printerData) {

		if (diagramPanels.isEmpty()) {
			return null;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return null;
			}
			return singleGraph.getFitPagePreviewImageForSelectedArea(printerData);
		}
		return null;
	}

	/**
	 * Normal-scale counterpart of getFitPagePreviewImageForSelectedArea, with the same null cases.
	 */
	public ImageGraphPrintFigure[] getPreviewImageForSelectedArea(PrinterData printerData) {

		if (diagramPanels.isEmpty()) {
			return null;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return null;
			}
			return singleGraph.getPreviewImageForSelectedArea(printerData);
		}
		return null;
	}

	/**
	 * Normal-scale previews of all diagrams in Hashtable key order; a missing panel makes the
	 * whole result null.
	 */
	public ImageGraphPrintFigure[] getPreviewImageForWholeQueryBlock(PrinterData printerData) {
		ArrayList lst = new ArrayList();

		Object[] keys = diagramPanels.keySet().toArray();
		for (int i = 0; keys != null && i < keys.length; i++) {
			String key = (String) keys[i];

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(key);
			if (singleGraph == null) {
				return null;
			}
			ImageGraphPrintFigure[] figures = singleGraph.getPreviewImageForWholeGraph(printerData);

			for (int j = 0; figures != null && j < figures.length; j++) {
				lst.add(figures[j]);
			}
		}

		ImageGraphPrintFigure[] images = new ImageGraphPrintFigure[lst.size()];
		for (int i = 0; i < lst.size(); i++) {
			images[i] = (ImageGraphPrintFigure) lst.get(i);
		}
		return images;
	}

	/**
	 * Zooms the selected diagram out by 0.05. The floor test is scale < 0.1, so a scale of exactly
	 * 0.1 still steps to 0.05. For example, 0.12 becomes 0.07, and the next call stops because
	 * 0.07 < 0.1.
	 */
	public void doZoomOut() {
		if (diagramPanels.isEmpty()) {
			return;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return;
			}

			double scale = singleGraph.getScale();

			if (diagramPanels.isEmpty()) {
				return;
			}

			if (scale < 0.1D) {
				return;
			}

			scale -= 0.05D;

			singleGraph.setScale(scale);

		}
	}

	/**
	 * reverse the current diagram left and right
	 */
	public void doReverseDiagramLeftAndRight() {
		if (diagramPanels.isEmpty()) {
			return;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return;
			}

			singleGraph.reverseDiagramLeftAndRight();
			// The overview is rebuilt from the flipped diagram so an open overview window shows
			// the new layout; this is skipped when no overview is open.
			if (getOverViewPanel() != null)
				getOverViewPanel().caculateOverViewGraphFromDiagram(singleGraph.getContent().getDiagramImpl(),
						singleGraph);
		}
	}

	/**
	 * reverse the current diagram up and down
	 */
	public void doReverseDiagramUpAndDown() {
		if (diagramPanels.isEmpty()) {
			return;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return;
			}

			singleGraph.reverseDiagramUpAndDown();
			// As with the left-right flip, an open overview is recomputed so it matches the
			// flipped diagram.
			if (getOverViewPanel() != null)
				getOverViewPanel().caculateOverViewGraphFromDiagram(singleGraph.getContent().getDiagramImpl(),
						singleGraph);
		}
	}

	/**
	 * Returns the panel of the selected tab, or null when nothing is loaded, no tab is selected,
	 * or the tab's id has no panel.
	 */
	public SingleAccessPlanGraphPanel getCurrentSingleAccessPlanGraphPanel() {
		if (diagramPanels.isEmpty()) {
			return null;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);

			return singleGraph;
		}
		return null;
	}

	/**
	 * Print figures for the user-marked area of the current diagram; nothing loaded, no tab, a
	 * missing panel or null printerData each give an empty list rather than null.
	 */
	public java.util.List printSelectedArea(PrinterData printerData) {
		if (diagramPanels.isEmpty()) {
			return new ArrayList();
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return new ArrayList();
			}

			if (printerData == null) {
				return new ArrayList();
			}

			return singleGraph.printSelectedFigure(printerData);
		}
		return new ArrayList();
	}

	/**
	 * Full-size print figures for the listed tab indices, appended in list order. A null tab is
	 * skipped, but a missing panel or null printerData ends the loop and returns only the figures
	 * gathered so far.
	 */
	public java.util.List printSelectedQueryBlock(PrinterData printerData, List selectedList) {

		ArrayList figures = new ArrayList();

		if (diagramPanels.isEmpty()) {
			return figures;
		}

		if (selectedList == null || selectedList.size() == 0) {
			return figures;
		}

		for (int i = 0; i < selectedList.size(); i++) {
			Integer selectedIndex = (Integer) selectedList.get(i);

			CTabItem selectionTab = apgFolder.getItem(selectedIndex.intValue());

			if (selectionTab == null)
				continue;

			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return figures;
			}

			if (printerData == null) {
				return figures;
			}

			List figs = singleGraph.printWholeGraphForMultiGraphPrint(printerData);
			for (int j = 0; j < figs.size(); j++) {
				figures.add(figs.get(j));
			}
		}

		return figures;
	}

	/**
	 * Full-size print figures for all diagrams in Hashtable key order; printerData is passed
	 * through without a null test, and a missing panel ends the loop with what was gathered.
	 */
	public java.util.List printAllQueryBlock(PrinterData printerData) {

		ArrayList figures = new ArrayList();

		Object[] keys = diagramPanels.keySet().toArray();

		for (int i = 0; keys != null && i < keys.length; i++) {
			String key = (String) keys[i];

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(key);
			if (singleGraph == null) {
				return figures;
			}

			List figs = singleGraph.printWholeGraphForMultiGraphPrint(printerData);
			for (int j = 0; j < figs.size(); j++) {
				figures.add(figs.get(j));
			}
		}

		return figures;
	}

	/**
	 * One fit-to-page figure per diagram, in Hashtable key order, where the full-size variants
	 * collect a list of pages per diagram.
	 */
	public java.util.List fitPagePrintAllQueryBlock(PrinterData printerData) {
		ArrayList figures = new ArrayList();

		Object[] keys = diagramPanels.keySet().toArray();
		for (int i = 0; keys != null && i < keys.length; i++) {
			String key = (String) keys[i];

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(key);
			if (singleGraph == null) {
				return figures;
			}

			IFigure fig = singleGraph.fitPagePrintWholeForMultiGraphPrint(printerData);

			figures.add(fig);

		}
		return figures;
	}

	/**
	 * Fit-to-page counterpart of printSelectedQueryBlock: one figure per listed tab, with the same
	 * skip and early-return rules.
	 */
	public java.util.List fitPagePrintSelectedQueryBlock(PrinterData printerData, List selectedList) {

		ArrayList figures = new ArrayList();

		if (diagramPanels.isEmpty()) {
			return figures;
		}

		if (selectedList == null || selectedList.size() == 0) {
			return figures;
		}

		for (int i = 0; i < selectedList.size(); i++) {
			Integer selectedIndex = (Integer) selectedList.get(i);

			CTabItem selectionTab = apgFolder.getItem(selectedIndex.intValue());

			if (selectionTab == null)
				continue;

			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return figures;
			}

			if (printerData == null) {
				return figures;
			}

			IFigure fig = singleGraph.fitPagePrintWholeForMultiGraphPrint(printerData);

			figures.add(fig);
		}
		return figures;
	}

	/**
	 * Fit-to-page print of the user-marked area; the failure cases give an empty list, as in
	 * printSelectedArea.
	 */
	public java.util.List fitPagePrintSelectedArea(PrinterData printerData) {
		if (diagramPanels.isEmpty()) {
			return new ArrayList();
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return new ArrayList();
			}

			if (printerData == null) {
				return new ArrayList();
			}

			return singleGraph.fitPagePrintSelectedArea(printerData);
		}
		return new ArrayList();
	}

	/**
	 * The table-empty guard implies a model was built, because clearContent and a null-model build
	 * both empty the table.
	 */
	public void doViewSQL() {
		if (diagramPanels.isEmpty()) {
			return;
		}

		SQLEditorDialog dia = new SQLEditorDialog(properties, model.getAPGDocument().getSqlText());
		dia.open();
	}

	/**
	 * open the report options dialog and generate the report if requested
	 */
	public void doShowReportOptions(ICallback callback) {

		if (diagramPanels.isEmpty()) {
			return;
		}

		try {

			ReportOptionsDialog dia = new ReportOptionsDialog(this.properties, model.getAPGDocument(), callback);

			dia.open();

			// A report is produced only if the dialog says the user asked for one; its properties
			// and view type are handed to the job.
			boolean isToGenerateReport = dia.isToGenerateReport();

			if (isToGenerateReport) {

				Properties properties = dia.getReportProperties();

				System.out.println("Report properties: " + properties);

				String viewType = dia.getViewType();

				GenerateAPGReport op = new GenerateAPGReport(properties, viewType);
				// The job runs under the workbench progress service while a busy cursor shows; any
				// failure lands in the catch below.
				PlatformUI.getWorkbench().getProgressService().busyCursorWhile(op);
			}

		} catch (Throwable e) {
			e.printStackTrace();
			// Job failures arrive wrapped in InvocationTargetException, so the cause is shown when
			// present and the throwable itself otherwise. For example, a DSOEException raised in
			// generateReport reaches here wrapped, and the dialog shows the DSOEException's text.
			Throwable cause = (e instanceof InvocationTargetException && e.getCause() != null) ? e.getCause() : e;
			MessageDialog.openError(getShell(), getMessage("GENERATE_APG_REPORT_PROGRESS_TITLE"), cause.toString());
		}

	}

	/**
	 * Generates the report for the current model's document with the given view type; a null
	 * property set does nothing. Runtime and DSOE exceptions both reach the caller unchanged.
	 */
	private void generateReport(Properties reportProperties, String viewType) throws DSOEException {
		if (reportProperties == null) {
			return;
		}
		try {
			APGDocument document = model.getAPGDocument();
			APGReportGenerationUtility.generateAPGReport(reportProperties, document, viewType);
		} catch (RuntimeException er) {
			throw er;
		} catch (DSOEException er) {
			throw er;
		}
	}

	/**
	 * Progress job with two units of work: one is reported before generation and one after. A
	 * DSOEException is printed and rethrown wrapped in an InvocationTargetException.
	 */
	class GenerateAPGReport implements IRunnableWithProgress {

		/**
		 * Report settings from the options dialog, passed unchanged to generateReport.
		 */
		Properties reportProperties;

		/**
		 * View type chosen in the options dialog, also passed through to generateReport.
		 */
		String viewType;

		public GenerateAPGReport(Properties reportProperties, String viewType) {
			this.reportProperties = reportProperties;
			this.viewType = viewType;
		}

		String[] paths = null;

		/**
		 * Reports one of two units before generating and the second after, so the monitor shows
		 * half done during the work. A DSOEException is converted to InvocationTargetException,
		 * the checked type this interface allows.
		 */
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

			monitor.beginTask(getMessage("GENERATE_APG_REPORT_PROGRESS_TITLE"), 2);
			monitor.setTaskName(getMessage("GENERATE_APG_REPORT_PROGRESS_TITLE"));
			monitor.worked(1);

			try {
				generateReport(reportProperties, viewType);
			} catch (DSOEException e) {
				e.printStackTrace();
				throw new InvocationTargetException(e);
			}

			monitor.worked(1);
			monitor.done();
			return;
		}
	}

	/**
	 * Looks up a localized string; a missing entry yields "" so titles and messages are never
	 * null.
	 */
	private String getMessage(String key) {
		String message = this.properties.getSTStrings().getString(key);

		if (message == null) {
			return "";
		}
		return message;
	}

	/**
	 * when open the dialog for view-options menu item
	 * 
	 */
	public void doChangeSettings() {
		if (diagramPanels.isEmpty()) {
			return;
		}

		GraphSettingDialog dia = new GraphSettingDialog(properties, this);
		dia.open();
	}

	/**
	 * print action
	 * 
	 */
	public void doPrintAction() {
		// Opens the print dialog with three inputs: whether the selected diagram has a user-marked
		// area, the names of all diagrams, and the selected tab index.
		if (diagramPanels.isEmpty()) {
			return;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		boolean isSelectedAreaExist = false;
		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				isSelectedAreaExist = false;

			}
			// isSelectedAreaExist becomes true only when the selected panel reports a user-chosen
			// print area.
			if (!singleGraph.isUserSelectPrintedArea()) {
				isSelectedAreaExist = false;

			} else {
				isSelectedAreaExist = true;

			}

		}

		// Names are gathered by walking the tabs by index, so each name's position equals its tab
		// index, the same index form the selected-query-block methods take; a tab without a panel
		// contributes "".
		java.util.ArrayList queryBlockList = new java.util.ArrayList();

		int count = apgFolder.getItemCount();

		for (int i = 0; i < count; i++) {

			CTabItem tabItem = apgFolder.getItem(i);

			String diagramId = (String) tabItem.getData();

			SingleAccessPlanGraphPanel panel = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramId);
			if (panel != null) {
				String name = panel.contents.getDiagramImpl().getDiagramName();
				queryBlockList.add(name);
			} else {
				queryBlockList.add("");
			}
		}

		GraphPrintDialog dia = new GraphPrintDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				properties, isSelectedAreaExist, queryBlockList, apgFolder.getSelectionIndex(), this);
		dia.open();
	}

	/**
	 * zoom in
	 * 
	 */
	public void doZoomIn() {
		// Zooms the selected diagram in by 0.05. The cap test is scale > 3.0, so exactly 3.0 still
		// steps to 3.05. For example, 2.98 becomes 3.03, and the next call stops.
		if (diagramPanels.isEmpty()) {
			return;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return;
			}
			// get the viewer's current scale factor
			double scale = singleGraph.getScale();
			// if at max, return
			if (scale > 3.0D) {
				return;
			}
			// increase scale factor by step SCALE_STEP
			scale += 0.05D;
			// set the viewer's scale factor
			singleGraph.setScale(scale);
		}
	}

	/**
	 * scale to fit the screen size
	 * 
	 */
	public void doScaleToFitAction() {
		// The fitted scale is applied as computed, with no clamping to MIN_SCALE or MAX_SCALE.
		if (diagramPanels.isEmpty()) {
			return;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null)
				return;

			// scale to fit the canvas automatically
			double scale = singleGraph.getScaleToFitScaleOnScreenSize();
			singleGraph.setScale(scale);
		}

	}

	/**
	 * get search panel
	 * 
	 * @return <code>NodeSearchPanel</code>
	 */
	public NodeSearchPanel getSearchPanel() {
		return searchPanel;
	}

	/**
	 * get the current diagram
	 * 
	 * @return <code>DiagramImpl</code>
	 */
	public DiagramImpl getCurrentSelectedDiagram() {

		// Returns the model diagram behind the selected tab; null when nothing is loaded, no tab
		// is selected, or the tab has no panel.
		if (diagramPanels.isEmpty()) {
			return null;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return null;
			}

			return singleGraph.contents.getDiagramImpl();
		}
		return null;

	}

	/**
	 * get the current selected node from the current diagram
	 * 
	 * @return <code>NodeImpl</code>
	 */
	public NodeImpl getCurrentSelectedNode() {
		// Returns the node highlighted in the selected diagram's nodes layer, with the same null
		// cases as getCurrentSelectedDiagram.
		if (diagramPanels.isEmpty()) {
			return null;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return null;
			}

			return singleGraph.contents.getDiagramNodesLayer().getCurrentSelectedNodeImpl();
		}
		return null;
	}

	/**
	 * move the viewpoint to the selected node
	 * 
	 */
	public void moveViewpointToSelectedNode() {
		// Scrolls the selected diagram so its selected node is in view; does nothing when there is
		// no model, tab or panel.
		if (diagramPanels.isEmpty()) {
			return;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph == null) {
				return;
			}
			singleGraph.moveViewpointToSelectedNode();
		}
	}

	/**
	 * get bookmark-history panel
	 * 
	 * @return <code>BookmarkHistoryPanel</code>
	 */
	public BookmarkHistoryPanel getBookmarkHistoryPanel() {
		return bookmarksPanel;
	}

	/**
	 * get model
	 * 
	 * @return <code>AccessPlanGraphModelImpl</code>
	 */
	public AccessPlanGraphModelImpl getModel() {
		return model;
	}

	/**
	 * Check if the reverse operation is allowed
	 * 
	 */
	private void checkReverseStatus() {
		// Enables the reverse buttons as soon as any node of the selected diagram has a non-empty
		// VChildNodes array, and disables them when none has. Without a main panel, a loaded model
		// or a selected tab, the button state is left as it was.
		if (mainPanel == null)
			return;

		if (diagramPanels.isEmpty()) {
			return;
		}

		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);

			DiagramImpl diagram = singleGraph.getContent().getDiagramNodesLayer().getModel();

			Nodes nodes = diagram.getAllNodes();

			NodeIterator nodeIterator = nodes.iterator();

			while (nodeIterator.hasNext()) {
				Node node = nodeIterator.next();

				if (node.getVChildNodes() != null && node.getVChildNodes().length > 0) {
					mainPanel.enableReverseButton(true);
					return;
				}
			}

			mainPanel.enableReverseButton(false);
		}
	}

	/**
	 * Palette bar holding the three side panels; assigned inside createPaletteViewer and returned
	 * by getPaletteView.
	 */
	private OutlookBar outlookBar;

	/**
	 * Builds the widget tree; any failure is printed and the panel is left partly built instead of
	 * the constructor failing.
	 */
	private void initGUI() {

		try {
			setLayout(new FillLayout());

			// The palette is built through this provider, so the three side-panel fields stay null
			// until the flyout asks for the viewer; the panels start disabled and are enabled by
			// buildAccessPlanGraphFromModel.
			IPaletteViewProvider provider = new IPaletteViewProvider() {
				public org.eclipse.swt.widgets.Control createPaletteViewer(org.eclipse.swt.widgets.Composite parent) {
					outlookBar = new OutlookBar(parent, SWT.FLAT);

					descriptorPanel = new AccessPlanGraphNodeDescriptorPanel(properties);
					descriptorPanel.createPartControl(outlookBar);
					String tooltip = properties.getSTStrings().getString("NODE_DESCRIPTOR_HOVER_HELP");

					outlookBar.addOutlookBarItem(properties.getSTStrings().getString("NODE_DESCRIPTOR_TAB_TITLE"),
							ImageManager.createImage("report.gif"), descriptorPanel.getForm(), tooltip);

					searchPanel = new NodeSearchPanel(properties, AccessPlanGraphPanel.this);
					searchPanel.createPartControl(outlookBar);

					// The search slat's tooltip reuses its title string.
					tooltip = properties.getSTStrings().getString("NODE_SEARCH_TAB_TITLE");
					outlookBar.addOutlookBarItem(properties.getSTStrings().getString("NODE_SEARCH_TAB_TITLE"),
							ImageManager.createImage("help_search.gif"), searchPanel.getComponent(), tooltip);

					bookmarksPanel = new BookmarkHistoryPanel(properties, AccessPlanGraphPanel.this);
					bookmarksPanel.createPartControl(outlookBar);
					tooltip = properties.getSTStrings().getString("BOOKMARKS_HISTORY_TAB_TITLE");
					outlookBar.addOutlookBarItem(properties.getSTStrings().getString("BOOKMARKS_HISTORY_TAB_TITLE"),
							ImageManager.createImage("label_obj.gif"), bookmarksPanel.getComponent(), tooltip);

					// The first slat, the node descriptor, is opened initially.
					outlookBar.setCurrentSlat(0);

					searchPanel.setUIEnable(false);
					bookmarksPanel.setUIEnable(false);
					descriptorPanel.setUIEnable(false);
					return outlookBar;
				}

				public Control getPaletteView() {
					return outlookBar;
				}

			};

			flyoutPanel = new FlyoutPanel(this, SWT.FLAT, provider, properties);

			Composite apgContainer = new Composite(flyoutPanel, SWT.FLAT);
			// The tab folder fills the flyout's right-hand area.
			flyoutPanel.setRightControl(apgContainer);

			apgContainer.setLayout(new FillLayout());

			apgFolder = new CTabFolder(apgContainer, SWT.FLAT);
			apgFolder.setTabHeight(25);
			apgFolder.setTabPosition(SWT.BOTTOM);
			apgFolder.setSimple(false);
			apgFolder.setSelectionBackground(ColorManager.TAB_SELECTION_COLOR);
			apgFolder.setSelectionForeground(ColorManager.WHITE);

			// Maximize, minimize and restore each make the selected diagram re-position itself
			// inside the changed area.
			apgFolder.addCTabFolder2Listener(new CTabFolder2Adapter() {
				public void maximize(CTabFolderEvent ev) {
					CTabItem tab = apgFolder.getSelection();

					if (tab != null) {

						String key = (String) tab.getData();

						SingleAccessPlanGraphPanel panel = (SingleAccessPlanGraphPanel) diagramPanels.get(key);
						panel.adjustDiagramPosition();
					}

				}

				public void minimize(CTabFolderEvent ev) {
					CTabItem tab = apgFolder.getSelection();

					if (tab != null) {

						String key = (String) tab.getData();

						SingleAccessPlanGraphPanel panel = (SingleAccessPlanGraphPanel) diagramPanels.get(key);
						panel.adjustDiagramPosition();
					}
				}

				public void restore(CTabFolderEvent ev) {
					CTabItem tab = apgFolder.getSelection();

					if (tab != null) {

						String key = (String) tab.getData();

						SingleAccessPlanGraphPanel panel = (SingleAccessPlanGraphPanel) diagramPanels.get(key);
						panel.adjustDiagramPosition();
					}
				}
			});

			// Moving or resizing this composite also re-positions the selected diagram.
			this.addControlListener(new ControlListener() {

				public void controlMoved(ControlEvent e) {
					CTabItem tab = apgFolder.getSelection();

					if (tab != null) {

						String key = (String) tab.getData();

						SingleAccessPlanGraphPanel panel = (SingleAccessPlanGraphPanel) diagramPanels.get(key);
						panel.adjustDiagramPosition();
					}

				}

				public void controlResized(ControlEvent e) {
					CTabItem tab = apgFolder.getSelection();

					if (tab != null) {

						String key = (String) tab.getData();

						SingleAccessPlanGraphPanel panel = (SingleAccessPlanGraphPanel) diagramPanels.get(key);
						panel.adjustDiagramPosition();
					}
				}

			});

			apgFolder.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {

				}

				// On a tab change, the reverse button is refreshed for the new diagram, its old
				// node selection is cleared, and an open overview is rebuilt from it.
				public void widgetSelected(SelectionEvent e) {
					checkReverseStatus();

					CTabItem selectionTab = apgFolder.getSelection();
					String diagramID = (String) selectionTab.getData();

					SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
					if (singleGraph != null)
						singleGraph.resetSelectedNode();

					if (getOverViewPanel() != null && selectionTab != null && singleGraph != null) {

						getOverViewPanel().caculateOverViewGraphFromDiagram(singleGraph.getContent().getDiagramImpl(),
								singleGraph);

					}

					return;
				}
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	/**
	 * Replaces the tabs with one per diagram of the given model, then enables the palette panels
	 * and toolbar and selects the first diagram's root node. Must run after initGUI, since it uses
	 * the tab folder and the three side panels.
	 */
	public void buildAccessPlanGraphFromModel(AccessPlanGraphModelImpl model, APGProperties properties) {
		String methodName = "buildAccessPlanGraphFromModel(...)";
		if (InputConst.isTraceEnabled())
			InputConst.entryTraceOnly(className, methodName, "Displays the access path graph from the data model");

		// The image converter's transparent colour is set to the node background before any
		// diagram is drawn; onGraphSettingsChanged repeats this after settings change.
		Color color = this.properties.getNodeProperty().getBackgroundColor();
		APGSWTImageConvertService.setTRANSPARENT_COLOR(color.getRGB());

		// Old panels and their tabs are disposed before the tables are cleared; every key must
		// have an entry in both tables.
		if (diagramPanels != null) {
			Enumeration keys = diagramPanels.keys();

			while (keys != null && keys.hasMoreElements()) {

				String key = (String) keys.nextElement();
				SingleAccessPlanGraphPanel panel = (SingleAccessPlanGraphPanel) diagramPanels.get(key);
				panel.dispose();
				CTabItem tabItem = (CTabItem) diagramTabs.get(key);
				tabItem.dispose();
			}
			apgFolder.update();
		}

		diagramPanels.clear();
		diagramTabs.clear();

		this.model = model;

		// A null model leaves an empty folder; the side panels keep their previous state, and the
		// overview windows are not touched.
		if (this.model == null) {
			return;
		}

		Diagram[] diagrams = ((DocumentImpl) this.model.getAPGDocument()).getDiagrams();

		for (int i = 0; diagrams != null && i < diagrams.length; i++) {

			Diagram diagram = diagrams[i];

			// One tab per diagram, in document order; concatenating with "" turns whatever the
			// name getter returns into the tab text.
			CTabItem tabItem = new CTabItem(apgFolder, SWT.FLAT);
			tabItem.setText(diagram.getDiagramName() + "");

			tabItem.setImage(ImageManager.createImage("header_complete.gif"));

			tabItem.setToolTipText("Access Plan Graph " + "[ " + "Diagram:" + diagram.getDiagramName() + " ]");

			// Diagram ids must be unique: a repeated id replaces the earlier table entries while
			// both tabs stay in the folder.
			diagramTabs.put(diagram.getDiagramId(), tabItem);

			SingleAccessPlanGraphPanel apgPanel = new SingleAccessPlanGraphPanel(apgFolder, INIT_DIAGRAM_SCALE, this,
					properties);

			// The tab shows the panel's figure canvas, and the id stored as the tab's data is how
			// the other methods find the panel again.
			tabItem.setControl(apgPanel.getFigureCanvas());
			tabItem.setData(diagram.getDiagramId());
			diagramPanels.put(diagram.getDiagramId(), apgPanel);

			apgPanel.setBackgroundColor(properties.getNodeProperty().getBackgroundColorString());

			// Both connection layers are built first because the nodes layer takes them in its
			// constructor; each then gets a reference back to the nodes layer.
			DiagramConnectionsLayer diagramConnectionsLayer = new DiagramConnectionsLayer();

			DiagramDuplicateNodeConnectionLayer duplicateNodeConnectionLayer = new DiagramDuplicateNodeConnectionLayer();

			DiagramNodesLayer diagramNodesLayer = new DiagramNodesLayer((DiagramImpl) diagram, properties,
					apgPanel.getContent(), INIT_DIAGRAM_SCALE, AccessPlanGraphPanel.this, diagramConnectionsLayer,
					duplicateNodeConnectionLayer);

			diagramConnectionsLayer.setDiagramNodesLayer(diagramNodesLayer);
			duplicateNodeConnectionLayer.setNodesLayer(diagramNodesLayer);

			apgPanel.addFigure(diagramNodesLayer, diagramConnectionsLayer, duplicateNodeConnectionLayer);

		}

		// Side panels and the toolbar are enabled only after all tabs exist, and the bookmark data
		// is loaded afterwards.
		this.searchPanel.setUIEnable(true);

		this.bookmarksPanel.setUIEnable(true);

		this.descriptorPanel.setUIEnable(true);

		this.bookmarksPanel.initData();

		if (this.mainPanel != null)
			this.mainPanel.enableToolBar(true);

		if (diagrams != null && diagrams.length > 0) {

			// Programmatic setSelection does not notify selection listeners, so the root node is
			// selected here, and checkReverseStatus below refreshes the reverse state explicitly.
			this.apgFolder.setSelection(0);
			CTabItem selectionTab = this.apgFolder.getItem(0);
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);
			if (singleGraph != null) {
				singleGraph.setSelectedNode(singleGraph.getContent().getDiagramNodesLayer().getDiagramImpl()
						.getRootNodeImpl().getNodeId());
			}
		}

		this.apgFolder.update();

		checkReverseStatus();
		
		// An open query-block overview is refreshed to show the new model.
		if(qbOverviewPanel != null)
		{
			qbOverviewPanel.updateQBOverviewDiagram(this, this.properties, true, false);
		}

	}

	public AccessPlanGraphNodeDescriptorPanel getNodeDescriptorPanel() {
		return descriptorPanel;
	}

	/**
	 * Search expression
	 * 
	 */
	public Hashtable search(String nodeType, String expression, boolean isRegularExpression, boolean isCaseSensitive) {
		// Searches only the selected diagram; returns an empty table when no tab is selected or
		// the tab has no panel.
		CTabItem selectionTab = apgFolder.getSelection();

		if (selectionTab != null) {
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);

			if (singleGraph == null) {
				return new Hashtable();
			}

			return singleGraph.search(nodeType, expression, isRegularExpression, isCaseSensitive);
		}
		return new Hashtable();
	}

	/**
	 * Selects a node in the named diagram and switches to its tab; an unknown diagram id does
	 * nothing.
	 */
	public void selectNode(String diagramid, String nodeid) {

		SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramid);

		if (singleGraph != null) {
			singleGraph.setSelectedNode(nodeid);

			CTabItem selectionTab = (CTabItem) diagramTabs.get(diagramid);
			apgFolder.setSelection(selectionTab);
		}
	}

	/**
	 * shows the node in the query-block graph
	 * 
	 */
	void showQueryBlockNode(DiagramImpl refDiagram, NodeImpl refNodeImp) {

		// Finds the tab whose diagram id matches refDiagram's, ignoring case, selects it, and then
		// lets selectNode(NodeImpl) select the node in each diagram that contains it.
		SingleAccessPlanGraphPanel singleGraph = null;

		DiagramImpl diagram = null;

		Object[] keys = diagramPanels.keySet().toArray();

		for (int i = 0; keys != null && i < keys.length; i++) {
			String key = (String) keys[i];

			singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(key);

			if (singleGraph != null) {
				diagram = singleGraph.getContent().getDiagramImpl();

				if (diagram.getDiagramId().compareToIgnoreCase(refDiagram.getDiagramId()) == 0) {
					CTabItem selectionTab = (CTabItem) diagramTabs.get(key);
					apgFolder.setSelection(selectionTab);
					selectNode(refNodeImp);
					return;
				}
			}
		}
	}

	/**
	 * Selects the given node in the diagram matching refDiagram's id, ignoring case, and switches
	 * to its tab. Because programmatic selection fires no listener, it also rebuilds an open
	 * overview and refreshes the reverse state itself.
	 */
	void showQBGraph(DiagramImpl refDiagram, String refNodeImplId) {

		Object[] keys = diagramPanels.keySet().toArray();

		for (int i = 0; keys != null && i < keys.length; i++) {
			String key = (String) keys[i];

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(key);

			if (singleGraph != null) {
				DiagramImpl diagram = singleGraph.getContent().getDiagramImpl();

				if (diagram.getDiagramId().compareToIgnoreCase(refDiagram.getDiagramId()) == 0) {
					singleGraph.setSelectedNode(refNodeImplId);
					CTabItem selectionTab = (CTabItem) diagramTabs.get(key);
					apgFolder.setSelection(selectionTab);
					if (getOverViewPanel() != null && selectionTab != null && singleGraph != null) {

						getOverViewPanel().caculateOverViewGraphFromDiagram(
								singleGraph.getContent().getDiagramImpl(), singleGraph);

					}
					checkReverseStatus();
					return;
				}
			}
		}
	}

	/**
	 * Scans all panels without stopping: each panel containing the node selects it and its tab is
	 * selected, so with several matches the last one in Hashtable key order stays shown.
	 */
	public void selectNode(NodeImpl selectedNode) {
		Object[] keys = diagramPanels.keySet().toArray();

		for (int i = 0; keys != null && i < keys.length; i++) {
			String key = (String) keys[i];

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(key);
			if (singleGraph.containsNode(selectedNode)) {
				singleGraph.setSelectedNode(selectedNode);
				CTabItem selectionTab = (CTabItem) diagramTabs.get(key);
				apgFolder.setSelection(selectionTab);
			}

		}

	}

	/**
	 * save history and bookmarks
	 * 
	 */
	public void saveHistoryAndBookmarks() {
		// Any failure while saving is swallowed and only traced when tracing is on; the caller
		// never sees it.
		String methodName = "public void saveHistoryAndBookmarks()";
		try {
			APGBookmarkManager.saveBookmarks(properties);
		} catch (Throwable e) {
			if (InputConst.isTraceEnabled()) {
				InputConst.exceptionTraceOnly(e, className, methodName, e.getMessage());
			}
		}
	}

	/**
	 * refresh the diagram after the setting changes found at the view-options dialog
	 * 
	 */
	public void onGraphSettingsChanged() {
		// The transparent colour is refreshed first, then every panel, including tabs that are not
		// shown.
		Object[] keys = diagramPanels.keySet().toArray();

		Color color = properties.getNodeProperty().getBackgroundColor();
		APGSWTImageConvertService.setTRANSPARENT_COLOR(color.getRGB());

		for (int i = 0; keys != null && i < keys.length; i++) {
			String key = (String) keys[i];

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(key);

			singleGraph.onGraphSettingsChanged();
		}
	}

	/**
	 * to prepare for another sql
	 * 
	 */
	public void clearContent() {
		// Disposes all diagram panels and tabs, empties both tables, and clears and disables the
		// three side panels.
		if (diagramPanels != null) {
			Enumeration keys = diagramPanels.keys();

			while (keys != null && keys.hasMoreElements()) {

				String key = (String) keys.nextElement();
				SingleAccessPlanGraphPanel panel = (SingleAccessPlanGraphPanel) diagramPanels.get(key);
				panel.dispose();
				CTabItem tabItem = (CTabItem) diagramTabs.get(key);
				tabItem.dispose();
			}
			apgFolder.update();
		}

		diagramPanels.clear();
		diagramTabs.clear();
		getNodeDescriptorPanel().clearContent();
		getNodeDescriptorPanel().setUIEnable(false);
		getSearchPanel().clearContent();
		getSearchPanel().setUIEnable(false);
		getBookmarkHistoryPanel().clearContent();
		getBookmarkHistoryPanel().setUIEnable(false);

		// Disposing a window runs its dispose listener, which resets the panel and shell fields;
		// the explicit null assignments cover the shell fields as well.
		if (overViewPanel != null && overviewShell != null && !overviewShell.isDisposed()) {

			overviewShell.dispose();
			overviewShell = null;

		}
		if(qbOverviewPanel != null && qbOverviewShell != null && !qbOverviewShell.isDisposed())
		{
			qbOverviewShell.dispose();
			qbOverviewShell = null;
		}
		// Dropping the model makes the next build start fresh, and a garbage collection is
		// requested to release the old diagrams.
		model = null;
		System.gc();
	}

	/**
	 * The first call creates and opens a window around the current document's query-block overview
	 * diagram; while that window lives, later calls update it instead.
	 */
	public void qbOverViewGraph()
	{
		if (diagramPanels.isEmpty()) {
			return;
		}

		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		
		if(qbOverviewShell == null)
    	{
    		// The window is a child of the workbench window's shell and uses the style value given
    		// here.
    		qbOverviewShell = new Shell(shell, 1310832);
    		qbOverviewShell.setText(properties.getSTStrings().getString("QBOVERVIEW_DIALOG_TITLE"));
    		qbOverviewShell.setLayout(new FillLayout());	
    		qbOverviewPanel  = new AccessPathQBOverViewGraphPanel(qbOverviewShell, this, model.getAPGDocumentImpl().getQBOverviewDiagramImpl(), properties, true, false);	
    
    	}else
    	{
    		qbOverviewPanel.updateQBOverviewDiagram(this, properties, true, false);
    	}
		
		qbOverviewShell.setImage(ImageManager.createImage("qblock_overview.gif"));
		qbOverviewShell.setSize(350, 350);
		
		qbOverviewShell.open();
		// When the window closes, its panel releases its graph and both fields are reset, so the
		// next call builds a new window.
		qbOverviewShell.addDisposeListener(new DisposeListener(){

			public void widgetDisposed(DisposeEvent e) {
				if (qbOverviewPanel != null)
					qbOverviewPanel.disposeQBOverViewGraph();
				qbOverviewShell = null;
				qbOverviewPanel = null;
			}
			
		});
		// After opening, the window is resized and the panel re-positions its diagram for the new
		// size.
		qbOverviewShell.setSize(360, 360);
		qbOverviewPanel.adjustDiagramPosition();
	}
	
	/**
	 * Opens or refreshes the overview of the selected diagram; does nothing without a model or
	 * selected tab, and prints any failure.
	 */
	public void overViewGraph() {
		
		if (diagramPanels.isEmpty()) {
			return;
		}

		try {
			CTabItem selectionTab = apgFolder.getSelection();

			if (selectionTab == null) {
				return;
			}

			Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
			String diagramID = (String) selectionTab.getData();

			SingleAccessPlanGraphPanel singleGraph = (SingleAccessPlanGraphPanel) diagramPanels.get(diagramID);

			if (singleGraph != null) {

				// The first call creates the window, opens it and registers the reset-on-close
				// listener; later calls only recompute the overview from the selected diagram.
				if (overViewPanel == null) {
					overviewShell = new Shell(shell, 1310832);
					overviewShell.setText(properties.getSTStrings().getString("OVERVIEW_DIALOG_TITLE"));
					overviewShell.setLayout(new FillLayout());

					overViewPanel = new AccessPathOverViewGraphPanel(overviewShell, this, properties);

					overviewShell.setSize(350, 350);
					overviewShell.setImage(ImageManager.createImage("diagram_overview.gif"));

					overviewShell.open();
					overviewShell.addDisposeListener(new DisposeListener() {
						public void widgetDisposed(DisposeEvent e) {

							overViewPanel.disposeOverViewGraph();
							overviewShell = null;
							overViewPanel = null;

						}
					});

					overViewPanel.caculateOverViewGraphFromDiagram(singleGraph.contents.getDiagramImpl(), singleGraph);

				} else {
					overViewPanel.caculateOverViewGraphFromDiagram(singleGraph.contents.getDiagramImpl(), singleGraph);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Null whenever no overview window is open, which is why callers test it before recomputing.
	 */
	public AccessPathOverViewGraphPanel getOverViewPanel() {
		return overViewPanel;
	}

}
