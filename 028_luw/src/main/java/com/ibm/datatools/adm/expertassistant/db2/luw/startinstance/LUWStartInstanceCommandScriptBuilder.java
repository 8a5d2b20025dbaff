/*
 * Turns a start-instance command model into db2start script lines. The admin-mode clause is built
 * once and shared by every line. On a partitioned database with only some partitions chosen, one
 * line per partition is emitted, each with a DBPARTITIONNUM clause. Subclasses can append extra
 * admin-mode text through generateVersionSpecificAdminModeOptions.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.startinstance;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.startinstance.LUWStartInstanceCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.commands.ddl.LUWGenericCommandScriptBuilder;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;

import java.util.ArrayList;

import org.eclipse.emf.common.util.EList;

public class LUWStartInstanceCommandScriptBuilder extends LUWGenericCommandScriptBuilder {

	public ArrayList<String> generateScriptStatements(AdminCommand command) {
		// The admin-mode clause comes straight after db2start, before any DBPARTITIONNUM clause.
		String commandStr = new StringBuilder( "db2start" ).append( generateStartInstanceInAdminModeOption(command) ).toString();
		LUWStartInstanceCommand startInstanceCommand = (LUWStartInstanceCommand) command;
		ArrayList<String> scriptStatements = new ArrayList<String>();
		LUWGenericCommandModelHelper genericModelHelper = (LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper( startInstanceCommand );
		// Asks the model helper registered for this command whether the database is partitioned.
		if( genericModelHelper.isDatabasePartitioned() ) {
			EList<LUWDatabasePartition> partitions = startInstanceCommand.getPartitions();
			// A partitioned database with a null or empty partition list produces an empty list of
			// statements.
			if( partitions != null && partitions.size() > 0 ) {
				// Example: with 4 partitions in total and partitions 0 and 2 chosen, the result is
				// "db2start DBPARTITIONNUM 0" and "db2start DBPARTITIONNUM 2" (plus any admin-mode
				// clause). Choosing all 4 gives a single db2start line.
				if( partitions.size() < getTotalNumberOfDatabasePartitions( command ) ) {
					// not all partitions are in the selection. Using DBPARTITIONNUM option.
					for( LUWDatabasePartition partition : partitions ) {
						scriptStatements.add( new StringBuilder( commandStr ).append( " " ).append( "DBPARTITIONNUM" ).append( " " ).append( partition.getNumber() ).toString() );
					}
				} else {
					scriptStatements.add( commandStr );
				}
			}
		} else {
			scriptStatements.add( commandStr );
		}
		return scriptStatements;
	}

	/**
	 * Returns an empty string unless admin mode is set. Otherwise it returns " ADMIN MODE", then
	 * any user or group clause, then the version-specific text.
	 */
	private String generateStartInstanceInAdminModeOption(AdminCommand command) {
		StringBuffer commandOption = new StringBuffer();
		LUWStartInstanceCommand startInstanceCommand = (LUWStartInstanceCommand) command;
		if( startInstanceCommand.isStartInAdminMode() ) {
			commandOption.append( " " );
			commandOption.append( "ADMIN MODE" );
			LUWQuiescedInstanceAccessType quiescedInstanceAccessType = startInstanceCommand.getAdminModeAccessType();
			// Only USER and GROUP add an access clause. Any other access type yields " ADMIN MODE"
			// alone.
			if( quiescedInstanceAccessType == LUWQuiescedInstanceAccessType.USER ) {
				// The stored user name must not be null, because trim() is called on it directly.
				String userName = startInstanceCommand.getUserNameWithAdminModeAccess().trim();
				// A blank name is appended unquoted, which leaves just the access literal followed
				// by a space. A non-blank name goes through delimitedIdentifier first.
				if( !userName.isEmpty() ) {
					userName = delimitedIdentifier(userName);
				}
				commandOption.append( new StringBuilder( " " ).append( quiescedInstanceAccessType.getLiteral() ).append( " " ).append( userName ).toString() );
			} else if( quiescedInstanceAccessType == LUWQuiescedInstanceAccessType.GROUP ) {
				String groupName = startInstanceCommand.getGroupNameWithAdminModeAccess().trim();
				if( !groupName.isEmpty() ) {
					groupName = delimitedIdentifier(groupName);
				}
				commandOption.append( new StringBuilder( " " ).append( quiescedInstanceAccessType.getLiteral() ).append( " " ).append( groupName ).toString() );
			}
			commandOption.append( generateVersionSpecificAdminModeOptions( startInstanceCommand ) );
		}
		return commandOption.toString();
	}

	// No version-specific admin mode options by default; subclasses may add them.
	protected String generateVersionSpecificAdminModeOptions(LUWStartInstanceCommand instanceCommand) {
		return "";//$NON-NLS-1$
	}

	/**
	 * This method is a convenience method for marking the copyright
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Sample Vendor 5724-L29 \ufffd Copyright Sample Vendor Inc. 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Inc.";
	}

}
