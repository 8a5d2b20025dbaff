/*
 * Subset folder for a referenced table: it is built from a title alone and loads through
 * LoadManager with loadAssociatedSQLObjects followed by loadReferencedTable.
 */
package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

public class RefTableSubset extends PseudoFlatFolder {

/**
 * Constructor
 * 
 * @param title folder title
 */
public RefTableSubset(String title) {
	// Only the title is passed, so, unlike ChildTableSubset and SchemaSubset, no creation node is
	// given here.
	super( title );
}

protected void loadContents(ILoadManagerListener progressListener) {
  // Same two-step order as the other subset folders: associated objects first, then the referenced
  // table.
  LoadManager.load(this, progressListener, 
      SubsetFolderLoadUtility.loadAssociatedSQLObjects,
      SubsetFolderLoadUtility.loadReferencedTable);
}

public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
}
}
