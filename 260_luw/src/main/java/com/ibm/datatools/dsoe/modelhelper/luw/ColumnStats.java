/*
 * Holds one column's catalog statistics as typed fields, filled either through the setters or by
 * the LUWColumn constructor, which reads the column's statistic entries and copies each one whose
 * id matches one of the constants below. initialize puts every field at -1 or null first, so those
 * values mean no statistic was found. hasStats becomes TRUE as soon as the entry list is
 * non-empty, even if no id in it matches a constant.
 */
package com.ibm.datatools.dsoe.modelhelper.luw;

import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.re.CatalogStatistics;
import com.ibm.db.models.db2.luw.LUWColumn;

import java.util.ArrayList;

/**
 * Get columns captured in RUNSTATS_STATS,COLCARD etc.
 *
 */
public class ColumnStats {
	/**
	 * Ids compared exactly, case included, with CatalogStatistics.getId() in the LUWColumn
	 * constructor; changing a value stops entries with the old id from being loaded.
	 */
	public static final String CARDINALITY="COLCARD";
	public static final String HIGH2KEY="HIGH2KEY";
	public static final String LOW2KEY="LOW2KEY";
	public static final String AVG_COL_LEN="AVGCOLLEN";
	public static final String NUM_NULLS="NUMNULLS";
	public static final String SUB_COUNT="SUB_COUNT";
	public static final String SUB_DELIMETER_LEN="SUB_DELIM_LENGTH";

	/**
	 * Boxed flag set in the LUWColumn constructor: TRUE once the column's statistic list has any
	 * entry, FALSE otherwise.
	 */
	Boolean hasStats;
	private long cardinality;// bigint
	private String high2key;// varchar2(100)
	private String low2key;// varchar2(100)
	private int avgColLen;// smallint
	private long numberOfNull;// bigint
	private int subCount;// smallint
	private int subDelimeterLen;// smallint
	/**
	 * Create a ColumnStats object with default values
	 */
	public ColumnStats()
	{
		initialize();
	}
	/**
	 * Set default values for all attributes
	 */
	public void initialize() 
	{
		// -1 for numbers and null for strings mark a statistic that was not collected, so a
		// missing value can be told apart from a real zero.
		this.cardinality = -1;
		this.hasStats =Boolean.FALSE;
		this.high2key = null;
		this.low2key = null;
		this.avgColLen = -1;
		this.numberOfNull = -1;
		this.subCount = -1;
		this.subDelimeterLen = -1;

	}
	/**
	 * Create a ColumnStats object from base catalog table
	 * @param luwCol
	 */
	public ColumnStats(LUWColumn luwCol)
	{

		this.initialize();
		ArrayList<CatalogStatistics> statList = new ArrayList<CatalogStatistics>();
		// Only IDatabaseObject columns supply statistics; any other column keeps the empty list,
		// so hasStats stays FALSE and every field keeps its default.
		if (luwCol instanceof IDatabaseObject)
		{
			statList = (ArrayList<CatalogStatistics>) ((IDatabaseObject)luwCol).getStatistics();
		}
		if (statList.size() > 0)
		{
			hasStats=Boolean.TRUE;
		}
		// Each entry lands in at most one branch; unknown ids are skipped and a repeated id
		// overwrites the earlier value. Example: entries COLCARD=500 and NUMNULLS=3 give
		// cardinality 500, numberOfNull 3 and -1 or null for the rest.
		for (int i = 0; i < statList.size(); i++) 
		{
			CatalogStatistics statistics = statList.get(i);
			if (statistics.getId().compareTo(ColumnStats.AVG_COL_LEN) == 0)
			{
				this.avgColLen = (int) statistics.getInt();
			}
			else if (statistics.getId().compareTo(ColumnStats.CARDINALITY) == 0)
			{
				// BigInteger.longValue keeps only the low 64 bits, so a count beyond the long
				// range would wrap; NUMNULLS below is read the same way.
				this.cardinality = (long) statistics.getBiginteger().longValue();// bigint
			}
			else if (statistics.getId().compareTo(ColumnStats.HIGH2KEY) == 0)
			{
				this.high2key = statistics.getString();
			}
			else if (statistics.getId().compareTo(ColumnStats.LOW2KEY) == 0)
			{
				this.low2key = statistics.getString();

			}
			else if (statistics.getId().compareTo(ColumnStats.NUM_NULLS) == 0) 
			{
				this.numberOfNull = statistics.getBiginteger().longValue();

			} 
			else if(statistics.getId().compareTo(ColumnStats.SUB_COUNT) == 0 ) 
			{
				this.subCount = statistics.getInt();
			} 
			else if (statistics.getId().compareTo(ColumnStats.SUB_DELIMETER_LEN) == 0) 
			{
				this.subDelimeterLen = statistics.getInt();

			}

		}

	}

	/**
	 * 
	 * @return cardinality
	 */
	public long getCardinality() {
		return cardinality;
	}

	/**
	 * set cardinality
	 * @param cardinality
	 */
	public void setCardinality(long cardinality) {
		this.cardinality = cardinality;
	}

	/**
	 * 
	 * @return HIGH2KEY
	 */
	public String getHigh2key() {
		return high2key;
	}

	/**
	 * set HIGH2KEY
	 * @param high2key
	 */
	public void setHigh2key(String high2key) {
		this.high2key = high2key;
	}

	/**
	 * 
	 * @return LOW2KEY
	 */
	public String getLow2key() {
		return low2key;
	}

	/**
	 * set LOW2KEY
	 * @param low2key
	 */
	public void setLow2key(String low2key) {
		this.low2key = low2key;
	}

	/**
	 * 
	 * @return AVGCOL_LEN
	 */
	public int getAvgColLen() {
		return avgColLen;
	}

	/**
	 * set AVG_COL_LEN
	 * @param avgColLen
	 */
	public void setAvgColLen(int avgColLen) {
		this.avgColLen = avgColLen;
	}

	/**
	 * 
	 * @return NumberOfNull
	 */
	public long getNumberOfNull() {
		return numberOfNull;
	}

	/**
	 * set NUM_NULLS
	 * @param numberOfNull
	 */
	public void setNumberOfNull(long numberOfNull) {
		this.numberOfNull = numberOfNull;
	}

	public int getSubCount() 
	{
		return subCount;
	}

	public void setSubCount(int subCount) 
	{
		this.subCount = subCount;
	}

	public int getSubDelimeterLen() 
	{
		return subDelimeterLen;
	}

	public void setSubDelimeterLen(int subDelimeterLen) {
		this.subDelimeterLen = subDelimeterLen;
	}

}
