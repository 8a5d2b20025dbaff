/*
 * Contributes copy, paste and delete actions to the Edit menu and context menu of two navigator
 * views, the project explorer and the data source explorer, and does nothing for any other view.
 * init checks the view id, builds the three actions around one shared SWT clipboard in
 * makeActions, and registers this provider as a selection listener. Every later selection, whether
 * from the provider or from setContext, goes through setSelection to all three actions, so
 * setSelection and fillActionBars rely on makeActions having already run. fillContextMenu then
 * appends each action to "group.edit" according to the selection and the isProjectViewer flag, and
 * dispose releases the paste action and clipboard and removes the listener.
 */
package com.ibm.datatools.project.dev.trigger.action;

import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.internal.explorer.popup.ResourceCopyAction;
import com.ibm.datatools.project.dev.routines.internal.explorer.popup.ResourceDeleteAction;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Iterator;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.ide.ResourceSelectionUtil;

/**
 * An action bar contribution for Edit->Delete & Edit->Paste contributes action
 * handlers to the Workbench's Edit menu vector for standard Edit menu actions:
 * delete, & paste
 */
public class TriggerEditAction extends CommonActionProvider implements ISelectionChangedListener {

	/**
	 * The paste action for paste
	 */
	protected TriggerResourcePasteAction triggerPasteAction;

	/**
	 * The action for copy.
	 */
	private ResourceCopyAction copyAction;

	/**
	 * The delete action
	 */
	private ResourceDeleteAction deleteAction;
	
	/**
	 * init compares the view site id with this constant; only this view and the project explorer
	 * get actions.
	 */
	protected static String SERVER_EXPLORER_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator";//This is the site id for the data source explorer view
	/**
	 * The clipboard for implementing cut, copy & paste.
	 */
	protected Clipboard clipboard;
	/**
	 * The current structured selection for this site.
	 */
	protected IStructuredSelection selection;
	/**
	 * The selection provider for this action.
	 */
	protected ISelectionProvider selectionProvider;
	/**
	 * True if this is for the project explorer view.
	 */
	protected boolean isProjectViewer = false;


	/**
	 * Binding the actions as global handlers makes the workbench's own Copy, Paste and Delete
	 * commands run them; the two update calls refresh the bars and menu so the new handlers take
	 * effect.
	 */
	public void fillActionBars(IActionBars actionBars) {
		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(),copyAction);
		actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(),triggerPasteAction);
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(),deleteAction);
		actionBars.updateActionBars();
		actionBars.getMenuManager().update();
	}

	public void fillContextMenu(IMenuManager menuManager) {
		
		// No selection has arrived yet, so no action is added. allResources below needs a
		// non-empty selection whose elements are all files, folders or projects, or whose first
		// element adapts to IResource.
		if (selection == null)
			return;
		
		// have a handy boolean to store whether * all * the items in the selection are resources
		boolean		allResources		= !selection.isEmpty()
	     && (ResourceSelectionUtil.allResourcesAreOfType(selection, IResource.FILE | IResource.FOLDER | IResource.PROJECT) 
	    		 || areResourcesAdapted(selection));
				
		// Any IVirtual node anywhere in the selection blocks delete; the scan stops at the first
		// one found.
		boolean virtualExists = false;
		Iterator iter = selection.iterator();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if ( obj instanceof IVirtual ){
				virtualExists = true;
				break;
			}
		}
		
		// Delete is offered only in the project explorer. Each action gets the current selection
		// before it is appended, so its enablement matches what was right-clicked.
		if ( allResources && !virtualExists && isProjectViewer){
			deleteAction.selectionChanged(selection);
			menuManager.appendToGroup("group.edit", deleteAction);
		}
		// Paste is offered only in the project explorer, and only the first element is checked;
		// whether it is enabled is left to the paste action's own selection handling.
		if (isProjectViewer && 
				// never allow paste onto a UDF or a procedure
				!(selection.getFirstElement() instanceof DB2UserDefinedFunction) && 
				!(selection.getFirstElement() instanceof DB2Procedure)  ){
			triggerPasteAction.selectionChanged(selection);
			menuManager.appendToGroup("group.edit", triggerPasteAction);
		}
		// Copy is offered in both views but tests only the first element, so a selection of a
		// trigger followed by a procedure still gets copy.
		if( !(selection.getFirstElement() instanceof IVirtual) 
				&& !(selection.getFirstElement() instanceof DB2UserDefinedFunction) && 
				!(selection.getFirstElement() instanceof DB2Procedure) ){
			copyAction.selectionChanged(selection);
			menuManager.appendToGroup("group.edit", copyAction);	
		}
	}

	/**
	 * Both branches wire the same actions and listener; only the project explorer sets
	 * isProjectViewer, so in the data source explorer the context menu can only offer copy.
	 */
	public void init(ICommonActionExtensionSite aConfig) {
		String id = aConfig.getViewSite().getId();
		if (id.equals("com.ibm.datatools.project.ui.projectExplorer")) {
			makeActions(aConfig.getStructuredViewer());
			this.selectionProvider = aConfig.getViewSite().getSelectionProvider();
			this.selectionProvider.addSelectionChangedListener(this);
			isProjectViewer = true;
		} else if (id.equals(SERVER_EXPLORER_ID)) {
			makeActions(aConfig.getStructuredViewer());
			this.selectionProvider = aConfig.getViewSite().getSelectionProvider();
			this.selectionProvider.addSelectionChangedListener(this);
		}
	}
	
	/**
	 * Makes the actions for the site.
	 */
	protected void makeActions(StructuredViewer aStructuredViewer) {
		// The cast requires a TreeViewer; any other viewer type throws ClassCastException here.
		TreeViewer treeViewer = (TreeViewer)aStructuredViewer;
		// One clipboard is shared by the paste and copy actions; this provider creates it and
		// disposes it in dispose.
		clipboard = new Clipboard(Display.getDefault());

		// actions
		triggerPasteAction = new TriggerResourcePasteAction(treeViewer.getControl().getShell(), clipboard);

		ISharedImages workbenchImages = PlatformUI.getWorkbench().getSharedImages();
		triggerPasteAction.setDisabledImageDescriptor(workbenchImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		triggerPasteAction.setImageDescriptor(workbenchImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));

		// The paste action is built first because the copy action takes it as a constructor
		// argument.
		copyAction = new ResourceCopyAction(treeViewer.getControl().getShell(), clipboard,triggerPasteAction);
		copyAction.setDisabledImageDescriptor(workbenchImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED));
		copyAction.setImageDescriptor(workbenchImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));

		
		deleteAction = new ResourceDeleteAction(treeViewer.getControl().getShell());
		deleteAction.setDisabledImageDescriptor(workbenchImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
		deleteAction.setImageDescriptor(workbenchImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
		deleteAction.setAccelerator(127);

	}
	
	/**
	 * Sets the selection to the copyAction, pasteAction and deleteAction.
	 */
	protected void setSelection(ISelection aSelection) {
		// Anything that is not a structured selection becomes the empty selection, so the actions
		// never receive null.
		if (aSelection instanceof IStructuredSelection)
			selection = (IStructuredSelection)aSelection;
		else
			selection = StructuredSelection.EMPTY;

		copyAction.selectionChanged(selection);
		triggerPasteAction.selectionChanged(selection);
		deleteAction.selectionChanged(selection);
	}
	
	/**
	 * The listener is removed at the end so that no later selection event reaches the actions
	 * after their fields are set to null.
	 */
	public void dispose() {
		if (triggerPasteAction != null) {
			triggerPasteAction.dispose();
			triggerPasteAction = null;
		}

		copyAction = null;
		deleteAction = null;
		selection = null;
		if (clipboard != null) {
			clipboard.dispose();
			clipboard = null;
		}
		if (selectionProvider != null) {
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		setSelection(event.getSelection());
	}

	/**
	 * When a menu opens, the context carries the current selection, which is routed through the
	 * same path as listener events.
	 */
	public void setContext(ActionContext context) {
		super.setContext(context);
		setSelection(context.getSelection());
	}
	
	/**
	 * returns true if the first element in the selection adapts to IResource.
	 * @param selection
	 */
	private boolean areResourcesAdapted(IStructuredSelection selection) {
		// Only the first element is examined. An empty selection, a non-adaptable element or an
		// element with no IResource adapter all give false.
		Iterator iterator = selection.iterator();

		if (iterator.hasNext()) {
			Object next = iterator.next();

			if (next instanceof IAdaptable) {
				IResource resource = (IResource) ((IAdaptable)next).getAdapter(IResource.class);
				
				if (resource != null) {
					return true;
				}
				else {
					return false;
				}
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}
}
