/*
 * Shows one accelerator's tasks in a read-only editor: a caption, a filterable single-selection
 * table with six sortable columns, and a refresh button. Pressing refresh schedules a
 * TasksFetcherJob for the accelerator held by the editor input. A listener waits for that job to
 * finish and then, on the UI thread, passes the fetched task list to the table viewer.
 * createPartControl sets no input, so the table stays empty until a refresh completes. Saving does
 * nothing, and the part never reports itself dirty.
 */
package com.ibm.datatools.aqt.taskviewer.editor;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.CAcceleratorTasks;
import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.taskviewer.jobs.TasksFetcherJob;
import com.ibm.datatools.aqt.ui.widgets.FilteredTableViewerComposite;
import com.ibm.datatools.aqt.ui.widgets.FormDataFactory;

import java.math.BigDecimal;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.EditorPart;

public class TaskViewerEditorPart extends EditorPart {
  
  /**
   * Assigned in createPartControl and handed to each refresh listener, so refreshTaskList is only
   * meaningful after the controls exist; before that it would pass null.
   */
  private TableViewer mTableViewer;

  /* (non-Javadoc)
   * @see org.eclipse.ui.part.EditorPart#doSave(org.eclipse.core.runtime.IProgressMonitor)
   */
  @Override
  public void doSave(IProgressMonitor monitor) {
    // do nothing, leave editor
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.part.EditorPart#doSaveAs()
   */
  @Override
  public void doSaveAs() {
    // do nothing, leave editor
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.part.EditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
   */
  @Override
  public void init(IEditorSite site, IEditorInput input) throws PartInitException {
    // Any IEditorInput is accepted here, but createPartControl and refreshTaskList later cast it
    // to TaskViewerEditorInput, so any other input type fails with a ClassCastException at that
    // point.
    setSite(site);
    setInput(input);
    setPartName(input.getName());
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.part.EditorPart#isDirty()
   */
  @Override
  public boolean isDirty() {
    // Always false, so the workbench never prompts to save and the empty doSave and doSaveAs
    // bodies are never needed.
    return false;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.part.EditorPart#isSaveAsAllowed()
   */
  @Override
  public boolean isSaveAsAllowed() {
    return false;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
   */
  @Override
  public void createPartControl(Composite parent) {
    Composite composite = new Composite(parent, SWT.NONE);
    composite.setLayout(new GridLayout());
    // caption
    Label caption = new Label(composite, SWT.NONE);
    // Reuses the tooltip text, which falls back to the Unknown message when the database profile
    // name cannot be resolved.
    caption.setText(((TaskViewerEditorInput) getEditorInput()).getToolTipText());
    caption.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
    // table & filter text
    composite = new Composite(composite, SWT.NONE);
    // A FormLayout is needed because the filtered viewer supplies FormData as its layout data,
    // which the next lines cast and adjust.
    composite.setLayout(new FormLayout());
    composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    // filter & viewer
    FilteredTableViewerComposite filteredViewer = new FilteredTableViewerComposite(composite, SWT.SINGLE | SWT.FULL_SELECTION);
    FormData formData = (FormData) filteredViewer.getLayoutData();
    // A default FormAttachment has numerator 0, denominator 100 and offset 0, which pins the
    // viewer's top edge to the top of this composite.
    formData.top = new FormAttachment(); // move up the filter
    mTableViewer = filteredViewer.getTableViewer();
    // content provider
    mTableViewer.setContentProvider(new ArrayContentProvider());
    // Each column's ColumnWeightData is registered in this TableLayout by initTableColumns, so the
    // layout must be set before the columns are added.
    Table table = mTableViewer.getTable();
    table.setHeaderVisible(true);
    table.setLinesVisible(true);
    TableLayout tableLayout = new TableLayout();
    table.setLayout(tableLayout);
    // columns
    initTableColumns(mTableViewer, tableLayout);
    // tool item
    ToolBar toolbar = new ToolBar(filteredViewer.getFilteringComposite(), SWT.FLAT);
    // The toolbar lives inside the filtering composite, so it shares the row with the filter text
    // rather than the table area.
    ToolItem item = new ToolItem(toolbar, SWT.PUSH);
    item.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif")); //$NON-NLS-1$
    item.setToolTipText(Messages.Refresh);
    item.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        refreshTaskList();
      }
    });
    // The builder chain sets the top and right attachments with numerators 0 and 100, which places
    // the toolbar at the top right of the filtering composite.
    FormData toolBarVerticalCenter = FormDataFactory.neu().top().numerator(0).end().right().numerator(100).end().get();
    toolbar.setLayoutData(toolBarVerticalCenter);
  }

  /**
   * Refresh button hook.
   */
  void refreshTaskList() {
    AbstractAccelerator accelerator = ((TaskViewerEditorInput)getEditorInput()).getAccelerator();
    TasksFetcherJob job2 = new TasksFetcherJob(Messages.Fetch_Tasks, accelerator);
    // As a user job that is not a system job, the fetch is shown to the user with progress
    // feedback instead of running hidden.
    job2.setSystem(false);
    job2.setUser(true);
    // The listener is added before schedule so the done event cannot be missed. Each click creates
    // a new job and listener, so overlapping refreshes are possible, and whichever finishes last
    // decides the rows.
    job2.addJobChangeListener(new TasksFetcherJobListener(mTableViewer));
    job2.schedule();
  }

  /**
   * Used on two threads: done runs on the job's thread and stores the fetched tasks in mTasks,
   * then run executes later on the UI thread and reads that same field. One instance belongs to
   * exactly one job.
   */
  static class TasksFetcherJobListener extends JobChangeAdapter implements Runnable {
    private final TableViewer mTableViewer;
    private CAcceleratorTasks mTasks;
    
    
    TasksFetcherJobListener(TableViewer tableViewer) {
      mTableViewer = tableViewer;
    }

    @Override
    public void done(IJobChangeEvent event) {
      IStatus status = event.getResult();
      // isOK is false for any severity other than OK, including cancel, warning and error, and in
      // each of these cases the table keeps its previous rows.
      if(!status.isOK()) {
        return;
      }
      TasksFetcherJob job = (TasksFetcherJob) event.getJob();
      mTasks = job.getTasks();
      if(mTasks == null) {
        return;
      }
      Display display = PlatformUI.getWorkbench().getDisplay();
      // SWT widgets may only be touched on the display thread, so the table update is posted there
      // instead of running on the job's thread.
      display.asyncExec(this);
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
      // The editor can be closed between the job finishing and this runnable executing, and
      // touching a disposed table would throw.
      if(mTableViewer.getTable().isDisposed()) {
        return;
      }
      // Replaces the entire row set. The viewer then reapplies its sorter and filter to the new
      // list.
      mTableViewer.setInput(mTasks.getTask());
    }
  }
  
  /**
   * Builds six columns in header order, each with weight 10, so they share the width equally. Each
   * TaskComparator is constructed with its column and not stored, so that constructor call is the
   * comparator's only link to the column.
   */
  private void initTableColumns(final TableViewer tableViewer, TableLayout tableLayout) {
    {
      TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.NONE);
      column.getColumn().setText(Messages.Task_ID);
      tableLayout.addColumnData(new ColumnWeightData(10));
      column.setLabelProvider(new TaskLabelProvider() {
        @Override
        protected void update(ViewerCell cell, CTask task) {
          cell.setText(task.getId());
        }
      });
      new TaskComparator(column) {
        @Override
        public int compare(CTask te1, CTask te2) {
          // The IDs are Strings, so ordering is lexicographic: "10" sorts before "9".
          return te1.getId().compareTo(te2.getId());
        }
      };
    }
    {
      TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.NONE);
      column.getColumn().setText(Messages.Age_s);
      tableLayout.addColumnData(new ColumnWeightData(10));
      column.setLabelProvider(new TaskLabelProvider() {
        @Override
        protected void update(ViewerCell cell, CTask task) {
          cell.setText(task.getAgeInSeconds().toString());
        }
      });
      new TaskComparator(column) {
        @Override
        public int compare(CTask te1, CTask te2) {
          return te1.getAgeInSeconds().compareTo(te2.getAgeInSeconds());
        }
      };
    }
    {
      TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.NONE);
      column.getColumn().setText(Messages.Progress);
      tableLayout.addColumnData(new ColumnWeightData(10));
      column.setLabelProvider(new TaskLabelProvider() {
        @Override
        protected void update(ViewerCell cell, CTask task) {
          BigDecimal progress = task.getProgress();
          // A missing progress shows the n/a message instead of failing on null.
          cell.setText((progress == null) ? Messages.n_a : progress.toString());
        }
      });
      new TaskComparator(column) {
        @Override
        public int compare(CTask te1, CTask te2) {
          BigDecimal p1 = te1.getProgress();
          BigDecimal p2 = te2.getProgress();
          // A null progress counts as smaller than any value, so ascending order gives null, 0.5,
          // 1 and descending order moves the nulls to the end.
          if(p1 == null) {
            if(p2 == null) {
              return 0;
            }
            return -1;
          }
          if(p2 == null) {
            return 1;
          }
          return p1.compareTo(p2);
        }
      };
    }
    {
      TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.NONE);
      column.getColumn().setText(Messages.Progress_Message);
      tableLayout.addColumnData(new ColumnWeightData(10));
      column.setLabelProvider(new TaskLabelProvider() {
        @Override
        protected void update(ViewerCell cell, CTask task) {
          cell.setText(task.getProgressMessage());
        }
      });
      new TaskComparator(column) {
        @Override
        public int compare(CTask te1, CTask te2) {
          // String.compareTo is case-sensitive, so "Zebra" sorts before "apple".
          return te1.getProgressMessage().compareTo(te2.getProgressMessage());
        }
      };
    }
    {
      TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.NONE);
      column.getColumn().setText(Messages.Type);
      tableLayout.addColumnData(new ColumnWeightData(10));
      column.setLabelProvider(new TaskLabelProvider() {
        @Override
        protected void update(ViewerCell cell, CTask task) {
          cell.setText(task.getType());
        }
      });
      new TaskComparator(column) {
        @Override
        public int compare(CTask te1, CTask te2) {
          return te1.getType().compareTo(te2.getType());
        }
      };
    }
    {
      TableViewerColumn column = new TableViewerColumn(tableViewer, SWT.NONE);
      column.getColumn().setText(Messages.User);
      tableLayout.addColumnData(new ColumnWeightData(10));
      column.setLabelProvider(new TaskLabelProvider() {
        @Override
        protected void update(ViewerCell cell, CTask task) {
          String user = task.getUser();
          cell.setText((user == null) ? Messages.n_a : user);
        }
      });
      new TaskComparator(column) {
        @Override
        public int compare(CTask te1, CTask te2) {
          String user1 = te1.getUser();
          String user2 = te2.getUser();
          // Null users follow the same rule as progress: they sort before every name in ascending
          // order and after every name in descending order.
          if(user1 == null) {
            if(user2 == null) {
              return 0;
            }
            return -1;
          }
          if(user2 == null) {
            return 1;
          }
          return user1.compareTo(user2);
        }
      };
    }
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
   */
  @Override
  public void setFocus() {
  }

}
