/*
 * Defines an object-list action labelled with the dependent-tables text and the table icon.
 * Through the inherited subset behaviour, it shows a ChildTableSubset folder for the selected
 * object.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.actions.objectlist;

import com.ibm.datatools.dse.db2.luw.ui.Copyright;
import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.ChildTableSubset;
import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;

/**
 * @see com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction
 * 
 * Invoke the folder to display all child tables of an object
 * 
 */
public class ShowChildTablesAction extends AbstractShowSubsetAction {

	/**
	 * Takes its label from the dependent-tables message and its icon from the connectivity table
	 * descriptor, not the core icon set.
	 */
	public ShowChildTablesAction() {
		super(IAManager.ShowAction_DependentTables);
		setImageDescriptor(ImageDescription.getTableDescriptor());
	}

	/**
	 * Each call builds a fresh ChildTableSubset named by the given label.
	 */
	protected FlatFolder createFolder(String label) {
		FlatFolder ffolder = new ChildTableSubset(label);
		return ffolder;
	}
	
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}    
}
