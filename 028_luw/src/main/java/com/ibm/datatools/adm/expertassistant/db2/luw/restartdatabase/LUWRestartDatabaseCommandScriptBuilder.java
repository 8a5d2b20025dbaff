/*
 * Turns a restart database command into script text, with one RESTART DATABASE statement per
 * stored database name, in list order. The command is cast to LUWRestartDatabaseCommand without a
 * check, so it must be that type.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.restartdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;

import java.util.ArrayList;

public class LUWRestartDatabaseCommandScriptBuilder extends LUWGenericCommandScriptBuilder  {

    @Override
    protected ArrayList<String> generateScriptStatements(AdminCommand command) {
        ArrayList<String> generatedCommands = new ArrayList<String>();
        
        for (String databaseName : ((LUWRestartDatabaseCommand)command).getDatabaseNames()) {
            // Joins the keyword, one space and the name as stored, with no quoting or trimming;
            // for a name SAMPLE the statement is RESTART DATABASE SAMPLE. An empty name list
            // yields an empty statement list.
            generatedCommands.add(new StringBuilder(RESTART_DATABASE).append(' ').append(databaseName).toString());
        }
        
        return generatedCommands;
    }
    
    /**
     * Keyword prefix shared by every generated statement.
     */
    static final String RESTART_DATABASE = "RESTART DATABASE"; //$NON-NLS-1$
    
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
