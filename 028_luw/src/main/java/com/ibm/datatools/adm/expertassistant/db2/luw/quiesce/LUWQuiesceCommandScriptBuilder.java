/*
 * Builds the single script that runs a quiesce command: an adapter produces the statements, and a
 * pre-execution operation is attached to drop connections first. The object the command references
 * decides which operation is used: an Instance gets one that disconnects every connected profile
 * of its databases, and anything else gets one that disconnects this builder's own connection
 * profile. Subclasses change only the adapter, through createSharedScriptBuilder.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.quiesce;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.quiesce.LUWQuiesceCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.script.ExpertAssistantScript;
import com.ibm.datatools.adm.expertassistant.util.DisconnectConnectionProfileJobOperation;
import com.ibm.datatools.adm.explorer.model.Instance;

import java.util.ArrayList;

public class LUWQuiesceCommandScriptBuilder extends LUWGenericCommandScriptBuilder {
  
  /**
   * Reassigned on every generateScripts call, so it holds the adapter for the most recent command
   * only.
   */
  protected LUWQuiesceCommandScriptBuilderAdapter sharedScriptBuilder;
  
  protected LUWQuiesceCommandScriptBuilderAdapter createSharedScriptBuilder(AdminCommand adminCommand) {
    return new LUWQuiesceCommandScriptBuilderAdapter(adminCommand, this);
  }
  
  /**
   * Always returns a list holding exactly one script, whose statements come from the adapter and
   * whose pre-execution operation depends on the target type.
   */
  protected ArrayList<ExpertAssistantScript> generateScripts(AdminCommand adminCommand) {
    
    // create the script builder
    sharedScriptBuilder = createSharedScriptBuilder(adminCommand);
    
    ArrayList<ExpertAssistantScript> expertAssistantScripts = new ArrayList<ExpertAssistantScript>();
    ExpertAssistantScript quiesceCommandScript = new ExpertAssistantScript();
    
    // generate the SQL statements
    quiesceCommandScript.setScriptStatements(sharedScriptBuilder.generateStatements(adminCommand));
    
    // Add a job operation to disconnect the connection profile
    // before the script is executed
    if(ExpertAssistantUtilities.getAdminCommandReferencedObject(adminCommand) instanceof Instance) {
      // For instance, disconnect all the database connection profiles
      LUWQuiesceDisconnectAllConnectionProfilesJobOperation disconnectAllConnectionProfilesJobOperation = new LUWQuiesceDisconnectAllConnectionProfilesJobOperation();
      // Instance case: at run time the operation looks up the instance from the command again and
      // disconnects each of its database profiles that is in the connected state.
      quiesceCommandScript.addPreExecutionOperation(disconnectAllConnectionProfilesJobOperation);
    } else {
      // For database, disconnect the profile
      DisconnectConnectionProfileJobOperation disconnectConnectionProfileJobOperation = new DisconnectConnectionProfileJobOperation(connectionUtilities.getConnectionProfile());
      // Database case: the profile is read from connectionUtilities when the script is built, not
      // when it runs.
      quiesceCommandScript.addPreExecutionOperation(disconnectConnectionProfileJobOperation);
    }
    
    // Add the Script to the array
    expertAssistantScripts.add(quiesceCommandScript);
    
    return expertAssistantScripts;
    
  }
  
}
