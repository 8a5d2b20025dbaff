/*
 * Holds the RUNSTATS commands produced for a recommendation in one RunstatsCommandsImpl
 * collection. Commands are added through addRunstatsCommand, returned through the Recommendation
 * interface, and released by dispose.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.sa.zos.Recommendation;
import com.ibm.datatools.dsoe.sa.zos.RunstatsCommands;

/** 
 * This is used to generate recommendations.
 */
public class RecommendationImpl 
	implements Recommendation
{
	private RunstatsCommandsImpl commands = new RunstatsCommandsImpl();
	
	public RunstatsCommands getRunstatsCommands() 
	{
		// The internal collection itself is returned, not a copy.
		return commands;
	}

	void addRunstatsCommand(RunstatsCommandImpl command)
	{
		commands.addRunstatsCommand(command);
	}
	
	void dispose()
	{
		commands.dispose();
	}

}
