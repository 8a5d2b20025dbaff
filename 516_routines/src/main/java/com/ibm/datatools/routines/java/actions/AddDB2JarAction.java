/*
 * Opens a jar-import wizard for a jar folder chosen in the project tree. run reads the current
 * selection. If its first element is a JarFolder, run finds that node's project and the project's
 * connection profile. It then shows an ImportJarWizard for both in a modal wizard dialog on the
 * active workbench window's shell. Any other selection leaves run doing nothing.
 */
package com.ibm.datatools.routines.java.actions;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.JarFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.ui.jarwizard.ImportJarWizard;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IActionDelegate;

public class AddDB2JarAction extends Actions implements IActionDelegate
{
  protected final static String PLATFORM_PROTOCOL = "platform";
  protected final static String PLATFORM_RESOURCE = "resource";

  /**
   * Constructor
   */
  public AddDB2JarAction()
  {
    super("Add DB2Jar");
  }

  /**
   * Opens the import jar wizard for the selected jar folder.
   * 
   * @param action The action.
   */
  public void run(IAction action)
  {
    IStructuredSelection selection = getSelection();
    // The instanceof test also rejects a null selection, so run then returns without opening
    // anything.
    if (selection instanceof IStructuredSelection) {
      Object firstElement = ((IStructuredSelection) selection).getFirstElement();
      if (firstElement instanceof JarFolder) {
        // specify a project 
        IProject project = ProjectHelper.getProject((IVirtual)firstElement);
        IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
        ImportJarWizard importJarWizard = new ImportJarWizard(project, profile);
        WizardDialog dialog = new WizardDialog(RoutinesUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), importJarWizard);
        // create must come before the sizing calls, because the dialog's shell and page area exist
        // only after it. The page area is at least 520 by 500 pixels, the shell is 660 by 500, and
        // open blocks until the wizard closes.
        dialog.create();
        dialog.setMinimumPageSize(520, 500);
        dialog.getShell().setSize(660, 500);
        dialog.open();
      }
    }
  }
}
