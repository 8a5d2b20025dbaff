package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

/**
 * A user defined function subset folder working just like a flat folder.<br>
 */
public class UDFSubset extends PseudoFlatFolder
{
  /**
   * Constructor to create a new folder.
   * 
   * @param label
   *          Name of the folder
   */
  public UDFSubset(String label)
  {
    // Unlike the other subset folders here, no node object is passed, only the label.
    super(label);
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
    // The schema UDF loader follows the shared associated-objects loader.
    LoadManager.load(this, listener, SubsetFolderLoadUtility.loadAssociatedSQLObjects,
    		LoadUtility.loadSchemaUDFs );

  }
}
