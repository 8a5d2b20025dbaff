/*
 * Maps administration task inputs and command models to help-topic paths for one documentation
 * release, and builds help addresses for message codes and configuration parameters. The two
 * lookup methods test the input against a fixed chain of instanceof checks. Each returns a path
 * followed by a closing quote and angle bracket and then label text, so the string reads as the
 * tail of an href attribute plus its link text. Any unmatched or null input yields null.
 * Message-code help takes two steps: formatLUWErrorCode trims the code, then
 * getLUWErrorCodeHTMLLink turns it into a lowercase page name.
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
 * Overrides the generic constructor's hooks with fixed topic paths for this release. It declares
 * no fields, so each result depends only on the argument, plugin preferences and the inherited
 * base documentation URL.
 */
public class LUW91DocumentationLinkConstructor extends LUWGenericDocumentationLinkConstructor {

	/**
	 * Constant for every call; no input or state changes it.
	 */
	public String getLUWVersionQualifier (){
		return "v9";
	}

	/**
	 * Walks the instanceof chain top to bottom and returns the first match, pairing a concept-page
	 * path with a task label constant. For example, a LUWBackupCommand yields the backup topic
	 * path, then the quote-and-bracket closer, then BACKUP.
	 */
	public String getLUWCommandOverviewHTMLLink(Object commandInputModel) {
		if (commandInputModel instanceof LUWBackupCommand){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0006150.htm\">").append(BACKUP).toString();
		}else if (commandInputModel instanceof StopRollforwardTAInput){			
			// Points at the same page and label as the RollforwardTAInput branch further down, so
			// the relative order of these two checks does not change the result.
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0006256.htm\">").append(ROLLFORWARD).toString();
		}else if (commandInputModel instanceof LUWConfigureAutomaticMaintenanceCommand){			
			// Tested before LUWConfigureCommand. If this type is a subtype of it, the input still
			// gets the automatic-maintenance page rather than the general configuration page.
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0021757.htm\">").append(CONFIG_AUTO_MAINT).toString();
		}else if (commandInputModel instanceof LUWConfigureCommand){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0004555.htm\">").append(CONFIGURE).toString();
		}else if (commandInputModel instanceof CreateTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0006340.htm\">").append(CREATE_DATABASE).toString();
		}else if (commandInputModel instanceof ExportTableTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0004556.htm\">").append(EXPORT).toString();
		}else if (commandInputModel instanceof ImportTableTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0004573.htm\">").append(IMPORT).toString();
		}else if (commandInputModel instanceof TableLoadTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0004587.htm\">").append(LOAD).toString();
		}else if (commandInputModel instanceof HadrManageTAInput){			
			// HadrManageTAInput and HadrTAInput resolve to the same topic and label.
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0011267.htm\">").append(HADR).toString();
		}else if (commandInputModel instanceof LUWRebindCommand){			
			// The only overview path that lives in a different documentation plugin from the admin
			// topics used by every other branch.
			return new StringBuilder ("/topic/com.ibm.db2.udb.apdv.embed.doc/doc/c0005566.htm\">").append(REBIND_PACKAGE).toString();
		}else if (commandInputModel instanceof RecoverTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0011798.htm\">").append(RECOVER).toString();
		}else if (commandInputModel instanceof LUWReorgIndexCommand){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0005407.htm\">").append(REORG_INDEX).toString();
		}else if (commandInputModel instanceof LUWReorgTableCommand){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0005406.htm\">").append(REORG_TABLE).toString();
		}else if (commandInputModel instanceof RestoreTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0006237.htm\">").append(RESTORE).toString();
		}else if (commandInputModel instanceof RollforwardTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0006256.htm\">").append(ROLLFORWARD).toString();
		}else if (commandInputModel instanceof HadrTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/c0011267.htm\">").append(HADR).toString();
		}
		// Reached for null and for any type without a branch. DropDatabaseTAInput and
		// ApplicationsTAInput, for instance, get null here even though the syntax method below
		// handles them.
		return null;
	}

	/**
	 * Same first-match chain, but it returns command-reference pages and always uses the
	 * view-command-reference label. It covers more input types than the overview method, such as
	 * quiesce, instance start and stop, and table integrity.
	 */
	public String getLUWCommandSyntaxHTMLLink(Object commandInputModel){
		if (commandInputModel instanceof LUWBackupCommand){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001933.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof StopRollforwardTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001978.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof LUWConfigureLoggingCommand){			
			// Configure logging is checked before general configure, but both branches return the
			// same reference page, so their order has no effect on output.
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001987.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof LUWConfigureCommand){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001987.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof CreateTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001941.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof DropDatabaseTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001949.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof ExportTableTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0008303.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof ImportTableTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0008304.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof ApplicationsTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001958.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof TableLoadTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0008305.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof LUWQuiesceCommand){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0008635.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof LUWRebindCommand){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001990.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof RecoverTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0011703.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof LUWReorgIndexCommand){			
			// Index and table reorganization share one reference page. They stay as separate
			// branches because neither type is assumed to cover the other.
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001966.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof LUWReorgTableCommand){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001966.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof RestartDatabaseTAInput){			
			// Restart, start-database and stop-database inputs appear only in this method. The
			// overview method returns null for them.
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001974.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof RestoreTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001976.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof RollforwardTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001978.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof SetTableIntegrityTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0000998.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof StartDatabaseTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0002038.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof LUWStartInstanceCommand){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001982.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof StopDatabaseTAInput){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0002039.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof LUWStopInstanceCommand){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0001983.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}else if (commandInputModel instanceof LUWUnQuiesceCommand){			
			return new StringBuilder ("/topic/com.ibm.db2.udb.admin.doc/doc/r0008636.htm\">").append(IAManager.TA_HELP_LINKS_VIEW_COMMAND_REFERENCE).toString();
		}
		// Null covers both a null argument, since instanceof is false for null, and unlisted
		// types. Callers must handle it.
		return null;
	}

	// drops a trailing letter from the message code
	public String formatLUWErrorCode(String errorCode) {
		// Null and empty codes pass through unchanged. Otherwise only the last character is
		// examined once, so "SQL0101N" becomes "SQL0101", "SQL0101" is left as is, and "SQL0101NW"
		// loses only the W.
		if (errorCode != null && errorCode.length() > 0) {
			// Character.isLetter accepts any Unicode letter, not just ASCII severity suffixes.
			if (Character.isLetter(errorCode.charAt(errorCode.length() - 1))) {
				errorCode = errorCode.substring(0, errorCode.length() - 1);
			}
		}
		return errorCode;
	}

	/**
	 * Expects a code already trimmed by formatLUWErrorCode. For example, "SQL0101" gives the
	 * message-doc path ending in "sql0101.htm". Unlike the command links, no quote, bracket or
	 * label is appended, and a null argument throws NullPointerException at toLowerCase.
	 */
	public String getLUWErrorCodeHTMLLink(String formattedErrorCode) {
		return new StringBuilder ("/topic/com.ibm.db2.udb.msg.doc/doc/")
				.append(formattedErrorCode.toLowerCase())
				.append(".htm").toString();
	}
	
	/**
	 * Reads the local information center port from the shared plugin preference store. The key
	 * ends in 91, so this release's setting stays separate from other keys in the same store.
	 */
	public String getLUWInformationCenterInstallationPort() {
		return DMToolsPlugin.getDefault().getPluginPreferences().getString("com.ibm.dbtools.common.ic.local.port.91");
	}
	
	/**
	 * Host counterpart of the port lookup, using the same store and the same version-suffixed key
	 * pattern.
	 */
	public String getLUWInformationCenterInstallationHost() {
		return DMToolsPlugin.getDefault().getPluginPreferences().getString("com.ibm.dbtools.common.ic.local.host.91");
	}
	
	/**
	 * Unlike the link methods, returns an absolute address: the inherited base documentation URL,
	 * the admin-doc topic folder, a per-parameter page name from
	 * LUWConfigurationParametersHelpUtility, then ".htm".
	 */
	public String getConfigurationParameterHelpURL(String key){
		// String.valueOf turns a null base URL into the text "null" instead of throwing, so the
		// result is always a non-null string.
		return new StringBuilder(String.valueOf(getLUWBaseDocumentationURL())).append("/topic/com.ibm.db2.udb.admin.doc/doc/").append(LUWConfigurationParametersHelpUtility.getPartialConfigurationParameterHelpURL(key)).append(".htm").toString();
	}
	
	/**
	 * Static and unused by the link logic. It only returns a fixed legal notice string.
	 */
	public static String copyright() {
		 return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
		}
}
