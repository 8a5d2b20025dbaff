/*
 * Declares read-only accessors for one statement: its text, frequency, accumulated and average CPU
 * and elapsed times, original and final estimated and CPU costs, and index recommendations.
 */
package com.ibm.datatools.dsoe.ia.zos;

public interface WIAStatement
{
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

  public IAIndexRecommendations getIndexRecommendations();

}
