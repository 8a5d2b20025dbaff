/*
 * Defines a flat folder node for structured types by handing a parent object and a label to
 * FlatFolderAdapter, then changing one inherited setting.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolderAdapter;

/**
 * Folder for database StructuredTypes.
 */
public class StructuredTypes extends FlatFolderAdapter {
	
	/**
	 * @return copyright information
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85\u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
	
	/**
	 * @param parent - parent object
	 */
	public StructuredTypes(Object parent) {
		// The label is the IAManager constant rather than a literal string.
		super(parent, IAManager.FlatFolder_structured_types);
		// Runs after the superclass constructor, setting this folder's new-child context flags to
		// true and false.
		setRequiredContextForNewChild(true, false);
	}	
}
