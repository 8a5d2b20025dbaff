package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.wcc.Task;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ILazyContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * a dialog to show a list of tasks, the user could check the tasks to be returned
 *
 */

class TaskListDialog extends Dialog {
	
	/**TableViewer for task list*/
	private CheckboxTableViewer taskTableViewer;
	/**Table for task list*/
	Table taskTable;
	/**all tasks, mapped to their status text*/
	private HashMap allTasks;
	/**tasks shown in the table*/
	private ArrayList inputTasks;
	/**the checked tasks*/
	private ArrayList resultTaskList;

	/**
	 * @param taskList
	 *            the tasks shown in the table
	 * @param alltasks
	 *            all the tasks, mapped to their status text
	 * @param resultTaskList
	 * 			  receives the checked tasks
	 */
	public TaskListDialog(ArrayList taskList, HashMap alltasks, ArrayList resultTaskList) {
		// The dialog is parented to the shell of the workload list view, so that view must be open
		// when the dialog is built.
		super(WorkloadListView.getDefault().getViewSite().getShell());
		setShellStyle(SWT.MAX | SWT.MIN | SWT.RESIZE);
		this.inputTasks = taskList;
		this.allTasks = alltasks;
		this.resultTaskList = resultTaskList;
	}

	/**
	 * Create the dialog area control
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		return createComposite(container);
	}
	
	/**
	 * create the composite of the dialog 
	 */
	private Composite createComposite(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		top.setLayout(layout);

		/** label and description **/
		Label label = new Label(top, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		label.setLayoutData(data);
		// An empty task list gets a different description text.
		if(this.inputTasks.size()<1) {
			label.setText(OSCUIMessages.DIALOG_LISTWORKLOADTASK_DESC2);
		}else {
			label.setText(OSCUIMessages.DIALOG_LISTWORKLOADTASK_DESC1);
		}
		// END label and description **

		/** task table **/
		taskTableViewer = CheckboxTableViewer.newCheckList(top, SWT.VIRTUAL
				| SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.MULTI);
		taskTableViewer.setLabelProvider(new WorkloadLabelProvider());
		taskTableViewer.setContentProvider(new WorkloadContentProvider());

		taskTable = taskTableViewer.getTable();
		taskTable.setToolTipText("");
		taskTable.setHeaderVisible(true);
		taskTable.setLinesVisible(true);
		data = new GridData(GridData.FILL_BOTH
				| GridData.HORIZONTAL_ALIGN_FILL);
		data.horizontalSpan = 2;
		// The table asks for a height of at least four rows.
		data.heightHint = taskTable.getItemHeight() * 4;
		taskTable.setLayoutData(data);
		taskTable.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tableSelectionChanged();
			}
		});

		for (int i = 0; i < COLUMN_NAMES.length; i++) {
			TableColumn column = new TableColumn(taskTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
			if (i == 0)
				column.setWidth(70);
			else if (i == 1) {
				column.setWidth(50);
			} else {
				column.setWidth(100);
			}
			column.setMoveable(true);
		}
		// The table data is the list read by updateElement; the item count must match its size.
		taskTable.setData(inputTasks);
		taskTableViewer.setItemCount(inputTasks.size());

		taskTable.layout();
		applyDialogFont(parent);

		return top;
	}
	
	/**
	 * enable the OK button only when at least one task is checked.
	 */
	protected void tableSelectionChanged() {
		Object[] objects = taskTableViewer.getCheckedElements();
		// OK is enabled only while at least one row is checked.
		if (objects.length < 1) {
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		} else {
			getButton(IDialogConstants.OK_ID).setEnabled(true);
			
		}
	}

	/**
	 * Configure shell.
	 * 
	 * @param shell
	 *            the shell
	 */
	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DIALOG_LISTWORKLOADTASK);
		shell.setSize(500, 350);
	}
	
	/**
	 * create buttons for dialog button bar
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons
		
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);
		
		// OK starts disabled because no row is checked yet.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}
	
	@Override
	protected void okPressed() {		
		Object[] objects = taskTableViewer.getCheckedElements();
		int size = objects.length;
		// Checked tasks are appended in reverse order of getCheckedElements into the list the
		// caller passed in.
		while (size-- > 0) {
			this.resultTaskList.add(objects[size]); 
		}
		super.okPressed();
	}

	/**
	 * workload label provider
	 * 
	 *
	 */
	class WorkloadLabelProvider implements ITableLabelProvider{

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.
		 * lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.
		 * lang.Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			if (element instanceof Task) {
				Task task = (Task) element;
				if (columnIndex == 0) {
					return task.getType().toString();
				}
				if (columnIndex == 1) {
						return task.getOwner();
				}
				if (columnIndex == 2) {				
					Timestamp time = task.getStartTime();
					if (time != null){
						return time.toString();
					}else{
						return "";
					}
							
				}
				if (columnIndex == 3) {
					Timestamp time = task.getEndTime();
					if (time != null){
						return time.toString();
					}else{
						return "";
					}
				}
				if (columnIndex == 4) {
					// The status column is the text mapped to this task in allTasks; a task with
					// no entry in the map gets a null label.
					return (String)allTasks.get(task);
				}
			}
			return "";
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.
		 * eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		public void dispose() {
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java
		 * .lang.Object, java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			// not used
			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org
		 * .eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {

		}
	}

	/**
	 * Workload content provider
	 */
	class WorkloadContentProvider implements ILazyContentProvider {
		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.ILazyContentProvider#updateElement(int)
		 */
		public void updateElement(int index) {			
			List result = (List) taskTable.getData();
			// Indexes outside the list are ignored, so a stale item count leaves rows empty rather
			// than throwing.
			if (index >= 0 && index < result.size()) {
				Object task = result.get(index);
				taskTableViewer.replace(task, index);
			}
		}
		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
		}
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * The order of these names must match the column indexes used in getColumnText.
	 */
	final String[] COLUMN_NAMES = { OSCUIMessages.WORKLOAD_TASKTAB_TABLE_TASK,
			OSCUIMessages.WORKLOAD_TASKTAB_TABLE_OWNER,
			OSCUIMessages.WORKLOAD_TASKTAB_TABLE_START,
			OSCUIMessages.WORKLOAD_TASKTAB_TABLE_STOP,
			OSCUIMessages.WORKLOAD_TASKTAB_TABLE_STATUS };
}
