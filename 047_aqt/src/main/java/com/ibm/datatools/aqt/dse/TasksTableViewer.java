/*
 * Shows admin tasks in a JFace table whose columns are defined by an array of TaskProperty, with
 * sorting by header click and an optional filter that hides disable tasks. The constructors
 * install a TasksTableViewSorter and, if asked, the DisableTaskFilter. createTable builds one
 * column per property and installs the label and content providers, so it is expected before the
 * viewer gets input. Each column's ColumnSelectionAdapter stores its property on the shared
 * sorter, re-sorts and refreshes. The sorter's mTaskProperty is the state they share: createTable
 * sets it to the first property, and each header click replaces it.
 */
package com.ibm.datatools.aqt.dse;

import com.ibm.datatools.aqt.dse.dwaadmin.TaskTableContentProvider;
import com.ibm.datatools.aqt.dse.dwaadmin.TaskTableLabelProvider;
import com.ibm.datatools.aqt.utilities.TableViewSorter;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class TasksTableViewer extends TableViewer {
	
	private static class DisableTaskFilter extends ViewerFilter{

		/**
		 * Returns false if the given element is a disable task, true otherwise.
		 */
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			
			if(element instanceof AdminTask){
				
				AdminTask adminTask = (AdminTask) element;
				
				// Only tasks whose MartTask type is DISABLE are hidden; elements that are not
				// AdminTask always pass.
				if(MartTask.getTaskType(adminTask) == MartTask.DISABLE)
					return false;
			}
			
			return true;
		}
		
	}
	
	private class ColumnSelectionAdapter extends SelectionAdapter{
		
		/** the column index */
		private final int mColIndex;
		
		private final TaskProperty mTaskProperty;
		
		public ColumnSelectionAdapter(int colIndex, TaskProperty taskProperty) {
			mColIndex = colIndex;
			mTaskProperty = taskProperty;
		}
		
		@Override
		public void widgetSelected(final SelectionEvent e) {
			
			// The cast relies on the constructor having installed a TasksTableViewSorter; a sorter
			// of another type set later would make a header click throw ClassCastException.
			final TasksTableViewSorter sorter = (TasksTableViewSorter) getSorter();
			// The property is stored on the sorter before the base doSort runs, so compare reads
			// this column's values; refresh then re-orders the rows.
			sorter.doSort(getTable(), mColIndex, mTaskProperty);
			refresh();			
		}
	}
	
	private static class TasksTableViewSorter extends TableViewSorter{
		
		/**
		 * Stays null until createTable or a header click sets it; while it is null, compare falls
		 * back to the base comparison.
		 */
		private TaskProperty mTaskProperty = null;
		
		@Override
		@SuppressWarnings("unchecked")		
		public int compare(final Viewer viewer, final Object e1, final Object e2){
			
			if(mTaskProperty == null ||
					!(e1 instanceof AdminTask) ||
					!(e2 instanceof AdminTask)){
				return  super.compare(viewer, e1, e2);
			}
			
			final AdminTask task1 = (AdminTask) e1 ;
			final AdminTask task2 = (AdminTask) e2;
			
			@SuppressWarnings("rawtypes")
			final Comparable object1 = mTaskProperty.getObject(task1) ;
			@SuppressWarnings("rawtypes")
			final Comparable object2 = mTaskProperty.getObject(task2) ;
			
			// Nulls sort before values in ascending order: object1 null and object2 "x" gives -1,
			// and both null gives 0.
			int ret = 0;
			if(object1 != null){
				
				if(object2 != null){
					ret = object1.compareTo(object2);
				}
				else{
					ret = 1;
				}
			}
			else if(object2 != null){
				ret = -1;
			}
			
			// Negation comes after the null handling, so in descending order null values move to
			// the end.
			if(getDirection() ==  SortOrder.DESCENDING){
				
				ret = -ret;
			}
			
			return ret;
		}	
		
		public void doSort(final Table table, final int index, TaskProperty taskProperty){
			mTaskProperty = taskProperty;
			doSort(table, index);
		}	
	}
	
	public TasksTableViewer(final Composite parent, final int style){
		
		this(parent, style, false);
	}	
	
	public TasksTableViewer(final Composite parent, final int style, boolean isFilterDisableTasks){
		
		super(parent, style);
		// Installed here because the column adapters and createTable cast the sorter to
		// TasksTableViewSorter.
		setSorter(new TasksTableViewSorter());
		
		if(isFilterDisableTasks){
			
			addFilter(new DisableTaskFilter());
		}
	}

	/**
	 * create the table columns and fill them with labels and
	 * content provider that depends on the features that are given to
	 * be printed
	 * @param tasksProperties the tasks' properties
	 * @return the table
	 */
	public Table createTable(TaskProperty[] tasksProperties){
		
		final Table table = this.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// With a null or empty array, the table gets no columns, no providers and no default sort
		// key.
		if(tasksProperties == null || tasksProperties.length <= 0){
			return table;
		}	

		for (int index = 0; index < tasksProperties.length; index ++) {

			final TableColumn column = new TableColumn(table, SWT.NONE);
			column.addSelectionListener(new ColumnSelectionAdapter(index, tasksProperties[index]));
			column.setResizable(true);
			column.setWidth(tasksProperties[index].getColumnWidth());
			column.setText(tasksProperties[index].getLabel());
		}

		// The label provider gets the same array that defined the columns; after the providers are
		// set, the sorter gets tasksProperties[0] as its key, so rows start ordered by the first
		// column without a header click.
		final TaskTableLabelProvider labelProvider = new TaskTableLabelProvider(tasksProperties);

		this.setLabelProvider(labelProvider);					
		this.setContentProvider(new TaskTableContentProvider());
		
		((TasksTableViewSorter) getSorter()).mTaskProperty = tasksProperties[0];

		
		return table;		
	}

}
