package com.ibm.datatools.oracle.internal.ui.actions.popup.providers;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractAddActionProvider;
import com.ibm.datatools.internal.core.util.ModelHelper;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * Abstract base class for providers that contribute to the Add menu
 * only when a schema of an Oracle database is selected.
 * 
 */
public abstract class AddOracleSchemaProvider extends AbstractAddActionProvider {

	// Vendor name of Oracle databases
	private static final String ORACLE = "Oracle"; //$NON-NLS-1$


	/**
	 * Only the first element of the selection is checked, so a multi-selection is judged by its
	 * first item alone.
	 */
	public void fillContextMenu(IMenuManager menuManager) {
		// populate the menu only if the currently selected element
		// is a Schema of an Oracle database.
		ISelection selection = getContext().getSelection();
		if (selection instanceof IStructuredSelection) {
			Object selectedElement = ((IStructuredSelection)selection).getFirstElement();
			
			if (selectedElement instanceof Schema) {
            	Database database = null;
            	// The code assumes that every Schema resolves to a Database with a non-null
            	// vendor. A null at either step throws here.
            	database = ModelHelper.getDatabase((Schema)selectedElement);
                String vendorID = database.getVendor();
				// The comparison is exact and case-sensitive, so a vendor string like "ORACLE"
				// does not qualify.
				if (vendorID.equals(ORACLE)) {
					super.fillContextMenu(menuManager);
				}
			}
		}
	}
}
