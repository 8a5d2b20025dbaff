/*
 * Maps an administration-command model object to a relative documentation path and link text, and
 * reads the local help server's host and port from plugin preferences. Each of the two link
 * methods is one chain of instanceof tests, where the first matching type returns a fixed string
 * and anything unmatched returns null. Every returned link string has the same form: a path, then
 * the characters quote and right angle bracket, then the label. That form lets the caller place it
 * directly after an opened attribute value in an HTML anchor. The host, port and version qualifier
 * are independent getters with no shared state, so they can be called in any order.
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
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startdatabase.LUWStartDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopdatabase.LUWStopDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.stopinstance.LUWStopInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.dbtools.common.DMToolsPlugin;

/**
 * Version-specific variant of the generic link constructor; the label constants such as BACKUP and
 * HADR are not declared or imported here, so they come from the superclass.
 */
public class LUW98DocumentationLinkConstructor extends LUWGenericDocumentationLinkConstructor {

	/**
	 * Reads the port on each call instead of caching it, so a preference change takes effect the
	 * next time a link is built; the key differs from the host key only in its last segment before
	 * the ".98" suffix.
	 */
	public String getLUWInformationCenterInstallationPort(){
		return DMToolsPlugin.getDefault().getPluginPreferences().getString("com.ibm.dbtools.common.ic.local.port.98"); //$NON-NLS-1$
	}
	
	/**
	 * Same lookup pattern as the port getter, using the host key that also ends in ".98"; the two
	 * values are stored separately, so one can be set without the other.
	 */
	public String getLUWInformationCenterInstallationHost(){
		return DMToolsPlugin.getDefault().getPluginPreferences().getString("com.ibm.dbtools.common.ic.local.host.98"); //$NON-NLS-1$
	}
	
	/**
	 * Fixed qualifier string returned unchanged on every call, with no preference lookup, unlike
	 * the host and port getters.
	 */
	public String getLUWVersionQualifier(){
		return "SSEPGG_9.8.0"; //$NON-NLS-1$
	}

	
	/**
	 * Returns the path to a conceptual overview topic plus a label inherited from the superclass,
	 * or null when no branch matches. A null argument fails every instanceof test and so also
	 * yields null. The first matching branch wins, so reordering two tests changes the result for
	 * any object that is an instance of both types. Several command types that have a syntax link
	 * below have no branch here, so configure-logging, drop-database, quiesce, restart, start,
	 * stop and set-integrity commands all get null from this method.
	 */
	public String getLUWCommandOverviewHTMLLink(Object objectCommand){
		if(objectCommand instanceof LUWBackupCommand){
			return "/com.ibm.db2.luw.admin.ha.doc/doc/c0006150.html\">" + BACKUP; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWConfigureAutomaticMaintenanceCommand){
			// This test comes before the plain configure test. If the automatic-maintenance type
			// were ever a subtype of the configure type, moving it below would make it get the
			// configure link.
			return "/com.ibm.db2.luw.admin.dbobj.doc/doc/c0021757.html\">" + CONFIG_AUTO_MAINT; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWConfigureCommand){
			return "/com.ibm.db2.luw.admin.config.doc/doc/c0004555.html\">" + CONFIGURE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWNewDatabaseCommand){
			return "/com.ibm.db2.luw.admin.dbobj.doc/doc/c0052074.html\">" + CREATE_DATABASE; //$NON-NLS-1$
		}else
			if(objectCommand instanceof LUWExportCommand){
				return "/com.ibm.db2.luw.admin.dm.doc/doc/c0004556.html\">" + EXPORT;//$NON-NLS-1$
			}else
				if(objectCommand instanceof LUWImportCommand){
					return "/com.ibm.db2.luw.admin.dm.doc/doc/c0004573.html\">" + IMPORT;//$NON-NLS-1$
				}else
					if(objectCommand instanceof LUWLoadCommand){
						return "/com.ibm.db2.luw.admin.dm.doc/doc/c0004587.html\">"+ LOAD;//$NON-NLS-1$
					}else	
		if(objectCommand instanceof LUWRebindCommand){
			return "/com.ibm.db2.luw.qb.upgrade.doc/doc/t0022384.html\">" + REBIND_PACKAGE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWRecoverCommand){
			return "/com.ibm.db2.luw.admin.ha.doc/doc/c0011798.html\">" + RECOVER; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWReorgIndexCommand){
			return "/com.ibm.db2.luw.admin.perf.doc/doc/c0005407.html\">" + REORG_INDEX; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWReorgTableCommand){
			return "/com.ibm.db2.luw.admin.perf.doc/doc/c0005406.html\">" + REORG_TABLE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWRestoreCommand){
			return "/com.ibm.db2.luw.admin.ha.doc/doc/c0006237.html\">" + RESTORE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWRollForwardCommand){
			return "/com.ibm.db2.luw.admin.ha.doc/doc/c0006256.html\">" + ROLLFORWARD; //$NON-NLS-1$
		}else	
		if(objectCommand instanceof LUWSetupHADRCommand || objectCommand instanceof LUWManageHADRCommand){
			return "/com.ibm.db2.luw.admin.ha.doc/doc/c0011267.html\">" + HADR; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWRunstatsCommand){
			return "/com.ibm.db2.luw.admin.perf.doc/doc/c0005083.html\">" + RUNSTATS; //$NON-NLS-1$
		}else
		if (objectCommand instanceof LUWManagePureScaleHostMaintenanceModeCommand){
			return "/com.ibm.db2.luw.sd.doc/doc/t0056833.html\">" + PURESCALE_CLUSTER_MAINTENANCE; //$NON-NLS-1$
		}else
		if (objectCommand instanceof LUWRevalidateCommand){
			// Last tested type; any other object falls through to the null return below.
			return "/com.ibm.db2.luw.admin.dbobj.doc/doc/c0055269.html\">" + REVALIDATE; //$NON-NLS-1$
		}else
		return null;
        }
	
	/**
	 * Works like the overview method, but every branch appends the same localized
	 * command-reference text from IAManager instead of a per-command label. Only the path tells
	 * the commands apart. The same first-match rule applies, and a null or unlisted object gets
	 * null.
	 */
	public String getLUWCommandSyntaxHTMLLink(Object objectCommand){
		if(objectCommand instanceof LUWBackupCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001933.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWConfigureAutomaticMaintenanceCommand){
			return "/com.ibm.db2.luw.sql.rtn.doc/doc/r0052292.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWConfigureLoggingCommand){
			// The logging and configure commands return an identical path, so editing one without
			// the other makes them diverge.
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001987.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWConfigureCommand){
			// Tested after the logging branch. Because first match wins, an object that is both
			// types gets the logging branch's string; here that is the same value.
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001987.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWNewDatabaseCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001941.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWDropDatabaseCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001949.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWExportCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0008303.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWImportCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0008304.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWLoadCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0008305.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWQuiesceCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0008635.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else	
		if(objectCommand instanceof LUWRebindCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001990.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWRecoverCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0011703.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWReorgIndexCommand){
			// Index and table reorganization share one path and differ only in which instanceof
			// test selects them.
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001966.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWReorgTableCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001966.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else	
		if(objectCommand instanceof LUWRestartDatabaseCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001974.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else	
		if(objectCommand instanceof LUWRestoreCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001976.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWRollForwardCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001978.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWSetTableIntegrityCommand){
			// This path and the storage and revalidate paths below use different document prefixes
			// from the command branches around them; the prefix is part of the literal and is
			// passed through unchanged.
			return "/com.ibm.db2.luw.sql.ref.doc/doc/r0000998.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWStartDatabaseCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0002038.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else	
		if(objectCommand instanceof LUWStartInstanceCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001982.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWStopDatabaseCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0002039.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWStopInstanceCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001983.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWUnQuiesceCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0008636.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWRunstatsCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0001980.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else	
		if (objectCommand instanceof LUWManagePureScaleHostMaintenanceModeCommand ||
			objectCommand instanceof LUWVerifyDB2PureClusterStatusCommand ||
			objectCommand instanceof LUWManageDB2PureClusterConfigurationCommand){
			return "/com.ibm.db2.luw.admin.cmd.doc/doc/r0056712.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if(objectCommand instanceof LUWManageStorageCommand){
			return "/com.ibm.db2.luw.sql.ref.doc/doc/r0012564.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		if (objectCommand instanceof LUWRevalidateCommand){
			// Final case in the chain; everything else, including null, reaches the null return.
			return "/com.ibm.db2.luw.sql.rtn.doc/doc/r0053626.html\">" + IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE; //$NON-NLS-1$
		}else
		return null;
        }

	/**
	 * Static and independent of instance state, it returns a fixed legal notice string unchanged
	 * on every call.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 
	}

}
