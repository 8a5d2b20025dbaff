/*
 * Runs a two-list picker dialog that moves the columns of a container between an available list
 * and a dimension list and returns the dimension list as its result. setInput stores the container
 * and an index; createDialogArea builds a three-column grid with the available table, a column of
 * four move buttons and the selected table, then calls initializeContents to feed both viewers.
 * Each viewer has its own content provider holding an ArrayList of Column objects; the move
 * buttons take columns out of one provider and put them into the other, and each provider
 * refreshes its own viewer. When the dialog is confirmed, computeResult hands over the selected
 * provider's list.
 */
package com.ibm.datatools.db2.luw.storage.ui.properties.tableDimension;

import com.ibm.datatools.db2.luw.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.ColumnLabelProvider;
import com.ibm.db.models.db2.DB2Index;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.dialogs.SelectionStatusDialog;

public class SlushBucketDialog extends SelectionStatusDialog {

	private ScrolledComposite columnsScroll;
	private TableViewer columns;
	private ColumnsContentProvider columnsContent;
	private Button add;
	private Button remove;
	private ScrolledComposite selectedColumnsScroll;
	private TableViewer selectedColumns;
	/**
	 * Both inputs are read when createDialogArea runs, so setInput must be called before the
	 * dialog is opened.
	 */
	private SQLObject inputContainer;
	private DB2Index inputIndex;
	private SelectedColumnsContentProvider selectedColumnsContent;

	
	public SlushBucketDialog(Shell parentShell) {
		super(parentShell);
		
	}

	/**
	 * The index supplies the starting dimension columns, and the available provider also uses it
	 * to leave those columns out.
	 */
	public void setInput(SQLObject container, DB2Index index)
	{
		inputContainer = container;
		inputIndex = index;
	}
	
	protected Control createDialogArea(Composite parent) {
		GridData gridData = null;
		
		Composite composite = (Composite)super.createDialogArea(parent);

		composite.setFont(parent.getFont());
		
		// Grid columns: available list, move buttons, selected list; the description label below
		// spans all three.
		GridLayout layout = new GridLayout(3, false);
        composite.setLayout(layout);
        
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 350;
        gridData.heightHint = 300;
        gridData.grabExcessHorizontalSpace = true;
        gridData.horizontalSpan = 2;
        composite.setLayoutData(gridData);

		Label desc = new Label(composite, SWT.NONE);
		desc.setText(ResourceLoader.INSTANCE.queryString("DATATOOLS_DB2_LUW_DIMENSION_EDIT_DIALOG_DESC"));
		gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = false;
        gridData.horizontalSpan = 3;
		
        desc.setLayoutData(gridData);
		
		Composite columnsComposite = new Composite(composite, SWT.NONE);
        layout = new GridLayout(1, false);
        columnsComposite.setLayout(layout);
        gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalSpan = 1;
        columnsComposite.setLayoutData(gridData);
		
		Label columnsLabel = new Label(columnsComposite, SWT.LEFT);
		gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = false;
        gridData.horizontalSpan = 2;
        gridData.verticalIndent = 10;
        columnsLabel.setLayoutData(gridData);
        columnsLabel.setText("Available Columns:");
        
        columnsScroll = new ScrolledComposite(columnsComposite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        columnsScroll.setExpandHorizontal(true);
        columnsScroll.setExpandVertical(true);
        gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalSpan = 1;
        columnsScroll.setLayoutData(gridData);

        // SWT.MULTI allows several columns to be selected and moved in one click.
        columns = new TableViewer(columnsScroll, SWT.MULTI);
        
        columnsScroll.setContent(columns.getTable());
        TableColumn column = new TableColumn(columns.getTable(), SWT.LEFT);
        column.setMoveable(false);
        column.setResizable(false);
		// The table has a single column that cannot be resized, so on each resize it is set to the
		// table's client width to fill the visible area.
		columns.getTable().addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				 columns.getTable().getColumn(0).setWidth(columns.getTable().getClientArea().width);
			}
		});
        
        columns.setContentProvider(columnsContent = new ColumnsContentProvider());
        columns.setLabelProvider(new ColumnLabelProvider());
        
		Composite buttonComposite = new Composite(composite, SWT.NONE);
        layout = new GridLayout(1, false);
        buttonComposite.setLayout(layout);
        add = new Button(buttonComposite, SWT.CENTER);
        add.setText(ResourceLoader.INSTANCE.queryString("PathmapsPreferencePage_addChevron"));
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = false;
        gridData.horizontalSpan = 1;
        add.setLayoutData(gridData);
        Button addAll = new Button(buttonComposite, SWT.CENTER);
        addAll.setText(ResourceLoader.INSTANCE.queryString("PathmapsPreferencePage_addAllChevron"));
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = false;
        addAll.setLayoutData(gridData);
        remove = new Button(buttonComposite, SWT.CENTER);
        remove.setText(ResourceLoader.INSTANCE.queryString("PathmapsPreferencePage_removeChevron"));
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = false;
        gridData.horizontalSpan = 1;
        gridData.verticalIndent = 10;
        remove.setLayoutData(gridData);
        Button removeAll = new Button(buttonComposite, SWT.CENTER);
        removeAll.setText(ResourceLoader.INSTANCE.queryString("PathmapsPreferencePage_removeAllChevron"));
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = false;
        gridData.horizontalSpan = 1;
        removeAll.setLayoutData(gridData);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.grabExcessHorizontalSpace = false;
        gridData.grabExcessVerticalSpace = false;
        gridData.horizontalSpan = 1;
        buttonComposite.setLayoutData(gridData);
        
		Composite selectedColumnsComposite = new Composite(composite, SWT.NONE);
        layout = new GridLayout(1, false);
        selectedColumnsComposite.setLayout(layout);
        gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalSpan = 1;
        selectedColumnsComposite.setLayoutData(gridData);

		Label selectedColumnsLabel = new Label(selectedColumnsComposite, SWT.LEFT);
		gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = false;
        gridData.horizontalSpan = 1;
        gridData.verticalIndent = 10;
        selectedColumnsLabel.setLayoutData(gridData);
        selectedColumnsLabel.setText("Dimension Columns:");
        
        selectedColumnsScroll = new ScrolledComposite(selectedColumnsComposite, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
        selectedColumnsScroll.setExpandHorizontal(true);
        selectedColumnsScroll.setExpandVertical(true);
        gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalSpan = 1;
        selectedColumnsScroll.setLayoutData(gridData);
        
        selectedColumns = new TableViewer(selectedColumnsScroll, SWT.MULTI);
        selectedColumnsScroll.setContent(selectedColumns.getTable());
        column = new TableColumn(selectedColumns.getTable(), SWT.LEFT);
        column.setMoveable(false);
        column.setResizable(false);
		selectedColumns.getTable().addControlListener(new ControlAdapter() {
			public void controlResized(ControlEvent e) {
				 selectedColumns.getTable().getColumn(0).setWidth(selectedColumns.getTable().getClientArea().width);
			}
		});
        selectedColumns.setContentProvider(selectedColumnsContent = new SelectedColumnsContentProvider());
        selectedColumns.setLabelProvider(new ColumnLabelProvider());
        // On a resize of the whole dialog area, the minimum sizes of both scroll panes are
        // recomputed.
        composite.addControlListener(new ControlAdapter() {

			@Override
			public void controlResized(ControlEvent arg0) {
				adjustScrollpanes();	
			}
        	
        });
        
        // Selecting in one list clears the other list's selection. The clearing fires that list's
        // listener with an empty selection, which the isEmpty check ignores, so the two listeners
        // do not keep triggering each other.
        columns.addSelectionChangedListener(new ISelectionChangedListener(){
			public void selectionChanged(SelectionChangedEvent event) {
				if (!event.getSelection().isEmpty()) {
					selectedColumns.setSelection(new StructuredSelection());
					remove.setEnabled(true);
					if (!validateAdditions((IStructuredSelection) event.getSelection(), true)) {
						add.setEnabled(false);
					}
					else {
						// Clearing the message removes any status text left from an earlier
						// selection.
						setMessage(null);
						add.setEnabled(true);
					}
				}
			}});
        
        selectedColumns.addSelectionChangedListener(new ISelectionChangedListener(){
			public void selectionChanged(SelectionChangedEvent event) {
				if (!event.getSelection().isEmpty()) {
					add.setEnabled(true);
					columns.setSelection(new StructuredSelection());
					if (!validateRemovals((IStructuredSelection) event.getSelection(), true)) {
						remove.setEnabled(false);
					}
					else {
						setMessage(null);
						remove.setEnabled(true);
					}
				}
			}});

        // The selection is read once before the loop; each column moves to the selected list, and
        // both providers refresh their viewers on every move.
        add.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				IStructuredSelection selection = (IStructuredSelection) columns.getSelection();
				Iterator iter = selection.iterator();	
				while (iter.hasNext()) {
					Column col = (Column) iter.next();
					columnsContent.remove(col);
					selectedColumnsContent.add(col);	
					adjustScrollpanes();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
        
        });
        
        addAll.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent arg0) {
			}

			public void widgetSelected(SelectionEvent arg0) {
				// getElements ignores its argument, so null is passed. The array is a copy, so
				// removing from the provider inside the loop does not disturb the iteration.
				Object[] items = columnsContent.getElements(null);
				// Walking from the end appends the columns in reverse: available [A, B, C] puts C,
				// then B, then A at the end of the selected list.
				for (int i = items.length - 1; i >= 0; i--)
				{
					if (validateAdditions(new StructuredSelection(items[i]), false)) {
						Column col = (Column) items[i];
						columnsContent.remove(col);
						selectedColumnsContent.add(col);	
						adjustScrollpanes();
					}
				}				
			}
        	
        });
        
        // Mirror of the add handler: each selected dimension column is appended to the end of the
        // available list.
        remove.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent arg0) {
				IStructuredSelection selection = (IStructuredSelection) selectedColumns.getSelection();
				Iterator iter = selection.iterator();	
				while (iter.hasNext()) {
					Column col = (Column) iter.next();
					selectedColumnsContent.remove(col);
					columnsContent.add(col);
					adjustScrollpanes();
				}
								
			}

			public void widgetDefaultSelected(SelectionEvent arg0) {
			}
        	
        });

        removeAll.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent arg0) {
			}

			public void widgetSelected(SelectionEvent arg0) {
				// Same reverse walk as add all: selected [X, Y] is appended to the available list
				// as Y, then X.
				Object[] items = selectedColumnsContent.getElements(null);
				for (int i = items.length - 1; i >= 0; i--)
				{
					if (validateRemovals(new StructuredSelection(items[i]), false)) {
						Column col = (Column) items[i];
						selectedColumnsContent.remove(col);
						columnsContent.add(col);
						adjustScrollpanes();
					}
				}
				
				
			}
        	
        });
        
        initializeContents();
   
        return composite;
	}
	
	/**
	 * setInput on each viewer calls its provider's inputChanged, which rebuilds that provider's
	 * list from the stored inputs.
	 */
	private void initializeContents()
	{
		columns.setInput(inputContainer);
		selectedColumns.setInput(inputIndex);
	}
	
	/**
	 * Returns true for every selection, so the listeners above always take the enabling branch and
	 * add all moves every column.
	 */
	private boolean validateAdditions(IStructuredSelection selection, boolean showError) {
		return true;
	}

	private boolean validateRemovals(IStructuredSelection selection, boolean showError) {
		return true;
	}	
	
	/**
	 * The result is the selected provider's own list, in display order; with no changes it holds
	 * the index's member columns in member order.
	 */
	protected void computeResult() {
		setResult(selectedColumnsContent.getElementsAsList());
	}	

	/**
	 * Setting each scroll pane's minimum size to its table's preferred size makes scroll bars
	 * appear once the rows or text exceed the visible area; otherwise the expand flags let the
	 * table fill the pane.
	 */
	private void adjustScrollpanes() {
		columnsScroll.setMinSize(columns.getTable().computeSize(SWT.DEFAULT, SWT.DEFAULT));
		columnsScroll.layout();
		selectedColumnsScroll.setMinSize(selectedColumns.getTable().computeSize(SWT.DEFAULT, SWT.DEFAULT));
		selectedColumnsScroll.layout();		
	}
	
	/**
	 * Holds the columns that can still be added; the viewer shows them in list order.
	 */
	private class ColumnsContentProvider implements IStructuredContentProvider {

		private TableViewer table;
		private ArrayList elements;
		
		public void dispose() {
		}

		/**
		 * Each call discards the old list. A non-Table input leaves it empty; a Table input
		 * supplies its columns in order.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			this.table = (TableViewer) viewer;
			elements = new ArrayList();
			
			if (newInput instanceof Table) {
				Iterator colItor = ((Table)newInput).getColumns().iterator();
				while(colItor.hasNext())
				{
					Column col = (Column)colItor.next();
					elements.add(col);
				}			
			}
			
			// columns already in the index are shown in the other list
			if (inputIndex != null) {
				// ArrayList.remove drops the first equal entry, so each index member takes out one
				// matching column; a member column the table lacks changes nothing.
				Iterator memItor = inputIndex.getMembers().iterator();
				while(memItor.hasNext())
				{
					IndexMember mem = (IndexMember)memItor.next();
					elements.remove(mem.getColumn());				
				}
			}
		}

		public Object[] getElements(Object inputElement) {
			return elements.toArray();
		}
		
		/**
		 * table is set by inputChanged; the null check covers calls made before any input was
		 * given.
		 */
		public void remove(Column col)
		{
			elements.remove(col);
			if (table != null)
				table.refresh();
		}

		public void add(Column col)
		{
			elements.add(col);
			if (table !=null)
				table.refresh();
		}		
	}
	
	/**
	 * Holds the dimension columns, seeded from the index members and changed by the move buttons.
	 */
	private class SelectedColumnsContentProvider implements IStructuredContentProvider {

		private TableViewer table;
		private ArrayList elements;
		
		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			this.table = (TableViewer) viewer;
			elements = new ArrayList();
			
			// A null or non-DB2Index input yields an empty list, so the dialog starts with no
			// dimension columns.
			if ((newInput != null) && (newInput instanceof DB2Index)) {
				Iterator memItor = ((DB2Index)newInput).getMembers().iterator();
				while(memItor.hasNext())
				{
					IndexMember member = (IndexMember)memItor.next();
					elements.add(member.getColumn());
				}			
			}
		}

		public Object[] getElements(Object inputElement) {
			return elements.toArray();
		}
		
		/**
		 * Returns the live list rather than a copy, so later moves would show up in a list already
		 * handed out.
		 */
		public List getElementsAsList()
		{
			return elements;
		}
		
		public void remove(Column col)
		{
			elements.remove(col);
			if (table != null)
				table.refresh();
		}

		/**
		 * add does not check for duplicates; a column moved back and forth is removed before it is
		 * added again, so each column sits in only one list.
		 */
		public void add(Column col)
		{
			elements.add(col);
			if (table != null)
				table.refresh();
		}		
	}
}
