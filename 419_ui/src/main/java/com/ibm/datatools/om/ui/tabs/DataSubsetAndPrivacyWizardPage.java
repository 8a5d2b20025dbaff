/*
 * Builds a wizard page where the user picks a start table from the tables gathered in earlier
 * wizard steps, marks tables as reference tables, and enters per-table filters and row limits for
 * a data subset export, together with an export file and a target schema. When selectionInfo has
 * flagged a change, setVisible runs generateDependentObjects to collect related SQL objects under
 * a progress dialog. It then calls populate, which fills the table viewer, the start table combo,
 * the schema field and the model name. Choosing a start table resets the reference and foreign-key
 * flags, then recomputes them by walking from that table's primary key down to child tables. The
 * lists m_allTables, m_isRefTable, m_filters and m_rowLimits share indices, and their contents,
 * with m_allFKs, are pushed into the shared OMOptions whenever the page is revalidated or a cell
 * editor value changes.
 */
package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.common.SQLObjectTree;
import com.ibm.datatools.om.common.messages.MessageLogger;
import com.ibm.datatools.om.common.util.OMUtil;
import com.ibm.datatools.om.controller.api.OMController;
import com.ibm.datatools.om.ui.Activator;
import com.ibm.datatools.om.ui.IAManager;
import com.ibm.datatools.om.ui.lib.OMWizardContext;
import com.ibm.datatools.om.ui.util.OMConnectionUtil;
import com.ibm.datatools.optim.integration.util.OptimRunnerFactory;
import com.ibm.datatools.server.pdm.extensions.util.ModelProvider;
import com.ibm.dbtools.om.common.ui.dialog.PasteWizard;
import com.ibm.dbtools.om.common.ui.lib.IPasteWizardPage;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.datatools.connectivity.internal.ConnectionProfile;
import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

/**
 * 
 * DataSubsetAndPrivacyWizardPage
 * This class allows the user to specify start table and row filters to use to create a subset of the data.
 */
public class DataSubsetAndPrivacyWizardPage extends AbstractWizardPage implements IPasteWizardPage  {
	
	/**
	 * Passed to the superclass constructor as this page's name.
	 */
	public static final String PAGE_ID = "com.ibm.datatools.om.ui.tabs.DataSubsetAndPrivacyWizardPage";

	// The help context id
	private String HELP_CONTEXT_ID = "com.ibm.datatools.om.ui.export_to_optim";
	
	private CCombo startTableCombo;
   
	private Text destSchemaText;

    private Text destFileText;

    private Button browseButton;

	private Table exportTable;
	
	protected TableViewer exportTableViewer;

	/**
	 * One cell editor per column, filled by createColumns at the slots named by the *_COL_INDEX
	 * constants and handed to the viewer in the same order as COL_PROPETIES.
	 */
	private CellEditor[] m_editors = new CellEditor[5];
    
    private CommonTableCursor m_cursor;

    /**
     * Selection handed over by selectionInfo and passed to generateDependentObjects the next time
     * the page becomes visible.
     */
    private IStructuredSelection selectedTarget;
    
	/**
	 * Owning wizard stored by selectionInfo; setVisible reads its page list from it.
	 */
	private PasteWizard parent;
   
	/**
	 * Read by confirmDelete; createControl copies the export field's text into it right after that
	 * field is created.
	 */
	private String m_exportFile;

	private org.eclipse.datatools.modelbase.sql.tables.Table m_startTable; // defines the starting point for the data to copy.

	/**
	 * Tables shown in the viewer, in the order of the selected objects; element i is described by
	 * element i of m_isRefTable, m_filters and m_rowLimits and by item i of the start table combo.
	 */
	protected ArrayList<org.eclipse.datatools.modelbase.sql.tables.Table> m_allTables = new ArrayList<org.eclipse.datatools.modelbase.sql.tables.Table>();
	
	/**
	 * TRUE marks a reference table; getAllTablesAndRels and resetTraversal set every entry TRUE,
	 * and choosing a start table sets the start table and the child tables reached from it to
	 * FALSE.
	 */
	protected ArrayList<Boolean> m_isRefTable = new ArrayList<Boolean>();
	
	/**
	 * Row filter text per table, empty when the list is rebuilt.
	 */
	protected ArrayList<String> m_filters = new ArrayList<String>();
	
	/**
	 * Row limit text per table, kept as strings and reset to empty by resetTraversal whenever the
	 * start table changes.
	 */
	protected ArrayList<String> m_rowLimits = new ArrayList<String>();
	
	/**
	 * Each foreign key of the listed tables, TRUE until updateTraversal reaches it from the start
	 * table, when it becomes FALSE.
	 */
	protected Hashtable<ForeignKey, Boolean> m_allFKs = new Hashtable<ForeignKey, Boolean>();

	/**
	 * Objects found by dependent-object extraction; starts as an empty array so setVisible and
	 * populate can run before any extraction has happened.
	 */
	SQLObject[] displaySqlObjs = new SQLObject[0];
	
	private Listener m_startTableListener;
	
	private ModifyListener m_modifyListener;
	
	/**
	 * Column positions used both for the SWT columns and for the m_editors slots; COL_PROPETIES
	 * lists the viewer property names in this same order.
	 */
	public final static int TABLE_COL_INDEX = 0;
    public final static int REFERENCE_COL_INDEX = 1;
    public final static int FILTER_COL_INDEX = 2;
    public final static int ROWLIMIT_COL_INDEX = 3;
    public final static int COMMENT_COL_INDEX = 4;
    
    // Run in OptimRunner immediately
    public Button runnerCheck; 
    
	private Text textPDM;
	
    /**
     * Starts TRUE so the first showing of the page fetches and fills its content; selectionInfo
     * sets it again and setVisible clears it.
     */
    private boolean stateChanged = true;
    
	private OMOptions omOptions;

	private OMOptionsInfo omOptionsInfo;
	
	private OMController omControllerFactory;
	
	
	public DataSubsetAndPrivacyWizardPage() {
		super(PAGE_ID);
	}

	/**
	 * Viewer column property names, matched by index to the *_COL_INDEX constants;
	 * onStartTableChanged refreshes only entry 1, the reference column.
	 */
	public static final String[] COL_PROPETIES ={"table", "reference", "filter", "row_limit", "documentation"};
   
   /**
    * Lays out the start table combo, target schema field, export table, export file row, model
    * name field, update count group and a hidden runner check box on a four-column grid. It ends
    * by validating the page and pushing the options, so omOptions must already have been set by
    * selectionInfo, or those calls dereference null.
    */
   public void createControl(Composite parent){
	   // Top Level
	   Composite container = new Composite(parent, SWT.NONE);
	   GridLayout gridLayout = new GridLayout();
	   gridLayout.numColumns = 4;
	   container.setLayout(gridLayout);
	   
	   IWorkbench wb = PlatformUI.getWorkbench();
	   IWorkbenchHelpSystem h = wb.getHelpSystem();
	   h.setHelp(container, HELP_CONTEXT_ID);
	   
	   // Upper portion
	   Composite composite = new Composite(container, SWT.NONE);
	   GridLayout layout = new GridLayout();
	   composite.setLayout(layout);
	   layout.numColumns = 4;
	   GridData gd = new GridData(GridData.FILL_BOTH);
	   gd.heightHint = 350;
	   gd.widthHint = 600;
	   gd.horizontalSpan = 4;
	   composite.setLayoutData(gd);
	   
	   Label label = new Label(composite, SWT.NONE);
	   label.setText(IAManager.StartTableLabel);
	   label.setToolTipText(IAManager.StartTableLabel_Tooltip);
	   label.setLayoutData(new GridData());
	   
	   // Not editable: the user can only pick one of the table names that
	   // populateWithSelectedObjects adds.
	   startTableCombo = new CCombo(composite, SWT.BORDER);
	   Color white = new Color(Display.getCurrent(), new RGB(255, 255, 255));
	   startTableCombo.setEditable(false);
	   startTableCombo.setBackground(white);
	   gd = new GridData(GridData.FILL_HORIZONTAL);
	   startTableCombo.setLayoutData(gd);

	   // Both a selection and a default selection (Enter) run onStartTableChanged.
	   m_startTableListener = new Listener(){
		   public void handleEvent(Event event)
		   {
			   onStartTableChanged(startTableCombo, event);
		   }
	   };
	   startTableCombo.addListener(SWT.Selection,m_startTableListener);
	   startTableCombo.addListener(SWT.DefaultSelection,m_startTableListener);
	   
	   // Re-validates the page whenever a text field changes
	   m_modifyListener = new ModifyListener()
	   {
		   public void modifyText(ModifyEvent e)
		   {
			   dialogChanged();
		   }
	   };
	   
	   label = new Label(composite,SWT.NONE);
	   label.setText(IAManager.TargetSchemaLabel);
	   destSchemaText = new Text(composite, SWT.BORDER);
	   // Disabled, so the schema is filled only by SetDefaultDestinationSchema; its modify
	   // listener still revalidates the page when that happens.
	   destSchemaText.setEnabled(false);
	   gd = new GridData(GridData.FILL_HORIZONTAL);
	   destSchemaText.setLayoutData(gd);
	   destSchemaText.addModifyListener(m_modifyListener);
	   
	   // Single, full-row selection, so onSelectionChanged deals with at most one row index.
	   exportTable = new Table(composite,SWT.SINGLE |
			   SWT.H_SCROLL |
			   SWT.V_SCROLL |
			   SWT.BORDER |
			   SWT.FULL_SELECTION);
	   exportTable.setHeaderVisible(true); 
	   exportTable.addSelectionListener(new SelectionListener(){
		   public void widgetSelected(SelectionEvent event)
		   {
			   onSelectionChanged(event);
		   }
		   public void widgetDefaultSelected(SelectionEvent event) {
			   //nothing
		   }
	   });
	   gd = new GridData(GridData.FILL_BOTH);
	   gd.horizontalSpan = 4;
	   exportTable.setLayoutData(gd);

	   // Hash lookup is turned on before any element is inserted, and createColumns runs before
	   // the editors are set so m_editors is already filled when the array is handed to the
	   // viewer.
	   exportTableViewer =new TableViewer(exportTable);
	   exportTableViewer.setUseHashlookup(true);
	   createColumns();
	   exportTableViewer.setColumnProperties(COL_PROPETIES);
	   exportTableViewer.setCellEditors(m_editors);
	   exportTableViewer.setLabelProvider(new TableLabelProvider(this));
	   exportTableViewer.setCellModifier(new ColCellModifier(this));
	   // The cursor tracks the focused cell; onSelectionChanged moves it along with the row
	   // selection.
	   m_cursor = new CommonTableCursor(exportTableViewer);
	   
	   // Export location stuff.
	   Composite composite1 = new Composite(composite, SWT.NONE);
	   layout = new GridLayout();
	   composite1.setLayout(layout);
	   layout.numColumns = 3;
	   gd = new GridData(GridData.FILL_HORIZONTAL);
	   gd.horizontalSpan = 4;
	   composite1.setLayoutData(gd);	   

	   label = new Label(composite1, SWT.NONE);
	   label.setText(IAManager.ExportLoacationLabel);
	   label.setToolTipText(IAManager.ExportLocationMsg_Tooltip);

	   destFileText = new Text(composite1, SWT.BORDER);
	   gd = new GridData(GridData.FILL_HORIZONTAL);
	   destFileText.setLayoutData(gd);
	   destFileText.addModifyListener(m_modifyListener);
	   // Set the export file
	   if (destFileText.getText() != null){
		   // The field has only just been created, so this stores its initial text.
		   m_exportFile = destFileText.getText();
	   }
	   
	   browseButton = new Button(composite1, SWT.PUSH);
	   browseButton.setText(IAManager.BrowseButtonText);
	   
	   Listener listener = new Listener() {
		   public void handleEvent(Event e){
			   onBrowseFile(browseButton,e);
		   }
	   };
	   browseButton.addListener(SWT.Selection, listener);
	   
	   // Read-only display of the physical model name.
	   Composite compPDM = new Composite(composite, SWT.NONE);
	   GridLayout layoutPDM = new GridLayout();
	   compPDM.setLayout(layoutPDM);
	   layoutPDM.numColumns = 3;
	   gd = new GridData(GridData.FILL_HORIZONTAL);
	   gd.horizontalSpan = 4;
	   compPDM.setLayoutData(gd);

	   Label labelPDM = new Label(compPDM, SWT.NONE);
	   labelPDM.setText(IAManager.ModelName);
	   labelPDM.setToolTipText(IAManager.Physical_Model);

	   textPDM = new Text(compPDM, SWT.BORDER);
	   textPDM.setEditable(false);
	   gd = new GridData(GridData.FILL_HORIZONTAL);
	   textPDM.setLayoutData(gd);

	   
	   // Update Count Group
	   createUpdateCountComposite(container);

	   // Bottom part
	   Composite composite2 = new Composite(container, SWT.NONE);
	   layout = new GridLayout();
	   composite2.setLayout(layout);
	   layout.numColumns = 4;
	   gd = new GridData();
	   gd.horizontalSpan = 4;
	   composite2.setLayoutData(gd);
	   
	   // The run-immediately check box and its label are created hidden, and are also disabled
	   // when no Optim runner is available.
	   runnerCheck = new Button(composite2, SWT.CHECK);
	   gd = new GridData();
	   runnerCheck.setLayoutData(gd);
	   runnerCheck.setVisible(false);
	   
	   label = new Label(composite2,SWT.NONE);
	   label.setText(IAManager.RunnerTextLabel);
	   label.setVisible(false);

	   if(!OptimRunnerFactory.isRunnerAvailable()) {
		   runnerCheck.setEnabled(false);
		   label.setEnabled(false);
	   } 
	    
	   // Sets the initial state, which is incomplete because the combo and text fields are still
	   // empty at this point.
	   dialogChanged();
	   addGUIOptionsInfo();
	   setControl(container);
   }

	/**
	 * Adds the options information from DataSubsetAndPrivacyWizardPage to omOptions. 
	 */
	public void addGUIOptionsInfo() {
		// Copies the foreign-key flags, table list, reference flags, start table and current
		// export field text into omOptions; called from dialogChanged and after dependent-object
		// generation.
		omOptions.setDataSubPrvcyFKeys(m_allFKs);  
		omOptions.setDataSubPrvcyTables(m_allTables);
		omOptions.setDataSubPrvcyRefTables(m_isRefTable);
		omOptions.setDataSubPrvcyStartTables(m_startTable);
		omOptions.setDataSubPrvcyExportFile(getExportFile());
	}

	/**
	 * Adds the options information from DataSubsetAndPrivacyWizardPage to omOptions. This method does not mess with bools. 
	 */
	public void addGUIOptInfo() {
		// Pushes the table list, filters and row limits; the shared cell editor listener calls
		// this on every value change, so edits reach omOptions while the editor is still open.
		omOptions.setAllTables(m_allTables);
		omOptions.setFilters(m_filters);
		omOptions.setRowLimits(m_rowLimits);
	}
	
	private void createColumns() {
		// Shared by the first four editors; it ignores apply and cancel and resends the lists
		// whenever an editor's value changes.
		ICellEditorListener cellEdtiorListener = new ICellEditorListener() {
			public void cancelEditor() {
				// Nothing to do
			}

			public void applyEditorValue() {
				// Nothing to do
			}

			public void editorValueChanged(boolean oldValidState, boolean newValidState) {
					addGUIOptInfo();
			}
		};
		TableColumn tblColumn;
		// Create Table columns
		tblColumn = new TableColumn(exportTable, SWT.LEFT);
		tblColumn.setText(IAManager.TableColumnTitle);
		tblColumn.setWidth(200);
		// Table name column, shown through a read-only text editor.
		m_editors[TABLE_COL_INDEX] = new TextCellEditor(exportTable, SWT.READ_ONLY);
		m_editors[TABLE_COL_INDEX].addListener(cellEdtiorListener);

		// Check box to mark a table as reference table
		tblColumn = new TableColumn(exportTable, SWT.RIGHT);
		tblColumn.setText(IAManager.RefTblColumnTitle);
		tblColumn.setWidth(50);
		// Check box editor for the reference flag column.
		m_editors[REFERENCE_COL_INDEX] = new CheckboxCellEditor(exportTable);
		m_editors[REFERENCE_COL_INDEX].addListener(cellEdtiorListener);
		
		// Filter Column
		tblColumn = new TableColumn(exportTable, SWT.LEFT);	
		tblColumn.setText(IAManager.FilterColumnTitle);		
		tblColumn.setWidth(120);	
		m_editors[FILTER_COL_INDEX] = new TextCellEditor(exportTable, SWT.NONE); 
		m_editors[FILTER_COL_INDEX].addListener(cellEdtiorListener);		
		
		// Row limit Column
		tblColumn = new TableColumn(exportTable, SWT.LEFT);	
		tblColumn.setText(IAManager.RowLimitColumnTitle);		
		tblColumn.setWidth(80);	
		m_editors[ROWLIMIT_COL_INDEX] = new TextCellEditor(exportTable, SWT.NONE); 
		m_editors[ROWLIMIT_COL_INDEX].addListener(cellEdtiorListener);		
		
		// Documentation column; its read-only editor gets no listener, so it never triggers
		// addGUIOptInfo.
		tblColumn = new TableColumn(exportTable, SWT.LEFT);	
		tblColumn.setText(IAManager.DocumentationColumnTitle);		
		tblColumn.setWidth(150);	
		m_editors[COMMENT_COL_INDEX] = new TextCellEditor(exportTable, SWT.READ_ONLY);

	}
   
	/**
	 * Shows the physical model path for the connection of the first displayed object, then
	 * rebuilds the table list from all displayed objects. With an empty array the model name is
	 * left as it is and populateWithSelectedObjects returns early.
	 */
	private void populate() {
		if (displaySqlObjs != null && displaySqlObjs.length >= 1) {
			ConnectionProfile connProfile = (ConnectionProfile)OMConnectionUtil.
				getConnectionInfoFromSQLObject((SQLObject)displaySqlObjs[0]).getConnectionProfile();
			Resource model = null;
			try {
				// A model that cannot be opened is ignored, leaving the model name field
				// unchanged.
				model = ModelProvider.getInstance().getModelResource(connProfile);
			} catch (ModelProvider.ModelOpenException e) {
			}
			if (model != null) {
				textPDM.setText(model.getURI().path());
			}
		}
		populateWithSelectedObjects(getDisplaySqlObjs());
	}

	/**
	 * Populate the wizard page with the selected Objects.
	 * @param selectedObjects - Selected SQLObject in input connection profile
	 */
	private void populateWithSelectedObjects(SQLObject[] selectedObjects) {
		// Returns before touching the combo and viewer when no objects were given.
		boolean hasTables = getAllTablesAndRels(selectedObjects);
		if(!hasTables)
			return ;
		Iterator<?> tablesItor = m_allTables.iterator();
		while( tablesItor.hasNext()){
			org.eclipse.datatools.modelbase.sql.tables.Table aTable = (org.eclipse.datatools.modelbase.sql.tables.Table)tablesItor.next();
			// Names are added in m_allTables order, so combo index i picks m_allTables element i
			// in onStartTableChanged.
			startTableCombo.add(aTable.getName());
		}
		SetExportTables(m_allTables.toArray());
		if (!m_allTables.isEmpty()){
			// The default target schema comes from the first listed table.
			SetDefaultDestinationSchema((org.eclipse.datatools.modelbase.sql.tables.Table)m_allTables.get(0));
		}
    }

	/**
	 * Builds the target schema as the database name, a dot, then the schema name; for a table in
	 * schema HR of database SAMPLE the field reads SAMPLE.HR. The text change fires the modify
	 * listener, which revalidates the page.
	 */
	private void SetDefaultDestinationSchema(org.eclipse.datatools.modelbase.sql.tables.Table aTable) {
	   String schemaName;
	   Schema schema = aTable.getSchema();
	   Database db = schema.getDatabase();
	   schemaName = db.getName().concat("."); //$NON-NLS-1$ 
	   schemaName = schemaName.concat(schema.getName());
	   destSchemaText.setText(schemaName);
	}
	
	/**
	 * Rebuilds the four parallel lists from the given objects and records every foreign key of the
	 * kept tables in m_allFKs. Returns false only for an empty array; it returns true even when
	 * none of the objects is a table.
	 */
	private boolean getAllTablesAndRels(SQLObject[] selectedObjects) {
		/* In this function, populate m_allTables & m_allFKs from the selected objects. */
		m_allTables.clear();
		m_isRefTable.clear();
		m_filters.clear();
		m_rowLimits.clear();
		// On empty input m_allFKs keeps its earlier entries, since it is cleared only further
		// down.
		if(selectedObjects.length == 0)
			return false;
		int i;
		for(i = 0; i < selectedObjects.length; i++){
			Object current = selectedObjects[i];
			// Only persistent tables are kept; each gets reference TRUE plus an empty filter and
			// row limit, so all four lists grow together.
			if(current instanceof PersistentTable){
				m_allTables.add((org.eclipse.datatools.modelbase.sql.tables.Table)current);
				m_isRefTable.add(Boolean.TRUE);
				m_filters.add("");
				m_rowLimits.add("");
			}
		}
		m_allFKs.clear();
		Iterator<?> tablesItor = m_allTables.iterator();
		while(tablesItor.hasNext()){
			Object object = tablesItor.next();
			// Constraints of each table; only the foreign keys among them are recorded, each
			// starting as TRUE.
			List<?> constraintList = ((PersistentTable)object).getConstraints();
			if (constraintList.isEmpty())
				continue;
			Iterator<?> contItor = constraintList.iterator();
			while(contItor.hasNext()){
				object = contItor.next();
				if(object instanceof ForeignKey)
					m_allFKs.put((ForeignKey)object, Boolean.TRUE);
			}
		}
		return true;
	}
	
   
	/**
	 * Recomputes the traversal for a newly chosen start table: all flags are reset first, then the
	 * start table leaves the reference set and updateTraversal walks down from it. Example: tables
	 * A, B, C where B has a foreign key to A's primary key; choosing A leaves A and B FALSE and C
	 * TRUE in m_isRefTable, and B's key FALSE in m_allFKs.
	 */
	private void onStartTableChanged(CCombo theCombo, Event evt){
		resetTraversal();
		// The combo lists tables in m_allTables order, so its selection index is also the list
		// index.
		int index = theCombo.getSelectionIndex();
		m_startTable = (org.eclipse.datatools.modelbase.sql.tables.Table) m_allTables.get(index);
		m_isRefTable.set(index, Boolean.FALSE);
		updateTraversal(m_startTable);
		// Refreshes only the reference column of every row.
		exportTableViewer.update(m_allTables.toArray(), new String[]{COL_PROPETIES[1]});
		dialogChanged();
	}
   
	// The highlighted cell should be the one that you change the value of.
	private void onSelectionChanged(SelectionEvent evt){
		// Keeps the cursor's column and moves it to the newly selected row.
		m_cursor.setSelection(exportTable.getSelectionIndex(), m_cursor.getColumn());
	}
   
   /**
    * Ensures that the start table, the export location and the target schema are set.
    */
	private void dialogChanged() {
		// The page is complete only when all three fields are non-empty; a chosen start table and
		// a schema with an empty export file still leave it incomplete. The options are pushed
		// whether or not the page is complete.
		boolean pageComplete = true;
		String msg = "";
		String txt = startTableCombo.getText();
		if (txt == null || txt.length() <= 0) {
			pageComplete = false;
			msg = msg.concat(IAManager.SelectTableMsg);
		}
		txt = destFileText.getText();
		if (txt == null || txt.length() <= 0) {
			pageComplete = false;
			msg = msg.concat(" " + IAManager.ExportLocationMsg);
		}
		txt = destSchemaText.getText();
		if (txt == null || txt.length() <= 0) {
			pageComplete = false;
			msg = msg.concat(" " + IAManager.TargetSchemaMsg);
		}
		setPageComplete(pageComplete);
		addGUIOptionsInfo();
	}
   
	/**
	 * Sets every table back to reference TRUE, clears every row limit and marks every foreign key
	 * TRUE, undoing any earlier traversal; filters are kept.
	 */
	private void resetTraversal()
	{
		int cnt = m_allTables.size();
		for (int i = 0; i < cnt; i++){
			m_isRefTable.set(i, Boolean.TRUE);
			m_rowLimits.set(i, "");
		}
		// Only the values of existing keys change, so writing to the table while iterating its key
		// set does not alter its structure.
		Iterator<?> itor = m_allFKs.keySet().iterator();
		while(itor.hasNext()){
			m_allFKs.put((ForeignKey)itor.next(), Boolean.TRUE);
		}
	}
   
	/**
	 * Depth-first walk from a table through the foreign keys that reference its primary key,
	 * marking each such key FALSE and each listed child table as non-reference. A table without a
	 * primary key, or an object that is not a base table, ends the walk at that point.
	 */
	private void updateTraversal(org.eclipse.datatools.modelbase.sql.tables.Table parent)
	{
		if(parent instanceof BaseTable)
		{
			PrimaryKey pk = ((BaseTable) parent).getPrimaryKey();
			if (pk == null)
				return;
			Iterator<?> fkItor = pk.getForeignKey().iterator();
			while(fkItor.hasNext())
			{
				ForeignKey fk = (ForeignKey)fkItor.next();
				// The key is marked before the child check, so keys from tables outside the list
				// are marked too.
				m_allFKs.put(fk, Boolean.FALSE);
				BaseTable childTbl = fk.getBaseTable();
				// A child outside m_allTables is not marked but is still walked into, so its own
				// listed children can be reached.
				if(m_allTables.contains(childTbl))
				{
					int index = m_allTables.indexOf(childTbl);
					// Meeting a child already marked FALSE returns from this call entirely, which
					// stops cycles from recursing forever and leaves this parent's remaining
					// foreign keys unvisited in this call.
					if(!((Boolean)m_isRefTable.get(index)).booleanValue())
						return;
					m_isRefTable.set(index, Boolean.FALSE);
				}
				updateTraversal(childTbl);
			}
		}
	}

	public ArrayList<String> getFilters() {
		return m_filters;
	}
   
	/**
	 * Empty string until a start table has been chosen.
	 */
	public String getStartTableName() {
		if (m_startTable != null)
			return m_startTable.getName();
		return "";	
	}

	public org.eclipse.datatools.modelbase.sql.tables.Table getStartTable() {
		return m_startTable;
	}

	public  ArrayList<org.eclipse.datatools.modelbase.sql.tables.Table> getAllTables(){
	    return m_allTables;
	}

	public  ArrayList<Boolean> getIsRefTable(){
		return m_isRefTable;
	}

	public Hashtable<ForeignKey, Boolean> getAllFks() {
		return m_allFKs;
	}

	public String getTargetSchema() {
		return destSchemaText.getText();
	}

   /**
    * gets the selected export location filename.
    */
	public String getExportFile() {
		return destFileText.getText();
	}

   
	/**
	 * Stores the wizard and the selection, fetches the shared options from earlier pages, and
	 * flags the page so its content is rebuilt on the next setVisible; createControl needs the
	 * omOptions set here.
	 */
	public void selectionInfo(PasteWizard parent,
			IStructuredSelection selection) {
		this.parent = parent;
		this.selectedTarget = selection;
		// Update the options to pick up changes from previous tabs. This also sets the omOptionsInfo.
		omOptionsInfo = getOmOptionsInfo();
		// omOptions is taken from the freshly fetched info object.
		omOptions = omOptionsInfo.getOmOptions();
		omControllerFactory = OMController.getInstance();
		setStateChanged(true);
	}

	/**
	 * Overriding to avoid getting the same information multiple times.
	 * This page displays information based on selection in previous pages, therefore,
	 * we should get the information only when the user flips to this page instead of just
	 * when the wizard button is brought to focus.
	 */
	public void setVisible(boolean visible){
		// Content is rebuilt only when the state flag is set, and the flag is cleared even when
		// the page is being hidden; in that case the current displayed objects are repopulated
		// without a new extraction.
		super.setVisible(visible);
		if (isStateChanged()) {
			if (visible) {
				// Get dependent objects based on user selection of object to move from option list in prior screen.
				generateDependentObjects(selectedTarget,parent.wizPageList());
			}
			
			if (getDisplaySqlObjs() != null) {
				populate();
				
			}
			setStateChanged(false);
		}
	}
	
	/**
	 * Generate dependent objects using extractDependentObjects. 
	 * @param structuredSelection - selected object in SQL Object selection page (Step 1). 
	 * @param wPG - wizard page list
	 */
	public void generateDependentObjects(IStructuredSelection structuredSelection, ArrayList<WizardPage> wPG) {
		// Runs dependent-object extraction as a forked, cancelable progress operation, stores the
		// objects found for display, then pushes the page options. A cancel ends quietly; any
		// other failure is logged and cancels the wizard.
		try {
			getWizard().getContainer().run(true, true, new IRunnableWithProgress() {
				public void run(IProgressMonitor monitor) throws InvocationTargetException,InterruptedException {
					try {
						// Scale for each step
						final int scale = 100; // Max of 100 for each step
						// Total # steps for both caller & callee
						final int total = 5; 
						// The progress total is 5 steps of 100, or 500 units; this code reports
						// 100 before and 100 after extraction and passes the monitor to the
						// extractor for the rest.
						monitor.beginTask(IAManager.Generate_Dependent_Objects +"..." , total * scale);
						
						monitor.worked(1 * scale);
						// Checks for cancellation after the first step; when cancellation raises
						// OperationCanceledException, the catch below ends the task quietly.
						OMUtil.handleCanceledMonitor(monitor);

						// Turned on in the options before extraction runs.
						omOptions.setCopyDependentDatabaseObj(true);
						
						SQLObjectTree sqlObjectTree = omControllerFactory.getExtractDependentObjInstance()
								.extractDependentObjects(omOptionsInfo,OMConnectionUtil.getUsrSelObjects(), monitor);
						monitor.worked(1 * scale);
						// Set SQL Objects from the extracted dependent objects
						setDisplaySqlObjs(sqlObjectTree.getSQLObjects());

					} catch (OperationCanceledException ex) {
						// Nothing needs to be done here, catching this exception to avoid displaying the error dialog
					} catch (Exception e) {
						MessageLogger.writeToLog(4,
								0, e.getMessage(), e,
								Activator.getDefault());
						// Cancel wizard if any of the generation fails
						OMWizardContext.pressCancelButton(getWizard()
								.getContainer());
					} finally {
						// Ends the task whether extraction succeeded, was canceled or failed.
						monitor.done();
					}
				}
			});
			// Add options information from Dataset & privacy tab
			addGUIOptionsInfo();
		} catch (Exception e) {
			// If the operation itself cannot be run, the error is only printed and the options are
			// not pushed.
			e.printStackTrace();
		}
   }

	public boolean isStateChanged() {
		return stateChanged;
	}

	public void setStateChanged(boolean stateChanged) {
		this.stateChanged = stateChanged;
	}

	/**
	 * Next is allowed exactly when dialogChanged last marked the page complete.
	 */
	public boolean canFlipToNextPage() {
		return isPageComplete();
	}
	
	public OMOptionsInfo getOmOptInfo() {
		return omOptionsInfo;
	}
	
	public OMOptions getOmOptions() {
		return omOptions;
	}
	
	/**
	 * Opens a save dialog on the active shell; a canceled or empty result leaves the field
	 * unchanged, while a chosen path sets the field and so revalidates the page.
	 */
	private void onBrowseFile(Button button, Event evt){
		 String dlgResult;
	      
	     int style = SWT.SAVE;
	     FileDialog theSaveFileDialog = new FileDialog(Display.getCurrent().getActiveShell(), style);
	     dlgResult = theSaveFileDialog.open();
	     if ((dlgResult != null) && !(dlgResult.equals(""))){
		     destFileText.setText(dlgResult);
		  }  
	}
   
	/**
	 * Clears the rows and inserts each table at its array position, so row i shows m_allTables
	 * element i when called with m_allTables.toArray().
	 */
	private void SetExportTables(Object[] tables)
	{
		exportTable.clearAll();
		for(int i = 0; i<tables.length; i++) {
			exportTableViewer.insert(tables[i], i);
		}
	}
   
	/**
	 * Tree content provider over the SQL model: databases hold schemas, schemas hold tables, and
	 * base tables hold their foreign keys; getElements returns the same children as getChildren.
	 */
	public class TableContentProvider implements ITreeContentProvider {
		public void dispose() {
		}

		// UI calls this method when there is a model change to find the new input
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		// Returns the immediate children of parentElement:
		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof BaseTable)
				return((BaseTable)parentElement).getForeignKeys().toArray();			
			if (parentElement instanceof Schema)
				return ((Schema)parentElement).getTables().toArray();			
			else if (parentElement instanceof Database) 
				return ((Database)parentElement).getSchemas().toArray();
			else
				return new Object[0];
		}

		// called on the getParent() method to find a model element’s parent
		public Object getParent(Object element) {
			// Moves one level up the same hierarchy; a foreign key's parent is the table that owns
			// it, and any other element has no parent.
			if (element instanceof BaseTable)
				return ((BaseTable)element).getSchema();
			else if (element instanceof Schema)
				return ((Schema)element).getDatabase();
			else if (element instanceof ForeignKey)
				return ((ForeignKey)element).getBaseTable();
			else
				return null;
		}

		// Returns an array of elements used as an input to the model viewer
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof BaseTable)
				return((BaseTable)inputElement).getForeignKeys().toArray();			
			if (inputElement instanceof Schema)
				return ((Schema)inputElement).getTables().toArray();			
			else if (inputElement instanceof Database) 
				return ((Database)inputElement).getSchemas().toArray();
			else
				return new Object[0];
		}
		
		// Determines how icons display beside the element
		public boolean hasChildren(Object element) {
			// Reports children for the three container types even when their lists are empty;
			// foreign keys are leaves.
			if (element instanceof Schema ||element instanceof Database ||element instanceof BaseTable)
				return true;
			else
				return false;
		}
		
	}

	/**
	 * Asks before overwriting an existing export file: on yes the file is deleted and true is
	 * returned, on no false is returned. With no stored name, or a name that does not exist on
	 * disk, it returns true without asking.
	 */
	public boolean confirmDelete(){
		if (m_exportFile != null){
			File expFile = new File(m_exportFile);
			if (expFile.exists()){
				boolean replace = MessageDialog.openQuestion(getContainer().getShell(), IAManager.BaseExportWizard_confirmReplace_title, 
						NLS.bind(IAManager.BaseExportWizard_confirmReplace_desc, expFile.getAbsolutePath()));
				if (replace){
					expFile.delete();
					return true;
				}else{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Not used in Data privacy.
	 */
	protected void showRowExeededMsg() { }

	/**
	 * Not used in Data privacy.
	 */
	protected void showObjectExeededMsg() { }

	/**
	 * Not used in Data privacy.
	 */
	protected void countObjects(IProgressMonitor monitor) { }

	/**
	 * Not used in Data privacy.
	 */
	protected void addUpdateCountBtn(Composite comp) { }

	/**
	 * Not used in Data privacy.
	 */
	@Override
	protected void addRowCountLbl(Composite comp) { }
	
	/**
	 * Not used in Data privacy.
	 */	
	protected void registerListeners(SelectionAdapter optionsChangedListnr, ICellEditorListener rowFilterListnr) { }	
	
	/**
	 * Method declared on AbstractWizardPage.
	 * Returns the help context id for the control in the wizard page.
	 * @return The help context id
	 */
	protected String getHelpContextID() {
		return HELP_CONTEXT_ID;
	}
	
	public org.eclipse.datatools.modelbase.sql.tables.Table getM_startTable() {
		return m_startTable;
	}

	public void setM_startTable(org.eclipse.datatools.modelbase.sql.tables.Table table) {
		m_startTable = table;
	}

	public ArrayList<org.eclipse.datatools.modelbase.sql.tables.Table> getM_allTables() {
		return m_allTables;
	}

	/**
	 * Replacing any of the parallel lists must keep it the same length and order as m_allTables,
	 * since all of them share indices.
	 */
	public void setM_allTables(ArrayList<org.eclipse.datatools.modelbase.sql.tables.Table> tables) {
		m_allTables = tables;
	}

	public ArrayList<Boolean> getM_isRefTable() {
		return m_isRefTable;
	}

	public void setM_isRefTable(ArrayList<Boolean> refTable) {
		m_isRefTable = refTable;
	}
	
	public ArrayList<String> getM_filters() {
		return m_filters;
	}

	public void setM_filters(ArrayList<String> m_filters) {
		this.m_filters = m_filters;
	}

	public SQLObject[] getDisplaySqlObjs() {
		return displaySqlObjs;
	}

	/**
	 * setVisible calls populate only while this is non-null.
	 */
	public void setDisplaySqlObjs(SQLObject[] displaySqlObjs) {
		this.displaySqlObjs = displaySqlObjs;	
	}
}
