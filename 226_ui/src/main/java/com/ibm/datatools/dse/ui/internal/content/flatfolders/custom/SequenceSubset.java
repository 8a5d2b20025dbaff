package com.ibm.datatools.dse.ui.internal.content.flatfolders.custom;

import com.ibm.datatools.uom.internal.content.flatfolders.custom.PseudoFlatFolder;
import com.ibm.datatools.dse.ui.internal.content.loadmgr.ILoadManagerListener;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadManager;
import com.ibm.datatools.uom.internal.content.loadmgr.LoadUtility;
import com.ibm.datatools.uom.internal.content.loadmgr.SubsetFolderLoadUtility;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SequenceNode;

/**
 * A sequence subset folder working just like a flat folder.<br>
 */
public class SequenceSubset extends PseudoFlatFolder
{

  /**
   * Constructor to create a new folder.
   * 
   * @param label
   *          Name of the folder
   */
  public SequenceSubset(String label)
  {
    // The superclass gets a SequenceNode built only from empty strings and a null, so the node
    // carries no sequence data of its own.
    super(label, new SequenceNode("", "", null));

  }

  /**
   * Returns a fixed legal notice string and takes no part in loading.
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
    // The associated-objects loader comes first and the schema sequence loader second; the other
    // subset folders here share the first loader and differ only in the second.
    LoadManager.load(this, listener, SubsetFolderLoadUtility.loadAssociatedSQLObjects,
    		LoadUtility.loadSchemaSequences);

  }

}
