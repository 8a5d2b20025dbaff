/*
 * Supplies Paste actions for PL/SQL procedure and function folders in navigator views. init builds
 * one paste action per folder kind, sharing a single clipboard, and registers the provider as a
 * selection listener. selectionChanged and setContext both pass through setSelection, which stores
 * the structured selection and forwards it to both actions. fillContextMenu and fillActionBars
 * then read the stored selection and expose only the action whose folder type matches the first
 * selected element. dispose detaches the listener and releases both actions.
 */
package com.ibm.datatools.project.dev.plsql.oracle.explorer.popup;

import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLFunctionsFolder;
import com.ibm.datatools.project.dev.plsql.oracle.folders.PLSQLProceduresFolder;
import com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.popup.FunctionPasteAction;
import com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.popup.OracleResourcePasteAction;
import com.ibm.datatools.project.dev.plsql.oracle.internal.explorer.popup.ProcedurePasteAction;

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

public class OracleResourceEditActionsProvider extends CommonActionProvider
	implements ISelectionChangedListener {

	/**
	 * Pastes into a PLSQLProceduresFolder; it is built as a ProcedurePasteAction and is null until
	 * makeActions runs and again after dispose.
	 */
	protected OracleResourcePasteAction routinePasteAction;
	protected OracleResourcePasteAction functionPasteAction;
	protected Clipboard clipboard;
	/**
	 * Latest selection, null until setSelection first runs; a non-structured selection is stored
	 * as StructuredSelection.EMPTY.
	 */
	protected IStructuredSelection selection;
	protected ISelectionProvider selectionProvider;
	/**
	 * Set to true only when init attaches to the project explorer view.
	 */
	protected boolean isProjectViewer = false;
	
	protected static String SERVER_EXPLORER_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator";

	/**
	 * Binds the workbench Paste command to the action matching the first selected element. When
	 * that element is neither folder type, the existing handler is left in place, and a null
	 * selection skips the refresh as well.
	 */
	public void fillActionBars(IActionBars actionBars) {		

		if (selection == null)
			return;

		if(selection.getFirstElement() instanceof PLSQLProceduresFolder)
		{
			actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), routinePasteAction);
		}
		if(selection.getFirstElement() instanceof PLSQLFunctionsFolder)
		{
			actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), functionPasteAction);
		}
		// Refreshes so the newly bound handler and the menu reflect the change.
		actionBars.updateActionBars();
		actionBars.getMenuManager().update();
	}

	public void fillContextMenu(IMenuManager menuManager) {

		if (selection == null) 
			return;
		// Both actions get the current selection before being shown, so their enabled state
		// matches what the menu is opened on.
		routinePasteAction.selectionChanged(selection);
		functionPasteAction.selectionChanged(selection);
		if(selection.getFirstElement() instanceof PLSQLProceduresFolder)
		{
			menuManager.appendToGroup("group.edit", routinePasteAction); //$NON-NLS-1$
		}
		if(selection.getFirstElement() instanceof PLSQLFunctionsFolder)
		{
			menuManager.appendToGroup("group.edit", functionPasteAction); //$NON-NLS-1$
		}
	}

	public void init(ICommonActionExtensionSite aConfig) {

		String viewSiteId = aConfig.getViewSite().getId();

		// Only this view and the Data Source Explorer get actions and a listener; in any other
		// view the action fields stay null.
		if (viewSiteId.equals("com.ibm.datatools.project.ui.projectExplorer")) { //$NON-NLS-1$
			makeActions(aConfig.getStructuredViewer());
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);
			isProjectViewer = true;
		}			
		//attach to Data Server explorer
		else if (viewSiteId.equals(SERVER_EXPLORER_ID)){
			makeActions(aConfig.getStructuredViewer());
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);
		}
	}

	protected void makeActions(StructuredViewer aStructuredViewer) {

		// The cast fails with ClassCastException if the site's viewer is not a TreeViewer.
		TreeViewer treeViewer = (TreeViewer) aStructuredViewer;

		// One clipboard is shared by both actions, and their dialogs are parented to the tree's
		// shell.
		clipboard = new Clipboard(Display.getDefault());

		routinePasteAction = new ProcedurePasteAction(treeViewer.getControl().getShell(), clipboard);
		functionPasteAction = new FunctionPasteAction(treeViewer.getControl().getShell(), clipboard);
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		routinePasteAction.setDisabledImageDescriptor(images.getImageDescriptor (ISharedImages.IMG_TOOL_PASTE_DISABLED));
		routinePasteAction.setImageDescriptor(images.getImageDescriptor (ISharedImages.IMG_TOOL_PASTE));	
		functionPasteAction.setDisabledImageDescriptor(images.getImageDescriptor (ISharedImages.IMG_TOOL_PASTE_DISABLED));
		functionPasteAction.setImageDescriptor(images.getImageDescriptor (ISharedImages.IMG_TOOL_PASTE));		
	}

	protected void setSelection(ISelection aSelection) {

		selection = aSelection instanceof IStructuredSelection 
		? (IStructuredSelection) aSelection 
				: StructuredSelection.EMPTY;
		// Both actions hear every selection, so neither keeps an earlier folder selection.
		if(routinePasteAction != null)
		{
			routinePasteAction.selectionChanged(selection);
		}
		if(functionPasteAction != null)
		{
			functionPasteAction.selectionChanged(selection);
		}
	}

	/**
	 * Removing the listener first stops further setSelection calls, and nulling the actions makes
	 * the null checks there skip them.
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

	public void selectionChanged(SelectionChangedEvent event) {
		setSelection(event.getSelection());
	}

	public void setContext(ActionContext context) {
		super.setContext(context);
		setSelection(context.getSelection());
	}
}
