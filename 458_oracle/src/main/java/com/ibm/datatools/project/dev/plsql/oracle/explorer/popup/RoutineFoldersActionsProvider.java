/*
 * Supplies a single Paste action for routine folders in the project explorer. init builds the
 * action and listens for selection changes. Selection events and navigator context both pass
 * through setSelection, which records the structured selection and hands it to the action.
 * fillContextMenu adds the action to the edit group, and fillActionBars binds it as the global
 * Paste handler whatever is selected. dispose detaches the listener and releases the action.
 */
package com.ibm.datatools.project.dev.plsql.oracle.explorer.popup;

import com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.popup.RoutineFoldersResourcePasteAction;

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

public class RoutineFoldersActionsProvider extends CommonActionProvider
	implements ISelectionChangedListener {

	protected RoutineFoldersResourcePasteAction pasteAction;
	protected Clipboard clipboard;
	protected IStructuredSelection selection;
	protected ISelectionProvider selectionProvider;
	protected static String SERVER_EXPLORER_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator";

	public void fillActionBars(IActionBars actionBars) {		

		// The handler is bound without checking the selection's element type, unlike the
		// per-folder checks in OracleResourceEditActionsProvider.
		actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), pasteAction);
		actionBars.updateActionBars();
		actionBars.getMenuManager().update();
	}

	public void setContext(ActionContext context) {
		super.setContext(context);
		setSelection(context.getSelection());
	}

	public void fillContextMenu(IMenuManager menuManager) {

		if (selection == null) 
			return;
		pasteAction.selectionChanged(selection);
		menuManager.appendToGroup("group.edit", pasteAction); //$NON-NLS-1$
	}

	public void init(ICommonActionExtensionSite aConfig) {

		String viewSiteId = aConfig.getViewSite().getId();

		// Only the project explorer view gets the action; in any other view pasteAction stays
		// null.
		if (viewSiteId.equals("com.ibm.datatools.project.ui.projectExplorer")) { //$NON-NLS-1$
			makeActions(aConfig.getStructuredViewer());
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);
		}			
	}

	protected void makeActions(StructuredViewer aStructuredViewer) {

		TreeViewer treeViewer = (TreeViewer) aStructuredViewer;

		clipboard = new Clipboard(Display.getDefault());

		// The action gets the shared clipboard and the tree's shell for any dialogs it opens.
		pasteAction = new RoutineFoldersResourcePasteAction(treeViewer.getControl().getShell(), clipboard);
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		pasteAction.setDisabledImageDescriptor(images.getImageDescriptor (ISharedImages.IMG_TOOL_PASTE_DISABLED));
		pasteAction.setImageDescriptor(images.getImageDescriptor (ISharedImages.IMG_TOOL_PASTE));
		
	}

	protected void setSelection(ISelection aSelection) {

		// Returning before the selection is stored keeps selection null when no action exists, so
		// fillContextMenu then stops at its null check.
		if (pasteAction == null)
			return;

		selection = aSelection instanceof IStructuredSelection 
		? (IStructuredSelection) aSelection 
				: StructuredSelection.EMPTY;

		pasteAction.selectionChanged(selection);
	}

	/**
	 * Listener removal comes first, so no selection event reaches the action after it is disposed.
	 */
	public void dispose() { 
		if (selectionProvider != null) {
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}
		if(pasteAction != null) {
			pasteAction.dispose();
			pasteAction = null;
        }
	}

	public void selectionChanged(SelectionChangedEvent event) {
		setSelection(event.getSelection());
	}
}
