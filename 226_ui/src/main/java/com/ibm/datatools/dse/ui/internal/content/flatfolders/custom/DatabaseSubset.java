/*
 * Abstract base for database-level folders that keep their given parent, passing parent and title
 * straight to the base folder.
 */
package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;

public abstract class DatabaseSubset extends PseudoFlatFolder {
  /**
   * Constructor
   * 
   * @param parent element
   * @param title folder title
   */
  public DatabaseSubset(Object parent, String title) {
    super(parent, title);
  }

  /**
   * Empty override: calls to forgetAssociatedObject on these folders do nothing, whatever the
   * inherited method would do.
   */
  protected void forgetAssociatedObject() {
  }

  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-X85 © Copyright Example Vendor Inc. 2005, 2010. All Rights Reserved. " + 
        "US Government Users Restricted Rights - Use, duplication or disclosure " + 
        "restricted by GSA ADP Schedule Contract with Example Vendor Inc.";
  }
}
