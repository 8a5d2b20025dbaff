/*
 * Adds a new version to a selected project statement. selectionChanged enables the action whenever
 * the first element of a structured selection is an IStatement, and stores that statement. run
 * turns away demo projects before asking for anything. Otherwise it prompts for a version name,
 * which is prefilled with the next generated name and checked by NodeNameValidator. It then adds
 * and saves the version and refreshes the whole project in the workspace.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.model.IStatement;
import com.ibm.datatools.dsoe.ui.project.model.IVersion;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.util.NodeNameValidator;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IActionDelegate;

public class AddVersionAction extends RefreshAction implements IActionDelegate {
     /**
      * Set by selectionChanged and read by run and getRefreshElement.
      */
     private IStatement stmt;
     
     public void selectionChanged(IAction action, ISelection selection) {
          if (selection instanceof IStructuredSelection) {
               IStructuredSelection structuredSelection = (IStructuredSelection) selection;
               // Only the first element is checked, so a multiple selection starting with a
               // statement still enables the action.
               if (structuredSelection.getFirstElement() != null
                         && structuredSelection.getFirstElement() instanceof IStatement) {
                    this.stmt = (IStatement) structuredSelection.getFirstElement();
                    action.setEnabled(true);
                    return;
               }
          }
          action.setEnabled(false);
     }   
     
     public boolean run() {
          if (this.stmt != null) {

               // Unlike adding a group, the demo check comes before the name dialog, so the user
               // is never prompted; true is returned with nothing added.
               if(stmt.getProjectModel().isDemo()){
                    MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],
                    SWT.ICON_INFORMATION);
                    box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
                    box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
                    box.open();
                    return true;
               }

               InputDialog dlg = new InputDialog(GUIUtil.getShell(),
                         OSCUIMessages.ACTION_MESSAGE_VERSION_TITLE,
                         OSCUIMessages.ACTION_MESSAGE_VERSION_NAME,
                         ProjectUtil.getNextName(stmt, ProjectMessages.VERSION_PREFIX),
                         new NodeNameValidator(stmt));
               // Cancelling returns false before any version is created.
               if (dlg.open() != InputDialog.OK)
                    return false;
               IVersion version = stmt.addVersion(dlg.getValue());
               // Saved straight after being added, before the workspace refresh below.
               version.save();
               try {
                    // DEPTH_INFINITE refreshes every resource under the statement's project, and
                    // the null monitor means no progress is reported.
                    stmt.getResource().getProject().refreshLocal(
                              IResource.DEPTH_INFINITE, null);
               } catch (CoreException e) {
                    if (GUIUtil.isTraceEnabled())
                         GUIUtil.exceptionTraceOnly(e,
                                   AddVersionAction.class.getName(), "run",
                                   "failed to refresh statement.");
               }
               return true;
          } 

          return false;
     }

     /**
      * Returns the statement itself as the refresh element, not its resource.
      */
     public Object getRefreshElement() {
          return stmt;
     }
}
