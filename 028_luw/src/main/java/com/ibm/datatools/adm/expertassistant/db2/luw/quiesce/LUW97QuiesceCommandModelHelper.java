/*
 * Model helper variant that keeps the generic LUWQuiesceCommand object but routes all delegated
 * model work through the LUW97 adapter.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommandFactory;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUW97QuiesceCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUWQuiesceCommandModelHelperAdapter;

public class LUW97QuiesceCommandModelHelper extends LUWQuiesceCommandModelHelper {
  
  protected LUWQuiesceCommandModelHelperAdapter createSharedModelHelper() {
    return new LUW97QuiesceCommandModelHelperAdapter(adminCommand, this);
  }
  
  /**
   * Returns the same command type as the base helper; only the adapter differs for this variant.
   */
  protected AdminCommand getAdminCommand() {
    return LUWQuiesceCommandFactory.eINSTANCE.createLUWQuiesceCommand();
  }
  
}
