/*
 * Builds the wizard's first page, which lists the tables and foreign keys of the selected model in
 * a five-column table viewer. createControl creates two buttons and the table, then attaches the
 * columns, cell editors, label provider and a ColCellModifier, and fills the rows from the
 * wizard's selection. Column positions are tied together by the *_COL_INDEX constants, the
 * COL_PROPETIES names and the m_editors slots, so all three must keep the same order.
 * m_exportSelection holds every row currently in the viewer, so that SetExportTables can remove
 * the old rows before inserting new ones. The "..." button opens a checked tree dialog, and its
 * result replaces the rows.
 */
package com.ibm.datatools.project.ui.rda.extensions.wizards.export.optim;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;
import com.ibm.datatools.internal.core.util.ModelHelper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.dialogs.CheckedTreeSelectionDialog;
import org.eclipse.ui.dialogs.ElementTreeSelectionDialog;

public class ExportToOptimSourceWizardPage   extends WizardPage {
	/**
	 * Shared by all instances of the page.
	 */
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	private	Text headTableText;		
	/**
	 * The row chosen as head through ColCellModifier; null until one is picked.
	 */
	private	BaseTable	m_headTable;
	private Table exportTable;
	protected TableViewer exportTableViewer;
	/**
	 * One editor per column, filled by createColumns; setCellEditors must see the array after it
	 * is filled.
	 */
	private CellEditor[] m_editors = new CellEditor[5];
	public static final int HEAD_COL_INDEX = 0; 
	public static final int TABLE_FK_COL_INDEX = 1; 
	public static final int FILTER_COL_INDEX = 2; 
	public static final int ROWCOUNT_COL_INDEX = 3;
	public static final int COMMENT_COL_INDEX = 4;
	private static final int[] COL_INDEXES = {0,1,2,3,4};
	/**
	 * ColCellModifier compares the edited property with the entries at HEAD_COL_INDEX and
	 * FILTER_COL_INDEX, so renaming or reordering these entries changes which columns can be
	 * edited.
	 */
	public static final String[] COL_PROPETIES = {"head","table_fk","filter","row_count","documentation"};
	/**
	 * The keys are the rows on display and the values are always empty strings; Hashtable throws
	 * on a null key, so a null row cannot be stored.
	 */
	protected Hashtable<SQLObject, String> m_exportSelection = new Hashtable<SQLObject, String>();

	public ExportToOptimSourceWizardPage() {
		super("Select Source");
		setTitle("Select and Sub-set Source");
		setDescription("Select and sub-set source tables and rows");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {		
		Composite composite = new Composite(parent, SWT.NONE);
		
		GridLayout layout = new GridLayout();
		
		composite.setLayout(layout);
		
		// Setting numColumns after setLayout still works, because GridLayout reads the field when
		// it lays out the composite.
		layout.numColumns = 2;
		
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL);
		// Preferred size hints of 600 by 350 pixels give the page a starting size.
		gd.heightHint = 350;
		gd.widthHint = 600;
		composite.setLayoutData(gd);
		
		Button newButton = new Button(composite, SWT.PUSH);
		newButton.setText("...");
		newButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent evt) {
			}

			public void widgetSelected(SelectionEvent evt) {
				// Replaces the listed rows with whatever the user checks in the dialog.
				onBrowseExportTables();				
			}
			
		});
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		newButton.setLayoutData(gd);
		
		Button calButton = new Button(composite, SWT.PUSH);
		calButton.setText("Calculate");
		calButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent evt) {
			}

			public void widgetSelected(SelectionEvent evt) {
			}
			
		});
		gd = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		calButton.setLayoutData(gd);
		
		// SINGLE and FULL_SELECTION let the user select one whole row at a time.
		exportTable = new Table(composite, SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		exportTable.setHeaderVisible(true);

		gd = new GridData(GridData.FILL_BOTH);
		// Spans both layout columns, so the table sits under the two buttons.
		gd.horizontalSpan = 2;
		exportTable.setLayoutData(gd);
		
		// configure table viewer
		exportTableViewer = new TableViewer(exportTable);
		// Hash lookup maps each model element to its table item, so that update(element, ...) in
		// ColCellModifier finds the row quickly.
		exportTableViewer.setUseHashlookup(true);
		// Must run before setCellEditors, because createColumns is what fills m_editors.
		createColumns();
		exportTableViewer.setColumnProperties(COL_PROPETIES);
		exportTableViewer.setCellEditors(m_editors);		
		// Type 1 makes the label provider treat the head column specially for rows that are not
		// base tables.
		exportTableViewer.setLabelProvider(new TableLabelProvider(this, 1));
	
		// Add the cell modifier.
		exportTableViewer.setCellModifier(new ColCellModifier(this));			
		// populate calls getWizard, so the page must already belong to an ExportToOptimWizard when
		// createControl runs.
		populate(); 
		
		setControl(composite);
	}
	
    private void createColumns()
    {
        TableColumn tblColumn;
        
        tblColumn = new TableColumn(exportTable, SWT.RIGHT);
        tblColumn.setText("Head");
        tblColumn.setWidth(50);
        // A checkbox editor deals in Boolean values, which matches the Boolean that
        // ColCellModifier.getValue returns for the head column.
        m_editors[0] = new CheckboxCellEditor(exportTable);
        
        tblColumn = new TableColumn(exportTable, SWT.LEFT);
        tblColumn.setText("Table");
        tblColumn.setWidth(200);
       	// Read-only, and ColCellModifier refuses edits to this column anyway.
       	m_editors[1] = new TextCellEditor(exportTable, SWT.READ_ONLY); 

        tblColumn = new TableColumn(exportTable, SWT.LEFT);
        tblColumn.setText("Filter");
        tblColumn.setWidth(120);
    	// The only text column created without READ_ONLY.
    	m_editors[2] = new TextCellEditor(exportTable, SWT.NONE);
        
        tblColumn = new TableColumn(exportTable, SWT.LEFT);
        tblColumn.setText("Row Count");
        tblColumn.setWidth(80);
       	m_editors[3] = new TextCellEditor(exportTable, SWT.READ_ONLY); 

        tblColumn = new TableColumn(exportTable, SWT.LEFT);
        tblColumn.setText("Documentation");
		tblColumn.setWidth(150);
		m_editors[4] = new TextCellEditor(exportTable, SWT.READ_ONLY); 
    }
    
    private void populate(){
		// The cast assumes the owning wizard is an ExportToOptimWizard; any other selection type
		// leaves the table empty.
		EObject sel = ((ExportToOptimWizard)getWizard()).getSelection();

		if (sel != null ) {
			if (sel instanceof Schema) {
				populateWithSchema((Schema)sel);
			}
			else if (sel instanceof Database && !((Database)sel).getSchemas().isEmpty()){
				// Only the first schema of a database is used; a database with no schemas leaves
				// the table empty.
				populateWithSchema((Schema)((Database)sel).getSchemas().get(0));
			}
		}
	}
    
    private void populateWithSchema(Schema schema){
    	// Each base table is followed directly by its foreign keys. Tables A (keys f1, f2), view V
    	// and B give A, f1, f2, B, because any table that is not a BaseTable is skipped along with
    	// its keys.
    	ArrayList list = new ArrayList();
    	Iterator itor = schema.getTables().iterator();
		while (itor.hasNext()) {
			org.eclipse.datatools.modelbase.sql.tables.Table aTable = (org.eclipse.datatools.modelbase.sql.tables.Table)itor.next();
			if (aTable instanceof BaseTable){
				list.add(aTable);
				Iterator fkItor = ((BaseTable)aTable).getForeignKeys().iterator();
				while (fkItor.hasNext()) {
					ForeignKey fk = (ForeignKey)fkItor.next();
					list.add(fk);
				}
			}
		}
		
		// Row order in the viewer follows the list order.
		SetExportTables(list.toArray());
    }
    
	/**
	 * Returns an empty string when no head is set; the label provider compares row names against
	 * this value.
	 */
	public String getHeadTableName() {
		if( m_headTable != null )
			return m_headTable.getName();
		else
			return "";
	}
	
	public BaseTable getHeadTable () {
		return m_headTable;
	}
	
	public void setHeadTable(BaseTable table) {
		m_headTable = table;
	}
	
	/**
	 * Opens a single-choice tree over the wizard's selection, and a BaseTable result is passed to
	 * SetHeadTable.
	 */
	private void onBrowseHeadTable(){
		ElementTreeSelectionDialog dlg = new ElementTreeSelectionDialog(Display.getCurrent().getActiveShell(),
				new TableLabelProvider(), new TableContentProvider());

		dlg.setInput(((ExportToOptimWizard)getWizard()).getSelection());
		dlg.setTitle("Select an Export Head Table");
		dlg.setMessage("Select a table as export head table");
		dlg.setAllowMultiple(false);
		dlg.open();
		if (dlg.getReturnCode() == dlg.OK){
			Object[] results = dlg.getResult();
			if (results[0] instanceof BaseTable){
				SetHeadTable((BaseTable)results[0]);
			}
		}
	}
	
	/**
	 * The checked dialog can return any mix of databases, schemas, tables and keys, and every
	 * checked element becomes a row.
	 */
	private void onBrowseExportTables(){
		CheckedTreeSelectionDialog dlg = new CheckedTreeSelectionDialog(Display.getCurrent().getActiveShell(),
				new TableLabelProvider(), new TableContentProvider());
		
		dlg.setTitle("Select Tables to Export");
		dlg.setMessage("Select tables to export");
		dlg.setInput(((ExportToOptimWizard)getWizard()).getSelection());
	    dlg.open();
	    if (dlg.getReturnCode() == dlg.OK){
	    	Object[] results = dlg.getResult();
	    	SetExportTables(results);
	    }
	}
	
	private void SetHeadTable(BaseTable table){
		headTableText.setText(table.getName());
	}
	
	private void SetExportTables(Object[] tables){
		// The previous rows are removed by their keys before the map is cleared; without this step
		// the old rows would stay in the viewer.
		exportTableViewer.remove(m_exportSelection.keySet().toArray());
		m_exportSelection.clear();
		
		for (int i =0;i<tables.length;i++) {
			// Inserting at index i keeps the rows in the order of the array.
			exportTableViewer.insert(tables[i],i);
			// The cast holds for the model elements that TableContentProvider hands to the
			// dialogs.
			m_exportSelection.put((SQLObject) tables[i],"");
		}
	}

	/**
	 * Presents the model as a tree of database, then schemas, then tables, then a base table's
	 * foreign keys. getElements mirrors getChildren so that the dialog input can sit at any of
	 * these levels.
	 */
	public class TableContentProvider implements ITreeContentProvider {

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
		 */
		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof BaseTable){
				return ((BaseTable)parentElement).getForeignKeys().toArray();
			}
			else 
			if (parentElement instanceof Schema) {
				return ((Schema)parentElement).getTables().toArray();
			}
			else if (parentElement instanceof Database) {
				return ((Database) parentElement).getSchemas().toArray();
			}
			else
				return new Object[0];
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof BaseTable){
				return ((BaseTable)inputElement).getForeignKeys().toArray();
			}	else if (inputElement instanceof Schema) {
				return ((Schema)inputElement).getTables().toArray();
			}
			else if (inputElement instanceof Database) {
				return ((Database) inputElement).getSchemas().toArray();
			}
			else
				return new Object[0];
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
		 */
		public Object getParent(Object element) {
			if (element instanceof BaseTable){
				return ((BaseTable)element).getSchema();
			}else if (element instanceof Schema) {
				// ModelHelper finds the database that owns the schema.
				return ModelHelper.getDatabase((Schema)element);
			} else if (element instanceof ForeignKey){
				return ((ForeignKey)element).getBaseTable();
			}
			// Databases and all other elements have no parent, so they act as roots.
			return null;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
		 */
		public boolean hasChildren(Object element) {
			// Returns true even for a schema or base table with no children, so an expand arrow
			// may show over an empty branch.
			if ((element instanceof Schema) || (element instanceof Database) || (element instanceof BaseTable)){
				return true;
			}
			return false;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
		
	}
	
}
