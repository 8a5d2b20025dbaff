/*
 * Installs Sybase paste actions in the project explorer and the data source explorer, and in no
 * other view. init builds a procedure paste action and a function paste action that share one
 * clipboard, then registers this provider as a selection listener. Each selection, whether it
 * arrives as an event or through setContext, is stored and passed to both actions so they can
 * recompute their enablement. fillActionBars and fillContextMenu then install whichever action
 * matches the first selected element. dispose detaches the listener and releases both actions.
 */
package com.ibm.datatools.project.dev.sybaseants.explorer.popup;

import com.ibm.datatools.project.dev.sybaseants.folders.SybaseFunctionsFolder;
import com.ibm.datatools.project.dev.sybaseants.folders.SybaseProceduresFolder;
import com.ibm.datatools.project.dev.sybaseants.internal.explorer.popup.FunctionPasteAction;
import com.ibm.datatools.project.dev.sybaseants.internal.explorer.popup.ProcedurePasteAction;
import com.ibm.datatools.project.dev.sybaseants.internal.explorer.popup.SybaseResourcePasteAction;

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

/**
 * Supports pasting into Sybase procedure and function folders
 */
public class SybaseResourceEditActionsProvider extends CommonActionProvider implements ISelectionChangedListener {

	/**
	 * Handles paste into a procedures folder; functionPasteAction plays the same role for a
	 * functions folder.
	 */
	protected SybaseResourcePasteAction routinePasteAction;
	protected SybaseResourcePasteAction functionPasteAction;
	protected Clipboard clipboard;
	protected IStructuredSelection selection;
	protected ISelectionProvider selectionProvider;
	/**
	 * Becomes true only when init runs for the project explorer view.
	 */
	protected boolean isProjectViewer = false;
	
	/**
	 * View id that init compares against to enable the actions in the data source explorer.
	 */
	protected static String SERVER_EXPLORER_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator"; //$NON-NLS-1$


	public SybaseResourceEditActionsProvider() {
		super();
		
	}
	
	/**
	 * @see org.eclipse.ui.actions.ActionGroup#fillActionBars(org.eclipse.ui.IActionBars)
	 */
	public void fillActionBars(IActionBars actionBars) {
		// The selection stays null until the first selection event or setContext call.
		if(selection == null) return;
		// If the first element is neither kind of folder, no paste handler is set here.
		if (selection.getFirstElement() instanceof SybaseProceduresFolder) {
			actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), routinePasteAction);
		}
		if (selection.getFirstElement() instanceof SybaseFunctionsFolder) {
			actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), functionPasteAction);
		}
		// Refreshes the bars so the newly set global handler takes effect.
		actionBars.updateActionBars();
		actionBars.getMenuManager().update();
    }
	
	/**
	 * @see org.eclipse.ui.actions.ActionGroup#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {
		if(selection == null) return;
		// Refreshes each action's enablement against the current selection before the menu is
		// built.
		routinePasteAction.selectionChanged(selection);
		functionPasteAction.selectionChanged(selection);
		if (selection.getFirstElement() instanceof SybaseProceduresFolder) {
			// Removes the standard paste item by its id so that only the Sybase action appears in
			// the edit group.
			menu.remove("org.eclipse.ui.PasteAction"); //$NON-NLS-1$
			menu.appendToGroup("group.edit", routinePasteAction); //$NON-NLS-1$
		}
		if (selection.getFirstElement() instanceof SybaseFunctionsFolder) {
			menu.remove("org.eclipse.ui.PasteAction"); //$NON-NLS-1$
			menu.appendToGroup("group.edit", functionPasteAction); //$NON-NLS-1$
		}
		
	}
	
	/**
	 * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
	 */
	public void init(ICommonActionExtensionSite aConfig)  {
		// The actions and the listener are created only for the two view ids checked below; in
		// other views the action fields stay null.
		String viewSiteId = aConfig.getViewSite().getId();
		if(viewSiteId.equals("com.ibm.datatools.project.ui.projectExplorer")) { //$NON-NLS-1$
			makeActions(aConfig.getStructuredViewer());
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);				
			isProjectViewer = true; 
		}else if (viewSiteId.equals(SERVER_EXPLORER_ID)) {
			makeActions(aConfig.getStructuredViewer());
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);				
		}
	}
	
	/**
	 * The viewer is cast to TreeViewer, and its shell becomes the dialog parent of both actions.
	 */
	protected void makeActions(StructuredViewer aStructuredViewer) {
		TreeViewer treeViewer = (TreeViewer)aStructuredViewer;
		
		clipboard = new Clipboard(Display.getDefault());
		routinePasteAction = new ProcedurePasteAction(treeViewer.getControl().getShell(), clipboard);
		functionPasteAction = new FunctionPasteAction(treeViewer.getControl().getShell(), clipboard);		
		ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
		routinePasteAction.setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		routinePasteAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		functionPasteAction.setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		functionPasteAction.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
	}
	
	protected void setSelection(ISelection aSelection) {
		// A selection that is not structured becomes the empty selection, and both actions are
		// refreshed with it.
		selection = (aSelection instanceof IStructuredSelection) ? (IStructuredSelection)aSelection : (IStructuredSelection) StructuredSelection.EMPTY; 
		// Null checks cover views where init created no actions.
		if (routinePasteAction != null) {
			routinePasteAction.selectionChanged(selection);
		}
		if (functionPasteAction != null) {
			functionPasteAction.selectionChanged(selection);
		}
	}
	
	/**
	 * Removes the listener first so no selection event reaches the actions after they are
	 * disposed.
	 */
	public void dispose() {
		if (selectionProvider != null) {
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}
		if (routinePasteAction != null) {
			routinePasteAction.dispose();
			routinePasteAction = null;
		}
		if (functionPasteAction != null) {
			functionPasteAction.dispose();
			functionPasteAction = null;
		}
	}
	
	/**
	 * Events from the view's selection provider take the same path as setContext.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		setSelection(event.getSelection());
	}
	
	public void setContext(ActionContext context) {
		super.setContext(context);
		setSelection(context.getSelection());
	}
}
