package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * 
 *         Action provider to handle runstatistics command.
 * 
 */
public class LUWRunstatisticsCommandActionProvider extends AbstractGenericCommandsUtilitiesActionProvider {

	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * protected methods
	 * ----------------------------------------------------------------------------------------------
	 */

	@Override
	protected String getActionText() {
		return IAManager.RUNSTATS_ACTION;
	}

	@Override
	protected ImageDescriptor getActionImage() {
		return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.expertassistant.ui.db2.luw/icons/reorg_table.gif");
	}

	@Override
	protected String getCommandID() {
		return "com.ibm.datatools.adm.expertassistant.db2.luw.Runstats";
	}

	/*
	 * ---------------------------------------------------------------------------------------------- 
	 * public methods
	 * ----------------------------------------------------------------------------------------------
	 */

	public void fillContextMenu(IMenuManager menuManager) {
		// The selection is refreshed on every fill, so the label, tooltip and enabled state follow
		// the selection the menu was opened on.
		selection = (IStructuredSelection) getContext().getSelection();
		action.selectionChanged(selection);

		String label = getActionText();

		action.setText(label);
		action.setToolTipText(label);
		// There is no isEnabled override here, so the inherited rule decides enablement.
		action.setEnabled(isEnabled());

		IMenuManager submenu = menuManager.findMenuUsingPath("com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions.submenus.LUWManageSubmenuActionProvider");
		// If the submenu is absent, the action is updated but not inserted into any menu.
		if (submenu == null) {
			return;
		}
		
		// This uses slot1, unlike the slot2 used by the restore and roll forward actions.
		submenu.insertBefore("slot1", action);
	}

	

	/**
	 * Returns a constant notice string only.
	 */
	public static String copyright() { 
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. " +
	 			"US Government Users Restricted Rights - Use, duplication or disclosure " +
	 			"restricted by GSA ADP Schedule Contract with IBM Corp."; 
	}

}
