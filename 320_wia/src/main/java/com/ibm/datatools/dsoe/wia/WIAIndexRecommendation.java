package com.ibm.datatools.dsoe.wia;

/**
 * Interface for a DB2 LUW database index recommendation suggested by workload index analysis. Key ordering might be:
 * A -Ascending D -Descending X d -Index Key expression
 */
public interface WIAIndexRecommendation
{
	/**
	 * Return the index name.
	 * 
	 * @return the index name
	 */
	public String getName();

	/**
	 * Return the index creator.
	 * 
	 * @return the index creator
	 */
	public String getCreator();

	/**
	 * Return the DDL to create this workload index recommended.
	 * 
	 * @return DDL to create the index
	 */
	public String getDDL();

	/**
	 * Return the expected cost improvement for workload performance gained from the index recommended.
	 * 
	 * @return the expected cost improvement for workload performance
	 */
	public double getBenefit();

	/**
	 * Return the list of reasons for this index recommendation.
	 * 
	 * @return the list of recommendation reasons
	 */
	public WIAIndexRecommendReasons getReasons();

	/**
	 * Return the SQL statements this index recommendation applies to.
	 * 
	 * @return the SQL statement list
	 */
	public WIAStatements getRelevantSQLStatements();

	/**
	 * Return the table this index recommendation applies to.
	 * 
	 * @return the table this index recommendation applies to
	 */
	public WIATable getTable();

	/**
	 * Return the list of keys of this index recommendation.
	 * 
	 * @return the list of keys
	 */
	public WIAKeys getKeys();

	/**
	 * Return the number of leaf pages of this index recommendation. 0 if LEAF column in the RTSSTAT table for this index
	 * is -1
	 * 
	 * @return the number of leaf pages of this index
	 */
	public int getLeafPages();

	/**
	 * Return the number of levels of this index recommendation. 0 if NLEVELS column in the RTSSTAT table for this index
	 * is -1
	 * 
	 * @return the number of levels of this index
	 */
	public int getLevels();

	/**
	 * get index page size in KB
	 * <p>Please note that values other than 0, 4, 8, 16, and 32 are invalid.</p> 
	 * @return the index page size in KB, 0 if NPAGES column in the RTSTAT table for this index is -1
	 */
	public int getPageSize();

	/**
	 * Return the size of this index recommendation in power(2, PAGESIZE). 0 if NPAGES column in the RTSSTAT table for 
	 * this index is -1
	 * 
	 * @return the size of this index
	 */
	public double getSize();

	/**
	 * Return the cardinality of the first key of this index recommendation. 0 if FIRSTKEYCARD column in the RTSSTAT
	 * table for this index is -1
	 * 
	 * @return cardinality of the first key of this index
	 */
	public double getFirstKeyCard();

	/**
	 * Return the cardinality of the full key of this index recommendation. 0 if FULLKEYCARD column in the RTSSTAT table
	 * for this index is -1
	 * 
	 * @return cardinality of the full key of this index
	 */
	public double getFullKeyCard();

	/**
	 * Return if first key cardinality of this index is estimated from NUMDISTINCT column of SYSSTAT.COLUMNS
	 * 
	 * @return Whether first key of this index cardinality is estimated from NUMDISTINCT column of SYSSTAT.COLUMNS
	 */
	public boolean isFirstKeyCardDerived();

	/**
	 * Return if full key cardinality of this index is estimated from product of NUMDISTINCT column of SYSSTAT.COLUMNS
	 * 
	 * @return Whether full key of this index cardinality is estimated from product of NUMDISTINCT column of
	 *         SYSSTAT.COLUMNS
	 */
	public boolean isFullKeyCardDerived();

	/**
	 * Return the statement IDs of the relevant SQL statements.
	 * 
	 * @return the statement IDs of the relevant SQL statements
	 */
	public int[] getRelevantSQLStatementIDs();

	/**
	 * Return the performance improvement fraction of the index for the SQL statements. The performance improvement 
	 * fraction is improved cost for the SQL statements divided by original cost for the SQL statements.
	 * 
	 * @return the performance improvement
	 */
	public double getPerformanceImprovement();
}
