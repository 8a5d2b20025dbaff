/*
 * Script builder for the LUW95FP6 quiesce command: generateScripts and its disconnect steps come
 * unchanged from LUWQuiesceCommandScriptBuilder, and only the adapter that produces the statements
 * is replaced.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUW95FP6QuiesceCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUWQuiesceCommandScriptBuilderAdapter;

public class LUW95FP6QuiesceCommandScriptBuilder extends LUWQuiesceCommandScriptBuilder {
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Vendor 5724-L29 \ufffd Copyright Example Vendor 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  }
  
  /**
   * Invoked by the inherited generateScripts on every call, so a fresh LUW95FP6 adapter is built
   * for each command passed in.
   */
  protected LUWQuiesceCommandScriptBuilderAdapter createSharedScriptBuilder(AdminCommand adminCommand) {
    return new LUW95FP6QuiesceCommandScriptBuilderAdapter(adminCommand, this);
  }
  
}
