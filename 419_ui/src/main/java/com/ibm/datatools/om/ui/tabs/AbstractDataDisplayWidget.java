/*
 * Shows the user's selected database tables in a three-column SWT table (name, filter, row limit)
 * and shares the backing lists with an OMOptions object. createControl builds the table and its
 * text cell editors, loads the current selection through populate, and then pushes the lists to
 * OMOptions. Every cell editor value change pushes them again. The three lists stay index-aligned:
 * each PersistentTable that is added gets an empty filter and an empty row limit at the same
 * position.
 */
package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.ui.IAManager;
import com.ibm.datatools.om.ui.util.OMConnectionUtil;

import java.util.ArrayList;
import java.util.HashMap;

import com.ibm.datatools.core.ui.properties.CommonTableCursor;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public abstract class AbstractDataDisplayWidget {
	protected TabFolder tabFolder;
	protected Table exportTable;
	protected TableViewer exportTableViewer;
	/**
	 * Holds one editor per column. createColumns fills the TABLE, FILTER and ROWLIMIT slots, and
	 * createControl then hands the array to the viewer.
	 */
	private CellEditor[] m_editors = new CellEditor[5];
	private CommonTableCursor m_cursor;

	/**
	 * These are parallel lists: position i of m_filters and m_rowLimits belongs to the table at
	 * position i here. getAllTablesAndRels rebuilds all three together.
	 */
	protected ArrayList<PersistentTable> m_allTables = new ArrayList<PersistentTable>();
	protected ArrayList<String> m_filters = new ArrayList<String>();
	protected ArrayList<String> m_rowLimits = new ArrayList<String>();
	

	public static final int TABLE_COL_INDEX = 0;
	public static final int FILTER_COL_INDEX = 1;
	public static final int ROWLIMIT_COL_INDEX = 2;
	
	/**
	 * Only its length, three, is read, and it is used as the table's horizontal span in
	 * createControl.
	 */
	private static final int[] COL_INDEXES = { TABLE_COL_INDEX, FILTER_COL_INDEX,ROWLIMIT_COL_INDEX };
	/**
	 * Column property names in column order; their count also sets the number of GridLayout
	 * columns in the composite.
	 */
	public static final String[] COL_PROPETIES = { "table", "filter", "row_limit" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	protected Composite composite;
	/**
	 * The listner for UI event
	 */
	private ICellEditorListener cellEdtiorListener;
	
	protected  OMOptions omOptions; 
	
	protected  OMOptionsInfo omOptionsInfo;
	
	/**
	 * omOptions must be supplied here before createControl runs, because createControl ends in
	 * addGUIOptInfo, which calls it.
	 */
	public AbstractDataDisplayWidget(final TabFolder migrationTabFolder,OMOptions omOptions ,OMOptionsInfo omOptionsInfo) {
		this.tabFolder = migrationTabFolder;
		this.omOptions = omOptions;
		this.omOptionsInfo = omOptionsInfo;
		
	}
	/**
	 * @wbp.parser.constructor
	 */
	public AbstractDataDisplayWidget() {
		
		
	}
	
	/**
	 * Builds the table, viewer, editors and cursor, then fills the table. The order matters:
	 * createColumns must fill m_editors before setCellEditors hands the array to the viewer, and
	 * the viewer must exist before populate inserts rows.
	 */
	public void createControl(Composite tableComp) {
		

		this.composite = new Composite(tableComp, SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		// This is set after setLayout, but GridLayout reads numColumns when it lays out the
		// composite, so the value still takes effect.
		layout.numColumns = AbstractDataDisplayWidget.COL_PROPETIES.length;

		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 250;
		// Matches the summed column widths set in createColumns: 225 + 150 + 169 = 544.
		gd.widthHint = 544;
		composite.setLayoutData(gd);

		// Create the table
		this.exportTable = new Table(composite, SWT.SINGLE
				| SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		this.exportTable.setHeaderVisible(true);
		this.exportTable.setLinesVisible(true);

		// Add selection listener to table
		this.exportTable.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent event) {
				onSelectionChanged(event);
			}

			public void widgetDefaultSelected(SelectionEvent evt) {

			}

		});

		// Set the layout data
		gd = new GridData(GridData.FILL_BOTH);
		gd.horizontalSpan = AbstractDataDisplayWidget.COL_INDEXES.length;
		this.exportTable.setLayoutData(gd);

		// Create a TableViewer out of the table
		this.exportTableViewer = new TableViewer(this.exportTable);
		// Hash lookup is switched on before populate inserts any rows, so every inserted element
		// is registered for lookup.
		this.exportTableViewer.setUseHashlookup(true);

		// Add columns to the table viewer
		createColumns();

		exportTableViewer.setColumnProperties(AbstractDataDisplayWidget.COL_PROPETIES);
		exportTableViewer.setCellEditors(m_editors);
		exportTableViewer.setLabelProvider(new TableLabelProviderforWidget(this));
		exportTableViewer.setCellModifier(new ColCellModifierForWidget(this));

		// Disable the table by default.
		this.exportTable.setEnabled(false);

		// Set the cursor which works with the table
		m_cursor = new CommonTableCursor(exportTableViewer);
		
		//populate
		populate();
		// Hands the freshly rebuilt lists to omOptions, so it reflects the selection even if the
		// user edits nothing.
		addGUIOptInfo();

	}
	
	/**
	 * Passes the current list objects to omOptions. It is called once at the end of createControl
	 * and again on every cell editor value change.
	 */
	public void addGUIOptInfo(){

		omOptions.setAllTables(m_allTables);
		omOptions.setFilters(m_filters);
		omOptions.setRowLimits(m_rowLimits);
		
	}

	private void createColumns() {
		//Create a listener that pushes edited values into the options
		cellEdtiorListener = new ICellEditorListener(){
				
			public void applyEditorValue() {
				
			}

			public void cancelEditor() {
			}

			// Fires while the editor's value changes, so omOptions is refreshed during editing and
			// not only when an edit is applied.
			public void editorValueChanged(boolean oldValidState, boolean newValidState) {
				addGUIOptInfo();
			}};
		// Create the first column for displaying the table names
		TableColumn tblColumn = new TableColumn(exportTable, SWT.LEFT);
		tblColumn.setText(IAManager.TableColumnTitle);
		tblColumn.setWidth(225);
		// The table-name column is read-only; the filter and row limit columns below are editable
		// text.
		m_editors[TABLE_COL_INDEX] = new TextCellEditor(exportTable, SWT.READ_ONLY);
		m_editors[TABLE_COL_INDEX].addListener(cellEdtiorListener);

		// Create the second column for displaying the filter for the
		// tables
		tblColumn = new TableColumn(exportTable, SWT.LEFT);
		tblColumn.setText(IAManager.FilterColumnTitle);
		tblColumn.setWidth(150);
		m_editors[FILTER_COL_INDEX] = new TextCellEditor(exportTable, SWT.NONE);
		m_editors[FILTER_COL_INDEX].addListener(cellEdtiorListener);
		
		// Create the third column for displaying the row count limit.
		tblColumn = new TableColumn(exportTable, SWT.LEFT);
		tblColumn.setText(IAManager.RowLimitColumnTitle);
		tblColumn.setToolTipText(IAManager.Row_Limit_Tooltip);
		tblColumn.setWidth(169);
		m_editors[ROWLIMIT_COL_INDEX] = new TextCellEditor(exportTable, SWT.NONE);
		m_editors[ROWLIMIT_COL_INDEX].addListener(cellEdtiorListener);
	}

	private void populate() {

		// Reads the objects the user selected, and the lists are rebuilt from this snapshot.
		SQLObject[] selectedObjects=OMConnectionUtil.getUsrSelObjects();
		populateWithObjects( selectedObjects);
		
	}
	
	/**
	 * Reloads the table from another selection: it rebuilds the three lists and inserts every
	 * table row in list order.
	 */
	public void populateWithObjects(SQLObject[] selectedObjects){
		getAllTablesAndRels(selectedObjects);
		SetExportTables(m_allTables.toArray());
	}

	/**
	 * Clears the three lists first, so an empty selection leaves them empty and returns false.
	 * Only PersistentTable objects are kept: for a selection of table A, schema S and table B, the
	 * result is tables [A, B], filters ["", ""] and row limits ["", ""].
	 */
	private boolean getAllTablesAndRels(SQLObject[] selectedObjects) {
		m_allTables.clear();
		m_filters.clear();
		m_rowLimits.clear();
		if(selectedObjects.length==0)
			return false;
		for (int i = 0; i < selectedObjects.length; i++) {
			EObject current = selectedObjects[i];
			if (current instanceof PersistentTable) {
				m_allTables.add((PersistentTable) current);
				m_filters.add("");
				m_rowLimits.add("");
			}
		}
		return true;
	}
		

	/**
	 * Moves the cursor to the newly selected row while keeping it in the column it was already in.
	 */
	private void onSelectionChanged(SelectionEvent evt) {
		m_cursor.setSelection(this.exportTable.getSelectionIndex(),
				m_cursor.getColumn());
	}

	public ArrayList<PersistentTable> getAllTables() {
		return m_allTables;
	}

	public ArrayList<String> getFilters() {
		return m_filters;
	}

	/**
	 * Empties the table and viewer, then inserts each element at its own index, so row i shows
	 * element i of the array.
	 */
	private void SetExportTables(Object[] tables) {
		this.exportTable.clearAll();
		this.exportTableViewer.refresh();
		for (int i = 0; i < tables.length; i++) {
			this.exportTableViewer.insert(tables[i], i);
		}
	}

	/**
	 * Tree content for database navigation: a Database yields its schemas, a Schema its tables and
	 * a BaseTable its foreign keys. getParent walks the same chain upward, from a foreign key to
	 * its table, then to its schema, then to its database.
	 */
	public class TableContentProvider implements ITreeContentProvider {
		public void dispose() {
		}

		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof BaseTable) {
				return ((BaseTable) parentElement).getForeignKeys().toArray();
			} else if (parentElement instanceof Schema) {
				return ((Schema) parentElement).getTables().toArray();
			} else if (parentElement instanceof Database) {
				return ((Database) parentElement).getSchemas().toArray();
			} else
				return new Object[0];
		}

		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof BaseTable) {
				return ((BaseTable) inputElement).getForeignKeys().toArray();
			} else if (inputElement instanceof Schema) {
				return ((Schema) inputElement).getTables().toArray();
			} else if (inputElement instanceof Database) {
				return ((Database) inputElement).getSchemas().toArray();
			} else
				return new Object[0];
		}

		public Object getParent(Object element) {
			if (element instanceof BaseTable) {
				return ((BaseTable) element).getSchema();
			} else if (element instanceof Schema) {
				return ((Schema) element).getDatabase();
			} else if (element instanceof ForeignKey) {
				return ((ForeignKey) element).getBaseTable();
			} else
				return null;
		}

		/**
		 * Answers true for a Database, Schema or BaseTable even when its child list is empty.
		 * Anything else, including a ForeignKey, is treated as a leaf.
		 */
		public boolean hasChildren(Object element) {
			if (element instanceof Schema || element instanceof Database
					|| element instanceof BaseTable)
				return true;
			else
				return false;
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}
	
	/**
	 * @return the m_allTables
	 */
	public ArrayList<PersistentTable> getM_allTables() {
		return m_allTables;
	}

	/**
	 * @param tables the m_allTables to set
	 */
	public void setM_allTables(ArrayList<PersistentTable> tables) {
		// Replaces the list object itself, and omOptions receives the new list at the next
		// addGUIOptInfo call.
		m_allTables = tables;
	}

	/**
	 * @return the m_filters
	 */
	public ArrayList<String> getM_filters() {
		return m_filters;
	}

	/**
	 * @param m_filters the m_filters to set
	 */
	public void setM_filters(ArrayList<String> m_filters) {
		this.m_filters = m_filters;
	}

	/**
	 * Builds the suffix shown with a table's name from the first entry of the row count array
	 * stored under that name, for example {"1200"} gives "(1200)". A missing map, a missing entry
	 * or a null first value gives an empty string.
	 */
	protected static String getTableDisplayName(
			PersistentTable table, OMOptionsInfo omOptionsInfo) {
		String result = "";
		HashMap<String, String[]> rowCountColleaction = omOptionsInfo.getTableRowcountMap();
		if(rowCountColleaction != null){
			String[] rowCounts = rowCountColleaction.get(table.getName());
			if(rowCounts != null){
				String rowCount = rowCounts[0];
				if(rowCount!=null)
					result = new StringBuilder("(").append(rowCount).append(")").toString();
			}
		}
		return result;
	}
	
	public Composite getComposite(){
		return this.composite;
	}
	
	/**
	 * Returns the viewer built in createControl; it is null until createControl has run.
	 */
	public TableViewer getTableFilter(){
		return this.exportTableViewer;
	}
	
}
