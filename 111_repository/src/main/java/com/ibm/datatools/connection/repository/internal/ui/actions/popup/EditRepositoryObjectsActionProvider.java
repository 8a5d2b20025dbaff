package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * This action provider creates Cut, Copy, Paste, and Rename actions in the
 * Data Development Connections view.
 * 
 * 
 */
public class EditRepositoryObjectsActionProvider extends CommonActionProvider
implements ISelectionChangedListener {

  protected ISelectionProvider selectionProvider;
  protected CommonViewer viewer;

  // Custom actions
  private RenameRepositoryObjectsAction renameAction;
  private CutRepositoryObjectsAction cutAction;
  private CopyRepositoryObjectsAction copyAction;
  private PasteRepositoryObjectsAction pasteAction;

  // Clipboard object
  private RepositoryClipboard clipboard =
    new RepositoryClipboard();

  /**
   * This is set only by selectionChanged, which stores the empty selection in place of any
   * non-structured one. It is null until the first event arrives.
   */
  private IStructuredSelection selection;

  /**
   * Creates the Edit actions.
   */
  @Override
  public void init(ICommonActionExtensionSite aSite)
  {
    super.init(aSite);
    selectionProvider = aSite.getViewSite().getSelectionProvider();
    // selectionChanged uses all four actions, so no selection event may fire between this
    // registration and the point where the actions below are assigned.
    selectionProvider.addSelectionChangedListener(this);
    viewer = (CommonViewer)aSite.getStructuredViewer();

    // This local shadows the field. this.viewer is used wherever the CommonViewer type is needed.
    TreeViewer viewer = (TreeViewer)this.viewer;

    // Create the rename action
    
    ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
    
    renameAction =
      new RenameRepositoryObjectsAction(viewer.getControl().getShell(),this);
    renameAction.setCommonViewer(this.viewer);

    // Create the cut action
    cutAction =
      new CutRepositoryObjectsAction(viewer.getControl().getShell(),this);
    cutAction.setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_CUT_DISABLED));
    cutAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
    cutAction.setCommonViewer(this.viewer);

    // Create the copy action
    copyAction =
      new CopyRepositoryObjectsAction(viewer.getControl().getShell(),this);
    copyAction.setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
    copyAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
    copyAction.setCommonViewer(this.viewer);

    // Create the paste action
    pasteAction =
      new PasteRepositoryObjectsAction(viewer.getControl().getShell(),this);
    pasteAction.setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
    pasteAction.setImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
    pasteAction.setCommonViewer(this.viewer);

    // Hand the current selection to the actions so they can update their state (a selection event
    // fired here would make the navigator, which is still making this provider, make it again)
    selectionChanged(new SelectionChangedEvent(selectionProvider, this.viewer.getSelection()));
  }

  /**
   * Populates the context menu with Edit menu items.
   */
  @Override
  public void fillContextMenu(IMenuManager menu)
  {
    // Each insertAfter on slot2 places its item directly after the marker, ahead of the ones added
    // earlier. The menu therefore reads Rename, Cut, Copy, Paste, the reverse of this call order.
    pasteAction.selectionChanged(selection);
    menu.insertAfter("slot2",pasteAction);
    copyAction.selectionChanged(selection);
    menu.insertAfter("slot2",copyAction);
    cutAction.selectionChanged(selection);
    menu.insertAfter("slot2",cutAction);
    renameAction.selectionChanged(selection);
    menu.insertAfter("slot2",renameAction);
  }

  /**
   * Adds custom action handlers to the Edit menu.
   */
  @Override
  public void fillActionBars(IActionBars actionBars)
  {
    if(actionBars != null)
    {
      // These bind the workbench Copy, Paste, Cut and Rename commands to the custom actions while
      // this view is active.
      actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(),copyAction);
      actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(),pasteAction);
      actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(),cutAction);
      actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(),renameAction);

      actionBars.updateActionBars();

      //  If the action has been de-registered (with a dispose), then we also
      //  need to call IContributionManager.update before it is redrawn
      actionBars.getMenuManager().update();
    }
  }

  /**
   * Handles selection changed events in the Navigator.  Sets the current
   * selection and passes it to the cut, copy, paste, and rename actions.
   */
  public void selectionChanged(SelectionChangedEvent event)
  {
    // A null or non-structured selection becomes the empty selection, so the actions always
    // receive a non-null IStructuredSelection.
    selection = event.getSelection() instanceof IStructuredSelection ?
                (IStructuredSelection)event.getSelection() :
                (IStructuredSelection)StructuredSelection.EMPTY;

    // Set the current selection in the cut, copy, paste, and rename actions
    cutAction.selectionChanged(selection);
    copyAction.selectionChanged(selection);
    pasteAction.selectionChanged(selection);
    renameAction.selectionChanged(selection);
  }
  
  /**
   * Stops listening to the selection provider.
   */
  @Override
  public void dispose()
  {
    if(selectionProvider != null)
    {
      selectionProvider.removeSelectionChangedListener(this);
    }
    super.dispose();
  }

  /**
   * @param clipboard The clipboard to set.
   */
  public void setClipboard(RepositoryClipboard clipboard) {
    this.clipboard = clipboard;
  }
  
  /**
   * @return Returns the clipboard.
   */
  public RepositoryClipboard getClipboard() {
    return clipboard;
  }

}
