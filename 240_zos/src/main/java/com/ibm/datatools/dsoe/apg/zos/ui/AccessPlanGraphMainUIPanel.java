/*
 * Hosts a viewer for access plan graphs: a toolbar above a tab folder whose bottom tabs hold the
 * graph panel and a plan table panel. A chosen XML file is loaded by OpenFileOperation under the
 * workbench progress service. That operation parses the file and then either hands a document
 * whose root element is "explain" to a separate explain-format panel, or builds an
 * AccessPlanGraphModelImpl and has AccessPlanGraphPanel draw it on the UI thread. The model, the
 * current file name and the properties are shared by the toolbar actions, the loader and the SQL
 * text lookups. createPartControl must run before any other method, because it creates the
 * properties, the panels and the toolbar items they all use. The callback's SQL object, when
 * present, supplies the SQL text and plan table records, and it receives an info record after a
 * file is opened.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.APGXMLParser;
import com.ibm.datatools.dsoe.apg.zos.AccessPlanGraphInfoImpl;
import com.ibm.datatools.dsoe.apg.zos.model.impl.AccessPlanGraphModelImpl;
import com.ibm.datatools.dsoe.apg.zos.ui.print.PrintUtility;
import com.ibm.datatools.dsoe.apg.zos.ui.util.APGUtil;
import com.ibm.datatools.dsoe.apg.zos.ui.util.ImageManager;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.RecommendationPriority;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * APG main panel
 * 
 */
public class AccessPlanGraphMainUIPanel {
	/**
	 * Graph panel that every toolbar action except open and save delegates to; it is created in
	 * createPartControl after the toolbar, so each action checks it for null.
	 */
	private AccessPlanGraphPanel panel;
	/**
	 * Second tab; it is null until createPartControl runs, so isPlanTableEmpty and
	 * getPlanTablePlainText need that call first.
	 */
	private PlanTableRecordPanel planTablePanel;

	private APGProperties properties;
	/**
	 * Written by the loading operation and read by the UI-thread runnable and getSQLFromXML; set
	 * to null when an explain-format file is loaded, so the SQL text then falls back to an empty
	 * string.
	 */
	private AccessPlanGraphModelImpl model;
	private CTabFolder tabFolder = null;
	/**
	 * First tab; its control is swapped between the graph panel and the explain control depending
	 * on the format of the loaded file.
	 */
	private CTabItem graphItem = null;
	// the graph of a file of the explain format, drawn by the access plan graph panel that reads it
	private com.ibm.db2zos.osc.sc.apg.ui.AccessPlanGraphMainUIPanel explainPanel = null;
	/**
	 * Control returned by explainPanel.createPartControl; it is created once and reused for every
	 * later explain-format file.
	 */
	private Control explainControl = null;
	private ToolBar bar = null;

	/**
	 * Path of the last file passed to displayDiagram; save copies this file, and the path is set
	 * even when loading it fails.
	 */
	String currentXMLFileName = null;
	ToolItem reverseLeftAndRightItem;
	ToolItem openFileItem;
	ToolItem saveFileItem;
	ToolItem viewSQLItem;
	ToolItem zoominItem;
	ToolItem zoomoutItem;
	ToolItem scaleToFitItem;

	ToolItem reverseUpAndDownItem;

	ToolItem printItem;
	ToolItem reportItem;
	ToolItem changeSettingsItem;
	ToolItem overViewItem;

	ToolItem qbOverViewItem;
	ToolItem testClearItem;

	ICallback callback;

	/**
	 * Stores isOSC in a static field of APGUtil, so the flag is shared by every panel instance and
	 * the last constructed panel decides it.
	 */
	public AccessPlanGraphMainUIPanel(ICallback callback, boolean isOSC) {
		this.callback = callback;

		APGUtil.isOSC = isOSC;
	}

	public boolean isPlanTableEmpty() {
		return planTablePanel.isEmpty();
	}

	/**
	 * Prefers the after-transformation SQL from the SQL object's annotation info; when there is no
	 * callback, no SQL object or no AnnotateInfo, it falls back to the SQL text stored in the
	 * loaded graph document.
	 */
	public String getSQLText() {
		if (this.callback == null || callback.getSQLObject() == null) {
			return getSQLFromXML();
		}

		SQL sql = callback.getSQLObject();

		AnnotateInfo info = (AnnotateInfo) sql.getInfo(AnnotateInfo.class.getName());

		if (info != null) {
			String sqlText = PrintUtility.parseAnnotationInfo(info, QueryStage.AFTERTRANS);
			return sqlText;
		} else {
			return getSQLFromXML();
		}
	}

	private String getSQLFromXML() {
		// With no model loaded (nothing opened yet, or an explain-format file) the result is an
		// empty string, not null.
		if (this.model != null)
			return model.getAPGDocument().getSqlText();
		return "";
	}

	public String getPlanTablePlainText() {
		return planTablePanel.getPlainTextTable();
	}

	/**
	 * Displays the Access Plan Graph stored in the given XML file.
	 * 
	 * @param fileName
	 */
	public void showAccessPlanGraph(String fileName) {
		// A null path is a caller error and is thrown; any failure while loading is instead
		// reported to the user in an error dialog.
		if (null == fileName)
			throw new RuntimeException("The file path inputted is null.");

		// Leading and trailing blanks are removed before the path is used as a file name.
		String tempPath = new String(fileName.trim());
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		try {
			displayDiagram(tempPath);
		} catch (DSOEException e) {
			e.printStackTrace();
			MessageDialog.openError(shell, properties.getSTStrings().getString("ERROR_MESSAGE"),
					e.getMessage());
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(shell, properties.getSTStrings().getString("ERROR_MESSAGE"),
					e.getMessage());
		}
	}

	/**
	 * Switches every action that needs a loaded graph; openFileItem is not touched, so a file can
	 * always be opened.
	 */
	public void enableToolBar(boolean enable) {
		saveFileItem.setEnabled(enable);
		viewSQLItem.setEnabled(enable);
		zoominItem.setEnabled(enable);
		zoomoutItem.setEnabled(enable);
		scaleToFitItem.setEnabled(enable);
		reverseLeftAndRightItem.setEnabled(enable);
		reverseUpAndDownItem.setEnabled(enable);
		printItem.setEnabled(enable);
		reportItem.setEnabled(enable);
		changeSettingsItem.setEnabled(enable);

		qbOverViewItem.setEnabled(enable);
		overViewItem.setEnabled(enable);
	}

	/*
	 * Create AccessPlan Graph Panel
	 * 
	 * @param parent
	 * 
	 * @return the main panel
	 */
	public Composite createPartControl(Composite parent) {
		// The properties object is created here and used by every later call for strings, settings
		// and the XML parser.
		this.properties = new APGProperties();
		Composite mainPanel = new Composite(parent, SWT.FLAT);
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = true;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		mainPanel.setLayout(layout);

		// The toolbar is built before the graph panel exists, which is why its actions check the
		// panel for null.
		createAPGToolBar(mainPanel);

		Label seperator = new Label(mainPanel, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = false;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.CENTER;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		seperator.setLayoutData(gd);

		tabFolder = new CTabFolder(mainPanel, SWT.FLAT);
		// Tabs sit at the bottom with a fixed height of 24 pixels.
		tabFolder.setSimple(false); // using gradient instead of only simple
									// colors
		tabFolder.setTabHeight(24);
		tabFolder.setTabPosition(SWT.BOTTOM);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		tabFolder.setLayoutData(gd);

		CTabItem item0 = new CTabItem(tabFolder, SWT.NULL);
		item0.setImage(ImageManager.createImage("apg.gif"));
		item0.setText(properties.getSTStrings().getString("ACCESS_PLAN_GRAPH_GRAPH_FOLDER_TITLE"));
		panel = new AccessPlanGraphPanel(tabFolder, SWT.FLAT, properties, this);
		item0.setControl(panel);
		graphItem = item0;
		// Disposing a CTabItem does not dispose its control, so this listener disposes whatever
		// control the tab holds at that moment.
		item0.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				Control control = ((CTabItem) e.widget).getControl();
				if (control != null && !control.isDisposed()) {
					control.dispose();
				}
			}
		});

		CTabItem item1 = new CTabItem(tabFolder, SWT.NULL);
		item1.setImage(ImageManager.createImage("table.gif"));
		item1.setText(properties.getSTStrings().getString(
				"ACCESS_PLAN_GRAPH_PLAN_TABLE_INFO_FOLDER_TITLE"));
		// Starts with no records; rows are filled in after a file has been loaded.
		planTablePanel = new PlanTableRecordPanel(tabFolder, SWT.FLAT, null, properties);
		item1.setControl(planTablePanel);
		item1.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				Control control = ((CTabItem) e.widget).getControl();
				if (control != null && !control.isDisposed()) {
					control.dispose();
				}
			}
		});

		// The graph tab is shown first, and the toolbar stays disabled until a graph is built.
		tabFolder.setSelection(item0);
		enableToolBar(false);
		return mainPanel;
	}

	/**
	 * Gives screen readers a name for each toolbar button by returning its tooltip; the child id
	 * is used as the item index, and a missing item or tooltip leaves the default name unchanged.
	 */
	private AccessibleListener getAccessibleListener() {
		return new AccessibleAdapter() {
			public void getName(AccessibleEvent e) {
				// CHILDID_SELF refers to the toolbar itself, which keeps its default name.
				if (e.childID != ACC.CHILDID_SELF) {
					ToolItem item = bar.getItem(e.childID);
					if (item != null) {
						String toolTip = item.getToolTipText();
						if (toolTip != null) {
							e.result = toolTip;
						}
					}
				}
			}
		};
	}

	private void createAPGToolBar(Composite parent) {
		bar = new ToolBar(parent, SWT.FLAT | SWT.HORIZONTAL);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = false;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.CENTER;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		bar.setLayoutData(gd);

		// Item indexes follow the order of creation below, which is the order the accessibility
		// listener relies on.
		bar.getAccessible().addAccessibleListener(getAccessibleListener());

		// Open is the only action that does not depend on a loaded graph.
		openFileItem = new ToolItem(bar, SWT.PUSH);
		openFileItem.setImage(ImageManager.createImage("open_xml.gif"));
		openFileItem.setDisabledImage(ImageManager
				.createImage("open_xml_disabled.gif"));
		openFileItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_OPEN_FILE_TIP"));
		openFileItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onOpenFileAction();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		saveFileItem = new ToolItem(bar, SWT.PUSH);
		saveFileItem.setImage(ImageManager.createImage("save_xml.gif"));
		saveFileItem.setDisabledImage(ImageManager
				.createImage("save_xml_disabled.gif"));
		saveFileItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_SAVE_FILE_TIP"));
		saveFileItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				onSaveFileAction();
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		viewSQLItem = new ToolItem(bar, SWT.PUSH);
		viewSQLItem.setImage(ImageManager.createImage("view_sql.gif"));
		viewSQLItem
				.setDisabledImage(ImageManager.createImage("view_sql_disabled.gif"));
		viewSQLItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_VIEW_SQL_TIP"));
		viewSQLItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if (panel != null) {
					panel.doViewSQL();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		// Overview, query block overview and report have no disabled image, so a disabled button
		// falls back to the default greyed rendering.
		overViewItem = new ToolItem(bar, SWT.PUSH);
		overViewItem.setImage(ImageManager.createImage("diagram_overview.gif"));
		overViewItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_OVERVIEW_TIP"));
		overViewItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if (panel != null) {
					overViewGraph();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		// Selecting this button shows the query block overview through dbOverViewGraph.
		qbOverViewItem = new ToolItem(bar, SWT.PUSH);
		qbOverViewItem.setImage(ImageManager.createImage("qblock_overview.gif"));
		qbOverViewItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_QBOVERVIEW_TIP"));
		qbOverViewItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if (panel != null) {
					dbOverViewGraph();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		zoominItem = new ToolItem(bar, SWT.PUSH);
		zoominItem.setImage(ImageManager.createImage("zoom_in.gif"));
		zoominItem.setDisabledImage(ImageManager.createImage("zoom_in_disabled.gif"));
		zoominItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_ZOOMIN_TIP"));
		zoominItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if (panel != null) {
					panel.doZoomIn();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		zoomoutItem = new ToolItem(bar, SWT.PUSH);
		zoomoutItem.setImage(ImageManager.createImage("zoom_out.gif"));
		zoomoutItem
				.setDisabledImage(ImageManager.createImage("zoom_out_disabled.gif"));
		zoomoutItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_ZOOMOUT_TIP"));
		zoomoutItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if (panel != null) {
					panel.doZoomOut();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
		scaleToFitItem = new ToolItem(bar, SWT.PUSH);
		scaleToFitItem.setImage(ImageManager.createImage("scale_to_fit.gif"));
		scaleToFitItem.setDisabledImage(ImageManager
				.createImage("scale_to_fit_disabled.gif"));
		scaleToFitItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_SCALE_TO_TIP"));
		scaleToFitItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if (panel != null) {
					panel.doScaleToFitAction();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		reverseUpAndDownItem = new ToolItem(bar, SWT.PUSH);
		reverseUpAndDownItem.setImage(ImageManager
				.createImage("reverse_diagram1.gif"));
		reverseUpAndDownItem.setDisabledImage(ImageManager
				.createImage("reverse_diagram1_disabled.gif"));
		reverseUpAndDownItem.setToolTipText(properties.getSTStrings().getString(
				"TOOLBAR_REVERSE_UP_DOWN_TIP"));
		reverseUpAndDownItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if (panel != null) {
					panel.doReverseDiagramUpAndDown();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		reverseLeftAndRightItem = new ToolItem(bar, SWT.PUSH);
		reverseLeftAndRightItem.setImage(ImageManager
				.createImage("reverse_diagram.gif"));
		reverseLeftAndRightItem.setDisabledImage(ImageManager
				.createImage("reverse_diagram_disabled.gif"));
		reverseLeftAndRightItem.setToolTipText(properties.getSTStrings().getString(
				"TOOLBAR_REVERSE_LEFT_RIGHT_TIP"));
		reverseLeftAndRightItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if (panel != null) {
					panel.doReverseDiagramLeftAndRight();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		printItem = new ToolItem(bar, SWT.PUSH);
		printItem.setImage(ImageManager.createImage("print.gif"));
		printItem.setDisabledImage(ImageManager.createImage("print_disabled.gif"));
		printItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_PRINT_TIP"));
		printItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if (panel != null) {
					panel.doPrintAction();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		// The report options are given the callback so they can use the current SQL object.
		reportItem = new ToolItem(bar, SWT.PUSH);
		reportItem.setImage(ImageManager.createImage("dvnpaste.gif"));
		reportItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_REPORT_TIP"));
		reportItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if (panel != null) {
					panel.doShowReportOptions(callback);
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		changeSettingsItem = new ToolItem(bar, SWT.PUSH);
		changeSettingsItem.setImage(ImageManager.createImage("change_settings.gif"));
		changeSettingsItem.setDisabledImage(ImageManager
				.createImage("change_settings_disabled.gif"));
		changeSettingsItem.setToolTipText(properties.getSTStrings().getString("TOOLBAR_SETTING_TIP"));
		changeSettingsItem.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				if (panel != null) {
					panel.doChangeSettings();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
	}

	private void overViewGraph() {
		panel.overViewGraph();
	}

	private void dbOverViewGraph() {
		panel.qbOverViewGraph();
	}

	/**
	 * The operation may run off the UI thread; drawing happens later through asyncExec, so a
	 * normal return does not mean the graph is already visible.
	 */
	private void displayDiagram(String filepath) throws DSOEException {

		// The name is recorded before loading, so a failed load still leaves it as the file that
		// save will copy.
		this.currentXMLFileName = filepath;

		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();

		OpenFileOperation op = new OpenFileOperation(filepath, shell);

		try {
			// busyCursorWhile runs the operation with a busy cursor and may show a progress
			// dialog; any exception it throws, including cancellation, is wrapped in a
			// DSOEException for the caller, and a failed load by the failure it carries.
			PlatformUI.getWorkbench().getProgressService().busyCursorWhile(op);
		} catch (InvocationTargetException e) {
			e.printStackTrace();
			// Unwraps the loader's own exception, whose message may carry the localized
			// parse-failure prefix added in OpenFileOperation.
			throw new DSOEException(e.getTargetException());
		} catch (Exception e) {
			e.printStackTrace();
			throw new DSOEException(e);
		}
	}

	/**
	 * Lets the user pick an XML file, remembers its folder, loads it and records the load on the
	 * callback's SQL object; any failure, including a runtime error, ends in an error dialog.
	 */
	private void onOpenFileAction() {
		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		try {
			FileDialog fd = new FileDialog(shell, SWT.OPEN);
			fd.setText(properties.getSTStrings().getString("OPEN"));

			// The last folder used is read from the GUI settings; concatenating an empty string
			// means setFilterPath never receives a null reference.
			String path = properties.getGUISettings().getProperty("open_xml_dir");
			fd.setFilterPath(path + "");

			String[] filterExt = { "*.xml" };
			fd.setFilterExtensions(filterExt);
			String selected = fd.open();

			// A cancelled dialog returns null, and names that do not end in ".xml" are ignored
			// silently.
			if (selected == null || !selected.trim().endsWith(".xml")) {
				return;
			}

			// The folder is saved only after a valid choice, and before loading, so it is kept
			// even if loading fails.
			String filterPath = fd.getFilterPath();
			properties.getGUISettings().setProperty("open_xml_dir", filterPath);
			properties.saveGUISettings();
			displayDiagram(selected);

			if (this.callback != null) {
				SQL sqlObject = callback.getSQLObject();

				if (null != sqlObject) {
					// Records the graph file on the SQL object as a completed info with good
					// health and medium priority; begin and end times are taken from two
					// consecutive clock reads, so they are equal or nearly so.
					AccessPlanGraphInfoImpl apgInfo = new AccessPlanGraphInfoImpl();
					apgInfo.setStatus(SQLInfoStatus.COMPLETED);
					apgInfo.setBeginTime(new Timestamp(new Date().getTime()));
					apgInfo.setEndTime(new Timestamp(new Date().getTime()));
					apgInfo.setHealthStatus(HealthStatus.GOOD);
					apgInfo.setPriority(RecommendationPriority.MEDIUM);
					apgInfo.setAccessPathGraphFileName(selected);

					sqlObject.addInfo(apgInfo);
				}
			}

			// a file opened from disk has no plan table records, so clear them
			planTablePanel.setPlanTableData(new ArrayList<>());
		} catch (Throwable e) {
			MessageDialog.openError(shell, properties.getSTStrings().getString("ERROR_MESSAGE"),
					e.getMessage());
		}
	}

	/**
	 * Copies the current source file rather than writing the model, so the saved file has the same
	 * content as the one opened.
	 */
	private void onSaveFileAction() {
		// Does nothing until a file has been passed to displayDiagram.
		if (currentXMLFileName == null || currentXMLFileName.length() == 0) {
			return;
		}

		Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
		FileDialog fd = new FileDialog(shell, SWT.SAVE);
		fd.setText(properties.getSTStrings().getString("SAVE_AS"));
		fd.setFilterPath("C:/");
		String[] filterExt = { "*.xml" };
		fd.setFilterExtensions(filterExt);
		String selected = fd.open();
		// As with open, a cancel or a name without ".xml" ends the action without a message.
		if (selected == null || !selected.trim().endsWith(".xml")) {
			return;
		}
		File file = new File(selected);
		// Both streams use UTF-8 and are closed by the try-with-resources even when copying fails.
		try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(
				currentXMLFileName), "UTF8"));
				BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(file), "UTF8"))) {
			String line = null;

			// readLine drops the original line ends and each line is written with CRLF, so "a\nb"
			// becomes "a\r\nb\r\n" and a final line end is added even if the source had none.
			while ((line = br.readLine()) != null) {
				bw.write(line + "\r\n");
			}
		} catch (Exception e) {
			MessageDialog.openError(shell, properties.getSTStrings().getString("ERROR_MESSAGE"),
					e.getMessage());
		}

	}

	/**
	 * Loads one file for displayDiagram; it parses and builds the model on the calling thread and
	 * does all widget work through asyncExec on the shell's display.
	 */
	class OpenFileOperation implements IRunnableWithProgress {
		String filename = "";
		Shell shell = null;

		public OpenFileOperation(String filename, Shell shell) {
			this.filename = filename;
			this.shell = shell;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException,
				InterruptedException {
			Document doc = null;
			APGXMLParser parser = null;
			// Three work units: parsing, building the model and queueing the display.
			monitor.beginTask(
					properties.getSTStrings().getString("OPEN_ACCESS_PLAN_GRAPH_PROGRESS_TITLE"), 3);
			monitor.setTaskName(properties.getSTStrings().getString(
					"PARSE_ACCESS_PLAN_GRAPH_XML_PROGRESS_TITLE"));

			// The instance returned here only decides whether loading goes ahead, since parsing
			// uses the static APGXMLParser.parse; without a parser the method ends with nothing
			// shown and no error.
			parser = properties.getXMLParser();
			if (parser == null) {
				monitor.done();
				return;
			}
			try {
				File file = new File(filename);
				try (FileInputStream in = new FileInputStream(file)) {
					doc = APGXMLParser.parse(in);
				}
				// A root element named "explain" marks the explain format, which is drawn by a
				// separate panel from the raw text instead of being built into a model.
				if ("explain".equals(doc.getDocumentElement().getNodeName())) {
					// The whole file is read again as a UTF-8 string because the explain panel
					// takes XML text, not the parsed document.
					final String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
					// Clearing the model sends getSQLFromXML to its empty-string result for this
					// format.
					model = null;
					shell.getDisplay().asyncExec(new Runnable() {
						public void run() {
							showExplainGraph(xml);
						}
					});
					monitor.done();
					return;
				}

				monitor.worked(1);

				monitor.setTaskName(properties.getSTStrings().getString(
						"BUILD_ACCESS_PLAN_GRAPH_MODEL_PROGRESS_TITLE"));
				// Building the model happens here rather than on the UI thread, so a large plan
				// does not block drawing while it is built.
				model = new AccessPlanGraphModelImpl(doc, properties);
				monitor.worked(1);

				// display the contents on the UI thread
				shell.getDisplay().asyncExec(new Runnable() {
					public void run() {
						if (shell == null && shell.getDisplay() == null
								&& shell.getDisplay().isDisposed())
							return;

						// Old content is cleared first so search results and bookmarks from the
						// previous graph do not remain.
						clearContent();
						panel.getSearchPanel().clearContent();
						panel.getBookmarkHistoryPanel().clearContent();
						// Puts the graph panel back into the tab in case an explain-format file
						// had replaced it.
						graphItem.setControl(panel);

						panel.buildAccessPlanGraphFromModel(model, properties);

						// Plan table rows come only from ExplainInfo attached to the callback's
						// SQL object; without it the table keeps its current rows.
						if (callback != null) {
							SQL sql = callback.getSQLObject();

							if (null != sql) {
								ExplainInfo info = (ExplainInfo) sql.getInfo(ExplainInfo.class
										.getName());

								if ((null != info) && (null != info.getQuery())) {
									List planTableData = info.getQuery().getPlanTableRecords();

									if (null != planTablePanel)
										planTablePanel.setPlanTableData(planTableData);

								}
							}
						}
					}
				});

				monitor.worked(1);
				monitor.done();
			} catch (SAXException ex1) {
				ex1.printStackTrace();
				monitor.done();
				// Parse and read failures get the localized FAILED_TO_PARSE_XML prefix;
				// displayDiagram unwraps the InvocationTargetException and passes this exception
				// on.
				Exception ex = new Exception(properties.getSTStrings().getString(
						"FAILED_TO_PARSE_XML")
						+ ex1.getMessage(), ex1);
				throw new InvocationTargetException(ex);
			} catch (IOException ex2) {
				ex2.printStackTrace();
				monitor.done();
				Exception ex = new Exception(properties.getSTStrings().getString(
						"FAILED_TO_PARSE_XML")
						+ ex2.getMessage(), ex2);
				throw new InvocationTargetException(ex);
			} catch (Exception ex3) {
				// Any other failure, such as a model build error, is wrapped unchanged.
				ex3.printStackTrace();
				monitor.done();
				throw new InvocationTargetException(ex3);
			}
		}
	}

	/**
	 * Runs on the UI thread; clearContent also disables the toolbar, so only open stays usable
	 * while an explain-format graph is shown.
	 */
	private void showExplainGraph(String xml) {
		clearContent();
		// The explain panel is created on first use with the tab folder as parent and then reused.
		if (explainPanel == null) {
			explainPanel = new com.ibm.db2zos.osc.sc.apg.ui.AccessPlanGraphMainUIPanel(false, false, false);
			explainControl = explainPanel.createPartControl(tabFolder);
		}
		graphItem.setControl(explainControl);
		explainPanel.showAccessPlanGraphFromXMLString(xml);
	}

	/**
	 * Only the left-right reverse button is switched; the up-down button is left as it is.
	 */
	public void enableReverseButton(boolean enable) {
		reverseLeftAndRightItem.setEnabled(enable);
	}

	/**
	 * Empties the graph panel and disables the toolbar; the plan table and the explain panel keep
	 * their content.
	 */
	public void clearContent() {
		if (panel != null) {
			panel.clearContent();
		}
		enableToolBar(false);
	}
}
