/*
 * Offers the rename action in the edit group for an open database development project. Both the
 * enabled state and the selection are refreshed each time the menu is built.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

public class ProjectRenameActionProvider extends CommonActionProvider {
  
  protected ProjectRenameAction renameAction;
  protected static final String MENU_ID = "com.ibm.datatools.project.internal.dev.explorer.popup.projectRename"; //$NON-NLS-1$
  
  @Override
  public void init(ICommonActionExtensionSite aSite) {
    // One action is bound to the view's shell and tree and then reused; the viewer is cast to
    // TreeViewer, so this provider expects a tree-based navigator.
    renameAction = new ProjectRenameAction(aSite.getViewSite().getShell(), (TreeViewer)aSite.getStructuredViewer());
    aSite.getStructuredViewer();
  }
  
  @Override
   public void fillContextMenu(IMenuManager menu) {
    IStructuredSelection selection = (IStructuredSelection) getContext().getSelection();
    // Only the first element's type is checked, so a mixed selection starting with a project still
    // reaches this branch.
    if (!selection.isEmpty() && selection.getFirstElement() instanceof IDatabaseDevelopmentProject) {
      IProject project = ((IDatabaseDevelopmentProject)selection.getFirstElement()).getProject();
      if (project.isOpen()){
        menu.appendToGroup(ICommonMenuConstants.GROUP_EDIT, renameAction);
        // Renaming needs exactly one target, so a larger selection shows the entry but disables
        // it.
        if (selection.size() == 1) {
          renameAction.selectionChanged(selection);
          renameAction.setEnabled(true);
        }else {
          renameAction.setEnabled(false);
        }
      }else{
        // For a closed project the entry is not added; the action is only disabled.
        renameAction.setEnabled(false);
      }
    }
  }
}
