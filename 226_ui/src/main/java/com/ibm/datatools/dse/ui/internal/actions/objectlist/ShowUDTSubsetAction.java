/*
 * Specializes the abstract show-subset action for distinct user-defined types, pairing a localized
 * label and the distinct-type icon with a createFolder hook that returns a new UDTSubset for the
 * given name.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.UDTSubset;
import com.ibm.datatools.uom.internal.i18n.IAManager;

/**
 * Show all distinct user defined type
 * 
 */
public class ShowUDTSubsetAction extends AbstractShowSubsetAction {

  public ShowUDTSubsetAction() {
    // The base constructor receives the label; the icon can only be set after it returns.
    super(IAManager.ShowUDTSubsetAction_UDTLabel);
    // set image
    this.setImageDescriptor(ImageDescription.getDistinctUDTDescriptor());
  }

  @Override
  protected FlatFolder createFolder(String name) {
    return new UDTSubset(name);
  }

  /**
   * Returns a constant license notice string.
   */
  public static String copyright() {
    return "Licensed Materials - Property of Acme Software 5724-X85 " +//$NON-NLS-1$
        "© Copyright Acme Software 2005, 2010. All Rights Reserved. " +//$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +//$NON-NLS-1$
        "GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
  }
}
