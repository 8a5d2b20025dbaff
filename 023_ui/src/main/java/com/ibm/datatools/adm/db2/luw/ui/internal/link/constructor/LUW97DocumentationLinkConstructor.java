/*
 * Maps a command model or task-assistant input object to relative documentation paths, and reads
 * the host and port of a local documentation installation from plugin preferences. Both link
 * methods test the argument against a fixed chain of types and return the first match, or null
 * when nothing matches. Each returned path ends by closing a quoted attribute and tag, followed by
 * the visible link text, so it is a fragment of an anchor element. The overview text comes from
 * inherited label constants, and the syntax text is always the same localized command-reference
 * label.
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
 * Class that will create links into Information Center. This is default
 * to a LUW 9.7 information center.
 * 
 */
public class LUW97DocumentationLinkConstructor extends LUWGenericDocumentationLinkConstructor {
	
	/**
	 * This method constructs the port number for the information center
	 * @return returns the port number used with the local information center installation
	 */
	public String getLUWInformationCenterInstallationPort() {
		// Reads the value through the plugin's shared preferences on every call, with nothing
		// cached here, so a changed preference applies on the next call. Only the key differs from
		// the host lookup.
		return DMToolsPlugin.getDefault().getPluginPreferences().getString("com.ibm.dbtools.common.ic.local.port.97"); //$NON-NLS-1$
	}
	
	/**
	 * This method constructs the host name of the information center
	 * @return The host name for the information center
	 */
	public String getLUWInformationCenterInstallationHost() {
		// Reads from the same preference store as the port lookup, under a sibling key, so the two
		// values are configured side by side.
		return DMToolsPlugin.getDefault().getPluginPreferences().getString("com.ibm.dbtools.common.ic.local.host.97"); //$NON-NLS-1$
	}
	
	/**
	 * Return a string representing the version qualifier for the information
	 * center
	 * @return A string represending the version qualifier for the information center
	 */
	public String getLUWVersionQualifier() {
		// A fixed literal rather than a preference, so every instance reports the same qualifier.
		return "v9r7"; //$NON-NLS-1$
	}
	
	/**
	 * Method to return the link to this command's online help
	 * overview.
	 */
	public String getLUWCommandOverviewHTMLLink(
			Object command) {
		// The first matching instanceof branch wins. If one of these types ever extends another,
		// the more specific type has to be tested first, or it will get the broader type's link.
		// For example, the automatic-maintenance branch comes before the plain configure branch.
		if (command instanceof LUWBackupCommand) {
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0006150.html\">" + BACKUP; //$NON-NLS-1$
		} else if (command instanceof StopRollforwardTAInput) {
			// Points to the same topic and label as the RollforwardTAInput branch, so stopping and
			// running a rollforward share one overview page.
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0006256.html\">" + ROLLFORWARD; //$NON-NLS-1$
		} else if (command instanceof LUWConfigureAutomaticMaintenanceCommand) {
			// Tested ahead of LUWConfigureCommand. Moving it below that check would matter only if
			// this type extended it, in which case it would get the configuration link instead.
			return "/topic/com.ibm.db2.luw.admin.dbobj.doc/doc/c0021757.html\">" + CONFIG_AUTO_MAINT; //$NON-NLS-1$
		} else if (command instanceof LUWConfigureCommand) {
			return "/topic/com.ibm.db2.luw.admin.config.doc/doc/c0004555.html\">" + CONFIGURE; //$NON-NLS-1$
		} else if (command instanceof CreateTAInput) {
			return "/topic/com.ibm.db2.luw.admin.dbobj.doc/doc/c0052074.html\">" + CREATE_DATABASE; //$NON-NLS-1$
		} else if (command instanceof ExportTableTAInput) {
			return "/topic/com.ibm.db2.luw.admin.dm.doc/doc/c0004556.html\">" + EXPORT; //$NON-NLS-1$
		} else if (command instanceof ImportTableTAInput) {
			return "/topic/com.ibm.db2.luw.admin.dm.doc/doc/c0004573.html\">" + IMPORT; //$NON-NLS-1$
		} else if (command instanceof TableLoadTAInput) {
			return "/topic/com.ibm.db2.luw.admin.dm.doc/doc/c0004587.html\">" + LOAD; //$NON-NLS-1$
		} else if (command instanceof HadrManageTAInput) {
			// Uses the same topic and label as the HadrTAInput branch further down, so both HADR
			// inputs open the same page.
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0011267.html\">" + HADR; //$NON-NLS-1$
		} else if (command instanceof LUWRebindCommand) {
			return "/topic/com.ibm.db2.luw.apdv.embed.doc/doc/c0005566.html\">" + REBIND_PACKAGE; //$NON-NLS-1$
		} else if (command instanceof RecoverTAInput) {
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0011798.html\">" + RECOVER; //$NON-NLS-1$
		} else if (command instanceof LUWReorgIndexCommand) {
			return "/topic/com.ibm.db2.luw.admin.perf.doc/doc/c0005407.html\">" + REORG_INDEX; //$NON-NLS-1$
		} else if (command instanceof LUWReorgTableCommand) {
			return "/topic/com.ibm.db2.luw.admin.perf.doc/doc/c0005406.html\">" + REORG_TABLE; //$NON-NLS-1$
		} else if (command instanceof RestoreTAInput) {
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0006237.html\">" + RESTORE; //$NON-NLS-1$
		} else if (command instanceof RollforwardTAInput) {
			// This type is checked after StopRollforwardTAInput. Since both branches return the
			// same string, swapping them changes nothing.
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0006256.html\">" + ROLLFORWARD; //$NON-NLS-1$
		} else if (command instanceof HadrTAInput) {
			return "/topic/com.ibm.db2.luw.admin.ha.doc/doc/c0011267.html\">" + HADR; //$NON-NLS-1$
		}
		// Reached for any type not listed above, including DropDatabaseTAInput,
		// ApplicationsTAInput and the quiesce, start and stop commands, which do have syntax
		// links. It is also reached for a null argument, because instanceof is false for null.
		// Callers get null rather than an empty string.
		return null;
	}
	
	/**
	 * Method to return the link to this command's online help
	 * syntax reference.
	 */
	public String getLUWCommandSyntaxHTMLLink(
			Object command) {
		// Covers more types than the overview method, in a similar order. Each branch appends the
		// same localized label, so only the topic path tells the links apart.
		if (command instanceof LUWBackupCommand) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001933.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof StopRollforwardTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001978.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof LUWConfigureAutomaticMaintenanceCommand) {
			// Unlike its neighbours, this topic lives under an SQL-routine documentation plugin
			// rather than the command documentation plugin.
			return "/topic/com.ibm.db2.luw.sql.rtn.doc/doc/r0052292.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof LUWConfigureLoggingCommand) {
			// Shares its topic with the LUWConfigureCommand branch just below, so logging
			// configuration and general configuration open one syntax page.
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001987.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof LUWConfigureCommand) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001987.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof CreateTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001941.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof DropDatabaseTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001949.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof ExportTableTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008303.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof ImportTableTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008304.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof ApplicationsTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001958.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof TableLoadTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008305.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof LUWQuiesceCommand) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008635.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof LUWRebindCommand) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001990.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof RecoverTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0011703.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof LUWReorgIndexCommand) {
			// Index and table reorganization share one syntax topic here, while their overview
			// links differ.
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001966.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof LUWReorgTableCommand) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001966.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof RestartDatabaseTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001974.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof RestoreTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001976.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof RollforwardTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001978.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof SetTableIntegrityTAInput) {
			// This topic lives under the SQL reference documentation rather than the command
			// documentation, but the link text is still the command-reference label.
			return "/topic/com.ibm.db2.luw.sql.ref.doc/doc/r0000998.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof StartDatabaseTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0002038.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof LUWStartInstanceCommand) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001982.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof StopDatabaseTAInput) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0002039.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof LUWStopInstanceCommand) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0001983.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} else if (command instanceof LUWUnQuiesceCommand) {
			return "/topic/com.ibm.db2.luw.admin.cmd.doc/doc/r0008636.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		} 
	
		// Returned for unlisted types and for a null argument. Among types handled by the overview
		// method, only HadrManageTAInput and HadrTAInput get no syntax link.
		return null;
	}
	
	public static String copyright(){
		// A fixed notice string. It is not used by the link methods and has no effect on the paths
		// they build.
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";		
	}
	
}
