/*
 * Model helper for the LUW97FP2 quiesce command, built on the LUW97 helper; it supplies its own
 * command object and adapter and narrows the offered runners by the kind of object the command
 * targets.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandExecutionRunner;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommandFactory;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUW97FP2QuiesceCommandModelHelperAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUWQuiesceCommandModelHelperAdapter;
import com.ibm.datatools.adm.explorer.model.Instance;

public class LUW97FP2QuiesceCommandModelHelper extends LUW97QuiesceCommandModelHelper {
  
  public AdminCommandExecutionRunner[] getSupportedRunners() {
    
    // When the command's referenced object is not an Instance, such as a database, only the JDBC
    // and CLP runners are offered; Instance targets fall through to whatever runners the parent
    // reports.
    if(!(ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand) instanceof Instance)) {
      return new AdminCommandExecutionRunner[] {AdminCommandExecutionRunner.JDBC, AdminCommandExecutionRunner.CLP};
    }
    
    return super.getSupportedRunners();
    
  }
  
  /**
   * Replaces the LUW97 adapter; the base getSharedModelHelper caches whichever adapter this
   * returns.
   */
  protected LUWQuiesceCommandModelHelperAdapter createSharedModelHelper() {
    return new LUW97FP2QuiesceCommandModelHelperAdapter(adminCommand, this);
  }
  
  /**
   * Supplies the LUW97FP2 command object from its own factory in place of the parent's generic
   * one.
   */
  protected AdminCommand getAdminCommand() {
    return LUW97FP2QuiesceCommandFactory.eINSTANCE.createLUW97FP2QuiesceCommand();
  }
  
}
