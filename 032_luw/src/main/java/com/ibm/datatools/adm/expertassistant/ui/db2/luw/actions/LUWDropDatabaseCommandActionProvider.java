/*
 * Adds a drop-database entry to the context menu, but only when exactly one object is selected.
 * Each fill sets the inherited slot ID to the additions group, captures the selection and checks
 * the count. It then initializes the action and inserts it after that slot. The icon is the shared
 * delete image, and the enable rule replaces the inherited one entirely.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.Copyright;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.core.ui.icons.ImageDescription;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWDropDatabaseCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

	/**
	 * @see com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider#getActionText()
	 */
	protected String getActionText() {
		return IAManager.DROP_DATABASE_ACTION_NAME;
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider#getActionImage()
	 */
	protected ImageDescriptor getActionImage() {
		// Reuses the generic delete image descriptor instead of an icon path in this plug-in.
		return ImageDescription.getDeleteDescriptor();
	}

	/**
	 * @see com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider#getCommandID()
	 */
	protected String getCommandID() {
		return "com.ibm.datatools.adm.expertassistant.db2" + ".luw.DropDatabase"; //$NON-NLS-1$
	}

	@Override
	public void fillContextMenu(IMenuManager menu) {
		// The inherited slotID field is reassigned on every fill, so the insertion below always
		// targets the additions group.
		slotID = "additions";
		selection = (IStructuredSelection) getContext().getSelection();
		// A selection of any other size returns before the action is initialized, so no entry
		// appears.
		if (!isEnabled())
			return;
		initializeAction();
		menu.insertAfter(slotID, action);
	}
	
	@Override
	public boolean isEnabled(){
		// Only the count matters, and the inherited isEnabled is not consulted. For example, a
		// size of 1 returns true, while 0 or 2 return false.
		if(selection.size() == 1){
			return true;
		}
		else{
			return false;
		}
	}

	/**
	 * Returns the copyright. 
	 *
	 * @return the copyright.
	 */
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
