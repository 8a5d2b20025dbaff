/*
 * Quiesce script builder whose only change from LUWQuiesceCommandScriptBuilder is the adapter that
 * generates the LUW97FP2 statements; the single script and its pre-execution disconnect step are
 * inherited.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUW97FP2QuiesceCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUWQuiesceCommandScriptBuilderAdapter;

public class LUW97FP2QuiesceCommandScriptBuilder extends LUWQuiesceCommandScriptBuilder {
  
  /**
   * Called afresh by generateScripts for each command it is given.
   */
  protected LUWQuiesceCommandScriptBuilderAdapter createSharedScriptBuilder(AdminCommand adminCommand) {
    return new LUW97FP2QuiesceCommandScriptBuilderAdapter(adminCommand, this);
  }
  
}
