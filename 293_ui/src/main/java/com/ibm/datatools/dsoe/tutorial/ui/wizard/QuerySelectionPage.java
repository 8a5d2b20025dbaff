/*
 * Builds the wizard page where the user names a new tutorial project, picks the z/OS or LUW sample
 * database, and chooses either a single sample query or a sample workload. Sample data is read
 * from folders under the tutorial demo paths: createSQLObjects fills the result list with SQL
 * objects and createWorkloadSQLObjects fills wlResult with workloads. createTable and
 * createWorkloadTable then bind those lists to two table viewers on separate tabs. The radio
 * buttons reload the query list and add or remove the workload tab, and the tab folder listener
 * sets isWorkload from the active tab. Each load method must run before its matching table method,
 * because each table stores its list under the RESULT data key.
 */
package com.ibm.datatools.dsoe.tutorial.ui.wizard;

import com.ibm.datatools.dsoe.common.TutorialConstants;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.wf.capture.SQLUtil;
import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.TutorialSQLDialog;
import com.ibm.datatools.dsoe.ui.wcc.tutorial.TutorialWorkload;
import com.ibm.datatools.dsoe.wcc.MonitorType;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.DuplicateNameException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.wcc.security.UserImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

public class QuerySelectionPage extends WizardPage {
	public static final String ID = "com.ibm.datatools.dsoe.tutorial.ui.wizard.QuerySelectionPage";
	public static final String CLASS_NAME = QuerySelectionPage.class.getName();

	private Composite top;
	private Composite queryListComposite;
	private Button chkCrtOpenStatement;
	private Button zosbtn, luwbtn;
	private TabFolder queryTabFolder;
	private TabItem workloadTab;

	private Label tableLimit;
	private CellEditor[] cellEditors;

	/**
	 * Database whose sample queries are shown; it starts as TUTORIAL_ZOS and is changed only by
	 * the radio button listener.
	 */
	private DatabaseType selectedDB;
	/**
	 * True only while the workload tab is the selected tab; the wizard reads it through
	 * isWorkload() to decide between getSQL() and getSelectedWorkload().
	 */
	private boolean isWorkload;
	/**
	 * Kept in step with the name text field by its modify listener, and checked by validatePage.
	 */
	private String projectName;
	private Text text;
	private Label label;
	private Table table;
	private Table workloadTable;

	private TableViewer tableViewer;
	private TableViewer workloadTableViewer;
	/**
	 * Sample queries for the selected database; rebuilt by each createSQLObjects call and read
	 * lazily by the query table through its RESULT data key.
	 */
	private List<SQL> result;
	/**
	 * Sample workloads; loaded once in createControl and reused whenever the workload tab is
	 * rebuilt after switching back to z/OS.
	 */
	private List<Workload> wlResult;

	/**
	 * The label and the progress bar are created hidden by createProgress and exposed through
	 * getters, so the wizard can show progress on this page.
	 */
	private Label indicatorLabel;
	private ProgressBar bar;

	public Label getIndicatorLabel() {
		return indicatorLabel;
	}

	public ProgressBar getBar() {
		return bar;
	}

	/**
	 * Sets an error message instead of the description when the tutorial demo data is absent;
	 * initStatus later hides the page controls for the same condition.
	 */
	public QuerySelectionPage(String pageName) {
		super(pageName);
		setTitle(OSCUIMessages.WIZARD_NEW_QUERY_TUNER_TUTORIAL_PROJECT_TITLE);

		if (TutorialConstants.DEMO_CHECK_EXIST)
			setDescription(OSCUIMessages.WIZARD_NEW_QUERY_TUNER_PROJECT_DESC);
		else
			setErrorMessage(OSCUIMessages.TUTORIAL_NOT_AVAILABLE);
		initValues();
	}

	private void initValues() {
		selectedDB = DatabaseType.TUTORIAL_ZOS;
		isWorkload = false;
	}

	public String getProjectName() {
		return this.projectName;
	}

	public boolean isWorkload() {
		return this.isWorkload;
	}

	public DatabaseType getSelectedDB() {
		return this.selectedDB;
	}

	/**
	 * Builds the page from top to bottom: project name row, database radio buttons, the tab folder
	 * with the query and workload tables, the progress widgets, and the auto-open checkbox.
	 * Listeners are added only after both tables are filled, so no handler runs against an empty
	 * viewer.
	 */
	public void createControl(Composite parent) {

		top = new Composite(parent, SWT.FLAT);

		top.setLayout(new GridLayout());

		Composite projComposite = new Composite(top, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		projComposite.setLayout(gridLayout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		data.grabExcessHorizontalSpace = true;
		projComposite.setLayoutData(data);

		label = new Label(projComposite, SWT.NONE);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		label.setText(OSCUIMessages.WIZARD_NEW_QUERY_TUNER_PROJECT_DEFAULT_NAME);

		text = new Text(projComposite, SWT.BORDER);
		data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		data.horizontalSpan = 2;
		text.setLayoutData(data);

		//generate a unique project name and set it as the default.
		projectName = ProjectUtil.getNextProjName();

		// The generated unique name is shown first; until the user edits the field, validatePage
		// is not run, so the page completion state is whatever the wizard framework defaults to.
		text.setText(projectName);

		// Every keystroke copies the text into projectName and recomputes page completion, so the
		// Finish state always reflects the current name.
		text.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				projectName = text.getText();
				setPageComplete(validatePage());
			}
		});

		Composite sampletypeComposite = new Composite(top, SWT.NONE);
		sampletypeComposite.setLayout(new GridLayout());

		luwbtn = new Button(sampletypeComposite, SWT.RADIO);
		luwbtn.setFont(parent.getFont());
		luwbtn.setText(OSCUIMessages.TUTORIAL_DBSELECTION_LUW);

		zosbtn = new Button(sampletypeComposite, SWT.RADIO);
		zosbtn.setFont(parent.getFont());
		zosbtn.setText(OSCUIMessages.TUTORIAL_DBSELECTION_ZOS);
		// z/OS is preselected to match the TUTORIAL_ZOS default set in initValues.
		zosbtn.setSelection(true);

		queryListComposite = new Composite(top, SWT.NONE);
		queryListComposite.setLayout(new GridLayout());

		data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		queryListComposite.setLayoutData(data);

		queryTabFolder = new TabFolder(queryListComposite, SWT.NONE);
		data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		queryTabFolder.setLayoutData(data);

		//create a single query tab
		TabItem queryTab = new TabItem(queryTabFolder, SWT.V_SCROLL | SWT.H_SCROLL);
		queryTab.setText(OSCUIMessages.QUERY_SELECTION_PAGE_QUERY_TAB_NAME);
		Composite tableComposite = new Composite(queryTabFolder, SWT.NONE);
		tableComposite.setLayout(new GridLayout());
		data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		tableComposite.setLayoutData(data);
		// SWT.VIRTUAL makes the table ask the lazy content provider installed in createTable for
		// each row only when that row is shown.
		tableViewer = new TableViewer(tableComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION
				| SWT.BORDER | SWT.VIRTUAL);
		queryTab.setControl(tableComposite);

		//create a workload tab
		createQueryComposite(queryTabFolder);

		// The query list has to be loaded before createTable, which binds the result list to the
		// table and sets the item count from its size.
		createSQLObjects();
		createTable();
		// Selecting row 0 gives getSQL a row to return even if the user never clicks the table.
		if (this.table != null)
			this.table.select(0);

		// Workloads load once here; later rebuilds of the workload tab reuse this wlResult.
		createWorkloadSQLObjects();
		createWorkloadTable();

		setControl(top);

		// Shared by both radio buttons. SWT sends a selection event to the button being deselected
		// as well as to the one being selected, so this can run twice per switch; because it reads
		// zosbtn's state instead of the event source, both runs take the same branch.
		SelectionAdapter sa = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				if (zosbtn.getSelection()) {
					selectedDB = DatabaseType.TUTORIAL_ZOS;
					//for z/OS database, allow workload task
					isWorkload = false;

					// The workload tab is disposed when LUW is chosen, so switching back to z/OS
					// rebuilds the tab and its table from the already loaded wlResult.
					if (workloadTab.isDisposed()) {
						createQueryComposite(queryTabFolder);
						createWorkloadTable();
					}

					// Reloads the query folders for the new database and rebinds them to the same
					// viewer; createTable keeps the existing columns and skips listeners that are
					// already present.
					createSQLObjects();
					createTable();
					if (table != null)
						table.select(0);
				} else {
					// The workload tab exists only for z/OS, so choosing LUW disposes its content
					// composite and then the tab item itself.
					if (!workloadTab.isDisposed()) {
						workloadTab.getControl().dispose();
						workloadTab.dispose();
					}

					selectedDB = DatabaseType.TUTORIAL_LUW;
					isWorkload = false;
					createSQLObjects();
					createTable();
					if (table != null)
						table.select(0);
				}

			}
		};

		zosbtn.addSelectionListener(sa);
		luwbtn.addSelectionListener(sa);

		// Tab index 1 is the workload tab, as long as it exists; any other selection, including
		// the query tab, clears isWorkload.
		queryTabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				widgetSelected(e);
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				// work load is only supported for z/OS database
				boolean populateWorkloadTable = true;
				if (queryTabFolder.getSelection() != null && queryTabFolder.getSelectionIndex() == 1
						&& populateWorkloadTable) {
					// Selecting row 0 gives getSelectedWorkload a workload to return as soon as
					// the tab becomes active.
					isWorkload = true;
					if (workloadTable != null) {
						workloadTable.select(0);
					}
				} else {
					isWorkload = false;
				}
			}
		});

		//create progress bar
		createProgress(top);
		// Checked by default; the wizard reads the choice through isAutoOprnEditor.
		chkCrtOpenStatement = GUIUtil.createButton(top,
				OSCUIMessages.WIZARD_NEW_QUERY_TUNER_PROJECT_AUTO_OPEN_EDITOR, SWT.CHECK);
		chkCrtOpenStatement.setSelection(true);
		data = new GridData();
		data.horizontalAlignment = GridData.BEGINNING;
		data.horizontalSpan = 2;
		chkCrtOpenStatement.setLayoutData(data);

		//init GUI status
		initStatus();
	}

	/**
	 * When the demo data is missing, the input widgets are hidden rather than disposed, leaving
	 * only the constructor's error message on the page.
	 */
	private void initStatus() {
		if (!TutorialConstants.DEMO_CHECK_EXIST) {
			label.setVisible(false);
			text.setVisible(false);
			luwbtn.setVisible(false);
			zosbtn.setVisible(false);
			queryTabFolder.setVisible(false);
			chkCrtOpenStatement.setVisible(false);
			tableViewer.getTable().setVisible(false);
		}
	}

	private void createProgress(Composite parent) {
		indicatorLabel = new Label(parent, SWT.LEFT);
		GridData data = new GridData();
		data.horizontalAlignment = GridData.FILL;
		indicatorLabel.setLayoutData(data);

		// Indeterminate style shows continuous motion with no percentage, since the length of the
		// work is not known.
		bar = new ProgressBar(parent, SWT.HORIZONTAL | SWT.INDETERMINATE);

		data = new GridData(GridData.FILL_HORIZONTAL);
		bar.setLayoutData(data);
		bar.setVisible(false);
	}

	/**
	 * Creates the workload tab as the second tab of the folder, which the tab selection listener
	 * identifies by index 1. Its viewer is replaced each time the tab is rebuilt, so
	 * createWorkloadTable has to run after this method to configure the new viewer.
	 */
	private void createQueryComposite(TabFolder queryTabFolder) {
		//create a workload tab
		workloadTab = new TabItem(queryTabFolder, SWT.V_SCROLL | SWT.H_SCROLL);
		workloadTab.setText(OSCUIMessages.QUERY_SELECTION_PAGE_WORKLOAD_TAB_NAME);
		Composite wltableComposite = new Composite(queryTabFolder, SWT.NONE);
		wltableComposite.setLayout(new GridLayout());
		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		wltableComposite.setLayoutData(data);
		workloadTableViewer = new TableViewer(wltableComposite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL
				| SWT.FULL_SELECTION | SWT.BORDER | SWT.VIRTUAL);
		workloadTab.setControl(wltableComposite);
	}

	/**
	 * Turns each subfolder of the demo workload path into a TutorialWorkload, taking its
	 * attributes from an optional workload.properties file in that folder. Folders named CVS in
	 * any case, and plain files, are skipped.
	 */
	protected void createWorkloadSQLObjects() {
		final String mName = "create workload sql objects";
		if (Tracer.isEnabled())
			Tracer.entry(28, CLASS_NAME, mName, "Begin to create sql objects for workload");

		wlResult = new ArrayList<Workload>();

		String demopath = TutorialConstants.DEMO_WORKLOAD_PATH;
		File root = new File(demopath);
		if (root != null && root.isDirectory()) {
			File[] files = root.listFiles();
			TutorialWorkload workload;
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					File file = files[i];
					// The name test is case-insensitive, so "cvs" and "Cvs" are skipped as well.
					if (!file.exists() || !file.isDirectory() || file.getName().toUpperCase().equals("CVS")) {
						continue;
					} else {
						workload = new TutorialWorkload();
						workload.setPath(file.getAbsolutePath());
						// A missing or unreadable workload.properties file is ignored, which
						// leaves props empty so every getProperty below falls back to its default
						// value.
						Properties props = new Properties();
						FileInputStream in = null;
						try {
							in = new FileInputStream(file.getAbsolutePath() + File.separator
									+ "workload.properties");
							props.load(in);
						} catch (FileNotFoundException e) {
						} catch (IOException e) {
						} finally {
							if (in != null) {
								try {
									in.close();
								} catch (IOException e) {
								}
							}
						}

						try {
							workload.setName(file.getName());
							// With no OWNER entry, the owner becomes SYSADM; with no DESCRIPTION
							// entry, the description is empty.
							workload.setOwner(new UserImpl(props.getProperty("OWNER", "SYSADM"), null));
							workload.setDescription(props.getProperty("DESCRIPTION", ""));
							// The monitor type is set only for NORMAL or EXCEPTION, matched in any
							// case; any other value, or none, leaves the workload's own default.
							String mt = props.getProperty("MONITOR_TYPE", "");
							if ("NORMAL".equalsIgnoreCase(mt))
								workload.setMonitorType(MonitorType.NORMAL);
							else if ("EXCEPTION".equalsIgnoreCase(mt))
								workload.setMonitorType(MonitorType.EXCEPTION);
						} catch (DSOEException e) {
							if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
								GUIUtil.exceptionLogTrace(e, CLASS_NAME, "CREATE SQL OBJECTS",
										"Failed to load tutorial workload sql.");
							}
							if (Tracer.isEnabled()) {
								Tracer.exception(28, CLASS_NAME, "createWorkloadSQLObjects", e);
							}
						}
						// The workload is added even when one of the setters threw, so it can
						// appear with only some attributes set.
						wlResult.add(workload);
					}
				}
			}
		}
		if (Tracer.isEnabled())
			Tracer.exit(28, CLASS_NAME, mName, "Begin to create sql objects for workload");
	}

	/**
	 * Loads one SQL object from each subfolder of the selected database's query folder, converts
	 * its statistics from strings to numbers, and derives per-execution averages.
	 */
	private void createSQLObjects() {
		final String mName = "create sql objects";
		if (Tracer.isEnabled())
			Tracer.entry(28, CLASS_NAME, mName,
					"Begin to create sql objects for single query" + "for database" + this.getSelectedDB());

		// clearAll drops the cached row contents, so the lazy provider fetches rows again from the
		// new list.
		tableViewer.getTable().clearAll();

		result = new ArrayList<SQL>();
		String demopath = "";

		// Attributes read from disk arrive as strings; these names are converted to Integer and
		// Double so that the averages below can be computed.
		String[] INTEGER_ATTRS = { "STAT_EXEC", "STAT_SORT", "STAT_GPAG", "STAT_INDX", "STAT_RSCN" };
		String[] DOUBLE_ATTRS = { "STAT_ELAP", "STAT_CPU" };

		// The folder is DEMO_PATH followed by the database type's string form and then a query
		// subfolder.
		File file = null;
		if (selectedDB.equals(DatabaseType.TUTORIAL_ZOS))
			demopath = TutorialConstants.DEMO_PATH + DatabaseType.TUTORIAL_ZOS.toString() + File.separator
					+ "query";
		else
			demopath = TutorialConstants.DEMO_PATH + DatabaseType.TUTORIAL_LUW.toString() + File.separator
					+ "query";
		file = new File(demopath);

		if (file == null) {
			if (Tracer.isEnabled())
				Tracer.entry(28, CLASS_NAME, mName,
						"Cannot find the path to the demo folder. The current path is " + demopath);
		}

		if (file != null && file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (int i = 0; i < files.length; i++) {
					if (files[i].isDirectory()) {
						try {
							String path = files[i].getAbsolutePath() + File.separator;
							// Each query subfolder holds one statement; a DSOEException here skips
							// that folder, so it never reaches the result list.
							SQL sql = SQLManager.loadSQL(path);
							// Records the folder the query came from as an attribute on the SQL
							// object.
							sql.setAttr("DEMO_QUERY_PATH", path);

							for (int k = 0; k < INTEGER_ATTRS.length; k++) {
								Object obj = sql.getAttr(INTEGER_ATTRS[k]);
								if (obj instanceof String) {
									try {
										// A value that does not parse stays a String, and the
										// average that depends on it is then skipped by the
										// instanceof checks below.
										sql.setAttr(INTEGER_ATTRS[k], Integer.valueOf((String) obj));
									} catch (NumberFormatException e) {
									}
								}
							}

							for (int k = 0; k < DOUBLE_ATTRS.length; k++) {
								Object obj = sql.getAttr(DOUBLE_ATTRS[k]);
								if (obj instanceof String) {
									try {
										sql.setAttr(DOUBLE_ATTRS[k], Double.valueOf((String) obj));
									} catch (NumberFormatException e) {
									}
								}
							}

							Object obj1 = sql.getAttr("STAT_ELAP");
							Object obj2 = sql.getAttr("STAT_EXEC");
							// The float-by-int division yields a Float: STAT_ELAP 12.5 with
							// STAT_EXEC 5 gives AVG_STAT_ELAP 2.5. A count of 0 gives Infinity or
							// NaN instead of throwing.
							if (obj1 instanceof Double && obj2 instanceof Integer)
								sql.setAttr("AVG_STAT_ELAP", ((Double) obj1).floatValue() / ((Integer) obj2));

							obj1 = sql.getAttr("STAT_CPU");
							if (obj1 instanceof Double && obj2 instanceof Integer)
								sql.setAttr("AVG_STAT_CPU", ((Double) obj1).floatValue() / ((Integer) obj2));
							result.add(sql);
						} catch (DSOEException e) {
							if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
								GUIUtil.exceptionLogTrace(e, CLASS_NAME, "CREATE SQL OBJECTS",
										"Failed to load tutorial single query sql.");
							}
							if (Tracer.isEnabled()) {
								Tracer.exception(28, CLASS_NAME, "createSQLObjects", e);
							}
						}
					}
				}
			}
		}
		if (Tracer.isEnabled())
			Tracer.exit(28, CLASS_NAME, mName,
					"Begin to create sql objects for single query" + "for database" + this.getSelectedDB());
	}

	/**
	 * Disposes the query table and clears the field, so getSQL returns null afterwards.
	 */
	public void disposeContent() {
		if (tableLimit != null && !tableLimit.isDisposed())
			tableLimit.dispose();
		if (table != null && !table.isDisposed()) {
			table.dispose();
			table = null;
		}
	}

	/**
	 * Checks the name in order: empty, invalid as a workspace resource name, existing project,
	 * then any entry in the workspace root folder with the same name ignoring case. The first
	 * failing check sets the message and returns false.
	 */
	protected boolean validatePage() {
		IWorkspace workspace = ResourcesPlugin.getWorkspace();

		// An empty name is not an error; it shows a hint and clears any earlier error instead.
		if (projectName.length() == 0) {
			setErrorMessage(null);
			setMessage(OSCUIMessages.WIZARD_NEW_QUERY_TUNER_PROJECT_NAME_TOOLTIP);
			return false;
		}

		IStatus nameStatus = workspace.validateName(projectName, IResource.PROJECT);
		if (!nameStatus.isOK()) {
			setErrorMessage(nameStatus.getMessage());
			return false;
		}

		IProject handle = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
		if (handle.exists()) {
			setErrorMessage(OSCUIMessages.WIZARD_NEW_QUERY_TUNER_PROJECT_NAME_EXSIST);
			return false;
		}

		//check existence
		String wsRootLocation = ResourcesPlugin.getWorkspace().getRoot().getLocation().toString();
		// A folder such as "Demo" in the workspace location blocks the name "demo" even when no
		// project of that name is open, since the check below ignores case.
		File rootDir = new File(wsRootLocation);
		String[] rootDirContents = rootDir.list();
		for (int i = 0; i < rootDirContents.length; i++) {
			if (projectName.equalsIgnoreCase(rootDirContents[i])) {
				setErrorMessage(new MessageFormat(OSCUIMessages.WIZARD_NEW_QUERY_TUNER_PROJECT_RESOURCE_NAME_EXSIST)
						.format(new Object[] { projectName }));
				return false;
			}
		}

		// Both messages are cleared only when every check passes.
		setErrorMessage(null);
		setMessage(null);

		return true;
	}

	/**
	 * Configures the query viewer with two read-only text columns, statement id and statement
	 * text, a lazy content provider over the result list, and listeners for resizing and
	 * double-click. It can be called again after each reload, and it keeps existing columns and
	 * skips listeners already added.
	 */
	public void createTable() {
		final String mName = "createTable";
		if (Tracer.isEnabled())
			Tracer.entry(28, CLASS_NAME, mName,
					"Begin to create table for single query for database" + this.getSelectedDB());

		String[] columns;
		table = tableViewer.getTable();

		columns = new String[] { OSCUIMessages.TUTORIAL_TITLE_STATEMENTID, OSCUIMessages.TUTORIAL_TITLE_STATEMENTTEXT };

		// Columns are created only on the first call; later calls reuse them with their current
		// widths.
		if (table.getColumnCount() <= 0) {
			for (int i = 0; i < columns.length; i++) {
				TableColumn column = new TableColumn(table, SWT.NONE);
				column.setText(columns[i]);
				GC gc = new GC(Display.getDefault());
				Font oldFont = gc.getFont();
				gc.setFont(table.getFont());
				FontMetrics fm = gc.getFontMetrics();
				Dialog.convertWidthInCharsToPixels(fm, columns[i].length());
				gc.setFont(oldFont);
				gc.dispose();
				// pack sizes each column to its header and current contents.
				column.pack();
			}
		}
		// The second column is widened to fill the remaining width but never narrowed. For
		// example, with a shell client width of 600, spacing and margin of 5, a border of 1 and a
		// 17-pixel scroll bar, the padding is 39 and the available width 561; a first column of
		// 100 then gives the second column at least 461.
		int defWidth = getTableWidth();
		int firstColWidth = this.table.getColumn(0).getWidth();
		if (this.table.getColumn(1).getWidth() < (defWidth - firstColWidth))
			this.table.getColumn(1).setWidth(defWidth - firstColWidth);

		// The listener is added only while the table has at most one resize listener, so repeated
		// createTable calls do not stack more resize handlers.
		if (tableViewer.getTable().getListeners(SWT.Resize).length <= 1) {
			table.addControlListener(new ControlAdapter() {
				@Override
				public void controlResized(ControlEvent event) {
					// A client width of 0 means the table is not laid out yet, so resizing is
					// skipped to avoid computing a negative width.
					if (QuerySelectionPage.this.table.getClientArea().width > 0) {
						int defWidth = getTableWidth();
						int firstColWidth = QuerySelectionPage.this.table.getColumn(0).getWidth();
						if (QuerySelectionPage.this.table.getColumn(1).getWidth() < defWidth - firstColWidth)
							QuerySelectionPage.this.table.getColumn(1).setWidth(defWidth - firstColWidth);
					}
				}

				private int getTableWidth() {
					GridLayout gl = (GridLayout) table.getParent().getLayout();
					int hPad = 2 * gl.horizontalSpacing + 2 * gl.marginWidth;
					int tblPad = 2 * table.getBorderWidth();
					tblPad += table.getVerticalBar().getSize().x;
					int totPad = tblPad + hPad;
					int defWdth = table.getShell().getClientArea().width - totPad;
					return defWdth;
				}

			});
		}

		// The same guard as the resize listener: at most one extra double-click handler is added
		// across repeated calls.
		if (tableViewer.getTable().getListeners(SWT.MouseDoubleClick).length <= 1) {
			table.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDoubleClick(MouseEvent e) {
					if (QuerySelectionPage.this.table.getSelectionCount() > 0) {
						TableItem item = QuerySelectionPage.this.table.getSelection()[0];
						if (item.getData() instanceof SQL) {
							SQL sql = (SQL) item.getData();
							// Statements with empty or missing text do not open the detail dialog.
							if (sql == null || sql.getText() == null || sql.getText().equals("")) {
								return;
							}

							TutorialSQLDialog dialog = new TutorialSQLDialog(top.getShell(), sql);
							dialog.open();
						}
					}
				}
			});
		}

		// heightHint gives the table a minimum height of 80 pixels while FILL_BOTH lets it grow
		// with the page.
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 80;
		table.setLayoutData(data);
		// The lazy provider looks up its rows through this key, so reassigning result requires
		// calling createTable again to rebind.
		table.setData("RESULT", result);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		// Editors from an earlier call are disposed before new ones are created, so repeated calls
		// do not leave old editors behind.
		if (tableViewer.getCellEditors() != null)
			for (CellEditor oldEditor : tableViewer.getCellEditors())
				if (oldEditor != null)
					oldEditor.dispose();
		// The cellEditors field is also reassigned by createWorkloadTable, so it holds whichever
		// table was set up last.
		cellEditors = new CellEditor[columns.length];
		cellEditors[0] = new TextCellEditor(table);
		cellEditors[1] = new TextCellEditor(table);
		tableViewer.setColumnProperties(columns);
		tableViewer.setCellEditors(cellEditors);
		// canModify returns false, so JFace never activates the editors; getValue and modify only
		// map a column property to its index by header text.
		tableViewer.setCellModifier(new ICellModifier() {

			public boolean canModify(Object element, String property) {
				// cannot be modified
				return false;
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
			 */
			public Object getValue(Object element, String property) {
				int index = -1;
				for (int i = 0; i < columns.length; i++)
					if (columns[i].equals(property)) {
						index = i;
						break;
					}

				if (element instanceof SQL) {
					SQL sql = (SQL) element;
					String s = QuerySelectionPage.this.table.getColumn(index).getText();

					// Column 0 shows STMT_ID and column 1 shows STMT_TEXT, both read as strings
					// through SQLUtil.
					switch (index) {
					case 0:
						return SQLUtil.getAttrInString(sql, "STMT_ID");
					case 1:
						return SQLUtil.getAttrInString(sql, "STMT_TEXT");
					}
				} else if (element instanceof HashMap) {
					// A HashMap row is looked up by the column's header text, and a missing value
					// shows as an empty string.
					HashMap map = (HashMap) element;
					Object value = map.get(QuerySelectionPage.this.table.getColumn(index).getText());
					String text = "";
					if (value != null)
						text = value.toString();
					return text;
				}

				return "";
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
			 */
			public void modify(Object element, String property, Object value) {
				int index = -1;
				for (int i = 0; i < columns.length; i++)
					if (columns[i].equals(property)) {
						index = i;
						break;
					}

				// Stores the new value as an attribute named after the column header.
				if (element instanceof TableItem && value instanceof String) {
					TableItem item = (TableItem) element;
					SQL ti = (SQL) item.getData();
					String v = (String) value;

					String name = QuerySelectionPage.this.table.getColumn(index).getText();

					ti.setAttr(name, v);
				}
			}
		});

		tableViewer.setLabelProvider(new ITableLabelProvider() {
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
			 */
			public String getColumnText(Object element, int columnIndex) {
				// Same mapping as getValue: column 0 is STMT_ID and column 1 is STMT_TEXT;
				// anything that is neither an SQL nor a HashMap shows as empty text.
				if (element instanceof SQL) {
					SQL sql = (SQL) element;
					String s = QuerySelectionPage.this.table.getColumn(columnIndex).getText();

					//perform the mapping here
					switch (columnIndex) {
					case 0:
						return SQLUtil.getAttrInString(sql, "STMT_ID");

					case 1:
						return SQLUtil.getAttrInString(sql, "STMT_TEXT");
					}
				} else if (element instanceof HashMap) {
					HashMap map = (HashMap) element;
					Object value = map.get(QuerySelectionPage.this.table.getColumn(columnIndex).getText());
					String text = "";
					if (value != null)
						text = value.toString();

					return text;
				}

				return "";
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
			 */
			public void addListener(ILabelProviderListener listener) {
				// no listener to be implemented
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
			 */
			public void dispose() {
				// no extra dispose method
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
			 */
			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
			 */
			public void removeListener(ILabelProviderListener listener) {
				// no listener to be implemented
			}

		});

		// The virtual table calls updateElement for each row index as it comes into view, and
		// replace then fills that row from the list stored under RESULT.
		tableViewer.setContentProvider(new ILazyContentProvider() {
			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ILazyContentProvider#updateElement(int)
			 */
			public void updateElement(int index) {
				List result = (List) QuerySelectionPage.this.table.getData("RESULT");
				// Indexes outside the list are ignored, which covers a row count that briefly
				// differs from the list size during a reload.
				if (index >= 0 && index < result.size()) {
					QuerySelectionPage.this.tableViewer.replace(result.get(index), index);
				} else {
					return;
				}
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
			 */
			public void dispose() {
				// no extra dispose needed
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
			 */

			public void inputChanged(Viewer tableViewer, Object oldInput, Object newInput) {
				// there is no input changed behavior
			}
		});
		// The item count tells the virtual table how many rows exist; without it, no row would be
		// requested.
		tableViewer.setItemCount(result.size());

		if (Tracer.isEnabled())
			Tracer.exit(28, CLASS_NAME, mName,
					"Begin to create table for single query for database" + this.getSelectedDB());
	}

	/**
	 * Available width for the query table: the shell's client width minus twice the layout spacing
	 * and margin, twice the table border, and the vertical scroll bar width.
	 */
	private int getTableWidth() {
		GridLayout gl = (GridLayout) table.getParent().getLayout();
		int hPad = 2 * gl.horizontalSpacing + 2 * gl.marginWidth;
		int tblPad = 2 * table.getBorderWidth();
		tblPad += table.getVerticalBar().getSize().x;
		int totPad = tblPad + hPad;
		int defWdth = table.getShell().getClientArea().width - totPad;
		return defWdth;
	}

	/**
	 * Configures the workload viewer with three read-only columns for name, owner and description,
	 * binds it to wlResult, and adds a double-click handler that shows the workload's description.
	 */
	public void createWorkloadTable() {
		final String mName = "createWorkloadTable";
		if (Tracer.isEnabled())
			Tracer.entry(28, CLASS_NAME, mName, "Begin to create table for workload");

		String[] columns = { OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_NAME,
				OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_OWNER,
				OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_DESC };

		workloadTable = workloadTableViewer.getTable();

		// Columns are created only once per viewer; a rebuilt tab has a fresh table, so it
		// receives new columns.
		if (workloadTable.getColumnCount() <= 0) {
			for (int i = 0; i < columns.length; i++) {
				TableColumn column = new TableColumn(workloadTable, SWT.NONE);
				column.setText(columns[i]);
				int colWidth = 150;
				GC gc = new GC(Display.getDefault());
				Font oldFont = gc.getFont();
				gc.setFont(workloadTable.getFont());
				FontMetrics fm = gc.getFontMetrics();
				colWidth = Dialog.convertWidthInCharsToPixels(fm, columns[i].length());
				gc.setFont(oldFont);
				gc.dispose();
				// Width is the header's width in characters converted to pixels plus 80, and at
				// least 150: a header needing 40 pixels gets 150, one needing 100 gets 180.
				column.setWidth(Math.max(colWidth + 80, 150));
			}
		}

		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 80;
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		workloadTable.setLayoutData(data);
		// getElements in the content provider below reads the list back through this key.
		workloadTable.setData("RESULT", wlResult);
		workloadTable.setHeaderVisible(true);
		workloadTable.setLinesVisible(true);

		cellEditors = new CellEditor[columns.length];
		cellEditors[0] = new TextCellEditor(workloadTable);
		cellEditors[1] = new TextCellEditor(workloadTable);
		cellEditors[2] = new TextCellEditor(workloadTable);
		workloadTableViewer.setColumnProperties(columns);
		workloadTableViewer.setCellEditors(cellEditors);
		// canModify returns false, so editing never starts; getValue and modify map columns 0, 1
		// and 2 to name, owner and description.
		workloadTableViewer.setCellModifier(new ICellModifier() {

			public boolean canModify(Object element, String property) {
				return false;
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ICellModifier#getValue(java.lang.Object, java.lang.String)
			 */
			public Object getValue(Object element, String property) {
				int index = -1;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals(property)) {
						index = i;
						break;
					}
				}

				if (element instanceof Workload) {
					Workload wl = (Workload) element;

					switch (index) {
					case 0:
						return wl.getName();
					case 1:
						return wl.getOwner();
					case 2:
						return wl.getDescription();
					default:
						return null;
					}
				} else if (element instanceof HashMap) {
					HashMap map = (HashMap) element;
					Object value = map.get(table.getColumn(index).getText());
					String text = "";
					if (value != null)
						text = value.toString();
					return text;
				}
				return "";
			}

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.jface.viewers.ICellModifier#modify(java.lang.Object, java.lang.String, java.lang.Object)
			 */
			public void modify(Object element, String property, Object value) {
				int index = -1;
				for (int i = 0; i < columns.length; i++) {
					if (columns[i].equals(property)) {
						index = i;
						break;
					}
				}

				// When the element is not a TableItem with a String value, it is cast straight to
				// Workload.
				Workload wl = null;
				if (element instanceof TableItem && value instanceof String) {
					TableItem item = (TableItem) element;
					wl = (Workload) item.getData();

				} else {
					wl = (Workload) element;
				}

				// Failures from the workload setters are only traced, and the old value stays.
				switch (index) {
				case 0:
					try {
						wl.setName((String) value);
					} catch (DataAccessException e) {
						if (Tracer.isEnabled())
							Tracer.exception(28, CLASS_NAME, mName, e);
					} catch (DuplicateNameException e) {
						if (Tracer.isEnabled())
							Tracer.exception(28, CLASS_NAME, mName, e);
					} catch (ResourceNotAvailableException e) {
						if (Tracer.isEnabled())
							Tracer.exception(28, CLASS_NAME, mName, e);
					} catch (InSufficientPrivilegeException e) {
						if (Tracer.isEnabled())
							Tracer.exception(28, CLASS_NAME, mName, e);
					}
					break;
				case 1:
					try {
						wl.setOwner(new UserImpl((String) value, null));
					} catch (DataAccessException e) {
						if (Tracer.isEnabled())
							Tracer.exception(28, CLASS_NAME, mName, e);
					} catch (InSufficientPrivilegeException e) {
						if (Tracer.isEnabled())
							Tracer.exception(28, CLASS_NAME, mName, e);
					}
					break;
				case 2:
					try {
						wl.setDescription((String) value);
					} catch (DataAccessException e) {
						if (Tracer.isEnabled())
							Tracer.exception(28, CLASS_NAME, mName, e);
					} catch (ResourceNotAvailableException e) {
						if (Tracer.isEnabled())
							Tracer.exception(28, CLASS_NAME, mName, e);
					} catch (InSufficientPrivilegeException e) {
						if (Tracer.isEnabled())
							Tracer.exception(28, CLASS_NAME, mName, e);
					}
					break;
				}
			}
		});

		// At most one extra double-click handler is added per table; rows whose description is
		// null or empty open no dialog.
		if (workloadTableViewer.getTable().getListeners(SWT.MouseDoubleClick).length <= 1) {
			workloadTable.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDoubleClick(MouseEvent e) {
					if (workloadTable.getSelectionCount() > 0) {
						TableItem item = workloadTable.getSelection()[0];
						if (item.getData() instanceof Workload) {
							Workload wl = (Workload) item.getData();
							if (wl == null || wl.getDescription() == null || wl.getDescription().equals("")) {
								return;
							}

							// The dialog shows the workload name and description together, under
							// the description column's title.
							TutorialSQLDialog dialog = new TutorialSQLDialog(top.getShell(),
									wl.getName() + " " + wl.getDescription(),
									OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_TABLE_DESC);
							dialog.open();
						}
					}
				}
			});
		}

		workloadTableViewer.setLabelProvider(new ITableLabelProvider() {
			public Image getColumnImage(Object element, int columnIndex) {
				return null;
			}

			public String getColumnText(Object element, int columnIndex) {
				if (element instanceof Workload) {
					Workload wl = (Workload) element;
					if (columnIndex == 0) {
						return wl.getName();
					} else if (columnIndex == 1) {
						// The owner column shows the owner's name rather than the owner object
						// itself.
						return wl.getOwner().getName();
					} else
						return wl.getDescription();
				}
				return null;
			}

			public void addListener(ILabelProviderListener listener) {
			}

			public void dispose() {
			}

			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			public void removeListener(ILabelProviderListener listener) {
			}

		});

		// Returns every workload at once from the RESULT list whenever the input is a List; any
		// other input gives null.
		workloadTableViewer.setContentProvider(new IStructuredContentProvider() {

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			public Object[] getElements(Object inputElement) {
				if (inputElement instanceof List) {
					List result = (List) workloadTable.getData("RESULT");
					return result.toArray();
				}

				return null;
			}

		});
		// The input is wlResult, which makes getElements return the same list stored on the table.
		workloadTableViewer.setInput(wlResult);
		workloadTableViewer.setItemCount(wlResult.size());

		if (Tracer.isEnabled())
			Tracer.exit(28, CLASS_NAME, mName, "Begin to create table for workload");
	}

	/**
	 * Returns the SQL on the selected query row, or null when no row is selected or the query
	 * table has been disposed.
	 */
	public SQL getSQL() {
		if (table != null && !table.isDisposed()) {
			int index = table.getSelectionIndex();
			if (index != -1) {
				return (SQL) table.getItem(index).getData();
			}
		}
		return null;
	}

	/**
	 * Returns the Workload on the selected workload row, or null when nothing is selected or the
	 * table was disposed with its tab after switching to LUW.
	 */
	public Workload getSelectedWorkload() {
		if (workloadTable != null && !workloadTable.isDisposed()) {
			int index = workloadTable.getSelectionIndex();
			if (index != -1) {
				return (Workload) workloadTable.getItem(index).getData();
			}
		}
		return null;
	}

	/**
	 * @return Auto-open Statement Editor option
	 */
	public boolean isAutoOprnEditor() {
		if (chkCrtOpenStatement != null && chkCrtOpenStatement.getSelection()) {
			return true;
		}

		return false;
	}

}
