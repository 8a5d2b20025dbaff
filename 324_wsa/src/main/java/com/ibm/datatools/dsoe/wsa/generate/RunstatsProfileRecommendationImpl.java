/*
 * Splits profile commands into two collections, one for set commands and one for update commands.
 * Both are created in the constructor and never reassigned, so the getters always return the same
 * non-null objects.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileCommands;
import com.ibm.datatools.dsoe.sa.zos.RunstatsProfileRecommendation;

public class RunstatsProfileRecommendationImpl implements
		RunstatsProfileRecommendation {
	
	private RunstatsProfileCommandsImpl setProfileCommands ;
	private RunstatsProfileCommandsImpl updateProfileCommands ;
	
	
	public RunstatsProfileRecommendationImpl() {
		setProfileCommands = new RunstatsProfileCommandsImpl ();
		updateProfileCommands = new RunstatsProfileCommandsImpl ();
	}

	public RunstatsProfileCommands getSetProfileCommands() {
		return setProfileCommands;
	}

	public RunstatsProfileCommands getUpdateProfileCommands() {
		return updateProfileCommands;
	}

	/**
	 * Package-private, so only generator code in this package appends commands; each add goes to
	 * just one of the two collections.
	 */
	void addSetProfileCommand(RunstatsProfileCommandImpl command) {
		setProfileCommands.addRunstatsProfileCommand(command);
	}
	
	void addUpdateProfileCommand(RunstatsProfileCommandImpl command) {
		updateProfileCommands.addRunstatsProfileCommand(command);
	}
	
	/**
	 * Disposes of the set commands first, then the update commands.
	 */
	void dispose() {
		setProfileCommands.dispose();
		updateProfileCommands.dispose();
	}

	
}
