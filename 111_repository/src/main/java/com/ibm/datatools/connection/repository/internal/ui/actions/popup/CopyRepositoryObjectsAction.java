/*
 * Copy action for the repository navigator. It is enabled only for a non-empty selection of
 * compatible objects. When run, it captures the viewer's selected tree items into a new clipboard
 * in copy mode and hands that clipboard to the edit action provider that created the action. The
 * viewer must be set through setCommonViewer before run is called.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.actions.SelectionListenerAction;
import org.eclipse.ui.navigator.CommonViewer;

public class CopyRepositoryObjectsAction extends SelectionListenerAction {
  private SelectionChangedEvent event;
  private CommonViewer viewer;
  private Shell shell;
  /**
   * Receives the clipboard built by run; the action keeps no clipboard of its own.
   */
  private EditRepositoryObjectsActionProvider actionProvider;

  public CopyRepositoryObjectsAction(Shell aShell, EditRepositoryObjectsActionProvider aActionProvider) {
    super(Messages.getString("CopyRepositoryObjectsAction.menuItemText")); //$NON-NLS-1$
    shell = aShell;
    actionProvider = aActionProvider;
    setToolTipText(Messages.getString("CopyRepositoryObjectsAction.tooltipText")); //$NON-NLS-1$
    setId("RepositoryCopyAction"); //$NON-NLS-1$
  }

  public void setCommonViewer(CommonViewer aViewer) {
    viewer = aViewer;
  }

  /**
   * Enables the action only for a non-empty, valid selection.
   */
  @Override
  protected boolean updateSelection(IStructuredSelection selection) {

    if (super.updateSelection(selection)) {
      if (selection != null && selection.size() > 0) {
        if (isValidSelection(selection)) {
          return true;
        }
      }
    }
    return false;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.action.IAction#run()
   */
  public void run() {
    // Copies the tree items selected in the viewer's tree, not the elements of the structured
    // selection checked in updateSelection.
    TreeItem[] treeItemsSelection = viewer.getTree().getSelection();
    RepositoryClipboard clipboard = new RepositoryClipboard();
    clipboard.setObjects(treeItemsSelection, RepositoryClipboard.COPY_MODE);
    actionProvider.setClipboard(clipboard);
  }

  /**
   * A selection is valid when it holds only data source nodes, only groups
   * sharing the same parent, or a single non-repository connection profile.
   */
  private boolean isValidSelection(IStructuredSelection selection) {
    boolean isValid = true;
    // The first element decides which rule applies: all data source nodes, all groups sharing the
    // first group's parent, or exactly one connection profile. For example, two groups under one
    // parent pass, while a group followed by a data source node fails.
    if (selection.getFirstElement() instanceof DataSourceNode) {

      Iterator selectedObjects = selection.iterator();

      while (selectedObjects.hasNext()) {
        Object selectedObject = selectedObjects.next();

        if (!(selectedObject instanceof DataSourceNode)) {
          isValid = false;

          break;
        }
      }

    } else if (selection.getFirstElement() instanceof Group) {
      Object parent = ((Group)selection.getFirstElement()).getParent();

      Iterator selectedObjects = selection.iterator();

      while (selectedObjects.hasNext()) {
        Object selectedObject = selectedObjects.next();

        // Fails on the first element that is not a group, or whose parent differs, by equals, from
        // the first group's parent.
        if (!(selectedObject instanceof Group && ((Group)selectedObject).getParent().equals(parent))) {
          isValid = false;

          break;
        }
      }
    } else if (selection.getFirstElement() instanceof IConnectionProfile) {
      // Rejects a selection of more than one profile, and any profile whose provider id marks it
      // as a repository connection profile.
      if ((selection.size() != 1)
          || (((IConnectionProfile)selection.getFirstElement()).getProviderId()
              .equals("com.ibm.datatools.connection.repository.connectionProfile"))) { //$NON-NLS-1$
        isValid = false;
      }
    } else {
      isValid = false;
    }

    return isValid;
  }
}
