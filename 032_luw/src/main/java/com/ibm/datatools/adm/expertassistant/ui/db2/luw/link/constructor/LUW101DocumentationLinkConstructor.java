/*
 * Supplies the release-specific pieces from which documentation links are built for DB2 LUW
 * administrative commands: the help server host and port, a version qualifier string, and
 * per-command page paths. The host and port come from the shared tools plugin preferences under
 * keys that end in the release suffix. The two link methods map a command object to a fragment by
 * testing its runtime type in a fixed order; the first match wins, and any unmatched object, null
 * included, gives null. Each fragment is a page path followed by a closing quote, a closing
 * bracket and visible link text. Whatever comes before it must therefore have opened a
 * double-quoted attribute inside a start tag.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.link.constructor;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.LUWBackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configurelogging.LUWConfigureLoggingCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.dropdatabase.LUWDropDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managepurescalehostmaintenancemode.LUWManagePureScaleHostMaintenanceModeCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.quiesce.LUWQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind.LUWRebindCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restartdatabase.LUWRestartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.revalidate.LUWRevalidateCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.rollforward.LUWRollForwardCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.dbtools.common.DMToolsPlugin;

/**
 * Overrides only the release-dependent hooks of the generic constructor, so the rest of the link
 * building stays in the superclass.
 */
public class LUW101DocumentationLinkConstructor extends LUWGenericDocumentationLinkConstructor {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.ui.db2.luw.link.constructor.LUWGenericDocumentationLinkConstructor#getLUWInformationCenterInstallationPort()
	 */
	@Override
	public String getLUWInformationCenterInstallationPort() {
		// Reads the preference again on every call, so a changed port setting takes effect on the
		// next link without recreating this object.
		return DMToolsPlugin.getDefault().getPluginPreferences().getString("com.ibm.dbtools.common.ic.local.port.101");
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.ui.db2.luw.link.constructor.LUWGenericDocumentationLinkConstructor#getLUWInformationCenterInstallationHost()
	 */
	@Override
	public String getLUWInformationCenterInstallationHost() {
		// Uses a host key with the same release suffix as the port key, so both values describe
		// one configured help installation.
		return DMToolsPlugin.getDefault().getPluginPreferences().getString("com.ibm.dbtools.common.ic.local.host.101");
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.ui.db2.luw.link.constructor.LUWGenericDocumentationLinkConstructor#getLUWVersionQualifier()
	 */
	@Override
	public String getLUWVersionQualifier() {
		// A fixed literal, unlike the host and port, so it cannot be changed through preferences.
		return "SSEPGG_10.1.0";
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.ui.db2.luw.link.constructor.LUWGenericDocumentationLinkConstructor#getLUWCommandOverviewHTMLLink(java.lang.Object)
	 */
	@Override
    public String getLUWCommandOverviewHTMLLink(Object command) {
		// Each branch appends a link text constant that this class does not declare, so it is
		// inherited from the superclass chain. Only the path before the closing quote depends on
		// this release.
		if (command instanceof LUWBackupCommand) {
			return "/com.ibm.db2.luw.admin.ha.doc/doc/c0006150.html\">"+BACKUP;
		} else if (command instanceof LUWConfigureAutomaticMaintenanceCommand) {
			// Tested before the general configure type, so if this class is a subtype of it, it
			// still gets its own page; moving it below the general test would send it to the
			// general page.
			return "/com.ibm.db2.luw.admin.dbobj.doc/doc/c0021757.html\">"+CONFIG_AUTO_MAINT;
		} else if (command instanceof LUWConfigureCommand) {
			return "/com.ibm.db2.luw.admin.config.doc/doc/c0004555.html\">"+CONFIGURE;
		} else if (command instanceof LUWNewDatabaseCommand) {
			return "/com.ibm.db2.luw.admin.dbobj.doc/doc/c0052074.html\">"+CREATE_DATABASE;
		} else if (command instanceof LUWExportCommand){
			return "/com.ibm.db2.luw.admin.dm.doc/doc/c0004556.html\">"+EXPORT;
		} else if (command instanceof LUWImportCommand){
			return "/com.ibm.db2.luw.admin.dm.doc/doc/c0004573.html\">"+IMPORT;
		} else if (command instanceof LUWLoadCommand){
			return "/com.ibm.db2.luw.admin.dm.doc/doc/c0004587.html\">"+LOAD;
		} else if (command instanceof LUWRebindCommand){
			return "/com.ibm.db2.luw.qb.upgrade.doc/doc/t0022384.html\">"+REBIND_PACKAGE;
		} else if (command instanceof LUWRecoverCommand){
			return "/com.ibm.db2.luw.admin.ha.doc/doc/c0011798.html\">"+RECOVER;
		} else if (command instanceof LUWReorgIndexCommand || command instanceof LUWReorgTableCommand){
			if (command instanceof LUWReorgIndexCommand) {
				return "/com.ibm.db2.luw.admin.perf.doc/doc/c0005407.html\">"+REORG_INDEX;
			} else {
				return "/com.ibm.db2.luw.admin.perf.doc/doc/c0005406.html\">"+REORG_TABLE;
			}
		} else if (command instanceof LUWRestoreCommand){
			return "/com.ibm.db2.luw.admin.ha.doc/doc/c0006237.html\">"+RESTORE;
		} else if (command instanceof LUWRollForwardCommand){
			return "/com.ibm.db2.luw.admin.ha.doc/doc/c0006256.html\">"+ROLLFORWARD;
		} else if (command instanceof LUWSetupHADRCommand || command instanceof LUWManageHADRCommand || command instanceof LUWSetupMultipleHADRCommand) {
			return "/com.ibm.db2.luw.admin.ha.doc/doc/c0011267.html\">"+HADR;
		} else if (command instanceof LUWRunstatsCommand){
			return "/com.ibm.db2.luw.admin.perf.doc/doc/c0005083.html\">"+RUNSTATS;
		} else if (command instanceof LUWManagePureScaleHostMaintenanceModeCommand){
			// Only the maintenance-mode type gets a pureScale overview here. The verify-status and
			// cluster-configuration types fall through to null, although the syntax method below
			// does cover them.
			return "/com.ibm.db2.luw.sd.doc/doc/t0056833.html\">"+PURESCALE_CLUSTER_MAINTENANCE;
		} else if (command instanceof LUWRevalidateCommand){
			return "/com.ibm.db2.luw.admin.dbobj.doc/doc/c0055269.html\">"+REVALIDATE;
		} else {
			// Also reached when the argument is null, because instanceof is false for null. Types
			// such as drop, quiesce, start and stop have syntax links but no overview link.
			return null;
		}
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.expertassistant.ui.db2.luw.link.constructor.LUWGenericDocumentationLinkConstructor#getLUWCommandSyntaxHTMLLink(java.lang.Object)
	 */
	@Override	
    public String getLUWCommandSyntaxHTMLLink(Object command) {
		// Every branch uses the same link text, so only the page path tells the commands apart.
		// The link text is a localized string from the plugin message class.
		if (command instanceof LUWBackupCommand) {
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001933.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWConfigureAutomaticMaintenanceCommand) {
			// Tested before the general configure type for the same reason as in the overview
			// method; the logging type just below is also placed ahead of the general test.
			return "/com.ibm.db2.luw.sql.rtn.doc/doc/r0052292.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWConfigureLoggingCommand) {
			// The logging and general configure types return the same page, so their relative
			// order does not change the result. Only the automatic-maintenance type above needs to
			// stay in front.
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001987.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWConfigureCommand) {
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001987.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWNewDatabaseCommand) {
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001941.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWDropDatabaseCommand) {
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001949.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWExportCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0008303.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWImportCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0008304.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWLoadCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0008305.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
			
		} else if (command instanceof LUWQuiesceCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0008635.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
			
		} else if (command instanceof LUWRebindCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001990.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWRecoverCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0011703.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWReorgIndexCommand){
			// The index and table reorg types get the identical path. Splitting them keeps them
			// apart if one path later changes.
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001966.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWReorgTableCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001966.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWRestartDatabaseCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001974.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWRestoreCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001976.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWRollForwardCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001978.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWSetTableIntegrityCommand){
			// This path and the storage and revalidate paths below point into SQL reference or
			// routine modules rather than the command module. So not every syntax link shares one
			// module prefix.
			return "/com.ibm.db2.luw.sql.ref.doc/doc/r0000998.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWStartDatabaseCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0002038.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWStartInstanceCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001982.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWStopDatabaseCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0002039.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWStopInstanceCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001983.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWUnQuiesceCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0008636.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
			
		} else if (command instanceof LUWRunstatsCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001980.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWManagePureScaleHostMaintenanceModeCommand || command instanceof LUWVerifyDB2PureClusterStatusCommand || command instanceof LUWManageDB2PureClusterConfigurationCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0056712.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;		
		} else if (command instanceof LUWManageStorageCommand){
			return "/com.ibm.db2.luw.sql.ref.doc/doc/r0012564.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else if (command instanceof LUWRevalidateCommand){
			return "/com.ibm.db2.luw.sql.rtn.doc/doc/r0053626.html\">"+IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE;
		} else {
			// Null for null input and for any type not listed above. Callers must handle a missing
			// link instead of expecting a fragment for every command.
			return null;
		}
	}
	
	/**
	 * A static method that takes no input and returns a fixed notice string. The link methods
	 * never use it.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	}

}
