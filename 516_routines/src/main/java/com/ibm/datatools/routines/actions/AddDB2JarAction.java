/*
 * Opens the JAR import wizard when this action runs on a selected JAR folder. run takes the first
 * element of the current selection, resolves its project and that project's connection profile
 * through ProjectHelper, and shows an ImportJarWizard for them in a WizardDialog; any other
 * selection does nothing.
 */
package com.ibm.datatools.routines.actions;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.JarFolder;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.ui.jarwizard.ImportJarWizard;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.IActionDelegate;

/**
 * This action will cause a DB2 Jar to be added.
 * 
 * 
 */
public class AddDB2JarAction extends Actions implements IActionDelegate
{
  protected static final String PLATFORM_PROTOCOL = "platform";
  protected static final String PLATFORM_RESOURCE = "resource";
  
  //------------------------------------------------------------------
  /** Constructs an AddDB2JarAction instance.
   */
  public AddDB2JarAction()
  {
    super("Add DB2Jar");
  }  //  end constructor()
  
  
//---------------------------------------------------------------------------
/**
 * 
    Method declared on IActionDelegate.
   * @param action The action to run.
 */
public void run(IAction action) 
 { 
  // The selection comes from the Actions base class; the IAction argument passed to run is not
  // used.
  IStructuredSelection selection = this.getSelection();
  
    if (selection instanceof IStructuredSelection)
       {
    Object selectedFolder = selection.getFirstElement();

    // Only a JarFolder opens the wizard; an empty selection gives a null first element, which
    // fails this check, so nothing happens.
    if (selectedFolder instanceof JarFolder)
       { 
      IProject project = ProjectHelper.getProject((IVirtual)selectedFolder);
      IConnectionProfile profile = ProjectHelper.getConnectionProfile(project);
      ImportJarWizard importJarWizard = new ImportJarWizard(project, profile);
      WizardDialog dialog = new WizardDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), importJarWizard);
      // create must come before the sizing calls, because the dialog has no shell until then and
      // getShell would return null.
      dialog.create();
      dialog.setMinimumPageSize(520,500);
      dialog.getShell().setSize(470,430);
      dialog.open();
     } 
  } 
 }  //  end run()
}
