/*
 * Builds a wizard page for creating or dropping the statistics-profile tables in the fixed DB2OSC
 * database. createContentPart lays out the form and then calls initData, which seeds the default
 * names and sets the button states; initData must run after the widgets exist because it writes
 * into them. The Create and Drop buttons each start a background thread that works through
 * TableManager and SATableManager, records the outcome in the subsystem's stats-profile table
 * status and the DB info cache, and then uses syncExec to call back into the page on the UI
 * thread. That subsystem status is the shared state that decides which buttons are enabled and
 * which status icons are shown.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.admin.AdminConst;
import com.ibm.datatools.dsoe.common.admin.SATableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectStatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.cache.DBObjectType;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class StatsProfileTablePage extends SubsystemWizardPage
{

	/**
	 * Class name used as the log and trace source in the create thread's database and tablespace
	 * messages and in both threads' success and failure messages; each thread's own className is
	 * used only for its entry, exit and catch traces.
	 */
	private static final String CLASS_NAME = StatsProfileTablePage.class.getName();

	protected SubsystemWizardPage page;

	Button createButton;

	/**
	 * Form values shared with the threads; initData seeds them and the modify listeners keep tbsp
	 * and auxTbsp equal to the trimmed field text.
	 */
	String db;

	String tbsp;

	String auxTbsp;

	String ptable;

	String auxTable;

	String sqlid;

	int size;

	private Text dbText;

	private Text tbspText;

	private Text auxTbspText;

	private Text ptableText;

	private Text auxTableText;

	private Label welcomeLabel;

	private Button dropButton;

	Subsystem subsystem;

	protected Connection conn;

	private StatsTableGroup[] group;

	private Label pflTableImage;

	private Label pflTableLabel;

	private Label pflAUXTableImage;

	private Label pflAUXTableLabel;

	/**
	 * The database name cannot be changed: it fills the read-only database field, and the create
	 * thread tests for and creates the database under this name directly.
	 */
	private static final String DATABASE_SAT = "DB2OSC";

	private static String STORAGE_GROUP = null;

	private static String CCSID = "UNICODE";

	private static final String SCHEMA_DB2OSC = "DB2OSC";

	/**
	 * Passes the wizard title, this page's title and the page image to the superclass, then sets
	 * the page description.
	 */
	protected StatsProfileTablePage()
	{
		super(DBCConstants.SUBSYSTEM_WIZARD_TITLE, DBCConstants.CREATE_STATSPROFILE_TABLE_PAGE_TITLE,
				ImageEntry.createImageDescriptor("bind_package.gif"));

		setDescription(DBCConstants.CREATE_STATSPROFILE_TABLE_PAGE_TITLE_DESC);
	}

	protected void createContentPart(Composite top)
	{
		Composite content = new Composite(top, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridLayout layout = new GridLayout();
		layout.marginLeft = 20;
		content.setLayout(layout);

		//desclabel
		Label desclabel = new Label(content, SWT.WRAP);
		GridData gl = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
		// A zero width hint on a horizontally filling wrap label makes the layout give it the
		// column width instead of its one-line text width, so long descriptions wrap.
		gl.widthHint = 0;
		gl.heightHint = -1;
		desclabel.setLayoutData(gl);
		desclabel.setText(DBCConstants.CREATE_STATSPROFILE_TABLE_PAGE_CONTENT_DESC);

		DBCUIUtil.createSpacer(content);

		Composite bufferComposite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		bufferComposite.setLayout(layout);

		//DB_Name
		Label label = new Label(bufferComposite, SWT.NONE);
		label.setText(DBCConstants.CREATE_STATSPROFILE_TABLE_PAGE_DBNAME_LABEL);

		// The database field is never editable, because the name is always DATABASE_SAT.
		dbText = new Text(bufferComposite, 22);
		GridData data = new GridData();
		data.widthHint = 150;
		dbText.setLayoutData(data);
		dbText.setEditable(false);
		dbText.setToolTipText(DBCConstants.CREATE_STATSPROFILE_TABLE_PAGE_DBNAME_TOOLTIP);

		//TB_Name
		label = new Label(bufferComposite, SWT.LEFT);
		label.setText(DBCConstants.CREATE_STATSPROFILE_TABLE_PAGE_TBSPNAME_LABEL);
		tbspText = new Text(bufferComposite, SWT.BORDER);
		tbspText.setToolTipText(DBCConstants.CREATE_STATSPROFILE_TABLE_PAGE_TBSPNAME_TOOLTIP);
		data = new GridData();
		data.widthHint = 150;
		tbspText.setLayoutData(data);
		// Keeps tbsp in step with the field, trimmed, so "  SATS1 " is stored as "SATS1".
		tbspText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				tbsp = tbspText.getText().trim();
			}
		});

		//aux_tb_name
		label = new Label(bufferComposite, SWT.LEFT);
		label.setText(DBCConstants.CREATE_STATSPROFILE_TABLE_PAGE_AUXTBSPNAME_LABEL);
		auxTbspText = new Text(bufferComposite, SWT.BORDER);
		auxTbspText.setToolTipText(DBCConstants.CREATE_STATSPROFILE_TABLE_PAGE_AUXTBSPNAME_TOOLTIP);
		data = new GridData();
		data.widthHint = 150;
		auxTbspText.setLayoutData(data);
		auxTbspText.addModifyListener(new ModifyListener()
		{
			public void modifyText(ModifyEvent e)
			{
				auxTbsp = auxTbspText.getText().trim();
			}
		});
		DBCUIUtil.createSpacer(10, bufferComposite);
		DBCUIUtil.createSpacer(bufferComposite);

		Composite btnComposite = new Composite(bufferComposite, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 2;
		btnComposite.setLayout(layout);

		//Create Button
		createButton = DBCUIUtil.createButton(btnComposite,
				DBCConstants.CREATE_TABLE_PAGE_CREATE_BUTTON,
				DBCConstants.CREATE_STATSPROFILE_TABLE_PAGE_CREATE_BUTTON_TOOLTIP);

		((GridData) createButton.getLayoutData()).widthHint += 20;
		// Only exceptions thrown while createTables runs on the UI thread arrive here; failures
		// inside the background thread are reported by that thread's own catch block through
		// error(e).
		createButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				try
				{
					createTables();
				}
				catch (OSCSQLException e1)
				{
					DBCUIUtil.showErrorDialog(e1);
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					{
						DBCUIUtil.exceptionLogTrace(e1, "StatsProfileTablePage", "CreateTables",
								e1.getMessage());
					}
				}
				catch (ConnectionFailException e1)
				{
					DBCUIUtil.showErrorDialog(e1);
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					{
						DBCUIUtil.exceptionLogTrace(e1, "StatsProfileTablePage", "CreateTables",
								e1.getMessage());
					}
				}
				catch (StaticSQLExecutorException e1)
				{
					DBCUIUtil.showErrorDialog(e1);
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					{
						DBCUIUtil.exceptionLogTrace(e1, "StatsProfileTablePage", "CreateTables",
								e1.getMessage());
					}
				}
				catch (TableManagerException e1)
				{
					DBCUIUtil.showErrorDialog(e1);
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					{
						DBCUIUtil.exceptionLogTrace(e1, "StatsProfileTablePage", "CreateTables",
								e1.getMessage());
					}
				}
			}
		});

		//Drop Button
		dropButton = DBCUIUtil.createButton(btnComposite,
				DBCConstants.CREATE_TABLE_PAGE_DROP_BUTTON,
				DBCConstants.CREATE_STATSPROFILE_TABLE_PAGE_DROP_BUTTON_TOOLTIP);

		((GridData) dropButton.getLayoutData()).widthHint += 20;

		// Mirrors the Create handler: an exception raised before the drop thread starts is shown
		// in an error dialog and logged when trace or log is enabled.
		dropButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				try
				{
					dropTables();
				}
				catch (TableManagerException e1)
				{
					DBCUIUtil.showErrorDialog(e1);
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled())
					{
						DBCUIUtil.exceptionLogTrace(e1, "StatsProfileTablePage", "DropTables",
								e1.getMessage());
					}
				}
			}
		});

		//Status
		DBCUIUtil.createSpacer(7, content);
		label = new Label(content, SWT.LEFT);
		label.setText(DBCConstants.CREATE_STATSPROFILE_TABLE_PAGE_STATUS_LABEL);
		Composite statusComposite = new Composite(content, SWT.NONE);
		layout = new GridLayout();
		layout.marginLeft = 20;
		layout.numColumns = 2;
		statusComposite.setLayout(layout);
		pflTableImage = new Label(statusComposite, SWT.LEFT);
		// Both status icons start as unknown; refreshStatus replaces them only when the subsystem
		// status is YES or NO.
		pflTableImage.setImage(ImageEntry.createImage("unknown.gif"));

		pflTableLabel = new Label(statusComposite, SWT.LEFT);
		GridData dt = new GridData();
		dt.widthHint = 250;
		pflTableLabel.setLayoutData(dt);
		pflTableLabel.setText(DBCConstants.CREATE_STATSPROFILE_TABLE_NAME);

		pflAUXTableImage = new Label(statusComposite, SWT.LEFT);
		pflAUXTableImage.setImage(ImageEntry.createImage("unknown.gif"));

		pflAUXTableLabel = new Label(statusComposite, SWT.LEFT);
		GridData gd = new GridData();
		gd.widthHint = 250;
		pflAUXTableLabel.setLayoutData(gd);
		pflAUXTableLabel.setText(DBCConstants.CREATE_STATSPROFILE_AUX_TABLE_NAME);

		Dialog.applyDialogFont(top);
		DBCUIUtil.createSpacer(7, content);
		// The progress area is created before initData, so the threads can show and stop the
		// progress bar once this method has returned.
		createProgress(content);
		initData();

		// Assumes the page is hosted in a WizardDialog; the cast throws ClassCastException in any
		// other container. The listener makes Create the default button each time this page
		// becomes the selected page.
		WizardDialog dialog = (WizardDialog) this.getContainer();
		final StatsProfileTablePage instance = this;
		dialog.addPageChangedListener(new IPageChangedListener()
		{
			public void pageChanged(PageChangedEvent event)
			{
				if (event.getSelectedPage() == instance)
					setDefaultButton();
			}
		});

		// set help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.getShell(),
				"com.ibm.datatools.dsoe.dbconfig.ui.config_subsystem");
	}

	/**
	 * Called once, from setVisible, the first time the page is shown.
	 */
	private void initTableTree()
	{
		//do nothing here for now
	}

	/**
	 * Tree content provider over StatsTableGroup nodes. Only a StatsTableGroup[] input yields root
	 * elements; any other input gives an empty array. Non-group elements have no children and no
	 * parent.
	 */
	private class TableGroupContentProvider implements ITreeContentProvider
	{
		public Object[] getChildren(Object parentElement)
		{
			if (parentElement instanceof StatsTableGroup)
			{
				List children = ((StatsTableGroup) parentElement).children;
				// Copies the child list into a typed array, so callers cannot change the group's
				// list through the result.
				return (StatsTableGroup[]) children.toArray(new StatsTableGroup[children.size()]);
			}
			return null;
		}

		public Object getParent(Object element)
		{
			if (element instanceof StatsTableGroup)
				return ((StatsTableGroup) element).parent;
			return null;
		}

		public boolean hasChildren(Object element)
		{
			if (element instanceof StatsTableGroup)
			{
				if (((StatsTableGroup) element).children.size() > 0)
					return true;
				return false;
			}
			return false;
		}

		public Object[] getElements(Object inputElement)
		{
			if (inputElement instanceof StatsTableGroup[])
				return (StatsTableGroup[]) inputElement;
			return new StatsTableGroup[] {};
		}

		public void dispose()
		{}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{}
	}

	/**
	 * Shows each group's name and an icon chosen from its status. A status outside the six handled
	 * values, or null, gives no image.
	 */
	private class TableGroupLabelProvider implements ILabelProvider
	{
		public Image getImage(Object element)
		{
			if (element instanceof StatsTableGroup)
			{
				StatsTableGroup group = (StatsTableGroup) element;
				if (group.status == StatusType.YES)
				{
					return ImageEntry.createImage("connected.gif");
				}
				else if (group.status == StatusType.NO)
				{
					return ImageEntry.createImage("disconnected.gif");
				}
				else if (group.status == StatusType.PARTIAL)
				{
					return ImageEntry.createImage("partial.gif");
				}
				else if (group.status == StatusType.UNKNOWN)
				{
					return ImageEntry.createImage("unknown.gif");
				}
				else if (group.status == StatusType.INCORRECT_VERSION)
				{
					return ImageEntry.createImage("incorrect_version.gif");
				}
				else if (group.status == StatusType.UNKNOWN_FORMAT)
				{
					return ImageEntry.createImage("unknown_format.gif");
				}
			}
			return null;
		}

		public String getText(Object element)
		{
			if (element instanceof StatsTableGroup)
				return ((StatsTableGroup) element).name;
			return null;
		}

		public void addListener(ILabelProviderListener listener)
		{}

		public void dispose()
		{}

		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void removeListener(ILabelProviderListener listener)
		{}
	}

	/**
	 * Node of the table-group tree. A node built with a non-null parent adds itself to that
	 * parent's children, so parent and child links stay in step without a separate call.
	 */
	private class StatsTableGroup
	{
		String name;

		StatusType status;

		StatsTableGroup parent;

		String id;

		List children;

		public StatsTableGroup(String id, String name, StatusType type, StatsTableGroup parent)
		{
			// The child list is created before the parent link is made, so every node can accept
			// children as soon as it exists.
			children = new ArrayList();
			this.id = id;
			this.name = name;
			this.status = type;
			this.parent = parent;
			if (parent != null)
				((StatsTableGroup) parent).addChild(this);
		}

		public void addChild(StatsTableGroup child)
		{
			children.add(child);
		}

	}

	/**
	 * Ignores both arguments and only refreshes the default button.
	 */
	private void stateChanged(Object element, boolean checked)
	{
		refreshButtonText();
	}

	/**
	 * Reads the subsystem and its connection, then fills the fields with fixed defaults: database
	 * DB2OSC, tablespace SATS0, LOB tablespace SAAUXTS0. The field text and the backing strings
	 * are set together because setText may fire the modify listeners, but only on tbsp and
	 * auxTbsp. refreshButtonStatus comes last, once the buttons exist.
	 */
	private void initData()
	{
		subsystem = getSubsystem();
		conn = subsystem.getConnection();

		// database is fixed to DB2OSC
		dbText.setText(DATABASE_SAT);
		db = DATABASE_SAT;

		tbspText.setText("SATS0");
		tbsp = "SATS0";

		auxTbspText.setText("SAAUXTS0");
		auxTbsp = "SAAUXTS0";

		ptable = "DSN_SA_PROFILES";

		auxTable = "DSN_SA_PFLS_AUX";

		refreshButtonStatus();
	}

	/**
	 * syncExec runs the update on the UI thread and blocks the caller until it is done, so it is
	 * safe to call from the worker threads. Only YES and NO change the icons; any other status
	 * leaves them as they were.
	 */
	protected void refreshStatus()
	{
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
		{
			public void run()
			{
				if (getSubsystem().getStatsProfileTableStatus() == StatusType.YES)
				{
					pflTableImage.setImage(ImageEntry.createImage("connected.gif"));

					pflAUXTableImage.setImage(ImageEntry.createImage("connected.gif"));

				}
				else if (getSubsystem().getStatsProfileTableStatus() == StatusType.NO)
				{
					pflTableImage.setImage(ImageEntry.createImage("disconnected.gif"));

					pflAUXTableImage.setImage(ImageEntry.createImage("disconnected.gif"));
				}
			}
		});
	}

	/**
	 * Rereads both tablespace fields and copies them into the thread at construction, so edits
	 * made while the thread runs do not affect it. The value returned by getConnection is
	 * discarded here. refreshButtonText runs right after start, before the thread has done any
	 * work.
	 */
	protected void createTables() throws OSCSQLException, ConnectionFailException,
			StaticSQLExecutorException, TableManagerException
	{

		subsystem.getConnection();
		tbsp = tbspText.getText().trim();
		auxTbsp = auxTbspText.getText().trim();
		CreateStatsTableThread thread = new CreateStatsTableThread(subsystem, this, DATABASE_SAT, tbsp,
				auxTbsp);

		thread.start();
		refreshButtonText();
	}

	/**
	 * Starts the drop thread and returns at once; the button states are updated later by the
	 * thread through refreshButtonStatus.
	 */
	protected void dropTables() throws TableManagerException
	{
		subsystem.getConnection();
		DropStatsTableThread dropThread = new DropStatsTableThread(subsystem, this);
		dropThread.start();
		refreshButtonText();
	}

	/**
	 * Create is enabled unless the status is YES, and Drop is enabled unless it is NO. For
	 * example, PARTIAL or UNKNOWN enables both buttons, while YES leaves only Drop enabled.
	 */
	void refreshButtonStatus()
	{
		createButton.setEnabled(getSubsystem().getStatsProfileTableStatus() != StatusType.YES);
		dropButton.setEnabled(getSubsystem().getStatsProfileTableStatus() != StatusType.NO);

		refreshStatus();
	}

	/**
	 * Has no body; refreshButtonText and both threads call it after a change of state.
	 */
	public void refreshTableStatus()
	{

	}

	/**
	 * Refreshes the default button and the status icons before the superclass refresh.
	 */
	protected void refresh()
	{
		refreshButtonText();
		refreshStatus();
		super.refresh();

	}

	protected void refreshButtonText()
	{
		this.refreshTableStatus();
		setDefaultButton();
	}

	/**
	 * Uses the inherited first flag so initTableTree runs only on the first time the page is
	 * shown.
	 */
	public void setVisible(boolean visible)
	{
		if (visible && first)
		{
			first = false;
			this.initTableTree();
		}
		super.setVisible(visible);
	}

	/**
	 * Makes Create the button that Enter activates, when the container has a shell.
	 */
	protected void setDefaultButton()
	{
		Shell shell = this.getContainer().getShell();
		if (shell != null)
			shell.setDefaultButton(createButton);
	}

	//Thread that creates the stats profile tables
	private class CreateStatsTableThread extends SubsystemThread
	{
		/**
		 * Name used for this thread's entry, exit and failure trace messages.
		 */
		private final String className = CreateStatsTableThread.class.getName();

		private String db;

		private String tbsp;

		private String auxTbsp;

		private Connection conn;

		/**
		 * Keeps its own copies of the database and tablespace names, so run never reads the page's
		 * widgets from outside the UI thread.
		 */
		public CreateStatsTableThread(Subsystem subsystem, StatsProfileTablePage statsPage, String db,
				String tbsp, String auxTbsp)
		{
			super();
			setName("Create Tablespace Thread");
			this.subsystem = subsystem;
			this.page = statsPage;
			this.db = db;
			this.tbsp = tbsp;
			this.auxTbsp = auxTbsp;
		}

		/**
		 * Creates whatever is absent, in a fixed order: the database, then the base tablespace,
		 * then the LOB tablespace. Only after that does it enable the profile tables, because
		 * enable receives these names.
		 */
		public void run()
		{
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleEntry(className, "run");
			try
			{
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "run", "Show the progress bar");
				Connection conn = subsystem.getConnection();
				showProgressBar(DBCConstants.CREATE_STATSPROFILE_TABLE_PROGRESS_LABEL);

				// create the database if does not exist
				if (TableManager.isNewDatabase(conn, DATABASE_SAT))
				{
					if (AdminConst.isTraceEnabled())
						AdminConst.traceOnly(CLASS_NAME, "run",
								"Database " + DATABASE_SAT + " does not exist.");

					TableManager.createDB(conn, DATABASE_SAT, "", "", null, "UNICODE");

					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(CLASS_NAME, "run", "Succeeded to Database: " + db
								+ ".");
				}
				else
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(CLASS_NAME, "run", "Database " + db
								+ "already exists.");
				}

				// create the tablespace if does not exist
				if (TableManager.isNewTablespace(conn, db, tbsp))
				{
					if (AdminConst.isTraceEnabled())
						AdminConst.traceOnly(CLASS_NAME, "run", "Tablespace " + tbsp
								+ " does not exist.");

					// Creates the base tablespace in db with the fixed sizing, storage group and
					// buffer pool arguments shown; an existing tablespace is left as it is.
					TableManager.createTS(conn, db, tbsp, 32, "SYSDEFLT",
							720, 720,
							20, 10, "BP0", "");
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
								"Succeeded to create tablespace " + tbsp + ".");
				}
				else
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(CLASS_NAME, "run", "Tablespace " + tbsp
								+ "already exists.");
				}

				// create the lob tablespace if does not exist
				if (TableManager.isNewTablespace(conn, db, auxTbsp))
				{
					if (AdminConst.isTraceEnabled())
						AdminConst.traceOnly(CLASS_NAME, "run", "Tablespace " + auxTbsp
								+ " does not exist.");

					// The LOB tablespace is created with the BP32K buffer pool.
					TableManager.createLOBTS(conn, db, auxTbsp, "BP32K");

					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
								"Succeeded to create Tablespace " + auxTbsp + ".");
				}
				else
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(CLASS_NAME, "run", "Tablespace " + auxTbsp
								+ "already exists.");
				}

				// disable TableManager's local cache
				boolean oldCache = TableManager.isCacheEnabled();
				TableManager.setCacheEnabled(false);
				try
				{

				// If the tables are already enabled, nothing is created: the status is set to YES
				// and the cache is marked CORRECT, just as after a successful enable.
				if (!SATableManager.checkEnabled(conn))
				{
					Boolean sa = SATableManager.enable(conn, db, tbsp, auxTbsp);
					if (sa)
					{
						subsystem.setStatsProfileTableStatus(StatusType.YES);

						// Records the SA tables as CORRECT in the DB info cache, so other views of
						// this subsystem see the new state.
						SubsystemUtil.updateDBInfoCache(subsystem, "SA",
								DBObjectType.TABLE, DBObjectStatusType.CORRECT, null);

						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
									"Succeeded to create Stats Profile table");

						// A cancel after a successful enable returns at once; the cache setting is
						// restored on the way out.
						if (this.isCanceled())
						{
							return;
						}
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
						{
							public void run()
							{
								((StatsProfileTablePage) page).refreshTableStatus();
							}
						});
					}
					else
					{
						// A false result from enable changes neither the status nor the cache, so
						// the buttons keep their earlier states.
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
									"Failed to create Stats Profile table");
					}
				}
				else
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(CLASS_NAME, "run", "Stats Profile table " + ptable
								+ "already exists.");

					subsystem.setStatsProfileTableStatus(StatusType.YES);

					SubsystemUtil.updateDBInfoCache(subsystem, "SA",
							DBObjectType.TABLE, DBObjectStatusType.CORRECT, null);
				}

				}
				finally
				{
					TableManager.setCacheEnabled(oldCache);
				}

				// Stops the progress bar once the enable step has finished, whether or not the
				// tables were created.
				stopProgressBar();

				// A cancel skips the final button refresh; the subsystem status may already have
				// changed.
				if (isCanceled())
					return;
				// Runs on the UI thread so that, once the status is YES, Create is disabled and
				// the icons change.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
				{
					public void run()
					{
						((StatsProfileTablePage) page).refreshButtonStatus();
					}
				});
			}
			catch (DSOEException e)
			{
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run",
							"Failed to create tablespace " + ptable);

				error(e);
			}
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleExit(className, "run");

		}
	}

	//Thread that drops the stats profile tables
	private class DropStatsTableThread extends SubsystemThread
	{
		private final String className = DropStatsTableThread.class.getName();

		private Connection conn;

		/**
		 * Needs only the subsystem and the page; the drop removes the profile tables through
		 * SATableManager.disable and never touches the database or the tablespaces.
		 */
		public DropStatsTableThread(Subsystem subsystem, StatsProfileTablePage statsPage)
		{
			super();
			setName("Create Tablespace Thread");
			this.subsystem = subsystem;
			this.page = statsPage;
		}

		public void run()
		{
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleEntry(className, "run");
			try
			{
				if (DBCUIUtil.isTraceEnabled())
					DBCUIUtil.traceOnly(className, "run", "Show the progress bar");
				Connection conn = subsystem.getConnection();
				showProgressBar(DBCConstants.DROP_STATSPROFILE_TABLE_PROGRESS_LABEL);
				// Disables only when checkEnabled reports the tables as enabled; otherwise it just
				// logs that there is nothing to drop.
				if (SATableManager.checkEnabled(conn))
				{
					Boolean sa = SATableManager.disable(conn);
					if (sa)
					{
						subsystem.setStatsProfileTableStatus(StatusType.NO);

						SubsystemUtil.updateDBInfoCache(subsystem, "SA",
								DBObjectType.TABLE, DBObjectStatusType.MISSING, null);

						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil.infoLogTrace(CLASS_NAME, "run",
									"Succeeded to drop Stats Profile table");

						if (this.isCanceled())
						{
							return;
						}
						PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
						{
							public void run()
							{
								((StatsProfileTablePage) page).refreshTableStatus();
							}
						});
					}
					else
					{
						if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
							DBCUIUtil
									.infoLogTrace(CLASS_NAME, "run", "Failed to drop Stats Profile table");
					}
				}
				else
				{
					if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
						DBCUIUtil.infoLogTrace(CLASS_NAME, "run", "Stats Profile table " + ptable
								+ "does not exist to drop.");
				}
				// After either branch the status is set to NO and the cache entry to MISSING, even
				// when disable returned false or nothing was enabled, so the buttons later show
				// Create enabled and Drop disabled.
				stopProgressBar();

				subsystem.setStatsProfileTableStatus(StatusType.NO);

				SubsystemUtil.updateDBInfoCache(subsystem, "SA",
						DBObjectType.TABLE, DBObjectStatusType.MISSING, null);

				// A cancel skips the button refresh, although the status and cache have already
				// been updated.
				if (this.isCanceled())
					return;
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable()
				{
					public void run()
					{
						((StatsProfileTablePage) page).refreshButtonStatus();
					}
				});

			}
			catch (DSOEException e)
			{
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled())
					DBCUIUtil.infoLogTrace(className, "run", "Failed to drop Statistics Profile table "
							+ ptable);
				error(e);
			}
			if (DBCUIUtil.isTraceEnabled())
				DBCUIUtil.simpleExit(className, "run");

		}
	}

}
