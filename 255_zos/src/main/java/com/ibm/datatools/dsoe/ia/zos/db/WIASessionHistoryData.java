package com.ibm.datatools.dsoe.ia.zos.db;

import com.ibm.datatools.dsoe.ia.zos.IndexGenerationPolicy;
import com.ibm.datatools.dsoe.wia.QueryWeightPolicy;
import com.ibm.datatools.dsoe.ia.zos.WIAIndexRecommendPolicy;
import com.ibm.datatools.dsoe.ia.zos.WIAPhase;

/**
 * WIASessionHistoryData represents a row in the Session_History table
 */
public class WIASessionHistoryData
{
	private int sessionID;

	private WIAPhase phase;

	private int indexSpace;

	private int maxIndexPerTable;

	private int maxKeyPerIndex;

	private String maxIndexList;

	private boolean runStats;

	private boolean incremental;

	private QueryWeightPolicy queryWeightPolicy;

	private int indexExpansionThread;

	private WIAIndexRecommendPolicy recommendPolicy;

	/**
	 * Identifies the session this run resumes from; 0 until set.
	 */
	private int resumeSessionID;

	private boolean stopAtAnyPhase;

	private int clusterRatio;

	private int freePage;

	private int pctFree;

	private boolean enableLargeIndexPage;

	private boolean skipRCA;

	private String indexCreator;

	/**
	 * Stored as a double while the significance thresholds below are ints.
	 */
	private double queryBenefitThreshold;
	private IndexGenerationPolicy indexGenerationPolicy;

	private int highSignificanceThreshold;
	private int mediumSignificanceThreshold;

	public double getQueryBenefitThreshold()
	{
		return queryBenefitThreshold;
	}

	/**
	 * The parameter name differs from the field name, but this sets the query benefit threshold.
	 */
	public void setQueryBenefitThreshold(double indexRecommendThreshold)
	{
		this.queryBenefitThreshold = indexRecommendThreshold;
	}

	/**
	 * @return the highSignificanceThreshold
	 */
	public int getHighSignificanceThreshold()
	{
		return highSignificanceThreshold;
	}

	/**
	 * @param highSignificanceThreshold
	 *            the highSignificanceThreshold to set
	 */
	public void setHighSignificanceThreshold(int highSignificanceThreshold)
	{
		this.highSignificanceThreshold = highSignificanceThreshold;
	}

	public IndexGenerationPolicy getIndexGenerationPolicy()
	{
		return indexGenerationPolicy;
	}

	public void setIndexGenerationPolicy(IndexGenerationPolicy policy)
	{
		indexGenerationPolicy = policy;
	}

	/**
	 * @return the mediumSignificanceThreshold
	 */
	public int getMediumSignificanceThreshold()
	{
		return mediumSignificanceThreshold;
	}

	/**
	 * @param mediumSignificanceThreshold
	 *            the mediumSignificanceThreshold to set
	 */
	public void setMediumSignificanceThreshold(int mediumSignificanceThreshold)
	{
		this.mediumSignificanceThreshold = mediumSignificanceThreshold;
	}

	public int getClusterRatio()
	{
		return clusterRatio;
	}

	public void setClusterRatio(int clusterRatio)
	{
		this.clusterRatio = clusterRatio;
	}

	public boolean isEnableLargeIndexPage()
	{

		return enableLargeIndexPage;
	}

	public void setEnableLargeIndexPage(boolean enableLargeIndexPage)
	{
		this.enableLargeIndexPage = enableLargeIndexPage;
	}

	/**
	 * Is running incremental session
	 * 
	 * @return
	 */
	public boolean isIncremental()
	{
		return incremental;
	}

	/**
	 * Set incremental option
	 * 
	 * @param incremental
	 */
	public void setIncremental(boolean incremental)
	{
		this.incremental = incremental;
	}

	/**
	 * Get index creator
	 * 
	 * @return
	 */
	public String getIndexCreator()
	{
		return indexCreator;
	}

	/**
	 * Set index creator
	 * 
	 * @param creator
	 */
	public void setIndexCreator(String creator)
	{
		this.indexCreator = creator;
	}

	public int getIndexExpansionThread()
	{
		return indexExpansionThread;
	}

	public void setIndexExpansionThread(int indexExpansionThread)
	{
		this.indexExpansionThread = indexExpansionThread;
	}

	public int getIndexSpace()
	{
		return indexSpace;
	}

	public void setIndexSpace(int indexSpace)
	{
		this.indexSpace = indexSpace;
	}

	public String getMaxIndexList()
	{
		return maxIndexList;
	}

	public void setMaxIndexList(String maxIndexList)
	{
		this.maxIndexList = maxIndexList;
	}

	public int getMaxIndexPerTable()
	{
		return maxIndexPerTable;
	}

	public void setMaxIndexPerTable(int maxIndexPerTable)
	{
		this.maxIndexPerTable = maxIndexPerTable;
	}

	public int getMaxKeyPerIndex()
	{
		return maxKeyPerIndex;
	}

	public void setMaxKeyPerIndex(int maxKeyPerIndex)
	{
		this.maxKeyPerIndex = maxKeyPerIndex;
	}

	public WIAPhase getPhase()
	{
		return phase;
	}

	/**
	 * Set phase for a session
	 * 
	 * @param phase
	 */
	public void setPhase(WIAPhase phase)
	{
		this.phase = phase;
	}

	/**
	 * Get workload-level index recommend policy for recommendation
	 * 
	 * @return
	 */
	public WIAIndexRecommendPolicy getRecommendPolicy()
	{
		return recommendPolicy;
	}

	/**
	 * Set workload-level index recommend policy for recommendation
	 * 
	 * @param recommendPolicy
	 */
	public void setRecommendPolicy(WIAIndexRecommendPolicy recommendPolicy)
	{
		this.recommendPolicy = recommendPolicy;
	}

	public int getResumeSessionID()
	{
		return resumeSessionID;
	}

	/**
	 * Set resume from session ID
	 * 
	 * @param resumeSessionID
	 */
	public void setResumeSessionID(int resumeSessionID)
	{
		this.resumeSessionID = resumeSessionID;
	}

	public boolean isRunStats()
	{
		return runStats;
	}

	public void setRunStats(boolean runStats)
	{
		this.runStats = runStats;
	}

	public int getSessionID()
	{
		return sessionID;
	}

	/**
	 * Set ID for session
	 * 
	 * @param sessionID
	 */
	public void setSessionID(int sessionID)
	{
		this.sessionID = sessionID;
	}

	/**
	 * Get stop at any phase option
	 * 
	 * @return
	 */
	public boolean isStopAtAnyPhase()
	{
		return stopAtAnyPhase;
	}

	/**
	 * Set stop at any phase option
	 * 
	 * @param stopAtAnyPhase
	 */
	public void setStopAtAnyPhase(boolean stopAtAnyPhase)
	{
		this.stopAtAnyPhase = stopAtAnyPhase;
	}

	/**
	 * Get query weight policy
	 * 
	 * @return
	 */
	public QueryWeightPolicy getQueryWeightPolicy()
	{
		return queryWeightPolicy;
	}

	/**
	 * Set query weight policy
	 * 
	 * @param queryWeightPolicy
	 */
	public void setQueryWeightPolicy(QueryWeightPolicy queryWeightPolicy)
	{
		this.queryWeightPolicy = queryWeightPolicy;
	}

	public int getFreePage()
	{
		return freePage;
	}

	public void setFreePage(int freePage)
	{
		this.freePage = freePage;
	}

	/**
	 * Note the accessor capitalisation getPCTFree and setPCTFree; callers must use these exact
	 * names.
	 */
	public int getPCTFree()
	{
		return pctFree;
	}

	public void setPCTFree(int pctFree)
	{
		this.pctFree = pctFree;
	}

	/**
	 * Is RCA skipped
	 * 
	 * @return
	 */
	public boolean isSkipRCA()
	{
		return skipRCA;
	}

	/**
	 * Set whether RCA is skipped
	 * 
	 * @param skipRCA
	 */
	public void setSkipRCA(boolean skipRCA)
	{
		this.skipRCA = skipRCA;
	}

	/**
	 * Resets only the object-typed policy and phase fields; numeric, boolean and string fields
	 * keep their values, so a reused instance carries over earlier thresholds, limits and flags
	 * unless they are set again.
	 */
	public void clear()
	{
		phase = null;
		queryWeightPolicy = null;
		recommendPolicy = null;
		indexGenerationPolicy = null;
	}
}
