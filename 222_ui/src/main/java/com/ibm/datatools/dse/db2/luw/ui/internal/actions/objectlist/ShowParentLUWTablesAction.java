/*
 * Defines an action that lists the parent tables of a table. It uses the required-tables label and
 * the connectivity table icon, and its factory hook supplies a TableSubset folder.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.TableSubset;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;

/**
 * @see com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction
 * 
 * Invoke the folder to display all parent tables of a Table
 * 
 */
public class ShowParentLUWTablesAction extends AbstractShowSubsetAction {

	/**
	 * It has the same label as ShowParentLUWTableOrViewAction. Only createFolder tells the two
	 * apart.
	 */
	public ShowParentLUWTablesAction() {
		super(IAManager.ShowParentLUWTablesAction_RequiredTables);
		setImageDescriptor(ImageDescription.getTableDescriptor());
	}

	/**
	 * Each call returns a fresh TableSubset, which holds tables only.
	 */
	protected FlatFolder createFolder(String label) {
		FlatFolder ffolder = new TableSubset(label);
		return ffolder;
	}
	
	/**
	 * Returns its own literal rather than the shared constant.
	 */
	public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }    
}
