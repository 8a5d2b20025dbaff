/*
 * Static helpers that build JFace table and tree viewers and drive their selection and check state
 * from code. The creation methods choose SWT style bits and give the control a grid layout hint
 * ten rows high. When given a TableViewModel, they also add columns, content and label providers,
 * tooltips and a sorter. When a table has both checkboxes and multi-select, two listeners keep
 * checked rows and selected rows in step. The select methods first fire SetData events so virtual
 * rows get their data, then change selection and fire a synthetic Selection event so registered
 * listeners run.
 */
package com.ibm.datatools.dsoe.common.ui.widget;

import com.ibm.datatools.dsoe.common.util.BeanUtils;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

public class TableViewerHelper {

	// select all items of checkboxtable
	public static void selectAll(CheckboxTableViewer tableViewer) {
		// With no rows, a bare Selection event is still fired so listeners run; it carries no item
		// and no CHECK detail.
		if (tableViewer.getTable().getItemCount() < 1) {
			Event event = new Event();
			event.widget = tableViewer.getTable();
			tableViewer.getTable().notifyListeners(SWT.Selection, event);
			return;
		}
		// In an SWT.VIRTUAL table, rows that were never shown may have no data yet; firing SetData
		// for every index makes the viewer populate them before setAllChecked walks the elements.
		updateTableData(tableViewer.getTable());
		tableViewer.getTable().selectAll();
		tableViewer.setAllChecked(true);
		Event event = new Event();
		event.widget = tableViewer.getTable();
		// Tagging the event as CHECK on row 0 means listeners that skip check events, such as the
		// sync listener in createTableViewer, leave the new state alone.
		event.detail = SWT.CHECK;
		event.item = tableViewer.getTable().getItem(0);
		tableViewer.getTable().notifyListeners(SWT.Selection, event);

	}

	// select the items at the given indices and notify selection listeners
	public static void select(Table table, int[] items) {
		if (table.getItemCount() < 1 || items == null) {
			Event event = new Event();
			event.widget = table;
			table.notifyListeners(SWT.Selection, event);
			return;
		}
		// Rows are filled here only when the table is hidden; a visible table is expected to have
		// populated its rows already.
		if(!table.isVisible()){
			updateTableData(table);
		}
		table.select(items);
		Event event = new Event();
		event.widget = table;
		event.detail = SWT.CHECK;
		// The first requested index becomes the event item, so items must hold at least one valid
		// index.
		event.item = table.getItem(items[0]);
		table.notifyListeners(SWT.Selection, event);

	}

	// select the given elements of the tree viewer
	public static void select(TreeViewer treeViewer, Object[] items) {
		treeViewer.setSelection(new StructuredSelection(items), true);
	}
	
	// select (and check) the given elements of the table viewer
	public static void select(TableViewer tableViewer, Object[] data) {

		//first update data
		if(tableViewer.getTable().getItems().length == 0) { return; }
		// Unlike the other select overloads, an empty table returns before this point and fires no
		// event at all.
		updateTableData(tableViewer.getTable());
		// setCheckedElements replaces the whole check state, so rows whose elements are not in
		// data become unchecked.
		if (tableViewer instanceof CheckboxTableViewer) {
			((CheckboxTableViewer) tableViewer).setCheckedElements(data);
		}
		// Passing true reveals the selection, scrolling it into view.
		tableViewer.setSelection(new StructuredSelection(data), true);
		
		//notifylistener for item select
		Table table = tableViewer.getTable();
		Event event = new Event();
		event.widget = tableViewer.getTable();
		event.detail = SWT.CHECK;
		int index = tableViewer.getTable().getSelectionIndex();
		// If none of data matched a row, index is -1; falling back to row 0 keeps event.item
		// non-null, which is possible because the table is known to be non-empty here.
		if(index == -1){
			index = 0;
		}
		event.item = tableViewer.getTable().getItem(index);
		table.notifyListeners(SWT.Selection, event);
		
		
	}
	
	// select the given tree items and notify selection listeners
	public static void select(Tree table, TreeItem[] items) {
		
		// Same contract as the Table overload: an empty tree or a null array still fires a bare
		// Selection event.
		if (table.getItemCount() < 1 || items == null) {
			Event event = new Event();
			event.widget = table;
			table.notifyListeners(SWT.Selection, event);
			return;
		}
		table.setSelection(items);
		Event event = new Event();
		event.widget = table;
		event.detail = 2;
		event.item = items[0];
		table.notifyListeners(SWT.Selection, event);

	}

	/**
	 * Fires one SetData event per given item, and the index is the item's position in the array
	 * rather than in the tree; a null array does nothing.
	 */
	public static void updateTreeData(Tree table,TreeItem[] items) {
		if(items == null) {
			return;
		}
		for(int i=0; i<items.length; i++) {
			Event event = new Event();
			event.item = items[i];
			event.index = i;
			table.notifyListeners(SWT.SetData, event);
		}
	}
	
	/**
	 * Fires SetData for rows 0 to count-1 in order, so a virtual table's viewer fills every row,
	 * including rows that are off screen.
	 */
	public static void updateTableData(Table table) {
		for(int i=0; i<table.getItemCount(); i++) {
			Event event = new Event();
			event.item = table.getItem(i);
			event.index = i;
			table.notifyListeners(SWT.SetData, event);
		}
	}

	// deselect all items of checkboxtable
	public static void deSelectAll(CheckboxTableViewer tableViewer) {
		// Unlike selectAll, an empty table returns here without firing any event.
		if (tableViewer.getTable().getItemCount() < 1) {
			return;
		}
		Table table = tableViewer.getTable();
		tableViewer.setAllChecked(false);
		table.deselectAll();
		Event event = new Event();
		event.widget = tableViewer.getTable();
		event.detail = SWT.CHECK;
		event.item = tableViewer.getTable().getItem(0);
		tableViewer.getTable().notifyListeners(SWT.Selection, event);

	}

	/**
	 * Single-selection checkbox table; the cast holds because supportCheckbox=true makes the
	 * factory use newCheckList.
	 */
	public static CheckboxTableViewer createTableViewer(Composite composite)
	{
		return (CheckboxTableViewer)createTableViewer(composite, false,true);
	}
	
	public static TableViewer createTableViewer(Composite composite,boolean supportMultiSel,boolean supportCheckbox)
	{
		// VIRTUAL makes rows lazy, which is why the select methods fire SetData first; MULTI is
		// added only when multi-select is requested.
		int style = SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.BORDER;
		if(supportMultiSel)
		{
			style |= SWT.MULTI;
		}
		TableViewer tableViewer = null;
		if(supportCheckbox){
			tableViewer = CheckboxTableViewer.newCheckList(composite, style);
		} else {
			tableViewer = new TableViewer(composite,style);
		}

		Table table = tableViewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
	
		GridData tableGD = new GridData(GridData.FILL_HORIZONTAL);
		// Preferred size is ten rows high and 400 pixels wide.
		tableGD.heightHint = table.getItemHeight() * 10;
		tableGD.widthHint = 400;
		table.setLayoutData(tableGD);
	
		// Check state and selection are synced only when both checkboxes and multi-select are on.
		if(supportCheckbox && supportMultiSel)
		{
			((CheckboxTableViewer)tableViewer).addCheckStateListener(new ICheckStateListener(){
				public void checkStateChanged(CheckStateChangedEvent event) {
					// If the element is not found, the index is -1, which SWT's select and
					// deselect ignore as out of range.
					int index = TableViewerHelper.getTableItemIndex(table,event.getElement());
					if(event.getChecked())
					{
						table.select(index);
					}else{
						table.deselect(index);
					}
				}
			});
			tableViewer.getTable().addSelectionListener(new SelectionListener(){
	
				public void widgetDefaultSelected(SelectionEvent arg0) {					
				}
	
				public void widgetSelected(SelectionEvent arg0) {
					if(arg0.detail==SWT.CHECK || arg0.detail==64) return;//check events are handled by the check state listener above
					// Makes every row's check state mirror its selection; for example, with rows 0
					// and 2 selected out of 3, rows 0 and 2 become checked and row 1 unchecked.
					TableItem[] items = table.getItems();
					if(items==null) return;				
					for(int i=0;i<items.length;i++)
					{
						boolean isSelected = table.isSelected(i);
						if(items[i].getChecked()!=isSelected)
						{
							items[i].setChecked(isSelected);
						}
					}
				}			
			});
		}	
		return tableViewer;
	}	
	
	public static TableViewer createTableViewer(Composite composite,boolean supportMultiSel,boolean supportCheckbox,int style)
	{
		// When supportMultiSel is false, the caller's style is passed on unchanged, without the
		// VIRTUAL, FULL_SELECTION and BORDER bits.
		int basicStyle = SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.BORDER;
		if(supportMultiSel)
		{
			style = basicStyle | SWT.MULTI | style;
		}
		TableViewer tableViewer = null;
		if(supportCheckbox){
			tableViewer = CheckboxTableViewer.newCheckList(composite, style);
		} else {
			tableViewer = new TableViewer(composite,style);
		}

		Table table = tableViewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
	
		// Unlike the other overload, this one grows in both directions and uses the default width
		// instead of a fixed 400 pixels.
		GridData tableGD = new GridData(GridData.FILL_BOTH);
		tableGD.heightHint = table.getItemHeight() * 10;
		tableGD.widthHint = SWT.DEFAULT;
		table.setLayoutData(tableGD);
	
		if(supportCheckbox && supportMultiSel)
		{
			((CheckboxTableViewer)tableViewer).addCheckStateListener(new ICheckStateListener(){
				public void checkStateChanged(CheckStateChangedEvent event) {
					int index = TableViewerHelper.getTableItemIndex(table,event.getElement());
					if(event.getChecked())
					{
						table.select(index);
					}else{
						table.deselect(index);
					}
				}
			});
			tableViewer.getTable().addSelectionListener(new SelectionListener(){
	
				public void widgetDefaultSelected(SelectionEvent arg0) {					
				}
	
				public void widgetSelected(SelectionEvent arg0) {
					if(arg0.detail==SWT.CHECK || arg0.detail==64) return;//check events are handled by the check state listener above
					TableItem[] items = table.getItems();
					if(items==null) return;				
					for(int i=0;i<items.length;i++)
					{
						boolean isSelected = table.isSelected(i);
						if(items[i].getChecked()!=isSelected)
						{
							items[i].setChecked(isSelected);
						}
					}
				}			
			});
		}	
		return tableViewer;
	}	
	
	
	/**
	 * Linear scan that returns the first row whose data BeanUtils.equale matches against the given
	 * object, or -1 if no row matches.
	 */
	public static int getTableItemIndex(Table table,Object data)
	{
		TableItem[] items = table.getItems();
		for(int i=0;i<items.length;i++)
		{
			if(BeanUtils.equale(data, items[i].getData()))
			{
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Membership is tested through a HashSet, so the data objects' equals and hashCode decide
	 * matches. Rows with null data are skipped. Selection changes only on rows whose check state
	 * flips, so a row that is already checked but unselected stays unselected.
	 */
	public static void selectTablebyData(Table table,Object[] data)
	{
		Set<Object> set = new HashSet<Object>();
		for(int i=0;i<data.length;i++)
		{
			set.add(data[i]);
		}
		
		TableItem[] items = table.getItems();
		for(int i=0;i<items.length;i++)
		{
			TableItem item = items[i];
			Object val = item.getData();
			if(val==null) continue;
			boolean isSel = set.contains(val);
			if(item.getChecked()!=isSel)
			{
				item.setChecked(isSel);
				if(isSel) table.select(i); else table.deselect(i);
			}
		}
	}
	
	/**
	 * getItems returns only top-level tree items, so child items are never checked or selected
	 * here.
	 */
	public static void selectTreebyData(Tree table,Object[] data)
	{
		Set<Object> set = new HashSet<Object>();
		for(int i=0;i<data.length;i++)
		{
			set.add(data[i]);
		}
		
		TreeItem[] items = table.getItems();
		for(int i=0;i<items.length;i++)
		{
			TreeItem item = items[i];
			Object val = item.getData();
			if(val==null) continue;
			boolean isSel = set.contains(val);
			if(item.getChecked()!=isSel)
			{
				item.setChecked(isSel);
				if(isSel) table.select(item); else table.deselect(item);
			}
		}
	}

	
	/**
	 * Columns are compared by identity; the result is -1 for a null column or one not in this
	 * table.
	 */
	public static int getColumnIndex(Table table,TableColumn col)
	{
		if(col==null) return -1;
		TableColumn[] cols = table.getColumns();
		for(int i=0;i<cols.length;i++)
		{
			if(cols[i]==col) return i;
		}
		return -1;
	}
	
	public static int getColumnIndex(Tree table,TreeColumn col)
	{
		if(col==null) return -1;
		TreeColumn[] cols = table.getColumns();
		for(int i=0;i<cols.length;i++)
		{
			if(cols[i]==col) return i;
		}
		return -1;
	}
	
	public static void addSortSupport(TableViewer tableViewer )
	{		
		tableViewer.setSorter(new BaseTableViewerSorter(tableViewer));
	}

	public static CheckboxTableViewer createCheckboxTableViewer(Composite composite, TableViewModel tableViewModel)
	{
		// A null model gives a plain single-selection checkbox table; otherwise the model itself
		// is marked checked, so the caller's model is changed.
		if(tableViewModel == null)
		{
			return TableViewerHelper.createTableViewer(composite);
		}
		tableViewModel.setChecked(true);
		return (CheckboxTableViewer)TableViewerHelper.createTableViewer(composite, tableViewModel,false);
	}
		
	public static TableViewer createTableViewer(Composite composite,TableViewModel tableViewModel)
	{
		return createTableViewer(composite,tableViewModel,false);
	}
	
	public static TableViewer createTableViewer(Composite composite,TableViewModel tableViewModel,boolean supportMultiSel)
	{
		if(tableViewModel == null)
		{
			return TableViewerHelper.createTableViewer(composite,supportMultiSel,false);
		}	
		// The model's checked flag, not a parameter, decides whether a checkbox viewer is built.
		TableViewer tableViewer = createTableViewer(composite,supportMultiSel, tableViewModel.isChecked());	
		tableViewer.setColumnProperties(tableViewModel.getColProps());
		//---create columns
		createColumns(tableViewModel, tableViewer);	
		//---sorter support
		if(tableViewModel.getSortCols() != null){
			// SORT_ALL is matched by reference and sorts on any column; any other non-null array
			// is passed to the sorter as given.
			if(tableViewModel.getSortCols() == TableViewModel.SORT_ALL)
				tableViewer.setSorter(new BaseTableViewerSorter(tableViewer));
			else
				tableViewer.setSorter(new BaseTableViewerSorter(tableViewer,tableViewModel.getSortCols()));		
		}
		return tableViewer;
	}


	/**
	 * If the model's label provider is a CellLabelProvider, it is set on each column and tooltip
	 * support is enabled; otherwise it goes on the viewer after the content provider. Tooltip,
	 * alignment and width arrays are indexed by column position, so when present they need an
	 * entry for each name. A width of zero or less makes the column pack to its content.
	 */
	private static void createColumns(TableViewModel tableViewModel, TableViewer tableViewer) {
		IBaseLabelProvider labelProvider = tableViewModel.getLabelProvider();	
		CellLabelProvider cp = null;
		if(labelProvider instanceof CellLabelProvider){
			cp = (CellLabelProvider)labelProvider;
			ColumnViewerToolTipSupport.enableFor(tableViewer, ToolTip.NO_RECREATE);
		}
		TableViewerColumn[] columns = new TableViewerColumn[tableViewModel.getColNames() == null ? 0 : tableViewModel.getColNames().length];
		if(tableViewModel.getColNames()!=null){
			for(int i=0;i<columns.length;i++){
				columns[i] = new TableViewerColumn(tableViewer, SWT.NONE);
				TableViewerColumn column = columns[i];
				column.getColumn().setText(tableViewModel.getColNames()[i]);
				if(tableViewModel.getColTooltips()!=null && tableViewModel.getColTooltips()[i]!=null)
					column.getColumn().setToolTipText(tableViewModel.getColTooltips()[i]);
				if(tableViewModel.getColAlignments()!=null && tableViewModel.getColAlignments()[i] >0 )
					column.getColumn().setAlignment(tableViewModel.getColAlignments()[i]);
				if(tableViewModel.getColWidths()!=null && tableViewModel.getColWidths()[i] > 0 ){
					column.getColumn().setWidth(tableViewModel.getColWidths()[i]);
				}else{
					column.getColumn().pack();
				}
				if(cp != null){
					column.setLabelProvider(cp);
				}
			}	
		}		
		// The content provider is set only after all columns exist, so column-based label
		// providers are in place when content arrives.
		tableViewer.setContentProvider(tableViewModel.getContentProvider());
		if(cp == null)
			tableViewer.setLabelProvider(labelProvider);
	}		
	
	public static TableViewer createTableViewer(Composite composite,TableViewModel tableViewModel,int style)
	{
		if(tableViewModel == null)
		{
			// A null model ignores the style argument and gives a plain table without checkboxes.
			return TableViewerHelper.createTableViewer(composite,false,false);
		}	
		// Multi-select is always off here, so only the caller's style bits reach the viewer.
		TableViewer tableViewer = createTableViewer(composite,false, tableViewModel.isChecked(),style);	
		tableViewer.setColumnProperties(tableViewModel.getColProps());
		//---create columns
		createColumns(tableViewModel, tableViewer);	
		//---sorter support
		if(tableViewModel.getSortCols() != null){
			if(tableViewModel.getSortCols() == TableViewModel.SORT_ALL)
				tableViewer.setSorter(new BaseTableViewerSorter(tableViewer));
			else
				tableViewer.setSorter(new BaseTableViewerSorter(tableViewer,tableViewModel.getSortCols()));		
		}
		return tableViewer;
	}
	
	public static Object[] getSelectedData(StructuredViewer tableViewer) {
		// For checkbox tables the checked elements count as selected, whatever rows are
		// highlighted; other viewers return the structured selection.
		if(tableViewer instanceof CheckboxTableViewer)
		{
			return ((CheckboxTableViewer)tableViewer).getCheckedElements();
		}else{
			StructuredSelection selection = (StructuredSelection)tableViewer.getSelection();
			return selection.toArray();
		}
	}

	public static TreeViewer createTreeViewer(Composite composite, TableViewModel tableViewModel) {
		
		int style = SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.BORDER | SWT.H_SCROLL;
		// The model's table style is OR'd in only when it is positive.
		if(tableViewModel!=null && tableViewModel.getTableStyle()>0)
		{
			style = style | tableViewModel.getTableStyle();
		}
		TreeViewer treeViewer = new TreeViewer(composite,style);

		Tree table = treeViewer.getTree();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
	
		GridData tableGD = new GridData(GridData.FILL_BOTH);
		tableGD.heightHint = table.getItemHeight() * 10;
		tableGD.widthHint = SWT.DEFAULT;
		table.setLayoutData(tableGD);;
		
		// A null model returns the styled, empty tree with no columns, providers or sorter.
		if(tableViewModel == null){
			return treeViewer;
		}

		treeViewer.setColumnProperties(tableViewModel.getColProps());
		IBaseLabelProvider labelProvider = tableViewModel.getLabelProvider();	
		CellLabelProvider cp = null;
		if(labelProvider instanceof CellLabelProvider){
			cp = (CellLabelProvider)labelProvider;
			ColumnViewerToolTipSupport.enableFor(treeViewer, ToolTip.NO_RECREATE);
		}
		// Columns are built as for tables, except the label provider is set on each column before
		// its text and width.
		if(tableViewModel.getColNames()!=null){
			for(int i=0;i<tableViewModel.getColNames().length;i++){	
				TreeViewerColumn tcolumn = new TreeViewerColumn(treeViewer, SWT.NONE);
				if(cp != null){
					tcolumn.setLabelProvider(cp);
				}
				TreeColumn column = tcolumn.getColumn();
				column.setText(tableViewModel.getColNames()[i]);
				if(tableViewModel.getColTooltips()!=null)
					column.setToolTipText(tableViewModel.getColTooltips()[i]);
				if(tableViewModel.getColAlignments()!=null && tableViewModel.getColAlignments()[i] > 0 ) 
					column.setAlignment(tableViewModel.getColAlignments()[i]);
				if(tableViewModel.getColWidths()!=null && tableViewModel.getColWidths()[i] > 0 ) {
					column.setWidth(tableViewModel.getColWidths()[i]);
				} else {
					column.pack();
				}
			}
		}
		
		treeViewer.setContentProvider(tableViewModel.getContentProvider());
		if(cp == null)
			treeViewer.setLabelProvider(labelProvider);
		// SORT_ALL is again matched by reference, here with the tree sorter.
		if(tableViewModel.getSortCols() != null ){
			if( tableViewModel.getSortCols() == TableViewModel.SORT_ALL)
				treeViewer.setSorter( new BaseTreeViewerSorter(treeViewer));
			else
				treeViewer.setSorter( new BaseTreeViewerSorter(treeViewer,tableViewModel.getSortCols()));
		}
		return treeViewer;
	
	}
}
