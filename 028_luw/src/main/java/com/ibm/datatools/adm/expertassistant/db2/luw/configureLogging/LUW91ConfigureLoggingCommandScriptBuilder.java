/*
 * Turns the configure-logging command into a CLP script that runs it on every partition the
 * command lists. The database is activated once. Then, for each partition, the client is pointed
 * at that partition, connected, given the same already-built command text, and reset.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Constructs the command for LUW + 9.1
 * This class assists in building commands for LUW 9.1+.
 * 
 */
public class LUW91ConfigureLoggingCommandScriptBuilder extends LUWConfigureLoggingCommandScriptBuilder{

    @Override
    protected void generateSetClientStatements(LUWConfigureLoggingCommand luwConfigureLoggingCommand, ArrayList<String> scriptStatements, StringBuffer command){
        EList<LUWDatabasePartition> luwDatabasePartitionList = luwConfigureLoggingCommand.getPartitions();
        Iterator<LUWDatabasePartition> partitionsIterator = luwDatabasePartitionList.iterator();
        scriptStatements.add("ACTIVATE DATABASE " + delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));
        while(partitionsIterator.hasNext()){
            LUWDatabasePartition luwDatabasePartition = partitionsIterator.next();
            // Partitions in the IBMCATGROUP group are addressed through CATALOG_DBPARTITIONNUM
            // rather than by their number. Every other partition is addressed by its number.
            if("IBMCATGROUP".equals(luwDatabasePartition.getGroup().getName())){
                scriptStatements.add("SET CLIENT CONNECT_DBPARTITIONNUM CATALOG_DBPARTITIONNUM");
            } else {
                scriptStatements.add("SET CLIENT CONNECT_DBPARTITIONNUM " +  luwDatabasePartition.getNumber());
            }
            StringBuffer connectBuffer = new StringBuffer("CONNECT TO");
            connectBuffer.append(" ");
            connectBuffer.append(delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile()));
            scriptStatements.add(connectBuffer.toString());
            // The command text is identical for every partition; only the preceding SET CLIENT
            // line differs.
            scriptStatements.add(command.toString());
            scriptStatements.add("CONNECT RESET");
        }
    }
}
