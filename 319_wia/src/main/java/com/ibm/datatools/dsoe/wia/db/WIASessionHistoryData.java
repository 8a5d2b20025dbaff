/*
 * Carries the index recommendation settings recorded for a session, tagged with a phase: limits on
 * index count, key columns and space, page and free-space values, flags, the query weight,
 * recommend and index generation policies, and a set of significance and cost-benefit thresholds.
 * Every field is set and read through a plain getter and setter with no checks, so the caller must
 * supply values that are in range. Numeric fields start at 0, flags at false and references at
 * null until set. clear resets only the phase and policy references.
 */
package com.ibm.datatools.dsoe.wia.db;

import com.ibm.datatools.dsoe.wia.common.IndexGenerationPolicy;
import com.ibm.datatools.dsoe.wia.common.QueryWeightPolicy;
import com.ibm.datatools.dsoe.wia.common.WIAIndexRecommendPolicy;
import com.ibm.datatools.dsoe.wia.zos.WIAPhase;

public class WIASessionHistoryData 
{
	private int sessionID;
	
	/**
	 * clear sets this to null, so read it with a null check after a reset.
	 */
	private WIAPhase phase;

	//estimated max space of all indexes recommended by WIA in a session
	private int indexSpace;
	
	//the max number of indexes to be recommended for each table
	private int maxIndexPerTable;
	
	//index key column count specified by user
	private int maxKeyPerIndex;
	
	/**
	 * Kept as a single string rather than a count; no parsing or format check happens here, so its
	 * layout is whatever the caller writes.
	 */
	private String maxIndexList;
	
	/**
	 * runStats, incremental, stopAtAnyPhase, enableLargeIndexPage and skipRCA are plain flags that
	 * stay false until set, and clear leaves them unchanged.
	 */
	private boolean runStats;
	
	private boolean incremental;
	
	//the kind of queryWeight calculation to be used in index recommendation
	private QueryWeightPolicy queryWeightPolicy;
	
	/**
	 * An int with no lower bound enforced here; a value of 0 or below is stored as given.
	 */
	private int indexExpansionThread;

	//the kind of index recommendation
	private WIAIndexRecommendPolicy recommendPolicy;
	
    //resume session ID
	private int resumeSessionID;

	private boolean stopAtAnyPhase;
	
	private int clusterRatio;
	
	private int freePage;
	
	private int pctFree;
	
	private boolean enableLargeIndexPage;
	
	private boolean skipRCA;
	
	/**
	 * Null until set; clear leaves it as it is.
	 */
	private String indexCreator;
	
	/**
	 * A double, while every other threshold in this class is an int.
	 */
	private double queryBenefitThreshold;
	
	private IndexGenerationPolicy indexGenerationPolicy;
	
	/**
	 * The significance thresholds below are stored independently; nothing here keeps high above
	 * medium or medium above low, so the caller must keep that order where it matters.
	 */
	private int highSignificanceThreshold;
	
	private int mediumSignificanceThreshold;
	
	/**
	 * Stored as a plain string with no parsing here.
	 */
	private String tablePriority;
	
	private int highSignificantQWThreshold;

	private int lowSignificantQWThreshold;

	private int highSignificantCostBenefitThreshold;
	
	private int mediumSignificantCostBenefitThreshold;
	
	private int lowSignificantCostBenefitThreshold;
	
	public double getQueryBenefitThreshold() {
		return queryBenefitThreshold;
	}

	/**
	 * The parameter is named indexRecommendThreshold, but the value goes into
	 * queryBenefitThreshold.
	 */
	public void setQueryBenefitThreshold(double indexRecommendThreshold) {
		this.queryBenefitThreshold = indexRecommendThreshold;
	}

	public int getHighSignificanceThreshold() {
		return highSignificanceThreshold;
	}

	public void setHighSignificanceThreshold(int highSignificanceThreshold) {
		this.highSignificanceThreshold = highSignificanceThreshold;
	}

	public IndexGenerationPolicy getIndexGenerationPolicy() {
		return indexGenerationPolicy;
	}

	public void setIndexGenerationPolicy(IndexGenerationPolicy indexGenerationPolicy) {
		this.indexGenerationPolicy = indexGenerationPolicy;
	}

	public int getMediumSignificanceThreshold() {
		return mediumSignificanceThreshold;
	}

	public void setMediumSignificanceThreshold(int mediumSignificanceThreshold) {
		this.mediumSignificanceThreshold = mediumSignificanceThreshold;
	}

	public int getClusterRatio() {
		return clusterRatio;
	}

	public void setClusterRatio(int clusterRatio) {
		this.clusterRatio = clusterRatio;
	}

	public boolean isEnableLargeIndexPage() {
		return enableLargeIndexPage;
	}

	public void setEnableLargeIndexPage(boolean enableLargeIndexPage) {
		this.enableLargeIndexPage = enableLargeIndexPage;
	}

	public boolean isIncremental() {
		return incremental;
	}

	public void setIncremental(boolean incremental) {
		this.incremental = incremental;
	}

	public String getIndexCreator() {
		return indexCreator;
	}

	public void setIndexCreator(String indexCreator) {
		this.indexCreator = indexCreator;
	}

	public int getIndexExpansionThread() {
		return indexExpansionThread;
	}

	public void setIndexExpansionThread(int indexExpansionThread) {
		this.indexExpansionThread = indexExpansionThread;
	}

	public int getIndexSpace() {
		return indexSpace;
	}

	public void setIndexSpace(int indexSpace) {
		this.indexSpace = indexSpace;
	}

	public String getMaxIndexList() {
		return maxIndexList;
	}

	public void setMaxIndexList(String maxIndexList) {
		this.maxIndexList = maxIndexList;
	}

	public int getMaxIndexPerTable() {
		return maxIndexPerTable;
	}

	public void setMaxIndexPerTable(int maxIndexPerTable) {
		this.maxIndexPerTable = maxIndexPerTable;
	}

	public int getMaxKeyPerIndex() {
		return maxKeyPerIndex;
	}

	public void setMaxKeyPerIndex(int maxKeyPerIndex) {
		this.maxKeyPerIndex = maxKeyPerIndex;
	}

	public WIAPhase getPhase() {
		return phase;
	}

	public void setPhase(WIAPhase phase) {
		this.phase = phase;
	}

	public WIAIndexRecommendPolicy getRecommendPolicy() {
		return recommendPolicy;
	}

	public void setRecommendPolicy(WIAIndexRecommendPolicy recommendPolicy) {
		this.recommendPolicy = recommendPolicy;
	}

	public int getResumeSessionID() {
		return resumeSessionID;
	}

	public void setResumeSessionID(int resumeSessionID) {
		this.resumeSessionID = resumeSessionID;
	}

	public boolean isRunStats() {
		return runStats;
	}

	public void setRunStats(boolean runStats) {
		this.runStats = runStats;
	}

	public int getSessionID() {
		return sessionID;
	}

	public void setSessionID(int sessionID) {
		this.sessionID = sessionID;
	}

	public boolean isStopAtAnyPhase() {
		return stopAtAnyPhase;
	}

	public void setStopAtAnyPhase(boolean stopAtAnyPhase) {
		this.stopAtAnyPhase = stopAtAnyPhase;
	}

	public QueryWeightPolicy getQueryWeightPolicy() {
		return queryWeightPolicy;
	}

	public void setQueryWeightPolicy(QueryWeightPolicy queryWeightPolicy) {
		this.queryWeightPolicy = queryWeightPolicy;
	}

	public int getFreePage() {
		return freePage;
	}

	public void setFreePage(int freePage) {
		this.freePage = freePage;
	}

	/**
	 * The PCT spelling of this getter and its setter differs from the field name pctFree; both
	 * read and write the same field.
	 */
	public int getPCTFree() {
		return pctFree;
	}

	public void setPCTFree(int pctFree) {
		this.pctFree = pctFree;
	}

	public boolean isSkipRCA() {
		return skipRCA;
	}

	public void setSkipRCA(boolean skipRCA) {
		this.skipRCA = skipRCA;
	}

	public String getTablePriority() {
		return tablePriority;
	}

	public void setTablePriority(String tablePriority) {
		this.tablePriority = tablePriority;
	}

	public int getHighSignificantQWThreshold() {
		return highSignificantQWThreshold;
	}

	public void setHighSignificantQWThreshold(int highSignificantQWThreshold) {
		this.highSignificantQWThreshold = highSignificantQWThreshold;
	}

	public int getLowSignificantQWThreshold() {
		return lowSignificantQWThreshold;
	}

	public void setLowSignificantQWThreshold(int lowSignificantQWThreshold) {
		this.lowSignificantQWThreshold = lowSignificantQWThreshold;
	}

	public int getHighSignificantCostBenefitThreshold() {
		return highSignificantCostBenefitThreshold;
	}

	public void setHighSignificantCostBenefitThreshold(
			int highSignificantCostBenefitThreshold) {
		this.highSignificantCostBenefitThreshold = highSignificantCostBenefitThreshold;
	}

	public int getMediumSignificantCostBenefitThreshold() {
		return mediumSignificantCostBenefitThreshold;
	}

	public void setMediumSignificantCostBenefitThreshold(
			int mediumSignificantCostBenefitThreshold) {
		this.mediumSignificantCostBenefitThreshold = mediumSignificantCostBenefitThreshold;
	}

	public int getLowSignificantCostBenefitThreshold() {
		return lowSignificantCostBenefitThreshold;
	}

	public void setLowSignificantCostBenefitThreshold(
			int lowSignificantCostBenefitThreshold) {
		this.lowSignificantCostBenefitThreshold = lowSignificantCostBenefitThreshold;
	}

	/**
	 * Resets only phase and the three policy references to null; sessionID, limits, flags, strings
	 * and thresholds keep their values, so a reused instance still carries them until each setter
	 * is called again.
	 */
	public void clear()
	{
		this.phase = null;
		this.queryWeightPolicy = null;
		this.recommendPolicy = null;
		this.indexGenerationPolicy = null;
	}
}
