/*
 * Contributes the unquiesce command action and filters Instance selections by vendor and database
 * set. It places the action in the manage submenu or, when that submenu is absent, in the given
 * menu at a different slot. The action is set up along two paths: fillContextMenu chooses the slot
 * and delegates to the inherited fillContextMenu, while getAction builds or reuses the action for
 * a selection the caller provides. isEnabled and getAction both accept only a single-element
 * selection.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.actions.generic.GenericCommandsUtilitiesAction;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.adm.explorer.model.Instance;

import java.util.HashSet;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 *         Action provider to handle unquiesce command.
 * 
 */
public class LUWUnQuiesceCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * protected methods
	 * ----------------------------------------------------------------------------------------------
	 */

	@Override
	protected String getActionText() {
		return IAManager.UNQUIESCE_ACTION;
	}

	@Override
	protected ImageDescriptor getActionImage() {
		return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/unquiesce.gif");
	}

	@Override
	protected String getCommandID() {
		return "com.ibm.datatools.adm.expertassistant.db2.luw.Unquiesce";

	}

	@Override
	protected boolean isEnabled() {
		// The context's selection is read into a local variable that shadows the field, so the
		// result does not depend on what getAction or fillContextMenu last stored.
		IStructuredSelection selection = (IStructuredSelection)getContext().getSelection(); 
		
		// Exactly one element gives true; zero, or two or more, give false.
		if (selection.size() == 1) {
			return true;
		} else {
			return false;
		}
	}

 
	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * public methods
	 * ----------------------------------------------------------------------------------------------
	 */

	public void fillContextMenu(IMenuManager menuManager) {

		// The selection is stored in the inherited field; the first-element test below reads the
		// context again rather than this field.
		selection = (IStructuredSelection)getContext().getSelection(); 
		if (((IStructuredSelection)getContext().getSelection()).getFirstElement() instanceof Instance) {
			Instance inst = (Instance) selection.getFirstElement();
			// The vendor check is exact, and a null vendor returns before equals is reached.
			if (inst.getVendor()==null || !inst.getVendor().equals("DB2 UDB")) {
				//if the instance is not a DB2 instance, I return nothing from here
				return;
			} else {
				//it's a DB2 instances
				//I check if I have some databases
				HashSet<IConnectionProfile> cpfs = inst.getDatabases();
				// Only a null database set stops the action; an empty set does not.
				if (cpfs==null) {
					return;
				}
			}
		}
		
		IMenuManager submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWManageSubmenuActionProvider");
		if (submenu == null) {
			// No Manage submenu here: add the action to the given menu instead
			submenu = menuManager;
			// The action goes into slot3 of the outer menu, versus slot2 of the manage submenu.
			slotID = "slot3";
		} else {
			slotID = "slot2";
		}

		// slotID is already set when the inherited call runs, whichever branch was taken.
		super.fillContextMenu(submenu);

	}



	@Override
	public GenericCommandsUtilitiesAction getAction(IStructuredSelection sel) {
		// Overwrites the shared selection field with the caller's selection.
		selection = sel;
		// The action is created once and then reused. Later calls only refresh the selection,
		// text, tooltip and enabled state, so the image is set only at creation.
		if (action == null) {
			action = new GenericCommandsUtilitiesAction(getCommandID());
			action.setImageDescriptor(getActionImage());
		}
		action.selectionChanged(selection);

		String label = getActionText();

		action.setText(label);
		action.setToolTipText(label);
		// Enablement is computed directly from sel rather than through isEnabled, which would read
		// the context's selection instead.
		action.setEnabled(selection.size() == 1 );
		
		return action;
	}



	/**
	 * Returns a constant notice string.
	 */
	public static String copyright() { 
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. " +
	 			"US Government Users Restricted Rights - Use, duplication or disclosure " +
	 			"restricted by GSA ADP Schedule Contract with IBM Corp."; 
	}

	

}
