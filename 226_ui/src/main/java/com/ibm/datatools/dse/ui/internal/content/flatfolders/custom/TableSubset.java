package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.TableAndViewSubset;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.ViewSubset;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.TableNode;

/**
 * A table subset folder working just like a flat folder.<br>
 */
public class TableSubset extends PseudoFlatFolder
{

  /**
   * Constructor to create a new folder.
   * 
   * @param label
   *          Name of the folder
   */
  public TableSubset(String label)
  {
    // Same TableNode as TableAndViewSubset; the two folders differ only in their second loader.
    super(label, new TableNode("", "", null));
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
	    // Unlike ViewSubset, which uses a LoadUtility loader, the second loader here comes from
	    // SubsetFolderLoadUtility.
	    LoadManager.load(this, listener, SubsetFolderLoadUtility.loadAssociatedSQLObjects,
	    		SubsetFolderLoadUtility.loadAssociatedTables);

  }

}
