/*
 * Builds help-link fragments for the 9.8 Linux/Unix/Windows release by overriding the generic
 * constructor's hooks. Host and port come from the plugin preference store under keys with a .98
 * suffix, and the version qualifier is the fixed text v9r8. Two instanceof chains map a command
 * model or task-assistant input object to a /topic/ path. Each path ends with an escaped quote and
 * a '>' before the link label, so the returned text closes an href attribute value and starts the
 * visible link text. Any object no chain recognises, including null, yields null.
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
 * Documentation links for Linux/Unix/Windows version 9.8.
 */
public class LUW98DocumentationLinkConstructor extends LUWGenericDocumentationLinkConstructor {

	/**
	 * Reads the port from the plugin's preference store under the .98-suffixed key and returns the
	 * stored text as is, with no parsing or range check here.
	 */
	@Override
	public String getLUWInformationCenterInstallationPort() {
		return DMToolsPlugin.getDefault().getPluginPreferences().getString("com.ibm.dbtools.common.ic.local.port.98");
	}

	/**
	 * Uses the same preference store and the same .98 key suffix as the port lookup, so host and
	 * port for this version are kept together.
	 */
	@Override
	public String getLUWInformationCenterInstallationHost() {
		return DMToolsPlugin.getDefault().getPluginPreferences().getString("com.ibm.dbtools.common.ic.local.host.98");
	}

	/**
	 * The qualifier is a constant, not a preference, so it cannot be changed at run time.
	 */
	@Override
	public String getLUWVersionQualifier() {
		return "v9r8"; //$NON-NLS-1$
	}
	
	/**
	 * Maps a command or task-assistant input to a concept-page fragment, for example a
	 * LUWBackupCommand gives the c0006150.html path, then the closing quote and '>', then the
	 * inherited BACKUP label.
	 */
	@Override
	public String getLUWCommandOverviewHTMLLink(Object command) {
		// Checks run top to bottom and the first match returns, so if any listed type extends
		// another, moving a check changes which page that object gets.
		if(command instanceof LUWBackupCommand)
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0006150.html\">"+BACKUP; //$NON-NLS-1$
		// A stop-rollforward input gets the same page and ROLLFORWARD label as a
		// RollforwardTAInput further down, so both tasks show one shared topic.
		if(command instanceof StopRollforwardTAInput)
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0006256.html\">"+ROLLFORWARD; //$NON-NLS-1$
		// Automatic-maintenance is tested before the general configure command; if it is a subtype
		// of LUWConfigureCommand, swapping these two lines would give it the configure page.
		if(command instanceof LUWConfigureAutomaticMaintenanceCommand)
			return "/topic/com.ibm.db2.luw.admin.dbobj.doc/doc/c0021757.html\">"+CONFIG_AUTO_MAINT; //$NON-NLS-1$
		if(command instanceof LUWConfigureCommand)
			return "/topic/com.ibm.db2.luw.admin.config.doc/doc/c0004555.html\">"+CONFIGURE; //$NON-NLS-1$
		if(command instanceof CreateTAInput)
			return "/topic/com.ibm.db2.luw.admin.dbobj.doc/doc/c0052074.html\">"+CREATE_DATABASE; //$NON-NLS-1$
		if(command instanceof ExportTableTAInput)
			return "/topic/com.ibm.db2.luw.admin.dm.doc/doc/c0004556.html\">"+EXPORT; //$NON-NLS-1$
		if(command instanceof ImportTableTAInput)
			return "/topic/com.ibm.db2.luw.admin.dm.doc/doc/c0004573.html\">"+IMPORT; //$NON-NLS-1$
		if(command instanceof TableLoadTAInput)
			return "/topic/com.ibm.db2.luw.admin.dm.doc/doc/c0004587.html\">"+LOAD; //$NON-NLS-1$
		// HadrManageTAInput and the HadrTAInput check near the end return the identical page and
		// HADR label.
		if(command instanceof HadrManageTAInput)
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0011267.html\">"+HADR; //$NON-NLS-1$
		if(command instanceof LUWRebindCommand)
			return "/topic/com.ibm.db2.luw.qb.upgrade.doc/doc/t0022384.html\">"+REBIND_PACKAGE; //$NON-NLS-1$
		if(command instanceof RecoverTAInput)
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0011798.html\">"+RECOVER; //$NON-NLS-1$
		if(command instanceof LUWReorgIndexCommand)
			return "/topic/com.ibm.db2.luw.admin.perf.doc/doc/c0005407.html\">"+REORG_INDEX; //$NON-NLS-1$
		// Index and table reorganisation are tested separately here and get different pages,
		// unlike the syntax method where both share one.
		if(command instanceof LUWReorgTableCommand)
			return "/topic/com.ibm.db2.luw.admin.perf.doc/doc/c0005406.html\">"+REORG_TABLE; //$NON-NLS-1$
		if(command instanceof RestoreTAInput)
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0006237.html\">"+RESTORE; //$NON-NLS-1$
		if(command instanceof RollforwardTAInput)
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0006256.html\">"+ROLLFORWARD; //$NON-NLS-1$
		if(command instanceof HadrTAInput)
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0011267.html\">"+HADR; //$NON-NLS-1$
		// Reached for null and for every type absent above, which includes several types the
		// syntax method does handle, such as DropDatabaseTAInput, ApplicationsTAInput and the
		// quiesce and start/stop commands.
		return null;
	}
		
	/**
	 * Maps the same kind of object to a command-reference fragment. Every branch uses the same
	 * label from IAManager, so only the path distinguishes the results.
	 */
	@Override
	public String getLUWCommandSyntaxHTMLLink(Object command) {
		if(command instanceof LUWBackupCommand)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001933.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof StopRollforwardTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001978.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		// Automatic-maintenance is tested before LUWConfigureCommand, and its page lies in a
		// different documentation set from the configure and logging pages below.
		if(command instanceof LUWConfigureAutomaticMaintenanceCommand)
			return "/topic/com.ibm.db2.luw.sql.rtn.doc/doc/r0052292.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		// The logging command and the general configure command resolve to the same reference
		// page. A logging object therefore gets that page whichever of the two checks matches it
		// first.
		if(command instanceof LUWConfigureLoggingCommand)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001987.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof LUWConfigureCommand)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001987.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof CreateTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001941.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof DropDatabaseTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001949.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof ExportTableTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008303.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof ImportTableTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008304.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof ApplicationsTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001958.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof TableLoadTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008305.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof LUWQuiesceCommand)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008635.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof LUWRebindCommand)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001990.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof RecoverTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0011703.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		// Both reorganisation commands point at one reference page, so changing one path without
		// the other makes index and table help diverge.
		if(command instanceof LUWReorgIndexCommand)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001966.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof LUWReorgTableCommand)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001966.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof RestartDatabaseTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001974.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof RestoreTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001976.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		// A RollforwardTAInput gets the same reference page as a StopRollforwardTAInput checked
		// near the top.
		if(command instanceof RollforwardTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001978.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		// Table integrity is the one branch pointing into the SQL reference set instead of the
		// command reference set.
		if(command instanceof SetTableIntegrityTAInput)
			return "/topic/com.ibm.db2.luw.sql.ref.doc/doc/r0000998.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof StartDatabaseTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0002038.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof LUWStartInstanceCommand)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001982.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof StopDatabaseTAInput)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0002039.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof LUWStopInstanceCommand)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001983.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		if(command instanceof LUWUnQuiesceCommand)
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008636.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		// Null comes back for null input and for any type not listed above.
		return null;
	}
	

	/**
	 * Returns a fixed legal-notice string assembled from literals; it reads no state and has no
	 * side effects.
	 */
	public static String copyright() {
		  return "Licensed Materials - Property of IBM 5724-X85" + //$NON-NLS-1$
	      " \u00a9 Copyright IBM Corp. 2005, 2010." + //$NON-NLS-1$
	      " All Rights Reserved." + //$NON-NLS-1$
	      " US Government Users Restricted Rights -" + //$NON-NLS-1$ 
	      " Use, duplication or disclosure" + //$NON-NLS-1$ 
	      " restricted by GSA ADP Schedule" + //$NON-NLS-1$ 
	      " Contract with IBM Corp."; //$NON-NLS-1$
	}
}
