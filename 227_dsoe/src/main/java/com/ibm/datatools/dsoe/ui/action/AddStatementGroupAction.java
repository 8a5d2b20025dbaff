/*
 * Adds a named statement group to a workspace project that has a project model. selectionChanged
 * enables the action only for a single selected IProject whose name maps to a model, and stores
 * that model. run prompts for a name, prefilled with the next generated group name and checked by
 * NodeNameValidator. It then adds the group, except in demo projects, where a restriction notice
 * is shown instead.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.dsoe.ui.project.util.ProjectUtil;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.ProjectManager;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.workflow.ui.util.NodeNameValidator;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IActionDelegate;

public class AddStatementGroupAction extends RefreshAction implements
          IActionDelegate {
     /**
      * Set by selectionChanged; run and getRefreshElement use the value it last received.
      */
     private IProjectModel projModel;

     public void selectionChanged(IAction action, ISelection selection) {
          if (selection instanceof IStructuredSelection) {
               IStructuredSelection structuredSelection = (IStructuredSelection) selection;
               // An empty or multiple selection disables the action.
               if (structuredSelection.size() != 1) {
                    action.setEnabled(false);
                    return;
               }
               if (structuredSelection.getFirstElement() != null
                         && structuredSelection.getFirstElement() instanceof IProject) {
                    IProject proj = (IProject) structuredSelection
                              .getFirstElement();
                    // The model is looked up by project name; a project with no model leaves the
                    // action disabled.
                    this.projModel = ProjectManager.getProject(proj.getName());
                    if (this.projModel != null) {
                         action.setEnabled(true);
                         return;
                    }
               }
          }
          action.setEnabled(false);
     }   

     public boolean run() {
          if (this.projModel != null) {

               InputDialog dlg = new InputDialog(GUIUtil.getShell(),
                         OSCUIMessages.ACTION_MESSAGE_STATEMENT_GROUP_TITLE,
                         OSCUIMessages.ACTION_MESSAGE_STATEMENT_GROUP_NAME,
                         ProjectUtil.getNextName(projModel, ProjectMessages.STATEMENT_GROUP_PREFIX),
                         new NodeNameValidator(projModel));
               // Cancelling the name dialog returns false and adds nothing.
               if (dlg.open() != InputDialog.OK)
                    return false;
               // In demo projects the name is asked for first, then the restriction notice is
               // shown and true is returned without adding the group.
               if(projModel.isDemo()){
                    MessageBox box = new MessageBox(Display.getCurrent().getShells()[0],
                    SWT.ICON_INFORMATION);
                    box.setText(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_TITLE);
                    box.setMessage(OSCUIMessages.ACTION_MESSAGE_TUTORIAL_RESTRICTION_MESSAGE);
                    box.open();
                    return true;
               }
               // The name has already passed NodeNameValidator in the dialog.
               projModel.addGroup(dlg.getValue(), 0);
               return true;
          } 

          return false;
     }

     /**
      * Returns the project model's resource as the element to refresh; projModel must be non-null
      * here.
      */
     public Object getRefreshElement() {
          return projModel.getResource();
     }
}
