/*
 * Chooses script builders for its server level. It extends LUWGenericScriptGenerator directly, so
 * it inherits none of LUW91ScriptGenerator's choices and must name the reused LUW91 reorg index
 * builder itself. Quiesce and start instance commands are split by fix pack subtype. An instanceof
 * test picks the FP6 builder, and any other command gets a default.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce95fp6.LUW95FP6QuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance95fp6.LUW95FP6StartInstanceCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUW95BackupCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUW95ConfigureAutomaticMaintenanceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.load.LUW95LoadCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUW95FP6QuiesceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUWQuiesceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW91ReorgIndexCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr.LUW95SetupHADRCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUW95FP6StartInstanceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

public class LUW95ScriptGenerator extends LUWGenericScriptGenerator {

    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-L29 \ufffd Copyright Acme Inc. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc.";
    }    
    
    /**
     * Backup commands of every subtype get the LUW95 builder here; LUW97ScriptGenerator reuses it
     * for its non-FP3 case.
     */
    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWBackupCommand adminCommand) {
        return new LUW95BackupCommandScriptBuilder();
    }

    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWConfigureAutomaticMaintenanceCommand command) {
    	// LUW97ScriptGenerator returns this same automatic maintenance builder.
    	return new LUW95ConfigureAutomaticMaintenanceCommandScriptBuilder();
    }

    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWReorgIndexCommand adminCommand) {
        return new LUW91ReorgIndexCommandScriptBuilder();
    }
    
    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWLoadCommand adminCommand) {
        // The load builder chosen here is also the one LUW97ScriptGenerator returns.
        return new LUW95LoadCommandScriptBuilder();
    }
    
    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWSetupHADRCommand adminCommand) {
        return new LUW95SetupHADRCommandScriptBuilder();
    }
    
    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWQuiesceCommand adminCommand) {
        //FP6 LUWQuiesce command
        if ((Object) adminCommand instanceof LUW95FP6QuiesceCommand) {
            return new LUW95FP6QuiesceCommandScriptBuilder();
        }
        
        //Default LUWQuiesce command
        return new LUWQuiesceCommandScriptBuilder();
    }
    
    @Override
    protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWStartInstanceCommand adminCommand) {
        //FP6 LUWStartInstance command
        if (adminCommand instanceof LUW95FP6StartInstanceCommand) {
            return new LUW95FP6StartInstanceCommandScriptBuilder();
        }
        
        //Default LUWStartInstance command
        return super.getCommandScriptBuilder(adminCommand);
    } 	
}
