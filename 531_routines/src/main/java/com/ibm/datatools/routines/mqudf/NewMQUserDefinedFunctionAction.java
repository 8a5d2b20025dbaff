package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.core.util.Utility;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * This action launches a wizard for creating an MQ User-defined function (UDF).
 */

public class NewMQUserDefinedFunctionAction extends Actions {

  protected Shell shell;

  public final static String ID = "com.ibm.datatools.routines.actions.NewMQUserDefinedFunctionAction"; //$NON-NLS-1$

  public NewMQUserDefinedFunctionAction() {
    // This requires an active workbench window, so it must be called on the UI thread while a
    // window is open.
    this(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow()
        .getShell());
  }

  public NewMQUserDefinedFunctionAction(IWorkbenchWindow window) {
    this(window.getShell());
  }

  public NewMQUserDefinedFunctionAction(Shell shell) {
    super("new-MQ-user-defined-function"); //$NON-NLS-1$
    this.shell = shell;
    setToolTipText(RoutinesMessages.MQ_WIZARD_DESCRIPTION);
    setId(ID);
  }

  /*****************************************************************************
   * @see org.eclipse.ui.IActionDelegate
   ****************************************************************************/
  public void selectionChanged(IAction action, ISelection selection) {
    super.selectionChanged(action, selection);
    if (selection != null) {
      IProject proj = null;

      // Only the first selected element decides the state. The cast assumes every selection passed
      // here is structured.
      Object obj = ((IStructuredSelection) selection).getFirstElement();
      if (obj instanceof IVirtual) {
        proj = ProjectHelper.getProject((IVirtual) obj);

        if (proj != null) {
          ConnectionInfo coninfo = ProjectHelper.getConnectionInfo(proj);
          // The action is only ever disabled here and never re-enabled, so it depends on the
          // superclass having reset the enabled state first.
          if (coninfo != null && Utility.isWorkingOffline(coninfo)) { // a project whose profile was not connected yet has none
            action.setEnabled(false);
          }
        }
      }
    }
  }

  /*****************************************************************************
   * Executes the wizard by creating it and opening a wizard dialog from the
   * current window.
   ****************************************************************************/
  public void run() {
    IStructuredSelection selection = getSelection();
    if (selection != null) {
      String projectName = null;
      IProject proj = null;

      Object obj = selection.getFirstElement();
      // The project is taken only from a virtual node. Other selections leave projectName null and
      // end in the logged error below.
      if (obj instanceof IVirtual) {
        proj = ProjectHelper.getProject((IVirtual) obj);
        if (proj != null) {
          projectName = proj.getName();
        }
      }

      if (projectName != null) {
        // The wait cursor is cleared after the dialog closes
        // because open() blocks until then, or once it fails.
        shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
        try {

        // Create the Wizard
        MQUDFWizard wizard = new MQUDFWizard(proj.getName());

        // Create the Wizard Dialog using the wizard
        WizardDialog dialog = new WizardDialog(shell, wizard);

        // Create the dialog shell
        dialog.create();

        // Show the Wizard
        dialog.open();

        } finally {
        // Change mouse to what it was
        shell.setCursor(null);
        }
      } else {
        RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
            "###Error..NewMQUserDefinedFunctionAction:run()-Project cannot be determined", //$NON-NLS-1$
            null);
      }
    }
  }

  /*****************************************************************************
   * implementation method for IActionDelegate
   ****************************************************************************/
  public void run(IAction action) {
    run();
  }
}
