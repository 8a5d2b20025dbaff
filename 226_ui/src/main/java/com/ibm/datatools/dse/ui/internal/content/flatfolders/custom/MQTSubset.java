/*
 * Abstract base for MQT subset folders; it only forwards the title and creation node to
 * PseudoFlatFolder, whose constructor leaves the parent null.
 */
package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public abstract class MQTSubset extends PseudoFlatFolder {
  public MQTSubset(String title, IVirtualCreationNode node) {
    // Passing an IVirtualCreationNode selects that constructor rather than the IVirtualNode one.
    super(title, node);
  }
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
  }
}
