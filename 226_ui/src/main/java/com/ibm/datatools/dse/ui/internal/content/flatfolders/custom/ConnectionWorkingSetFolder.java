/*
 * Folder for the connections of a working set: it keeps DatabaseSubset's parent and title and
 * fills itself through LoadManager with the single loadWorkingSetConnections step.
 */
package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;

public class ConnectionWorkingSetFolder extends DatabaseSubset {

  /**
   * Constructor
   * 
   * @param parent
   *          element
   * @param title
   *          folder title
   */
  public ConnectionWorkingSetFolder(Object parent, String title) {
    // The parent is passed through unchanged; this class holds no fields of its own.
    super(parent, title);
  }

  protected void loadContents(ILoadManagerListener progressListener) {
    // A single step is passed, with no associated-objects step before it.
    LoadManager.load(this, progressListener, LoadUtility.loadWorkingSetConnections);
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " +
    "US Government Users Restricted Rights - Use, duplication or disclosure " +
    "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
  }
}
