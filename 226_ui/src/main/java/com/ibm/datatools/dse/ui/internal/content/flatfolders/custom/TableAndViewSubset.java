package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TableNode;

/**
 * A table and view subset folder working just like a flat folder.<br>
 */
public class TableAndViewSubset extends PseudoFlatFolder
{
  /**
   * Constructor to create a new folder.
   * 
   * @param label
   *          Name of the folder
   */
  public TableAndViewSubset(String label)
  {
    // A TableNode is passed even though this folder also lists views and aliases.
    super(label,new TableNode("", "", null));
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
    // load tables and aliases and views....

    LoadManager.load(this, listener, SubsetFolderLoadUtility.loadAssociatedSQLObjects,
    		SubsetFolderLoadUtility.loadAliasedTableOrView);

  }
  
  
  
}
