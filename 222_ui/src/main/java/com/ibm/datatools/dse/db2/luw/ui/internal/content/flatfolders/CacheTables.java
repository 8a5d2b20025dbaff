/*
 * Builds a flat folder node by passing its parent and the IAManager FlatFolder_cache_tables
 * constant to FlatFolderAdapter, adding only a fixed notice string.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.content.flatfolders;

import com.ibm.datatools.dse.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolderAdapter;

public class CacheTables extends FlatFolderAdapter {

	
	/**
	 * Returns the same constant notice text on every call; nothing in this class reads it.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85\u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}


	/**
	 * The parent is forwarded unchanged, with no null check here.
	 */
	public CacheTables(Object parent) {
		super(parent, IAManager.FlatFolder_cache_tables);
	}

}
