/*
 * Defines the folder of views under a parent. The full constructor hands the parent, title and
 * creation node to the base folder. The one-argument constructor supplies the localized views
 * title and a fresh ViewNode with empty strings and no parent. Loading hands this folder and the
 * listener to LoadManager, with the loadDbSchemas step listed before the loadSchemaViews step.
 */
package com.ibm.datatools.dse.ui.internal.content.flatfolders;

import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.CreateSupport;

import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ViewNode;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public class Views extends FlatFolder implements CreateSupport {
  
  public Views(Object parent, String folderName, IVirtualCreationNode createnode) {
    super(parent, folderName, createnode);
    setRequiredContextForNewChild(true, false);
  }
  
  public Views(Object parent) {
    // Each call builds a new ViewNode, so no creation node is shared between Views folders.
    this(parent, IAManager.FlatFolder_views, new ViewNode("", "", null));
  }
  
  protected void loadContents(ILoadManagerListener progressListener) {
    LoadManager.load(this, progressListener, LoadUtility.loadDbSchemas, LoadUtility.loadSchemaViews);
  }
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
  }
}
