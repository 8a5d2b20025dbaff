/*
 * Builds a wizard page where VSAM tables from the workbench selection become rows in an editable
 * table, each with a subscription name the user can edit, and the page is complete only after
 * every row passes validation. The rows live in vRows, which is also the viewer's input, so
 * position i in vRows must always match table item i. Validation runs inside the wizard container
 * and sets errorFound, which decides the message, row selection and page completeness. createSubs
 * then walks the validated rows, runs each row's built statement as a callable statement on the
 * source connection, and reports each result to the SQL results view. The chosen activation mode
 * is stored in dialog settings and restored when the page is built.
 */
package com.ibm.datatools.cac.repl.vsam.ui.wizards;

import com.ibm.datatools.cac.change.capture.internal.ui.util.CCCommonFunctions;
import com.ibm.datatools.cac.repl.vsam.internal.ui.util.Messages;
import com.ibm.datatools.cac.repl.vsam.ui.ReplVsamPlugin;
import com.ibm.datatools.cac.repl.vsam.ui.tables.SubCellModifier;
import com.ibm.datatools.cac.repl.vsam.ui.tables.SubContentProvider;
import com.ibm.datatools.cac.repl.vsam.ui.tables.SubLabelProvider;
import com.ibm.datatools.cac.repl.vsam.ui.tables.VsamDataSetObject;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.db2.cac.catalog.CACCatalogVSAMTable;
import com.ibm.datatools.db2.cac.internal.ui.util.TableCellEditor;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.cac.CACSchema;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class SubsSelectionPage extends WizardPage {

	/**
	 * Set by handleValidate and by the validation operation's catch block, then read by
	 * performValidation after the container run returns.
	 */
	private boolean errorFound = false;
	/**
	 * Static, so shared by every instance of the page; holds the text of the last failure in
	 * callCreateSP and is read by createSub to build its failure message.
	 */
	static String callErrorMsg = "";
	private Connection sourceConnection = null;
	private ConnectionInfo sourceConnectionInfo = null;
	private TableViewer tableViewer = null;
	private Table columnTable = null;
	private SubsWizard wizard = null;
	/**
	 * Holds VsamDataSetObject rows; every add and remove is done on both this list and the viewer
	 * so indexes stay aligned with the table items.
	 */
	private Vector vRows = new Vector();
	private Button autoGenSubButton;
	
	private Image deleteColumnImage = null;
	private ToolItem deleteColumnToolItem = null;
	
	protected static ResourceLoader resourceLoader = ResourceLoader
	.getResourceLoader();
	/**
	 * Used both as column headers and as the viewer's column property names; the order must match
	 * the COL_ indexes below.
	 */
	private static final String[] columnNames = new String[] {
		Messages.TABLES_SUBS_VALID,
		Messages.TABLES_SUBS_TAB,
		Messages.TABLES_SUBS_SUB
	};
	
	/**
	 * Indexes into columnNames and into the cell editor array.
	 */
	private static int COL_VALIDATE = 0;
	private static int COL_TABLE_NAME = 1;
	private static int COL_SUBNAME = 2;
		  
	/**
	 * Sizes the editor array, so it must equal the number of columns created in createControl.
	 */
	private static int COL_COUNT = 3;	
	
	private CACSchema schema;
	private CACCatalogDatabase database;
	private DataModelElementFactory factory;
	/**
	 * True only while the Validate button handler runs; addNewRow adds nothing and returns null
	 * while it is set.
	 */
	private boolean validateEventInProgress = false;	
	/**
	 * Workbench selection used by setVisible to seed rows the first time the page is shown.
	 */
	private ISelection selection;

	//Subs activation values
    private Button deferredButton;
    private Button immediateButton;
    private Button noButton;
    
	//	Connection information for the Capture Subsystem
	//	being configured by this wizard.	
	private ConnectionInfo connectionInfo;
	
	/**
	 * Constructor for SubsSelectionPage.
	 */
	public SubsSelectionPage(String pageName, CACCatalogDatabase curDatabase, ISelection selection) {

		// The page starts incomplete; only a validation pass without errors sets it complete.
		super(pageName);
		setTitle(Messages.SubsSelectionPage_4);
		setDescription(Messages.SubsSelectionPage_5);
		database = curDatabase;		
		sourceConnection = database.getConnection();
		connectionInfo = DatabaseConnectionRegistry.getConnectionForDatabase(database);
		setPageComplete(false);
		this.selection = selection;
	}

	/**
	 * Constructor for SubsSelectionPage.
	 * @param pageName
	 * @param title
	 * @param titleImage
	 */
	public SubsSelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		// Leaves database, connections and selection unset, so setVisible seeds no rows for a page
		// built this way.
		super(pageName, title, titleImage);
	}
	
	
	/**
	 * @see IDialogPage#createControl(Composite)
	 */
	public void createControl(Composite parent) {	
		
		// getWizard must return a SubsWizard, or this cast throws.
		wizard = (SubsWizard)getWizard();	
		//	 Create content for source side of the page.
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		
		layout.makeColumnsEqualWidth = false;
		layout.numColumns = 1;
		container.setLayout(layout);

		GridData gd = new GridData(GridData.FILL_BOTH);
		container.setLayoutData(gd);

		autoGenSubButton = new Button(container, SWT.CHECK | SWT.LEFT);				
		gd = new GridData(GridData.FILL_HORIZONTAL);		
		autoGenSubButton.setLayoutData(gd);
		autoGenSubButton.setText(Messages.AUTOGEN_SUB);
		autoGenSubButton.setFont(container.getFont());
		// Checked by default; handleValidate reads it to decide between generating unique names
		// and checking for duplicates.
		autoGenSubButton.setSelection(true);

			//	Create table for column list.
			CellEditor[] editors = new CellEditor[COL_COUNT];

			ToolBar toolbar = new ToolBar(container, SWT.FLAT);
			toolbar.addDisposeListener(new DisposeListener() {
				public void widgetDisposed(DisposeEvent event) {}
			});
			deleteColumnToolItem = new ToolItem(toolbar, SWT.NONE);
			// Disabled until a row is selected; onColumnTableItemSelectionChanged turns it on and
			// off.
			deleteColumnToolItem.setEnabled(false);
			deleteColumnToolItem.setToolTipText(ResourceLoader.DELETE_TOOLTIP);
			deleteColumnImage = resourceLoader.queryImage("com/ibm/datatools/modeler/properties/util/icons/delete.gif");
			deleteColumnToolItem.setImage(deleteColumnImage);
			deleteColumnToolItem.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent event) {
					onDeleteSelected(event);
				}
				public void widgetDefaultSelected(SelectionEvent event) {}
			});			
			// SWT.SINGLE means getSelectionIndex names the one row to edit or delete.
			columnTable = new Table(container, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER
					| SWT.FULL_SELECTION);
		columnTable.setLinesVisible(true);
		columnTable.setHeaderVisible(true);		
		
		
		gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint=45;
		columnTable.setLayoutData(gd);
		
		tableViewer = new TableViewer(columnTable);

			//	Column
		TableColumn column;

		column = new TableColumn(columnTable, SWT.NONE);
		column.setText(columnNames[COL_VALIDATE]);
		column.setAlignment(SWT.LEFT);
		column.setResizable(true);
		column.setWidth(70);
		// A null editor makes the validate column read-only.
		editors[COL_VALIDATE] = null;

		column = new TableColumn(columnTable, SWT.NONE);
		column.setText(columnNames[COL_TABLE_NAME]);
		column.setAlignment(SWT.LEFT);
		column.setResizable(true);
		column.setWidth(200);
		// The table name column is read-only as well.
		editors[COL_TABLE_NAME] = null;		
			
		column = new TableColumn(columnTable, SWT.NONE);
			column.setText(columnNames[COL_SUBNAME]);
			column.setAlignment(SWT.LEFT);
			column.setResizable(true);
			column.setWidth(200);
			// The subscription name column is the only editable column.
			editors[COL_SUBNAME] = new TableCellEditor(columnTable, 2, COL_SUBNAME, 2, tableViewer);
					
			// The viewer passes these strings to the cell modifier as the property of the cell
			// being edited.
			tableViewer.setColumnProperties(columnNames);

			columnTable.addSelectionListener(new SelectionListener() {
				public void widgetSelected(SelectionEvent event) {
					onColumnTableItemSelectionChanged(event);
				}
				public void widgetDefaultSelected(SelectionEvent event) {}
			});
			columnTable.addKeyListener(new KeyListener() {
				public void keyPressed(KeyEvent event) {
					// Enter or keypad Enter starts editing the subscription name
					if (event.character == '\r' || event.keyCode == 16777227) {
						// getSelectionIndex returns -1 when no row is selected, so the key is
						// ignored then.
						int row = columnTable.getSelectionIndex();
						if (row != -1) {
							columnTable.setSelection(row);
							// Opens the editor on the subscription name cell of the selected row.
							tableViewer.editElement(tableViewer.getElementAt(row), COL_SUBNAME);							
						}
					}
				}
				public void keyReleased(KeyEvent e) {}
			});
			
			tableViewer.setContentProvider(new SubContentProvider());
			tableViewer.setLabelProvider(new SubLabelProvider());
			tableViewer.setCellModifier(new SubCellModifier(this, tableViewer));
			tableViewer.setCellEditors(editors);
			tableViewer.setUseHashlookup(true);
			// The list is the input; rows added later go through tableViewer.add as well, not
			// through a fresh setInput.
			tableViewer.setInput(vRows);
			
		Button button = new Button(container, SWT.PUSH);
		button.setText(Messages.SubsSelectionPage_6);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// The flag brackets the whole validation so that no row is added while it runs.
				validateEventInProgress = true;
				performValidation();
				validateEventInProgress = false;
			}

		});
		
		button.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		
		//-----------------------------------------------------
		// Add controls for the activate subs page.
		
		//	Activation options.
		Group group = new Group(container, SWT.NONE);
		gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd.horizontalSpan = 3;
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		gl.makeColumnsEqualWidth = true;
		group.setLayout(gl);
		group.setLayoutData(gd);
		group.setText(com.ibm.datatools.cac.change.capture.internal.ui.util.Messages.NewPubWizardPage_5);
		group.setFont(container.getFont());
		
		//	Deferred button.
		deferredButton = new Button(group, SWT.RADIO | SWT.LEFT);
		deferredButton.setText(com.ibm.datatools.cac.change.capture.internal.ui.util.Messages.NewPubWizardPage_6);
		deferredButton.setToolTipText(com.ibm.datatools.cac.change.capture.internal.ui.util.Messages.NewPubWizardPage_7);

		//	Activate immediately button.
		immediateButton = new Button(group, SWT.RADIO | SWT.LEFT);
		immediateButton.setText(com.ibm.datatools.cac.change.capture.internal.ui.util.Messages.NewPubWizardPage_8);
		immediateButton.setToolTipText(com.ibm.datatools.cac.change.capture.internal.ui.util.Messages.NewPubWizardPage_9);	
		
		//	Create but do not activate button.
		noButton = new Button(group, SWT.RADIO | SWT.LEFT);
		noButton.setText(com.ibm.datatools.cac.change.capture.internal.ui.util.Messages.NewPubWizardPage_10);
		noButton.setToolTipText(com.ibm.datatools.cac.change.capture.internal.ui.util.Messages.NewPubWizardPage_11);
		
		//	Restore widgets last selected values.
		restoreWidgetValues();

		setControl(container);
		updateMessage(Messages.SubsSelectionPage_7);			
	}
	
	
    /**
     * Attempts to restore the widget's values based on previous wizard settings
     * dialog store.  If the values can't be found in the dialog store, then the 
     * widgets will be restored to default settings.
     */
    protected void restoreWidgetValues() {
    	
    	// Deferred activation is used unless a stored choice exists.
    	String activationDefault = "D"; //$NON-NLS-1$
    	IDialogSettings settings = getDialogSettings();
    	if (settings.getBoolean("NewSubWizard.STORE_SET")) //$NON-NLS-1$
    		activationDefault = settings.get("NewSubWizard.ACTIVATION"); //$NON-NLS-1$
    	

    	//	Restore activation default settings. Deferred is the default.
    	if (activationDefault.equalsIgnoreCase("D"))//$NON-NLS-1$
    		deferredButton.setSelection(true);
    	else if (activationDefault.equalsIgnoreCase("I"))//$NON-NLS-1$
    		immediateButton.setSelection(true);
    	else if (activationDefault.equalsIgnoreCase("N"))//$NON-NLS-1$
    		noButton.setSelection(true);
    }
    
    /**
     * Saves the wizard widget values within the wizard's dialog settings
     * so that they can be accessed later when the wizard is 
     * re-opened.
     */
    protected void saveWidgetValues() {
        
    	//	Save activation default settings.
    	
        IDialogSettings settings = getDialogSettings();
        // Marks the settings as written so the next restoreWidgetValues reads the stored code; the
        // D/I/N codes mirror those read there.
        settings.put("NewSubWizard.STORE_SET", true); //$NON-NLS-1$
        if (deferredButton.getSelection())
        	settings.put("NewSubWizard.ACTIVATION", "D");  //$NON-NLS-1$ //$NON-NLS-2$
        else if (immediateButton.getSelection())
        	settings.put("NewSubWizard.ACTIVATION", "I");//$NON-NLS-1$ //$NON-NLS-2$
        else if (noButton.getSelection())
        	settings.put("NewSubWizard.ACTIVATION", "N");//$NON-NLS-1$ //$NON-NLS-2$
    }
  
    
	protected void performValidation() {

		// Cleared before the run so a previous failed pass does not carry over.
		errorFound = false;

		// Any exception thrown by handleValidate is logged and counts as a validation error; the
		// monitor is closed either way.
		WorkspaceModifyOperation operation = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor monitor) {
				try {
					handleValidate(monitor);
				} catch (Exception ex) {
					errorFound = true;
					ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR,IStatus.OK, ex.getMessage(), ex);
				} finally {
					monitor.done();
				}
			}
		};
		try {
			// Not forked and not cancelable, so handleValidate runs on the UI thread, where it may
			// read the auto-generate checkbox.
			getContainer().run(false, false, operation);
		} catch (Exception ex) {
			// A failure to run the operation is only logged; errorFound keeps whatever value it
			// had.
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR,IStatus.OK, ex.getMessage(), ex);
		}
		
		// Refresh so the cells show generated names and validation results.
		tableViewer.refresh();
		if (errorFound) {
			// Walks backward selecting each unvalidated row; the table is single-select, so the
			// topmost one stays selected. Example: with rows 1 and 3 unvalidated, row 3 is
			// selected, then row 1, and row 1 remains.
			for (int i = vRows.size() - 1; i >= 0; i--) {
				VsamDataSetObject row = (VsamDataSetObject) vRows.get(i);
				if (!row.isValidated()) {
					columnTable.select(i);
					columnTable.setFocus();
					
				}
			}
			setPageComplete(false);
		} else {
			updateMessage(Messages.SubsSelectionPage_8);
			setPageComplete(true);
		}
		
		// Updates the delete button and the message for whichever row is now selected.
		onColumnTableItemSelectionChanged(null);
	}

	protected void handleValidate(IProgressMonitor monitor) {
		
		int size = vRows.size();
		// The total is twice the row count, while this loop reports one unit per row.
		monitor.beginTask(Messages.SubsSelectionPage_9, size * 2);
		monitor.subTask(Messages.SubsSelectionPage_10);
		errorFound = false;
		// Walks from the last row to the first.
		for (int i = size - 1; i >= 0; i--) {
			monitor.worked(1);
			
			VsamDataSetObject row = (VsamDataSetObject) vRows.get(i);
			// Clears old messages so only errors from this pass are shown.
			row.clearErrMsg();
			
			// Rows that are already validated or empty are not checked
			if (row.isValidated() || row.isEmptyObject())
				continue;
			
			// A blank name is an error. With auto-generate on and the name not edited by the user,
			// a name is still generated below, but errorFound stays true, so a second pass is
			// needed.
			if (row.getSubName().trim().length() == 0) {
				row.addErrMsg(Messages.SubsSelectionPage_11);
				errorFound = true;
			}						
			// Auto-generate replaces names the user did not edit with a unique one, checked
			// against all rows and the source connection. Otherwise the name is checked for
			// duplicates.
			if(autoGenSubButton.getSelection() && !(row.isUserModifiedSub())){
				row.setUniqueSubName(vRows, sourceConnection);
			}else {
				if (row.isSubNameDuplicate(vRows, sourceConnection))					
					errorFound = true;
			}
		}
	}
	
	public boolean canFlipToNextPage() {

		// Always false, so Next is never offered from this page; finishing depends on page
		// completeness.
		return false;
	}

	/**
	 * @see IDialogPage#setVisible(boolean)
	 */
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		
		// Seeds rows only while the list is empty, so showing the page again adds no duplicates;
		// this runs for both visible and hidden calls.
		if(vRows.size() == 0){
			if (selection instanceof IStructuredSelection) {
				Iterator itSelection = ((IStructuredSelection) selection)
				.iterator();
				while (itSelection.hasNext()) {
					Object obj = itSelection.next();
					if (obj instanceof CACCatalogVSAMTable) {
						CACCatalogVSAMTable table = (CACCatalogVSAMTable) obj;
						// Only VSAM table elements become rows, named SCHEMA.TABLE from the
						// trimmed parts. Example: schema "CAC " and table "EMP" give "CAC.EMP".
						addNewRow(table.getSchema().getName().trim() + "." + table.getName().trim());
					}
				}
			}
		}
		
	return;
	}

	/**
	 * Create a row object for the given table
	 */
	public VsamDataSetObject addNewRow(String tableName) {
		// Returns null and adds nothing while validation is in progress.
		if (validateEventInProgress == false) {
			VsamDataSetObject newRow = new VsamDataSetObject(true, false,
					false, tableName);
			// Added to both the list and the viewer to keep their indexes aligned.
			vRows.add(newRow);
			tableViewer.add(newRow);
			columnTable.setFocus();
			return newRow;

		}
		return null;
	}

	private void updateError(String message) {
		// Unlike updateMessage, an error also marks the page incomplete.
		setErrorMessage(message);
		setMessage(null);
		setPageComplete(false);
	}

	private void updateMessage(String message) {
		// Leaves page completeness unchanged.
		setMessage(message);
		setErrorMessage(null);
	}

	public TableViewer getTableViewer() {
		return tableViewer;
	}

	/**
	 * Update changes made in row object to the table viewer
	 */
	public void updateTableRow(VsamDataSetObject row, String[] strings) {
		// Refreshes only the named properties of that row's cells.
		tableViewer.update(row, strings);
		if (row.isValidated()) {
			updateMessage(Messages.SubsSelectionPage_13);
		} else {
			// The row's own errors are shown only for a non-empty row that has been through a
			// validation attempt.
			if ((!row.isEmptyObject()) && (row.isValidationAttempted())) {				
				updateError(row.getErrMsg() + Messages.SubsSelectionPage_15);
			} else {
				updateMessage(Messages.SubsSelectionPage_14);
				// Otherwise the page is marked incomplete, so an unvalidated row forces another
				// validation before finishing.
				setPageComplete(false);
			}
		}
	}

	protected void saveEditorValue() {

		// Deactivates any active cell editor; the null entries for the two read-only columns are
		// skipped.
		if (tableViewer.isCellEditorActive()) {
			CellEditor[] editors = tableViewer.getCellEditors();
			for (int i = 0; i < editors.length; i++) {
				CellEditor editor = editors[i];
				if (editor != null && editor.isActivated()) {
					editor.deactivate();
				}
			}
		}
	}

	public void onDeleteSelected(SelectionEvent event) {

		try {
			// Editing is cancelled first so no open editor is left on the row being removed.
			tableViewer.cancelEditing();
			if (columnTable.getSelectionCount() > 0) {
				int index = columnTable.getSelectionIndex();
				// The viewer removes the row by element, then the list by the same index, keeping
				// both aligned.
				tableViewer.remove(vRows.get(index));
				vRows.remove(index);
				
				columnTable.setFocus();
				// When the last row was deleted, the selection moves to the new last row. Example:
				// with 3 rows, deleting index 2 leaves 2 rows, so index 1 is selected. An emptied
				// table leaves -1 and nothing is selected.
				if (columnTable.getItemCount() <= index) {
					index = columnTable.getItemCount() - 1;
				}
				if (index > -1)
					columnTable.setSelection(index);
			}
			// Runs even when nothing was deleted, so the button state and message always match the
			// selection.
			onColumnTableItemSelectionChanged(null);
		} catch (Exception ex) {
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR,IStatus.OK, ex.getMessage(), ex);
		}
	}
	
	public void onColumnTableItemSelectionChanged(SelectionEvent event){
		
		// The event is not read, so callers pass null.
		if (columnTable.getSelectionCount() > 0) {			
			deleteColumnToolItem.setEnabled(true);
			
			// Relies on vRows and the table items sharing the same indexes.
			VsamDataSetObject row = (VsamDataSetObject) vRows.get(columnTable
					.getSelectionIndex());

			if (row.isValidated()) {
				updateMessage(Messages.SubsSelectionPage_13);
			} else {
				if ((!row.isEmptyObject()) && (row.isValidationAttempted())) {
					updateError(row.getErrMsg() + Messages.SubsSelectionPage_15);
				} else {
					updateMessage(Messages.SubsSelectionPage_14);
				}
			}
		} else {
			deleteColumnToolItem.setEnabled(false);
		}
	}
	/**
	 * Work method for creating the subs
	 * 
	 * @param monitor
	 * @return true when the work is finished
	 */
	protected boolean createSubs(IProgressMonitor monitor) {
		
		// Never changes, so the method reports finished even when a creation fails.
		boolean finished = true;

		int size = vRows.size();
		monitor.beginTask(Messages.SubsSelectionPage_16, size);
		String stmt = "";
		boolean error = false;
		// The loop stops at the first failed creation, so later rows are not created.
		for (int i = 0; (i < size) && (error == false); i++) {

			monitor.worked(1);

			VsamDataSetObject row = (VsamDataSetObject) vRows.get(i);
			if (row.isValidated()) {
				monitor.subTask(row.getTableName());
				monitor.worked(1);
												
				// The second argument tells the statement builder whether "create but do not
				// activate" is chosen.
				stmt = row.buildCreateStatement(null, noButton.getSelection());
				
				// Activation runs only after a successful creation and only for the immediate
				// option; the deferred choice triggers neither.
				if (!createSub(sourceConnection, database, connectionInfo ,row.getSubName(), stmt)) {
					error = true;
				} else if(immediateButton.getSelection()){
					CCCommonFunctions.activateObject(database, row.getSubName());
				}
				
			}
		}
		return finished;
	}
	
	/*
	 * Creates the given subscription.
	 * 
	 * @param connection - source server connection
	 * @return boolean indicating the success (or failure) of the operation
	 */
	private static boolean createSub(Connection connection, CACCatalogDatabase database, ConnectionInfo connectionInfo,    
			
			String subName,String stmt) {
		boolean result = false;
		try {
			OperationCommand op = null;
			int opType = 5;
			String displayName = "Classic Wizard";
			
			// The profile name comes from the connection registered for the database and is shown
			// in the results view with the database name.
			String profileName = DatabaseConnectionRegistry.getConnectionForDatabase(database).getName();
			String databaseName = database.getName();

			op = new OperationCommand(opType, displayName, com.ibm.datatools.data.extensions.Messages.RETURN_ALL_EXE_STARTING, profileName,
					databaseName);

			// Opens a new results view entry for this operation before any status is appended.
			ResultsViewAPI.getInstance().createNewInstance(op, null);
			ResultsViewAPI.getInstance().appendStatusMessage(op,
					NLS.bind(Messages.CREATE_STARTED, new Object[]{subName}));
			ReplVsamPlugin.getDefault().writeLog(IStatus.INFO, IStatus.OK,
					"Creating subscription '" + subName + "'", null);
			// On failure, callCreateSP has already set callErrorMsg, which is added to the failure
			// message below.
			result = callCreateSP(connection, stmt);
			if (result) {
				ResultsViewAPI.getInstance().updateStatus(op,
						3);
				ResultsViewAPI.getInstance().appendStatusMessage(op,
						NLS.bind(Messages.CREATE_COMPLETED, new Object[]{subName}));
			} else {
				ResultsViewAPI.getInstance().updateStatus(op,
						6);
				ResultsViewAPI.getInstance().appendStatusMessage(op,
						NLS.bind(Messages.CREATE_FAILED, new Object[]{subName, callErrorMsg}));
			}
		} catch (Exception ex) {
			// An exception here is only logged; result keeps whatever value it already had.
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK, ex.getMessage(), ex);
		}
		return result;
	}
	
	private static boolean callCreateSP(Connection conn, String statement) {
		CallableStatement callStatement = null;

		try {			
			// The statement text is run as a callable statement; true is returned only if
			// preparing, executing and closing all succeed.
			callStatement = conn.prepareCall(statement);
			callStatement.execute();
			ReplVsamPlugin.getDefault().writeLog(IStatus.INFO,IStatus.OK,
					"Finished execution", null);
		} catch (SQLException exception) {
			SQLException sqlExp = (SQLException) exception;
			String sqlState = sqlExp.getSQLState();
			String sqlCode = Integer.toString(sqlExp.getErrorCode());
			String sqlMsg = sqlExp.getLocalizedMessage();
			String expMsg = exception.toString();
			// SQL Exception
			callErrorMsg = "SQL State = " + sqlState + " SQL Code = " + sqlCode
					+ " SQL Message = " + sqlMsg + " Exception message = "
					+ expMsg;
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK,
					callErrorMsg, exception);
			return false;
		} catch (Exception exception) {
			// Exception Message
			callErrorMsg = exception.toString();
			ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK,
					callErrorMsg, exception);
			return false;
		} finally {
			// Runs after the returns above; a return in this finally block replaces any earlier
			// return value.
			if (callStatement != null) {
				try {
					callStatement.close();
				} catch (Exception exception) {
					// exception message
					callErrorMsg = exception.toString();
					ReplVsamPlugin.getDefault().writeLog(IStatus.ERROR, IStatus.OK,
							"Close exception:", exception);
					// A failed close yields false and overwrites callErrorMsg, even when execute
					// succeeded.
					return false;
				}
			}
		}
		return true;
	}

}
