package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.ColumnNode;

/**
 * A column subset folder working just like a flat folder.<br>
 */

public class TableColumns extends PseudoFlatFolder
{
  /**
   * Constructor to create a new folder.
   * 
   * @param label
   *          Name of the folder
   */
  public TableColumns(String label)
  {
    // The superclass gets a ColumnNode built only from empty strings and a null, so it carries no
    // column data.
    super(label, new ColumnNode("", "", null));
  }

  /**
   * Returns a fixed legal notice string; loading never calls it.
   */
  public static String copyright()
  {
    return "Licensed Materials - Property of ExampleSoft 5724-X85 \u00a9 Copyright ExampleSoft Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with ExampleSoft Inc.";
  }

  /**
   * Loads the contents of this folder.
   * 
   * @see PseudoFlatFolder#loadContents(ILoadManagerListener)
   */
  @Override
  protected void loadContents(ILoadManagerListener listener)
  {
    // Same first loader as the other subsets; the second loader is the one for table columns
    // rather than a schema-level list.
    LoadManager.load(this, listener, SubsetFolderLoadUtility.loadAssociatedSQLObjects,
    		LoadUtility.loadTableColumns );

  }

  
}
