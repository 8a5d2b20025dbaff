/*
 * Abstract folder whose constructor uses a new ConstraintNode with empty strings and no parent as
 * its creation node. Loading combines two utilities: loadAssociatedSQLObjects from
 * SubsetFolderLoadUtility, then loadTableConstraints from LoadUtility.
 */
package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ConstraintNode;

/**
 * Displays the constraints of a parent table.
 */
public abstract class ConstraintSubset extends PseudoFlatFolder {
  /**
   * Constructor
   * 
   * @param title folder title
   */
  public ConstraintSubset(String title) {
    // A fresh node per folder keeps creation nodes from being shared between instances.
    super(title, new ConstraintNode("", "", null));
  }
  
  protected void loadContents(ILoadManagerListener progressListener) {
    // Unlike the other subset folders, the second step comes from LoadUtility rather than
    // SubsetFolderLoadUtility.
    LoadManager.load(this, progressListener, 
        SubsetFolderLoadUtility.loadAssociatedSQLObjects,
        LoadUtility.loadTableConstraints);
  }
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
  }
}
