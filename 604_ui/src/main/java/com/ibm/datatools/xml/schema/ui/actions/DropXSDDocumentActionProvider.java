/*
 * Contributes the drop-document action to the navigator context menu for catalog XML schema
 * documents. init builds one action for the provider's lifetime, seeds it with the window's
 * current selection and gives it an icon. fillContextMenu reuses that instance on each menu build:
 * it adds the action only when the first selected element is an LUWCatalogXmlSchemaDocument, and
 * enables it only for a single selection.
 */
package com.ibm.datatools.xml.schema.ui.actions;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogXmlSchemaDocument;
import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Provides a Drop XML Schema Document action for xml schemas shown in the data source explorer
 * 
 */
public class DropXSDDocumentActionProvider extends CommonActionProvider {
	protected DropXSDDocumentAction dropDocAction;

	protected static final String DSE_MENU_ID = "org.eclipse.datatools.connectivity.DataSourceExplorerNavigator.menu"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.actions.ActionGroup#init(org.eclipse.ui.navigator.ICommonActionExtensionSite
	 * )
	 */
	public void init(ICommonActionExtensionSite site) {
		super.init(site);

		// The window selection may not be structured, for example a text selection, so anything
		// else falls back to the empty selection before the action sees it.
		ISelection windowSelection = ((ICommonViewerWorkbenchSite) site
				.getViewSite()).getWorkbenchWindow().getSelectionService().getSelection();
		IStructuredSelection selection = windowSelection instanceof IStructuredSelection
				? (IStructuredSelection) windowSelection : StructuredSelection.EMPTY;
		dropDocAction = new DropXSDDocumentAction();
		dropDocAction.selectionChanged(selection);
		dropDocAction.setImageDescriptor(XMLSchemaUIPlugin.getDefault().getImageDescriptor("drop")); //$NON-NLS-1$
	}

	public void fillContextMenu(IMenuManager menu) {

		IStructuredSelection originalSelection = (IStructuredSelection) getContext().getSelection();

		if (originalSelection.getFirstElement() instanceof LUWCatalogXmlSchemaDocument) {
			menu.insertAfter(ICommonMenuConstants.GROUP_ADDITIONS, dropDocAction);

			// With several elements the item still appears but greyed out, and the action keeps
			// whatever selection it was last given.
			if (originalSelection.size() == 1) {
				dropDocAction.selectionChanged(originalSelection);
				dropDocAction.setEnabled(true);
			} else {
				dropDocAction.setEnabled(false);
			}
		}
	}
}
