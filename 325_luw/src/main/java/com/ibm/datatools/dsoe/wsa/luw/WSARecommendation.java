package com.ibm.datatools.dsoe.wsa.luw;

/**
 * This interface holds the RUNSTATS commands recommended for one table: the profile stored on the
 * server, and the commands that run, run and save, or only save the statistics profile, each as
 * consolidated with the stored profile and as not consolidated.
 */
public interface WSARecommendation {

	public String getStoredProfileInServer();

	public String getConsolidatedRunRecommendation();

	public String getConsolidatedRunSaveRecommendation();

	public String getConsolidatedSaveRecommendation();

	public String getNonConsolidatedRunRecommendation();

	public String getNonConsolidatedRunSaveRecommendation();

	public String getNonConsolidatedSaveRecommendation();
}
