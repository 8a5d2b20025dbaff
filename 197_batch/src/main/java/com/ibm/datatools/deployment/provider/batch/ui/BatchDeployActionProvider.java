/*
 * Adds an export-for-batch-deploy entry to a Common Navigator context menu. init creates a single
 * ExportForBatchDeployAction bound to the workbench selection provider. fillContextMenu appends
 * that action only when the first selected element is a deployment group, then passes it the
 * current selection. init must run before fillContextMenu, because the action exists only after
 * init succeeds.
 */
package com.ibm.datatools.deployment.provider.batch.ui;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.provider.batch.BatchDeployProviderReourceLoader;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

public class BatchDeployActionProvider extends CommonActionProvider {
	/**
	 * Created once in init and reused each time the menu opens. It stays null when the view site
	 * is not a workbench site.
	 */
	protected ExportForBatchDeployAction exportForSilentDeployAction;
	/**
	 * Workbench selection provider, handed to the action when the action is built.
	 */
	protected ISelectionProvider provider;

	public BatchDeployActionProvider() {
	}

	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		ICommonViewerSite viewSite = site.getViewSite();
		if (viewSite instanceof ICommonViewerWorkbenchSite) {
			ICommonViewerWorkbenchSite workbenchSite = (ICommonViewerWorkbenchSite) viewSite;
			provider = workbenchSite.getSelectionProvider();
			
			exportForSilentDeployAction = new ExportForBatchDeployAction(BatchDeployProviderReourceLoader.BatchDeployActionProvider_EXPORT_FOR_SILENT_DEPLOY, provider);
			exportForSilentDeployAction.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().
  					getImageDescriptor(ISharedImages.IMG_TOOL_UP));
		}
	}

	public void fillContextMenu(IMenuManager menu) {
		// The cast assumes the navigator context always carries a structured selection.
		IStructuredSelection originalSelection = (IStructuredSelection) getContext().getSelection();
		
		// Only the first element decides. A multi-selection that starts with a group still shows
		// the action, and the whole selection is passed on.
		Object theSeletedItem = originalSelection.getFirstElement();
		if (theSeletedItem instanceof IDeploymentGroup) {
			menu.appendToGroup(IWorkbenchActionConstants.MB_ADDITIONS, exportForSilentDeployAction);
			exportForSilentDeployAction.selectionChanged(originalSelection);
		}
	}
}
