/*
 * Specializes the abstract show-subset action for triggers: the constructor passes a localized
 * triggers label up to the base class and then sets the trigger icon, while createFolder wraps a
 * given name in a TriggerSubset folder.
 */
package com.ibm.datatools.dse.ui.internal.actions.objectlist;

import com.ibm.datatools.uom.ui.internal.actions.objectlist.AbstractShowSubsetAction;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.content.flatfolders.custom.TriggerSubset;
import com.ibm.datatools.uom.internal.i18n.IAManager;

/**
 * Action used to push TriggerSubset folder into object list editor
 * 
 */
public class ShowTriggerSubsetAction extends AbstractShowSubsetAction {

  public ShowTriggerSubsetAction() {
    // The super call has to come first, so the icon is set only after the base action exists.
    super(IAManager.ShowTriggerSubsetAction_TriggersLabel);

    // set image
    this.setImageDescriptor(ImageDescription.getTriggerDescriptor());
  }

  @Override
  protected FlatFolder createFolder(String name) {
    return new TriggerSubset(name);
  }

  /**
   * Returns a constant license notice.
   */
  public static String copyright() {
    return "Licensed Materials - Property of Acme Software 5724-X85 " +//$NON-NLS-1$
        "© Copyright Acme Software 2005, 2010. All Rights Reserved. " +//$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +//$NON-NLS-1$
        "GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
  }
}
