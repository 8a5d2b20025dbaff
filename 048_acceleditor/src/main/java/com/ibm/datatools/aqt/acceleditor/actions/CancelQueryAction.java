/*
 * Lets the user cancel one running accelerator query. updateSelection enables the action only for
 * a single query entry that has a task and is not in a finished state. run asks for confirmation,
 * then schedules a CancelQueryJob with that task's id. When the job finishes, with any result, the
 * runnable given at construction is posted to the display thread. The job looks up a connection
 * manager and stored procedure helper for the accelerator's profile, builds a cancel request
 * holding that one task id, and calls the cancel stored procedure. It then maps the procedure's
 * message output to an OK or CANCEL status.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.DatabaseLookupService;
import com.ibm.datatools.aqt.dbsupport.utilities.sp.StoredProcUtilities;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.isaomodel2.CCancelTasks;
import com.ibm.datatools.aqt.isaomodel2.CTaskIdentifier;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.QQueryShortInformation;
import com.ibm.datatools.aqt.isaomodel2.QState;
import com.ibm.datatools.aqt.utilities.ConnectionManager;
import com.ibm.datatools.aqt.utilities.DwaStatus;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.BaseSelectionListenerAction;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Action to cancel a running query.
 *  
 */
public class CancelQueryAction extends BaseSelectionListenerAction {

  /** The associated accelerator. */
  private final AbstractAccelerator mAccelerator;
  /** To be run when done, e.g. to refresh the list. */
  final Runnable mRunnable;

  /**
   * Constructor to create an action with the specified label.
   * 
   * @param text
   *          the string used as the text for the action, or
   *          <code>null</code> if there is no text
   * @param accelerator the accelerator 
   * @param runnable
   *          to run later
   */
  public CancelQueryAction(final String text, final AbstractAccelerator accelerator,
          final Runnable runnable) {
    super(text);
    this.mAccelerator = accelerator;
    this.mRunnable = runnable;
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.actions.BaseSelectionListenerAction#updateSelection(org.eclipse.jface.viewers.IStructuredSelection)
   */
  @Override
  protected boolean updateSelection(final IStructuredSelection selection) {
    // Exactly one item must be selected, because run casts only the first element.
    if (selection.size() != 1) {
      // not applicable.
      return false;
    }
    final Object obj1 = selection.getFirstElement();
    if (!(obj1 instanceof QQueryShortInformation)) {
      return false;
    }
    final QQueryShortInformation info = (QQueryShortInformation) obj1;
    // An entry without a task has no id to cancel, so the action stays disabled.
    if (info.getTask() == null) {
      return false;
    }
    // Queries that are already DONE, ABORTED or CANCELED cannot be cancelled again.
    if (info.getExecution().getState()
            .isOneOf(new QState[] {QState.DONE, QState.ABORTED, QState.CANCELED})) {
      return false;
    }
    return true;
  }

  /* (non-Javadoc)
   * @see org.eclipse.jface.action.IAction#run()
   */
  @Override
  public void run() {
    if (!MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
            Messages.CancelQueryAction_Cancel_Query,
            Messages.CancelQueryAction_Do_you_really_want_to_cancel_this_query)) {
      return;
    }
    // The cast below relies on updateSelection having enabled the action only for a single
    // QQueryShortInformation with a non-null task.
    final IStructuredSelection sel = this.getStructuredSelection();
    // there is one and exactly one item selected.
    final QQueryShortInformation info = (QQueryShortInformation) sel.getFirstElement();
    // The task id is read at run time and copied into the job, so the job does not depend on the
    // selection later.
    final Job op = new CancelQueryJob(this.getText(), this.mAccelerator, info.getTask().getId());
    // As a user, non-system job, the cancel operation is shown to the user with its progress.
    op.setUser(true);
    op.setSystem(false);
    op.addJobChangeListener(new JobChangeAdapter() {

      @Override
      public void done(final IJobChangeEvent event) {
        // done fires after success, error or cancel alike. asyncExec runs the runnable on the
        // display thread, since done may be called from the job's worker thread.
        PlatformUI.getWorkbench().getDisplay().asyncExec(CancelQueryAction.this.mRunnable);
      }
    });
    op.schedule();
  }

  /**
   * A job class to submit a cancel query operation.
   */
  static class CancelQueryJob extends Job {

    /**
     * Constructor for running the job.
     * 
     * @param name
     * @param accel
     * @param taskId
     */
    public CancelQueryJob(final String name, final AbstractAccelerator accel, final String taskId) {
      super(name);
      this.mAccel = accel;
      this.mTaskId = taskId;
    }

    /* (non-Javadoc)
     * @see org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    protected IStatus run(final IProgressMonitor monitor) {
      // Both service lookups are resolved for the profile of the accelerator's parent.
      final IConnectionProfile profile = this.mAccel.getParent().getProfile();
      final DatabaseLookupService.MultiLookupService mls = DatabaseLookupService.multiLookup(profile);
      final ConnectionManager conne = (ConnectionManager) mls.lookup(ConnectionManager.class);
      final StoredProcUtilities spUtil = (StoredProcUtilities) mls.lookup(StoredProcUtilities.class);
      // create input parameter
      final IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
      // The request holds exactly one task identifier, the id captured from the selected query.
      final CTaskIdentifier taskId = factory.createCTaskIdentifier();
      taskId.setId(this.mTaskId);
      final CCancelTasks tasks = factory.createCCancelTasks();
      tasks.getTask().add(taskId);
      // con starts as null so the finally block can run even when creating the connection throws.
      Connection con = null;
      StoredProcUtilities.MessageResult result = null;
      try {
        con = conne.createSQLConnection(profile);
        // The call passes the accelerator's stored procedure interface version, the open
        // connection, the profile and accelerator names, the task list, and null for the last
        // argument.
        result = spUtil.callAccelCtrlAccelSPCancelTasks(this.mAccel.getStoredProcInterfaceVersion(),
                con, profile.getName(), this.mAccel.getName(), tasks, null);
      } catch (final CoreException e) {
        // A CoreException is both shown and logged here, and its status is returned. IOException
        // and SQLException are only turned into an error status and returned.
        StatusManager.getManager().handle(e.getStatus(),
                StatusManager.SHOW | StatusManager.LOG);
        return e.getStatus();
      } catch (final IOException e) {
        return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.sqlxeditor.extensions", //$NON-NLS-1$
                e.getLocalizedMessage(), e);
      } catch (final SQLException e) {
        return new DwaStatus(IStatus.ERROR, "com.ibm.datatools.sqlxeditor.extensions", //$NON-NLS-1$
                e.getLocalizedMessage(), e);
      } finally {
        // The connection is closed on every path, including the catch branches that return early.
        ConnectionManager.close(null, null, con);
      }
      // This line is reached only after a successful call, so result comes from the procedure. A
      // true result from the message check gives OK, and anything else reports the job as
      // cancelled.
      if (StoredProcUtilities.handleMsgOut2(result, "com.ibm.datatools.sqlxeditor.extensions")) { //$NON-NLS-1$
        return Status.OK_STATUS;
      }
      return Status.CANCEL_STATUS;
    }

    /** The parent accelerator. */
    private final AbstractAccelerator mAccel;
    /** The single task to be canceled. */
    private final String mTaskId;
  }
}
