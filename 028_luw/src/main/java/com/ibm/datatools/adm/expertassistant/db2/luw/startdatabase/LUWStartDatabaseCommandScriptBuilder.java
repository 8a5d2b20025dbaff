/*
 * Turns a start-database command into script statements. On every call it wraps the given command
 * and this builder in a new adapter and returns that adapter's statement list unchanged.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.startdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.startdatabase.LUWStartDatabaseCommandScriptBuilderAdapter;

import java.util.ArrayList;

public class LUWStartDatabaseCommandScriptBuilder extends LUWGenericCommandScriptBuilder {
  LUWStartDatabaseCommandScriptBuilderAdapter sharedScriptBuilder;
  
  public LUWStartDatabaseCommandScriptBuilderAdapter createSharedScriptBuilder(AdminCommand command)
  {
    return new LUWStartDatabaseCommandScriptBuilderAdapter(command,this);
  }
  
  public ArrayList<String> generateScriptStatements(AdminCommand command)
  {
    // The field is replaced on each call, so it only refers to the adapter for the most recent
    // command.
    sharedScriptBuilder = createSharedScriptBuilder(command);
    return sharedScriptBuilder.generateScriptStatements(command);
  }
  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }
}
