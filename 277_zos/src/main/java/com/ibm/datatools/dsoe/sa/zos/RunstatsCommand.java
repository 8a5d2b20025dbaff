package com.ibm.datatools.dsoe.sa.zos;

import java.util.LinkedList;

/**
 * 
 * This interface provides the methods to access the attributes of the RUNSTATS command. 
 * Every RUNSTATS catalog statistics commands are created according only when the statistics is problematic, 
 * so we need to check whether the RUNSTATS command exists before using the object.
 * It represents a RUNSTATS command for the input SQL or workload.
 * 
 *
 */
public interface RunstatsCommand {
	
	/**
	 * This method retrieves the recommended RUNSTATS command of Service Center.
	 * 
	 * @return the full recommended RUNSTATS command
	 */
	public String getText();

	/**
	 * This method retrieves the RUNSTATS command as it was generated, before formatting.
	 * 
	 * @return the RUNSTATS command text as stored
	 */
	public String getUnformattedText();
	
	/**
	 * This method retrieves the tables on which RUNSTATS is recommended.
	 * 
	 * @return the tables on which RUNSTATS is recommended
	 */
	public LinkedList<String> getTables();	
}
