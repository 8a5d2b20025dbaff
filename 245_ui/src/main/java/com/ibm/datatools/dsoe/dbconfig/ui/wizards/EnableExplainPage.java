/*
 * Runs a wizard page with three actions chosen from a read-only combo, each on its own panel in a
 * stacked layout: creating explain tables in four tablespaces of a chosen database, granting,
 * updating or revoking privileges on a qualifier's explain tables, and creating aliases. Listeners
 * copy field text into shared fields such as sqlid, qualifier, dbName, grantee and alias, which
 * the refresh methods and worker threads read. The SQLID and qualifier fields of each panel are
 * kept in lists and tagged with the combo index of their panel, so changeAction can find the
 * visible panel's fields. Slow work runs on background threads that show the progress bar.
 * ListAuthidThread fills the privilege table; UpdateAccessThread applies grants and then revokes
 * before listing again. Tablespace rows are turned into CreateTablespace objects by
 * getTableValues, and refreshTable writes each row's existence status back into the table.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.wizards;

import com.ibm.datatools.dsoe.common.admin.ExplainTableManager;
import com.ibm.datatools.dsoe.common.admin.StatementCacheTableManager;
import com.ibm.datatools.dsoe.common.admin.TableManager;
import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.PackageManagerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.CreateDatabaseThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.CreateTSThread;
import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.CreateDatabaseDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.dialogs.DBCWizardDialog;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCConstants;
import com.ibm.datatools.dsoe.dbconfig.ui.util.DBCUIUtil;
import com.ibm.datatools.dsoe.dbconfig.ui.util.ImageEntry;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.viewers.ColumnLayoutData;
import org.eclipse.jface.viewers.ColumnPixelData;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * EnableExplainPage
 */
public class EnableExplainPage extends SubsystemWizardPage {
	/** The name of the class */
	private final String className = EnableExplainPage.class.getName();

	// for new main panel
	protected Combo actionList;
	/**
	 * Holds the three action panels under a StackLayout; changeAction chooses which panel is the
	 * top control.
	 */
	protected Composite action;
	// for new panel

	protected Composite newActionPanel;
	// for exist panel
	protected Composite useExistActionPanel;
	// for grant panel
	protected Composite grantActionPanel;
	// for alias panel
	protected Composite aliasActionPanel;

	// db controls
	protected Text dbNameText;
	protected Button createDbButton;

	// buttons
	protected Button createTableButton;
	protected Button useExistButton;

	// grant panel
	protected Button insert; // for Developer
	protected Button update; // for Developer
	protected Button delete; // for Developer
	protected Button tblspButton;

	protected Button grantAccessButton;
	protected Button createAliasButton;

	// values
	protected String dbName = ""; //$NON-NLS-1$
	/**
	 * Trimmed, upper-cased text of whichever SQLID field changed last; it is passed to the
	 * database, tablespace and update-access threads.
	 */
	protected String sqlid = ""; //$NON-NLS-1$
	/**
	 * Trimmed, upper-cased qualifier that the refresh checks, the authid query and the grant and
	 * revoke calls use. The grant panel updates it on every keystroke; the other panels update it
	 * on focus loss or when changeAction switches panels.
	 */
	protected String qualifier = ""; //$NON-NLS-1$

	/**
	 * Every SQLID Text field, each tagged through setData with an Integer equal to its panel's
	 * combo index: 0 for the new-tables panel, 1 for grant, 2 for alias.
	 */
	private ArrayList sqlids = new ArrayList();
	/**
	 * Every qualifier Text field, tagged with the same Integer marks as the SQLID fields so each
	 * panel's field can be found by combo index.
	 */
	private ArrayList qualifiers = new ArrayList();

	/**
	 * Combo items in this order; index 0, 1 and 2 select the new, grant and alias panels in
	 * changeAction, refreshContent and setDefaultButton, so the order must stay in step with them.
	 */
	public static final String[] actions = { 
		DBCConstants.EXPLAIN_PAGE_ACTION_NEW, 
		DBCConstants.EXPLAIN_PAGE_ACTION_GRANT, 
		DBCConstants.EXPLAIN_PAGE_ACTION_CREATE_ALIAS };

	/**
	 * Trimmed, upper-cased alias qualifier; refreshAlias enables the create-alias button only when
	 * it and qualifier are both non-empty.
	 */
	protected String alias = ""; //$NON-NLS-1$
	/**
	 * Trimmed, upper-cased grantee name that editGranteeOrGrant copies from the grantee field.
	 */
	protected String grantee = ""; //$NON-NLS-1$

	/**
	 * When true, UpdateAccessThread also grants or revokes on the statement cache tables, as long
	 * as the subsystem version allows it.
	 */
	protected boolean includeCache = true;

	/**
	 * One authid list per panel; changeAction points the inherited authidList at the list that
	 * belongs to the visible panel.
	 */
	private List authid4Alias;
	private List authid4Grant;
	private List authid4Exist;
	private List authid4New;
	private StatusPartInWizard status4New;
	private StatusPartInWizard status4Exist;
	private StatusPartInWizard status4Alias;

	Button listAuthidButton;

	protected Button revokeAccessButton;
	/**
	 * Viewer over the grant panel's privilege table; its input is an Auth array built by
	 * ListAuthidThread.
	 */
	private TableViewer viewer;
	private TableViewer newViewer;
	/**
	 * The privilege table; selecting a row switches the grant panel into update mode through
	 * selectUser.
	 */
	private Table table;
	/**
	 * Tablespace table with four fixed rows whose cells getTableValues reads back to build the
	 * tablespace definitions.
	 */
	private Table newTable;

	/**
	 * The four tablespace rows in fixed order: a 4KB row, an 8KB row and two 32KB rows; later code
	 * relies on this row order.
	 */
	TableItem item0;
	TableItem item1;
	TableItem item2;
	TableItem item3;

	private Text granteeText;
	/**
	 * SELECT check box, kept disabled and first set checked.
	 */
	private Button select; // for DBA
	/**
	 * Set to this page in createNewActionPanel; the create-table runnable and refreshNew compare
	 * it with the wizard's pages.
	 */
	protected SubsystemWizardPage page;

	private Button clearAccessButton;

	/**
	 * Tablespace names read from the Name column of rows 0 to 3 each time getTableValues runs.
	 */
	public String ts4Name;
	public String ts8Name;
	public String ts32Name;
	public String ts32_2Name;
	/**
	 * Scratch status text; it is written into a row or a CreateTablespace and then reset to
	 * UNKNOWN after each use.
	 */
	public String tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_UNKNOWN;

	// Table
	CreateTablespace tableElement[];

	/**
	 * Constructor for EnableExplainPage.
	 */
	protected EnableExplainPage() {
		// Passes the wizard title, the page title and the page image to the superclass.
		super(
				DBCConstants.SUBSYSTEM_WIZARD_TITLE,
				DBCConstants.EXPLAIN_PAGE_TITLE,
				ImageEntry
						.createImageDescriptor("connect_page.gif"));
		setDescription(DBCConstants.EXPLAIN_PAGE_DESC);
	}

	/**
	 * Builds the action combo, the three stacked panels and the progress area. It then selects the
	 * first panel, seeds the database name, registers a page-change listener and sets context
	 * help. changeAction must run after all three panels exist, because it reads them and the
	 * field lists.
	 */
	protected void createContentPart(Composite top) {
		Composite content = new Composite(top, SWT.NONE);
		content.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginLeft = 5;
		content.setLayout(layout);

		// Create line for action composite
		Composite temp = new Composite(content, SWT.NONE);
		temp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout = new GridLayout();
		layout.numColumns = 2;
		temp.setLayout(layout);

		Label label = new Label(temp, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_ACTION_LABEL);
		actionList = new Combo(temp, SWT.READ_ONLY);
		GridData data = new GridData();
		data.widthHint = 268;
		actionList.setLayoutData(data);
		actionList.setItems(actions);
		// Starts on the new-tables action so the first changeAction shows that panel.
		actionList.select(0);
		actionList.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				changeAction();
			}
		});
		actionList.setToolTipText(DBCConstants.EXPLAIN_PAGE_WELCOME);
		// Create StackLayout
		action = new Composite(content, SWT.NONE);
		action.setLayout(new StackLayout());
		action.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The new-tables panel is built first, so its mark-0 fields come first in sqlids and
		// qualifiers.
		createNewActionPanel();
		createGrantActionPanel();
		createAliasActionPanel();

		createProgress(content);

		// Sets the initial top panel and runs the first refresh; for index 0 this may query
		// tablespace existence through refreshNew.
		changeAction();

		// initialize
		initData();

		// The container must be a WizardDialog or this cast throws.
		WizardDialog dialog = (WizardDialog) getContainer();
		final EnableExplainPage instance = this;
		// Each time the wizard shows this page, the shell's default button is set again to match
		// the selected action.
		dialog.addPageChangedListener(new IPageChangedListener() {
			public void pageChanged(PageChangedEvent event) {
				if (event.getSelectedPage() == instance)
					setDefaultButton();
			}
		});

		PlatformUI
				.getWorkbench()
				.getHelpSystem()
				.setHelp(
						this.getShell(),
						"com.ibm.datatools.dsoe.dbconfig.ui.config_subsystem");

	}

	/**
	 * Sets both the field and dbName, because setText does not fire the focus listener that
	 * normally copies the text into dbName.
	 */
	private void initData() {
		dbNameText.setText("DSNDB04");
		dbName="DSNDB04";

	}

	public void hideLob2() {

	}

	/**
	 * Change the action.
	 */
	protected void changeAction() {
		// Shows the panel for the selected combo index, syncs that panel's SQLID and qualifier
		// with the shared fields, then refreshes the status and the buttons.
		int index = actionList.getSelectionIndex();
		StackLayout layout = ((StackLayout) action.getLayout());
		if (index == 0) {
			layout.topControl = newActionPanel;
			authidList = authid4New;
		} else if (index == 1) {
			layout.topControl = grantActionPanel;
			authidList = authid4Grant;
		}
		else {
			layout.topControl = aliasActionPanel;
			authidList = authid4Alias;
		}

		// The StackLayout only shows the new top control once the parent is laid out again.
		action.layout();

		// Set the controls
		for (int i = 0; i < sqlids.size(); i++) {
			Text text = (Text) sqlids.get(i);
			Integer obj = (Integer) text.getData();
			if (obj != null && obj.intValue() == index) {
				text.setText(sqlid);
				break;
			}
		}

		// Runs the other way from the SQLID loop: qualifier is read from the new panel's field, so
		// each panel keeps its own qualifier.
		for (int i = 0; i < qualifiers.size(); i++) {
			Text text = (Text) qualifiers.get(i);
			Integer obj = (Integer) text.getData();
			if (obj != null && obj.intValue() == index) {
				qualifier = text.getText().trim().toUpperCase();
				break;
			}
		}

		refreshStatus();

		refreshContent();
	}

	protected void createCacheOption(Composite parent) {
	}

	/**
	 * Builds the new-tables panel: SQLID, qualifier and database fields, the editable tablespace
	 * table, the refresh and create buttons, and an authid list.
	 */
	protected void createNewActionPanel() {
		newActionPanel = new Composite(action, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 10;
		layout.marginLeft = 25;
		newActionPanel.setLayout(layout);

		// Create produerlines
		Composite dbFields = new Composite(newActionPanel, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 3;
		dbFields.setLayout(layout);
		Dialog.applyDialogFont(top);
		// Mark 0 ties these fields to combo index 0; dbFields has three columns, so
		// createSQLIDNQualifier adds spacers to fill each row.
		createSQLIDNQualifier(dbFields, true, 0);

		Label label = new Label(dbFields, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_DBNAME);
		dbNameText = new Text(dbFields, SWT.BORDER);
		// The second setLayoutData below replaces this one, so the field ends up with a 200-pixel
		// width hint and no horizontal fill.
		dbNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridData data = new GridData();
		data.widthHint = 200;
		dbNameText.setLayoutData(data);
		// When the field loses focus, dbName is updated; a database that isNewDatabase reports as
		// existing triggers a refresh, and otherwise the create-database dialog opens. Query
		// failures are only logged.
		dbNameText.addFocusListener(new FocusListener(){
			public void focusLost(FocusEvent e) {
				dbName = dbNameText.getText().trim();	
				try {
					if ( !TableManager.isNewDatabase(getSubsystem().getConnection(), dbName ) )
						refreshContent();	
					else
						createDB(dbNameText);
				} catch (OSCSQLException e1) {
					if(DBCUIUtil.isTraceEnabled()||DBCUIUtil.isLogEnabled()){
						DBCUIUtil.exceptionLogTrace(e1, "EnableExplainPage","CreateDB",e1.getMessage()); 
					}
				} catch (ConnectionFailException e1) {
					if(DBCUIUtil.isTraceEnabled()||DBCUIUtil.isLogEnabled()){
						DBCUIUtil.exceptionLogTrace(e1, "EnableExplainPage","CreateDB",e1.getMessage()); 
					}
				} catch (StaticSQLExecutorException e1) {
					if(DBCUIUtil.isTraceEnabled()||DBCUIUtil.isLogEnabled()){
						DBCUIUtil.exceptionLogTrace(e1, "EnableExplainPage","CreateDB",e1.getMessage()); 
					}
				}  						
			}
			public void focusGained(FocusEvent e) {}					
		});

		dbNameText.setToolTipText(DBCConstants.EXPLAIN_PAGE_Databasename_tooltip);

		Composite bPanel = new Composite(dbFields, SWT.NONE);
		GridLayout bLayout = new GridLayout();
		bLayout.numColumns = 1;
		bLayout.marginLeft = 10;
		bPanel.setLayout(bLayout);

		createDbButton = new Button(bPanel, SWT.NONE);
		createDbButton.setText(DBCConstants.EXPLAIN_PAGE_NEW_LABEL);
		// Opens the create-database dialog for the current text, whether or not that database
		// already exists.
		createDbButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				createDB(dbNameText);
			}
		});
		createDbButton.setToolTipText(DBCConstants.EXPLAIN_PAGE_Createdatabase_tooltip);

		Dialog.applyDialogFont(top);
		DBCUIUtil.createSpacer(newActionPanel, 1);

		// Create names/spaces for exising explain table and info window

		label = new Label(newActionPanel, SWT.NONE);
		label.setText(DBCConstants.EXPLAIN_PAGE_TABLESPACES_LABEL);
		newTable = new Table(newActionPanel, SWT.FULL_SELECTION | SWT.H_SCROLL
				| SWT.BORDER | SWT.SINGLE | SWT.MULTI);
		newTable.setLinesVisible(true);
		newTable.setHeaderVisible(true);
		newTable.setToolTipText(DBCConstants.EXPLAIN_PAGE_TABLE_TOOLTIP);
		GridData tableData = new GridData();
		tableData.horizontalSpan = 2;
		tableData.widthHint = 450;
		newTable.setLayoutData(tableData);
		// Eleven columns whose order matches the parameter indices 0 to 10 of
		// CreateTablespace.createTbspObject.
		String[] columns = new String[] { 
				"Name",
				"Exists", 
				"Page Size", 
				"PRIQTY", 
				"SECQTY", 
				"Buffer pool", 
				"Free page", 
				"PCT free", 
				"Seg Size", 
				"Stor Group",
				"Encoding" };

		for (int i = 0; i < columns.length; i++) {
			TableColumn column = new TableColumn(newTable, SWT.NONE);
			column.setText(columns[i]);
		}

		// Set the column width
		ColumnLayoutData[] columnLayouts = {

		new ColumnPixelData(90), new ColumnPixelData(50),
				new ColumnPixelData(60), new ColumnPixelData(60),
				new ColumnPixelData(70), new ColumnPixelData(80),
				new ColumnPixelData(80), new ColumnPixelData(70),
				new ColumnPixelData(70), new ColumnPixelData(80), new ColumnPixelData(90) };
		TableLayout tablelayout = new TableLayout();
		newTable.setLayout(tablelayout);
		for (int i = 0; i < columns.length; i++)
			tablelayout.addColumnData(columnLayouts[i]);

		// Table data
		item0 = new TableItem(newTable, SWT.NONE);
		item0.setText(new String[] { "DSNSUMTS", tbspExists, "4KB", "720", "720", "BP0", "20", "10", "32", "SYSDEFLT", "UNICODE" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// Columns 1, 2 and 10 are shaded with the shell background; they are the columns the mouse
		// editor below leaves out for this row.
		item0.setBackground(1, getShell().getBackground());
		item0.setBackground(2, getShell().getBackground());
		item0.setBackground(10, getShell().getBackground());

		item1 = new TableItem(newTable, SWT.NONE);
		item1.setText(new String[] { "FXNTS", tbspExists, "8KB", "720", "720", "BP8K0", "20", "10", "32", "SYSDEFLT", "UNICODE" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		item1.setBackground(1, getShell().getBackground());
		item1.setBackground(2, getShell().getBackground());
		item1.setBackground(10, getShell().getBackground());

		item2 = new TableItem(newTable, SWT.NONE);
		// The 32KB rows show N/A for free page, PCT free and segment size, and those cells are
		// also shaded and not editable.
		item2.setText(new String[] { "LOBTS1", tbspExists, "32KB", "720", "720", "BP32K", "N/A", "N/A", "N/A", "SYSDEFLT", "UNICODE" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$	
		item2.setBackground(1, getShell().getBackground());
		item2.setBackground(2, getShell().getBackground());
		item2.setBackground(6, getShell().getBackground());
		item2.setBackground(7, getShell().getBackground());
		item2.setBackground(8, getShell().getBackground());
		item2.setBackground(10, getShell().getBackground());

		item3 = new TableItem(newTable, SWT.NONE);
		item3.setText(new String[] { "LOBTS2", tbspExists, "32KB", "720", "720", "BP32K", "N/A", "N/A", "N/A", "SYSDEFLT", "UNICODE" }); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		item3.setBackground(1, getShell().getBackground());
		item3.setBackground(2, getShell().getBackground());
		item3.setBackground(6, getShell().getBackground());
		item3.setBackground(7, getShell().getBackground());
		item3.setBackground(8, getShell().getBackground());
		item3.setBackground(10, getShell().getBackground());

		// A single editor places a Text control over whichever cell is clicked.
		final TableEditor editor = new TableEditor(newTable);
		// Edit the clicked cell in place with a text control filling the cell
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		// On a mouse press, rows are scanned from the top visible row and each editable column of
		// a row is hit-tested. A hit opens a Text in that cell: losing focus or Return writes the
		// text back into the cell, and Escape discards it.
		newTable.addListener(SWT.MouseDown, new Listener() {
			public void handleEvent(Event event) {
				// Column 3 is PRIQTY, the first editable quantity column; the others are offsets
				// from it.
				final int EDITABLECOLUMN = 3;
				Rectangle clientArea = newTable.getClientArea();
				Point pt = new Point(event.x, event.y);
				// Starts at the top visible row, so rows scrolled above the view are never
				// hit-tested.
				int index = newTable.getTopIndex();
				for(int i=index; i<newTable.getItemCount(); i++){					
					boolean visible = false;
					final TableItem item = newTable.getItem(i);
					if(i<2){						
						// Slot 0 stays at its default of 0, so the editable columns for the first
						// two rows are 0, 3, 4, 5, 6, 7, 8 and 9, which includes the Name column.
						int[] editColumns = new int[8];

						editColumns[1] = EDITABLECOLUMN;
						editColumns[2] = EDITABLECOLUMN+1;
						editColumns[3] = EDITABLECOLUMN+2;
						editColumns[4] = EDITABLECOLUMN+3;
						editColumns[5] = EDITABLECOLUMN+4;
						editColumns[6] = EDITABLECOLUMN+5;
						editColumns[7] = EDITABLECOLUMN+6;

						for(int column: editColumns){
							Rectangle rect = item.getBounds(column);
							if(rect.contains(pt)){
								final int col = column;
								final Text text = new Text(newTable, SWT.NONE);
								Listener textListener = new Listener(){
									public void handleEvent(final Event e){
										switch(e.type){
										case SWT.FocusOut:
											// Losing focus commits the edit into the cell and
											// removes the Text.
											item.setText(col, text.getText());
											text.dispose();
											break;
										case SWT.Traverse:
											switch(e.detail){
											// Return writes the text and falls through to Escape's
											// handling, which disposes the Text; doit = false
											// stops the key from traversing, so it does not also
											// press the dialog's default button.
											case SWT.TRAVERSE_RETURN:
												item.setText(col, text.getText());
												//FALL THROUGH
											case SWT.TRAVERSE_ESCAPE:
												text.dispose();
												e.doit = false;
											}
											break;
										}
									}
								};
								text.addListener(SWT.FocusOut, textListener);
								text.addListener(SWT.Traverse, textListener);
								// validateTable gates whether the Text is attached to the cell and
								// seeded with the cell's current value.
								if(validateTable(col,item.getText(col))){
									editor.setEditor(text, item, col);
									text.setText(item.getText(col));
								}
								text.selectAll();
								text.setFocus();
								// Only one cell can be hit, so the scan ends once the editor is
								// opened.
								return;
							}
							// A row counts as visible if any of its tested cells overlaps the
							// table's client area.
							if(!visible&&rect.intersects(clientArea)){							
								visible = true;
							}
						}
					}
					else if(i>1){
						// Slot 0 again stays 0, giving editable columns 0, 3, 4, 5 and 9 for the
						// 32KB rows, which matches their unshaded cells.
						int[] editColumns = new int[5];

						editColumns[1] = EDITABLECOLUMN;
						editColumns[2] = EDITABLECOLUMN+1;
						editColumns[3] = EDITABLECOLUMN+2;
						editColumns[4] = EDITABLECOLUMN+6;

						for(int column: editColumns){
							Rectangle rect = item.getBounds(column);
							if(rect.contains(pt)){
								final int col = column;
								final Text text = new Text(newTable, SWT.NONE);
								Listener textListener = new Listener(){
								public void handleEvent(final Event e){
									switch(e.type){
									case SWT.FocusOut:
										item.setText(col, text.getText());
										text.dispose();
										break;
									case SWT.Traverse:
										switch(e.detail){
										case SWT.TRAVERSE_RETURN:
											item.setText(col, text.getText());
											//FALL THROUGH
										case SWT.TRAVERSE_ESCAPE:
											text.dispose();
											e.doit = false;
										}
										break;
									}
								}
							};
							text.addListener(SWT.FocusOut, textListener);
							text.addListener(SWT.Traverse, textListener);
							if(validateTable(col,item.getText(col))){
								editor.setEditor(text, item, col);
								text.setText(item.getText(col));
							}
							text.selectAll();
							text.setFocus();
	
							return;
							}
						if(!visible&&rect.intersects(clientArea)){
								visible = true;
							}
						}
					}
					// The first row with no tested cell in the client area lies below the view, so
					// the scan stops there.
					if(!visible) return;
				}
			}
		});

		DBCUIUtil.createSpacer(newActionPanel);

		Composite buttonPanel2 = new Composite(newActionPanel, SWT.NONE);
		GridLayout buttonLayout2 = new GridLayout();
		buttonLayout2.numColumns = 2;
		buttonPanel2.setLayout(buttonLayout2);

		Button refreshButton = new Button(buttonPanel2, SWT.NONE);
		refreshButton.setText(DBCConstants.EXPLAIN_PAGE_REFRESH);
		refreshButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		refreshButton.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				// refreshTable updates the Exists column; refresh then runs refreshContent, which
				// may call refreshTable again through refreshNew.
				refreshTable();
				refresh();
			}

		});
		refreshButton
				.setToolTipText(DBCConstants.EXPLAIN_PAGE_REFRESH_TOOLTIP);

		page = this;
		createTableButton = new Button(buttonPanel2, SWT.NONE);
		createTableButton.setText(DBCConstants.EXPLAIN_PAGE_CREATE);
		createTableButton
				.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		createTableButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
			 // syncExec runs the runnable at once when called on the UI thread, as this button
			 // handler is.
			 PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
				public void run(){
					Control top = page.getControl(); 				
					if ( top != null ) {
						// Disables every control of the page apart from the progress bar and its
						// label, and also the wizard's Back, Next and Finish buttons.
						setEnabled(top, false);
					}
					setWizardButtonEnabled(false);
					try{
						// createTable only starts a background thread; any exception from starting
						// it or from the refresh queries is shown in an error dialog and logged.
						createTable();
						refreshTable();
					}catch (Exception e){
						DBCUIUtil.showErrorDialog(e);
						if(DBCUIUtil.isTraceEnabled()||DBCUIUtil.isLogEnabled()){
							DBCUIUtil.exceptionLogTrace(e, "EnableExplainPage", "CreateTableandTablespace",e.getMessage());
						}
					}
				}
			});
		}});
		
		createTableButton
				.setToolTipText(DBCConstants.EXPLAIN_PAGE_CREATE_TABLES_TOOLTIP_LABEL);

		// Create authid list controls
		Composite status = new Composite(newActionPanel, SWT.NONE);
		GridLayout gd = new GridLayout();
		gd.marginWidth = 0;
		status.setLayout(gd);
		status.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		authid4New = createAuthidList(status);
	}

	/**
	 * The container must be a DBCWizardDialog; each of the Back, Next and Finish buttons is
	 * changed only if the dialog has created it.
	 */
	protected void setWizardButtonEnabled(boolean b) {
		DBCWizardDialog dialog = (DBCWizardDialog) getWizard().getContainer();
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

	/**
	 * Walks the control tree depth-first, skipping disposed controls and leaving the progress bar
	 * and indicator label enabled so progress stays visible.
	 */
	protected void setEnabled(Control control, boolean enabled) {
		if (control == null || control.isDisposed())
			return;
		if (control == indicatorLabel || control == bar)
			return;
		control.setEnabled(enabled);
		if (control instanceof Composite) {
			Composite composite = (Composite) control;
			Control[] children = composite.getChildren();
			for (int i = 0; i < children.length; i++) {
				setEnabled(children[i], enabled);
			}
		}
	}

	/**
	 * Builds a read-only, single-select list two items high under a label. Double-clicking an
	 * authid copies it into the visible panel's qualifier field, but only on the grant or alias
	 * panel.
	 */
	private List createAuthidList(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 3;
		composite.setLayoutData(data);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		composite.setLayout(layout);

		// label
		Label label = new Label(composite, SWT.LEFT);
		label.setText(DBCConstants.SUBSYSTEM_WIZARD_PAGE_AUTHIDS);
		label.setLayoutData(new GridData(SWT.LEFT, SWT.LEFT, true, false));
		List authidList = new List(composite, SWT.SINGLE | SWT.BORDER
				| SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY);
		authidList.setBackground(getShell().getBackground());
		authidList.setToolTipText(DBCConstants.SUBSYSTEM_WIZARD_PAGE_AUTHIDS_TOOLTIP);
		data = new GridData();
		data.widthHint = 150;
		data.horizontalAlignment = GridData.BEGINNING;
		data.verticalAlignment = GridData.BEGINNING;

		data.heightHint = authidList.getItemHeight() * 2;
		authidList.setLayoutData(data);

		authidList.addMouseListener(new MouseAdapter() {
			public void mouseDoubleClick(MouseEvent e) {
				int index = actionList.getSelectionIndex();
				Text q = null;
				for (int i = 0; i < qualifiers.size(); i++) {
					Text text = (Text) qualifiers.get(i);
					Integer obj = (Integer) text.getData();
					if (obj != null && obj.intValue() == index) {
						q = text;
						break;
					}
				}

				// Index 0 is the new-tables panel, so double-clicks there do nothing.
				if (index > 0 && q != null) {
					String value = authidList.getItem(authidList
							.getSelectionIndex());
					q.setText(value);
					// Set directly because the alias panel's qualifier field updates qualifier
					// only on focus loss, not when setText runs.
					qualifier = value;
				}
			}
		});
		return authidList;
	}

	/**
	 * Opens the create-database dialog seeded with the trimmed field text. On OK the chosen name
	 * is written back into the field and a CreateDatabaseThread starts with the current sqlid; the
	 * method returns without waiting for it.
	 */
	protected void createDB(Text text) {
		CreateDatabaseDialog dialog = new CreateDatabaseDialog(newActionPanel,
				text.getText().trim(), getSubsystem());
		if (dialog.open() == Window.OK) {
			text.setText(dialog.getDbName());
			CreateDatabaseThread t = new CreateDatabaseThread(getSubsystem(),
					this, sqlid, dialog);
			t.start();
		}
		setDefaultButton();
	}


	
	/**
	 * Starts a CreateTSThread with the row's values and the given page size, then waits for it to
	 * finish. On success the row's CreateTablespace is marked as existing; tbspExists is reset to
	 * UNKNOWN either way.
	 */
	protected void createTS(String tbName,int size,CreateTablespace tbSpace ){

		try {
			
			CreateTSThread t = new CreateTSThread(getSubsystem(), this, sqlid,dbName,tbSpace.getTbspname(),tbSpace.getPriqty(),
					 tbSpace.getSecqty(), tbSpace.getBpool(), tbSpace.getFreePage(),
					 tbSpace.getPctFree(),  tbSpace.getSegSize(), tbSpace.storGroup, tbSpace.encoding, size);
			t.start();
			// Waits for the thread so the result reflects the finished create. UI events still run
			// meanwhile, since the thread shows its progress through this display.
			while (t.isAlive()) {
				// While no UI event is pending, join(100) waits at most 100 milliseconds before
				// checking the thread again.
				if (!getShell().getDisplay().readAndDispatch())
					t.join(100);
			}
			if(t.isSucceeded()){
				tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_EXISTS;
				tbSpace.setTableImage(tbspExists);
			}
			
			// Resets the scratch status whether or not the create succeeded.
			tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_UNKNOWN;
		} catch (Exception ex) {
			// Any exception, including an interrupt of join, is shown in an error dialog.
			DBCUIUtil.showErrorDialog(ex);
		}
		setDefaultButton();
	
	}

	/**
	 * Shows progress, reads the current table cells, which also refreshes the ts*Name fields, and
	 * hands the rows to an EnableExplainThread. The local array hides the tableElement field,
	 * which is left unchanged.
	 */
	protected void createTable() {
		bar.setVisible(true);
		indicatorLabel.setText(DBCConstants.EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL);
		CreateTablespace[] tableElement = getTableValues(newTable);
		
		Thread thread = new EnableExplainThread(getSubsystem(), this,tableElement);
		thread.start();
	}

	/**
	 * Shows progress and starts a CreateAliasThread, which runs without this method waiting for
	 * it.
	 */
	protected void createAlias() {
		bar.setVisible(true);
		indicatorLabel.setText(DBCConstants.EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL);
		Thread thread = new CreateAliasThread(getSubsystem(), this);
		thread.start();
	}

	/**
	 * Builds the grant panel directly rather than through createSQLIDNQualifier; here the
	 * qualifier updates on every keystroke and clears the privilege table.
	 */
	private void createGrantActionPanel() {
		grantActionPanel = new Composite(action, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 10;
		layout.marginLeft = 23;
		grantActionPanel.setLayout(layout);

		Dialog.applyDialogFont(top);

		// Create sqlid line
		Label label = new Label(grantActionPanel, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_SQLID);
		final Text sqlidText = new Text(grantActionPanel, SWT.BORDER);
		GridData data = new GridData();
		data.widthHint = 200;
		sqlidText.setLayoutData(data);
		sqlidText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				sqlid = sqlidText.getText().trim().toUpperCase();
				// An empty SQLID is kept locally but not passed on to the subsystem.
				if (!"".equals(sqlid)) //$NON-NLS-1$
					getSubsystem().setExplainSQLID(sqlid);
			}
		});
		sqlidText.setToolTipText(DBCConstants.EXPLAIN_PAGE_SQLID_tooltip);
		// The grant panel's fields are marked 1, its index in the combo; the alias fields are
		// marked 2.
		sqlidText.setData(new Integer(1));
		sqlids.add(sqlidText);
		DBCUIUtil.createSpacer(grantActionPanel);

		// Create authid line
		label = new Label(grantActionPanel, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_QUALIFIER);

		Composite gComp = new Composite(grantActionPanel, SWT.NONE);
		GridLayout gLayout = new GridLayout();
		gLayout.numColumns = 2;
		gLayout.marginWidth = 0;
		gComp.setLayout(gLayout);
		GridData gd = new GridData();
		gd.horizontalSpan = 2;
		gComp.setLayoutData(gd);

		final Text qualifierText = new Text(gComp, SWT.BORDER);
		data = new GridData();
		data.widthHint = 200;
		qualifierText.setLayoutData(data);
		// A new qualifier makes the listed privileges stale, so the table is emptied and the
		// controls reset.
		qualifierText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				qualifier = qualifierText.getText().trim().toUpperCase();
				// table is assigned later in this method, so this check avoids a null dereference
				// if the listener fires before the viewer exists.
				if (table != null) {
					table.removeAll();
					clear();
				}
			}
		});
		qualifierText.setToolTipText(DBCConstants.EXPLAIN_PAGE_Qualifier_tooltip);
		qualifierText.setData(new Integer(1));
		qualifiers.add(qualifierText);

		listAuthidButton = new Button(gComp, SWT.PUSH);
		listAuthidButton.setText(DBCConstants.EXPLAIN_PAGE_LIST_AUTHID);
		
		// Starts ListAuthidThread, which lists the grantees of the current qualifier's tables.
		listAuthidButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				listAuthids();
			}
		});
		DBCUIUtil.createSpacer(grantActionPanel, 6);

		label = new Label(grantActionPanel, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_GRANTEE);

		Composite grantComposite = new Composite(grantActionPanel, SWT.NONE);
		gLayout = new GridLayout();
		gLayout.numColumns = 2;
		gLayout.marginWidth = 0;
		grantComposite.setLayout(gLayout);
		gd = new GridData();
		gd.horizontalSpan = 2;
		grantComposite.setLayoutData(gd);

		granteeText = new Text(grantComposite, SWT.BORDER);
		data = new GridData();
		data.widthHint = 200;
		granteeText.setLayoutData(data);
		granteeText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				editGranteeOrGrant();
			}
		});
		granteeText.setToolTipText(DBCConstants.EXPLAIN_PAGE_Grantee_tooltip);

		grantAccessButton = new Button(grantComposite, SWT.PUSH);
		grantAccessButton.setText(DBCConstants.EXPLAIN_PAGE_GRANT_ACCESS);
		// Mode 0 grants the ticked privileges to a new grantee; mode 1, set while a row is
		// selected, applies only the differences through updateAccess.
		grantAccessButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (mode == 0)
					grantAccess();
				else
					updateAccess();
			}
		});
		grantAccessButton.setToolTipText(DBCConstants.EXPLAIN_PAGE_Grantaccess_tooltip);

		// Create privilege line
		label = new Label(grantActionPanel, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_GRANT);
		Composite privilegeComposite = new Composite(grantActionPanel,
				SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 6;
		layout.marginWidth = 0;
		privilegeComposite.setLayout(layout);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		privilegeComposite.setLayoutData(data);

		// Created checked and disabled, and clear never unticks it, so a grant made right after
		// clear always includes SELECT.
		select = DBCUIUtil.createButton(privilegeComposite, DBCConstants.EXPLAIN_PAGE_SELECT, SWT.CHECK);
		select.setToolTipText(DBCConstants.EXPLAIN_PAGE_Select_tooltip);
		select.setEnabled(false);
		select.setSelection(true);

		insert = DBCUIUtil.createButton(privilegeComposite, DBCConstants.EXPLAIN_PAGE_INSERT, SWT.CHECK);
		insert.setToolTipText(DBCConstants.EXPLAIN_PAGE_Insert_tooltip);

		update = DBCUIUtil.createButton(privilegeComposite, DBCConstants.EXPLAIN_PAGE_UPDATE, SWT.CHECK);
		update.setToolTipText(DBCConstants.EXPLAIN_PAGE_Update_tooltip);

		delete = DBCUIUtil.createButton(privilegeComposite, DBCConstants.EXPLAIN_PAGE_DELETE, SWT.CHECK);
		delete.setToolTipText(DBCConstants.EXPLAIN_PAGE_DELETE_tooltip);

		// One listener shared by the three privilege boxes, so each tick rechecks whether the
		// grant button can be used.
		SelectionAdapter sa = new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				editGranteeOrGrant();
			}
		};

		insert.addSelectionListener(sa);
		update.addSelectionListener(sa);
		delete.addSelectionListener(sa);

		// Create viewer1
		label = new Label(grantActionPanel, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_GRANTED_PRIVILEGE);
		viewer = new TableViewer(grantActionPanel, SWT.SINGLE | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		data = new GridData();
		data.heightHint = table.getItemHeight() * 4;
		data.widthHint = 300;
		table.setLayoutData(data);
		table.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				selectUser();
			}
		});
		// Column order is authid, SELECT, INSERT, UPDATE, DELETE, matching indices 0 to 4 in
		// AuthLabelProvider.
		TableColumn column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.EXPLAIN_PAGE_AUTHID_COLUMN);
		column.setWidth(90);
		column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.EXPLAIN_PAGE_SELECT);
		column.setWidth(60);
		column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.EXPLAIN_PAGE_INSERT);
		column.setWidth(60);
		column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.EXPLAIN_PAGE_UPDATE);
		column.setWidth(60);
		column = new TableColumn(table, SWT.NONE);
		column.setText(DBCConstants.EXPLAIN_PAGE_DELETE);
		column.setWidth(60);

		viewer.setLabelProvider(new AuthLabelProvider());
		viewer.setContentProvider(new AuthContentProvider());

		Composite buttons = new Composite(grantActionPanel, SWT.NONE);
		GridLayout buttonLayout = new GridLayout();
		buttonLayout.numColumns = 1;
		buttons.setLayout(buttonLayout);
		DBCUIUtil.createSpacer(buttons);
		clearAccessButton = new Button(buttons, SWT.NONE);
		clearAccessButton.setText(DBCConstants.EXPLAIN_PAGE_CLEAR_ACCESS);
		clearAccessButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		clearAccessButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				clear();
			}
		});

		revokeAccessButton = new Button(buttons, SWT.PUSH);
		revokeAccessButton.setText(DBCConstants.EXPLAIN_PAGE_REVOKE_PRIVILEGE);
		revokeAccessButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
		revokeAccessButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				revokeAccess();
			}
		});
		revokeAccessButton.setToolTipText(DBCConstants.EXPLAIN_PAGE_REVOKE_PRIVILEGE_TOOLTIP);

		Dialog.applyDialogFont(grantActionPanel);

		Composite status = new Composite(grantActionPanel, SWT.NONE);
		status.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true,
				true, 3, 1));
		status.setLayout(new GridLayout());
		DBCUIUtil.createSpacer(status);
		authid4Grant = createAuthidList(status);

		// Must come last because clear touches the table, the check boxes and the buttons created
		// above.
		clear();
	}

	/**
	 * In grant mode, Clear and Grant are enabled exactly when the grantee is non-empty. In update
	 * mode, Grant is enabled only when a check box differs from the selected row; for example,
	 * unticking INSERT on a row that holds INSERT enables it.
	 */
	protected void editGranteeOrGrant() {
		grantee = granteeText.getText().trim().toUpperCase();

		boolean b = !"".equals(grantee);
		clearAccessButton.setEnabled(b);
		if (mode == 0)
			grantAccessButton.setEnabled(b);
		else {
			// Relies on mode being 1 only while a table row is selected.
			Auth id = (Auth) table.getItem(table.getSelectionIndex()).getData();
			grantAccessButton.setEnabled(isModified(id));
		}
	}

	/**
	 * XORs each box with the row's flag, so any mismatch counts as a change; SELECT is not
	 * compared.
	 */
	private boolean isModified(Auth id) {
		if (update.getSelection() ^ id.update)
			return true;
		if (delete.getSelection() ^ id.delete)
			return true;
		if (insert.getSelection() ^ id.insert)
			return true;
		return false;
	}

	protected void clear() {

		// mode is reset first, because the granteeText.setText below fires editGranteeOrGrant,
		// which would otherwise look up a selected row after deselectAll.
		mode = 0;
		table.deselectAll();
		select.setEnabled(false);
		granteeText.setText("");
		granteeText.setEditable(true);
		granteeText.setEnabled(true);
		insert.setSelection(false);
		delete.setSelection(false);
		update.setSelection(false);
		grantAccessButton.setEnabled(false);
		grantAccessButton.setText(DBCConstants.EXPLAIN_PAGE_GRANT_ACCESS);
		revokeAccessButton.setEnabled(false);
		clearAccessButton.setEnabled(false);
	}

	/**
	 * 0 grants to a new grantee; 1 updates the grantee selected in the table. It is set only by
	 * refreshMode and clear.
	 */
	int mode = 0;

	/**
	 * With a row selected, the grantee name is locked, the button becomes Update and Revoke is
	 * enabled; with no selection, the grant state returns.
	 */
	protected void refreshMode() {
		if (table.getSelectionCount() > 0) {
			granteeText.setEditable(false);
			grantAccessButton.setText(DBCConstants.EXPLAIN_PAGE_UPDATE_ACCESS);
			revokeAccessButton.setEnabled(true);
			mode = 1;
		} else {
			granteeText.setEditable(true);
			grantAccessButton.setText(DBCConstants.EXPLAIN_PAGE_GRANT_ACCESS);
			revokeAccessButton.setEnabled(false);
			mode = 0;
		}
	}

	protected void selectUser() {
		// refreshMode runs first so mode matches the selection before setText fires
		// editGranteeOrGrant.
		refreshMode();

		int index = table.getSelectionIndex();
		if (index != -1) {
			Auth auth = (Auth) table.getItem(index).getData();
			granteeText.setText(auth.name);
			select.setSelection(auth.select);
			insert.setSelection(auth.insert);
			update.setSelection(auth.update);
			delete.setSelection(auth.delete);
		}
		// Called again because the setText above fired editGranteeOrGrant before the check boxes
		// were loaded from the row.
		editGranteeOrGrant();
	}

	private void refreshGrant() {
		select.setEnabled(false); // always for DBA
		
		
	}

	/**
	 * Checks tablespace existence only when this page is the starting page or the current one. The
	 * create button is then enabled only if qualifier, dbName and the first three names are
	 * non-empty and all four names differ ignoring case; for example LOBTS1 and lobts1 give a set
	 * of 3, which disables it.
	 */
	private void refreshNew() {
		if (page == getWizard().getStartingPage()
				|| page == getWizard().getContainer().getCurrentPage())
			refreshTable();
		boolean b =  "".equals(qualifier)
				|| "".equals(dbName) || "".equals(ts4Name)
				|| "".equals(ts8Name) || "".equals(ts32Name);
		if(!b){
			HashSet<String> set = new HashSet<String>();
			set.add(ts4Name.toUpperCase());
			set.add(ts8Name.toUpperCase());
			set.add(ts32Name.toUpperCase());
			set.add(ts32_2Name.toUpperCase());
			// Duplicate names shrink the set below 4, which disables the create button.
			b = set.size()!=4;
		}
		createTableButton.setEnabled(!b);
	
	}

	/**
	 * For each row, asks isNewTablespace whether the tablespace is new in dbName, and writes
	 * NOTEXISTS or EXISTS into column 1. Only that cell text outlives the method; getTableValues
	 * later reads it back as tableImage.
	 */
	private void refreshTable() {
		
		CreateTablespace[] tableElement = getTableValues(newTable);
		
		for (int i = 0; i < tableElement.length; i++) {
			String tbName = tableElement[i].getTbspname();
			// Stays false if the query throws, so a failed lookup shows the row as EXISTS; the
			// errors are only logged.
			Boolean tbspNew = false;
			try {
				tbspNew = TableManager.isNewTablespace(getSubsystem()
						.getConnection(), dbName, tbName);
			} catch (OSCSQLException e) {
				if(DBCUIUtil.isTraceEnabled()||DBCUIUtil.isLogEnabled()){
					DBCUIUtil.exceptionLogTrace(e, "EnableExplainPage","RefreshTable",e.getMessage());
				}
			} catch (ConnectionFailException e) {
				if(DBCUIUtil.isTraceEnabled()||DBCUIUtil.isLogEnabled()){
					DBCUIUtil.exceptionLogTrace(e, "EnableExplainPage","RefreshTable",e.getMessage());
				}
			} catch (StaticSQLExecutorException e) {
				if(DBCUIUtil.isTraceEnabled()||DBCUIUtil.isLogEnabled()){
					DBCUIUtil.exceptionLogTrace(e, "EnableExplainPage","RefreshTable",e.getMessage());
				}
			}
			// Row i matches tableElement[i], because getTableValues builds the array in row order.
			TableItem editItem = newTable.getItem(i);
			if (tbspNew)
				tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_NOTEXISTS;
			else
				tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_EXISTS;
			tableElement[i].setTableImage(tbspExists);
			editItem.setText(1,tbspExists);
			tbspExists = DBCConstants.EXPLAIN_PAGE_TBSP_UNKNOWN; 
		}
		
	}

	private void refreshExisting() {
		useExistButton.setEnabled(!"".equals(qualifier)); //$NON-NLS-1$
	}

	/**
	 * Create Alias needs both a qualifier and an alias qualifier.
	 */
	private void refreshAlias() {
		createAliasButton.setEnabled(!"".equals(qualifier)
				&& !"".equals(alias));
	}

	/**
	 * Runs the refresh for the selected action; an index other than 0 or 1 runs the alias refresh.
	 */
	private void refreshContent() {
		int index = actionList.getSelectionIndex();
		if (index == 0)
			refreshNew();
		else if (index == 1)
			refreshGrant();
		else
			refreshAlias();

		// set the default button
		setDefaultButton();
	}

	protected void listAuthids() {
		// The thread reads qualifier from this page while it runs.
		ListAuthidThread t = new ListAuthidThread(getSubsystem(), this);
		t.start();
	}

	/**
	 * Grant the options to the grantee
	 */
	protected void grantAccess() {
		bar.setVisible(true);
		indicatorLabel.setText(DBCConstants.EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL);
		ArrayList access = new ArrayList();
		if (select.getSelection()) {
			access.add("SELECT"); //$NON-NLS-1$
		}
		if (insert.getSelection()) {
			access.add("INSERT"); //$NON-NLS-1$
		}
		if (delete.getSelection()) {
			access.add("DELETE"); //$NON-NLS-1$
		}
		if (update.getSelection()) {
			access.add("UPDATE"); //$NON-NLS-1$
		}

		Thread thread = new GrantAccessThread(getSubsystem(), this, access);
		thread.start();
	}

	/**
	 * Revoke the authorizations of the grantee
	 */
	protected void revokeAccess() {
		bar.setVisible(true);
		indicatorLabel.setText(DBCConstants.EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL);
		ArrayList access = new ArrayList();
		Auth id = (Auth) table.getItem(table.getSelectionIndex()).getData();

		if (id.select) {
			access.add("SELECT"); //$NON-NLS-1$
		}
		if (id.insert) {
			access.add("INSERT"); //$NON-NLS-1$
		}
		if (id.delete) {
			access.add("DELETE"); //$NON-NLS-1$
		}
		if (id.update) {
			access.add("UPDATE"); //$NON-NLS-1$
		}

		Thread thread = new RevokeAccessThread(getSubsystem(), this, access);
		thread.start();
	}

	/**
	 * Update the authorization of the grantee
	 */
	protected void updateAccess() {
		bar.setVisible(true);
		indicatorLabel.setText(DBCConstants.EXPLAIN_PAGE_PROGRESS_INDICATOR_LABEL);
		ArrayList grant = new ArrayList();
		ArrayList revoke = new ArrayList();

		Auth id = (Auth) table.getItem(table.getSelectionIndex()).getData();

	
		if (id.delete && !delete.getSelection())
			revoke.add("DELETE"); //$NON-NLS-1$
		else if (!id.delete && delete.getSelection())
			grant.add("DELETE"); //$NON-NLS-1$
		
		if (id.insert && !insert.getSelection())
			revoke.add("INSERT"); //$NON-NLS-1$
		else if (!id.insert && insert.getSelection())
			grant.add("INSERT"); //$NON-NLS-1$
	
		if (id.update && !update.getSelection())
			revoke.add("UPDATE"); //$NON-NLS-1$
		else if (!id.update && update.getSelection())
			grant.add("UPDATE"); //$NON-NLS-1$
		
		

		Thread thread = new UpdateAccessThread(getSubsystem(), this, grant,
				revoke);
		thread.start();
	}

	/**
	 * Create the panel to create aliases
	 */
	private void createAliasActionPanel() {
		aliasActionPanel = new Composite(action, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.horizontalSpacing = 10;
		layout.marginLeft = 36;
		aliasActionPanel.setLayout(layout);

		Dialog.applyDialogFont(top);

		Composite temp = DBCUIUtil.createLineComposite(aliasActionPanel, 3);
		createSQLIDNQualifier(temp, true, 2);

		Label label = new Label(temp, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_ALIAS_QUALIFIER);
		final Text aliasText = new Text(temp, SWT.BORDER);
		aliasText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridData data = new GridData();
		data.widthHint = 200;
		aliasText.setLayoutData(data);
		aliasText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent event) {
				alias = aliasText.getText().trim().toUpperCase();
				// Refreshing on every keystroke keeps the create-alias button in step with the
				// field.
				refreshContent();
			}
		});
		aliasText.setToolTipText(DBCConstants.EXPLAIN_PAGE_Aliasqualifier_tooltip);
		createAliasButton = DBCUIUtil.createButton(temp, DBCConstants.EXPLAIN_PAGE_CREATE_ALIAS);
		data = (GridData) createAliasButton.getLayoutData();
		data.horizontalAlignment = GridData.BEGINNING;
		createAliasButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				createAlias();
			}
		});
		createAliasButton
				.setToolTipText(DBCConstants.EXPLAIN_PAGE_Createalias_tooltip);

		DBCUIUtil.createSpacer(aliasActionPanel);
		Composite status = new Composite(temp, SWT.NONE);
		GridLayout gd = new GridLayout();
		gd.numColumns = 1;
		gd.marginWidth = 0;
		status.setLayout(gd);
		data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 3;
		status.setLayoutData(data);
		authid4Alias = createAuthidList(status);
	}

	/**
	 * Adds an optional SQLID row and a qualifier row, each tagged with mark and added to its list.
	 * The SQLID updates on every change; the qualifier updates only on focus loss and then
	 * refreshes the buttons.
	 */
	protected void createSQLIDNQualifier(Composite parent, boolean withSQLID,
			int mark) {
		if (withSQLID) {
			Label label = new Label(parent, SWT.LEFT);
			label.setText(DBCConstants.EXPLAIN_PAGE_SQLID);
			final Text sqlidText = new Text(parent, SWT.BORDER);
			sqlidText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
			GridData data = new GridData();
			data.widthHint = 200;
			sqlidText.setLayoutData(data);
			sqlidText.addModifyListener(new ModifyListener() {
				public void modifyText(ModifyEvent event) {
					sqlid = sqlidText.getText().trim().toUpperCase();
					if (!"".equals(sqlid)) //$NON-NLS-1$
						getSubsystem().setExplainSQLID(sqlid);
				}
			});
			sqlidText.setToolTipText(DBCConstants.EXPLAIN_PAGE_SQLID_tooltip);
			sqlidText.setData(new Integer(mark));
			sqlids.add(sqlidText);
			// parent must use a GridLayout; with three columns a spacer fills the rest of the row.
			GridLayout layout = (GridLayout) parent.getLayout();
			if (layout.numColumns == 3)
				DBCUIUtil.createSpacer(parent);
		}
		Label label = new Label(parent, SWT.LEFT);
		label.setText(DBCConstants.EXPLAIN_PAGE_QUALIFIER);
		final Text qualifierText = new Text(parent, SWT.BORDER);
		qualifierText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridData data = new GridData();
		data.widthHint = 200;
		qualifierText.setLayoutData(data);
		qualifierText.addFocusListener(new FocusListener() {
			public void focusLost(FocusEvent e) {
				qualifier = qualifierText.getText().trim().toUpperCase();
				refreshContent();
			}

			public void focusGained(FocusEvent e) {
			}
		});
		qualifierText.setToolTipText(DBCConstants.EXPLAIN_PAGE_Qualifier_tooltip);
		qualifierText.setData(new Integer(mark));
		qualifiers.add(qualifierText);

		GridLayout layout = (GridLayout) parent.getLayout();
		if (layout.numColumns == 3)
			DBCUIUtil.createSpacer(parent);
	}

	/**
	 * Makes the button for the selected action the shell's default; on the grant panel this is
	 * Grant while it is enabled and Revoke otherwise.
	 */
	protected void setDefaultButton() {
		Shell shell = this.getContainer().getShell();

		if (shell != null) {
			int index = actionList.getSelectionIndex();
			if (index == 0) {
				shell.setDefaultButton(createTableButton);
			} else if (index == 1) {
				if (grantAccessButton.isEnabled())
					shell.setDefaultButton(grantAccessButton);
				else
					shell.setDefaultButton(revokeAccessButton);
			}
			else {
				shell.setDefaultButton(createAliasButton);
			}
		}
	}

	protected void refresh() {

		// The inherited refresh runs before the buttons for the current action are updated.
		super.refresh();
		refreshContent();
	}

	/**
	 * On the first show only, fills every SQLID field with the subsystem's explain SQLID, or with
	 * its SQLID when the explain SQLID is empty, and fills every qualifier field with the
	 * subsystem's qualifier.
	 */
	public void setVisible(boolean visible) {
		if (visible && first) {
			first = false;
			for (int i = 0; i < sqlids.size(); i++) {
				((Text) sqlids.get(i))
						.setText("".equals(getSubsystem()
								.getExplainSQLID()) ? getSubsystem().getSQLID()
								: getSubsystem().getExplainSQLID());
			}

			for (int i = 0; i < qualifiers.size(); i++) {
				((Text) qualifiers.get(i)).setText(getSubsystem()
						.getQualifier());
			}
		}
		super.setVisible(visible);
		setDefaultButton();
	}

	// label provider for the granted privilege table
	private class AuthLabelProvider extends LabelProvider implements
			ITableLabelProvider {
		/**
		 * Column 0 has no image; columns 1 to 4 show an image only when the matching privilege is
		 * held.
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			if (columnIndex == 0)
				return null;
			if (element instanceof Auth) {
				Auth id = (Auth) element;
				if ((columnIndex == 1 && id.select)
						|| (columnIndex == 2 && id.insert)
						|| (columnIndex == 3 && id.update)
						|| (columnIndex == 4 && id.delete)) {
					return ImageEntry.createImage("connected.gif");
				}
			}
			return null;
		}

		/**
		 * Only column 0 has text, the authid; the privilege columns rely on images.
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (columnIndex == 0 && element instanceof Auth) {
				Auth id = (Auth) element;
				return id.name;
			}
			return ""; //$NON-NLS-1$
		}
	}

	// content provider for the granted privilege table
	private class AuthContentProvider implements IStructuredContentProvider {
		/**
		 * Any input other than an Auth array gives an empty table.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Auth[])
				return (Auth[]) inputElement;
			else
				return new Object[0];

		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * One grantee and the four privileges it holds on the qualifier's tables.
	 */
	private class Auth {
		public Auth(String name, boolean select, boolean insert,
				boolean update, boolean delete) {
			this.name = name;
			this.select = select;
			this.insert = insert;
			this.update = update;
			this.delete = delete;
		}

		String name;
		boolean select, insert, update, delete;
	}
	
	private class ListAuthidThread extends SubsystemThread {
		public ListAuthidThread(Subsystem subsystem, EnableExplainPage wizardPage) {
			super();
			setName("List Table Authid Thread"); //$NON-NLS-1$
			this.subsystem = subsystem;
			page = wizardPage;
		}
		
		/**
		 * A privilege counts as held when the trimmed value is G or Y in any case; for example " g
		 * " is true, and null or N is false.
		 */
		private boolean check(String auth) {
			if (auth == null)
				return false;
			if (!"G".equalsIgnoreCase(auth.trim()) && !"Y".equalsIgnoreCase(auth.trim())) //$NON-NLS-1$ //$NON-NLS-2$
				return false;
			return true;
		}

		public void run() {
			
			final EnableExplainPage p = (EnableExplainPage) page;

			showProgressBar(DBCConstants.EXPLAIN_PAGE_LIST_AUTHID_PROGRESS_LABEL);
			// Two VARCHAR parameters: the qualifier and the table name PLAN_TABLE. Result columns
			// 1 to 5 are read as the authid and four privilege flags.
			ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR };
			Object[] hostVars = { p.qualifier, "PLAN_TABLE" }; //$NON-NLS-1$
			ResultSet rs = null;
			StaticSQLExecutor executor = null;
			try {
				executor = SQLExecutorFactory
						.newStaticSQLExecutor(subsystem.getConnection(),
								PackageManagerStaticSQLExecutorImpl.class
										.getName());

				rs = executor.executeQuery(2, pType, hostVars);
				final ArrayList list = new ArrayList();
				ArrayList names = new ArrayList();
				while (rs.next()) {
					String name = rs.getString(1);

					// Rows for the qualifier itself are skipped, so the owner never appears in the
					// table.
					if (p.qualifier.equals(name))
						continue;

					String select = rs.getString(2);
					String insert = rs.getString(3);
					String update = rs.getString(4);
					String delete = rs.getString(5);

					boolean b1 = check(select);
					boolean b2 = check(insert);
					boolean b3 = check(update);
					boolean b4 = check(delete);

					// Rows that show no held privilege are dropped.
					if (!(b1 || b2 || b3 || b4))
						continue;
					// names runs in parallel with list; a repeated authid merges by OR, so one row
					// with SELECT Y and another with INSERT G give one Auth holding both.
					int index = names.indexOf(name);
					if (index == -1) {
						list.add(new Auth(name, b1, b2, b3, b4));
						names.add(name);
					} else {
						Auth auth = (Auth) list.get(index);
						auth.select = auth.select || b1;
						auth.insert = auth.insert || b2;
						auth.update = auth.update || b3;
						auth.delete = auth.delete || b4;
					}
				}
				
				// A cancelled run leaves the table unchanged.
				if ( isCanceled() ){
					return;
				}

				// The viewer is a UI widget, so the new input is set on the display thread.
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						p.viewer.setInput(list.toArray(new Auth[list.size()]));
					}
				});
				stopProgressBar();
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
					public void run() {
						// Resets the grant controls to grant mode, since any old selection no
						// longer matches the new rows.
						p.clear();
					}
				});
			}catch ( DSOEException e ) {
				error(e);
			} catch (SQLException e) {
				error(e);
			} finally {
				if (rs != null) {
					try {
						rs.close();
					} catch (SQLException e) {
					}
				}
				// The executor is released whether the query worked or failed.
				SQLExecutorFactory.releaseSQLExecutor(executor);
			}
		}
	}
	
	/**
	 * Switches to the page's SQLID, grants and then revokes on the explain tables, and on the
	 * statement cache tables when allowed. It then resets the SQLID, stops progress and lists the
	 * grantees again.
	 */
	private class UpdateAccessThread extends SubsystemThread {
		/** The name of the class. */
		private final String className = UpdateAccessThread.class.getName();
		private java.util.List grant;
		private java.util.List revoke;
		public UpdateAccessThread(Subsystem subsystem,
				EnableExplainPage wizardPage, java.util.List grant,
				java.util.List revoke) {
			super();
			setName("Update Access Thread"); //$NON-NLS-1$
			this.subsystem = subsystem;
			page = wizardPage;
			this.grant = grant;
			this.revoke = revoke;
		}

		public void run() {
			// Holds the method name for tracing; the class name stays in this.className.
			final String className = "run";
			if(DBCUIUtil.isTraceEnabled()){
				DBCUIUtil.simpleEntry(this.className, className);
			}
			
			EnableExplainPage p = (EnableExplainPage) page;

			try {
				
				if ( DBCUIUtil.isTraceEnabled() ) {
					DBCUIUtil.traceOnly(this.className, className, "Disable the grant access button and show progress bar");
				}
				
				showProgressBar(DBCConstants.PROGRESS_UPDATE_EXPLAIN_ACCESS);
				// If a manager call throws, resetSQLID and stopProgressBar below are skipped and
				// the exception goes to error().
				setSQLID(p.sqlid);

				if (grant.size() > 0) {
					if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
						DBCUIUtil.infoLogTrace(this.className, className, "Begin to grant access to existing explain tables"); 
					}				
					ExplainTableManager.grant(subsystem.getConnection(),
							p.qualifier, p.grantee, grant);
					if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
						DBCUIUtil.infoLogTrace(this.className, className, "Succeeded to grant access to existing explain tables"); 
					}
					// The cache tables are included when includeCache is set and the version is at
					// least 8, except for version 8 in CM mode; version 9, for example, includes
					// them.
					if (p.includeCache && subsystem.getVersion() >= 8) {
						if (!(subsystem.getVersion() == 8 && subsystem
								.isCmMode())) {
							if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
								DBCUIUtil.infoLogTrace(this.className, className, "Begin to grant access to existing statement cache tables"); 
							}
							StatementCacheTableManager.grant(subsystem
									.getConnection(), p.qualifier, p.grantee,
									grant);
							if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
								DBCUIUtil.infoLogTrace(this.className, className, "Succeeded to grant access to existing statement cache tables"); 
							}
						}
					}
				}

				if (revoke.size() > 0) {
					if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
						DBCUIUtil.infoLogTrace(this.className, className, "Begin to revoke access from explain tables"); 
					}
					ExplainTableManager.revoke(subsystem.getConnection(),
							p.qualifier, p.grantee, revoke);
					if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
						DBCUIUtil.infoLogTrace(this.className, className, "Succeeded to revoke access from explain tables"); 
					}
					if (p.includeCache && subsystem.getVersion() >= 8) {
						if (!(subsystem.getVersion() == 8 && subsystem
								.isCmMode())) {
							if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
								DBCUIUtil.infoLogTrace(this.className, className, "Begin to revoke access from statement cache tables"); 
							}
							StatementCacheTableManager.revoke(subsystem
									.getConnection(), p.qualifier, p.grantee,
									revoke);
							if(DBCUIUtil.isLogEnabled() || DBCUIUtil.isTraceEnabled()){
								DBCUIUtil.infoLogTrace(this.className, className, "Succeeded to revoke access from statement cache tables"); 
							}
						}
					}
				}
				resetSQLID();

				stopProgressBar();
				
				// Starts a new ListAuthidThread so the table shows the privileges after the
				// change.
				p.listAuthids();

			} catch (TableManagerException e) {
				error(e);
			} catch (OSCSQLException e) {
				error(e);
			} catch (ConnectionFailException e) {
				error(e);
			}
			if(DBCUIUtil.isTraceEnabled()){
				DBCUIUtil.simpleExit(this.className, className);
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
	 * Returns true for every column and value, so each clicked editable cell gets its editor.
	 */
	public Boolean validateTable(int column, String text) {
		Boolean val = true;

		return val;
	}

	/**
	 * Copies each row's cells, from column 0, into an 11-slot array, builds a CreateTablespace
	 * from it and sets the four ts*Name fields from rows 0 to 3. The result array has four slots,
	 * matching the table's four rows.
	 */
	public CreateTablespace[] getTableValues(Table newTable) {

		TableItem item = null;
		CreateTablespace[] tableElement = new CreateTablespace[4];
		
		for (int j = 0; j < newTable.getItems().length; j++) {
			item = newTable.getItem(j);

			String[] items = new String[11];
			// The column loop reads every column from 0, whatever the table's scroll position.
			for (int i = 0; i < newTable.getColumnCount(); i++) {
			
				String value = item.getText(i);
				items[i] = value;
			}// inner for loop
		
			tableElement[j] = new CreateTablespace();
			tableElement[j].createTbspObject(items);
					
		}// outer for loop
		
		
		ts4Name = tableElement[0].getTbspname();
		ts8Name = tableElement[1].getTbspname();
		ts32Name = tableElement[2].getTbspname();
		ts32_2Name = tableElement[3].getTbspname();
		
		return tableElement;
	} // end method

	/**
	 * Creates only the rows whose status reads NOTEXISTS, using page size 4 for row 0, 8 for row 1
	 * and 32 for any later row. Each createTS waits for its thread, so the tablespaces are created
	 * one after another.
	 */
	protected void createTablespacesAndTables(CreateTablespace[] tableElement) {
		

		for (int i = 0; i < tableElement.length; i++) {
			int s;
			if (i == 0) {
				s = 4;
			}
			else  if (i == 1) {
				s = 8;
			}
			else {
				s = 32;
			}			
			String tbName = tableElement[i].getTbspname();
			String tbspNew = tableElement[i].getTableImage(); 
			TableItem editItem = newTable.getItem(i);
			if(tbspNew.equals(DBCConstants.EXPLAIN_PAGE_TBSP_NOTEXISTS)) {
				CreateTablespace row = tableElement[i];
				createTS(tbName,s,row);
			}
		}
	
	}

	/**
	 * One tablespace row's cell values, kept as text in the table's column order.
	 */
	class CreateTablespace {
		
		public CreateTablespace() {
		}
		
		public CreateTablespace(String tbspname, String tableImage, String size, String priqty, String secqty, String bpool, String freePage, String pctFree, String segSize,String storGroup,String encoding) {

			this.tbspname = tbspname;
			this.tableImage = tableImage;
			this.size = size;
			this.priqty = priqty;
			this.secqty = secqty;
			this.bpool = bpool;
			this.freePage = freePage;
			this.pctFree = pctFree;
			this.segSize = segSize;
			this.storGroup = storGroup;
			this.encoding = encoding;
		}
		
		public String getSize() {
			return size;
		}

		/**
		 * Fills the fields from params 0 to 10 in column order and returns this object; params
		 * needs at least 11 entries.
		 */
		public CreateTablespace createTbspObject(String[] params) {
			tbspname =  params[0];
			tableImage =  params[1]; 
			size = params[2];
			priqty = params[3]; 
			secqty = params[4];
			bpool = params[5];
			freePage = params[6]; 
			pctFree = params[7]; 
			segSize = params[8]; 
			storGroup = params[9];
			encoding = params[10];
			return this;
		}
		
		
		public String getTableImage() {
			return tableImage;
		}

		/**
		 * Holds a status string such as EXISTS or NOTEXISTS rather than an image.
		 */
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

		public String tbspname;
		public String tableImage;
		public String size;
		public String priqty;
		public String secqty;
		public String bpool;
		public String freePage;
		public String pctFree;
		public String segSize;
		public String storGroup;
		public String encoding;

	}

}
