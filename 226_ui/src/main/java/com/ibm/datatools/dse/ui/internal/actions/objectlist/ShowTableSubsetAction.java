/*
 * Specializes the abstract show-subset action for tables: the constructor gives the base class a
 * localized label and sets the table icon, and createFolder is the hook that turns a name into a
 * TableSubset folder.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.content.flatfolders.custom.TableSubset;
import com.ibm.datatools.uom.internal.i18n.IAManager;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.icons.ImageDescription;

/**
 * Action used to push TableSubset into object list editor
 * 
 */
public class ShowTableSubsetAction extends AbstractShowSubsetAction {

  public ShowTableSubsetAction() {
    super(IAManager.ShowTableSubsetAction_TablesLabel);
    setImageDescriptor(ImageDescription.getTableDescriptor());
  }

  @Override
  protected FlatFolder createFolder(String name) {
    // Builds a new folder on each call; nothing is cached here.
    return new TableSubset(name);
  }

  /**
   * Returns a fixed license notice; it reads no instance state.
   */
  public static String copyright() {
    return "Licensed Materials - Property of Acme Software 5724-X85 " +//$NON-NLS-1$
        "© Copyright Acme Software 2005, 2010. All Rights Reserved. " +//$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +//$NON-NLS-1$
        "GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
  }
}
