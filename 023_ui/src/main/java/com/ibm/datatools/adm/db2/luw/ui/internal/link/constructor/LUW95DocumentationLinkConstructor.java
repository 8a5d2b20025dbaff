/*
 * Supplies the 95-suffixed variant of the documentation link constructor. It reads the local help
 * server's host and port from the tools plugin preferences and returns a fixed version qualifier.
 * It also maps a command model or task-assistant input object to a relative topic path plus link
 * text. Two lookups do the mapping, one for concept pages and one for command-reference pages.
 * Each is an ordered instanceof chain where the first matching type wins, and any unmatched
 * object, null included, yields null.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.link.constructor;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.db2.luw.ui.internal.applications.ApplicationsTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.createdb.CreateTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.dropdatabase.DropDatabaseTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.exportTable.ExportTableTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrManageTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.HadrTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.importTable.ImportTableTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.recover.RecoverTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.restartdatabase.RestartDatabaseTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.RestoreTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.rollforward.RollforwardTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.setTableIntegrity.SetTableIntegrityTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.startdatabase.StartDatabaseTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.stopdatabase.StopDatabaseTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.stoprollforward.StopRollforwardTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.TableLoadTAInput;
import com.ibm.dbtools.common.DMToolsPlugin;

/**
 * Overrides only the host, port, qualifier and the two link lookups; every other member comes from
 * LUWGenericDocumentationLinkConstructor.
 */
public class LUW95DocumentationLinkConstructor extends LUWGenericDocumentationLinkConstructor{

	@Override
	public String getLUWInformationCenterInstallationPort() {
		// Read from the plugin preference store on every call, so a changed port preference
		// applies to the next link built without recreating this object.
		return  DMToolsPlugin.getDefault().getPluginPreferences().getString(
			    "com.ibm.dbtools.common.ic.local.port.95"
				);
	}
	
	@Override
	public String getLUWInformationCenterInstallationHost() {
		// Paired with the port above; both keys end in .95, so this variant never shares
		// help-server settings with constructors that read other keys.
		return  DMToolsPlugin.getDefault().getPluginPreferences().getString(
			    "com.ibm.dbtools.common.ic.local.host.95"
				);
	}
	
	@Override
	public String getLUWVersionQualifier() {
		// Unlike host and port, this qualifier is a literal and cannot be changed through
		// preferences.
		return "v9r5";
	}
	
	@Override
	public String getLUWCommandOverviewHTMLLink(Object command) {
		// Every branch that reaches the final return assigns this first; unmatched input leaves
		// through the else branch with null instead.
		String outStr="";
		// Each result is a path, then a quote and angle bracket, then a label constant, so it is
		// valid markup only when placed right after an href attribute's opening quote.
		if(command instanceof LUWBackupCommand){
			outStr="/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0006150.html\">"+BACKUP;
		}else if (command instanceof StopRollforwardTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0006256.html\">"+ROLLFORWARD;
		}else if (command instanceof LUWConfigureAutomaticMaintenanceCommand) {
			// Tested before LUWConfigureCommand; if this type extends that one, moving it lower
			// would send it to the generic configuration page instead.
			outStr="/topic/com.ibm.db2.luw.admin.dbobj.doc/doc/c0021757.html\">"+CONFIG_AUTO_MAINT;
		}else if (command instanceof LUWConfigureCommand) {
			outStr="/topic/com.ibm.db2.luw.admin.config.doc/doc/c0004555.html\">"+CONFIGURE;
		}else if (command instanceof CreateTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.dbobj.doc/doc/c0052074.html\">"+CREATE_DATABASE;
		}else if (command instanceof ExportTableTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.dm.doc/doc/c0004556.html\">"+EXPORT;
		}else if (command instanceof ImportTableTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.dm.doc/doc/c0004573.html\">"+IMPORT;
		}else if (command instanceof TableLoadTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.dm.doc/doc/c0004587.html\">"+LOAD;
		}else if (command instanceof HadrManageTAInput) {
			// Same page and HADR label as the HadrTAInput branch near the end.
			outStr="/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0011267.html\">"+HADR;
		}else if (command instanceof LUWRebindCommand) {
			outStr="/topic/com.ibm.db2.luw.apdv.embed.doc/doc/c0005566.html\">"+REBIND_PACKAGE;
		}else if (command instanceof RecoverTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0011798.html\">"+RECOVER;
		}
		else if (command instanceof LUWReorgIndexCommand) {
			// Index reorganization is tested before table reorganization; the two lead to
			// different concept pages here.
			outStr="/topic/com.ibm.db2.luw.admin.perf.doc/doc/c0005407.html\">"+REORG_INDEX;
		}else if (command instanceof LUWReorgTableCommand) {
			outStr="/topic/com.ibm.db2.luw.admin.perf.doc/doc/c0005406.html\">"+REORG_TABLE;
		}
		else if (command instanceof RestoreTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0006237.html\">"+RESTORE;
		}else if (command instanceof RollforwardTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0006256.html\">"+ROLLFORWARD;
		}else if (command instanceof HadrTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0011267.html\">"+HADR;
		}
		else{
			// A caller that concatenates this result without a check would insert the text null.
			return null;
		}
		return outStr;
	}
	
	@Override
	public String getLUWCommandSyntaxHTMLLink(Object command) {
		// As in the overview lookup, this is only assigned by a matching branch; the else branch
		// returns null directly.
		String outStr="";
		if(command instanceof LUWBackupCommand){
			// Every branch appends the same localized command-reference label, so only the path
			// tells the commands apart.
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001933.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof StopRollforwardTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001978.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof LUWConfigureAutomaticMaintenanceCommand) {
			// Points into the SQL routines documentation package rather than the command package
			// used by most other branches.
			outStr="/topic/com.ibm.db2.luw.sql.rtn.doc/doc/r0052292.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof LUWConfigureLoggingCommand) {
			// Same page as the LUWConfigureCommand branch below, so a logging command gets the
			// same link whichever of the two branches it matches.
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001987.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof LUWConfigureCommand) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001987.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof CreateTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001941.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof DropDatabaseTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001949.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof ExportTableTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008303.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof ImportTableTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008304.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof ApplicationsTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001958.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof TableLoadTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008305.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof LUWQuiesceCommand) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008635.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof LUWRebindCommand) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001990.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}
		else if (command instanceof RecoverTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0011703.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}
		else if (command instanceof LUWReorgIndexCommand) {
			// Index and table reorganization share one syntax page, unlike their separate concept
			// pages.
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001966.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof LUWReorgTableCommand) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001966.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}
		else if (command instanceof RestartDatabaseTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001974.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}
		else if (command instanceof RestoreTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001976.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof RollforwardTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001978.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof SetTableIntegrityTAInput) {
			// Points into the SQL reference package, as this input has a page there rather than
			// among the command pages.
			outStr="/topic/com.ibm.db2.luw.sql.ref.doc/doc/r0000998.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof StartDatabaseTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0002038.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof LUWStartInstanceCommand) {
			// Start and stop instance use command model types, while start and stop database use
			// task-assistant input types; each pair gets its own page.
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001982.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof StopDatabaseTAInput) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0002039.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof LUWStopInstanceCommand) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001983.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}else if (command instanceof LUWUnQuiesceCommand) {
			outStr="/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008636.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		}
		else{
			return null;
		}
		return outStr;
	}

	/**
	 * Return the IBM copyright string
	 * @return copyright string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00A9 " + "Copyright IBM Corp. 2005, 2010. All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
				+ "GSA ADP Schedule Contract with IBM Corp.";
	}
}
