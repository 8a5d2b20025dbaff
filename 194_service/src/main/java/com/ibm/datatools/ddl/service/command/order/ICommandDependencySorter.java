/*
 * Contract for recording ordering constraints among change commands and then reading the commands
 * back, prerequisites first. Each side of a constraint may be a single command, a command class,
 * or a class plus a primary key. The array getters report the commands as given, in sorted order,
 * or those with no prerequisites.
 */
package com.ibm.datatools.ddl.service.command.order;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * Records dependencies between change commands and orders the commands so
 * that prerequisites come before their dependents.
 */
public interface ICommandDependencySorter {

	public final static String IBM_COPYRIGHT = "Licensed Materials - Property of Example Corp 5724-X85 \ufffd "
			+ "Copyright Example Corp. 2005, 2012. All Rights Reserved. US Government Users "
			+ "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule "
			+ "Contract with Example Corp.";

	public boolean isPrerequisite(ChangeCommand prerequisiteCommand, ChangeCommand dependentCommand);

	public void addPrerequisite(ChangeCommand prerequisiteCommand, ChangeCommand dependentCommand);

	/**
	 * DependencyStructure treats a null prerequisitePKey as a plain type dependency and delegates
	 * to the command-and-type overload.
	 */
	public void dependentOnCommandObject(ChangeCommand dependentCommand,
			Class<? extends ChangeCommand> prerequisiteType, PKey prerequisitePKey);

	public void dependentOnCommandType(ChangeCommand dependentCommand,
			Class<? extends ChangeCommand> prerequisiteType);

	public void requiredByCommandObject(ChangeCommand prerequisiteCommand,
			Class<? extends ChangeCommand> dependentType, PKey dependentPKey);

	public void requiredByCommandType(ChangeCommand prerequisiteCommand,
			Class<? extends ChangeCommand> dependentType);

	/**
	 * Both sides are classes here, so the constraint covers every command of the dependent class.
	 */
	public void dependentOnCommandType(Class<? extends ChangeCommand> dependentType,
			Class<? extends ChangeCommand> prerequisiteType);

	public ChangeCommand[] commandsWithNoPrerequisites();

	public ChangeCommand[] getCommands();

	public ChangeCommand[] getSortedCommands();
}
