/*
 * Builds a wizard page for setting an SQLID, a qualifier, a database name and a grid of tablespace
 * settings, and reflects the subsystem's explain status for that qualifier. After
 * createContentPart builds the widgets, changeAction leads to refreshNew, which once per page
 * checks whether each named tablespace exists and reads the subsystem's explain status. Cell edits
 * rerun checkTableNames, which rebuilds the shared tableElement snapshot and sets page completion,
 * and then colorTableCells. AuthIDDialog writes the qualifier field live and, for a typed
 * qualifier, calls refreshEXPLAINid to recompute the status. Two checkboxes insert follow-up pages
 * ahead of the wizard's summary page.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.configwizard;

import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCUIPlugin;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Authid;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.StatusType;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.SubsystemUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateDatabaseDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCFGJobHandler;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.util.ArrayList;
import java.util.Collections;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.Accessible;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ConfigExplainPage extends ConfigWizardPage {
	/**
	 * Passed as the source name to the log and trace calls in AuthIDDialog.okPressed and
	 * refreshEXPLAINid.
	 */
	private final String				className			= ConfigExplainPage.class
																	.getName();

	/**
	 * System colors come from the workbench display and are shared, so they are used here without
	 * being created or disposed. Yellow marks a 32KB-row name cell that is empty, still the
	 * placeholder, or a duplicate; white marks an accepted one.
	 */
	private Color						yellow				= PlatformUI.getWorkbench()
																	.getDisplay()
																	.getSystemColor(
																			SWT.COLOR_YELLOW);
	private Color						white				= PlatformUI.getWorkbench()
																	.getDisplay()
																	.getSystemColor(
																			SWT.COLOR_WHITE);
	private Color						grey				= PlatformUI.getWorkbench()
																	.getDisplay()
																	.getSystemColor(
																			SWT.COLOR_GRAY);

	/**
	 * Container for newActionPanel; changeAction lays it out again before reading the field
	 * values.
	 */
	protected Composite					action;
	protected Composite					newActionPanel;
	/**
	 * Image and text of the 32KB-row name warning, toggled by refreshWarningText; they are created
	 * visible in createNewActionPanel.
	 */
	protected Label 					warningLabel;
	protected Label 					warningImage;
	/**
	 * Warning shown when the explain status is YES; createSQLIDNQualifier creates these hidden,
	 * and it must run before refreshExistsWarningText is called or these fields are still null.
	 */
	protected Label 					explainExistsWarningImage;
	protected Label 					explainExistsWarningLabel;

	protected Text						dbNameText;
	protected Button					createDbButton;

	protected Button 					changeQualifier;
	protected List 						authid4Explain;
	
	protected Button					grantExplain;
	protected Button 					explainAlias;

	protected Button					tblspButton;

	/**
	 * Values handed to later wizard steps through getDbName, getSqlid and getQualifier. The SQLID
	 * and qualifier field listeners upper-case their input, but a qualifier set from AuthIDDialog
	 * is stored exactly as typed or listed.
	 */
	protected String					dbName				= "";
	protected String					sqlid				= "";
	protected String					qualifier			= "";

	/**
	 * Text fields registered by createSQLIDNQualifier, each tagged through setData with the
	 * Integer mark it was created with; changeAction and setVisible find fields by that mark.
	 * createNewActionPanel registers one pair, with mark 0.
	 */
	private ArrayList					sqlids				= new ArrayList();
	private ArrayList					qualifiers			= new ArrayList();

	public static final String[]		actions				= {
			DBCConstants.EXPLAIN_PAGE_ACTION_NEW,
			DBCConstants.EXPLAIN_PAGE_ACTION_GRANT,
			DBCConstants.EXPLAIN_PAGE_ACTION_CREATE_ALIAS			};

	protected boolean					includeCache		= true;

	private List 						authid4New;

	private TableViewer					viewer;
	private TableViewer					newViewer;
	private Table						newTable;
	/**
	 * Rows of newTable in fixed order: row 0 is the 4KB tablespace, row 1 the 8KB one, and rows 2
	 * to 4 the 32KB ones, with row 4 created only on version 10. checkTableNames, colorTableCells
	 * and getTableValues index rows by these positions.
	 */
	TableItem							item0;
	TableItem							item1;
	TableItem							item2;
	TableItem							item3;
	TableItem							item4;

	/**
	 * Fields from the last createSQLIDNQualifier call; refreshNew, refreshEXPLAINid and
	 * AuthIDDialog read and write qualifierText directly.
	 */
	Text								qualifierText;
	Text								sqlidText;

	/**
	 * Set to this in createNewActionPanel once the grid is built. refreshNew compares it with the
	 * wizard's starting and current pages, and page-completion calls go through it, so it is null
	 * before that point.
	 */
	protected ConfigWizardPage 			page;

	/**
	 * Column 0 of rows 0 to 4, set by every getTableValues call; ts32_3Name is only set on version
	 * 10.
	 */
	public String		 				ts4Name;
	public String		 				ts8Name;
	public String		 				ts32Name;
	public String		 				ts32_2Name;
	public String		 				ts32_3Name;


	/**
	 * Text for the Exists column. New rows are built while it holds the unknown value, and
	 * refreshTable sets it per row and resets it to unknown after each write.
	 */
	public String						tbspExists	= DBCConstants.EXPLAIN_PAGE_TBSP_UNKNOWN;
	/**
	 * Per-row snapshot of the grid, rebuilt by checkTableNames; refreshTable walks it in step with
	 * the table rows and stores each row's existence text as its table image.
	 */
	CreateTablespace[]					tableElement;

	private Boolean						addExplainID			= false;
	int 								editableColumn = 0;

	/**
	 * Set true by refreshEXPLAINid whenever the status it derives is anything other than YES;
	 * nothing in this class clears it.
	 */
	public Boolean createTables = false;

	/**
	 * Guards the one-time block in refreshNew; it is set right after the tablespace refresh, so
	 * later calls skip both that refresh and the explain status check.
	 */
	private Boolean refreshed = false;

	/**
	 * Constructor of ConfigExplainPage
	 */
	protected ConfigExplainPage() {
		// Uses the shared wizard title, this page's title from the resource bundle and the explain
		// image.
		super(DBCConstants.SUBSYSTEM_WIZARD_TITLE,
				DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TITLE"),
				ImageEntry
						.createImageDescriptor("enable_explain_64.gif"));
		setDescription(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_DESC"));
	}

	/**
	 * Order matters: createNewActionPanel creates the fields, the grid and the warning labels that
	 * changeAction and refreshNew touch, so it must come first. initData runs last, so the default
	 * database name is filled in after the first refresh has already run. Context help is
	 * registered for the whole page.
	 */
	protected void createContentPart(Composite top) {
		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(
						top,
						"com.ibm.datatools.dsoe.dbconfig.ui.cfg_db_wiz_exp");

		Composite content = new Composite(top, SWT.NULL);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginLeft = 5;
		content.setLayout(layout);

		createLicenseLabel(content);

		DBCUIUtil.createSpacer(content);

		createProgressSteps(content);

		Composite temp = new Composite(content, SWT.NULL); // for creating more
															// spaces
		temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout = new GridLayout();
		temp.setLayout(layout);

		// Holds newActionPanel and fills the remaining page space; it draws nothing itself.
		action = new Composite(content, SWT.NULL);
		action.setLayout(new GridLayout()); // an invisible panel
		action.setLayoutData(new GridData(GridData.FILL_BOTH));
		action.layout();

		createNewActionPanel();

		createProgress(content);

		changeAction();

		initData();

		Dialog.applyDialogFont(top);
		WizardDialog dialog = (WizardDialog) getContainer();
		final ConfigExplainPage instance = this;
		dialog.addPageChangedListener(new IPageChangedListener() {
			public void pageChanged(PageChangedEvent event) {
				event.getSelectedPage();
			}
		});
	}

	/**
	 * Fill in the default database name
	 */
	private void initData() {
		// Default database
		dbNameText.setText("DSNDB04");
		// Set directly as well, because dbName otherwise changes only when the database field
		// loses focus or the create dialog returns with OK.
		dbName = "DSNDB04";
	}

	public void hideLob2() {

	}

	/**
	 * Lay out the action panel and pick up the current SQLID and qualifier
	 */
	protected void changeAction() {
		// Lays out first so the fields are sized before being read. In the first loop the mark-0
		// SQLID field gets the stored sqlid; writing the field runs its modify listener, which
		// upper-cases the text or falls back to the subsystem's explain SQLID when blank. The
		// second loop goes the other way and reads the mark-0 qualifier field into qualifier.
		action.layout();
		for (int i = 0; i < sqlids.size(); i++) {
			Text text = (Text) sqlids.get(i);
			Integer obj = (Integer) text.getData();
			if (obj != null && obj.intValue() == 0) {
				text.setText(sqlid);
				break;
			}
		}

		for (int i = 0; i < qualifiers.size(); i++) {
			Text text = (Text) qualifiers.get(i);
			Integer obj = (Integer) text.getData();
			if (obj != null && obj.intValue() == 0) {
				qualifier = text.getText().trim().toUpperCase();
				break;
			}
		}
		// refreshContent runs refreshNew, which overwrites qualifier again the first time its
		// guard passes.
		refreshContent();
	}

	/**
	 * Panel for whole chunk of tables and indexes creation
	 */
	protected void createNewActionPanel() {
		// Builds, top to bottom, the SQLID and qualifier row, the database group with its
		// tablespace grid and 32KB-name warning, and, unless the wizard was opened from the status
		// dialog, the grant and alias checkboxes.
		newActionPanel = new Composite(action, SWT.NULL);
		newActionPanel.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 10;
		layout.marginLeft = 25;
		newActionPanel.setLayout(layout);

		Composite dbFields = new Composite(newActionPanel, SWT.NULL);
		layout = new GridLayout();
		layout.numColumns = 3;
		dbFields.setLayout(layout);

		// Mark 0 is the tag changeAction looks for; this call also creates qualifierText and the
		// exists-warning labels.
		createSQLIDNQualifier(dbFields, true, 0);

		Group group1 = new Group(newActionPanel, SWT.NULL);
		group1.setText(DBCResource
				.getText("CONFIG_WIZARD_EXP_PAGE_GROUP_TITLE"));
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		group1.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 10;
		group1.setLayout(layout);

		Label groupDesc = new Label(group1, SWT.LEFT);
		groupDesc.setText(DBCResource
				.getText("CONFIG_WIZARD_EXP_PAGE_GROUP_DESC"));
		GridData gdl = new GridData();
		gdl.horizontalSpan = 3;
		groupDesc.setLayoutData(gdl);

		Label label = new Label(group1, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_DBNAME);

		dbNameText = new Text(group1, SWT.BORDER);
		dbNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Replaces the fill layout data set just above, so the field gets a fixed 200-pixel width
		// hint instead of filling the row.
		data = new GridData();
		data.widthHint = 200;
		dbNameText.setLayoutData(data);

		// On focus loss dbName takes the trimmed text, and if TableManager reports the name as a
		// new database, the create dialog opens prefilled with it. Each of the three failure types
		// is logged when tracing or logging is on and shown under the create-database title;
		// dbName keeps the new text either way.
		dbNameText.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
				dbName = dbNameText.getText().trim();
				try {
					if (TableManager.isNewDatabase(getSubsystem()
							.getConnection(), dbName)) {
						createDB(dbNameText);
					}
				} catch (OSCSQLException e1) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e1, "EnableExplainPage",
								"CreateDB", e1.getMessage());
					}
					error(e1, DBCResource.getText("CREATEDB_DLG_TITLE"));
				} catch (ConnectionFailException e1) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e1, "EnableExplainPage",
								"CreateDB", e1.getMessage());
					}
					error(e1, DBCResource.getText("CREATEDB_DLG_TITLE"));
				} catch (StaticSQLExecutorException e1) {
					if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
						DBCUIUtil.exceptionLogTrace(e1, "EnableExplainPage",
								"CreateDB", e1.getMessage());
					}
					error(e1, DBCResource.getText("CREATEDB_DLG_TITLE"));
				}
			}

			public void focusGained(FocusEvent e) {
			}
		});

		dbNameText
				.setToolTipText(DBCConstants.EXPLAIN_PAGE_Databasename_tooltip);

		createDbButton = new Button(group1, SWT.NULL);
		createDbButton.setText(DBCConstants.EXPLAIN_PAGE_NEW_LABEL);
		// Opens the same create dialog directly, without first asking whether the database is new.
		createDbButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				createDB(dbNameText);
			}
		});

		createDbButton
				.setToolTipText(DBCConstants.EXPLAIN_PAGE_Createdatabase_tooltip);

		DBCUIUtil.createSpacer(group1, 3);

		label = new Label(group1, SWT.NULL);
		label.setText(DBCConstants.EXPLAIN_PAGE_TABLESPACES_LABEL);
		DBCUIUtil.createSpacer(group1, 2);

		Composite tableComp = new Composite(group1, SWT.NULL);
		tableComp.setLayoutData(new GridData(GridData.FILL_BOTH));
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 3;
		tableComp.setLayoutData(data);
		layout = new GridLayout();
		layout.numColumns = 1;
		tableComp.setLayout(layout);

		newTable = new Table(tableComp, SWT.H_SCROLL
				| SWT.FULL_SELECTION | SWT.BORDER
				| SWT.SINGLE | SWT.MULTI);
		newTable.setLinesVisible(true);
		newTable.setHeaderVisible(true);
		newTable.setToolTipText(DBCConstants.EXPLAIN_PAGE_TABLE_TOOLTIP);
		GridData tableData = new GridData(GridData.FILL_BOTH);
		tableData.horizontalSpan = 2;
		newTable.setLayoutData(tableData);

		// Eleven columns whose order is the index mapping in CreateTablespace.createTbspObject:
		// cell text i becomes field i there, so reordering or adding a column must change both,
		// and the width list below needs one entry per column.
		String[] columns = new String[] {"Name", "Exists", "Page Size",
				"Buffer Pool", "Stor Group", "PRIQTY", "SECQTY", "Free Page",
				"PCT free", "Seg Size", "Encoding"};
		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(newTable, SWT.NONE);
			column.setText(columns[i]);
		}

		ColumnLayoutData[] columnLayouts = new ColumnLayoutData[] {
				new ColumnPixelData(90), new ColumnPixelData(50),
				new ColumnPixelData(60), new ColumnPixelData(60),
				new ColumnPixelData(70), new ColumnPixelData(80),
				new ColumnPixelData(80), new ColumnPixelData(70),
				new ColumnPixelData(70), new ColumnPixelData(80),
				new ColumnPixelData(90) };

			TableLayout tablelayout = new TableLayout();
			newTable.setLayout(tablelayout);
			for (int i = 0; i < columnLayouts.length; i++) {
				tablelayout.addColumnData(columnLayouts[i]);
			}

		item0 = new TableItem(newTable, SWT.NULL);
		// On version 8 in CM mode the primary and secondary quantities default to 720; otherwise
		// they default to -1. Column 1 shows tbspExists, which still holds the unknown value here.
		if ((getSubsystem().getVersion() == 8) && (getSubsystem().isCmMode())) {
			item0.setText(new String[] { "DSNSUMTS", tbspExists, "4KB",
					"BP0", "SYSDEFLT", "720", "720", "20", "10", "32", "UNICODE" });
		} else {
			item0.setText(new String[] { "DSNSUMTS", tbspExists, "4KB",
					"BP0", "SYSDEFLT", "-1", "-1", "20", "10", "32", "UNICODE" });
		}
		// Columns 1, 2 and 10 get the shell background because the mouse handler never opens an
		// editor in them for rows 0 and 1.
		item0.setBackground(1, getShell().getBackground());
		item0.setBackground(2, getShell().getBackground());
		item0.setBackground(10, getShell().getBackground());

		item1 = new TableItem(newTable, SWT.NULL);
		if ((getSubsystem().getVersion() == 8) && (getSubsystem().isCmMode())) {
			item1.setText(new String[] { "FXNTS", tbspExists, "8KB",
					"BP8K0", "SYSDEFLT", "720", "720", "20", "10", "32", "UNICODE" });
		} else {
			item1.setText(new String[] { "FXNTS", tbspExists, "8KB",
					"BP8K0", "SYSDEFLT", "-1", "-1", "20", "10", "32", "UNICODE" });
		}
		item1.setBackground(1, getShell().getBackground());
		item1.setBackground(2, getShell().getBackground());
		item1.setBackground(10, getShell().getBackground());

		// Rows 2 and 3 start with the placeholder name from the resource bundle; checkTableNames
		// keeps the page incomplete until both are renamed to distinct names. Free page, PCT free
		// and seg size are N/A and cannot be edited on these rows.
		item2 = new TableItem(newTable, SWT.NULL);
		if ((getSubsystem().getVersion() == 8) && (getSubsystem().isCmMode())) {
			item2.setText(new String[] {
					DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME"),
					tbspExists, "32KB", "BP32K", "SYSDEFLT", "720", "720",
					"N/A", "N/A", "N/A", "UNICODE" });
		} else {
			item2.setText(new String[] {
					DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME"),
					tbspExists, "32KB", "BP32K", "SYSDEFLT", "-1", "-1",
					"N/A", "N/A", "N/A", "UNICODE" });
		}

		// The shaded columns 1, 2 and 7 to 10 are exactly the ones the mouse handler does not edit
		// for rows 2 and up.
		item2.setBackground(1, getShell().getBackground());
		item2.setBackground(2, getShell().getBackground());
		item2.setBackground(7, getShell().getBackground());
		item2.setBackground(8, getShell().getBackground());
		item2.setBackground(9, getShell().getBackground());
		item2.setBackground(10, getShell().getBackground());

		item3 = new TableItem(newTable, SWT.NULL);
		if ((getSubsystem().getVersion() == 8) && (getSubsystem().isCmMode())) {
			item3.setText(new String[] {
					DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME"),
					tbspExists, "32KB", "BP32K", "SYSDEFLT", "720", "720",
					"N/A", "N/A", "N/A", "UNICODE" });
		} else {
			item3.setText(new String[] {
					DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME"),
					tbspExists, "32KB", "BP32K", "SYSDEFLT", "-1", "-1",
					"N/A", "N/A", "N/A", "UNICODE" });
		}

		item3.setBackground(1, getShell().getBackground());
		item3.setBackground(2, getShell().getBackground());
		item3.setBackground(7, getShell().getBackground());
		item3.setBackground(8, getShell().getBackground());
		item3.setBackground(9, getShell().getBackground());
		item3.setBackground(10, getShell().getBackground());

		// A third placeholder 32KB row exists only on version 10, so the table has 5 rows there
		// and 4 otherwise; getTableValues, checkTableNames and colorTableCells size and index by
		// the same version test. This row always uses -1 quantities, since the 720 case applies
		// only to version 8.
		if (getSubsystem().getVersion() == 10) {
			item4 = new TableItem(newTable, SWT.NULL);
			item4.setText(new String[] {
					DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME"),
					tbspExists, "32KB", "BP32K", "SYSDEFLT", "-1", "-1",
					"N/A", "N/A", "N/A", "UNICODE" });
			item4.setBackground(1, getShell().getBackground());
			item4.setBackground(2, getShell().getBackground());
			item4.setBackground(7, getShell().getBackground());
			item4.setBackground(8, getShell().getBackground());
			item4.setBackground(9, getShell().getBackground());
			item4.setBackground(10, getShell().getBackground());
		}

		newTable.addListener(SWT.MouseDown, new Listener() {
			/**
			 * handle for mouse down event
			 */
			public void handleEvent(Event event) {
				// Scans rows from the top visible one and tests the click point against each
				// editable cell's bounds. The first hit gets a Text overlay through a TableEditor
				// and the handler returns. If none of a row's tested cells intersect the client
				// area, the row lies below the visible part and the scan stops.
				Rectangle clientArea = newTable.getClientArea();
				Point pt = new Point(event.x, event.y);
				int index = newTable.getTopIndex();
				while (index < newTable.getItemCount()) {
					boolean visible = false;
					final TableItem item = newTable.getItem(index);
					// Rows 0 and 1 allow editing name, buffer pool, stor group, PRIQTY, SECQTY,
					// free page, PCT free and seg size; Exists, page size and encoding stay
					// read-only.
					if (index < 2) {
						int[] cols = {0, 3, 4, 5, 6, 7, 8, 9 };
						for (int i = 0; i < cols.length; i++) {
							final int column = cols[i];
							editableColumn = column;
							Rectangle rect = item.getBounds(column);
							if (rect.contains(pt)) {

								final TableEditor editor = new TableEditor(
										newTable);
								editor.horizontalAlignment = SWT.LEFT;
								editor.grabHorizontal = true;
								final Text text = new Text(newTable, SWT.NONE);
								editor.setEditor(text, item, column);
								// Disposing the Text also disposes its TableEditor, so each click
								// does not leave an editor behind.
								text.addListener(SWT.Dispose, new Listener() {
									public void handleEvent(Event ev) {
										editor.dispose();
									}
								});

								// Every key release writes the text into the cell and re-validates
								// at once, so page completion and colors track typing. Because the
								// cell is already updated, Escape below only closes the editor and
								// does not bring back the old value.
								text.addKeyListener(new KeyListener() {
									public void keyPressed(KeyEvent e) {
									}

									public void keyReleased(KeyEvent e) {
										item.setText(column, text.getText());
										checkTableNames();
										colorTableCells();
									}
								});
								// Focus loss and Return commit the text, re-validate and dispose
								// the editor; Escape only disposes it.
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item
													.setText(column, text
															.getText());
											checkTableNames();
											colorTableCells();
											text.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text
														.getText());
												checkTableNames();
												colorTableCells();
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text.dispose();
												// Setting doit false cancels the traversal, so
												// Return or Escape is consumed by the editor and
												// does not also reach the dialog, for example as its
												// default button.
												e.doit = false;
												break;
											}
											break;
										}
									}
								};
								text.addListener(SWT.FocusOut, textListener);
								text.addListener(SWT.Traverse, textListener);
								text.setText(item.getText(column));
								text.setEditable(true);
								text.setEnabled(true);
								text.selectAll();
								text.setFocus();
								return;
							}
							if (!visible && rect.intersects(clientArea)) {
								visible = true;
							}
						}
					} else if (index > 1) {
						// Rows 2 and up allow editing only name, buffer pool, stor group, PRIQTY
						// and SECQTY, matching the columns left shaded for them.
						int[] cols = {0, 3, 4, 5, 6 };
						for (int i = 0; i < cols.length; i++) {
							final int column = cols[i];
							editableColumn = column;
							Rectangle rect = item.getBounds(column);
							if (rect.contains(pt)) {

								final TableEditor editor = new TableEditor(
										newTable);
								editor.horizontalAlignment = SWT.LEFT;
								editor.grabHorizontal = true;
								final Text text = new Text(newTable, SWT.NONE);
								editor.setEditor(text, item, column);
								text.addListener(SWT.Dispose, new Listener() {
									public void handleEvent(Event ev) {
										editor.dispose();
									}
								});

								text.addKeyListener(new KeyListener() {
									public void keyPressed(KeyEvent e) {
									}

									public void keyReleased(KeyEvent e) {
										item.setText(column, text.getText());
										checkTableNames();
										colorTableCells();
									}
								});
								Listener textListener = new Listener() {
									public void handleEvent(final Event e) {
										switch (e.type) {
										case SWT.FocusOut:
											item
													.setText(column, text
															.getText());
											checkTableNames();
											colorTableCells();
											text.dispose();
											break;
										case SWT.Traverse:
											switch (e.detail) {
											case SWT.TRAVERSE_RETURN:
												item.setText(column, text
														.getText());
												checkTableNames();
												colorTableCells();
												// FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text.dispose();
												e.doit = false;
												break;
											}
											break;
										}
									}
								};
								text.addListener(SWT.FocusOut, textListener);
								text.addListener(SWT.Traverse, textListener);
								text.setText(item.getText(column));
								text.setEditable(true);
								text.setEnabled(true);
								// Unlike rows 0 and 1, opening an editor here first runs
								// refreshTable, which re-validates the grid and re-queries each
								// named tablespace's existence against dbName.
								refreshTable();
								text.selectAll();
								text.setFocus();
								return;
							}
							if (!visible && rect.intersects(clientArea)) {
								visible = true;
							}
						}
					}
					if (!visible) {
						return;
					}
					index++;
				}
			}
		});

		Display display = PlatformUI.getWorkbench().getDisplay();
		Accessible accessible = newTable.getAccessible();
		accessible.addAccessibleListener(new AccessibleAdapter() {
			/**
			 * get the name of the accessible listener
			 */
			public void getName(AccessibleEvent e) {
				// For a row child, maps the cursor into table coordinates and finds the column
				// under it; the spoken name is that cell's text plus checked when the row's data
				// is an int array holding the column index, and unchecked otherwise, including
				// rows with no data. Child ids outside the rows keep the default name.
				super.getName(e);
				if (e.childID >= 0 && e.childID < newTable.getItemCount()) {
					TableItem item = newTable.getItem(e.childID);
					Point pt = display.getCursorLocation();
					pt = display.map(null, newTable, pt);
					for (int i = 0; i < newTable.getColumnCount(); i++) {
						Rectangle rect = item.getBounds(i);
						if (rect.contains(pt)) {
							int[] data = (int[]) item.getData();
							boolean checked = false;
							if (data != null) {
								for (int j = 0; j < data.length; j++) {
									if (data[j] == i) {
										checked = true;
										break;
									}
								}
							}
							e.result = item.getText(i) + " "
									+ (checked ? "checked" : "unchecked");
							return;
						}
					}
				} else {
					return;
				}
			}
		});

		DBCUIUtil.createSpacer(tableComp);
		// From here on page-completion calls through page work; checkTableNames and refreshNew
		// rely on it.
		page = this;


		// Warning row under the grid for the 32KB-row names; it starts visible until a validation
		// hides it.
		Composite warningComp = new Composite(tableComp, SWT.NULL);
		warningComp.setLayoutData(new GridData());
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginLeft = 10;
		warningComp.setLayout(gl);

		warningImage = new Label(warningComp, SWT.LEFT);
		warningLabel = new Label(warningComp, SWT.LEFT);

		warningImage.setImage(ImageEntry.createImage("partial.gif"));
		warningLabel.setText(DBCResource
				.getText("CONFIG_WIZARD_EXP_PAGE_LOBTS_WARNING"));
		tableComp.layout();

		/*
		 * Add checkboxes for the grant and create alias pages
		 */
		if (!((ConfigWizard) getWizard()).openFromStatusDialog) {
			grantExplain = DBCUIUtil
					.createButton(newActionPanel, DBCResource
							.getText("CONFIG_WIZARD_EXP_PAGE_GRANT_BTN"), SWT.CHECK);
			data = (GridData) grantExplain.getLayoutData();
			data.horizontalSpan = 3;
			data.grabExcessHorizontalSpace = true;

			grantExplain.setToolTipText(DBCResource
					.getText("CONFIG_WIZARD_EXP_PAGE_GRANT_BTN"));

			// Checking keeps the summary page last: it is removed if present, then the grant page
			// and the summary page are appended. Example: pages [A, this, summary] become [A,
			// this, grant, summary]. Unchecking only removes the grant page, and updateButtons
			// refreshes Next and Finish for the changed list.
			grantExplain.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					ConfigWizard wizard = (ConfigWizard) getWizard();
					if (grantExplain.getSelection()) {
						if (!wizard.visiblePages
								.contains(wizard.grantExplainPage)) {
							if (wizard.visiblePages
									.contains(wizard.summaryPage)) {
								wizard.visiblePages
										.remove(wizard.summaryPage);
							}
							wizard.visiblePages.add(wizard.grantExplainPage);
							wizard.visiblePages.add(wizard.summaryPage);
							getContainer().updateButtons();
						}
					} else {
						if (wizard.visiblePages
								.contains(wizard.grantExplainPage)) {
							wizard.visiblePages
									.remove(wizard.grantExplainPage);
						}
						getContainer().updateButtons();
					}
				}
			});

			explainAlias = DBCUIUtil
			.createButton(newActionPanel, DBCResource
					.getText("CONFIG_WIZARD_EXP_PAGE_CREATE_ALIAS_BTN"), SWT.CHECK);
	data = (GridData) explainAlias.getLayoutData();
	data.horizontalSpan = 3;
	data.grabExcessHorizontalSpace = true;
	explainAlias.setToolTipText(DBCResource
			.getText("CONFIG_WIZARD_EXP_PAGE_CREATE_ALIAS_BTN"));
	// Same list handling for the alias page. With both boxes checked, the two pages follow the
	// order in which they were checked, still ahead of the summary page.
	explainAlias.addSelectionListener(new SelectionAdapter() {
		public void widgetSelected(SelectionEvent e) {
			ConfigWizard wizard = (ConfigWizard) getWizard();
			if (explainAlias.getSelection()) {
				if (!wizard.visiblePages
						.contains(wizard.createExplainAliasPage)) {
					if (wizard.visiblePages
							.contains(wizard.summaryPage)) {
						wizard.visiblePages
								.remove(wizard.summaryPage);
					}
					wizard.visiblePages.add(wizard.createExplainAliasPage);
					wizard.visiblePages.add(wizard.summaryPage);
					getContainer().updateButtons();
				}
			} else {
				if (wizard.visiblePages
						.contains(wizard.createExplainAliasPage)) {
					wizard.visiblePages
							.remove(wizard.createExplainAliasPage);
				}
				getContainer().updateButtons();
			}
		}
	});
		}

	}

	protected void setWizardButtonEnabled(boolean b) {
		// Enables or disables Back, Next and Finish together; the cast needs the container to be a
		// DBCWizardDialog, and a button that does not exist yet is skipped.
		final DBCWizardDialog dialog = (DBCWizardDialog) getWizard().getContainer();
		Button button = dialog.getButton(IDialogConstants.BACK_ID);
		if (button != null)
			button.setEnabled(b);
		button = dialog.getButton(IDialogConstants.NEXT_ID);
		if (button != null)
			button.setEnabled(b);
		button = dialog.getButton(IDialogConstants.FINISH_ID);
		if (button != null)
			button.setEnabled(b);
	}

	protected void refreshWarningText(Boolean visible) {
		// Image and text are reloaded only when the warning is shown; hiding leaves them as they
		// were.
		warningImage.setVisible(visible);
		warningLabel.setVisible(visible);
		if (visible) {
			warningImage.setImage(ImageEntry.createImage("partial.gif"));
			warningLabel.setText(DBCResource
					.getText("CONFIG_WIZARD_EXP_PAGE_LOBTS_WARNING"));
		}
	}
	
	protected void refreshExistsWarningText(Boolean visible) {
		// Same pattern for the exists warning, whose labels come from createSQLIDNQualifier.
		explainExistsWarningImage.setVisible(visible);
		explainExistsWarningLabel.setVisible(visible);
		if (visible) {
			explainExistsWarningImage.setImage(ImageEntry.createImage("partial.gif"));
			explainExistsWarningLabel.setText(DBCResource
					.getText("CONFIG_WIZARD_EXP_PAGE_TABLES_EXISTS_WARNING"));
		}
	}


	protected void setEnabled(Control control, boolean enabled) {
		// Null or disposed controls are ignored. The indicator label and progress bar are skipped,
		// along with anything under them, so they keep their state; every other control is set
		// and, if it is a composite, its children are visited recursively.
		if (control == null || control.isDisposed())
			return;

		if (control == this.indicatorLabel || control == this.bar) {
			return;
		}

		control.setEnabled(enabled);
		if (control instanceof Composite) {
			Composite composite = (Composite) control;
			Control[] children = composite.getChildren();
			for (int i = 0; i < children.length; i++) {
				setEnabled(children[i], enabled);
			}
		}
	}


	protected void getAuthIDs() {
		// Shows the progress bar and label around the fetch. The list is filled only once
		// AuthIDDialog has assigned authid4Explain; the ids from the subsystem's Authid objects
		// are sorted in natural String order, and setItems replaces any earlier entries.
		bar.setVisible(true);
		indicatorLabel
				.setText(DBCConstants.EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL);
		if (authid4Explain != null) {
			java.util.List authids = getSubsystem().getAuthIDs();
			java.util.List temp = new ArrayList();
			for (int i = 0; i < authids.size(); i++) {
				temp.add(((Authid) authids.get(i)).id);
			}
			Collections.sort(temp);
			authid4Explain.setItems((String[]) temp
					.toArray(new String[temp.size()]));
		}
		bar.setVisible(false);
		indicatorLabel.setText("");
	}

	protected void createDB(final Text text) {
		// Opens the create dialog prefilled with the field's trimmed text; on OK the chosen name
		// goes into the field and dbName, and the creation runs as a user job that cannot be
		// cancelled from the progress UI. The call returns only after the job posts its
		// notification or the thread reports cancellation, then reports any failure the
		// notification carries.
		CreateDatabaseDialog dialog = new CreateDatabaseDialog(newActionPanel,
				text.getText().trim(), getSubsystem());
		boolean create = false;
		if (dialog.open() == IDialogConstants.OK_ID) {
			create = true;
		}

		if (create) {
			text.setText(dialog.getDbName());
			// An empty field leaves dbName at its previous value.
			if (!(dbNameText.getText().equalsIgnoreCase(""))) {
				dbName = dbNameText.getText().trim();
			}
			CreateDatabaseThread t = new CreateDatabaseThread(getSubsystem(),
					this, sqlid, dialog, getShell());

			DBCFGJobHandler job = new DBCFGJobHandler(
					DBCConstants.CREATEDB_PROGRESS_LABEL, t);
			job.setUser(true);
			job.setCancelable(false);
			job.ignoreException();
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.infoLogTrace("ConfigExplainPage", "createDB",
						"CREATEDB job starting");
			}
			job.schedule();

			// Blocks the calling UI thread, polling once a second, until the job posts a
			// notification or the thread reports cancellation. The cancel path breaks with the
			// notification still null, which the check below allows for.
			while (job.notification == null) {
				if (!t.isCanceled()) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						if (DBCUIUtil.isTraceEnabled()
								|| DBCUIUtil.isLogEnabled()) {
							DBCUIUtil.exceptionLogTrace(e,
									"ConfigExplainPage", "createDB",
									e.getMessage());
						}
					}
				} else {
					job.cancel();
					break;
				}
			}
			if (DBCUIUtil.isTraceEnabled() || DBCUIUtil.isLogEnabled()) {
				DBCUIUtil.infoLogTrace("ConfigExplainPage", "createDB",
						"CREATEDB job ended.");
			}
			// DSOEException is tested before the general Exception branch so it reaches the error
			// overload for that type; notification data that is not an exception is ignored.
			if (job.notification != null && job.notification.data != null) {
				if (job.notification.data instanceof DSOEException) {
					error(
							(DSOEException) job.notification.data,
							DBCResource.getText("CREATEDB_DLG_TITLE"));
				} else if (job.notification.data instanceof Exception) {
					error(
							(Exception) job.notification.data,
							DBCResource.getText("CREATEDB_DLG_TITLE"));
				}
			}
			return;
		}
	}

	protected void createTS(String text, int size, CreateTablespace element) {
			
	}

	protected void createTable() {

	}

	/**
	 * Refresh
	 */
	private void refreshNew() {
		// Reads the field first, but inside the guarded block qualifier is replaced by the
		// subsystem SQLID.
		qualifier = qualifierText.getText().trim().toUpperCase();


		// Runs once per page instance, and only when this page is the wizard's starting page or
		// its current page.
		if (!refreshed &&
			((page == this.getWizard().getStartingPage()) ||
			(page == this.getWizard().getContainer().getCurrentPage()))) {

			refreshTable();

			refreshed = true;
			
			qualifier = getSubsystem().getSQLID();
			qualifierText.setText(qualifier);

			// When the subsystem already reports explain status YES, the grid, database field and
			// create button are locked, the exists warning is shown and the page is complete.
			// Otherwise the controls are enabled and the 32KB-name warning keeps whatever state
			// checkTableNames gave it.
			if (getSubsystem().getExplainStatus() == StatusType.YES) {
				newTable.setEnabled(false);
				dbNameText.setEnabled(false);
				createDbButton.setEnabled(false);
				refreshWarningText(false);
				refreshExistsWarningText(true);
				page.setPageComplete(true);
			} else {
				newTable.setEnabled(true);
				dbNameText.setEnabled(true);
				createDbButton.setEnabled(true);
 
				refreshExistsWarningText(false);
			}
		}
	}

	protected void refreshTable() {
		// syncExec waits for the runnable, and called from the UI thread it runs at once.
		// checkTableNames goes first because it rebuilds tableElement, which the loop then walks
		// row by row.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {

				checkTableNames();
				colorTableCells();

				for (int i = 0; i < tableElement.length; i++) {
					String tbName = tableElement[i].getTbspname();
					Boolean tbspNew = false;
					// A row still holding the placeholder name counts as new without a query.
					// Otherwise TableManager is asked whether the tablespace is new in dbName; on
					// any of the three failures the error is logged and shown, and tbspNew stays
					// false, so the row reads as existing.
					if (!tbName.equals(DBCResource
							.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME"))) {
						try {
							tbspNew = TableManager.isNewTablespace(
									getSubsystem().getConnection(), dbName,
									tbName);
						} catch (OSCSQLException e) {
							if (DBCUIUtil.isTraceEnabled()
									|| DBCUIUtil.isLogEnabled()) {
								DBCUIUtil.exceptionLogTrace(e,
										"EnableExplainPage", "RefreshTable", e
												.getMessage());
							}
							error(e, DBCResource.getText("CREATETS_DLG_TITLE"));
						} catch (ConnectionFailException e) {
							if (DBCUIUtil.isTraceEnabled()
									|| DBCUIUtil.isLogEnabled()) {
								DBCUIUtil.exceptionLogTrace(e,
										"EnableExplainPage", "RefreshTable", e
												.getMessage());
							}
							error(e, DBCResource.getText("CREATETS_DLG_TITLE"));
						} catch (StaticSQLExecutorException e) {
							if (DBCUIUtil.isTraceEnabled()
									|| DBCUIUtil.isLogEnabled()) {
								DBCUIUtil.exceptionLogTrace(e,
										"EnableExplainPage", "RefreshTable", e
												.getMessage());
							}
							error(e, DBCResource.getText("CREATETS_DLG_TITLE"));
						}
					} else
						tbspNew = true;

					TableItem editItem = newTable.getItem(i);

					// Example: FXNTS reported as new puts the not-exists text in column 1 and in
					// the row's table image, which createTablespacesAndTables later uses to decide
					// what to create. tbspExists is then reset, so the next row starts from
					// unknown.
					if (tbspNew)
						tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_NOTEXISTS;
					else
						tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_EXISTS;

					tableElement[i].setTableImage(tbspExists);
					editItem.setText(1, tbspExists);
					tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_UNKNOWN;
				}
			}
		});
	}

	private void refreshContent() {
		refreshNew();
	}

	/**
	 * Create SQLID/Qualifier panel
	 * 
	 * @param parent
	 * @param withSQLID
	 * @param mark
	 */
	protected void createSQLIDNQualifier(Composite parent, boolean withSQLID,
			int mark) {
		// Adds an optional SQLID row and a qualifier row to a parent that must use a GridLayout,
		// and tags both fields with mark and registers them. The qualifier field is read-only; its
		// value changes only through the change button's AuthIDDialog or from code.
		if (withSQLID) {
			Label label = new Label(parent, SWT.LEFT);
			label.setText(DBCConstants.EXPLAIN_PAGE_SQLID);
			sqlidText = new Text(parent, SWT.BORDER);
			sqlidText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			GridData data = new GridData();
			data.widthHint = 200;
			sqlidText.setLayoutData(data);

			sqlidText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					// A blank entry falls back to the subsystem's explain SQLID. Example: typing "
					// abc " stores ABC.
					sqlid = sqlidText.getText().trim().toUpperCase();
					if (!"".equals(sqlid)) {
						sqlid = sqlidText.getText().trim().toUpperCase();
					} else
						sqlid = getSubsystem().getExplainSQLID();
				}
			});
			sqlidText
					.setToolTipText(DBCConstants.EXPLAIN_PAGE_SQLID_tooltip);

			sqlidText.setData(new Integer(mark));
			sqlids.add(sqlidText);

			// In a three-column grid the spacer fills the third cell, so the qualifier label
			// starts a new row.
			GridLayout layout = (GridLayout) parent.getLayout();
			if (layout.numColumns == 3) {
				DBCUIUtil.createSpacer(parent);
			}
		}

		Label label = new Label(parent, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_QUALIFIER);
		qualifierText = new Text(parent, SWT.BORDER);
		qualifierText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridData data = new GridData();
		data.widthHint = 200;
		qualifierText.setLayoutData(data);

		// Focus loss re-reads the field upper-cased and runs refreshContent.
		qualifierText.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
				qualifier = qualifierText.getText().trim().toUpperCase();
				refreshContent();
			}

			public void focusGained(FocusEvent e) {
			}
		});

		qualifierText
				.setToolTipText(DBCConstants.EXPLAIN_PAGE_Qualifier_tooltip);

		qualifierText.setData(new Integer(mark));
		qualifierText.setEditable(false);
		qualifiers.add(qualifierText);


		changeQualifier = DBCUIUtil
				.createButton(
						parent,
						DBCResource
								.getText("CONFIG_WIZARD_EXP_PAGE_OPEN_AUTHID_DIALOG_BTN"));
		data = (GridData) changeQualifier.getLayoutData();
		data.horizontalAlignment = SWT.BEGINNING;
		// The dialog's list and text listeners write qualifierText while it is open, so Cancel
		// resets the field and qualifier to the subsystem SQLID instead of leaving a half-made
		// choice. OK keeps what the dialog left in place.
		changeQualifier.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				final AuthIDDialog dialog = new AuthIDDialog(
						parent,
						DBCResource
								.getText("CONFIG_WIZARD_EXPLAIN_PAGE_EXP_LIST_DIALOG_TITLE"));
				if (dialog.open() == AuthIDDialog.CANCEL) {
					qualifierText.setText(getSubsystem().getSQLID());
					qualifier = qualifierText.getText().trim().toUpperCase();
				}
			}
		});

		// The second tooltip call below replaces this one.
		changeQualifier
				.setToolTipText(DBCConstants.EXPLAIN_PAGE_Createalias_tooltip);

		changeQualifier
				.setToolTipText(DBCResource
								.getText("CONFIG_WIZARD_EXPLAIN_PAGE_EXP_LIST_EXP_ID_EDIT"));

		DBCUIUtil.createSpacer(parent);

		// Exists warning spanning two grid cells, hidden until refreshExistsWarningText shows it.
		Composite warningComp = new Composite(parent, SWT.NULL);

		warningComp.setLayoutData(new GridData());
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		warningComp.setLayout(gl);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		warningComp.setLayoutData(gd);

		explainExistsWarningImage = new Label(warningComp, SWT.LEFT);
		explainExistsWarningLabel = new Label(warningComp, SWT.LEFT);

		explainExistsWarningImage.setImage(ImageEntry.createImage("partial.gif"));
		explainExistsWarningLabel.setText(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TABLES_EXISTS_WARNING"));
		explainExistsWarningImage.setVisible(false);
		explainExistsWarningLabel.setVisible(false);
	}

	protected void refresh() {
		// Focuses the SQLID field, runs the base refresh, then refreshContent; the one-time block
		// in refreshNew still runs only once.
		sqlidText.setFocus();
		super.refresh();
		refreshContent();
	}

	/**
	 * set the value to all the text fields
	 */
	public void setVisible(boolean visible) {
		// On the first showing only, flagged by first, each SQLID field gets the subsystem SQLID,
		// or the explain SQLID when the SQLID is the empty string, and each qualifier field gets
		// the explain SQLID. Example: an empty SQLID and explain SQLID X fill both fields with X.
		// The base setVisible runs afterwards in every case.
		if (visible && first) {
			first = false;
			for (int i = 0; i < sqlids.size(); i++) {
				((Text) sqlids.get(i)).setText(!"".equals(getSubsystem()
						.getSQLID()) ? getSubsystem().getSQLID() : getSubsystem()
						.getExplainSQLID());
			}
			for (int i = 0; i < qualifiers.size(); i++) {
				((Text) qualifiers.get(i)).setText(getSubsystem()
						.getExplainSQLID());
			}

		}
		super.setVisible(visible);
	}


	/**
	 * Check that the LOB tablespace names are set and differ from each other
	 */
	
	private void checkTableNames() {
		// Rebuilds tableElement from the grid first, which also updates the ts name fields. The
		// page is complete only when every 32KB-row name, trimmed, is non-empty, differs from the
		// placeholder and differs from the others ignoring case; version 10 checks three names,
		// other versions two. Example: LOBA and loba fail, so the page stays incomplete and the
		// warning shows.
		tableElement = getTableValues(newTable);
		String lobTS1 = tableElement[2].getTbspname().trim();
		String lobTS2 = tableElement[3].getTbspname().trim();
		String lobTS3 = "";
		if (getSubsystem().getVersion() == 10) {
			lobTS3 = tableElement[4].getTbspname().trim();
		}


		if (getSubsystem().getVersion() == 10) {
			if ((!lobTS1.equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))
					&& (!lobTS2.equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))
					&& (!lobTS3.equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))
					&& (lobTS3.length() > 0)
					&& (lobTS1.length() > 0)
					&& (lobTS2.length() > 0)
					&& (!lobTS1.equalsIgnoreCase(lobTS2))
					&& (!lobTS1.equalsIgnoreCase(lobTS3))
					&& (!lobTS2.equalsIgnoreCase(lobTS3))) {
				page.setPageComplete(true);
				refreshWarningText(false);
			} else {
				page.setPageComplete(false);
				refreshWarningText(true);
			}
		} else {
			if ((!lobTS1.equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))
					&& (!lobTS2.equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))
					&& (lobTS1.length() > 0)
					&& (lobTS2.length() > 0)
					&& (!lobTS1.equalsIgnoreCase(lobTS2))) {
				page.setPageComplete(true);
				refreshWarningText(false);
			} else {
				page.setPageComplete(false);
				refreshWarningText(true);
			}
		}
	}

	/**
	 * If LOB tablespace names are identical, color the cells yellow
	 */
	private void colorTableCells() {
		// Only column 0 of the 32KB rows is colored. When all names pass the same rules as
		// checkTableNames, every cell turns white. Otherwise each cell is first set on its own,
		// yellow if empty or the placeholder, and then any two names equal ignoring case turn both
		// yellow. Example: A, a and B color rows 2 and 3 yellow and row 4 white.
		TableItem lobTS1Item = newTable.getItem(2);
		TableItem lobTS2Item = newTable.getItem(3);
		TableItem lobTS3Item = null;
		if (getSubsystem().getVersion() == 10) {
			lobTS3Item = newTable.getItem(4);
		}

		if (getSubsystem().getVersion() == 10) {
			if ((!lobTS1Item.getText().equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))
					&& (!lobTS2Item.getText().equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))
					&& (!lobTS3Item.getText().equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))
				&& (lobTS1Item.getText().length() > 0)
				&& (lobTS2Item.getText().length() > 0)
				&& (lobTS3Item.getText().length() > 0)
				&& (!lobTS1Item.getText().equalsIgnoreCase(lobTS2Item.getText()))
				&& (!lobTS1Item.getText().equalsIgnoreCase(lobTS3Item.getText()))
				&& (!lobTS2Item.getText().equalsIgnoreCase(lobTS3Item.getText()))) {

				newTable.getItem(2).setBackground(0, white);
				newTable.getItem(3).setBackground(0, white);
				newTable.getItem(4).setBackground(0, white);
			} else {
				if ((lobTS1Item.getText().length() != 0)
						&& (!lobTS1Item.getText().equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))) {
					newTable.getItem(2).setBackground(0, white);
				} else {
					newTable.getItem(2).setBackground(0, yellow);
				}
				if ((lobTS2Item.getText().length() != 0)
						&& (!lobTS2Item.getText().equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))) {
					newTable.getItem(3).setBackground(0, white);
				} else {
					newTable.getItem(3).setBackground(0, yellow);
				}
				if ((lobTS3Item.getText().length() != 0)
						&& (!lobTS3Item.getText().equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))) {
					newTable.getItem(4).setBackground(0, white);
				} else {
					newTable.getItem(4).setBackground(0, yellow);
				}
				// Two rows still on the placeholder also match here, so both stay yellow.
				if (lobTS1Item.getText().equalsIgnoreCase(lobTS2Item.getText())) {
					newTable.getItem(2).setBackground(0, yellow);
					newTable.getItem(3).setBackground(0, yellow);
				}
				if (lobTS1Item.getText().equalsIgnoreCase(lobTS3Item.getText())) {
					newTable.getItem(2).setBackground(0, yellow);
					newTable.getItem(4).setBackground(0, yellow);
				}
				if (lobTS2Item.getText().equalsIgnoreCase(lobTS3Item.getText())) {
					newTable.getItem(3).setBackground(0, yellow);
					newTable.getItem(4).setBackground(0, yellow);
				}
			}
		} else {
			if ((!lobTS1Item.getText().equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))
					&& (!lobTS2Item.getText().equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))
				&& (lobTS1Item.getText().length() > 0)
				&& (lobTS2Item.getText().length() > 0)
				&& (!lobTS1Item.getText().equalsIgnoreCase(lobTS2Item.getText()))) {

				newTable.getItem(2).setBackground(0, white);
				newTable.getItem(3).setBackground(0, white);
			} else {
				if ((lobTS1Item.getText().length() != 0)
						&& (!lobTS1Item.getText().equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))) {
					newTable.getItem(2).setBackground(0, white);
				} else {
					newTable.getItem(2).setBackground(0, yellow);
				}
				if ((lobTS2Item.getText().length() != 0)
						&& (!lobTS2Item.getText().equals(DBCResource.getText("CONFIG_WIZARD_EXP_PAGE_TS_UNIQUE_NAME")))) {
					newTable.getItem(3).setBackground(0, white);
				} else {
					newTable.getItem(3).setBackground(0, yellow);
				}
				if (lobTS1Item.getText().equalsIgnoreCase(lobTS2Item.getText())) {
					newTable.getItem(2).setBackground(0, yellow);
					newTable.getItem(3).setBackground(0, yellow);
				}
			}
		}
	} 

	public String getTs4Name() {
		return ts4Name;
	}

	public String getTs8Name() {
		return ts8Name;
	}

	public String getTs32Name() {
		return ts32Name;
	}

	public String getTs32_2Name() {
		return ts32_2Name;
	}

	public String getTs32_3Name() {
		return ts32_3Name;
	}

	public String getDbName() {
		return dbName;
	}

	public String getQualifier() {
		return qualifier;
	}

	public String getSqlid() {
		return sqlid;
	}

	
    /**
     * Builds one CreateTablespace per row from its 11 column texts. The array has 4 slots, or 5 on
     * version 10, matching the rows created in createNewActionPanel, so the row count and this
     * size must change together. As a side effect the ts name fields are set from column 0 of
     * their rows.
     */
    public CreateTablespace[] getTableValues(Table newTable) {

    	int ind = newTable.getTopIndex();
    	TableItem item = null;
		int length = 11;
		Boolean isVer10 = getSubsystem().getVersion() == 10;

		CreateTablespace[] tableElement = new CreateTablespace[4];
		if (isVer10)
			tableElement = new CreateTablespace[5];

		for (int j = 0; j < newTable.getItems().length; j++) {
			item = newTable.getItem(j);
			String[] items = new String[length];
			for (int i = ind; i < newTable.getColumnCount(); i++) {
				String value = item.getText(i);
				items[i] = value;	
			}
			tableElement[j] = new CreateTablespace();
			tableElement[j].createTbspObject(items);
		}

		ts4Name = tableElement[0].getTbspname();
		ts8Name = tableElement[1].getTbspname();
		ts32Name = tableElement[2].getTbspname();
		ts32_2Name = tableElement[3].getTbspname();
		if (isVer10)
			ts32_3Name = tableElement[4].getTbspname();

		return tableElement;
     }


	/**
	 * Row 0 is created with size 4, row 1 with 8, every later row with 32, and only rows whose
	 * table image is the not-exists text are passed to createTS. The image is the Exists text that
	 * refreshTable writes, so a row still showing unknown is skipped.
	 */
	protected void createTablespacesAndTables(CreateTablespace[] tableElement) {

		for (int i = 0; i < tableElement.length; i++) {
			String tbName = tableElement[i].getTbspname();

			int s;
			if (i == 0)
				s = 4;
			else if (i == 1)
				s = 8;
			else
				s = 32;

			String tbspNew = tableElement[i].getTableImage();

			newTable.getItem(i);
			if (tbspNew.equals(DBCConstants.EXPLAIN_PAGE_TBSP_NOTEXISTS)) {
				CreateTablespace row = tableElement[i];
				createTS(tbName, s, row);
			}
		}
	}

	/**
	 * One grid row as strings, in column order. createTbspObject fills every field from items[0]
	 * to items[10], so the array needs at least 11 entries; tableImage holds the Exists text. The
	 * 11-argument constructor takes its arguments in a different order from the columns: priqty
	 * and secqty come before bpool, and storGroup comes after segSize.
	 */
	class CreateTablespace {
		public String tbspname;
		public String tableImage;
		public String size;
		public String bpool;
		public String storGroup;
		public String priqty;
		public String secqty;
		public String freePage;
		public String pctFree;
		public String segSize;
		public String encoding;

		public CreateTablespace() {
		}

		public CreateTablespace(String tbspname, String tableImage, String size, String priqty,
				String secqty, String bpool, String freePage, String pctFree, String segSize,  String storGroup, String encoding) {
			this.tbspname = tbspname;
			this.tableImage = tableImage;
			this.size = size;
			this.bpool = bpool;
			this.storGroup = storGroup;
			this.priqty = priqty;
			this.secqty = secqty;
			this.freePage = freePage;
			this.pctFree = pctFree;
			this.segSize = segSize;
			this.encoding = encoding;
		}

		public String getSize() {
			return size;
		}

		public CreateTablespace createTbspObject(String[] items) {

			tbspname = items[0];
			tableImage = items[1];
			size = items[2];
			bpool=items[3];
			storGroup=items[4];
			priqty=items[5];
			secqty=items[6];
			freePage=items[7];
			pctFree=items[8];
			segSize=items[9];
			encoding=items[10];
			return this;
		}

		public String getTableImage() {
			return tableImage;
		}

		public void setTableImage(String tableImage) {
			this.tableImage = tableImage;
		}

		public String getTbspname() {
			return tbspname;
		}

		public String getPriqty() {
			return priqty;
		}

		public String getSecqty() {
			return secqty;
		}

		public String getBpool() {
			return bpool;
		}

		public String getFreePage() {
			return freePage;
		}

		public String getPctFree() {
			return pctFree;
		}

		public String getSegSize() {
			return segSize;
		}

		public String getStorGroup() {
			return storGroup;
		}

		public String getEncoding() {
			return encoding;
		}
		public void setSegSize(String segSize) {
			this.segSize = segSize;
		}

	}
	
	public Button getGrantExplain() {
		return grantExplain;
	}

	public Button getExplainAlias() {
		return explainAlias;
	}

	/**
	 * Modal chooser for the qualifier: a sorted, single-select list of authorization IDs, or a
	 * typed value once the entry box is ticked. Its listeners write the page's qualifierText while
	 * the user works, and the page's change button resets that field on Cancel.
	 */
	class AuthIDDialog extends Dialog {
		private String title;
		private Text addExplainText;
		private Button addExplain;
		private String previousQualifierText = "";

		private Composite parent;

		AuthIDDialog(Composite parent, String title) {
			// Uses the parent's shell as its parent shell; the composite is also kept for
			// positioning.
			super(parent.getShell());
			this.parent = parent;
			this.title = title;
		}

		protected void configureShell(Shell shell) {
			// After the base setup, positions the dialog relative to the page's parent composite.
			shell.setText(title);
			super.configureShell(shell);

			DBCUIUtil.positionShell(shell, parent);
		}

		/**
		 * With the manual-entry box checked, the typed qualifier is pushed to the subsystem and
		 * the explain status is re-queried. Otherwise, a non-empty qualifier is treated as having
		 * existing tables and the page is completed. Failures are logged and reported, and the
		 * dialog closes either way.
		 */
		protected void okPressed() {

			try {
				if (addExplain.getSelection() == true) {
					addExplainText.getText();

					// refreshEXPLAINid reads qualifierText, so the field is set before it is
					// called.
					qualifierText.setText(addExplainText.getText());
					qualifier = addExplainText.getText();
					getSubsystem().setQualifier(qualifierText.getText());
					refreshEXPLAINid();
				} else if (!qualifierText.getText().equals("")) {
					newTable.setEnabled(false);
					dbNameText.setEnabled(false);
					createDbButton.setEnabled(false);
					refreshWarningText(false);
					refreshExistsWarningText(true);
					page.setPageComplete(true);
				}
			} catch (DSOEException e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "okPressed",
							"Failed to refresh explain IDs");
				}
				DBCUIPlugin.writeLog(e);
				ConfigExplainPage.this.error(e, title);
			} catch (Exception e) {
				if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
					DBCUIUtil.infoLogTrace(className, "okPressed",
							"Failed to refresh explain IDs");
				}
				DBCUIPlugin.writeLog(e);
				ConfigExplainPage.this.error(e, title);
			}
			super.okPressed();
		}

		protected Control createDialogArea(Composite parent) {
			Composite container = (Composite) super.createDialogArea(parent);
			// FillLayout lets the single panel from createComposite take the whole dialog area.
			container.setLayout(new FillLayout());

			return createComposite(container);
		}

		protected Control createComposite(Composite parent) {

			Composite panel = new Composite(parent, SWT.NULL);
			GridLayout layout = new GridLayout();
			layout.marginTop = 5;
			layout.marginBottom = 5;
			layout.marginLeft = 5;
			layout.numColumns = 1;
			panel.setLayout(layout);

			// The list is assigned to the page field before getAuthIDs, which fills it only when
			// that field is set.
			authid4Explain = createAuthidList(panel);

			getAuthIDs();

			addExplain = new Button(panel, SWT.CHECK);
			addExplain.setText(DBCResource
					.getText("CONFIG_WIZARD_EXP_PAGE_ENTER_QUALIFIER"));
			addExplain.setSelection(false);

			addExplainText = new Text(panel, SWT.BORDER);
			addExplainText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

			GridData data = new GridData();
			data.widthHint = 200;
			addExplainText.setLayoutData(data);
			// Hidden until the entry box is ticked.
			addExplainText.setVisible(false);

			// Both focus changes re-check whether OK may be enabled; gaining focus also copies the
			// text into the page's qualifier field.
			addExplainText.addFocusListener(new FocusListener() {
				public void focusLost(FocusEvent e) {
					validateTextForOK(addExplainText);
				}

				public void focusGained(FocusEvent e) {
					validateTextForOK(addExplainText);
					qualifierText.setText(addExplainText.getText());
				}
			});

			// Each edit copies the typed text into the page's qualifier field as it is, neither
			// trimmed nor upper-cased.
			addExplainText.addModifyListener(new ModifyListener() {

				public void modifyText(ModifyEvent e) {

					validateTextForOK(addExplainText);
					qualifierText.setText(addExplainText.getText());
				}
			});

			// Ticking saves the current qualifier text, shows the entry field and disables the
			// list, with OK gated on non-blank text; unticking hides the field, enables the list
			// again, gates OK on a selection and restores the saved text.
			addExplain.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					if (addExplain.getSelection() == true) {
						previousQualifierText = qualifierText.getText();
						addExplainText.setVisible(true);
						validateTextForOK(addExplainText);
						authid4Explain.setEnabled(false);
					} else {
						addExplainText.setVisible(false);
						authid4Explain.setEnabled(true);
						validateListForOK(authid4Explain);
						qualifierText.setText(previousQualifierText);
					}
				}
			});

			applyDialogFont(panel);
			return panel;
		}

		private void validateTextForOK(Text text) {
			// getButton returns null while the dialog area is being built, before the button bar
			// exists, so checks run then do nothing. OK is enabled only for text that is non-blank
			// after trimming.
			Button button = getButton(IDialogConstants.OK_ID);
			if (button == null)
				return;
			if (text.getText() != null && text.getText().trim().length() != 0) {
				button.setEnabled(true);
			} else
				button.setEnabled(false);
		}

		private void validateListForOK(List list) {
			// OK is enabled only while the list has a selection.
			Button button = getButton(IDialogConstants.OK_ID);
			if (button == null)
				return;

			if (list == null || list.getSelectionCount() == 0)
				button.setEnabled(false);
			else
				button.setEnabled(true);
		}

		private List createAuthidList(Composite parent) {
			// Label and list in their own composite; the list is read-only, single-select, two
			// items tall and uses the shell background.
			Composite composite = new Composite(parent, SWT.NONE);
			GridData data = new GridData(GridData.FILL_HORIZONTAL);
			data.horizontalSpan = 3;
			composite.setLayoutData(data);
			GridLayout layout = new GridLayout();
			layout.marginWidth = 0;
			composite.setLayout(layout);

			Label label = new Label(composite, SWT.LEFT);
			label
					.setText(DBCResource
							.getText("CONFIG_WIZARD_EXPLAIN_ALIAS_PAGE_EXP_DIALOG_DESC"));
			label.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, true, false));

			final List authidList = new List(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.READ_ONLY);
			authidList.setBackground(getShell().getBackground());
			authidList
					.setToolTipText(DBCConstants.SUBSYSTEM_WIZARD_PAGE_AUTHIDS_TOOLTIP);
			data = new GridData();
			data.widthHint = 150;
			data.horizontalAlignment = SWT.BEGINNING;
			data.verticalAlignment = SWT.BEGINNING;
			data.heightHint = authidList.getItemHeight() * 2;

			authidList.setLayoutData(data);
			authidList.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event e) {
					String string = "";
					int[] selection = authidList.getSelectionIndices();
					String[] items = authidList.getSelection();

					for (int i = 0; i < selection.length; i++)
						string += selection[i] + " ";
					// The list is single-select, so items[0] is the chosen AuthID; items is empty
					// when the entry was deselected. It updates the page qualifier at once, before
					// OK is pressed.
					if (items.length > 0)
						qualifierText.setText((items[0]));
					qualifier = qualifierText.getText();
					validateListForOK(authidList);
				}
			});

			// Double-click or Enter on an entry only re-checks OK; the selection event has already
			// set the qualifier.
			authidList.addListener(SWT.DefaultSelection, new Listener() {
				public void handleEvent(Event e) {
					String string = "";
					int[] selection = authidList.getSelectionIndices();
					for (int i = 0; i < selection.length; i++)
						string += selection[i] + " ";
					validateListForOK(authidList);
				}
			});

			return authidList;

		}
	}

	/**
	 * Recomputes the explain status for the current qualifierText and applies it to the page. The
	 * TableManager cache is switched off for the queries and restored to its earlier setting in
	 * the finally block, so a failure does not leave it off; exceptions reach the caller after
	 * that restore.
	 */
	public void refreshEXPLAINid() throws DSOEException, Exception {
		if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
			DBCUIUtil
					.entryLogTrace(className, "checkExplainTableStatus",
							"Enter the method checkExplainTableStatus");
		}

		boolean wasCacheEnabled = TableManager.isCacheEnabled();
		TableManager.setCacheEnabled(false);

		try {
			SubsystemUtil.listExplainAuthIDs(getSubsystem());

			int explainFormat = -1;
			ArrayList migratedC = new ArrayList();
			ArrayList otherTbC = new ArrayList();
			ArrayList migrated = new ArrayList();
			ArrayList otherTb = new ArrayList();

			int cacheFormat = 0;
			// Below version 8, or on version 8 in CM mode, the cache table format is taken as 0
			// without a query; otherwise the subsystem checks it and fills the migrated and
			// other-table lists.
			if (((getSubsystem().getVersion() < 8))
					|| ((getSubsystem().getVersion() == 8) && (getSubsystem()
							.isCmMode())))
				cacheFormat = 0;
			else {
				cacheFormat = getSubsystem().checkCacheTableFormat(
						qualifierText.getText(), migratedC, otherTbC);
			}

			// The explain table format is checked only when the cache check did not return -1;
			// otherwise it stays -1.
			if (cacheFormat != -1) {
				explainFormat = getSubsystem().checkExplainTableFormat(
						qualifierText.getText(), migrated, otherTb);
			}

			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "checkExplainTableStatus",
						"Cache table format: " + cacheFormat);
			}

			if (DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil.traceOnly(className, "checkExplainTableStatus",
						"Explain table format: " + explainFormat);
			}

			StatusType type = StatusType.UNKNOWN;

			// Status rules: either format -1 gives NO, both 0 gives YES, either 2 gives
			// UNKNOWN_FORMAT, and any other mix gives INCORRECT_VERSION. Example: cache 0 with
			// explain 1 gives INCORRECT_VERSION; cache -1 skips the explain check and gives NO.
			if (cacheFormat == -1 || explainFormat == -1) {
				type = StatusType.NO;
			} else {
				if (cacheFormat == 0 && explainFormat == 0) {
					type = StatusType.YES;
				} else {
					if (cacheFormat == 2 || explainFormat == 2) {
						type = StatusType.UNKNOWN_FORMAT;

						otherTb.addAll(otherTbC);
					} else {
						type = StatusType.INCORRECT_VERSION;

						migrated.addAll(migratedC);
					}
				}
			}

			// YES locks the creation controls and completes the page; any other status unlocks
			// them, shows the 32KB-name warning, sets createTables and leaves the page incomplete
			// until checkTableNames passes.
			if (type == StatusType.YES) {
				newTable.setEnabled(false);
				dbNameText.setEnabled(false);
				createDbButton.setEnabled(false);
				refreshWarningText(false);
				refreshExistsWarningText(true);
				page.setPageComplete(true);
			} else {
				newTable.setEnabled(true);
				dbNameText.setEnabled(true);
				createDbButton.setEnabled(true);
				refreshWarningText(true);
				refreshExistsWarningText(false);
				createTables = true;

				page.setPageComplete(false);
			}
			if (DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()) {
				DBCUIUtil
						.exitLogTrace(className, "checkExplainTableStatus",
								"Exit the method checkExplainTableStatus");
			}

		} catch (DSOEException e) {
			throw e;
		} catch (Exception e) {
			throw e;
		} finally {
			TableManager.setCacheEnabled(wasCacheEnabled);
		}
	}
}
