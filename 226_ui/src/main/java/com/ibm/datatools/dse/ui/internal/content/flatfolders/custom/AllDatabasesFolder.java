/*
 * Folder whose contents come from the loadAllConnections step; it passes its parent and title
 * straight to DatabaseSubset.
 */
package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

public class AllDatabasesFolder extends DatabaseSubset {
  /**
   * Constructor
   * 
   * @param parent element
   * @param title folder title
   */
  public AllDatabasesFolder(Object parent, String title) {
    super(parent, title);
  }
  
  protected void loadContents(ILoadManagerListener progressListener) {
    // Only one step is given, so unlike the subset folders in this package no
    // loadAssociatedSQLObjects step runs before it.
    LoadManager.load(this, progressListener, LoadUtility.loadAllConnections);
  }
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
  }
}
