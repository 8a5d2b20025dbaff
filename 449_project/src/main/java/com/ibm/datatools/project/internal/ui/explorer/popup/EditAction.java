/*
 * Supplies the copy, paste, delete, rename and move resource actions for a common navigator
 * viewer. init builds them once through makeActions, and every other method uses those instances,
 * so init must run first and dispose last. fillActionBars and selectionChanged feed the current
 * selection to each action. fillActionBars registers them as the global edit handlers.
 * fillContextMenu adds them after the "group.edit" anchor, depending on what is selected. Paste is
 * left out whenever the paste action reports SQL objects on the clipboard.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractCommandAwareActionProvider;
import com.ibm.datatools.project.internal.ui.util.EditActionsUtil;
import com.ibm.datatools.project.ui.node.IMiscFile;

import java.util.Iterator;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.ide.ResourceSelectionUtil;

/**
 * ActionProvider for supporting the Edit Actions.
 * 
 *
 */
public class EditAction extends AbstractCommandAwareActionProvider {

	/**
	 * Created in makeActions during init and set to null in dispose; the other methods expect them
	 * to be non-null.
	 */
	private ResourceCopyAction copyAction;
	private ResourceDeleteAction deleteAction;
	private ResourcePasteAction pasteAction;
	private ResourceRenameAction renameAction;
	private ResourceNavigatorMoveAction moveAction;

	/**
	 * Returns whether the first selected element adapts to
	 * <code>IResource</code> or <code>IContainer</code>.
	 * 
	 * @param selection
	 *            the selection
	 * @return <code>true</code> if and only if the first selected element is
	 *         adaptable and has such an adapter.
	 */
	private boolean areResourcesAdapted(IStructuredSelection selection) {

		// Only the first element is checked. For example, a selection whose first element adapts
		// to IResource returns true even if later elements adapt to nothing.
		Iterator e = selection.iterator();
		if (e.hasNext()) {
			Object next = e.next();
			if (next instanceof IAdaptable) {

				Object adaptable = ((IAdaptable) next)
						.getAdapter(IResource.class);
				if (adaptable == null) {

					adaptable = ((IAdaptable) next).getAdapter(IContainer.class);
				}
				if (adaptable == null) {
					return false;
				} else {
					return true;
				}
			}
			return false;
		}
		return false;
	}

	/**
	 * Makes the global actions to be used by this contribution item.
	 */
	private void makeActions(StructuredViewer aStructuredViewer) {
		// The viewer must be a TreeViewer, or these casts throw. Paste is built first because the
		// copy action is constructed with it.
		pasteAction = new ResourcePasteAction(((TreeViewer)aStructuredViewer).getControl().getShell());
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		pasteAction.setDisabledImageDescriptor(images
				.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		pasteAction.setImageDescriptor(images
				.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));

		copyAction = new ResourceCopyAction(((TreeViewer)aStructuredViewer).getControl().getShell(), pasteAction);
		copyAction.setDisabledImageDescriptor(images
				.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
		copyAction.setImageDescriptor(images
				.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));

		moveAction = new ResourceNavigatorMoveAction(((TreeViewer)aStructuredViewer).getControl().getShell(),(TreeViewer)aStructuredViewer);

		renameAction = new ResourceRenameAction(((TreeViewer)aStructuredViewer).getControl().getShell(), (TreeViewer)aStructuredViewer);

		deleteAction = new ResourceDeleteAction(((TreeViewer)aStructuredViewer).getControl().getShell());
		deleteAction.setDisabledImageDescriptor(images
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
		deleteAction.setImageDescriptor(images
				.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		// Binds the Delete key directly to the delete action.
		deleteAction.setAccelerator(SWT.DEL);

	}
	
    /**
     * @see org.eclipse.ui.navigator.CommonActionProvider#init(ICommonActionExtensionSite)
     */
    public void init(ICommonActionExtensionSite aConfig)
    {
      // The base class is initialised before the actions are built from the site's viewer.
      super.init(aConfig);
      makeActions(aConfig.getStructuredViewer());
    }

	/**
	 * Implementation method for filling the menu bar.
	 */
	public void fillActionBars(IActionBars actionBars) {

		// A null action bar set is ignored.
		if (actionBars == null) {
			return;
		}

		IStructuredSelection selection = (IStructuredSelection)getContext().getSelection();
		copyAction.selectionChanged(selection);
		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(),
				copyAction);

		pasteAction.selectionChanged(selection);
		// When the clipboard holds SQL objects, no paste handler is registered here.
		if (!pasteAction.isClipboardSQLObjectEnabled()) // only set if the clipboard does not hold SQL objects
			actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(),
				pasteAction);

		deleteAction.selectionChanged(selection);
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(),
				deleteAction);

		renameAction.selectionChanged(selection);
		actionBars.setGlobalActionHandler(ActionFactory.RENAME.getId(),
				renameAction);

		moveAction.selectionChanged(selection);
		actionBars.setGlobalActionHandler(ActionFactory.MOVE.getId(),
				moveAction);

		// The handlers set above take effect only after the action bars and menu are refreshed.
		actionBars.updateActionBars();
		IMenuManager menuManager = actionBars.getMenuManager();

		menuManager.update();
	}
	
	public void dispose() {
		super.dispose();
		// Frees the shared clipboard, then drops the actions, so no method should run on this
		// provider afterwards.
		EditActionsUtil.disposeClipboard();
		copyAction = null;
		deleteAction = null;
		pasteAction = null;		
		renameAction = null;
		moveAction = null;
	}

	public void  fillContextMenu(IMenuManager menuManager) {
		
		
		IStructuredSelection selection = (IStructuredSelection)getContext().getSelection();
		// True for a non-empty selection when every element is a project, folder or file. It is
		// also true when the first element adapts to IResource or IContainer.
		boolean anyResourceSelected = !selection.isEmpty()
				&& (ResourceSelectionUtil.allResourcesAreOfType(selection,
								IResource.PROJECT | IResource.FOLDER
										| IResource.FILE) || areResourcesAdapted(selection));		

		if (anyResourceSelected) {
			renameAction.selectionChanged(selection);
			// Each insert goes directly after the same anchor, so later inserts land above earlier
			// ones; the final order is copy, paste, delete, move, rename.
			menuManager.insertAfter("group.edit",
					renameAction);
			moveAction.selectionChanged(selection);
			menuManager.insertAfter("group.edit",
					moveAction);
			deleteAction.selectionChanged(selection);
			menuManager.insertAfter("group.edit",
					deleteAction);

		}
		pasteAction.selectionChanged(selection);
		// Paste is also left out when the first element is an IFile or IMiscFile.
		if (!pasteAction.isClipboardSQLObjectEnabled() && !(selection.getFirstElement() instanceof IFile) && !(selection.getFirstElement() instanceof IMiscFile)) 
			menuManager.insertAfter("group.edit",
				pasteAction);
		copyAction.selectionChanged(selection);
		menuManager.insertAfter("group.edit",
				copyAction);
	}
	
	public void selectionChanged(SelectionChangedEvent event) {
		// A selection that is not an IStructuredSelection is treated as empty, so each action sees
		// an empty selection instead of failing on a cast.
		IStructuredSelection selection = (event.getSelection() instanceof IStructuredSelection) ? (IStructuredSelection) event
				.getSelection()
				: StructuredSelection.EMPTY;

		copyAction.selectionChanged(selection);
		pasteAction.selectionChanged(selection);
		deleteAction.selectionChanged(selection);
		moveAction.selectionChanged(selection);
		renameAction.selectionChanged(selection);
	}
}
