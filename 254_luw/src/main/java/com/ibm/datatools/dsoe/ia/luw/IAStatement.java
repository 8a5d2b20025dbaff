/*
 * Read-only view of one workload SQL statement, exposing its text, frequency, timing and cost
 * figures, and the index recommendations tied to it.
 */
package com.ibm.datatools.dsoe.ia.luw;

/**
 * Represents a SQL statement from a workload. 
 *
 */
public interface IAStatement {
	
	public String getText();
	
	public int getFrequency();
	
	public double getAccumulatedCPUTime();
	
	public double getAverageCPUTime();
	
	public double getAccumulatedElapsedTime();
	
	public double getAverageElapsedTime();
	
	public double getOriginalEstimatedCost();
	
	public double getFinalEstimatedCost();
	
	public double getOriginalCPUCost();
	
	public double getFinalCPUCost();
	
	/**
	 * Traversed with IAIndexRecommendations' own iterator, not a java.util collection.
	 */
	public IAIndexRecommendations getIndexRecommendations();
}
