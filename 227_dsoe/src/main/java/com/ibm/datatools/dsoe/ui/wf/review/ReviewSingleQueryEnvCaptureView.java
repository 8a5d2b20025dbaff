/*
 * Shows a workflow view that gathers one SQL statement's environment into files and sends them by
 * FTP. createControl builds the connection wrapper and context first. It then builds an options
 * tab (tables to include, collection options, PMR fields, output directory) and an FTP tab (server
 * fields, proxy dialog, file list). The generate button runs SSRunnable in a progress dialog: it
 * explains and parses the statement when needed, then runs ServiceSQL, each time polling the
 * shared notification field that the processors fill through notify(), and refreshFileList then
 * lists the resulting files. The send button copies the FTP fields into the shared ftpProperties
 * and runs SendSSFileRunalbe, or SendPMRFileRunalbe in the PRM-only model, which zips the files
 * and uploads them on an UploadThread. update() re-checks the connection, server version and
 * ADMIN_INFO_SQL procedure for each workflow context.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.da.ConnectionFactory;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.common.util.FileUtil;
import com.ibm.datatools.dsoe.common.util.SQLCleaner;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Explainer;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.Parser;
import com.ibm.datatools.dsoe.preferences.ui.PrefUIPlugin;
import com.ibm.datatools.dsoe.ss.zos.FileTransportImpl;
import com.ibm.datatools.dsoe.ss.zos.SPHelper;
import com.ibm.datatools.dsoe.ss.zos.ServiceSQL;
import com.ibm.datatools.dsoe.ss.zos.ServiceSQLInfo;
import com.ibm.datatools.dsoe.ss.zos.ServiceSQLInfoImpl;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.WizardFileManager;
import com.ibm.datatools.dsoe.ui.project.impl.Context;
import com.ibm.datatools.dsoe.ui.tunesql.zos.DGTTDefinationBinder;
import com.ibm.datatools.dsoe.ui.tunesql.zos.DGTTDefinationGetter;
import com.ibm.datatools.dsoe.ui.util.ConnectionWrapper;
import com.ibm.datatools.dsoe.ui.util.ConsoleImpl;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import com.ibm.datatools.dsoe.ui.tunesql.NamePareCellModifier;
import com.ibm.datatools.dsoe.ui.tunesql.NamePareContentProvider;
import com.ibm.datatools.dsoe.ui.tunesql.NamePareLabelProvider;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Implements Notifiable so the explain, parse and ServiceSQL processors, started with this view as
 * listener, can hand their result back through notify(). The runnables below read the notification
 * field together with the info's status.
 */
public class ReviewSingleQueryEnvCaptureView extends AbstractTuningFunctionView implements Notifiable {

	/**
	 * Class name passed as the source name to every trace, log and exception call in this class
	 * and its inner classes.
	 */
	private static final String className = ReviewSingleQueryEnvCaptureView.class.getName();

	private Composite panel;

	/**
	 * Built in createControl from the connection info, or from the project model for demo
	 * projects, and stored in the context, which the runnables ask for connections.
	 */
	private ConnectionWrapper connWrapper;

	/**
	 * Viewer over pareTable; each row element is a two-element String array holding creator and
	 * name, added by the table group's add button.
	 */
	TableViewer pareTableViewer;

	Table pareTable;

	Group fileGroup;

	Composite genComposite;

	Group FTPGroup;

	protected Combo converCombo;

	protected Button collectDDLCheckbox;

	protected Button collectSTATSCheckbox;

	protected Button collectCOLSTATSCheckbox;

	protected Button checkParm;

	protected Button checkEdit;

	protected Button useSPCheckBox;

	protected Text pmr1;

	protected Text pmr2;

	protected Text pmr3;

	protected Text pmr4;

	protected Text reportPath;

	protected Button sendButton;

	Button includeButton;

	Button geneButton;

	protected Button broweButton;

	/**
	 * Editable combo for the FTP server, so the user may pick a listed host or type another; its
	 * trimmed text goes into FTP_SERVER.
	 */
	Combo serverText;

	Text portText;

	Text directoryText;

	Text userText;

	Text passwordText;

	Button proxyButton;

	/**
	 * Files to upload. Items from beginIndexOfSSF to indexOfSSF, both inclusive, were put there by
	 * this view and cannot be removed by the user; refreshFileList places them at the start of the
	 * list.
	 */
	protected List fileList;

	Button addButton;

	Button removeButton;

	Button removeFilesButton;

	/**
	 * Enables the FTP file list and its buttons and is one of the send button's conditions; it
	 * starts true and is set true again when generated files are listed.
	 */
	protected boolean reportFlag = true;

	/**
	 * Last Notification handed to notify(), written from the processors' side and read by the wait
	 * loops in SSRunnable. It is never set back to null in this class, so once a first
	 * notification has arrived the loops wait on the info status alone.
	 */
	public Notification notification;

	/**
	 * Shared upload settings: createControl seeds the proxy and transfer keys, updateFTPProperties
	 * copies the FTP tab fields, ProxyDialog writes the proxy keys, and this same object is handed
	 * to the send runnables.
	 */
	protected java.util.Properties ftpProperties;

	/**
	 * Start of the protected range of generated files in fileList. With both bounds at -1 nothing
	 * is protected, since no list index is -1.
	 */
	protected int beginIndexOfSSF = -1;

	/**
	 * Inclusive end of the protected range; six generated files plus the saved explain and parse
	 * info give the range 0 to 7.
	 */
	protected int indexOfSSF = -1;

	public ExcptionAnalysor excptionAnalysor;

	/**
	 * Keys of SQL attributes holding the paths where SSRunnable saved the explain and parse info;
	 * refreshFileList renames those files next to the generated ones.
	 */
	public final String SS_EXPLAINFILE_TEMP = "SS_EXPLAINFILE_TEMP";

	public final String SS_PARSERFILE_TEMP = "SS_PARSERFILE_TEMP";

	/**
	 * Name suffix of the file refreshFileList writes with the DGTT definitions, appended to the
	 * prefix of the first generated file.
	 */
	public final String DGTTDDL = "DGTTDDL.txt";

	/**
	 * Set by SSRunnable to whether ServiceSQL ended with status COMPLETED.
	 */
	protected boolean jobFinish;

	//set when the server is V10 or later and the ADMIN_INFO_SQL procedure is not available
	protected boolean isv10andNoSP = false;

	/**
	 * Shown only while isv10andNoSP holds; update hides it by setting exclude on its GridData, so
	 * it takes no space while hidden.
	 */
	private CLabel warningLabel = null;

	/**
	 * SQL text last seen by update; a different text clears the table list.
	 */
	private String sqlStatement = "";

	private Label viewDescLabel;

	private FormToolkit toolkit;

	private Form form;

	private IContext context = null;

	/**
	 * Modes read by updateEnabledStatus, isDemo, refreshFileList, init and createSendFileJob. Only
	 * SERVICE_SQL_MODEL is assigned in this class. PRM_ONLY_MODEL locks the generation options,
	 * lists only the main trace file and sends a zip through SendPMRFileRunalbe.
	 */
	public static final int SERVICE_SQL_MODEL = 0;

	public static final int PRM_ONLY_MODEL = 1;

	public static final int SERVICE_SQL_LOCAL_MODEL = 2;

	private Color tabColor = new Color(null, 207, 227, 250);

	/**
	 * Set by SSRunnable right after ServiceSQL starts; refreshFileList, getAdditionalFileList and
	 * getWarnings read its file names and warnings. Null until the first generation.
	 */
	protected ServiceSQLInfo serviceSQLInfo;

	protected Button checkRetain;

	protected int model = SERVICE_SQL_MODEL;

	/**
	 * Path of the zip built by SendPMRFileRunalbe under DSOEConstants.TEMP_PATH, deleted after the
	 * upload.
	 */
	protected String pmrFileName;

	/**
	 * Set true at the end of each PMR send run that reaches the end of its wait, cancelled or not.
	 */
	protected boolean sentPMRFile;

	protected Button okButton;

	protected Button cancelButton;

	CTabFolder envCaptureFolder;

	CTabItem optionsTab;

	CTabItem ftpTab;

	/**
	 * Cleared when SSRunnable starts and set only after every step passed without an early return
	 * or exception. The generate handler checks it once the progress dialog closes, before showing
	 * warnings and listing files.
	 */
	protected boolean fileGeneratedSuccessfully = false;

	/**
	 * Order matters here. The context and connection wrapper must exist before the tabs, because
	 * building them calls updateEnabledStatus and init, which ask the context for its connection.
	 * ftpProperties must exist before createFtpTab writes into it.
	 */
	public Control createControl(Composite parent, int style) {

		final Composite container = new Composite(parent, SWT.FLAT);
		container.setBackground(ColorConstants.listBackground);

		FillLayout layout = new FillLayout();
		layout.marginWidth = 10;
		layout.marginHeight = 5;
		container.setLayout(layout);
		toolkit = new FormToolkit(container.getDisplay());
		Form form = toolkit.createForm(container);
		form.getBody().setLayout(new FillLayout());

		panel = toolkit.createComposite(form.getBody(), SWT.FLAT);
		panel.setBackground(ColorConstants.listBackground);
		GridLayout layout1 = new GridLayout();
		layout1.marginWidth = 0;
		layout1.numColumns = 1;
		layout1.verticalSpacing = 10;
		panel.setLayout(layout1);

		// Wraps the workflow runtime context; initialize and update later re-init it with each
		// workflow context.
		context = new Context(getRuntimeContext());

		// Demo projects are built over the project model instead of connection info.
		if (!context.getProjectModel().isDemo()) {
			connWrapper = new ConnectionWrapper(context.getConnectionInfo());
		} else {
			connWrapper = new ConnectionWrapper(context.getProjectModel());
		}

		context.setConnectionWrapper(connWrapper);

		excptionAnalysor = new ExcptionAnalysor(this);
		jobFinish = false;
		// Proxy keys are seeded with empty strings so ProxyDialog can pass them straight to
		// Text.setText, which does not accept null.
		ftpProperties = new Properties();
		//default transfer type and proxy settings
		ftpProperties.put("FTP_TRANSFER_TYPE", "ASCII");
		ftpProperties.put("FTP_PROXY_ENABLE", "NO");
		ftpProperties.put("FTP_PROXY_ADDRESS", "");
		ftpProperties.put("FTP_PROXY_PORT", "");
		ftpProperties.put("FTP_PROXY_USER", "");
		ftpProperties.put("FTP_PROXY_PWD", "");

		// Header first, so the description sits above the tab folder in the one-column grid.
		createHeader(panel);
		createEnvCaptureTab(panel);

		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", panel);
		envCaptureFolder.layout();

		// Restores the directory last chosen with the browse button, but only while it still
		// exists as a directory; init repeats this check for the service modes.
		String savedPath = PrefUIPlugin.getDefault().getPreferenceStore().getString("SS_FILES_PATH");
		if (isPathExist(savedPath)) {
			reportPath.setText(savedPath + "");
		}

		return container;
	}

	private void createHeader(Composite panel) {
		viewDescLabel = toolkit.createLabel(panel, OSCUIMessages.REVIEW_SINGLE_ENV_CAPTURE_VIEW_DESC, SWT.WRAP);
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		viewDescLabel.setLayoutData(gd);
	}

	//Setting up the CTabFolder that holds the options and FTP tabs
	public void createEnvCaptureTab(Composite composite) {
		// Folder holding the options and FTP tabs; FILL_BOTH lets it take all the space below the
		// header.
		envCaptureFolder = new CTabFolder(composite, SWT.TOP | SWT.BORDER | SWT.FLAT);
		envCaptureFolder.setBackground(composite.getBackground());

		envCaptureFolder.setLayoutData(new GridData(GridData.FILL_BOTH));

		envCaptureFolder.setSelectionBackground(GUIUtil.tabColor);
		envCaptureFolder.setSimple(false);
		// The selected tab is drawn bold. Every other tab gets a normal-style copy of its own
		// font data.
		envCaptureFolder.addSelectionListener(new SelectionAdapter() {

			// Runs on each tab change: makes the selected tab bold and every other tab plain, each
			// time building a new Font from modified copies of the current font data.
			public void widgetSelected(SelectionEvent event) {
				CTabItem thisTabItem = envCaptureFolder.getSelection();
				Font font = thisTabItem.getFont();
				FontData[] fd = font.getFontData();

				// The bold step runs only when the event item is the current selection; the plain
				// pass below runs in either case.
				if (event.item == thisTabItem) {
					// set selected tab to bold
					for (int i = 0; i < fd.length; i++) {
						fd[i].setStyle(SWT.BOLD);
					}
					Font oldFont = thisTabItem.getFont();
					font = new Font(envCaptureFolder.getDisplay(), fd);
					thisTabItem.setFont(font);
					// A tab without its own font reports the folder's font. That shared font must
					// stay alive, so only fonts created here are disposed.
					if (oldFont != envCaptureFolder.getFont()) oldFont.dispose();
					envCaptureFolder.setSelection(thisTabItem);
					envCaptureFolder.setFocus();
				}
				// getItems is called on each pass; with the two tabs here this visits the one
				// unselected tab.
				for (int i = 0; i < envCaptureFolder.getItems().length; i++) {
					if (thisTabItem != envCaptureFolder.getItems()[i]) {
						// set other non selected tabs to plain
						CTabItem tabNotInFocus = envCaptureFolder.getItems()[i];
						Font tabfont = tabNotInFocus.getFont();
						FontData[] tabfd = tabfont.getFontData();
						for (int j = 0; j < tabfd.length; j++) {
							tabfd[j].setStyle(SWT.NORMAL);
						}
						Font oldTabFont = tabfont;
						tabfont = new Font(envCaptureFolder.getDisplay(), tabfd);
						tabNotInFocus.setFont(tabfont);
						if (oldTabFont != envCaptureFolder.getFont()) oldTabFont.dispose();
					}
				}
			}
		});

		//Adding the options tab
		createUploadTab();

		//Adding the FTP tab
		createFtpTab();

		//Set the first tab as selected tab
		envCaptureFolder.setSelection(0);
		// Programmatic selection sends no selection event, so the bold font on the first tab comes
		// from setSelectedTabFont in createUploadTab.
		envCaptureFolder.setFocus();
		// Needs both tabs, as it touches geneButton and reportPath from the options tab and
		// fileList, addButton and removeFilesButton from the FTP tab. By now the addButton field
		// refers to the FTP tab's add button, since createFTPGroup assigned it last.
		updateEnabledStatus();
		init();
	}

	/**
	 * Same font swap as the folder's selection listener but without checking an event, so the
	 * current selection becomes bold and the others plain.
	 */
	private void setFolderTabsBold() {
		CTabItem thisTabItem = envCaptureFolder.getSelection();
		Font font = thisTabItem.getFont();
		FontData[] fd = font.getFontData();

		// set selected tab to bold
		for (int i = 0; i < fd.length; i++) {
			fd[i].setStyle(SWT.BOLD);
		}
		Font oldFont = thisTabItem.getFont();
		font = new Font(envCaptureFolder.getDisplay(), fd);
		thisTabItem.setFont(font);
		if (oldFont != envCaptureFolder.getFont()) oldFont.dispose();
		envCaptureFolder.setSelection(thisTabItem);
		envCaptureFolder.setFocus();

		for (int i = 0; i < envCaptureFolder.getItems().length; i++) {
			if (thisTabItem != envCaptureFolder.getItems()[i]) {
				// set other non selected tabs to plain
				CTabItem tabNotInFocus = envCaptureFolder.getItems()[i];
				Font tabfont = tabNotInFocus.getFont();
				FontData[] tabfd = tabfont.getFontData();
				for (int j = 0; j < tabfd.length; j++) {
					tabfd[j].setStyle(SWT.NORMAL);
				}
				Font oldTabFont = tabfont;
				tabfont = new Font(envCaptureFolder.getDisplay(), tabfd);
				tabNotInFocus.setFont(tabfont);
				if (oldTabFont != envCaptureFolder.getFont()) oldTabFont.dispose();
			}
		}
	}

	/**
	 * Builds the options tab: warning label, stored-procedure choice, table list with add and
	 * remove buttons, collection options and PMR fields, then the output-directory row with the
	 * generate and send buttons.
	 */
	private void createUploadTab() {

		optionsTab = new CTabItem(envCaptureFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		optionsTab.setText(OSCUIMessages.REVIEW_SINGLE_ENV_CAPTURE_VIEW_OPTIONS_TAB);
		// Called while the options tab is the only item, so only its own font is made bold.
		setSelectedTabFont(optionsTab);

		// Scrolling wrapper; setMinSize at the end of this method makes scroll bars appear once
		// the tab is smaller than its content.
		ScrolledComposite sc = new ScrolledComposite(envCaptureFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		Composite temp = new Composite(sc, SWT.NONE);
		temp.setBackground(envCaptureFolder.getBackground());
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);

		// Given GridData because update casts its layout data to GridData to hide or show it.
		warningLabel = new CLabel(temp, SWT.FLAT);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		warningLabel.setLayoutData(gd);
		warningLabel.setImage(ImageEntry.createImage("error.gif"));
		warningLabel.setText(OSCUIMessages.ADMIN_INFO_SQL_REQUIRED_WARNING);

		toolkit.adapt(warningLabel);
		toolkit.paintBordersFor(warningLabel);

		// option to use the ADMIN_INFO_SQL stored procedure, its state is set in update()
		useSPCheckBox = toolkit.createButton(temp, "", SWT.CHECK);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		useSPCheckBox.setLayoutData(gd);
		useSPCheckBox.setText(OSCUIMessages.USE_ADM_INFO_SQL_FOR_SS_LABEL);
		Composite area = toolkit.createComposite(temp, SWT.FLAT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalIndent = 15;
		area.setLayoutData(gd);
		GridLayout layout1 = new GridLayout();
		layout1.numColumns = 2;
		area.setLayout(layout1);
		Label label = toolkit.createLabel(area, "");
		gd = new GridData(GridData.BEGINNING);
		label.setLayoutData(gd);
		label.setText(OSCUIMessages.ADM_INFO_SQL_SCHEMA_LABEL);

		// Schema and procedure name are shown read-only as fixed values.
		Text text = toolkit.createText(area, "SYSPROC", SWT.FLAT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 300;
		text.setLayoutData(gd);
		text.setEnabled(false);

		Label label1 = toolkit.createLabel(area, "");
		gd = new GridData(GridData.BEGINNING);
		label1.setLayoutData(gd);
		label1.setText(OSCUIMessages.ADM_INFO_SQL_SCHEMA_NAME);
		Text text1 = toolkit.createText(area, "ADMIN_INFO_SQL", SWT.FLAT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.widthHint = 300;
		text1.setLayoutData(gd);
		text1.setEnabled(false);

		// Group for adding tables by creator and name
		Group addTableGroup = new Group(temp, SWT.NONE);
		addTableGroup.setBackground(temp.getBackground());
		GridLayout gl = new GridLayout();
		addTableGroup.setLayout(gl);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		addTableGroup.setLayoutData(data);
		addTableGroup.setText(OSCUIMessages.REVIEW_SINGLE_ENV_CAPTURE_VIEW_TABLE_GROUP);

		Label label2 = new Label(addTableGroup, SWT.WRAP);
		label2.setBackground(temp.getBackground());
		data = new GridData(GridData.FILL_HORIZONTAL);
		label2.setLayoutData(data);
		label2.setText(OSCUIMessages.REVIEW_SINGLE_ENV_CAPTURE_VIEW_TABLE_GROUP_DESC);

		Composite tableComp = new Composite(addTableGroup, SWT.NONE);
		tableComp.setBackground(temp.getBackground());
		GridLayout gdata = new GridLayout();
		gdata.numColumns = 2;
		tableComp.setLayout(gdata);
		tableComp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		//Name-pare table with the creator and name columns
		pareTable = new Table(tableComp, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		pareTable.setToolTipText("");//$NON-NLS-1$

		// Rows are added through the viewer, while the remove button removes items from the Table
		// directly.
		pareTableViewer = new TableViewer(pareTable);
		pareTable.setHeaderVisible(true);
		pareTable.setLinesVisible(true);

		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 1;
		data.minimumHeight = 50;
		data.minimumWidth = 500;
		// Height of four rows, with minimumHeight keeping at least 50 pixels.
		data.heightHint = pareTable.getItemHeight() * 4;
		pareTable.setLayoutData(data);

		String column1Text = OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC_CREATOR;
		String column2Text = OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC_NAME;

		String[] columns = new String[] { column1Text, column2Text };
		pareTableViewer.setColumnProperties(columns);

		ColumnLayoutData[] columnLayouts = new ColumnLayoutData[] {
				new ColumnPixelData(270),
				new ColumnPixelData(270) };

		TableLayout tablelayout = new TableLayout();
		pareTable.setLayout(tablelayout);

		for (int i = 0; i < 2; i++) {
			tablelayout.addColumnData(columnLayouts[i]);
		}

		TableColumn column = new TableColumn(pareTable, SWT.NONE);
		column.setText(column1Text);

		column = new TableColumn(pareTable, SWT.NONE);
		column.setText(column2Text);

		column = new TableColumn(pareTable, SWT.NONE);

		// Both columns are edited as text; the second editor's verify listener lets every edit
		// through, as a text length is never below zero.
		CellEditor[] editors = new CellEditor[2];
		TextCellEditor textEditor = new TextCellEditor(pareTable);
		editors[0] = textEditor;
		textEditor = new TextCellEditor(pareTable);
		((Text) textEditor.getControl()).addVerifyListener(new VerifyListener() {
			public void verifyText(VerifyEvent e) {
				e.doit = e.text.length() >= 0;
			}
		});
		editors[1] = textEditor;

		pareTableViewer.setCellEditors(editors);

		// Edits go through NamePareCellModifier; rows are supplied and labelled by
		// NamePareContentProvider and NamePareLabelProvider.
		pareTableViewer.setCellModifier(new NamePareCellModifier());

		pareTableViewer.setContentProvider(new NamePareContentProvider());
		pareTableViewer.setLabelProvider(new NamePareLabelProvider());

		//Add and Remove button composite
		Composite btnComp = new Composite(tableComp, SWT.NONE);
		btnComp.setBackground(temp.getBackground());
		gdata = new GridLayout();
		gdata.numColumns = 1;
		btnComp.setLayout(gdata);
		btnComp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		//Add button 
		addButton = new Button(btnComp, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		data.widthHint = 50;
		addButton.setLayoutData(data);
		addButton.setText(OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC_ADD);
		data.widthHint = Math.max(50, GUIUtil.getButtonWidthHint(addButton));
		addButton.setToolTipText(OSCUIMessages.SERVICESQL_OBJPAGE_ADD_TOOLTIP);

		//Remove button
		removeButton = new Button(btnComp, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		data.widthHint = 50;
		removeButton.setLayoutData(data);
		removeButton.setText(OSCUIMessages.SERVICESQL_OBJPAGE_CNSEC_REMOVE);
		data.widthHint = Math.max(50, GUIUtil.getButtonWidthHint(removeButton));
		removeButton.setToolTipText(OSCUIMessages.SERVICESQL_OBJPAGE_REMOVE_TOOLTIP);
		removeButton.setEnabled(false);

		// Removes the selected row, if any, and disables the button when the table becomes empty;
		// the add handler enables it again.
		removeButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// In this single-selection table getSelectionIndex is -1 when nothing is selected,
				// so nothing is removed.
				if (pareTable.getItemCount() > 0 && pareTable.getSelectionIndex() >= 0) {
					pareTable.remove(pareTable.getSelectionIndex());
					if (pareTable.getItemCount() == 0) {
						removeButton.setEnabled(false);
					}
				}
			}

		});
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// InputDialog keeps its result updated as the user types, upper-cased while its
				// checkbox is checked, so getPare already holds the final pair when OK is pressed.
				InputDialog dialog = new InputDialog(pareTable.getShell());
				if (dialog.open() == Dialog.OK) {
					// The row element is the String[] {creator, name}. Wrapping it in a
					// one-element String[][] lets TableViewer.add(Object[]) add it as a single
					// row. Duplicates are found by searching ";" followed by the key list for
					// ";CREATOR.NAME;". With rows A.T1 and B.T2 the list is "B.T2;A.T1;", so adding
					// A.T1 is refused.
					String[][] result = new String[1][2];
					result[0][0] = dialog.getPare()[0];
					result[0][1] = dialog.getPare()[1];
					//check if the table is already in the list
					if ((";" + getSimpleTableList()).indexOf(";" + result[0][0] + "." + result[0][1] + ";") != -1) {
						OSCMessageDialog.showWarningDialog(OSCUIMessages.SERVICESQL_OBJPAGE_TABLE_EXIST, OSCUIMessages.SERVICESQL_OBJPAGE_TABLE_EXIST);
					} else {
						pareTableViewer.add(result);
						removeButton.setEnabled(true);
					}
				}
			}
		});

		//Enabling keyboard editing of the table data
		GUIUtil.enableKeyboardEdit(pareTableViewer);

		// Group with the conversion combo, collection checkboxes and PMR fields, all read by
		// getProperties.
		fileGroup = new Group(temp, SWT.NONE);
		fileGroup.setBackground(temp.getBackground());
		gl = new GridLayout();
		fileGroup.setLayout(gl);
		data = new GridData(GridData.FILL_HORIZONTAL);
		fileGroup.setLayoutData(data);
		createFileGroup(fileGroup);
		fileGroup.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP);

		// Three-column grid: directory label, path field and browse button, then the generate and
		// send buttons.
		genComposite = new Composite(temp, SWT.NONE);
		genComposite.setBackground(temp.getBackground());
		gl = new GridLayout();
		gl.numColumns = 3;
		genComposite.setLayout(gl);
		genComposite.setLayoutData(GUIUtil.createGrabBoth());

		createGenComposite(genComposite);

		sc.setContent(temp);

		// Computed after all children exist, so the minimum size covers the whole tab.
		sc.setMinSize(temp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		sc.setExpandVertical(true);
		sc.setExpandHorizontal(true);
		optionsTab.setControl(sc);

	}

	//Utilitiy method to get the existing tables in the name-pare table
	String getSimpleTableList() {
		String result = "";
		TableItem[] items = pareTable.getItems();
		if (items.length < 1) {
			return result;
		}
		int i = items.length;
		while (i > 0) {
			i--;
			result += items[i].getText(0) + "." + items[i].getText(1) + ";";
		}

		return result;
	}

	/**
	 * Builds the FTP tab. Its fields are created before their defaults are set, because setting
	 * them fires the modify listeners, which call updateSendButtonStatus and need fileList and the
	 * options tab's sendButton.
	 */
	private void createFtpTab() {
		ftpTab = new CTabItem(envCaptureFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		ftpTab.setText(OSCUIMessages.REVIEW_SINGLE_ENV_CAPTURE_VIEW_FTP_TAB);
		ftpTab.setShowClose(false);

		ScrolledComposite sc = new ScrolledComposite(envCaptureFolder, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setAlwaysShowScrollBars(false);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		Composite temp = new Composite(sc, SWT.NONE);
		temp.setBackground(envCaptureFolder.getBackground());
		temp.setLayoutData(DBCUIUtil.createGrabHorizon());
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		temp.setLayout(layout);
		sc.setContent(temp);
		ftpTab.setControl(sc);

		createFTPGroup(temp);

		// Two server choices with the first selected, then port 21, an anonymous login and an
		// upload directory, all defaults the user can change.
		serverText.add("upload-a.example", 0);
		serverText.add("upload-b.example", 1);
		serverText.select(0);
		portText.setText("21");
		userText.setText("anonymous");
		passwordText.setText("guest@mail.example");
		directoryText.setText("/toibm/im");

		// Copies the defaults into ftpProperties, so a send without edits uses them.
		updateFTPProperties();
	}

	/**
	 * Copies the trimmed FTP fields and the extra-file list into ftpProperties. Called at tab
	 * creation and at each send, so later edits reach ftpProperties only when send is pressed.
	 */
	protected void updateFTPProperties() {
		ftpProperties.put("FTP_UPLOAD_DIR", this.getDirectory());
		ftpProperties.put("FTP_SERVER", serverText.getText().trim());
		ftpProperties.put("FTP_SERVER_PORT", portText.getText().trim());
		ftpProperties.put("FTP_LOGIN_ID", userText.getText().trim());
		ftpProperties.put("FTP_LOGIN_PWD", passwordText.getText().trim());
		ftpProperties.put("ADDITIONAL_FILES", getAdditionalFileList());
	}

	private String getDirectory() {
		String directory = directoryText.getText().trim();
		return directory;
	}

	/**
	 * Returns the fileList entries that are not among serviceSQLInfo's generated files, joined by
	 * getAdditionalFileList(List). With the list a, b, x and generated files a, b the result is
	 * "x;".
	 */
	protected String getAdditionalFileList() {
		java.util.List addFileNameList = new ArrayList();
		java.util.List ssInfoFileNameList = new ArrayList();
		// With no generation yet every listed file counts as additional.
		if (this.serviceSQLInfo != null && this.serviceSQLInfo.getServiceSQLFiles().length > 0) {
			int size = this.serviceSQLInfo.getServiceSQLFiles().length - 1;
			while (size >= 0) {
				String fileName = this.serviceSQLInfo.getServiceSQLFiles()[size--];
				ssInfoFileNameList.add(fileName);
			}
		}

		if (fileList.getItems() != null) {
			for (int i = 0; i < fileList.getItems().length; i++) {
				if (!ssInfoFileNameList.contains(fileList.getItem(i))) {
					addFileNameList.add(fileList.getItem(i));
				}
			}
		}

		return getAdditionalFileList(addFileNameList);
	}

	/**
	 * Joins the names from last to first, each followed by ";": x, y gives "y;x;", and an empty
	 * list gives "".
	 */
	protected String getAdditionalFileList(java.util.List fileList) {
		String[] files = (String[]) fileList.toArray(new String[fileList.size()]);

		String result = "";
		if (files.length > 0) {
			int size = files.length;
			while (size > 0) {
				size--;
				result = result + files[size] + ";";

			}
			return result;
		}
		return result;
	}

	public void createVersionComp(Composite composite) {

		Composite upper = new Composite(composite, SWT.NONE);
		upper.setBackground(composite.getBackground());
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		upper.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		upper.setLayout(layout);

		Label label = new Label(upper, SWT.NONE);
		label.setBackground(composite.getBackground());

		label.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT);
		converCombo = new Combo(upper, SWT.READ_ONLY);
		// Display texts; getProperties maps the chosen text to a VERSION_FORMAT value, and update
		// replaces this list to suit the connected server.
		converCombo.setItems(new String[] {
				OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_NOCONVERSION,
				OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V10CM,
				OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V10NFM,
				OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V9CM,
				OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V9NF,
				OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V8NEW,
				OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V8COMPAT,
				OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V7 });
		converCombo.select(0);
		converCombo.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_C2V_TOOLTIP);
	}

	/**
	 * Lays out the collection options in a six-column grid where each checkbox spans the full row;
	 * the PMR row below uses its own eight-column grid.
	 */
	private void createFileGroup(Group composite) {

		createVersionComp(composite);

		Composite mid = new Composite(composite, SWT.NONE);
		mid.setBackground(composite.getBackground());
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		mid.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.numColumns = 6;
		mid.setLayout(layout);

		GridData data1 = null;

		collectDDLCheckbox = new Button(mid, SWT.CHECK);
		collectDDLCheckbox.setText(OSCUIMessages.SERVICESQL_COLLECT_DDL_CHECKBOX);
		collectDDLCheckbox.setToolTipText(OSCUIMessages.SERVICESQL_COLLECT_DDL_CHECKBOX_TOOLTIP);
		data1 = new GridData();
		data1.horizontalSpan = 6;
		collectDDLCheckbox.setLayoutData(data1);
		collectDDLCheckbox.setSelection(true);

		collectSTATSCheckbox = new Button(mid, SWT.CHECK);
		collectSTATSCheckbox.setText(OSCUIMessages.SERVICESQL_COLLECT_STATS_CHECKBOX);
		collectSTATSCheckbox.setToolTipText(OSCUIMessages.SERVICESQL_COLLECT_STATS_CHECKBOX_TOOLTIP);
		data1 = new GridData();
		data1.horizontalSpan = 6;
		collectSTATSCheckbox.setLayoutData(data1);
		collectSTATSCheckbox.setSelection(true);
		// While column statistics are selected, clicking statistics selects it again, so it can't
		// be cleared on its own.
		collectSTATSCheckbox.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				if (collectCOLSTATSCheckbox.getSelection())
					collectSTATSCheckbox.setSelection(true);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				if (collectCOLSTATSCheckbox.getSelection())
					collectSTATSCheckbox.setSelection(true);
			}

		});

		collectCOLSTATSCheckbox = new Button(mid, SWT.CHECK);
		collectCOLSTATSCheckbox.setText(OSCUIMessages.SERVICESQL_COLLECT_COLSTATS_CHECKBOX);
		collectCOLSTATSCheckbox.setToolTipText(OSCUIMessages.SERVICESQL_COLLECT_COLSTATS_CHECKBOX_TOOLTIP);
		data1 = new GridData();
		data1.horizontalSpan = 6;
		collectCOLSTATSCheckbox.setLayoutData(data1);
		collectCOLSTATSCheckbox.setSelection(true);
		// Selecting column statistics also selects statistics; clearing it leaves statistics as
		// they are.
		collectCOLSTATSCheckbox.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {
				if (collectCOLSTATSCheckbox.getSelection())
					collectSTATSCheckbox.setSelection(true);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				if (collectCOLSTATSCheckbox.getSelection())
					collectSTATSCheckbox.setSelection(true);
			}

		});
		data1 = new GridData();
		data1.horizontalSpan = 6;
		checkParm = new Button(mid, SWT.CHECK);
		checkParm.setBackground(mid.getBackground());
		checkParm.setLayoutData(data1);
		checkParm.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_PAR);
		checkParm.setToolTipText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_PAR_TOOLTIP);

		checkEdit = new Button(mid, SWT.CHECK);
		checkEdit.setBackground(mid.getBackground());
		checkEdit.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_EDITTTED);
		checkEdit.setToolTipText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_EDITTTED_TOOLTIP);
		checkEdit.setSelection(true);
		data1 = new GridData();
		data1.horizontalSpan = 6;
		checkEdit.setLayoutData(data1);

		// Must run before the next lines, as it creates checkRetain, whose layout data is then set
		// in this grid.
		createMidComp(mid);
		data1 = new GridData();
		data1.horizontalSpan = 6;
		checkRetain.setLayoutData(data1);

		Composite bottom = new Composite(composite, SWT.NONE);
		bottom.setBackground(composite.getBackground());
		data = new GridData(GridData.FILL_HORIZONTAL);
		bottom.setLayoutData(data);
		layout = new GridLayout();
		layout.marginHeight = 0;
		layout.numColumns = 8;
		bottom.setLayout(layout);

		Label label = new Label(bottom, SWT.NONE);
		label.setBackground(bottom.getBackground());
		label.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_PMR);
		pmr1 = new Text(bottom, SWT.BORDER);
		pmr1.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_PMR_TOOLTIP);
		// Limits are 5, 3, 3 and 4 characters; getPMR joins the filled parts with "-".
		pmr1.setTextLimit(5);
		pmr1.setText("");

		pmr1.addVerifyListener(new NumberOrEmptyValidator());
		data = new GridData();
		data.widthHint = 60;
		pmr1.setLayoutData(data);
		Label pmrLabel = new Label(bottom, SWT.NONE);
		pmrLabel.setText(",");
		pmrLabel.setBackground(bottom.getBackground());
		pmr2 = new Text(bottom, SWT.BORDER);
		pmr2.setTextLimit(3);
		pmr2.setText("");
		pmr2.addVerifyListener(new NumberOrEmptyValidator());
		// pmr2, pmr3 and pmr4 share this one GridData with its 60-pixel width hint.
		pmr2.setLayoutData(data);
		pmrLabel = new Label(bottom, SWT.NONE);
		pmrLabel.setText(",");
		pmrLabel.setBackground(bottom.getBackground());
		pmr3 = new Text(bottom, SWT.BORDER);
		pmr3.setTextLimit(3);
		pmr3.setText("");
		pmr3.addVerifyListener(new NumberOrEmptyValidator());
		pmr3.setLayoutData(data);
		Label verLabel = new Label(bottom, SWT.NONE);
		verLabel.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_VERSION);
		verLabel.setBackground(bottom.getBackground());
		pmr4 = new Text(bottom, SWT.BORDER);
		pmr4.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_VERSION_TOOLTIP);
		pmr4.setTextLimit(4);
		pmr4.setText("");
		pmr4.addVerifyListener(new NumberOrEmptyValidator());
		pmr4.setLayoutData(data);
	}

	protected void createMidComp(Composite midComp) {
		checkRetain = new Button(midComp, SWT.CHECK);
		checkRetain.setBackground(midComp.getBackground());
		checkRetain.setText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_RETAIN);
		checkRetain.setToolTipText(OSCUIMessages.SERVICESQL_GEN_GENGROUP_RETAIN_TOOLTIP);
		checkRetain.setSelection(false);
	}

	/**
	 * Verify listener for the PMR fields: lets through typed letters and digits, backspace and
	 * delete, and any change whose text is empty, as in a deletion; anything else is refused.
	 */
	static class NumberOrEmptyValidator implements org.eclipse.swt.events.VerifyListener {

		public void verifyText(VerifyEvent e) {
			// Checks the typed character, not the inserted text; typing '-' is refused, while
			// deleting a selection, which has empty text, is allowed.
			if (e.character >= '0' && e.character <= '9' || e.character >= 'a' && e.character <= 'z' || e.character >= 'A' && e.character <= 'Z' || (e.character == '\b' || e.character == 127) || e.text.equals(""))
				return;
			else
				e.doit = false;
		}

	}

	/**
	 * Builds the path row and the generate and send buttons; the three-column grid is padded with
	 * empty labels so the buttons sit on rows of their own.
	 */
	private void createGenComposite(Composite composite) {
		//Generate group composite
		Label label = new Label(composite, SWT.NONE);
		label.setBackground(composite.getBackground());
		label.setText(OSCUIMessages.SERVICEWORKLOAD_DIALOG_PATH);
		reportPath = new Text(composite, SWT.BORDER);

		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		if (!composite.getDisplay().getHighContrast()) {
			data.horizontalSpan = 1;
			data.widthHint = 170;
		} else {
			data = new GridData(GridData.BEGINNING);
			data.widthHint = 400;
		}
		reportPath.setLayoutData(data);

		// Keeps the generate button in step with the path; an empty path disables it.
		reportPath.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateEnabledStatus();
			}
		});

		broweButton = new Button(composite, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		broweButton.setLayoutData(data);
		broweButton.setText(OSCUIMessages.SERVICESQL_GEN_BROWSE);
		broweButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dlg = new DirectoryDialog(broweButton.getShell());
				String fileName = dlg.open();
				if (fileName != null) {
					reportPath.setText(fileName);
					// Saved under SS_FILES_PATH, so createControl and init restore the directory
					// next time.
					PrefUIPlugin.getDefault().getPreferenceStore().setValue("SS_FILES_PATH", fileName);
				}

			}
		});

		// Three empty labels fill a whole row of the three-column grid, so the generate button
		// starts a new row.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		geneButton = new Button(composite, SWT.NONE);
		geneButton.setText(OSCUIMessages.SERVICESQL_GEN_GENREPORT);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		geneButton.setLayoutData(data);
		geneButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_GENREPORT_TOOLTIP);
		geneButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				// The first three PMR parts are required before any generation.
				if (!checkPMR())
					return;

				// Strips trailing slashes and backslashes, so "C:\out\\" becomes "C:\out" and "/"
				// can be appended for the demo file names.
				String path = reportPath.getText();
				while (path.length() > 0 && (path.substring(path.length() - 1).equals("\\") || path.substring(path.length() - 1).equals("/")))
					path = path.substring(0, path.length() - 1);

				boolean isDemo = context.isDemo();
				// Demo projects get names from createDemoFiles instead of a real run; all of them
				// are listed and protected.
				if (isDemo) {
					reportFlag = true;
					String[] flist = createDemoFiles(path + "/");
					int size = flist.length;
					fileList.removeAll();
					beginIndexOfSSF = fileList.getItemCount();
					indexOfSSF = beginIndexOfSSF + size - 1;
					// Adds the eight names last to first, and the range 0 to 7 covers them all.
					while (size-- > 0) {
						fileList.add(flist[size]);
					}
					updateEnabledStatus();
					return;
				}

				// Checked on the unstripped text; only an existing directory starts a run.
				File reportpath = new File(reportPath.getText());
				if (reportpath.exists() && reportpath.isDirectory()) {
					try {
						ProgressMonitorDialog dialog = new ProgressMonitorDialog(DBCUIUtil.getShell());
						// fork=true runs SSRunnable outside the UI thread; cancelable=true lets
						// the dialog's cancel button set the monitor's cancel flag, which the wait
						// loops check.
						dialog.run(true, true, createServiceJob());
					} catch (InvocationTargetException e1) {
						OSCMessageDialog.showErrorDialog(e1);
						Tracer.exception(0, className, "Run ServiceSQL", e1);
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exitTraceOnly(className, "run", "exit with InvocationTargetException");
						}
					} catch (InterruptedException e1) {
						OSCMessageDialog.showErrorDialog(e1);
						Tracer.exception(0, className, "Run ServiceSQL", e1);
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exitTraceOnly(className, "run", "exit with InterruptedException");
						}
					} catch (Exception e1) {
						OSCMessageDialog.showErrorDialog(e1);
						Tracer.exception(0, className, "Run ServiceSQL", e1);
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exitTraceOnly(className, "run", "exit with InterruptedException");
						}
					}

					// SSRunnable catches its own errors, so the dialog usually returns normally;
					// this flag tells whether files were produced before warnings are shown and
					// the list refreshed.
					if (fileGeneratedSuccessfully) {
						showWarnings();
						refreshFileList();
						notifyUser();
					}
				} else {
					OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_INVALIDATEPATH_TITLE, OSCUIMessages.SERVICESQL_DIALOG_INVALIDATEPATH);
				}

			}
		});

		sendButton = new Button(composite, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		sendButton.setLayoutData(data);
		sendButton.setText(OSCUIMessages.SERVICESQL_GEN_SEND);
		sendButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_SEND_TOOLTIP);
		sendButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {

				// Demo projects show a restriction message instead of sending; isDemo returns
				// false in the PRM-only model.
				if (isDemo()) {
					MessageBox box = new MessageBox(Display.getCurrent().getShells()[0], SWT.ICON_INFORMATION);
					box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
					box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
					box.open();
					return;
				}

				if (!checkPMR())
					return;

				try {
					// Takes the latest field values before the job runs, since the runnable is
					// given ftpProperties itself.
					updateFTPProperties();
					ProgressMonitorDialog dialog = new ProgressMonitorDialog(DBCUIUtil.getShell());
					dialog.run(true, true, createSendFileJob());
				} catch (InvocationTargetException e1) {
					OSCMessageDialog.showErrorDialog(e1);
					Tracer.exception(0, className, "Send Query Environment file", e1);
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exitTraceOnly(className, "run", "exit with InvocationTargetException");
					}
				} catch (InterruptedException e1) {
					OSCMessageDialog.showErrorDialog(e1);
					Tracer.exception(0, className, "Send Query Environment file", e1);
					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exitTraceOnly(className, "run", "exit with InterruptedException");
					}
				}
			}
		});

		new Label(composite, SWT.NONE);
		includeButton = new Button(composite, SWT.CHECK);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		data.horizontalSpan = 3;
		includeButton.setLayoutData(data);
		includeButton.setText(OSCUIMessages.SERVICESQL_GEN_INCLUDEAR);
		includeButton.setVisible(false);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		composite.layout();
	}

	/**
	 * Reads all options from the widgets here on the UI thread, because the runnable runs on
	 * another thread and cannot read them.
	 */
	protected IRunnableWithProgress createServiceJob() {

		SQL sql = context.getVersion().getSQL();

		Properties finalServiceSQLProperties = getProperties();
		return new SSRunnable(context, finalServiceSQLProperties);

	}

	/**
	 * Returns serviceSQLInfo's warnings, either an OSCMessage or a List of them as showWarnings
	 * expects, or null when there are none.
	 */
	protected Object getWarnings() {

		if (serviceSQLInfo != null && serviceSQLInfo.getWarningMessages() != null) {

			return serviceSQLInfo.getWarningMessages();
		}

		return null;
	}

	/**
	 * Opens one warning dialog per message; a List is walked from its last element to its first.
	 */
	protected void showWarnings() {
		Object message = getWarnings();
		OSCMessage current = null;
		try {

			if (message != null && message instanceof OSCMessage) {
				current = (OSCMessage) message;
				OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING, current.getString());
			} else if (message != null && message instanceof java.util.List) {
				int length = ((java.util.List) message).size();
				while (length-- > 0) {
					current = (OSCMessage) ((java.util.List) message).get(length);
					OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING, current.getString());
				}
			}
		} catch (ResourceReaderException e) {
			// A message whose text can't be loaded ends the loop; its resource ID is logged and
			// the remaining messages are not shown.
			if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
				GUIUtil.exceptionLogTrace(e, className, "showSSWarnings", "Failed to load Query Environment information's worning message whose resource ID is: " + current.getResourceID());
			}
		}
	}

	/**
	 * syncExec puts the dialog on the UI thread; the message ends with the output path.
	 */
	protected void notifyUser() {
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.REPORT_PAGE_FINISH_DLG_TITLE, OSCUIMessages.REPORT_PAGE_FINISH_DLG_MSG + reportPath.getText());
			}
		});
	}

	/**
	 * Builds demo names without writing any files. Six names share a "Pli8.D<yymmdd>.V9<hhmm>."
	 * prefix and end in ddl, log, parm, sql, stats and colstats; two XML names carry the current
	 * time in milliseconds.
	 */
	protected String[] createDemoFiles(String path) {
		String[] result = new String[8];

		Calendar calendar = Calendar.getInstance();
		String pli8Date = "D";

		// Adding 1900 keeps the last two digits, since 1900 ends in 00, and substring(2) takes
		// those two digits of the four-digit sum.
		pli8Date += String.valueOf(calendar.get(Calendar.YEAR) + 1900).substring(2);

		if (calendar.get(Calendar.MONTH) + 1 > 9) {
			pli8Date += calendar.get(Calendar.MONTH) + 1;
		} else {
			pli8Date += "0" + (calendar.get(Calendar.MONTH) + 1);
		}

		if (calendar.get(Calendar.DATE) > 9) {
			pli8Date += calendar.get(Calendar.DATE);
		} else {
			pli8Date += "0" + calendar.get(Calendar.DATE);
		}

		String pli8Hour = "V9";
		if (calendar.get(Calendar.HOUR_OF_DAY) > 9) {
			pli8Hour += calendar.get(Calendar.HOUR_OF_DAY);
		} else {
			pli8Hour += "0" + calendar.get(Calendar.HOUR_OF_DAY);
		}

		if (calendar.get(Calendar.MINUTE) > 9) {
			pli8Hour += calendar.get(Calendar.MINUTE);
		} else {
			pli8Hour += "0" + calendar.get(Calendar.MINUTE);
		}

		// Single-digit month, day, hour and minute got a leading zero above, so 3 became "03" and
		// each part has a fixed width.
		String prefix = path + "Pli8." + pli8Date + "." + pli8Hour + ".";
		result[0] = prefix + "ddl";
		result[1] = prefix + "log";
		result[2] = prefix + "parm";
		result[3] = prefix + "sql";
		result[4] = prefix + "stats";
		result[5] = prefix + "colstats";
		result[6] = path + "epInfo_" + calendar.getTimeInMillis() + ".xml";
		result[7] = path + "ParseInfo_" + calendar.getTimeInMillis() + ".xml";

		return result;
	}

	/**
	 * Demo check that the PRM-only model bypasses, so sending stays allowed there.
	 */
	protected boolean isDemo() {
		if (model == PRM_ONLY_MODEL) {
			return false;
		}
		boolean isDemo = context.isDemo();
		return isDemo;
	}

	/**
	 * Builds the FTP tab in a four-column grid: server, port, user, password and directory, a
	 * proxy button, and the file list with add and remove buttons. Each field's modify listener
	 * re-checks the send button.
	 */
	private void createFTPGroup(Composite group) {
		GridLayout gl = new GridLayout();
		gl.numColumns = 4;
		group.setLayout(gl);

		GridData data = new GridData(GridData.FILL_BOTH);
		group.setLayoutData(data);

		Label label = new Label(group, SWT.NONE);
		label.setBackground(group.getBackground());
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_SERVER);
		serverText = new Combo(group, SWT.BORDER);
		serverText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_SERVERNAME_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		serverText.setLayoutData(data);

		serverText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateSendButtonStatus();
			}
		});

		label = new Label(group, SWT.NONE);
		label.setBackground(group.getBackground());
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_PORT);
		portText = new Text(group, SWT.BORDER);
		portText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_PORT_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		portText.setLayoutData(data);
		portText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateSendButtonStatus();
			}
		});

		label = new Label(group, SWT.NONE);
		label.setBackground(group.getBackground());
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_USER);
		userText = new Text(group, SWT.BORDER);
		userText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_USER_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		userText.setLayoutData(data);
		userText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateSendButtonStatus();
			}
		});

		label = new Label(group, SWT.NONE);
		label.setBackground(group.getBackground());
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_PASSWORD);
		passwordText = new Text(group, SWT.BORDER | SWT.PASSWORD);
		passwordText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_PASSWORD_TOOLTIP);
		data = new GridData(GridData.FILL_HORIZONTAL);
		passwordText.setLayoutData(data);
		passwordText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateSendButtonStatus();
			}
		});

		label = new Label(group, SWT.NONE);
		label.setBackground(group.getBackground());
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_DIRECTORY);
		directoryText = new Text(group, SWT.BORDER);
		data = new GridData(GridData.FILL_HORIZONTAL);
		directoryText.setLayoutData(data);
		directoryText.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_DIRECTORY_TOOLTIP);
		directoryText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				updateSendButtonStatus();
			}
		});

		proxyButton = new Button(group, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_END);
		data.horizontalSpan = 4;
		proxyButton.setLayoutData(data);
		proxyButton.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_PROXY);
		proxyButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_PROXY_TOOLTIP);
		proxyButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ProxyDialog dialog = new ProxyDialog(proxyButton.getShell());
				dialog.open();
			}
		});

		//file list options
		Composite group1 = new Composite(group, SWT.NONE);
		group1.setBackground(group.getBackground());
		gl = new GridLayout();
		gl.numColumns = 4;
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 4;
		group1.setLayout(gl);
		group1.setLayoutData(data);

		label = new Label(group1, SWT.NONE);
		label.setBackground(group1.getBackground());
		data = new GridData(GridData.VERTICAL_ALIGN_BEGINNING);
		data.verticalSpan = 4;
		label.setLayoutData(data);
		label.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_FILELIST);
		fileList = new List(group1, SWT.V_SCROLL | SWT.MULTI | SWT.BORDER | SWT.H_SCROLL);
		data = new GridData(GridData.FILL_BOTH);
		data.verticalSpan = 4;
		data.horizontalSpan = 2;
		fileList.setLayoutData(data);
		// Selection changes refresh the remove button, which stays off while only protected files
		// are selected.
		fileList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateEnabledStatus();
			}
		});
		addButton = new Button(group1, SWT.NONE);
		addButton.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_ADD);
		addButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_ADD_TOOLTIP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 100;
		addButton.setLayoutData(data);
		addButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Multi-file chooser starting at the C drive root; all chosen names share the
				// chooser's final directory.
				FileDialog dlg = new FileDialog(broweButton.getShell(), SWT.MULTI);
				dlg.setFilterPath("c:\\");
				dlg.open();
				String fileNames[] = dlg.getFileNames();
				String filePath = dlg.getFilterPath();
				// Cancelling the chooser yields no names, and the handler stops.
				int length = fileNames.length;
				if (length < 1) {
					return;
				}

				java.util.List existFileNames = new ArrayList();
				String fileName = "";
				// Adds each new full path, last chosen first, and collects the paths already
				// listed.
				while (length-- > 0) {
					fileName = filePath + File.separator + fileNames[length];
					String[] items = fileList.getItems();
					if (!Arrays.asList(items).contains(fileName)) {
						fileList.add(fileName);
					} else {
						existFileNames.add(fileName);
					}
				}
				// Lists the repeated paths by cutting the brackets off List.toString, so [a, b]
				// shows as "a, b".
				if (!existFileNames.isEmpty()) {
					String message = existFileNames.toString();
					message = message.substring(1);
					message = message.substring(0, message.length() - 1);
					OSCMessageDialog.showWarningDialog(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_FILE_EXIST, message + "\r\n" + OSCUIMessages.SERVICESQL_GEN_FTPGROUP_FILE_EXIST);
				}
				updateSendButtonStatus();

			}
		});

		removeFilesButton = new Button(group1, SWT.NONE);
		removeFilesButton.setText(OSCUIMessages.SERVICESQL_GEN_FTPGROUP_REMOVE);
		removeFilesButton.setToolTipText(OSCUIMessages.SERVICESQL_GENPAGE_REMOVE_TOOLTIP);
		data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.widthHint = 100;
		removeFilesButton.setLayoutData(data);

		removeFilesButton.setEnabled(false);
		// Removes the selected files outside the protected range. User-added files lie after that
		// range, which starts at 0, so removing them never shifts the protected indices.
		removeFilesButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				int[] indices = fileList.getSelectionIndices();
				int length = indices.length;
				// Walks the selection array from its end; protected indices are skipped.
				while (length-- > 0) {
					// generated files cannot be removed
					if (indices[length] <= indexOfSSF && indices[length] >= beginIndexOfSSF)
						continue;
					fileList.remove(indices[length]);
				}

				updateEnabledStatus();
				updateSendButtonStatus();
			}
		});

	}

	/**
	 * Recomputes which controls are usable. Generate needs a path and a live connection, and must
	 * not be blocked by a version-10 server without the stored procedure; the FTP controls follow
	 * reportFlag.
	 */
	protected void updateEnabledStatus() {

		if (reportPath.getText().trim().equals("") || isv10andNoSP || !isDBConnectionAvailable()) {
			geneButton.setEnabled(false);
		} else
			geneButton.setEnabled(true);

		// The include checkbox is hidden and kept disabled.
		includeButton.setEnabled(false);
		setFTPStatus(reportFlag);

		// PRM-only model: the generation options and path are locked, and send is enabled without
		// the usual checks.
		if (model == PRM_ONLY_MODEL) {
			converCombo.setEnabled(false);
			checkParm.setEnabled(false);
			checkEdit.setEnabled(false);
			checkRetain.setEnabled(false);
			broweButton.setEnabled(false);
			reportPath.setEnabled(false);

			// send button can be pressed always
			sendButton.setEnabled(true);
		}
	}

	/**
	 * Send needs at least one file, reportFlag, and non-blank server, port, directory, user and
	 * password; a blank password disables it even with files listed.
	 */
	protected void updateSendButtonStatus() {
		sendButton.setEnabled(fileList.getItemCount() > 0 && reportFlag && !serverText.getText().trim().equals("") && !portText.getText().trim().equals("") && !directoryText.getText().trim().equals("") && !userText.getText().trim().equals("") && !passwordText.getText().trim().equals(""));
	}

	private void setFTPStatus(boolean enabled) {
		fileList.setEnabled(enabled);
		if (enabled) {
			fileList.setBackground(ImageEntry.getWhiteBackground());
		} else {
			fileList.setBackground(ImageEntry.COLOR_WIDGET_BACKGROUND);
		}
		addButton.setEnabled(enabled);
		// Remove is enabled only while a removable file is selected.
		removeFilesButton.setEnabled(enabled && eraseAbleFileSelected());
		updateSendButtonStatus();
	}

	/**
	 * True when any selected index is outside the protected range. With range 0 to 3, selection 1
	 * and 5 gives true, selection 1 and 2 gives false, and no selection gives false.
	 */
	private boolean eraseAbleFileSelected() {

		int[] indexes = fileList.getSelectionIndices();
		int length = indexes.length;

		while (length-- > 0) {
			if (indexes[length] <= indexOfSSF && indexes[length] >= beginIndexOfSSF) {
				continue;
			} else
				return true;
		}

		return false;

	}

	/**
	 * The first three PMR parts must be non-blank. The fourth is optional, and without it getPMR
	 * joins three parts instead of four.
	 */
	private boolean checkPMR() {
		String p1 = pmr1.getText().trim();
		String p2 = pmr2.getText().trim();
		String p3 = pmr3.getText().trim();

		if (p1.equals("") || p2.equals("") || p3.equals("")) {
			OSCMessageDialog.showWarningDialog(OSCUIMessages.DIALOG_WARNING, OSCUIMessages.SERVICESQL_DIALOG_PMRMISSING);
			return false;
		}
		return true;
	}

	/**
	 * Work of the generate button, run by a ProgressMonitorDialog off the UI thread. It explains
	 * when needed, parses when needed, runs ServiceSQL, and finally saves the explain and parse
	 * info next to the output. Results go into the view's fields, and errors are reported through
	 * excptionAnalysor rather than thrown.
	 */
	protected class SSRunnable implements IRunnableWithProgress {

		IContext context;

		Properties finalServiceSQLProperties;

		/**
		 * Explain mode: 0 runs a fresh explain and parse, 2 reuses an ExplainInfo and ParseInfo
		 * already on the SQL. Read from EXPLAIN_MODE, and set to 2 for a workload statement that
		 * was already explained.
		 */
		protected int mode = 0;

		public SSRunnable(IContext context, Properties finalServiceSQLProperties) {
			this.context = context;
			this.finalServiceSQLProperties = finalServiceSQLProperties;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

			// UNKNOWN total work, as the steps report only subtasks.
			monitor.beginTask("", IProgressMonitor.UNKNOWN);

			try {
				// Cleared first, so a failed or cancelled run leaves no success flag from an
				// earlier run.
				fileGeneratedSuccessfully = false;
				monitor.subTask(OSCUIMessages.PROGRESS_COLLECTEXPLAININFO);

				// A copy, so the REEXPLAIN and REFRESHSTATS values set by reExplain don't change
				// the context's own options.
				Properties paras = (Properties) context.getContextOptions().clone();

				try {
					// A non-numeric EXPLAIN_MODE leaves mode at 0.
					mode = Integer.parseInt(paras.getProperty("EXPLAIN_MODE", String.valueOf(0)));
				} catch (NumberFormatException e) {
					//ignore
				}

				SQL sql = context.getVersion().getSQL();

				Timestamp lastExplainTs = (Timestamp) sql.getAttr("LAST_EXPLAIN_TS");
				String fromWorkload = (String) sql.getAttr("FROM_WORKLOAD");
				String isWCCstatment = (String) sql.getAttr("WCC_STATEMENT");
				String explainStatus = (String) sql.getAttr("EXPLAIN_STATUS");

				// an already explained workload statement uses the existing information (mode 2)
				if (lastExplainTs != null && fromWorkload != null && fromWorkload.equals("Y") && isWCCstatment != null && isWCCstatment.equals("Y") && (explainStatus != null && !explainStatus.equals("NONE")))
					mode = 2;

				// Explains when the text is non-blank and no reusable ExplainInfo exists. mode is
				// then reset to 0 so needParse also parses again; mode 2 without an ExplainInfo
				// leads to both explain and parse.
				if (sql.getText() != null && !sql.getText().trim().equals("") && needReexplain(sql)) {

					// Gives the SQL a QUERYNO before explain when it has none.
					getPropQueryNo(sql);

					mode = 0;
					monitor.subTask(OSCUIMessages.PROGRESS_COLLECTEXPLAININFO);
					Explainer explainer = new Explainer();

					try {

						doExplain(explainer, monitor, sql, paras);
						// The processor reports errors through the notification. A DSOEException
						// that qualifies for re-explain is retried without asking; another
						// exception is shown and ends the run; a DSOEException that doesn't
						// qualify lets the run go on to parsing.
						if (notification.data instanceof DSOEException) {

							if (needReexplain(paras, (DSOEException) notification.data)) {
								reExplain(monitor, paras, sql, explainer);
							}

						} else if (notification.data instanceof Exception) {
							excptionAnalysor.analysisExplainNotificationExceptin((Exception) notification.data);
							return;
						}
					} catch (DSOEException e) {
						// A thrown DSOEException that doesn't qualify is shown and ends the run.
						// One that does qualify makes the user confirm first, and a refusal lets
						// the run go on without a second explain.
						if (!needReexplain(paras, e)) {
							excptionAnalysor.analysisExplainExceptin(monitor, e);
							return;
						} else if (askForReexplain()) {
							reExplain(monitor, paras, sql, explainer);
						}
					} catch (RuntimeException ex) {
						// Runtime errors are shown and end the run.
						OSCMessageDialog.showErrorDialog(ex);
						Tracer.exception(0, className, "Explain", ex);
						return;
					} catch (Exception e) {
						// Also reached when the user cancels, since doExplain then throws a plain
						// Exception; the Exception overload returns silently while the monitor is
						// cancelled.
						excptionAnalysor.analysisExplainExceptin(monitor, e);
						return;
					}

				}

				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.traceOnly(className, "Explain", "Explain done");
				}

				monitor.subTask(OSCUIMessages.PROGRESS_FORMATACTION_PARSESQL);

				// Separate copy for parsing, so the SCHEMA change below stays within this step.
				Properties parameters = (Properties) paras.clone();
				String schema = parameters.getProperty("SCHEMA");
				// The schema put back after parsing is the connection's SQLID when a connection
				// wrapper exists, otherwise the option's SCHEMA.
				if (context.getConnectionWrapper() != null) {
					schema = context.getConnectionWrapper().getSqlid();
				}

				// Parsing runs with SCHEMA set to the SQLID option when one is given.
				if (parameters.getProperty("SQLID") != null) {
					parameters.setProperty("SCHEMA", parameters.getProperty("SQLID"));
				}

				// parse sql
				if (sql != null && !sql.getText().trim().equals("") && needParse(sql)) {
					Parser parser = new Parser();
					if (doParseQuery(parser, monitor, sql, parameters, ParseInfo.class.getName()) == Status.CANCEL_STATUS) {
						// A cancelled or failed parse ends the run with fileGeneratedSuccessfully
						// still false.
						parameters.setProperty("SCHEMA", schema);
						if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
							GUIUtil.exitLogTrace(className, "processParser", "Failed to parse the SQL.");
						}

						return;
					}
				}

				parameters.setProperty("SCHEMA", schema);

				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.infoLogTrace(className, "processParser", "Succeeded to parse the SQL.");
				}

				monitor.subTask(OSCUIMessages.PROGRESS_SERVICESQL);

				ServiceSQL processor = new ServiceSQL();

				// Starts ServiceSQL asynchronously with the options read from the widgets; the
				// result arrives through notify().
				processor.asyncProcess(context.getConnection(), sql, finalServiceSQLProperties, ReviewSingleQueryEnvCaptureView.this);

				// The loop below reads this info's status, so the info must already be on the SQL
				// when asyncProcess returns.
				serviceSQLInfo = ((ServiceSQLInfo) sql.getInfo(ServiceSQLInfo.class.getName()));

				// Polls each second until a notification exists and the status has left STARTED.
				// On cancel it calls forceCancel and ends the run; errors while waiting are shown
				// and the loop keeps waiting.
				while (notification == null || serviceSQLInfo.getStatus().equals(SQLInfoStatus.STARTED)) {
					try {
						Thread.sleep(1000);
						if (monitor.isCanceled()) {
							serviceSQLInfo.forceCancel();
							return;
						}
					} catch (InterruptedException e) {
						OSCMessageDialog.showErrorDialog(e);
						Tracer.exception(0, className, "ServiceSQL process", e);
					} catch (Exception e) {
						OSCMessageDialog.showErrorDialog(e);
						Tracer.exception(0, className, "ServiceSQL Process", e);
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.exitTraceOnly(className, "run", "exit with general exception. serviceSQLInfo.getstaus is null or not: " + (serviceSQLInfo == null) + "; sql object is null or not: " + (sql == null));
						}
					}
				}

				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.traceOnly(className, "ServiceSQL", "ServiceSQL done");
				}

				// Shows an exception carried by the notification. Other data is passed over, and
				// the run goes on to save the info files either way.
				excptionAnalysor.analysisExplainNotificationExceptin((Object) notification.data);

				// OUTPUT_DIR holds the stripped path from getProperties.
				String filesavePath = (String) finalServiceSQLProperties.get("OUTPUT_DIR");

				SQLInfo info = sql.getInfo(ExplainInfo.class.getName());
				if (info != null) {
					// Stores the saved file's path for refreshFileList, which renames the file to
					// the generated files' prefix.
					sql.setAttr(SS_EXPLAINFILE_TEMP, info.save(filesavePath));
				}

				info = sql.getInfo(ParseInfo.class.getName());
				if (info != null) {
					sql.setAttr(SS_PARSERFILE_TEMP, info.save(filesavePath));
				}

				// fileGeneratedSuccessfully is set true even when the status is not COMPLETED;
				// jobFinish tells the two cases apart.
				jobFinish = serviceSQLInfo.getStatus().equals(SQLInfoStatus.COMPLETED);
				fileGeneratedSuccessfully = true;
			} catch (DSOEException e) {
				excptionAnalysor.analysisServiceExceptin(e);
			} catch (Exception e) {
				excptionAnalysor.analysisServiceExceptin(e);
			}

		}

		/**
		 * Explain is skipped only in mode 2 when an ExplainInfo is already attached.
		 */
		private boolean needReexplain(SQL sql) {
			if (mode == 2 && sql.getInfo(ExplainInfo.class.getName()) != null) {
				// we should use the existing one
				return false;
			} else
				return true;
		}

		/**
		 * Same rule as needReexplain(SQL), applied to the ParseInfo.
		 */
		private boolean needParse(SQL sql) {
			if (mode == 2 && sql.getInfo(ParseInfo.class.getName()) != null) {
				// we should use the existing one
				return false;
			} else
				return true;
		}

		/**
		 * Runs on the progress thread, so the confirm dialog is opened through syncExec on the UI
		 * thread; the one-element array carries the answer out of the Runnable.
		 */
		private boolean askForReexplain() {
			final boolean[] confirmed = new boolean[1];
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					confirmed[0] = MessageDialog.openConfirm(Display.getDefault().getShells()[0], OSCUIMessages.PROGRESS_RESETPARAMETER, OSCUIMessages.PROGRESS_RESETPARAMETER_DESC);
				}
			});
			return confirmed[0];
		}

		/**
		 * Sets QUERYNO from the context option of the same name, or "110" when that option is
		 * missing, and only if the SQL has no QUERYNO or an empty one. A non-numeric option makes
		 * new Integer throw, which run reports as a service error.
		 */
		private void getPropQueryNo(SQL sql) {
			String queryno = "";
			Object obj = sql.getAttr("QUERYNO");
			if (obj != null) {
				queryno = obj.toString();
			}

			if (queryno.equals("")) {
				sql.setAttr("QUERYNO", new Integer(context.getContextOptions().getProperty("QUERYNO", "110")));
			}
		}

		/**
		 * Qualifies for re-explain only for the one message resource ID tested here, and only when
		 * REEXPLAIN is "NO".
		 */
		private boolean needReexplain(Properties paras, DSOEException e) {
			if (e.getOSCMessage().getResourceID().equals("03010202") && (paras.getProperty("REEXPLAIN").equals("NO")))
				return true;
			return false;
		}

		/**
		 * Sets REEXPLAIN and REFRESHSTATS to YES on paras, which is later cloned for parsing too,
		 * and explains again. Errors are shown but not thrown, so the run continues.
		 */
		private void reExplain(IProgressMonitor monitor, Properties paras, SQL sql, Explainer explainer) {
			if (GUIUtil.isTraceEnabled()) {
				GUIUtil.traceOnly(className, "run", "retry with setting reexplain to YES");
			}

			paras.setProperty("REEXPLAIN", "YES");
			paras.setProperty("REFRESHSTATS", "YES");

			try {
				doExplain(explainer, monitor, sql, paras);
			} catch (DSOEException e) {
				excptionAnalysor.analysisExplainExceptin(monitor, e);
			} catch (Exception e) {
				excptionAnalysor.analysisExplainExceptin(monitor, e);
			}
		}

		/**
		 * Explains the statement and waits for it. The text is cleaned for explain and put back in
		 * the finally block; FOLDTOUPPER upper-cases SCHEMA and SQLID in a copy of the options;
		 * cancelling throws so the caller stops.
		 */
		private void doExplain(Explainer explainer, IProgressMonitor monitor, SQL sql, Properties contextProps) throws Exception, DSOEException {

			String text = sql.getText();
			sql.setText(SQLCleaner.cleanForExplain(sql.getText()));

			Properties parameters = (Properties) contextProps.clone();
			if (contextProps.getProperty("FOLDTOUPPER") != null && contextProps.getProperty("FOLDTOUPPER").equals("YES")) {

				if (contextProps.get("SCHEMA") != null) {
					String schema = (contextProps.getProperty("SCHEMA")).toUpperCase();
					parameters.setProperty("SCHEMA", schema);
				}
				if (contextProps.get("SQLID") != null) {
					String sqlid = (contextProps.getProperty("SQLID")).toUpperCase();
					parameters.setProperty("SQLID", sqlid);
				}
			}

			//bind DGTT
			Connection conn = context.getConnection();
			// The DGTT definitions are bound on the connection before the explain and freed after
			// the wait loop, also when it is cancelled or fails.
			DGTTDefinationGetter dgttGetter = new DGTTDefinationGetter(context);
			DGTTDefinationBinder dgttBinder = new DGTTDefinationBinder(dgttGetter.getDdls(), new ConsoleImpl());

			dgttBinder.bind(conn);

			try {
			explainer.asyncProcess(context.getConnection(), sql, parameters, ReviewSingleQueryEnvCaptureView.this);
			ExplainInfo epInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());

			// Waits until a notification exists and the status is set and not STARTED; a null
			// status counts as still running.
			while (notification == null || epInfo.getStatus() == null || epInfo.getStatus().equals(SQLInfoStatus.STARTED)) {
				try {
					Thread.sleep(1000);
					if (monitor.isCanceled()) {
						epInfo.forceCancel();
						if (GUIUtil.isTraceEnabled()) {
							GUIUtil.traceOnly(className, "run", "explainInfo is null or not: " + (epInfo == null));
						}

						if (GUIUtil.isTraceEnabled()) {

							GUIUtil.exitTraceOnly(className, "run", "exit with user cancelling");
						}

						// A plain Exception, which run hands to analysisExplainExceptin; that
						// overload stays quiet because the monitor is cancelled.
						throw new Exception();
					}
				} catch (InterruptedException e) {
					Tracer.exception(0, className, "Explain", e);

					if (GUIUtil.isTraceEnabled()) {

						GUIUtil.exitTraceOnly(className, "run", "exit with interrupted exception");

					}

					throw e;
				} catch (Exception e) {
					Tracer.exception(0, className, "Explain", e);

					if (GUIUtil.isTraceEnabled()) {

						GUIUtil.exitTraceOnly(className, "run", "exit with general exception. " + "explainInfo is null or not: " + (epInfo == null) + "; sql:  is null or not: " + (sql == null));

					}
					throw e;
				}

			}

			} finally {
			dgttBinder.free(conn);

			// Puts the original text back after the explain, also on failure or cancel.
			sql.setText(text);
			}
		}

		/**
		 * Runs a processor and waits for it. Returns Status.CANCEL_STATUS after a cancel, an
		 * interruption, any error, or an exception in the notification, and null on success; the
		 * caller compares only against CANCEL_STATUS. Errors from the notification or from before
		 * the wait are shown in a dialog, while those during the wait are only traced.
		 */
		private IStatus doParseQuery(Processor processor, IProgressMonitor monitor, SQL sql, Properties contextProps, String name) throws Exception, DSOEException {
			try {
				if (GUIUtil.isTraceEnabled()) {

					GUIUtil.traceOnly(className, "run", "Begin to process the SQL.");
				}

				Properties parameters = (Properties) contextProps.clone();
				if (contextProps.getProperty("FOLDTOUPPER") != null && contextProps.getProperty("FOLDTOUPPER").equals("YES")) {

					if (contextProps.get("SCHEMA") != null) {
						String schema = (contextProps.getProperty("SCHEMA")).toUpperCase();
						parameters.setProperty("SCHEMA", schema);
					}
					if (contextProps.get("SQLID") != null) {
						String sqlid = (contextProps.getProperty("SQLID")).toUpperCase();
						parameters.setProperty("SQLID", sqlid);
					}
				}

				processor.asyncProcess(context.getConnection(), sql, parameters, ReviewSingleQueryEnvCaptureView.this);

				// Info looked up by the given class name, so the same loop serves any processor.
				SQLInfo info = sql.getInfo(name);
				while (notification == null || info.getStatus() == null || info.getStatus().equals(SQLInfoStatus.STARTED)) {
					try {
						Thread.sleep(1000);
						if (monitor.isCanceled()) {
							info.forceCancel();
							if (GUIUtil.isTraceEnabled()) {

								GUIUtil.exitTraceOnly(className, "run", "exit with user cancelling");

							}
							return Status.CANCEL_STATUS;
						}
					} catch (InterruptedException e) {
						info.forceCancel();
						Tracer.exception(0, className, "run", e);
						if (GUIUtil.isTraceEnabled()) {

							GUIUtil.exitTraceOnly(className, "run", "exit with interrupted exception");

						}
						return Status.CANCEL_STATUS;
					} catch (Exception e) {
						info.forceCancel();
						Tracer.exception(0, className, "run", e);
						if (GUIUtil.isTraceEnabled()) {

							GUIUtil.exitTraceOnly(className, "run", "exit with general exception. " + "SQLInfo is null or not: " + (info == null) + "; sql object is null or not: " + (sql == null));

						}
						return Status.CANCEL_STATUS;
					}

				}

				Notification N = (Notification) notification;

				if (N.data instanceof DSOEException) {
					OSCMessageDialog.showErrorDialog((DSOEException) N.data);

					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exitTraceOnly(className, "run", "exit with OSCException");
					}

					return Status.CANCEL_STATUS;
				} else if (N.data instanceof Exception) {
					OSCMessageDialog.showErrorDialog((Exception) N.data);

					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exitTraceOnly(className, "run", "exit with Exception");
					}

					return Status.CANCEL_STATUS;
				}

			} catch (DSOEException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, className, "run", e);

				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exitTraceOnly(className, "run", "exit with osc exception");
				}

				return Status.CANCEL_STATUS;

			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, className, "run", e);

				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exitTraceOnly(className, "run", "exit with runtime exception");
				}

				return Status.CANCEL_STATUS;

			}

			return null;
		}

	}

	/**
	 * Send job of the PRM-only model. It zips the trace files and the listed files into one
	 * archive named after the PMR, uploads it on an UploadThread, and deletes it afterwards.
	 */
	protected class SendPMRFileRunalbe implements IRunnableWithProgress {

		Properties finalSendFileProperties;

		public SendPMRFileRunalbe(Properties finalSendFileProperties) {
			this.finalSendFileProperties = finalSendFileProperties;

		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

			monitor.beginTask(OSCUIMessages.PROGRESS_SENDSSFILE, IProgressMonitor.UNKNOWN);
			monitor.subTask("");
			Tracer.getTraceFileNames();
			// A set, so a file that is both traced and listed is zipped once.
			final Set uploadFileNames = new HashSet(Tracer.getTraceFileNames());
			// fileList belongs to the UI thread, so it is read through syncExec.
			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					getFileNameList(uploadFileNames);
				}
			});
			// Names of files that no longer exist are dropped.
			ArrayList uploadFileList = getUploadFileList(uploadFileNames);

			Display.getDefault().syncExec(new Runnable() {
				public void run() {
					// PMR widgets are read on the UI thread; parts "12345", "678" and "901" give
					// TEMP_PATH plus "12345-678-901.zip".
					pmrFileName = DSOEConstants.TEMP_PATH + getPMR() + ".zip";
				}
			});

			WizardFileManager.createZipPorjectFile(uploadFileList, pmrFileName);

			// Points ADDITIONAL_FILES at the zip. createSendFileJob passes ftpProperties as
			// finalSendFileProperties, so the upload thread sees this value.
			ftpProperties.setProperty("ADDITIONAL_FILES", pmrFileName);

			UploadThread ut = new UploadThread(finalSendFileProperties);
			ut.start();
			// Polls each second. On cancel the thread is told through setCancel, which only keeps
			// it from reporting an error, and waiting stops.
			while (!ut.isFinish()) {
				Thread.sleep(1000);
				if (monitor.isCanceled()) {
					ut.setCancel(true);
					break;
				}
			}

			// The zip is deleted whether the upload finished or was cancelled.
			WizardFileManager.deleteFile(pmrFileName);
			sentPMRFile = true;
			if (monitor.isCanceled()) {
				return;
			}
		}

		private ArrayList getUploadFileList(final Set uploadFileNames) {
			ArrayList uploadFileList = new ArrayList();
			Iterator iterator = uploadFileNames.iterator();
			while (iterator.hasNext()) {
				String fileName = (String) iterator.next();
				File file = new File(fileName);
				if (file.exists()) {
					uploadFileList.add(file);
				}
			}
			return uploadFileList;
		}
	}

	protected void updateFinishButton() {}

	/**
	 * Adds every fileList entry to the set; must run on the UI thread.
	 */
	private void getFileNameList(Set traceFileNames) {
		for (int i = 0; i < fileList.getItems().length; i++) {
			traceFileNames.add(fileList.getItems()[i]);
		}
	}

	/**
	 * Send job of the service modes: uploads the files for the current SQL using ftpProperties.
	 */
	protected class SendSSFileRunalbe implements IRunnableWithProgress {

		IContext context;

		Properties finalSendFileProperties;

		public SendSSFileRunalbe(IContext context, Properties finalSendFileProperties) {
			this.context = context;
			this.finalSendFileProperties = finalSendFileProperties;
		}

		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

			monitor.beginTask(OSCUIMessages.PROGRESS_SENDSSFILE, IProgressMonitor.UNKNOWN);

			FileTransportImpl ftp = new FileTransportImpl();

			try {
				monitor.subTask("");

				SQL sql = context.getVersion().getSQL();

				if (sql.getInfo(ServiceSQLInfo.class.getName()) == null) {
					//make sure the SQL has a ServiceSQLInfo before uploading
					sql.addInfo(new ServiceSQLInfoImpl());
				}

				// A DSOEException from the upload is shown and traced. Other exceptions leave run,
				// and ProgressMonitorDialog passes them to the send handler wrapped in an
				// InvocationTargetException.
				ftp.uploadFiles(sql, finalSendFileProperties);

				OSCMessageDialog.showInformationDialog(OSCUIMessages.SERVICE_FILES_SENDING_DIALOG_TITLE, OSCUIMessages.SERVICE_FILES_SENDING_DIALOG_MESSAGE);

			} catch (DSOEException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, className, "Send File", e);

				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exitTraceOnly(className, "sendFile", "error occured when send file to ftp");
				}

			}

			if (monitor.isCanceled()) {
				return;
			}
		}

	}

	/**
	 * Runs uploadFiles off the progress thread, so SendPMRFileRunalbe can keep checking for
	 * cancel.
	 */
	protected class UploadThread extends Thread {

		/**
		 * volatile so the polling thread sees the write made in the finally block.
		 */
		private volatile boolean finish;

		private boolean cancel;

		private FileTransportImpl ftp = new FileTransportImpl();

		private Properties ftpProperties;

		public UploadThread(Properties ftpProperties) {
			this.ftpProperties = ftpProperties;
		}

		public void run() {
			try {
				ftp.uploadFiles(null, ftpProperties);
				OSCMessageDialog.showInformationDialog(OSCUIMessages.SERVICE_FILES_SENDING_DIALOG_TITLE, OSCUIMessages.SERVICE_FILES_SENDING_DIALOG_MESSAGE);

			} catch (DSOEException e) {
				if (!cancel) {
					OSCMessageDialog.showErrorDialog(e);
					Tracer.exception(0, className, "Send File", e);

					if (GUIUtil.isTraceEnabled()) {
						GUIUtil.exitTraceOnly(className, "sendFile", "error occured when send file to ftp");
					}
				}
			} finally {
				// Set in finally, so the poll ends even when uploadFiles throws.
				finish = true;
			}
		}

		public boolean isFinish() {
			return finish;
		}

		public boolean isCancel() {
			return cancel;
		}

		public void setCancel(boolean cancel) {
			this.cancel = cancel;
		}

	}

	/**
	 * Called by the processors; it only stores the notification for the wait loops to read.
	 */
	@Override
	public void notify(Notification notification) {
		this.notification = notification;
	}

	/**
	 * Reports failures. Each method rethrows its argument inside a try only to catch it, then
	 * shows it in a dialog and traces it. Overloads are picked by the argument's compile-time
	 * type, so a DSOEException passed as such skips the cancel check of the Exception overload.
	 */
	protected class ExcptionAnalysor {

		private ReviewSingleQueryEnvCaptureView envCaptureView;

		public ExcptionAnalysor(ReviewSingleQueryEnvCaptureView envCaptureView) {
			this.envCaptureView = envCaptureView;
		}

		/**
		 * Stays silent while the monitor is cancelled, so a user cancel shows no error.
		 */
		public void analysisExplainExceptin(IProgressMonitor monitor, Exception exp) {
			try {
				throw exp;
			} catch (Exception e) {
				// just cancelled by user
				if (monitor.isCanceled()) {
					return;
				}
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, className, "Explain", e);

				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exitTraceOnly(className, "run", "exit with oscexception");
				}
			}
		}

		public void analysisExplainExceptin(IProgressMonitor monitor, DSOEException exp) {
			try {
				throw exp;
			} catch (DSOEException e) {
				OSCMessageDialog.showErrorDialog(e);
				Tracer.exception(0, className, "Explain", e);

				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exitTraceOnly(className, "run", "exit with oscexception");
				}
			}
		}

		public void analysisExplainNotificationExceptin(DSOEException oExp) {

			try {
				throw oExp;
			} catch (DSOEException e) {
				OSCMessageDialog.showErrorDialog(e);
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exitTraceOnly(className, "run Explainer", "exit with OSCException");
				}
			}
		}

		public void analysisExplainNotificationExceptin(Exception exp) {

			try {
				throw exp;
			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);
				if (GUIUtil.isTraceEnabled()) {
					GUIUtil.exitTraceOnly(className, "run Explainer", "exit with Exception");
				}
			}

		}

		/**
		 * Dispatches on the runtime type of the notification data; data that is not an exception,
		 * including null, is ignored.
		 */
		public void analysisExplainNotificationExceptin(Object exp) {

			if (exp instanceof DSOEException) {
				excptionAnalysor.analysisExplainNotificationExceptin((DSOEException) exp);
			} else if (exp instanceof Exception) {
				excptionAnalysor.analysisExplainNotificationExceptin((Exception) exp);
			}

		}

		/**
		 * Used for errors from the ServiceSQL step; logged when logging or tracing is enabled.
		 */
		public void analysisServiceExceptin(DSOEException exp) {
			try {
				throw exp;
			} catch (DSOEException e) {
				OSCMessageDialog.showErrorDialog(e);

				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, className, "run", "Error when generate Query Environment files");
				}
			}
		}

		public void analysisServiceExceptin(Exception exp) {
			try {
				throw exp;
			} catch (Exception e) {
				OSCMessageDialog.showErrorDialog(e);

				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(e, className, "run", "Error when generate Query Environment files");
				}
			}
		}
	}

	/**
	 * Verify check for whole numbers. With the field empty only a non-negative integer is
	 * accepted; with text in it any integer is; text that isn't an integer passes only when it
	 * trims to empty. "-3" into an empty field is refused, into "5" accepted, and "a" is always
	 * refused.
	 */
	public void verifyText(VerifyEvent event) {
		String text = event.text;
		text = text.trim();
		try {
			int value = Integer.valueOf(text).intValue();

			if (((Text) event.getSource()).getText().trim().length() < 1) {
				if (value >= 0) {
					event.doit = true;
				} else {
					event.doit = false;
				}
			} else {
				event.doit = true;
			}
		} catch (Exception e) {
			try {
				if (text.equals("")) {
					event.doit = true;
				} else {
					event.doit = false;
				}
			} catch (Exception e1) {
				event.doit = false;
			}

		}

	}

	/**
	 * Builds the ServiceSQL options from the widgets, each checkbox becoming YES or NO under its
	 * key; must run on the UI thread.
	 */
	protected Properties getProperties() {
		// just forward all values from GUI
		java.util.Properties serviceSQLProperties = new Properties();

		// SCOPE ALL and IMPORT_MQT YES are fixed values, tied to no widget.
		serviceSQLProperties.put("SCOPE", "ALL");

		if (collectDDLCheckbox.getSelection())
			serviceSQLProperties.put("COLLECT_DDL", "YES");
		else
			serviceSQLProperties.put("COLLECT_DDL", "NO");

		if (collectSTATSCheckbox.getSelection())
			serviceSQLProperties.put("COLLECT_STATS", "YES");
		else
			serviceSQLProperties.put("COLLECT_STATS", "NO");

		if (collectCOLSTATSCheckbox.getSelection())
			serviceSQLProperties.put("COLLECT_COLSTATS", "YES");
		else
			serviceSQLProperties.put("COLLECT_COLSTATS", "NO");

		if (checkEdit.getSelection())
			serviceSQLProperties.put("EDITED", "YES");
		else
			serviceSQLProperties.put("EDITED", "NO");

		if (checkRetain.getSelection())
			serviceSQLProperties.put("PARTITION_ROTATE", "YES");
		else
			serviceSQLProperties.put("PARTITION_ROTATE", "NO");

		serviceSQLProperties.put("IMPORT_MQT", "YES");

		if (checkParm.getSelection())
			serviceSQLProperties.put("PARALLELISM", "YES");
		else
			serviceSQLProperties.put("PARALLELISM", "NO");

		// Maps the combo's display text to a VERSION_FORMAT value; any text not listed, including
		// the no-conversion item, gives "no_conversion".
		String conversion = converCombo.getText();
		if (conversion == null)
			serviceSQLProperties.put("VERSION_FORMAT", "no_conversion");
		else if (conversion.equals(OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V10CM))
			serviceSQLProperties.put("VERSION_FORMAT", "V10_CM");
		else if (conversion.equals(OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V10NFM))
			serviceSQLProperties.put("VERSION_FORMAT", "V10_NFM");
		else if (conversion.equals(OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V9CM))
			serviceSQLProperties.put("VERSION_FORMAT", "V9_CM");
		else if (conversion.equals(OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V9NF))
			serviceSQLProperties.put("VERSION_FORMAT", "V9_NFM");
		else if (conversion.equals(OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V8NEW))
			serviceSQLProperties.put("VERSION_FORMAT", "v8_new_function_mode");
		else if (conversion.equals(OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V8COMPAT))
			serviceSQLProperties.put("VERSION_FORMAT", "v8_compatibility_mode");
		else if (conversion.equals(OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V7))
			serviceSQLProperties.put("VERSION_FORMAT", "v7");
		else
			serviceSQLProperties.put("VERSION_FORMAT", "no_conversion");

		serviceSQLProperties.put("PMR_NUMBER", getPMR());
		// Empty here; the extra files are set on ftpProperties instead.
		serviceSQLProperties.put("ADDITIONAL_FILES", "");
		serviceSQLProperties.put("SIMPLE_TABLES", getSimpleTableList());
		// Same trailing-separator stripping as the generate handler, so OUTPUT_DIR never ends with
		// a slash or backslash.
		String path = reportPath.getText();

		while (path.length() > 0 && (path.substring(path.length() - 1).equals("\\") || path.substring(path.length() - 1).equals("/")))
			path = path.substring(0, path.length() - 1);
		serviceSQLProperties.put("OUTPUT_DIR", path);
		// Follows the checkbox state set by update; on a version-10 server with the procedure it
		// is checked and locked.
		if (useSPCheckBox.getSelection())
			serviceSQLProperties.put("SP_USED", "YES");
		else
			serviceSQLProperties.put("SP_USED", "NO");

		return serviceSQLProperties;
	}

	/**
	 * Joins four parts with "-" when all are filled, three when only pmr4 is blank, and otherwise
	 * returns "". "12345", "678", "901" and "1A" give "12345-678-901-1A".
	 */
	private String getPMR() {
		String pmrFileName = "";
		if (!pmr1.getText().trim().equals("") && !pmr2.getText().trim().equals("") && !pmr3.getText().trim().equals("") && !pmr4.getText().trim().equals("")) {
			pmrFileName = pmr1.getText().trim() + "-" + pmr2.getText().trim() + "-" + pmr3.getText().trim() + "-" + pmr4.getText().trim();
		} else if (!pmr1.getText().trim().equals("") && !pmr2.getText().trim().equals("") && !pmr3.getText().trim().equals("")) {
			pmrFileName = pmr1.getText().trim() + "-" + pmr2.getText().trim() + "-" + pmr3.getText().trim();
		}

		return pmrFileName;
	}

	/**
	 * Any failure, like a missing or closed connection, counts as unavailable.
	 */
	private boolean isDBConnectionAvailable() {
		try {
			if (context.getConnection() != null && !context.getConnection().isClosed())
				return true;
			else
				return false;
		} catch (Throwable e) {
			return false;
		}
	}

	public void destroy() {
	}

	/**
	 * Fills fileList with the generated files and marks them protected. In the service modes it
	 * acts only when serviceSQLInfo has files: they are listed last to first from index 0, then
	 * the renamed explain and parse info and the DGTT file are appended, each extending the range.
	 * Six files give 0 to 5, both info files make it 0 to 7, and the DGTT file 0 to 8.
	 */
	protected void refreshFileList() {

		// The PRM-only model lists just the main trace file, if it exists, and moves the protected
		// end forward by one.
		if (model == PRM_ONLY_MODEL) {
			fileList.removeAll();

			if (WizardFileManager.isFileExist(Tracer.getMainTraceFilename())) {
				fileList.add(Tracer.getMainTraceFilename());
				indexOfSSF++;
			}

			return;
		}

		if (this.serviceSQLInfo != null && this.serviceSQLInfo.getServiceSQLFiles().length > 0) {
			reportFlag = true;
			int size = this.serviceSQLInfo.getServiceSQLFiles().length - 1;

			fileList.removeAll();
			beginIndexOfSSF = fileList.getItemCount();
			indexOfSSF = beginIndexOfSSF + size;
			while (size >= 0) {
				String fileName = this.serviceSQLInfo.getServiceSQLFiles()[size--];
				fileList.add(fileName);

			}

			if (context.getVersion().getSQL().getAttr(SS_EXPLAINFILE_TEMP) != null) {
				fileList.add(renameInfoFile(SS_EXPLAINFILE_TEMP));
				indexOfSSF++;
			}
			if (context.getVersion().getSQL().getAttr(SS_PARSERFILE_TEMP) != null) {
				fileList.add(renameInfoFile(SS_PARSERFILE_TEMP));
				indexOfSSF++;
			}

			// create one more file to store the DGTT definations
			DGTTDefinationGetter dgttGetter = new DGTTDefinationGetter(context);
			String ddlStr = dgttGetter.getDDLStr();
			if (ddlStr != null) {
				SQL sql = context.getVersion().getSQL();
				String[] ssFiles = ((ServiceSQLInfoImpl) sql.getInfo(ServiceSQLInfo.class.getName())).getServiceSQLFiles();
				try {

					// Written next to the first generated file under its prefix; on a write error
					// the error is traced when tracing is on and the file is not listed.
					String dgttFileName = getFileNamePrefix(ssFiles[0]) + DGTTDDL;
					FileUtil.writeFile(dgttFileName, ddlStr);
					fileList.add(dgttFileName);
					indexOfSSF++;

				} catch (UnsupportedEncodingException e) {
					if (GUIUtil.isTraceEnabled()) {
						Tracer.exception(0, className, "Explain", e);
					}
				} catch (IOException e) {
					if (GUIUtil.isTraceEnabled()) {
						Tracer.exception(0, className, "Explain", e);
					}
				}
			}

			// Applies the FTP controls with reportFlag now set and re-checks the generate button.
			updateEnabledStatus();
		}

	}

	//Renames the saved explain/parse info file to follow the Query Environment file prefix
	private String renameInfoFile(String attribute) {
		// Moves the saved info file to the generated files' prefix with EPINFO.xml or PARINF.xml
		// and returns the new name; prefix "/out/A.B.C.D.E." gives "/out/A.B.C.D.E.EPINFO.xml".
		SQL sql = context.getVersion().getSQL();
		String[] ssFiles = ((ServiceSQLInfoImpl) sql.getInfo(ServiceSQLInfo.class.getName())).getServiceSQLFiles();
		String prefix = getFileNamePrefix(ssFiles[0]);

		String newFileName = "";

		if (attribute.equals(SS_EXPLAINFILE_TEMP))
			newFileName = prefix + "EPINFO.xml";
		else if (attribute.equals(SS_PARSERFILE_TEMP))
			newFileName = prefix + "PARINF.xml";
		new File((String) sql.getAttr(attribute)).renameTo(new File(newFileName));
		return newFileName;
	}

	/**
	 * Prefix with five dot-separated parts; see the two-argument form.
	 */
	public static String getFileNamePrefix(String serviceFileName) {
		return getFileNamePrefix(serviceFileName, false);
	}

	/**
	 * Splits the path at the last File.separator and keeps the folder plus the first five dot
	 * parts of the name, or three when isUniqueKey is true. "/out/A.B.C.D.E.ddl" gives
	 * "/out/A.B.C.D.E." or "/out/A.B.C.". A name with fewer parts throws
	 * ArrayIndexOutOfBoundsException, and a path without the separator throws from substring.
	 */
	public static String getFileNamePrefix(String serviceFileName, boolean isUniqueKey) {
		int headlength = serviceFileName.lastIndexOf(File.separator);
		String head = serviceFileName.substring(0, headlength);
		head += File.separator;
		String name = serviceFileName.substring(headlength + 1);

		String[] nameParts = name.split("\\.");
		String prefix = null;
		if (isUniqueKey) {
			prefix = nameParts[0] + "." + nameParts[1] + "." + nameParts[2] + ".";
		} else {
			prefix = nameParts[0] + "." + nameParts[1] + "." + nameParts[2] + "." + nameParts[3] + "." + nameParts[4] + ".";
		}
		return head + prefix;
	}

	/**
	 * Lists any existing generated files. In the service modes it then sets the output path: the
	 * saved preference if it still exists, otherwise the temp directory when the field is empty.
	 */
	protected void init() {
		refreshFileList();

		if (model == SERVICE_SQL_MODEL || model == SERVICE_SQL_LOCAL_MODEL) {
			String savedPath = PrefUIPlugin.getDefault().getPreferenceStore().getString("SS_FILES_PATH");
			if (isPathExist(savedPath)) {
				reportPath.setText(savedPath);
			} else {
				String path = reportPath.getText();
				if (path == null || path.length() == 0) {
					// Drops TEMP_PATH's last character, its trailing separator; SendPMRFileRunalbe
					// appends a file name to TEMP_PATH directly.
					String temp_path = DSOEConstants.TEMP_PATH.substring(0, DSOEConstants.TEMP_PATH.length() - 1);
					File temp_dir = new File(temp_path);
					if (!temp_dir.exists()) {
						// mkdir creates only the last level of the path.
						temp_dir.mkdir();
					}
					reportPath.setText(temp_path);
				}
			}

		}
	}

	/**
	 * True only for a non-blank path naming an existing directory.
	 */
	private boolean isPathExist(String path) {
		if (path == null || path.trim().length() == 0)
			return false;

		File dir = new File(path);
		if (dir.exists() && dir.isDirectory())
			return true;

		return false;
	}

	/**
	 * Both runnables receive the same ftpProperties object, so the values put there by
	 * updateFTPProperties or ProxyDialog are what gets sent.
	 */
	protected IRunnableWithProgress createSendFileJob() {
		if (model == PRM_ONLY_MODEL)
			return new SendPMRFileRunalbe(ftpProperties);
		else
			return new SendSSFileRunalbe(context, ftpProperties);
	}

	/**
	 * Makes the given tab bold and all others plain with the same font swap as the selection
	 * listener, without touching selection or focus.
	 */
	private void setSelectedTabFont(CTabItem thisTabItem) {
		Font font = thisTabItem.getFont();
		FontData[] fd = font.getFontData();

		// set selected tab to bold
		for (int i = 0; i < fd.length; i++) {
			fd[i].setStyle(SWT.BOLD);
		}
		Font oldFont = thisTabItem.getFont();
		font = new Font(envCaptureFolder.getDisplay(), fd);
		thisTabItem.setFont(font);
		if (oldFont != envCaptureFolder.getFont()) oldFont.dispose();
		for (int i = 0; i < envCaptureFolder.getItems().length; i++) {
			if (thisTabItem != envCaptureFolder.getItems()[i]) {
				// set other non selected tabs to plain
				CTabItem tabNotInFocus = envCaptureFolder.getItems()[i];
				Font tabfont = tabNotInFocus.getFont();
				FontData[] tabfd = tabfont.getFontData();
				for (int j = 0; j < tabfd.length; j++) {
					tabfd[j].setStyle(SWT.NORMAL);
				}
				Font oldTabFont = tabfont;
				tabfont = new Font(envCaptureFolder.getDisplay(), tabfd);
				tabNotInFocus.setFont(tabfont);
				if (oldTabFont != envCaptureFolder.getFont()) oldTabFont.dispose();
			}
		}

	}

	protected void createButtonBar(Composite parent) {
		Composite btnCmp = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;

		btnCmp.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalSpan = 4;
		gd.horizontalIndent = 2;

		String okBtnLabel = OSCUIMessages.REVIEW_SINGLE_ENV_CAPTURE_VIEW_RESTORE_GLOBAL_PREFS;
		String okBtnToolTip = OSCUIMessages.REVIEW_SINGLE_ENV_CAPTURE_VIEW_RESTORE_GLOBAL_PREFS_TOOLTIP;
		okButton = GUIUtil.createButton(btnCmp, okBtnLabel, okBtnToolTip);
		okButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent event) {
			}
		});

		String cancelBtnLabel = OSCUIMessages.REVIEW_SINGLE_ENV_CAPTURE_VIEW_SAVE_GLOBAL_PREFS;
		String cancelBtnToolTip = OSCUIMessages.REVIEW_SINGLE_ENV_CAPTURE_VIEW_SAVE_GLOBAL_PREFS_TOOLTIP;

		cancelButton = GUIUtil.createButton(btnCmp, cancelBtnLabel, cancelBtnToolTip);
		cancelButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(final SelectionEvent event) {
			}
		});

	}

	/**
	 * Passes the workflow context on to the view's context; control states are set in update.
	 */
	public void initialize(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {
		context.init(workflowContext);
	}

	/**
	 * Refreshes the view for a workflow context. It decides whether the stored procedure is used
	 * and whether generation is possible, shows or hides the warning, offers matching conversions,
	 * and clears the table list when the statement changed.
	 */
	public void update(com.ibm.datatools.dsoe.workflow.ui.api.IContext workflowContext) {

		context.init(workflowContext);

		// Cleared first so a previous connection's result doesn't linger.
		isv10andNoSP = false;
		// check and set the ADMIN_INFO_SQL part
		try {
			if (context.getConnection() != null && !context.getConnection().isClosed()) {
				// Servers below version 9 don't use the stored procedure, and generation stays
				// possible.
				int ver = ConnectionFactory.getDBVersion(context.getConnection());
				if (ver >= 9) {
					// check whether the ADMIN_INFO_SQL stored procedure exists
					try {
						if (SPHelper.exists(context.getConnection())) {
							// Version 10 or later with the procedure: the procedure is used, so
							// the box is checked and locked.
							if (ver >= 10) {
								useSPCheckBox.setSelection(true);
								useSPCheckBox.setEnabled(false);
								if (geneButton != null) {
									geneButton.setEnabled(true);
								}
							} else {
								// Version 9 with the procedure: the user may choose, starting
								// checked.
								useSPCheckBox.setEnabled(true);
								useSPCheckBox.setSelection(true);

								if (geneButton != null) {
									geneButton.setEnabled(true);
								}

							}
						} else {
							useSPCheckBox.setSelection(false);
							useSPCheckBox.setEnabled(false);

							if (ver >= 10) {
								// Version 10 or later without the procedure: generation is blocked
								// and the warning shown; updateEnabledStatus keeps it blocked
								// through isv10andNoSP.
								isv10andNoSP = true;
								if (geneButton != null) {
									geneButton.setEnabled(false);
								}
							} else {
								if (geneButton != null) {
									geneButton.setEnabled(true);
								}
							}
						}
					} catch (DSOEException e) {
						// If the lookup fails the procedure isn't used; generation is allowed up
						// to version 9 and blocked above.
						useSPCheckBox.setSelection(false);
						useSPCheckBox.setEnabled(false);

						if (ver <= 9) {
							if (geneButton != null) {
								geneButton.setEnabled(true);
							}
						} else {
							if (geneButton != null) {
								geneButton.setEnabled(false);
							}
						}
					}

				} else {
					useSPCheckBox.setSelection(false);
					useSPCheckBox.setEnabled(false);
					if (geneButton != null) {
						geneButton.setEnabled(true);
					}
				}
			} else {
				// No open connection: nothing can be generated.
				useSPCheckBox.setSelection(false);
				useSPCheckBox.setEnabled(false);
				if (geneButton != null) {
					geneButton.setEnabled(false);
				}
			}
		} catch (SQLException e) {
			// A failed connection check only locks the checkbox; the generate button keeps its
			// state, and the warning is hidden below since isv10andNoSP stays false.
			useSPCheckBox.setEnabled(false);
		}

		// exclude plus a relayout removes the label's space when hidden and gives it back when
		// shown.
		if (isv10andNoSP) {
			GridData gd = (GridData) warningLabel.getLayoutData();
			gd.exclude = false;
			warningLabel.getParent().layout(true);
			warningLabel.setVisible(true);

		} else {
			GridData gd = (GridData) warningLabel.getLayoutData();
			gd.exclude = true;
			warningLabel.getParent().layout(true);
			warningLabel.setVisible(false);

		}

		//update the conversion combo, V10 formats are only offered when the stored procedure can be used
		if (!useSPCheckBox.isEnabled()) {
			// Version-10 items are offered only while the checkbox is enabled, which in the
			// branches above happens only for a version-9 server with the procedure; a locked
			// checkbox, also on a version-10 server, gives the list without them.
			converCombo.setItems(new String[] {
					OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_NOCONVERSION,
					OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V9CM,
					OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V9NF,
					OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V8NEW,
					OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V8COMPAT,
					OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V7 });
		} else {
			converCombo.setItems(new String[] {
					OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_NOCONVERSION,
					OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V10CM,
					OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V10NFM,
					OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V9CM,
					OSCUIMessages.SERVICESQL_GEN_GENGROUP_CONVERT_V9NF });

		}
		// Resets to no conversion after each replacement.
		converCombo.select(0);

		if (context.getVersion() != null && context.getVersion().getSQL() != null) {
			SQL sql = context.getVersion().getSQL();

			if (sql != null) {
				String sqlText = sql.getText();
				// Table entries belong to the statement they were added for, so a new text clears
				// them; the first non-empty text counts as new, since sqlStatement starts empty.
				if (sqlText != null && !sqlText.equals(this.sqlStatement)) {
					this.sqlStatement = sqlText;

					// clear the table list for a new statement
					if (pareTable != null) {
						pareTable.removeAll();
						pareTable.update();
					}
				}
			}

		}

	}

	//Dialog to set the FTP proxy
	public class ProxyDialog extends Dialog {

		Button usingProxy;

		Text ip;

		Text port;

		Text user;

		Text password;

		/**
		 * Modal dialog that edits the proxy keys of ftpProperties; nothing is stored unless OK is
		 * pressed.
		 */
		public ProxyDialog(Shell parentShell) {
			super(parentShell);
			setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY);
		}

		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new FillLayout());
			Composite composite = createComposite(container);
			applyDialogFont(container);
			return composite;
		}

		/**
		 * Writes all five proxy keys from the trimmed fields; Cancel leaves ftpProperties as it
		 * was.
		 */
		protected void okPressed() {
			if (usingProxy.getSelection())
				ftpProperties.put("FTP_PROXY_ENABLE", "YES");
			else
				ftpProperties.put("FTP_PROXY_ENABLE", "NO");
			ftpProperties.put("FTP_PROXY_ADDRESS", ip.getText().trim());
			ftpProperties.put("FTP_PROXY_PORT", port.getText().trim());
			ftpProperties.put("FTP_PROXY_USER", user.getText().trim());
			ftpProperties.put("FTP_PROXY_PWD", password.getText().trim());
			super.okPressed();
		}

		private Composite createComposite(Composite parent) {
			Composite top = new Composite(parent, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.numColumns = 4;
			top.setLayout(layout);

			Label label = new Label(top, SWT.NONE);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.horizontalSpan = 4;
			label.setLayoutData(data);
			label.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_DESC);

			// getButton returns null until the button bar exists, hence the check.
			ModifyListener validator = new ModifyListener() {
				public void modifyText(ModifyEvent e) {
					if (getButton(IDialogConstants.OK_ID) != null)
						getButton(IDialogConstants.OK_ID).setEnabled(checkInputValidate());
				}
			};

			label = new Label(top, SWT.NONE);
			label.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_ADDRESS);
			data = new GridData(GridData.FILL_HORIZONTAL);
			ip = new Text(top, SWT.BORDER);
			ip.setLayoutData(data);
			// createControl seeds these keys with empty strings, so setText never gets null.
			ip.setText(ftpProperties.getProperty("FTP_PROXY_ADDRESS"));
			ip.setToolTipText(OSCUIMessages.SERVICESQL_PROXY_ADDRESS_TOOLTIP);
			ip.addModifyListener(validator);

			label = new Label(top, SWT.NONE);
			label.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_PORT);
			port = new Text(top, SWT.BORDER);
			data = new GridData(GridData.FILL_HORIZONTAL);
			port.setLayoutData(data);
			port.setText(ftpProperties.getProperty("FTP_PROXY_PORT"));
			port.setToolTipText(OSCUIMessages.SERVICESQL_PROXY_PORT_TOOLTIP);
			port.addModifyListener(validator);

			label = new Label(top, SWT.NONE);
			label.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_USER);
			user = new Text(top, SWT.BORDER);
			data = new GridData(GridData.FILL_HORIZONTAL);
			user.setLayoutData(data);
			user.setText(ftpProperties.getProperty("FTP_PROXY_USER"));
			user.addModifyListener(validator);

			label = new Label(top, SWT.NONE);
			label.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_PASSWORD);
			password = new Text(top, SWT.BORDER | SWT.PASSWORD);
			data = new GridData(GridData.FILL_HORIZONTAL);
			password.setLayoutData(data);
			password.setText(ftpProperties.getProperty("FTP_PROXY_PWD"));
			password.addModifyListener(validator);

			usingProxy = new Button(top, SWT.CHECK);
			data = new GridData();
			data.horizontalSpan = 4;
			usingProxy.setLayoutData(data);
			usingProxy.setText(OSCUIMessages.SERVICESQL_DIALOG_PROXY_ENABLE);
			if (ftpProperties.getProperty("FTP_PROXY_ENABLE").equals("YES"))
				usingProxy.setSelection(true);
			usingProxy.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if (getButton(IDialogConstants.OK_ID) != null)
						getButton(IDialogConstants.OK_ID).setEnabled(checkInputValidate());
				}
			});
			return top;
		}

		/**
		 * Valid when the proxy is off. When it is on, address and port must be non-blank, and user
		 * and password must be both filled or both blank; user "u" with a blank password is
		 * invalid.
		 */
		private boolean checkInputValidate() {
			if (!usingProxy.getSelection())
				return true;

			String proxyAddress = ip.getText().trim();
			String proxyPort = port.getText().trim();
			if (proxyAddress.equals("") || proxyPort.equals(""))
				return false;

			// user and password must be given together or both left empty
			boolean noUser = user.getText().trim().equals("");
			boolean noPassword = password.getText().trim().equals("");
			return noUser == noPassword;
		}
	}

	//Dialog to get tableCreator/Table name
	class InputDialog extends Dialog implements ModifyListener {

		Text creator, name;

		Button upperCaseEnabled;

		/**
		 * Pair returned by getPare, creator then name. Both start as "" and modifyText keeps them
		 * in step with the fields, trimmed and upper-cased while the checkbox is checked, so " abc
		 * " becomes "ABC".
		 */
		String result[];

		protected InputDialog(Shell parentShell) {
			super(parentShell);
			setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
			result = new String[2];
			result[0] = "";
			result[1] = "";
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			shell.setText(OSCUIMessages.SERVICESQL_ADDDIALOG_TITLE);
		}

		public String[] getPare() {
			return result;
		}

		protected Control createDialogArea(Composite parent) {

			Composite container = (Composite) super.createDialogArea(parent);
			container.setLayout(new FillLayout());

			return createComposite(container);
		}

		private Control createComposite(Composite container) {

			Composite top = new Composite(container, SWT.NONE);
			GridLayout layout = new GridLayout();
			layout.numColumns = 2;
			top.setLayout(layout);

			Label label = new Label(top, SWT.NONE);
			label.setText(OSCUIMessages.SERVICESQL_ADDDIALOG_CREATOR);
			creator = new Text(top, SWT.BORDER);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.widthHint = 260;
			creator.setLayoutData(data);
			creator.addModifyListener(this);

			label = new Label(top, SWT.WRAP);
			label.setText(OSCUIMessages.SERVICESQL_ADDDIALOG_NAME);
			name = new Text(top, SWT.BORDER);
			data = new GridData(GridData.FILL_HORIZONTAL);
			data.widthHint = 260;
			name.setLayoutData(data);
			name.addModifyListener(this);

			upperCaseEnabled = new Button(top, SWT.CHECK);
			data = new GridData(GridData.FILL_HORIZONTAL);
			data.horizontalSpan = 2;
			upperCaseEnabled.setLayoutData(data);
			upperCaseEnabled.setSelection(true);
			upperCaseEnabled.setText(OSCUIMessages.SERVICESQL_ADDDIALOG_CONFIRM);
			upperCaseEnabled.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {

					// Toggling recomputes both parts from the current text, so the case choice
					// applies to what was already typed.
					result[0] = creator.getText().trim().toUpperCase();

					if (!upperCaseEnabled.getSelection()) {
						result[0] = creator.getText().trim();
						result[1] = name.getText().trim();

					} else {
						result[0] = creator.getText().trim().toUpperCase();
						result[1] = name.getText().trim().toUpperCase();

					}
				}
			});
			applyDialogFont(top);
			return top;
		}

		protected void createButtonsForButtonBar(Composite parent) {
			// OK starts disabled and is then set by refreshOKStatus, which needs the OK button to
			// exist already.
			createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true).setEnabled(false);
			createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
			refreshOKStatus();
		}

		/**
		 * Updates the part of result for whichever field changed, then re-checks OK.
		 */
		public void modifyText(ModifyEvent e) {

			if (e.getSource().equals(creator)) {
				if (upperCaseEnabled.getSelection())
					result[0] = creator.getText().trim().toUpperCase();
				else
					result[0] = creator.getText().trim();
			}

			if (e.getSource().equals(name)) {

				if (!upperCaseEnabled.getSelection())
					result[1] = name.getText().trim();
				else
					result[1] = name.getText().trim().toUpperCase();

			}
			refreshOKStatus();
		}

		private void refreshOKStatus() {
			// OK needs both creator and name to be non-blank after trimming.
			if (creator.getText() == null || creator.getText().trim().equals("") || name.getText() == null || name.getText().trim().equals(""))
				getButton(IDialogConstants.OK_ID).setEnabled(false);
			else
				getButton(IDialogConstants.OK_ID).setEnabled(true);
		}

	}
}
