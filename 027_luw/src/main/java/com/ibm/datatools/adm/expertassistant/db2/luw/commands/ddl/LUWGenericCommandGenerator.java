/*
 * Picks, for an LUW admin command model, a new command builder and stores it in the inherited
 * field adminCommandChangeCommandsBuilder. initializeDDLBuilder tests the command against each
 * model type in a fixed order, casts it on the first match, and calls the getDDLBuilder overload
 * for that type. Each overload ignores its argument and returns a freshly made builder, so no
 * builder is shared between calls. The stored field is the only state this class writes; whatever
 * reads it lives in the superclass.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.backup.LUWBackupCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configure.LUWConfigureCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.configureLogging.LUWConfigureLoggingCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.quiesce.LUWQuiesceCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.rebind.LUWRebindCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgIndexCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.reorg.LUWReorgTableCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.restore.LUWRestoreCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.startinstance.LUWStartInstanceCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.stopinstance.LUWStopInstanceCommandBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.unquiesce.LUWUnQuiesceCommandBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandBuilder;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandGenerator;

/**
 * Chooses the command builder that matches the concrete type of the admin command. A command of
 * no branch gets the statements of its script builder (LUWScriptCommandBuilder).
 */
public class LUWGenericCommandGenerator extends AbstractCommandGenerator {

  /**
   * Branches are tried top to bottom and the first instanceof match wins. If one listed model type
   * ever extended another, its test would have to stay above its supertype's test, or the
   * supertype's builder would be chosen.
   */
  protected void initializeDDLBuilder(AdminCommand adminObject) {
    if (adminObject instanceof LUWBackupCommand) {
      // The cast makes Java choose the getDDLBuilder overload for this type at compile time, so
      // each branch's cast must name the same type as its instanceof test.
      adminCommandChangeCommandsBuilder = getDDLBuilder((LUWBackupCommand)adminObject);
    } else if (adminObject instanceof LUWReorgIndexCommand) {
      adminCommandChangeCommandsBuilder = getDDLBuilder((LUWReorgIndexCommand)adminObject);
    } else if (adminObject instanceof LUWReorgTableCommand) {
      adminCommandChangeCommandsBuilder = getDDLBuilder((LUWReorgTableCommand)adminObject);      
    } else if (adminObject instanceof LUWRestoreCommand) {
      adminCommandChangeCommandsBuilder = getDDLBuilder((LUWRestoreCommand)adminObject);
    } else if (adminObject instanceof LUWQuiesceCommand) {
      adminCommandChangeCommandsBuilder = getDDLBuilder((LUWQuiesceCommand)adminObject);
    } else if (adminObject instanceof LUWUnQuiesceCommand) {
      adminCommandChangeCommandsBuilder = getDDLBuilder((LUWUnQuiesceCommand)adminObject);
    } else if (adminObject instanceof LUWRebindCommand) {
      adminCommandChangeCommandsBuilder = getDDLBuilder((LUWRebindCommand)adminObject);
    } else if (adminObject instanceof LUWConfigureAutomaticMaintenanceCommand) {
      adminCommandChangeCommandsBuilder = getDDLBuilder((LUWConfigureAutomaticMaintenanceCommand)adminObject);
    } else if (adminObject instanceof LUWConfigureLoggingCommand) {
      // LUWConfigureLoggingCommand and LUWConfigureAutomaticMaintenanceCommand are tested before
      // LUWConfigureCommand. Reordering these branches only changes the result if one of these
      // types extends another.
      adminCommandChangeCommandsBuilder = getDDLBuilder((LUWConfigureLoggingCommand)adminObject);
    } else if (adminObject instanceof LUWConfigureCommand) {
      adminCommandChangeCommandsBuilder = getDDLBuilder((LUWConfigureCommand)adminObject);
    } else if (adminObject instanceof LUWStopInstanceCommand) {
      adminCommandChangeCommandsBuilder = getDDLBuilder((LUWStopInstanceCommand)adminObject);
    } else if (adminObject instanceof LUWStartInstanceCommand) {
      adminCommandChangeCommandsBuilder = getDDLBuilder((LUWStartInstanceCommand)adminObject);
    } else {
      // instanceof is false for null, so a null adminObject falls through to here and also gets a
      // script builder, without throwing.
      adminCommandChangeCommandsBuilder = new LUWScriptCommandBuilder();
    }
  }

  /**
   * This overload is protected and does not read its argument, so a subclass can override it to
   * return a different stop-instance builder.
   */
  protected AbstractCommandBuilder getDDLBuilder(LUWStopInstanceCommand adminCommand) { 
    return new LUWStopInstanceCommandBuilder();
  }

  /**
   * This overload is protected, like the stop-instance overload, so a subclass can swap in its own
   * start-instance builder.
   */
  protected AbstractCommandBuilder getDDLBuilder(LUWStartInstanceCommand adminCommand) { 
    return new LUWStartInstanceCommandBuilder();
  }

  /**
   * Unlike the other overloads this one is private, so a subclass cannot override it and restore
   * commands always get LUWRestoreCommandBuilder from this class.
   */
  private AbstractCommandBuilder getDDLBuilder(LUWRestoreCommand adminCommand) { 
    return new LUWRestoreCommandBuilder();	
  }
  
  /**
   * A new builder is made on every call, so state held by one backup builder never carries over to
   * the next command.
   */
  protected AbstractCommandBuilder getDDLBuilder(LUWBackupCommand adminCommand) { 
    return new LUWBackupCommandBuilder(); 
  }  

  /**
   * Index and table reorganization have separate model types, so each gets its own overload and
   * builder class.
   */
  protected AbstractCommandBuilder getDDLBuilder(LUWReorgIndexCommand adminCommand) { 
    return new LUWReorgIndexCommandBuilder();
  }  
  
  protected AbstractCommandBuilder getDDLBuilder(LUWReorgTableCommand adminCommand) { 
    return new LUWReorgTableCommandBuilder();
  }  

  /**
   * Quiesce and unquiesce each map to their own builder; neither overload reads the command passed
   * in.
   */
  protected AbstractCommandBuilder getDDLBuilder(LUWQuiesceCommand adminCommand) { 
    return new LUWQuiesceCommandBuilder(); 
  }  

  protected AbstractCommandBuilder getDDLBuilder(LUWUnQuiesceCommand adminCommand) { 
    return new LUWUnQuiesceCommandBuilder(); 
  }  

  /**
   * The rebind builder is made without arguments; the command's details must reach it some other
   * way than this call.
   */
  protected AbstractCommandBuilder getDDLBuilder(LUWRebindCommand adminCommand) { 
	return new LUWRebindCommandBuilder(); 
  }  

  protected AbstractCommandBuilder getDDLBuilder(LUWConfigureLoggingCommand adminCommand) { 
	return new LUWConfigureLoggingCommandBuilder(); 
  }  

  protected AbstractCommandBuilder getDDLBuilder(LUWConfigureAutomaticMaintenanceCommand adminCommand) { 
    return new LUWConfigureAutomaticMaintenanceCommandBuilder(); 
  }  

  /**
   * This overload serves any LUWConfigureCommand that does not match an earlier branch in
   * initializeDDLBuilder.
   */
  protected AbstractCommandBuilder getDDLBuilder(LUWConfigureCommand adminCommand) { 
	return new LUWConfigureCommandBuilder(); 
  }  
}
