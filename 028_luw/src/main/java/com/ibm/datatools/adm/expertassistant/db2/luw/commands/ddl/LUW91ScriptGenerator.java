/*
 * Maps four command types to their builder classes for this server level. It extends
 * LUWGenericScriptGenerator directly rather than another level's generator, so every type not
 * overridden here keeps LUWGenericScriptGenerator's choice.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUW91BackupCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUW91ConfigureCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging.LUW91ConfigureLoggingCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW91ReorgIndexCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

public class LUW91ScriptGenerator extends LUWGenericScriptGenerator {

    /**
     * Static, so it plays no part in the overload-based builder selection.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-L29 \ufffd Copyright Acme Inc. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    }    
    
    /**
     * Each override returns a new builder per call and reads nothing from the command; the
     * parameter's type alone decides which override runs.
     */
    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWBackupCommand adminCommand) {
        return new LUW91BackupCommandScriptBuilder();
    }

    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWReorgIndexCommand adminCommand) {
        // LUW95ScriptGenerator returns this same reorg index builder class.
        return new LUW91ReorgIndexCommandScriptBuilder();
    }
    
    /**
     * LUW95ScriptGenerator and LUW97ScriptGenerator extend LUWGenericScriptGenerator, not this
     * class, so they do not inherit these two configure builders.
     */
    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWConfigureCommand adminCommand) {
        return new LUW91ConfigureCommandScriptBuilder();
    }

    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWConfigureLoggingCommand adminCommand) {
        return new LUW91ConfigureLoggingCommandScriptBuilder();
    }    
}
