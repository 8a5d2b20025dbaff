package com.ibm.datatools.deployment.provider.routines.ui.compareSynch;

import com.ibm.datatools.deployment.manager.core.model.IDeploymentGroup;
import com.ibm.datatools.deployment.provider.routines.ImageLoader;
import com.ibm.datatools.deployment.provider.routines.ProviderMessages;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerSite;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * This class controls the behavior of the "Compare/Synch with Server" menu
 * item.
 */

public class CompareSynchwithServerActionProvider extends CommonActionProvider {

	/**
	 * Created only in init, and only when the view site is an ICommonViewerWorkbenchSite;
	 * otherwise it stays null.
	 */
	protected CompareSynchwithServerAction compareSynchwithServerAction;
	protected ISelectionProvider provider;
	

	public CompareSynchwithServerActionProvider() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.navigator.CommonActionProvider#init(org.eclipse.ui.navigator.ICommonActionExtensionSite)
	 */
	@Override
	public void init(ICommonActionExtensionSite site) {
		super.init(site);
		// For Common Navigator Framework, the provides for the part are encoded
		// by their
		// {@link ICommonViewerSite}. However the providers currently refer to
		// {@link
		// ICommonViewerWorkbenchSite}.
		ICommonViewerSite viewSite = site.getViewSite();
		// Only a workbench site exposes a selection provider, and the action reads its selection
		// when it runs.
		if (viewSite instanceof ICommonViewerWorkbenchSite) {
			this.provider = ((ICommonViewerWorkbenchSite) viewSite)
					.getSelectionProvider();

			compareSynchwithServerAction = new CompareSynchwithServerAction(
					ProviderMessages.StoredProcedure_VIEW_COMPARE_SYNCH_WITH_SERVER,
					this.provider);

			compareSynchwithServerAction.setImageDescriptor(ImageLoader
					.getInstance().getImageDescriptor("compare_view.gif")); //$NON-NLS-1$
		}
	}

	/**
	 * Sets the context menu of the current selection when an object of type
	 * IDeploymentGroup is selected.
	 * 
	 * @param menu
	 *            Context menu to be changed
	 */
	public void fillContextMenu(IMenuManager menu) {

		IStructuredSelection originalSelection = (IStructuredSelection) getContext()
				.getSelection();
		Object firstElement = originalSelection.getFirstElement();
		// Only the first element is checked here. Multi-selections still get the item, but
		// selectionChanged below disables it, because updateSelection requires exactly one
		// element.
		if (firstElement instanceof IDeploymentGroup) {
			menu.appendToGroup(ICommonMenuConstants.GROUP_ADDITIONS,
					compareSynchwithServerAction);
			// Recomputes enablement against the current selection each time the menu is filled.
			compareSynchwithServerAction.selectionChanged(originalSelection);
		}
	}
}
