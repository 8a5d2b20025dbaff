/*
 * Subset folder for child tables. The constructor gives the base folder the title and a new
 * TableNode with empty strings and no parent as its creation node. Loading passes LoadManager two
 * steps, loadAssociatedSQLObjects and then loadChildTables.
 */
package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TableNode;

public class ChildTableSubset extends PseudoFlatFolder {

  /**
   * Constructor
   * 
   * @param title folder title
   */
  public ChildTableSubset(String title) {
    // A fresh node is built per folder, so no creation node is shared between instances.
    super(title, new TableNode("", "", null));
  }
  
  protected void loadContents(ILoadManagerListener progressListener) {
    // The steps are passed in this order, with loadAssociatedSQLObjects listed before
    // loadChildTables, as in the other subset folders here.
    LoadManager.load(this, progressListener, SubsetFolderLoadUtility.loadAssociatedSQLObjects,
        SubsetFolderLoadUtility.loadChildTables);
  }
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
  }
}
