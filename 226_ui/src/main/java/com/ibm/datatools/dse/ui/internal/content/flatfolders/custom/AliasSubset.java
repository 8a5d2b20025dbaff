/*
 * Abstract base for alias subset folders; it only forwards the title and creation node to
 * PseudoFlatFolder, whose constructor gives the folder a null parent.
 */
package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualCreationNode;

public abstract class AliasSubset extends PseudoFlatFolder {
  /**
   * Constructor
   * 
   * @param title
   *          folder title
   */
  public AliasSubset(String title, IVirtualCreationNode createNode) {
    // The parent is later taken from the first object recorded by handleSelection, if there is
    // one.
    super(title, createNode);
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
  }
}
