/*
 * Duplicates the selected deployment groups, asking for a new name whenever the group's name is
 * already taken, then creates the group and refreshes the groups view. The loop stops at the first
 * group whose name prompt is cancelled. The action is enabled only when exactly one element is
 * selected.
 */
package com.ibm.datatools.deployment.manager.ui.view.actions;

import com.ibm.datatools.deployment.manager.core.DeploymentGroupManager;
import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.manager.ui.ResourceLoader;
import com.ibm.datatools.deployment.manager.ui.view.provider.content.DeploymentGroupsContentProvider;
import com.ibm.datatools.server.profile.framework.ui.util.ServerProfileManagerUIUtil;

import java.io.File;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.SelectionListenerAction;

public class DuplicateGroupAction extends SelectionListenerAction {
 protected ISelectionProvider provider;
 public DuplicateGroupAction(String text,ISelectionProvider provider) {
  super(text);
  setText(text);
  this.provider = provider;
 }
 public void run() {
  if(provider==null)return;
  IStructuredSelection selection=(IStructuredSelection)provider.getSelection();
  if(selection==null)
  return;
  // Non-group elements are skipped. A false result means the name prompt was cancelled, which
  // stops the remaining groups from being processed.
  for (Object o : selection.toArray()) {
   if(o instanceof IDeploymentGroup)
   if(!duplicateDeploymentGroup((IDeploymentGroup)o))
    break;
  }
 }
 @Override
 protected boolean updateSelection(IStructuredSelection selection) {
  // Enabling looks only at the count, not the element type, so one selected non-group element
  // still enables the action and run then does nothing.
  if(selection.size()==1)
  return true;
  return false;
 }
 private boolean duplicateDeploymentGroup(IDeploymentGroup group){
  String name = group.getName();
  if (DeploymentGroupManager.getInstance().checkGroupExists(
    group.getName())) {
   // Checks run in order: a blank name, a name already used by a group, and then the file-name
   // check against the working folder when one exists. A null result means the text is valid.
   IInputValidator inputValidator = new IInputValidator() {
    public String isValid(String newText) {
     File baseFolder = DeploymentGroupManager.getInstance().getWorkingFolder();
     if (newText == null || newText.trim().length() == 0)
      return ResourceLoader.DeploymentGroupManager_VIEW_PLEASE_SPECIFY_A_NAME;
     else if (DeploymentGroupManager.getInstance().checkGroupExists(newText))
      return ResourceLoader.DeploymentGroupManager_VIEW_GROUP_WITH_SAME_NAME_ALREADY_EXISTS;
     else if (baseFolder != null)
      return ServerProfileManagerUIUtil.isFileNameValid(baseFolder,
        newText);
     return null;
    }
   };
   InputDialog id = new InputDialog(Display.getCurrent()
     .getActiveShell(),
     ResourceLoader.DeploymentManager_VIEW_DUPLICATE_DEPLOYMENT_GROUP,ResourceLoader.DeploymentGroupManager_VIEW_PLEASE_SPECIFY_A_NAME,
     group.getName(), inputValidator);
   // The dialog's OK button is disabled while the validator returns a message, so a name accepted
   // here has passed those checks.
   if (id.open() == Window.OK && id.getValue().length()>0) {
    name = id.getValue();
   } else
    return false;
  }
  IDeploymentGroup newGroup = null;
  // A group gets copied only under a new name; if its name was not already taken, the group itself
  // is passed to createDeploymentGroup unchanged.
  if(!name.equals(group.getName())){
   // EcoreUtil.copy makes a deep copy of the EMF object, so renaming the copy leaves the original
   // group untouched.
   newGroup = (IDeploymentGroup)EcoreUtil.copy(group);
   newGroup.setName(name);
  }
  else
   newGroup = group;
  DeploymentGroupManager.getInstance().createDeploymentGroup(newGroup);
  DeploymentGroupsContentProvider.getInstance().getViewer().refresh();
  return true;
 }
}
