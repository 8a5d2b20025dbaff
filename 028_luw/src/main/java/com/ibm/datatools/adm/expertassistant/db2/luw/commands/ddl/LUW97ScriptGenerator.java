/*
 * Chooses script builders for its server level, again extending LUWGenericScriptGenerator
 * directly. Several choices reuse LUW95 builders: non-FP3 backup, automatic maintenance and load.
 * Reorg, rebind and HADR setup get level-specific builders. Four methods first test the command
 * for a fix pack subtype and use that subtype's builder, falling back to a default otherwise.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce97fp2.LUW97FP2QuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg97fp1.LUW97FP1ReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance97fp2.LUW97FP2StartInstanceCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUW95BackupCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUW97FP3BackupCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUW95ConfigureAutomaticMaintenanceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.load.LUW95LoadCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUW97FP2QuiesceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUWQuiesceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUW97RebindCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97FP1ReorgTableCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97ReorgIndexCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUW97ReorgTableCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.setuphadr.LUW97SetupHADRCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUW97FP2StartInstanceCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

public class LUW97ScriptGenerator extends LUWGenericScriptGenerator {

  @Override
  protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWBackupCommand adminCommand) {
    // Any backup command that is not an FP3 instance, including null, takes the LUW95 builder in
    // the else branch.
    if (adminCommand instanceof LUW97FP3BackupCommand) {
      return new LUW97FP3BackupCommandScriptBuilder();
    } else {
      return new LUW95BackupCommandScriptBuilder();
    }
  }

  @Override
  protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWReorgIndexCommand adminCommand) {
    // At this level reorg index gets its own builder rather than the LUW91 one that
    // LUW95ScriptGenerator uses.
    return new LUW97ReorgIndexCommandScriptBuilder();
  }

  @Override
  protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWRebindCommand adminCommand) {
    // Rebind has an override here but not in LUW91ScriptGenerator or LUW95ScriptGenerator.
    return new LUW97RebindCommandScriptBuilder();
  }

  @Override
  protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWConfigureAutomaticMaintenanceCommand command) {
    // Same builder as LUW95ScriptGenerator's choice, so both levels generate automatic maintenance
    // scripts the same way.
    return new LUW95ConfigureAutomaticMaintenanceCommandScriptBuilder();
  }
  
  @Override
  protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWSetupHADRCommand adminCommand) {
      // HADR setup uses a LUW97 builder, while load below keeps the LUW95 one.
      return new LUW97SetupHADRCommandScriptBuilder();
  }
  
  @Override
  protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWLoadCommand adminCommand) {
      return new LUW95LoadCommandScriptBuilder();
  }
  
  @Override
  protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWQuiesceCommand adminCommand) {
      // As in LUW95ScriptGenerator, the Object cast keeps this instanceof compilable whatever the
      // static relation of the two quiesce types; only an FP2 instance matches.
      if ((Object) adminCommand instanceof LUW97FP2QuiesceCommand) {
          return new LUW97FP2QuiesceCommandScriptBuilder();
      }
      // The default quiesce builder is named directly, the same fallback LUW95ScriptGenerator
      // uses.
      return new LUWQuiesceCommandScriptBuilder();
  }
  
  @Override
  protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWReorgTableCommand adminCommand) {
      // FP1 table reorg commands get their own builder; every other reorg table command uses the
      // LUW97 one below.
      if (adminCommand instanceof LUW97FP1ReorgTableCommand) {
          return new LUW97FP1ReorgTableCommandScriptBuilder();
      }
      return new LUW97ReorgTableCommandScriptBuilder();
  }
  
  @Override
  protected AbstractCommandScriptBuilder getCommandScriptBuilder(LUWStartInstanceCommand adminCommand) {
    // Here start instance is tested for the FP2 subtype, not the FP6 subtype that
    // LUW95ScriptGenerator tests.
    if (adminCommand instanceof LUW97FP2StartInstanceCommand) {
        return new LUW97FP2StartInstanceCommandScriptBuilder();
    }
    
    // Non-FP2 commands take LUWGenericScriptGenerator's choice, the same fallback
    // LUW95ScriptGenerator uses.
    return super.getCommandScriptBuilder(adminCommand);
  }
  
}
