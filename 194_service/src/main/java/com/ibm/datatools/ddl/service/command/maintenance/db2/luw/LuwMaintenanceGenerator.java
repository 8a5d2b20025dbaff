package com.ibm.datatools.ddl.service.command.maintenance.db2.luw;

import com.ibm.datatools.ddl.service.command.CommandList;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwFlushPackageCacheCommand;
import com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider.LuwRebindProvider;
import com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider.LuwReorgProvider;
import com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider.LuwRunstatsProvider;
import com.ibm.datatools.ddl.service.command.maintenance.db2.luw.internal.provider.LuwSetIntegrityProvider;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.db.models.db2.luw.LUWWrapper;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * Static helper that adds maintenance commands after the generated change commands.
 */
public class LuwMaintenanceGenerator {

    private LuwMaintenanceGenerator() {
    }

    /**
     * Add corresponding maintenance commands based on the input options to the source command list.
     * A null or empty command list is returned unchanged.
     * Set integrity, reorg, rebind, runstats and flush package cache commands are added in this order.
     * Rebind commands are only added when there is a connection.
     * When runstats commands are not requested, commands to recover the statistics profile are added.
     * The flush package cache command is appended to the end of the source command list.
     * 
     * @param commands
     *            the collection of source commands
     * @param options
     *            indicate what types of commands we need to add to the source commands
     * @param connInfo
     *            the live connection with source database (it would be null if the connection is broken)
     * @param sourceDB
     *            the design source database
     * @param targetDB
     *            the design target database
     * @return The input source commands list with necessary maintenance commands
     */
    public static CommandList getMaintenanceCommands(CommandList commands, int options,
            ConnectionInfo connInfo, Database sourceDB, Database targetDB) {
        CommandList commandsWithMaintenance = commands;
        // A null or empty list is returned as is, so no maintenance commands are built for it.
        if (isNonEmptyCommands(commands)) {
            // Each step receives the list returned by the step before it, so this order decides
            // the order in which the maintenance commands appear.
            commandsWithMaintenance = generateSetIntegrityCommands(commandsWithMaintenance);
            commandsWithMaintenance = generateReorgCommands(commandsWithMaintenance, options, targetDB);
            commandsWithMaintenance = generateRebindCommands(
                    commandsWithMaintenance, options, connInfo, sourceDB, targetDB);
            commandsWithMaintenance = generateRunstatsCommands( commandsWithMaintenance, options);
            commandsWithMaintenance = generateFlushPackageCacheCommand(commandsWithMaintenance, options);
        }
        return commandsWithMaintenance;
    }

    private static boolean isNonEmptyCommands(CommandList commands) {
        if (commands == null || commands.size() == 0) {
            return false;
        }
        return true;
    }

    private static CommandList generateReorgCommands(CommandList commands, int options,
            Database targetDB) {
        LuwReorgProvider reorgProvider = new LuwReorgProvider(commands, isGenerateCommandType(
                options, 4), targetDB); 
        return reorgProvider.generateReorgCommands();
    }

    private static CommandList generateSetIntegrityCommands(CommandList commands) {
        LuwSetIntegrityProvider setIntegrityProvider = new LuwSetIntegrityProvider(commands);
        return setIntegrityProvider.generateSetIntegrityCommands();
    }
    
    private static CommandList generateRebindCommands(CommandList commands, int options,
            ConnectionInfo connInfo, Database sourceDB, Database targetDB) {
        // Rebind needs bit 2 and a live connection; either one missing returns the list unchanged.
        if (isGenerateCommandType(options, 2) && !isDisconnected(connInfo)) {
            LuwRebindProvider rebindProvider = new LuwRebindProvider(commands, connInfo,
                    sourceDB, targetDB);
            return rebindProvider.generateRebindCommands();
        }
        return commands;
    }

    private static CommandList generateRunstatsCommands(CommandList commands, int options) {
        // Without the runstats option, only the commands to recover the statistics profile are generated
        if (!isGenerateCommandType(options, 8)) {
            LuwRunstatsProvider runstatsProvider = new LuwRunstatsProvider(commands);
            return runstatsProvider.generateRunstatsCommandsToRecoverProfile();
        }
        LuwRunstatsProvider runstatsProvider = new LuwRunstatsProvider(commands);
	    return runstatsProvider.generateRunstatsCommands();
    }
    
    private static CommandList generateFlushPackageCacheCommand(CommandList commands, int options) {
        // The flush is added only when bit 1 is set and the list is not empty. For example,
        // options 9 gives runstats and a flush, with no rebind and no reorg flag.
        if (commands.size() == 0 || 
                !isGenerateCommandType(options, 1))
            return commands;
        commands.add(new LuwFlushPackageCacheCommand());
        return commands;
    }

    private static boolean isDisconnected(ConnectionInfo connInfo) {
        if (connInfo == null) {
            return true;
        }
        return false;
    }

    /*
     * Decide whether it should generate corresponding command by the type of command stored in the
     * option.
     *
     * @param options
     * @param maintenanceCommandType
     * @return true if the option indicates we need generate maintenance command with such type
     */
    private static boolean isGenerateCommandType(int options, int maintenanceCommandType) {
        // A command type is requested when any bit of its mask is set in the options.
        if ((options & maintenanceCommandType) != 0) {
            return true;
        }
        return false;
    }

	/**
	 * Returns true if an Object is a LUW federated object
	 * Nicknames, UserMappings, Servers, Wrappers and Federated Procedures are LUW federated objects.
	 * @param object - the object to check
	 * @return true if object is an instance of a federated object class.
	 */
	public static boolean isFederated(EObject object) {
		if (object instanceof LUWNickname
				|| object instanceof LUWUserMapping
				|| object instanceof LUWServer
				|| object instanceof LUWWrapper
				|| object instanceof FederatedProcedure) {
			return true;
		}
		return false;
	}

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
