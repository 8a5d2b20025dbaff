/*
 * Inherits script builder selection from LUW98ScriptGenerator and replaces only the reorg index
 * and reorg table builders; every other command type resolves through the inherited overloads.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW101ReorgIndexCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW101ReorgTableCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

@SuppressWarnings("restriction")
public class LUW101ScriptGenerator extends LUW98ScriptGenerator {

    /**
     * Returns a new builder on each call and ignores the command; the parameter's type only
     * selects this overload.
     */
    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWReorgIndexCommand adminCommand) {
        return new LUW101ReorgIndexCommandScriptBuilder();
    }

    /**
     * Same pattern for reorg table commands.
     */
    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWReorgTableCommand adminCommand) {
        return new LUW101ReorgTableCommandScriptBuilder();
    }

    
    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-L29 \ufffd Copyright Acme Inc. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    } 
}
