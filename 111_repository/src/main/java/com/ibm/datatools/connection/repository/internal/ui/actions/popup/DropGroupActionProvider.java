package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Drop Group Action Navigator provider class.
 * This class registers the Drop action for "Connection Configuration Groups"
 * in the Navigator.
 *
 */
public class DropGroupActionProvider extends CommonActionProvider {

  /**
   * "Delete Group" action
   */
  private DropGroupAction action;

  protected ISelectionProvider selectionProvider;
  protected CommonViewer viewer;
  protected ActionContributionItem ITEM;

  /**
   * Creates the 'Delete Group' action for the viewer of the given site.
   */
  @Override
  public void init(ICommonActionExtensionSite aSite)
  {
    super.init(aSite);
    selectionProvider = aSite.getViewSite().getSelectionProvider();
    viewer = (CommonViewer)aSite.getStructuredViewer();

    // Each instance of this provider has its own action, tied to its own viewer's shell.
    action = new DropGroupAction(viewer.getControl().getShell(),this);

    // This must run after the action is created, because it wraps the action and configures it.
    initActionContributionItem();
  }

  /**
   * Fill the specified menu with resource menu items.
   */
  @Override
  public void fillContextMenu(IMenuManager menu)
  {
    // The action gets the context's current selection just before the menu is shown, so its state
    // matches the items that were right-clicked.
    action.selectionChanged(new SelectionChangedEvent(selectionProvider,getContext().getSelection()));

    // slot3 must already be in the menu; insertAfter throws when it finds no item with that id.
    menu.insertAfter("slot3",action);
  }

  /**
   * Add the action to the Edit menu
   */
  @Override
  public void fillActionBars(IActionBars actionBars)
  {
    if(actionBars != null)
    {
      // While this view is active, the workbench Delete command, including the Delete key, runs
      // this action.
      actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(),action);
      actionBars.updateActionBars();

      //  If the action has been de-registered (with a dispose), then we also
      //  need to call IContributionManager.update before it is redrawn
      actionBars.getMenuManager().update();
    }
  }

  /**
   * Creates an ActionContributionItem for the menu item and sets up the
   * action's viewer and images.
   */
  protected void initActionContributionItem()
  {
    ITEM = new ActionContributionItem(action);

    action.setCommonViewer(viewer);

    ISharedImages images = PlatformUI.getWorkbench().getSharedImages();

    action.setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
    action.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
  }
}
