/*
 * Maps DB2 LUW admin command model objects to relative help-page paths with link text, and reads
 * the local information-center host and port from plugin preferences. Both link methods test the
 * argument against a fixed chain of instanceof checks and build the string for the first type that
 * matches. Each result has the form path, then a double quote and a closing angle bracket, then a
 * label. So the result only forms a working anchor when a caller has already written an opening
 * tag with a quoted href and a base address, and closes the element afterward. The overview and
 * syntax methods cover different sets of command types, so a type can have a syntax link but no
 * overview link.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.link.constructor;

import org.eclipse.core.runtime.Preferences;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.dbtools.common.DMToolsPlugin;

/**
 * This extension of the LUWGenericDocumentationLinkConstructor is to be used to link to DB2 9.5
 */
public class LUW95DocumentationLinkConstructor extends LUWGenericDocumentationLinkConstructor{
	
	/**
	 * Reads the port under a key ending in ".95", so this constructor uses its own port setting
	 * rather than a shared one; the value is returned as a string, unparsed and unchecked.
	 */
	public String getLUWInformationCenterInstallationPort() {
		// The preferences are fetched again on every call rather than cached, so a port changed in
		// the preferences takes effect on the next link that is built.
		Preferences pluginPrefs = DMToolsPlugin.getDefault().getPluginPreferences();
		return pluginPrefs.getString("com.ibm.dbtools.common.ic.local.port.95"); //$NON-NLS-1$
	}
	
	/**
	 * Uses the same lookup pattern as the port getter, with its own ".95" key; host and port are
	 * separate keys, so one can be set without the other.
	 */
	public String getLUWInformationCenterInstallationHost() {
		Preferences pluginPrefs = DMToolsPlugin.getDefault().getPluginPreferences();
		return pluginPrefs.getString("com.ibm.dbtools.common.ic.local.host.95"); //$NON-NLS-1$
	}
	
	/**
	 * A fixed constant, unlike host and port, so every call returns the same qualifier no matter
	 * what the user has configured.
	 */
	public String getLUWVersionQualifier()
	{
		return "SSEPGG_9.5.0"; //$NON-NLS-1$
	}
	 
	/**
	 * Returns an html overview link for a Command Model Object, for the given Command Model object. 
	 * @param obj - command model object
	 * @return html overview link or null if model object is not found in overview mapping
	 */
	public String getLUWCommandOverviewHTMLLink(Object obj) {
		// The checks run top to bottom and the first match returns, so if any listed type extends
		// another, the earlier branch decides its link. A null argument fails every instanceof
		// test and falls through to null. Example: a backup command yields
		// "/com.ibm.db2.luw.admin.ha.doc/doc/c0006150.html" followed by the closing quote-bracket
		// and the BACKUP label.
		if (obj instanceof LUWBackupCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.ha.doc/doc/c0006150.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(BACKUP)
				.toString();
		}
		else if (obj instanceof LUWConfigureAutomaticMaintenanceCommand){
			// Automatic-maintenance configuration is tested before the general configure command,
			// so if the former is a subtype of the latter it gets this page and not the
			// configuration page below.
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.dbobj.doc/doc/c0021757.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(CONFIG_AUTO_MAINT)
				.toString();
		}
		else if (obj instanceof LUWConfigureCommand){
			// Only reached when the argument is not an automatic-maintenance command. The label is
			// the CONFIGURE constant, not a localized reference string.
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.config.doc/doc/c0004555.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(CONFIGURE)
				.toString(); 	
		}
		else if (obj instanceof LUWNewDatabaseCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.dbobj.doc/doc/c0052074.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(CREATE_DATABASE)
				.toString();
		}
		else if (obj instanceof LUWExportCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.dm.doc/doc/c0004556.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(EXPORT)
				.toString();
		}
		else if (obj instanceof LUWImportCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.dm.doc/doc/c0004573.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IMPORT)
				.toString();		
		}
		else if (obj instanceof LUWLoadCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.dm.doc/doc/c0004587.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(LOAD)
				.toString();
		}
		else if (obj instanceof LUWRebindCommand){
			// The rebind overview points into the embedded application development topic set,
			// while its syntax link below points into the command reference set.
			return new StringBuilder()
				.append("/com.ibm.db2.luw.apdv.embed.doc/doc/c0005566.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(REBIND_PACKAGE)
				.toString();
		}
		else if (obj instanceof LUWRecoverCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.ha.doc/doc/c0011798.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(RECOVER)
				.toString();
		}
		else if (obj instanceof LUWReorgIndexCommand){
			// Index and table reorganization get separate overview pages here, but share one
			// syntax page below, so changing one overview path does not affect the other.
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.perf.doc/doc/c0005407.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(REORG_INDEX)
				.toString();
		}
		else if (obj instanceof LUWReorgTableCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.perf.doc/doc/c0005406.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(REORG_TABLE)
				.toString();
		}
		else if (obj instanceof LUWRestoreCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.ha.doc/doc/c0006237.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(RESTORE)
				.toString();
		}
		else if (obj instanceof LUWRollForwardCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.ha.doc/doc/c0006256.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(ROLLFORWARD)
				.toString();
		}
		else if (obj instanceof LUWSetupHADRCommand || obj instanceof LUWManageHADRCommand) {
			// One branch serves both the setup and the manage HADR commands, so both show the same
			// overview page and HADR label.
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.ha.doc/doc/c0011267.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(HADR)
				.toString();		
		}
		else if (obj instanceof LUWRunstatsCommand){
			// The blank line inside this branch comes after the return and has no effect; runstats
			// is the last type tested.
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.perf.doc/doc/c0005083.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(RUNSTATS)
				.toString();
			 
		} 
		// Null is the result for any type not tested above, including logging configuration, drop
		// database, quiesce, restart, start and stop commands, and storage management. These types
		// can still have syntax links. Callers must treat null as "no overview link".
		return null;
	}
	
	/**
	 * Returns an html syntax link for a Command Model Object, for the given Command Model object. 
	 * @param obj - command model object
	 * @return html syntax link or null if model object is not found in syntax mapping
	 */
	public String getLUWCommandSyntaxHTMLLink(Object obj) {
		// Every branch here uses the same link text, the command-reference label from IAManager,
		// so only the path differs between types. The order rules match the overview method: first
		// match wins, and null input returns null.
		if (obj instanceof LUWBackupCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001933.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWConfigureAutomaticMaintenanceCommand){
			// This path is in the SQL routines topic set, not the command reference set used by
			// most branches.
			return new StringBuilder()
				.append("/com.ibm.db2.luw.sql.rtn.doc/doc/r0052292.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWConfigureLoggingCommand){
			// Logging configuration is tested before the general configure command and gets the
			// same path, so the order between these two branches does not change the result today.
			// It would matter if one of the paths were edited.
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001987.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWConfigureCommand){
			// Same page as the logging branch above; changing it here leaves logging configuration
			// pointing at the old page.
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001987.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();	
		}
		else if (obj instanceof LUWNewDatabaseCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001941.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();			
		}
		else if (obj instanceof LUWDropDatabaseCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001949.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();			
		}
		else if (obj instanceof LUWExportCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0008303.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWImportCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0008304.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWLoadCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0008305.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWQuiesceCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0008635.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWRebindCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001990.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();	
		}
		else if (obj instanceof LUWRecoverCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0011703.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWReorgIndexCommand) {
			// Index reorganization and table reorganization below both return the identical path
			// and label, so the two commands share one syntax page.
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001966.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWReorgTableCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001966.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWRestartDatabaseCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001974.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWRestoreCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001976.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWRollForwardCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001978.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if(obj instanceof LUWSetTableIntegrityCommand) {
			// Set-integrity points into the SQL reference topic set, as does storage management
			// further down, while the rest point into the command reference set.
			return new StringBuilder()
				.append("/com.ibm.db2.luw.sql.ref.doc/doc/r0000998.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWStartDatabaseCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0002038.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWStartInstanceCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001982.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWStopDatabaseCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0002039.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWStopInstanceCommand) {
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001983.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if(obj instanceof LUWUnQuiesceCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0008636.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWRunstatsCommand){
			return new StringBuilder()
				.append("/com.ibm.db2.luw.admin.cmd.doc/doc/r0001980.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		else if (obj instanceof LUWManageStorageCommand){
			// Storage management has a syntax link but no overview link, because the overview
			// method never tests for it.
			return new StringBuilder()
				.append("/com.ibm.db2.luw.sql.ref.doc/doc/r0012564.html").append("\">") //$NON-NLS-1$ //$NON-NLS-2$
				.append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE)
				.toString();
		}
		// Reached for null input and for any type with no branch above, such as the HADR setup and
		// manage commands, which have an overview link but no syntax link.
		return null;
	}
	
	/**
	 * Static and independent of instance state. No code in this class calls it, and the string it
	 * returns never appears in the links.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	}
}
