/*
 * Contributes the start instance command action directly into the given menu. When the selection's
 * first element is an Instance, the method first filters by vendor and by the instance's database
 * set. fillContextMenu stores the selection and may return early. Otherwise it updates the
 * inherited action and inserts it before slot2, and isEnabled then blocks multi-element selections
 * headed by an Instance.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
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
 *         Action provider to handle start instance command.
 * 
 */
public class LUWStartInstanceCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

	
	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * protected methods
	 * ----------------------------------------------------------------------------------------------
	 */

	@Override
	protected String getActionText() {
		return IAManager.START_INSTANCE_ACTION;
	}

	@Override
	protected ImageDescriptor getActionImage() {
		return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/start.gif");
	}

	@Override
	protected String getCommandID() {
		return "com.ibm.datatools.adm.expertassistant.db2.luw.StartInstance";
	}

	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * public methods
	 * ----------------------------------------------------------------------------------------------
	 */

	public void fillContextMenu(IMenuManager menuManager) {
		// The selection is stored in the inherited field before the checks, so isEnabled, called
		// later, sees the same selection.
		selection = (IStructuredSelection) getContext().getSelection();
		// Only the first element is tested. A selection headed by any non-Instance element skips
		// both checks, and the action is added.
		if (selection.getFirstElement() instanceof Instance) {
			Instance inst = (Instance) selection.getFirstElement();
			// The vendor comparison is exact and case-sensitive. A null vendor is tested first, so
			// equals is never called on null.
			if (inst.getVendor()==null || !inst.getVendor().equals("DB2 UDB")) {
				//if the instance is not a DB2 instance, I return nothing from here
				return;
			} else {
				//it's a DB2 instances
				//I check if I have some databases
				HashSet<IConnectionProfile> cpfs = inst.getDatabases();
				// Only a null set stops the action; an empty set still lets it through.
				if (cpfs==null) {
					return;
				}
			}
		}

		action.selectionChanged(selection);

		String label = getActionText();

		action.setText(label);
		action.setToolTipText(label);
		action.setEnabled(isEnabled());

		// There is no submenu lookup here: the action goes straight into menuManager before slot2.
		menuManager.insertBefore("slot2", action);
	}


	@Override
	protected boolean isEnabled() {
		// The action is disabled only when the first element is an Instance and more than one
		// element is selected, for example two instances. A single instance, or several
		// non-Instance elements, defer to the inherited rule.
		if ( (selection != null) && (selection.getFirstElement() instanceof Instance) && (selection.size() > 1) ) {
			return false;
		} else {
			return super.isEnabled();
		}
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
