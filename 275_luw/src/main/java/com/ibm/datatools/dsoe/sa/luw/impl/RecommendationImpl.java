package com.ibm.datatools.dsoe.sa.luw.impl;

import com.ibm.datatools.dsoe.sa.luw.Recommendation;

import java.util.HashMap;
import java.util.Vector;

/**
 * Both maps are keyed by a Vector of schema and table name, so lookups need an equal Vector in the
 * same order. The getters return the live maps, and callers write into them directly.
 */
public class RecommendationImpl implements Recommendation {
	
	/**
	 * For each table for which advice is generated, a hash table is maintained.
	 */
	private HashMap<Vector<String>, String> runstatsCommands;
	
	/**
	 * HashMap stores the key-value pairs of Table name with Consolidated Runstats Commands Map.
	 */
	
	private HashMap<Vector<String>, ConsolidatedRecommendation> consolidatedCommands;
	
	/**
	 * Constructor
	 */
	
	public RecommendationImpl()
	{
		this.runstatsCommands = new HashMap<Vector<String>, String>();
		
		this.consolidatedCommands = new HashMap<Vector<String>, ConsolidatedRecommendation>();
	}
	
	public HashMap<Vector<String>, String> getRunstatsCommands()
	{
		return this.runstatsCommands;
	}
	
	@Override
	public HashMap<Vector<String>, ConsolidatedRecommendation> getConsolidatedCommands()
	{
		return this.consolidatedCommands;
	}
	
	/**
	 * Puts with an existing key overwrite the earlier command for that table.
	 */
	void addRunStats(Vector<String> tableName, String command)
	{
		this.runstatsCommands.put(tableName, command);
	}
	
	void addToconsolidatedCommandsHash(Vector<String> tableName, ConsolidatedRecommendation rec)
	{
		this.consolidatedCommands.put(tableName, rec);
	}
}
