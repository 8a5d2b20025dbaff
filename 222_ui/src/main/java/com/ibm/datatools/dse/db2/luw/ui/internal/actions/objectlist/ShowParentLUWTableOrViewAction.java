/*
 * Defines an action that lists the parent tables and views of a view. It uses the required-tables
 * label and the connectivity table icon, and its factory hook supplies a TableAndViewSubset
 * folder.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.TableAndViewSubset;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;

/**
 * @see com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction
 * 
 * Invoke the folder to display all parent tables and views of a view
 * 
 */
public class ShowParentLUWTableOrViewAction extends AbstractShowSubsetAction {

	/**
	 * It shares its label with ShowParentLUWTablesAction, so the two differ only by the folder
	 * type they create.
	 */
	public ShowParentLUWTableOrViewAction() {
		super(IAManager.ShowParentLUWTablesAction_RequiredTables);
		setImageDescriptor(ImageDescription.getTableDescriptor());
	}

	/**
	 * Unlike the tables-only action, this returns a folder that can hold views as well as tables.
	 */
	protected FlatFolder createFolder(String label) {
		FlatFolder ffolder = new TableAndViewSubset(label);
		return ffolder;
	}
	
	/**
	 * Returns its own literal rather than the shared constant.
	 */
	public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }    
}
