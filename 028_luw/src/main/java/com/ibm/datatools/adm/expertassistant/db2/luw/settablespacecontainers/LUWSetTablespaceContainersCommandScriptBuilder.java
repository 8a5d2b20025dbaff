/*
 * Turns a filled set-tablespace-containers model into at most one DB2 SET TABLESPACE CONTAINERS
 * statement. generateScriptStatements stores the command in a field and checks the container list.
 * Only when that list is non-empty does it build the text through
 * createSetTablespaceContainersCommand, appendUsingOption and appendContainerOptions, which all
 * read that field and append to one shared buffer. An empty container list yields an empty
 * statement list. The private helpers depend on generateScriptStatements having set the field
 * earlier in the same call.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.settablespacecontainers;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.db.models.db2.luw.LUWContainerType;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;

import java.util.ArrayList;
import java.util.Iterator;

public class LUWSetTablespaceContainersCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-L29 \ufffd Copyright IBM Corp. 2005, 2013. " + //$NON-NLS-1$
                "All Rights Reserved. US Government Users Restricted Rights - Use, duplication " + //$NON-NLS-1$
                "or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }

    /**
     * Shared state for the helpers, replaced on every generateScriptStatements call.
     */
    private LUWSetTablespaceContainersCommand setTablespaceContainersCommand;

    /**
     * {@inheritDoc}
     */
    @Override
    protected ArrayList<String> generateScriptStatements(AdminCommand adminCommand) {

        // Set some values
        setTablespaceContainersCommand = (LUWSetTablespaceContainersCommand) adminCommand;

        // Initialize the statements
        ArrayList<String> commands = new ArrayList<String>();

        //
        // Can only generate a script if there are containers.
        //
        if (needToGenerateCommand()) {
            String setTablespaceContainerStatement = createSetTablespaceContainersCommand();
            commands.add(setTablespaceContainerStatement);
        }

        return commands;
    }

    /**
     * Tells whether the command needs to be generated
     * 
     * @return true if there are containers to set
     */
    private boolean needToGenerateCommand() {
        // Zero containers means no statement is produced at all.
        if (setTablespaceContainersCommand.getContainers().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Generate the command to set the table-space containers
     * 
     * @return set table-space containers command
     */
    private String createSetTablespaceContainersCommand() {
        StringBuffer commandStringBuffer = new StringBuffer();

        commandStringBuffer.append("SET TABLESPACE CONTAINERS FOR "); //$NON-NLS-1$
        // The table space is named by the id the model helper stored, not by its name.
        commandStringBuffer.append(setTablespaceContainersCommand.getTableSpaceID());

        LUWRollForwardContainerOperationsEnum rollForwardContainerOperations = setTablespaceContainersCommand.getRollForwardContainerOperations();
        // DEFAULT adds no roll-forward clause. IGNORE or REPLAY add a clause such as " REPLAY
        // ROLLFORWARD CONTAINER OPERATIONS".
        if (rollForwardContainerOperations != LUWRollForwardContainerOperationsEnum.DEFAULT) {
            commandStringBuffer.append(" "); //$NON-NLS-1$
            if (rollForwardContainerOperations == LUWRollForwardContainerOperationsEnum.IGNORE) {
                commandStringBuffer.append("IGNORE"); //$NON-NLS-1$
            } else if (rollForwardContainerOperations == LUWRollForwardContainerOperationsEnum.REPLAY) {
                commandStringBuffer.append("REPLAY"); //$NON-NLS-1$
            }
            commandStringBuffer.append(" ROLLFORWARD CONTAINER OPERATIONS"); //$NON-NLS-1$
        }
        // Example: id 3, REPLAY and one directory container named c1 give SET TABLESPACE
        // CONTAINERS FOR 3 REPLAY ROLLFORWARD CONTAINER OPERATIONS USING ( PATH "c1" ).
        appendUsingOption(commandStringBuffer);
        return commandStringBuffer.toString();
    }

    /**
     * Appends the USING portion of the command
     * 
     * @param commandStringBuffer
     */
    private void appendUsingOption(StringBuffer commandStringBuffer) {
        commandStringBuffer.append(" USING"); //$NON-NLS-1$
        appendContainerOptions(commandStringBuffer);
    }

    /**
     * Appends the settings for a container in the USING portion of the command
     * 
     * @param commandStringBuffer
     */
    private void appendContainerOptions(StringBuffer commandStringBuffer) {
        // The list is wrapped in " ( " and " )", so entries are spaced away from the parentheses.
        commandStringBuffer.append(" ( "); //$NON-NLS-1$
        Iterator<LUWDatabaseContainer> containerIterator = setTablespaceContainersCommand.getContainers().iterator();
        while (containerIterator.hasNext()) {
            LUWDatabaseContainer container = containerIterator.next();
            LUWContainerType containerType = container.getContainerType();
            String containerLocation = container.getName();
            // Directory containers are written as PATH with no size. Every other type uses its
            // model literal as the keyword and may add a page count.
            if (containerType == LUWContainerType.DIRECTORY_LITERAL) {
                commandStringBuffer.append("PATH \""); //$NON-NLS-1$
                // A null name still yields a pair of empty quotes.
                if (containerLocation != null) {
                    commandStringBuffer.append(containerLocation);
                }
                commandStringBuffer.append("\""); //$NON-NLS-1$

            } else {
                commandStringBuffer.append(containerType.getLiteral() + " \""); //$NON-NLS-1$
                if (containerLocation != null) {
                    commandStringBuffer.append(containerLocation);
                }
                commandStringBuffer.append("\""); //$NON-NLS-1$
                int containerSize = container.getSizeInPages();
                // Negative sizes are left out and zero is kept. For example, a container with type
                // literal L, name f1 and 1000 pages gives L "f1" 1000.
                if (containerSize >= 0) {
                    commandStringBuffer.append(" " + Integer.toString(containerSize));
                }
            }
            // The separator is written only when another container follows, so three containers
            // get two commas and none trails.
            if (containerIterator.hasNext()) {
                commandStringBuffer.append(", "); //$NON-NLS-1$
            }
        }
        commandStringBuffer.append(" )"); //$NON-NLS-1$
    }
}
