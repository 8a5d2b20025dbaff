/*
 * Drives the wizard page where the user lists VSAM data sets, one editable grid row per data set,
 * and turns validated rows into catalog tables and, unless the page is tables-only, subscriptions.
 * Each row is a VsamDataSetObject kept in vRows, and that same Vector is the TableViewer input and
 * what gets serialized to the cache file. The constructor flags choose one of three column layouts
 * that createControl builds, and setVisible copies the first page's choices into the fields that
 * new and existing rows take their defaults from. The validate buttons run handleValidate and then
 * validNames inside the wizard container. refreshView marks the page complete once rows are
 * validated. createModelElements then builds model tables, runs DDL on the source and target
 * connections, and creates or activates subscriptions.
 */
package com.ibm.datatools.cac.repl.vsam.ui.wizards;

import com.ibm.datatools.cac.change.capture.internal.ui.util.CCCommonFunctions;
import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;
import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;
import com.ibm.datatools.cac.repl.vsam.ui.dialogs.VsamDataSetDialog;
import com.ibm.datatools.cac.repl.vsam.ui.tables.VsamDataSetCellModifier;
import com.ibm.datatools.cac.repl.vsam.ui.tables.VsamDataSetContentProvider;
import com.ibm.datatools.cac.repl.vsam.ui.tables.VsamDataSetLabelProvider;
import com.ibm.datatools.cac.repl.vsam.ui.tables.VsamDataSetObject;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.catalog.CACCatalogSchema;
import com.ibm.datatools.db2.cac.ddl.ClassicDdlBuilder;
import com.ibm.datatools.db2.cac.internal.ui.util.TableCellEditor;
import com.ibm.datatools.db2.cac.internal.ui.util.TableComboCellEditor;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACCICSVSAMTable;
import com.ibm.db.models.db2.cac.CACDatabase;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSchema;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.server.internal.ui.services.IServicesManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.query.execute.QueryOutputHelper;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * Last page of TablesAndSubsWizard: it never offers a next page, and its completion state comes
 * only from refreshView, updateError and the constructors, which is what enables finishing the
 * wizard.
 */
public class TablesAndSubsSelectionPage extends WizardPage {

	/**
	 * Cleared at the start of each performValidation run and set by any row check in
	 * handleValidate or validNames that fails.
	 */
	private boolean errorFound = false;
	/**
	 * Static, so it is shared by every instance. callSP fills it on failure, and createSub and
	 * activateSub read it right after a failed call to build the results-view message.
	 */
	static String callErrorMsg = "";
	/**
	 * Both connection fields are overwritten from the wizard each time the page is shown.
	 * handleValidate stops with an error message if either one lacks a shared connection or a
	 * shared database.
	 */
	private ConnectionInfo sourceConnectionInfo=null;
	private ConnectionInfo targetConnectionInfo=null;
	/**
	 * Column indices into the grid. The first six are the same in every layout, which lets code
	 * such as columnNames[COL_DS] serve all three layouts.
	 */
	private static final int			COL_VALID	= 0;
	private static final int			COL_DS		= 1;
	private static final int			COL_XM		= 2;
	private static final int			COL_LOG		= 3;
	private static final int			COL_TABLE	= 4;
	private static final int			COL_SUB		= 5;
										
	private static final int			COL_TDS		= 6;//target dataset, non-CICS subscriptions only
	/**
	 * Same index as COL_TDS. The non-CICS subscription layout puts the target data set at index 6,
	 * and the CICS layout puts the FCT column there, so the meaning of 6 depends on CICSinfo.
	 */
	private static final int			COL_FCT	    = 6;
	private static final int			COL_LU	= 7;
	private static final int			COL_APPLID	= 8;
	private static final int			COL_LOGMODE	= 9;
	private static final int			COL_TRANID	= 10;

	/**
	 * Schema chosen on the first page. It is used for model schema lookup and creation, for
	 * duplicate table checks on both servers, and in the subscription statements.
	 */
	private String						schemaName	= "";
	
	private TableViewer					tableViewer	= null;
	private Table						columnTable	= null;

	private TablesAndSubsWizard				wizard		= null;

	/**
	 * Rows of the grid, in display order. The selection handlers map a table selection index
	 * straight into this Vector, so additions and removals must keep it in step with the viewer's
	 * items.
	 */
	private Vector						vRows		= new Vector();
	/**
	 * The first constructor makes createSubs the inverse of tablesOnly. It gates the subscription
	 * column, the subscription-name checks and subscription creation.
	 */
	private boolean						createSubs	= false;
	private boolean						tablesOnly	= false;

	private Image						newColumnImage		= null;
	private Image						deleteColumnImage	= null;
	private ToolItem					newColumnToolItem	= null;
	private ToolItem					saveColumnsToolItem	= null;
	private ToolItem					eraseColumnsToolItem	= null;
	private ToolItem					restoreColumnsToolItem	= null;
	private ToolItem					deleteColumnToolItem	= null;
	private TableColumn				logCol  = null;
	/**
	 * The two combo editors are kept as fields so that restoreWidgetValues, addXmValue and
	 * addLogValue can fill their drop-down lists after the table exists.
	 */
	private TableComboCellEditor		logCombo;
	private TableComboCellEditor		xmCombo;
	private Button						validSelRowButton = null;
	
	private CACSchema schema;
	private CACDatabase db;
	private CACDatabase tdb;
	private CACSchema	tschema;

	/**
	 * Element factory of the source database's definition. createModelElements sets it and uses it
	 * to create schemas and tables for both source and target.
	 */
	private DataModelElementFactory		factory;
	/**
	 * Defaults copied from the first page in setVisible. getNewRow puts them into each new row,
	 * and setVisible pushes them into existing rows when the first page reports a change.
	 */
	private String xmURL="";
	private String logSuffix="";
	private String serverLuname="";
	private String luName="";
	private String logMode="";
	private String transID="";
	/**
	 * True only while a validate button handler runs. addNewRow returns null during that time, so
	 * no row is appended while validation walks the rows.
	 */
	private boolean						validateEventInProgress	= false;
	
	/**
	 * CICSinfo selects the eleven-column CICS layout and the CICS fields of each row. activateSubs
	 * and inActivateSubs come from the first page and steer subscription creation in
	 * createModelElements.
	 */
	private boolean CICSinfo,activateSubs,inActivateSubs;
	/**
	 * Created only when tablesOnly is false. targetCol3 to targetCol6 exist only in the CICS
	 * layout, and setVisible resets their widths each time the page is shown.
	 */
	private TableColumn targetCol1,targetCol2,targetCol3,targetCol4,targetCol5,targetCol6;
	private Button autoGenNameButton;
	
	/**
	 * Shared loader for the generic new and delete tooltips and icons. The page-specific icons
	 * come from the plugin's own ResourceLoader.INSTANCE instead.
	 */
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	/** subdirectory inside working directory where the cache will be. */
	public static final String CACHE_DIR = "cache/"; //$NON-NLS-1$
	/** Filename that holds the tables cache. */
	public static final String CACHE_FILE = "cache.v2v"; //$NON-NLS-1$


	// Table column headers
	
	
	private static final String[] columnCICSNames = {
		Messages.TABLES_SUBS_VALID,
		Messages.TABLES_SUBS_DS,
		Messages.TABLES_SUBS_XM,
		Messages.LOG_SUFFIX_HDR,
		Messages.TABLES_SUBS_TAB,
		Messages.TABLES_SUBS_SUB,
		Messages.TABLES_SUBS_FCT,
		Messages.TABLES_SUBS_LU,
		Messages.TABLES_SUBS_APPLID,
		Messages.TABLES_SUBS_LOG,
		Messages.TABLES_SUBS_TRAN
	};
	/**
	 * Must equal the length of columnCICSNames (11), because it sizes the cell editor array that
	 * is paired with those column properties.
	 */
	private static int COLCICS_COUNT = 11;
	
	
	/**
	 * Header texts for the non-CICS subscription layout. The first five entries are also used as
	 * headers for the shared leading columns in every layout, and as property names in viewer
	 * update calls.
	 */
	private static final String[] columnNames = {
		Messages.TABLES_SUBS_VALID,
		Messages.TABLES_SUBS_DS,
		Messages.TABLES_SUBS_XM,
		Messages.LOG_SUFFIX_HDR,
		Messages.TABLES_SUBS_TAB,
		Messages.TABLES_SUBS_SUB,
		Messages.TABLES_SUBS_TDS
	};
	/**
	 * Matches the seven entries of columnNames and sizes the editor array for the non-CICS
	 * subscription layout.
	 */
	private static int COL_COUNT = 7;

	/**
	 * Column properties for the tables-only layout, which has no subscription or target columns.
	 */
	private static final String[] columnTablesNames = 
	{
		Messages.TABLES_SUBS_VALID,
		Messages.TABLES_SUBS_DS,
		Messages.TABLES_SUBS_XM,
		Messages.LOG_SUFFIX_HDR,
		Messages.TABLES_SUBS_TAB
	};
	/**
	 * Matches the five entries of columnTablesNames.
	 */
	private static int TABLES_COL_COUNT = 5;
	

	/**
	 * Constructor
	 */
	public TablesAndSubsSelectionPage(String pageName, boolean tablesOnly,boolean CICSinfo) {
		// Sets the layout flags that createControl reads later, so the mode is fixed for the life
		// of the page.
		super(pageName);
		this.tablesOnly = tablesOnly;
		this.CICSinfo = CICSinfo;
		// Subscriptions are created exactly when the page is not tables-only.
		createSubs = !tablesOnly;
		if (tablesOnly) {
			setTitle(Messages.TablesAndSubsSelectionPage_0);
			setDescription(Messages.TablesAndSubsSelectionPage_1);
		} else {
			setTitle(Messages.TablesAndSubsSelectionPage_2);
			// The subscription description differs between the CICS and non-CICS variants.
			if (CICSinfo)
				setDescription(Messages.TablesAndSubsSelectionPage_3);
			else
				setDescription(Messages.TablesAndSubsSelectionPage_4);
		}
		// Starts incomplete. Only refreshView can set the page complete, and only after rows have
		// been validated.
		setPageComplete(false);
	}

	/**
	 * Leaves tablesOnly, CICSinfo and createSubs at their false defaults, so createControl would
	 * build the seven-column non-CICS subscription layout.
	 */
	public TablesAndSubsSelectionPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Builds the toolbar, the grid with its per-layout cell editors, and the validation buttons,
	 * then loads the combo history. It casts the wizard to TablesAndSubsWizard, so it works only
	 * inside that wizard.
	 */
	public void createControl(Composite parent) {

		wizard = (TablesAndSubsWizard)getWizard();
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		layout.makeColumnsEqualWidth = false;
		layout.numColumns = 1;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));

		// The editor count must match the property array chosen later. For example, in CICS mode
		// it is 11 for the 11 entries of columnCICSNames.
		int count=0;
		if (tablesOnly)
			count = TABLES_COL_COUNT;
		else if (CICSinfo)
			count = COLCICS_COUNT;
		else
			count = COL_COUNT;
		

		CellEditor[] editors = new CellEditor[count];

		// Tool Bar Initialization
		ToolBar toolbar = new ToolBar(container, SWT.FLAT);
		
		toolbar.addDisposeListener(new DisposeListener(){
			public void widgetDisposed(DisposeEvent e) {
			}});

		ToolItem addDSToolItem = new ToolItem(toolbar, SWT.PUSH);
		addDSToolItem.setToolTipText(Messages.INSERT_DS_TT);
		Image dsAddImage = com.ibm.datatools.cac.repl.vsam.internal.ui.util.ResourceLoader.INSTANCE.queryImage("insert.gif"); //$NON-NLS-1$
		addDSToolItem.setImage(dsAddImage);
		// Opens the data set picker. Chosen names fill an empty last row first and become new rows
		// otherwise.
		addDSToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent event) {
				addDataSetsDialog(event);
			}} );

		new ToolItem(toolbar, SWT.SEPARATOR);
		
		// Appends a blank row and starts editing it.
		newColumnToolItem = new ToolItem(toolbar, SWT.PUSH);
		newColumnToolItem.setToolTipText( ResourceLoader.NEW_TOOLTIP );
		newColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/new.gif"); //$NON-NLS-1$
		newColumnToolItem.setImage(newColumnImage);
		newColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent event) {
				onNewSelected(event);
			}} );

		deleteColumnToolItem = new ToolItem(toolbar, SWT.PUSH);
		// Disabled until a row is selected. onColumnTableItemSelectionChanged and onNewSelected
		// turn it on.
		deleteColumnToolItem.setEnabled(false);
		deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
		deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif"); //$NON-NLS-1$
		deleteColumnToolItem.setImage(deleteColumnImage);
		deleteColumnToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent event) {
				onDeleteSelected(event);
			}} );

		new ToolItem(toolbar, SWT.SEPARATOR);

		// Writes the current rows to the cache file, replacing what was stored before.
		saveColumnsToolItem = new ToolItem(toolbar, SWT.PUSH);
		saveColumnsToolItem.setEnabled(true);
		saveColumnsToolItem.setToolTipText(Messages.TablesAndSubsSelectionPage_17);
		Image saveColumnsImage = com.ibm.datatools.cac.repl.vsam.internal.ui.util.ResourceLoader.INSTANCE.queryImage("savetocache.gif"); //$NON-NLS-1$
		saveColumnsToolItem.setImage(saveColumnsImage);
		saveColumnsToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent event) {
				saveCache();
			}} );

		// Restoring appends the cached non-empty rows to the rows already in the grid and resets
		// their validation; it does not replace the grid.
		restoreColumnsToolItem = new ToolItem(toolbar, SWT.PUSH);
		restoreColumnsToolItem.setEnabled(true);
		restoreColumnsToolItem.setToolTipText(Messages.TablesAndSubsSelectionPage_18);
		Image restoreColumnsImage = com.ibm.datatools.cac.repl.vsam.internal.ui.util.ResourceLoader.INSTANCE.queryImage("restorefromcache.gif"); //$NON-NLS-1$
		restoreColumnsToolItem.setImage(restoreColumnsImage);
		restoreColumnsToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent event) {
				loadVRows();
			}} );

		eraseColumnsToolItem = new ToolItem(toolbar, SWT.PUSH);
		eraseColumnsToolItem.setEnabled(true);
		eraseColumnsToolItem.setToolTipText(Messages.TablesAndSubsSelectionPage_16);
		Image eraseColumnsImage = com.ibm.datatools.cac.repl.vsam.internal.ui.util.ResourceLoader.INSTANCE.queryImage("clearcache.gif"); //$NON-NLS-1$
		eraseColumnsToolItem.setImage(eraseColumnsImage);
		eraseColumnsToolItem.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent event) {
				// After the user confirms, the cache file is overwritten with an empty Vector.
				// Rows already in the grid are left alone.
				if (CCCommonFunctions.queryOne(Messages.TablesAndSubsSelectionPage_19, Messages.TablesAndSubsSelectionPage_20).equals("YES"))
					onSaveSelected(new Vector());
			}} );

		
		// Table Initialization
		columnTable = new Table(container, SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		columnTable.setLinesVisible(true);
		columnTable.setHeaderVisible(true);
		columnTable.addKeyListener(new KeyListener(){
			public void keyPressed(KeyEvent e) {
				// Enter or F2 opens the editor of column 1, the data set column, on the selected
				// row.
				if (e.character=='\r'||e.keyCode==SWT.F2) {
					int row = columnTable.getSelectionIndex();
					if (row!=-1){
						// Narrows a multiple selection to the focused row before editing starts.
						columnTable.setSelection(row);
						tableViewer.editElement(tableViewer.getElementAt(row),1);
					}
				}
			}
			public void keyReleased(KeyEvent e) {}});
		tableViewer = new TableViewer(columnTable);
		GridData gd = new GridData(GridData.FILL_BOTH);
		// Small preferred height. FILL_BOTH lets the table take the space left over in the
		// container.
		gd.heightHint = 45;
		columnTable.setLayoutData(gd);
		
		TableColumn tc = new TableColumn(columnTable, SWT.NONE);
		tc.setText(columnNames[0]);
		tc.setAlignment(SWT.LEFT);
		tc.setResizable(true);
		tc.setWidth(70);
		// The validity column has a null editor, so it cannot be edited. saveEditorValue starts at
		// index 1 for this reason.
		editors[0] = null;

		// -------------------------------------------------------------------------
		
		tc = new TableColumn(columnTable, SWT.NONE);
		tc.setText(columnNames[COL_DS]);
		tc.setAlignment(SWT.LEFT);
		tc.setResizable(true);
		tc.setWidth(180);
		// The data set editor is built with different arguments for each of the three layouts,
		// following the same branches that chose count.
		if (tablesOnly)
			editors[COL_DS] = new TableCellEditor(columnTable, 2, COL_DS, 2, tableViewer);
		else
			if (CICSinfo)
				editors[COL_DS] = new TableCellEditor(columnTable, 9, COL_DS, 2, tableViewer);
			else
				editors[COL_DS] = new TableCellEditor(columnTable, 5, COL_DS, 2, tableViewer);

		tc = new TableColumn(columnTable, SWT.NONE);
		tc.setText(columnNames[COL_XM]);
		tc.setAlignment(SWT.LEFT);
		tc.setResizable(true);
		tc.setWidth(100);
		// Editable drop-down for the XM URL, limited to 13 characters. Its list comes from the
		// stored history and from values added by addXmValue.
		xmCombo = new TableComboCellEditor(columnTable, COL_XM, tableViewer, SWT.DROP_DOWN);
		((CCombo) xmCombo.getControl()).setTextLimit(13);
	
		editors[COL_XM] = xmCombo;

		logCol = new TableColumn(columnTable, SWT.NONE);
		logCol.setText(columnNames[COL_LOG]);
		logCol.setAlignment(SWT.LEFT);
		logCol.setResizable(true);
		logCol.setWidth(100);
		
		// Editable drop-down for the log stream suffix, limited to 8 characters.
		logCombo = new TableComboCellEditor(columnTable, COL_LOG, tableViewer, SWT.DROP_DOWN);
		((CCombo) logCombo.getControl()).setTextLimit(8);
		editors[COL_LOG] = logCombo;
		
		// -------------------------------------------------------------------------
		tc = new TableColumn(columnTable, SWT.NONE);
		tc.setText(columnNames[COL_TABLE]);
		tc.setAlignment(SWT.LEFT);
		tc.setResizable(true);
		tc.setWidth(100);
		// Table names are limited to 18 characters in the editor.
		editors[COL_TABLE] = new TableCellEditor(columnTable, COL_TABLE, tableViewer);
		((Text) editors[COL_TABLE].getControl()).setTextLimit(18);

		// Subscription columns exist only when subscriptions are created. The subscription name
		// editor allows 132 characters.
		if (!tablesOnly) {
			targetCol1 = new TableColumn(columnTable, SWT.NONE);
			targetCol1.setText(columnNames[COL_SUB]);
			targetCol1.setAlignment(SWT.LEFT);
			targetCol1.setResizable(true);
			targetCol1.setWidth(130);
			editors[COL_SUB] = new TableCellEditor(columnTable, COL_SUB, tableViewer);
			((Text) editors[COL_SUB].getControl()).setTextLimit(132);
			
			// The non-CICS layout adds one target data set column at index 6, limited to 44
			// characters.
			if (!CICSinfo) {
			    targetCol2 = new TableColumn(columnTable, SWT.NONE);
			    targetCol2.setText(columnNames[COL_TDS]);
			    targetCol2.setAlignment(SWT.LEFT);
			    targetCol2.setResizable(true);
			    targetCol2.setWidth(180);
			    editors[COL_TDS] = new TableCellEditor(columnTable, COL_TDS, tableViewer);
			    ((Text) editors[COL_TDS].getControl()).setTextLimit(44);
		    }
			else
				if (CICSinfo) {
				    // The CICS layout adds five columns at indices 6 to 10, namely FCT, LU,
				    // APPLID, log mode and transaction id, with 8-character limits except the
				    // 4-character transaction id.
				    targetCol2 = new TableColumn(columnTable, SWT.NONE);
				    targetCol2.setText(columnCICSNames[COL_FCT]);
				    targetCol2.setAlignment(SWT.LEFT);
				    targetCol2.setResizable(true);
				    targetCol2.setWidth(100);
				    editors[COL_FCT] = new TableCellEditor(columnTable, COL_FCT, tableViewer);
				    ((Text) editors[COL_FCT].getControl()).setTextLimit(8);
					
				    targetCol3 = new TableColumn(columnTable, SWT.NONE);
				    targetCol3.setText(columnCICSNames[COL_LU]);
				    targetCol3.setAlignment(SWT.LEFT);
				    targetCol3.setResizable(true);
				    targetCol3.setWidth(100);
				    editors[COL_LU] = new TableCellEditor(columnTable, COL_LU, tableViewer);
				    ((Text) editors[COL_LU].getControl()).setTextLimit(8);
					
				    targetCol4 = new TableColumn(columnTable, SWT.NONE);
				    targetCol4.setText(columnCICSNames[COL_APPLID]);
				    targetCol4.setAlignment(SWT.LEFT);
				    targetCol4.setResizable(true);
				    targetCol4.setWidth(80);
				    editors[COL_APPLID] = new TableCellEditor(columnTable, COL_APPLID, tableViewer);
				    ((Text) editors[COL_APPLID].getControl()).setTextLimit(8);
					
				    targetCol5 = new TableColumn(columnTable, SWT.NONE);
				    targetCol5.setText(columnCICSNames[COL_LOGMODE]);
				    targetCol5.setAlignment(SWT.LEFT);
				    targetCol5.setResizable(true);
				    targetCol5.setWidth(60);
				    editors[COL_LOGMODE] = new TableCellEditor(columnTable, COL_LOGMODE, tableViewer);
				    ((Text) editors[COL_LOGMODE].getControl()).setTextLimit(8);
					
				    targetCol6 = new TableColumn(columnTable, SWT.NONE);
				    targetCol6.setText(columnCICSNames[COL_TRANID]);
				    targetCol6.setAlignment(SWT.LEFT);
				    targetCol6.setResizable(true);
				    targetCol6.setWidth(100);
				    editors[COL_TRANID] = new TableCellEditor(columnTable, 9, COL_TRANID, 1, tableViewer);
				    ((Text) editors[COL_TRANID].getControl()).setTextLimit(4);

					
				}
			

		}
		// Column properties must line up with the editors array and with the property names the
		// cell modifier and updateTableRow use, so each layout takes its own name array.
		if (tablesOnly)
			tableViewer.setColumnProperties(columnTablesNames);			
		else{
			if (CICSinfo)
				tableViewer.setColumnProperties(columnCICSNames);
			else
				tableViewer.setColumnProperties(columnNames);
		}
		// Each selection change refreshes the toolbar and button state and the status message for
		// the selected row.
		columnTable.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent event) {
				onColumnTableItemSelectionChanged(event);
			}} );

		tableViewer.setContentProvider(new VsamDataSetContentProvider());
		// The label provider is told which layout is in use so it can map column indices to row
		// fields.
		tableViewer.setLabelProvider(new VsamDataSetLabelProvider(CICSinfo));

		// The cell modifier gets this page as a back reference, so edits can call public methods
		// such as updateTableRow or processNameGeneration.
		tableViewer.setCellModifier(new VsamDataSetCellModifier(this, tableViewer));
		tableViewer.setCellEditors(editors);
		// Hash lookup lets update and add locate row objects through their hashCode and equals.
		tableViewer.setUseHashlookup(true);

		// The input is the vRows Vector itself, so every later vRows.add has to be followed by
		// tableViewer.add or refresh before the row appears.
		tableViewer.setInput(vRows);

		// VALIDATE BUTTONS
		Composite buttonContainer = new Composite(container, SWT.NULL);
		layout = new GridLayout();
		buttonContainer.setLayout(layout);
		layout.numColumns = 3;
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		buttonContainer.setLayoutData(gd);
		
		// When checked, validNames generates unique table and subscription names instead of
		// reporting duplicates.
		autoGenNameButton = new Button(buttonContainer, SWT.CHECK | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		autoGenNameButton.setLayoutData(gd);
		autoGenNameButton.setText(Messages.TablesAndSubsSelectionPage_21);
		autoGenNameButton.setFont(container.getFont());
		autoGenNameButton.setSelection(false);

		
		validSelRowButton = new Button(buttonContainer, SWT.PUSH);
		validSelRowButton.setText(Messages.TablesAndSubsSelectionPage_15);
		validSelRowButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e) {
				// The flag brackets the validation so that addNewRow refuses to append rows while
				// it runs.
				validateEventInProgress=true;
				performValidation(false);
				validateEventInProgress=false;
			}
		});
		validSelRowButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		// Disabled until a row is selected, because it validates only the selected rows.
		validSelRowButton.setEnabled(false);
		
		Button validAllRowsButton = new Button(buttonContainer, SWT.PUSH);
		validAllRowsButton.setText(Messages.TablesAndSubsSelectionPage_5);
		validAllRowsButton.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e) {
				validateEventInProgress = true;
				performValidation(true);
				validateEventInProgress = false;
			}
		});
		validAllRowsButton.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		setControl(container);
		
		// Shows the initial hint and keeps the page incomplete until rows are validated.
		updateMessage(Messages.TablesAndSubsSelectionPage_6);
		setPageComplete(false);
		
		// Runs last because it fills the combo editors created above.
		restoreWidgetValues();
	}
	/**
	 * Fills the XM URL and log stream suffix combos from the stored history.
	 */
	protected void restoreWidgetValues() {
	    	
	        
	        // History is stored in the wizard's dialog settings as string arrays. Each array is
	        // used only if its matching STORE_SET flag is true, and entries are added in sorted
	        // order.
	        IDialogSettings settings = ((TablesAndSubsWizard) getWizard()).getUrlLogSettings();
	        
	        //For XM URL
	        if (settings.getBoolean("ExportReferenceSelectionPage.XMURL_STORE_SET")) {
	            String[] xmURLHistory = settings.getArray("ExportReferenceSelectionPage.XMURL");
	            //sort alphabatical order 
	            Arrays.sort(xmURLHistory);
	            
	            if (xmURLHistory != null) {
	                for (int x = 0; x < xmURLHistory.length; x++) {
	                    getXmCombo().add(xmURLHistory[x]);
	                }
	            }
	        }
	        
	        //For Log Stream Suffix
	        if (!settings.getBoolean("ExportReferenceSelectionPage.LOGSUFFIX_STORE_SET"))
	            return;
	       
	        String[] logSuffixHistory = settings.getArray("ExportReferenceSelectionPage.LOG_STREAM_SUFFIXES");
	        //sort alphabatical order
	        Arrays.sort(logSuffixHistory);
	        
	        if (logSuffixHistory != null) {
	            for (int x = 0; x < logSuffixHistory.length; x++) {
	                getLogCombo().add(logSuffixHistory[x]);
	            }
	        }
	        
	    }
	
	/**
	 * Collects information related to the server and then validates given row
	 * or all rows depening on parameter "isAllColValidFlag".
	 * 
	 * @param isAllColValidFlag
	 */
	protected void performValidation(final boolean isAllColValidFlag) {
		// Closes any open cell editor, runs the checks as a workspace operation, then refreshes
		// the grid, page completion and status message.
		errorFound = false;
		
		// Closes any open cell editor first, so that no editor is still open while the checks read
		// the rows.
		saveEditorValue(); //save editor values before validating
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					
					handleValidate(monitor, isAllColValidFlag);
				} catch (Exception ex) {
					ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// Passing false for fork and cancelable makes the operation run on the UI thread.
			// handleValidate reads table widgets, and SWT allows that only on that thread.
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
		}
		// Runs even when the operation logged an exception, so the grid and messages reflect
		// whatever state the rows reached.
		refreshView(true,true);
		onColumnTableItemSelectionChanged(null); // to update error/success message
	}
	
	/**
	 * First pass: saves the cache, then checks the data set, XM URL, log suffix and, for non-CICS
	 * subscriptions, the target data set of all rows or of the selected rows only, before
	 * validNames checks names. A row that passed an earlier data set or XM check is not checked
	 * again.
	 */
	protected void handleValidate(IProgressMonitor monitor, boolean isAllColValidFlag) {
		saveCache();
		VsamDataSetObject row = null;
		TableItem[] items = (TableItem[])null;;
		int size = 0;
		if (isAllColValidFlag) {
			size = vRows.size();
		} else {
			items = columnTable.getSelection();
			size = items.length;
		}	
		
		// Each row has a budget of four work units: one here, and one plus two in validNames. For
		// example, three rows give 12 units.
		monitor.beginTask(Messages.TablesAndSubsSelectionPage_7, size * 4);
	
		// ---------------------------------------------------------------
		for (int i = 0; i < size; i++) {
		   // The connection check sits inside the loop and returns before validNames on the first
		   // failure. With no rows, the loop does not run and validNames is called without this
		   // check.
		   if (sourceConnectionInfo == null || sourceConnectionInfo.getSharedConnection()== null || sourceConnectionInfo.getSharedDatabase()==null){
		    	setErrorMessage(Messages.TablesAndSubsSelectionPage_22);
		    	return;
		    }else if ((targetConnectionInfo == null || targetConnectionInfo.getSharedConnection()== null || targetConnectionInfo.getSharedDatabase()==null)){
		    	setErrorMessage(Messages.TablesAndSubsSelectionPage_23);
		    	return;
		    }
			monitor.worked(1);
			if (isAllColValidFlag) {
				row = (VsamDataSetObject) vRows.get(i);
			} else {
				row = (VsamDataSetObject) items[i].getData();
			}
			row.clearErrMsg();
			// Blank rows are skipped, so an empty trailing row never produces errors.
			if (!row.isEmptyObject()) {
							
				// check DS only if dataset has not been qualified as a valid dataset
				if (!row.isDsValidated()) {
					monitor.subTask(Messages.TablesAndSubsSelectionPage_8 + " " + row.getDsName()); //$NON-NLS-1$
					if (!row.validateDsName(sourceConnectionInfo.getSharedConnection()))
						errorFound= true;
				}
				// check XM only if not validated
				if (!row.isXmURLValidated() && !row.validateXmURL()) {
					errorFound= true;
				}
				// check LOG suffix
				if (!row.validateLogSuffix(wizard.firstPage.isV91())) {
					errorFound= true;
				}
				// check target DS only if dataset has not been qualified as a valid dataset
				if (!CICSinfo && !tablesOnly) {
				if (!row.isDsTargetValidated()) {
					monitor.subTask(Messages.TablesAndSubsSelectionPage_9 + " " + row.getDsTargetName()); //$NON-NLS-1$
					if (!row.validateTargetDsName(targetConnectionInfo.getSharedConnection()))
						errorFound= true;
				}
				//check if both the DS match, skip if previously validate some of them.
				if (!row.isBothDSValidated() && !row.isDSMatch())
					errorFound= true;
				}
			}
		}
		
		validNames(monitor, isAllColValidFlag);
		
	}
	
	/**
	 * Second pass: checks table names and, when subscriptions are created, subscription names,
	 * plus the CICS fields. It walks the rows from last to first and skips rows that are already
	 * fully validated.
	 */
	private void validNames(IProgressMonitor monitor, boolean isAllColValidFlag){
		VsamDataSetObject row = null;
		TableItem[] items = (TableItem[])null;;
		int size = 0;
		if (isAllColValidFlag) {
			size = vRows.size();
		} else {
			items = columnTable.getSelection();
			size = items.length;
		}

		for (int i = size-1; i >=0; i--) {
			monitor.worked(1);
			if (isAllColValidFlag) {
				row = (VsamDataSetObject) vRows.get(i);
			} else {
				row = (VsamDataSetObject) items[i].getData();
			}

			if (row.isValidated()) {
				continue;
			} else {
				if (!row.isEmptyObject()){
					
					// tableName validation 
					if (row.getTableName().trim().length() == 0) {
						row.addErrMsg(Messages.TablesAndSubsSelectionPage_10);
						errorFound= true;
					} else {
						monitor.subTask(Messages.TablesAndSubsSelectionPage_11 + " " + row.getTableName());//$NON-NLS-1$
						// With auto-generation on, the row is handed every row, the model schema
						// and both connections to pick a unique table name. Otherwise four checks
						// run: within the grid, in the model schema, on the source server and on
						// the target server.
						if (isAutoGenName()){
							row.setUniqueTableName(vRows, schema, schemaName,sourceConnectionInfo.getSharedConnection(),targetConnectionInfo.getSharedConnection());
						}else{
							if (row.isTableNameDuplicate(vRows, i))
								errorFound= true;
							if (row.isTableNameDuplicate(schema))
								errorFound= true;
							if (row.isTableDuplicateOnServer(sourceConnectionInfo.getSharedConnection(), schemaName,true))
								errorFound= true;
							//note: may need to check all DBs for service table
							if (row.isTableDuplicateOnServer(targetConnectionInfo.getSharedConnection(), schemaName,false))
								errorFound= true;
						}
					}
					
					monitor.worked(2);
					// CICS rows also have to pass the row's own check of their CICS fields.
					if (CICSinfo){
						if (!row.validateCICSInfo())
							errorFound= true;
					}
					//sub name validation 
					
					if (createSubs) {
						// A blank subscription name is an error, but with auto-generation on
						// setUniqueSubName is still called for the row.
						if (row.getSubName().trim().length() == 0) {
							row.addErrMsg(Messages.TablesAndSubsSelectionPage_12);
							errorFound= true;
						} 
						
						if (isAutoGenName()){
							row.setUniqueSubName(vRows,sourceConnectionInfo.getSharedConnection());
						}else{
							// Duplicate subscription checks look at the other rows and at the
							// source server, and only for non-blank names.
							if ((row.getSubName().trim().length() > 0) && row.isSubNameDuplicate(vRows,sourceConnectionInfo.getSharedConnection()))
								errorFound= true;
						}
					}
					
				}
			}
		}
}
	
	/**
	 * No page follows this one, so the wizard can only finish from here.
	 */
	public boolean canFlipToNextPage() {
		return false;
	}
	
	/**
	 * Each time the page is shown, it copies the first page's schema, databases, connections and
	 * defaults into fields, then seeds the grid or pushes changed defaults into existing rows.
	 */
	public void setVisible(boolean visible) {
		if (visible) {
			activateSubs = wizard.firstPage.isActivateSub();
			inActivateSubs = wizard.firstPage.isInactiveSub();
			schemaName = wizard.firstPage.getSelectedSchemaName();
			schema = wizard.firstPage.getSelectedSchema();
			db = wizard.firstPage.getSourceSelectedDatabase();
			tdb = wizard.firstPage.getTargetSelectedDatabase();
		    sourceConnectionInfo = DatabaseConnectionRegistry.getConnectionForDatabase(db);
			xmURL=wizard.firstPage.getXmURLCombo();
			// When the first page's isV91 is true, the log suffix column is hidden by giving it
			// zero width, and logSuffix keeps whatever value it already had.
			if (wizard.firstPage.isV91())
				logCol.setWidth(0);
			else
			{
				logCol.setWidth(100);
				logSuffix=wizard.firstPage.getLogSuffixCombo().getText();
			}
			if (CICSinfo){
			    serverLuname = wizard.firstPage.getServerLUText();
			    luName = wizard.firstPage.getLuText();
			    logMode = wizard.firstPage.getLogmodeText();
			    transID = wizard.firstPage.getTransIDText();
			}
			// These replace the connection found through the registry above with the connections
			// the wizard holds.
			sourceConnectionInfo = wizard.sourceConnectionInfo;
			targetConnectionInfo = wizard.targetConnectionInfo;
		    
			// Target column widths are set again on each show, which undoes any user resizing.
			if (!tablesOnly) {
				if (!CICSinfo)
					targetCol2.setWidth(180);
				else 
					if (CICSinfo) {
						targetCol2.setWidth(100);
						targetCol3.setWidth(100);
						targetCol4.setWidth(80);
						targetCol5.setWidth(60);
						targetCol6.setWidth(100);
				}
			    
			}
		}
		super.setVisible(visible);
		// On first display, the combos get the first page's values and one blank row is added for
		// the user to fill.
		if (vRows.size()==0){
			addXmValue(xmURL);
			addLogValue(logSuffix);
			addNewRow();
		}
		else
		{
			// If the first page's settings changed, every existing row takes the new XM URL and
			// log suffix, and in CICS mode the new LU, log mode and transaction values as well.
			if (wizard.firstPage.isUserModified() ){
				addXmValue(xmURL);
				addLogValue(logSuffix);
				for (int i=vRows.size()-1;i>=0;i--)
				{
					VsamDataSetObject row = (VsamDataSetObject) vRows.get(i);
					if (CICSinfo){
						row.setCICSInfo(serverLuname,luName,logMode,transID);
					}
					row.updateXmURL(xmURL);
					row.updateLogSuffix(logSuffix);
				}
						
			}
			// A changed target on the first page makes each row update its target side through
			// updateTarget(true).
			if (wizard.firstPage.isTargetModified()){
				for (int i=vRows.size()-1;i>=0;i--)
				{
					VsamDataSetObject row = (VsamDataSetObject) vRows.get(i);
					row.updateTarget(true);
				}
			}
		}
		refreshView(true,true);
	}
	
	/**
	 * Marks the page complete only when the rows are neither empty nor a single blank row, and
	 * every row is validated or blank. Otherwise it can select the highest-index unvalidated row.
	 * For example, with row 0 valid and rows 1 and 2 unvalidated, row 2 is selected and the page
	 * stays incomplete.
	 */
	private void refreshView(boolean refreshNeeded, boolean scroll) {
		boolean activateFinish = true;
		if (refreshNeeded) 
			tableViewer.refresh();
		
		// A lone blank row counts as no rows, so a fresh page cannot be finished.
		if (vRows.size()!=0&&!(vRows.size() == 1 && ((VsamDataSetObject) vRows.get(0)).isEmptyObject())) {
			for (int i=vRows.size()-1;i>=0;i--) {
				VsamDataSetObject row = (VsamDataSetObject) vRows.get(i);
				if (row.isValidated()||row.isEmptyObject())
					continue;
				activateFinish = false;
				if (scroll)
				{
					columnTable.select(i);
					columnTable.setFocus();
				}
				break;
			}
		}
		else
		{
			activateFinish=false;
		}
		if (activateFinish)
			setPageComplete(true);
		else
			setPageComplete(false);
	}
	
	/**
	 * Appends a blank row to both vRows and the viewer and returns it, or returns null while a
	 * validate button handler is running.
	 */
	public VsamDataSetObject addNewRow() {
	  if (!validateEventInProgress){
		VsamDataSetObject newRow = getNewRow();
		vRows.add(newRow);
		tableViewer.add(newRow);			
		columnTable.setFocus();
		return newRow; 
 	  }
	  return null;
	}

	private VsamDataSetObject getNewRow() {
        // Both variants take the current XM URL and log suffix defaults. The CICS variant also
        // takes the server LU, LU, log mode and transaction id from the first page.
        return CICSinfo ? new VsamDataSetObject(true, createSubs, true, true,xmURL,logSuffix,serverLuname,luName,logMode,transID) : new VsamDataSetObject(true, createSubs, true, true,xmURL,logSuffix);

	}
	
	/**
	 * An error also clears the info message and marks the page incomplete. updateMessage below
	 * leaves the completion state alone.
	 */
	private void updateError(String message) {
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(false);		
	}
	
	private void updateMessage(String message) {
		setMessage(message);
		setErrorMessage(null);		
	}
	
	/**
	 * Redraws the given columns of one row and shows its status: success if validated, its error
	 * text if validation was tried and failed, and the hint otherwise. It then rechecks completion
	 * without refreshing or scrolling.
	 */
	public void updateTableRow(VsamDataSetObject row, String[] strings) {
		tableViewer.update(row, strings);
		if (row.isValidated())
			updateMessage(Messages.SubsSelectionPage_13);
		else if (!row.isEmptyObject()) {
			if (row.isValidationAttempted())
				updateError(row.getErrMsg() + Messages.SubsSelectionPage_15);
			else
				updateMessage(Messages.SubsSelectionPage_14);
		} else
			updateMessage(Messages.SubsSelectionPage_14);

		refreshView(false,false);
	}
	
	public TableViewer getTableViewer() {
		return tableViewer;
	}
	
	/**
	 * Deactivates every active editor from index 1 upward. Index 0 is skipped because the validity
	 * column has no editor.
	 */
	protected void saveEditorValue() {
		if (tableViewer.isCellEditorActive()) {
			CellEditor[] editors = tableViewer.getCellEditors();
			for (int i=1;i<editors.length;i++) {
				CellEditor editor = editors[i];

				if (editor.isActivated())
					editor.deactivate();	
			}
		}
	}
	
  	/**
  	 * Closes open editors, appends a blank row, starts editing it and enables the buttons that
  	 * need a selection. Exceptions are logged, not rethrown.
  	 */
  	public void onNewSelected(SelectionEvent event) {
        try {
			saveEditorValue();
        	VsamDataSetObject newRow = addNewRow();
        	
			//Start editing on newly added row..
			tableViewer.editElement(newRow, COL_VALID);

        	deleteColumnToolItem.setEnabled(true);
        	validSelRowButton.setEnabled(true);
        } catch (Exception ex) {
            ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
        }
        
    }
    /**
     * The viewer input is the same Vector as vRows, so this saves the grid as displayed. Nothing
     * is written before createControl has made the viewer.
     */
    public void saveCache() {
    	if  (tableViewer!=null)
    		if (tableViewer.getInput()!=null)
    			onSaveSelected((Vector) tableViewer.getInput());
    }
    
    /**
     * Save the current vector of rowsto the v2v file
     * @param vData
     */
    public void onSaveSelected(Vector vData) {
        FileOutputStream out = null;
        try{
        	
        	out = new FileOutputStream(initWorkingDirectory().toOSString() + CACHE_FILE);
        	ObjectOutputStream ostream = new ObjectOutputStream(out);
        	ostream.writeObject(vData);
        	// Both streams are closed and out is set to null after a successful write, so the
        	// finally block does not close it a second time.
        	ostream.close();
        	out.close();
        	ostream = null;
        	out = null;
        } catch (Exception ex) {
            ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
                }
            }
        }
    }
    
    /**
     * Returns the cache folder under the plugin's state location and creates the folder if it is
     * missing, so callers can open files in it directly.
     */
    private IPath initWorkingDirectory() {
		IPath path =  ReplVsamPlugin.getDefault().getStateLocation();
		path = path.append(CACHE_DIR);
		File dir = path.toFile();
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return path;
	}
    
    /**
     * Reads the cached Vector and appends its non-empty rows to the grid after clearing their
     * validation, so restored rows must be validated again. A missing or unreadable file is logged
     * and leaves the rows unchanged.
     */
    public void loadVRows( ) {
		// Load the Vector from the cache file
		Vector newRows = null; 
		FileInputStream in = null;
		try {
			in = new FileInputStream(initWorkingDirectory().toOSString() + CACHE_FILE);
			ObjectInputStream istream = new ObjectInputStream(in);
			newRows = (Vector) istream.readObject();
			in.close();
			istream.close();
			istream = null;
			in = null;
		} catch (Exception ex) {
            ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
				}
			}
		}
		
		//For each entry in the new rows, create an entry in the grid.
		if (newRows != null){
			int size = newRows.size();
			for (int i=0;i<size;i++) {
				((VsamDataSetObject) newRows.get(i)).clearValidation();
				if (!((VsamDataSetObject) newRows.get(i)).isEmptyObject())
					vRows.add(newRows.get(i));
			}
		}
        tableViewer.setInput(vRows);
        tableViewer.refresh();        
    }
	
    /**
     * Cancels editing first so an open editor cannot write into a row that is being removed, then
     * removes the selected row objects from vRows and refreshes the view.
     */
    public void onDeleteSelected(SelectionEvent event) {
        try {
        	tableViewer.cancelEditing();
            if (columnTable.getSelectionCount() > 0) {
				TableItem [] items = columnTable.getSelection();
				for (int i = 0;i < items.length;i++)
					vRows.remove(items[i].getData());
                columnTable.setFocus();
				refreshView(true,true);            	
            }
            onColumnTableItemSelectionChanged(null);
        } catch (Exception ex) {
            ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
        }
        
    }

    
    public void onColumnTableItemSelectionChanged(SelectionEvent event) {
		if (columnTable.getSelectionCount() > 0) {
		    deleteColumnToolItem.setEnabled(true);
		    validSelRowButton.setEnabled(true);
        	// Uses the first selected index to look up the row in vRows, which relies on the table
        	// items being in the same order as vRows.
        	VsamDataSetObject row = (VsamDataSetObject)vRows.get(columnTable.getSelectionIndex());
        	if (row.isValidated()) {
        		updateMessage(Messages.SubsSelectionPage_13);
        	} else if (!row.isEmptyObject()) {
        		if (row.isValidationAttempted())
        			updateError(row.getErrMsg()+Messages.SubsSelectionPage_15);
        		else
        			updateMessage(Messages.SubsSelectionPage_14);
        	} else {
        		updateMessage(Messages.SubsSelectionPage_14);
        	}
		} else {
		    deleteColumnToolItem.setEnabled(false);
		    validSelRowButton.setEnabled(false);
		}
        refreshView(false,false);
    }
    
	/**
	 * Opens the data set picker on the wizard's source profile. The first chosen name fills an
	 * empty last row, and each remaining name becomes a new row. Example: three names with a blank
	 * last row give that row plus two new rows. Each filled row gets generated names, and its
	 * target data set name is set to the source name.
	 */
	protected void addDataSetsDialog(SelectionEvent event) {
		
		VsamDataSetDialog dialog = new VsamDataSetDialog(getShell(), wizard.sourceConnectionProfile);
		int retVal = dialog.open();
		if (retVal == Window.OK) {
			Object[] result = dialog.getResult();
			if (result != null) {
				int startVal = 0;
				
				if (vRows.size() > 0) {
					VsamDataSetObject lastRow = (VsamDataSetObject)vRows.get(vRows.size()-1);
					if (lastRow.isEmptyObject()) {
						lastRow.setDsName((String)result[0]);
						processNameGeneration(lastRow);
						lastRow.setDsTargetName((String)result[0]);
						// Only the data set column property is passed. Index 1 holds the same
						// message in all three property arrays, so this matches every layout.
						tableViewer.update(lastRow, new String[] {columnNames[COL_DS]});
						startVal = 1;
					}
				}
				for (int i = startVal;i < result.length;i++) {
	        		VsamDataSetObject newRow = getNewRow();
					newRow.setDsName((String)result[i]);
					processNameGeneration(newRow);
					newRow.setDsTargetName((String)result[i]);

					vRows.add(newRow);
					tableViewer.add(newRow);
				}
			}
			columnTable.setFocus();
			refreshView(false,false);
		}
	}
	
	/**
	 * Splits the data set name on dots and uses the first page's node numbers, which count from 1,
	 * to choose the qualifier for the subscription, table and FCT names. A number beyond the
	 * qualifier count picks the last qualifier. Example: PROD.CUST.MASTER with table node 2 gives
	 * CUST, and with 5 gives MASTER. A blank node field leaves that name untouched.
	 */
	public void processNameGeneration(VsamDataSetObject row) {
		String sDsName = row.getDsName().trim();
		
		if (sDsName.length() == 0) {
			return;
		}
		
		
		
		int iSubDSNNode = -1;
		int iTableDSNNode = -1;
		int iFctDSNNode = -1;
		Vector vNodes = new Vector();
		String s;
		
		boolean bTableOnly = wizard.getFirstPage().isTablesOnly();
		
		
		
		s = wizard.getFirstPage().getSubDSNnodeText().getText().trim();
		if (s.length() > 0) {
			// Node fields are parsed with Integer.parseInt, so non-numeric text throws
			// NumberFormatException out of this method. A zero value would index position -1.
			iSubDSNNode = Integer.parseInt(s);
		}

		s = wizard.getFirstPage().getTableDSNnodeText().getText().trim();
		if (s.length() > 0) {
			iTableDSNNode = Integer.parseInt(s);
		}
		
		if (CICSinfo)
		{
		  s = wizard.getFirstPage().getFctDSNnodeText().getText().trim();
		  if (s.length()>0)
		  {
		    iFctDSNNode = Integer.parseInt(s);
		  }
		}
		
		// split the dataset name into its qualifiers
		StringBuffer buf = new StringBuffer();
		// Each dot closes a qualifier, and the last character closes the final one. For example,
		// A.B gives [A, B], and a single character X gives [X].
		for (int i = 0; i < sDsName.length(); i++) {
			if (sDsName.charAt(i) == '.') {
				vNodes.addElement(buf.toString());
				buf = new StringBuffer();
			} else if (i == (sDsName.length()-1)) {
				buf.append(sDsName.charAt(i));
				vNodes.addElement(buf.toString());
			} else
				buf.append(sDsName.charAt(i));
		}

		// Subscription names are generated only when the first page is not in tables-only mode.
		if (iSubDSNNode > -1 && !bTableOnly) 
		{
			if (iSubDSNNode <= vNodes.size())
				row.setSubName((String)vNodes.get(iSubDSNNode-1));
			else 
				row.setSubName((String)vNodes.get(vNodes.size()-1));
		}
		if (iTableDSNNode > -1)
		{
			if (iTableDSNNode <= vNodes.size())
				row.setTableName((String)vNodes.get(iTableDSNNode-1));
			else 
				row.setTableName((String)vNodes.get(vNodes.size()-1));
		}
		// The FCT node is read only in CICS mode. Otherwise it stays -1 and no FCT name is set.
		if (iFctDSNNode>-1)
		{
		  if (iFctDSNNode<=vNodes.size())
		  {
		    row.setFctName((String) vNodes.get(iFctDSNNode-1));
		  }
		  else
		  {
		    row.setFctName((String) vNodes.get(vNodes.size()-1));
		  }
		}

	}
	
	/**
	 * Puts the value at the front of the XM combo list when it is not already there. Example: the
	 * list [b, c] with a becomes [a, b, c], and adding b leaves it unchanged. Exceptions are
	 * logged.
	 */
	public void addXmValue(String value) {
        try {
            int index = getXmCombo().indexOf(value);
            if (index == -1) {
	            String[] curItems = (String[])getXmCombo().getItems();
	            int curItemCnt = curItems.length;
	            String[] newItems = new String[curItemCnt+1]; 
	            newItems[0] = value;
	            for (int i = 0;i < curItemCnt;i++)
	                newItems[i+1] = curItems[i];
	            getXmCombo().setItems(newItems);
            }
        } catch (Exception ex) {
            ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
        }

	}
	
	/**
	 * Does the same for the log suffix combo: a missing value is put at the front, and an existing
	 * value leaves the list as it is.
	 */
	public void addLogValue(String value) {
        try {
            int index = getLogCombo().indexOf(value);
            if (index == -1) {
	            String[] curItems = (String[])getLogCombo().getItems();
	            int curItemCnt = curItems.length;
	            String[] newItems = new String[curItemCnt+1]; 
	            newItems[0] = value;
	            for (int i = 0;i < curItemCnt;i++)
	                newItems[i+1] = curItems[i];
	            getLogCombo().setItems(newItems);
            }
        } catch (Exception ex) {
            ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, ex.getMessage(), ex);
        }
	}
		
	/**
	 * Saves the cache, makes sure the schema exists in the source and target models, then, for
	 * each validated row, creates the source table, runs its create and data-capture DDL,
	 * optionally creates and activates the subscription, and creates the target table and its DDL.
	 * Finally it selects a table in the explorer and refreshes both connections.
	 */
	protected boolean createModelElements(IProgressMonitor monitor) {
		saveCache();
		CACNativeVSAMTable table = null;
		ClassicDdlBuilder builder = new ClassicDdlBuilder(null);
		boolean finished = true;

		int size = vRows.size();
		// Nine work units are budgeted per row. For example, four rows give 36.
		int taskSize = size * 9;
		monitor.beginTask(Messages.TablesAndSubsSelectionPage_13, taskSize);

        DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand("");
        DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(db);
        factory = def.getDataModelElementFactory();

		// A null schema means the first page chose a schema that is not yet in the source model,
		// so it is created and added to the database through an AddCommand.
		if (schema == null) {
  			monitor.subTask(schemaName);
			schema  = (CACSchema) factory.create(CACModelPackage.eINSTANCE.getCACSchema());
			schema.setName(schemaName);
			
			cmd.compose(new AddCommand("", db, SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(),schema));
			if (cmd !=null)
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

		// Compares object references: when source and target are the same database object, the
		// target schema is simply the source schema. Otherwise a schema matching schemaName,
		// ignoring case, is reused or created in the target database.
		if (tdb != db){
			CACSchema tdbschema = null;
			tschema=null;
			for (Iterator ite = tdb.getSchemas().iterator();ite.hasNext();){
				tdbschema = (CACSchema)ite.next();
				if (tdbschema.getName().equalsIgnoreCase(schemaName)){
					tschema = tdbschema;
					break;
				}
			}
			if (tschema == null){
				monitor.subTask(schemaName);
				tschema  = (CACSchema) factory.create(CACModelPackage.eINSTANCE.getCACSchema());												
				tschema.setName(schemaName);
				cmd = new DataToolsCompositeTransactionalCommand("");
				cmd.compose(new AddCommand("", tdb, SQLSchemaPackage.eINSTANCE.getDatabase_Schemas(),tschema));
				if (cmd !=null){	
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
			}
			
			
		}else
			tschema = schema;
		
		boolean error = false;
		for (int i = 0; i < size&&!error; i++) {
			monitor.worked(1);
			
            VsamDataSetObject row = (VsamDataSetObject) vRows.get(i);
            if (row.isValidated()) {
				monitor.subTask(row.getTableName());
		
				monitor.worked(1);			
				cmd = new DataToolsCompositeTransactionalCommand("");
		        // The last argument is true for the source table here and false for the target
		        // table built later.
		        table = row.createNativeTable(cmd, schema ,factory, def,true);
		 		if (cmd !=null)
		 			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
		
		        //first build the create script FOR SOURCE
				monitor.worked(1);			
				String createScript = builder.createTable(table, true, true);
				
				String alterScript = builder.alterTableDataCapture(table, true, true, true);
				monitor.worked(1);
				// first run create
				if (runDDLScript(sourceConnectionInfo, createScript)) {
					// if successful, then run alter
					monitor.worked(1);
					if (runDDLScript(sourceConnectionInfo, alterScript))
					{
						
						  monitor.worked(1);
						  if(createSubs)
						  {
							  monitor.worked(1);
							  // Whether the subscription is created inactive is passed in from the
							  // first page's choice. Activation follows only if creation succeeded
							  // and the activate option is set.
							  String stmt = row.buildCreateStatement(schemaName,inActivateSubs);
							  if(createSub(sourceConnectionInfo, row.getSubName(), stmt))
							  {
								  if(activateSubs)
								  {
									  monitor.worked(1);
									  stmt = row.buildActivateStatement(schemaName);
									  activateSub(sourceConnectionInfo, row.getSubName(), stmt);
								  }
							  }
						  }						
					}
				}
				
				// The target side runs for each validated row whether or not the source DDL
				// succeeded. CICS rows get a CICS VSAM table and other rows a native table, in the
				// target schema.
				cmd = new DataToolsCompositeTransactionalCommand("");
				
				if (CICSinfo)
				  {
				  CACCICSVSAMTable CICStable = row.createCICSTable(cmd, tschema, factory, def);				  
				  if (cmd !=null)
					  DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				  
				  //then build the create script for TARGET table
				  createScript = builder.createTable(CICStable, true, true);				  
				  }
				else
				{
				   table = row.createNativeTable(cmd, tschema ,factory, def,false);
				   if (cmd !=null)
					   DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
			       //then build the create script for TARGET table
				   createScript = builder.createTable(table, true, true);
				}
				// run create on target
				runDDLScript(targetConnectionInfo, createScript);
				
					
 			 }
            else
            	monitor.worked(2);
		}
		
		// table holds the last table the loop assigned: the target native table in non-CICS mode,
		// or the source native table in CICS mode. It stays null if no row was validated.
		selectTableNode(table);
		
		// refresh the explorer view for the source connection
		ConnectionInfo ci = (ConnectionInfo) wizard.sourceConnectionInfo;
		// This local db shadows the field of the same name for the rest of the method.
		CACCatalogDatabase db = (CACCatalogDatabase) ci.getSharedDatabase();
		IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(db);
	
		// refresh the target connection
		ci = (ConnectionInfo) wizard.targetConnectionInfo;
		// The target refresh is skipped when the wizard holds no target connection. Its schema
		// node is refreshed only if the catalog already contains that schema.
		if (ci !=null){
		  db = (CACCatalogDatabase) ci.getSharedDatabase();
		  IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(db);
		  CACCatalogSchema scma=  (CACCatalogSchema) db.getSchema(schemaName);
			if (scma!=null)
				IServicesManager.INSTANCE.getServerExplorerRefreshService().refresh(scma);
		}
		return finished;
			}

    /**
     * Selects the node in the Data Source Explorer when an explorer adapter service exists for it.
     */
    public void selectTableNode(EObject node) {
        if (IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node) != null && node != null)
            IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(node).selectNode(new StructuredSelection(node));
    }
	
	/**
	 * Returns true only if a shared connection exists and QueryOutputHelper reports the DDL
	 * succeeded. Every outcome, including a missing connection, is logged with the script text.
	 */
	private boolean runDDLScript(ConnectionInfo conInfo, String ddlScript) {
		boolean success=false;
		Connection conn = conInfo.getSharedConnection();
		if (conn != null) {
			ReplVsamPlugin.getDefault().writeLog(IStatus.INFO, 0, "Execute DDL: '" + ddlScript + "'", null); //$NON-NLS-1$ //$NON-NLS-2$
			success = new QueryOutputHelper(ddlScript, conn, conInfo.getConnectionProfile().getName(), conInfo.getDatabaseName()).executeDDL(Messages.TablesAndSubsSelectionPage_14);
			if (success)
				ReplVsamPlugin.getDefault().writeLog(IStatus.INFO, 0, "Execute DDL success.", null);
			else
				ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, "Execute DDL failure.", null);
		} else
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, "No connection trying to run: '" + ddlScript + "'", null); //$NON-NLS-1$ //$NON-NLS-2$
		return success;
	}
	/**
	 * Posts start messages to the results view, runs the create statement through callSP, and
	 * records success or failure with callErrorMsg. Two operation commands are created, and only
	 * the second receives the final status. Any exception makes the method return false.
	 */
	private static boolean createSub(ConnectionInfo conInfo,String subName, String stmt) {
		  boolean result = false;
		  Connection connection = conInfo.getSharedConnection();
		  
		  try {
		   OperationCommand op = null;
		   int opType = 2;
		   String displayName = "Classic Wizard";
		   
		   String profileName = conInfo.getConnectionProfile().getName();
		   String databaseName = conInfo.getDatabaseName();
		   
		   
		   op = (OperationCommand)new OperationCommand(opType, displayName,com.ibm.datatools.data.extensions.Messages.RETURN_ALL_EXE_STARTING, profileName, databaseName);
   	       ResultsViewAPI.getInstance().createNewInstance(op, null);
		   ResultsViewAPI.getInstance().appendStatusMessage(op , NLS.bind(Messages.CREATE_STARTED, new Object[]{subName}));
		   ResultsViewAPI.getInstance();
		   
		   op = new OperationCommand(opType, displayName,null, profileName, databaseName);
		   ResultsViewAPI.getInstance().createNewInstance(op, null);
		   ResultsViewAPI.getInstance().appendStatusMessage(op,NLS.bind(Messages.CREATE_STARTED, new Object[]{subName}));
		   ReplVsamPlugin.getDefault().writeLog(IStatus.INFO, 0, "Creating subscription '" + subName + "'", null);

		   result=callSP(connection, stmt);
		   
		   if (result) {
		    ResultsViewAPI.getInstance().updateStatus(op, 3);
		    ResultsViewAPI.getInstance().appendStatusMessage(op, NLS.bind(Messages.CREATE_COMPLETED, new Object[]{subName}));
		    ReplVsamPlugin.getDefault().writeLog(IStatus.INFO, 0, "Create successful for subscription '" + subName + "'", null);
		   } else {
			ResultsViewAPI.getInstance().updateStatus(op, 6);
			ResultsViewAPI.getInstance().appendStatusMessage(op, NLS.bind(Messages.CREATE_FAILED, new Object[]{subName, callErrorMsg}));
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, "Create failed for subscription '" + subName + "'", null);
		   }
		  } catch (Exception e) {
		   ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		  } 
		  return result;
		 }
	/**
	 * Same pattern as createSub with a single operation command: it posts start messages, runs the
	 * activate statement and records the outcome. Any exception makes it return false.
	 */
	private static boolean activateSub(ConnectionInfo conInfo,String subName, String stmt) {
		 boolean result = false;
		 
		 try {
		  OperationCommand op = null;
		  int opType = 1;
		  String displayName = "Classic Wizard";
		  
		  String profileName = conInfo.getConnectionProfile().getName();
		  String databaseName = conInfo.getDatabaseName();
		  
		  op = (OperationCommand)new OperationCommand(opType, displayName, com.ibm.datatools.data.extensions.Messages.RETURN_ALL_EXE_STARTING, profileName, databaseName);
		  ResultsViewAPI.getInstance().createNewInstance(op, null);
		  ResultsViewAPI.getInstance().appendStatusMessage(op, NLS.bind(Messages.CREATE_STARTED, new Object[]{subName}));
		  ResultsViewAPI.getInstance().appendStatusMessage(op, NLS.bind(Messages.ACTIVATE_STARTED, new Object[]{subName}));
		  ReplVsamPlugin.getDefault().writeLog(IStatus.INFO, 0, "Making call to activate sub '" + subName + "'", null);
		  
		  result = callSP(conInfo.getSharedConnection(), stmt);
		  
		
		  if (result) {
		   ResultsViewAPI.getInstance().updateStatus(op, 3);
		   ResultsViewAPI.getInstance().appendStatusMessage(op, NLS.bind(Messages.ACTIVATE_COMPLETED, new Object[]{subName}));
		   ReplVsamPlugin.getDefault().writeLog(IStatus.INFO, 0, "Activate successful", null);
		  } else {
			  ResultsViewAPI.getInstance().updateStatus(op, 6);
			  ResultsViewAPI.getInstance().appendStatusMessage(op, NLS.bind(Messages.ACTIVATE_FAILED, new Object[]{subName, callErrorMsg}));
			  ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, "Activate failed", null);
		  }
		 } catch (Exception e) {
			  ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, e.getMessage(), e);
		 }		
		 return result;
		}
	/**
	 * Prepares and executes the statement as a CallableStatement. On an SQLException, callErrorMsg
	 * is built from the SQL state, error code and localized message, and other exceptions use
	 * toString. A failure to close in finally also returns false, overriding a successful execute.
	 */
	private static boolean callSP(Connection conn, String statement) {
		CallableStatement callStatement = null;
		try {
			callStatement = conn.prepareCall(statement);
			callStatement.execute();
		} catch (SQLException exception) {	
			String sqlState = exception.getSQLState();
			String sqlCode  = Integer.toString(exception.getErrorCode());
			String sqlMsg	= exception.getLocalizedMessage();
			String sysMsg	= exception.toString();
			callErrorMsg = "SQL State = " + sqlState + " SQL Code = " + sqlCode + " SQL Message = " + sqlMsg;
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, callErrorMsg, null);

			return false;
		} catch (Exception exception) {
			callErrorMsg = exception.toString();
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, callErrorMsg, null);

			return false;
		} finally {
			// Close the statement.
			if (callStatement != null) {
				try {
					callStatement.close();
				} catch (Exception exception) {
					callErrorMsg = exception.toString();
					ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, 0, "Close exception: " + callErrorMsg, null);

					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * The combo cell editors' controls are CCombo widgets, so the cast gives direct access to
	 * their item lists.
	 */
	public CCombo getXmCombo() {
	    return (CCombo) xmCombo.getControl();
	}
	
	public CCombo getLogCombo() {
	    return (CCombo) logCombo.getControl();
	}
	
	/**
	 * Reads the checkbox each time it is called, so toggling it takes effect on the next
	 * validation run.
	 */
	public boolean isAutoGenName() {
		return autoGenNameButton.getSelection();
	}
}
