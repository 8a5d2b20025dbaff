/*
 * Modal picker that lists workload tasks in a checkbox table and returns the ones the user ticks.
 * The caller passes the tasks to show and a map from each task to the text for its status column.
 * The table is virtual: the task list is stored as the table's data, and WorkloadContentProvider
 * hands rows to the viewer by index as they are needed. The OK button stays disabled until at
 * least one row is checked. After OK, getSelectTasks returns the checked tasks.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wcc.Task;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

public class TaskListDialog extends Dialog
{
	// UI objects
	private CheckboxTableViewer taskTableViewer;

	Table taskTable;

	/**
	 * Supplies only the status column text, looked up per task. A task missing from the map gets a
	 * null status cell.
	 */
	private Map<Task, String> allTasks;

	private List<Task> inputTasks;
	
	/**
	 * Filled only in okPressed, so it stays empty if the dialog is cancelled.
	 */
	private List<Task> selectTasks;

	final String[] COLUMN_NAMES = {
			OSCUIMessages.WORKLOAD_TASKTAB_TABLE_TASK,
			OSCUIMessages.WORKLOAD_TASKTAB_TABLE_OWNER,
			OSCUIMessages.WORKLOAD_TASKTAB_TABLE_START,
			OSCUIMessages.WORKLOAD_TASKTAB_TABLE_STOP,
			OSCUIMessages.WORKLOAD_TASKTAB_TABLE_STATUS };

	public TaskListDialog(List<Task> result, Map<Task, String> allTasks)
	{
		super(GUIUtil.getShell());
		this.setShellStyle(SWT.MAX | SWT.MIN | SWT.RESIZE);
		inputTasks = result;
		this.allTasks = allTasks;
		selectTasks = new ArrayList<Task>();
		
		
	}

	protected Control createDialogArea(Composite parent)
	{

		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());

		return createComposite(container);

	}

	private Composite createComposite(Composite parent)
	{

		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		top.setLayout(layout);
		Label label = new Label(top, SWT.NONE);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.horizontalSpan = 2;
		label.setLayoutData(data);
		// An empty task list gets a different header message than a non-empty one.
		if (inputTasks.size() < 1)
		{
			label.setText(OSCUIMessages.DIALOG_LISTWORKLOADTASK_DESC2);
		}
		else
		{
			label.setText(OSCUIMessages.DIALOG_LISTWORKLOADTASK_DESC1);
		}

		// virtual table, filled lazily by WorkloadContentProvider
		this.taskTableViewer = CheckboxTableViewer.newCheckList(top, SWT.VIRTUAL | SWT.FULL_SELECTION | SWT.BORDER
				| SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		this.taskTableViewer.setLabelProvider(new WorkloadLabelProvider());
		this.taskTableViewer.setContentProvider(new WorkloadContentProvider());

		this.taskTable = this.taskTableViewer.getTable();
		this.taskTable.setToolTipText("");
		this.taskTable.setHeaderVisible(true);
		this.taskTable.setLinesVisible(true);
		data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		// Makes the table at least four rows tall before the dialog grows it.
		data.heightHint = this.taskTable.getItemHeight() * 4;
		this.taskTable.setLayoutData(data);

		// Checkbox clicks in an SWT check table arrive as selection events, so this listener keeps
		// the OK button in step with the checked rows.
		this.taskTable.addSelectionListener(new SelectionAdapter()
		{

			public void widgetSelected(SelectionEvent e)
			{
				tableSelectionChanged();
			}
		});

		TableColumn column;
		for (int i = 0; i < COLUMN_NAMES.length; i++)
		{
			column = new TableColumn(taskTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
			if (i == 0)
			{
				column.setWidth(70);
			}
			else if(i==1){
				column.setWidth(50);
			}else{
				column.setWidth(100);
			}
			column.setMoveable(true);

		}

		// The list must be stored before setItemCount, because the virtual table can call
		// updateElement right away and that method reads the list from the table data.
		this.taskTable.setData(inputTasks);
		this.taskTableViewer.setItemCount(inputTasks.size());
		this.taskTable.layout();

		this.applyDialogFont(parent);

		return top;

	}

	/**
	 * Button id 0 is IDialogConstants.OK_ID, so this turns OK on only while at least one task is
	 * checked.
	 */
	protected void tableSelectionChanged()
	{
		if (this.taskTableViewer.getCheckedElements().length < 1)
		{
			this.getButton(0).setEnabled(false);
		}
		else
		{
			this.getButton(0).setEnabled(true);
		}
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(OSCUIMessages.DIALOG_LISTWORKLOADTASK);
		shell.setSize(500, 350);
	}
	
	protected void createButtonsForButtonBar(Composite parent) {

		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		createButton(parent, IDialogConstants.CANCEL_ID,
				IDialogConstants.CANCEL_LABEL, false);

		// OK starts disabled because no row is checked when the dialog opens.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
	}
	
	protected void okPressed()
	{
		Object[] objects = this.taskTableViewer.getCheckedElements();
		int size = objects.length;
		// Walks the checked elements from last to first, so selectTasks holds them in reverse of
		// the viewer's order.
		while(size-->0)
		{
			selectTasks.add((Task)objects[size]);
		}
		super.okPressed();
	}

	class WorkloadLabelProvider implements ITableLabelProvider
	{

		public void removeListener(ILabelProviderListener listener)
		{}

		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void dispose()
		{}

		public void addListener(ILabelProviderListener listener)
		{}

		/**
		 * Columns follow COLUMN_NAMES: type, owner, start time, end time, status. A missing
		 * timestamp, a column index beyond 4 or a non-Task element gives an empty string.
		 */
		public String getColumnText(Object element, int columnIndex)
		{

			if (element instanceof Task)
			{
				Task task = (Task) element;
				if (columnIndex == 0)
				{
					return task.getType().toString();
				}
				else if (columnIndex == 1)
				{
					return task.getOwner();
				}
				else if (columnIndex == 2)
				{
					Timestamp time = task.getStartTime();
					if (time != null)
					{
						return time.toString();
					}
					else
					{
						return "";
					}
				}
				else if (columnIndex == 3)
				{
					Timestamp time = task.getEndTime();
					if (time != null)
					{
						return time.toString();
					}
					else
					{
						return "";
					}
				}
				else if (columnIndex == 4)
				{
					return allTasks.get(task);
				}
			}
			return "";
		}

		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}}
	
	
	class WorkloadContentProvider implements ILazyContentProvider
	{
		
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{}
		
		public void dispose()
		{}
		
		public void updateElement(int index)
		{
			List result = (List) taskTable.getData();
			// The bounds check keeps a stale index from failing once the list is shorter than the
			// item count.
			if (index>=0&&index < result.size())
			{
				taskTableViewer.replace(result.get(index), index);
			}
		}
	}
	
	

	public List<Task> getSelectTasks()
	{
		return selectTasks;
	}
	
	

	
	
}
