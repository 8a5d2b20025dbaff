/*
 * Adds the retrieve-from-server action to the navigator context menu for DB2 XML schema documents.
 * init builds the action once, primes it with the window's current selection (empty if that
 * selection is not structured) and sets its icon. fillContextMenu reuses that instance each time
 * the menu is built.
 */
package com.ibm.datatools.xml.schema.ui.actions;

import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;
import org.eclipse.ui.navigator.ICommonViewerWorkbenchSite;

/**
 * Provides the Open Document From Server action for xml schema documents in the DSE
 * 
 */
public class OpenXSDFromServerActionProvider extends CommonActionProvider {
	protected OpenXSDFromServerAction openDocAction;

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

		ISelection windowSelection = ((ICommonViewerWorkbenchSite) site
				.getViewSite()).getWorkbenchWindow().getSelectionService().getSelection();
		IStructuredSelection selection = windowSelection instanceof IStructuredSelection
				? (IStructuredSelection) windowSelection : StructuredSelection.EMPTY;
		openDocAction = new OpenXSDFromServerAction();
		openDocAction.selectionChanged(selection);
		openDocAction.setImageDescriptor(XMLSchemaUIPlugin.getDefault().getImageDescriptor("xmlschemadoc")); // $NON-NLS-1$
	}

	public void fillContextMenu(IMenuManager menu) {

		IStructuredSelection originalSelection = (IStructuredSelection) getContext().getSelection();

		// Only the first element is checked. The action is enabled for any number of selected
		// elements, since its run walks the whole selection and skips non-document entries.
		if (originalSelection.getFirstElement() instanceof DB2XMLSchemaDocument) {
			menu.insertAfter(ICommonMenuConstants.GROUP_ADDITIONS, openDocAction);
			// The action is handed the menu's selection each time, so run works on what the menu
			// was opened on rather than on the selection captured in init.
			openDocAction.selectionChanged(originalSelection);
			openDocAction.setEnabled(true);
		}
	}
}
