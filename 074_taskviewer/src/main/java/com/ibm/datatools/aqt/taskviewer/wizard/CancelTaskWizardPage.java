/*
 * Shows the accelerator's running tasks in a tree of main tasks and their sub tasks, and lets the
 * user refresh the list or cancel the selected task. Refresh and cancel both go through
 * cancelTaskAndRefreshTaskList, which runs a TasksRefresherAndCanceler job in the wizard container
 * and then makes the job's main tasks the tree input; a refresh passes a null task id. The cancel
 * action listens to the tree selection, and a second listener turns any sub task selection into a
 * selection of its main task, so the action acts on main tasks. The first fill is queued with
 * asyncExec once the controls exist.
 */
package com.ibm.datatools.aqt.taskviewer.wizard;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.taskviewer.model.ITask;
import com.ibm.datatools.aqt.taskviewer.model.MainTask;
import com.ibm.datatools.aqt.taskviewer.model.SubTask;
import com.ibm.datatools.aqt.text.TimeFormat;
import com.ibm.datatools.aqt.ui.widgets.ActionButtonFactory;
import com.ibm.datatools.aqt.ui.widgets.MessageBoxWithNeverAskAgain;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.GenericAccessibleAdapter;
import com.ibm.datatools.aqt.utilities.ImageProvider;
import com.ibm.icu.text.NumberFormat;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.Collection;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.statushandlers.StatusManager;

public class CancelTaskWizardPage extends WizardPage {

    /*--------------------------------------------------------------------------*
     * Members
     *--------------------------------------------------------------------------*/
    TreeViewer mTreeViewer;
    /**
     * Set once in the constructor and passed unchanged to every TasksRefresherAndCanceler job this
     * page starts.
     */
    final AbstractAccelerator mAccel;
    final Collection<AcceleratedTable> mAcceledTables;

    /** Constructor */
    public CancelTaskWizardPage(AbstractAccelerator accel, Collection<AcceleratedTable> acceledTables) {
        // Tasks
        super("PpageName", Messages.List_Tasks, null); //$NON-NLS-1$
        setDescription(Messages.The_table_lists_tasks_that_are_currently_running__To_cancel_a_task__select_it_and_click__Cancel_Selected_Task__);
        try {
            this.setImageDescriptor(ImageProvider.getImageDescriptor("wizard/icon_task_dialog")); //$NON-NLS-1$
        }
        catch (RuntimeException rte) {
            // Leave without icon
        }
        mAccel = accel;
        mAcceledTables = acceledTables;
    }



    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.IDialogPage
     * #createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
        // Create content Area
        Composite contentArea = new Composite(parent, SWT.NONE);
        contentArea.setLayout(new GridLayout());
        Composite buttonsComposite=null;

        // Button Cancel selected task
        TasksRefresherAndCancelerAction a = new TasksRefresherAndCancelerAction();
        // Composite to enable several buttons
        buttonsComposite = new Composite(contentArea, SWT.NONE);
        buttonsComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        //
        GridLayout l = new GridLayout(2, false);
        l.marginWidth = 0;
        buttonsComposite.setLayout(l);
        // The same action object is registered below as a selection listener on the tree, which is
        // how its enabled state follows the selection.
        Button cancelButton = ActionButtonFactory.createButton(buttonsComposite, a);
        cancelButton.setLayoutData(new GridData(SWT.BEGINNING, SWT.CENTER, false, false));

        // Button Refresh Task List
        Button btnRefresh = new Button(buttonsComposite, SWT.PUSH);
        try {
            // If the image cannot be loaded, the button shows the text instead; the tooltip and
            // accessible name are set in both cases.
            btnRefresh.setImage(IconManager.getImage("platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/refresh.gif")); //$NON-NLS-1$
        }
        catch (RuntimeException re) {
            btnRefresh.setText(Messages.Refresh);
        }
        btnRefresh.setToolTipText(Messages.Refresh);
        btnRefresh.getAccessible().addAccessibleListener(new GenericAccessibleAdapter(Messages.Refresh));
        // Listener
        btnRefresh.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                refreshTaskList();
            }
        });
        // END alignment plus horizontal grab pushes the refresh button to the right of the
        // two-column row, while the cancel button stays at the start.
        GridData gridData = new GridData(SWT.END, SWT.CENTER, true, false);
        btnRefresh.setLayoutData(gridData);

        // Create Tree
        mTreeViewer = new TreeViewer(contentArea, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
        mTreeViewer.setContentProvider(new TasksTreeContentProvider());
        mTreeViewer.addSelectionChangedListener(a);
        // Selecting a sub task selects its main task instead
        mTreeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                // The cast holds because a TreeViewer reports its selection as an ITreeSelection.
                ITreeSelection sel = (ITreeSelection) event.getSelection();
                Object firstElement = sel.getFirstElement();
                if (firstElement instanceof SubTask) {
                    MainTask t = ((SubTask) firstElement).getParent();
                    // A one-segment path treats the main task as a root element, which matches the
                    // input being a collection of main tasks; setSelection fires the selection
                    // listeners again with the main task.
                    TreePath treePath = new TreePath(new Object[] { t });
                    CancelTaskWizardPage.this.mTreeViewer.setSelection(new TreeSelection(treePath));
                }
            }
        });
        Tree tree = mTreeViewer.getTree();
        tree.setHeaderVisible(true);
        tree.setLinesVisible(true);
        gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        // The hints give a starting size of about 700 by 350 pixels; FILL with grab lets the tree
        // grow with the dialog.
        gridData.widthHint = 700;
        gridData.heightHint = 350;
        tree.setLayoutData(gridData);

        // Create columns
        TableLayout layout = new TableLayout();
        tree.setLayout(layout);
        createTreeColumns(mTreeViewer, layout);

        // Help
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.aqt.doc.t_idaa_canceling_tasks"); //$NON-NLS-1$

        // End
        setControl(contentArea);
        // Nothing in this class sets the page complete, so it stays incomplete.
        setPageComplete(false);

        // Fill wizard with task list
        contentArea.getDisplay().asyncExec(new Runnable() {

            @Override
            public void run() {
                refreshTaskList();
            }

        });
    }

    /**
     * Each column pairs a TaskCellLabelProvider with a TaskComparator; addColumnData must be
     * called in the same order as the columns are created, because TableLayout matches weights to
     * columns by position.
     */
    private void createTreeColumns(TreeViewer treeViewer, TableLayout tableLayout) {
        // Column : Name
        TreeViewerColumn column = new TreeViewerColumn(treeViewer, SWT.NONE);
        TreeColumn c = column.getColumn();
        c.setText(Messages.Name);
        tableLayout.addColumnData(new ColumnWeightData(2000));
        column.setLabelProvider(new TaskCellLabelProvider() {
            @Override
            protected void update(ViewerCell cell, ITask iTask) {
                cell.setText(iTask.getLabel());
            }
        });
        // - sorter
        TaskComparator c1 = new TaskComparator(column) {

            @Override
            public int compare(ITask t1, ITask t2) {

                return t1.compareTo(t2);
            }
        };
        // - select + do sort
        c1.setSortColumn();

        // Column : Age (in seconds)
        column = new TreeViewerColumn(treeViewer, SWT.NONE);
        c = column.getColumn();
        c.setText(Messages.Execution_Time);
        tableLayout.addColumnData(new ColumnWeightData(1000));
        column.setLabelProvider(new TaskCellLabelProvider() {
            final TimeFormat mTimeFormat = new TimeFormat();

            @Override
            protected void update(ViewerCell cell, ITask iTask) {
                // longValue drops any fraction before the conversion to milliseconds, e.g. an age
                // of 12.7 seconds becomes 12 and then 12000 ms.
                BigDecimal t = new BigDecimal(iTask.getTask().getAgeInSeconds());
                long ms = t.longValue() * 1000;
                cell.setText(mTimeFormat.format(ms));
            }
        });
        // - sorter
        c1 = new TaskComparator(column) {
            public int compare(CTask t1, CTask t2) {
                // This comparator has no null handling, so both ages must be non-null when the
                // column is sorted.
                return t1.getAgeInSeconds().compareTo(t2.getAgeInSeconds());
            }
        };

        // Column : Progress
        column = new TreeViewerColumn(treeViewer, SWT.NONE);
        c = column.getColumn();
        c.setText(Messages.Progress);
        tableLayout.addColumnData(new ColumnWeightData(1000));
        column.setLabelProvider(new TaskCellLabelProvider() {
            @Override
            protected void update(ViewerCell cell, ITask iTask) {
                BigDecimal progress = iTask.getTask().getProgress();
                if (progress != null) {
                    // The default-locale number format decides separators, e.g. 42.5 shows as
                    // "42.5" in an English locale and "42,5" in a German one.
                    cell.setText(NumberFormat.getNumberInstance().format(progress));
                }
                else {
                    cell.setText(Messages.n_a);
                }
            }
        });
        // - sorter
        c1 = new TaskComparator(column) {
            public int compare(CTask t1, CTask t2) {
                BigDecimal bd1 = t1.getProgress();
                BigDecimal bd2 = t2.getProgress();
                // Null progress sorts before any value: null vs 5 gives -1, 5 vs null gives 1, and
                // two nulls give 0.
                if (bd1 == null) {
                    return (bd2 == null ? 0 : -1);
                }
                return (bd2 == null ? 1 : bd1.compareTo(bd2));
            }
        };

        // Column : Progress Message
        column = new TreeViewerColumn(treeViewer, SWT.NONE);
        c = column.getColumn();
        c.setText(Messages.Progress_Message);
        tableLayout.addColumnData(new ColumnWeightData(2000));
        column.setLabelProvider(new TaskCellLabelProvider() {
            @Override
            protected void update(ViewerCell cell, ITask iTask) {
                cell.setText(iTask.getTask().getProgressMessage());
            }
        });
        // - sorter
        c1 = new TaskComparator(column) {
            public int compare(CTask t1, CTask t2) {
                // Both progress messages must be non-null here, since compareTo is called
                // directly.
                return t1.getProgressMessage().compareTo(t2.getProgressMessage());
            }
        };

        // Column : User
        column = new TreeViewerColumn(treeViewer, SWT.NONE);
        c = column.getColumn();
        c.setText(Messages.User);
        tableLayout.addColumnData(new ColumnWeightData(1000));
        column.setLabelProvider(new TaskCellLabelProvider() {
            @Override
            protected void update(ViewerCell cell, ITask iTask) {
                // Maybe user unknown ...
                String user = iTask.getTask().getUser();
                if (user == null) {
                    user = Messages.n_a;
                }
                cell.setText(user);
            }
        });
        // - sorter
        c1 = new TaskComparator(column) {
            public int compare(CTask t1, CTask t2) {
                String user1 = t1.getUser();
                String user2 = t2.getUser();
                // Same null-first rule as Progress; non-null names compare without case, so
                // "alice" sorts before "Bob".
                if (user1 == null) {
                    return (user2 == null ? 0 : -1);
                }
                return (user2 == null ? 1 : user1.compareToIgnoreCase(user2));
            }
        };
    }

    /*--------------------------------------------------------------------------*
     * Task list handling
     *--------------------------------------------------------------------------*/
    public void setMainTasks(Collection<MainTask> mainTasks) {
        // Replaces the whole tree content; TasksTreeContentProvider derives the main and sub task
        // rows from this collection.
        mTreeViewer.setInput(mainTasks);
    }

    /**
     * A null taskId is what refreshTaskList passes. The tree is updated only after the job
     * finishes without an exception. A CoreException closes the wizard dialog and then reports the
     * status with LOG and BLOCK. Other failures are logged and shown while the dialog stays open.
     * An interruption is only logged.
     */
    void cancelTaskAndRefreshTaskList(String taskId) {

        // Create cancel task
        TasksRefresherAndCanceler task = new TasksRefresherAndCanceler(mAccel, mAcceledTables, taskId);

        // RUN
        try {
            // fork=true runs the job outside the UI thread while the container shows progress;
            // cancelable=false gives the user no way to stop it.
            getContainer().run(true, false, task);
            setMainTasks(task.getMainTasks());            
        }
        catch (InvocationTargetException e) {
            Throwable te = e.getTargetException();
            if (te instanceof CoreException) {
                CoreException ce = (CoreException)te;
                IStatus status = ce.getStatus();
                ( (WizardDialog) getContainer()).close();
                StatusManager.getManager().handle(status, StatusManager.LOG | StatusManager.BLOCK);
            }
            else {
                StatusManager.getManager().handle(new DwaStatus(DwaStatus.ERROR, "com.ibm.datatools.aqt", te.getMessage(), te), StatusManager.LOG | StatusManager.SHOW); //$NON-NLS-1$
            }
        }
        catch (InterruptedException e) {
            // Log the interruption
            StatusManager.getManager().handle(new DwaStatus(DwaStatus.ERROR, "com.ibm.datatools.aqt", e.getMessage(), e), StatusManager.LOG); //$NON-NLS-1$
        }
    }

    void refreshTaskList() {
        cancelTaskAndRefreshTaskList(null);
    }


    /**
     * BaseSelectionListenerAction calls updateSelection on each selection change and uses its
     * result as the enabled state, so the action is enabled exactly while something is selected.
     */
    class TasksRefresherAndCancelerAction extends BaseSelectionListenerAction {
        TasksRefresherAndCancelerAction() {
            super(Messages.Cancel_Selected_Task);
            try {
                this.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_ELCL_STOP));
            }
            catch (RuntimeException rte) {
                // Leave without icon
            }
            // Starts disabled because no selection change has been seen yet when the action is
            // created.
            setEnabled(false);
        }

        @Override
        public void run() {
            // request confirmation
            boolean b = MessageBoxWithNeverAskAgain.openQuestion(getShell(), Messages.Cancel_Task, Messages.Do_you_really_want_to_cancel_this_taskQM, "skipConfirmCancelTask"); //$NON-NLS-1$
            if (b) {
                // Thanks to the redirect listener this is normally a MainTask; the
                // single-selection tree makes the first element the only one.
                ITask t = (ITask) getStructuredSelection().getFirstElement();
                String taskId = t.getTask().getId();
                cancelTaskAndRefreshTaskList(taskId);
            }

        }

        @Override
        protected boolean updateSelection(IStructuredSelection selection) {
            return !selection.isEmpty();
        }
    }

}
