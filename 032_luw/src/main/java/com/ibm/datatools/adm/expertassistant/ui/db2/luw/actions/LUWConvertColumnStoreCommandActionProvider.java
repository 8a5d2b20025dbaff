/*
 * Offers the convert-to-column-store command, and only for selections that pass its checks. The
 * selection is captured, isEnabled decides, and only then is the action initialized and inserted
 * after slot3 of the top-level menu. isEnabled combines the inherited check, a minimum-version
 * test on the first element, and per-element table checks when the first element is an LUWTable.
 * getAction applies the same gate, so a disallowed selection yields no action.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.common.ui.propertytester.DBVersionPropertyTester;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.GenericCommandsUtilitiesAction;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.core.internal.ui.util.TableUtilities;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWConvertColumnStoreCommandActionProvider extends
		AbstractGenericCommandsUtilitiesActionProvider {

	/**
	 * @see com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider#getActionText()
	 */
	protected String getActionText() {
		return IAManager.CONVERT_COLUMNSTORE_ACTION_NAME;
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider#getActionImage()
	 */
	protected ImageDescriptor getActionImage() {
		return IconManager
				.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/convert_columnstore.gif"); //$NON-NLS-1$
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider#getCommandID()
	 */
	protected String getCommandID() {
		return "com.ibm.datatools.adm.expertassistant.db2" + ".luw.ConvertColumnStore"; //$NON-NLS-1$
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		selection = (IStructuredSelection) getContext().getSelection();
		// When the checks fail, the entry is left out of the menu entirely rather than shown
		// disabled.
		if (!isEnabled())
			return;
		// The inherited initializeAction is reached only for selections that passed, just before
		// insertion.
		initializeAction();
		// Inserted after slot3 of the top-level menu, not into a submenu.
		menu.insertAfter("slot3", action);
	}
	
	@Override
	protected boolean isEnabled() {
		// The inherited rule must pass before the version and table checks run.
		if (!super.isEnabled())
			return false;

		// Pop-up only for v10.5 or greater
		DBVersionPropertyTester dbVersionTester = new DBVersionPropertyTester();
		// The version tester's minimumVersion property is tested with the first element against
		// the version string given. Only the first element is tested, and an older version hides
		// the entry.
		if(!dbVersionTester.test(selection.getFirstElement(), "minimumVersion", null, "V10.5"))
			return false;
			
		// The per-element loop runs only when the first element is an LUWTable. Any other first
		// element that passed the version test is accepted without further checks.
		if(selection.getFirstElement() instanceof LUWTable) {
			for (Object selectedObject : selection.toArray()) {
							
				// Every element must be both a catalog object and an LUWTable. One view or other
				// object anywhere in the selection rejects the whole selection.
				if (!(selectedObject instanceof ICatalogObject))
					return false;
				// not allow for views
				if (!(selectedObject instanceof LUWTable))
					return false;
				// not allow for tables that are already column stored
				LUWTable luwTable = (LUWTable) selectedObject;

				// Example: tables A and B where B is already column-organized returns false at B,
				// even though A alone would qualify.
				if(TableUtilities.isColumnStore(luwTable))
					return false; 
			}		
		}
		return true;
	}
	
	@Override
	public GenericCommandsUtilitiesAction getAction(IStructuredSelection sel) {
		//Selection can change while menu is opening
		selection = sel;
		if (!isEnabled()) 
			return null;
		// Reached only when the checks pass. Otherwise callers receive null instead of an action.
		return super.getAction(sel);
	}
	
	/**
	 * Returns the copyright. 
	 *
	 * @return the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor Ltd. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Ltd."; //$NON-NLS-1$
	}


	
}
