/*
 * Runs the alter-keys command for exactly one selected accelerated table, using the accelerator
 * and connection profile fixed at construction. The run method first refuses tables whose load
 * status shows replication in progress. It then runs a pre-check runnable inside a blocking
 * progress dialog. Only if that check says to go on does it open the key dialog. If the dialog
 * ends with OK and changed keys, the table specifications built by the dialog go to a background
 * job, and the table is marked as having an alter in progress.
 */
package com.ibm.datatools.aqt.acceleditor.actions;

import com.ibm.datatools.aqt.acceleditor.dialogs.AlterKeysDialog;
import com.ibm.datatools.aqt.acceleditor.jobs.AlterKeysJob;
import com.ibm.datatools.aqt.acceleditor.jobs.PreAlterKeysDialogRunnable;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadStatus;
import com.ibm.datatools.aqt.isaomodel2.TTableSpecifications;
import com.ibm.datatools.aqt.utilities.DwaStatus;
import com.ibm.datatools.aqt.utilities.ImageProvider;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Alter Keys action
 * 
 */
public class AlterKeysAction extends AccelEditorAction {

  /**
   * @param text
   * @param accelerator
   * @param aProfile
   */
  public AlterKeysAction(final String text, final AbstractAccelerator accelerator,
          final IConnectionProfile aProfile) {
    super(text);
    this.setImageDescriptor(ImageProvider.getImageDescriptor("AlterKeys")); //$NON-NLS-1$
    this.accelerator = accelerator;
    this.profile = aProfile;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.action.Action#run
   */
  @Override
  public void run() {
    // Any selection other than a single AcceleratedTable, such as two tables or a schema, falls
    // through the check below and does nothing, with no message.
    final IStructuredSelection selection = this.getStructuredSelection();

    // For single table selection.
    if (selection.size() == 1 && selection.getFirstElement() instanceof AcceleratedTable) {
      final AcceleratedTable table = (AcceleratedTable) selection.getFirstElement();

      // A table under replication cannot have its keys altered, so the user gets a warning and
      // nothing else happens.
      if ((table.getLoadStatus() == TTableLoadStatus.REPLICATION_IN_PROGRESS)) {
        MessageDialog.openWarning(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
                Messages.AlterKeysAction_Alter_Keys,
                Messages.AlterKeysAction_You_cannot_alter_keys);
        return;
      }

      final Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
      final ProgressMonitorDialog pmd = new ProgressMonitorDialog(shell);
      final PreAlterKeysDialogRunnable pakdr = new PreAlterKeysDialogRunnable(table, this.profile);

      try {
        // The first argument forks the runnable off the UI thread and the second makes it
        // non-cancelable; the call blocks until the pre-check finishes.
        pmd.run(true, false, pakdr);
      } catch (final InvocationTargetException e) {
        // The cause is unwrapped so the status shows the runnable's own error message rather than
        // the wrapper's.
        final Throwable t = (e.getCause() == null) ? e : e.getCause();
        final IStatus status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", //$NON-NLS-1$
                t.getLocalizedMessage(), t);
        StatusManager.getManager().handle(status, StatusManager.SHOW | StatusManager.LOG);
        return;
      } catch (final InterruptedException e) {
        // Unlike the failure case above, an interrupt is only shown to the user and is not logged.
        final Throwable t = (e.getCause() == null) ? e : e.getCause();
        final IStatus status = new DwaStatus(IStatus.ERROR, "com.ibm.datatools.aqt.acceleditor", //$NON-NLS-1$
                t.getLocalizedMessage(), t);
        StatusManager.getManager().handle(status, StatusManager.SHOW);
        return;
      }
      // The pre-check's outcome alone decides whether the dialog opens.
      if (pakdr.isGoOn()) {
        final AlterKeysDialog alterKeysDialog = new AlterKeysDialog(shell, table, this.profile,
                this.accelerator);
        // If the dialog is cancelled, or OK is pressed with unchanged keys, no job is created.
        if (alterKeysDialog.open() == Window.OK && alterKeysDialog.haveKeysBeenChanged()) {
          final TTableSpecifications tableSpecs = alterKeysDialog.createTableSpecifications();
          final AlterKeysJob alterKeysJob = new AlterKeysJob(this.accelerator, this.profile,
                  tableSpecs);
          // A non-user job runs in the background without a progress dialog.
          alterKeysJob.setUser(false);
          alterKeysJob.schedule();
          // The table is flagged right after scheduling, while the job may still be running.
          table.setAlterKeysInProgress();
        }
      }
    }
  }

  /** Parent accelerator. */
  private final AbstractAccelerator accelerator;

  /** The connection profile. */
  private final IConnectionProfile profile;
}
