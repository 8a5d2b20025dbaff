/*
 * Adds the repository Set Up and Remove actions to the navigator's context menu, but only when the
 * first selected element is a connection profile of the repository provider. init keeps the site's
 * selection provider and viewer. fillContextMenu then hands both actions that viewer and a
 * selection event built from the current selection, and places them at slot1. The two actions are
 * static, so every provider instance shares the same pair and primes it again each time the menu
 * is filled.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Set Up and Remove of a configuration repository on its connection profile: each opens the
 * repository's create or drop script for the profile's database in the SQL editor.
 */
public class RepositorySetupActionProvider extends CommonActionProvider {

  private static final SetupRepositoryAction setupAction = new SetupRepositoryAction();

  private static final RemoveRepositoryAction removeAction = new RemoveRepositoryAction();

  protected ISelectionProvider selectionProvider;
  protected CommonViewer viewer;

  @Override
  public void init(ICommonActionExtensionSite aSite)
  {
    super.init(aSite);
    selectionProvider = aSite.getViewSite().getSelectionProvider();
    viewer = (CommonViewer)aSite.getStructuredViewer();
  }

  @Override
  public void fillContextMenu(IMenuManager menu)
  {
    Object selected = ((IStructuredSelection)getContext().getSelection()).getFirstElement();
    if (!(selected instanceof IConnectionProfile)
        || !"com.ibm.datatools.connection.repository.connectionProfile".equals(((IConnectionProfile)selected).getProviderId())) //$NON-NLS-1$
    {
      return;
    }
    SelectionChangedEvent event = new SelectionChangedEvent(selectionProvider, getContext().getSelection());
    setupAction.setCommonViewer(viewer);
    setupAction.selectionChanged(event);
    removeAction.setCommonViewer(viewer);
    removeAction.selectionChanged(event);
    // Both actions are inserted right after slot1, so the later insert lands first and Set Up
    // shows above Remove.
    menu.insertAfter("slot1", removeAction);
    menu.insertAfter("slot1", setupAction);
  }
}
