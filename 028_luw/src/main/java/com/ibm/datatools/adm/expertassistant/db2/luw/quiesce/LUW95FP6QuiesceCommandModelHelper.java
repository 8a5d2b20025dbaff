/*
 * Version-specific quiesce model helper that swaps in the LUW95FP6 quiesce command object and its
 * adapter, while the whole set-up flow, including lazy adapter creation and initialization, is
 * inherited from LUWQuiesceCommandModelHelper.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUW95FP6QuiesceCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUWQuiesceCommandModelHelperAdapter;

public class LUW95FP6QuiesceCommandModelHelper extends LUWQuiesceCommandModelHelper {
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  }
  
  /**
   * Overrides the base factory method so the model is built around the command created by
   * LUW95FP6QuiesceCommandFactory instead of LUWQuiesceCommandFactory.
   */
  protected AdminCommand getAdminCommand() {
    return LUW95FP6QuiesceCommandFactory.eINSTANCE.createLUW95FP6QuiesceCommand();
  }
  
  /**
   * Called by the inherited getSharedModelHelper on first use; it binds the adapter to the
   * adminCommand field as it stands at that moment.
   */
  protected LUWQuiesceCommandModelHelperAdapter createSharedModelHelper() {
    return new LUW95FP6QuiesceCommandModelHelperAdapter(adminCommand, this);
  }
  
}
