package com.ibm.datatools.appmgmt.profiler.finder;

import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.profiler.opm.OPMApplicationValue;
import com.ibm.datatools.appmgmt.profiler.opm.OPMDataSet;
import com.ibm.datatools.appmgmt.common.all.MetadataException;

import java.io.PrintWriter;
import java.sql.Connection;
import java.util.Collection;

/**
 * This class selectively dumps OPM data into the metadata repository. In
 * particular, it will only dump data that is a relevant to the SQL operations
 * present in the workspace. 
 * 1. A single method is provided to add OPM data into the repository.
 * 2. The method accepts optional PrintWriter to send debug traces for
 * helping with repository contents analysis. 
 * 3. The method accepts a flag requireExactMatch which causes the OPM data dump
 *    to include only those data points that were a full match for source operations 
 *    being imported.
 */

public class OPMPerformanceInfoFinder
{
	/** 
	 * Adds OPM PerformanceInfo for the given collection of SQL Operations
	 * 
	 * @param opmRepository database connection to OPM metadata repository
	 * @param opmDataSet is the OPM dump
	 * @param sqlInfos is the collection of the SQL Operations  
	 * @param runId is used to identify the runtime data being added
	 * @param requireExactMatch if set true would consider only full matches.
	 * Otherwise, it cosiders both full and partial usage of operations                                              
	 * @param debugInfo is the debug PrintWriter
	 * 
	 * @return MatchStatistics for this OPM dump
	 * @throws MetadataException 
	 */
	public static MatchStatistics addPerformanceInfo(Connection opmRepository, OPMDataSet opmDataSet, 
			Collection<SQLInfo> sqlInfos, Object runId, boolean requireExactMatch, PrintWriter debugInfo) throws MetadataException
	{
		return null;
	}
	
	/**
	 * This method creates a SQLInfoIndex to index into the collection of SQLInfo.
	 * @param sqlInfos is the collection of the SQL Operations
	 * 
	 * @return the sqlInfo index
	 */
	public static SQLInfoIndex buildIndex(Collection<SQLInfo> sqlInfos)
	{
		return null;
	}
	
	/**
	 * Returns the scoring for the OPM data based on how many data points in the dump
	 * are relevant to the SQL operations being analyzed. 
	 * 
	 * @param opmRepository database connection to the OPM metadata repository
	 * @param opmSchema is the schema for the OPM data tables
	 * @param projectName is the repository project's name
	 * @param index is the index into the collection of the SQL Operations
	 * @param valueBeingScored is the OPMApplicationValue object
	 * @param requireExactMatch if set true would consider only full matches.
	 * Otherwise, it cosiders both full and partial usage of operations 
	 * @param debugInfo is the debug PrintWriter
	 * 
	 * @return the MatchStatistics for this OPM Application value
	 * @throws MetadataException 
	 */
	public static MatchStatistics score(Connection opmRepository, String opmSchema, 
			String projectName, SQLInfoIndex index, OPMApplicationValue valueBeingScored, boolean requireExactMatch, 
			PrintWriter debugInfo) throws MetadataException
	{
		return null;
	}	
}
