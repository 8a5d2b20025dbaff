/*
 * Defines an abstract hook that subclasses implement to build a change list of import commands; it
 * keeps no state of its own.
 */
package com.ibm.datatools.uom.ui.migration.internal.ds.extensions;

import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;
import com.ibm.dbtools.changecmd.ChangeList;

public abstract class PartialUndoExtention {

	/**
	 * Subclasses build the returned change list from the given editor and undo list.
	 */
	abstract public ChangeList getImportCommands(ObjectListEditor editor, ChangeList undo);
	
	public static String copyright() {
		return "Licensed Materials - Property of Sample Software 5724-X85 \ufffd " +
				"Copyright Sample Software Co. 2005, 2014. All Rights Reserved. " +
				"US Government Users Restricted Rights - " +
				"Use, duplication or disclosure restricted by GSA ADP Schedule " +
				"Contract with Sample Software Co.";
	}	
	
}
