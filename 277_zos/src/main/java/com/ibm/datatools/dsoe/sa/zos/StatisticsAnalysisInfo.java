package com.ibm.datatools.dsoe.sa.zos;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.da.exception.StaticSQLExecutorException;
import com.ibm.datatools.dsoe.common.input.SQLInfo;

import java.sql.Connection;

/**
 * This interface represents the SA analysis information. The content of the SA information can be
 * get through this interface.
 * 
 */
public interface StatisticsAnalysisInfo extends SQLInfo
{
	/**
	 * Get the repair recommendation to the input sql.
	 * 
	 * @return evaluation result of the input sql. It is null if no repair is suggested
	 */
	public Recommendation getRepairRecommendation();
	
	/**
	 * Get the consolidate recommendation to the input sql.
	 * 
	 * @return evaluation result of the input sql. It is null if no consolidate recommendation is
	 *         suggested
	 */
	public Recommendation getConsolidateRecommendation();

	/**
	 * Get the explanation for the recommendation.
	 * 
	 * @return explanation for the recommendation. It is null if no explanation exists or if there
	 *         is no recommendation
	 */
	public Explanation getExplanation();

	/**
	 * Get the conflicts to the recommendation.
	 * 
	 * @return conflicts to the recommendation. If no conflict is found, it is null;
	 */
	public Conflicts getConflicts();

	/**
	 * Save the repair recommendation of the SA analysis to the repository
	 * 
	 * @param conn
	 *            Repository connection
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 */
	public void saveRepairRecommendation(Connection conn) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException;
	
	/**
	 * Saves the consolidated recommendation to the repository
	 * 
	 * @param conn
	 *            Repository connection
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 */
	public void saveConsolidateRecommendation(Connection conn) throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException;

	/**
	 * Get the saved recommendation
	 * 
	 * @param conn
	 *            Repository connection
	 * @return saved recommendation of SA
	 * @throws StaticSQLExecutorException
	 * @throws ConnectionFailException 
	 * @throws OSCSQLException 
	 * 
	 */
	public Recommendation getSavedRecommendation(Connection conn)
	throws StaticSQLExecutorException, ConnectionFailException, OSCSQLException;
	
	/**
	 * Get the saved recommendation
	 * 
	 * @return saved recommendation of SA
	 */
	public Recommendation getSavedRecommendation();

}
