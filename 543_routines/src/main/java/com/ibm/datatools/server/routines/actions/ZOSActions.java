/*
 * Adds an "Activate Version" entry to the navigator context menu for z/OS V9 catalog procedures
 * that are not active. init creates the action and subscribes to the view's selection provider
 * only when the viewer is a CommonViewer. selectionChanged stores the latest structured selection
 * and passes it to the action, and dispose unsubscribes.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogProcedureV9;
import com.ibm.datatools.routines.actions.ActivateAction;
import com.ibm.datatools.project.dev.DevPlugin;

import java.net.URL;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ZOSActions extends CommonActionProvider implements ISelectionChangedListener {
	private ActivateAction activateAction;
	private ISelectionProvider selectionProvider;
	/**
	 * Latest structured selection; a selection that is not structured is stored as the empty
	 * selection.
	 */
	private IStructuredSelection selection;

	private void makeActions() {
		activateAction = new ActivateAction("Activate Version");
	}

	public ZOSActions() {
		super();
	}

	/**
	 * Resolves icons/<key>.gif under the plug-in install location and returns null if the URL
	 * cannot be built.
	 */
	public ImageDescriptor getImageDescriptor(String key) {
		try {
			return ImageDescriptor.createFromURL(new URL(DevPlugin.getInstallURL(), "icons/" + key + ".gif"));
		} catch (Exception e) {
		}
		return null;
	}

	public void fillContextMenu(IMenuManager menuManager) {
		Object obj = null;
		// Before any selection event has arrived, the current context selection is passed through
		// selectionChanged so that selection is set.
		if(selection==null) {
			selectionChanged(new SelectionChangedEvent(selectionProvider, this.getContext().getSelection()));
		}
		obj = selection.getFirstElement();
		// The entry goes after the slot1 marker only for V9 procedures that are not active, and
		// the action gets the selection again just before it is inserted.
		if (obj != null && obj instanceof ZSeriesCatalogProcedureV9 && !((ZSeriesCatalogProcedureV9) obj).isActive()){
			activateAction.selectionChanged(selection);
			menuManager.insertAfter("slot1", activateAction);	
		}
			
	}

	public void selectionChanged(SelectionChangedEvent event) {

		ISelection sel = event.getSelection();
		selection = (sel instanceof IStructuredSelection) ? (IStructuredSelection) sel : StructuredSelection.EMPTY;
		activateAction.selectionChanged(selection);
	}

	public void init(ICommonActionExtensionSite aConfig) {

		StructuredViewer strucViewer = aConfig.getStructuredViewer();

		if (strucViewer instanceof CommonViewer) {		

			makeActions();
			
			selectionProvider = aConfig.getViewSite().getSelectionProvider();
			selectionProvider.addSelectionChangedListener(this);

		}
	}

	public void dispose() {
		super.dispose();
		// The null check covers a provider that was never set because init saw a viewer that is
		// not a CommonViewer.
		if (selectionProvider != null) {
			selectionProvider.removeSelectionChangedListener(this);
			selectionProvider = null;
		}
	}	

}
