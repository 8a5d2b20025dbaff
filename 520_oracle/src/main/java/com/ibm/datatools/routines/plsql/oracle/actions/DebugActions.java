/*
 * Contributes a single debug action to the navigator context menu for the current selection. init
 * creates the action and registers this provider as a listener on the view site's selection
 * provider, so selectionChanged and setContext both keep the cached selection current.
 * fillContextMenu then passes that selection to the action before adding it to the build group,
 * and dispose unregisters the listener.
 */
package com.ibm.datatools.routines.plsql.oracle.actions;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionContext;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

public class DebugActions extends CommonActionProvider implements ISelectionChangedListener {
	private IStructuredSelection selection;	
	private RoutineDebugAction debugAction;
	private ISelectionProvider selectionProvider;
	
	public DebugActions() {
		super();
	}

	public void selectionChanged(SelectionChangedEvent event) {
		setSelection(event.getSelection());
	}

	public void dispose() {
		if (selectionProvider != null) {
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}
	}
	
	/**
	 * Adds nothing while no selection has been cached yet; the action is refreshed with the latest
	 * selection each time the menu is built, so its enabled state reflects what is selected at
	 * that moment.
	 */
	public void fillContextMenu(IMenuManager aMenu) {
		if(selection != null) {
			debugAction.selectionChanged(selection);
			aMenu.appendToGroup(ICommonMenuConstants.GROUP_BUILD, debugAction);
		}
	}
	
	public void fillActionBars(IActionBars theActionBars) {
	}

	/**
	 * The action is created and the listener registered only when the site's viewer is a
	 * StructuredViewer.
	 */
	public void init(ICommonActionExtensionSite aConfig) {
		if (aConfig.getStructuredViewer() instanceof StructuredViewer) {
			makeActions();			
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);
		}		
	}
	 
	private void makeActions() {		
		ISharedImages images = PlatformUI.getWorkbench().getSharedImages();
		
		debugAction = new RoutineDebugAction(RoutinesMessages.DEBUG_MENU);
		debugAction.setDisabledImageDescriptor(images.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED));
		debugAction.setImageDescriptor(RoutinesPlugin.getDefault().getImageDescriptor("debug"));//$NON-NLS-1$ 
	}

	public void setContext(ActionContext context) {
		super.setContext(context);
		setSelection(context.getSelection());
	}

	/**
	 * A null or non-structured selection becomes the empty selection, so the cached selection is
	 * not left null after any update.
	 */
	private void setSelection(ISelection aSelection) {
		selection = aSelection instanceof IStructuredSelection ? (IStructuredSelection) aSelection
				: StructuredSelection.EMPTY;
	}
}
