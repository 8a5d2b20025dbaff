/*
 * Subset folder for schemas. The constructor supplies a new SchemaNode with empty strings and no
 * parent as its creation node. Loading asks LoadManager for loadAssociatedSQLObjects, then
 * loadAssociatedSchemas.
 */
package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;

/**
 * Displays the schemas associated with the selected SQL objects.
 */
public class SchemaSubset extends PseudoFlatFolder {

  /**
   * Constructor
   * 
   * @param title folder title
   */
  public SchemaSubset(String title) {
    // Each instance gets its own SchemaNode rather than a shared one.
    super(title, new SchemaNode("", "", null));
  }
  
  protected void loadContents(ILoadManagerListener progressListener) {
    // Both steps come from SubsetFolderLoadUtility and are passed in this order, together with the
    // folder and the progress listener.
    LoadManager.load(this, progressListener, 
        SubsetFolderLoadUtility.loadAssociatedSQLObjects,
        SubsetFolderLoadUtility.loadAssociatedSchemas);
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
  }
}
