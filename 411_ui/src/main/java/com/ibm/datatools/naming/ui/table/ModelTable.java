package com.ibm.datatools.naming.ui.table;

import com.ibm.datatools.naming.ui.editors.GlossaryTableCursor;
import com.ibm.datatools.naming.ui.util.ModelContentProvider;
import com.ibm.datatools.naming.ui.util.ModelLabelProvider;
import com.ibm.datatools.naming.ui.util.ModelSorter;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/**
 * This class is a convenience class that initializes UI
 * controls needed to build a tabular view of a SQLObject model object.
 * 
 * The table consists of a Composite, a Table, a TableViewer, IColumns,
 * a ModelSorter, a GlossaryTableCursor, a ModelLabelProvider, and a
 * ModelContentProvider.
 * 
 * ModelTable has getters for the composite, the table, the viewer and
 * the cursor.  These objects can be further customized as per the user's needs.  
 *
 */
public class ModelTable 
{
	private SQLObject inputObject;
	Table table;
	ModelTableViewer tableViewer;
	private Composite tableComposite;
	protected IColumn[] columns = new IColumn[0];
	protected ModelSorter columnSorter;
	protected GlossaryTableCursor cursor;
	private Composite parentComposite;
	
	/**
	 *	Instantiates the table, a viewer, and any columns with header titles that the
	 *	table will always have.
	 *	
	 *	@param parent Composite - must be instantiated
	 *	@param columns - an array of objects that implement IColumn interface
	 */
	public ModelTable(Composite parent, IColumn columns[]) 
	{
		// With a null parent nothing is built, so the table, viewer and cursor stay null; every
		// later caller must check for that.
		super();
		if(parent==null)
			return;
		parentComposite = parent;
		if(columns!=null)
			this.columns = columns;
		// The sorter gets the final column array, which is empty rather than null when no columns
		// were passed.
		columnSorter = new ModelSorter(this.columns);
		// The order matters: the table needs its composite, the viewer needs the table, and
		// columns, cell editors and cursor all need the viewer.
		createTableComposite();
		createTable();
		createTableViewer();
		createColumns();
		createCellEditors();
		createCursor();
	}

	private void createTableComposite()
	{
		// Table composite
		tableComposite = new Composite(parentComposite, SWT.FLAT | SWT.BORDER);
		tableComposite.setBackground(parentComposite.getBackground());
		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		tableComposite.setLayout(gridLayout);
		
	}

	private void createTable() {
		table = new Table(tableComposite, SWT.FULL_SELECTION | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);

		table.setHeaderVisible(true);

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL
							| GridData.VERTICAL_ALIGN_FILL
							| GridData.GRAB_HORIZONTAL
							| GridData.GRAB_VERTICAL);
		// A small height hint with zero width lets the grab flags size the table to the space it
		// gets rather than to its contents.
		data.heightHint = 50;
		data.widthHint = 0;
		table.setLayoutData(data);
		table.setLinesVisible(true);
	}
	
	private void createTableViewer() 
	{
		tableViewer = new ModelTableViewer(table);
		// Hash lookup makes the viewer map elements to rows through equals and hashCode, so model
		// objects must keep these stable while shown.
		tableViewer.setUseHashlookup(true);

		// Create the column IDs array
		tableViewer.setColumnProperties(getColumnPropertyIDs());
		// Set sorter and content and label providers on the table viewer
		tableViewer.setSorter(columnSorter);
		tableViewer.setContentProvider(new ModelContentProvider());
		tableViewer.setLabelProvider(new ModelLabelProvider(columns));
	}

	private void createCellEditors()
	{
		// Cell editors are installed only when at least one column is editable; otherwise the
		// viewer is left read-only.
		if(getTableViewer()==null||getTable()==null||columns==null)
			return;
		boolean edit = false;
		for(int i=0; !edit&&i<columns.length; i++)
			edit = columns[i].isEditable();
		if(!edit)
			return;
		// Editors are indexed by column position and must line up with the property IDs set on the
		// viewer.
		CellEditor[] cellEditors = new CellEditor[columns.length];
		for(int i=0; i<columns.length; i++)
			cellEditors[i] = columns[i].getCellEditor(getTable());
		getTableViewer().setCellEditors(cellEditors);
		getTableViewer().setCellModifier(new ModelTableCellModifier(columns));
	}
	
	public void addFilter(ViewerFilter filter)
	{
		if(filter!=null&&getTableViewer()!=null)
		{
			getTableViewer().addFilter(filter);
			getTableViewer().refresh();
		}
	}
	
	/**
	 * Creates the table columns and the header listener that sorts by a column
	 */
	private void createColumns() 
	{
		// Create the columns
		int columnCount = columns.length;

		// With no columns there is no header listener and no initial sort column, since column 0
		// would not exist.
		if(columnCount==0)
			return;
		
		// Create the column header selection listener
		SelectionListener headerListener = new SelectionAdapter() 
		{
			public void widgetSelected(SelectionEvent e) 
			{
				// The column index comes from the widget's position in the table, which matches
				// the columns array because columns are created in array order.
				int columnIndex = getTable().indexOf((TableColumn) e.widget);
				IColumn column = columns[columnIndex];
				// The cursor column is read before sorting, because refresh moves the cursor to
				// column 0.
				int oldCursorColumn = 0;
				if(cursor!=null)
					oldCursorColumn = cursor.getColumn();
				// A second click on the current top column reverses its direction; a click on
				// another column makes it the top sort column.
				if (column.equals(columnSorter.getTopColumn()))
					columnSorter.reverseTopSortColumn();
				else
					columnSorter.setTopSortColumn(column);
				getTable().setSortColumn(getTable().getColumn(columnIndex));
				// The sorter direction is 1 for ascending and -1 for descending, and any other
				// value shows no arrow.
				if(columnSorter.getTopSortColumnDirection()==1)
					getTable().setSortDirection(SWT.UP);
				else if(columnSorter.getTopSortColumnDirection()==-1)
					getTable().setSortDirection(SWT.DOWN);
				else
					getTable().setSortDirection(SWT.NONE);
				getTableViewer().refresh();
				if(cursor!=null)
				{
					// If there is a cursor, then move it to where it was again if possible
					StructuredSelection selection = (StructuredSelection)getTableViewer().getSelection();
					if(selection==null||selection.isEmpty())
						return;
					Object obj = selection.getFirstElement();
					if(obj instanceof SQLObject)
					{
						// After the refresh the cursor returns to the first selected object, in
						// the column it had before the click.
						cursor.setSelection((SQLObject)obj, oldCursorColumn, false);
					}
				}
			}
		};

		TableLayout layout = new TableLayout();
		table.setLayout(layout);

		table.setHeaderVisible(true);

		for (int i = 0; i < columnCount; i++) 
		{
			IColumn column = columns[i];

			layout.addColumnData(column.getColumnLayoutData());
			TableColumn tc = new TableColumn(getTable(), SWT.LEFT, i);
			tc.setResizable(column.getColumnLayoutData().resizable);
			tc.setText(column.getColumnHeaderText());
			tc.addSelectionListener(headerListener);
		}
		
		// The first column sets the initial sort arrow from its own initial direction.
		IColumn column = columns[0];
		
		// Sort the first column
		getTable().setSortColumn(getTable().getColumn(0));
		int initialSortDirection = column.getInitialSortDirection();
		if(initialSortDirection==1)
			getTable().setSortDirection(SWT.UP);
		else if(initialSortDirection==-1)
			getTable().setSortDirection(SWT.DOWN);
		else
			getTable().setSortDirection(SWT.NONE);
		getTableViewer().refresh();
	}
	
	/**
	 * Create the GlossaryTableCursor
	 */
	public void createCursor() 
	{
		if(getTableViewer()==null||getTable()==null)
			return;
		// Make sure there is something editable before creating the cursor
		boolean edit = false;
		// With no editable column no cursor is made, and getCursor returns null.
		for(int i=0; !edit&&i<columns.length; i++)
			edit = columns[i].isEditable();
		if(!edit)
			return;
		cursor = new GlossaryTableCursor(getTableViewer());
		// The viewer is told about the cursor so that its refresh can move the cursor onto the
		// selection.
		tableViewer.setCursor(cursor);
		// Add a selection listener to the cursor
		cursor.addSelectionListener(new SelectionAdapter() 
		{
			// This is called when the user selects a cell
			public void widgetSelected(SelectionEvent e) 
			{
				// Set the selection of the viewer to be equal to the cursor's
				// position
				getTableViewer().setSelection((new StructuredSelection(getTableViewer().getElementAt(getTable().indexOf(cursor.getRow())))));
			}

			// This is called when the user indicates that they are
			// finished with the cursor (i.e. by pressing Return)
			public void widgetDefaultSelected(SelectionEvent e) 
			{
				// Start editing the selected element in the cursor's column
				final int column = cursor.getColumn();
				// Pressing Return opens the editor for the selected element in the cursor's
				// current column.
				IStructuredSelection selection = (IStructuredSelection) getTableViewer().getSelection();
				if (!selection.isEmpty())
							getTableViewer().editElement(selection.getFirstElement(), column);
			}
		});

		// Add a key listener to the cursor
		cursor.addKeyListener(new KeyAdapter() 
		{
			public void keyPressed(KeyEvent e) 
			{
				// Hide the cursor while CTRL or SHIFT is in use
				if (e.keyCode == SWT.CTRL || e.keyCode == SWT.SHIFT || (e.stateMask & SWT.CTRL) != 0
						|| (e.stateMask & SWT.SHIFT) != 0)
				cursor.setVisible(false);
			}
		});

		getTable().addKeyListener(new KeyAdapter() 
		{
			public void keyReleased(KeyEvent e) 
			{
				// This ignores the release of one modifier while the other is still held, and any
				// release with a modifier still down, so the cursor only comes back once both are
				// up.
				if ((e.keyCode == SWT.CTRL && (e.stateMask & SWT.SHIFT) != 0)
						|| (e.keyCode == SWT.SHIFT && (e.stateMask & SWT.CTRL) != 0)) return;
				if (e.keyCode != SWT.CTRL && (e.stateMask & SWT.CTRL) != 0)
				return;
				if (e.keyCode != SWT.SHIFT && (e.stateMask & SWT.SHIFT) != 0)
				return;

				TableItem[] selection = getTable().getSelection();
				if(getTable().getItemCount()>0)
				{
					// With no selection, the cursor goes to the top visible row.
					TableItem row = (selection.length == 0) ? getTable().getItem(getTable().getTopIndex()) : selection[0];
					getTable().showItem(row);
					cursor.setSelection(row, cursor.getColumn());
					cursor.setVisible(true);
					cursor.setFocus();
				}
			}
		});
	}
	
	/**
	 * 	Returns the cursor of the table
	 *	
	 * 	@return GlossaryTableCursor - may be null
	 */
	public GlossaryTableCursor getCursor() {
		return cursor;
	}
	
	/**
	 * 	Returns the user interface component that displays the
	 *	model objects.
	 *	
	 *  @return Table
	 */
	public Table getTable() {
		return table;
	}
	
	/**
	 * 	Returns the viewer of the table that displays the
	 *	model objects.
	 *	
	 *  @return ModelTableViewer
	 */
	public ModelTableViewer getTableViewer() {
		return tableViewer;
	}
	
	/**
	 * 	Returns the underlying model object of the table.
	 *	
	 *  @return SQLObject
	 */
	protected SQLObject getInputObject() {
		return inputObject;
	}
	
	/**
	 * 	Sets the underlying input change causing the table to update
	 *	with the new data.
	 *	
	 *  @param obj
	 */
	public void update(final SQLObject obj)
	{
		inputObject = obj;
		if(getTableViewer()!=null)
			getTableViewer().setInput(obj);
	}
	
	/**
	 * 	Point to a new label provider
	 *	
	 *  @param labelProvider
	 */
	public void setLabelProvider(IBaseLabelProvider labelProvider)
	{
		if(labelProvider!=null&&getTableViewer()!=null)
		{
			getTableViewer().setLabelProvider(labelProvider);
			getTableViewer().refresh();
		}
	}
	
	/**
	 * 	Point to a new content provider
	 * 
	 *  @param contentProvider - must implement IStructuredContentProvider
	 */
	public void setContentProvider(IStructuredContentProvider contentProvider)
	{
		if(contentProvider!=null&&getTableViewer()!=null)
		{
			getTableViewer().setContentProvider(contentProvider);
			getTableViewer().refresh();
		}
	}
	
	/**
	 * 	Returns an array of the column property ids
	 *	
	 *  @return String[]
	 */
	public String[] getColumnPropertyIDs()
	{
		if(columns==null)
			return new String[0];
		String[] ids = new String[columns.length];
		for(int i=0; i<columns.length; i++)
			if(columns[i].getColumnHeaderText()!=null)
				ids[i] = columns[i].getColumnPropertyID();
			else
				ids[i]="";
		return ids;
	}
	
	/**
	 *	Deals with selection after deleting, etc.
	 *	
	 *	@param index int
	 */		
	public void refreshSelectionAfterRemovalAtIndex(int index)
	{
		// Call this after the viewer has removed the element; index is the row it had.
		if(getTable().getItemCount()==0)
		{
			getTable().deselectAll();
			getTableViewer().refresh();
		}
		// A single entry is left, select it
		else if(getTable().getItemCount()==1)
		{
			getTable().select(0);
			getTableViewer().setSelection(new StructuredSelection(getTableViewer().getElementAt(0)));
			getTableViewer().refresh();
		}
		// There is more than one guy and the first one was just removed, set selection to new first guy
		else if(index==0&&getTable().getItemCount()>0)
		{
			getTable().select(0);
			getTableViewer().setSelection(new StructuredSelection(getTableViewer().getElementAt(0)));
			getTableViewer().refresh();
		}
		// The removed index is past the end, select the last entry
		else if(index>0&&index>=getTable().getItemCount())
		{
			getTable().select(getTable().getItemCount()-1);
			getTableViewer().setSelection(new StructuredSelection(getTableViewer().getElementAt(getTable().getItemCount()-1)));
			getTableViewer().refresh();			
		}
		// We removed one somewhere in the middle, keep the index the same
		// This assumes that the viewer sorts the list the same way before and after the removal operation
		else if(index>0&&index<getTable().getItemCount())
		{
			getTable().select(index);
			getTableViewer().setSelection(new StructuredSelection(getTableViewer().getElementAt(index)));
			getTableViewer().refresh();
		}
	}
	
	/**
	 *	Refresh the columns from the array.
	 */		
	public void refreshColumnLayout()
	{
		// Only layout data and resizability are reapplied; the table must already have one column
		// for each array entry.
		if(table==null||columns.length==0)
			return;
		TableLayout layout = new TableLayout();
		getTable().setLayout(layout);
		for(int i=0; i<columns.length; i++)
		{
			IColumn column = columns[i];
			layout.addColumnData(column.getColumnLayoutData());
			getTable().getColumn(i).setResizable(column.getColumnLayoutData().resizable);
		}
	}
	
	/**
	 * 	Returns the Composite that sits between the page and the table.
	 *  @return Composite
	 */
	public Composite getTableComposite()
	{
		return tableComposite;
	}
}
