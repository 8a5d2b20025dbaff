/*
 * Supplies the copy, paste, delete, move and rename actions for one navigator view's context menu
 * and global action bars. init builds the actions around a shared clipboard, registers this object
 * as a selection listener and records the current selection. selectionChanged then keeps that
 * selection and each action in step. fillContextMenu chooses, from the types of the selected
 * elements, which actions to add to the "group.edit" group, and fillActionBars sends the
 * workbench's global edit commands to the same action objects. dispose releases the clipboard and
 * the listener.
 */
package com.ibm.datatools.project.internal.dev.explorer.popup;

import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IQuery;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.node.IXMLQuery;
import com.ibm.datatools.project.dev.node.IXMLQueryModel;

import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import com.ibm.datatools.project.internal.ui.explorer.popup.ResourceDeleteAction;
import com.ibm.datatools.project.internal.ui.explorer.popup.ResourceNavigatorMoveAction;
import org.eclipse.ui.ide.ResourceSelectionUtil;

/**
 * Multi-menu buildor for project navigator.
 * <p>This class handles the following actions: copy, paste, delete, move, rename.  The
 * actions, currently, support files and folders.
 */
public class EditAction extends CommonActionProvider implements ISelectionChangedListener {
	
	/**
	 * ID for project ui plugin. <code>private static final String</code>
	 */
	private static final String PROJECT_UI_PLUGIN_NAME = "com.ibm.datatools.project.ui"; //$NON-NLS-1$

	/**
	 * Resource copy action. <code>private ResourceCopyAction</code>
	 */
	private ResourceCopyAction copyAction;

	/**
	 * Resource delete action. <code>private ResourceDeleteAction</code>
	 */
	private ResourceDeleteAction deleteAction;

	/**
	 * Resource paste action. <code>private ResourcePasteAction</code>
	 */
	private ResourcePasteAction pasteAction;

	/**
	 * Resource move action. <code>private ResourceNavigatorMoveAction</code>
	 */
	private ResourceNavigatorMoveAction moveAction;

	/**
	 * Resource rename action. <code>private ResourceRenameAction</code>
	 */
	private ResourceRenameAction renameAction;

	/**
	 * Clipboard to be used by the copy and paste actions.
	 * <code>private Clipboard</code>
	 */
	private Clipboard clipboard;

	/**
	 * Current structured selection. <code>private IStructuredSelection</code>
	 */
	private IStructuredSelection selection;

	/**
	 * Selection provider that is listened to. <code>private ISelectionProvider</code>
	 */
	private ISelectionProvider selectionProvider;

	
	/**
	 * <code>private boolean</code> Flag for existence of project ui extension.
	 */
	private boolean isProjectUIContributionPresent;

	
	/**
	 * Returns true if resources are adapted to IResource
	 * 
	 * @param structuredSelection the structured selection
	 * @return boolean
	 */
	private boolean areResourcesAdapted(IStructuredSelection structuredSelection)
	{
		// Only the first element is tested, so a selection of one node that adapts to IResource
		// followed by any other objects still yields true.
		Iterator iterator = structuredSelection.iterator();
		if (iterator.hasNext())
		{
			Object firstElement = iterator.next();
			if (firstElement instanceof IAdaptable)
			{
				Object adaptedResource = ((IAdaptable) firstElement).getAdapter(IResource.class);
				if (adaptedResource != null)
					return true;
				else
					return false;
			} else
				return false;
		} else
			return false;
	}

	/**
	 * Makes actions to use.
	 * 
	 * @param aStructuredViewer <code>StructuredViewer</code>
	 */
	private void makeActions(StructuredViewer aStructuredViewer)
	{
	    // The cast requires the view's viewer to be a TreeViewer; any other StructuredViewer
	    // throws ClassCastException here.
	    TreeViewer treeViewer = (TreeViewer) aStructuredViewer;

		// One clipboard is shared by the copy and paste actions and lives until dispose frees it.
		clipboard = new Clipboard(Display.getDefault());

		// Paste is built before copy because the copy action takes the paste action in its
		// constructor.
		pasteAction = new ResourcePasteAction(treeViewer.getControl().getShell(), clipboard);
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
		pasteAction.setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		pasteAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));

		copyAction = new ResourceCopyAction(treeViewer.getControl().getShell(), clipboard, pasteAction);
		copyAction.setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
		copyAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));

		moveAction = new ResourceNavigatorMoveAction(treeViewer.getControl().getShell(), treeViewer);
		renameAction = new ResourceRenameAction(treeViewer.getControl().getShell(), treeViewer);

		deleteAction = new ResourceDeleteAction(treeViewer.getControl().getShell());
		deleteAction.setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
		deleteAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		// Binds the Delete key as the delete action's accelerator.
		deleteAction.setAccelerator(SWT.DEL);
	}


	/*
	 * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
	 */
    @Override
    public void init(ICommonActionExtensionSite aConfig)
    {
		// Actions, the listener and the selection are set up only for the view with this id. For
		// any other view the selection stays null, so fillContextMenu returns at once and dispose
		// skips the null fields.
		if (aConfig.getViewSite().getId().equals("com.ibm.datatools.project.ui.projectExplorer")) { //$NON-NLS-1$
		makeActions(aConfig.getStructuredViewer());
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
	    	selectionProvider.addSelectionChangedListener(this);

		// Seeds the selection so the context menu works before the first selection change arrives.
		ISelection sel = selectionProvider.getSelection();
		if (sel != null && sel instanceof IStructuredSelection)
			selection = (IStructuredSelection) sel;
		
		// The bundle lookup runs once here, so installing or removing that bundle later does not
		// change the menu until init runs again.
		if (Platform.getBundle(PROJECT_UI_PLUGIN_NAME) == null) {
			isProjectUIContributionPresent = false;
		} else {
			isProjectUIContributionPresent = true;
		}
		}
	}

    /*
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
    public void fillContextMenu(IMenuManager menuManager)
    {
		// A null selection means init did not run for this view.
		if (selection == null)
			return; // not initialized yet

		// True only for a non-empty selection in which every element is a file resource, for
		// example two .sql files but not one file and one folder.
		boolean enabled = !selection.isEmpty() && ResourceSelectionUtil.allResourcesAreOfType(selection, IResource.FILE);
	    
		if (enabled)  {
			// When the project UI bundle is present and the selection is all files, the method
			// returns here, so none of the edit actions are added to this menu.
			if (isProjectUIContributionPresent) return;
		    renameAction.selectionChanged(selection);
		    // Each insertAfter places its action directly after "group.edit", so later insertions
		    // appear above earlier ones. The menu order ends up as copy, paste, delete, move,
		    // rename.
		    menuManager.insertAfter("group.edit", renameAction);

			moveAction.selectionChanged(selection);
		    menuManager.insertAfter("group.edit", moveAction);
		}

		// Delete qualifies when every element is a project, folder or file, or when the first
		// element adapts to IResource.
		boolean anyResourceSelected = !selection.isEmpty() && (ResourceSelectionUtil.allResourcesAreOfType(selection, IResource.PROJECT | IResource.FOLDER | IResource.FILE)|| areResourcesAdapted(selection));

		// Turn off the delete option when an IVirtual folder is selected
		boolean noVirtualFolder = true;
		// Every element is scanned, and a single IVirtual anywhere in the selection hides delete.
		Iterator selectionIterator = selection.iterator();
		while (selectionIterator.hasNext()) {
			Object obj = selectionIterator.next();
			if( obj instanceof IVirtual) {
				noVirtualFolder = false;
				break;
			}
		}
		
		if( anyResourceSelected && noVirtualFolder ) {
			deleteAction.selectionChanged(selection);
			menuManager.insertAfter("group.edit", deleteAction);
		}
	
		// The paste action's selection is updated even when the action is not added, so the global
		// paste handler sees the current selection.
		pasteAction.selectionChanged(selection);
	
		// Paste is not offered on files and query nodes
		if (!(selection.getFirstElement() instanceof IFile)
			&& !(selection.getFirstElement() instanceof IQuery)
			&& !(selection.getFirstElement() instanceof IXMLQuery)
			&& !(selection.getFirstElement() instanceof IXMLQueryModel))	
			menuManager.insertAfter("group.edit", pasteAction);
	
		// don't allow incorrect paste operation to pull the menu in wrong state. 
		if( pasteAction.type_supported() == false ){
	  
			// Paste is disabled only when the clipboard type is not supported and the first
			// element is a development project.
			if( selection.getFirstElement() instanceof IDatabaseDevelopmentProject )
				pasteAction.setEnabled(false);		
		}
	
		// Turn off the copy option when an IVirtual folder is selected
		if( !(selection.getFirstElement() instanceof IVirtual) ) {
			// Copy is hidden only when the first element is IVirtual; later virtual elements do
			// not affect it.
			copyAction.selectionChanged(selection);
			menuManager.insertAfter("group.edit", copyAction);
		}
	}


	/*
	 * @see ISelectionChangedListener#selectionChanged(SelectionChangedEvent)
	 */
    public void selectionChanged(SelectionChangedEvent event)
    {
		// A selection that is not structured is replaced by the empty selection, so the field is
		// never null after an event and the actions see an empty selection.
		selection = (event.getSelection() instanceof IStructuredSelection) ? (IStructuredSelection) event.getSelection() : StructuredSelection.EMPTY;
	
		copyAction.selectionChanged(selection);
		pasteAction.selectionChanged(selection);
		deleteAction.selectionChanged(selection);
		moveAction.selectionChanged(selection);
		renameAction.selectionChanged(selection);
	}
    
    /* (non-Javadoc)
     * @see org.eclipse.ui.actions.ActionGroup#fillActionBars(org.eclipse.ui.IActionBars)
     */
    public void fillActionBars(IActionBars actionBars) {
        
        if (actionBars != null) {
            // Registering global handlers makes the workbench Copy, Paste, Delete, Rename and Move
            // commands and their keys run these same action objects while the view is active.
            actionBars.setGlobalActionHandler(
                    ActionFactory.COPY.getId(), copyAction);		
            actionBars.setGlobalActionHandler(
                    ActionFactory.PASTE.getId(), pasteAction);
            actionBars.setGlobalActionHandler(
                    ActionFactory.DELETE.getId(), deleteAction);
            actionBars.setGlobalActionHandler(
                    ActionFactory.RENAME.getId(), renameAction);
            actionBars.setGlobalActionHandler(
                    ActionFactory.MOVE.getId(), moveAction);
  
            // Refreshing both the action bars and the menu manager makes the new handlers take
            // effect at once.
            actionBars.updateActionBars();
            actionBars.getMenuManager().update();
        }
    }

	/**
	 * Tears down in the reverse of init. The paste action and the clipboard hold resources and are
	 * disposed, and the listener is removed so no later selection event reaches the nulled
	 * actions.
	 */
	public void dispose() {
		if( pasteAction != null ) {
			pasteAction.dispose();
			pasteAction = null;
		}
		copyAction = null;
		deleteAction = null;
		moveAction = null;
		renameAction = null;
		selection = null;
		if( clipboard != null ) {
			clipboard.dispose();
			clipboard =	null;
		}
		if( selectionProvider != null ) {
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}
	}
	
}
